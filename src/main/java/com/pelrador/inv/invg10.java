package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import android.widget.Button;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erpinput;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import erp80.library.erpcodebar2;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.keywords.DateTime;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

/**
 * Holds the edit mode, the callback target and the event name used by the two resumable subs
 * below. Each sub is a state machine: it returns at every wait and continues in resume with the
 * awaited result.
 */
/**
 * Holds the state of an inventory entry window, and the two awaitable commands for cancelling an
 * edit and for building items from the grid.
 */
/**
 * B4A class whose public fields hold its views, the toolbar, the scanner and its state. Each Sub
 * runs against these fields.
 */
/**
 * B4A class whose cmdOpen loads one saved record into the combo boxes held by _svp, then reloads
 * the grid; cmdPrint's resumable state is declared below.
 */
/**
 * Header/detail screen for INVCW documents. _m_isedit is the screen mode: the save treats 1 as a
 * new document and 2 as editing an existing one, and returning to browse sets it to 0. It also
 * indexes _m_arylog, so it must stay within that array's bounds.
 */
/**
 * Holds the grid layout for INVG10. funGetObjAry fills the m-fields, and the callback event
 * handler receives combo clicks.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public int _mwidth = 0;
public int _mheight = 0;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mgridary = null;
public String[] _mgridary2 = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public int _m_isexpansion = 0;
public byte _m_selectgrid = 0;
public String  _meventname = "";
public Object  _mcallback = null;
public PanelWrapper  _mbase = null;
public int  _defaultcolorconstant = 0;
public int  _mleft = 0;
public int  _mtop = 0;
public PanelWrapper  _svp = null;
public PanelWrapper  _svp2 = null;
public AHPageContainer  _mpagecontainer = null;
public List  _pagelist = null;
public List  _pagetitle = null;
public byte[]  _pageindex = null;
public int  _m_lastrow = 0;
public int  _m_lastrow2 = 0;
public erpsystem  _merp = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public ImageViewWrapper _iv_refresh = null;
    public int _mrefreshtop = 0;
    /**
     * Both subs test this field for 1 and 2. In the key handler, values above 2 follow the same
     * confirmation path as 2.
     */
    /**
     * Compared against 1 when deciding scanner teardown and button captions. It is set to 0 after
     * a record is reopened on cancel, and to 127 when no record id is left to show.
     */
    public byte _m_isedit = 0;
    /**
     * Element 0 holds the position of the current record; the record ids start at element 1, so
     * the record count is size - 1.
     */
    public List _allrecnid = null;
    public boolean _m_isselectopen = false;
public Common __c = null;
public Vibrate _pvibrate = null;
public boolean _atscancard = false;
public boolean _mrunnow = false;
public erppublic _erppublic = null;
    public B4XViewWrapper.XUI _xui = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public List _pageflag = null;
    public String _m_bootgrid = "";
    public int _mloadtop = 0;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public String _showbackstr = "";
    /**
     * One flag per screen mode, read as _m_arylog[_m_isedit], deciding whether a change log is
     * built and written for that mode.
     */
    public boolean[] _m_arylog = null;
	public Timer _pantime = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3: a view index into _svp, a "1" flag for a two-value combo, and
     * a "1" flag for passing the value through erppublic._val. Indices 0 to 2 are not read here.
     */
    public String[] _mopennameary = null;
    /**
     * Upper bound for the triple start index. The loop reads up to index _mopennamelen + 2, so
     * _mopennameary needs at least _mopennamelen + 3 entries.
     */
    public int _mopennamelen = 0;
    public boolean _prunnow = false;
    public String _nofractionation = "";
    public int _perrunitadd = 0;
    public int _perritemadd = 0;
	public PanelWrapper _buttombar1 = null;
	public PanelWrapper _pn_refresh = null;
	public Timer _timer_refresh = null;
public boolean _m_stopscancode = false;
public String _mshowbackstr = "";
public int _mwaitrefresh = 0;

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.pelrador.inv.invg10");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", invg10.class).invoke(this, new Object[]{null});
return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String _class_globals() throws Exception {
_mwidth = 0;
_mheight = 0;
_m_objary = new List();
_mobject = new Map();
Arrays.fill(_mgridary = new String[0], "");
Arrays.fill(_mgridary2 = new String[0], "");
Arrays.fill(_mtopspace = new String[0], "");
Arrays.fill(_mapprovedxy = new String[0], "");
_m_programid = "INVG10";
Arrays.fill(_m_arylimit = new String[0], "");
_m_isexpansion = 0;
_m_selectgrid = 0;
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = -1;
_mleft = 0;
_mtop = 0;
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_mpagecontainer = new AHPageContainer();
_pagelist = new List();
_pagetitle = new List();
_pageindex = new byte[0];
_m_lastrow = 0;
_m_lastrow2 = 0;
_merp = new erpsystem();
_toolmenu1 = new PopupMenuWrapper();
_iv_refresh = new ImageViewWrapper();
_mrefreshtop = 0;
_m_isedit = 0;
_allrecnid = new List();
_m_isselectopen = false;
_pvibrate = new Vibrate();
_atscancard = false;
_mrunnow = false;
_xui = new B4XViewWrapper.XUI();
_mviewpager = new AHViewPager();
_pagelimit = new List();
_toolbar1 = new erptoolbar();
_thewincaption = "\u76d8\u70b9\u5355";
_sv = new ScrollViewWrapper();
_pageflag = new List();
_m_bootgrid = "INVCW";
_mloadtop = 0;
_pannewlab = new LabelWrapper();
_zxslv = new erpcodebar2();
_showbackstr = "";
_m_arylog = new boolean[10];
_pantime = new Timer();
_mgridjoina = "";
_mopenfields = "";
Arrays.fill(_mopennameary = new String[0], "");
_mopennamelen = 0;
_prunnow = false;
_nofractionation = "";
_perrunitadd = 0;
_perritemadd = 0;
_buttombar1 = new PanelWrapper();
_pn_refresh = new PanelWrapper();
_timer_refresh = new Timer();
_m_stopscancode = false;
_mshowbackstr = "";
_mwaitrefresh = 0;
return "";
}

public Common.ResumableSubWrapper _additem(String item, String lot) throws Exception {
ResumableSub_AddItem rsub = new ResumableSub_AddItem(this, item, lot);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean isLong) throws Exception {
ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this, button, isLong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _butbuttombar1_click() throws Exception {
new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
}
public void _butbuttombar1_longclick() throws Exception {
new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
}
public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, code);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _class_keycode(int keyCode) throws Exception {
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this, keyCode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdapproved(String date, boolean noShow) throws Exception {
ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this, date, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdbrow(String createDates, String codeNo, boolean isLong) throws Exception {
ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this, createDates, codeNo, isLong);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdcancel(boolean noShow) throws Exception {
ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdcreateinvcx() throws Exception {
ResumableSub_cmdCreateINVCX rsub = new ResumableSub_cmdCreateINVCX(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmddelete(boolean noShow) throws Exception {
ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _cmddeletelot() throws Exception {
new ResumableSub_cmdDeleteLot(this).resume(ba, null);
}
public void _cmdedit(boolean noShow) throws Exception {
new ResumableSub_cmdEdit(this, noShow).resume(ba, null);
}
public Common.ResumableSubWrapper _cmdinvalid(boolean noShow) throws Exception {
ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
}
    /**
     * Moves to the first (0) or last (3) record. Index 0 of _allrecnid holds the current position,
     * the rest hold the record ids.
     */
    public String _cmdmove(byte moveType) throws Exception {
        try {
            switch (BA.switchObjectToInt(moveType, (byte) 0, (byte) 3)) {
                case 0:
                    // Position 1 is the first record, because slot 0 holds the position itself.
                    // With no ids in the list the read below fails and the error is only logged.
                    _allrecnid.Set(0, 1);
                    break;
                case 1:
                    // The last slot is size - 1.
                    _allrecnid.Set(0, _allrecnid.getSize() - 1);
                    break;
                default:
                    // Any other move type does nothing.
                    return "";
            }
            // Index 0 holds the position, so this reads the id at the position just set.
            String current = BA.ObjectToString(_allrecnid.Get((int) BA.ObjectToNumber(_allrecnid.Get(0))));
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper ids = new StringBuilderWrapper();
            ids.Initialize();
            int last = _allrecnid.getSize() - 1;
            for (int i = 1; i <= last; i++) {
                ids.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
            }
            // The argument is the current id, a tab, then every id each preceded by Chr(8). For
            // example, [1, "A", "B"] gives "A\tChr(8)AChr(8)B". The browse is started but not
            // waited for; it runs until its first wait before this method returns.
            _cmdbrow(current + "\t" + ids.ToString(), "", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

public void _cmdnew(boolean noShow) throws Exception {
new ResumableSub_cmdNew(this, noShow).resume(ba, null);
}
public Common.ResumableSubWrapper _cmdopen(String createDate) throws Exception {
ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this, createDate);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdprint(boolean justPrint, boolean lotPrint, String para) throws Exception {
ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this, justPrint, lotPrint, para);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdsave(boolean noShow) throws Exception {
ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _cmdunapproved(boolean noShow) throws Exception {
ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this, noShow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _createinvcx_click() throws Exception {
new ResumableSub_CreateINVCX_Click(this).resume(ba, null);
}


public ScrollViewWrapper _createpage(int _pagetagno,int _heightnew,boolean _countobj) throws Exception{
String[] _temparray = new String[0];
Arrays.fill(_temparray,"");
// One wrapper is reused. Each Initialize creates a new view, and views already added stay on their
// parent.
LabelWrapper _lblxml = new LabelWrapper();
ScrollViewWrapper _scrollview1 = new ScrollViewWrapper();
double _ddsx = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_countobj) {
// When countobj is false, mobject is left as it was and nothing is written to it.
_mobject.Initialize();
}
_scrollview1.Initialize2(ba,_heightnew,"ScrollView1");
_scrollview1.setColor(Colors.White);
PanelWrapper _pagepanel = new PanelWrapper();
_pagepanel.Initialize(ba,"");
_pagepanel.setTag(_pagetagno);
_scrollview1.getPanel().AddView(_pagepanel.getObject(),0,0,_mwidth,_mheight);

int _yval = (int) (Double.parseDouble(_mtopspace[0])*_ddsx);
int _fs = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
// right edge of the previous field on the current row
int _nextx = 0;
// running index of the views counted in mobject
int _objindex = -1;
int _rowheight = 0;

// each entry is a tab-separated field definition: a caption label followed by a combo box
for (int _i = 0; _i <= _lastindex; _i++) {
_temparray = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_rowheight = (int) (Double.parseDouble(_temparray[4])*_ddsx);
int _xval = (int) (_mwidth*Double.parseDouble(_temparray[31]));
int _lblwidth = (int) (_mwidth*Double.parseDouble(_temparray[2]));
int _lblgap = (int) (_mwidth*Double.parseDouble(_temparray[33]));
int _combowidth = (int) (_mwidth*Double.parseDouble(_temparray[3]));
int _combogap = (int) (_mwidth*Double.parseDouble(_temparray[34]));
// A field stays on the current row only if its offset, label, combo and both gaps fit after the
// previous field's right edge. For example, with width 1000, nextx 600, label 200, combo 200 and
// offset 50, the total is 1050, so the field wraps and keeps only its own offset.
if (_nextx+_lblwidth+_combowidth+_xval+_lblgap+_combogap <= _mwidth) {
_xval += _nextx;
}else {
// the field does not fit: move to the next row
_yval = (int) (_yval+_rowheight+Double.parseDouble(_temparray[35])*_ddsx);
}
if (_lblwidth>0) {
_lblxml.Initialize(ba,"");
_pagepanel.AddView(_lblxml.getObject(),_xval,_yval,_lblwidth,_rowheight);
_lblxml.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _maxheight = Common.DipToCurrent(40);
float _fontsize = _fs;
erppublic._getmaxfontsize2(ba,_lblxml,_lblwidth,_maxheight,_temparray[29],_fontsize,0,(byte) (int) Double.parseDouble(_temparray[16]),_fontsize);
_lblxml.setTextColor(Colors.Black);
_lblxml.setText(BA.ObjectToCharSequence(_temparray[29]));
// objindex must advance once per view added to pagepanel, in the same order, so that the values
// stored in mobject match child positions.
_objindex++;
_xval = _xval+_lblwidth+_lblgap;
}
erpcombobox _combo = new erpcombobox();
// The combo gets the field id with dots replaced by underscores, while mobject keys keep the raw
// id.
_combo._initialize(ba,this,_temparray[0].replace(".","_"),true,_scrollview1.getObject());
_pagepanel.AddView(_combo._getbase().getObject(),_xval,_yval,_combowidth,_rowheight);
_objindex++;
_nextx = _xval+_combowidth+_combogap;
_combo._setall(_m_programid,_fs,_temparray,_m_arylimit[2]);
if (_countobj) {
_mobject.Put(_temparray[0],_objindex);
}
}

// This uses temparray from the last field. With an empty field list, temparray is still the empty
// array, so this throws and the catch returns the partly built view.
int _paneltop = (int) (_yval+_rowheight+Double.parseDouble(_temparray[35])*_ddsx);

ImageViewWrapper _imgv = new ImageViewWrapper();
// The image needs at least four values. x is a fraction of the width, and y, width and height are
// scaled by density.
if (_mapprovedxy.length>3) {
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
// not approved yet
_imgv.setTag("N");
_pagepanel.AddView(_imgv.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*_ddsx),(int) (Double.parseDouble(_mapprovedxy[2])*_ddsx),(int) (Double.parseDouble(_mapprovedxy[3])*_ddsx));
_objindex++;
if (_countobj) {
_mobject.Put("Approved",_objindex);
}
}

PanelWrapper _panel = new PanelWrapper();
_panel.Initialize(ba,"");
_panel.setColor(Colors.RGB(255,249,233));
// The tag is taken before paneltop is changed for the collapsed states, so the page height set
// from it always covers the fields plus 100dip.
_panel.setTag(Common.DipToCurrent(100)+_paneltop);
CSBuilder _sb = new CSBuilder();
int _tableft = Common.DipToCurrent(5);
int _tabarea = _mwidth-Common.DipToCurrent(120);
int _tabmargin = Common.DipToCurrent(25);
// For example, a width of 1080 at scale 1 gives (1080 - 120 - 25) / 2.2 = 425 for each tab.
int _tabwidth = (int) ((double) (_tabarea-_tabmargin)/2.2);

// tab selecting the INVCE grid
_lblxml.Initialize(ba,"GRID");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_sb.Initialize();
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Gravity.CENTER);
_lblxml.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_tabwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(0xF192) + "盘点单",erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==0) {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("盘点单")).PopAll().getObject()));
}else {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("盘点单")).PopAll().getObject()));
}
// Both tabs raise the GRID event, and the tag is the only value that differs between them.
_lblxml.setTag("1INVCE");
_panel.AddView(_lblxml.getObject(),_tableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
int _secondtableft = _tableft+_tabwidth+Common.DipToCurrent(5);

// tab selecting the INVCX grid
_lblxml.Initialize(ba,"GRID");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_sb.Initialize();
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Gravity.CENTER);
_lblxml.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_tabwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(0xF192) + "盘点表",erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==1) {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("盘点表")).PopAll().getObject()));
}else {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("盘点表")).PopAll().getObject()));
}
_lblxml.setTag("0INVCX");
_panel.AddView(_lblxml.getObject(),_secondtableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);

int _expandleft = _mwidth-Common.DipToCurrent(120);
int _expandwidth = Common.DipToCurrent(90);
_lblxml.Initialize(ba,"Expansion");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_lblxml.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_expandwidth,Common.DipToCurrent(45),_lblxml.getText(),15.0F,0,(byte) 0,17.0F));
_panel.AddView(_lblxml.getObject(),_expandleft,0,_expandwidth,Common.DipToCurrent(45));
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
_imgv.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panel.AddView(_imgv.getObject(),_expandleft+_expandwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// 0 moves the panel to the scaled topspace[1], 2 moves it to the top, and any other value keeps it
// below the fields.
if (_m_isexpansion==0) {
_paneltop = (int) (Double.parseDouble(_mtopspace[1])*_ddsx);
}else if (_m_isexpansion==2) {
_paneltop = 0;
}

_pagepanel.AddView(_panel.getObject(),0,_paneltop,_mwidth,Common.DipToCurrent(180));
LabelWrapper _line = new LabelWrapper();
_line.Initialize(ba,"");
_line.setColor(Colors.RGB(221,221,221));
_panel.AddView(_line.getObject(),0,0,_mwidth,Common.DipToCurrent(1));

int _buttonleft = (int) (_mwidth*0.25);
int _buttonwidth = (int) (_mwidth*0.5);
int _buttontop = Common.DipToCurrent(45);
ButtonWrapper _button1 = new ButtonWrapper();
_button1.Initialize(ba,"CreateINVCX");
_button1.setTextSize(erppublic._fontzoom*18.0F);
_button1.setText(BA.ObjectToCharSequence("生成盘点表"));
_panel.AddView(_button1.getObject(),_buttonleft,_buttontop,_buttonwidth,_rowheight+Common.DipToCurrent(10));
// This increment stands for _panel, which is added to pagepanel after the image, so "Expansion"
// maps to _panel's position, not to the button's.
_objindex++;
if (_countobj) {
_mobject.Put("Expansion",_objindex);
}
int _gridtop = _paneltop+Common.DipToCurrent(100);
_pagepanel.setHeight((int) BA.ObjectToNumber(_panel.getTag()));

PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// Each grid is the page height less 200dip.
int _gridheight = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(100);

erpgrid _ginvc = new erpgrid();
_ginvc._initialize(ba,this,"INVCE",true,_scrollview1.getObject());
_gridpan.AddView(_ginvc._getbase().getObject(),0,0,_mwidth,_gridheight);
// Only the grid matching m_selectgrid stays visible. Any value other than 0 or 1 hides both.
if (_m_selectgrid!=0) {
_ginvc._setvisible(false);
}
_ginvc._setloadmoldtype((byte) 11);
_ginvc._setredraw(false);
_ginvc._setshowno(true);
// Indices 1 to 18 and 22 are read, so each grid array needs at least 23 entries.
_ginvc._readgrid(_m_programid,"INVCE",_mgridary2[1],_mgridary2[2],_mgridary2[3],_mgridary2[4],_mgridary2[5],_mgridary2[6],_mgridary2[7],_mgridary2[8],_mgridary2[9],_mgridary2[10],_mgridary2[11],_mgridary2[12],_mgridary2[13],_mgridary2[14],_mgridary2[15],_mgridary2[16],_mgridary2[17],_mgridary2[18],_mgridary2[22]);
// Only the INVCE grid gets a primary key.
_ginvc._setprimarykey(",CX004,CX005");
_ginvc._setredraw(true);

erpgrid _ginvcx = new erpgrid();
_ginvcx._initialize(ba,this,"INVCX",true,_scrollview1.getObject());
_gridpan.AddView(_ginvcx._getbase().getObject(),0,0,_mwidth,_gridheight);
if (_m_selectgrid!=1) {
_ginvcx._setvisible(false);
}
_ginvcx._setloadmoldtype((byte) 10);
_ginvcx._setredraw(false);
_ginvcx._setshowno(true);
_ginvcx._readgrid(_m_programid,"INVCX",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_ginvcx._setredraw(true);

_scrollview1.getPanel().AddView(_gridpan.getObject(),0,_gridtop,_mwidth,_gridheight);
// The grids sit on the scroll panel below gridtop, not on pagepanel, so the scroll height has to
// reach past them.
_scrollview1.getPanel().setHeight(_gridtop+_gridheight);

Reflection _rf = new Reflection();
_rf.Target = _scrollview1.getObject();
_rf.SetOnTouchListener(ba,"ScrollView1_Touch");
return _scrollview1;
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return _scrollview1;
}
}
public void  _cw001_itemclick(Object _position,Object _value) throws Exception{
ResumableSub_CW001_ItemClick rsub = new ResumableSub_CW001_ItemClick(this,_position,_value);
rsub.resume(ba, null);
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _pp) throws Exception{
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
try {
// An exception on any page aborts the rest of the loop, so later pages keep their old layout while
// the state has already advanced.
int _lastindex = _pageindex.length - 1;
// cycles the expansion state 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
// "Expansion" in _mobject holds the child index, inside each page's header panel, of the bar
// holding the toggle label (child 2) and arrow image (child 3).
int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
for (int _i = 0; _i <= _lastindex; _i++) {
ScrollViewWrapper _psv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _pagelist.Get(_pageindex[_i]));
PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(0).getObject());
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(1).getObject());
PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _p1.GetView(_expansion).getObject());
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(2).getObject());
ImageViewWrapper _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _p2.GetView(3).getObject());
// The bar's tag must hold the header's full height in pixels, or this conversion throws.
int _fullheight = (int) BA.ObjectToNumber(_p2.getTag());
if (_m_isexpansion == 1) {
_lbl.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 180.0F);
// Fully expanded: the bar sits on the last 100dip of the full-height header.
_p2.setTop(_fullheight - Common.DipToCurrent(100));
_p1.setHeight(_fullheight);
} else if (_m_isexpansion != 0) {
_lbl.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 90.0F);
// The header shrinks to just the bar's 100dip.
_p2.setTop(0);
_p1.setHeight(_p2.getTop() + Common.DipToCurrent(100));
} else {
_lbl.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 360.0F);
// _mtopspace[1] is a dip value given as text; a non-numeric entry throws here and is logged by the
// catch below.
_p2.setTop((int) (Double.parseDouble(_mtopspace[1]) * (double) Common.GetDeviceLayoutValues(ba).Scale));
_p1.setHeight(_p2.getTop() + Common.DipToCurrent(100));
}
// The grid panel always follows the header, and the scroll content is resized to end at the grid's
// bottom.
_p.setTop(_p1.getHeight());
_psv.getPanel().setHeight(_p.getTop() + _p.getHeight());
// This reduces to header height minus the view height, clamped to 0, e.g. 900 - 600 = 300 px;
// headers shorter than the view scroll to the top.
int _h = _p1.getHeight() - Common.DipToCurrent(100) - (_mheight - Common.DipToCurrent(100));
if (_h < 0) {
_h = 0;
}
// The scroll runs delayed so the new heights are applied before the position is set.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _psv, _h);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _finish() throws Exception{
try {
if (_mbase.IsInitialized()) {
_mbase.RemoveAllViews();
}
// A fresh panel is left behind so later calls on _mbase find it initialized.
_mbase.Initialize(ba, "");
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _flash() throws Exception{
try {
if (_mbase.IsInitialized()) {
_mbase.BringToFront();
_mbase.RequestFocus();
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
// Runs the resumable sub until its first wait, then hands the caller a wrapper to wait on.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _key,String _text,erppublic._ftypereturn _ret) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_key,_text,_ret);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
if (!_mbase.IsInitialized()) {
_mbase.Initialize(ba, "");
_mbase.setColor(_defaultcolorconstant);
}
return _mbase;
}
/**
 * _mobject maps the key to a child index in _svp whose tag must be an erpcombobox; any failure is
 * logged with the key and yields "".
 */
public String  _getobjectvalue(String _key,byte _mode) throws Exception{
try {
int _index = (int) BA.ObjectToNumber(_mobject.Get(_key));
erpcombobox _combo = (erpcombobox) _svp.GetView(_index).getTag();
// 0 = text, 1 = title, otherwise the second tag
if (_mode == 0) {
return _combo._gettext();
}
if (_mode == 1) {
return _combo._gettitle();
}
return BA.ObjectToString(_combo._tag2);
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("6029327", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
return "";
}
}
public String  _grid_click() throws Exception{
try {
// Grid label tags are a one-character selection flag ("0" or "1") followed by the grid name, INVCE
// or INVCX; an empty tag throws and is logged.
String _tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) Common.Sender(ba))).getTag());
// a tag starting with "1" marks the grid that is already selected
if (_tag.substring(0, 1).equals("1")) {
return "";
}
CSBuilder _b = new CSBuilder();
int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
int _lasti = _pagetitle.getSize() - 1;
// Every page in the container is switched, so all pages show the same grid.
for (int _i = 0; _i <= _lasti; _i++) {
ScrollViewWrapper _psv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _mpagecontainer.GetPageObject(_i));
PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(0).getObject());
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(1).getObject());
PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _p1.GetView(_expansion).getObject());
// 0 selects the first grid (INVCE), 1 the second (INVCX); any other name changes nothing.
int _choice = BA.switchObjectToInt(_tag.substring(1), "INVCE", "INVCX");
if (_choice == 0) {
_m_selectgrid = 0;
LabelWrapper _b1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(0).getObject());
_b.Initialize();
_b1.setText(BA.ObjectToCharSequence(_b.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
        .Color(-16777216).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u5355")).PopAll().getObject()));
// The flag and the grid's visibility change only when the state actually flips, keeping tag and
// visibility in step.
if (BA.ObjectToString(_b1.getTag()).substring(0, 1).equals("0")) {
_b1.setTag("1INVCE");
((erpgrid) _p.GetView(0).getTag())._setvisible(true);
}
LabelWrapper _b2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(1).getObject());
_b.Initialize();
// The unselected label gets a different color pair and character than the selected one.
_b2.setText(BA.ObjectToCharSequence(_b.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
        .Color(-12303292).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u8868")).PopAll().getObject()));
if (BA.ObjectToString(_b2.getTag()).substring(0, 1).equals("1")) {
_b2.setTag("0INVCX");
((erpgrid) _p.GetView(1).getTag())._setvisible(false);
}
} else if (_choice == 1) {
_m_selectgrid = 1;
LabelWrapper _b1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(0).getObject());
_b.Initialize();
_b1.setText(BA.ObjectToCharSequence(_b.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
        .Color(-12303292).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u5355")).PopAll().getObject()));
if (BA.ObjectToString(_b1.getTag()).substring(0, 1).equals("1")) {
_b1.setTag("0INVCE");
((erpgrid) _p.GetView(0).getTag())._setvisible(false);
}
LabelWrapper _b2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(1).getObject());
_b.Initialize();
_b2.setText(BA.ObjectToCharSequence(_b.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
        .Color(-16777216).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u8868")).PopAll().getObject()));
if (BA.ObjectToString(_b2.getTag()).substring(0, 1).equals("0")) {
_b2.setTag("1INVCX");
((erpgrid) _p.GetView(1).getTag())._setvisible(true);
}
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
// Must run first so ba is set before the catch block or _merp use it.
innerInitialize(ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(this.ba, this, "");
} catch (Exception e) {
this.ba.setLastException(e);
erppublic._logerror2(this.ba, Common.LastException(this.ba));
}
return "";
}
public void  _invcb_cb038_click() throws Exception{
ResumableSub_INVCB_CB038_Click rsub = new ResumableSub_INVCB_CB038_Click(this);
rsub.resume(ba, null);
}
public String  _invce_cellclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
try {
// Clicks on the row already shown are ignored; INVCE and INVCX keep separate last rows.
if (_cells.Row == _m_lastrow) {
return "";
}
_m_lastrow = _cells.Row;
// Child 0 of _svp2 carries the INVCE grid in its tag, child 1 the INVCX grid.
_showimg((erpgrid) _svp2.GetView(0).getTag(), _m_lastrow);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public Common.ResumableSubWrapper  _invce_cellruncode(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCE_CellRunCode rsub = new ResumableSub_INVCE_CellRunCode(this,_cells,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _invcx_cellclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
try {
if (_cells.Row == _m_lastrow2) {
return "";
}
_m_lastrow2 = _cells.Row;
_showimg((erpgrid) _svp2.GetView(1).getTag(), _m_lastrow2);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}

    // Draws the pull-to-refresh indicator: an arc that grows with the pull distance,
    // followed by an arrow head unless only the arc is requested.
    public String _mdrawarrow(int offset, boolean arcOnly) throws Exception {
        // Degree-to-radian factor for the Sin and Cos calls below.
        float radPerDegree = (float) (3.1415913F / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arc = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper head = new CanvasWrapper.PathWrapper();
        // The centre and radius are half of _mrefreshtop, so the white disc fills a _mrefreshtop
        // square from the view's top-left corner.
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            canvas.DrawCircle(radius, radius, radius, Colors.White, true, 1.0F);

            float position = offset;
            // The white disc is already painted, so a pull shorter than the radius leaves the
            // indicator blank.
            if (position < radius) {
                return "";
            }
            int pull = (int) (position - radius);
            int startAngle;
            int endAngle;
            float progress;
            // Below 76 the arc spans 10 + 4 * pull degrees, and 0.01 * pull stays under 1, so
            // startAngle is 240. From 76 on the span is capped at 310 degrees and progress at 1.
            if (pull < 76) {
                startAngle = (int) (240.0 + 0.01 * pull);
                endAngle = pull * 4 + 250;
                progress = (float) (pull / 76.0);
            } else {
                startAngle = (int) (240.0 + pull * 0.01);
                endAngle = startAngle + 310;
                progress = 1.0F;
            }
            // Adding pull to both ends turns the whole arc one degree per pixel while it grows. At
            // pull 50, start is 290 and end is 500, so the arc covers 210 degrees.
            endAngle = endAngle + pull;
            startAngle = startAngle + pull;

            boolean first = true;
            // Points are placed every 15 degrees on a 10 dip circle around the centre, with angle
            // 0 straight below it. The last point can fall up to 14 degrees short of endAngle.
            for (int angle = startAngle; angle <= endAngle; angle += 15) {
                double a = angle * radPerDegree;
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(a) + radius);
                float y = (float) (radius + Common.Cos(a) * Common.DipToCurrent(10));
                if (first) {
                    arc.Initialize(x, y);
                    first = false;
                } else {
                    arc.LineTo(x, y);
                }
            }

            if (!arcOnly) {
                // The tip lies 5 degrees past the arc end and 1 dip outside the arc radius.
                double tip = (endAngle + 5) * radPerDegree;
                float tipX = (float) (-Common.Sin(tip) * Common.DipToCurrent(11) + radius);
                float tipY = (float) (Common.Cos(tip) * Common.DipToCurrent(11) + radius);
                head.Initialize(tipX, tipY);

                // The head base sits 20 degrees behind the arc end. It widens from a single point
                // at progress 0 to 10 dip across at progress 1, which is 5 dip either side of the
                // 10 dip arc radius.
                float inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * progress;
                double base = (endAngle - 20) * radPerDegree;
                float innerX = (float) (-Common.Sin(base) * inner + radius);
                float innerY = (float) (Common.Cos(base) * inner + radius);
                head.LineTo(innerX, innerY);

                float outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * progress;
                float outerX = (float) (-Common.Sin(base) * outer + radius);
                float outerY = (float) (radius + Common.Cos(base) * outer);
                head.LineTo(outerX, outerY);

                // Alpha runs from 100 at no pull to 250 at pull 75. From 76 on the colours are
                // fully opaque.
                if (pull < 76) {
                    // fade in while the pull is still short
                    int alpha = pull * 2 + 100;
                    canvas.DrawPath(arc.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(head.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(head.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            // With arcOnly set, the arc is drawn opaque at any pull length.
            canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    /**
     * Runs the resumable sub up to its first pause and returns a wrapper that the caller can Wait
     * For.
     */
    public Common.ResumableSubWrapper _mgetnewnumbers(String docType) throws Exception {
        ResumableSub_mGetNewNumbers resumable = new ResumableSub_mGetNewNumbers(this, docType);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Runs the resumable sub up to its first pause and returns a wrapper that the caller can Wait
     * For.
     */
    public Common.ResumableSubWrapper _mrefreshitem(int viewIndex, boolean fullRefresh) throws Exception {
        ResumableSub_mRefreshItem resumable = new ResumableSub_mRefreshItem(this, viewIndex, fullRefresh);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Sums column CX012 from row 1 up to the row before the first free one, or up to the row
     * before the last when none is free, then writes the total to CW004. For example, a first free
     * row of 4 gives rows 1 to 3.
     */
    public String _mrefreshsum(String key, int row) throws Exception {
        new erpgrid();
        try {
            erpgrid grid = (erpgrid) _svp2.GetView(1).getTag();
            short column = (short) grid._getfieldsindex("CX012");
            int freeRow = grid._getfreerowindex(false, false, false);
            int lastRow = (freeRow < 1 ? grid._getrows() : freeRow) - 1;
            // validate the amounts before summing them
            if (row > 0) {
                Double.parseDouble(erppublic._val(ba, grid._text(row, column)));
            } else {
                for (int r = 1; r <= lastRow; r++) {
                    Double.parseDouble(erppublic._val(ba, grid._text(r, column)));
                }
            }
            double total = 0;
            for (int r = 1; r <= lastRow; r++) {
                total += Double.parseDouble(erppublic._val(ba, grid._text(r, column)));
            }
            _setobjectvalue("CW004", BA.NumberToString(total), "", true, false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    // mode 0/1: set locked state and remember it; 2/3: set locked state only;
    // otherwise restore the remembered state. clear resets the values as well.
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                // Any mode below 2, negative ones included, unlocks unless it is exactly 1. The
                // state is stored in _tag3 for a later restore.
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // This gives the index of the first true test: 0 for ImageView, 1 for a combo
                    // tag, 2 for a grid tag, -1 for none. An ImageView is never locked, and with
                    // clear set it loses its bitmap only when it has a tag.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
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
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                // Modes 2 and 3 leave _tag3 untouched, so a restore returns to the state last set
                // by mode 0 or 1.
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
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // fields with these attributes stay editable in edit mode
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

    /**
     * The resumable sub is started and not awaited, so the handler returns at its first pause.
     */
    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // Button states are updated only outside edit mode, but the menu is shown either way.
            if (_m_isedit < 1) {
                // Items 3 to 6 take the first title set only when batch is set and the selection
                // is open.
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
                // Element 0 is the position, so the record count is size - 1. An empty list makes
                // Get(0) throw, which skips Show.
                int lastIndex = _allrecnid.getSize() - 1;
                if (lastIndex > 0) {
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
                // element 0 holds the current record position
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                // With one record (position 1, count 1) both cmdTop and cmdLast stay off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < lastIndex) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy the record counts as not approved.
                // Otherwise the status is the tag of the _svp view whose index _mobject holds
                // under Approved.
                if (_mapprovedxy.length > 3) {
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // This runs after the record-count block, so the approval status overrides the
                // cmdEdit and cmdDelete states set there. Y and V allow only cmdUnApproved, while
                // any other status allows editing and cmdCreatePUR.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Printing follows the 8th character of _m_arylimit[0]. A shorter string
                    // throws, and then the menu is not shown.
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
                } else if (approved.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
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
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 1);
                }
            }
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _pantime_tick() throws Exception {
        try {
            // Disabling the timer first makes it fire once per enable.
            _pantime.setEnabled(false);
            _toolbar1_click("CodeBar", false);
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

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            // "Y" shows the approved image, "V" shows the invalid image, and any other state
            // clears the image.
            if (state.equals("Y")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                image.setBitmap((Bitmap) Common.Null);
            }
            // The state is kept in the tag because _openmenu reads it back from there to decide
            // which commands are enabled.
            image.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

// State < 2: enabled only when State = 1; State 2..3: enabled only when State = 3;
// State >= 4: enabled by the "Y"/"N" permission flags in _m_arylimit (or the record position / edit mode).
public String  _setbuttonandmenuenabled(String _btnname,byte _state) throws Exception{
MenuItemWrapper _mi1 = null;
boolean _b = false;
_mi1 = new MenuItemWrapper();
try {
_b = false;
// Menu items follow the case index up to print; preview has no item, so top to cancel sit one
// lower, e.g. cmdTop is case 9 but item 8.
switch (BA.switchObjectToInt(_btnname,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdCreateINVCX")) {
case 0: {
_mi1.setObject(_toolmenu1.GetItem((int) (0)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
// New and open always read row 0; the others read the row picked by _pagelimit for the current
// page, e.g. page 1 mapped to 2 makes edit read flag 2 of _m_arylimit[2].
_b = ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
// The icon is rebuilt only when the enabled state actually changes.
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 1: {
_mi1.setObject(_toolmenu1.GetItem((int) (1)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 2: {
_mi1.setObject(_toolmenu1.GetItem((int) (2)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 3: {
_mi1.setObject(_toolmenu1.GetItem((int) (3)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (3),(int) (4)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 4: {
_mi1.setObject(_toolmenu1.GetItem((int) (4)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 5: {
_mi1.setObject(_toolmenu1.GetItem((int) (5)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 6: {
_mi1.setObject(_toolmenu1.GetItem((int) (6)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (6),(int) (7)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 7: 
case 8: {
// Only the print item is handled; preview has no menu item here
if ((_btnname).equals("cmdPrint")) { 
_mi1.setObject(_toolmenu1.GetItem((int) (7)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (7),(int) (8)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_b,(int) (48),(int) (48)).getObject());
 };
 }else {
return "";
 };
break; }
case 9: {
_mi1.setObject(_toolmenu1.GetItem((int) (8)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Element 0 of _allrecnid holds the current position and records sit at 1 to size-1, so top is
// enabled away from record 1.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 10: {
_mi1.setObject(_toolmenu1.GetItem((int) (9)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// With 6 entries the last record is 5, so this stays enabled while the position is below 5.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 11: {
_mi1.setObject(_toolmenu1.GetItem((int) (10)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 12: {
_mi1.setObject(_toolmenu1.GetItem((int) (11)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Save is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 13: {
_mi1.setObject(_toolmenu1.GetItem((int) (12)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Cancel is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_b,(int) (48),(int) (48)).getObject());
 };
 break; }
case 14: {
_mi1.setObject(_toolmenu1.GetItem((int) (13)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"ic_refresh_file",_b,(int) (48),(int) (48)).getObject());
 };
 break; }
default: {
// Unknown names change nothing.
return "";
 }
}
;
 } 
       catch (Exception e826) {
			// A short flag string or a bad page mapping ends here and is only logged; the menu
			// item keeps its previous state.
			ba.setLastException(e826);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

// Sets caption, colours, tag and enabled state of the button at the given index of the bottom bar.
public String  _setbuttonbar(int _index,String _cmdname,boolean _enable) throws Exception{
ButtonWrapper _b = null;
String _bname = "";
String _ap = "";
_b = new ButtonWrapper();
_bname = "";
_ap = "N";
try {
// Without a registered "Approved" field the record counts as not approved.
if (_mobject.ContainsKey((Object)("Approved"))) { 
// The approval flag is the tag of the view at the registered index; any value other than "N"
// counts as approved.
_ap = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
 };
// The view at _index must be a Button, otherwise the cast fails, the error is logged and the
// button is left unchanged.
_b.setObject((Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_cmdname,"New","Brow","Edit","Save","Cancel","Stop")) {
case 0: {
_b.setText(BA.ObjectToCharSequence("新建"));
// Grey text only reflects the permission flag; whether the button can be pressed comes from
// _enable.
if (((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b.setText(BA.ObjectToCharSequence("打开"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.White);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
// An approved record turns the edit button into an unapprove button
if ((_ap).equals("N") == false) { 
_b.setText(BA.ObjectToCharSequence("撤审"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
// The tag written below then carries "UnApproved" instead of "Edit".
_cmdname = "UnApproved";
 }else {
_b.setText(BA.ObjectToCharSequence("修改"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
 };
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 3: {
_b.setText(BA.ObjectToCharSequence("保存"));
_b.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 4: {
_b.setText(BA.ObjectToCharSequence("放弃"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 5: {
_b.setText(BA.ObjectToCharSequence("停止扫描"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
default: {
// An unknown command returns before tag and enabled state are touched, so the button keeps its old
// ones.
return "";
 }
}
;
_bname = _cmdname;
// The tag is written after the switch so that the rewritten unapprove name is the one stored.
_b.setTag((Object)(_bname));
_b.setEnabled(_enable);
 } 
       catch (Exception e465) {
			ba.setLastException(e465);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
// An empty name resets every combo box in the panel to its default value;
// otherwise only the combo box registered under that name is reset.
public String  _setobjecttodefault(String _objectname) throws Exception{
erpcombobox _combobox1 = null;
View _v1 = null;
ConcreteViewWrapper _apview = null;
try {
_combobox1 = new erpcombobox();

// A name not registered in _mobject does nothing.
if (_objectname.length()>0) { 
if (_mobject.ContainsKey((Object)(_objectname))) { 
final int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
// A negative index is skipped.
if (_index>-1) { 
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 };
 }else {
{
final BA.IterableList group7 = _svp.GetAllViewsRecursive();
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_v1 = (View)(group7.Get(index7));
_apview = new ConcreteViewWrapper();
_apview = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_apview, _v1));
// Only views whose tag is an erpcombobox are reset; every other view in the panel is ignored.
if (_apview.getTag() instanceof erpcombobox) { 
_combobox1 = (erpcombobox)(_apview.getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 }
};
 };
 } 
       catch (Exception e1016) {
			ba.setLastException(e1016);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _objectname,String _value,String _desc,boolean _onlyadd,boolean _assignback) throws Exception{
int _index = 0;
erpcombobox _combobox1 = null;
try {
// The name must be registered in _mobject and its view must carry an erpcombobox tag; otherwise
// the error is only logged.
_index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._additem(_value,_desc,_onlyadd);
// When _assignback is set, the added value is also written back through _setback.
if (_assignback) { 
_combobox1._setback(_value);};
 } 
       catch (Exception e1072) {
			ba.setLastException(e1072);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
try {
_m_programid = parameter.Para0;
_m_arylimit = limits;
// Remember the original layout the first time the view is shown
if (_mwidth == 0) {
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
}
// Repaint runs on every show, but the bounds are captured only the first time.
_repaint(parameter);
} catch (Exception e) {
// Errors are logged, not rethrown, so show always returns "".
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _showimg(erpgrid grid, int row) throws Exception {
new ResumableSub_ShowImg(this, grid, row).resume(ba, null);
}
public Common.ResumableSubWrapper _subcheckitemlot(erpgrid grid, String item, String lot, int row) throws Exception {
ResumableSub_subCheckItemLot rsub = new ResumableSub_subCheckItemLot(this, grid, item, lot, row);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _subloaditem(String[] items, int count, short step) throws Exception {
ResumableSub_subLoadItem rsub = new ResumableSub_subLoadItem(this, items, count, step);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String _subshowlabel(String text, int color) throws Exception {
try {
_pannewlab.setTextSize(erppublic._getmaxfontsize(ba, _mwidth, Common.DipToCurrent(70), text, 20.0F, 0,
(byte) 0, 50.0F));
_pannewlab.setText(BA.ObjectToCharSequence(text));
_pannewlab.setTextColor(color);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public Common.ResumableSubWrapper _toloadgrid(String type, String no) throws Exception {
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this, type, no);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _toolbar1_click(String key, boolean isLong) throws Exception {
new ResumableSub_ToolBar1_click(this, key, isLong).resume(ba, null);
}
public String _zxslv_ondrag(float deltaX, float deltaY) throws Exception {
try {
// Keep the scanner view inside the bounds of the base panel
_zxslv._setleft((int) Common.Max(0.0,
Common.Min(_zxslv._getleft() + deltaX, _mwidth - _zxslv._getwidth())));
_zxslv._settop((int) Common.Max(0.0,
Common.Min(_zxslv._gettop() + deltaY, _mheight - _zxslv._getheight())));
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_started() throws Exception {
try {
// Outside card-scanning mode, a scanner that starts while visible is stopped and hidden at once.
if (!_atscancard && _zxslv._getvisible()) {
_zxslv._stopscanner();
_zxslv._setvisible(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_stopped() throws Exception {
try {
// In card-scanning mode, a visible scanner is restarted after each stop, so scanning keeps going
// until the mode or visibility changes.
if (_atscancard && _zxslv._getvisible()) {
_zxslv._startscanner(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _zxslv_scanresult(String code, String style) throws Exception {
new ResumableSub_zxslv_ScanResult(this, code, style).resume(ba, null);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so Common.Sender returns the caller. Only SCROLL2POS is
// handled, and any other name gets SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}


/**
 * Finds or adds the grid row for an item and lot on the first grid in _svp2, then prompts for its
 * count. It always completes with True, even after an error, because any exception is logged
 * rather than passed on.
 */
public static class ResumableSub_AddItem extends BA.ResumableSub {
public ResumableSub_AddItem(invg10 parent,String _mitem,String _mlot) {
this.parent = parent;
this._mitem = _mitem;
this._mlot = _mlot;
}
invg10 parent;
String _mitem;
String _mlot;
String _celltext = "";
erpgrid _mgrid = null;
int _mrow = 0;
String _hint = "";
String _pointbak = "";
int _mcol = 0;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_celltext = "";
_mgrid = new erpgrid();
_mrow = 0;
_hint = "";
_pointbak = "";
_mcol = 0;
if (true) break;

case 1:
this.state = 37;
this.catchState = 36;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 36;
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// CX012 is the column that receives the entered count.
_mcol = _mgrid._getfieldsindex("CX012");
// rows are matched on item and lot, joined by a tab
_mrow = _mgrid._checkgetrow("CX004+CX005",_mitem+"\t"+_mlot,"\t");
 if (true) break;

case 4:
this.state = 15;
// -1 means no existing row matches this item and lot, so _subcheckitemlot is used to add or locate
// one.
if (_mrow==-1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._subcheckitemlot(_mgrid,_mitem,_mlot,(int) (-1)));
this.state = 38;
return;
case 38:
this.state = 15;
_mrow = (Integer) result[0];
_mgrid._checkautoset(_mrow);
_hint = "请输入盘点数量(可算式)";
 if (true) break;

// The item and lot are already in the grid, so the user is warned by a beep through the callback's
// _Click event and a vibration. The vibration is cancelled after the 500 ms pause.
case 8:
this.state = 9;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long)(0),(long)(100),(long)(100),(long)(100)},(int) (2));
parent.__c.Sleep(ba,this,(int) (500));
this.state = 39;
return;
case 39:
this.state = 9;
parent._pvibrate.vibrateCancel(ba);
_celltext = _mgrid._text(_mrow,_mcol);
// CX026 holds an earlier count note. When it is present it is added to the "already counted" hint.
_pointbak = _mgrid._getgridtext(_mrow,"CX026");
if (true) break;

case 9:
this.state = 14;
if (_pointbak.length()>0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_hint = parent._erppublic._strformat(ba,"已在第{0}行盘点数为{1}({2})",new String[]{BA.NumberToString(_mrow),_celltext,_pointbak});
 if (true) break;

case 13:
this.state = 14;
_hint = parent._erppublic._strformat(ba,"已在第{0}行盘点数为{1}",new String[]{BA.NumberToString(_mrow),_celltext});
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 34;
// Only rows above 0 get the prompt. A row of 0 or -1 ends the sub without refreshing the sum.
if (_mrow>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_minput = new erpinput();
 if (true) break;

case 18:
// ask for the count again until it is confirmed or the row is handled
this.state = 33;
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
_minput._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _minput._show(_hint,(byte) 0,3,"","","",(int) (0),_celltext,"","",parent.__c.True,"Y","","","","",parent.__c.Null));
this.state = 40;
return;
case 40:
this.state = 21;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 21:
this.state = 32;
// A confirmed entry is converted with _val before it is written, so a formula or number is stored
// as a value. Then the loop is left.
if (_resu.Sure) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
_mgrid._textmatrix(_mrow,_mcol,parent._erppublic._val(ba,_resu.ReturnStr));
this.state = 33;
if (true) break;

// A cancelled entry gives three choices. Positive deletes the row and ends the loop. Cancel goes
// round the loop and prompts again. Any other answer ends the loop and leaves the cell as it is.
case 25:
this.state = 26;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按提示选择:","是否放弃并删除本条材料?","删了重扫","继续输数量","保留手动改",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 41;
return;
case 41:
this.state = 26;
_answer = (Integer) result[0];
if (true) break;

case 26:
this.state = 31;
if (_answer==parent._merp._positive) { 
this.state = 28;
}else if(_answer!=parent._merp._cancel) { 
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_mgrid._removeitem(_mrow);
this.state = 33;
if (true) break;

case 30:
this.state = 31;
this.state = 33;
if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 18;
 if (true) break;

case 33:
this.state = 34;
// The sum is refreshed for _mrow even when that row was just removed.
parent._mrefreshsum("",_mrow);
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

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
 * Runs a bottom-bar command chosen by the button's Tag. It completes with False without doing
 * anything while another command holds _mrunnow. Otherwise it completes with True. A Tag that is
 * not in the list does nothing.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(invg10 parent,ButtonWrapper _v,boolean _mislong) {
this.parent = parent;
this._v = _v;
this._mislong = _mislong;
}
invg10 parent;
ButtonWrapper _v;
boolean _mislong;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
this.state = 9;
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 35;
// The Tag order must match the case numbers below. Inserting a name shifts every later branch.
switch (BA.switchObjectToInt(_v.getTag(),(Object[])(new String[]{"New","Brow","Edit","Save","Cancel","Over","Stop","UnApproved"}))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 24;
if (true) break;
}
case 5: {
this.state = 26;
if (true) break;
}
case 6: {
this.state = 28;
if (true) break;
}
case 7: {
this.state = 34;
if (true) break;
}
}
if (true) break;

case 12:
this.state = 35;
parent._cmdnew(parent.__c.False);
 if (true) break;

case 14:
this.state = 35;
// Only Brow uses the long-click flag.
parent._cmdbrow("","",_mislong);
 if (true) break;

case 16:
this.state = 35;
parent._cmdedit(parent.__c.False);
 if (true) break;

// Save sets _mrunnow before its first wait, so taps made during the save are turned away by the
// check above. In scan-card mode, _cmdcreateinvcx runs before _cmdsave.
case 18:
this.state = 19;
_v.setText(BA.ObjectToCharSequence("正在保存"));
parent._mrunnow = parent.__c.True;
 if (true) break;

case 19:
this.state = 22;
if (parent._atscancard) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 39;
return;
case 39:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 35;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 40;
return;
case 40:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 24:
this.state = 35;
parent._cmdcancel(parent.__c.False);
 if (true) break;

// Over always calls _cmdcreateinvcx, with no scan-card check. It does this after switching the
// toolbar to CodeBar.
case 26:
this.state = 35;
_v.setText(BA.ObjectToCharSequence("正在停止"));
parent._mrunnow = parent.__c.True;
parent._toolbar1_click("CodeBar",parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 41;
return;
case 41:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

// Stop is the reverse of Over. It creates only in scan-card mode, and it switches to CodeBar after
// the create.
case 28:
this.state = 29;
_v.setText(BA.ObjectToCharSequence("正在停止"));
parent._mrunnow = parent.__c.True;
 if (true) break;

case 29:
this.state = 32;
if (parent._atscancard) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 42;
return;
case 42:
this.state = 32;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 32:
this.state = 35;
parent._toolbar1_click("CodeBar",parent.__c.False);
parent._mrunnow = parent.__c.False;
 if (true) break;

case 34:
this.state = 35;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
this.state = 43;
return;
case 43:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 35:
this.state = 38;
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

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
 * A tap passes false as the long-click flag, and a long press passes true. Sender must be a
 * Button, or the cast fails.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(parent.__c.Sender(ba))),parent.__c.False));
this.state = 2;
return;
case 2:
this.state = 1;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(invg10 parent) {
this.parent = parent;
}
invg10 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(parent.__c.Sender(ba))),parent.__c.True));
this.state = 2;
return;
case 2:
this.state = 1;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
    /**
     * Parses a code and completes with a Boolean. It completes with False only when _getcodetype
     * returns empty text. Type 13 in edit modes 1 and 2 completes with the result of _additem.
     * Every other path, including a caught exception, completes with True.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(com.pelrador.inv.invg10 parent,String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }
        com.pelrador.inv.invg10 parent;
        String _thecode;
        int _codetype = 0;
        String _codetext = "";
        String _codestr = "";
        String _codename = "";
        int _codevaluelength = 0;
        String _codesdetail = "";
        String _codeextra = "";
        boolean _valid = false;
        erp80.library.erprun _ecr = null;
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass runs one state and breaks back to the loop. A thrown exception jumps to
            // catchState when one is set, so any failure in states 3 to 98 ends at the logging
            // state 100 and then at 101.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _codetype = (int) (0);
                        _codestr = "";
                        _codetext = "";
                         if (true) break;

                        case 1:
                        this.state = 101;
                        this.catchState = 100;
                        //try
                        this.state = 3;
                         if (true) break;

                        case 3:
                        this.state = 4;
                        this.catchState = 100;
                        // The returned text starts with a three-digit type followed by the
                        // payload. An empty result ends the sub with False.
                        _codetext = erppublic._getcodetype(ba,_thecode);
                         if (true) break;

                        case 4:
                        this.state = 7;
                        if (_codetext.length()==0) { 
                        this.state = 6;
                        }if (true) break;

                        case 6:
                        this.state = 7;
                        Common.ReturnFromResumableSub(this,Common.False);
                        return;

                        case 7:
                        this.state = 8;
                        // Example: "015ABCD03XYZrest" gives type 15 and payload "ABCD03XYZrest". A
                        // text shorter than three characters, or one with a non-numeric prefix,
                        // throws here and so completes with True through the catch.
                        _codetype = (int) (Double.parseDouble(_codetext.substring((int) (0),(int) (3))));
                        _codestr = _codetext.substring((int) (3));
                        _codevaluelength = (int) (0);
                        _codename = "";
                        _codesdetail = "";
                        _codeextra = "";
                         if (true) break;

                        case 8:
                        this.state = 98;
                        // Types 10 to 20 take the parsing branch. All other types go to the type
                        // switch, and every branch of it, including the default, reaches the
                        // common exit.
                        if (_codetype>=10 && _codetype<=20) { 
                        this.state = 10;
                        }else {
                        this.state = 47;
                        }if (true) break;

                        case 10:
                        this.state = 11;
                         if (true) break;

                        case 11:
                        this.state = 24;
                        // Below 13 the name is the type number itself, for example "12".
                        if (_codetype<13) { 
                        this.state = 13;
                        }else if(_codetype==13) { 
                        this.state = 15;
                        }else {
                        this.state = 23;
                        }if (true) break;

                        case 13:
                        this.state = 24;
                        _codename = BA.NumberToString(_codetype);
                         if (true) break;

                        case 15:
                        this.state = 16;
                        // Type 13 payload: a two-digit length, a value of that length, then the
                        // name. Example: "05ABCDEname" gives length 5, value "ABCDE" and name
                        // "name". The slicing helpers receive "GBK" as their encoding argument.
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (0),(int) (2)))));
                        _codetext = erppublic._substring2(ba,_codestr,(int) (2),(int) (_codevaluelength+2),"GBK");
                        _codename = erppublic._substring(ba,_codestr,(int) (_codevaluelength+2),"GBK");
                         if (true) break;

                        case 16:
                        this.state = 21;
                        // Type 13 never reaches the name lookup. In edit modes 1 and 2 it waits
                        // for _additem; otherwise it completes at once with True.
                        if ((parent._m_isedit==1) || (parent._m_isedit==2)) { 
                        this.state = 18;
                        }else {
                        this.state = 20;
                        }if (true) break;

                        case 18:
                        this.state = 21;
                        Common.WaitFor("complete", ba, this, parent._additem(_codetext,_codename));
                        this.state = 102;
                        return;
                        case 102:
                        this.state = 21;
                        _valid = (Boolean) result[0];
                        Common.ReturnFromResumableSub(this,_valid);
                        return;

                        case 20:
                        this.state = 21;
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;

                        case 21:
                        this.state = 24;
                         if (true) break;

                        case 23:
                        this.state = 24;
                        // Types 14 to 20 use the first four payload characters as the name. A
                        // payload shorter than four characters throws.
                        _codename = _codestr.substring((int) (0),(int) (4));
                         if (true) break;

                        case 24:
                        this.state = 25;
                        _ecr = new erp80.library.erprun();
                        _sb = new StringBuilderWrapper();
                        _ecr._initialize(ba);
                        _sb.Initialize();
                        // The parameter string starts with a tab ahead of the name. Keep this
                        // layout when changing the query or its arguments.
                        _sb.Append("\t").Append(_codename);
                        // Looks up AB003 in CMSAB for the name. The first result element replaces
                        // _codetext.
                        Common.WaitFor("complete", ba, this, _ecr._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
                        this.state = 103;
                        return;
                        case 103:
                        this.state = 25;
                        _codetext = (String) result[0];
                         if (true) break;

                        case 25:
                        this.state = 45;
                        // This is a substring test. Any result contained in "_51_52_" passes,
                        // including "51", "52", "1", "_" and the empty string, because indexOf("")
                        // is 0.
                        if ("_51_52_".indexOf(_codetext) > -1) { 
                        this.state = 27;
                        }else {
                        this.state = 44;
                        }if (true) break;

                        case 27:
                        this.state = 28;
                         if (true) break;

                        case 28:
                        this.state = 37;
                        // For type 20 the value is everything after the four-character name.
                        if (_codetype==20) { 
                        this.state = 30;
                        }else if(_codetype==15) { 
                        this.state = 32;
                        }else if(_codetype==16) { 
                        this.state = 34;
                        }else {
                        this.state = 36;
                        }if (true) break;

                        case 30:
                        this.state = 37;
                        _codetext = _codestr.substring((int) (4));
                        _codesdetail = "";
                        _codeextra = "";
                         if (true) break;

                        case 32:
                        this.state = 37;
                        // Type 15 layout after the name: a two-digit length, the value, then the
                        // detail. Example: payload "ABCD03XYZrest" gives value "XYZ" and detail
                        // "rest". A length larger than the remaining text throws
                        // StringIndexOutOfBoundsException.
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (4),(int) (6)))));
                        _codetext = _codestr.substring((int) (6));
                        _codesdetail = _codetext.substring(_codevaluelength);
                        _codetext = _codetext.substring((int) (0),_codevaluelength);
                         if (true) break;

                        case 34:
                        this.state = 37;
                        // Type 16 layout after the name: a one-digit value length, the value, a
                        // one-digit detail length, the detail, then the extra. Example:
                        // "ABCD3XYZ2deEXTRA" gives value "XYZ", detail "de" and extra "EXTRA".
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (4),(int) (5)))));
                        _codetext = _codestr.substring((int) (5));
                        _codesdetail = _codetext.substring(_codevaluelength);
                        _codetext = _codetext.substring((int) (0),_codevaluelength);
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codesdetail.substring((int) (0),(int) (1)))));
                        // The extra must be taken before the detail is trimmed, because both
                        // slices read the untrimmed string whose first character holds the detail
                        // length.
                        _codeextra = _codesdetail.substring(_codevaluelength+1);
                        _codesdetail = _codesdetail.substring((int) (1),_codevaluelength+1);
                         if (true) break;

                        case 36:
                        this.state = 37;
                        // Types 14, 17, 18 and 19 keep the whole payload, name included, as the
                        // value.
                        _codetext = _codestr;
                        _codesdetail = "";
                         if (true) break;

                        case 37:
                        this.state = 42;
                        if ((parent._m_isedit==1) || (parent._m_isedit==2)) { 
                        this.state = 39;
                        }else {
                        this.state = 41;
                        }if (true) break;

                        case 39:
                        this.state = 42;
                         if (true) break;

                        case 41:
                        this.state = 42;
                         if (true) break;

                        case 42:
                        this.state = 45;
                         if (true) break;

                        case 44:
                        this.state = 45;
                         if (true) break;

                        case 45:
                        this.state = 98;
                         if (true) break;

                        case 47:
                        this.state = 48;
                         if (true) break;

                        case 48:
                        this.state = 97;
                        switch (_codetype) {
                            case 13: {
                                this.state = 50;
                                break;
                            }
                            case 30: {
                                this.state = 52;
                                break;
                            }
                            case 31: {
                                this.state = 54;
                                break;
                            }
                            case 40: {
                                this.state = 66;
                                break;
                            }
                            case 60: {
                                this.state = 56;
                                break;
                            }
                            case 61: {
                                this.state = 58;
                                break;
                            }
                            case 62: {
                                this.state = 60;
                                break;
                            }
                            case 63: {
                                this.state = 62;
                                break;
                            }
                            case 64: {
                                this.state = 64;
                                break;
                            }
                            case 80: {
                                this.state = 70;
                                break;
                            }
                            case 81: {
                                this.state = 68;
                                break;
                            }
                            case 82: {
                                this.state = 72;
                                break;
                            }
                            case 91: {
                                this.state = 74;
                                break;
                            }
                            case 92: {
                                this.state = 76;
                                break;
                            }
                            case 93: {
                                this.state = 78;
                                break;
                            }
                            case 94: {
                                this.state = 80;
                                break;
                            }
                            case 95: {
                                this.state = 82;
                                break;
                            }
                            case 103: {
                                this.state = 84;
                                break;
                            }
                            case 104: {
                                this.state = 86;
                                break;
                            }
                            case 105: {
                                this.state = 88;
                                break;
                            }
                            case 110: {
                                this.state = 90;
                                break;
                            }
                            case 130: {
                                this.state = 92;
                                break;
                            }
                            case 135: {
                                this.state = 94;
                                break;
                            }
                            default: {
                            this.state = 96;
                            break;
                            }
                        }
                         if (true) break;

                        case 50:
                        this.state = 97;
                         if (true) break;

                        case 52:
                        this.state = 97;
                         if (true) break;

                        case 54:
                        this.state = 97;
                         if (true) break;

                        case 56:
                        this.state = 97;
                         if (true) break;

                        case 58:
                        this.state = 97;
                         if (true) break;

                        case 60:
                        this.state = 97;
                         if (true) break;

                        case 62:
                        this.state = 97;
                         if (true) break;

                        case 64:
                        this.state = 97;
                         if (true) break;

                        case 66:
                        this.state = 97;
                         if (true) break;

                        case 68:
                        this.state = 97;
                         if (true) break;

                        case 70:
                        this.state = 97;
                         if (true) break;

                        case 72:
                        this.state = 97;
                         if (true) break;

                        case 74:
                        this.state = 97;
                         if (true) break;

                        case 76:
                        this.state = 97;
                         if (true) break;

                        case 78:
                        this.state = 97;
                         if (true) break;

                        case 80:
                        this.state = 97;
                         if (true) break;

                        case 82:
                        this.state = 97;
                         if (true) break;

                        case 84:
                        this.state = 97;
                         if (true) break;

                        case 86:
                        this.state = 97;
                         if (true) break;

                        case 88:
                        this.state = 97;
                         if (true) break;

                        case 90:
                        this.state = 97;
                         if (true) break;

                        case 92:
                        this.state = 97;
                         if (true) break;

                        case 94:
                        this.state = 97;
                         if (true) break;

                        case 96:
                        this.state = 97;
                         if (true) break;

                        case 97:
                        this.state = 98;
                         if (true) break;

                        case 98:
                        this.state = 101;
                         if (true) break;

                        case 100:
                        this.state = 101;
                        // Clearing catchState first means an exception raised while logging is
                        // rethrown instead of re-entering this state.
                        this.catchState = 0;
                        erppublic._logerror2(ba,Common.LastException(ba));
                         if (true) break;

                        case 101:
                        this.state = -1;
                        this.catchState = 0;
                        // Both the normal path and the error path arrive here, so failures after
                        // the empty check still complete with True.
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;

                        default:
                         if (true) break;
                }
                } catch (Exception e) {
                    // With no active try region the exception propagates out of resume.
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
     * Handles a hardware key. Back is handled according to the edit mode, Menu calls
     * _openmenu(false), and all other keys are ignored.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        public ResumableSub_Class_KeyCode(com.pelrador.inv.invg10 parent,int _keycode) {
            this.parent = parent;
            this._keycode = _keycode;
        }
        com.pelrador.inv.invg10 parent;
        int _keycode;
        int _answer = 0;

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
                        this.state = 31;
                        this.catchState = 30;
                        //try
                        this.state = 3;
                         if (true) break;

                        case 3:
                        this.state = 4;
                        this.catchState = 30;
                         if (true) break;

                        case 4:
                        this.state = 28;
                        if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
                        this.state = 6;
                        }else if(_keycode==Common.KeyCodes.KEYCODE_MENU) { 
                        this.state = 27;
                        }if (true) break;

                        case 6:
                        this.state = 7;
                         if (true) break;

                        case 7:
                        this.state = 25;
                        // With edit mode 0, Back does nothing here.
                        if (parent._m_isedit>0) { 
                        this.state = 9;
                        }else {
                        this.state = 24;
                        }if (true) break;

                        case 9:
                        this.state = 10;
                         if (true) break;

                        case 10:
                        this.state = 22;
                        // Mode 1 calls _cmdcancel(false) without asking and raises no Click event.
                        // Every other positive mode asks for confirmation first.
                        if (parent._m_isedit==1) { 
                        this.state = 12;
                        }else {
                        this.state = 14;
                        }if (true) break;

                        case 12:
                        this.state = 22;
                        parent._cmdcancel(false);
                         if (true) break;

                        case 14:
                        this.state = 15;
                        // The prompt asks whether to give up saving. The answer is compared with
                        // _merp._cancel below.
                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
                        this.state = 32;
                        return;
                        case 32:
                        this.state = 15;
                        _answer = (Integer) result[0];
                         if (true) break;

                        case 15:
                        this.state = 18;
                        // Cancel ends the sub here without raising the event.
                        if (_answer==parent._merp._cancel) { 
                        this.state = 17;
                        }if (true) break;

                        case 17:
                        this.state = 18;
                        return;

                        case 18:
                        this.state = 21;
                        // The event is raised only if the callback has a sub named
                        // <eventname>_Click that takes two arguments. It is called with "ToolBar"
                        // and "Back".
                        if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                        this.state = 20;
                        }if (true) break;

                        case 20:
                        this.state = 21;
                        Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                         if (true) break;

                        case 21:
                        this.state = 22;
                         if (true) break;

                        case 22:
                        this.state = 25;
                         if (true) break;

                        case 24:
                        this.state = 25;
                         if (true) break;

                        case 25:
                        this.state = 28;
                         if (true) break;

                        case 27:
                        this.state = 28;
                        parent._openmenu(false);
                         if (true) break;

                        case 28:
                        this.state = 31;
                         if (true) break;

                        case 30:
                        this.state = 31;
                        // As in CheckCodeType, catchState is cleared before logging, so a failure
                        // inside the logger is rethrown.
                        this.catchState = 0;
                        erppublic._logerror2(ba,Common.LastException(ba));
                         if (true) break;

                        case 31:
                        this.state = -1;
                        this.catchState = 0;
                         if (true) break;

                        default:
                         if (true) break;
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
     * Approval coroutine for the record keyed by CW001/CW002. It completes with true only after a
     * successful approval. It completes with false on missing permission, an empty picked date, a
     * blocked date, a missing INVCX setup row, a rejected approval, or any exception after state
     * 1.
     */
    public static class ResumableSub_cmdApproved
            extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mcw001 = "";
        String _mcw002 = "";
        erpdatepicker _mdatesel = null;
        String _result = "";
        String _resustr = "";
        int _answer = 0;
        List _listrs = null;
        String _result1 = "";
        invg10 parent;
        String _mdate;
        boolean _mnoshow;

        public ResumableSub_cmdApproved(invg10 paramInvg10, String paramString, boolean paramBoolean) {
            this.parent = paramInvg10;
            this._mdate = paramString;
            this._mnoshow = paramBoolean;
        }

        @Override
        public void resume(BA paramBA, Object[] paramArrayOfObject)
                throws Exception {
            // Runs states until one returns. Each WaitFor returns out of resume, and the framework
            // calls resume again later with the awaited result in paramArrayOfObject.
            for (; ; ) {
                try {
                    switch (this.state) {
                        default:
                            break;
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 51;
                            // From here on, any exception goes to state 50, which completes with
                            // false instead of propagating.
                            this.catchState = 50;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 50;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            this._mcw001 = this.parent._getobjectvalue("CW001", (byte) 0);
                            this._mcw002 = this.parent._getobjectvalue("CW002", (byte) 0);
                            break;
                        case 4:
                            // The current page is mapped through _pagelimit to an index into
                            // _m_arylimit. An unmapped page or a flag string shorter than five
                            // characters throws, and the handler then returns false.
                            this.state = 7;
                            // the fifth flag of the page's permission string grants approval
                            if (this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))].substring(4, 4 + 1).equals("Y")) {
                                break;
                            }
                            this.state = 6;
                            break;
                        case 6:
                            this.state = 7;
                            // This toast ignores _mnoshow, so a permission failure is always
                            // shown.
                            this.parent._merp._toastmessageshow2("尚未开通权限", false);
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 7:
                            this.state = 16;
                            // A caller that passes a date skips the picker entirely.
                            if (this._mdate.length() == 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            this._mdatesel = new erpdatepicker();
                            this._mdatesel._initialize(paramBA, this.parent, "");
                            // This value only seeds the picker. The picked value arrives
                            // separately in _result.
                            this._mdate = erppublic._getdati(paramBA, false, "", 4, "");
                            Common.WaitFor("complete", paramBA, this, this._mdatesel._getdate(this._mdate));
                            this.state = 52;
                            return;
                        case 10:
                            this.state = 15;
                            // An empty picker result ends the approval with false.
                            if (this._result.length() == 0) {
                                this.state = 12;
                            }
                            break;
                        case 12:
                            this.state = 15;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 15:
                            this.state = 16;
                            break;
                        case 16:
                            this.state = 17;
                            // From here on, _mdate must be an eight-character yyyyMMdd string,
                            // because the next lines slice it.
                            this._mdate = erppublic._formatdate(paramBA, this._mdate, "yyyyMMdd", "", "");
                            this._sb.Initialize();
                            // Parameters go in one string, each preceded by a tab, and bind in
                            // order. A yyyyMMdd date binds @0 to its first six characters (yyyyMM)
                            // and @1 to all eight.
                            this._sb.Append("\t").Append(this._mdate.substring(0, 6));
                            this._sb.Append("\t").Append(this._mdate);
                            this._run._initialize(paramBA);
                            Common.WaitFor("complete", paramBA, this, this._run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", this._sb.ToString()));
                            this.state = 53;
                            return;
                        case 17:
                            this.state = 24;
                            // Any nonzero count means the date falls before the inventory current
                            // year-month (AA011) or the financial freeze date (AA013), so approval
                            // is refused.
                            if (!erppublic._val(paramBA, this._resustr).equals(BA.NumberToString(0))) {
                                this.state = 19;
                            }
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 23;
                            // With _mnoshow set, the refusal is silent but still returns false.
                            if (!this._mnoshow) {
                                this.state = 22;
                            }
                            break;
                        case 22: {
                            this.state = 23;
                            erpsystem localErpsystem = this.parent._merp;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期", "提示", "确定", "", "", localBitmap, true));
                            this.state = 54;
                            return;
                        }
                        case 23:
                            this.state = 24;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 24:
                            this.state = 25;
                            this._sb.Initialize();
                            this._sb.Append("\t").Append("INVCX");
                            // Reads the two values for setup key INVCX that the approval call
                            // needs as its second and third parameters.
                            Common.WaitFor("complete", paramBA, this, this._run._asp0(BA.NumberToString(1),
                                    "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", this._sb.ToString()));
                            this.state = 55;
                            return;
                        case 25:
                            this.state = 48;
                            // Row index 1 is read below, so at least two entries are required. A
                            // shorter list is reported as no data found.
                            if (this._listrs.getSize() > 1) {
                                this.state = 27;
                            } else {
                                this.state = 43;
                            }
                            break;
                        case 27:
                            this.state = 28;
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get(1));
                            this._sb.Initialize();
                            this._sb.Append("\t").Append(this.parent._m_programid);
                            // Map keys "0" and "1" are column positions, matching b.TS013 and
                            // a.TS015 in the select order.
                            this._sb.Append("\t").Append(BA.ObjectToString(this._temprs.Get("0")));
                            this._sb.Append("\t").Append(BA.ObjectToString(this._temprs.Get("1")));
                            this._sb.Append("\t").Append(this._mcw001);
                            // Chr(8), not a tab, joins the two record keys, so they travel as a
                            // single parameter.
                            this._sb.Append(BA.ObjectToString(Common.Chr(8))).Append(this._mcw002);
                            this._sb.Append("\t").Append(this._mdate);
                            // The reply "1" means success. Any other text is treated as the
                            // failure reason and shown as the dialog message.
                            Common.WaitFor("complete", paramBA, this, this._run._asp5("G10", "INV", "Approved", this._sb.ToString()));
                            this.state = 56;
                            return;
                        case 28:
                            this.state = 41;
                            if (this._result1.equals("1")) {
                                this.state = 30;
                            } else {
                                this.state = 36;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            break;
                        case 31:
                            this.state = 34;
                            if (!this._mnoshow) {
                                this.state = 33;
                            }
                            break;
                        case 33:
                            this.state = 34;
                            this.parent._merp._toastmessageshow2("审核成功！", false);
                            // The refresh runs only when messages are shown, so a silent caller
                            // must refresh its own view.
                            this.parent._cmdrefresh();
                            break;
                        case 34:
                            this.state = 41;
                            // The log entry is written for every successful approval, even with
                            // _mnoshow set, and never for a failed one.
                            this._run._cmdsavelog("2", "7", this.parent._m_programid, erppublic._landinguserno, this._mcw001 + "-" + this._mcw002, "");
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(true));
                            return;
                        case 36:
                            this.state = 37;
                            break;
                        case 37:
                            this.state = 40;
                            if (!this._mnoshow) {
                                this.state = 39;
                            }
                            break;
                        case 39: {
                            this.state = 40;
                            erpsystem localErpsystem = this.parent._merp;
                            String localMessage = this._result1;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2(localMessage, "审核失败", "确定", "", "", localBitmap, true));
                            this.state = 57;
                            return;
                        }
                        case 40:
                            this.state = 41;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 41:
                            this.state = 48;
                            break;
                        case 43:
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 47;
                            if (!this._mnoshow) {
                                this.state = 46;
                            }
                            break;
                        case 46: {
                            this.state = 47;
                            erpsystem localErpsystem = this.parent._merp;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2("没有找到相关资料！", "审核失败", "确定", "", "", localBitmap, true));
                            this.state = 58;
                            return;
                        }
                        case 47:
                            this.state = 48;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 48:
                            this.state = 51;
                            break;
                        case 50:
                            this.state = 51;
                            // Clearing catchState before returning keeps later exceptions from
                            // re-entering this handler.
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 51:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        // States 52 to 58 are resume points. Each copies the awaited result, then
                        // continues at the state following its WaitFor.
                        case 52:
                            this.state = 10;
                            this._result = ((String) paramArrayOfObject[0]);
                            this._mdate = this._result;
                            break;
                        case 53:
                            this.state = 17;
                            this._resustr = ((String) paramArrayOfObject[0]);
                            break;
                        case 54:
                            this.state = 23;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                        case 55:
                            this.state = 25;
                            this._listrs = ((List) paramArrayOfObject[0]);
                            break;
                        case 56:
                            this.state = 28;
                            this._result1 = ((String) paramArrayOfObject[0]);
                            break;
                        case 57:
                            this.state = 40;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                        case 58:
                            this.state = 47;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                    }
                } catch (Exception e) {
                    // With no handler registered, the exception propagates to the caller of
                    // resume.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Otherwise control jumps to the registered handler state, and the exception
                    // is kept on the BA.
                    this.state = this.catchState;
                    paramBA.setLastException(e);
                }
            }
        }
    }
/**
 * Browse: selects the records to show (by date/code or through the open grid),
 * fits the number of pager pages to them and loads a record into each page.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {

    public ResumableSub_cmdBrow(invg10 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
        this._m_codeno = _m_codeno;
        this._mislong = _mislong;
    }
    invg10 parent;
    String _mcreatedatestr;
    String _m_codeno;
    boolean _mislong;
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
    int limit43;
    int limit65;
    int limit73;
    int limit103;
    int limit128;
    int step43;
    int step65;
    int step73;
    int step103;
    int step128;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
        try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
                    return;

                case 0:
state = 1;
this.state = 102;
this.catchState = 101;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 101;
this.state = 7;
// Browsing needs the second character of the first limit string to be "Y". Otherwise the user gets
// a message and the sub returns False.
if (parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y") == false) { 
this.state = 6; }
if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 7:
this.state = 8;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
if (true) break;

case 8:
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10; }
else {
this.state = 22; }
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13; }
else {
this.state = 19; }
if (true) break;

case 13:
this.state = 14;
_run = new erprun();
_run._initialize(ba);
// Looks up the record by date and code number. The two parameters are sent as one string, each
// value preceded by a tab.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CW001=@0 AND CW002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno)));
this.state = 103;
return;
case 103:
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
this.state = 17;
// No match ends browsing with False.
if (_resustr.length()==0) { 
this.state = 16; }
if (true) break;

case 16:
this.state = 17;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 17:
this.state = 20;
// Builds the same "current id, tab, chr(8) list" shape the open grid returns, here with a
// one-record list, so the code from case 33 on serves both paths.
_c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t ");
if (true) break;

case 19:
this.state = 20;
// The trailing "\t " keeps a non-empty last field, so the split always yields an index 1 for case
// 33.
_c = Common.Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 20:
this.state = 33;
parent._m_isselectopen = parent.__c.False;
if (true) break;

case 22:
this.state = 23;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 23:
this.state = 26;
if (_mislong) { 
this.state = 25; }
if (true) break;

case 25:
this.state = 26;
// _mislong adds flag 32 to the base show type 1.
_showtype = Bit.Or(_showtype,(int) (32));
if (true) break;

case 26:
this.state = 27;
parent.__c.WaitFor("complete", ba, this, (Object)(_mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,parent.__c.True,parent._thewincaption,"",parent.__c.False,parent.__c.True,"",_mreturnvalue)));
this.state = 104;
return;
case 104:
this.state = 27;
_resustr = (String) result[0];
if (true) break;

case 27:
this.state = 32;
// A result shorter than 2 characters means nothing was selected.
if (_resustr.length()<2) { 
this.state = 29; }
if (true) break;

case 29:
this.state = 32;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 32:
this.state = 33;
_c = Common.Regex.Split("\t",_resustr+"\t ");
// The select-open flag is true only when the grid reports "1". The date path always clears it.
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 33:
this.state = 34;
_a = _c[(int) (0)];
// The second field is a chr(8)-separated id list whose element 0 is not a record. Ids sit at
// 1.._j, so _j is the record count at this point.
_c = Common.Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (1)]);
_i = (int) (0);
_j = (int) (0);
_z = (int) (0);
_w = (int) (0);
_location = (int) (0);
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_c));
// Slot 0 of _allrecnid holds the 1-based position of the current record, not an id, so getSize()-1
// is the record count. It starts at 1 and is overwritten when the current id is found below.
parent._allrecnid.Set((int) (0),(int) (1));
_location = (int) (1);
if (true) break;

case 34:
this.state = 41;
step43 = 1;
limit43 = _j;
_i = (int) (1);
state = 105;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
// The first match wins and ends the loop. If _a is not in the list, the position stays 1.
if (_c[_i].equals(_a)) { 
this.state = 39; }
if (true) break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set((int) (0),_location);
this.state = 41;
if (true) break;

case 40:
this.state = 106;
if (true) break;

case 41:
this.state = 42;
parent._mviewpager.setPagingEnabled(parent.__c.False);
_z = parent._pagelist.getSize();
if (true) break;

case 42:
this.state = 65;
// From here on _j is the number of pager pages, not records. Growing caps it at 3; otherwise it
// already equals or is below _z.
if (_j>_z) { 
this.state = 44; }
else if (_z>_j) { 
this.state = 60; }
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 50;
// Both branches cap the page count at 3. For example, 10 records with 1 existing page give 3
// pages.
if (_j-_z>3) { 
this.state = 47; }
else if (_j>3) { 
this.state = 49; }
if (true) break;

case 47:
this.state = 50;
_j = (int) (3);
if (true) break;

case 49:
this.state = 50;
_j = (int) (3);
if (true) break;

case 50:
this.state = 51;
_h = (int) (0);
// New pages take the height of page 0, so at least one page must already exist.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0)))));
if (true) break;

case 51:
this.state = 54;
if (parent._svp.IsInitialized()==parent.__c.False) { 
this.state = 53; }
if (true) break;

case 53:
this.state = 54;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
if (true) break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
if (true) break;

case 55:
this.state = 58;
step65 = 1;
limit65 = _j-1;
_i = _z;
state = 107;
if (true) break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,parent.__c.False).getObject());
// Title, limit and flag start as the page index and are overwritten when the page is loaded below.
parent._pagetitle.Add(_i);
parent._pagelimit.Add(_i);
parent._pageflag.Add(_i);
if (true) break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 64;
step73 = 1;
limit73 = _z-1;
_i = _j;
state = 109;
if (true) break;

case 63:
this.state = 110;
// The index _j stays fixed because each removal shifts the later pages down. This runs _z-_j times
// and leaves exactly _j pages.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
if (true) break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 65:
this.state = 88;
// Chooses _z, the record index shown on page 0, and the current page. With 10 records: position 1
// gives records 1..3 on page 0, position 10 gives _z=8 with page 2 current, and position 5 gives
// _z=4 with page 1 current.
if (_location==1) { 
this.state = 67; }
else {
this.state = 73; }
if (true) break;

case 67:
this.state = 68;
_z = (int) (1);
if (true) break;

case 68:
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 70; }
if (true) break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage((int) (0),parent.__c.False);
if (true) break;

case 71:
this.state = 88;
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 87;
// The location>2 test sends a last record at position 2 to the middle branch. With 2 records at
// position 2, _z=1 and page 1 is current, so no index below 1 is used.
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76; }
else {
this.state = 82; }
if (true) break;

case 76:
this.state = 77;
_z = _location-2;
if (true) break;

case 77:
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79; }
if (true) break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage((int) (2),parent.__c.False);
if (true) break;

case 80:
this.state = 87;
if (true) break;

case 82:
this.state = 83;
_z = _location-1;
if (true) break;

case 83:
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85; }
if (true) break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage((int) (1),parent.__c.False);
if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
this.state = 89;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
// _pageindex[i] is a page and _d[i] the _allrecnid index loaded into it. Both start in page order.
parent._pageindex = new byte[_j];
_d = new int[_j];
if (true) break;

case 89:
this.state = 92;
step103 = 1;
limit103 = _j-1;
_i = (int) (0);
state = 111;
if (true) break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) (_i);
_d[_i] = _z+_i;
if (true) break;

case 92:
this.state = 95;
if (_mpage!=0) { 
this.state = 94; }
if (true) break;

case 94:
// the current page is loaded first: swap it with slot 0
this.state = 95;
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _d[(int) (0)];
_d[(int) (0)] = _d[_mpage];
_d[_mpage] = _i;
if (true) break;

case 95:
this.state = 96;
// Only the visible page's load shows a progress dialog. The remaining pages just add a dot to the
// toolbar title.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),parent.__c.True);
_w = parent._pageindex[(int) (0)];
_z = _d[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_w))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
// The panel tag holds the record's index in _allrecnid, not its id.
parent._svp.setTag(_z);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)))));
this.state = 113;
return;
case 113:
this.state = 96;
if (!(result[0] instanceof erppublic._ftypereturn)) {
parent.__c.ProgressDialogHide();
parent._mviewpager.setPagingEnabled(true);
parent.__c.ReturnFromResumableSub(this, false);
return;
}
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,_z);
parent._pagelimit.Set(_w,_resu.Limit);
parent._pageflag.Set(_w,_resu.FLag);

parent.__c.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_mpage))));
if (true) break;

case 96:
this.state = 99;
step128 = 1;
limit128 = _j-1;
_i = (int) (1);
state = 114;
if (true) break;

case 98:
this.state = 115;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_w))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
parent._svp.setTag(_z);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)))));
this.state = 116;
return;
case 116:
this.state = 115;
if (!(result[0] instanceof erppublic._ftypereturn)) {
parent._mviewpager.setPagingEnabled(true);
parent.__c.ReturnFromResumableSub(this, false);
return;
}
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,_z);
parent._pagelimit.Set(_w,_resu.Limit);
parent._pageflag.Set(_w,_resu.FLag);
if (true) break;

case 99:
this.state = 102;
// The title shows position over record count, for example "(5/10)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// After the swap, slot 0 is the current page, so _sv, _svp and _svp2 end up pointing at the
// visible page.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(parent._pageindex[(int) (0)]))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
// Paging was disabled at case 41 so the pager cannot be swiped while its pages are rebuilt and
// loaded.
parent._mviewpager.setPagingEnabled(parent.__c.True);

parent._m_isedit = (byte) (0);

parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (0));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (0));
parent._setbuttonbar(0,"Edit",parent.__c.True);
parent._setbuttonbar(1,"Brow",parent.__c.True);

// Success returns True. Every other exit returns False: no permission, no selection, empty lookup
// or a logged exception.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 101:
this.state = 102;
// catchState is reset to 0 so that an exception raised here is rethrown instead of re-entering
// this handler.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 102:
this.state = -1;
this.catchState = 0;
if (true) break;

case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
if (true) break;

case 106:
this.state = 105;
_i = _i + step43 ;
if (true) break;

case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
if (true) break;

case 108:
this.state = 107;
_i = _i + step65 ;
if (true) break;

case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
if (true) break;

case 110:
this.state = 109;
_i = _i + step73 ;
if (true) break;

case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
if (true) break;

case 112:
this.state = 111;
_i = _i + step103 ;
if (true) break;

case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
if (true) break;

case 115:
this.state = 114;
_i = _i + step128 ;
if (true) break;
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
        int loopLimit1, loopLimit2, loopLimit3, loopLimit4, loopLimit5,
                loopStep1, loopStep2, loopStep3, loopStep4, loopStep5;
}

    /**
     * Cancel command awaited by callers. It returns false when the user declines the prompt or an
     * exception is logged, and true otherwise. Passing noshow = true skips the prompt.
     */
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        int _answer = 0;
        int _z = 0;
        erppublic._ftypereturn _resu = null;
        invg10 parent;
        boolean _noshow;

        public ResumableSub_cmdCancel(invg10 parent, boolean noshow) {
            this.parent = parent;
            this._noshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // After a caught exception this loop re-enters the switch at the handler state that
            // catchState selected.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 34;
                                // From here on, any exception goes to state 33, which logs it and
                                // returns false.
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                continue;
                            case 4:
                                state = 11;
                                if (!_noshow) {
                                    state = 6;
                                }
                                continue;
                            case 6: {
                                // ask whether to discard the unsaved changes
                                state = 7;
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                // Execution suspends here. Because state is set to 35 before
                                // returning, the next resume stores the dialog answer and then
                                // evaluates it in state 7.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                        "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                state = 35;
                                return;
                            }
                            case 7:
                                state = 10;
                                // Only an explicit cancel answer aborts; any other answer goes on
                                // to discard the changes.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 12;
                                this.parent._toolbar1._enabled("New", true);
                                this.parent._toolbar1._enabled("CodeBar", true);
                                continue;
                            case 12:
                                state = 19;
                                // Scanner teardown runs while m_isedit is 1 or a card scan is
                                // active; otherwise it goes straight to state 19.
                                if (this.parent._m_isedit != 1) {
                                    if (!this.parent._atscancard) {
                                        continue;
                                    }
                                }
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                this.parent._atscancard = false;
                                continue;
                            case 15:
                                state = 18;
                                // The scanner is stopped only while it is visible, but its view is
                                // removed in either case.
                                if (this.parent._zxslv._getvisible()) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                this.parent._zxslv._stopscanner();
                                this.parent._zxslv._setvisible(false);
                                continue;
                            case 18: {
                                state = 19;
                                this.parent._zxslv._removeview();
                                this.parent._pannewlab.setVisible(false);
                                _z = this.parent._mloadtop;
                                // The pager takes the full width and the height from mloadtop down
                                // to 50dip above the bottom. For example, mheight 800, mloadtop 60
                                // and 50dip = 50 px give a height of 690.
                                this.parent._mviewpager.SetLayout(0, _z, this.parent._mwidth,
                                        this.parent._mheight - Common.DipToCurrent(50) - _z);
                                this.parent._toolbar1._setcaption("CodeBar", "\u626b\u63cf");
                                continue;
                            }
                            case 19: {
                                state = 20;
                                PanelWrapper panel = this.parent._sv.getPanel();
                                this.parent._msetobjlockedandenabled(panel, "", (byte) 3, true);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "StopService", "ErpSound");
                                this.parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCreateINVCX", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 2);
                                continue;
                            }
                            case 20:
                                state = 25;
                                // Button 0 shows Edit only when not in mode 1 and at least one
                                // list entry exists; otherwise it shows New.
                                if (this.parent._m_isedit != 1 && this.parent._allrecnid.getSize() != 0) {
                                    state = 24;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                this.parent._setbuttonbar(0, "New", true);
                                continue;
                            case 24:
                                state = 25;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 25:
                                state = 26;
                                this.parent._setbuttonbar(1, "Brow", true);
                                continue;
                            case 26:
                                state = 31;
                                // Size > 1 means at least one record id sits besides the position
                                // slot at element 0.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28: {
                                // element 0 of the record list holds the index of the current record
                                state = 31;
                                // With the list [2, a, b, c], the title ends with "(2/3)" and
                                // record b is opened.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.ObjectToString(this.parent._allrecnid.Get(0)) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                this.parent._m_isedit = 0;
                                int current = (int) BA.ObjectToNumber(this.parent._allrecnid.Get(0));
                                // Suspends until cmdopen completes. State 36 then enables the
                                // navigation buttons and joins the common exit at 31.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(current))));
                                state = 36;
                                return;
                            }
                            case 30:
                                state = 31;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                this.parent._m_isedit = 127;
                                continue;
                            case 31:
                                state = 34;
                                // Every path that does not abort passes through here, so the
                                // orientation and key-event callbacks always run before true is
                                // returned.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "SetOrientation", "-2");
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 33:
                                state = 34;
                                // catchState is cleared first, so an exception raised while
                                // logging propagates to the caller instead of looping back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 7;
                                _answer = (Integer) result[0];
                                continue;
                            case 36:
                                state = 31;
                                _resu = (erppublic._ftypereturn) result[0];
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves
                    // resume. Otherwise it is kept for LastException and control jumps to the
                    // handler.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Collects every grid row whose column 1 is not empty into one flat array of 7 cells per row,
     * and hands that array to subloaditem. It returns false when the grid is unchanged or an
     * exception is logged, and true otherwise.
     */
    public static class ResumableSub_cmdCreateINVCX extends BA.ResumableSub {
        int limitI;
        int limitJ;
        int stepI;
        int stepJ;
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _w = 0;
        short _mlen = 0;
        erpgrid _mgrid = null;
        boolean _resuboolean = false;
        invg10 parent;

        public ResumableSub_cmdCreateINVCX(invg10 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                _i = 0;
                                _j = 0;
                                _w = 0;
                                _mlen = 0;
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                state = 25;
                                catchState = 24;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 24;
                                // The grid is the tag of the first child of svp2. Any other tag
                                // type makes the cast throw, and that ends in state 24, which
                                // returns false.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                continue;
                            case 4:
                                state = 7;
                                if (!_mgrid._getischange()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                _w = 0;
                                _mlen = 7;
                                // j briefly holds rows - 1 as the outer loop limit; it is
                                // overwritten when the inner loop starts. Row 0 is never read.
                                _j = _mgrid._getrows() - 1;
                                continue;
                            case 8:
                                // For i = 1 To rows - 1
                                state = 19;
                                this.stepI = 1;
                                limitI = _j;
                                _i = 1;
                                state = 26;
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 18;
                                // Rows with an empty column 1 are skipped entirely and do not
                                // advance w.
                                if (_mgrid._text(_i, 1).length() > 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The array is sized w + mlen + 1 so that index w + 7 is in range;
                                // index 0 is never written. The first kept row fills 1..7 at size
                                // 8, and the second fills 8..14 at size 15.
                                _c = erppublic._redimstring(ba, _c, _w + _mlen + 1);
                                continue;
                            case 14:
                                // For j = 1 To mlen
                                state = 17;
                                this.stepJ = 1;
                                limitJ = _mlen;
                                _j = 1;
                                state = 28;
                                continue;
                            case 16:
                                state = 29;
                                // Grid columns 1 to 7 of row i go to consecutive slots after w;
                                // column 0 is not copied.
                                _c[_w + _j] = _mgrid._text(_i, _j);
                                continue;
                            case 17:
                                state = 18;
                                // After each kept row, w advances by 7, so it ends as 7 × the
                                // number of kept rows.
                                _w += _mlen;
                                continue;
                            case 18:
                                state = 27;
                                continue;
                            case 19:
                                state = 22;
                                // subloaditem is called only when at least one row was kept. When
                                // none were, the command still returns true.
                                if (_w > 0) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                Common.WaitFor("complete", ba, this, parent._subloaditem(_c, _w, _mlen));
                                state = 30;
                                return;
                            case 22:
                                state = 25;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 24:
                                state = 25;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 25:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 26: {
                                state = 19;
                                int step = this.stepI;
                                // The test covers both step signs. Here the step is always 1, so
                                // the body never runs when the grid has one row or fewer.
                                if (step > 0 && _i <= limitI || step < 0 && _i >= limitI) {
                                    state = 10;
                                }
                                continue;
                            }
                            case 27:
                                state = 26;
                                _i += this.stepI;
                                continue;
                            case 28: {
                                state = 17;
                                int step = this.stepJ;
                                if (step > 0 && _j <= limitJ || step < 0 && _j >= limitJ) {
                                    state = 16;
                                }
                                continue;
                            }
                            case 29:
                                state = 28;
                                _j += this.stepJ;
                                continue;
                            case 30:
                                state = 22;
                                // The Boolean from subloaditem is stored, but state 22 returns
                                // true whatever its value.
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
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

    /**
     * Deletes the record shown on the current page, then moves to a neighbouring record. Returns
     * true on success. Returns false when the permission flag is off, in read-only background
     * mode, when the user cancels, or on any exception. With _mnoshow set, every dialog and toast
     * is skipped, including the confirmation, so the delete runs without asking.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {

        public ResumableSub_cmdDelete(invg10 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg10 parent;
        boolean _mnoshow;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _answer = 0;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        BA.IterableList allViews;
        int viewIndex;
        int allViewsLength;
        int loopLimit;
        int loopStep;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this,null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _a = "";
                                _b = "";
                                _mtype = "";
                                _mno = "";
                                _fkey = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                //try
                                state = 79;
                                // From here on, any exception resumes at state 78 instead of
                                // propagating.
                                catchState = 78;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 78;
                                continue;
                            case 4:
                                // the fourth permission flag of the current page allows deleting
                                state = 11;
                                // A flag string shorter than four characters throws here. The
                                // catch at state 78 then returns false without showing any
                                // message.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3,4).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (!_mnoshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 11:
                                state = 18;
                                // A non-empty _showbackstr marks read-only background data, so the
                                // delete is refused.
                                if (parent._showbackstr.length()>0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                if (!_mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                                continue;
                            case 17:
                                state = 18;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 18:
                                state = 19;
                                // The key values are read before the prompt. They are used in the
                                // confirmation text, the DELETE parameters and the log.
                                _mtype = parent._getobjectvalue("CW001",(byte) 0);
                                _mno = parent._getobjectvalue("CW002",(byte) 0);
                                _run._initialize(ba);
                                continue;
                            case 19:
                                state = 26;
                                if (!_mnoshow) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    String s = erppublic._strformat(ba,"是否删除{0}-{1}单据资料？",new String[]{_mtype,_mno});
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
                                    // Resumes at state 80, which stores the button result and
                                    // continues at state 22.
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(s,"警示","确定","取消","",icon,true));
                                    state = 80;
                                    return;
                                }
                            case 22:
                                state = 25;
                                // Any answer other than the positive button, including closing the
                                // box, aborts with false.
                                if (_answer != parent._merp._positive) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                // look up the key fields of the table
                                state = 27;
                                parent._m_isedit = (byte) 3;
                                // Fetches the key field list for the table named by _m_bootgrid.
                                // Parameters are passed as a tab-prefixed, tab-separated string.
                                // The result arrives at state 81.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                                state = 81;
                                return;
                            case 27:
                                state = 32;
                                // An empty TS013 falls back to the two default key fields.
                                if (_resustr.length()==0) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                _fkey = "CW001+CW002";
                                continue;
                            case 31:
                                state = 32;
                                _fkey = _resustr;
                                continue;
                            case 32:
                                state = 33;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Turns the "+"-separated key list into a parameterized WHERE
                                // clause, e.g. "CW001+CW002" becomes "CW001=? AND CW002=?". Only
                                // mtype and mno are supplied as parameters, in that order, so the
                                // key list must name exactly those two fields in that order.
                                _fkey = _fkey.replace("+","=? AND ")+"=?";
                                // The result string of the DELETE arrives at state 82. It is shown
                                // as the deleted-row count.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
                                state = 82;
                                return;
                            case 33:
                                state = 36;
                                if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
                                    parent._m_isedit = (byte) (0);
                                    if (!_mnoshow) {
                                        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
                                    }
                                    Common.ReturnFromResumableSub(this,false);
                                    return;
                                }
                                if (!_mnoshow) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),false);
                                continue;
                            case 36:
                                state = 55;
                                // m_isedit is 3 at this point, so m_arylog needs at least four
                                // entries. The same value is passed as the log code at state 54.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                // build the log text of the deleted record
                                state = 39;
                                _sb.Initialize();
                                _sb.Append("KEY:");
                                // Each log line is separated by CR followed by LF.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CW001=["+_mtype+"]");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CW002=["+_mno+"]");
                                // This must run before the RemoveAt below, because it reads the id
                                // at the current position, which is about to be removed.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                _cob = new erpcombobox();
                                continue;
                            case 39:
                                //for
                                state = 54;
                                _v = new ConcreteViewWrapper();
                                // Every view under _svp is visited at any depth. Only combo boxes
                                // of the matching grid add a name=[text] line to the log.
                                allViews = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                allViewsLength = allViews.getSize();
                                state = 83;
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 53;
                                if (_v.getTag() != null) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 52;
                                if (_v.getTag() instanceof erpcombobox) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _cob = (erpcombobox) _v.getTag();
                                continue;
                            case 48:
                                state = 51;
                                // True when the combo box's grid is a substring of "_INVCW_", such
                                // as "INVCW". An empty grid string also matches, because
                                // indexOf("") returns 0.
                                if ("_INVCW_".indexOf(_cob._getgrid())>-1) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 51;
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 84;
                                continue;
                            case 54:
                                state = 55;
                                // The log key is "mtype-mno", and the body is the text built
                                // above.
                                _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
                                continue;
                            case 55:
                                // the first entry holds the position of the current record
                                state = 56;
                                // Records sit at indexes 1 to size-1. For example, [3,a,b,c] at
                                // position 3 loses c and becomes [3,a,b], so j is 2. Since i > j,
                                // the position moves back to 2. [1,a] becomes [1], so j is 0 and
                                // no record is left.
                                _i = (int) BA.ObjectToNumber(parent._allrecnid.Get(0));
                                parent._allrecnid.RemoveAt(_i);
                                _j = parent._allrecnid.getSize()-1;
                                continue;
                            case 56:
                                state = 63;
                                // When the deleted record was the last one, the position steps
                                // back to the new last record.
                                if (_i>_j) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                // When j is 0, only the position entry remains, so it is left
                                // unchanged.
                                if (_j>=1) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                parent._allrecnid.Set(0,_j);
                                continue;
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 76;
                                // Records remain, so the current record is displayed. With
                                // _mnoshow set, the list and position are updated but nothing is
                                // browsed.
                                if (_j>=1) {
                                    state = 65;
                                    continue;
                                }
                                state = 75;
                                continue;
                            case 65:
                                state = 66;
                                // m_isedit returns to 0 only when records remain. An empty list
                                // sets it to 127 instead.
                                parent._m_isedit = (byte) 0;
                                continue;
                            case 66:
                                state = 73;
                                if (!_mnoshow) {
                                    state = 68;
                                }
                                continue;
                            case 68:
                                state = 69;
                                // _a is the id at the new position. Every remaining id, from index
                                // 1 to the end, is then appended with a Chr(8) before each one.
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                _b = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                continue;
                            case 69:
                                //for
                                state = 72;
                                loopStep = 1;
                                // The loop bound is inclusive, so the last record is included.
                                loopLimit = parent._allrecnid.getSize()-1;
                                _i = 1;
                                state = 85;
                                continue;
                            case 71:
                                state = 86;
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;
                            case 72:
                                state = 73;
                                // _cmdbrow receives the current id, a tab, then the
                                // Chr(8)-prefixed list of all ids.
                                parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
                                continue;
                            case 73:
                                state = 76;
                                continue;
                            case 75:
                                // the last record was deleted
                                state = 76;
                                // 127 marks that no record is current. The buttons are then set
                                // for an empty list, and the bar offers New.
                                parent._m_isedit = (byte) 127;
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
                                parent._toolbar1._settitel(parent._thewincaption);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,true);
                                parent._setbuttonbar(0,"New",true);
                                continue;
                            case 76:
                                state = 79;
                                Common.ReturnFromResumableSub(this,true);
                                return;
                            case 78:
                                state = 79;
                                catchState = 0;
                                // Any exception inside the try is logged and the sub returns
                                // false. If it happens after the DELETE has run, the rows may
                                // already be gone even though false is returned.
                                erppublic._logerror2(ba,Common.LastException(ba));
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 79:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 80:
                                state = 22;
                                _answer = (Integer) result[0];
                                continue;
                            case 81:
                                state = 27;
                                _resustr = (String) result[0];
                                continue;
                            case 82:
                                state = 33;
                                _resustr = (String) result[0];
                                continue;
                            case 83:
                                state = 54;
                                if (viewIndex < allViewsLength) {
                                    state = 41;
                                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) allViews.Get(viewIndex));
                                }
                                continue;
                            case 84:
                                state = 83;
                                viewIndex++;
                                continue;
                            case 85:
                                state = 72;
                                if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
                                    state = 71;
                                }
                                continue;
                            case 86:
                                state = 85;
                                _i += loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 outside the try, so those exceptions are rethrown to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * Resumable body of cmdEdit. A true _noshow skips the missing-permission message, but editing is
 * still refused.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(invg10 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
invg10 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
int _answer = 0;
String _scan_interval = "";
erpcombobox _cob = null;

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
this.state = 39;
// From here on, any exception jumps to state 38, where it is logged and the sub ends instead of
// propagating.
this.catchState = 38;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 38;
if (true) break;

case 4:
// The current page maps through _pagelimit to an index into _m_arylimit, so that entry must be at
// least three characters long.
this.state = 11;
// the third character of the page's limit string marks edit permission
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring(2, 3).equals("Y") == false) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow==parent.__c.False) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

// Without permission the sub returns here and edit mode is never entered.
case 10:
this.state = 11;
return;

case 11:
this.state = 12;
// Element 0 of _allrecnid holds the position of the current record id. The record is reopened
// before editing.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 40;
return;
case 40:
this.state = 12;
_resu = (erppublic._ftypereturn) result[0];
_answer = 0;
if (true) break;

case 12:
this.state = 17;
// The continuous-scan question is asked only while the label has never been created. Later edits
// assume the positive answer.
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("","是否接着继续盘点?","连续扫","逐个扫","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 41;
return;
case 41:
this.state = 17;
_answer = (Integer) result[0];
 if (true) break;

case 16:
this.state = 17;
_answer = parent._merp._positive;
 if (true) break;

case 17:
this.state = 32;
if (_answer==parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation",(Object)("-1"));
if (true) break;

case 20:
this.state = 25;
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
// The 300 ms timer is created together with the label. It is enabled in state 35 only if the label
// exists, so a negative first answer leaves both unused.
parent._pantime.Initialize(ba,"panTime",(long) (300));
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 24:
this.state = 25;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
_scan_interval = "";
if (true) break;

case 26:
this.state = 31;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
// ScanInterval is read only when the scanner is first built. It defaults to "1000".
_scan_interval = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
parent._zxslv._setinterval((int) (Double.parseDouble(parent._erppublic._val(ba,_scan_interval))));
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("INVCB.CB038")))).getTag());
// The scanner sits at the left edge of the CB038 combo, below the toolbar plus the 70 dip label.
// For example, with _freeeditwidth 720 and the combo's left at 200, it is 520 wide.
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 30:
this.state = 31;
// The scanner is removed before it is added again at the same bounds, so its base is never added
// while still attached.
parent._zxslv._removeview();
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("INVCB.CB038")))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
 if (true) break;

case 31:
this.state = 32;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService",(Object)("ErpSound"));
parent._atscancard = parent.__c.False;
 if (true) break;

case 32:
this.state = 33;
parent._setbuttonbar(0,"Cancel",parent.__c.True);
parent._setbuttonbar(1,"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.True);
// 2 marks edit mode.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
// Paging stays off so the current page, and its limit entry, cannot change during the edit.
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
// Only save, cancel and the two adjustment commands get state 3. Everything else is set to 2.
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// Asks the callback to deliver the back key to this module's SetValue event while editing.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
 if (true) break;

case 33:
this.state = 36;
if (parent._pannewlab.IsInitialized()==parent.__c.True) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 36:
this.state = 39;
if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 39:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
// Voids the current record after confirmation; completes with True on success, False otherwise.
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(com.pelrador.inv.invg10 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
int limit;
int step;
com.pelrador.inv.invg10 parent;
boolean _mnoshow;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mcw001 = "";
String _mcw002 = "";
int _answer = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _a = "";
int _i = 0;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 72;
// Any exception from here on jumps to state 71, so the caller gets False instead of an error.
this.catchState = 71;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mcw001 = parent._getobjectvalue("CW001",(byte) (0));
_mcw002 = parent._getobjectvalue("CW002",(byte) (0));
_run._initialize(ba);
if (true) break;

case 4:
//if
this.state = 11;
// Back-end data always ends with False. The message is shown only when _mnoshow is False.
if (parent._showbackstr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
 if (true) break;

case 10:
//C
this.state = 11;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//if
this.state = 14;
// Rights are picked by the current page's entry in _pagelimit, and the seventh character (index 6)
// must be "Y". A rights string shorter than seven characters throws, which the catch turns into a
// False result.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (6),(int) (7)).equals("Y") == false) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
//if
this.state = 21;
// With _mnoshow True the confirmation is skipped, so the void goes ahead without asking.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 73;
return;
case 73:
//C
this.state = 17;
_answer = (Integer) result[0];
if (true) break;

case 17:
//if
this.state = 20;
if (_answer!=parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
//C
this.state = 21;
 if (true) break;

case 21:
//C
this.state = 22;
_sb.Initialize();
// Each parameter is preceded by a tab. Here @0 is the boot grid and @1 is the program id.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;
case 74:
//C
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 22:
//if
this.state = 69;
// Rows are read from index 1, so a result needs more than one entry to have a data row. An empty
// result falls through and returns nothing.
if (_listrs.getSize()>1) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Map keys are column positions as strings, so "0" is TS013 (key fields) and "1" is TS034
// (approval field).
_mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 25:
//if
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//if
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
parent._merp._msgboxasync2("找不到表格关键字段！","提示");
 if (true) break;

case 31:
//C
this.state = 32;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 32:
//C
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
 if (true) break;

case 33:
//if
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
parent._merp._msgboxasync2("找不到表格审核字段！","提示");
 if (true) break;

case 39:
//C
this.state = 40;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 40:
//C
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the entry to use, and that entry is the CreateDate to
// match.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// The key field may list several columns joined by "+". For example, "A+B" selects "A,B".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;
case 75:
//C
this.state = 41;
_listrs = (List) result[0];
if (true) break;

case 41:
//if
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
}else {
this.state = 63;
}if (true) break;

case 43:
//C
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(_mkey);
_a = "";
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 44:
//for
this.state = 47;
this.step = 1;
// Goes over every column of the matched row. An empty row leaves _a empty, and substring(1) below
// then throws, ending in False.
this.limit = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 76;
if (true) break;

case 76:
//C
this.state = 47;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) { 
this.state = 46;
}if (true) break;

case 77:
//C
this.state = 76;
_i = ((int)(0 + _i + step));
if (true) break;

case 46:
//C
this.state = 77;
// Chr(8) separates the key values
_a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_i)));
if (true) break;

case 47:
//C
this.state = 48;
// Removes the leading Chr(8). For example, values X and Y build "\bX\bY", which is sent as "X\bY".
_sb.Append("\t").Append(_a.substring((int) (1)));
_sb.Append("\t").Append(_mapproved);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G10","INV","Invalid",_sb.ToString()));
this.state = 78;
return;
case 78:
//C
this.state = 48;
_result1 = (String) result[0];
if (true) break;

case 48:
//if
this.state = 61;
// Only the exact reply "1" means success. Any other reply is shown as the failure text.
if ((_result1).equals("1")) { 
this.state = 50;
}else {
this.state = 56;
}if (true) break;

case 50:
//C
this.state = 51;
if (true) break;

case 51:
//if
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent._merp._toastmessageshow2("作废成功！",parent.__c.False);
// The view is refreshed only when messages are shown.
parent._cmdrefresh();
 if (true) break;

case 54:
//C
this.state = 61;
// The log is written on every success, even when dialogs are suppressed.
_run._cmdsavelog("2","8",parent._m_programid,parent._erppublic._landinguserno,_mcw001+"-"+_mcw002,"");
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 79;
return;
case 79:
//C
this.state = 60;
_answer = (Integer) result[0];
if (true) break;

case 60:
//C
this.state = 61;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 61:
//C
this.state = 68;
 if (true) break;

case 63:
//C
this.state = 64;
if (true) break;

case 64:
//if
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 80;
return;
case 80:
//C
this.state = 67;
_answer = (Integer) result[0];
if (true) break;

case 67:
//C
this.state = 68;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 68:
//C
this.state = 69;
 if (true) break;

case 69:
//C
this.state = 72;
 if (true) break;

case 71:
//C
this.state = 72;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 72:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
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

public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
public ResumableSub_cmdMenu_ItemClicked(com.pelrador.inv.invg10 parent,de.amberhome.actionbarhelper.MenuItemWrapper _item) {
this.parent = parent;
this._item = _item;
}
com.pelrador.inv.invg10 parent;
de.amberhome.actionbarhelper.MenuItemWrapper _item;
boolean _resuboolean = false;

// Dispatches the clicked menu item by its id; errors are logged.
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
this.state = 50;
this.catchState = 49;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 49;
if (true) break;

case 4:
this.state = 47;
// Item ids 0 to 13 each pick a branch. Any other id matches nothing, so state stays 47 and the
// click does nothing.
switch (BA.switchObjectToInt(_item.getId(),0,1,2,3,4,5,6,7,8,9,10,11,12,13)) {
case 0: {
this.state = 6;
break; }
case 1: {
this.state = 8;
break; }
case 2: {
this.state = 10;
break; }
case 3: {
this.state = 12;
break; }
case 4: {
this.state = 20;
break; }
case 5: {
this.state = 22;
break; }
case 6: {
this.state = 24;
break; }
case 7: {
this.state = 26;
break; }
case 8: {
this.state = 28;
break; }
case 9: {
this.state = 30;
break; }
case 10: {
this.state = 32;
break; }
case 11: {
this.state = 34;
break; }
case 12: {
this.state = 44;
break; }
case 13: {
this.state = 46;
break; }
}
if (true) break;

case 6:
this.state = 47;
parent._cmdnew(parent.__c.False);
 if (true) break;

case 8:
this.state = 47;
parent._cmdbrow("","",parent.__c.False);
 if (true) break;

case 10:
this.state = 47;
parent._cmdedit(parent.__c.False);
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// Batch delete runs only when the title contains this text and selection mode is open. Otherwise
// one record is deleted.
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen==parent.__c.True) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._cmddeletelot();
 if (true) break;

case 17:
this.state = 18;
parent._cmddelete(parent.__c.False);
 if (true) break;

case 18:
this.state = 47;
if (true) break;

case 20:
this.state = 47;
parent._cmdapproved("",parent.__c.False);
 if (true) break;

case 22:
this.state = 47;
parent._cmdunapproved(parent.__c.False);
 if (true) break;

case 24:
this.state = 47;
parent._cmdinvalid(parent.__c.False);
 if (true) break;

case 26:
this.state = 47;
parent._cmdprint(parent.__c.False,parent.__c.False,"");
 if (true) break;

case 28:
this.state = 47;
parent._cmdmove((byte) (0));
 if (true) break;

case 30:
this.state = 47;
parent._cmdmove((byte) (3));
 if (true) break;

case 32:
this.state = 47;
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
// _mrunnow blocks a second save while one is still waiting. It is cleared only after _cmdsave
// completes.
if (parent._mrunnow==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent._mrunnow = parent.__c.True;
 if (true) break;

case 38:
this.state = 41;
// When _atscancard is set, _cmdcreateinvcx must finish before the save starts.
if (parent._atscancard) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
// Resume point. The sub returns here and continues at 51 once "complete" is raised.
this.state = 51;
return;
case 51:
this.state = 41;
// The result is stored but does not change the path taken.
_resuboolean = (Boolean) result[0];
 if (true) break;

case 41:
this.state = 42;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 52;
return;
case 52:
this.state = 42;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 42:
this.state = 47;
 if (true) break;

case 44:
this.state = 47;
parent._cmdcancel(parent.__c.False);
 if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 53;
return;
case 53:
this.state = 47;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
// Errors from any branch end up here and are logged. Resetting catchState first means a failure
// while logging is rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;

        }
      } catch (Exception e) {
        // catchState 0 means no handler is active, so the exception goes to the caller.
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
 * Resumable body of cmdNew. When _noshow is true, the no-permission message and the clear-or-keep
 * question are skipped.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(com.pelrador.inv.invg10 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg10 parent;
boolean _noshow;
boolean _m_isclear = false;
String _a = "";
erp80.library.erpcombobox _cob = null;
int _answer = 0;
erp80.library.erpgrid _mgrid = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtype = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;

// Body of cmdNew as a state machine: "state" selects the next step, "catchState" the error handler.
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
this.state = 59;
this.catchState = 58;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 58;
if (true) break;

case 4:
this.state = 11;
// The first character of _m_arylimit[0] must be "Y" to continue. An empty string or array throws,
// and catchState 58 logs the error and ends the sub.
if ((parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
// no permission for this action: stop here
this.state = 11;
return;

case 11:
this.state = 12;
// Fields are cleared by default. Only answering the question with _cancel keeps them.
_m_isclear = parent.__c.True;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation",(Object)("-1"));
if (true) break;

case 12:
this.state = 17;
// The label, and its 300 ms timer, are created once, hidden and 70dip high at _mloadtop. Later
// calls only show the existing label again.
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
parent._pantime.Initialize(ba,"panTime",(long) (300));
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 16:
this.state = 17;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
_a = "";
if (true) break;

case 18:
this.state = 23;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// Scan interval is read from the ini file, with "1000" as the default.
_a = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
parent._zxslv._setinterval((int) Double.parseDouble(parent._erppublic._val(ba,_a)));
// The scanner sits at the left of the combobox whose view index is stored under "INVCB.CB038",
// starting 70dip below the toolbar. Its height is that combobox's top plus its height. This uses
// _sv and _svp before they are re-read for the current page, so both must already be set.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 22:
this.state = 23;
// Android throws if a view that already has a parent is added again, so the scanner base is
// removed before the AddView below.
parent._zxslv._removeview();
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._getheight()+_cob._gettop()));
 if (true) break;

case 23:
this.state = 24;
parent._atscancard = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService",(Object)("ErpSound"));
parent._toolbar1._enabled("New",parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.False);
// The commands set to 2 form one group and the entry commands set to 3 form another. Paging stays
// disabled for the whole new-record session.
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
 if (true) break;

case 24:
this.state = 35;
// The clear-or-keep question is only asked when more than one record id is loaded.
if (parent._allrecnid.getSize()>1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 34;
if (_noshow==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
// Suspends here and resumes at 60, with the dialog's answer in result[0].
this.state = 60;
return;

case 60:
this.state = 30;
_answer = (Integer) result[0];
if (true) break;

case 30:
this.state = 33;
if (_answer==parent._merp._cancel) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_m_isclear = parent.__c.False;
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 36;
// Re-bind to the page currently shown. On that page, panel child 0 is the field panel and child 1
// holds the two grids.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._m_isedit = BA.numberCast(byte.class, 1);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
_mgrid = new erp80.library.erpgrid();
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._setischange(parent.__c.True);
if (true) break;

case 36:
this.state = 41;
if (_m_isclear==parent.__c.True) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
_mgrid._clearalltext((int) (6));
 if (true) break;

case 40:
this.state = 41;
_mgrid._appendmsflexgrid((int) (5));
 if (true) break;

case 41:
this.state = 42;
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mgrid._setischange(parent.__c.True);
if (true) break;

case 42:
this.state = 47;
if (_m_isclear==parent.__c.True) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_mgrid._clearalltext((int) (6));
 if (true) break;

case 46:
this.state = 47;
_mgrid._appendmsflexgrid((int) (5));
 if (true) break;

case 47:
this.state = 52;
if (_m_isclear==parent.__c.True) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
// Clearing resets every field with "". Keeping resets only the five named fields.
parent._setobjecttodefault("");
if (true) break;

case 51:
this.state = 52;
parent._setobjecttodefault("CW001");
parent._setobjecttodefault("CW002");
parent._setobjecttodefault("CW006");
parent._setobjecttodefault("CW007");
parent._setobjecttodefault("CW008");
if (true) break;

case 52:
this.state = 53;
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
// setDateFormat is process-wide, so later DateTime parsing and formatting use yyyy-MM-dd too.
DateTime.setDateFormat("yyyy-MM-dd");
// CW003 gets the date one day after now.
parent._setobjectvalue("CW003",DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (1))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CW006","N","",parent.__c.True,parent.__c.False);
_mtype = "";
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0"),("\t"+BA.NumberToString(17)))));
this.state = 61;
return;

case 61:
this.state = 53;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 53:
this.state = 56;
// The type is taken only when the list has exactly two entries: key "0" of entry 1. Any other size
// leaves _mtype empty for mgetnewnumbers.
if (_listrs.getSize()==2) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
_mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 56:
this.state = 59;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mgetnewnumbers(_mtype)));
this.state = 62;
return;

case 62:
this.state = 59;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",(Object)(parent.__c.KeyCodes.KEYCODE_BACK));
parent._pantime.setEnabled(parent.__c.True);
 if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
// Any exception from states 3 to 56 lands here. It is logged and the sub ends.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
                }
            }
        } catch (Exception e) {
            // With catchState 0 there is no handler, so the exception propagates. Otherwise
            // execution continues at the handler state.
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
     * Resumable body of cmdOpen. It returns an _ftypereturn, whose Sure stays false on the catch
     * path.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(com.pelrador.inv.invg10 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        com.pelrador.inv.invg10 parent;
        String _m_no;
        int limit28;
        int limit46;
        int step28;
        int step46;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erprun _run = null;
        String cellText = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

        /**
         * Each case sets the next state before it runs, so a WaitFor can return and later resume
         * at the stored state.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // state machine; an exception jumps to catchState when one is set
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            //return final result
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _approvedcode = "";
                            _mreturn = new erppublic._ftypereturn();
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            cellText = "";
                            _i = 0;
                            _x = 0;
                            _cob = new erpcombobox();
                            break;
                        case 1:
                            state = 56;
                            catchState = 55;
                            state = 3;
                            break;
                        case 3:
                            //try
                            state = 4;
                            catchState = 55;
                            _mreturn.Initialize();
                            _run._initialize(ba);
                            _sb.Initialize();
                            // _mopenfields must begin with the group, user and flag columns (keys
                            // "0", "1", "2"). The fields read by the triple loop follow in the
                            // same order.
                            _sb.Append("SELECT ").Append(parent._mopenfields);
                            // _showbackstr is joined straight onto the table name with no
                            // separator. The table name is repeated as its own alias so that
                            // _mgridjoina and the WHERE clause can qualify columns by it.
                            _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                            _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                            // The record number is sent as the @0 parameter, prefixed with a tab,
                            // rather than concatenated into the SQL.
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                            state = 57;
                            return;
                        case 57:
                            state = 4;
                            _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                            break;
                        case 4:
                            state = 53;
                            // Row 1 is the first row read, so at least two entries are needed.
                            // With fewer, the code skips straight to the return, leaving Flag and
                            // Limit unset and _setapproved and _toloadgrid uncalled.
                            if (_listrs.getSize()>1) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _temprs = new anywheresoftware.b4a.objects.collections.Map();
                            _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) (_listrs.Get((int) (1))));
                            // Throws, and so ends in the catch path, if column "2" does not parse
                            // as a number after _val.
                            _mreturn.FLag = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2"))))));
                            break;
                        case 7:
                            state = 14;
                            // A null in column "1" or "0" throws on equals and ends in the catch
                            // path.
                            if (_temprs.Get((Object)("1")).equals((Object)(erppublic._landinguserno))) {
                                state = 9;
                            }
                            else {
                                if (_temprs.Get((Object)("0")).equals((Object)(erppublic._landinggroup))) {
                                    state = 11;
                                }
                                else {
                                    state = 13;
                                }
                            }
                            break;
                        case 9:
                            state = 14;
                            // Limit is 0 when the record's user matches the logged-in user, 3 when
                            // only the group matches, and 4 otherwise.
                            _mreturn.Limit = (int) (0);
                            break;
                        case 11:
                            state = 14;
                            _mreturn.Limit = (int) (3);
                            break;
                        case 13:
                            state = 14;
                            _mreturn.Limit = (int) (4);
                            break;
                        case 14:
                            state = 15;
                            // _x is pre-incremented before each read, so the first field comes
                            // from column 3, just after the three header columns.
                            _x = (int) (2);
                            break;
                        case 15:
                            state = 52;
                            // Both branches read the same columns. This one reads by position; the
                            // other reads by the string key of the same index, so the map's order
                            // and keys must agree.
                            if (erppublic._sdkversion>19) {
                                state = 17;
                            }
                            else {
                                state = 35;
                            }
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 33;
                            step28 = 3;
                            limit28 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 58;
                            break;
                        case 58:
                            state = 33;
                            // Example with _mopennamelen = 6: _i takes the values 3 and 6, so two
                            // fields are loaded.
                            if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) {
                                state = 20;
                            }
                            break;
                        case 59:
                            state = 58;
                            _i = _i + step28;
                            break;
                        case 20:
                            state = 21;
                            // The tag of the view at this index must be an erpcombobox, or the
                            // cast throws.
                            _cob = (erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                            break;
                        case 21:
                            state = 32;
                            // A two-value combo uses two columns. For example, with _x = 2 the
                            // text comes from column 3, the value from column 4, and _x ends at 4.
                            if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
                                state = 23;
                            }
                            else {
                                state = 25;
                            }
                            break;
                        case 23:
                            state = 32;
                            // This path adds the item and sets the back value but never calls
                            // _settext.
                            cellText = BA.ObjectToString(_temprs.GetValueAt(_x+1));
                            _x = (int)(_x+2);
                            _cob._additem(cellText,BA.ObjectToString(_temprs.GetValueAt(_x)),true);
                            break;
                        case 25:
                            state = 26;
                            // A single-value field uses one column. The _val flag in the third
                            // slot is only checked on this path.
                            _x = (int)(_x+1);
                            break;
                        case 26:
                            state = 31;
                            if (parent._mopennameary[_i+2].equals("1")) {
                                state = 28;
                            }
                            else {
                                state = 30;
                            }
                            break;
                        case 28:
                            state = 31;
                            cellText = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
                            break;
                        case 30:
                            state = 31;
                            cellText = BA.ObjectToString(_temprs.GetValueAt(_x));
                            break;
                        case 31:
                            state = 32;
                            _cob._settext(cellText);
                            break;
                        case 32:
                            state = 59;
                            // The back value is set from the same text on both paths.
                            _cob._setback(cellText);
                            break;
                        case 33:
                            state = 52;
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 51;
                            step46 = 3;
                            limit46 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 60;
                            break;
                        case 60:
                            state = 51;
                            if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) {
                                state = 38;
                            }
                            break;
                        case 61:
                            state = 60;
                            _i = _i + step46;
                            break;
                        case 38:
                            state = 39;
                            _cob = (erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                            break;
                        case 39:
                            state = 50;
                            if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
                                state = 41;
                            }
                            else {
                                state = 43;
                            }
                            break;
                        case 41:
                            state = 50;
                            // Same column arithmetic as the positional branch, with the index
                            // turned into a string key.
                            cellText = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x+1)+""));
                            _x = (int)(_x+2);
                            _cob._additem(cellText,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+"")),true);
                            break;
                        case 43:
                            state = 44;
                            _x = (int)(_x+1);
                            break;
                        case 44:
                            state = 49;
                            if (parent._mopennameary[_i+2].equals("1")) {
                                state = 46;
                            }
                            else {
                                state = 48;
                            }
                            break;
                        case 46:
                            state = 49;
                            cellText = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+"")));
                            break;
                        case 48:
                            state = 49;
                            cellText = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+""));
                            break;
                        case 49:
                            state = 50;
                            _cob._settext(cellText);
                            break;
                        case 50:
                            state = 61;
                            _cob._setback(cellText);
                            break;
                        case 51:
                            state = 52;
                            break;
                        case 52:
                            state = 53;
                            // The approved state and grid are applied only after every combo has
                            // been filled, and only when a row was found.
                            _approvedcode = parent._getobjectvalue("CW006",(byte) (0));
                            parent._setapproved(_approvedcode);
                            // The Boolean result is stored but does not change what is returned.
                            Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CW001",(byte) (0)),parent._getobjectvalue("CW002",(byte) (0))));
                            state = 62;
                            return;
                        case 62:
                            state = 53;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 53:
                            state = 56;
                            // Sure is set to true even when no row was found.
                            _mreturn.Sure = true;
                            Common.ReturnFromResumableSub(this, _mreturn);
                            return;
                        case 55:
                            state = 56;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            // Any exception after catchState is set is logged here and returns
                            // the _ftypereturn with Sure still false.
                            Common.ReturnFromResumableSub(this, _mreturn);
                            return;
                        case 56:
                            state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state set, the exception is passed to the caller instead of
                    // being routed to a case.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * This asks the user for a print format among the modules they may use and remembers the
     * choice per user and program. It then loads the current record's print columns and passes
     * everything to the caller's "_Click" event. It completes with False when no module is found,
     * the choice is cancelled, the format row is missing or a step throws, and with null
     * otherwise.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        com.pelrador.inv.invg10 parent;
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
        String _mcode = "";
        String[] _cells = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each case runs one step, and "if (true) break" leaves the switch so the loop
            // dispatches the next state. Every WaitFor stores its resume state and returns; the
            // awaited value arrives in result[0].
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            this._mhandtop = "";
                            this._mhandleft = "";
                            this._motherpara = "";
                            this._moption = 0L;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            this._mmoldno = "";
                            this._i = 0;
                            this._j = 0;
                            this._mlastselectno = "";
                            this._mcode = "";
                            this._cells = new String[0];
                            Arrays.fill(_cells,"");
                            if (true) break;

                        case 1:
                            this.state = 71;
                            // From here on, any exception jumps to state 70, which ends the sub
                            // with False instead of throwing.
                            this.catchState = 70;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 70;
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            // Each value is led by a tab (Chr 9), one per @n placeholder in order:
                            // @0 user, @1 program id, @2 "boxSelectMold".
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"boxSelectMold"));
                            // index of the print format this user last chose for this program
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte)(1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString())));
                            this.state = 72;
                            return;
                        case 72:
                            this.state = 4;
                            this._mlastselectindex = (String) result[0];
                            this._sb.Initialize();
                            // Parameters for the module query: @0 _m_bootgrid, @1 "INVCX", @2 the
                            // program id. The non-Admin branch appends the user as @3, so these
                            // three must stay first.
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_bootgrid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"INVCX")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid));
                            if (true) break;

                        case 4:
                            this.state = 9;
                            // This is an exact, case-sensitive match. That user sees every
                            // matching module without the ADMMC permission filter.
                            if ((parent._erppublic._landinguserno).equals("Admin")) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }
                            if (true) break;

                        case 6:
                            this.state = 9;
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString())));
                            this.state = 73;
                            return;
                        case 73:
                            this.state = 9;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 8:
                            this.state = 9;
                            // only the modules this user is allowed to use
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno));
                            // The user appended above becomes @3, after the three values set up
                            // for this query.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString())));
                            this.state = 74;
                            return;
                        case 74:
                            this.state = 9;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 9:
                            this.state = 10;
                            // the first row of the result holds the column names
                            this._j = _listrs.getSize() - 1;
                            if (true) break;

                        case 10:
                            this.state = 13;
                            // An empty or header-only result leaves _j below 1.
                            if (_j<1) { 
                                this.state = 12;
                            }
                            if (true) break;

                        case 12:
                            this.state = 13;
                            parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 13:
                            this.state = 14;
                            // One slot per data row. _cells[i] keeps the code of row i+1, so the
                            // chosen code can be mapped back to its list position.
                            this._cells = new String[_j];
                            Arrays.fill(_cells,"");
                            this._sb.Initialize();
                            if (true) break;

                        case 14:
                            //for
                            this.state = 29;
                            this.step19 = 1;
                            this.limit19 = (int) (_cells.length-1);
                            this._i = (int) (0) ;
                            this.state = 75;
                            if (true) break;

                        case 75:
                            this.state = 29;
                            if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 16;
                            if (true) break;

                        case 76:
                            this.state = 75;
                            this._i = ((int)(0 + _i + step19)) ;
                            if (true) break;

                        case 16:
                            this.state = 17;
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i + 1));
                            this._mcode = BA.ObjectToString(_temprs.Get((Object)("0")));
                            _cells[_i] = _mcode;
                            this._sb.Append(",").Append(_mcode).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                            if (true) break;

                        case 17:
                            this.state = 28;
                            if (_mlastselectindex.length()>0) { 
                                this.state = 19;
                            }
                            if (true) break;

                        case 19:
                            this.state = 20;
                            if (true) break;

                        case 20:
                            this.state = 27;
                            // The saved value is a position in this list, not a module code. It
                            // only preselects the same format while the list keeps its order. An
                            // index past the last row preselects nothing, and _mlastselectno stays
                            // empty.
                            if (_mlastselectindex.equals(BA.NumberToString(_i))) { 
                                this.state = 22;
                            }
                            if (true) break;

                        case 22:
                            this.state = 23;
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (_mlastselectno.length()==0) { 
                                this.state = 25;
                            }
                            if (true) break;

                        case 25:
                            this.state = 26;
                            // Positions are unique, so at most one row matches; the guard keeps
                            // the first code set.
                            _mlastselectno = _mcode;
                            if (true) break;

                        case 26:
                            this.state = 27;
                            if (true) break;

                        case 27:
                            this.state = 28;
                            if (true) break;

                        case 28:
                            this.state = 76;
                            if (true) break;

                        case 29:
                            this.state = 30;
                            this._mpopupselect = new erppopupselect();
                            _mpopupselect._initialize(ba,parent,"");
                            _mpopupselect._setshowno(parent.__c.False);
                            // substring(1) drops the leading comma. For example, codes A01 and A02
                            // named X and Y give "A01:X,A02:Y". The remembered code is
                            // preselected, or nothing when it is empty.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False)));
                            this.state = 77;
                            return;
                        case 77:
                            this.state = 30;
                            this._mmoldno = (String) result[0];
                            if (true) break;

                        case 30:
                            this.state = 50;
                            // An empty answer means the popup was dismissed. Nothing is saved and
                            // the sub returns False.
                            if (_mmoldno.length()==0) { 
                                this.state = 32;
                            }
                            else {
                                this.state = 34;
                            }
                            if (true) break;

                        case 32:
                            this.state = 50;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 34:
                            this.state = 35;
                            // The popup's answer may carry more text after a tab. Only the part
                            // before the first tab is the module code.
                            _i = _mmoldno.indexOf(parent.__c.Chr((int) (9)));
                            if (true) break;

                        case 35:
                            this.state = 38;
                            if (_i>-1) { 
                                this.state = 37;
                            }
                            if (true) break;

                        case 37:
                            this.state = 38;
                            _mmoldno = _mmoldno.substring((int) (0),_i);
                            if (true) break;

                        case 38:
                            //for
                            this.state = 49;
                            this.step35 = 1;
                            this.limit35 = (int) (_cells.length-1);
                            this._i = (int) (0) ;
                            this.state = 78;
                            if (true) break;

                        case 78:
                            this.state = 49;
                            if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 40;
                            if (true) break;

                        case 79:
                            this.state = 78;
                            this._i = ((int)(0 + _i + step35)) ;
                            if (true) break;

                        case 40:
                            this.state = 41;
                            if (true) break;

                        case 41:
                            this.state = 48;
                            // Only a code found in the offered list is saved. Otherwise the loop
                            // runs out without writing, and printing continues with the chosen
                            // code.
                            if (_mmoldno.equals(_cells[_i])) { 
                                this.state = 43;
                            }
                            if (true) break;

                        case 43:
                            this.state = 44;
                            this._sb.Initialize();
                            // One tab-led value per placeholder, in order: @0 the list position
                            // _i, @1 the user, @2 the program id, @3 the fixed key
                            // "boxSelectMold".
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"boxSelectMold"));
                            // remember the chosen format; insert it when no row was updated
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1("0",(byte)(2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString())));
                            this.state = 80;
                            return;
                        case 80:
                            this.state = 44;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 44:
                            this.state = 47;
                            if (_resustr.equals("0")) { 
                                this.state = 46;
                            }
                            if (true) break;

                        case 46:
                            this.state = 47;
                            // This reuses the UPDATE's parameter string. MJ004 is listed first so
                            // that @0..@3 land in the same columns as in the UPDATE.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1("0",(byte)(2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString())));
                            this.state = 81;
                            return;
                        case 81:
                            this.state = 47;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 47:
                            // leave the loop once the format is saved
                            this.state = 49;
                            if (true) break;

                        case 48:
                            this.state = 79;
                            if (true) break;

                        case 49:
                            this.state = 50;
                            if (true) break;

                        case 50:
                            this.state = 51;
                            this._sb.Initialize();
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString())));
                            this.state = 82;
                            return;
                        case 82:
                            this.state = 51;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 51:
                            this.state = 56;
                            // Fewer than two rows means only the header came back, so the chosen
                            // code has no SYSTE row.
                            if (_listrs.getSize()<2) { 
                                this.state = 53;
                            }
                            if (true) break;

                        case 53:
                            this.state = 56;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 56:
                            this.state = 57;
                            // The six slots are reused for the chosen format. Slots 0..3 take the
                            // TE001, TE003, TE008 and TE005 values; the map keys are column
                            // positions "0" to "3". Slot 4 takes the TF016 column list and slot 5
                            // the joined record.
                            this._cells = new String[(int) (6)];
                            Arrays.fill(_cells,"");
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                            if (true) break;

                        case 57:
                            //for
                            this.state = 60;
                            this.step52 = 1;
                            // The limit is inclusive, so exactly four columns are copied.
                            this.limit52 = (int) (3);
                            this._i = (int) (0) ;
                            this.state = 83;
                            if (true) break;

                        case 83:
                            this.state = 60;
                            if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 59;
                            if (true) break;

                        case 84:
                            this.state = 83;
                            this._i = ((int)(0 + _i + step52)) ;
                            if (true) break;

                        case 59:
                            this.state = 84;
                            _cells[_i] = BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
                            if (true) break;

                        case 60:
                            this.state = 61;
                            // The TE005 value of the chosen format keys this lookup, and its TF016
                            // value becomes _cells[4].
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte)(1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_cells[(int) (3)])));
                            this.state = 85;
                            return;
                        case 85:
                            this.state = 61;
                            this._resustr = (String) result[0];
                            _cells[(int) (4)] = _resustr;
                            this._sb.Initialize();
                            // Element 0 of _allrecnid is read as an index into the same list. The
                            // value stored at that index is the one matched against CreateDate.
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // TF016 holds column names joined by '+'. Replacing each '+' with a
                            // comma turns "A+B+C" into the select list "A,B,C". The table name is
                            // _showbackstr followed by the TE005 value.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+_cells[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_cells[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString())));
                            this.state = 86;
                            return;
                        case 86:
                            this.state = 61;
                            this._listrs = (List) result[0];
                            this._mprintary = new String[(int) (1)];
                            Arrays.fill(_mprintary,"");
                            // Row 0 holds the column names, so row 1 is the first record. When no
                            // record matches, Get(1) throws and the run ends through state 70 with
                            // False.
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                            _cells[(int) (5)] = "";
                            if (true) break;

                        case 61:
                            //for
                            this.state = 64;
                            this.step61 = 1;
                            this.limit61 = (int) (_temprs.getSize()-1);
                            this._i = (int) (0) ;
                            this.state = 87;
                            if (true) break;

                        case 87:
                            this.state = 64;
                            if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 63;
                            if (true) break;

                        case 88:
                            this.state = 87;
                            this._i = ((int)(0 + _i + step61)) ;
                            if (true) break;

                        case 63:
                            this.state = 88;
                            // Every column value is prefixed with _vbback; the leading one is
                            // stripped after the loop.
                            _cells[(int) (5)] = _cells[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
                            if (true) break;

                        case 64:
                            this.state = 65;
                            // substring(1) removes exactly one leading character, so it drops the
                            // whole leading separator only while _vbback is one character long.
                            // With no columns, cells[5] is empty, substring(1) throws, and state
                            // 70 ends the sub with False.
                            _mprintary[(int) (0)] = _cells[(int) (5)].substring((int) (1));
                            this._sb.Initialize();
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (0)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (1)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (2)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (3)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (4)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? 1 : 0)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_justprint ? BA.NumberToString(1) : BA.NumberToString(0))).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"0")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._showbackstr)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"0")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mpara)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mhandtop)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mhandleft)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_motherpara)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._join(ba,_mprintary,0,-1,"\t",false)));
                            // hand the print parameters to the caller's click event
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString()))));
                            this.state = 89;
                            return;
                        case 89:
                            this.state = 65;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 65:
                            this.state = 68;
                            // A non-empty reply from the callback is shown as a toast. An empty
                            // reply shows nothing.
                            if (_resustr.length()>0) { 
                                this.state = 67;
                            }
                            if (true) break;

                        case 67:
                            this.state = 68;
                            parent._merp._toastmessageshow2(_resustr,parent.__c.False);
                            if (true) break;

                        case 68:
                            this.state = 71;
                            if (true) break;

                        case 70:
                            this.state = 71;
                            this.catchState = 0;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 71:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception reaches the
                    // caller. Otherwise execution resumes at the handler state with the exception
                    // recorded.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        int step19;
        int limit19;
        int step35;
        int limit35;
        int step52;
        int limit52;
        int step61;
        int limit61;
        public ResumableSub_cmdPrint(com.pelrador.inv.invg10 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        boolean _mlotprint;
        String _a = "";
        int step32;
        int limit32;
        String[] cols;
        int step56;
        int limit56;
        int step77;
        int limit77;
        int step88;
        int limit88;
    }

    /** Saves the INVCW header and its INVCX detail grid, logs the changes and optionally approves. */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList _allviews;
        int _viewcount;
        int _viewindex;
        String _mtype = "";
        String _mno = "";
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
        erprun _run = null;
        erpgrid _mmocgrid = null;
        boolean _resuboolean = false;
        String _resustr = "";
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        int _answer = 0;
        String _vbback = "";
        boolean _mfinderr = false;
        invg10 parent;
        boolean _mnoshow;

        /**
         * When _mnoshow is true, an empty required field gives no focus change and no message. The
         * save still stops and returns false.
         */
        public ResumableSub_cmdSave(invg10 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Resumable state machine. Each WaitFor stores the next state and returns, and
            // resume() is called again with the awaited result in result[0]. Exceptions from the
            // inner loop are routed to catchState and the outer loop carries on from there.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mtype = "";
                                _mno = "";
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
                                _run = new erprun();
                                _mmocgrid = new erpgrid();
                                continue;
                            case 1:
                                // From here on every exception jumps to state 189, which logs it
                                // and completes with false. The first assignment to state is
                                // overwritten at once.
                                state = 190;
                                catchState = 189;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 189;
                                // CW001 and CW002 are the document key. Both must be non-empty
                                // before anything is written.
                                _run._initialize(ba);
                                _mtype = parent._getobjectvalue("CW001", (byte) 0);
                                _mno = parent._getobjectvalue("CW002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // Empty key fields end the save with false before any query runs.
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 10;
                                if (_mno.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                // The tag of the first child of _svp2 is an erpgrid. If it reports
                                // changes, _cmdcreateinvcx is awaited before the date check. Its
                                // boolean result is stored in _resuboolean.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                continue;
                            case 11:
                                state = 14;
                                if (_mmocgrid._getischange()) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The WaitFor result arrives in state 191, which stores it and
                                // continues at state 14.
                                Common.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
                                state = 191;
                                return;
                            case 14:
                                {
                                    state = 15;
                                    parent._mrefreshsum("", -1);
                                    _a = parent._getobjectvalue("CW003", (byte) 0);
                                    _sb.Initialize();
                                    // Needs CW003 to have at least 6 characters. A shorter value
                                    // throws, lands in state 189, and the save returns false.
                                    // Parameters are tab-led, so the first six characters bind to
                                    // @0 and the whole value to @1. For example, "12345678" sends
                                    // "\t123456\t12345678".
                                    _sb.Append("\t").Append(_a.substring(0, 6));
                                    _sb.Append("\t").Append(_a);
                                    // the document date must not be before the stock period or the financial freeze date
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                    state = 192;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Any count other than 0 stops the save. _val normalises the
                                // returned text before comparing it with "0".
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._merp._msgboxasync2("\u5355\u636e\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                        "\u63d0\u9192");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 18:
                                state = 19;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // _madd starts at -1 and is incremented once per header column
                                // added to the UPDATE. A value above -1 therefore means at least
                                // one column was collected.
                                _madd = -1;
                                // Only header controls whose erpcombobox reports the grid "INVCW"
                                // take part in the field walk below.
                                _mgridname = "INVCW";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 19:
                                state = 28;
                                // The log starts with the key, then a mode line: INSERT for mode
                                // 1, EDIT for every other mode.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                // Each log line is preceded by Chr(13) plus "\n", giving
                                // CRLF-separated lines.
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append("CW001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append("CW002=[" + _mno + "]");
                                continue;
                            case 22:
                                state = 27;
                                if (parent._m_isedit == 1) {
                                    state = 24;
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 24:
                                state = 27;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 26:
                                state = 27;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                // walk all views of the header panel and collect the changed fields
                                state = 79;
                                _obj = new ConcreteViewWrapper();
                                // Every descendant view of the header panel is visited once.
                                // States 193 and 194 act as the loop condition and the increment.
                                // Views whose tag is not an erpcombobox are passed over.
                                _allviews = parent._svp.GetAllViewsRecursive();
                                _viewindex = 0;
                                _viewcount = _allviews.getSize();
                                state = 193;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 78;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 34:
                                state = 77;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 37:
                                state = 76;
                                // The attribute matches if it occurs after index 0 in the marker
                                // string. "F" is found at 1 and "W" at 3, so both match. An empty
                                // attribute or a lone "_" is found at 0 and is skipped. Any
                                // substring of the markers, such as "F_W", also matches.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _mnew = _cob._gettext();
                                continue;
                            case 40:
                                state = 51;
                                if (_mnew.length() == 0) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                // required attributes must not be empty
                                state = 50;
                                // F and W are absent from this list, so fields with those
                                // attributes may be saved empty. The other collected attributes
                                // cannot be empty.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                {
                                    state = 46;
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_cob._getgrid());
                                    _sb.Append("\t").Append(parent._m_programid);
                                    _sb.Append("\t").Append(_mname);
                                    // Fetches the caption of the field from SYSTT for the current
                                    // language. It is used only in the message below. The column
                                    // name is assembled as "TT" plus erppublic._languagegrid plus
                                    // "04".
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(1), (byte) 1,
                                            "SELECT TT" + erppublic._languagegrid
                                            + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                    state = 195;
                                    return;
                                }
                            case 46:
                                state = 49;
                                // The message is shown only when _mnoshow is false. State 49
                                // returns false in both cases, so the save stops at the first
                                // empty required field.
                                if (!_mnoshow) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 49;
                                _cob._requestfocus();
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 49:
                                state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 50:
                                state = 51;
                                continue;
                            case 51:
                                state = 52;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 52:
                                // numeric types are normalised, text types are cut to the maximum length
                                state = 57;
                                // Same indexOf(...) > 0 matching as the attribute check. A field
                                // type in neither list keeps the text exactly as typed.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 54;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 56;
                                }
                                continue;
                            case 54:
                                state = 57;
                                // Numeric values go through _val before comparison, so the typed
                                // text and the stored value are compared in normalised form.
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 56:
                                state = 57;
                                // Text values are cut to the control's maximum length before
                                // comparing and saving.
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 57:
                                state = 58;
                                // _cob._getback() gives the value held before editing. A field is
                                // written only when the new text differs from it.
                                _mold = _cob._getback();
                                continue;
                            case 58:
                                state = 75;
                                // An unchanged field is skipped, except in mode 1. A new document
                                // writes every collected field even when it equals its previous
                                // value.
                                if (_mnew.equals(_mold) && parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                _madd++;
                                // The column list and the values must stay in the same order. _sb2
                                // gets ",NAME=?" for each field, and _sb3 gets "\tvalue" at the
                                // same position. The leading comma is removed when the statement
                                // is built.
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 61:
                                state = 64;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                // tabs separate the parameters, so they are removed from the value
                                state = 64;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 64:
                                state = 65;
                                // The value is appended after tab removal, so each field occupies
                                // exactly one tab-separated slot.
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 65:
                                state = 74;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 73;
                                // Mode 2 logs both old and new values. Every other mode logs only
                                // the new value.
                                if (parent._m_isedit == 2) {
                                    state = 70;
                                    continue;
                                }
                                state = 72;
                                continue;
                            case 70:
                                state = 73;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                        .Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 72:
                                state = 73;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 76;
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 78;
                                continue;
                            case 78:
                                state = 194;
                                continue;
                            case 79:
                                state = 80;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Looks up the existing row by key. Its CreateDate becomes the row
                                // identifier used by the UPDATE's WHERE clause.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT INVCW.CreateDate FROM INVCW WHERE CW001=@0 AND CW002=@1",
                                        _sb.ToString()));
                                state = 196;
                                return;
                            case 80:
                                state = 111;
                                // The CreateDate text is passed through _val and parsed as a
                                // double. A positive number means the row exists. A value that
                                // cannot be parsed throws and ends in state 189.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 82;
                                    continue;
                                }
                                state = 94;
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 92;
                                // In mode 1 an existing key is a conflict. The user may open the
                                // existing document, but the save returns false either way.
                                if (parent._m_isedit == 1) {
                                    state = 85;
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 85:
                                {
                                    // a new document whose number already exists
                                    state = 86;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6b64\u5907\u6599\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 197;
                                    return;
                                }
                            case 86:
                                state = 89;
                                if (_answer == parent._merp._positive) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                state = 89;
                                // Opens the existing document. The save still completes with false
                                // afterwards in state 89.
                                parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 89:
                                state = 92;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 91:
                                state = 92;
                                // In every mode other than 1, the found CreateDate identifies the
                                // row to update.
                                _mcreatedate = _resustr;
                                continue;
                            case 92:
                                state = 111;
                                continue;
                            case 94:
                                state = 95;
                                continue;
                            case 95:
                                state = 98;
                                // Mode 2 requires the row to exist already. If it is missing, the
                                // save stops with false.
                                if (parent._m_isedit == 2) {
                                    state = 97;
                                }
                                continue;
                            case 97:
                                state = 98;
                                parent._merp._msgboxasync2("\u5907\u6599\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 98:
                                state = 99;
                                // In other modes a missing row is created with only the key,
                                // group, creator and EditDate. The header fields are then written
                                // by the UPDATE below.
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO INVCW(CW001,CW002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 198;
                                return;
                            case 99:
                                state = 110;
                                // A positive result from the INSERT counts as success. Anything
                                // else shows a dialog and, once it closes, completes with false in
                                // state 201.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 101;
                                    continue;
                                }
                                state = 109;
                                continue;
                            case 101:
                                state = 102;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM INVCW WHERE CW001=@0 AND CW002=@1", _sb.ToString()));
                                state = 199;
                                return;
                            case 102:
                                state = 107;
                                // A normalised result of "0" means the new row could not be read
                                // back. After the dialog the save returns false in state 200.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 104;
                                    continue;
                                }
                                state = 106;
                                continue;
                            case 104:
                                {
                                    state = 107;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5907\u6599\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 200;
                                    return;
                                }
                            case 106:
                                state = 107;
                                _mcreatedate = _resustr;
                                continue;
                            case 107:
                                state = 110;
                                continue;
                            case 109:
                                {
                                    state = 110;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5907\u6599\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 201;
                                    return;
                                }
                            case 110:
                                state = 111;
                                continue;
                            case 111:
                                state = 120;
                                if (parent._m_isedit == 1) {
                                    state = 113;
                                }
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 119;
                                // _allrecnid holds a position at index 0 followed by CreateDate
                                // values. With more than one entry, the new CreateDate is inserted
                                // at that position. For example, [1, X] becomes [1, new, X].
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 116;
                                    continue;
                                }
                                state = 118;
                                continue;
                            case 116:
                                state = 119;
                                parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 118:
                                state = 119;
                                // An empty list, or one holding only the position, is rebuilt as
                                // [1, new], so the position points at the new document.
                                parent._allrecnid.Initialize();
                                parent._allrecnid.Add(1);
                                parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 119:
                                state = 120;
                                continue;
                            case 120:
                                state = 121;
                                // The grid save key is "type<TAB>number", which is passed to
                                // _getsavestr.
                                _a = _mtype + "\t" + _mno;
                                // Chr(8) separates the fields of the SaveGrid payload. Tabs cannot
                                // be used here because the grid rows are tab-separated.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                // The grid saved here is the tag of the second child of _svp2,
                                // refreshed before its change state is read.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 121:
                                state = 126;
                                if (_mmocgrid._getischange()) {
                                    state = 123;
                                    continue;
                                }
                                state = 125;
                                continue;
                            case 123:
                                state = 126;
                                // The payload layout is separator, "0," and program id, then
                                // _mgridary[21], "INVCX", _mgridary[19], _mgridary[20] and the
                                // save text. _mgridary must therefore have at least 22 entries.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                _sb.Append(_vbback).Append(parent._mgridary[21]);
                                _sb.Append(_vbback).Append("INVCX");
                                _sb.Append(_vbback).Append(parent._mgridary[19]);
                                _sb.Append(_vbback).Append(parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 125:
                                state = 126;
                                // An unchanged grid still produces the same six-slot payload, with
                                // the slots after the program id left empty.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 126:
                                // nothing changed in the header and the grid holds no records to save
                                state = 172;
                                // The unchanged payload is 8 characters plus the program id: one
                                // separator, "0,", the id and five separators. With a
                                // six-character id that is exactly 14. So a length of 14 or less
                                // together with _madd at -1 means nothing is sent.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 165;
                                    continue;
                                }
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                continue;
                            case 129:
                                state = 136;
                                // The grid is sent only when the payload is longer than 14
                                // characters.
                                if (_sb.getLength() > 14) {
                                    state = 131;
                                }
                                continue;
                            case 131:
                                state = 132;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 202;
                                return;
                            case 132:
                                state = 135;
                                // A SaveGrid result other than "1" is shown as a toast. The header
                                // update still runs afterwards.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 134;
                                }
                                continue;
                            case 134:
                                state = 135;
                                parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 135:
                                state = 136;
                                continue;
                            case 136:
                                state = 137;
                                // _sb is reused from here on to collect result messages. Each
                                // message starts with "\n", and the first one is dropped with
                                // substring(1) when shown.
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 137:
                                state = 152;
                                if (_madd > -1) {
                                    state = 139;
                                }
                                continue;
                            case 139:
                                state = 140;
                                // Every header UPDATE also sets EditDate and Modifier and
                                // increments FLag. FLag is treated as 0 when it is NULL.
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Example: if CW003 and CW004 changed, the statement is UPDATE
                                // INVCW SET
                                // CW003=?,CW004=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=?
                                // WHERE CreateDate=?. The five ? are bound in order to the two
                                // values, the date, the user number and the CreateDate. _mname is
                                // reused here to hold the statement.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                // The CreateDate value must come last among the bound values
                                // because it fills the WHERE placeholder. After it, "0" and the
                                // statement text complete the argument string.
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 203;
                                return;
                            case 140:
                                state = 151;
                                // A normalised result of "0" marks the header save as failed. The
                                // message is collected and reported after the remaining steps.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 142;
                                    continue;
                                }
                                state = 144;
                                continue;
                            case 142:
                                state = 151;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 144:
                                state = 145;
                                continue;
                            case 145:
                                state = 150;
                                // Mode 2 reports a plain save. Other modes report that the
                                // document was created and saved.
                                if (parent._m_isedit == 2) {
                                    state = 147;
                                    continue;
                                }
                                state = 149;
                                continue;
                            case 147:
                                state = 150;
                                _sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                        _mgridname));
                                continue;
                            case 149:
                                state = 150;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 150:
                                state = 151;
                                continue;
                            case 151:
                                state = 152;
                                // The builders are cleared so that the column list and values of
                                // this save cannot be reused.
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 152:
                                state = 163;
                                // On failure, only the collected messages are shown. Cancel,
                                // refresh and the final true result still follow.
                                if (_mfinderr) {
                                    state = 154;
                                    continue;
                                }
                                state = 156;
                                continue;
                            case 154:
                                state = 163;
                                parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 156:
                                state = 157;
                                continue;
                            case 157:
                                state = 162;
                                if (parent._m_isedit == 1) {
                                    state = 159;
                                    continue;
                                }
                                state = 161;
                                continue;
                            case 159:
                                state = 162;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 161:
                                state = 162;
                                parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 162:
                                state = 163;
                                continue;
                            case 163:
                                state = 172;
                                continue;
                            case 165:
                                state = 166;
                                continue;
                            case 166:
                                state = 171;
                                // Nothing was sent. Mode 1 still reports that the document was
                                // created, because the stub row was inserted earlier.
                                if (parent._m_isedit == 1) {
                                    state = 168;
                                    continue;
                                }
                                state = 170;
                                continue;
                            case 168:
                                state = 171;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 170:
                                state = 171;
                                parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
                            case 171:
                                state = 172;
                                continue;
                            case 172:
                                state = 179;
                                // The log is written only when the current mode's flag is set and
                                // something was recorded. This happens after the save attempts,
                                // whether they succeeded or not.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 174;
                                }
                                continue;
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                state = 178;
                                if (_sblog.getLength() > 0) {
                                    state = 177;
                                }
                                continue;
                            case 177:
                                state = 178;
                                _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 178:
                                state = 179;
                                continue;
                            case 179:
                                // remember the edit mode before cancelling resets it
                                state = 180;
                                // _i keeps the mode, which decides below whether the approval
                                // prompt appears.
                                _i = parent._m_isedit;
                                // Cancel resumes in state 204, which then awaits _cmdrefresh.
                                // State 205 restores browse mode before control reaches state 180.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                state = 204;
                                return;
                            case 180:
                                state = 187;
                                // Only a newly created document is offered approval after saving.
                                if (_i == 1) {
                                    state = 182;
                                }
                                continue;
                            case 182:
                                {
                                    state = 183;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5ba1\u6838\u540e\u624d\u4f1a\u66f4\u65b0\u6750\u6599\u5e93\u5b58\u6570\u91cf",
                                            "\u662f\u5426\u7acb\u5373\u5ba1\u6838?", "\u7acb\u5373\u5ba1\u6838",
                                            "\u53d6\u6d88", "", icon, true));
                                    state = 206;
                                    return;
                                }
                            case 183:
                                state = 186;
                                if (_answer == parent._merp._positive) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                {
                                    state = 186;
                                    // DateTime.DateFormat is a process-wide setting, so every
                                    // later DateTime.Date call also uses yyyy-MM-dd.
                                    DateTime.setDateFormat("yyyy-MM-dd");
                                    String today = DateTime.Date(DateTime.getNow());
                                    // Approval is dated with today's date in yyyy-MM-dd form. It
                                    // is followed by a refresh in state 207 and state 208.
                                    Common.WaitFor("complete", ba, this, parent._cmdapproved(today, true));
                                    state = 207;
                                    return;
                                }
                            case 186:
                                state = 187;
                                continue;
                            case 187:
                                state = 190;
                                // Reaching this state returns true, even when the grid save or the
                                // header update reported an error.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 189:
                                state = 190;
                                catchState = 0;
                                // Every exception after state 1 is logged here, and the save
                                // completes with false.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 190:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 191:
                                state = 14;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 192:
                                state = 15;
                                _resustr = (String) result[0];
                                continue;
                            case 193:
                                state = 79;
                                if (_viewindex < _viewcount) {
                                    state = 30;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) _allviews.Get(_viewindex));
                                }
                                continue;
                            case 194:
                                state = 193;
                                _viewindex++;
                                continue;
                            case 195:
                                state = 46;
                                _resustr = (String) result[0];
                                continue;
                            case 196:
                                state = 80;
                                _resustr = (String) result[0];
                                continue;
                            case 197:
                                state = 86;
                                _answer = (Integer) result[0];
                                continue;
                            case 198:
                                state = 99;
                                _resustr = (String) result[0];
                                continue;
                            case 199:
                                state = 102;
                                _resustr = (String) result[0];
                                continue;
                            case 200:
                                state = 107;
                                _answer = (Integer) result[0];
                                // The save ends with false once this dialog has been closed.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 201:
                                state = 110;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 202:
                                state = 132;
                                _resustr = (String) result[0];
                                continue;
                            case 203:
                                state = 140;
                                _resustr = (String) result[0];
                                continue;
                            case 204:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 205;
                                return;
                            case 205:
                                {
                                    // back to browse mode
                                    state = 180;
                                    _resuboolean = (Boolean) result[0];
                                    parent._setbuttonbar(0, "Edit", true);
                                    parent._setbuttonbar(1, "Brow", true);
                                    // Mode 0 is browse. The button bar, locked panel, enabled
                                    // paging and key event callback are all restored to match it.
                                    parent._m_isedit = 0;
                                    PanelWrapper panel = parent._sv.getPanel();
                                    parent._msetobjlockedandenabled(panel, "", (byte) 3, false);
                                    parent._mviewpager.setPagingEnabled(true);
                                    // _meventname + "_SetValue" is called on _mcallback with
                                    // "SetKeyEvent". Nothing is awaited.
                                    Common.CallSubNew3(ba, parent._mcallback,
                                            parent._meventname + "_SetValue", "SetKeyEvent", "");
                                    continue;
                                }
                            case 206:
                                state = 183;
                                _answer = (Integer) result[0];
                                continue;
                            case 207:
                                state = 186;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 208;
                                return;
                            case 208:
                                state = 186;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no catch state active, the exception propagates to the caller.
                    // Otherwise it is stored for Common.LastException, and the loop resumes at the
                    // catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
public ResumableSub_cmdUnApproved(invg10 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
invg10 parent;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mcw001 = "";
String _mcw002 = "";
List _listrs = null;
String _result = "";
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// try block: exceptions go to state 33
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mcw001 = parent._getobjectvalue("CW001",(byte) (0));
_mcw002 = parent._getobjectvalue("CW002",(byte) (0));
break;

case 4:
// the sixth character of the current page's limit string grants the right to withdraw approval
this.state = 7;
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("INVCX");
// The parameter string starts with a tab, as every field list passed to erprun here does.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0("1","SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;

case 35:
this.state = 8;
_listrs = (List) result[0];
break;

case 8:
this.state = 31;
// Row 1 is the first row read, so the list needs at least two entries; with one or none the
// not-found branch runs.
if (_listrs.getSize()>1) {
this.state = 10;
}else {
this.state = 26;
}
break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
// Keys "0" and "1" are the column positions of b.TS013 and a.TS015 in the query above.
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
_sb.Append("\t").Append(_mcw001);
// Chr(8), not a tab, joins CW001 and CW002, so the two form a single tab-separated field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mcw002);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G10","INV","UnApproved",_sb.ToString())));
this.state = 36;
return;

case 36:
this.state = 11;
_result = (String) result[0];
break;

case 11:
this.state = 24;
// Only the exact string "1" counts as success. Any other reply is shown unchanged as the failure
// message.
if ((_result).equals("1")) {
this.state = 13;
}else {
this.state = 19;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
if (_mnoshow==parent.__c.False) {
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
parent._cmdrefresh();
break;

case 17:
this.state = 24;
// The log is written on every success, whether or not mnoshow hides the message and skips the
// refresh.
_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_mcw001+"-"+_mcw002,"");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
// With mnoshow set, a failure returns False without any message.
if (_mnoshow==parent.__c.False) {
this.state = 22;
}
break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result,"撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 37;
return;

case 37:
this.state = 23;
_answer = (Integer) result[0];
break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 24:
this.state = 31;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) {
this.state = 29;
}
break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 38;
return;

case 38:
this.state = 30;
_answer = (Integer) result[0];
break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 34;
break;

// Any exception in the try block lands here, including a limit string shorter than six characters.
// It returns False with no message and no log entry.
case 33:
this.state = 34;
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
        } catch (Exception e) {
            // catchState 0 means the exception arose outside the try block, so it is rethrown.
            // Otherwise the handler state runs next and can read the exception through
            // LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_CreateINVCX_Click extends BA.ResumableSub {
public ResumableSub_CreateINVCX_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
erpgrid _mgrid = null;
int _answer = 0;
boolean _resuboolean = false;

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
_mgrid = new erpgrid();
break;

case 1:
// try block: exceptions go to state 22
this.state = 23;
this.catchState = 22;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 22;
// The view at index 1 of svp2 must carry an erpgrid tag. Any other tag throws and is logged in
// state 22.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
break;

case 4:
this.state = 20;
// A non-empty KK004 in row 1 means the grid already holds rows, so the user must decide before
// anything is generated.
if ((_mgrid._getgridtext((int) (1),"KK004")).length()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否清空?","领料表已有领料信息存在","清空重建","取消","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 24;
return;

case 24:
this.state = 7;
_answer = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_answer==parent._merp._cancel) {
this.state = 9;
}
break;

case 9:
this.state = 10;
return;

case 10:
this.state = 19;
// Only the positive answer clears the grid. An answer that is neither positive nor cancel keeps
// the existing rows, and the new rows are added after them.
if (_answer==parent._merp._positive) {
this.state = 12;
}else if (_answer==parent._merp._cancel) {
this.state = 14;
}
break;

case 12:
this.state = 19;
_mgrid._clearalltext((int) (1));
break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否在已有的领料信息后添加当前新领料信息?","提示","继续添加","取消","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 25;
return;

case 25:
this.state = 15;
_answer = (Integer) result[0];
break;

case 15:
this.state = 18;
if (_answer==parent._merp._cancel) {
this.state = 17;
}
break;

case 17:
this.state = 18;
return;

case 18:
this.state = 19;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdcreateinvcx()));
this.state = 26;
return;

case 26:
this.state = 23;
_resuboolean = (Boolean) result[0];
break;

case 22:
this.state = 23;
this.catchState = 0;
// Errors are only logged; the user sees no message.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 23:
this.state = -1;
this.catchState = 0;
break;

default:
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

public static class ResumableSub_CW001_ItemClick extends BA.ResumableSub {
public ResumableSub_CW001_ItemClick(invg10 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
invg10 parent;
Object _value;
Object _position;
StringBuilderWrapper _sb = null;
erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;
int step11;
int limit11;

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
_sb = new StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
break;

case 1:
// try block: exceptions go to state 19
this.state = 20;
this.catchState = 19;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The final field is empty, so the request string ends with a tab.
_sb.Append("\t").Append("INVCW").Append("\t").Append(BA.ObjectToString(_value)).Append("\t").Append("CW001").Append("\t").Append("CW002").Append("\t").Append("");
break;

case 4:
// up to three attempts to fetch a new number
this.state = 17;
step11 = 1;
limit11 = (int) (3);
_i = (int) (1) ;
this.state = 21;
break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G10","INV","GetNewTypeNumber",_sb.ToString())));
this.state = 23;
return;

case 23:
this.state = 7;
_mno = (String) result[0];
break;

case 7:
this.state = 16;
// An empty reply means no number was issued. The next attempt follows at once, with no delay.
if (_mno.length()==0) {
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// With limit 3, this holds only on the last attempt, so the message appears once.
if (_i>2) {
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 24;
return;

case 24:
this.state = 13;
_answer = (Integer) result[0];
return;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
parent._setobjectvalue("CW002",_mno,"",parent.__c.True,parent.__c.False);
// A number was obtained, so the loop is left without further attempts.
this.state = 17;
break;

case 16:
this.state = 22;
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 20:
this.state = -1;
this.catchState = 0;
break;

case 21:
this.state = 17;
// Written for either step sign. Here step11 is always 1, so this allows attempts 1 to 3.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 6;
break;

case 22:
this.state = 21;
_i = _i + step11;
break;

default:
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

public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
public ResumableSub_funGetObjAry(invg10 parent) {
this.parent = parent;
}
invg10 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _resustr = "";
String[] _c = null;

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
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
continue;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
// Query parameters are tab-separated
_sb.Append("\t").Append("INVG10");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;

case 11:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
this.state = 7;
// Only row 1 is read and row 0 is never used, so a list of size 1 or less keeps the earlier field
// values. The grid field requests below still run in that case.
if (_listrs.getSize()>1) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
// The map keys are column positions in the SELECT, with "0" for SB004 through "5" for SB017, so
// reordering the columns changes what each field receives.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// The SB006 value is appended with no separator, so "1" gives "<grid>.FLag1".
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
parent._mopenfields = _sb.ToString();
// The ",," prefix adds two empty leading entries. For "A,B" the split gives ["","","A","B"], so
// _mopennamelen is 3, the last index.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
continue;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("INVCX");
_sb.Append("\t").Append("1");
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;

case 12:
this.state = 10;
_resustr = (String) result[0];
// Split drops trailing empty strings, so the space keeps the last segment even when it is empty.
// For "a" Chr(8) "b" Chr(8), the result is ["a","b"," "].
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
// Every slot starts as "", so the unset slots 7 and 9 to 11 still send empty parameters. The
// request always carries all 16 tab-prefixed values.
_c = new String[12];
Arrays.fill(_c,"");
// These pipe rows are parallel columns, 13 cells each counting the leading empty ones. Adding a
// column means editing every row here and the count "11", which matches the eleven named fields.
_c[0] = "||CX004|CX005|CX012|CX014|CX009|CMSAF.AF002|MOCKB.KB023|INVCB.CB002|INVCB.CB003|INVCE.CE003|Remarks";
_c[1] = "||20F  |20F  |20N  |4F   |20V  |50V        |15.6S      |50V        |50V        |50V        |255V";
_c[2] = "||K    |K    |F    |F    |F    |R          |R          |R          |R          |R          |F";
_c[3] = "";
_c[4] = "";
_c[5] = "";
_c[6] = "||品号|批号|盘点数量|单位|仓库|仓库名称|已备未领|品名|规格|批号名称|临时信息";
_c[8] = "|300|1600|1200|1200 |600 |900 |1600    |900     |1600|1200|900|1800";
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("INVCE");
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
_sb.Append("\t").Append(_c[2]);
_sb.Append("\t").Append(_c[3]);
_sb.Append("\t").Append(_c[4]);
_sb.Append("\t").Append(_c[5]);
_sb.Append("\t").Append(_c[6]);
_sb.Append("\t").Append(_c[7]);
_sb.Append("\t").Append(_c[8]);
_sb.Append("\t").Append(_c[9]);
_sb.Append("\t").Append(_c[10]);
_sb.Append("\t").Append(_c[11]);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 13;
return;

case 13:
this.state = 10;
_resustr = (String) result[0];
parent._mgridary2 = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
Common.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
this.catchState = 0;
continue;

// Any failure is logged and the caller gets false. Success returns true after both grid requests.
case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

default:
continue;
                }
            }
        } catch (Exception e) {
            // With catchState 0 no handler applies, so the exception goes to the caller.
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
public ResumableSub_GetApplicaType(invg10 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
invg10 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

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
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// ORDER BY MP007 DESC with only row 1 read means the row with the highest MP007 decides the type.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;

case 7:
this.state = 1;
_listrs = (List) result[0];
continue;

case 1:
this.state = 6;
if (_listrs.getSize()<2) {
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
// No matching row: fall back to the default type
this.state = 6;
_mpara.ReturnStr = "";
Common.ReturnFromResumableSub(this, erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
// Without a try block, errors from this query or from _val reach the caller.
Common.ReturnFromResumableSub(this, erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
return;

case 6:
this.state = -1;
continue;

default:
continue;
        }
    }
}
}

public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
public ResumableSub_INVCB_CB038_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
erpcombobox _mcob = null;
String _combotext = "";
erprun _run = null;
String _resustr = "";
String[] _c = null;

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
continue;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 23;
continue;

case 4:
this.state = 21;
// Nothing happens unless the callback has <event>_Click taking two arguments.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_mcob = (erpcombobox) Common.Sender(ba);
_combotext = _mcob._gettext();
continue;

case 7:
this.state = 10;
// An empty combo text ends the click without a query. The same applies below when no CB001
// matches.
if (_combotext.length()==0) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
return;

case 10:
this.state = 11;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_combotext));
this.state = 25;
return;

case 25:
this.state = 11;
_resustr = (String) result[0];
continue;

case 11:
this.state = 16;
if (_resustr.length()==0) {
this.state = 13;
}
continue;

case 13:
this.state = 16;
return;

case 16:
this.state = 17;
_c = new String[3];
Arrays.fill(_c,"");
_c[0] = "CB001";
_c[1] = _resustr;
_c[2] = "";
continue;

case 17:
// Wait while the toolbar title still shows the loading text
this.state = 20;
// The title is polled every 100 ms with no limit, so the click stays pending until the title
// changes.
if (parent._toolbar1._gettitel().indexOf("正在加载")>-1) {
this.state = 19;
}
continue;

case 19:
this.state = 17;
Common.Sleep(ba,this,100);
this.state = 26;
return;

case 26:
this.state = 17;
continue;

case 20:
this.state = 21;
// Joining ["CB001", value, ""] with tabs sends "CB001\t<value>\t", including the trailing empty
// field.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",erppublic._join(ba,_c,0,-1,"\t",false));
continue;

case 21:
this.state = 24;
continue;

case 23:
this.state = 24;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 24:
this.state = -1;
this.catchState = 0;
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
 * Resumable state machine behind a cell edit. Each WaitFor saves the next state and returns, and
 * resume re-enters here with the awaited value in result[0].
 */
public static class ResumableSub_INVCE_CellRunCode extends BA.ResumableSub {
int limit26;
int limit54;
int step26;
int step54;
String _a = "";
erpgrid _mgrid = null;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
String[] _c = null;
String[] _d = null;
int _i = 0;
int _j = 0;
int _row = 0;
int _col = 0;
String _resustr = "";
int _resuint = 0;
invg10 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;

public ResumableSub_INVCE_CellRunCode(invg10 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1: {
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
this.state = 1;
_a = "";
_mgrid = new erpgrid();
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
_c = new String[0];
Arrays.fill(_c, "");
_d = new String[0];
Arrays.fill(_d, "");
_i = 0;
_j = 0;
_row = _cell.Row;
_col = _cell.Col;
continue;
case 1:
//try
this.state = 73;
this.catchState = 72;
this.state = 3;
continue;
case 3:
this.state = 4;
this.catchState = 72;
// the grid is stored in the tag of the first view of svp2
_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
_a = _mgrid._getfieldsname(_cell.Col);
continue;
case 4:
//select on the field name of the edited column
this.state = 70;
// A field name matching none of these goes straight to state 70 and returns true without touching
// the grid.
if (_a.equals("CX004")) {
this.state = 6;
continue;
}
if (_a.equals("CX005")) {
this.state = 28;
continue;
}
if (_a.equals("CX009")) {
this.state = 55;
continue;
}
if (_a.equals("CX014")) {
this.state = 61;
}
continue;
case 6: {
this.state = 7;
// Set before the picker opens, in the CX004 and CX005 branches only.
_cancel.IsCancel = true;
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG03", "INVCB", "", "", "", "", "",
"SELECT CB001 FROM INVCB WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "", false,
false, "", _mreturnvalue));
this.state = 74;
return;
}
case 7:
this.state = 12;
// A result shorter than 2 characters counts as no selection, and the sub returns false.
if (_resustr.length() < 2) {
this.state = 9;
}
continue;
case 9: {
this.state = 12;
Common.ReturnFromResumableSub(this, false);
return;
}
case 12:
this.state = 13;
_run._initialize(ba);
_c = Regex.Split(erppublic._vbcrlf, _resustr);
// _j is the last index of the picked lines. For example, three lines give _j = 2, the grid grows
// by 3 rows, and line i goes to row _row + i.
_j = _c.length - 1;
continue;
case 13:
this.state = 26;
if (_j > 0) {
this.state = 15;
continue;
}
this.state = 25;
continue;
case 15:
this.state = 16;
// Redraw stays off for the whole loop and is switched back on in state 23, together with the
// original caption.
_mgrid._setredraw(false);
_mgrid._appendmsflexgrid(_j + 1);
continue;
case 16:
//for i = 0 to j
this.state = 23;
this.step26 = 1;
this.limit26 = _j;
_i = 0;
this.state = 75;
continue;
case 18:
this.state = 19;
continue;
case 19:
this.state = 22;
// The title is refreshed only on every 100th line (i = 0, 100, 200...), not on every row.
if (_i % 100 == 0) {
this.state = 21;
}
continue;
case 21:
// progress shown in the toolbar title
this.state = 22;
parent._toolbar1._settitel(erppublic._strformat(ba,
"\u6b63\u5728\u5904\u7406({0}/{1})...",
new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
continue;
case 22: {
this.state = 76;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _c[_i], "", _row + _i));
this.state = 77;
return;
}
case 23:
this.state = 26;
_mgrid._setredraw(true);
parent._toolbar1._settitel(parent._thewincaption);
continue;
case 25: {
this.state = 26;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _resustr, "", _row));
this.state = 78;
return;
}
case 26:
this.state = 70;
continue;
case 28:
this.state = 29;
_cancel.IsCancel = true;
// Quotes are doubled because the value is concatenated into a SQL string literal in the picker
// filter.
_a = _mgrid._getgridtext(_row, "CX004").replace("'", "''");
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
continue;
case 29:
this.state = 34;
// With no CX004 on the row, the picker lists every item not marked 'V' instead of one CE001.
if (_a.length() > 0) {
this.state = 31;
continue;
}
this.state = 33;
continue;
case 31: {
this.state = 34;
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG04", "INVCE", "", "",
"LEFT JOIN INVCB ON CB001=CE001", "INVCB.CB025<>'V' AND INVCE.CE001='" + _a + "'", "",
"SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "",
false, false, "", _mreturnvalue));
this.state = 79;
return;
}
case 33: {
this.state = 34;
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG04", "INVCE", "", "",
"LEFT JOIN INVCB ON CB001=CE001", "INVCB.CB025<>'V'", "",
"SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "",
false, false, "", _mreturnvalue));
this.state = 80;
return;
}
case 34:
this.state = 39;
if (_resustr.length() < 2) {
this.state = 36;
}
continue;
case 36: {
this.state = 39;
Common.ReturnFromResumableSub(this, false);
return;
}
case 39:
this.state = 40;
_run._initialize(ba);
_c = Regex.Split(erppublic._vbcrlf, _resustr);
_j = _c.length - 1;
continue;
case 40:
this.state = 53;
if (_j > 0) {
this.state = 42;
continue;
}
this.state = 52;
continue;
case 42:
this.state = 43;
_mgrid._setredraw(false);
_mgrid._appendmsflexgrid(_j + 1);
continue;
case 43:
//for i = 0 to j
this.state = 50;
this.step54 = 1;
this.limit54 = _j;
_i = 0;
this.state = 81;
continue;
case 45:
this.state = 46;
continue;
case 46:
this.state = 49;
if (_i % 100 == 0) {
this.state = 48;
}
continue;
case 48:
this.state = 49;
parent._toolbar1._settitel(erppublic._strformat(ba,
"\u6b63\u5728\u5904\u7406({0}/{1})...",
new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
continue;
case 49: {
this.state = 82;
// Each line must hold at least two tab-separated fields. Otherwise _d[1] throws and the handler
// logs the error and returns false.
_d = Regex.Split("\t", _c[_i]);
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _d[0], _d[1], _row + _i));
this.state = 83;
return;
}
case 50:
this.state = 53;
_mgrid._setredraw(true);
parent._toolbar1._settitel(parent._thewincaption);
continue;
case 52: {
this.state = 53;
_d = Regex.Split("\t", _c[0]);
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _d[0], _d[1], _row));
this.state = 84;
return;
}
case 53:
this.state = 70;
continue;
case 55: {
this.state = 56;
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("CMSG04", "CMSAF", "", "", "", "", "",
"SELECT AF001,AF002 FROM CMSAF WHERE CreateDate=@0", parent._m_programid + "_Grid", 0, false, "", "",
false, false, "", _mreturnvalue));
this.state = 85;
return;
}
case 56:
this.state = 59;
// Any non-empty result is accepted here. The first field fills the edited cell, and the second,
// right-trimmed, fills the CMSAF.AF002 column.
if (_resustr.length() > 0) {
this.state = 58;
}
continue;
case 58:
this.state = 59;
_c = Regex.Split("\t", _resustr);
_mgrid._textmatrix(_row, _col, _c[0]);
_mgrid._textmatrix(_row, _mgrid._getfieldsindex("CMSAF.AF002"), erppublic._newrtrim(ba, _c[1]));
continue;
case 59:
this.state = 70;
continue;
case 61: {
this.state = 62;
// Only _c[0] is used below. It holds the row's CX004 value.
_c = new String[5];
Arrays.fill(_c, "");
_c[0] = _mgrid._getgridtext(_row, "CX004");
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("", "INVCD", "", "", "", "CD001='" + _c[0].replace("'", "''") + "'", "", "",
parent._m_programid + "_Grid", 0, false,
"", "", true, false,
"SELECT 0,1,INVCB.CB007,'=',1,INVCB.CB007,'Y','','' FROM INVCB AS INVCB WHERE INVCB.CB001='"
+ _c[0].replace("'", "''") + "'", _mreturnvalue));
this.state = 86;
return;
}
case 62:
this.state = 69;
if (_resustr.length() > 0) {
this.state = 64;
}
continue;
case 64: {
this.state = 65;
_mgrid._textmatrix(_row, _col, _resustr);
_run._initialize(ba);
// tab separated parameters for GetUnitPrice
_sb.Initialize();
// Every parameter is prefixed with a tab, so the string starts with one. The order must match the
// four placeholders: CX004, CX005, the picked value, 0.
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_mgrid._getgridtext(_row, "CX005"));
_sb.Append("\t").Append(_resustr);
_sb.Append("\t").Append(BA.NumberToString(0));
Common.WaitFor("complete", ba, this,
_run._asp1(BA.NumberToString(0), (byte) 1,
"SELECT [dbo].[GetUnitPrice](?,?,?,?)", _sb.ToString()));
this.state = 87;
return;
}
case 65:
this.state = 68;
// CX011 is written and the row sums refreshed only when the price lookup returns something.
if (_resustr.length() > 0) {
this.state = 67;
}
continue;
case 67:
this.state = 68;
_mgrid._textmatrix(_row, _mgrid._getfieldsindex("CX011"), erppublic._val(ba, _resustr));
parent._mrefreshsum("", _row);
continue;
case 68:
this.state = 69;
continue;
case 69:
this.state = 70;
continue;
case 70: {
this.state = 73;
// Reached after any branch that did not return false earlier.
Common.ReturnFromResumableSub(this, true);
return;
}
case 72: {
//catch
this.state = 73;
// Cleared so that an exception raised while logging is not routed back into this handler.
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;
}
case 73:
this.state = -1;
this.catchState = 0;
continue;
case 74:
this.state = 7;
_resustr = (String) result[0];
continue;
case 75: {
this.state = 23;
int step = this.step26;
// The step is always 1, so i runs from 0 to _j inclusive.
if (step > 0 && _i <= limit26 || step < 0 && _i >= limit26) {
this.state = 18;
}
continue;
}
case 76:
this.state = 75;
_i += this.step26;
continue;
case 77:
this.state = 76;
_resuint = (Integer) result[0];
continue;
case 78:
this.state = 26;
_resuint = (Integer) result[0];
continue;
case 79:
this.state = 34;
_resustr = (String) result[0];
continue;
case 80:
this.state = 34;
_resustr = (String) result[0];
continue;
case 81: {
this.state = 50;
int step = this.step54;
if (step > 0 && _i <= limit54 || step < 0 && _i >= limit54) {
this.state = 45;
}
continue;
}
case 82:
this.state = 81;
_i += this.step54;
continue;
case 83:
this.state = 82;
_resuint = (Integer) result[0];
continue;
case 84:
this.state = 53;
_resuint = (Integer) result[0];
continue;
case 85:
this.state = 56;
_resustr = (String) result[0];
continue;
case 86:
this.state = 62;
_resustr = (String) result[0];
continue;
case 87:
this.state = 65;
_resustr = (String) result[0];
continue;
default:
continue;
}
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception propagates. Otherwise control
// jumps to the handler state with the exception recorded for LastException.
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
     * Refreshes the item data of one grid row (_row > 0) or of all rows, then checks the
     * counted entries for unit mismatches and duplicates and offers to merge the duplicates.
     */
    public static class ResumableSub_mRefreshItem extends BA.ResumableSub {
        int limit108;
        int limit149;
        int limit152;
        int limit161;
        int limit185;
        int limit192;
        int limit242;
        int limit251;
        int limit85;
        int limit88;
        int limit97;
        int step108;
        int step149;
        int step152;
        int step161;
        int step185;
        int step192;
        int step242;
        int step251;
        int step85;
        int step88;
        int step97;
        String _a = "";
        String _b = "";
        String _e = "";
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _z = 0;
        int _w = 0;
        double _s = 0.0;
        double _t = 0.0;
        int _u = 0;
        int[] _c = null;
        String[] _mary = null;
        int _marycount = 0;
        int[] _mdelary = null;
        int _mdelarycount = 0;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        String _sbc = "";
        String _sbd = "";
        String _merrstr = "";
        erpgrid _mgrid = null;
        List _listrs = null;
        List _listrsa = null;
        int _answer = 0;
        invg10 parent;
        int _row;
        boolean _mnocheck;

        public ResumableSub_mRefreshItem(invg10 parent, int _row, boolean _mnocheck) {
            this.parent = parent;
            this._row = _row;
            this._mnocheck = _mnocheck;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // State -1 is the end state. It finishes the resumable sub without
                                // a value.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _a = "";
                                _b = "";
                                _e = "";
                                _i = 0;
                                _j = 0;
                                _x = 0;
                                _y = 0;
                                _z = 0;
                                _w = 0;
                                _s = 0.0;
                                _t = 0.0;
                                _u = 0;
                                // There is one slot for each looked-up column, indexes 0 to 9. The
                                // refresh uses 0..8 and the merge writes remarks through 9.
                                _c = new int[10];
                                Arrays.fill(_mary = new String[0], "");
                                _marycount = 0;
                                _mdelary = new int[0];
                                _mdelarycount = 0;
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                _sbc = "";
                                _sbd = "";
                                _merrstr = "";
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                state = 4;
                                // This is a re-entrance guard. A second call while a refresh is
                                // running returns false right away and leaves the flag as it is,
                                // because that call never set it.
                                if (this.parent._prunnow) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                // already running
                                state = 4;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 4:
                                state = 5;
                                // The flag is set before the error handler is armed in state 7.
                                // Every later exit (states 135, 175, 179 and 201) clears it again.
                                this.parent._prunnow = true;
                                continue;
                            case 5:
                                state = 201;
                                catchState = 200;
                                state = 7;
                                continue;
                            case 7:
                                state = 8;
                                catchState = 200;
                                _run._initialize(ba);
                                // common query parameters, tab separated
                                _sb.Initialize();
                                _sb.Append("\t").Append("1");
                                _sb.Append("\t").Append(this.parent._nofractionation);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append("Y");
                                _sb.Append("\t").Append("V").Append("\t");
                                // _sbc and _sbd hold the same prefix. The branch with a spec
                                // appends code and spec (@5, @6); the branch without one appends
                                // only the code (@5).
                                _sbc = _sb.ToString();
                                _sbd = _sb.ToString();
                                // The grid is taken from the tag of the first child view of _svp2.
                                // All column indexes below are looked up by field name on that
                                // grid.
                                _mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                // Redraw is switched off while cells are rewritten. It is switched
                                // back on in states 135, 175, 179 and 198.
                                _mgrid._setredraw(false);
                                _c[0] = _mgrid._getfieldsindex("CX004");
                                _c[1] = _mgrid._getfieldsindex("INVCB.CB002");
                                _c[2] = _mgrid._getfieldsindex("INVCB.CB003");
                                _c[3] = _mgrid._getfieldsindex("CX005");
                                _c[4] = _mgrid._getfieldsindex("INVCE.CE003");
                                _c[5] = _mgrid._getfieldsindex("CX014");
                                _c[6] = _mgrid._getfieldsindex("CX009");
                                _c[7] = _mgrid._getfieldsindex("CMSAF.AF002");
                                _c[8] = _mgrid._getfieldsindex("MOCKB.KB023");
                                _c[9] = _mgrid._getfieldsindex("Remarks");
                                _j = 2;
                                _z = _mgrid._getfreerowindex(false, true, false);
                                continue;
                            case 8:
                                state = 13;
                                if (_z < 1) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                _z = _mgrid._getrows() - 1;
                                continue;
                            case 12:
                                state = 13;
                                _z--;
                                continue;
                            case 13:
                                state = 132;
                                // A row number above 0 refreshes that row only. 0 or below
                                // refreshes every row from 1 to the last one.
                                if (_row > 0) {
                                    state = 15;
                                    continue;
                                }
                                state = 70;
                                continue;

                            // ---- refresh a single row ----
                            case 15:
                                state = 16;
                                // After the MOCKA query the builder is rebuilt as "\t" + code +
                                // "\t" + spec. In the INVCB query that gives @0 = code and @1 =
                                // spec, and the CX009 value, when given, follows as @2.
                                _a = _mgrid._text(_row, _c[0]);
                                _b = _mgrid._text(_row, _c[3]);
                                _e = _mgrid._text(_row, _c[6]);
                                // Without a spec only the code is rebuilt, so the CX009 value
                                // becomes @1 in the INVCB query.
                                continue;
                            case 16:
                                state = 23;
                                // The code is looked up from the spec only when the code cell is
                                // empty and a spec is present.
                                if (_a.length() == 0 && _b.length() > 0) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT CE001 FROM INVCE WHERE CE002=@0", "\t" + _b));
                                // The state set after Wait For picks the resume case. 202 stores
                                // the result in _listrs and continues at 19.
                                state = 202;
                                return;
                            case 19:
                                state = 22;
                                // Index 0 of every result list is skipped, so a size of 2 means
                                // exactly one data row. The code is filled from the spec only when
                                // that match is unique.
                                if (_listrs.getSize() == 2) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _mgrid._textmatrix(_row, _c[0], _a);
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 40;
                                if (_b.length() > 0) {
                                    state = 25;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 25:
                                state = 26;
                                _sb.Initialize();
                                _sb.Append(_sbc).Append(_a);
                                _sb.Append("\t").Append(_b);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",
                                        _sb.ToString()));
                                state = 203;
                                return;
                            case 26:
                                state = 31;
                                if (_e.length() > 0) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@2 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString() + "\t" + _e));
                                state = 204;
                                return;
                            case 30:
                                state = 31;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString()));
                                state = 205;
                                return;
                            case 31:
                                state = 40;
                                continue;
                            case 33:
                                state = 34;
                                _sb.Initialize();
                                _sb.Append(_sbd).Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",
                                        _sb.ToString()));
                                state = 206;
                                return;
                            case 34:
                                state = 39;
                                if (_e.length() > 0) {
                                    state = 36;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 36:
                                state = 39;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@1 WHERE CB001=@0",
                                        _sb.ToString() + "\t" + _e));
                                state = 207;
                                return;
                            case 38:
                                state = 39;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0",
                                        _sb.ToString()));
                                state = 208;
                                return;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 60;
                                // This checks the INVCB result. The INVCE lookup result in _listrs
                                // was always replaced by the INVCB query before this point.
                                if (_listrs.getSize() > 1) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 43:
                                state = 59;
                                // Result fields are keyed by column position as strings. Field "8"
                                // is CB023: when it starts with "Y" and the row has no spec, the
                                // row's cells are left as they are.
                                if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("8")), 1).equals("Y")
                                        && _b.length() == 0) {
                                    state = 45;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 45:
                                state = 59;
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 51;
                                this.step85 = 1;
                                // Columns 0..4 of the result (CB001, CB002, CB003, CE002, CE003)
                                // always overwrite the matching grid cells.
                                limit85 = 4;
                                _i = 0;
                                state = 209;
                                continue;
                            case 50:
                                state = 210;
                                _mgrid._textmatrix(_row, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 51:
                                state = 58;
                                this.step88 = 1;
                                // Columns 5..7 of the result fill slots 5..7 only where the grid
                                // cell is still empty, so values already entered are kept.
                                limit88 = 7;
                                _i = 5;
                                state = 211;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                // only fill columns that are still empty
                                state = 57;
                                if (erppublic._len(ba, _mgrid._text(_row, _c[_i])) == 0) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                _mgrid._textmatrix(_row, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 57:
                                state = 212;
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                // _u is the last index of the MOCKA result. The loop starts at 1
                                // to skip index 0, so an empty result gives a total of 0.
                                _u = _listrsa.getSize() - 1;
                                _s = 0.0;
                                continue;
                            case 61:
                                state = 68;
                                this.step97 = 1;
                                limit97 = _u;
                                _i = 1;
                                state = 213;
                                continue;
                            case 63:
                                state = 64;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrsa.Get(_i));
                                _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                                continue;
                            case 64:
                                state = 67;
                                // Only values above 1 are added, and the query already drops
                                // values of 0 or less. For example, 5, 0.5 and 3 give 8.
                                if (_t > 1.0) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                _s += _t;
                                continue;
                            case 67:
                                state = 214;
                                continue;
                            case 68:
                                state = 132;
                                // The total is written even when no rows matched, so the cell
                                // shows 0 rather than an old value.
                                _mgrid._textmatrix(_row, _c[8], BA.NumberToString(_s));
                                continue;

                            // ---- refresh all rows ----
                            case 70:
                                state = 71;
                                // Row 0 is never refreshed. _z is the last row index and serves as
                                // both the loop limit and the total shown in the title.
                                _z = _mgrid._getrows() - 1;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5237\u65b0({0}/{1})...",
                                        new String[]{BA.NumberToString(1), BA.NumberToString(_z)}));
                                continue;
                            case 71:
                                state = 131;
                                this.step108 = 1;
                                limit108 = _z;
                                _w = 1;
                                state = 215;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 77;
                                // The title is updated on every 10th row only. It first shows 1 of
                                // _z before the loop starts.
                                if (_w % 10 == 0) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 77;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5237\u65b0({0}/{1})...",
                                        new String[]{BA.NumberToString(_w), BA.NumberToString(_z)}));
                                continue;
                            case 77:
                                state = 78;
                                _a = _mgrid._text(_w, _c[0]);
                                _b = _mgrid._text(_w, _c[3]);
                                _e = _mgrid._text(_w, _c[6]);
                                continue;
                            case 78:
                                state = 85;
                                if (_a.length() == 0 && _b.length() > 0) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT CE001 FROM INVCE WHERE CE002=@0", "\t" + _b));
                                state = 217;
                                return;
                            case 81:
                                state = 84;
                                if (_listrs.getSize() == 2) {
                                    state = 83;
                                }
                                continue;
                            case 83:
                                state = 84;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _mgrid._textmatrix(_w, _c[0], _a);
                                continue;
                            case 84:
                                state = 85;
                                continue;
                            case 85:
                                state = 102;
                                if (_b.length() > 0) {
                                    state = 87;
                                    continue;
                                }
                                state = 95;
                                continue;
                            case 87:
                                state = 88;
                                _sb.Initialize();
                                _sb.Append(_sbc).Append(_a);
                                _sb.Append("\t").Append(_b);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",
                                        _sb.ToString()));
                                state = 218;
                                return;
                            case 88:
                                state = 93;
                                if (_e.length() > 0) {
                                    state = 90;
                                    continue;
                                }
                                state = 92;
                                continue;
                            case 90:
                                state = 93;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@2 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString() + "\t" + _e));
                                state = 219;
                                return;
                            case 92:
                                state = 93;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString()));
                                state = 220;
                                return;
                            case 93:
                                state = 102;
                                continue;
                            case 95:
                                state = 96;
                                _sb.Initialize();
                                _sb.Append(_sbd).Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",
                                        _sb.ToString()));
                                state = 221;
                                return;
                            case 96:
                                state = 101;
                                if (_e.length() > 0) {
                                    state = 98;
                                    continue;
                                }
                                state = 100;
                                continue;
                            case 98:
                                state = 101;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@1 WHERE CB001=@0",
                                        _sb.ToString() + "\t" + _e));
                                state = 222;
                                return;
                            case 100:
                                state = 101;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0",
                                        _sb.ToString()));
                                state = 223;
                                return;
                            case 101:
                                state = 102;
                                continue;
                            case 102:
                                state = 122;
                                if (_listrs.getSize() > 1) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 105:
                                state = 121;
                                if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("8")), 1).equals("Y")
                                        && _b.length() == 0) {
                                    state = 107;
                                    continue;
                                }
                                state = 109;
                                continue;
                            case 107:
                                state = 121;
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 113;
                                this.step149 = 1;
                                limit149 = 4;
                                _i = 0;
                                state = 224;
                                continue;
                            case 112:
                                state = 225;
                                _mgrid._textmatrix(_w, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 113:
                                state = 120;
                                this.step152 = 1;
                                limit152 = 7;
                                _i = 5;
                                state = 226;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                state = 119;
                                if (erppublic._len(ba, _mgrid._text(_w, _c[_i])) == 0) {
                                    state = 118;
                                }
                                continue;
                            case 118:
                                state = 119;
                                _mgrid._textmatrix(_w, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 119:
                                state = 227;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 122;
                                continue;
                            case 122:
                                state = 123;
                                _u = _listrsa.getSize() - 1;
                                _s = 0.0;
                                continue;
                            case 123:
                                state = 130;
                                this.step161 = 1;
                                limit161 = _u;
                                _i = 1;
                                state = 228;
                                continue;
                            case 125:
                                state = 126;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrsa.Get(_i));
                                _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                                continue;
                            case 126:
                                state = 129;
                                if (_t > 1.0) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                _s += _t;
                                continue;
                            case 129:
                                state = 229;
                                continue;
                            case 130:
                                state = 216;
                                _mgrid._textmatrix(_w, _c[8], BA.NumberToString(_s));
                                continue;
                            case 131:
                                state = 132;
                                continue;
                            case 132:
                                state = 133;
                                // The window caption is restored after the refresh and before the
                                // optional check.
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 133:
                                state = 136;
                                // With _mnocheck set, the sub returns true right after the
                                // refresh, without checking for duplicates.
                                if (_mnocheck) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                state = 136;
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            // ---- check counted entries for unit mismatches and duplicates ----
                            case 136:
                                state = 137;
                                // Slot 1 is reused here for the CX012 quantity column. This must
                                // stay after the refresh loops, which still write the INVCB.CB002
                                // value through _c[1].
                                _c[1] = _mgrid._getfieldsindex("CX012");
                                _y = _mgrid._getrows() - 1;
                                // Both counters start at -1 so that the first append or redim
                                // lands on index 0.
                                _marycount = -1;
                                this.parent._perrunitadd = 0;
                                this.parent._perritemadd = 0;
                                _mdelarycount = -1;
                                _merrstr = "";
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u68c0\u67e5({0}/{1})...",
                                        new String[]{BA.NumberToString(1), BA.NumberToString(_y)}));
                                continue;
                            case 137:
                                state = 169;
                                this.step185 = 1;
                                limit185 = _y;
                                _i = 1;
                                state = 230;
                                continue;
                            case 139:
                                state = 140;
                                continue;
                            case 140:
                                state = 143;
                                // Check progress is shown every 10th row, in the same way as the
                                // refresh.
                                if (_i % 10 == 0) {
                                    state = 142;
                                }
                                continue;
                            case 142:
                                state = 143;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u68c0\u67e5({0}/{1})...",
                                        new String[]{BA.NumberToString(_i), BA.NumberToString(_y)}));
                                continue;
                            case 143:
                                state = 144;
                                _b = _mgrid._text(_i, _c[6]).trim();
                                continue;
                            case 144:
                                state = 168;
                                // Rows with an empty CX009 value are skipped by the check. They
                                // are never merged or removed.
                                if (_b.length() > 0) {
                                    state = 146;
                                }
                                continue;
                            case 146:
                                state = 147;
                                // The key joins code, spec and the CX009 value with tabs. Rows
                                // match only if all three are equal after trimming. The messages
                                // show it with "-", for example "A1\tS\tW" as "A1-S-W".
                                _a = _mgrid._text(_i, _c[0]).trim() + "\t" + _mgrid._text(_i, _c[3]).trim() + "\t" + _b;
                                continue;
                            case 147:
                                // _mary holds five slots per entry: key, unit, quantity, row, remark
                                state = 158;
                                this.step192 = 5;
                                limit192 = _marycount;
                                _j = 0;
                                state = 232;
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = 157;
                                if (_mary[_j].equals(_a)) {
                                    state = 152;
                                }
                                continue;
                            case 152:
                                state = 153;
                                // _b is reused for the unit here. The key built from it earlier is
                                // already in _a.
                                _b = _mgrid._text(_i, _c[5]).trim();
                                continue;
                            case 153:
                                state = 156;
                                if (!_b.equals(_mary[_j + 1])) {
                                    state = 155;
                                }
                                continue;
                            case 155:
                                state = 156;
                                _merrstr = _merrstr + "\n" + _a.replace("\t", "-")
                                        + ":\u76d8\u70b9\u5355\u4f4d\u4e0d\u4e00\u81f3";
                                this.parent._perrunitadd++;
                                // A unit that differs from the first occurrence marks the unit
                                // cell red and counts a unit mismatch. The quantity is still
                                // merged into the entry below.
                                _mgrid._setbackcolor(_i, _c[5], -65536);
                                continue;
                            case 156:
                                state = 157;
                                _b = _mgrid._text(_i, _c[1]);
                                // The entry's quantity becomes the running sum as a string. For
                                // example, 3 on the first row plus 2 on a duplicate gives 5. This
                                // value is later written back to the row stored in slot _j + 3.
                                _mary[_j + 2] = BA.NumberToString(Double.parseDouble(erppublic._val(ba, _mary[_j + 2]))
                                        + Double.parseDouble(erppublic._val(ba, _b)));
                                // Each merged quantity is appended to the remark with "+", so the
                                // remark lists every row that went into the sum.
                                _mary[_j + 4] = _mary[_j + 4] + "+" + erppublic._val(ba, _b);
                                _mdelarycount++;
                                _mdelary = erppublic._redimint(ba, _mdelary, _mdelarycount + 1);
                                // Row numbers are collected in ascending order because the outer
                                // loop walks rows upward. The removal loop depends on this order.
                                _mdelary[_mdelarycount] = _i;
                                // The duplicate row is marked red on its key cell, and its row is
                                // queued for removal if the user agrees to merge.
                                _mgrid._setbackcolor(_i, _c[0], -65536);
                                this.parent._perritemadd++;
                                _merrstr = _merrstr + "\n" + _a.replace("\t", "-") + ":\u76d8\u70b9\u91cd\u590d";
                                state = 158;
                                continue;
                            case 157:
                                state = 233;
                                continue;
                            case 158:
                                // no matching entry found: append a new one
                                state = 167;
                                // _j is greater than _marycount only when the scan ran past the
                                // last key without a match. A match jumps here with _j still
                                // inside the array, so nothing is appended for it. With no entries
                                // yet (_marycount = -1), the scan does not run and _j = 0 appends
                                // the first entry.
                                if (_j > _marycount) {
                                    state = 160;
                                }
                                continue;
                            case 160:
                                state = 161;
                                // The helper takes the new length, one more than the highest index
                                // the next lines write (_marycount + 5), so slots _marycount+1 to
                                // _marycount+5 exist after it returns.
                                _mary = erppublic._redimstring(ba, _mary, _marycount + 6);
                                _mary[_marycount + 1] = _a;
                                _mary[_marycount + 2] = _mgrid._text(_i, _c[5]).trim();
                                _mary[_marycount + 3] = erppublic._val(ba, _mgrid._text(_i, _c[1]));
                                _mary[_marycount + 4] = BA.NumberToString(_i);
                                // _a is reused for the remark. The key was already stored in slot
                                // _marycount + 1.
                                _a = _mgrid._text(_i, _c[9]).trim();
                                continue;
                            case 161:
                                state = 166;
                                if (_a.length() == 0) {
                                    state = 163;
                                }
                                continue;
                            case 163:
                                state = 166;
                                // An empty remark is replaced by the first row's quantity so the
                                // "+" chain written on merge starts with it. For example, a first
                                // row with quantity 3 and a duplicate with quantity 2 end with the
                                // remark "3+2".
                                _a = _mary[_marycount + 3];
                                continue;
                            case 166:
                                state = 167;
                                _mary[_marycount + 5] = _a;
                                _marycount = _marycount + 5;
                                // -1 is opaque white. It resets the key cell of a first occurrence
                                // so a red mark from an earlier check does not stay.
                                _mgrid._setbackcolor(_i, _c[0], -1);
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 231;
                                continue;
                            case 169:
                                state = 170;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 170:
                                state = 198;
                                if (_merrstr.length() > 0) {
                                    state = 172;
                                }
                                continue;
                            case 172:
                                state = 173;
                                continue;
                            case 173:
                                state = 176;
                                // Any unit mismatch stops the check before the merge prompt.
                                // Nothing is merged or removed, the sub returns false, and the red
                                // marks stay visible.
                                if (this.parent._perrunitadd > 0) {
                                    state = 175;
                                }
                                continue;
                            case 175:
                                state = 176;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u53d1\u73b0\u6709{0}\u6761\u76d8\u70b9\u5355\u4f4d\u4e0d\u4e00\u81f3!",
                                        this.parent._perrunitadd), "\u9519\u8bef");
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 176:
                                {
                                    state = 177;
                                    // The summary line with the duplicate count goes before the
                                    // per-row lines already gathered in _merrstr.
                                    _merrstr = erppublic._strformat(ba,
                                            "\u53d1\u73b0\u6709{0}\u6761\u76d8\u70b9\u4fe1\u606f\u91cd\u590d,\u662f\u5426\u81ea\u52a8\u7d2f\u52a0\u5728\u4e00\u8d77?",
                                            this.parent._perritemadd) + _merrstr;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2(_merrstr, "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
                                            "", icon, true));
                                    state = 234;
                                    return;
                                }
                            case 177:
                                state = 180;
                                // Any answer other than the positive button leaves the grid
                                // unmerged and returns false. The marks and the collected entries
                                // are dropped.
                                if (_answer != this.parent._merp._positive) {
                                    state = 179;
                                }
                                continue;
                            case 179:
                                state = 180;
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 180:
                                state = 181;
                                _x = _c[1];
                                continue;
                            case 181:
                                // write the merged quantities back to the first row of each entry
                                state = 188;
                                this.step242 = 5;
                                // The limit is the last used slot. Stepping by 5 from 0 visits the
                                // key slot of every entry, so _i + 2 is the summed quantity and _i
                                // + 3 the first row number.
                                limit242 = _marycount;
                                _i = 0;
                                state = 235;
                                continue;
                            case 183:
                                state = 184;
                                // The row number was stored as text in slot 3. It is parsed back
                                // to find the first row of the entry.
                                _w = (int) Double.parseDouble(erppublic._val(ba, _mary[_i + 3]));
                                continue;
                            case 184:
                                state = 187;
                                // Only rows whose quantity actually changed are rewritten. An
                                // entry with no duplicates keeps its cell and its remark.
                                if (!erppublic._val(ba, _mgrid._text(_w, _x)).equals(erppublic._val(ba, _mary[_i + 2]))) {
                                    state = 186;
                                }
                                continue;
                            case 186:
                                state = 187;
                                _mgrid._textmatrix(_w, _x, erppublic._val(ba, _mary[_i + 2]));
                                _mgrid._textmatrix(_w, _c[9], _mary[_i + 4]);
                                // -65536 is opaque red in Android's ARGB colour format. It marks
                                // the merged quantity cell.
                                _mgrid._setbackcolor(_w, _x, -65536);
                                continue;
                            case 187:
                                state = 236;
                                continue;
                            case 188:
                                state = 189;
                                _x = 0;
                                continue;
                            case 189:
                                // remove the duplicate rows, last one first
                                state = 192;
                                this.step251 = -1;
                                limit251 = 0;
                                _i = _mdelarycount;
                                state = 237;
                                continue;
                            case 191:
                                state = 238;
                                _mgrid._removeitem(_mdelary[_i]);
                                _x++;
                                continue;
                            case 192:
                                state = 197;
                                // Each duplicate adds one to both _perritemadd and _mdelary. The
                                // count of removed rows is compared against it, and the counter is
                                // cleared only when they agree.
                                if (_x == this.parent._perritemadd) {
                                    state = 194;
                                    continue;
                                }
                                state = 196;
                                continue;
                            case 194:
                                state = 197;
                                this.parent._perritemadd = 0;
                                continue;
                            case 196:
                                state = 197;
                                this.parent._merp._msgboxasync2("\u6e05\u7406\u91cd\u590d\u76d8\u70b9\u4fe1\u606f\u65f6\u53d1\u751f\u9519\u8bef\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 197:
                                state = 198;
                                continue;
                            case 198:
                                state = 201;
                                // This is reached when there is nothing to report or the merge has
                                // finished. Redraw and caption are restored before the shared exit
                                // clears the guard.
                                _mgrid._setredraw(true);
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 200:
                                state = 201;
                                catchState = 0;
                                // After a failure the error is logged and the sub falls through to
                                // state 201. The caller then gets true, the same as a normal
                                // finish.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 201:
                                state = -1;
                                catchState = 0;
                                // State 201 is the common exit for a normal finish and for the
                                // error path. It clears the guard and returns true.
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            // ---- resume points after Wait For ----
                            case 202:
                                state = 19;
                                _listrs = (List) os[0];
                                continue;
                            case 203:
                                state = 26;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                _sb.Append("\t").Append(_b);
                                continue;
                            case 204:
                                state = 31;
                                _listrs = (List) os[0];
                                continue;
                            case 205:
                                state = 31;
                                _listrs = (List) os[0];
                                continue;
                            case 206:
                                state = 34;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                continue;
                            case 207:
                                state = 39;
                                _listrs = (List) os[0];
                                continue;
                            case 208:
                                state = 39;
                                _listrs = (List) os[0];
                                continue;
                            case 209:
                                state = 51;
                                // Every counted loop in this sub follows this pattern. The step
                                // sign picks the comparison, and the limit is read once when the
                                // loop starts, so rows or entries added later in the same loop are
                                // not visited.
                                if (step85 > 0 && _i <= limit85 || step85 < 0 && _i >= limit85) {
                                    state = 50;
                                }
                                continue;
                            case 210:
                                state = 209;
                                _i += this.step85;
                                continue;
                            case 211:
                                state = 58;
                                if (step88 > 0 && _i <= limit88 || step88 < 0 && _i >= limit88) {
                                    state = 53;
                                }
                                continue;
                            case 212:
                                state = 211;
                                _i += this.step88;
                                continue;
                            case 213:
                                state = 68;
                                if (step97 > 0 && _i <= limit97 || step97 < 0 && _i >= limit97) {
                                    state = 63;
                                }
                                continue;
                            case 214:
                                state = 213;
                                _i += this.step97;
                                continue;
                            case 215:
                                state = 131;
                                if (step108 > 0 && _w <= limit108 || step108 < 0 && _w >= limit108) {
                                    state = 73;
                                }
                                continue;
                            case 216:
                                state = 215;
                                _w += this.step108;
                                continue;
                            case 217:
                                state = 81;
                                _listrs = (List) os[0];
                                continue;
                            case 218:
                                state = 88;
                                _listrsa = (List) os[0];
                                continue;
                            case 219:
                                state = 93;
                                _listrs = (List) os[0];
                                continue;
                            case 220:
                                state = 93;
                                _listrs = (List) os[0];
                                continue;
                            case 221:
                                state = 96;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                continue;
                            case 222:
                                state = 101;
                                _listrs = (List) os[0];
                                continue;
                            case 223:
                                state = 101;
                                _listrs = (List) os[0];
                                continue;
                            case 224:
                                state = 113;
                                if (step149 > 0 && _i <= limit149 || step149 < 0 && _i >= limit149) {
                                    state = 112;
                                }
                                continue;
                            case 225:
                                state = 224;
                                _i += this.step149;
                                continue;
                            case 226:
                                state = 120;
                                if (step152 > 0 && _i <= limit152 || step152 < 0 && _i >= limit152) {
                                    state = 115;
                                }
                                continue;
                            case 227:
                                state = 226;
                                _i += this.step152;
                                continue;
                            case 228:
                                state = 130;
                                if (step161 > 0 && _i <= limit161 || step161 < 0 && _i >= limit161) {
                                    state = 125;
                                }
                                continue;
                            case 229:
                                state = 228;
                                _i += this.step161;
                                continue;
                            case 230:
                                state = 169;
                                if (step185 > 0 && _i <= limit185 || step185 < 0 && _i >= limit185) {
                                    state = 139;
                                }
                                continue;
                            case 231:
                                state = 230;
                                _i += this.step185;
                                continue;
                            case 232:
                                state = 158;
                                if (step192 > 0 && _j <= limit192 || step192 < 0 && _j >= limit192) {
                                    state = 149;
                                }
                                continue;
                            case 233:
                                state = 232;
                                _j += this.step192;
                                continue;
                            case 234:
                                state = 177;
                                // The dialog result comes back as the first resume argument and is
                                // compared with _merp._positive in state 177.
                                _answer = (Integer) os[0];
                                continue;
                            case 235:
                                state = 188;
                                if (step242 > 0 && _i <= limit242 || step242 < 0 && _i >= limit242) {
                                    state = 183;
                                }
                                continue;
                            case 236:
                                state = 235;
                                _i += this.step242;
                                continue;
                            case 237:
                                state = 192;
                                // The removal loop counts down to 0 inclusive, so row _mdelary[0]
                                // is removed last.
                                if (step251 > 0 && _i <= limit251 || step251 < 0 && _i >= limit251) {
                                    state = 191;
                                }
                                continue;
                            case 238:
                                state = 237;
                                _i += this.step251;
                                continue;
                            default:
                                // Step states that only lead to the next state land here and loop
                                // again with the new state.
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 in states 0 to 4, so an exception there goes to the caller.
                    // Later exceptions run state 200.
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
invg10 parent;
erppublic._ftypeparameter _mpara;
public ResumableSub_Repaint(invg10 parent, erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
String _a = "";
int _l1 = 0;
MenuItemWrapper _mmenuitem = null;
boolean _u = false;
int _t = 0;
Map _temprs = null;
erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
ButtonWrapper _but = null;
CanvasWrapper _canv = null;
ColorDrawable _codr = null;
List _listrs = null;
boolean _resu = false;
int step62;
int limit62;
int step114;
int limit114;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch; the loop then re-enters with
    // that state, so the order of states, not of cases, is the order of execution.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// everything below runs inside the try block; errors go to state 57
this.state = 58;
// From here on, any exception jumps to state 57, which logs it and finishes instead of
// propagating.
this.catchState = 57;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 57;
_a = "";
if (true) break;

case 4:
this.state = 7;
// Clearing first lets Repaint run again on the same base without stacking a second toolbar and
// pager.
if (parent._mbase.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
// toolbar and popup menu
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,(Object)(parent),"ToolBar1");
parent._pageindex = new byte[]{(byte) (0)};
parent._mloadtop = (int) (0);
parent._mbase.AddView(parent._toolbar1._getbase().getObject(),(int) (0),parent._mloadtop,erppublic._freeeditwidth,Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(true,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(true,"CodeBar","扫码",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(true,"New","新增",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
// The popup is anchored to the "More" toolbar item, so that item must be added before this line.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
// the first two characters of the limit string allow "new" and "open"
_u = false;
// The limit string needs at least two characters; a shorter one makes substring throw, and the
// repaint ends in the catch state with the toolbar half built.
_u = parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("新建"),erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("打开"),erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("修改"),erppublic._getdrawfromxml2(ba,"icon_edit",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("删除"),erppublic._getdrawfromxml2(ba,"icon_delete",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("审核"),erppublic._getdrawfromxml2(ba,"icon_approved",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("撤审"),erppublic._getdrawfromxml2(ba,"icon_unapproved",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("作废"),erppublic._getdrawfromxml2(ba,"icon_invalid",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("打印"),erppublic._getdrawfromxml2(ba,"icon_print",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (8),BA.ObjectToCharSequence("首页"),erppublic._getdrawfromxml2(ba,"icon_top",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (9),BA.ObjectToCharSequence("尾页"),erppublic._getdrawfromxml2(ba,"icon_last",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (10),BA.ObjectToCharSequence("刷新"),erppublic._getdrawfromxml2(ba,"icon_refresh",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (11),BA.ObjectToCharSequence("保存"),erppublic._getdrawfromxml2(ba,"icon_save",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (12),BA.ObjectToCharSequence("放弃"),erppublic._getdrawfromxml2(ba,"icon_cancel",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (13),BA.ObjectToCharSequence("生成盘点表"),erppublic._getdrawfromxml2(ba,"ic_refresh_file",false,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(false);
parent._mloadtop = (int) (parent._mloadtop+Common.DipToCurrent((int) (50)));
// 15+112 = 127, the largest value a byte can hold.
parent._m_isedit = (byte) (15+112);
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(0));
_t = (int) (0);
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// read the program's log flags
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 59;
return;
case 59:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
// An empty result leaves every entry of _m_arylog as it was.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Eleven "N" characters pad short results so substring never runs past the end. For example, "Y"
// becomes 12 characters, enough for a flags array of up to 12 entries.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// Only a leading "Y" enables reading the flags. Character i feeds _m_arylog[i], and entry 0 is
// never written here.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step62 = 1;
limit62 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 60;
if (true) break;

case 60:
this.state = 17;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 16;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step62)) ;
if (true) break;

case 16:
this.state = 61;
parent._m_arylog[_i] = (_a.substring(_i,_i+1)).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The object array is fetched only once, the first time it is still uninitialized.
if (!parent._m_objary.IsInitialized()) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, (Object)(parent._fungetobjary()));
this.state = 62;
return;
case 62:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
// page container, bottom bar and pull-to-refresh indicator
this.state = 23;
parent._pagelist.Initialize();
// The page height is what remains under the toolbar and above the 50dip bottom bar. For example,
// 800 - 50 - 50 = 700 at density 1.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50))),true);
// The page's panel must already hold at least two children, at indexes 0 and 1.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object)("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object)(0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object)(0));
_i = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
// Swiping does not change pages; only code can switch them.
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(),(int) (0),parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(erppublic._fontzoom*19.0F);
// Two half-width buttons sit at a top of 1 and are 1px shorter than the bar, leaving row 0 for the
// separator line drawn below. For example, with a width of 720 each is 360 wide and the second
// starts at x = 360.
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView(_but.getObject(),(int) (0),(int) (1),_l1,Common.DipToCurrent((int) (50))-1);
parent._setbuttonbar((int) (0),"New",true);
// The same wrapper is re-initialized to create a second button; the first stays in the bar because
// it was already added.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize(erppublic._fontzoom*19.0F);
erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),0,0,0,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView(_but.getObject(),_l1,(int) (1),_l1,Common.DipToCurrent((int) (50))-1);
parent._setbuttonbar((int) (1),"Brow",true);
parent._mbase.AddView(parent._buttombar1.getObject(),(int) (0),parent._mloadtop+_i,parent._mwidth,Common.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F,0.0F,(float) (parent._mwidth),0.0F,Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
// Min followed by Max against the same 40dip always yields 40dip, whatever 5% of the screen height
// is.
parent._mrefreshtop = (int) (Common.Min(Common.PerYToCurrent((float) (5),ba),Common.DipToCurrent((int) (40))));
parent._mrefreshtop = (int) (Common.Max(parent._mrefreshtop,Common.DipToCurrent((int) (40))));
parent._pn_refresh.setElevation((float) (Common.DipToCurrent((int) (10))));
_codr = new ColorDrawable();
// The corner radius equals the panel size, so the indicator is drawn round.
_codr.Initialize(Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge
parent._mbase.AddView(parent._pn_refresh.getObject(),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/(double)2),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
if (true) break;

case 23:
this.state = 26;
// Only every third entry is replaced, at indexes 3, 6, 9 and so on up to _mopennamelen inclusive,
// with the value _mobject holds under that name.
step114 = 3;
limit114 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 63;
if (true) break;

case 63:
this.state = 26;
if ((step114 > 0 && _i <= limit114) || (step114 < 0 && _i >= limit114)) this.state = 25;
if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step114)) ;
if (true) break;

case 25:
this.state = 64;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (parent._mobject.ContainsKey((Object)(parent._mopennameary[_i]))) {
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
}
if (true) break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString((int) (0)),"SELECT AA049 FROM CMSAA","")));
this.state = 65;
return;
case 65:
this.state = 27;
_listrs = (List) result[0];
if (true) break;

case 27:
this.state = 38;
// Row 1 is read, so at least two rows are needed; with fewer, the value defaults to "5".
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 37;
}if (true) break;

case 29:
this.state = 30;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 30:
this.state = 35;
// The value is "3" only when column "0" starts with "Y"; otherwise it is "5".
if ((erppublic._left(ba,BA.ObjectToString(_temprs.Get((Object)("0"))),(int) (1))).equals("Y")) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent._nofractionation = "3";
if (true) break;

case 34:
this.state = 35;
parent._nofractionation = "5";
if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
parent._nofractionation = "5";
if (true) break;

case 38:
this.state = 55;
// With no parameters, or an empty Para1, the page opens without browsing.
if (_mpara.IsInitialized) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 54;
if (_mpara.Para1.length()>0) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 53;
// "9" browses with Para3 and Para4 joined by a tab, "1" and "2" do nothing, and any other value
// passes Para3 and Para4 separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0: {
this.state = 46;
if (true) break;
}
case 1: {
this.state = 48;
if (true) break;
}
case 2: {
this.state = 50;
if (true) break;
}
default: {
this.state = 52;
if (true) break;
}
}
if (true) break;

case 46:
this.state = 53;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",false)));
this.state = 66;
return;
case 66:
this.state = 53;
_resu = (Boolean) result[0];
if (true) break;

case 48:
this.state = 53;
if (true) break;

case 50:
this.state = 53;
if (true) break;

case 52:
this.state = 53;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdbrow(_mpara.Para3,_mpara.Para4,false)));
this.state = 67;
return;
case 67:
this.state = 53;
_resu = (Boolean) result[0];
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 58;
if (true) break;

case 57:
// catch: log the error and finish
this.state = 58;
// The catch state is reset before logging, so an exception thrown while logging propagates instead
// of looping back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 58:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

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
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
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
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.inv.invg10 parent,erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.inv.invg10 parent;
erpgrid _mgrid;
int _row;
String _mitem = "";
String _mlot = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each WaitFor saves the next state and returns. The sub re-enters here with result[0] holding
    // the query result, so any local used after a wait must live in a field.
    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                this._mitem = "";
                this._mlot = "";
                this._run = new erprun();
                this._temprs = new Map();
                this._sb = new StringBuilderWrapper();
                if (true) break;

case 1:
                this.state = 19;
                // From here on, an exception goes to state 18, which logs it and ends the sub
                // instead of letting it escape.
                this.catchState = 18;
                this.state = 3;
                if (true) break;

case 3:
                this.state = 4;
                this.catchState = 18;
                this._mitem = this._mgrid._getgridtext(_row,"CX004");
                this._mlot = this._mgrid._getgridtext(_row,"CX005");
                this._run._initialize(ba);
                this._sb.Initialize();
                // Parameters are tab-prefixed in the order of @0 then @1. For example, item A1
                // with lot L9 gives "\tA1\tL9", and with no lot gives "\tA1".
                this._sb.Append("\t").Append(_mitem);
                if (true) break;

case 4:
                this.state = 9;
                if ((_mlot.length()>0)) { 
                this.state = 6;
                }else {
                this.state = 8;
                }if (true) break;

case 6:
                this.state = 9;
                this._sb.Append("\t").Append(_mlot);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,CE018 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
this._listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
// Without a lot, the second column is '' so the later fallback always takes CB038.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,'' FROM INVCB WHERE CB001=@0",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
this._listrs = (List) result[0];
if (true) break;

case 9:
this.state = 12;
// Row 1 is the first record read, so a size under 2 means no record came back.
if ((_listrs.getSize()<2)) { 
this.state = 11;
}if (true) break;

case 11:
// no record found: clear the field and end
this.state = 12;
parent._setobjectvalue("INVCB.CB038","","",parent.__c.False,parent.__c.False);
return;

case 12:
this.state = 13;
this._temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int)(1))));
_mlot = BA.ObjectToString(this._temprs.Get((Object)("1")));
if (true) break;

case 13:
this.state = 16;
// CE018 for the lot takes precedence; CB038 is used only when CE018 is empty.
if ((_mlot.length()==0)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_mlot = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 16:
this.state = 19;
parent._setobjectvalue("INVCB.CB038",_mlot,"",parent.__c.False,parent.__c.False);
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;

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
 * Looks up an item, optionally with a lot, and writes the match into a grid row. It returns the
 * row index it used, which is a free row when -1 was passed in. On error the index is returned
 * unchanged.
 */
public static class ResumableSub_subCheckItemLot extends BA.ResumableSub {
public ResumableSub_subCheckItemLot(com.pelrador.inv.invg10 parent,erpgrid _mgrid,String _mitem,String _mlot,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._mitem = _mitem;
this._mlot = _mlot;
this._row = _row;
}
com.pelrador.inv.invg10 parent;
erpgrid _mgrid;
String _mitem;
String _mlot;
int _row;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

            case 0:
                this.state = 1;
                this._run = new erprun();
                this._sb = new StringBuilderWrapper();
                if (true) break;

case 1:
                this.state = 28;
                this.catchState = 27;
                this.state = 3;
                if (true) break;

case 3:
                this.state = 4;
                this.catchState = 27;
                this._run._initialize(ba);
                this._sb.Initialize();
                if (true) break;

case 4:
                this.state = 17;
                if ((_mlot.length()>0)) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
                this.state = 7;
                this._sb.Append("\t").Append(_mitem);
                // _sb is built once and reused as-is by the CB006 retry, so both queries get the
                // same parameters.
                this._sb.Append("\t").Append(_mlot);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 29;
return;
case 29:
this.state = 7;
this._listrs = (List) result[0];
if (true) break;

case 7:
this.state = 10;
// After both attempts, _listrs holds whichever result came last. The check after the branch
// decides between filling and clearing the row.
if ((_listrs.getSize()<2)) { 
this.state = 9;
}if (true) break;

case 9:
// not found by CB001: retry the same parameters against CB006
this.state = 10;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0 AND CE002=@1",_sb.ToString()));
this.state = 30;
return;
case 30:
this.state = 10;
this._listrs = (List) result[0];
if (true) break;

case 10:
this.state = 17;
if (true) break;

case 12:
this.state = 13;
this._sb.Append("\t").Append(_mitem);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0",_sb.ToString()));
this.state = 31;
return;
case 31:
this.state = 13;
this._listrs = (List) result[0];
if (true) break;

case 13:
this.state = 16;
if ((_listrs.getSize()<2)) { 
this.state = 15;
}if (true) break;

case 15:
// not found by CB001: retry against CB006
this.state = 16;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0",_sb.ToString()));
this.state = 32;
return;
case 32:
this.state = 16;
this._listrs = (List) result[0];
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
// The free row is picked only after the lookup, so the same row is filled or cleared below.
if ((_row==-1)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_row = _mgrid._getfreerowindex(parent.__c.True,parent.__c.False,parent.__c.False);
if (true) break;

case 20:
this.state = 25;
if ((_listrs.getSize()>1)) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
this._temprs = new Map();
this._temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int)(1))));
// Column 0 is CB001 even when the match came through CB006, so the grid always gets the CB001
// code.
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX004"),BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX005"),BA.ObjectToString(_temprs.Get((Object)("1"))));
// The sub waits for the row refresh to finish before returning the row index.
parent.__c.WaitFor("complete", ba, this, parent._mrefreshitem(_row,parent.__c.True));
this.state = 33;
return;
case 33:
this.state = 25;
this._resuboolean = (Boolean) result[0];
if (true) break;

case 24:
this.state = 25;
// No match clears the item, its two description columns, the lot and CE003, so no stale values
// stay in the row.
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX004"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB002"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB003"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("CX005"),"");
_mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCE.CE003"),"");
if (true) break;

case 25:
this.state = 28;
if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,(Object)(_row));
return;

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

public static class ResumableSub_subLoadItem extends BA.ResumableSub {
public ResumableSub_subLoadItem(com.pelrador.inv.invg10 parent,String[] _mary,int _mlen,short _msetp) {
this.parent = parent;
this._mary = _mary;
this._mlen = _mlen;
this._msetp = _msetp;
}
int limit119;
int limit122;
int limit154;
int limit165;
int limit43;
int limit79;
int limit99;
int step119;
int step122;
int step154;
int step165;
int step43;
int step79;
int step99;
int _i = 0;
int _j = 0;
int _lfound = 0;
int _iend = 0;
int _lfounda = 0;
int _icol = 0;
int _ii = 0;
double _dsumratio = 0.0;
double _rnotc = 0.0;
String _scode = "";
String _sname = "";
String[] _svalues = null;
short[] _scols = null;
String _sbbno = "";
String _sbbnx = "";
erpgrid _mgrid = null;
erprun _run = null;
Map _temprs = null;
Map _temprsa = null;
StringBuilderWrapper _sb = null;
String _sbc = "";
List _listrsa = null;
List _listrsb = null;
List _listrs = null;
com.pelrador.inv.invg10 parent;
String[] _mary;
int _mlen;
short _msetp;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_i = 0;
_j = 0;
_lfound = 0;
_iend = 0;
_lfounda = 0;
_icol = 0;
_ii = 0;
_dsumratio = 0.0;
_rnotc = 0.0;
_scode = "";
_sname = "";
_svalues = new String[(int) (19)];
Arrays.fill(_svalues,"");
_scols = new short[(int) (19)];
_sbbno = "";
_sbbnx = "";
_mgrid = new erpgrid();
_run = new erprun();
_temprs = new Map();
_temprsa = new Map();
_sb = new StringBuilderWrapper();
_sbc = "";
if (true) break;

case 1:
this.state = 99;
// Any exception from here on goes to state 98, which logs it and completes the sub with false.
this.catchState = 98;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 98;
// fixed leading query parameters @0..@4, reused by the work-order queries below
_sb.Initialize();
_sb.Append("\t").Append("1");
_sb.Append("\t").Append(parent._nofractionation);
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append("V").Append("\t");
_sbc = _sb.ToString();
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_mgrid._clearalltext((int) (-1));
_mgrid._setrows((int) (2));
_scols[(int) (0)] = (short) (_mgrid._getfieldsindex("CX004"));
_scols[(int) (1)] = (short) (_mgrid._getfieldsindex("CX006"));
_scols[(int) (2)] = (short) (_mgrid._getfieldsindex("CX007"));
_scols[(int) (3)] = (short) (_mgrid._getfieldsindex("CX005"));
_scols[(int) (4)] = (short) (_mgrid._getfieldsindex("CX008"));
_scols[(int) (5)] = (short) (_mgrid._getfieldsindex("CX011"));
_scols[(int) (6)] = (short) (_mgrid._getfieldsindex("INVCB.CB002"));
_scols[(int) (7)] = (short) (_mgrid._getfieldsindex("INVCB.CB003"));
_scols[(int) (8)] = (short) (_mgrid._getfieldsindex("INVCE.CE003"));
_scols[(int) (9)] = (short) (_mgrid._getfieldsindex("CX015"));
_scols[(int) (10)] = (short) (_mgrid._getfieldsindex("INVCB.CB007"));
_scols[(int) (11)] = (short) (_mgrid._getfieldsindex("CX014"));
_scols[(int) (12)] = (short) (_mgrid._getfieldsindex("CX012"));
_scols[(int) (13)] = (short) (_mgrid._getfieldsindex("CX009"));
_scols[(int) (14)] = (short) (_mgrid._getfieldsindex("CMSAF.AF002"));
_scols[(int) (15)] = (short) (_mgrid._getfieldsindex("CX018"));
_scols[(int) (16)] = (short) (_mgrid._getfieldsindex("CX003"));
_scols[(int) (17)] = (short) (_mgrid._getfieldsindex("CX019"));
_scols[(int) (18)] = (short) (_mgrid._getfieldsindex("CX016"));
// one grid row per item record in the input array
_iend = (int) (_mlen / (double) _msetp + 1.0);
_mgrid._appendmsflexgrid(_iend);
_ii = 0;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 96;
step43 = _msetp;
limit43 = _mlen;
_i = (int) (1) ;
this.state = 100;
if (true) break;

case 6:
this.state = 7;
// Each record starts at _i and is read at offsets 0 to 6, so every start index up to _mlen needs
// _i+6 inside _mary. Index 0 is never read as a record start.
_scode = _mary[_i];
_sname = _mary[(int) (_i+1)];
_sbbno = _mary[(int) (_i+4)];
_sb.Initialize();
_sb.Append("\t").Append(_scode);
if (true) break;

case 7:
this.state = 12;
if (_sname.length()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_sb.Append("\t").Append(_sname);
_sb.Append("\t").Append(_sbbno);
// The state set after WaitFor still comes before the return, so the result arrives at state 102 as
// result[0].
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CB002,CB003,CE002,CE003,CE026,CB002,CB003,CE003,[dbo].[InventoryQuantity](CB001,CE002,@2),CB007,CB034 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 102;
return;

case 11:
this.state = 12;
_sb.Append("\t").Append(_sbbno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CB002,CB003,'','','',CB002,CB003,'',[dbo].[InventoryQuantity](CB001,'',@1),CB007,CB034 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0",_sb.ToString()));
this.state = 104;
return;

case 12:
this.state = 13;
// _ii is the grid row being filled, so the first record goes to row 1.
_ii = (int) (_ii+1);
if (true) break;

case 13:
this.state = 16;
// When the reserved rows run out, five more are appended at a time.
if (_ii>_iend) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_iend = (int) (_iend+5);
_mgrid._appendmsflexgrid((int) (5));
if (true) break;

case 16:
this.state = 25;
// Results are read from index 1, so a list of fewer than two entries gives no item row. The
// record's own values fill the columns instead.
if (_listrsa.getSize()<2) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 25;
_svalues[(int) (0)] = _scode;
_svalues[(int) (1)] = "";
_svalues[(int) (2)] = "";
_svalues[(int) (3)] = _sname;
_svalues[(int) (4)] = "";
_svalues[(int) (5)] = "";
_svalues[(int) (6)] = "";
_svalues[(int) (7)] = "";
_svalues[(int) (8)] = "";
_svalues[(int) (9)] = "";
_svalues[(int) (10)] = _mary[(int) (_i+3)];
_sbbnx = "";
if (true) break;

case 20:
this.state = 21;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get((int) (1)));
if (true) break;

case 21:
this.state = 24;
step79 = 1;
limit79 = (int) (10);
_icol = (int) (0) ;
this.state = 106;
if (true) break;

case 23:
this.state = 107;
_svalues[_icol] = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_icol))));
if (true) break;

case 24:
this.state = 25;
// Column 11 is CB034, which is compared below with the record's offset-4 value.
_sbbnx = BA.ObjectToString(_temprs.Get("11"));
if (true) break;

case 25:
this.state = 32;
// When the record's offset-4 value differs from CB034, index 9 is replaced by the CF005 sum from
// _listrsb. With no item row, _sbbnx is "", so this runs for any non-empty offset-4 value.
if ((_mary[(int) (_i+4)]).equals(_sbbnx) == false) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 31;
if (_listrsb.getSize()>1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsb.Get((int) (1)));
_svalues[(int) (9)] = erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")));
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 33;
_svalues[(int) (11)] = _mary[(int) (_i+3)];
_svalues[(int) (12)] = erppublic._val(ba,_mary[(int) (_i+2)]);
_svalues[(int) (13)] = _sbbno;
_svalues[(int) (14)] = _mary[(int) (_i+5)];
_svalues[(int) (15)] = "0";
// The row number is padded to at least four digits without grouping, e.g. 7 becomes "0007".
_svalues[(int) (16)] = Common.NumberFormat2(_ii,(int) (4),(int) (0),(int) (0),false);
_svalues[(int) (17)] = "";
_svalues[(int) (18)] = _mary[(int) (_i+6)];
_mgrid._textmatrix(_ii,(int) (0),BA.NumberToString(_ii));
if (true) break;

case 33:
this.state = 36;
step99 = 1;
limit99 = (int) (18);
_icol = (int) (0) ;
this.state = 108;
if (true) break;

case 35:
this.state = 109;
_mgrid._textmatrix(_ii,_scols[_icol],_svalues[_icol]);
if (true) break;

case 36:
this.state = 95;
// Only a record whose offset-4 value equals CB034 gets extra rows for the other entries found
// below.
if ((_mary[(int) (_i+4)]).equals(_sbbnx)) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 44;
if (_sname.length()>0) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(_scode);
_sb.Append("\t").Append(_sname);
_sb.Append("\t").Append(_mary[(int) (_i+4)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CF003,AF002,CF005,AF004 FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF002=@1 AND CF003<>@2 AND CF005<>0",_sb.ToString()));
this.state = 110;
return;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(_scode);
_sb.Append("\t").Append(_mary[(int) (_i+4)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CC002,AF002,CC008,AF004 FROM INVCC LEFT JOIN CMSAF ON AF001=CC002 WHERE CC001=@0 AND CC002<>@1 AND CC008<>0",_sb.ToString()));
this.state = 111;
return;

case 44:
this.state = 45;
// Entries 1 to _lfound are data rows. An empty result leaves _lfound at 0 or below, and no rows
// are added.
_lfound = (int) (_listrs.getSize()-1);
// These three values apply to every added row of this record: index 10 is copied to 11, 12 becomes
// 0 and 15 becomes "1".
_svalues[(int) (11)] = _svalues[(int) (10)];
_svalues[(int) (12)] = BA.NumberToString(0);
_svalues[(int) (15)] = "1";
if (true) break;

case 45:
this.state = 94;
step119 = 1;
limit119 = _lfound;
_j = (int) (1) ;
this.state = 112;
if (true) break;

case 47:
this.state = 48;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_j));
_sbbno = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 48:
this.state = 63;
step122 = _msetp;
limit122 = _mlen;
_icol = (int) (1) ;
this.state = 114;
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 62;
if ((_mary[(int) (_icol+1)]).equals(_sname)) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 61;
if ((_mary[_icol]).equals(_scode)) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 60;
if ((_mary[(int) (_icol+4)]).equals(_sbbno)) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
// already present in the input: leave the search loop
this.state = 63;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 115;
if (true) break;

case 63:
this.state = 93;
// _icol past _mlen means no input record has this code, name and offset-4 value, so a new grid row
// is added. A match leaves _icol at or below _mlen and adds nothing.
if (_icol>_mlen) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_ii = (int) (_ii+1);
if (true) break;

case 66:
this.state = 69;
if (_ii>_iend) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_iend = (int) (_iend+5);
_mgrid._appendmsflexgrid((int) (5));
if (true) break;

case 69:
this.state = 70;
_svalues[(int) (9)] = erppublic._val(ba,BA.ObjectToString(_temprs.Get("2")));
_svalues[(int) (13)] = _sbbno;
_svalues[(int) (14)] = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get("1")));
_svalues[(int) (16)] = Common.NumberFormat2(_ii,(int) (4),(int) (0),(int) (0),false);
if (true) break;

case 70:
this.state = 89;
if (erppublic._left(ba,BA.ObjectToString(_temprs.Get("3")),(int) (1)).equals("3")) {
this.state = 72;
}else {
this.state = 88;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 78;
if (_svalues[(int) (3)].length()>0) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
_sb.Initialize();
// _sbc already ends with a tab, so the item code follows directly as @5 and the name, when
// present, as @6.
_sb.Append(_sbc).Append(_svalues[(int) (0)]);
_sb.Append("\t").Append(_svalues[(int) (3)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",_sb.ToString()));
this.state = 116;
return;

case 77:
this.state = 78;
_sb.Initialize();
_sb.Append(_sbc).Append(_svalues[(int) (0)]);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",_sb.ToString()));
this.state = 117;
return;

case 78:
this.state = 79;
_lfounda = (int) (_listrsa.getSize()-1);
_rnotc = 0.0;
if (true) break;

case 79:
this.state = 86;
step154 = 1;
limit154 = _lfounda;
_icol = (int) (1) ;
this.state = 118;
if (true) break;

case 81:
this.state = 82;
_temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get(_icol));
// If parseDouble rejects the text from _val, the exception ends the whole load through state 98,
// which returns false.
_dsumratio = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("0"))));
if (true) break;

case 82:
this.state = 85;
// Only values above 1.0 add to the total. Values of 1 or less are dropped.
if (_dsumratio>1.0) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
_rnotc = _rnotc+_dsumratio;
if (true) break;

case 85:
this.state = 119;
if (true) break;

case 86:
this.state = 89;
_svalues[(int) (17)] = BA.NumberToString(_rnotc);
if (true) break;

case 88:
this.state = 89;
_svalues[(int) (17)] = "";
if (true) break;

case 89:
this.state = 92;
step165 = 1;
// Added rows write indexes 0 to 17 only. Index 18 and grid column 0 are not written on these rows,
// and values not set for them are carried over from the record's main row.
limit165 = (int) (17);
_icol = (int) (0) ;
this.state = 120;
if (true) break;

case 91:
this.state = 121;
_mgrid._textmatrix(_ii,_scols[_icol],_svalues[_icol]);
if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 113;
if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
this.state = 101;
if (true) break;

case 96:
this.state = 99;
// This is reached once all records are processed. The grid is marked changed and the totals
// refreshed before the sub completes with true.
_mgrid._setischange(true);
parent._mrefreshsum("",(int) (-1));
Common.ReturnFromResumableSub(this,true);
return;

case 98:
this.state = 99;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 99:
this.state = -1;
this.catchState = 0;
if (true) break;

case 100:
this.state = 96;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 6;
if (true) break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + step43)) ;
if (true) break;

case 102:
this.state = 12;
_listrsa = (List) result[0];
// This reuses _sb, so the sum takes the same @0 code, @1 name and @2 value as the query above.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(SUM(CF005),0) FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF002=@1 AND CF003=@2 AND AF004='1'",_sb.ToString()));
this.state = 103;
return;

case 103:
this.state = 12;
_listrsb = (List) result[0];
if (true) break;

case 104:
this.state = 12;
_listrsa = (List) result[0];
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ISNULL(SUM(CF005),0) FROM INVCF LEFT JOIN CMSAF ON AF001=CF003 WHERE CF001=@0 AND CF003=@1 AND AF004='1'",_sb.ToString()));
this.state = 105;
return;

case 105:
this.state = 12;
_listrsb = (List) result[0];
if (true) break;

case 106:
this.state = 24;
if ((step79 > 0 && _icol <= limit79) || (step79 < 0 && _icol >= limit79)) this.state = 23;
if (true) break;

case 107:
this.state = 106;
_icol = ((int)(0 + _icol + step79)) ;
if (true) break;

case 108:
this.state = 36;
if ((step99 > 0 && _icol <= limit99) || (step99 < 0 && _icol >= limit99)) this.state = 35;
if (true) break;

case 109:
this.state = 108;
_icol = ((int)(0 + _icol + step99)) ;
if (true) break;

case 110:
this.state = 44;
_listrs = (List) result[0];
if (true) break;

case 111:
this.state = 44;
_listrs = (List) result[0];
if (true) break;

case 112:
this.state = 94;
if ((step119 > 0 && _j <= limit119) || (step119 < 0 && _j >= limit119)) this.state = 47;
if (true) break;

case 113:
this.state = 112;
_j = ((int)(0 + _j + step119)) ;
if (true) break;

case 114:
this.state = 63;
if ((step122 > 0 && _icol <= limit122) || (step122 < 0 && _icol >= limit122)) this.state = 50;
if (true) break;

case 115:
this.state = 114;
_icol = ((int)(0 + _icol + step122)) ;
if (true) break;

case 116:
this.state = 78;
_listrsa = (List) result[0];
if (true) break;

case 117:
this.state = 78;
_listrsa = (List) result[0];
if (true) break;

case 118:
this.state = 86;
if ((step154 > 0 && _icol <= limit154) || (step154 < 0 && _icol >= limit154)) this.state = 81;
if (true) break;

case 119:
this.state = 118;
_icol = ((int)(0 + _icol + step154)) ;
if (true) break;

case 120:
this.state = 92;
if ((step165 > 0 && _icol <= limit165) || (step165 < 0 && _icol >= limit165)) this.state = 91;
if (true) break;

case 121:
this.state = 120;
_icol = ((int)(0 + _icol + step165)) ;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active. Otherwise the exception is stored for
            // LastException and the loop continues at the handler state.
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            ba.setLastException(e);
        }
    }
}
int _x = 0;
int _y = 0;
int _u = 0;
int _v = 0;
int _w = 0;
double _t = 0;
double _s = 0;
String _a = "";
String _b = "";
String[] _c = null;
short[] _d = null;
String _e = "";
String _e2 = "";
}

/**
 * Resumable handler for toolbar taps. Each case is one step. Each WaitFor stores a resume state
 * and returns, and that state reads result[0]. Any exception inside the try goes to state 64.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(invg10 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
invg10 parent;
String _key;
boolean _islong;
RuntimePermissions _rp = null;
boolean _result = false;
int _answer = 0;
int _z = 0;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
boolean _resu = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.state = 65;
this.catchState = 64;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 64;
break;

case 4:
//select
this.state = 62;
// A key outside these five matches no case and falls straight through to state 62, so the tap does
// nothing.
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 8;
break;
case 2:
this.state = 10;
break;
case 3:
this.state = 12;
break;
case 4:
this.state = 50;
break;
}
break;

case 6:
//C
this.state = 62;
parent._cmdnew(parent.__c.False);
break;

case 8:
//C
this.state = 62;
parent._cmdbrow("","",_islong);
break;

case 10:
//C
this.state = 62;
parent._openmenu(_islong);
break;

case 12:
//C
this.state = 13;
_rp = new RuntimePermissions();
// ask the host for the camera permission
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 66;
return;

case 13:
//if
this.state = 16;
if (_result==parent.__c.False) {
this.state = 15;
}
break;

case 15:
//C
this.state = 16;
parent.__c.Msgbox(BA.ObjectToCharSequence("\u65e0\u6743\u9650"),BA.ObjectToCharSequence("\u63d0\u793a"),ba);
return;

case 16:
//C
this.state = 17;
_answer = 0;
break;

case 17:
//if
this.state = 28;
// When the edit mode is 2, the inline scanner is used only if the label panel exists. Otherwise
// the one-shot scanner below is used. Every other mode always uses the inline scanner.
if (parent._m_isedit==2) {
this.state = 19;
}else {
this.state = 27;
}
break;

case 19:
//C
this.state = 20;
break;

case 20:
//if
this.state = 25;
if (parent._pannewlab.IsInitialized()) {
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
//C
this.state = 25;
_answer = parent._merp._positive;
break;

case 24:
//C
this.state = 25;
_answer = parent._merp._cancel;
break;

case 25:
//C
this.state = 28;
break;

case 27:
//C
this.state = 28;
_answer = parent._merp._positive;
break;

case 28:
//if
this.state = 48;
// A positive answer toggles the inline scanner on or off. Any other answer opens a separate
// scanner and waits for a single code.
if (_answer==parent._merp._positive) {
this.state = 30;
}else {
this.state = 38;
}
break;

case 30:
//C
this.state = 31;
break;

case 31:
//if
this.state = 36;
if (parent._atscancard) {
this.state = 33;
}else {
this.state = 35;
}
break;

case 33:
//C
this.state = 36;
// leave scan mode and give the page its full height back
parent._atscancard = parent.__c.False;
parent._pannewlab.setVisible(parent.__c.False);
_z = parent._mloadtop;
// The page top moves back to mloadtop. The height always leaves 50dip at the bottom. At scale 1
// with mloadtop 60 and mheight 800, this gives top 60 and height 690.
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-parent.__c.DipToCurrent(50)-_z);
parent._zxslv._setvisible(parent.__c.False);
parent._zxslv._stopscanner();
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","\u626b\u63cf");
parent._setbuttonbar(0,"Cancel",parent.__c.True);
break;

case 35:
//C
this.state = 36;
// enter scan mode and make room for the scanner view
parent._atscancard = parent.__c.True;
// The page is pushed down 70dip for the scanner view. With the same figures, this gives top 130
// and height 620.
_z = parent._mloadtop+parent.__c.DipToCurrent(70);
parent._mviewpager.SetLayout(0,_z,parent._mwidth,parent._mheight-parent.__c.DipToCurrent(50)-_z);
parent._subshowlabel("\u8bf7\u626b\u63cf\u76d8\u70b9\u7269\u6599\u6761\u7801",Colors.Black);
parent._pannewlab.setVisible(parent.__c.True);
parent._zxslv._setvisible(parent.__c.True);
parent._zxslv._startscanner(parent.__c.False);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
parent._toolbar1._setcaption("CodeBar","\u505c\u6b62\u626b\u63cf");
parent._setbuttonbar(0,"Stop",parent.__c.True);
break;

case 36:
//C
this.state = 48;
break;

case 38:
//C
this.state = 39;
break;

case 39:
//if
this.state = 44;
// The shared flag chooses which scanner class runs. Both return the scanned text through state 67
// or 68.
if (erppublic._defascancodebar) {
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
//C
this.state = 44;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 67;
return;

case 43:
//C
this.state = 44;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 68;
return;

case 44:
//if
this.state = 47;
// An empty result skips the code check, so nothing is looked up.
if (_resustr.length()>0) {
this.state = 46;
}
break;

case 46:
//C
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
this.state = 69;
return;

case 47:
//C
this.state = 48;
break;

case 48:
//C
this.state = 62;
break;

case 50:
//C
this.state = 51;
break;

case 51:
//if
this.state = 58;
// Only edit values from 1 to 126 count as unsaved. Zero, negative values and 127 skip the
// confirmation.
if (parent._m_isedit>0 && parent._m_isedit<127) {
this.state = 53;
}
break;

case 53:
//C
this.state = 54;
// ask before discarding unsaved edits
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 70;
return;

case 54:
//if
this.state = 57;
// Choosing cancel ends the handler here. In that case neither cmdcancel nor the host's Back click
// runs.
if (_answer==parent._merp._cancel) {
this.state = 56;
}
break;

case 56:
//C
this.state = 57;
return;

case 57:
//C
this.state = 58;
parent._cmdcancel(parent.__c.True);
break;

case 58:
//if
this.state = 61;
// The host's _Click handler is checked for first, with two parameters, so a missing handler does
// not fail the call.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
this.state = 60;
}
break;

case 60:
//C
this.state = 61;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
break;

case 61:
//C
this.state = 62;
break;

case 62:
//C
this.state = 65;
break;

case 64:
//C
this.state = 65;
this.catchState = 0;
// Errors are logged and not rethrown, so a failing step only ends this tap.
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 65:
//C
this.state = -1;
this.catchState = 0;
break;

case 66:
//C
this.state = 13;
_result = (Boolean) result[0];
break;

case 67:
//C
this.state = 44;
_resustr = (String) result[0];
break;

case 68:
//C
this.state = 44;
_resustr = (String) result[0];
break;

case 69:
//C
this.state = 47;
_resu = (Boolean) result[0];
break;

case 70:
//C
this.state = 54;
_answer = (Integer) result[0];
break;
}
        }
        catch (Exception e) {
            // A catchState of 0 means the step was outside the try block, so the exception
            // propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Handles one code from the inline scanner. The scanner stays paused while the code is checked, so
 * further scans are not processed until the check finishes.
 */
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
public ResumableSub_zxslv_ScanResult(invg10 parent,String _code,String _style) {
this.parent = parent;
this._code = _code;
this._style = _style;
}
invg10 parent;
String _code;
String _style;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.state = 16;
this.catchState = 15;
this.state = 3;
break;

case 3:
//C
this.state = 4;
this.catchState = 15;
parent._zxslv._setpause(parent.__c.True);
break;

case 4:
//if
this.state = 13;
// When stopscancode is set, the code is dropped, but the scanner is still unpaused in state 13.
if (parent._m_stopscancode==parent.__c.False) {
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_code));
this.state = 17;
return;

case 7:
//if
this.state = 12;
if (_resuboolean) {
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
//C
this.state = 12;
// recognised: short vibration and a high beep
parent._pvibrate.vibrateOnce(ba,100L);
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,3000");
break;

case 11:
//C
this.state = 12;
// not recognised: low beep and a vibration pattern
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{0L,100L,100L,100L},2);
// The pattern keeps running until vibrateCancel in state 18, which runs after this 500 ms sleep.
parent.__c.Sleep(ba,this,500);
this.state = 18;
return;

case 12:
//C
this.state = 13;
break;

case 13:
//C
this.state = 16;
// On every normal path, the pause is released here before the handler ends.
parent._zxslv._setpause(parent.__c.False);
break;

case 15:
//C
this.state = 16;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 16:
//C
this.state = -1;
this.catchState = 0;
break;

case 17:
//C
this.state = 7;
_resuboolean = (Boolean) result[0];
break;

case 18:
//C
this.state = 12;
parent._pvibrate.vibrateCancel(ba);
break;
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

public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.inv.invg10 parent) {
this.parent = parent;
}
com.pelrador.inv.invg10 parent;
LabelWrapper _v;
RuntimePermissions _rp;
boolean _result;
erp80.library.erpcodebar _mscancodebar;
String _result1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) parent.__c.Sender(ba));
if (true) break;

case 1:
this.state = 20;
// Tags other than these three leave the state at 20, so the click does nothing.
switch (BA.switchObjectToInt(_v.getTag(),(Object)(("ScanFind")),(Object)(("ScanCodeBar")),(Object)(("Back")))) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 15;
break;
}
}
if (true) break;

case 3:
this.state = 20;
// ScanFind only animates the label background here.
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.RGB((int) (246),(int) (246),(int) (246)),parent.__c.Colors.White);
 if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
_rp = new RuntimePermissions();
// the callback answers whether the camera permission is granted
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue",(Object)("Permissions"),(Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
this.state = 13;
// Without camera permission the scan is skipped and nothing is shown.
if (_result==parent.__c.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
this.state = 12;
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (213),(int) (213),(int) (213)));
if (true) break;

case 16:
this.state = 19;
// The Back click is forwarded only if the callback has an _Click sub taking two arguments.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        public ResumableSub_cmdDeleteLot(invg10 parent) {
            this.parent = parent;
        }
        invg10 parent;
        int step5;
        int limit5;
        int step14;
        int limit14;
        int step34;
        int limit34;

        int _idx = 0;
        int _last = 0;
        int _okCount = 0;
        int _failCount = 0;
        String[] _ids = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String _firstId = "";
        String _sep = "";
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _idx = 0;
                            _last = 0;
                            _okCount = 0;
                            _failCount = 0;
                            break;

                        case 1:
                            this.state = 43;
                            this.catchState = 42;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 42;
                            // _last equals the number of records because slot 0 is the position
                            // entry, not an id. An empty list gives -1, so no loop runs.
                            _last = parent._allrecnid.getSize()-1;
                            // The ids are copied first so that changes to _allrecnid during
                            // deletes cannot shift the ids being visited. Slot 0 stays "".
                            _ids = new String[parent._allrecnid.getSize()];
                            Arrays.fill(_ids,"");
                            break;
                        case 4:
                            this.state = 7;
                            this.step5 = 1;
                            this.limit5 = _last;
                            _idx = 1 ;
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 7;
                            if ((this.step5 > 0 && _idx <= this.limit5) || (this.step5 < 0 && _idx >= this.limit5)) this.state = 6;
                            break;
                        case 45:
                            this.state = 44;
                            _idx = _idx + this.step5;
                            break;

                        case 6:
                            this.state = 45;
                            _ids[_idx] = BA.ObjectToString(parent._allrecnid.Get(_idx));
                            break;
                        case 7:
                            this.state = 8;
                            // The prompt shows the record count (_last) and resumes in state 46
                            // with the button the user chose.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_last),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                            this.state = 46;
                            return;
                        case 46:
                            this.state = 8;
                            _answer = (Integer) result[0];
                            break;

                        case 8:
                            this.state = 11;
                            // Any answer other than the positive button, including a dismissed
                            // dialog, ends the sub with nothing deleted.
                            if (_answer!=parent._merp._positive) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 12;
                            _okCount = 0;
                            _failCount = 0;
                            break;
                        case 12:
                            this.state = 27;
                            this.step14 = 1;
                            this.limit14 = _last;
                            _idx = 1 ;
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 27;
                            if ((this.step14 > 0 && _idx <= this.limit14) || (this.step14 < 0 && _idx >= this.limit14)) this.state = 14;
                            break;
                        case 48:
                            this.state = 47;
                            _idx = _idx + this.step14;
                            break;

                        case 14:
                            this.state = 15;
                            // Each record is opened before cmdDelete, which acts on the open
                            // record.
                            Common.WaitFor("complete", ba, this, parent._cmdopen(_ids[_idx]));
                            this.state = 49;
                            return;
                        case 49:
                            this.state = 15;
                            if (!(result[0] instanceof erppublic._ftypereturn)) {
                                this.state = 25;
                                break;
                            }
                            _resureturn = (erppublic._ftypereturn) result[0];
                            break;

                        case 15:
                            this.state = 26;
                            // A record that fails to open is counted as a failure and is not
                            // deleted.
                            if (_resureturn.Sure) {
                                this.state = 17;
                            }
                            else {
                                this.state = 25;
                            }
                            break;
                        case 17:
                            this.state = 18;
                            // Progress in the title, e.g. "正在删除(3/5)..." for the third of five.
                            parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_idx),BA.NumberToString(_last)}));
                            // _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
                            // slot 0 points to, so it is set to the id just opened.
                            parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_ids[_idx]));
                            Common.WaitFor("complete", ba, this, parent._cmddelete(true));
                            this.state = 50;
                            return;
                        case 50:
                            this.state = 18;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 18:
                            this.state = 23;
                            // Example: 5 records where one fails to open and one delete returns
                            // false gives _okCount 3 and _failCount 2.
                            if (_resuboolean) {
                                this.state = 20;
                            }
                            else {
                                this.state = 22;
                            }
                            break;
                        case 20:
                            this.state = 23;
                            _okCount = _okCount+1;
                            break;
                        case 22:
                            this.state = 23;
                            _failCount = _failCount+1;
                            break;

                        case 23:
                            this.state = 26;
                            break;

                        case 25:
                            this.state = 26;
                            _failCount = _failCount+1;
                            break;

                        case 26:
                            this.state = 48;
                            break;
                        case 27:
                            this.state = 28;
                            // _last is reread because the list may have changed size during the
                            // deletes.
                            _last = parent._allrecnid.getSize()-1;
                            break;

                        case 28:
                            this.state = 35;
                            // The browse list is rebuilt when at least one record remains.
                            // Otherwise _cmdbrow is not called.
                            if (_last>=1) {
                                this.state = 30;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            // Rebuild the browse list from the records that are still open
                            _firstId = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                            // Chr(8) separates the ids. A tab separates the first id from the
                            // list.
                            _sep = BA.ObjectToString(Common.Chr(8));
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            break;
                        case 31:
                            this.state = 34;
                            this.step34 = 1;
                            this.limit34 = _last;
                            _idx = 1 ;
                            this.state = 51;
                            break;
                        case 51:
                            this.state = 34;
                            if ((this.step34 > 0 && _idx <= this.limit34) || (this.step34 < 0 && _idx >= this.limit34)) this.state = 33;
                            break;
                        case 52:
                            this.state = 51;
                            _idx = _idx + this.step34;
                            break;

                        case 33:
                            this.state = 52;
                            // The separator is placed before every id, including the first.
                            _sb.Append(_sep).Append(BA.ObjectToString(parent._allrecnid.Get(_idx)));
                            break;
                        case 34:
                            this.state = 35;
                            // Example: remaining ids A and B with slot 0 pointing at 1 gives "A",
                            // a tab, then "\bA\bB".
                            parent._cmdbrow(_firstId+"\t"+_sb.ToString(),"",false);
                            break;

                        case 35:
                            this.state = 40;
                            // The summary includes the failure count only when at least one record
                            // failed.
                            if (_failCount>0) {
                                this.state = 37;
                            }
                            else {
                                this.state = 39;
                            }
                            break;
                        case 37:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_okCount),BA.NumberToString(_failCount)}),"提示");
                            break;
                        case 39:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",_okCount),"提示");
                            break;

                        case 40:
                            this.state = 43;
                            // Restores the caption that the progress text replaced.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 42:
                            this.state = 43;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            // The caption is also restored on error, so the progress text does not
                            // stay in the title.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 43:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
	public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {

		public ResumableSub_ToLoadGrid(invg10 parent,String _mtype,String _mno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
		}
		invg10 parent;
		String _mtype;
		String _mno;

		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int pos = 0;
		int scratch = 0;
		int counter = 0;
		erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] parts = null;
		String[] cells = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;

				case 0:
					// C
					this.state = 1;
					_sb = new StringBuilderWrapper();
					_run = new erprun();
					pos = 0;
					scratch = 0;
					counter = 0;
					if (true) break;

				case 1:
					// C
					this.state = 18;
					this.catchState = 17;
					this.state = 3;
					if (true) break;

				case 3:
					// C
					this.state = 4;
					this.catchState = 17;
					_mgrid = new erpgrid();
					_mlastleft = 0;
					_mlasttop = 0;
					// request fields are separated by Chr(8)
					_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
					_sb.Initialize();
					// The request starts with a separator, so the first field is empty. The fixed
					// field order relies on the empty strings to hold their places.
					_sb.Append(_vbback).Append(BA.NumberToString(2));
					_sb.Append(_vbback).Append(_mtype);
					_sb.Append(_vbback).Append(_mno);
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append(parent._mshowbackstr);
					_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
					_sb.Append(_vbback).Append(BA.NumberToString(0));
					// _mgridary needs at least four entries; index 0 is not sent.
					_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append("INVCX");
					_sb.Append(_vbback).Append("CX001=? AND CX002=?");
					// '说明：获取Grid数据
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
					this.state = 19;
					return;
				case 19:
					// C
					this.state = 4;
					_resustr = (String) result[0];
					;
					if (true) break;

				case 4:
					// If
					this.state = 11;
					// Replies under 20 characters count as no data; those of 5 characters or fewer
					// are dropped without any message.
					if (_resustr.length()<(int) (20)) {
						this.state = 6;
					}
					if (true) break;

				case 6:
					// C
					this.state = 7;
					if (true) break;

				case 7:
					// If
					this.state = 10;
					if (_resustr.length()>(int) (5)) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					// C
					this.state = 10;
					parent._merp._toastmessageshow2(_resustr,parent.__c.True);
					// Replies of 6 to 19 characters are shown as a message. Any reply under 20
					// characters is then replaced by three separators, so parts[0] is empty and
					// the grid gets one row holding a single blank cell.
					_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
					if (true) break;

				case 10:
					// C
					this.state = 11;
					;
					if (true) break;

				case 11:
					// C
					this.state = 12;
					// Appending Chr(8) and a space keeps trailing empty fields, which a plain
					// split would drop, so "a\tb" splits into "a\tb" and " ", and parts[0] holds
					// the first field.
					parts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
					if (true) break;

				case 12:
					// If
					this.state = 15;
					if (parts.length<(int) (1)) {
						this.state = 14;
					}
					if (true) break;

				case 14:
					// C
					this.state = 15;
					parts = new String[(int) (3)];
					java.util.Arrays.fill(parts,"");
					if (true) break;

				case 15:
					// C
					this.state = 18;
					cells = new String[(int) (0)];
					java.util.Arrays.fill(cells,"");
					cells = parent.__c.Regex.Split("\t",parts[(int) (0)]);
					// The first child of _svp2 must carry its erpgrid as the tag. Otherwise the
					// cast throws and the catch path returns False.
					_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
					// The scroll column and row are saved before the rebuild and restored after
					// it, so a reload does not move the view.
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					// Redraw stays off while the grid is cut to one row and the data row is added.
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(cells);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					// Returns True on success; the catch state logs the error and returns False.
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				case 17:
					// C
					this.state = 18;
					this.catchState = 0;
					// 'log错误
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					parent.__c.ReturnFromResumableSub(this,parent.__c.False);
					return;
				case 18:
					// C
					this.state = -1;
					this.catchState = 0;
;
					if (true) break;
				}
			}
			catch (Exception e) {
				// an exception jumps to the catch state, if one is set
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
			}
		}
	}

public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.inv.invg10 parent) {
this.parent = parent;
}
com.pelrador.inv.invg10 parent;
String _a = "";
String _b = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _c = null;
int _i = 0;

int step7;
int limit7;

boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 10;
// While a count sheet is being edited the scanned rows are refreshed and checked for unit
// mismatches and duplicates (mRefreshItem with no row and the check on); otherwise the
// records are browsed again.
if (parent._m_isedit == 1 || parent._m_isedit == 2) {
this.state = 14;
}
else {
// Exceptions in states 3 to 13 jump to state 9, which logs them, so the sub still ends through
// state 10 and returns True.
this.catchState = 9;
this.state = 3;
}
if (true) break;

case 14:
this.state = 10;
this.catchState = 9;
parent.__c.WaitFor("complete", ba, this, parent._mrefreshitem(-1, false));
this.state = 15;
return;
case 15:
this.state = 10;
_resuboolean = (Boolean) result[0];
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_a = "";
// Element 0 is read as a number and used as an index, so the first id is whichever element it
// points to. An empty list throws here and the error is logged in state 9.
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_c = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_c.Initialize();
if (true) break;

case 4:
//for
this.state = 7;
step7 = 1;
limit7 = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
_c.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 7:
this.state = 10;
;
// first id, a tab, then the remaining ids each prefixed by Chr(8)
parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_c.ToString(),"",false));
// Suspends here; the browse result comes back later in result[0] when resuming at state 13.
this.state = 13;
return;
case 13:
this.state = 10;
_resuboolean = (Boolean) result[0];
;
// This is reached only after the browse call completes; if anything throws first, the wait flag is
// left unchanged.
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}

case 11:
//if
this.state = 7;
// With only one element the limit is 0, so no ids are appended and the builder stays empty.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
} catch (Exception e) {
// A catch state of 0 means no try block is active, so the exception propagates to the caller.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}

    // writes the change log and completes with true on success, false otherwise.
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        invg10 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(invg10 parent, int position) {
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
                            continue;
                        case 1:
                            state = 38;
                            catchState = 37;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 37;
                            continue;
                        case 4:
                            state = 7;
                            // Pull-to-refresh turns paging off, so a page change during a refresh
                            // returns here and leaves the pages, the title and _allrecnid
                            // untouched.
                            if (!parent._mviewpager.getPagingEnabled()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            return;
                        case 7:
                            state = 8;
                            _location = 0;
                            // Child 0 of each page's panel carries, in its tag, the _allrecnid
                            // position that page shows; every step below reads that tag.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            continue;
                        case 8:
                            state = 21;
                            // Only the outer pages 0 and 2 trigger reuse; page 1 already has a
                            // neighbour on each side.
                            if (_position == 2) {
                                state = 10;
                                continue;
                            }
                            if (_position == 0) {
                                state = 16;
                            }
                            continue;
                        case 10:
                            // swiped forward: load the next record into the first page
                            state = 11;
                            // Example: the pages show entries 3, 4 and 5 and the user swipes to
                            // page 2, so the tag is 5 and entry 6 is loaded next.
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                            continue;
                        case 11:
                            state = 14;
                            // On the last entry nothing is loaded and the pager stays on page 2.
                            if (_location < parent._allrecnid.getSize()) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The tag is set before the load, so the page carries its entry when it
                            // is shown.
                            parent._svp.setTag(_location);
                            // Suspends until cmdopen raises complete; its _ftypereturn arrives in
                            // result[0] at state 39.
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                            state = 39;
                            return;
                        case 14:
                            state = 21;
                            continue;
                        case 16:
                            // swiped back: load the previous record into the last page
                            state = 17;
                            _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                            continue;
                        case 17:
                            state = 20;
                            // The bound is greater than zero, not zero or more, because slot 0 of
                            // _allrecnid holds the current position; the first real entry is at
                            // index 1.
                            if (_location > 0) {
                                state = 19;
                            }
                            continue;
                        case 19:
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
                            continue;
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
                            continue;
                        case 22:
                            state = 32;
                            // The index is rebuilt only when the current page moved. It starts as
                            // 0..size-1, then the current page is swapped to the front.
                            if (parent._pageindex[0] != _mpage) {
                                state = 24;
                            }
                            continue;
                        case 24:
                            state = 25;
                            _i = 0;
                            _j = parent._pagelist.getSize();
                            parent._pageindex = new byte[_j];
                            continue;
                        case 25:
                            state = 28;
                            loopStep = 1;
                            loopLimit = _j - 1;
                            _i = 0;
                            state = 41;
                            continue;
                        case 27:
                            state = 42;
                            parent._pageindex[_i] = (byte) _i;
                            continue;
                        case 28:
                            state = 31;
                            if (_mpage != 0) {
                                state = 30;
                            }
                            continue;
                        case 30:
                            // swap the current page to the front of the index
                            state = 31;
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            continue;
                        case 31:
                            state = 32;
                            continue;
                        case 32:
                            state = 35;
                            if (parent._m_isedit == 0) {
                                state = 34;
                            }
                            continue;
                        case 34:
                            state = 35;
                            parent._setbuttonbar(0, "Edit", true);
                            continue;
                        case 35:
                            state = 38;
                            // Example: caption "Item", position 3 and 11 entries in _allrecnid
                            // give "Item(3/10)". The count leaves out slot 0.
                            parent._toolbar1._settitel(parent._thewincaption + "("
                                    + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._allrecnid.Set(0, _location);
                            continue;
                        case 37:
                            state = 38;
                            catchState = 0;
                            // Any exception inside this sub is logged and the sub ends at state
                            // 38. It is not rethrown to the caller.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 38:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 39:
                            state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Adding before RemoveAt(0) moves the reused page from the front to
                            // the end, and the list is back to three pages. Example: entries
                            // [3,4,5] become [4,5,6].
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagelist.RemoveAt(0);
                            parent._pagetitle.Add(_location);
                            parent._pagetitle.RemoveAt(0);
                            parent._pagelimit.Add(_resu.Limit);
                            parent._pagelimit.RemoveAt(0);
                            parent._pageflag.Add(_resu.FLag);
                            parent._pageflag.RemoveAt(0);
                            // Content is replaced only after all four lists are updated.
                            // GotoPage(1, false) jumps without animation, so the entry just swiped
                            // to sits in the middle again.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            continue;
                        case 40:
                            state = 20;
                            _resu = (erppublic._ftypereturn) result[0];
                            // InsertAt(0) grows the list to four, then RemoveAt(3) drops the old
                            // last page. Example: entries [3,4,5] become [2,3,4].
                            parent._pagelist.InsertAt(0, parent._sv.getObject());
                            parent._pagelist.RemoveAt(3);
                            parent._pagetitle.InsertAt(0, _location);
                            parent._pagetitle.RemoveAt(3);
                            parent._pagelimit.InsertAt(0, _resu.Limit);
                            parent._pagelimit.RemoveAt(3);
                            parent._pageflag.InsertAt(0, _resu.FLag);
                            parent._pageflag.RemoveAt(3);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.GotoPage(1, false);
                            continue;
                        case 41:
                            state = 28;
                            if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                state = 27;
                            }
                            continue;
                        case 42:
                            state = 41;
                            _i += loopStep;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // catchState 0 means the failing step was outside any try range, so the
                    // exception propagates. Otherwise control jumps to the handler state, and the
                    // exception is kept for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {
public ResumableSub_mGetNewNumbers(com.pelrador.inv.invg10 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.inv.invg10 parent;
String _m_type;
erprun _run;
StringBuilderWrapper _sb;
Map _temprs;
erpopengrid _mopen;
String _resustr;
List _listrs;

@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {
    try {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run._initialize(ba);
if (true) break;

case 4:
this.state = 13;
// With no type given, the user picks a stocktaking type (AB003 17) from the grid.
if (_m_type.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mopen._openshow("INVG01","CMSAB","","","","CMSAB.AB003='17' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (9),parent.__c.False,"","",parent.__c.False,parent.__c.False,"",(erppublic._ftypereturn) parent.__c.Null));
this.state = 35;
return;
case 35:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
this.state = 12;
if (_resustr.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 12:
this.state = 13;
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 14;
_listrs = (List) result[0];
if (true) break;

case 14:
this.state = 17;
if (_listrs.getSize()<2) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 27;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_m_type = BA.ObjectToString(_temprs.Get((Object)("0")));
parent._setobjectvalue("CW001",_m_type,BA.ObjectToString(_temprs.Get((Object)("1"))),parent.__c.True,parent.__c.False);
if (true) break;

case 27:
this.state = 28;
// table, type, type field, number field and an empty last field, as CW001_ItemClick sends them
_sb.Initialize();
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("CW001");
_sb.Append("\t").Append("CW002");
_sb.Append("\t").Append("");
parent.__c.WaitFor("complete", ba, this, _run._asp5("G10","INV","GetNewTypeNumber",_sb.ToString()));
this.state = 37;
return;
case 37:
this.state = 28;
_resustr = (String) result[0];
if (true) break;

case 28:
this.state = 31;
// An empty result leaves CW002 as it was.
if (_resustr.length()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent._setobjectvalue("CW002",_resustr,"",parent.__c.True,parent.__c.False);
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 34:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
    catch (Exception e) {
			if (catchState == 0)
				throw e;

			else {
				state = catchState;
				ba.setLastException(e);
            }
        }
  }
}
}

}
