package com.pelrador.mps;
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

import com.zenbelio.lib.erppublic;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpminlistview;
import erp80.library.erptoolbar;

import java.util.Arrays;

/**
 * Holds the views and layout state of a paged form; Resize lays out every page and the optional
 * make-hour panel.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public float _mfontsize = 0.0F;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    /**
     * Maps a view pager page number to the position of that page's scroll view in _pagelist.
     */
    public byte[] _pageindex = null;
    public List _m_objary = null;
    /**
     * Maps names such as "Expansion" and "Approved" to child view indices inside each page's first
     * panel.
     */
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public PanelWrapper _mmakehour = null;
    public ButtonWrapper _mmakehouropen = null;
    public ButtonWrapper _mmakehournew = null;
    public ButtonWrapper _mmakehouredit = null;
    public ButtonWrapper _mmakehoursave = null;
    public ButtonWrapper _mmakehourcancel = null;
    public erpcombobox _jt004 = null;
    public erpcombobox _jt005 = null;
    public ButtonWrapper _mmakehourget = null;
    public erpcombobox _mmakehourcheck1 = null;
    public erpcombobox _mmakehourcheck2 = null;
    public erpgrid _mpsjt = null;
    public erppublic _erppublic = null;

/**
 * Resize runs as a resumable state machine. Sleep(0) returns to the caller and resumes at a later
 * state. Any exception while catchState is 50 is logged in state 50, and the rest of the layout is
 * skipped.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.mps.mpsg06 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.mps.mpsg06 parent;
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
erp80.library.erpminlistview _mlistview1 = null;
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
int orderStep;
int orderLimit;
int pageStep;
int pageLimit;
int fieldStep;
int fieldLimit;
int itemStep;
int itemLimit;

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
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize(_width);
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
// Yields once so the new base size and toolbar width are applied before the children are laid out;
// execution continues at state 52.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 52;
return;

case 52:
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
_mlistview1 = new erp80.library.erpminlistview();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
if (true) break;

case 4:
this.state = 7;
// The make-hour panel is optional and is laid out only when it has been created.
if (parent._mmakehour.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
// lay out the make-hour maintenance panel
this.state = 7;
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The two rows use three columns of 20%, 45% and 35% of the width: label, combo box, then check
// combo box.
_w = (int) (parent._mwidth*0.2);
_w1 = 0;
_w1 = (int) (parent._mwidth*0.45);
_w2 = 0;
_w2 = (int) (parent._mwidth*0.35);
// Views are fetched by child index, so this code relies on a fixed child order: label 0, label 3
// and image 6 in the scroll panel. Reordering those views breaks the casts.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (parent._mmakehour.GetView((int) (0)).getObject()));
parent._mmakehour.SetLayout((int) (0),(int) (0),parent._mwidth,parent._mheight);
_tsv.SetLayout((int) (0),(int) (0),parent._mwidth,parent._mheight);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsv.getPanel().GetView((int) (0)).getObject()));
_lab.SetLayout((int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._jt004._setlayout((int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mmakehourcheck1._setlayout((int) (_w+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsv.getPanel().GetView((int) (3)).getObject()));
_lab.SetLayout((int) (0),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._jt005._setlayout((int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent._mmakehourcheck2._setlayout((int) (_w+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_tsv.getPanel().GetView((int) (6)).getObject()));
_img.SetLayout((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Six buttons share the width with seven 5dip gaps (35dip). For example, a width of 1080px at
// scale 3 gives (1080-105)/6 = 162px per button, lefts of 15, 192, 369 and so on, and a 15px
// margin on the right.
_w1 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)))/(double)6);
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
parent._mmakehouropen.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehournew.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehouredit.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehoursave.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehourcancel.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_l = (int) (_l+_w1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
parent._mmakehourget.SetLayout(_l,(int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_t = (int) (_t+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
parent._mpsjt._resize(parent._mwidth,parent._mheight);
// The grid is resized to the full height, so the scroll content is the rows above it plus one full
// screen height.
_t = (int) (_t+parent._mheight);
_tsv.getPanel().setHeight(_t);
_tsv.getPanel().setWidth(parent._mwidth);
if (true) break;

case 7:
this.state = 8;
// Picks a font size so the sample string fits a cell a third of (width - 100dip) wide and 30dip
// high. This matches the _w1 column width used for the nine-view list items below.
parent._mfontsize = erppublic._getmaxfontsize(ba,(float) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),"\u4e0b\u673a:20-12-31/23:59",(float) (14),(int) (0),(byte) (0),(float) (16));
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Height of the list area in each page: the screen height less 145dip.
_theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Pager height: the screen height less the 50dip top offset and the 50dip bottom bar.
_h2 = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_y = (int) (parent._pageindex.length-1);
_d = new int[parent._pageindex.length];
_x = parent._mviewpager.getCurrentPage();
// the current page is handled first, the other pages follow
_d[(int) (0)] = _x;
_l = (int) (0);
if (true) break;

case 8:
this.state = 15;
orderStep = 1;
orderLimit = _y;
_j = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
this.state = 15;
if ((orderStep > 0 && _j <= orderLimit) || (orderStep < 0 && _j >= orderLimit)) {this.state = 10;}
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (_j!=_x) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_l = (int) (_l+1);
_d[_l] = _j;
if (true) break;

case 14:
this.state = 54;
if (true) break;

case 54:
this.state = 53;
_j = (int) (_j + orderStep);
if (true) break;

case 15:
this.state = 16;
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 16:
this.state = 48;
pageStep = 1;
pageLimit = _y;
_j = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
this.state = 48;
if ((pageStep > 0 && _j <= pageLimit) || (pageStep < 0 && _j >= pageLimit)) {this.state = 18;}
if (true) break;

case 18:
this.state = 19;
// _d gives the page number and _pageindex turns it into the position in _pagelist.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (parent._pagelist.Get(parent._pageindex[_d[_j]])));
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (1)).getObject()));
_tsvp.setWidth(parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
// Centres a 120dip label with its image beside it, with 30dip left for the image. For example, a
// width of 1080px at scale 3 gives (1080-360-90)/2 = 315, so the label is at 315 and the image at
// 675.
_l = (int) ((parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (0)).getObject()));
_lab.setLeft(_l);
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (1)).getObject()));
_img.setLeft((int) (_l+_w));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (2)).getObject()));
_lab.setWidth(parent._mwidth);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.setWidth(parent._mwidth);
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (parent._buttombar1.GetView((int) (0)).getObject()));
// The two bottom bar buttons each take half the width. They start 1px down and are 1px shorter
// than the 50dip bar, which leaves a 1px strip at the top.
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_tsv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
_tsv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 so the first increment addresses child 0. Children of _tsvp are in field order: an
// optional label, then the combo box.
_mtabindex = (int) (-1);
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_l = (int) (0);
if (true) break;

case 19:
this.state = 31;
fieldStep = 1;
fieldLimit = _x;
_i = (int) (0) ;
this.state = 57;
if (true) break;

case 57:
this.state = 31;
if ((fieldStep > 0 && _i <= fieldLimit) || (fieldStep < 0 && _i >= fieldLimit)) {this.state = 21;}
if (true) break;

case 21:
// each field definition is a tab separated list of sizes relative to the width
this.state = 22;
// Each field is a tab-separated record. Columns 2 and 3 are the label and combo widths, 4 is the
// height in dip, 31 is the gap before the field, 33 and 34 are the gaps after the label and after
// the combo, and 35 is the row spacing. A record needs at least 36 columns. A shorter record or a
// non-numeric value throws, and the throw ends Resize through the error handler.
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) ((double)(Double.parseDouble(_c[(int) (4)]))*_mscale);
// The widths are fractions of the page width. For example, a width of 1000 with 0.02, 0.2, 0.01,
// 0.3 and 0.02 gives 20, 200, 10, 300 and 20px.
_z = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (31)])));
_w = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (2)])));
_w2 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (33)])));
_w1 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (3)])));
_w3 = (int) (parent._mwidth*(double)(Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 22:
this.state = 27;
// A field that would run past the right edge wraps to a new row. The check includes the leading
// gap and both trailing gaps. Because _l starts at 0, a first field that is too wide starts on a
// second row.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
// start a new row
this.state = 27;
// The row step uses the height and spacing of the field that wraps, not those of the row above.
_t = (int) (_t+_h+(double)(Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
if (true) break;

case 26:
this.state = 27;
_l = (int) (_l+_z);
if (true) break;

case 27:
this.state = 30;
// A field with zero label width has no label view, so the tab index is advanced only when a label
// exists. Otherwise the combo lookups would shift by one.
if (_w>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_mtabindex = (int) (_mtabindex+1);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
if (true) break;

case 30:
this.state = 58;
_mtabindex = (int) (_mtabindex+1);
// The combo box object is stored as the tag of its view, not as the view itself.
_cob = (erpcombobox) (_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
if (true) break;

case 58:
this.state = 57;
_i = (int) (_i + fieldStep);
if (true) break;

case 31:
this.state = 34;
// The approved image is placed only when _mapprovedxy has more than 3 entries. Its position is
// fixed at 42% of the width and 1dip from the top, whatever the array contains.
if (parent._mapprovedxy.length>3) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved"))))).getObject()));
_img.SetLayout((int) (parent._mwidth*0.42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
if (true) break;

case 34:
this.state = 35;
_mlistview1 = (erpminlistview) (_tsvp2.GetView((int) (0)).getTag());
_mlistview1._resize(parent._mwidth,_theight);
// Widths for the list items. _l leaves an 80dip column on the right. _w1 and _w2 split (width -
// 100dip) into thirds and halves.
_w = (int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (141)));
_l = (int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_w1 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)3);
_w2 = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2);
_t = (int) (_mlistview1._getsize()-1);
if (true) break;

case 35:
this.state = 44;
itemStep = 1;
itemLimit = _t;
_i = (int) (0) ;
this.state = 59;
if (true) break;

case 59:
this.state = 44;
if ((itemStep > 0 && _i <= itemLimit) || (itemStep < 0 && _i >= itemLimit)) {this.state = 37;}
if (true) break;

case 37:
this.state = 38;
_p = _mlistview1._getitempanel(_i);
_z = _p.getNumberOfViews();
if (true) break;

case 38:
// the item layout depends on its number of views
this.state = 43;
// Only items with exactly 6 or 9 child views are laid out; items with any other count keep their
// previous layout.
if (_z == 6) {
this.state = 40;
} else if (_z == 9) {
this.state = 42;
}if (true) break;

// In the six-view layout, child 5 is left untouched.
case 40:
this.state = 43;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (0)).getObject()));
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),(int) (0),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (1)).getObject()));
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (2)).getObject()));
_img.SetLayout((int) (_l-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.SetLayout(_l,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_p.GetView((int) (4)).getObject()));
_img.SetLayout((int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
if (true) break;

// In the nine-view layout, child 0 is left untouched. The other eight children form rows of three,
// two and three cells, 30dip apart, using the fitted font size.
case 42:
this.state = 43;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (1)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (2)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (3)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (4)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (5)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_w2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (6)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (7)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_p.GetView((int) (8)).getObject()));
_lab.setTextSize(parent._mfontsize);
_lab.SetLayout((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_w1+_w1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_w1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (true) break;

case 43:
this.state = 60;
if (true) break;

case 60:
this.state = 59;
_i = (int) (_i + itemStep);
if (true) break;

case 44:
this.state = 47;
// Only after the first entry in _d, which is the current page, is the pager sized and one yield
// made, so the visible page can be drawn before the remaining pages are laid out.
if (_j==0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 61;
return;

case 61:
this.state = 47;
if (true) break;

case 47:
this.state = 56;
if (true) break;

case 56:
this.state = 55;
_j = (int) (_j + pageStep);
if (true) break;

case 48:
this.state = 51;
if (true) break;

// The error handler logs the exception and ends Resize without rethrowing. catchState is reset
// first so that a failure while logging propagates.
case 50:
this.state = 51;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}

/**
 * Holds the arguments and locals of ShowMakeHour across its suspensions.
 */
public static class ResumableSub_ShowMakeHour extends BA.ResumableSub {
public ResumableSub_ShowMakeHour(com.pelrador.mps.mpsg06 parent,String _mdate,String _mplandno,String _mclassno) {
this.parent = parent;
this._mdate = _mdate;
this._mplandno = _mplandno;
this._mclassno = _mclassno;
}
com.pelrador.mps.mpsg06 parent;
String _mdate;
String _mplandno;
String _mclassno;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _w = 0;
int _t = 0;
int _l = 0;
float _z = 0f;
anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
String _a = "";
String[] _e = null;
int _w1 = 0;
int _w2 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
}
}
