package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * A form view made of a toolbar, a view pager of scrollable form pages and a bottom bar with two
 * buttons, all laid out again whenever the size changes.
 */
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
    public String[] _mapprovedxy = null;
    public Map _mobject = null;

    /**
     * Resize runs as a resumable sub because it yields twice with Sleep(0); any exception inside
     * it is only logged, and the pages not yet laid out keep their old sizes.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.ams.amsg05 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.ams.amsg05 parent;
int _width;
int _heigth;
int limit1;
int limit2;
int limit11;
int step1;
int step2;
int step11;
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
// any exception jumps to state 36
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
// Centers the refresh panel, e.g. width 1080 and panel 200 give left 440.
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Lets pending UI messages run so the new base and toolbar sizes take effect before the pages are
// measured; execution resumes at state 38.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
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
// The lower panel height leaves 100 dip plus 45 dip free. The pager height leaves 50 dip at the
// top (mloadtop) and 50 dip for the bottom bar.
_theight = parent._mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45);
parent._mloadtop = Common.DipToCurrent(50);
_h2 = parent._mheight-parent._mloadtop-Common.DipToCurrent(50);
// An empty pageindex makes the write to _d[0] throw, so nothing below runs and the error is only
// logged.
_y = parent._pageindex.length-1;
_d = new int[parent._pageindex.length];
// the current page is laid out first, the other pages follow
_x = parent._mviewpager.getCurrentPage();
_d[0] = _x;
_l = 0;
if (true) break;

// Builds _d as the current page followed by all other pages in ascending order, e.g. 3 pages with
// current page 1 give {1, 0, 2}.
case 4:
this.state = 11;
this.step1 = 1;
this.limit1 = _y;
_j = 0 ;
this.state = 39;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_j!=_x) {
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
_l = _l+1;
_d[_l] = _j;
 if (true) break;

case 10:
this.state = 40;
;
 if (true) break;
case 40:
this.state = 39;
_j = ((int)(0 + _j + step1));
if (true) break;

case 11:
this.state = 12;
// _x is reused here as the last object index.
_x = (int) (parent._m_objary.getSize()-1);
 if (true) break;

case 12:
this.state = 34;
this.step2 = 1;
this.limit2 = _y;
_j = 0 ;
this.state = 41;
if (true) break;

case 14:
this.state = 15;
// _d holds page positions; pageindex maps each one to a pagelist entry. Inside the scroll panel,
// view 0 holds the fields and view 1 holds the lower panel.
_tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (parent._pageindex[_d[_j]]))));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView(0).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView(1).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
// The "Expansion" entry of mobject holds the index of the header panel among the field views.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_w = (int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Example: width 1080 at scale 3 gives (1080 - 360 - 75) / 1.2 = 537.
_w = (int) (_w/(double)1.2);
// header panel: title label, second label and image on the right
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(0).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent(5),_w,Common.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
_lab.setLeft(parent._mwidth-Common.DipToCurrent(120)-_l);
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(2).getObject()));
_img.setLeft(parent._mwidth-Common.DipToCurrent(30)-_l);
_p.setTop(_t-Common.DipToCurrent(45));
// bottom bar: two buttons of half the width each
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(0).getObject()));
// The buttons start at y 1 and are 1 pixel shorter than the bar, which leaves a 1 pixel strip
// above them.
_but.SetLayout(0,1,_l,Common.DipToCurrent(50)-1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(1).getObject()));
_but.SetLayout(_l,1,_l,Common.DipToCurrent(50)-1);
parent._buttombar1.SetLayout(0,parent._mheight-Common.DipToCurrent(50),parent._mwidth,Common.DipToCurrent(50));
_tsvp2.SetLayout(0,_t,parent._mwidth,_theight);
_cob = (erpcombobox)(_tsvp2.GetView(0).getTag());
_cob._setlayout(0,0,parent._mwidth,_theight);
// The scroll panel must reach the bottom of the lower panel, or its end cannot be scrolled into
// view.
_tsv.getPanel().setHeight(_t+_theight);
// Starts at -1 so the first increment addresses view 0. The field views must follow the object
// order: an optional label, then a combobox.
_mtabindex = -1;
_t = Common.DipToCurrent(5);
_l = 0;
if (true) break;

case 15:
this.state = 27;
this.step11 = 1;
this.limit11 = _x;
_i = 0 ;
this.state = 43;
if (true) break;

case 17:
this.state = 18;
// each object is a tab separated row of layout values
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Widths and gaps are fractions of the view width, and heights are in dip. A row with fewer than
// 36 fields throws and stops the layout.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*(Double.parseDouble(_c[(int) (31)])));
_w = (int) (parent._mwidth*(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) (parent._mwidth*(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) (parent._mwidth*(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) (parent._mwidth*(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 18:
this.state = 23;
// Example: width 1000, l 0, label 0.3, combobox 0.6, left gap 0.02, gaps 0.01 and 0.02 give 950,
// which still fits.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) {
this.state = 20;
;}
else {
this.state = 22;
}if (true) break;

case 20:
// the row is full, continue on the next one
this.state = 23;
// The new row is moved down by the height of the object that did not fit plus its own row gap.
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
if (true) break;

case 22:
this.state = 23;
_l = _l+_z;
 if (true) break;

case 23:
this.state = 26;
// A zero label width means the object has no label view, so no tab index is used for it.
if (_w>0) {
this.state = 25;
;}
if (true) break;

case 25:
this.state = 26;
_mtabindex = _mtabindex+1;
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 26:
this.state = 44;
;
_mtabindex = _mtabindex+1;
_cob = (erp80.library.erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;
case 44:
this.state = 43;
_i = ((int)(0 + _i + step11));
if (true) break;

case 27:
this.state = 30;
// The approval image is placed only when mapprovedxy has more than 3 entries.
if (parent._mapprovedxy.length>3) {
this.state = 29;
;}
if (true) break;

case 29:
this.state = 30;
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 if (true) break;

case 30:
this.state = 33;
// The pager is laid out once, after the current page, and the sub yields so that page shows before
// the others are done.
if (_j==0) {
this.state = 32;
;}
if (true) break;

case 32:
this.state = 33;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 45;
return;
case 45:
this.state = 33;
;
 if (true) break;

case 33:
this.state = 42;
;
 if (true) break;
case 42:
this.state = 41;
_j = ((int)(0 + _j + step2));
if (true) break;

case 34:
this.state = 37;
;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
;
anywheresoftware.b4a.keywords.Common.LogImpl("1245345",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 39:
this.state = 11;
if ((step1 > 0 && _j <= limit1) || (step1 < 0 && _j >= limit1)) this.state = 6;
if (true) break;
case 41:
this.state = 34;
if ((step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2)) this.state = 14;
if (true) break;
case 43:
this.state = 27;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 17;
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
