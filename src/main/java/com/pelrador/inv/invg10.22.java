package com.pelrador.inv;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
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

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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

/**
 * Resize runs as a resumable sub. Each Sleep(0) returns out of resume, and the next call continues
 * at the saved state, so locals live in fields.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(invg10 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
int limitOuter;
int limitMiddle;
int limitInner;
int stepOuter;
int stepMiddle;
int stepInner;
invg10 parent;
int _width;
int _heigth;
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
state = 1;
break;

case 1:
state = 37;
catchState = 36;
state = 3;
break;

case 3:
state = 4;
catchState = 36;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize(parent._mwidth);
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/2.0));
// Yields once so the new base and toolbar sizes are applied before the pages are laid out.
parent.__c.Sleep(ba,this,0);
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
_mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c, "");
// The grid area is the full height less 200dip.
_theight = parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(100);
parent._mloadtop = parent.__c.DipToCurrent(50);
// The pager sits between a 50dip top offset and the 50dip bottom bar.
_h2 = parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50);
_y = parent._pageindex.length-1;
// _d holds the order in which pages are laid out. With three pages and page 1 current, _d becomes
// {1, 0, 2}.
_d = new int[parent._pageindex.length];
// the current page is laid out first, the other pages follow it in _d
_x = parent._mviewpager.getCurrentPage();
_d[0] = _x;
_l = 0;
break;

case 4:
this.state = 11;
this.stepOuter = 1;
this.limitOuter = _y;
_j = 0;
this.state = 39;
break;

case 39:
this.state = 11;
if ( stepOuter >0 && _j <=limitOuter || stepOuter<0 && _j>=limitOuter) this.state = 6;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (_j!=_x) {
this.state = 9;
}
break;

case 9:
this.state = 10;
++_l;
_d[_l] = _j;
break;

case 10:
this.state = 40;

case 40:
this.state = 39;
_j = _j + this.stepOuter;
break;

case 11:
this.state = 12;
_x = parent._m_objary.getSize()-1;
break;

case 12:
this.state = 34;
this.stepMiddle = 1;
this.limitMiddle = _y;
_j = 0;
this.state = 41;
break;

case 41:
this.state = 34;
if ( (stepMiddle >0 && _j <=limitMiddle) || (stepMiddle<0 && _j>=limitMiddle)) this.state = 14;
break;

case 14:
this.state = 15;
// _pageindex maps a pager position to its entry in _pagelist.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(parent._pageindex[_d[_j]])));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsv.getPanel().GetView(0).getObject());
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsv.getPanel().GetView(1).getObject());
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject());
_p.setWidth(parent._mwidth);
_l = parent.__c.DipToCurrent(5);
// Two label columns share what is left after a 120dip right column and 25dip of margins. With a
// width of 1080 and a scale of 1, each gets (1080-145)/2.2 = 425.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/2.2);
// header panel: two labels, a right-aligned label and an image
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(0).getObject());
_lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(1).getObject());
_lab.SetLayout(_w+_l+_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(2).getObject());
_lab.setLeft(parent._mwidth-parent.__c.DipToCurrent(120)-_l);
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(3).getObject());
_img.setLeft(parent._mwidth-parent.__c.DipToCurrent(30)-_l);
// The header panel sits 45dip above the grid panel.
_p.setTop(_t-parent.__c.DipToCurrent(45));
// bottom bar: two buttons sharing the width
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(0).getObject());
// Each button takes half the width and starts 1 pixel down, so the bar shows a 1 pixel strip on
// top.
_but.SetLayout(0,1,_l,parent.__c.DipToCurrent(50)-1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(1).getObject());
_but.SetLayout(_l,1,_l,parent.__c.DipToCurrent(50)-1);
parent._buttombar1.SetLayout(0,parent._mheight-parent.__c.DipToCurrent(50),parent._mwidth,parent.__c.DipToCurrent(50));
_tsvp2.SetLayout(0,_t,parent._mwidth,_theight);
_mgrid = (erpgrid) (_tsvp2.GetView(0).getTag());
_mgrid._resize(parent._mwidth,_theight);
_mgrid = (erpgrid) (_tsvp2.GetView(1).getTag());
_mgrid._resize(parent._mwidth,_theight);
// The scroll content ends at the bottom of the grid panel.
_tsv.getPanel().setHeight(_tsvp2.getTop()+_theight);
// Starts at -1 so the first pre-increment selects child view 0. The children of _tsvp must come in
// entry order: a label only when its width is above zero, then always a combo box.
_mtabindex = -1;
_t = parent.__c.DipToCurrent(5);
_l = 0;
break;

case 15:
this.state = 27;
this.stepInner = 1;
this.limitInner = _x;
_i = 0;
this.state = 43;
break;

case 43:
this.state = 27;
if ( (stepInner >0 && _i <=limitInner) || (stepInner<0 && _i>=limitInner)) this.state = 17;
break;

case 17:
this.state = 18;
// each entry is a tab-separated row of size ratios for one label and combo box
_c = parent.__c.Regex.Split(BA.ObjectToString("\t"),BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) ((Double.parseDouble(_c[(int) (4)])*_mscale));
_z = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (31)])));
_w = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (2)])));
_w2 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (33)])));
_w1 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (3)])));
_w3 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (34)])));
break;

case 18:
this.state = 23;
// If the row's indent, widths and gaps no longer fit, the row wraps. The next line starts at the
// indent, below the row height plus the scaled gap from field 35.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) {
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
// wrap to the next line
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
break;

case 22:
this.state = 23;
_l = _l+_z;
break;

case 23:
this.state = 26;
if (_w>0) {
this.state = 25;
}
break;

case 25:
this.state = 26;
_mtabindex = _mtabindex+1;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _tsvp.GetView(_mtabindex).getObject());
_lab.SetLayout(_l,_t,_w,_h);
_l = _l+_w+_w2;
break;

case 26:
this.state = 44;
_mtabindex = _mtabindex+1;
_cob = (erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = _l+_w1+_w3;
break;

case 27:
this.state = 30;
// The approved image is placed only when _mapprovedxy has more than three entries. It sits at 42%
// of the width.
if (parent._mapprovedxy.length>3) {
this.state = 29;
}
break;

case 29:
this.state = 30;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject());
_img.SetLayout((int) (parent._mwidth*0.42),parent.__c.DipToCurrent(1),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50));
break;

case 30:
this.state = 33;
// Only after the first page, which is the current one, is the pager resized, with a yield so that
// change is applied.
if (_j==0) {
this.state = 32;
}
break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
parent.__c.Sleep(ba,this,0);
this.state = 45;
return;

case 45:
this.state = 33;
break;

case 33:
this.state = 42;
break;

case 34:
this.state = 37;
break;

// An exception raised while catchState is 36 is logged, and the resize stops. With catchState 0 it
// is rethrown.
case 36:
this.state = 37;
catchState = 0;
parent.__c.LogImpl("1507493",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 37:
this.state = -1;
catchState = 0;
break;

case 42:
this.state = 41;
_j = _j + this.stepMiddle;
break;

case 44:
this.state = 43;
_i = _i + this.stepInner;
break;
}
	} catch (Exception e0) {
		if (catchState == 0) {
			throw e0;
		}
		state = catchState;
		ba.setLastException(e0);
	}
}
}
}
}
