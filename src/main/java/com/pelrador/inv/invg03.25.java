package com.pelrador.inv;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erptoolbar _toolbar1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public PanelWrapper _pn_refresh = null;
public AHViewPager _mviewpager = null;
public List _pagelist = null;
public byte[] _pageindex = null;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mapprovedxy = null;

// Lays out all pages for a new size; waits between steps so the views can settle.
public static class ResumableSub_Resize extends BA.ResumableSub {
int limit26;
int limit33;
int limit73;
int step26;
int step33;
int step73;
int _i = 0;
int _j = 0;
int _h = 0;
int _l = 0;
int _w = 0;
int _w1 = 0;
int _w2 = 0;
int _w3 = 0;
int _t = 0;
int _x = 0;
int _y = 0;
int _z = 0;
ButtonWrapper _but = null;
erpgrid _mgrid = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
erpcombobox _cob = null;
PanelWrapper _p = null;
double _mscale = 0.0;
int _mtabindex = 0;
ScrollViewWrapper _tsv = null;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
int _h2 = 0;
int[] _d = null;

public ResumableSub_Resize(com.pelrador.inv.invg03 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.inv.invg03 parent;
int _width;
int _heigth;
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
            switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//try
this.state = 37;
this.catchState = 36;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 36;
this.parent._mwidth = _width;
this.parent._mheight = _heigth;
this.parent._toolbar1._resize(this.parent._mwidth);
this.parent._mbase.SetLayout(this.parent._mbase.getLeft(),this.parent._mbase.getTop(),this.parent._mwidth,this.parent._mheight);
// Centers the refresh panel: a width of 400 and a panel of 100 give left 150.
this.parent._pn_refresh.setLeft((int) ((this.parent._mwidth-this.parent._pn_refresh.getWidth())/(double)2));
// Yields once after the toolbar and base are resized, so they are laid out before the pages are
// measured.
Common.Sleep(ba,this,0);
this.state = 38;
return;

case 4:
//for
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = 0 ;
this.state = 39;
break;

case 6:
//C
this.state = 7;
break;

case 7:
//if
this.state = 10;
if ((_j)!=(_x)) { 
this.state = 9;
}
break;

case 9:
//C
this.state = 10;
// collect every other page after the current one
_l = _l + 1;
// Example: four pages with page 2 current gives _d = [2, 0, 1, 3].
_d[_l] = _j;
break;

case 10:
//C
this.state = 40;
break;

case 11:
//C
this.state = 12;
// _x is reused as the last object index, since _d already holds the current page. With no objects
// it is -1 and the object loop runs zero times.
_x = this.parent._m_objary.getSize()-1;
break;

case 12:
//for
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = 0 ;
this.state = 41;
break;

case 14:
//C
this.state = 15;
_tsv = new ScrollViewWrapper();
_tsv.setObject((ScrollView)(this.parent._pagelist.Get((int)(this.parent._pageindex[_d[_j]]))));
_tsv.setWidth(this.parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = new PanelWrapper();
_tsvp.setObject((ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = new PanelWrapper();
_tsvp2.setObject((ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth(this.parent._mwidth);
_p = new PanelWrapper();
_p.setObject((ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(this.parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(this.parent._mwidth);
_l = Common.DipToCurrent((int) (5));
// Three equal labels share what is left after 120dip for the fourth label and 25dip of gaps.
// Example at scale 1 and width 400: (400-145)/3.1 = 82, with labels at 5, 92 and 179.
_w = (int) ((this.parent._mwidth-Common.DipToCurrent((int) (120))-Common.DipToCurrent((int) (25)))/(double)3.1);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (1)).getObject()));
_lab.SetLayout((int) (_l+_w+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (2)).getObject()));
_lab.SetLayout((int) (_l+_w+_l+_w+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (3)).getObject()));
_lab.setLeft((int) (this.parent._mwidth-Common.DipToCurrent((int) (120))-_l));
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_p.GetView((int) (4)).getObject()));
_img.setLeft((int) (this.parent._mwidth-Common.DipToCurrent((int) (30))-_l));
// The expansion panel sits 45dip above the grid panel, which keeps its own top.
_p.setTop((int) (_t-Common.DipToCurrent((int) (45))));
_l = (int) (this.parent._mwidth*0.5);
_but = new ButtonWrapper();
_but.setObject((Button)(this.parent._buttombar1.GetView((int) (0)).getObject()));
// Each button takes half the width, and the 1px offset leaves a line at the top of the 50dip bar.
_but.SetLayout((int) (0),(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
_but = new ButtonWrapper();
_but.setObject((Button)(this.parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),(int) (_l),(int) (Common.DipToCurrent((int) (50))-1));
this.parent._buttombar1.SetLayout((int) (0),(int) (this.parent._mheight-Common.DipToCurrent((int) (50))),this.parent._mwidth,Common.DipToCurrent((int) (50)));
// The scroll panel below is made just tall enough to end at the bottom of this grid panel.
_tsvp2.SetLayout((int) (0),_t,this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (2)).getTag());
_mgrid._resize(this.parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_t+_theight));
// Incremented before each use, so the first view read is index 0.
_mtabindex = -1;
_t = Common.DipToCurrent((int) (5));
_l = 0;
break;

case 15:
//for
this.state = 27;
this.step73 = 1;
this.limit73 = _x;
_i = 0 ;
this.state = 43;
break;

case 17:
//C
this.state = 18;
// one tab-separated row per object: height, widths and gaps as fractions of the width
_c = Common.Regex.Split("\t",BA.ObjectToString(this.parent._m_objary.Get(_i)));
// The height is multiplied by the density scale to get pixels, and the row spacing in field 35 is
// scaled the same way.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (this.parent._mwidth*Double.parseDouble(_c[(int) (34)]));
break;

case 18:
//if
this.state = 23;
// Wraps when the gap, label, combobox and both trailing gaps no longer fit in the width.
if ((_l+_w+_w1+_z+_w2+_w3>this.parent._mwidth)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
//C
this.state = 23;
// start a new row
_t = (int) (_t+_h+(Double.parseDouble(_c[(int) (35)])*_mscale));
_l = _z;
break;

case 22:
//C
this.state = 23;
_l = (int) (_l+_z);
break;

case 23:
//if
this.state = 26;
if (_w>0) { 
this.state = 25;
}
break;

case 25:
//C
this.state = 26;
// A view index is used for a label only when its width is positive. So the children of _tsvp must
// run label (if any), then combobox, in the same order as the rows.
_mtabindex+=1;
_lab = new LabelWrapper();
_lab.setObject((TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
break;

case 26:
//C
this.state = 44;
_mtabindex+=1;
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
break;

case 27:
//if
this.state = 30;
// The approval image is placed only when _mapprovedxy has more than three entries.
if (this.parent._mapprovedxy.length>3) { 
this.state = 29;
}
break;

case 29:
//C
this.state = 30;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(this.parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (this.parent._mwidth*0.42),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
break;

case 30:
//if
this.state = 33;
// Only the first entry of _d, the current page, sizes the pager and yields. This lays it out
// before the other pages are touched.
if ((_j==0)) { 
this.state = 32;
}
break;

case 32:
//C
this.state = 33;
this.parent._mviewpager.SetLayout((int) (0),this.parent._mloadtop,this.parent._mwidth,_h2);
Common.Sleep(ba,this,(int) (0));
this.state = 45;
return;

case 45:
//C
this.state = 33;
break;

case 33:
//C
this.state = 42;
break;

case 34:
//C
this.state = 37;
break;

case 36:
//C
this.state = 37;
this.catchState = 0;
// Any exception inside the try ends the whole resize here after logging. A row with fewer than 36
// fields is one such case, and pages not yet reached keep their old layout.
Common.LogImpl("1376424",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 37:
//C
this.state = -1;
this.catchState = 0;
break;

case 38:
//C
this.state = 4;
_i = (int) (0);
_j = (int) (0);
_h = (int) (0);
_l = (int) (0);
_w = (int) (0);
_w1 = (int) (0);
_w2 = (int) (0);
_w3 = (int) (0);
_t = (int) (0);
_x = (int) (0);
_y = (int) (0);
_z = (int) (0);
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
// screen density scale
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = (int) (0);
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Example: a height of 800 at scale 1 gives a grid height of 655 and a pager height of 700.
_theight = (int) (this.parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
this.parent._mloadtop = Common.DipToCurrent((int) (50));
_h2 = (int) (this.parent._mheight-this.parent._mloadtop-Common.DipToCurrent((int) (50)));
_y = (int) (this.parent._pageindex.length-1);
_d = new int[this.parent._pageindex.length];
// the current page is laid out first
_x = this.parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
break;

case 39:
//C
this.state = 11;
// The upper limit is inclusive, so a limit of -1 runs no iterations.
if (step26 > 0 && _j <= limit26 || step26 < 0 && _j >= limit26) this.state = 6;
break;

case 40:
//C
this.state = 39;
_j = (int) (_j + step26 );
break;

case 41:
//C
this.state = 34;
if (step33 > 0 && _j <= limit33 || step33 < 0 && _j >= limit33) this.state = 14;
break;

case 42:
//C
this.state = 41;
_j = (int) (_j + step33 );
break;

case 43:
//C
this.state = 27;
if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) this.state = 17;
break;

case 44:
//C
this.state = 43;
_i = (int) (_i + step73 );
break;

default:
break;
}
}
catch (Exception e) {
	// With catchState 0 there is no handler, so the exception propagates. Otherwise control jumps
	// to the handler state and the exception is kept for LastException.
	if (catchState == 0)
		throw e;
	state = catchState;
	ba.setLastException(e);
}
}
    }
}
}
