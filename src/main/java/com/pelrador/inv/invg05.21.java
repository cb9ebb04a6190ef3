package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Custom view that lays out a toolbar, a bottom bar and a view pager whose pages are scroll views
 * holding a form and a grid.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
 * Resumable resize. The caller gets control back at the first Sleep, and the rest of the layout
 * runs on later message-loop turns.
 */
public static class ResumableSub_Resize extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_Resize(invg05 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
invg05 parent;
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

/**
 * Any exception after catchState is set to 36 is logged in state 36 and ends the resize, leaving
 * the remaining pages at their old layout.
 */
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
// Centers the refresh panel horizontally, e.g. width 1080 and panel 200 give left 440.
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Yields once so the layout changes above are applied before the page sizes below are computed;
// resumes in state 38.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 38;
return;

case 4:
// the current page comes first in d, the other pages follow
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = (int) (0) ;
this.state = 39;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_j != _x) {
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
// _x changes meaning here: from now on it is the last index into m_objary, and an empty list skips
// the field loop.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 34;
this.step33 = 1;
this.limit33 = _y;
_j = (int) (0) ;
this.state = 41;
if (true) break;

case 14:
this.state = 15;
// d[j] is a pager position, which pageindex maps to the index of its scroll view in pagelist.
_tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (parent._pageindex[_d[_j]])))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
// Child 0 of the scroll panel holds the form fields and child 1 holds the grid.
_tsvp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject())));
_tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject())));
_t = (int) (_tsvp2.getTop());
_tsvp.setWidth(parent._mwidth);
// The "Expansion" entry of mobject is a child index inside the form panel, not a view.
_p = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject()));
_p.setWidth(parent._mwidth);
_l = parent.__c.DipToCurrent((int) (5));
// For example, width 1080 at scale 3 gives (1080-360-75)/3.1 = 208, so the three labels start at
// 15, 238 and 461.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (120))-parent.__c.DipToCurrent((int) (25)))/(double)3.1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
_lab.SetLayout(_l,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_lab.SetLayout((int) (_l+_w+_l),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
_lab.SetLayout((int) (_l+_w+_l+_w+_l),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3)).getObject())));
_lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (4)).getObject())));
_img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (30))-_l));
// Keeps the expansion panel directly above the grid panel.
_p.setTop((int) (_t-parent.__c.DipToCurrent((int) (45))));
// the two bottom bar buttons share the width equally
_l = (int) (parent._mwidth*0.5);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject())));
_but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject())));
_but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),parent._mwidth,parent.__c.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_mgrid = (erp80.library.erpgrid) (_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize(parent._mwidth,_theight);
// The inner panel must reach the grid's bottom edge or the scroll view cannot scroll to show all
// of it.
_tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
// Starts at -1 because the form's children are consumed in order from index 0, one label (when
// present) then one combo box per entry.
_mtabindex = (int) (-1);
_t = parent.__c.DipToCurrent((int) (5));
_l = (int) (0);
if (true) break;

case 15:
this.state = 27;
this.step69 = 1;
this.limit69 = _x;
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 17:
this.state = 18;
// each entry holds the tab-separated layout values of one field
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Each entry needs at least 36 fields, because index 35 is read; a shorter entry throws and ends
// the resize.
_h = (int) ((double) (Double.parseDouble(_c[(int) (4)]))*_mscale);
_z = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) ((parent._mwidth)*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 18:
// start a new row when the field does not fit in the remaining width
this.state = 23;
// For example, at width 1000 with field parts 20+200+10+250+20, two fields fill a row exactly
// because the test is strictly greater, and the third wraps with _l back at 20.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_t = (int) (_t+_h+(double) (Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
 if (true) break;

case 22:
this.state = 23;
_l = (int) (_l+_z);
 if (true) break;

case 23:
this.state = 26;
if (_w>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mtabindex = (int) (_mtabindex+1);
// A label view exists only for entries with a positive label width, so the index advances only
// then.
_lab = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject())));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 26:
this.state = 44;
_mtabindex = (int) (_mtabindex+1);
_cob = (erp80.library.erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
if (true) break;

case 27:
this.state = 30;
// The approved image is placed only when more than three approval values exist.
if (parent._mapprovedxy.length>3) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved")))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (50)),parent.__c.DipToCurrent((int) (50)));
if (true) break;

case 30:
this.state = 33;
// The current page is laid out first so the pager can be shown and drawn before the other pages
// are processed.
if (_j==0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
parent.__c.Sleep(ba,this,(int) (0));
this.state = 45;
return;

case 33:
this.state = 42;
if (true) break;

case 34:
this.state = 37;
if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
parent.__c.LogImpl("1507491",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
if (true) break;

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
_mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// The grid gets the height minus 145 dip, and the pager (h2) gets the space between the 50 dip top
// offset and the 50 dip bottom bar.
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
_h2 = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
// An empty pageindex makes d[0] throw, which is logged and nothing is laid out. The current page
// must lie in 0..pageindex.length-1, or filling d runs past its end.
_d = new int[(int) (parent._pageindex.length)];
_x = parent._mviewpager.getCurrentPage();
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 39:
this.state = 11;
if (this.step26 > 0 && _j <= this.limit26 || this.step26 < 0 && _j >= this.limit26) {
this.state = 6;
}if (true) break;

case 40:
this.state = 39;
_j = ((int)(0 + _j + step26)) ;
if (true) break;

case 41:
this.state = 34;
if (this.step33 > 0 && _j <= this.limit33 || this.step33 < 0 && _j >= this.limit33) {
this.state = 14;
}if (true) break;

case 42:
this.state = 41;
_j = ((int)(0 + _j + step33)) ;
if (true) break;

case 43:
this.state = 27;
if (this.step69 > 0 && _i <= this.limit69 || this.step69 < 0 && _i >= this.limit69) {
this.state = 17;
}if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step69)) ;
if (true) break;

case 45:
this.state = 33;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
}
