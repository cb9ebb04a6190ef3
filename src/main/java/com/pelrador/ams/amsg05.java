package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;
import java.util.HashMap;
import java.lang.reflect.Method;
import android.widget.Button;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Timer;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import android.view.View;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import com.zenbelio.system.erpsystem;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import android.graphics.Bitmap;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

/**
 * Custom view class that owns the toolbar menu, the bottom button bar and a pull-to-refresh scroll
 * area; every handler logs its own exceptions through erppublic and returns an empty string
 * instead of throwing.
 */
/**
 * Page view whose pages each hold a top and a bottom panel, with combo boxes found by name in _svp
 * and a bottom bar that runs the record commands.
 */
/**
 * Holds the state for a paged record view: ViewPager pages that each show one record, plus the
 * list of record ids those pages walk through.
 */
/**
 * Screen class whose resumable subs batch-delete the listed records and switch the current record
 * into edit mode.
 */
/**
 * B4A class whose print command runs as a resumable sub. Its own fields supply the program id, the
 * grid, the record list and the preview callback.
 */
/**
 * A form view made of a toolbar, a view pager of scrollable form pages and a bottom bar with two
 * buttons, all laid out again whenever the size changes.
 */
// Toolbar click handling (new, browse, more, code scan and back) and the UF001 button
// click that requests a new type number.
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PanelWrapper _svp = null;
	public AHPageContainer _mpagecontainer = null;
	public List _pagetitle = null;
	public List _m_objary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
/**
 * Maps a field name to its view index in _svp; the "Expansion" key instead holds the child index
 * of the expansion panel in every page's top panel.
 */
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
	public String _m_programid = "";
    /**
     * Permission strings per page; character 3 must be "Y" for delete to be allowed.
     */
    public String[] _m_arylimit = null;
	public int _m_isexpansion = 0;
	public byte _m_selectgrid = (byte)0;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public int _mposition = 0;
public PanelWrapper _pn_refresh = null;
public Timer _timer_refresh = null;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public AHViewPager _mviewpager = null;
    /**
     * Maps a view-pager page index to an index into _m_arylimit.
     */
/**
 * Maps a page number to an index into _m_arylimit, the permission string for that page.
 */
public List _pagelimit = null;
    /**
     * Edit mode flag. CheckCodeType takes no further action for 1 and 2. Class_KeyCode treats any
     * positive value as editing, cancelling at once for 1 and asking first otherwise.
     */
/**
 * Set to 2 by cmdEdit while the current record is being edited.
 */
    /**
     * Edit mode: the delete flow sets 3 while deleting, 0 when records remain afterwards and 127
     * when none remain. The mode also indexes _m_arylog, so that array needs at least four
     * entries.
     */
    public byte _m_isedit = 0;
    /**
     * Slot 0 holds the 1-based position of the current record and slots 1..n hold the record ids,
     * so getSize() - 1 is the record count.
     */
    // Index 0 holds the position of the current record, the following entries the record keys.
/**
 * Element 0 holds the list index of the current record; elements 1 to size-1 hold record ids.
 * Example: [2, "A", "B", "C"] means "B" is current and there are 3 ids.
 */
public List _allrecnid = null;

 public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * pagelist, pagetitle, pagelimit and pageflag are kept parallel, one entry per page in the
     * same order. Every page move updates all four.
     */
    public List _pagelist = null;
/**
 * Indexes into _pagelist, visited in this order; byte is signed, so each entry must be 0 to 127.
 */
    /**
     * Load order of the pages: index 0 is the page loaded first, which cmdBrow sets to the page
     * currently on screen.
     */
    public byte[] _pageindex = null;
/**
 * True while a save or unapprove is awaited; cleared when it completes.
 */
public boolean _mrunnow = false;
public com.zenbelio.lib.erppublic _erppublic = null;
    /**
     * Together with _mcallback, this names the "<eventname>_Click" sub raised when back is pressed
     * during an edit.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp2 = null;
    public List _pageflag = null;
    public String _m_bootgrid = "";
    /**
     * Set from the selection grid's ReturnStr being "1"; cleared when the records come from
     * _mcreatedatestr.
     */
    public boolean _m_isselectopen = false;
    public String _showbackstr = "";
    public boolean[] _m_arylog = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
    public int _mwaitrefresh = 0;
    public int _mrefreshtop = 0;
    public int _mmaxwait = 0;
    public int _mloadtop = 0;
    public ImageViewWrapper _iv_refresh = null;
    public long _m_utcdifference = 0L;
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.ams.amsg05");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", amsg05.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
public String  _class_globals() throws Exception{
_mbase = new PanelWrapper();
_defaultcolorconstant = Colors.White;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_svp = new PanelWrapper();
_mpagecontainer = new AHPageContainer();
_pagetitle = new List();
_m_objary = new List();
_mtopspace = new String[(int) (0)];
java.util.Arrays.fill(_mtopspace,"");
_mapprovedxy = new String[(int) (0)];
java.util.Arrays.fill(_mapprovedxy,"");
_mobject = new Map();
_m_programid = "AMSG05";
_m_arylimit = new String[(int) (0)];
java.util.Arrays.fill(_m_arylimit,"");
_m_isexpansion = 0;
_m_selectgrid = (byte) (0);
_toolmenu1 = new PopupMenuWrapper();
_buttombar1 = new PanelWrapper();
_mposition = 0;
_pn_refresh = new PanelWrapper();
_timer_refresh = new Timer();
_starty = 0f;
_endy = 0f;
_movey = 0f;
_mdropdown = false;
_mviewpager = new AHViewPager();
_pagelimit = new List();
_m_isedit = (byte) (0);
_allrecnid = new List();
_pagelist = new List();
_pageindex = new byte[(int) (0)];
_mrunnow = false;
_meventname = "";
_mcallback = new Object();
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
_toolbar1 = new erptoolbar();
_thewincaption = "打卡记录";
_sv = new ScrollViewWrapper();
_svp2 = new PanelWrapper();
_pageflag = new List();
_m_bootgrid = "AMSUF";
_m_isselectopen = false;
_showbackstr = "";
_m_arylog = new boolean[10];
_mgridjoina = "";
_mopenfields = "";
_mopennameary = new String[(int) (0)];
java.util.Arrays.fill(_mopennameary,"");
_mopennamelen = 0;
_mwaitrefresh = 0;
_mrefreshtop = 0;
_mmaxwait = 0;
_mloadtop = 0;
_iv_refresh = new ImageViewWrapper();
_m_utcdifference = 0L;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}

public ScrollViewWrapper _createpage(int _pageid,int _mainheight,boolean _isoriginal) throws Exception{
String[] _aryobjs = new String[0];
Arrays.fill(_aryobjs,"");
LabelWrapper _l1 = new LabelWrapper();
ScrollViewWrapper _view1 = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;

try {
if (_isoriginal) {
// Only the original page rebuilds the name-to-index map. Other pages reuse it, so every page must
// lay out the same children in the same order.
_mobject.Initialize();
}
_view1.Initialize2(ba,_mainheight,"ScrollView1");
_view1.setColor(Colors.White);
PanelWrapper _panel1 = new PanelWrapper();
_panel1.Initialize(ba,"");
_panel1.setTag(_pageid);
_view1.getPanel().AddView(_panel1.getObject(),0,0,_mwidth,_mheight);

// rows start below the top space
int _y = (int) (Double.parseDouble(_mtopspace[0])*_scale);
int _single_height = 0;
int _nextx = 0;
int _imgid = -1;
int _fontsize = (int) (erppublic._fontzoom*15.0F);
final int _last = _m_objary.getSize()-1;
for (int _i = 0;_i <= _last;_i++) {
_aryobjs = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_single_height = (int) (Double.parseDouble(_aryobjs[4])*_scale);
// Widths and offsets are fractions of _mwidth. For example, with _mwidth 1000 and field 2 = 0.25,
// the label is 250 px wide. Heights and gaps are scaled by the device layout scale instead.
int _x = (int) (_mwidth*Double.parseDouble(_aryobjs[31]));
int _label1width = (int) (_mwidth*Double.parseDouble(_aryobjs[2]));
int _spacewidth = (int) (_mwidth*Double.parseDouble(_aryobjs[33]));
int _label2width = (int) (_mwidth*Double.parseDouble(_aryobjs[3]));
int _versionwidth = (int) (_mwidth*Double.parseDouble(_aryobjs[34]));

// A field joins the current row only if the row's used width plus all its parts fits. Otherwise _y
// drops one row height plus the gap in field 35, and _x keeps only its own offset from the left
// edge.
if (_nextx+_label1width+_label2width+_x+_spacewidth+_versionwidth<=_mwidth) {
_x = _nextx+_x;
} else {
// not enough room left in this row: move down to the next one
_y = (int) (_y+_single_height+Double.parseDouble(_aryobjs[35])*_scale);
}

if (_label1width>0) {
_l1.Initialize(ba,"");
_panel1.AddView(_l1.getObject(),_x,_y,_label1width,_single_height);
_l1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_l1,_label1width,(float) Common.DipToCurrent(40),_aryobjs[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_aryobjs[16]),(float) _fontsize);
_l1.setTextColor(Colors.Black);
_l1.setText(BA.ObjectToCharSequence(_aryobjs[29]));
// _imgid tracks the child index of the view just added to _panel1, starting from -1 so the first
// child is 0. Every AddView on _panel1 needs a matching increment, because _getobjectvalue and
// _grid_click look views up by these stored indices.
_imgid = _imgid+1;
_x = _x+_label1width+_spacewidth;
}

erpcombobox _ecbtemp = new erpcombobox();
_ecbtemp._initialize(ba,this,_aryobjs[0].replace(".","_"),true,_view1.getObject());
_panel1.AddView(_ecbtemp._getbase().getObject(),_x,_y,_label2width,_single_height);
_imgid = _imgid+1;
_nextx = _x+_label2width+_versionwidth;
_ecbtemp._setall(_m_programid,_fontsize,_aryobjs,_m_arylimit[2]);
if (_isoriginal) {
_mobject.Put(_aryobjs[0],_imgid);
}
}

// This uses field 35 of the last row read. If _m_objary is empty, _aryobjs has no elements, so the
// index throws. The catch then logs it and returns the view without the folding bar or the grid.
int _gridtop = (int) (_y+_single_height+Double.parseDouble(_aryobjs[35])*_scale);

ImageViewWrapper _img1 = new ImageViewWrapper();
if (_mapprovedxy.length>3) {
_img1.Initialize(ba,"");
_img1.setGravity(Gravity.FILL);
_img1.setTag("N");
_panel1.AddView(_img1.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int) (Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
_imgid = _imgid+1;
if (_isoriginal) {
_mobject.Put("Approved",_imgid);
}
}

// folding bar
PanelWrapper _panel2 = new PanelWrapper();
_panel2.Initialize(ba,"");
_panel2.setColor(Colors.RGB(255,249,233));
// The tag stores the bottom of the bar in its default place below the fields. _panel1 takes this
// height even when the bar is moved for expansion states 0 or 2.
_panel2.setTag(Common.DipToCurrent(45)+_gridtop);
CSBuilder _cs = new CSBuilder();
int _labelleft = Common.DipToCurrent(5);
int _labelspan = _mwidth-Common.DipToCurrent(120);
int _labelmargin = Common.DipToCurrent(25);
// Example: with _mwidth 1080 and scale 3, the span is 1080-360=720 and the margin is 75. That
// gives (720-75)/1.2 = 537 px.
int _maxwidth = (int) ((_labelspan-_labelmargin)/1.2);

_l1.Initialize(ba,"GRID");
_l1.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
if (_m_selectgrid==0) {
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf212))).Color(Colors.Black).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
} else {
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xf21b))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
}
_l1.setGravity(Gravity.CENTER);
_l1.setTypeface(TypefaceWrapper.getFONTAWESOME());
_l1.setTextSize(erppublic._getmaxfontsize(ba,_maxwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_l1.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
_l1.setTag("1AMSUF");
// The GRID label must stay the first child of the folding bar, because _grid_click fetches it with
// GetView(0). Its tag is a selected flag ("1" or "0") followed by the grid name.
_panel2.AddView(_l1.getObject(),_labelleft,Common.DipToCurrent(5),_maxwidth,Common.DipToCurrent(35));

int _startx = Common.DipToCurrent(5);
_startx = _mwidth-Common.DipToCurrent(120);
int _marrowwidth = Common.DipToCurrent(90);

_l1.Initialize(ba,"Expansion");
_l1.setTextColor(Colors.RGB(102,102,102));
_l1.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_l1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_l1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_l1.setTextSize(erppublic._getmaxfontsize(ba,_marrowwidth,Common.DipToCurrent(45),_l1.getText(),15.0F,0,(byte) 0,17.0F));
_panel2.AddView(_l1.getObject(),_startx,0,_marrowwidth,Common.DipToCurrent(45));

_img1.Initialize(ba,"");
_img1.setGravity(Gravity.FILL);
_img1.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_startx = _startx+_marrowwidth;
_panel2.AddView(_img1.getObject(),_startx,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));

// position of the folding bar depends on the expansion state
if (_m_isexpansion==0) {
_gridtop = (int) (Double.parseDouble(_mtopspace[1])*_scale);
} else if (_m_isexpansion==2) {
_gridtop = 0;
}

_panel1.AddView(_panel2.getObject(),0,_gridtop,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas1 = new CanvasWrapper();
_canvas1.Initialize(_panel2.getObject());
_canvas1.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_imgid = _imgid+1;
if (_isoriginal) {
_mobject.Put("Expansion",_imgid);
}

int _gridpaneltop = _gridtop+Common.DipToCurrent(45);
_panel1.setHeight((int) BA.ObjectToNumber(_panel2.getTag()));

PanelWrapper _panel3 = new PanelWrapper();
_panel3.Initialize(ba,"GridPan");
// The grid is square, as tall as the view is wide.
int _gridheight = _mwidth;
erpcombobox _ecbgrid1 = new erpcombobox();
_ecbgrid1._initialize(ba,this,"",true,_view1.getObject());
_panel3.AddView(_ecbgrid1._getbase().getObject(),0,0,_mwidth,_gridheight);
_ecbgrid1._setstyle((byte) 9);
_ecbgrid1._setgrid("AMSUF");
_ecbgrid1._setname("UF014");
_ecbgrid1._setimgfield("UF014");
_ecbgrid1._setprogramid(_m_programid);
_ecbgrid1._setgravity(Gravity.CENTER);
// The grid panel must be the second child of the scroll panel, after _panel1. _grid_click reads
// child 0 as the field panel and child 1 as the grid panel.
_view1.getPanel().AddView(_panel3.getObject(),0,_gridpaneltop,_mwidth,_gridheight);
_view1.getPanel().setHeight(_gridpaneltop+_gridheight);

Reflection _r = new Reflection();
_r.Target = _view1.getObject();
_r.SetOnTouchListener(ba,"ScrollView1_Touch");
return _view1;
}
catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return _view1;
}
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
// The geometry must be stored before _repaint, since page layout reads _mwidth and _mheight.
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
// Cycles 0 → 1 → 2 → 0.
if (_m_isexpansion==0) {
_m_isexpansion = 1;
}else if(_m_isexpansion==1) {
_m_isexpansion = 2;
}else {
_m_isexpansion = 0;
}
_toexpansion(_m_isexpansion);
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
// The sub starts running at once. The returned wrapper lets callers wait for it.
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _strapptype,String _comp,erppublic._ftypereturn _objreverse) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_strapptype,_comp,_objreverse);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// Created on first request with the default colour if the designer did not supply a base.
if (!_mbase.IsInitialized()) {
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
}
return _mbase;
}
public String  _getobjectvalue(String _objname,byte _objvalue) throws Exception{
try {
int _num = (int) (BA.ObjectToNumber(_mobject.Get(_objname)));
erpcombobox _ecbtemp = (erpcombobox)(_svp.GetView(_num).getTag());
// 0 returns the text, 1 returns the title, and any other value returns _tag2. Any failure is
// logged with the name, and "" is returned.
if (_objvalue==0) {
return _ecbtemp._gettext();
}
if (_objvalue==1) {
return _ecbtemp._gettitle();
}
return BA.ObjectToString(_ecbtemp._tag2);
}
catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("4456463",_objname+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
}
}
public String  _grid_click() throws Exception{
try {
LabelWrapper _tempbutton = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
String _namepart = BA.ObjectToString(_tempbutton.getTag());
// a tag starting with "1" marks the grid as already selected
if (_namepart.substring(0,1).equals("1")) {
return "";
}
CSBuilder _cs = new CSBuilder();
int _expansion = (int) (BA.ObjectToNumber(_mobject.Get("Expansion")));
final int _last = _pagetitle.getSize()-1;
for (int _pagenum = 0;_pagenum <= _last;_pagenum++) {
ScrollViewWrapper _scvpage = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(_mpagecontainer.GetPageObject(_pagenum)));
PanelWrapper _scvpanels = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpage.getPanel().GetView(0).getObject()));
PanelWrapper _panel2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpage.getPanel().GetView(1).getObject()));
// _mobject holds the folding bar's child index under "Expansion". Here that index finds the bar on
// each page.
PanelWrapper _panel3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_scvpanels.GetView(_expansion).getObject()));
switch (BA.switchObjectToInt(_namepart.substring(1),"AMSUF")) {
case 0: {
_m_selectgrid = (byte) (0);
LabelWrapper _l1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel3.GetView(0).getObject()));
_cs.Initialize();
_l1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xf212))).Color(Colors.Black).Append(BA.ObjectToCharSequence("特写镜头")).PopAll().getObject()));
if (BA.ObjectToString(_l1.getTag()).substring(0,1).equals("0")) {
_l1.setTag("1AMSUF");
erpgrid _gridtemp = (erpgrid)(_panel2.GetView(0).getTag());
_gridtemp._setvisible(true);
}
break;
}
}
}
}
catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}

/**
 * Stores the scroll offset, which the touch handler reads to allow pull-to-refresh only at the
 * top. The panel at child index 1 of the scroll panel limits how far the child of panel 0 at index
 * Expansion may move.
 */
public String  _scrollview1_scrollchanged(int _y) throws Exception{
try {
_mposition = _y;
ScrollViewWrapper _sender = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Sender(ba));
PanelWrapper _phe = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sender.getPanel().GetView(1).getObject());
int _pd = _phe.getTop() - Common.DipToCurrent(45);
PanelWrapper _pd2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sender.getPanel().GetView(0).getObject());
int _mindex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _pe = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pd2.GetView(_mindex).getObject());
int _ph = _mheight - Common.DipToCurrent(100);
// Example at density 1: height 800 gives ph 700; a limit panel top of 1000 gives pd 955. Scrolling
// to 100 places the panel at 800, while scrolling to 300 caps it at 955. If pd is 700 or less the
// panel is never moved.
int _pt = _y + _ph;
// keep the expansion panel pinned near the bottom while scrolling
if (_pd > _ph) {
if (_pt < _pd) {
_pe.setTop(_pt);
} else {
_pe.setTop(_pd);
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

/**
 * Returns true only to consume a downward pull made while scrolled to the top; every other case
 * returns false so the scroll view keeps its normal handling.
 */
public boolean  _scrollview1_touch(Object _v,int _action,float _x,float _y,Object _motionevent) throws Exception{
try {
// An open drop-down or any nonzero edit state switches pull-to-refresh off completely.
if (_mdropdown) {
return false;
}
if (_m_isedit != 0) {
return false;
}
// pull-to-refresh: 0 = down, 1 = up, 2 = move
if (_action == 0) {
_endy = _y;
_starty = _y;
_timer_refresh.setEnabled(false);
return false;
}
if (_action != 1) {
if (_action == 2) {
// A zero _endy means no baseline exists yet, so the first move records one and counts as no pull.
// A down event at y 0 also leaves this value at 0.
if (_endy == 0f) {
_endy = _y + _pn_refresh.getTop();
_starty = _endy;
_movey = 0f;
} else {
_endy = _y + _pn_refresh.getTop();
_movey = _endy - _starty;
}
if (_mposition == 0 && _movey > 0f) {
_refrshpnshow();
return true;
}
}
} else {
_endy = _y + _svp.getTop();
_movey = _endy - _starty;
if (_mposition == 0 && _movey > 0f) {
_refrshpnend();
return true;
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return false;
}

/**
 * Mode _i: 0 and 2 disable the item, 1 and 3 enable it, and 4 or above takes the state from the
 * permission flags or record state. A negative mode disables it. The menu icon is rebuilt only
 * when the enabled state changes.
 */
public String  _setbuttonandmenuenabled(String _s,byte _i) throws Exception{
MenuItemWrapper _mnu = null;
try {
boolean _h = false;
switch (BA.switchObjectToInt(_s,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
// Each _m_arylimit entry is a string of Y/N flags read by character position: 0 New, 1 Brow, 2
// Edit, 3 Delete, 4 Approved, 5 UnApproved, 6 Invalid, 7 Print. New always reads entry 0. The
// other commands read the entry whose index _pagelimit stores for the current page. A string that
// is too short throws, and the failure is only logged.
_h = _m_arylimit[0].substring(0, 1).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _h, 48, 48).getObject());
}
break; }
case 1: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[0].substring(1, 2).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _h, 48, 48).getObject());
}
break; }
case 2: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(2, 3).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _h, 48, 48).getObject());
}
break; }
case 3: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(3, 4).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _h, 48, 48).getObject());
}
break; }
case 4: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(4, 5).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _h, 48, 48).getObject());
}
break; }
case 5: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(5, 6).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _h, 48, 48).getObject());
}
break; }
case 6: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(6, 7).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _h, 48, 48).getObject());
}
break; }
case 7:
case 8:
// only the print item has a menu entry; preview does nothing here
if (_s.equals("cmdPrint")) {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(7, 8).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _h, 48, 48).getObject());
}
break;
}
return "";
case 9: {
// From here on the menu index is one less than the command index, because preview has no menu
// item.
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
// In mode 4 or above, Top is enabled when the first value of _allrecnid is above 1. Last and
// Refresh are enabled when that value is below the list size minus 1. The list must not be empty.
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _h, 48, 48).getObject());
}
break; }
case 10: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _h, 48, 48).getObject());
}
break; }
case 11: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _h, 48, 48).getObject());
}
break; }
case 12: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i < 4) {
if (_i - 2 == 1) {
_h = true;
}
} else {
// Save and Cancel ignore the permission flags and follow only the edit state, which must be 1 or
// 2.
byte _edit = _m_isedit;
if (_edit == 1 || _edit == 2) {
_h = true;
}
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _h, 48, 48).getObject());
}
break; }
case 13: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i < 4) {
if (_i - 2 == 1) {
_h = true;
}
} else {
byte _edit = _m_isedit;
if (_edit == 1 || _edit == 2) {
_h = true;
}
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _h, 48, 48).getObject());
}
break; }
default:
return "";
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

/**
 * The button's enabled state always comes from _enable. The text colour only signals the
 * permission flag. An unknown command returns without touching the tag or the enabled state.
 */
public String  _setbuttonbar(int _iseq,String _scmd,boolean _enable) throws Exception{
try {
// The record counts as approved unless the view at the Approved index is tagged exactly N. When
// the key is absent the record counts as not approved.
String _strtag = _mobject.ContainsKey("Approved")
        ? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _buttombar1.GetView(_iseq).getObject());
String _tag = _scmd;
switch (BA.switchObjectToInt(_scmd,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
case 0: {
_btn.setText(BA.ObjectToCharSequence("新建"));
if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 1: {
_btn.setText(BA.ObjectToCharSequence("打开"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(1, 2).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.White);
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 2: {
// an approved record offers "unapprove" instead of "edit"
if (!_strtag.equals("N")) {
_btn.setText(BA.ObjectToCharSequence("撤审"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(5, 6).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
_tag = "UnApproved";
} else {
_btn.setText(BA.ObjectToCharSequence("修改"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(2, 3).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 3: {
_btn.setText(BA.ObjectToCharSequence("保存"));
_btn.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 4: {
_btn.setText(BA.ObjectToCharSequence("放弃"));
_btn.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 5: {
_btn.setText(BA.ObjectToCharSequence("停止扫描"));
_btn.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 6: {
_btn.setText(BA.ObjectToCharSequence("自动保存"));
_btn.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
default:
return "";
}
// The tag stores the command to run, which is UnApproved rather than Edit for an approved record.
_btn.setTag(_tag);
_btn.setEnabled(_enable);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setheight(int _h) throws Exception{
// _mheight must be set before the repaint, because the scroll handler positions panels from it.
_mheight = _h;
_mbase.setHeight(_h);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _setleft(int _l) throws Exception{
_mleft = _l;
_mbase.setLeft(_l);
return "";
}

// Only adds the item to the combo box; it is shown after setBack (or a later setText).
public String  _setobjectvalue(String _pagedef,String _pagetext,String _pagevalue,boolean _pvisible,boolean _isset) throws Exception{
try {
// Any failure here, such as an unknown name, is logged and the method still returns "".
int _mfileindex = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_pagedef))));
erp80.library.erpcombobox _erpcombobox1 = (erp80.library.erpcombobox)(_svp.GetView(_mfileindex).getTag());
_erpcombobox1._additem(_pagetext,_pagevalue,_pvisible);
if (_isset) { 
_erpcombobox1._setback(_pagetext);};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

// An empty name resets every combo box in the panel to its default value.
public String  _setobjecttodefault(String _pagedef) throws Exception{
try {
int _mfileindex = 0;
erp80.library.erpcombobox _tvo = new erp80.library.erpcombobox();
if (_pagedef.length()>0) { 
if (_mobject.ContainsKey((Object)(_pagedef))) { 
_mfileindex = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_pagedef))));
// An index of -1 means the name has no view, so nothing is reset.
if (_mfileindex>-1) { 
_tvo = (erp80.library.erpcombobox)(_svp.GetView(_mfileindex).getTag());
_tvo._settext(_tvo._getdefault());
 };
 };
 }else {
anywheresoftware.b4a.objects.ConcreteViewWrapper _mvo = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Walks nested views at any depth and picks combo boxes by the type of their tag.
final anywheresoftware.b4a.BA.IterableList group6 = _svp.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_mvo = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6)));
if (_mvo.getTag() instanceof erp80.library.erpcombobox) {
_tvo = (erp80.library.erpcombobox)(_mvo.getTag());
_tvo._settext(_tvo._getdefault());
 }
 }
};
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public String  _settop(int _pvalue) throws Exception{
_mtop = _pvalue;
// Unlike _setwidth, this moves the base without a repaint.
_mbase.setTop(_mtop);
return "";
}

public String  _setwidth(int _pwidth) throws Exception{
_mwidth = _pwidth;
_mbase.setWidth(_mwidth);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _show(String[] _arylimit,com.zenbelio.lib.erppublic._ftypeparameter _pftype) throws Exception{
try {
_m_programid = _pftype.Para0;
_m_arylimit = _arylimit;
// The base size is taken from the layout on the first show only.
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_repaint(_pftype);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public Common.ResumableSubWrapper  _showcloseup(String _pkey,String _ptext,String _pvalue) throws Exception{
ResumableSub_ShowCloseup rsub = new ResumableSub_ShowCloseup(this,_pkey,_ptext,_pvalue);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public void  _timer_refresh_tick() throws Exception{
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}

// Mode 1 shows all information; otherwise the page is collapsed to the basic or the extended view.
public String  _toexpansion(int _pmode) throws Exception{
try {
PanelWrapper _pnltop = new PanelWrapper();
PanelWrapper _pnlbottom = new PanelWrapper();
PanelWrapper _pnlexpansion = new PanelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
LabelWrapper _lblexpansion = new LabelWrapper();
ImageViewWrapper _imgexpansion = new ImageViewWrapper();
int _last = _pageindex.length - 1;
int _expansionindex = (int)(BA.ObjectToNumber(_mobject.Get("Expansion")));
for (int _i = 0; _i <= _last; _i++) {
// Each page is a scroll view whose inner panel has the top panel at child 0 and the bottom panel
// at child 1; the expansion panel has its label at child 1 and its image at child 2.
_sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _pagelist.Get(_pageindex[_i]));
_pnltop = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _sv.getPanel().GetView(0).getObject());
_pnlbottom = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _sv.getPanel().GetView(1).getObject());
_pnlexpansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _pnltop.GetView(_expansionindex).getObject());
_lblexpansion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _pnlexpansion.GetView(1).getObject());
_imgexpansion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _pnlexpansion.GetView(2).getObject());
// The expansion panel's tag holds the full height of the top panel.
int _fullheight = (int)(BA.ObjectToNumber(_pnlexpansion.getTag()));
if (_pmode==1) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 180.0F);
// 45 dip is the expansion bar's height; with a full height of 600 px at scale 2, the bar's top is
// 600 - 90 = 510.
_pnlexpansion.setTop(_fullheight - Common.DipToCurrent(45));
_pnltop.setHeight(_fullheight);
} else if (_m_isexpansion!=0) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 90.0F);
_pnlexpansion.setTop(0);
_pnltop.setHeight(_pnlexpansion.getTop() + Common.DipToCurrent(45));
} else {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 360.0F);
// _mtopspace[1] is in dip; "120" at scale 2 gives 240 px and a top height of 330. A non-numeric
// value throws, is logged, and the remaining pages keep their old layout.
_pnlexpansion.setTop((int) (Double.parseDouble(_mtopspace[1]) * (double) Common.GetDeviceLayoutValues(ba).Scale));
_pnltop.setHeight(_pnlexpansion.getTop() + Common.DipToCurrent(45));
}
_pnlbottom.setTop(_pnltop.getHeight());
// The inner panel grows to cover both panels so the scroll view can reach the bottom one.
_sv.getPanel().setHeight(_pnlbottom.getTop() + _pnlbottom.getHeight());
// With top height 330, 45 dip = 90 and _mheight 800 with 100 dip = 200, this is 330 - 90 - 600 =
// -360, clamped to 0.
int _scrollpos = _pnltop.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
if (_scrollpos < 0) {
_scrollpos = 0;
}
// Deferred so the new heights are applied before scrolling; the name must match the SCROLL2POS
// check in callSub.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, _scrollpos);
}
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public void  _toolbar1_click(String _pname,boolean _pstate) throws Exception{
new ResumableSub_ToolBar1_click(this,_pname,_pstate).resume(ba, null);
}

public void  _uf001_buttonclick(erppublic._ftypecancel _pcancel) throws Exception{
new ResumableSub_UF001_ButtonClick(this,_pcancel).resume(ba, null);
}
public Common.ResumableSubWrapper  _butbuttombar(ButtonWrapper _v,boolean _misloog) throws Exception{
ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this,_v,_misloog);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _butbuttombar1_click() throws Exception{
ResumableSub_butButtomBar1_Click rsub = new ResumableSub_butButtomBar1_Click(this);
rsub.resume(ba, null);
}
public void  _butbuttombar1_longclick() throws Exception{
ResumableSub_butButtomBar1_LongClick rsub = new ResumableSub_butButtomBar1_LongClick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _checkcodetype(String _thecode) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_thecode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdapproved(String _mdate,boolean _mnoshow) throws Exception{
ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this,_mdate,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdbrow(String _mcreatedatestr,String _m_codeno,boolean _mislong) throws Exception{
ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this,_mcreatedatestr,_m_codeno,_mislong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdcancel(boolean _noshow) throws Exception{
ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this,_noshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmddelete(boolean _mnoshow) throws Exception{
ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmddeletelot() throws Exception{
ResumableSub_cmdDeleteLot rsub = new ResumableSub_cmdDeleteLot(this);
rsub.resume(ba, null);
}
public void  _cmdedit(boolean _noshow) throws Exception{
ResumableSub_cmdEdit rsub = new ResumableSub_cmdEdit(this,_noshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdinvalid(boolean _mnoshow) throws Exception{
ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
ResumableSub_cmdMenu_ItemClicked rsub = new ResumableSub_cmdMenu_ItemClicked(this,_item);
rsub.resume(ba, null);
}
public String  _cmdmove(byte _md) throws Exception{
String _id = "";
String _s = "";
StringBuilderWrapper _sb = null;
int _i = 0;
try {
switch (BA.switchObjectToInt(_md,(byte) (0),(byte) (3))) {
case 0: {
_allrecnid.Set((int) (0),(Object)(1));
 break; }
case 1: {
_allrecnid.Set((int) (0),(Object)(_allrecnid.getSize()-1));
 break; }
default: {
return ""; }
}
;
_id = BA.ObjectToString(_allrecnid.Get((int)(BA.ObjectToNumber(_allrecnid.Get((int) (0))))));
_s = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step13 = 1;
final int limit13 = (int) (_allrecnid.getSize()-1);
for (_i = (int) (1) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_sb.Append(_s).Append(BA.ObjectToString(_allrecnid.Get(_i)));
 }
};
_cmdbrow(_id+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+_sb.ToString(),"",__c.False);
} 
       catch (Exception e111) {
			ba.setLastException(e111);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
public void  _cmdnew(boolean _noshow) throws Exception{
ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this,_noshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdopen(String _m_no) throws Exception{
ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this,_m_no);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdprint(boolean _justprint,boolean _mlotprint,String _mpara) throws Exception{
ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this,_justprint,_mlotprint,_mpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdrefresh() throws Exception{
ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdsave(boolean _mnoshow) throws Exception{
ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdunapproved(boolean _mnoshow) throws Exception{
ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this,_mnoshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _mdrawarrow(int _pos,boolean _noarrowhead) throws Exception{
// degrees to radians
float _degtorad = (float) (3.1415913F/180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
float _center = (float) (_mrefreshtop/2.0);
try {
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,Colors.White,true,1.0F);
float _posf = _pos;
// A pull shorter than half of _mrefreshtop draws only the white circle.
if (_posf<_center) { 
return "";};
int _distance = (int) (_posf-_center);
int _startangle;
int _sweep;
float _progress;
// Below 76 the sweep grows 4 degrees per unit of pull and _progress runs from 0 to 1. For example,
// distance 38 gives start 240, sweep 402, progress 0.5 and points from 278 to 440 degrees. From 76
// on the arrow is fully grown.
if (_distance<76) { 
_startangle = (int) (240+0.01*_distance);
_sweep = _distance*4+250;
_progress = (float) (_distance/76.0);
 }else {
_startangle = (int) (240+_distance*0.01);
_sweep = _startangle+310;
_progress = 1.0F;
 };
int _endangle = _sweep+_distance;
boolean _first = true;
// Points step 15 degrees on a 10dip radius, with angle 0 straight below the centre.
for (int _angle = _startangle+_distance; _angle <= _endangle; _angle += 15) {
double _rad = _angle*_degtorad;
float _x = (float) (-Common.Sin(_rad)*Common.DipToCurrent(10)+_center);
float _y = (float) (_center+Common.Cos(_rad)*Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
 }
if (!_noarrowhead) { 
// The tip lies 5 degrees past the arc end at 11dip. The base sits 20 degrees back and widens to
// 5dip either side of the arc as _progress rises.
double _tiprad = (_endangle+5)*_degtorad;
_head.Initialize((float) (-Common.Sin(_tiprad)*Common.DipToCurrent(11)+_center),(float) (Common.Cos(_tiprad)*Common.DipToCurrent(11)+_center));
float _inner = Common.DipToCurrent(10)-Common.DipToCurrent(5)*_progress;
double _baserad = (_endangle-20)*_degtorad;
_head.LineTo((float) (-Common.Sin(_baserad)*_inner+_center),(float) (Common.Cos(_baserad)*_inner+_center));
float _outer = Common.DipToCurrent(10)+Common.DipToCurrent(5)*_progress;
_head.LineTo((float) (-Common.Sin(_baserad)*_outer+_center),(float) (_center+Common.Cos(_baserad)*_outer));
if (_distance<76) { 
// Alpha runs from 100 to 250 while the pull is below 76, so the arrow fades in.
int _alpha = _distance*2+100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public Common.ResumableSubWrapper _mselectitem(long _mrow,String _mworkno) throws Exception{
ResumableSub_mSelectItem rsub = new ResumableSub_mSelectItem(this,_mrow,_mworkno);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
    /*
     * mode 0/1: unlock/lock all combos and grids and remember the state in their tag3;
     * mode 2/3: unlock/lock without remembering;
     * other modes: restore the remembered state (editable combos stay unlocked while editing).
     * When clear is set, the values of the views are reset as well.
     */
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // switchObjectToInt returns the index of the first test that is true: 0 for an
                    // ImageView, 1 for a combo tag, 2 for a grid tag, and -1 for anything else. An
                    // ImageView whose tag is a combo is therefore handled as an image.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Only modes 0 and 1 write tag3. Modes 2 and 3 leave it alone, so
                                // a later restore goes back to the state set by the last mode 0 or
                                // 1 call.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._tag3 = locked;
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only images with a tag are cleared. Untagged images keep their bitmap
                        // even when clear is set.
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked = mode - 2 == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // attributes K, U and A stay editable while a record is edited
                                if ("_K_U_A_".indexOf(combo._getattrib()) > 0) {
                                    combo._setlocked(false);
                                } else {
                                    combo._setlocked(combo._tag3);
                                }
                            } else {
                                combo._setlocked(combo._tag3);
                            }
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mviewpager_pagechanged(int position) throws Exception {
        // This returns when the resumable sub first waits, not when the page change is fully
        // handled.
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // While a record is being edited, titles and enablement are left as they are, but the
            // menu is still shown.
            if (_m_isedit < 1) {
                // Items 3 to 6 get the batch titles only when batch is requested and a selection
                // is open. Otherwise they get the single-record titles.
                if (batch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u6279\u91cf\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u6279\u91cf\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u6279\u91cf\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u6279\u91cf\u4f5c\u5e9f");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u4f5c\u5e9f");
                }
                // entry 0 holds the current record index, the rest are the record ids
                int recordCount = _allrecnid.getSize() - 1;
                if (recordCount > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                // The index in entry 0 is 1-based. For example, with 5 ids (size 6), index 1 turns
                // cmdTop off and cmdLast on, and index 5 turns cmdLast off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < recordCount) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy, there is no approval view to read, and
                // the record is treated as not approved.
                if (_mapprovedxy.length > 3) {
                    // The tag holds the state last written by _setapproved.
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // These calls run after the record-count block and override its cmdEdit and
                // cmdDelete settings.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Index 7 of the first limit string controls printing. A string shorter than 8
                    // characters throws, and the catch below then skips _toolmenu1.Show().
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                } else if (approved.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 4);
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                }
            }
            // Any exception above is caught before this line, so the menu is not shown at all in
            // that case.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    public String _refrshpnshow() throws Exception {
        try {
            // the refresh panel follows the finger at a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, a 90 px drag gives an offset of 30, so the panel top becomes
            // -_mrefreshtop - 10dip + 30.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            // The arrow is only redrawn while no dropdown is active.
            if (!_mdropdown) {
                _mdrawarrow(offset, false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
    }

    public String _scroll2pos(ScrollViewWrapper scrollView, int position) throws Exception {
        try {
            // ScrollToNow jumps to the position without animating.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only Scroll2Pos is dispatched here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}

public void  _complete(boolean _presult) throws Exception{
}

public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(com.pelrador.ams.amsg05 parent,ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;
ButtonWrapper _v;
boolean _misloog;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 28;
// From here on, an exception jumps to state 27, which logs it and still returns true.
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
break;

case 4:
// Ignore the click while a save or unapprove is still running.
this.state = 9;
if (parent._mrunnow) {
this.state = 6;
}
break;

case 6:
// A busy click returns false to the caller.
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 25;
// The button's tag selects the command; an unknown tag runs nothing and returns true.
switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
        "Stop", "UnApproved")) {
    case 0:
        this.state = 12;
        break;
    case 1:
        this.state = 14;
        break;
    case 2:
        this.state = 16;
        break;
    case 3:
        this.state = 18;
        break;
    case 4:
        this.state = 20;
        break;
    case 5:
        this.state = 22;
        break;
    case 6:
        this.state = 24;
        break;
}
break;

case 12:
this.state = 25;
parent._cmdnew(false);
break;

case 14:
this.state = 25;
// The long-click flag reaches only the Brow command.
parent._cmdbrow("", "", _misloog);
break;

case 16:
this.state = 25;
parent._cmdedit(false);
break;

case 18:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
// Set before waiting so clicks arriving during the save are ignored.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 29;
return;

case 20:
this.state = 25;
parent._cmdcancel(false);
break;

case 22:
this.state = 25;
parent._cmdcancel(true);
break;

case 24:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
this.state = 30;
return;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 28:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;

case 29:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
break;

case 30:
this.state = 25;
_resuboolean = Boolean.TRUE.equals(result[0]);
parent._mrunnow = false;
break;
        }
        } catch (Exception e) {
            // catchState 0 means outside the guarded region, so the error goes to the caller.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Sender is read right away, before any wait, while it still refers to this click.
ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
        (Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(_button, false));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
        }
    }
}
}

public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
        (Button) Common.Sender(ba));
// Same as a click but with the long-click flag set.
Common.WaitFor("complete", ba, this, parent._butbuttombar(_button, true));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
        }
    }
}
}
    /**
     * This is the state machine for CheckCodeType. Each state number is one step, and `resume`
     * runs steps until the sub returns or waits. Every local is a field so that it survives across
     * the database wait.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub
    {
        amsg05 parent;
        String _thecode;
        int _m_codetype;
        String _m_codestr;
        String _codeInfo;
        int _splitLen;
        String _codeId;
        String _extraA;
        String _extraB;
        erprun _run;
        
        public ResumableSub_CheckCodeType(final amsg05 parent, final String _thecode) {
            this._m_codetype = 0;
            this._m_codestr = "";
            this._codeInfo = "";
            this._splitLen = 0;
            this._codeId = "";
            this._extraA = "";
            this._extraB = "";
            this._run = null;
            this.parent = parent;
            this._thecode = _thecode;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            // State must always be one of the listed cases, because default just loops again
            // without returning.
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            this.parent.__c.ReturnFromResumableSub(this, (Object)null);
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            this._m_codetype = 0;
                            this._m_codestr = "";
                            this._codeInfo = "";
                            continue;
                        }
                        case 1: {
                            // catchState 102 arms the error handler for every state up to 103. The
                            // assignment of 103 is replaced at once by 3.
                            this.state = 103;
                            this.catchState = 102;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 4;
                            this.catchState = 102;
                            this._codeInfo = this.parent._erppublic._getcodetype(ba, this._thecode);
                            continue;
                        }
                        case 4: {
                            this.state = 7;
                            // Empty info ends the sub with false straight away. This is the only
                            // path that returns false; every other finish, including a logged
                            // error, returns true.
                            if (this._codeInfo.length() != 0) {
                                continue;
                            }
                            this.state = 6;
                            continue;
                        }
                        case 6: {
                            this.state = 7;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)false);
                            return;
                        }
                        case 7: {
                            this.state = 8;
                            // The first three characters are the numeric code type and the rest is
                            // the code string. For example, "015A00103XYZ12" gives type 15 and
                            // code string "A00103XYZ12". Info shorter than three characters, or
                            // with a non-numeric prefix, throws into the handler at state 102.
                            this._m_codetype = (int)Double.parseDouble(this._codeInfo.substring(0, 3));
                            this._m_codestr = this._codeInfo.substring(3);
                            this._splitLen = 0;
                            this._codeId = "";
                            this._extraA = "";
                            this._extraB = "";
                            continue;
                        }
                        case 8: {
                            this.state = 100;
                            // Types 10 to 20 inclusive take the table lookup branch. Every other
                            // type goes to the switch at state 46, so the switch only ever sees
                            // values outside 10 to 20.
                            if (this._m_codetype < 10 || this._m_codetype > 20) {
                                this.state = 45;
                                continue;
                            }
                            this.state = 10;
                            continue;
                        }
                        case 10: {
                            this.state = 11;
                            continue;
                        }
                        case 11: {
                            this.state = 16;
                            // Types 10 to 12 use the type number itself as the id, for example
                            // "11". Types 13 to 20 use the first four characters of the code
                            // string, and a code string shorter than four characters throws.
                            if (this._m_codetype < 13) {
                                this.state = 13;
                                continue;
                            }
                            this.state = 15;
                            continue;
                        }
                        case 13: {
                            this.state = 16;
                            this._codeId = BA.NumberToString(this._m_codetype);
                            continue;
                        }
                        case 15: {
                            this.state = 16;
                            this._codeId = this._m_codestr.substring(0, 4);
                            continue;
                        }
                        case 16: {
                            this.state = 17;
                            this._run = new erprun();
                            this._run._initialize(ba);
                            // WaitFor suspends the sub. Setting state to 104 afterwards makes the
                            // next resume land at 104 with the query result, so the earlier
                            // assignment of 17 has no effect. The query's @0 is bound from the
                            // tab-prefixed code id.
                            this.parent.__c.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte)1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + this._codeId));
                            this.state = 104;
                            return;
                        }
                        case 17: {
                            this.state = 43;
                            // The test asks whether the lookup result occurs inside "_51_52_", not
                            // whether it equals one value. So "51", "_52_" and even "5" match, and
                            // an empty result also matches because indexOf of "" is 0.
                            if ("_51_52_".indexOf(this._codeInfo) > -1) {
                                this.state = 19;
                                continue;
                            }
                            this.state = 42;
                            continue;
                        }
                        case 19: {
                            this.state = 20;
                            continue;
                        }
                        case 20: {
                            this.state = 29;
                            if (this._m_codetype == 20) {
                                this.state = 22;
                                continue;
                            }
                            if (this._m_codetype == 15) {
                                this.state = 24;
                                continue;
                            }
                            if (this._m_codetype == 16) {
                                this.state = 26;
                                continue;
                            }
                            this.state = 28;
                            continue;
                        }
                        case 22: {
                            this.state = 29;
                            // For type 20, everything after the four-character id is the code
                            // info.
                            this._codeInfo = this._m_codestr.substring(4);
                            this._extraA = "";
                            this._extraB = "";
                            continue;
                        }
                        case 24: {
                            this.state = 29;
                            // For type 15, characters 4 to 5 hold a two-digit length. The text
                            // after them is split at that length into codeInfo and extraA.
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._m_codestr.substring(4, 6)));
                            // The assignment inside the expression runs first, so extraA is taken
                            // from the whole tail before the next line cuts codeInfo down. For
                            // code string "A00103XYZ12": splitLen is 3, the tail is "XYZ12",
                            // extraA is "12" and codeInfo is "XYZ".
                            this._extraA = (this._codeInfo = this._m_codestr.substring(6)).substring(this._splitLen);
                            this._codeInfo = this._codeInfo.substring(0, this._splitLen);
                            continue;
                        }
                        case 26: {
                            this.state = 29;
                            // For type 16, character 4 holds a one-digit length for codeInfo. The
                            // first character of the remainder holds a second length for extraA,
                            // and whatever follows that is extraB. For example, "A0012AB2CDEF"
                            // gives codeInfo "AB", extraA "CD" and extraB "EF".
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._m_codestr.substring(4, 5)));
                            this._extraA = (this._codeInfo = this._m_codestr.substring(5)).substring(this._splitLen);
                            this._codeInfo = this._codeInfo.substring(0, this._splitLen);
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._extraA.substring(0, 1)));
                            // This must run before the next line, because it still reads the
                            // unsplit extraA including its length digit.
                            this._extraB = this._extraA.substring(this._splitLen + 1);
                            this._extraA = this._extraA.substring(1, this._splitLen + 1);
                            continue;
                        }
                        case 28: {
                            this.state = 29;
                            // The remaining types in 10 to 20 keep the whole code string as the
                            // code info. extraB is still the empty value set at state 7.
                            this._codeInfo = this._m_codestr;
                            this._extraA = "";
                            continue;
                        }
                        case 29: {
                            this.state = 40;
                            // Edit modes 1 and 2 stop here with no further action. Any other
                            // value, including 0, goes on to the browse step.
                            if (this.parent._m_isedit == 1) {
                                this.state = 31;
                                continue;
                            }
                            if (this.parent._m_isedit != 2) {
                                this.state = 33;
                                continue;
                            }
                            continue;
                        }
                        case 31: {
                            this.state = 40;
                            continue;
                        }
                        case 33: {
                            this.state = 34;
                            continue;
                        }
                        case 34: {
                            this.state = 39;
                            // cmdBrow is called only when no extra part was decoded, that is, when
                            // extraA is empty.
                            if (this._extraA.length() > 0) {
                                this.state = 36;
                                continue;
                            }
                            this.state = 38;
                            continue;
                        }
                        case 36: {
                            this.state = 39;
                            continue;
                        }
                        case 38: {
                            this.state = 39;
                            this.parent._cmdbrow(this._codeId, this._codeInfo, false);
                            continue;
                        }
                        case 39: {
                            this.state = 40;
                            continue;
                        }
                        case 40: {
                            this.state = 43;
                            continue;
                        }
                        case 42: {
                            this.state = 43;
                            continue;
                        }
                        case 43: {
                            this.state = 100;
                            continue;
                        }
                        case 45: {
                            this.state = 46;
                            continue;
                        }
                        case 46: {
                            this.state = 99;
                            // Types without their own case fall to default, so any unlisted value
                            // simply ends the sub with true.
                            switch (this._m_codetype) {
                                case 13: {
                                    this.state = 48;
                                    continue;
                                }
                                case 30: {
                                    this.state = 50;
                                    continue;
                                }
                                case 31: {
                                    this.state = 52;
                                    continue;
                                }
                                case 60: {
                                    this.state = 54;
                                    continue;
                                }
                                case 61: {
                                    this.state = 56;
                                    continue;
                                }
                                case 62: {
                                    this.state = 58;
                                    continue;
                                }
                                case 63: {
                                    this.state = 60;
                                    continue;
                                }
                                case 64: {
                                    this.state = 62;
                                    continue;
                                }
                                case 40: {
                                    this.state = 64;
                                    continue;
                                }
                                case 81: {
                                    this.state = 66;
                                    continue;
                                }
                                case 80: {
                                    this.state = 68;
                                    continue;
                                }
                                case 82: {
                                    this.state = 74;
                                    continue;
                                }
                                case 91: {
                                    this.state = 76;
                                    continue;
                                }
                                case 92: {
                                    this.state = 78;
                                    continue;
                                }
                                case 93: {
                                    this.state = 80;
                                    continue;
                                }
                                case 94: {
                                    this.state = 82;
                                    continue;
                                }
                                case 95: {
                                    this.state = 84;
                                    continue;
                                }
                                case 103: {
                                    this.state = 86;
                                    continue;
                                }
                                case 104: {
                                    this.state = 88;
                                    continue;
                                }
                                case 105: {
                                    this.state = 90;
                                    continue;
                                }
                                case 110: {
                                    this.state = 92;
                                    continue;
                                }
                                case 130: {
                                    this.state = 94;
                                    continue;
                                }
                                case 135: {
                                    this.state = 96;
                                    continue;
                                }
                                default: {
                                    this.state = 98;
                                    continue;
                                }
                            }
                        }
                        case 48:
                        case 50:
                        case 52:
                        case 54:
                        case 56:
                        case 58:
                        case 60:
                        case 62:
                        case 64:
                        case 66: {
                            this.state = 99;
                            continue;
                        }
                        case 68: {
                            this.state = 69;
                            continue;
                        }
                        case 69: {
                            this.state = 72;
                            // _m_isedit is a byte, so this admits only 1 to 126. Zero, negative
                            // values and 127 skip the selection.
                            if (this.parent._m_isedit > 0 && this.parent._m_isedit < 127) {
                                this.state = 71;
                                continue;
                            }
                            continue;
                        }
                        case 71: {
                            this.state = 72;
                            this.parent._mselectitem(-1L, this._m_codestr);
                            continue;
                        }
                        case 72: {
                            this.state = 99;
                            continue;
                        }
                        case 74:
                        case 76:
                        case 78:
                        case 80:
                        case 82:
                        case 84:
                        case 86:
                        case 88:
                        case 90:
                        case 92:
                        case 94:
                        case 96:
                        case 98: {
                            this.state = 99;
                            continue;
                        }
                        case 99: {
                            this.state = 100;
                            continue;
                        }
                        case 100: {
                            this.state = 103;
                            continue;
                        }
                        // Any exception raised while catchState is 102 lands here. It is logged,
                        // and the sub still completes with true at state 103.
                        case 102: {
                            this.state = 103;
                            this.catchState = 0;
                            this.parent._erppublic._logerror2(ba, this.parent.__c.LastException(ba));
                            continue;
                        }
                        case 103: {
                            this.state = -1;
                            this.catchState = 0;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)true);
                            return;
                        }
                        case 104: {
                            this.state = 17;
                            // The lookup result overwrites codeInfo. The branches below rebuild
                            // codeInfo from m_codestr, so the original info is not needed after
                            // this.
                            this._codeInfo = (String) array[0];
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // catchState 0 means the sub is outside its Try block, so the exception
                    // propagates. Otherwise control jumps to the handler state, and the exception
                    // is recorded so that LastException can return it there.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }
    /**
     * Handles the back and menu keys. The sub produces no result value; state -1 simply returns.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub
    {
        amsg05 parent;
        int _keycode;
        int _answer;
        
        public ResumableSub_Class_KeyCode(final amsg05 parent, final int _keycode) {
            this._answer = 0;
            this.parent = parent;
            this._keycode = _keycode;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            continue;
                        }
                        case 1: {
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 4;
                            this.catchState = 28;
                            continue;
                        }
                        case 4: {
                            this.state = 26;
                            // Back goes to the edit check, menu opens the menu, and any other key
                            // code does nothing.
                            if (this._keycode == this.parent.__c.KeyCodes.KEYCODE_BACK) {
                                this.state = 6;
                                continue;
                            }
                            if (this._keycode == this.parent.__c.KeyCodes.KEYCODE_MENU) {
                                this.state = 25;
                            }
                            continue;
                        }
                        case 6: {
                            this.state = 7;
                            continue;
                        }
                        case 7: {
                            this.state = 23;
                            // Back is acted on only while editing, meaning a positive _m_isedit.
                            // Otherwise the key is ignored here.
                            if (this.parent._m_isedit > 0) {
                                this.state = 9;
                                continue;
                            }
                            continue;
                        }
                        case 9: {
                            this.state = 10;
                            continue;
                        }
                        case 10: {
                            this.state = 22;
                            // Edit mode 1 cancels without asking. Any other positive mode asks for
                            // confirmation first.
                            if (this.parent._m_isedit != 1) {
                                this.state = 14;
                                continue;
                            }
                            this.state = 12;
                            continue;
                        }
                        case 12: {
                            this.state = 22;
                            // This path skips the Click callback below, so cancelling from mode 1
                            // raises no "Back" event.
                            this.parent._cmdcancel(false);
                            continue;
                        }
                        case 14: {
                            this.state = 15;
                            // Resumes at state 30, which stores the chosen button as an Integer
                            // before the check at state 15.
                            this.parent.__c.WaitFor("complete", ba, this, this.parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", this.parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            this.state = 30;
                            return;
                        }
                        case 15: {
                            this.state = 18;
                            // Choosing cancel in the dialog ends the sub without raising the
                            // callback, leaving the editor as it was.
                            if (this._answer == this.parent._merp._cancel) {
                                this.state = 17;
                                continue;
                            }
                            continue;
                        }
                        case 17: {
                            this.state = 18;
                            return;
                        }
                        case 18: {
                            this.state = 21;
                            // The callback is raised only if the target has a sub named
                            // "<eventname>_Click" taking two arguments. It receives "ToolBar" and
                            // "Back".
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                this.state = 20;
                                continue;
                            }
                            continue;
                        }
                        case 20: {
                            this.state = 21;
                            this.parent.__c.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", (Object)"ToolBar", (Object)"Back");
                            continue;
                        }
                        case 21: {
                            this.state = 22;
                            continue;
                        }
                        case 22: {
                            this.state = 23;
                            continue;
                        }
                        case 23: {
                            this.state = 26;
                            continue;
                        }
                        case 25: {
                            this.state = 26;
                            this.parent._openmenu(false);
                            continue;
                        }
                        case 26: {
                            this.state = 29;
                            continue;
                        }
                        // Errors from either key path are logged and swallowed; the sub then
                        // finishes normally through state 29.
                        case 28: {
                            this.state = 29;
                            this.catchState = 0;
                            this.parent._erppublic._logerror2(ba, this.parent.__c.LastException(ba));
                            continue;
                        }
                        case 29: {
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        }
                        case 30: {
                            this.state = 15;
                            this._answer = (Integer)array[0];
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // An exception outside the Try block propagates to the caller; inside it,
                    // control goes to the handler state 28.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }
    /**
     * State machine for cmdApproved. It completes with null through state -1, and with false only
     * from the error handler at state 5.
     */
    public static class ResumableSub_cmdApproved extends BA.ResumableSub
    {
        amsg05 parent;
        String _mdate;
        boolean _mnoshow;
        
        public ResumableSub_cmdApproved(final amsg05 parent, final String _mdate, final boolean _mnoshow) {
            this.parent = parent;
            this._mdate = _mdate;
            this._mnoshow = _mnoshow;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            this.parent.__c.ReturnFromResumableSub(this, (Object)null);
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            continue;
                        }
                        case 1: {
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 6;
                            this.catchState = 5;
                            continue;
                        }
                        case 5: {
                            this.state = 6;
                            this.catchState = 0;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)false);
                            return;
                        }
                        case 6: {
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // Only the handler state 5 catches. When catchState is 0, the exception
                    // propagates.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }

    /*
     * Browse command: selects the records to show, resizes the page list to at most
     * three pages and loads each page's record.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        int limit103;
        int limit128;
        int limit43;
        int limit65;
        int limit73;
        int step103;
        int step128;
        int step43;
        int step65;
        int step73;
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        int _showtype = 0;
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _w = 0;
        int _location = 0;
        int _h = 0;
        int _mpage = 0;
        int[] _d = null;
        erppublic._ftypereturn _resu = null;
        amsg05 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        /**
         * Resumable state machine. Each WaitFor returns from here and resumes at state 103, 104,
         * 113 or 116 with the awaited value in result[0]. It completes with false on missing
         * permission, an empty lookup, a cancelled selection or any exception, and with true once
         * all pages are loaded.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (this.state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                this.state = 102;
                                // From here on any exception jumps to state 101, which logs it and
                                // completes with false.
                                this.catchState = 101;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 101;
                                continue;
                            case 4:
                                this.state = 7;
                                // Browse needs the second character of the first limit entry to be
                                // "Y". An entry shorter than two characters throws and ends
                                // through the catch state.
                                if (!this.parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                this.parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                this.state = 8;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                continue;
                            case 8:
                                this.state = 33;
                                // A non-empty _mcreatedatestr supplies the records directly and
                                // skips the selection grid.
                                if (_mcreatedatestr.length() > 0) {
                                    this.state = 10;
                                } else {
                                    this.state = 22;
                                }
                                continue;
                            case 10:
                                this.state = 11;
                                continue;
                            case 11:
                                this.state = 20;
                                if (_m_codeno.length() > 0) {
                                    this.state = 13;
                                } else {
                                    this.state = 19;
                                }
                                continue;
                            case 13:
                                this.state = 14;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Looks up the CreateDate for the single code number bound to @0
                                // and waits for the "complete" event.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT CreateDate FROM " + this.parent._m_bootgrid + " WHERE UF001=@0",
                                                "\t" + _m_codeno));
                                this.state = 103;
                                return;
                            case 103:
                                this.state = 14;
                                _resustr = (String) result[0];
                                continue;
                            case 14:
                                this.state = 17;
                                // No matching row, so stop without touching the pages.
                                if (_resustr.length() == 0) {
                                    this.state = 16;
                                }
                                continue;
                            case 16:
                                this.state = 17;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 17:
                                this.state = 20;
                                // Builds the same two-field shape the grid returns: the target,
                                // then a Chr(8)-prefixed id list. For a result X the string is
                                // "X\t\bX\t ", giving c = {X, \bX, " "}, so there is one record
                                // and it is also the target.
                                _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8)) + _resustr + "\t ");
                                continue;
                            case 19:
                                this.state = 20;
                                // _mcreatedatestr must already be in the form "target\tlist"; the
                                // trailing space keeps the last field from being dropped as a
                                // trailing empty by the split.
                                _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                                continue;
                            case 20:
                                this.state = 33;
                                this.parent._m_isselectopen = false;
                                continue;
                            case 22:
                                this.state = 23;
                                _mreturnvalue = new erppublic._ftypereturn();
                                _mopen = new erpopengrid();
                                _mopen._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                _showtype = 1;
                                continue;
                            case 23:
                                this.state = 26;
                                if (_mislong) {
                                    this.state = 25;
                                }
                                continue;
                            case 25:
                                this.state = 26;
                                // Bit 32 is added to the show type only when _mislong is set.
                                _showtype = Bit.Or(_showtype, 32);
                                continue;
                            case 26:
                                this.state = 27;
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("!" + this.parent._m_programid, this.parent._m_bootgrid, "", "", "", "", "", "",
                                                this.parent._m_programid + "_cmdBrow", _showtype, true, this.parent._thewincaption, "",
                                                false, true, "", _mreturnvalue));
                                this.state = 104;
                                return;
                            case 104:
                                this.state = 27;
                                _resustr = (String) result[0];
                                continue;
                            case 27:
                                this.state = 32;
                                // Fewer than two characters means nothing was selected.
                                if (_resustr.length() < 2) {
                                    this.state = 29;
                                }
                                continue;
                            case 29:
                                this.state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                this.state = 33;
                                // The trailing " " keeps c[1] present even when the id list is
                                // empty, since Regex.Split drops trailing empty fields.
                                _c = Regex.Split("\t", _resustr + "\t ");
                                this.parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
                                continue;
                            case 33:
                                this.state = 34;
                                // c[0] is the record to show first and c[1] is the id list. The
                                // list's leading Chr(8) makes element 0 an empty placeholder, so
                                // ids start at index 1.
                                _a = _c[0];
                                _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                                _i = 0;
                                _j = 0;
                                _z = 0;
                                _w = 0;
                                _location = 0;
                                // j is the record count. With no ids after the target, j is 0,
                                // _pageindex is created empty, and reading _pageindex[0] later
                                // throws, ending in the catch state.
                                _j = _c.length - 1;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.AddAll(Common.ArrayToList(_c));
                                // The default position is the first record; it is used when the
                                // target is not found.
                                this.parent._allrecnid.Set(0, 1);
                                _location = 1;
                                continue;
                            case 34:
                                this.state = 41;
                                this.step43 = 1;
                                this.limit43 = _j;
                                _i = 1;
                                this.state = 105;
                                continue;
                            case 105:
                                this.state = 41;
                                if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) {
                                    this.state = 36;
                                }
                                continue;
                            case 106:
                                this.state = 105;
                                _i += step43;
                                continue;
                            case 36:
                                this.state = 37;
                                continue;
                            case 37:
                                this.state = 40;
                                // This is an exact string match. When ids are duplicated, the
                                // first one wins because the loop is left at once.
                                if (_c[_i].equals(_a)) {
                                    this.state = 39;
                                }
                                continue;
                            case 39:
                                this.state = 40;
                                _location = _i;
                                this.parent._allrecnid.Set(0, _location);
                                // record found: leave the search loop
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 106;
                                continue;
                            case 41:
                                this.state = 42;
                                // Paging stays off while pages are added, removed and loaded, and
                                // is turned back on at the end.
                                this.parent._mviewpager.setPagingEnabled(false);
                                _z = this.parent._pagelist.getSize();
                                continue;
                            case 42:
                                this.state = 65;
                                // When the counts are equal, the existing pages are kept as they
                                // are.
                                if (_j > _z) {
                                    this.state = 44;
                                } else if (_z > _j) {
                                    this.state = 60;
                                }
                                continue;
                            case 44:
                                this.state = 45;
                                continue;
                            case 45:
                                this.state = 50;
                                // Either branch caps j at 3, so growing never goes past three
                                // pages.
                                if (_j - _z > 3) {
                                    this.state = 47;
                                } else if (_j > 3) {
                                    this.state = 49;
                                }
                                continue;
                            case 47:
                                this.state = 50;
                                _j = 3;
                                continue;
                            case 49:
                                this.state = 50;
                                _j = 3;
                                continue;
                            case 50:
                                this.state = 51;
                                _h = 0;
                                // New pages take page 0's height, so page 0 must already exist.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                continue;
                            case 51:
                                this.state = 54;
                                // _svp and _svp2 wrap child views 0 and 1 of a page's scroll
                                // panel; they are filled here only if not set up yet.
                                if (!this.parent._svp.IsInitialized()) {
                                    this.state = 53;
                                }
                                continue;
                            case 53:
                                this.state = 54;
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 54:
                                this.state = 55;
                                _h = this.parent._sv.getHeight();
                                continue;
                            case 55:
                                this.state = 58;
                                this.step65 = 1;
                                this.limit65 = _j - 1;
                                _i = _z;
                                this.state = 107;
                                continue;
                            case 107:
                                this.state = 58;
                                if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) {
                                    this.state = 57;
                                }
                                continue;
                            case 108:
                                this.state = 107;
                                _i += step65;
                                continue;
                            case 57:
                                this.state = 108;
                                // Title, limit and flag start as the page index and are replaced
                                // with real values after each page's record loads.
                                this.parent._pagelist.Add(this.parent._createpage(_i, _h, false).getObject());
                                this.parent._pagetitle.Add(_i);
                                this.parent._pagelimit.Add(_i);
                                this.parent._pageflag.Add(_i);
                                continue;
                            case 58:
                                this.state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 60:
                                this.state = 61;
                                continue;
                            case 61:
                                this.state = 64;
                                this.step73 = 1;
                                this.limit73 = _z - 1;
                                _i = _j;
                                this.state = 109;
                                continue;
                            case 109:
                                this.state = 64;
                                if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) {
                                    this.state = 63;
                                }
                                continue;
                            case 110:
                                this.state = 109;
                                _i += step73;
                                continue;
                            case 63:
                                this.state = 110;
                                // Removing at index j on each pass drops the tail. With 3 pages
                                // and j = 1, index 1 is removed twice, leaving only page 0.
                                this.parent._pagelist.RemoveAt(_j);
                                this.parent._pagetitle.RemoveAt(_j);
                                this.parent._pagelimit.RemoveAt(_j);
                                this.parent._pageflag.RemoveAt(_j);
                                continue;
                            case 64:
                                this.state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 65:
                                this.state = 88;
                                // Chooses which record index z goes on page 0 and which page is
                                // shown. At position 1 the pages hold records 1..j and page 0 is
                                // shown.
                                if (_location == 1) {
                                    this.state = 67;
                                } else {
                                    this.state = 73;
                                }
                                continue;
                            case 67:
                                this.state = 68;
                                _z = 1;
                                continue;
                            case 68:
                                this.state = 71;
                                if (this.parent._mviewpager.getCurrentPage() != 0) {
                                    this.state = 70;
                                }
                                continue;
                            case 70:
                                this.state = 71;
                                this.parent._mviewpager.GotoPage(0, false);
                                continue;
                            case 71:
                                this.state = 88;
                                continue;
                            case 73:
                                this.state = 74;
                                continue;
                            case 74:
                                this.state = 87;
                                // This compares against the full record count, not the capped page
                                // count. When the last record is past position 2, the window ends
                                // on it and page 2 is shown; with 10 records at position 10, the
                                // pages hold records 8, 9 and 10.
                                if (_location > 2 && _location == this.parent._allrecnid.getSize() - 1) {
                                    this.state = 76;
                                } else {
                                    this.state = 82;
                                }
                                continue;
                            case 76:
                                this.state = 77;
                                _z = _location - 2;
                                continue;
                            case 77:
                                this.state = 80;
                                if (this.parent._mviewpager.getCurrentPage() != 2) {
                                    this.state = 79;
                                }
                                continue;
                            case 79:
                                this.state = 80;
                                this.parent._mviewpager.GotoPage(2, false);
                                continue;
                            case 80:
                                this.state = 87;
                                continue;
                            case 82:
                                this.state = 83;
                                // Otherwise the target sits on page 1 with one record before it;
                                // position 5 gives records 4, 5 and 6.
                                _z = _location - 1;
                                continue;
                            case 83:
                                this.state = 86;
                                if (this.parent._mviewpager.getCurrentPage() != 1) {
                                    this.state = 85;
                                }
                                continue;
                            case 85:
                                this.state = 86;
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 86:
                                this.state = 87;
                                continue;
                            case 87:
                                this.state = 88;
                                continue;
                            case 88:
                                this.state = 89;
                                this.parent._toolbar1._settitel("正在加载.");
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                // d[i] is the record index for page i; with z = 4 and three pages,
                                // d = {4, 5, 6}.
                                this.parent._pageindex = new byte[_j];
                                _d = new int[_j];
                                continue;
                            case 89:
                                this.state = 92;
                                this.step103 = 1;
                                this.limit103 = _j - 1;
                                _i = 0;
                                this.state = 111;
                                continue;
                            case 111:
                                this.state = 92;
                                if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) {
                                    this.state = 91;
                                }
                                continue;
                            case 112:
                                this.state = 111;
                                _i += step103;
                                continue;
                            case 91:
                                this.state = 112;
                                this.parent._pageindex[_i] = (byte) _i;
                                _d[_i] = _z + _i;
                                continue;
                            case 92:
                                this.state = 95;
                                if (_mpage != 0) {
                                    this.state = 94;
                                }
                                continue;
                            case 94:
                                // swap the current page to the front so it is loaded first
                                this.state = 95;
                                // Swaps both the page index and its record index so each pair
                                // stays matched.
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                _i = _d[0];
                                _d[0] = _d[_mpage];
                                _d[_mpage] = _i;
                                continue;
                            case 95:
                                this.state = 96;
                                // The progress dialog covers only the first, on-screen page. The
                                // remaining pages show progress as dots added to the toolbar
                                // title.
                                Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), true);
                                _w = this.parent._pageindex[0];
                                _z = _d[0];
                                // The shared _sv, _svp and _svp2 fields are pointed at the target
                                // page before each _cmdopen, and that page's panel tag is set to
                                // the record index being opened.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                this.state = 113;
                                return;
                            case 113:
                                this.state = 96;
                                if (!(result[0] instanceof erppublic._ftypereturn)) {
                                    Common.ProgressDialogHide();
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                _resu = (erppublic._ftypereturn) result[0];
                                // The page title holds the record index; Limit and FLag from the
                                // open result are kept per page.
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                Common.ProgressDialogHide();
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_mpage));
                                continue;
                            case 96:
                                this.state = 99;
                                this.step128 = 1;
                                this.limit128 = _j - 1;
                                // Starts at 1 because the page at _pageindex[0] was already loaded
                                // above.
                                _i = 1;
                                this.state = 114;
                                continue;
                            case 114:
                                this.state = 99;
                                if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) {
                                    this.state = 98;
                                }
                                continue;
                            case 115:
                                this.state = 114;
                                _i += step128;
                                continue;
                            case 98:
                                this.state = 115;
                                this.parent._toolbar1._settitel(this.parent._toolbar1._gettitel() + ".");
                                _w = this.parent._pageindex[_i];
                                _z = _d[_i];
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                this.state = 116;
                                return;
                            case 116:
                                this.state = 115;
                                if (!(result[0] instanceof erppublic._ftypereturn)) {
                                    this.parent._mviewpager.setPagingEnabled(true);
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                _resu = (erppublic._ftypereturn) result[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                continue;
                            case 99:
                                this.state = 102;
                                // Shows the position over the record count, e.g. caption(5/10).
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(this.parent._pageindex[0]));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._mviewpager.setPagingEnabled(true);
                                // Returns to view mode; the 4 and 2 arguments are the states set
                                // for the listed commands.
                                this.parent._m_isedit = (byte) 0;
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            // catchState is cleared first so that an exception while logging
                            // propagates instead of re-entering this handler.
                            case 101:
                                this.state = 102;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 102:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates. Otherwise it is stored for
                    // LastException and the loop resumes at the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        // limits and steps of the sub's For loops
        int fourthLoopLimit;
        int fifthLoopLimit;
        int firstLoopLimit;
        int secondLoopLimit;
        int thirdLoopLimit;
        int fourthLoopStep;
        int fifthLoopStep;
        int firstLoopStep;
        int secondLoopStep;
        int thirdLoopStep;
        public ResumableSub_cmdBrow(final amsg05 parent, final String _mcreatedatestr, final String _m_codeno, final boolean _mislong) {
            this.parent = parent;
            this._mcreatedatestr = _mcreatedatestr;
            this._m_codeno = _m_codeno;
            this._mislong = _mislong;
        }
    }

     /**
      * Resumable cancel of the current edit. It completes with True once the form is reset, and
      * with False when the user keeps editing or an error is logged.
      */
     public static class ResumableSub_cmdCancel extends BA.ResumableSub {
		public ResumableSub_cmdCancel(com.pelrador.ams.amsg05 parent,boolean _noshow) {
			this.parent = parent;
			this._noshow = _noshow;
		}
				com.pelrador.ams.amsg05 parent;
		boolean _noshow;

		int _answer = 0;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;


                    @Override
		public void resume(BA ba, Object[] result) throws Exception{
// state machine of the cmdCancel sub; an exception jumps to catchState
while (true) {
try {
while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
// From here on, any exception goes to state 25, which logs it and completes with False.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 11;
// When _noshow is true the prompt is skipped and the form is reset without asking.
if (_noshow==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// ask whether to discard the unsaved changes
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 27;
return;
case 27:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
// Choosing cancel completes with False before any toolbar or button is re-enabled.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",parent.__c.True);
parent._toolbar1._enabled("CodeBar",parent.__c.True);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.True);
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
if (true) break;

case 12:
this.state = 17;
// Slot 0 shows New instead of Edit when m_isedit is 1 or the list is empty.
if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"New",parent.__c.True);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
if (true) break;

case 18:
this.state = 23;
// More than one element means there is at least one record besides the position slot.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// Element 0 of _allrecnid holds the current position and the rest hold record ids. With [2,a,b,c]
// the title reads "(2/3)" and element 2, b, is opened.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))))));
this.state = 28;
return;
case 28:
this.state = 23;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
 if (true) break;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
parent._m_isedit = (byte) (127);
 if (true) break;

case 23:
this.state = 26;
// The callback is told about the key event before completing with True.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;

            }
        }
}
catch (Exception e) {
// A catchState of 0 means no handler applies, so the exception propagates.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
    }
}

    @SuppressWarnings("unused")
public static class  ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(amsg05 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        BA.IterableList allViews;
        int allViewsCount;
        int viewIndex;
        int loopLimit;
        int loopStep;
        amsg05 parent;
        boolean _mnoshow;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mno = "";
        String _mclass = "";
        String _msetdate = "";
        String _fkey = "";
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        int _answer = 0;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _i = 0;
                            _j = 0;
                            _a = "";
                            _b = "";
                            _mno = "";
                            _mclass = "";
                            _msetdate = "";
                            _fkey = "";
                            _run = new erprun();
                            _temprs = new Map();
                            _sb = new StringBuilderWrapper();
                            if (true) break;

                        case 1:
                            state = 79;
                            // From here on, any exception jumps to state 78, which logs it and
                            // resolves to False instead of propagating.
                            this.catchState = 78;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            this.catchState = 78;
                            if (true) break;

                        case 4:
                            state = 11;
                            // Looks up the limit string for the current page and tests its fourth
                            // character, so "YYYN" is refused. A string shorter than four
                            // characters throws here and ends in state 78.
                            if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y") == false) { 
                                state = 6;
                                }if (true) break;

                        case 6:
                            state = 7;
                            if (true) break;

                        case 7:
                            state = 10;
                            if (!_mnoshow) { 
                                state = 9;
                                }if (true) break;

                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            if (true) break;

                        case 10:
                            state = 11;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 11:
                            state = 18;
                            // A non-empty _showbackstr marks the data as read-only, so deletion is
                            // refused.
                            if (parent._showbackstr.length()>0) { 
                                state = 13;
                                }if (true) break;

                        case 13:
                            state = 14;
                            if (true) break;

                        case 14:
                            state = 17;
                            if (!_mnoshow) { 
                                state = 16;
                                }if (true) break;

                        case 16:
                            state = 17;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                            if (true) break;

                        case 17:
                            state = 18;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 18:
                            state = 19;
                            _mno = parent._getobjectvalue("UF001",(byte) (0));
                            _mclass = parent._getobjectvalue("UF006",(byte) (0));
                            _msetdate = parent._getobjectvalue("UF007",(byte) (0));
                            _run._initialize(ba);
                            if (true) break;

                        case 19:
                            state = 26;
                            if (!_mnoshow) { 
                                state = 21;
                                }if (true) break;

                        case 21:
                            state = 22;
                            // Resumes at state 80, which stores the pressed button; any answer
                            // other than _positive cancels.
                            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                            this.state = 80;
                            return;

                        case 22:
                            state = 25;
                            if (_answer!=parent._merp._positive) { 
                                state = 24;
                                }if (true) break;

                        case 24:
                            state = 25;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 25:
                            state = 26;
                            if (true) break;

                        case 26:
                            state = 27;
                            // The mode must be set before the log check at state 36, which reads
                            // _m_arylog at this index.
                            parent._m_isedit = (byte) (3);
                            // Reads the key column list of this grid. The reply arrives at state
                            // 81 as a string, empty when nothing is configured.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                            this.state = 81;
                            return;

                        case 27:
                            if (_resustr.length()==0) { 
                                state = 29;
                            }else {
                                state = 31;
                            }
                            if (true) break;

                        case 29:
                            state = 32;
                            // Default key used when SYSTS has no entry for this grid.
                            _fkey = "UF001+UF006+UF007";
                            if (true) break;

                        case 31:
                            state = 32;
                            _fkey = _resustr;
                            if (true) break;

                        case 32:
                            state = 33;
                            // Parameters are tab-prefixed and passed in this fixed order: number,
                            // class, date, number.
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_mclass);
                            _sb.Append("\t").Append(_msetdate);
                            _sb.Append("\t").Append(_mno);
                            // Turns a key list such as "UF001+UF006" into "UF001=? AND UF006=?".
                            _fkey = _fkey.replace("+","=? AND ")+"=?";
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+parent._erppublic._replace3(ba,_fkey),_sb.ToString()));
                            this.state = 82;
                            return;

                        case 33:
                            state = 36;
                            if (Double.parseDouble(parent._erppublic._val(ba,_resustr)) <= 0.0) {
                                parent._m_isedit = (byte) (0);
                                if (!_mnoshow) {
                                    parent._merp._msgboxasync2(_resustr,"删除失败");
                                }
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;
                            }
                            if (!_mnoshow) { 
                                state = 35;
                                }if (true) break;

                        case 35:
                            state = 36;
                            // _resustr now holds the reply of the DELETE call, which is shown as
                            // the deleted count.
                            parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"共删除{0}条记录！",_resustr),parent.__c.False);
                            if (true) break;

                        case 36:
                            state = 55;
                            if (parent._m_arylog[parent._m_isedit]) { 
                                state = 38;
                                }if (true) break;

                        case 38:
                            state = 39;
                            _sb.Initialize();
                            _sb.Append("KEY:");
                            // Log lines are separated by CR+LF. The DELETE entry is the key at the
                            // position stored in index 0 of _allrecnid, and it is read before that
                            // key is removed below.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF001=["+_mno+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF006=["+_mclass+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF007=["+_msetdate+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                            _cob = new erpcombobox();
                            if (true) break;

                        case 39:
                            state = 54;
                            _v = new ConcreteViewWrapper();
                            // Walks every view under _svp. Only combo boxes whose grid name occurs
                            // in "_AMSUF_" add a name=[text] line to the log.
                            allViews = parent._svp.GetAllViewsRecursive();
                            viewIndex = 0;
                            allViewsCount = allViews.getSize();
                            this.state = 83;
                            if (true) break;

                        case 41:
                            state = 42;
                            if (true) break;

                        case 42:
                            state = 53;
                            if (_v.getTag()!= null) { 
                                state = 44;
                                }if (true) break;

                        case 44:
                            state = 45;
                            if (true) break;

                        case 45:
                            state = 52;
                            if (_v.getTag() instanceof erpcombobox) { 
                                state = 47;
                                }if (true) break;

                        case 47:
                            state = 48;
                            _cob = (erpcombobox) (_v.getTag());
                            if (true) break;

                        case 48:
                            state = 51;
                            if ("_AMSUF_".indexOf(_cob._getgrid())>-1) { 
                                state = 50;
                                }if (true) break;

                        case 50:
                            state = 51;
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                            if (true) break;

                        case 51:
                            state = 52;
                            if (true) break;

                        case 52:
                            state = 53;
                            if (true) break;

                        case 53:
                            state = 84;
                            if (true) break;

                        case 54:
                            state = 55;
                            // The log key joins number, class and date with "-".
                            _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mno+"-"+_mclass+"-"+_msetdate,_sb.ToString());
                            if (true) break;

                        case 55:
                            state = 56;
                            // Removes the deleted key from the list. If it was the last key, the
                            // position moves back to the new last index; otherwise the same
                            // position now names the following record. For example [3,a,b,c]
                            // becomes [2,a,b], and [2,a,b,c] becomes [2,a,c].
                            _i = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
                            parent._allrecnid.RemoveAt(_i);
                            _j = (int) (parent._allrecnid.getSize()-1);
                            if (true) break;

                        case 56:
                            state = 63;
                            if (_i>_j) { 
                                state = 58;
                                }if (true) break;

                        case 58:
                            state = 59;
                            if (true) break;

                        case 59:
                            state = 62;
                            // A j of 0 means only the position entry is left, so the position is
                            // not moved.
                            if (_j>=1) { 
                                state = 61;
                                }if (true) break;

                        case 61:
                            state = 62;
                            parent._allrecnid.Set((int) (0),_j);
                            if (true) break;

                        case 62:
                            state = 63;
                            if (true) break;

                        case 63:
                            // At least one key remains, so the form stays in browse mode on the
                            // current key.
                            if (_j>=1) { 
                                state = 65;
                                }else {
                                state = 75;
                            }
                            if (true) break;

                        case 65:
                            state = 66;
                            parent._m_isedit = (byte) (0);
                            if (true) break;

                        case 66:
                            state = 73;
                            if (!_mnoshow) { 
                                state = 68;
                                }if (true) break;

                        case 68:
                            state = 69;
                            _a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // Chr(8) precedes every key in the list. With current key b and keys
                            // a,b this gives "b", a tab, Chr(8) "a", Chr(8) "b".
                            _b = BA.ObjectToString(parent.__c.Chr((int) (8)));
                            _sb.Initialize();
                            if (true) break;

                        case 69:
                            state = 72;
                            this.loopStep = 1;
                            this.loopLimit = (int) (parent._allrecnid.getSize()-1);
                            _i = (int) (1) ;
                            this.state = 85;
                            if (true) break;

                        case 71:
                            this.state = 86;
                            _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                            if (true) break;

                        case 72:
                            state = 73;
                            parent._cmdbrow(_a+"\t"+_sb.ToString(),"",parent.__c.False);
                            if (true) break;

                        case 73:
                            state = 76;
                            if (true) break;

                        // No records are left, so editing commands are disabled, the title is
                        // reset, the panel is locked and the bar is switched to New.
                        case 75:
                            state = 76;
                            parent._m_isedit = (byte) (127);
                            parent._setbuttonandmenuenabled("cmdEdit",(byte) (0));
                            parent._setbuttonandmenuenabled("cmdDelete",(byte) (0));
                            parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.True);
                            parent._setbuttonbar(0,"New",parent.__c.True);
                            if (true) break;

                        case 76:
                            state = 79;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                            return;

                        case 78:
                            state = 79;
                            // Cleared so that an exception inside the handler itself propagates.
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 79:
                            state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 80:
                            this.state = 22;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 81:
                            this.state = 27;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 82:
                            this.state = 33;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 83:
                            this.state = 54;
                            if (viewIndex < allViewsCount) {
                                this.state = 41;
                                _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) allViews.Get(viewIndex));
                            }
                            if (true) break;

                        case 84:
                            this.state = 83;
                            viewIndex++;
                            if (true) break;

                        case 85:
                            this.state = 72;
                            // Runs _i from 1 to the last index, skipping the position entry at
                            // index 0.
                            if ((this.loopStep > 0 && _i <= this.loopLimit) || (this.loopStep < 0 && _i >= this.loopLimit)) this.state = 71;
                            if (true) break;

                        case 86:
                            this.state = 85;
                            _i += this.loopStep;
                            if (true) break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the exception is stored for LastException and the handler state
                    // runs next.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
	/**
	 * Each id is opened and then deleted in turn. The user sees a running count in the toolbar
	 * title and a summary at the end.
	 */
	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(com.pelrador.ams.amsg05 parent) {
			this.parent = parent;
		}
		com.pelrador.ams.amsg05 parent;
		// bounds and steps of the three For loops
		int copyLimit;
		int copyStep;
		int deleteLimit;
		int deleteStep;
		int joinLimit;
		int joinStep;
		int _i = 0;
		int _j = 0;
		int _s = 0;
		int _t = 0;
		String[] _c = null;
		int _answer = 0;
		erppublic._ftypereturn _resureturn = null;
		boolean _resuboolean = false;
		String _a = "";
		String _b = "";
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    
        while (true) {
            try {
                switch (state) {
                    case -1:
        return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
{
this.state = 4;
this.catchState = 42;
int size = parent._allrecnid.getSize();
// _j is the number of record ids, not counting the position slot. With the example list it is 3,
// so _c becomes ["", "A", "B", "C"] and _c[0] stays unused.
_j = size-1;
_c = new String[size];
java.util.Arrays.fill(_c,"");
}
if (true) break;

case 4:
// copy the record ids (index 0 holds the current position)
this.state = 7;
copyStep = 1;
copyLimit = _j;
_i = (int) (1) ;
this.state = 44;
if (true) break;

case 44:
this.state = 7;
if (copyStep > 0 && _i <= copyLimit || copyStep < 0 && _i >= copyLimit) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;
case 45:
this.state = 44;
_i += copyStep;
if (true) break;

case 7:
this.state = 8;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_j),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 46;
return;
case 46:
this.state = 8;
// Any answer other than positive ends the sub before anything is opened or deleted, and the title
// is left unchanged.
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return ;
;
 if (true) break;

case 11:
this.state = 12;
// Each pass adds exactly one to either _s or _t, so _s + _t equals the _j that was confirmed.
_s = (int) (0);
_t = (int) (0);
if (true) break;

case 12:
// open and delete each record, counting successes and failures
this.state = 27;
deleteStep = 1;
deleteLimit = _j;
_i = (int) (1) ;
this.state = 47;
if (true) break;

case 47:
this.state = 27;
if (deleteStep > 0 && _i <= deleteLimit || deleteStep < 0 && _i >= deleteLimit) {
this.state = 14;
}
if (true) break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;
case 49:
this.state = 15;
if (!(result[0] instanceof erppublic._ftypereturn)) {
this.state = 25;
break;
}
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
// A record that fails to open counts as a failure and no delete is attempted for it.
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(parent._erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_i),BA.NumberToString(_j)}));
// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
// slot 0 points to, so it is set to the id just opened.
parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_c[_i]));
parent.__c.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
this.state = 23;
if (_resuboolean) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_s = _s+1;
 if (true) break;

case 22:
this.state = 23;
_t = _t+1;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_t = _t+1;
 if (true) break;

case 26:
this.state = 48;
 if (true) break;
case 48:
this.state = 47;
_i += deleteStep;
if (true) break;

case 27:
this.state = 28;
// The list size is read again here, while the loop above worked from the copy in _c.
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt when at least one id remains.
if (_j>=1) { 
this.state = 30;
}if (true) break;

case 30:
// rebuild the browse list from the remaining record ids
this.state = 31;
// Example: with remaining list [1, "A", "B"], _j is 2 and the text passed on is "A", Chr(9),
// Chr(8), "A", Chr(8), "B".
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
joinStep = 1;
joinLimit = _j;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 51:
this.state = 34;
if (joinStep > 0 && _i <= joinLimit || joinStep < 0 && _i >= joinLimit) {
this.state = 33;
}
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;
case 52:
this.state = 51;
_i += joinStep;
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_sb.ToString(),"",parent.__c.False);
 if (true) break;

case 35:
this.state = 40;
// Both counts are shown only when at least one deletion failed.
if (_t>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_s),BA.NumberToString(_t)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据!",_s),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
// The title is restored here as well, because an exception skips the restore at state 40.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates. Otherwise
			// execution resumes at the handler state with the exception stored for LastException.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
			}
		}
	}
}
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.ams.amsg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.ams.amsg05 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
// the third character of the page's permission string grants editing
this.state = 11;
// A permission string shorter than three characters makes substring throw. The handler at state 13
// then logs the error and no edit starts.
if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// _noshow only hides the message. The sub still returns without editing.
if (_noshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return ;
 if (true) break;

case 11:
this.state = 14;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
parent._m_isedit = BA.numberCast(byte.class, 2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",BA.numberCast(byte.class, 4),parent.__c.False);
// Paging stays off while editing, so the user cannot swipe to another page until it is re-enabled.
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdBrow",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdEdit",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdDelete",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdApproved",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdUnApproved",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdInvalid",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdPrint",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdTop",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdLast",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdRefresh",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdSave",BA.numberCast(byte.class, 3));
parent._setbuttonandmenuenabled("cmdCancel",BA.numberCast(byte.class, 3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// 4 is the back key code
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
			}
		}
	}
}
/**
 * Resumable void of the current record. It completes with True only when the server answers "1".
 * Every refusal, failed lookup or caught exception completes with False. Passing _mnoshow as True
 * suppresses all dialogs and toasts and skips the refresh, but the checks still run.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
    public ResumableSub_cmdInvalid(com.pelrador.ams.amsg05 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _mnoshow;
    String _mkey = "";
    String _mapproved = "";
    erp80.library.erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    int _result = 0;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    String _a = "";
    int _i = 0;
    String _result1 = "";
    int loopLimit;
    int loopStep;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                switch (this.state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 72;
this.catchState = 71;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
continue;

case 4:
//background data is read-only
this.state = 11;
if (parent._showbackstr.length()>0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
// Read-only background data is refused even in silent mode; only the dialog is skipped.
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01","\u63d0\u793a");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//permission flag of the current page
this.state = 14;
// The current page's position in _pagelimit selects the entry in _m_arylimit, and the character at
// index 6 must be "Y". An entry shorter than 7 characters throws, which lands in the catch state
// and completes with False.
if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring((int) (6),(int) (7))).equals("Y")==parent.__c.False) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
this.state = 21;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
continue;

case 16:
//ask for confirmation
this.state = 17;
// The dialog's button result arrives in state 73 and is compared with _merp._positive; any other
// button aborts.
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u4e3a\u786e\u4fdd\u6570\u636e\u4e00\u81f3\u6027,\u6570\u636e\u4e00\u65e6\u4f5c\u5e9f\u540e\u5373\u65e0\u6cd5\u8fd8\u539f,\u662f\u5426\u7ee7\u7eed?","\u63d0\u793a","\u786e\u5b9e","\u53d6\u6d88","\u653e\u5f03",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 73;
return;

case 17:
this.state = 20;
if (_result!=parent._merp._positive) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
this.state = 21;
continue;

case 21:
//read the key and approval fields of the table
this.state = 22;
_sb.Initialize();
// Each parameter is prefixed with a tab, so the string starts with a separator, e.g.
// "\tGRID\tPROG" for @0 and @1.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;

case 22:
this.state = 69;
// Only the row at index 1 is read. With one row or fewer the sub falls through to the end and
// completes with null, not a boolean.
if (_listrs.getSize()>1) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Columns are looked up by position as string keys: "0" is TS013 and "1" is TS034.
_mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
continue;

case 25:
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}
continue;

case 30:
this.state = 31;
parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5173\u952e\u5b57\u6bb5\uff01","\u63d0\u793a");
continue;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 32:
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
continue;

case 33:
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}
continue;

case 35:
this.state = 36;
continue;

case 36:
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}
continue;

case 38:
this.state = 39;
parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5ba1\u6838\u5b57\u6bb5\uff01","\u63d0\u793a");
continue;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 40:
//read the key values of the current record
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the current record, and the value at that index is
// the CreateDate used to match. For example, [2, a, b] uses b.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// Key fields are stored joined by "+" and become a select list, so "K1+K2" selects "K1,K2".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;

case 41:
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
continue;
}
this.state = 63;
continue;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mkey);
_a = "";
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
continue;

case 44:
//for each key value
this.state = 47;
this.loopStep = 1;
// Every column of the returned row is a key value, read with keys "0" up to size minus 1.
this.loopLimit = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 76;
continue;

case 46:
this.state = 77;
// Each value is prefixed with Chr(8). For X and Y this builds "\bX\bY".
_a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_i)));
continue;

case 47:
//void the record on the server
this.state = 48;
// substring(1) drops the leading Chr(8), giving "X\bY". An empty row leaves _a empty, so this
// throws and the catch completes with False.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_a.substring((int) (1)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mapproved);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","Invalid",_sb.ToString()));
this.state = 78;
return;

case 48:
this.state = 61;
// Only the exact reply "1" is success; any other reply is shown as the failure text.
if ((_result1).equals("1")) { 
this.state = 50;
continue;
}
this.state = 56;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}
continue;

case 53:
this.state = 54;
parent._merp._toastmessageshow2("\u4f5c\u5e9f\u6210\u529f\uff01",parent.__c.False);
parent._cmdrefresh();
continue;

case 54:
this.state = 61;
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 56:
this.state = 57;
continue;

case 57:
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}
continue;

case 59:
this.state = 60;
parent._merp._msgbox2async2(_result1,"\u4f5c\u5e9f\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True);
continue;

case 60:
this.state = 61;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 61:
this.state = 68;
continue;

case 63:
this.state = 64;
continue;

case 64:
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}
continue;

case 66:
this.state = 67;
parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01","\u4f5c\u5e9f\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True);
continue;

case 67:
this.state = 68;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 68:
this.state = 69;
continue;

case 69:
this.state = 72;
continue;

case 71:
//catch
this.state = 72;
// The exception was already stored with setLastException; the sub just reports False.
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 72:
this.state = -1;
this.catchState = 0;
continue;

case 73:
this.state = 17;
_result = (Integer) result[0];
continue;

case 74:
this.state = 22;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 75:
this.state = 41;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 76:
//for
this.state = 47;
if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) this.state = 46;
continue;

case 77:
this.state = 76;
_i += loopStep;
continue;

case 78:
this.state = 48;
_result1 = (String) result[0];
continue;

default:
continue;
                }
                }
            } catch (Exception e) {
                // A catchState of 0 means no try block is active, so the exception propagates to
                // the caller.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }

    }
    }

/**
 * Dispatches action-bar menu clicks by item id. Exceptions are logged and not rethrown.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(com.pelrador.ams.amsg05 parent,de.amberhome.actionbarhelper.MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    com.pelrador.ams.amsg05 parent;
    de.amberhome.actionbarhelper.MenuItemWrapper _item;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                switch (this.state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 44;
this.catchState = 43;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 43;
continue;

case 4:
//select by menu item id
this.state = 41;
// Ids 0 to 12 map to states in order. Id 6 leads to an empty state, and unknown ids fall to the
// default, so both do nothing.
switch (BA.switchObjectToInt(_item.getId(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12))) {
case 0: {
this.state = 6;
continue; }
case 1: {
this.state = 8;
continue; }
case 2: {
this.state = 10;
continue; }
case 3: {
this.state = 12;
continue; }
case 4: {
this.state = 20;
continue; }
case 5: {
this.state = 22;
continue; }
case 6: {
this.state = 24;
continue; }
case 7: {
this.state = 26;
continue; }
case 8: {
this.state = 28;
continue; }
case 9: {
this.state = 30;
continue; }
case 10: {
this.state = 32;
continue; }
case 11: {
this.state = 34;
continue; }
case 12: {
this.state = 40;
continue; }
default:
continue;
}

case 6:
this.state = 41;
parent._cmdnew(parent.__c.False);
continue;

case 8:
this.state = 41;
parent._cmdbrow("","",parent.__c.False);
continue;

case 10:
this.state = 41;
parent._cmdedit(parent.__c.False);
continue;

case 12:
this.state = 13;
continue;

case 13:
//batch delete when multi-selection is open
this.state = 18;
// Batch delete requires both the marker text in the item title and open multi-selection; otherwise
// a single delete runs.
if (_item.getTitle().indexOf("\u6279\u91cf")>-1 && parent._m_isselectopen==parent.__c.True) { 
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent._cmddeletelot();
continue;

case 17:
this.state = 18;
parent._cmddelete(parent.__c.False);
continue;

case 18:
this.state = 41;
continue;

case 20:
this.state = 41;
parent._cmdapproved("",parent.__c.False);
continue;

case 22:
this.state = 41;
parent._cmdunapproved(parent.__c.False);
continue;

case 24:
this.state = 41;
continue;

case 26:
this.state = 41;
parent._cmdprint(parent.__c.False,parent.__c.False,"");
continue;

case 28:
this.state = 41;
parent._cmdmove((byte) 0);
continue;

case 30:
this.state = 41;
parent._cmdmove((byte) 3);
continue;

case 32:
this.state = 41;
parent._cmdrefresh();
continue;

case 34:
this.state = 35;
continue;

case 35:
//save only if no save is running
this.state = 38;
if (parent._mrunnow==parent.__c.False) { 
this.state = 37;
}
continue;

case 37:
this.state = 38;
// The flag is set before waiting so a second save click is ignored until the first save's result
// arrives in state 45, where it is cleared.
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 45;
return;

case 38:
this.state = 41;
continue;

case 40:
this.state = 41;
parent._cmdcancel(parent.__c.False);
continue;

case 41:
this.state = 44;
continue;

case 43:
//catch
this.state = 44;
this.catchState = 0;
// Errors from any menu action end here and are only logged.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 44:
this.state = -1;
this.catchState = 0;
continue;

case 45:
this.state = 38;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
continue;

default:
continue;
                }
                }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }

    }
    }

/**
 * Runs as a B4A resumable sub; every case sets the next state, and a return waits for the pending
 * WaitFor to call resume again.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
    public ResumableSub_cmdNew(com.pelrador.ams.amsg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _noshow;
    boolean _m_isclear = false;
    int _answer = 0;
    erp80.library.erpcombobox _cob = null;
    anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
    com.zenbelio.lib.erppublic._ftypecancel _mpara = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//try
state = 4;
catchState = 35;
break;

case 4:
//if
if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
 // no permission to create records
 if (!_noshow) {
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
 }
state = 11;
return;
}
state = 11;
break;

case 11:
{
_m_isclear = true;
parent._toolbar1._enabled("New", false);
parent._mviewpager.setPagingEnabled(false);
parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
 // ask whether to clear the fields when records are already loaded
if (parent._allrecnid.getSize() > 1 && !_noshow) {
state = 17;
} else {
state = 23;
}
break;
}

case 17:
{
state = 18;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
// Resumes at state 37 with the chosen button in result[0].
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?","\u63d0\u793a","\u6e05\u7a7a","\u4fdd\u7559","",icon,true));
state = 37;
return;
}

case 37:
_answer = (Integer) result[0];
// The cancel answer keeps the field values, so only UF001 and UF005 are reset further down.
if (_answer == parent._merp._cancel) {
_m_isclear = false;
}
state = 23;
break;

case 23:
{
_cob = new erp80.library.erpcombobox();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
// Assumes the page's scroll panel holds at least two child panels, the first with the fields and
// the second as _svp2.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
_img = new ImageViewWrapper();
if (parent._mapprovedxy.length > 3) {
 // clear the approval stamp
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
_img.setBitmap((Bitmap) Common.Null);
}
parent._m_isedit = (byte) 1;
parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
if (_m_isclear) {
parent._setobjecttodefault("");
} else {
parent._setobjecttodefault("UF001");
parent._setobjecttodefault("UF005");
}
parent._setbuttonbar(0, "Cancel", true);
parent._setbuttonbar(1, "Save", true);
parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
_mpara = new com.zenbelio.lib.erppublic._ftypecancel();
_mpara.Initialize();
parent._uf001_buttonclick(_mpara);
 // 4 = KEYCODE_BACK
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", 4);
state = 36;
break;
}

case 35:
//catch
state = 36;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 36:
state = -1;
catchState = 0;
break;
            }
        }
       catch (Exception e) {
// With catchState 0 no catch block is active, so the error leaves the sub; otherwise execution
// jumps to the catch state and Common.LastException reads the stored error.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_cmdOpen extends BA.ResumableSub {
    public ResumableSub_cmdOpen(com.pelrador.ams.amsg05 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
    }
    com.pelrador.ams.amsg05 parent;
    String _m_no;
    int limit27;
    int limit45;
    int step27;
    int step45;
    com.zenbelio.lib.erppublic._ftypereturn _mreturn = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    erp80.library.erprun _run = null;
    String _a = "";
    int _i = 0;
    int _x = 0;
    erp80.library.erpcombobox _cob = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    boolean _resuboolean = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
_mreturn = new com.zenbelio.lib.erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_a = "";
_i = 0;
_x = 0;
_cob = new erp80.library.erpcombobox();
//try
state = 3;
catchState = 55;
break;

case 3:
state = 4;
catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// The table name is also used as its own alias, so _mopenfields and _mgridjoina can qualify
// columns with it. Only _m_no is passed as the parameter @0.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
state = 57;
return;

case 57:
_listrs = (List) result[0];
// Data rows start at index 1, so a list of size one or less has no record. The sub still returns
// Sure = true.
if (_listrs.getSize() > 1) {
state = 6;
} else {
state = 53;
}
break;

case 6:
{
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// In the row, column "0" holds the group, "1" the user and "2" the flag; the fields start at
// column 3.
_mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
 // access level: own record, same group, or other
if (_temprs.Get("1").equals(erppublic._landinguserno)) {
_mreturn.Limit = 0;
} else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
_mreturn.Limit = 3;
} else {
_mreturn.Limit = 4;
}
// _x is the last column consumed; each field moves it forward before reading.
_x = 2;
// Both loops fill the same fields from the same column numbers. The first reads the row by
// position, the second looks up the column number as a string key.
if (erppublic._sdkversion > 19) {
step27 = 3;
limit27 = parent._mopennamelen;
_i = 3;
state = 58;
} else {
step45 = 3;
limit45 = parent._mopennamelen;
_i = 3;
state = 60;
}
break;
}

case 58:
//for, reading the row by position
if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
state = 20;
} else {
state = 52;
}
break;

case 20:
{
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
// A pair uses two columns. With _x at 2, the key comes from column 3 and the text from column 4,
// and the next field starts at column 5.
_x += 2;
_a = BA.ObjectToString(_temprs.GetValueAt(_x - 1));
_cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
} else {
_x++;
if (parent._mopennameary[_i + 2].equals("1")) {
// Numeric fields are passed through _val before display.
_a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
} else {
_a = BA.ObjectToString(_temprs.GetValueAt(_x));
}
_cob._settext(_a);
}
// Stores the loaded value in the field alongside its text.
_cob._setback(_a);
_i += step27;
state = 58;
break;
}

case 60:
//for, reading the row by key
if (step45 > 0 && _i <= limit45 || step45 < 0 && _i >= limit45) {
state = 38;
} else {
state = 52;
}
break;

case 38:
{
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
_x += 2;
_a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
_cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
} else {
_x++;
if (parent._mopennameary[_i + 2].equals("1")) {
_a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
} else {
_a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
}
_cob._settext(_a);
}
_cob._setback(_a);
_i += step45;
state = 60;
break;
}

case 52:
state = 53;
// Resumes at state 62. The Boolean result is kept but not used.
Common.WaitFor("complete", ba, this, parent._showcloseup(parent._getobjectvalue("UF001", (byte) 0), parent._getobjectvalue("UF006", (byte) 0), parent._getobjectvalue("UF007", (byte) 0)));
state = 62;
return;

case 62:
state = 53;
_resuboolean = (Boolean) result[0];
break;

case 53:
state = 56;
_mreturn.Sure = true;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
//catch
state = 56;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// On error the caller receives the _ftypereturn with Sure still false.
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 56:
state = -1;
catchState = 0;
break;
            }
        }
       catch (Exception e) {
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
        }
    }
}
}

    /*
     * Resumable print command: it queries the available print modules, lets the
     * user pick one, saves the choice and sends the print data to the preview
     * callback.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        /**
         * Keeps the owning amsg05 so the steps can read its fields. _justprint is forwarded to the
         * preview as 1 or 0, and _mpara is passed through unchanged.
         */
        public ResumableSub_cmdPrint(amsg05 parent, boolean _justprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mpara = _mpara;
        }
        int moduleLimit;
        int matchLimit;
        int fieldLimit;
        int columnLimit;
        int moduleStep;
        int matchStep;
        int fieldStep;
        int columnStep;
        amsg05 parent;
        boolean _justprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case runs one step and sets the next state. A WaitFor step returns, and the
            // machine is resumed with result holding the awaited value.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            // Normal completion reaches here through state 71, so a finished print
                            // returns null. Cancel, missing data and any caught exception return
                            // false, so callers can't expect true.
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _i = 0;
                                _j = 0;
                                _mlastselectno = "";
                                _a = "";
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                continue;

                            case 1:
                                this.state = 71;
                                // From here on, every exception inside the state machine ends in
                                // case 70 and returns false instead of propagating.
                                this.catchState = 70;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Each value is preceded by a tab, and their order fills @0, @1
                                // and @2 of the query.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                // last selected print format index
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",
                                        _sb.ToString()));
                                this.state = 72;
                                return;

                            case 72:
                                this.state = 4;
                                // An empty string means no saved choice, so nothing is
                                // preselected.
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                // These two values become @0 and @1 of both module queries. The
                                // non-Admin branch appends the user as @2.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;

                            case 4:
                                this.state = 9;
                                // Only the exact user number "Admin" sees every module. Other
                                // users get only modules granted in ADMMC with MC004='Y', plus the
                                // TE003 and TE023 filters.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                continue;

                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid
                                        + "02 FROM SYSTE WHERE (TE005=@0 OR TE026=@1) ORDER BY TE001",
                                        _sb.ToString()));
                                this.state = 73;
                                return;

                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 8:
                                this.state = 9;
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN "
                                        + erppublic._openusermdb
                                        + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE026=@1) AND MC001=@2"
                                        + " AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",
                                        _sb.ToString()));
                                this.state = 74;
                                return;

                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 9:
                                this.state = 10;
                                // row 0 of the result holds the column header
                                _j = _listrs.getSize() - 1;
                                continue;

                            case 10:
                                this.state = 13;
                                // With only the header row, there is no module to choose.
                                if (_j < 1) {
                                    this.state = 12;
                                }
                                continue;

                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("没有找到可用的打印模块", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 13:
                                this.state = 14;
                                // _c maps each list position to its module number (TE001) for the
                                // lookups after the popup.
                                _c = new String[_j];
                                Arrays.fill(_c, "");
                                _sb.Initialize();
                                continue;

                            case 14:
                                this.state = 29;
                                moduleStep = 1;
                                // Positions run from 0 to _j-1 while list rows run from 1 to _j,
                                // because row 0 is the header.
                                moduleLimit = _j - 1;
                                _i = 0;
                                this.state = 75;
                                continue;

                            case 75:
                                this.state = 29;
                                // The step is always 1 here, so the negative-step test is never
                                // taken.
                                if ((moduleStep > 0 && _i <= moduleLimit) || (moduleStep < 0 && _i >= moduleLimit)) {
                                    this.state = 16;
                                }
                                continue;

                            case 76:
                                this.state = 75;
                                _i += moduleStep;
                                continue;

                            case 16:
                                this.state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i + 1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i] = _a;
                                // Builds ",no:name" pairs, and the leading comma is removed before
                                // the popup. For example, rows A01/Sales and A02/Label give
                                // "A01:Sales,A02:Label".
                                _sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;

                            case 17:
                                this.state = 28;
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                continue;

                            case 19:
                                this.state = 20;
                                continue;

                            case 20:
                                this.state = 27;
                                // MJ004 stores a list position, not a module number. The saved
                                // choice therefore preselects the same module only while the rows
                                // ordered before it stay the same.
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    this.state = 22;
                                }
                                continue;

                            case 22:
                                this.state = 23;
                                continue;

                            case 23:
                                this.state = 26;
                                // Positions are unique, so at most one row sets the preselection.
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                continue;

                            case 25:
                                this.state = 26;
                                _mlastselectno = _a;
                                continue;

                            case 26:
                                this.state = 27;
                                continue;

                            case 27:
                                this.state = 28;
                                continue;

                            case 28:
                                this.state = 76;
                                continue;

                            case 29:
                                this.state = 30;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",
                                        _sb.ToString().substring(1), _mlastselectno, false));
                                this.state = 77;
                                return;

                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                continue;

                            case 30:
                                this.state = 50;
                                // An empty answer means nothing was chosen, and the command ends
                                // with false without saving anything.
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                continue;

                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 34:
                                this.state = 35;
                                // The popup's answer may carry more text after a tab. Only the
                                // text before the first tab is the module number used below.
                                _i = _mmoldno.indexOf("\t");
                                continue;

                            case 35:
                                this.state = 38;
                                if (_i > -1) {
                                    this.state = 37;
                                }
                                continue;

                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                continue;

                            case 38:
                                this.state = 49;
                                matchStep = 1;
                                // Finds the chosen module's position in _c, because the position
                                // rather than the number is what gets stored in MJ004.
                                matchLimit = _j - 1;
                                _i = 0;
                                this.state = 78;
                                continue;

                            case 78:
                                this.state = 49;
                                if ((matchStep > 0 && _i <= matchLimit) || (matchStep < 0 && _i >= matchLimit)) {
                                    this.state = 40;
                                }
                                continue;

                            case 79:
                                this.state = 78;
                                _i += matchStep;
                                continue;

                            case 40:
                                this.state = 41;
                                continue;

                            case 41:
                                this.state = 48;
                                if (_mmoldno.equals(_c[_i])) {
                                    this.state = 43;
                                }
                                continue;

                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                // These values fill @0 to @3 of the UPDATE in order: position,
                                // user, program id and the fixed key "boxSelectMold".
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",
                                        _sb.ToString()));
                                this.state = 80;
                                return;

                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                continue;

                            case 44:
                                this.state = 47;
                                // nothing updated: store the choice as a new row
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                continue;

                            case 46:
                                this.state = 47;
                                // Reuses _sb from the UPDATE. The column order MJ004, MJ001,
                                // MJ002, MJ003 matches that parameter order.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                this.state = 81;
                                return;

                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                continue;

                            case 47:
                                this.state = 48;
                                // leave the loop once the match is saved
                                this.state = 49;
                                continue;

                            case 48:
                                this.state = 79;
                                continue;

                            case 49:
                                // Reached both after a saved match and when no listed module
                                // equals the answer. In the second case nothing is stored, but
                                // printing still continues with the chosen number.
                                this.state = 50;
                                continue;

                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;

                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                continue;

                            case 51:
                                this.state = 56;
                                // A size below 2 means the module number matched no SYSTE row,
                                // only the header.
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                continue;

                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 56:
                                this.state = 57;
                                // _c is reused with six slots: 0 to 3 hold TE001, TE003, TE008 and
                                // TE005, slot 4 holds the TF016 column list and slot 5 the joined
                                // row values.
                                _c = new String[6];
                                Arrays.fill(_c, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;

                            case 57:
                                this.state = 60;
                                fieldStep = 1;
                                // Copies exactly the four selected columns by their position keys
                                // "0" to "3".
                                fieldLimit = 3;
                                _i = 0;
                                this.state = 83;
                                continue;

                            case 83:
                                this.state = 60;
                                if ((fieldStep > 0 && _i <= fieldLimit) || (fieldStep < 0 && _i >= fieldLimit)) {
                                    this.state = 59;
                                }
                                continue;

                            case 84:
                                this.state = 83;
                                _i += fieldStep;
                                continue;

                            case 59:
                                this.state = 84;
                                _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;

                            case 60:
                                this.state = 61;
                                // Looks up the module's column list by its TE005 value held in
                                // _c[3].
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + _c[3]));
                                this.state = 85;
                                return;

                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                _c[4] = _resustr;
                                _sb.Initialize();
                                // Item 0 of parent._allrecnid holds the position of the current
                                // record within the same list. For example, if item 0 is 3, item 3
                                // is sent as the CreateDate parameter.
                                _sb.Append("\t").Append(BA.ObjectToString(
                                        parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                // TF016 lists columns joined by "+", so "A+B+C" becomes "SELECT
                                // A,B,C". The table name is parent._showbackstr followed by the
                                // module's TE005 value.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _c[4].replace("+", ",") + " FROM " + parent._showbackstr + _c[3]
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;

                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[1];
                                Arrays.fill(_mprintary, "");
                                // Only the first data row is printed. With no data row, Get(1)
                                // throws and the catch state returns false.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _c[5] = "";
                                continue;

                            case 61:
                                this.state = 64;
                                columnStep = 1;
                                // Runs once per column of the fetched row. A Map with no entries
                                // leaves _c[5] empty.
                                columnLimit = _temprs.getSize() - 1;
                                _i = 0;
                                this.state = 87;
                                continue;

                            case 87:
                                this.state = 64;
                                if ((columnStep > 0 && _i <= columnLimit) || (columnStep < 0 && _i >= columnLimit)) {
                                    this.state = 63;
                                }
                                continue;

                            case 88:
                                this.state = 87;
                                _i += columnStep;
                                continue;

                            case 63:
                                this.state = 88;
                                // Keys "0", "1", ... are column positions, so values are appended
                                // in the column order of the SELECT, each preceded by
                                // erppublic._vbback.
                                _c[5] = _c[5] + erppublic._vbback
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;

                            case 64:
                                this.state = 65;
                                // substring(1) drops one leading character, which removes the
                                // first separator only when erppublic._vbback is a single
                                // character. An empty row leaves "" here, substring throws, and
                                // the command ends in case 70.
                                _mprintary[0] = _c[5].substring(1);
                                _sb.Initialize();
                                // The field order here is the contract with the ToPreview handler:
                                // module fields 0 to 3, the column list, the row values, two flags
                                // as 1 or 0, a zero, the table prefix, another zero, _mpara, three
                                // values that are always empty here, and the joined print array.
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? 1 : 0));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? 1 : 0));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                // The called sub is the event name plus "_Click", invoked with
                                // "ToPreview" and the packed string. Its String result is awaited.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,
                                        parent._meventname + "_Click", "ToPreview", _sb.ToString()));
                                this.state = 89;
                                return;

                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                continue;

                            case 65:
                                this.state = 68;
                                // A non-empty answer from the preview handler is shown to the
                                // user. An empty one means there is nothing to report.
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                continue;

                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                continue;

                            case 68:
                                this.state = 71;
                                continue;

                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                // catchState is cleared first, so any later exception propagates
                                // instead of re-entering this case.
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 71:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception escapes to the caller. Otherwise it jumps to
                    // that state, which is 70 from state 1 on, and is kept as the last exception.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    public ResumableSub_cmdPrint(com.pelrador.ams.amsg05 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
    }
    boolean _mlotprint;
    /**
     * The limit/step pairs hold the bounds of the four loops, kept as fields so they survive
     * across resumes.
     */
    int limit31;
    int limit55;
    int limit76;
    int limit87;
    int step31;
    int step55;
    int step76;
    int step87;
    }

/**
 * Resumable state machine: every local lives in a field so it survives each WaitFor. States 163 to
 * 170 store the awaited result and then return to the step that waited.
 */
    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        int limit7;
        int step7;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _c = null;
        int _i = 0;
        boolean _resuboolean = false;
        amsg05 parent;

        public ResumableSub_cmdRefresh(amsg05 amsg05) {
            this.parent = amsg05;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                break;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                break;
                            case 3:
                                state = 4;
                                catchState = 9;
                                this._a = "";
                                // Element 0 of _allrecnid holds an index into the same list, and
                                // _a is the element at that index. For [2, "A", "B", "C"], _a is
                                // "B". An empty list throws here, and the error is logged.
                                this._a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
                                this._b = BA.ObjectToString(Common.Chr(8));
                                StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
                                this._c = stringBuilderWrapper;
                                stringBuilderWrapper.Initialize();
                                break;
                            case 4:
                                state = 7;
                                this.step7 = 1;
                                this.limit7 = this.parent._allrecnid.getSize() - 1;
                                // The id list starts at element 1, so the pointer in element 0 is
                                // never sent as an id.
                                this._i = 1;
                                state = 11;
                                continue;
                            case 6:
                                state = 12;
                                this._c.Append(this._b).Append(BA.ObjectToString(this.parent._allrecnid.Get(this._i)));
                                continue;
                            case 7:
                                state = 10;
                                // For [2, "A", "B", "C"], this gives "B\t\bA\bB\bC", where \b is
                                // the backspace character. The id list always starts with a
                                // separator.
                                String s1 = this._a + "\t" + this._c.ToString();
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow(s1, "", false));
                                state = 13;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 10:
                                state = -1;
                                catchState = 0;
                                // Both the success path and the error path end here, so the caller
                                // always receives true whatever _cmdbrow returned.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 11:
                                state = 7;
                                int i = this.step7;
                                if ((i > 0 && this._i <= this.limit7) || (i < 0 && this._i >= this.limit7)) {
                                    state = 6;
                                    break;
                                }
                                break;
                            case 12:
                                this._i += this.step7;
                                state = 11;
                                break;
                            case 13:
                                state = 10;
                                this._resuboolean = ((Boolean) os[0]).booleanValue();
                                // This is reset to -1 only after the browse completes. After an
                                // exception it keeps its previous value.
                                this.parent._mwaitrefresh = -1;
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
public static class ResumableSub_cmdSave extends BA.ResumableSub {
BA.IterableList _group;
int _group0_length;
int _group0_index;
String _mno = "";
String _mclass = "";
String _msetdate = "";
String _mcoptype = "";
String _mcopno = "";
String _mcopkey = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
StringBuilderWrapper _sblog = null;
int _i = 0;
int _z = 0;
String _a = "";
String[] _c = null;
erprun _run = null;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
int _answer = 0;
boolean _mfinderr = false;
boolean _resuboolean = false;
amsg05 parent;
boolean _mnoshow;
public ResumableSub_cmdSave(com.pelrador.ams.amsg05 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}

// Saves the AMSUF record: checks required fields, writes the changed combo box values and the change log.
@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mno = "";
_mclass = "";
_msetdate = "";
_mcoptype = "";
_mcopno = "";
_mcopkey = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new StringBuilderWrapper();
_i = 0;
_z = 0;
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_run = new erprun();
if (true) break;

case 1:
//try
this.state = 160;
// Any exception from state 3 onward jumps to state 159. That state logs the error and returns
// false.
this.catchState = 159;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 159;
_run._initialize(ba);
// UF001, UF006 and UF007 together form the record key used by every lookup below.
_mno = parent._getobjectvalue("UF001",(byte) (0));
_mclass = parent._getobjectvalue("UF006",(byte) (0));
_msetdate = parent._getobjectvalue("UF007",(byte) (0));
 if (true) break;

case 4:
//if
this.state = 7;
if (_mno.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("编号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
//if
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
_madd = (int) (-1);
_mgridname = "AMSUF";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
 if (true) break;

case 11:
//if
this.state = 20;
// Logging is switched per mode: _m_arylog is indexed by _m_isedit, so it needs at least _m_isedit
// + 1 entries.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:");
// Each log line starts with CR followed by LF.
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF001=["+_mno+"]");
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF006=["+_mclass+"]");
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("UF007=["+_msetdate+"]");
 if (true) break;

case 14:
//if
this.state = 19;
// Mode 1 is logged as an insert, and every other mode as an edit.
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
//for
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under _svp is visited, including nested ones. Only views tagged with an erpcombobox
// whose grid is AMSUF are saved.
_group = parent._svp.GetAllViewsRecursive();
_group0_index = 0;
_group0_length = _group.getSize();
this.state = 161;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_cob = (erpcombobox) _obj.getTag();
_mname = _cob._getname();
_mgrid = _cob._getgrid();
 if (true) break;

case 26:
//if
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
 if (true) break;

case 29:
//if
this.state = 68;
// The leading underscore keeps a match from ever landing at index 0, so "> 0" means the attribute
// letter is in the set. An empty attribute gives indexOf 0 and the control is skipped.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
 if (true) break;

case 32:
//if
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
//if
this.state = 42;
// Attributes H, K, O, M and E mark required columns. An empty value in one of them stops the whole
// save with false, before anything is written.
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_cob._getgrid());
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mname);
// The query string starts with a tab and has one tab before each parameter, in the order @0, @1,
// @2. The column read depends on erppublic._languagegrid. The reply arrives in state 163 as
// _resustr.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,("SELECT TT"+erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 163;
return;

case 38:
//if
this.state = 41;
if (!_mnoshow) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
 if (true) break;

case 44:
//if
this.state = 49;
// Numeric field types are normalised through _val. Text types are cut to the control's maximum
// length.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 46;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mnew = erppublic._val(ba,_mnew);
 if (true) break;

case 48:
this.state = 49;
_mnew = erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 49:
this.state = 50;
_mold = _cob._getback();
 if (true) break;

case 50:
//if
this.state = 67;
// When inserting (mode 1), every AMSUF column is written even if it is unchanged. When editing,
// only changed columns are written.
if (_mnew.equals(_mold)==false || parent._m_isedit==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
// _madd starts at -1, so after the first collected column it is 0. "_madd > -1" later means at
// least one column is pending.
_madd = (int) (_madd+1);
// Each column adds a leading comma, for example ",UF002=?,UF003=?". The UPDATE builder drops the
// first character.
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 53:
//if
this.state = 56;
// Tabs must be removed because _sb3 is tab-delimited. A tab inside a value would shift every later
// parameter onto the wrong "?".
if (_mnew.indexOf(BA.ObjectToString(Common.Chr((int) (9))))>-1) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_mnew = _mnew.replace(BA.ObjectToString(Common.Chr((int) (9))),"");
 if (true) break;

case 56:
this.state = 57;
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mnew);
if (true) break;

case 57:
//if
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
 if (true) break;

case 60:
//if
this.state = 65;
// In edit mode the log records the old and new values. In insert mode it records only the new
// value.
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 162;
 if (true) break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT AMSUF.CreateDate FROM AMSUF WHERE UF001=@0 AND UF006=@1 AND UF007=@2"),_sb.ToString()));
this.state = 164;
return;

case 72:
//if
this.state = 103;
// A positive CreateDate means a row with the same UF001, UF006 and UF007 already exists.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) { 
this.state = 74;
}else {
this.state = 86;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
//if
this.state = 84;
// In insert mode a duplicate key aborts the save. The user may choose to open the existing record.
// In edit mode the found CreateDate becomes the key for the UPDATE.
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}if (true) break;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据已存在,是否立即打开?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 165;
return;

case 78:
//if
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
parent._cmdbrow(_resustr+BA.ObjectToString(Common.Chr((int) (9)))+BA.ObjectToString(Common.Chr((int) (8)))+_resustr,"",false);
 if (true) break;

case 81:
this.state = 84;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = _resustr;
 if (true) break;

case 84:
this.state = 103;
 if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
//if
this.state = 90;
// Edit mode needs the row to exist. If it is missing, nothing is inserted.
if (parent._m_isedit==2) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("单据信息不存在!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinggroup);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinguserno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._getdati(ba,false,"",(int) (0),""));
// The header row is inserted first. CreateDate is then re-read because the later UPDATE is keyed
// on it.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,("INSERT INTO AMSUF(UF001,UF006,UF007,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5)"),_sb.ToString()));
this.state = 166;
return;

case 91:
//if
this.state = 102;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mclass);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_msetdate);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT CreateDate FROM AMSUF WHERE UF001=@0 AND UF006=@1 AND UF007=@2"),_sb.ToString()));
this.state = 167;
return;

case 94:
//if
this.state = 99;
// A value of "0" means the re-read found no row right after the insert succeeded.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent._merp._msgbox2async2("单据信息丢失!","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true);
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mcreatedate = _resustr;
 if (true) break;

case 99:
this.state = 102;
 if (true) break;

case 101:
this.state = 102;
parent._merp._msgbox2async2("单据信息创建失败,请稍后重试!","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true);
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = 103;
 if (true) break;

case 103:
//if
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
//if
this.state = 111;
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
// Element 0 holds a position in the list, and the new CreateDate is inserted there.
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),(Object)(_mcreatedate));
 if (true) break;

case 110:
this.state = 111;
// When the list has only one element or none, it is rebuilt as [1, CreateDate], so position 1
// holds the new record.
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
//if
this.state = 150;
// With no collected column, no UPDATE is sent. In insert mode the header row was already written,
// so this still counts as a successful create.
if (_madd<=-1 && _sb.getLength()<=16) { 
this.state = 143;
}else {
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
_mfinderr = false;
_sb.Initialize();
 if (true) break;

case 115:
//if
this.state = 130;
if (_madd>-1) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
// The "?" placeholders must stay in the same order as the values in _sb3. That order is the
// collected columns, then EditDate, then Modifier, then CreateDate for the WHERE clause. FLag is
// computed in SQL and takes no value.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._getdati(ba,false,"",(int) (0),""));
_sb2.Append(",Modifier=?");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(erppublic._landinguserno);
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mcreatedate);
// After the parameters, "0" and the SQL text itself are appended as the last two tab-separated
// fields for ExecuteSql.
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append("0");
_sb3.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mname);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 168;
return;

case 118:
//if
this.state = 129;
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 120;
}else {
this.state = 122;
}if (true) break;

case 120:
this.state = 129;
_sb.Append("\n").Append(erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = true;
 if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
//if
this.state = 128;
if (parent._m_isedit==2) { 
this.state = 125;
}else {
this.state = 127;
}if (true) break;

case 125:
this.state = 128;
_sb.Append("\n").Append(erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 127:
this.state = 128;
_sb.Append("\n").Append(erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 128:
this.state = 129;
 if (true) break;

case 129:
this.state = 130;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 130:
//if
this.state = 141;
if (_mfinderr) { 
this.state = 132;
}else {
this.state = 134;
}if (true) break;

case 132:
this.state = 141;
// The substring drops the leading "\n" added before the first message.
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),true);
 if (true) break;

case 134:
this.state = 135;
if (true) break;

case 135:
//if
this.state = 140;
if (parent._m_isedit==1) { 
this.state = 137;
}else {
this.state = 139;
}if (true) break;

case 137:
this.state = 140;
parent._merp._toastmessageshow2("成功创建并保存!",true);
 if (true) break;

case 139:
this.state = 140;
parent._merp._toastmessageshow2("成功保存信息!",true);
 if (true) break;

case 140:
this.state = 141;
 if (true) break;

case 141:
this.state = 150;
 if (true) break;

case 143:
this.state = 144;
if (true) break;

case 144:
//if
this.state = 149;
if (parent._m_isedit==1) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
this.state = 149;
parent._merp._toastmessageshow2("成功创建并保存!",true);
 if (true) break;

case 148:
this.state = 149;
parent._merp._toastmessageshow2("尚无修改无需保存!",true);
 if (true) break;

case 149:
this.state = 150;
 if (true) break;

case 150:
//if
this.state = 157;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 152;
}if (true) break;

case 152:
this.state = 153;
 if (true) break;

case 153:
//if
this.state = 156;
if (_sblog.getLength()>0) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
// The log entry is identified by UF001-UF006-UF007 joined with hyphens.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno+"-"+_mclass+"-"+_msetdate,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 156:
this.state = 157;
 if (true) break;

case 157:
this.state = 160;
// After a save, the form is cancelled and refreshed, and then the edit state is reset. Each step
// waits for the previous one.
Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
this.state = 169;
return;

case 159:
this.state = 160;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 160:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 161:
//for
this.state = 71;
if (_group0_index < _group0_length) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_group.Get(_group0_index)));
}
if (true) break;

case 162:
this.state = 161;
_group0_index = _group0_index + 1 ;
if (true) break;

case 163:
this.state = 38;
_resustr = (String) result[0];
 if (true) break;

case 164:
this.state = 72;
_resustr = (String) result[0];
 if (true) break;

case 165:
this.state = 78;
_answer = (Integer) result[0];
 if (true) break;

case 166:
this.state = 91;
_resustr = (String) result[0];
 if (true) break;

case 167:
this.state = 94;
_resustr = (String) result[0];
 if (true) break;

case 168:
this.state = 118;
_resustr = (String) result[0];
 if (true) break;

case 169:
this.state = 160;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 170;
return;

case 170:
this.state = 160;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0,"Edit",true);
parent._setbuttonbar(1,"Brow",true);
// Mode 0 is the browse state: fields are locked, paging is enabled again, and the callback gets a
// "_SetValue" event.
parent._m_isedit = (byte) 0;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,false);
parent._mviewpager.setPagingEnabled(true);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
}
}
} catch (Exception e) {
// catchState 0 means no handler is active, so the exception propagates to the caller.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
    public ResumableSub_cmdUnApproved(com.pelrador.ams.amsg05 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _mnoshow;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        // State 6 is the exit after the try body and state 5 is the catch. The
                        // state assigned last decides where the loop continues.
                        this.state = 6;
                        this.catchState = 5;
                        this.state = 3;
                        break;

                    case 3:
                        this.state = 6;
                        this.catchState = 5;
                        break;

                    case 5:
                        //Catch
                        this.state = 6;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    // The normal path passes through state -1 and completes with null. Only the
                    // catch state completes with false.
                    case 6:
                        this.state = -1;
                        this.catchState = 0;
                        break;
                }
            } catch (Exception e) {
                // A nonzero catchState sends the exception to the catch state. It is stored so
                // Common.LastException can read it there. Outside a try, catchState is 0 and the
                // exception propagates to the caller.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(com.pelrador.ams.amsg05 parent) {
        this.parent = parent;
    }
    com.pelrador.ams.amsg05 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _sb = new StringBuilderWrapper();
                        _run = new erprun();
                        _temprs = new anywheresoftware.b4a.objects.collections.Map();
                        break;

                    case 1:
                        //try
                        this.state = 10;
                        this.catchState = 9;
                        this.state = 3;
                        break;

                    case 3:
                        this.state = 4;
                        this.catchState = 9;
                        _run._initialize(ba);
                        // Cleared before the query. When no row comes back, or the query throws,
                        // the list is left empty rather than holding the previous values.
                        parent._m_objary.Initialize();
                        _sb.Initialize();
                        _sb.Append("\t").Append("AMSG05");
                        _sb.Append("\t").Append("0");
                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 4;
                        _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                        break;

                    case 4:
                        this.state = 7;
                        // Fields are read only from the entry at index 1. With one entry or none,
                        // the method still completes with true and leaves every other field
                        // unchanged.
                        if (_listrs.getSize()>1) { 
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                        //第一个字符是ASCII 32(空格)
                        parent._mgridjoina = " "+ BA.ObjectToString(_temprs.Get((Object)("0")));
                        _sb.Initialize();
                        _sb.Append(parent._m_bootgrid).Append(".GroupNo");
                        _sb.Append(",").Append(parent._m_bootgrid).Append(".Creator");
                        // The value of field 1 is appended straight after "FLag". Example: "2"
                        // gives "<grid>.FLag2" as the third field.
                        _sb.Append(",").Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                        parent._mopenfields = _sb.ToString();
                        // The two leading commas put empty entries at indexes 0 and 1, so names
                        // start at index 2 and _mopennamelen is the last index. Example: "A,B"
                        // splits to ["","","A","B"], and the length is 3. The split drops trailing
                        // empty entries, so an empty field 2 gives an empty array and a length of
                        // -1.
                        parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
                        parent._mopennamelen = parent._mopennameary.length-1;
                        parent._m_objary.Initialize();
                        parent._m_objary.AddAll(Common.ArrayToList(Regex.Split(BA.ObjectToString(Common.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
                        parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
                        parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
                        break;

                    case 7:
                        this.state = 10;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 9:
                        //Catch
                        this.state = 10;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 10:
                        this.state = -1;
                        this.catchState = 0;
                        break;
                }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
    public ResumableSub_GetApplicaType(com.pelrador.ams.amsg05 parent,String _mprogramid,String _mmodulename,com.zenbelio.lib.erppublic._ftypereturn _mpara) {
        this.parent = parent;
        this._mprogramid = _mprogramid;
        this._mmodulename = _mmodulename;
        this._mpara = _mpara;
    }
    com.pelrador.ams.amsg05 parent;
    String _mprogramid;
    String _mmodulename;
    com.zenbelio.lib.erppublic._ftypereturn _mpara;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;

                case 0:
                    this.state = 1;
                    _run = new erprun();
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mprogramid);
                    _sb.Append("\t").Append(_mmodulename);
                    _sb.Append("\t").Append("Y");
                    // Only the entry at index 1 is read, so the descending MP007 order decides
                    // which matching row supplies the result.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                    this.state = 7;
                    return;

                case 7:
                    this.state = 1;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    break;

                case 1:
                    this.state = 6;
                    // With fewer than two entries, ReturnStr is cleared and the value in
                    // _erppublic._applicatype is returned unchanged.
                    if (_listrs.getSize()<2) { 
                        this.state = 3;
                    }else {
                        this.state = 5;
                    }
                    break;

                case 3:
                    this.state = 6;
                    _mpara.ReturnStr = "";
                    Common.ReturnFromResumableSub(this, parent._erppublic._applicatype);
                    return;

                case 5:
                    this.state = 6;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                    // Field 1 (MP004) goes back through _mpara. Field 0 (MP003) is converted with
                    // _val and becomes the completion value. Nothing here catches exceptions, so a
                    // failed query reaches the caller.
                    _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                    Common.ReturnFromResumableSub(this, parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                    return;

                case 6:
                    this.state = -1;
                    break;
            }
        }
    }
}
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
    public ResumableSub_mSelectItem(com.pelrador.ams.amsg05 parent,long _mrow,String _mworkno) {
        this.parent = parent;
        this._mrow = _mrow;
        this._mworkno = _mworkno;
    }
    com.pelrador.ams.amsg05 parent;
    long _mrow;
    String _mworkno;
    String _a = "";
    erpopengrid _mopen = null;
    com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _a = "";
                    _mopen = new erpopengrid();
                    _mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
                    _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                    _mopen._initialize(ba,parent,"");
                    _mreturnvalue.Initialize();
                    break;

                case 1:
                    this.state = 10;
                    if (_mworkno.length()>0) { 
                        this.state = 3;
                    }else {
                        this.state = 9;
                    }
                    break;

                case 3:
                    this.state = 4;
                    _run = new erprun();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mworkno);
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.AL001=@0",_sb.ToString()));
                    this.state = 49;
                    return;

                case 49:
                    this.state = 4;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    break;

                case 4:
                    this.state = 7;
                    if (_listrs.getSize()<2) { 
                        this.state = 6;
                    }
                    break;

                case 6:
                    this.state = 7;
                    parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"没有找到{0}工号信息",_mworkno),"提示");
                    // Returning without WaitFor ends the sub here. State 7 never runs, so a list
                    // with fewer than two entries is never read at index 1.
                    return;

                case 7:
                    this.state = 10;
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
                    // Builds one tab-separated line in the same six-field layout the picker
                    // returns. That lets state 15 handle both sources alike.
                    _a = _sb.ToString();
                    _sb.Initialize();
                    break;

                case 9:
                    this.state = 10;
                    // The picker lists only CMSAL rows with AL018 below '3'. Its result is lines
                    // split by CR LF, each of tab-separated fields.
                    Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08","CMSAL","","","","CMSAL.AL018<'3'","","SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.CreateDate=@0",parent._m_programid+"_Grid",(int) (0),true,"","",false,false,"",_mreturnvalue));
                    this.state = 50;
                    return;

                case 50:
                    this.state = 10;
                    _a = (String) result[0];
                    break;

                case 10:
                    this.state = 15;
                    // Nothing was chosen, so the sub ends without touching UF001.
                    if (_a.length()==0) { 
                        this.state = 12;
                    }
                    break;

                case 12:
                    this.state = 15;
                    return;

                case 15:
                    this.state = -1;
                    // The work number is the first field of the (first) line. Like
                    // UF001_ButtonClick, it goes into the header box UF001.
                    parent._setobjectvalue("UF001",Regex.Split(BA.ObjectToString(Common.Chr((int) (9))),_a)[0],"",Common.True,Common.False);
                    break;
            }
        }
    }
}

    // Pages through records: moving to page 2 loads the next record, page 0 the previous one.
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int limit53;
        int step53;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        amsg05 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(amsg05 parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 38;
                            // From here on, any exception goes to state 37. It is logged through
                            // logerror2 and the sub ends instead of propagating.
                            catchState = 37;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 37;
                            break;
                        case 4:
                            state = 7;
                            // Paging is switched off during a pull-to-refresh, so swipes do
                            // nothing until it is switched back on.
                            if (!parent._mviewpager.getPagingEnabled()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            return;
                        case 7:
                            state = 8;
                            _location = 0;
                            // Each page is a ScrollView whose inner panel has two children. Child
                            // 0 carries the record position in its tag, and child 1 is kept in
                            // svp2.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            break;
                        case 8:
                            state = 21;
                            if (_position == 2) {
                                state = 10;
                            } else if (_position == 0) {
                                state = 16;
                            }
                            break;
                        case 10:
                            state = 11;
                            // The page just reached already shows the next record, so the one
                            // after it is prepared.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                            break;
                        case 11:
                            state = 14;
                            // At the last record nothing is loaded and the pages stay as they are.
                            if (_location < parent._allrecnid.getSize()) {
                                state = 13;
                            }
                            break;
                        case 13:
                            // reuse the first page for the next record
                            state = 14;
                            // After a move to page 2, page 0 is out of view and can be refilled
                            // without changing what is shown.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_location);
                            // Execution is suspended here until cmdopen raises "complete". Its
                            // _ftypereturn arrives as result[0] in state 39.
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 39;
                            return;
                        case 14:
                            state = 21;
                            break;
                        case 16:
                            state = 17;
                            // The page just reached already shows the previous record, so the one
                            // before it is prepared.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                            break;
                        case 17:
                            state = 20;
                            // Slot 0 of allrecnid holds the current position (see Set(0, ...)
                            // below), so record entries start at 1 and backing up stops at
                            // position 1.
                            if (_location > 0) {
                                state = 19;
                            }
                            break;
                        case 19:
                            // reuse the last page for the previous record
                            state = 20;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(2));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_location);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 40;
                            return;
                        case 20:
                            state = 21;
                            break;
                        case 21:
                            state = 22;
                            // After a reload, _svp is still the reused page that went off screen;
                            // the working views are pointed back at the page on screen, whose tag
                            // is the entry now shown.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                            _mpage = parent._mviewpager.getCurrentPage();
                            break;
                        case 22:
                            state = 32;
                            // The index table is rebuilt only when slot 0 does not already name
                            // the current page.
                            if (parent._pageindex[0] != _mpage) {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 25;
                            _i = 0;
                            _j = parent._pagelist.getSize();
                            // The entries are bytes, so page numbers above 127 do not fit.
                            // pagelist holds three pages here.
                            parent._pageindex = new byte[_j];
                            break;
                        case 25:
                            state = 28;
                            step53 = 1;
                            limit53 = _j - 1;
                            _i = 0;
                            state = 41;
                            break;
                        case 27:
                            state = 42;
                            parent._pageindex[_i] = (byte) _i;
                            break;
                        case 28:
                            state = 31;
                            if (_mpage != 0) {
                                state = 30;
                            }
                            break;
                        case 30:
                            // swap the current page into the first slot
                            state = 31;
                            // _i is reused as the swap temporary. mpage must be below the pagelist
                            // size, or the write goes out of bounds.
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            break;
                        case 31:
                            state = 32;
                            break;
                        case 32:
                            state = 35;
                            // The Edit button is restored only when not in edit mode.
                            if (parent._m_isedit == 0) {
                                state = 34;
                            }
                            break;
                        case 34:
                            state = 35;
                            parent._setbuttonbar(0, "Edit", true);
                            break;
                        case 35:
                            state = 38;
                            // Slot 0 is not a record, so the count is size minus 1. For example,
                            // with a size of 11 and location 4 the title ends "(4/10)".
                            parent._toolbar1._settitel(parent._thewincaption + "("
                                    + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            // Keeps the current position in slot 0 of the same list that holds the
                            // record ids.
                            parent._allrecnid.Set(0, _location);
                            break;
                        case 37:
                            state = 38;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 38:
                            state = -1;
                            catchState = 0;
                            break;
                        case 39:
                            // next record loaded: append the page and drop the first one
                            state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagelist.Add(parent._sv.getObject());
                            // Add comes before RemoveAt so the four lists stay parallel at three
                            // entries. For example, pages [A,B,C] become [B,C,A].
                            parent._pagelist.RemoveAt(0);
                            parent._pagetitle.Add(_location);
                            parent._pagetitle.RemoveAt(0);
                            parent._pagelimit.Add(_resu.Limit);
                            parent._pagelimit.RemoveAt(0);
                            parent._pageflag.Add(_resu.FLag);
                            parent._pageflag.RemoveAt(0);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            // Jumping back to the middle page without animation keeps a neighbour
                            // on each side for the next swipe. A change to position 1 takes
                            // neither load branch.
                            parent._mviewpager.GotoPage(1, false);
                            break;
                        case 40:
                            // previous record loaded: prepend the page and drop the last one
                            state = 20;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagelist.InsertAt(0, parent._sv.getObject());
                            // RemoveAt(3) assumes exactly three entries before the insert. For
                            // example, [A,B,C] becomes [C,A,B].
                            parent._pagelist.RemoveAt(3);
                            parent._pagetitle.InsertAt(0, _location);
                            parent._pagetitle.RemoveAt(3);
                            parent._pagelimit.InsertAt(0, _resu.Limit);
                            parent._pagelimit.RemoveAt(3);
                            parent._pageflag.InsertAt(0, _resu.FLag);
                            parent._pageflag.RemoveAt(3);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            break;
                        case 41:
                            state = 28;
                            if (step53 > 0 && _i <= limit53 || step53 < 0 && _i >= limit53) {
                                state = 27;
                            }
                            break;
                        case 42:
                            state = 41;
                            _i += step53;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception is rethrown
                    // to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Ends a pull-to-refresh drag: refreshes when dragged far enough, otherwise hides the panel.
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        amsg05 parent;

        public ResumableSub_RefrshPnEnd(amsg05 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 12;
                            catchState = 11;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 11;
                            // The drag distance is damped to a third before the threshold test.
                            parent._movey = (float) (parent._movey / 3.0);
                            break;
                        case 4:
                            state = 9;
                            // For example, with freeeditheight 800 the threshold is 80. A raw drag
                            // of 300 damps to 100 and triggers a refresh, while 210 damps to 70
                            // and does not.
                            if (parent._movey > erppublic._freeeditheight * 0.1) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            parent._mwaitrefresh = 0;
                            parent._mmaxwait = 1200;
                            // Yields once to the message loop before the panel moves. Execution
                            // resumes in state 13.
                            Common.Sleep(ba, this, 1);
                            state = 13;
                            return;
                        case 8:
                            state = 9;
                            parent._mdropdown = false;
                            // The last end position becomes the next start, and endy is cleared
                            // for the next drag.
                            parent._starty = parent._endy;
                            parent._endy = 0.0F;
                            // Moves the panel above the top edge by its own height plus 10dip, so
                            // none of it stays visible.
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    -parent._mrefreshtop - Common.DipToCurrent(10),
                                    parent._mrefreshtop, parent._mrefreshtop);
                            break;
                        case 9:
                            state = 12;
                            break;
                        case 11:
                            state = 12;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 12:
                            state = -1;
                            catchState = 0;
                            break;
                        case 13:
                            state = 9;
                            parent._pn_refresh.SetLayoutAnimated(300, parent._pn_refresh.getLeft(),
                                    Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                            // Stops swipes from changing the record while the refresh runs.
                            // PageChanged returns early while paging is off.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mdropdown = true;
                            parent._timer_refresh.setEnabled(true);
                            // A second yield lets the panel animation and timer start before
                            // cmdrefresh runs in state 14.
                            Common.Sleep(ba, this, 1);
                            state = 14;
                            return;
                        case 14:
                            state = 9;
                            parent._cmdrefresh();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(amsg05 parent, erppublic._ftypeparameter _mpara) {
            this.parent = parent;
            this._mpara = _mpara;
        }
        amsg05 parent;
        erppublic._ftypeparameter _mpara;

        int limit110;
        int limit58;
        int step110;
        int step58;
        String _a = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        StringBuilderWrapper _sb = null;
        boolean _resu = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            // errors from here on are logged in state 49
                            this.state = 50;
                            this.catchState = 49;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 49;
                            _a = "";
                            break;
                        case 4:
                            this.state = 7;
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Clearing the base first lets Repaint be called repeatedly without
                            // stacking duplicate views.
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            this.state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            // The page index is reset to a single zero byte before the pages are
                            // rebuilt.
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = 0;
                            parent._mloadtop = 0;
                            // The toolbar width comes from erppublic._freeeditwidth, not from this
                            // view's _mwidth.
                            parent._mbase.AddView((View) (parent._toolbar1._getbase().getObject()), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(Common.False, "Back", "\u8fd4\u56de", (byte) (0), "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(Common.True, "More", "\u83dc\u5355", (byte) (0), "menu1");
                            parent._toolbar1._add(Common.True, "CodeBar", "\u626b\u5de5\u53f7", (byte) (0), "ic_scanning_black_24dp");
                            parent._toolbar1._add(Common.True, "New", "\u65b0\u589e", (byte) (0), "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup menu is anchored to the toolbar's "More" item, so it must
                            // be initialised after that item is added.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // Characters 0 and 1 of _m_arylimit[0] enable New and Open. A string
                            // shorter than two characters throws here, and the exception ends up
                            // in the logging state 49.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("\u65b0\u5efa"),
                                    erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[0].substring(1, 2).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("\u6253\u5f00"),
                                    erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            // Items 2 to 12 are created disabled on every repaint, and items 4 to
                            // 6 are also hidden.
                            _mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("\u4fee\u6539"),
                                    erppublic._getdrawfromxml2(ba, "icon_edit", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("\u5220\u9664"),
                                    erppublic._getdrawfromxml2(ba, "icon_delete", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("\u5ba1\u6838"),
                                    erppublic._getdrawfromxml2(ba, "icon_approved", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("\u64a4\u5ba1"),
                                    erppublic._getdrawfromxml2(ba, "icon_unapproved", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("\u4f5c\u5e9f"),
                                    erppublic._getdrawfromxml2(ba, "icon_invalid", Common.False, 48, 48).getObject());
                            _mmenuitem.setVisible(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("\u6253\u5370"),
                                    erppublic._getdrawfromxml2(ba, "icon_print", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("\u9996\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_top", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("\u5c3e\u9875"),
                                    erppublic._getdrawfromxml2(ba, "icon_last", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("\u5237\u65b0"),
                                    erppublic._getdrawfromxml2(ba, "icon_refresh", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("\u4fdd\u5b58"),
                                    erppublic._getdrawfromxml2(ba, "icon_save", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("\u653e\u5f03"),
                                    erppublic._getdrawfromxml2(ba, "icon_cancel", Common.False, 48, 48).getObject());
                            _mmenuitem.setEnabled(Common.False);
                            // _mloadtop moves past the 50dip toolbar, so every later view is
                            // placed below it.
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            parent._m_isedit = (byte) (127);
                            parent._allrecnid.Initialize();
                            // After each repaint _allrecnid holds exactly one entry, 0.
                            parent._allrecnid.Add((Object) (0));
                            _run = new erprun();
                            _run._initialize(ba);
                            // read the window's log flags
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) (1),
                                    "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            // resume returns here and is re-entered with the query result in
                            // result[0]. Any local state needed afterwards must live in fields,
                            // not Java locals.
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;
                        case 8:
                            this.state = 19;
                            // An empty query result skips the flag parsing entirely and leaves
                            // _m_arylog unchanged.
                            if (_resustr.length() > 0) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            // Eleven "N"s are appended so that a flag string shorter than the log
                            // array still reads as "N" at the missing positions instead of
                            // throwing. For example, a result of "YY" becomes "YYNNNNNNNNNNN", so
                            // flag 1 is Y and flags 2 to 12 are N.
                            _a = _resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            this.state = 18;
                            // The first character is a master switch. If it is not "Y", no
                            // per-item flag is read and _m_arylog keeps whatever it held before.
                            if (_a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                            }
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            step58 = 1;
                            // Index 0 of _m_arylog is never written here. Only positions 1 to
                            // length-1 are copied from the flag string.
                            limit58 = parent._m_arylog.length - 1;
                            _i = 1;
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 17;
                            if ((step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58)) {
                                this.state = 16;
                            }
                            break;
                        case 53:
                            this.state = 52;
                            _i = _i + step58;
                            break;
                        case 16:
                            this.state = 53;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 19;
                            break;
                        case 19:
                            this.state = 22;
                            // The object list is fetched only once. Later repaints reuse the
                            // already initialised list.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                            }
                            break;
                        case 21:
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 22:
                            this.state = 23;
                            parent._pagelist.Initialize();
                            // The page height leaves room for the 50dip bottom bar. For example,
                            // with mheight 1000px, a 50px toolbar offset and a 50px bar, the page
                            // is 900px.
                            parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), Common.True);
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) (parent._sv.getPanel().GetView(0).getObject()));
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) (parent._sv.getPanel().GetView(1).getObject()));
                            parent._pagelist.Add((Object) (parent._sv.getObject()));
                            parent._pagetitle.Initialize();
                            // _pagetitle, _pagelimit and _pageflag run parallel to _pagelist, one
                            // entry per page. They all start with a single entry for page 0.
                            parent._pagetitle.Add((Object) ("0"));
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add((Object) (0));
                            parent._pageflag.Initialize();
                            parent._pageflag.Add((Object) (0));
                            // The same height is reused for the view pager, and as the top offset
                            // of the bottom bar further down.
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // Swiping between pages is turned off, so pages change only from code.
                            parent._mviewpager.setPagingEnabled(Common.False);
                            parent._mbase.AddView((View) (parent._mviewpager.getObject()), 0, parent._mloadtop, parent._mwidth, _i);
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // two buttons, each half the width
                            _l1 = (int) (parent._mwidth * 0.5);
                            // Starting at y = 1 with height reduced by 1 keeps the top pixel row
                            // free for the divider line drawn below.
                            parent._buttombar1.AddView((View) (_but.getObject()), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(0, "New", Common.True);
                            // Re-initialising the wrapper creates a new native button. The first
                            // button stays in the bar, and the tint list below applies only to
                            // this second one.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0,
                                    Colors.White, Colors.RGB(50, 130, 246));
                            // The second button starts at x = _l1. With an odd width such as 721,
                            // both halves are 360 and the last pixel column stays uncovered.
                            parent._buttombar1.AddView((View) (_but.getObject()), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", Common.True);
                            parent._mbase.AddView((View) (parent._buttombar1.getObject()), 0, parent._mloadtop + _i, parent._mwidth,
                                    Common.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize((View) (parent._buttombar1.getObject()));
                            // A 1px light line across the top of the bottom bar separates it from
                            // the pages above.
                            _canv.DrawLine(0.0F, 0.0F, (float) (parent._mwidth), 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            parent._pn_refresh.Initialize(ba, "");
                            parent._iv_refresh.Initialize(ba, "");
                            parent._mrefreshtop = (int) (Common.Min(erppublic._freeeditheight * 0.05, Common.DipToCurrent(40)));
                            parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop, Common.DipToCurrent(40)));
                            parent._pn_refresh.setElevation((float) (Common.DipToCurrent(10)));
                            _codr = new ColorDrawable();
                            // The corner radius equals the side length, so the small refresh panel
                            // is drawn rounded.
                            _codr.Initialize(Colors.White, parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView((View) (parent._iv_refresh.getObject()), 0, 0, parent._mrefreshtop,
                                    parent._mrefreshtop);
                            // refresh indicator starts hidden above the top edge
                            parent._mbase.AddView((View) (parent._pn_refresh.getObject()),
                                    (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2,
                                    parent._mrefreshtop, parent._mrefreshtop);
                            // The timer is only initialised here, and a B4A timer starts disabled.
                            // The refresh animation therefore does not run until it is enabled
                            // elsewhere.
                            parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
                            break;
                        case 23:
                            this.state = 26;
                            // Every third entry from index 3 up to and including _mopennamelen is
                            // rewritten. The array must therefore have more than _mopennamelen
                            // elements.
                            step110 = 3;
                            limit110 = parent._mopennamelen;
                            _i = 3;
                            this.state = 55;
                            break;
                        case 55:
                            this.state = 26;
                            if ((step110 > 0 && _i <= limit110) || (step110 < 0 && _i >= limit110)) {
                                this.state = 25;
                            }
                            break;
                        case 56:
                            this.state = 55;
                            _i = _i + step110;
                            break;
                        case 25:
                            this.state = 56;
                            // Entries are replaced in place by their looked-up values. Entries
                            // already replaced by an earlier repaint are not names and are kept.
                            if (parent._mobject.ContainsKey((Object) (parent._mopennameary[_i]))) {
                                parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object) (parent._mopennameary[_i])));
                            }
                            break;
                        case 26:
                            this.state = 27;
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            // A fixed reference timestamp is sent to the server, and the same text
                            // is parsed locally below. The offset is the gap between the two
                            // results.
                            _sb.Append("\t").Append("2021-01-01 00:00:00");
                            Common.WaitFor("complete", ba, this,
                                    _run._asp3(BA.NumberToString(2), "ErpPublic", "TimeStampFromDate", _sb.ToString()));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 27;
                            _resustr = (String) result[0];
                            parent._m_utcdifference = (long) Double.parseDouble(erppublic._val(ba, _resustr));
                            break;
                        case 27:
                            this.state = 30;
                            // A zero server result means the conversion failed or returned
                            // nothing. In that case no offset is computed and _m_utcdifference
                            // stays 0.
                            if (parent._m_utcdifference != 0L) {
                                this.state = 29;
                            }
                            break;
                        case 29:
                            this.state = 30;
                            // difference between the server's timestamp and the local one, in seconds
                            DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
                            // DateParse returns milliseconds and the server value is treated as
                            // seconds, so the local value is divided by 1000 first. For example,
                            // 1609459200 from the server minus 1609430400000 / 1000 gives an
                            // offset of 28800 seconds.
                            parent._m_utcdifference = (long) (parent._m_utcdifference
                                    - DateTime.DateParse("2021-01-01 00:00:00") / 1000.0);
                            break;
                        case 30:
                            this.state = 47;
                            // Para1 chooses the initial action. "9" browses with Para3 and Para4
                            // joined by a tab. "1" and "2" do nothing. Any other non-empty value
                            // browses with Para3 and Para4 passed separately. An empty Para1 does
                            // nothing.
                            if (_mpara.IsInitialized) {
                                this.state = 32;
                            }
                            break;
                        case 32:
                            this.state = 33;
                            break;
                        case 33:
                            this.state = 46;
                            if (_mpara.Para1.length() > 0) {
                                this.state = 35;
                            }
                            break;
                        case 35:
                            this.state = 36;
                            break;
                        case 36:
                            this.state = 45;
                            if (_mpara.Para1.equals("9")) {
                                this.state = 38;
                            } else if (_mpara.Para1.equals("1")) {
                                this.state = 40;
                            } else if (_mpara.Para1.equals("2")) {
                                this.state = 42;
                            } else {
                                this.state = 44;
                            }
                            break;
                        case 38:
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", Common.False));
                            this.state = 58;
                            return;
                        case 58:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 40:
                            this.state = 45;
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, Common.False));
                            this.state = 59;
                            return;
                        case 59:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 50;
                            break;
                        case 49:
                            this.state = 50;
                            this.catchState = 0;
                            // catchState is cleared before logging so that an exception thrown
                            // while logging is not caught again and looped.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 50:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no handler left, so the exception propagates out
                    // of resume. This covers failures inside the logging state itself.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Jumping to catchState continues the state machine in state 49. That state
                    // logs the error and then finishes in state 50.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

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
_t = (int) (Double.parseDouble(parent._mtopspace[0])*_mscale);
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

/**
 * Looks up the face device of the record and shows the face image it captured.
 */
public static class ResumableSub_ShowCloseup extends BA.ResumableSub {
public ResumableSub_ShowCloseup(com.pelrador.ams.amsg05 parent,String _mworkno,String _mtype,String _mworkdate) {
this.parent = parent;
this._mworkno = _mworkno;
this._mtype = _mtype;
this._mworkdate = _mworkdate;
}
com.pelrador.ams.amsg05 parent;
String _mworkno;
String _mtype;
String _mworkdate;
String _mjson = "";
erp80.library.erpcombobox _mimg = null;
long _s = 0L;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mdate = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
String _mfaceip = "";
int _mfaceprot = 0;
String _mbasicpwd = "";
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
byte[] _buffer = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
try {

			while (true) {
				switch (state) {
					case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mjson = "";
_s = 0L;
_mfaceip = "";
_mfaceprot = 0;
_mbasicpwd = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mdate = "";
_mimg = new erp80.library.erpcombobox();
if (true) break;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_mimg = (erp80.library.erpcombobox)(parent._svp2.GetView((int) (0)).getTag());
_mimg._setbitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mworkno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mworkdate);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT CASE WHEN ISNULL(AI010,'')<>'' THEN AI010 ELSE AE009 END [AE009],CASE WHEN ISNULL(AI011,'')<>'' THEN AI011 ELSE AE010 END [AE010],CASE WHEN ISNULL(AI014,'')<>'' THEN AI014 ELSE AE013 END [AE013],UF002,UF014 FROM AMSUF LEFT JOIN CMSAL ON AL001=UF001 LEFT JOIN CMSAE ON AE001=AL069 LEFT JOIN CMSAI ON AI001=AL004 WHERE UF001=@0 AND UF006=@1 AND UF007=@2",_sb.ToString())));
this.state = 43;
return;
case 43:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
this.state = 9;
if (_listrs.getSize()<2) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 8:
this.state = 9;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
 if (true) break;

case 9:
this.state = 10;
_mdate = BA.ObjectToString(_temprs.Get((Object)("4")));
if (true) break;

case 10:
this.state = 13;
if (_mdate.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_mimg._settext(_mdate);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 13:
this.state = 14;
_mfaceip = BA.ObjectToString(_temprs.Get((Object)("0")));
_mfaceprot = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))));
_mbasicpwd = BA.ObjectToString(_temprs.Get((Object)("2")));
if (true) break;

case 14:
this.state = 17;
if (_mbasicpwd.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_mbasicpwd = parent._erppublic._textdelpwd(ba,_mbasicpwd,"TEXT_PWD_KEY_PLACEHOLDER","UTF8");
 if (true) break;

case 17:
this.state = 18;
_mdate = BA.ObjectToString(_temprs.Get((Object)("3")));
if (true) break;

case 18:
this.state = 21;
if (_mfaceip.length()==0 || _mfaceprot==0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 21:
this.state = 28;
if (parent._erppublic._keyserverip.length()>0) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (_mfaceip.toUpperCase().indexOf(parent._erppublic._keyserverweb.toUpperCase())>-1) { 
this.state = 26;
}
if (true) break;

case 26:
this.state = 27;
_mfaceip = _mfaceip.toUpperCase().replace(parent._erppublic._keyserverweb.toUpperCase(),parent._erppublic._keyserverip);
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
double n=anywheresoftware.b4a.keywords.Common.DateTime.DateParse(parent._erppublic._format2(ba,_mdate,"@@@@-@@-@@ @@:@@:@@"));
// the device works in seconds, shifted by the UTC difference
n=n/(double)1000;
_s = (long) (n+parent._m_utcdifference);
_mjson = "{"+"\"cmd\": \"request records\","+"\"page_no\":1,\"page_size\": 10,\"face_image_flag\":1,\"reg_image_flag\":0,"+"\"id\":\""+_mworkno+"\",\"time_start\":"+BA.NumberToString(_s)+","+"\"time_end\":"+BA.NumberToString(_s)+"}";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._post("http://"+_mfaceip+":"+BA.NumberToString(_mfaceprot)+"/",_mjson,_mbasicpwd)));
this.state = 44;
return;
case 44:
this.state = 29;
_mjson = (String) result[0];
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_mjson);
_temprs = _json.NextObject();
if (true) break;

case 29:
this.state = 32;
if ((_temprs.Get((Object)("code"))).equals((Object)(0))==false) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 32:
this.state = 35;
if (BA.ObjectToNumber(_temprs.Get((Object)("count")))<1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 35:
this.state = 36;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_temprs.Get((Object)("records"))));
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mlist.Get((int) (0))));
_mjson = BA.ObjectToString(_temprs.Get((Object)("face_image")));
if (true) break;

case 36:
this.state = 39;
if (_mjson.length()==0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 39:
this.state = 42;
_su = new anywheresoftware.b4a.objects.StringUtils();
_buffer = _su.DecodeBase64(_mjson);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
_mimg._setbitmap(_bmp);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

                    }
                }

            }
            catch (Exception e) {
            	if (this.catchState == 0) {
            		throw e;
            	}
            	this.state = this.catchState;
            	ba.setLastException(e);}
        }
}
}
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
com.pelrador.ams.amsg05 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
try {

			while (true) {
				switch (state) {
					case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
this.state = 19;
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent._mdropdown==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = parent.__c.False;
parent._timer_refresh.setEnabled(parent.__c.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 23;
return;
case 23:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 24;
return;
case 24:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 25;
return;
case 25:
this.state = 10;
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (0));
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._merp._toastmessageshow2("已刷新",parent.__c.False);
 if (true) break;

case 10:
this.state = 19;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
 if (true) break;

case 17:
this.state = 18;
parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

                    }
                }

            }
            catch (Exception e) {
            	if (this.catchState == 0) {
            		throw e;
            	}
            	this.state = this.catchState;
            	ba.setLastException(e);}
        }
}
}

	// Resumable handler for toolbar button clicks.
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(amsg05 parent,String _key,boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		amsg05 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 42;
                // From here on, any exception jumps to case 41, which logs it and ends the sub.
                // Nothing reaches the caller.
                this.catchState = 41;
                state = 3;
                if (true) break;

            case 3:
                state = 4;
                this.catchState = 41;
                if (true) break;

            case 4:
                state = 39;
                // Keys must match one of these five exactly. Any other key goes straight to state
                // 39 and the click does nothing.
                switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
                    case 0: {
                        state = 6;
                        if (true) break;
                    }
                    case 1: {
                        state = 8;
                        if (true) break;
                    }
                    case 2: {
                        state = 10;
                        if (true) break;
                    }
                    case 3: {
                        state = 12;
                        if (true) break;
                    }
                    case 4: {
                        state = 27;
                        if (true) break;
                    }
                }
                if (true) break;

            case 6:
                state = 39;
                parent._cmdnew(parent.__c.False);
                if (true) break;

            case 8:
                state = 39;
                parent._cmdbrow("","",_islong);
                if (true) break;

            case 10:
                state = 39;
                parent._openmenu(_islong);
                if (true) break;

            case 12:
                state = 13;
                _rp = new RuntimePermissions();
                // Ask the callback for the camera permission before scanning.
                parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA")));
                this.state = 43;
                return;
            case 43:
                this.state = 13;
                // The callback's _GetValue must complete with a Boolean. Anything else fails the
                // cast, and the error is only logged.
                _result = (Boolean) result[0];
                if (true) break;

            case 13:
                state = 25;
                // If permission is refused, no scanner opens and nothing else happens.
                if (_result) { 
                    state = 15;
                }if (true) break;

            case 15:
                state = 16;
                if (true) break;

            case 16:
                state = 21;
                // _defascancodebar picks which scanner runs. Both complete with the scanned text.
                if (parent._erppublic._defascancodebar) { 
                    state = 18;
                }else {
                    state = 20;
                }if (true) break;

            case 18:
                state = 21;
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
                this.state = 44;
                return;
            case 44:
                this.state = 21;
                _resustr = (String) result[0];
                if (true) break;

            case 20:
                state = 21;
                _mscancodebar3 = new erpcodebar3();
                _mscancodebar3._initialize(ba,parent,"");
                parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar3._stardscan()));
                this.state = 45;
                return;
            case 45:
                this.state = 21;
                _resustr = (String) result[0];
                if (true) break;

            case 21:
                state = 24;
                // An empty result skips _checkcodetype, so a scan that returns no text changes
                // nothing.
                if (_resustr.length()>0) { 
                    state = 23;
                }if (true) break;

            case 23:
                state = 24;
                parent._checkcodetype(_resustr);
                if (true) break;

            case 24:
                state = 25;
                if (true) break;

            case 25:
                state = 39;
                if (true) break;

            case 27:
                state = 28;
                if (true) break;

            case 28:
                state = 35;
                // Only positive values other than 127 ask for confirmation. Zero, negative values
                // and 127 go straight to the Back callback without _cmdcancel.
                if (parent._m_isedit>0 && parent._m_isedit!=127) { 
                    state = 30;
                }if (true) break;

            case 30:
                state = 31;
                parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
                this.state = 46;
                return;
            case 46:
                this.state = 31;
                _answer = (Integer) result[0];
                if (true) break;

            case 31:
                state = 34;
                // On cancel the sub returns at once. Both _cmdcancel and the Back event are
                // skipped.
                if (_answer==parent._merp._cancel) { 
                    state = 33;
                }if (true) break;

            case 33:
                state = 34;
                if (true) return ;
                if (true) break;

            case 34:
                state = 35;
                // Reached only after the discard prompt was confirmed.
                parent._cmdcancel(parent.__c.True);
                if (true) break;

            case 35:
                state = 38;
                // The event is raised only if the callback has a matching _Click sub that takes
                // two arguments.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                    state = 37;
                }if (true) break;

            case 37:
                state = 38;
                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                if (true) break;

            case 38:
                state = 39;
                if (true) break;

            case 39:
                state = 42;
                if (true) break;

            case 41:
                state = 42;
                this.catchState = 0;
                erppublic._logerror2(ba,parent.__c.LastException(ba));
                if (true) break;

            case 42:
                state = -1;
                this.catchState = 0;
                if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown.
            if (this.catchState == 0)
                throw e;
            else {
                state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}

	// Resumable handler for the UF001 button: fetches a new type number from the server.
	public static class ResumableSub_UF001_ButtonClick extends BA.ResumableSub {
		/**
		 * Resumable handler for the UF001 button. It requests a new number and writes any
		 * non-empty reply into the UF001 field.
		 */
		public ResumableSub_UF001_ButtonClick(amsg05 parent,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		amsg05 parent;
		erppublic._ftypecancel _cancel;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		erpcombobox _cob = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _run = new erprun();
                _sb = new StringBuilderWrapper();
                if (true) break;

            case 1:
                state = 10;
                this.catchState = 9;
                state = 3;
                if (true) break;

            case 3:
                state = 4;
                this.catchState = 9;
                // This is set before the first WaitFor, so it is already true when control first
                // returns to the caller. It also stays true if the request fails.
                _cancel.IsCancel = parent.__c.True;
                // _mobject maps "UF001" to the view index inside _svp. The view's tag must be an
                // erpcombobox, or the cast throws and the error is only logged.
                _cob = (erpcombobox) parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("UF001")))))
                    .getTag();
                // Tab-separated request parameters.
                _sb.Initialize();
                // Every field is preceded by a tab, so the string starts with one. For example,
                // with _m_bootgrid "G1" and max length 10 the result is "\t2\tG1\t10\tUF001".
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("2");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_cob._getmaxlength()));
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("UF001");
                _run._initialize(ba);
                parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString())));
                this.state = 11;
                return;
            case 11:
                this.state = 4;
                _resustr = (String) result[0];
                if (true) break;

            case 4:
                state = 7;
                // An empty reply leaves UF001 unchanged.
                if (_resustr.length()>0) { 
                    state = 6;
                }if (true) break;

            case 6:
                state = 7;
                parent._setobjectvalue("UF001",_resustr,"",parent.__c.True,parent.__c.False);
                if (true) break;

            case 7:
                state = 10;
                if (true) break;

            case 9:
                state = 10;
                this.catchState = 0;
                // Errors are logged and swallowed. The field keeps its value and IsCancel stays
                // true.
                erppublic._logerror2(ba,parent.__c.LastException(ba));
                if (true) break;

            case 10:
                state = -1;
                this.catchState = 0;
                if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
	}
}
