package com.pelrador.moc;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public PanelWrapper _mbase = null;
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
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(mocg04 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
mocg04 parent;
int _width;
int _heigth;
int limit26;
int limit33;
int limit69;
int step26;
int step33;
int step69;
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
double _mscale = 0;
int _mtabindex = 0;
ScrollViewWrapper _tsv = null;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
int _h2 = 0;
int[] _d = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// errors inside the layout code are handled in state 36
this.state = 37;
this.catchState = 36;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 36;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize(parent._mwidth);
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Sleep(0) returns to the message loop so the toolbar and base changes are applied before the
// pages are laid out; execution resumes in state 38.
Common.Sleep(ba,this,(int) (0));
this.state = 38;
return;

case 38:
this.state = 4;
_i = 0;
_j = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_y = 0;
_z = 0;
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c,"");
// Grid height is the full height less 100dip and 45dip.
_theight = (int) (parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
parent._mloadtop = Common.DipToCurrent((int) (50));
// Page height is the full height less the 50dip top offset and the 50dip bottom bar.
_h2 = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
// _d is the page order: the current page first, then the rest in ascending order. For example,
// with 3 pages and current page 1, _d is [1,0,2]. An empty _pageindex makes the write to _d[0]
// throw, and that error is logged in state 36.
_d = new int[parent._pageindex.length];
// the current page is laid out first, the other pages follow
_x = parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 4:
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = (int) (0) ;
this.state = 39;
if (true) break;

case 39:
this.state = 11;
if (this.step26 > 0 && _j <= this.limit26 || this.step26 < 0 && _j >= this.limit26) this.state = 6;
if (true) break;

case 40:
this.state = 39;
_j = ((int)(0 + _j + this.step26)) ;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// This relies on the current page being one of 0.._y. Only then does _d receive exactly one entry
// per page.
if (_j!=_x) {
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_l = (int) (_l+1);
_d[_l] = _j;
if (true) break;

case 10:
this.state = 40;
if (true) break;

case 11:
this.state = 12;
// _x is reused here as the last index of the field definitions.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = (int) (0) ;
this.state = 41;
if (true) break;

case 41:
this.state = 34;
if (this.step33 > 0 && _j <= this.limit33 || this.step33 < 0 && _j >= this.limit33) this.state = 14;
if (true) break;

case 42:
this.state = 41;
_j = ((int)(0 + _j + this.step33)) ;
if (true) break;

case 14:
this.state = 15;
// _pageindex holds bytes, so page list positions above 127 would turn negative when cast to int.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (parent._pageindex[_d[_j]]))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject()));
// The grid panel's top is read before any resize. Both the expansion panel and the grid are placed
// relative to it.
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
// header row of the expansion panel
_l = Common.DipToCurrent((int) (5));
// Two header labels split what remains after 120dip and 25dip. For example, width 1080 at scale 3
// gives (1080-360-75)/2.2 = 293.
_w = (int) ((parent._mwidth-Common.DipToCurrent((int) (120))-Common.DipToCurrent((int) (25)))/(double)2.2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
_lab.SetLayout((int) (_w+_l+_l),Common.DipToCurrent((int) (5)),_w,Common.DipToCurrent((int) (35)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (2)).getObject()));
_lab.setLeft((int) (parent._mwidth-Common.DipToCurrent((int) (120))-_l));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (3)).getObject()));
_img.setLeft((int) (parent._mwidth-Common.DipToCurrent((int) (30))-_l));
// The expansion panel sits 45dip above the grid panel.
_p.setTop((int) (_t-Common.DipToCurrent((int) (45))));
// two buttons share the bottom bar
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (0)).getObject()));
// A top of 1 and a height of 50dip-1 leave a 1px line above each button.
_but.SetLayout((int) (0),(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-Common.DipToCurrent((int) (50))),parent._mwidth,Common.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
_mgrid._resize(parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
// Field views are taken in order from the form panel. Each field uses an optional label and then
// one combobox, so the view order must match _m_objary.
_mtabindex = (int) (-1);
_t = Common.DipToCurrent((int) (5));
_l = (int) (0);
if (true) break;

case 15:
this.state = 27;
this.step69 = 1;
this.limit69 = _x;
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 43:
this.state = 27;
if (this.step69 > 0 && _i <= this.limit69 || this.step69 < 0 && _i >= this.limit69) this.state = 17;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + this.step69)) ;
if (true) break;

case 17:
this.state = 18;
// tab separated field definition: height and widths as fractions of the width
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Every definition needs at least 36 tab-separated fields. Indexes 2, 3, 4 and 31-35 are read, and
// a shorter line throws into state 36.
_h = (int) ((double)(Double.parseDouble(_c[(int) (4)]))*_mscale);
_z = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 18:
this.state = 23;
// This wraps to a new row when the label, combobox and their margins would pass the width. For
// example, with width 1000 and _l=600, widths of 200 and 300 give 1100, which starts a new row.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) {
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
// the field does not fit: start a new row
this.state = 23;
// The next row starts below this height plus the spacing in field 35, scaled. _l then restarts at
// the field's left margin.
_t = (int) (_t+_h+(double)(Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
if (true) break;

case 22:
this.state = 23;
_l = (int) (_l+_z);
if (true) break;

case 23:
this.state = 26;
// A label is placed only when its width is positive. The combobox is always placed and always
// consumes a view index.
if (_w>0) {
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mtabindex = (int) (_mtabindex+1);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
if (true) break;

case 26:
this.state = 44;
_mtabindex = (int) (_mtabindex+1);
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
if (true) break;

case 27:
this.state = 30;
// The approved image is shown only when more than three approval entries exist. It is placed at
// 42% of the width.
if (parent._mapprovedxy.length>3) {
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
if (true) break;

case 30:
this.state = 33;
// After the current page (j = 0) the pager is resized, and Sleep(0) lets it redraw before the
// remaining pages are laid out.
if (_j==0) {
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
Common.Sleep(ba,this,(int) (0));
this.state = 45;
return;
case 45:
this.state = 33;
if (true) break;

case 33:
this.state = 42;
if (true) break;

case 34:
this.state = 37;
if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
// Layout errors are only logged and never reach the caller.
Common.LogImpl("1507493",BA.ObjectToString(Common.LastException(ba)),(int) (0));
if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
