package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.util.Arrays;

/**
 * Custom view whose Resize step lays out the toolbar, the pages of the view pager and the bottom
 * button bar for a new width and height.
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erp80.library.erptoolbar _toolbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public byte[] _pageindex = null;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String[] _mapprovedxy = null;
/**
 * Resumable form of Resize. Each call of resume continues at the step held in state, so all locals
 * are fields that survive the Sleep calls.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.mps.mpsg02 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.mps.mpsg02 parent;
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
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
erp80.library.erpgrid _mgrid = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
erp80.library.erpcombobox _cob = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
double _mscale = 0;
int _mtabindex = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _tsv = null;
anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
int _h2 = 0;
int[] _d = null;
int pageStep1;
int pageLimit1;
int itemStep;
int itemLimit;
int pageStep2;
int pageLimit2;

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
this.state = 37;
// Any exception from here on jumps to state 36, which logs it and ends the resize instead of
// rethrowing.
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
// Centres the refresh panel horizontally: (mwidth - panel width) / 2.
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Returns to the message loop and continues at state 38 in a later call, after the new base size
// has been applied.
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
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_mgrid = new erp80.library.erpgrid();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = (int) (0);
_tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Grid height leaves 100dip for the field area and 45dip for the expansion header.
_theight = (int) (parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(45));
parent._mloadtop = parent.__c.DipToCurrent(50);
// Page height leaves 50dip for the load area on top and 50dip for the bottom bar.
_h2 = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
_y = (int) (parent._pageindex.length-1);
_d = new int[parent._pageindex.length];
// The current page must lie within 0..pageindex.length-1. Otherwise _d overflows, and the
// exception is logged and ends the resize.
_x = parent._mviewpager.getCurrentPage();
// the current page is laid out first
_d[(int) (0)] = _x;
_l = (int) (0);
 if (true) break;

// Builds the page order, skipping the current page. With 3 pages and current page 1, _d becomes
// {1, 0, 2}.
case 4:
this.state = 11;
this.pageStep1 = 1;
this.pageLimit1 = _y;
_j = 0;
this.state = 39;
if (true) break;

case 39:
this.state = 11;
if ((pageStep1 > 0 && _j <= pageLimit1) || (pageStep1 < 0 && _j >= pageLimit1)) this.state = 6;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_j!=_x) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// the other pages follow in order
_l = _l+1;
_d[_l] = _j;
 if (true) break;

case 10:
this.state = 40;
 if (true) break;

case 40:
this.state = 39;
_j = _j + this.pageStep1;
if (true) break;

case 11:
this.state = 12;
// _x now holds the last field index. An empty list lays out no fields.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 34;
this.pageStep2 = 1;
this.pageLimit2 = _y;
_j = 0;
this.state = 41;
if (true) break;

case 41:
this.state = 34;
if ((pageStep2 > 0 && _j <= pageLimit2) || (pageStep2 < 0 && _j >= pageLimit2)) this.state = 14;
if (true) break;

case 14:
this.state = 15;
// _d gives the position and _pageindex maps it to the entry in _pagelist.
_tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int)(parent._pageindex[_d[_j]]))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
// Child 0 of the scroll panel holds the fields and child 1 holds the grid, whose top places the
// header 45dip above it.
_tsvp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsvp.GetView((int) (anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
// expansion header: caption label, second label and icon
_l = parent.__c.DipToCurrent(5);
// With mwidth 1080 and scale 3, (1080 - 435) / 1.2 gives 537.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/(double)1.2);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_lab.setLeft(parent._mwidth-parent.__c.DipToCurrent(120)-_l);
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (2)).getObject()));
_img.setLeft(parent._mwidth-parent.__c.DipToCurrent(30)-_l);
_p.setTop(_t-parent.__c.DipToCurrent(45));
// bottom bar: two buttons sharing the width
_l = (int) (parent._mwidth*0.5);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject()));
// Top 1 and height 50dip-1 leave a one-pixel strip above each button.
_but.SetLayout((int) (0),(int) (1),_l,parent.__c.DipToCurrent(50)-1);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,parent.__c.DipToCurrent(50)-1);
parent._buttombar1.SetLayout((int) (0),parent._mheight-parent.__c.DipToCurrent(50),parent._mwidth,parent.__c.DipToCurrent(50));
// grid panel below the fields
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_mgrid = (erp80.library.erpgrid) (_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 so the first increment selects view 0. Views in the field panel must follow the
// order of the entries.
_mtabindex = (int) (-1);
_t = parent.__c.DipToCurrent(5);
_l = (int) (0);
 if (true) break;

case 15:
this.state = 27;
this.itemStep = 1;
this.itemLimit = _x;
_i = 0;
this.state = 43;
if (true) break;

case 43:
this.state = 27;
if ((itemStep > 0 && _i <= itemLimit) || (itemStep < 0 && _i >= itemLimit)) this.state = 17;
if (true) break;

case 17:
this.state = 18;
// each entry is a tab-separated field description with relative sizes
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// An entry needs at least 36 tab-separated fields, or the index fails and the resize ends in the
// log. Widths are fractions of mwidth.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
if (true) break;

case 18:
this.state = 23;
// With mwidth 1000, a gap of 0.02, a label of 0.3, a 0.01 gap, a combo of 0.5 and a 0.02 gap, the
// row uses 850 and fits when _l is 0.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// start a new row
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
 if (true) break;

case 22:
this.state = 23;
_l = _l+_z;
 if (true) break;

case 23:
this.state = 26;
// Entries with no label width take one view (the combobox) instead of two.
if (_w>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mtabindex = _mtabindex+1;
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 26:
this.state = 44;
_mtabindex = _mtabindex+1;
_cob = (erp80.library.erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;

case 44:
this.state = 43;
_i = _i + this.itemStep;
if (true) break;

case 27:
this.state = 30;
// The approval image is shown only when _mapprovedxy has more than three parts.
if (parent._mapprovedxy.length>3) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tsvp.GetView((int) (anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),parent.__c.DipToCurrent(1),parent.__c.DipToCurrent(50),parent.__c.DipToCurrent(50));
 if (true) break;

case 30:
this.state = 33;
// The pager is resized once, after the current page. The Sleep gives the message loop a turn
// before the other pages are laid out.
if (_j==0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
parent.__c.Sleep(ba,this,0);
this.state = 45;
return;
case 45:
this.state = 33;
;
 if (true) break;

case 33:
this.state = 42;
 if (true) break;

case 42:
this.state = 41;
_j = _j + this.pageStep2;
if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
parent.__c.LogImpl("1245344",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e) {
            // With catchState 0 there is no handler, so the exception reaches the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
}
