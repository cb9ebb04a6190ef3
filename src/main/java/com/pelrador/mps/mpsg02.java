package com.pelrador.mps;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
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
import erp80.library.erpgrid;
import java.util.Arrays;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import android.widget.Button;
import anywheresoftware.b4a.objects.ButtonWrapper;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erptoolbar;
import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.Timer;
import erp80.library.erpcodebar3;

/**
 * Subs are dispatched by name through the static htSubs table.
 */
/**
 * Screen class whose event handlers run as resumable subs. Each ResumableSub class is a state
 * machine: the state field picks the next step, and resume is called again with the awaited result
 * when a wait ends.
 */
/**
 * Page controller built on the B4A class model: it holds the view pager, the per-page permission
 * strings and the edit state, and runs its key handling and approval as resumable subs.
 */
/**
 * Form class whose delete-all and edit actions run as resumable subs that suspend at each WaitFor
 * and continue in resume().
 */
/**
 * Page controller whose handlers run as B4A resumable subs. Each WaitFor leaves resume, and resume
 * is entered again with the awaited result at the state set right after the WaitFor. _showbackstr
 * being non-empty marks the data as read-only. For each page, _pagelimit holds an index into
 * _m_arylimit.
 */
/**
 * Custom view whose Resize step lays out the toolbar, the pages of the view pager and the bottom
 * button bar for a new width and height.
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * BA is created only once per instance. The sub table is static, so it is filled from the
     * first instance and shared by later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.mps.mpsg02");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, so every call resets all fields to their defaults. In
        // shell mode it is invoked by reflection instead of being raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mpsg02.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
//Event名称
public String _meventname = "";
//用于2个事件回传的参数
public Object _mcallback = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erp80.library.erptoolbar _toolbar1 = null;
    public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * cmdOpen reads this array in triples from index 3 up to _mopennamelen inclusive.
     */
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public String _thewincaption = "";
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
    public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0f;
    public float _endy = 0f;
    public float _movey = 0f;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
    public anywheresoftware.b4a.objects.collections.List _pagelist = null;
    public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
    /**
     * Maps a pager page index to an index into _m_arylimit, so the permission string is chosen by
     * the current page and not by the page number itself.
     */
    public List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
    public byte[] _pageindex = null;
/**
 * Edit mode flag. A type-80 scan only acts while this is between 1 and 126.
 */
    /**
     * 1 takes the insert path, 2 the edit path, and 0 is set after a successful save. The value
     * also indexes _m_arylog.
     */
    /**
     * 0 means not editing, and the back key then does nothing here; 1 is cancelled without asking;
     * any other positive value asks for confirmation first.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public anywheresoftware.b4a.objects.collections.List _m_objary = null;
    /**
     * Maps an id to the index of a view inside svp whose tag is an erpcombobox.
     */
    public anywheresoftware.b4a.objects.collections.Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Entry 0 holds the position of the current record, and record ids follow from entry 1, as
     * cmdMove reads them.
     */
    /**
     * cmdNew asks about clearing only when this list holds more than one entry.
     */
    /**
     * Element 0 is an insert position, and later elements are CreateDate values added on insert.
     */
/**
 * Element 0 holds the list position of the current record, and elements 1 onward hold record ids.
 * For example, [2, "A", "B", "C"] gives three records with "B" as the current one.
 */
public List _allrecnid = null;
    /**
     * cmdNew reads the first character of entry 0, and "Y" permits creating a record.
     */
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
/**
 * Work number from the last type-80 scan. It is set only while in edit mode.
 */
public String _m_lastworkno = "";
/**
 * True while a bottom-bar save or unapprove is awaited. Other bottom-bar taps return False until
 * it is cleared.
 */
public boolean _mrunnow = false;
    public com.zenbelio.system.erpsystem _merp = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    public com.pelrador.httputils2service _httputils2service = null;
    public b4a.example.dateutils _dateutils = null;
/**
 * Each sub of this form starts its resumable body at once, runs it until its first wait, and hands
 * back a wrapper that a caller can Wait For.
 */
public Common.ResumableSubWrapper  _butbuttombar(anywheresoftware.b4a.objects.ButtonWrapper _btntb,boolean _longclick) throws Exception{
ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this,_btntb,_longclick);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Void variants start the same way but give callers nothing to wait on.
 */
public void  _butbuttombar1_click() throws Exception{
ResumableSub_butButtomBar1_Click rsub = new ResumableSub_butButtomBar1_Click(this);
rsub.resume(ba, null);
}
public void  _butbuttombar1_longclick() throws Exception{
ResumableSub_butButtomBar1_LongClick rsub = new ResumableSub_butButtomBar1_LongClick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _checkcodetype(String _value) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_value);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _class_data(String _key,Object _o) throws Exception{
return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
/**
 * Returns the text of the combobox identified by ss_id, or "" when none matches.
 */
public String  _class_getobjvalue(String _ss_id) throws Exception{
erpcombobox _cb = null;
int _li_key = 0;
ConcreteViewWrapper _b = null;
_cb = new erpcombobox();
try {
// A key in mobject gives the index of a child of svp directly. That child's tag must be an
// erpcombobox, or the cast throws and the catch returns "".
if (_mobject.ContainsKey((Object)(_ss_id))) { 
_li_key = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_ss_id))));
_cb = (erpcombobox)(_svp.GetView(_li_key).getTag());
return _cb._gettext();
 }else {
// names are matched by their ".xxx" suffix
if (_ss_id.indexOf(".")==-1) { 
// An id without a dot gets one in front, so "abc" only matches names containing ".abc".
_ss_id = "."+_ss_id;};
_b = new ConcreteViewWrapper();
{
final BA.IterableList _views = _svp.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _index = 0; _index < _count;_index++){
_b = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_index));
if (_b.getTag() instanceof erpcombobox) { 
_cb = (erpcombobox)(_b.getTag());
// The id may appear anywhere in the name, not only at its end. The first combobox found in the
// recursive walk wins.
if (_cb._getname().indexOf(_ss_id)>-1) { 
return _cb._gettext();};
 };
 }
};
 };
 } 
       catch (Exception e) {
			// Every failure is logged through erppublic and yields an empty result, the same as
			// when no combobox matches.
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
// mcallback starts as a fresh Object, not null.
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = anywheresoftware.b4a.keywords.Common.Colors.White;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_toolbar1 = new erp80.library.erptoolbar();
_toolmenu1 = new de.amberhome.actionbarhelper.PopupMenuWrapper();
_buttombar1 = new anywheresoftware.b4a.objects.PanelWrapper();
_mloadtop = (int) (0);
_mgridjoina = "";
_mopenfields = "";
_mopennameary = new String[(int) (0)];
java.util.Arrays.fill(_mopennameary,"");
_mopennamelen = (int) (0);
_mshowbackstr = "";
_mwaitrefresh = (int) (0);
_mposition = (int) (0);
_thewincaption = "车台调整单";
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_svp = new anywheresoftware.b4a.objects.PanelWrapper();
_svp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pn_refresh = new anywheresoftware.b4a.objects.PanelWrapper();
_iv_refresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timer_refresh = new anywheresoftware.b4a.objects.Timer();
_mrefreshtop = 0;
_starty = 0f;
_endy = 0f;
_movey = 0f;
_mdropdown = false;
_mmaxwait = (int) (0);
_mpagecontainer = new de.amberhome.viewpager.AHPageContainer();
_mviewpager = new de.amberhome.viewpager.AHViewPager();
_pagelist = new anywheresoftware.b4a.objects.collections.List();
_pagetitle = new anywheresoftware.b4a.objects.collections.List();
_pagelimit = new anywheresoftware.b4a.objects.collections.List();
_pageflag = new anywheresoftware.b4a.objects.collections.List();
_pageindex = new byte[(int) (0)];
;
_m_isedit = (byte) (0);
_showbackstr = "";
_m_objary = new anywheresoftware.b4a.objects.collections.List();
_mobject = new anywheresoftware.b4a.objects.collections.Map();
_mgridary = new String[(int) (0)];
java.util.Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
java.util.Arrays.fill(_mtopspace,"");
_mapprovedxy = new String[(int) (0)];
java.util.Arrays.fill(_mapprovedxy,"");
_m_programid = "MPSG02";
_m_bootgrid = "MPSJM";
_allrecnid = new anywheresoftware.b4a.objects.collections.List();
_m_arylimit = new String[(int) (0)];
java.util.Arrays.fill(_m_arylimit,"");
// These are ten flags, all false. The other arrays set here have length 0, so their fill calls
// change nothing.
_m_arylog = new boolean[(int) (10)];
;
_m_isselectopen = false;
_m_isexpansion = 0;
_m_selectgrid = (byte) (0);
_m_lastworkno = "";
_mrunnow = false;
_merp = new com.zenbelio.system.erpsystem();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _newheight) throws Exception{
return "";
}
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdapproved(String _gridno,boolean _tag) throws Exception{
ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this,_gridno,_tag);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdbrow(String _value,String _slimit,boolean _isnew) throws Exception{
ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this,_value,_slimit,_isnew);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdcancel(boolean _toshow) throws Exception{
ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this,_toshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmddelete(boolean _alloworpage) throws Exception{
ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this,_alloworpage);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmddeletelot() throws Exception{
ResumableSub_cmdDeleteLot rsub = new ResumableSub_cmdDeleteLot(this);
rsub.resume(ba, null);
}
public void  _cmdedit(boolean _toshow) throws Exception{
ResumableSub_cmdEdit rsub = new ResumableSub_cmdEdit(this,_toshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdinvalid(boolean _alloworpage) throws Exception{
ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this,_alloworpage);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmdmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
ResumableSub_cmdMenu_ItemClicked rsub = new ResumableSub_cmdMenu_ItemClicked(this,_item);
rsub.resume(ba, null);
}
public String  _cmdmove(byte _movetype) throws Exception{
String _recnid = "";
String _separator = "";
StringBuilderWrapper _sb = null;
try {
// entry 0 of allrecnid holds the index of the current record: 0 moves to the first, 3 to the last
switch (BA.switchObjectToInt(_movetype,(byte) 0,(byte) 3)) {
case 0: {
// Ids start at entry 1, so 1 is the first record. If the list holds only entry 0, the read of
// entry 1 below fails. If the list is empty, this Set fails. Either way the catch logs it and ""
// is returned.
_allrecnid.Set((int) (0),(Object)(1));
 break; }
case 1: {
// This is the last valid index, since record ids occupy entries 1 to size-1.
_allrecnid.Set((int) (0),(Object)(_allrecnid.getSize()-1));
 break; }
default: {
return "";
 }
}
;
// The position is stored as an Object, so it is converted to a number before being used as an
// index.
_recnid = BA.ObjectToString(_allrecnid.Get((int)(BA.ObjectToNumber(_allrecnid.Get((int) (0))))));
_separator = BA.ObjectToString(Common.Chr((int) (8)));
_sb = new StringBuilderWrapper();
_sb.Initialize();
final int _last = _allrecnid.getSize()-1;
for (int _i = 1; _i <= _last; _i++) {
_sb.Append(_separator).Append(BA.ObjectToString(_allrecnid.Get(_i)));
}
// The argument is the chosen id, a tab, then every id from entry 1 on, each preceded by Chr(8).
// For [3, "A", "B", "C"] after movetype 3 that is "C", a tab, then Chr(8)"A" Chr(8)"B" Chr(8)"C".
// The returned wrapper is dropped, so this sub does not wait for browsing to finish.
_cmdbrow(_recnid+"\t"+_sb.ToString(),"",false);
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _cmdnew(boolean _toshow) throws Exception{
ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this,_toshow);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdopen(String _value) throws Exception{
ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this,_value);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdprint(boolean _toshow,boolean _isdirect,String _formname) throws Exception{
ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this,_toshow,_isdirect,_formname);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdrefresh() throws Exception{
ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdsave(boolean _toshow) throws Exception{
ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this,_toshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdunapproved(boolean _toshow) throws Exception{
ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this,_toshow);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * Builds one scrollable page: a field panel with a caption and combobox per row, a 45dip expansion
 * bar, and a grid. With _keep, _mobject is reset and maps each key to its child index in that
 * panel.
 */
public ScrollViewWrapper  _createpage(int _index,int _high,boolean _keep) throws Exception{
String[] _parts = new String[0];
Arrays.fill(_parts, "");
LabelWrapper _mlab1 = new LabelWrapper();
ScrollViewWrapper _content = new ScrollViewWrapper();
double _kk = Common.GetDeviceLayoutValues(ba).Scale;
		try {
if (_keep) {
_mobject.Initialize();
}
_content.Initialize2(ba,_high,"ScrollView1");
_content.setColor(Colors.White);
PanelWrapper _cansee = new PanelWrapper();
_cansee.Initialize(ba,"");
_cansee.setTag(_index);
_content.getPanel().AddView(_cansee.getObject(),0,0,_mwidth,_mheight);
int _top_c = (int) (Double.parseDouble(_mtopspace[0]) * _kk);
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
int _max = _m_objary.getSize() - 1;
int _nh = 0;
int _l = 0;
// Counts the views added to _cansee, so each stored value is a child index. It starts at -1 so the
// first view gets 0.
int _pc = -1;
// each row of _m_objary is a tab separated field description: a caption label followed by a combobox
for (int _i = 0; _i <= _max; _i++) {
_parts = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(_i)));
_nh = (int) (Double.parseDouble(_parts[4]) * _kk);
// Horizontal values are fractions of _mwidth. For example, with _mwidth 1000, a value of 0.2 gives
// 200 px. Heights and gaps are in dip, scaled by _kk.
int _left_c = (int) (_mwidth * Double.parseDouble(_parts[31]));
int _s_w = (int) (_mwidth * Double.parseDouble(_parts[2]));
int _s_l = (int) (_mwidth * Double.parseDouble(_parts[33]));
int _c_w = (int) (_mwidth * Double.parseDouble(_parts[3]));
int _c_l = (int) (_mwidth * Double.parseDouble(_parts[34]));
// The field stays on the current line only if its gap, caption, combobox and trailing gaps all fit
// in _mwidth. Otherwise _left_c keeps its own offset from the left edge.
if (_l + _s_w + _c_w + _left_c + _s_l + _c_l <= _mwidth) {
_left_c = _l + _left_c;
}
else {
// does not fit in the current line: continue on the next one
_top_c = (int) (_top_c + _nh + Double.parseDouble(_parts[35]) * _kk);
};
// A zero caption width adds no label and does not advance _pc.
if (_s_w > 0) {
_mlab1.Initialize(ba,"");
_cansee.AddView(_mlab1.getObject(),_left_c,_top_c,_s_w,_nh);
_mlab1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
erppublic._getmaxfontsize2(ba,_mlab1,_s_w,(float) Common.DipToCurrent(40),_parts[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_parts[16]),(float) _fontsize);
_mlab1.setTextColor(Colors.Black);
_mlab1.setText(BA.ObjectToCharSequence(_parts[29]));
_pc++;
_left_c = _left_c + _s_w + _s_l;
};
erpcombobox _varcombobox = new erpcombobox();
_varcombobox._initialize(ba,this,_parts[0].replace(".","_"),true,_content.getObject());
_cansee.AddView(_varcombobox._getbase().getObject(),_left_c,_top_c,_c_w,_nh);
_pc++;
// The next field on the same line starts after this combobox and its trailing gap.
_l = _left_c + _c_w + _c_l;
_varcombobox._setall(_m_programid,_fontsize,_parts,_m_arylimit[2]);
if (_keep) {
_mobject.Put(_parts[0],_pc);
};
}
// If _m_objary is empty, _parts is still empty, so this throws. The catch then returns the partly
// built page.
int _top2 = (int) (_top_c + _nh + Double.parseDouble(_parts[35]) * _kk);
ImageViewWrapper _im3 = new ImageViewWrapper();
// The image needs four values: x as a width fraction, then top, width and height in dip.
if (_mapprovedxy.length > 3) {
_im3.Initialize(ba,"");
_im3.setGravity(Gravity.FILL);
_im3.setTag("N");
int _l2 = (int) (_mwidth * Double.parseDouble(_mapprovedxy[0]));
int _t2 = (int) (Double.parseDouble(_mapprovedxy[1]) * Common.GetDeviceLayoutValues(ba).Scale);
int _width2 = (int) (Double.parseDouble(_mapprovedxy[2]) * Common.GetDeviceLayoutValues(ba).Scale);
int _high2 = (int) (Double.parseDouble(_mapprovedxy[3]) * Common.GetDeviceLayoutValues(ba).Scale);
_cansee.AddView(_im3.getObject(),_l2,_t2,_width2,_high2);
_pc++;
if (_keep) {
_mobject.Put("Approved",_pc);
};
}
PanelWrapper _maintop = new PanelWrapper();
_maintop.Initialize(ba,"");
_maintop.setColor(Colors.RGB(255,249,233));
// Holds the height given to _cansee: the bottom of the fields plus the 45dip bar.
_maintop.setTag(Common.DipToCurrent(45) + _top2);
CSBuilder _cs = new CSBuilder();
int _l3 = Common.DipToCurrent(5);
// With _mwidth 1080 and scale 2: (1080 - 240 - 50) / 1.2 = 658 px.
int _wx = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_mlab1.Initialize(ba,"GRID");
_mlab1.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_mlab1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_mlab1.setGravity(Gravity.CENTER);
_mlab1.setTypeface(TypefaceWrapper.getFONTAWESOME());
_mlab1.setTextSize(erppublic._getmaxfontsize(ba,_wx - Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "\u8c03\u6574\u8868",erppublic._fontzoom * 15.0F,0,(byte) 0,erppublic._fontzoom * 17.0F));
if (_m_selectgrid == 0) {
_mlab1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
}
else {
_mlab1.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
};
_mlab1.setTag("1MPSJN");
_maintop.AddView(_mlab1.getObject(),_l3,Common.DipToCurrent(5),_wx,Common.DipToCurrent(35));
Common.DipToCurrent(5);
int _r_l2 = _mwidth - Common.DipToCurrent(120);
int _r_w = Common.DipToCurrent(90);
_mlab1.Initialize(ba,"Expansion");
_mlab1.setTextColor(Colors.RGB(102,102,102));
_mlab1.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_mlab1,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_mlab1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_mlab1.setTextSize(erppublic._getmaxfontsize(ba,_r_w,Common.DipToCurrent(45),_mlab1.getText(),15.0F,0,(byte) 0,17.0F));
_maintop.AddView(_mlab1.getObject(),_r_l2,0,_r_w,Common.DipToCurrent(45));
_im3.Initialize(ba,"");
_im3.setGravity(Gravity.FILL);
_im3.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_maintop.AddView(_im3.getObject(),_r_l2 + _r_w,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// With 0, the bar sits at _mtopspace(1). With 2, it sits at the top. Any other value keeps it
// below the fields.
if (_m_isexpansion == 0) {
_top2 = (int) (Double.parseDouble(_mtopspace[1]) * _kk);
}
else if (_m_isexpansion == 2) {
_top2 = 0;
};
_cansee.AddView(_maintop.getObject(),0,_top2,_mwidth,Common.DipToCurrent(45));
CanvasWrapper _cvs = new CanvasWrapper();
_cvs.Initialize(_maintop.getObject());
// One-dip separator drawn along the top edge of the bar.
_cvs.DrawLine(0.0F,0.0F,(float) _mwidth,0.0F,Colors.RGB(221,221,221),(float) Common.DipToCurrent(1));
_pc++;
if (_keep) {
_mobject.Put("Expansion",_pc);
};
int _k2_t = _top2 + Common.DipToCurrent(45);
// Uses the height stored in the tag whatever the bar position.
_cansee.setHeight((int) BA.ObjectToNumber(_maintop.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// The grid gets the page height minus 145dip.
int _k2_h = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
erpgrid _grid = new erpgrid();
_grid._initialize(ba,this,"MPSJN",true,_content.getObject());
_gridpan.AddView(_grid._getbase().getObject(),0,0,_mwidth,_k2_h);
if (_m_selectgrid != 0) {
_grid._setvisible(false);
};
_grid._setloadmoldtype((byte) 10);
// Redraw stays off while _readgrid loads and is turned back on afterwards.
_grid._setredraw(false);
_grid._setshowno(true);
_grid._readgrid(_m_programid,"MPSJN",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_grid._setredraw(true);
_content.getPanel().AddView(_gridpan.getObject(),0,_k2_t,_mwidth,_k2_h);
// The scroll height ends at the bottom of the grid.
_content.getPanel().setHeight(_k2_t + _k2_h);
Reflection _r = new Reflection();
_r.Target = _content.getObject();
_r.SetOnTouchListener(ba,"ScrollView1_Touch");
return _content;
    } catch (Exception ex) {
			// Errors are logged and not rethrown.
			ba.setLastException(ex);erppublic._logerror2(ba, Common.LastException(ba));
		}
          return _content;}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
 _mbase = _base;
 _mleft = _base.getLeft();
 _mtop = _mbase.getTop();
 _mwidth = _mbase.getWidth();
 _mheight = _mbase.getHeight();
 // The size must be stored before _repaint, since page layout reads _mwidth and _mheight.
 _repaint(new erppublic._ftypeparameter());
         return "";
	}

    public String _expansion_click() throws Exception {
        try {
            // The page count comes from _pageindex, and each entry picks the matching scroll view
            // out of _pagelist.
            int lastPage = _pageindex.length - 1;
            // Cycles the expansion state 0 -> 1 -> 2 -> 0
            int state = _m_isexpansion;
            if (state == 0) {
                _m_isexpansion = 1;
            } else if (state == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            // Each page must have its header as child 0 and its body as child 1. The header's
            // child at index "Expansion" holds a label at 1 and an arrow at 2. A failure on any
            // page stops the loop and is only logged, so the remaining pages keep their old
            // layout.
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[page]));
                PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper bodyPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
                LabelWrapper expansionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansionPanel.GetView(1).getObject());
                ImageViewWrapper expansionArrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansionPanel.GetView(2).getObject());
                // The panel's tag holds the fully expanded height
                int fullHeight = (int) BA.ObjectToNumber(expansionPanel.getTag());
                // In state 1 the expansion row sits at the bottom of the full header. For example,
                // with a tag of 300 the row's top is 300 minus 45 dip, and the header is 300 tall.
                if (_m_isexpansion == 1) {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    expansionPanel.setTop(fullHeight - Common.DipToCurrent(45));
                    headerPanel.setHeight(fullHeight);
                } else if (_m_isexpansion != 0) {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    // In state 2 only the 45 dip expansion row stays visible, at the top of the
                    // header.
                    expansionPanel.setTop(0);
                    headerPanel.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                } else {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    // In state 0 the row's top is _mtopspace[1] in dip, scaled to pixels. A value
                    // that doesn't parse throws and is logged by the catch below.
                    double topSpace = Double.parseDouble(_mtopspace[1]);
                    double scale = Common.GetDeviceLayoutValues(ba).Scale;
                    expansionPanel.setTop((int) (topSpace * scale));
                    headerPanel.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                }
                // The body has to follow the header and the scroll content must end at the body's
                // bottom. Otherwise the scroll range keeps the old height.
                bodyPanel.setTop(headerPanel.getHeight());
                scroll.getPanel().setHeight(bodyPanel.getTop() + bodyPanel.getHeight());
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The sub starts at once and runs until its first wait. The wrapper lets callers wait for it
     * to finish.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry ary = new ResumableSub_funGetObjAry(this);
        ary.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), ary);
    }

    public Common.ResumableSubWrapper _getapplicatype(String typeCode, String typeField, erppublic._ftypereturn typeReturn)
            throws Exception {
        ResumableSub_GetApplicaType type = new ResumableSub_GetApplicaType(this, typeCode, typeField, typeReturn);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    public PanelWrapper _getbase() throws Exception {
        // The panel is created lazily on first access and filled with the default color.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    // mode 0 returns the text, 1 the title, anything else the second tag
    public String _getobjectvalue(String key, byte mode) throws Exception {
        try {
            // The _mobject entry maps the key to a child index of _svp, and that child's tag must
            // be an erpcombobox. Any failure, including a missing key, logs the key and returns
            // "".
            int index = (int) BA.ObjectToNumber(_mobject.Get(key));
            erpcombobox combo = (erpcombobox) _svp.GetView(index).getTag();
            if (mode == 0) {
                return combo._gettext();
            }
            if (mode == 1) {
                return combo._gettitle();
            }
            return BA.ObjectToString(combo._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("4587535", key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _grid_click() throws Exception {
        try {
            // The sender's tag is a state flag character followed by the grid name. An empty tag
            // throws in substring, and the catch only logs it.
            String senderTag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba))).getTag());
            // A leading "1" marks the grid as already selected
            if (senderTag.substring(0, 1).equals("1")) {
                return "";
            }
            CSBuilder builder = new CSBuilder();
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            int lastPage = _pagetitle.getSize() - 1;
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _mpagecontainer.GetPageObject(page));
                PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper bodyPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
                // Only the grid name "MPSJN" is handled. Any other name loops over the pages and
                // changes nothing.
                if (BA.switchObjectToInt(senderTag.substring(1), "MPSJN") == 0) {
                    _m_selectgrid = 0;
                    LabelWrapper gridLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (TextView) expansionPanel.GetView(0).getObject());
                    // The builder is reset for each page so that each label gets only its own
                    // marker and text. -65536 is opaque red and -16777216 is opaque black.
                    builder.Initialize();
                    CSBuilder marked = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                    gridLabel.setText(BA.ObjectToCharSequence(marked.Color(-16777216)
                            .Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
                    // The grid is shown only while the label's tag still starts with "0". After
                    // that the tag reads "1MPSJN", so later clicks leave it alone.
                    if (BA.ObjectToString(gridLabel.getTag()).substring(0, 1).equals("0")) {
                        gridLabel.setTag("1MPSJN");
                        ((erpgrid) bodyPanel.GetView(0).getTag())._setvisible(true);
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        // innerInitialize runs before the try so that this.ba is set before the catch can use it.
        innerInitialize(ba);
        try {
            _meventname = eventName;
            _mcallback = callback;
            _merp._initialize(this.ba, this, "");
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public void _jm001_buttonclick(erppublic._ftypecancel cancel) throws Exception {
        // Unlike the other resumable subs, this one returns nothing, so callers can't wait for it.
        new ResumableSub_JM001_ButtonClick(this, cancel).resume(ba, null);
    }

    public void _labtoolbar1_click() throws Exception {
        new ResumableSub_labToolBar1_click(this).resume(ba, null);
    }

    // Draws the pull-to-refresh circle with an arc whose length follows the pull distance
    public String _mdrawarrow(int pullDistance, boolean arcOnly) throws Exception {
        float degToRad = (float) (3.1415913F / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arcPath = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper headPath = new CanvasWrapper.PathWrapper();
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            // The filled white circle (-1) is always drawn. A pull shorter than the radius stops
            // here with no arc.
            canvas.DrawCircle(radius, radius, radius, -1, true, 1.0F);
            float pull = pullDistance;
            if (pull < radius) {
                return "";
            }
            // For example, with radius 40 and pull 70, progress is 30. The start is (int)(240 +
            // 0.3) = 240 and the end is 30*4 + 250 + 30 = 400. Points are drawn at 270, 285 and so
            // on up to 390, every 15 degrees.
            int progress = (int) (pull - radius);
            int startAngle;
            int endAngle;
            float headScale;
            // Below 76 the sweep grows by about 4 degrees per pixel, from about 10 to 310. From 76
            // on it stays at 310, so both branches meet.
            if (progress < 76) {
                startAngle = (int) (240 + 0.01 * progress);
                endAngle = progress * 4 + 250;
                headScale = (float) (progress / 76.0);
            } else {
                startAngle = (int) (240 + progress * 0.01);
                endAngle = startAngle + 310;
                headScale = 1.0F;
            }
            endAngle += progress;
            boolean first = true;
            // Adding progress to both ends rotates the whole arc as the pull grows. The arc lies
            // on a 10 dip circle around the center.
            for (int angle = startAngle + progress; angle <= endAngle; angle += 15) {
                double rad = angle * degToRad;
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(rad) + radius);
                float y = (float) (radius + Common.Cos(rad) * Common.DipToCurrent(10));
                if (first) {
                    arcPath.Initialize(x, y);
                    first = false;
                } else {
                    arcPath.LineTo(x, y);
                }
            }
            if (!arcOnly) {
                // The head's tip lies 11 dip out and 5 degrees past the arc's end. Its base sits
                // 20 degrees back, at 10 dip plus or minus 5 dip times headScale. At headScale 0
                // both base points coincide, so the head widens from nothing to 10 dip.
                double tipRad = (endAngle + 5) * degToRad;
                headPath.Initialize((float) (-Common.Sin(tipRad) * Common.DipToCurrent(11) + radius),
                        (float) (Common.Cos(tipRad) * Common.DipToCurrent(11) + radius));
                float innerLength = Common.DipToCurrent(10) - Common.DipToCurrent(5) * headScale;
                double baseRad = (endAngle - 20) * degToRad;
                headPath.LineTo((float) (-Common.Sin(baseRad) * innerLength + radius),
                        (float) (Common.Cos(baseRad) * innerLength + radius));
                float outerLength = Common.DipToCurrent(10) + Common.DipToCurrent(5) * headScale;
                headPath.LineTo((float) (-Common.Sin(baseRad) * outerLength + radius),
                        (float) (radius + Common.Cos(baseRad) * outerLength));
                if (progress < 76) {
                    // Alpha rises from 100 at progress 0 to 250 at 75. At 76 and above the color
                    // is fully opaque.
                    int alpha = progress * 2 + 100;
                    canvas.DrawPath(arcPath.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(headPath.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arcPath.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(headPath.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            // When arcOnly is true the arc is drawn without a head, always opaque.
            canvas.DrawPath(arcPath.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _mpsjn_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_MPSJN_CellRunCode code = new ResumableSub_MPSJN_CellRunCode(this, cells, cancel);
        code.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
    }

    public Common.ResumableSubWrapper _mselectitem(int index, String item) throws Exception {
        ResumableSub_mSelectItem selectItem = new ResumableSub_mSelectItem(this, index, item);
        selectItem.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), selectItem);
    }

    public Common.ResumableSubWrapper _mselectmachine(int index, int machineIndex) throws Exception {
        ResumableSub_mSelectMachine machine = new ResumableSub_mSelectMachine(this, index, machineIndex);
        machine.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), machine);
    }

// _state: 0/1 = fixed off/on, 2/3 = fixed off/on, 4+ = decided by the permission flags
// in _m_arylimit (one Y/N character per command) or by the record position.
public String  _setbuttonandmenuenabled(String _cmdname,byte _state) throws Exception{
new MenuItemWrapper();
try {
	// The array order fixes the case numbers. From cmdTop on, the menu item index is one less than
	// the case number (cmdTop uses item 8) because cmdPreview has no item.
	Object[] _commands = new Object[14];
	boolean _enabled = false;
	_commands[0] = "cmdNew";
	_commands[1] = "cmdBrow";
	_commands[2] = "cmdEdit";
	_commands[3] = "cmdDelete";
	_commands[4] = "cmdApproved";
	_commands[5] = "cmdUnApproved";
	_commands[6] = "cmdInvalid";
	_commands[7] = "cmdPrint";
	_commands[8] = "cmdPreview";
	_commands[9] = "cmdTop";
	_commands[10] = "cmdLast";
	_commands[11] = "cmdRefresh";
	_commands[12] = "cmdSave";
	_commands[13] = "cmdCancel";
	// A name not in the list gets no match, falls to default and changes nothing.
	switch (BA.switchObjectToInt(_cmdname, _commands)) {
		case 0: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
			// _enabled starts false, so states 0 and 2 give off and states 1 and 3 give on.
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				// cmdNew reads flag 0 of entry 0 of _m_arylimit, not the entry for the current
				// page.
				_enabled = _m_arylimit[0].substring(0, 1).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			// The item and its icon are only touched when the state really changes, so repeated
			// calls with the same result do not reload the drawable.
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 1: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[0].substring(1, 2).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 2: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				// _pagelimit maps the current page index to an index into _m_arylimit. Character 2
				// of that entry is the edit flag, 3 delete, 4 approve, 5 un-approve, 6 invalid and
				// 7 print.
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(2, 3).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 3: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(3, 4).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 4: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(4, 5).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 5: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(5, 6).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 6: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(6, 7).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 7:
		case 8:
			// cmdPreview has no menu item of its own
			if (_cmdname.equals("cmdPrint")) {
				MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
				if (_state < 2) {
					if (_state == 1) {
						_enabled = true;
					}
				} else if (_state >= 4) {
					_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(7, 8).equals("Y");
				} else if (_state - 2 == 1) {
					_enabled = true;
				}
				if (_mi.getEnabled() != _enabled) {
					_mi.setEnabled(_enabled);
					_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _enabled, 48, 48).getObject());
				}
				// This break leaves the switch. Only cmdPrint gets here, so cmdPreview returns
				// below with no item touched.
				break;
			}
			return "";
		case 9: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
			// For states 4 and up, cmdTop is on only when _allrecnid.Get(0) is above 1. If Get(0)
			// is 1 or less, it stays off.
			if (_state < 2 ? _state == 1 : _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 10: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
			// For states 4 and up, cmdLast is on while Get(0) is below size minus 1. For example,
			// with 5 entries, Get(0) = 3 enables it and Get(0) = 4 does not.
			if (_state < 2 ? _state == 1
					: _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 11: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
			// cmdRefresh uses exactly the cmdLast condition, so it is off at the last position
			// too.
			if (_state < 2 ? _state == 1
					: _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 12: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state < 4) {
				if (_state - 2 == 1) {
					_enabled = true;
				}
			} else {
				// For states 4 and up, Save follows only the edit mode: it is on when _m_isedit is
				// 1 or 2, and no permission flag is checked.
				byte _editstate = _m_isedit;
				if (_editstate == 1 || _editstate == 2) {
					_enabled = true;
				}
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 13: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state < 4) {
				if (_state - 2 == 1) {
					_enabled = true;
				}
			} else {
				// Cancel uses the same edit-mode rule as Save.
				byte _editstate = _m_isedit;
				if (_editstate == 1 || _editstate == 2) {
					_enabled = true;
				}
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _enabled, 48, 48).getObject());
			}
			break;
		}
		default:
			return "";
	}
} catch (Exception e) {
	// A flag string that is too short, or a page with no _pagelimit entry, throws here. The error
	// is logged and the item keeps its previous state.
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setbuttonbar(int _index,String _buttontype,boolean _enabled) throws Exception{
try {
	// Any tag value other than "N" counts as approved. When the map has no "Approved" key, the
	// record is treated as not approved.
	String _approved = _mobject.ContainsKey("Approved")
			? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
	new ButtonWrapper();
	ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
			(Button) _buttombar1.GetView(_index).getObject());
	// The order must match the case numbers below.
	Object[] _types = {"New", "Brow", "Edit", "Save", "Cancel", "Stop", "AutoSave"};
	// The tag starts as the requested type. For Edit on an approved record it becomes
	// "UnApproved", so the tag names the role the button shows.
	String _tag = _buttontype;
	switch (BA.switchObjectToInt(_buttontype, _types)) {
		case 0: {
			_btn.setText(BA.ObjectToCharSequence("\u65b0\u5efa"));
			// New checks flag 0 of entry 0, like the menu. Brow checks flag 1 of the current
			// page's entry.
			if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
				_btn.setTextColor(-3355444);
			} else {
				_btn.setTextColor(-16777216);
			}
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 1: {
			_btn.setText(BA.ObjectToCharSequence("\u6253\u5f00"));
			if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
					.substring(1, 2).equals("Y")) {
				_btn.setTextColor(-3355444);
			} else {
				_btn.setTextColor(-1);
			}
			int _normalcolor = Colors.RGB(220, 220, 220);
			int _pressedcolor = Colors.RGB(13, 178, 172);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 2: {
			// an approved record turns the edit button into an un-approve button
			if (!_approved.equals("N")) {
				_btn.setText(BA.ObjectToCharSequence("\u64a4\u5ba1"));
				// The un-approve role is governed by flag 5 and the edit role by flag 2.
				if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(5, 6).equals("Y")) {
					_btn.setTextColor(-3355444);
				} else {
					_btn.setTextColor(-16777216);
				}
				_tag = "UnApproved";
			} else {
				_btn.setText(BA.ObjectToCharSequence("\u4fee\u6539"));
				if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(2, 3).equals("Y")) {
					_btn.setTextColor(-3355444);
				} else {
					_btn.setTextColor(-16777216);
				}
			}
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 3: {
			_btn.setText(BA.ObjectToCharSequence("\u4fdd\u5b58"));
			_btn.setTextColor(-1);
			int _normalcolor = Colors.RGB(197, 30, 20);
			int _pressedcolor = Colors.RGB(224, 46, 36);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 4: {
			_btn.setText(BA.ObjectToCharSequence("\u653e\u5f03"));
			_btn.setTextColor(-16777216);
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 5: {
			_btn.setText(BA.ObjectToCharSequence("\u505c\u6b62\u626b\u63cf"));
			_btn.setTextColor(-16777216);
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 6: {
			_btn.setText(BA.ObjectToCharSequence("\u81ea\u52a8\u4fdd\u5b58"));
			_btn.setTextColor(-3355444);
			int _normalcolor = Colors.RGB(197, 30, 20);
			int _pressedcolor = Colors.RGB(224, 46, 36);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		default:
			// An unknown type returns before the tag and enabled state are set, so the button
			// keeps its old values.
			return "";
	}
	// The tag and enabled state are set only for recognised types, after the text and colours.
	_btn.setTag(_tag);
	_btn.setEnabled(_enabled);
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setheight(int _value) throws Exception{
_mheight = _value;
_mbase.setHeight(_value);
// A size change repaints with a fresh default parameter. _setleft and _settop only move the panel.
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _setleft(int _value) throws Exception{
_mleft = _value;
_mbase.setLeft(_value);
return "";
}

public String  _setobjecttodefault(String _ftype) throws Exception{
try {
	new erpcombobox();
	// With a name, only a mapped entry whose index is above -1 is reset. An unmapped name does
	// nothing.
	if (_ftype.length()>0) {
		if (_mobject.ContainsKey(_ftype)) {
			int _i = (int) BA.ObjectToNumber(_mobject.Get(_ftype));
			if (_i>-1) {
				erpcombobox _ts = (erpcombobox) _svp.GetView(_i).getTag();
				_ts._settext(_ts._getdefault());
			}
		}
	} else {
		// no name given: reset every combobox on the page
		new ConcreteViewWrapper();
		BA.IterableList _lview = _svp.GetAllViewsRecursive();
		int _size = _lview.getSize();
		for (int _k = 0; _k < _size; _k++) {
			ConcreteViewWrapper _v1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) _lview.Get(_k));
			// Only views whose tag is an erpcombobox are reset. Every other view is skipped.
			if (_v1.getTag() instanceof erpcombobox) {
				erpcombobox _ts = (erpcombobox) _v1.getTag();
				_ts._settext(_ts._getdefault());
			}
		}
	}
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setobjectvalue(String _ftype,String _fname,String _findkey,boolean _isid,boolean _isback) throws Exception{
try {
	// Unlike _setobjecttodefault, there is no ContainsKey or -1 check. A view whose tag is not an
	// erpcombobox fails the cast, and that error is logged and swallowed.
	int _i = (int) BA.ObjectToNumber(_mobject.Get(_ftype));
	erpcombobox _ts = (erpcombobox) _svp.GetView(_i).getTag();
	_ts._additem(_fname, _findkey, _isid);
	if (_isback) {
		_ts._setback(_fname);
	}
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _settop(int _value) throws Exception{
_mtop = _value;
_mbase.setTop(_value);
return "";
}

public String  _setwidth(int _value) throws Exception{
_mwidth = _value;
_mbase.setWidth(_value);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _show(String[] _args,erppublic._ftypeparameter _p1) throws Exception{
try {
	_m_programid = _p1.Para0;
	// The array is kept as given and becomes the flag table that the button and menu code index.
	_m_arylimit = _args;
	// A zero width means no size has been set yet, so the geometry is taken from _mbase. A size
	// set earlier through the setters or a previous show is kept.
	if (_mwidth==0) {
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
	}
	// _repaint receives the caller's parameter, while the size setters pass a new one.
	_repaint(_p1);
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void  _timer_refresh_tick() throws Exception{
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}

/**
 * Starts the grid load, which runs until its first wait. The returned wrapper lets a caller Wait
 * For its completion.
 */
public Common.ResumableSubWrapper _toloadgrid(String _sno2) throws Exception{
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,_sno2);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * The caller gets no handle, so it cannot wait for the toolbar action to finish.
 */
public void _toolbar1_click(String _bname,boolean _misloog) throws Exception{
new ResumableSub_ToolBar1_click(this,_bname,_misloog).resume(ba, null);
}

// idx 0/1: lock (1) or unlock (0) and remember it in Tag3; idx 2/3: lock (3) or unlock (2) without
// remembering; otherwise restore the remembered lock state. IsReset also clears the contents.
public String  _msetobjlockedandenabled(PanelWrapper _pv,String _panelname,byte _idx,boolean _isreset) throws Exception{
BA.IterableList _list = null;
int _j = 0;
ConcreteViewWrapper _con = null;
erpcombobox _mcb = new erpcombobox();
erpgrid _grid = new erpgrid();
ImageViewWrapper _imgview = new ImageViewWrapper();
boolean _lv = false;
try {
if (_idx<2) { 
_lv = _idx==1?Common.True:Common.False;
}else if(_idx<4) { 
_lv = _idx-2==1?Common.True:Common.False;
};
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit6 = _list.getSize();
for (_j = 0; _j < limit6; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
if (_idx<2) { 
_mcb._tag3 = _lv;
_mcb._setlocked(_lv);
}else if(_idx<4) { 
_mcb._setlocked(_lv);
}else if(_m_isedit==1 && ("_K_U_A_").indexOf(_mcb._getattrib())>0) { 
_mcb._setlocked(Common.False);
}else {
_mcb._setlocked(_mcb._tag3);
};
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
if (_idx<2) { 
_grid._tag3 = _lv;
_grid._setlocked(_lv);
}else if(_idx<4) { 
_grid._setlocked(_lv);
}else {
_grid._setlocked(_grid._tag3);
};
if (_isreset) { 
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 } 
catch (Exception e74) {
			ba.setLastException(e74);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

// Sets the batch titles and the enabled states of the tool menu (not while adding or editing),
// then shows it.
public String  _openmenu(boolean _isshowbatch) throws Exception{
String _recnidapproved = "";
try {
if (_m_isedit<1) { 
if (_isshowbatch && _m_isselectopen) { 
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("\u6279\u91cf\u5220\u9664");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("\u6279\u91cf\u5ba1\u6838");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("\u6279\u91cf\u64a4\u5ba1");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("\u6279\u91cf\u4f5c\u5e9f");
 }else {
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("\u5220\u9664");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("\u5ba1\u6838");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("\u64a4\u5ba1");
((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("\u4f5c\u5e9f");
 };
if (_allrecnid.getSize()-1>0) { 
_setbuttonandmenuenabled("cmdRefresh",(byte) (1));}
else {
_setbuttonandmenuenabled("cmdRefresh",(byte) (0));};
_setbuttonandmenuenabled("cmdSave",(byte) (2));
_setbuttonandmenuenabled("cmdCancel",(byte) (2));
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_setbuttonandmenuenabled("cmdTop",(byte) (1));}
else {
_setbuttonandmenuenabled("cmdTop",(byte) (0));};
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_setbuttonandmenuenabled("cmdLast",(byte) (1));}
else {
_setbuttonandmenuenabled("cmdLast",(byte) (0));};
_recnidapproved = "N";
if (_mapprovedxy.length>3) { 
_recnidapproved = BA.ObjectToString(_svp.GetView((int)(BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());};
if (_recnidapproved.equals("Y")) { 
_setbuttonandmenuenabled("cmdEdit",(byte) (0));
_setbuttonandmenuenabled("cmdDelete",(byte) (0));
_setbuttonandmenuenabled("cmdApproved",(byte) (0));
_setbuttonandmenuenabled("cmdUnApproved",(byte) (4));
_setbuttonandmenuenabled("cmdInvalid",(byte) (0));
if ((_m_arylimit[(int) (0)]).substring((int) (7),(int) (8)).equals("Y")) { 
_setbuttonandmenuenabled("cmdPrint",(byte) (1));}
else {
_setbuttonandmenuenabled("cmdPrint",(byte) (0));};
 }else if(_recnidapproved.equals("V")) { 
_setbuttonandmenuenabled("cmdEdit",(byte) (0));
_setbuttonandmenuenabled("cmdDelete",(byte) (0));
_setbuttonandmenuenabled("cmdApproved",(byte) (0));
_setbuttonandmenuenabled("cmdUnApproved",(byte) (4));
_setbuttonandmenuenabled("cmdInvalid",(byte) (0));
_setbuttonandmenuenabled("cmdPrint",(byte) (0));
 }else {
_setbuttonandmenuenabled("cmdEdit",(byte) (4));
_setbuttonandmenuenabled("cmdDelete",(byte) (4));
_setbuttonandmenuenabled("cmdApproved",(byte) (4));
_setbuttonandmenuenabled("cmdUnApproved",(byte) (0));
_setbuttonandmenuenabled("cmdInvalid",(byte) (4));
if ((_m_arylimit[(int) (0)]).substring((int) (7),(int) (8)).equals("Y")) { 
_setbuttonandmenuenabled("cmdPrint",(byte) (1));}
else {
_setbuttonandmenuenabled("cmdPrint",(byte) (0));};
 };
 };
_toolmenu1.Show();
 } 
catch (Exception e96) {
			ba.setLastException(e96);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _repaint(erppublic._ftypeparameter _par1) throws Exception{
ResumableSub_Repaint rsub = new ResumableSub_Repaint(this,_par1);
rsub.resume(ba, null);
}
public void  _resize(int _width,int _heigth) throws Exception{
ResumableSub_Resize rsub = new ResumableSub_Resize(this,_width,_heigth);
rsub.resume(ba, null);
}
// "Y" shows the approved image, "V" the voided one, anything else none; the flag stays in the tag
// for _openmenu.
public String  _setapproved(String _isapproved) throws Exception{
ImageViewWrapper _iv = null;
try {
_iv = new ImageViewWrapper();
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_svp.GetView((int)(BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getObject()));
if (_isapproved.equals("Y")) { 
_iv.setBitmap((Bitmap)(erppublic._getbmpfromxml(ba,"erp_approved_ok").getObject()));}
else if(_isapproved.equals("V")) { 
_iv.setBitmap((Bitmap)(erppublic._getbmpfromxml(ba,"erp_invalid_no").getObject()));}
else {
_iv.setBitmap((Bitmap)(Common.Null));};
_iv.setTag((Object)(_isapproved));
 } 
catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public void  _complete(boolean _result) throws Exception{
}

public void  _msgbox_result(int _result) throws Exception{
}

// Runs the action named by the tag of a bottom-bar button; returns False while another save or unapprove is running.
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(mpsg02 parent,ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
boolean _resuboolean = false;
mpsg02 parent;
ButtonWrapper _v;
boolean _misloog;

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
                        continue;
                    case 1:
                        // try
                        this.state = 28;
                        this.catchState = 27;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 27;
                        continue;
                    case 4:
                        this.state = 9;
                        // A tap while _mrunnow is set ends here with False and does nothing, so a
                        // save or unapprove cannot be started twice.
                        if (parent._mrunnow) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 25;
                        // The tag is matched against this list by position. A tag outside the list
                        // falls to state 25, and the sub ends with True without acting.
                        switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel", "Stop", "UnApproved")) {
                            case 0:
                                this.state = 12;
                                continue;
                            case 1:
                                this.state = 14;
                                continue;
                            case 2:
                                this.state = 16;
                                continue;
                            case 3:
                                this.state = 18;
                                continue;
                            case 4:
                                this.state = 20;
                                continue;
                            case 5:
                                this.state = 22;
                                continue;
                            case 6:
                                this.state = 24;
                                continue;
                            default:
                                continue;
                        }
                    case 12:
                        this.state = 25;
                        parent._cmdnew(false);
                        continue;
                    case 14:
                        this.state = 25;
                        // Of all the actions, only Brow uses the long-click flag.
                        parent._cmdbrow("", "", _misloog);
                        continue;
                    case 16:
                        this.state = 25;
                        parent._cmdedit(false);
                        continue;
                    case 18:
                        this.state = 25;
                        // The caption is replaced before the wait so the button shows the
                        // operation in progress. Nothing here restores it.
                        _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                        // Set before the wait so that taps arriving during the save hit the guard
                        // at state 4.
                        parent._mrunnow = true;
                        // Suspends here. Resume comes back at state 29 with the save's result in
                        // result[0].
                        Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                        this.state = 29;
                        return;
                    case 20:
                        this.state = 25;
                        parent._cmdcancel(false);
                        continue;
                    case 22:
                        this.state = 25;
                        // Stop and Cancel both cancel; only the flag passed differs.
                        parent._cmdcancel(true);
                        continue;
                    case 24:
                        this.state = 25;
                        _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                        parent._mrunnow = true;
                        Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                        this.state = 30;
                        return;
                    case 25:
                        this.state = 28;
                        continue;
                    case 27:
                        // catch
                        this.state = 28;
                        this.catchState = 0;
                        // Errors are logged, not rethrown, and the sub still ends with True.
                        erppublic._logerror2(ba, Common.LastException(ba));
                        continue;
                    case 28:
                        this.state = -1;
                        this.catchState = 0;
                        // True is returned whatever the awaited save or unapprove reported. That
                        // outcome is kept only in _resuboolean.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 29:
                        this.state = 25;
                        _resuboolean = (Boolean) result[0];
                        // Clearing the flag here reopens the bar to further actions.
                        parent._mrunnow = false;
                        continue;
                    case 30:
                        this.state = 25;
                        _resuboolean = (Boolean) result[0];
                        parent._mrunnow = false;
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try block, so it
            // propagates. Otherwise control jumps to the catch state, with the exception saved for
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

public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(mpsg02 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
mpsg02 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                // The sender is read before the first wait, while it still refers to this click.
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                // A plain click passes False as the long-click flag.
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(mpsg02 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
mpsg02 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                // Same as a click but with the long-click flag set, which only changes the Brow
                // action.
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

// Parses a scanned code: its first three digits give the code type, the rest its content.
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(mpsg02 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
int _m_codetype = 0;
String _m_codestr = "";
String _text = "";
int _len = 0;
String _prefix = "";
String _part2 = "";
String _part3 = "";
erprun _run = null;
mpsg02 parent;
String _thecode;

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
                        _m_codetype = 0;
                        _m_codestr = "";
                        _text = "";
                        continue;
                    case 1:
                        // try
                        this.state = 96;
                        this.catchState = 95;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 95;
                        _text = erppublic._getcodetype(ba, _thecode);
                        continue;
                    case 4:
                        this.state = 7;
                        // An empty code type is the only path that ends with False. Every other
                        // failure is logged and ends with True.
                        if (_text.length() == 0) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        this.state = 8;
                        // Example: "015ABCD..." gives type 15 and content "ABCD...". A text
                        // shorter than three characters, or one whose first three characters are
                        // not numeric, throws and lands in the catch.
                        _m_codetype = (int) Double.parseDouble(_text.substring(0, 3));
                        _m_codestr = _text.substring(3);
                        _len = 0;
                        _prefix = "";
                        _part2 = "";
                        _part3 = "";
                        continue;
                    case 8:
                        this.state = 93;
                        if (_m_codetype >= 10 && _m_codetype <= 20) {
                            this.state = 10;
                            continue;
                        }
                        this.state = 34;
                        continue;
                    case 10:
                        this.state = 11;
                        continue;
                    case 11:
                        this.state = 16;
                        // Types 10 to 12 use the type number itself as the lookup key, so 12 gives
                        // "12". From 13 on, the key is the first four characters of the content,
                        // which must be at least four characters long.
                        if (_m_codetype < 13) {
                            this.state = 13;
                            continue;
                        }
                        this.state = 15;
                        continue;
                    case 13:
                        this.state = 16;
                        _prefix = BA.NumberToString(_m_codetype);
                        continue;
                    case 15:
                        this.state = 16;
                        _prefix = _m_codestr.substring(0, 4);
                        continue;
                    case 16:
                        this.state = 17;
                        _run = new erprun();
                        _run._initialize(ba);
                        // The lookup result replaces _text when the wait resumes at state 97.
                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + _prefix));
                        this.state = 97;
                        return;
                    case 17:
                        this.state = 32;
                        // Only a result of 51 or 52 splits the content further. An empty result
                        // also passes, since indexOf of an empty string is 0. Any other result
                        // leaves _text holding the lookup value.
                        if ("_51_52_".indexOf(_text) > -1) {
                            this.state = 19;
                            continue;
                        }
                        this.state = 31;
                        continue;
                    case 19:
                        this.state = 20;
                        continue;
                    case 20:
                        this.state = 29;
                        if (_m_codetype == 20) {
                            this.state = 22;
                            continue;
                        }
                        if (_m_codetype == 15) {
                            this.state = 24;
                            continue;
                        }
                        if (_m_codetype == 16) {
                            this.state = 26;
                            continue;
                        }
                        this.state = 28;
                        continue;
                    case 22:
                        this.state = 29;
                        // Type 20 keeps the content after the four-character prefix.
                        _text = _m_codestr.substring(4);
                        _part2 = "";
                        _part3 = "";
                        continue;
                    case 24:
                        // two digits give the length of the first part
                        this.state = 29;
                        // Example, with the two digits read as 5: content "ABCD05HELLOREST" gives
                        // _text "HELLO" and _part2 "REST".
                        _len = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                        _text = _m_codestr.substring(6);
                        _part2 = _text.substring(_len);
                        _text = _text.substring(0, _len);
                        continue;
                    case 26:
                        // one digit gives the length of each following part
                        this.state = 29;
                        // Example, with the digits read as 3 and then 2: "ABCD3XYZ2PQREST" gives
                        // _text "XYZ", _part2 "PQ" and _part3 "REST". A length longer than the
                        // remaining text throws and goes to the catch.
                        _len = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                        _text = _m_codestr.substring(5);
                        _part2 = _text.substring(_len);
                        _text = _text.substring(0, _len);
                        _len = (int) Double.parseDouble(erppublic._val(ba, _part2.substring(0, 1)));
                        _part3 = _part2.substring(_len + 1);
                        _part2 = _part2.substring(1, _len + 1);
                        continue;
                    case 28:
                        this.state = 29;
                        // Other types in the 10 to 20 range keep the whole content, prefix
                        // included.
                        _text = _m_codestr;
                        _part2 = "";
                        continue;
                    case 29:
                        this.state = 32;
                        continue;
                    case 31:
                        this.state = 32;
                        continue;
                    case 32:
                        this.state = 93;
                        continue;
                    case 34:
                        this.state = 35;
                        continue;
                    case 35:
                        this.state = 92;
                        // Only type 80 changes any state here. The other listed types and the
                        // default pass straight through to the end.
                        switch (_m_codetype) {
                            case 13:
                                this.state = 37;
                                continue;
                            case 30:
                                this.state = 39;
                                continue;
                            case 31:
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 57;
                                continue;
                            case 60:
                                this.state = 43;
                                continue;
                            case 61:
                                this.state = 45;
                                continue;
                            case 62:
                                this.state = 47;
                                continue;
                            case 63:
                                this.state = 49;
                                continue;
                            case 64:
                                this.state = 55;
                                continue;
                            case 80:
                                this.state = 61;
                                continue;
                            case 81:
                                this.state = 59;
                                continue;
                            case 82:
                                this.state = 67;
                                continue;
                            case 91:
                                this.state = 69;
                                continue;
                            case 92:
                                this.state = 71;
                                continue;
                            case 93:
                                this.state = 73;
                                continue;
                            case 94:
                                this.state = 75;
                                continue;
                            case 95:
                                this.state = 77;
                                continue;
                            case 103:
                                this.state = 79;
                                continue;
                            case 104:
                                this.state = 81;
                                continue;
                            case 105:
                                this.state = 83;
                                continue;
                            case 110:
                                this.state = 85;
                                continue;
                            case 130:
                                this.state = 87;
                                continue;
                            case 135:
                                this.state = 89;
                                continue;
                            default:
                                this.state = 91;
                                continue;
                        }
                    case 37:
                        this.state = 92;
                        continue;
                    case 39:
                        this.state = 92;
                        continue;
                    case 41:
                        this.state = 92;
                        continue;
                    case 43:
                        this.state = 92;
                        continue;
                    case 45:
                        this.state = 92;
                        continue;
                    case 47:
                        this.state = 92;
                        continue;
                    case 49:
                        this.state = 50;
                        continue;
                    case 50:
                        this.state = 53;
                        if (parent._m_lastworkno.length() > 0) {
                            this.state = 52;
                        }
                        continue;
                    case 52:
                        this.state = 53;
                        continue;
                    case 53:
                        this.state = 92;
                        continue;
                    case 55:
                        this.state = 92;
                        continue;
                    case 57:
                        this.state = 92;
                        continue;
                    case 59:
                        this.state = 92;
                        continue;
                    case 61:
                        this.state = 62;
                        continue;
                    case 62:
                        this.state = 65;
                        // _m_isedit is a byte, so this accepts only 1 to 126.
                        if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                            this.state = 64;
                        }
                        continue;
                    case 64:
                        this.state = 65;
                        parent._m_lastworkno = _m_codestr;
                        parent._mselectitem(-1, parent._m_lastworkno);
                        continue;
                    case 65:
                        this.state = 92;
                        continue;
                    case 67:
                        this.state = 92;
                        continue;
                    case 69:
                        this.state = 92;
                        continue;
                    case 71:
                        this.state = 92;
                        continue;
                    case 73:
                        this.state = 92;
                        continue;
                    case 75:
                        this.state = 92;
                        continue;
                    case 77:
                        this.state = 92;
                        continue;
                    case 79:
                        this.state = 92;
                        continue;
                    case 81:
                        this.state = 92;
                        continue;
                    case 83:
                        this.state = 92;
                        continue;
                    case 85:
                        this.state = 92;
                        continue;
                    case 87:
                        this.state = 92;
                        continue;
                    case 89:
                        this.state = 92;
                        continue;
                    case 91:
                        this.state = 92;
                        continue;
                    case 92:
                        this.state = 93;
                        continue;
                    case 93:
                        this.state = 96;
                        continue;
                    case 95:
                        // catch
                        this.state = 96;
                        this.catchState = 0;
                        erppublic._logerror2(ba, Common.LastException(ba));
                        continue;
                    case 96:
                        this.state = -1;
                        this.catchState = 0;
                        // As in the bottom bar, True here covers both normal completion and a
                        // logged error.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 97:
                        this.state = 17;
                        // The first value of the awaited lookup becomes _text, replacing the code
                        // text from _getcodetype.
                        _text = (String) result[0];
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
     * Handles the back and menu keys. It runs as a resumable sub so it can suspend on the
     * confirmation dialog and continue in resume when the answer arrives.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        int _answer = 0;
        mpsg02 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(mpsg02 parent, int keycode) {
            this.parent = parent;
            _keycode = keycode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 29;
                                // Any exception from here on jumps to state 28, which logs it and
                                // ends the sub, so a key press never propagates an error.
                                catchState = 28;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 28;
                                continue;
                            case 4:
                                state = 26;
                                // 4 = back key
                                if (_keycode == 4) {
                                    state = 6;
                                    continue;
                                }
                                // 82 = menu key
                                if (_keycode == 82) {
                                    state = 25;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 23;
                                // With no edit in progress the back key falls straight through to
                                // the end and neither cancels nor notifies the callback.
                                if (parent._m_isedit > 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 22;
                                if (parent._m_isedit == 1) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 22;
                                parent._cmdcancel(false);
                                continue;
                            case 14:
                                {
                                    state = 15;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // The sub suspends here; the next resume call enters state 30
                                    // with the pressed button in result[0].
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 30;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Cancelling the dialog ends the sub, leaving the edit in place
                                // and skipping the callback.
                                if (_answer == parent._merp._cancel) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 21;
                                // The two-argument check guards the CallSubNew3 below, so a
                                // callback without a matching _Click handler is skipped silently
                                // instead of failing.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "ToolBar", "Back");
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                parent._openmenu(false);
                                continue;
                            case 26:
                                state = 29;
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 29:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 30:
                                state = 15;
                                // result[0] holds the pressed button as an Integer; only
                                // _merp._cancel aborts, and any other button continues to the
                                // callback.
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception is rethrown;
                    // otherwise the outer loop restarts at the handler state with the exception
                    // recorded for LastException.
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
     * Approves the current record. It returns true only after the update reports a positive
     * result; every other path, including any exception, returns false. mnoshow suppresses the
     * dialogs and the refresh, but not the permission toast.
     */
    public static class ResumableSub_cmdApproved extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mjm001 = "";
        String _mjm002 = "";
        erpdatepicker _mdatesel = null;
        String _result = "";
        String _resustr = "";
        int _answer = 0;
        List _listrs = null;
        String _mbootfieldskey = "";
        String _mmyfieldskey = "";
        String _msqlcmd = "";
        String _result1 = "";
        mpsg02 parent;
        String _mdate;
        boolean _mnoshow;

        public ResumableSub_cmdApproved(mpsg02 parent, String mdate, boolean mnoshow) {
            this.parent = parent;
            _mdate = mdate;
            _mnoshow = mnoshow;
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
                                continue;
                            case 1:
                                state = 51;
                                // Exceptions anywhere below land in state 50 and become a plain
                                // false result, with no message and no log.
                                catchState = 50;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 50;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mjm001 = parent._getobjectvalue("JM001", (byte) 0);
                                _mjm002 = parent._getobjectvalue("JM002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // the fifth flag of the current page's permission string grants approval
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(4, 5).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // This toast is shown even when mnoshow is true.
                                parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 16;
                                // An empty date opens the picker. An empty picker result ends the
                                // approval with false.
                                if (_mdate.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _mdatesel = new erpdatepicker();
                                _mdatesel._initialize(ba, parent, "");
                                _mdate = erppublic._getdati(ba, false, "", 4, "");
                                Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
                                state = 52;
                                return;
                            case 10:
                                state = 15;
                                if (_result.length() == 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 15;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 17;
                                // The date must be in yyyyMMdd form, because the first six
                                // characters are sent as the yyyyMM value.
                                _mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
                                _sb.Initialize();
                                // Parameters are tab-separated, each preceded by a tab: @0
                                // receives the yyyyMM part, compared with AA011, and @1 the full
                                // date, compared with AA013.
                                _sb.Append("\t").Append(_mdate.substring(0, 6));
                                _sb.Append("\t").Append(_mdate);
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                state = 53;
                                return;
                            case 17:
                                state = 24;
                                // Any nonzero count means a stored value lies after the chosen
                                // date, and approval stops with false. The dialog only informs;
                                // its answer is ignored.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 23;
                                if (!_mnoshow) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                {
                                    state = 23;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 54;
                                    return;
                                }
                            case 23:
                                state = 24;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 24:
                                state = 25;
                                _sb.Initialize();
                                _sb.Append("\t").Append("MPSJN");
                                // Reads the key-field list for this table from SYSTS. Columns come
                                // back under the keys "0" and "1".
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
                                        _sb.ToString()));
                                state = 55;
                                return;
                            case 25:
                                state = 48;
                                // Data is read from index 1, so at least two entries are needed;
                                // otherwise the not-found failure path runs.
                                if (_listrs.getSize() > 1) {
                                    state = 27;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 27:
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                state = 28;
                                _mbootfieldskey = BA.ObjectToString(_temprs.Get("0"));
                                _mmyfieldskey = BA.ObjectToString(_temprs.Get("1"));
                                _sb.Initialize();
                                // The parameter order must match the placeholders: JM005, JM006,
                                // JM007 first, then the key values. Only JM001 and JM002 are
                                // appended, so the key list must name exactly two fields. For
                                // example, "JM001+JM002" becomes "JM001=? AND JM002=?".
                                _sb.Append("\t").Append("Y");
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
                                _sb.Append("\t").Append(_mjm001);
                                _sb.Append("\t").Append(_mjm002);
                                // key fields are joined by "+", each becomes a "=?" condition
                                _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET JM005=?,JM006=?,JM007=? WHERE "
                                        + _mbootfieldskey.replace("+", "=? AND ") + "=?";
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd),
                                        _sb.ToString()));
                                state = 56;
                                return;
                            case 28:
                                state = 41;
                                // A positive numeric reply counts as success; anything else is
                                // shown as the failure message text.
                                if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
                                    state = 30;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 34;
                                if (!_mnoshow) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
                                // The refresh happens only when messages are shown, but the log
                                // entry below is written either way before returning true.
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                state = 41;
                                _run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno,
                                        _mjm001 + "-" + _mjm002, "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                if (!_mnoshow) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                {
                                    state = 40;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "",
                                            "", icon, true));
                                    state = 57;
                                    return;
                                }
                            case 40:
                                state = 41;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 41:
                                state = 48;
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = 47;
                                if (!_mnoshow) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                {
                                    state = 47;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
                                            "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
                                    state = 58;
                                    return;
                                }
                            case 47:
                                state = 48;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 48:
                                state = 51;
                                continue;
                            case 50:
                                state = 51;
                                catchState = 0;
                                // The exception itself is dropped here; callers see only false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 51:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 52:
                                state = 10;
                                _result = (String) result[0];
                                _mdate = _result;
                                continue;
                            case 53:
                                state = 17;
                                _resustr = (String) result[0];
                                continue;
                            case 54:
                                state = 23;
                                _answer = (Integer) result[0];
                                continue;
                            case 55:
                                state = 25;
                                _listrs = (List) result[0];
                                continue;
                            case 56:
                                state = 28;
                                _result1 = (String) result[0];
                                continue;
                            case 57:
                                state = 40;
                                _answer = (Integer) result[0];
                                continue;
                            case 58:
                                state = 47;
                                _answer = (Integer) result[0];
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

// Resumable body of cmdBrow: picks the records to browse and loads them into the pager pages.
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(com.pelrador.mps.mpsg02 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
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
com.pelrador.mps.mpsg02 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;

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
this.state = 102;
this.catchState = 101;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 101;
break;

case 4:
//if
this.state = 7;
// The second character of the first limit entry is the permission flag; anything but "Y" shows a
// message and returns false before any query runs. The entry must be at least two characters long.
if (parent._m_arylimit[0].substring(1, 2).equals("Y")==false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
_c = new String[0];
Arrays.fill(_c, "");
break;

case 8:
//if
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 22;
}
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 19;
}
break;

case 13:
this.state = 14;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE JM001=@0","\t"+_m_codeno));
this.state = 103;
return;

case 14:
//if
this.state = 17;
if (_resustr.length()==0) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 20;
// current record, then the record list separated by Chr(8)
_c = Regex.Split("\t", _resustr+"\t"+BA.ObjectToString(Common.Chr(8))+_resustr+"\t ");
break;

case 19:
this.state = 20;
// The caller's string must already hold "current\tlist", with list items separated by Chr(8);
// without a tab, _c[1] becomes the padding " ".
_c = Regex.Split("\t", _mcreatedatestr+"\t ");
break;

case 20:
this.state = 33;
parent._m_isselectopen = false;
break;

case 22:
this.state = 23;
parent.getClass();
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
_showtype = 1;
break;

case 23:
//if
this.state = 26;
if (_mislong) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_showtype = Bit.Or(_showtype, 32);
break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,true,parent._thewincaption,"",false,true,"",_mreturnvalue));
this.state = 104;
return;

case 27:
//if
this.state = 32;
if (_resustr.length()<2) { 
this.state = 29;
}
break;

case 29:
this.state = 32;
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 33;
// The trailing " " keeps a final empty field from being dropped by the split, so _c[1] always
// exists.
_c = Regex.Split("\t", _resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
break;

case 33:
this.state = 34;
_a = _c[0];
// Entry 0 of the split list is the empty text before the first Chr(8), so records occupy indexes
// 1.._j.
_c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
_i = 0;
_j = 0;
_z = 0;
_w = 0;
_location = 0;
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_c));
// Slot 0 of _allrecnid holds the current position rather than a record; it is 1 unless a match is
// found below.
parent._allrecnid.Set(0, 1);
_location = 1;
break;

case 34:
//for: find the position of the current record
this.state = 41;
this.step43 = 1;
this.limit43 = _j;
_i = 1;
this.state = 105;
break;
case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
break;
case 106:
this.state = 105;
_i += step43;
break;

case 36:
this.state = 37;
break;

case 37:
//if
this.state = 40;
if (_c[_i].equals(_a)) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set(0, _location);
this.state = 41;
break;

case 40:
this.state = 106;
break;

case 41:
this.state = 42;
// Paging stays off until all pages are refilled; it is turned back on only at the end of the
// successful path.
parent._mviewpager.setPagingEnabled(false);
_z = parent._pagelist.getSize();
break;

case 42:
//if: add or remove pages to match the record count
this.state = 65;
if (_j>_z) { 
this.state = 44;
}else if(_z>_j) { 
this.state = 60;
}
break;

case 44:
this.state = 45;
break;

case 45:
//if
this.state = 50;
// From here _j is the page count, not the record count. It is capped at 3 only when pages are
// added; shrinking keeps _j pages.
if (_j-_z>3) { 
this.state = 47;
}else if(_j>3) { 
this.state = 49;
}
break;

case 47:
this.state = 50;
_j = 3;
break;

case 49:
this.state = 50;
_j = 3;
break;

case 50:
this.state = 51;
_h = 0;
// Page 0 must already exist; its height sizes the new pages.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(0));
break;

case 51:
//if
this.state = 54;
if (parent._svp.IsInitialized()==false) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
break;

case 55:
//for
this.state = 58;
this.step65 = 1;
this.limit65 = _j-1;
_i = _z;
this.state = 107;
break;
case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
break;
case 108:
this.state = 107;
_i += step65;
break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,false).getObject());
// Title, limit and flag get placeholder values that are overwritten once each page is loaded.
parent._pagetitle.Add(_i);
parent._pagelimit.Add(_i);
parent._pageflag.Add(_i);
break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
break;

case 60:
this.state = 61;
break;

case 61:
//for: remove the surplus pages
this.state = 64;
this.step73 = 1;
this.limit73 = _z-1;
_i = _j;
this.state = 109;
break;
case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
break;
case 110:
this.state = 109;
_i += step73;
break;

case 63:
this.state = 110;
// The list shifts after each removal, so the index stays at _j while the loop runs _z-_j times.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
break;

case 65:
//if: choose the first record shown and the page to show it on
this.state = 88;
// _z becomes the record shown on page 0. The current record goes on page 0 when it is first, on
// page 2 when it is last, otherwise on page 1. With 10 records, position 10 shows 8, 9, 10 on page
// 2; position 5 shows 4, 5, 6 on page 1. Position 2 of 2 gets page 1, showing 1 and 2.
if (_location==1) { 
this.state = 67;
}else {
this.state = 73;
}
break;

case 67:
this.state = 68;
_z = 1;
break;

case 68:
//if
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 70;
}
break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage(0, false);
break;

case 71:
this.state = 88;
break;

case 73:
this.state = 74;
break;

case 74:
//if
this.state = 87;
// The location>2 test keeps a two-record list off page 2, since _location-2 would then be 0, the
// position slot.
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76;
}else {
this.state = 82;
}
break;

case 76:
this.state = 77;
_z = _location-2;
break;

case 77:
//if
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79;
}
break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage(2, false);
break;

case 80:
this.state = 87;
break;

case 82:
this.state = 83;
_z = _location-1;
break;

case 83:
//if
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85;
}
break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage(1, false);
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 88;
break;

case 88:
this.state = 89;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
// _pageindex[i] is the page loaded i-th and _d[i] is its record index. Both hold at most 3
// entries, so the byte cast cannot overflow.
parent._pageindex = new byte[_j];
_d = new int[_j];
break;

case 89:
//for
this.state = 92;
this.step103 = 1;
this.limit103 = _j-1;
_i = 0;
this.state = 111;
break;
case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
break;
case 112:
this.state = 111;
_i += step103;
break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) _i;
_d[_i] = _z+_i;
break;

case 92:
//if: the current page is loaded first
this.state = 95;
if (_mpage!=0) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
// Swapping entry 0 with the visible page makes that page load first, while the progress dialog is
// showing.
_i = parent._pageindex[0];
parent._pageindex[0] = (byte) _mpage;
parent._pageindex[_mpage] = (byte) _i;
_i = _d[0];
_d[0] = _d[_mpage];
_d[_mpage] = _i;
break;

case 95:
this.state = 96;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),true);
_w = parent._pageindex[0];
_z = _d[0];
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(_w));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
// The panel tag keeps the record index this page displays.
parent._svp.setTag(_z);
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 113;
return;

case 96:
//for: load the remaining pages
this.state = 99;
this.step128 = 1;
this.limit128 = _j-1;
_i = 1;
this.state = 114;
break;
case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
break;
case 115:
this.state = 114;
_i += step128;
break;

case 98:
this.state = 115;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(_w));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._svp.setTag(_z);
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 116;
return;

case 99:
this.state = 102;
// The title shows the position out of the record count; size-1 leaves out slot 0.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(parent._pageindex[0]));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._mviewpager.setPagingEnabled(true);
parent._m_isedit = 0;
parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
parent._setbuttonbar(0, "Edit", true);
parent._setbuttonbar(1, "Brow", true);
Common.ReturnFromResumableSub(this, true);
return;

case 101:
//catch
this.state = 102;
this.catchState = 0;
// Any failure inside the try states is logged and reported as false.
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = -1;
this.catchState = 0;
break;

case 103:
this.state = 14;
_resustr = (String) result[0];
break;

case 104:
this.state = 27;
_resustr = (String) result[0];
break;

case 113:
this.state = 96;
if (!(result[0] instanceof erppublic._ftypereturn)) {
this.state = 102;
Common.ProgressDialogHide();
parent._mviewpager.setPagingEnabled(true);
Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w, _z);
parent._pagelimit.Set(_w, _resu.Limit);
parent._pageflag.Set(_w, _resu.FLag);
// The dialog closes after the visible page loads. The other pages load afterwards, adding a dot to
// the toolbar title each time.
Common.ProgressDialogHide();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
break;

case 116:
this.state = 115;
if (!(result[0] instanceof erppublic._ftypereturn)) {
parent._mviewpager.setPagingEnabled(true);
Common.ReturnFromResumableSub(this, false);
return;
}
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w, _z);
parent._pagelimit.Set(_w, _resu.Limit);
parent._pageflag.Set(_w, _resu.FLag);
break;

default:
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is set, so the exception is rethrown. Otherwise it is
            // stored and the state machine jumps to the catch state.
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
 * Resumable cancel handler. It completes with True after the form is reset, and with False when
 * the user declines or an exception is caught.
 */
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
    public ResumableSub_cmdCancel(com.pelrador.mps.mpsg02 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
    com.pelrador.mps.mpsg02 parent;
    boolean _noshow;
    int _answer = 0;
    erppublic._ftypereturn _resu = null;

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
                    break;
                case 1:
                    state = 26;
                    // Routing to 25 before the try states run sends any exception from states 3 to
                    // 23 to the log-and-return-False branch.
                    catchState = 25;
                    state = 3;
                    if (true) break;

                case 3:
                    // try block starts here
                    state = 4;
                    catchState = 25;
                    break;
                case 4:
                    state = 11;
                    // When _noshow is true the confirmation is skipped and the reset runs
                    // directly.
                    if (_noshow==false) { 
                    state = 6;
                    }
                    if (true) break;

                case 6:
                    // ask whether to discard the unsaved changes
                    state = 7;
                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                    state = 27;
                    return;
                case 27:
                    state = 7;
                    _answer = (Integer) result[0];
                    if (true) break;

                case 7:
                    state = 10;
                    // Choosing cancel returns False before any toolbar or lock state has been
                    // changed, so the form stays in edit mode.
                    if (_answer==parent._merp._cancel) { 
                    state = 9;
                    }
                    if (true) break;

                case 9:
                    state = 10;
                    Common.ReturnFromResumableSub(this,parent.__c.False);
                    return;
                case 10:
                    state = 11;
                    if (true) break;

                case 11:
                    state = 12;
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
                    state = 17;
                    // Slot 0 shows New when in new mode (m_isedit 1) or when no record ids are
                    // loaded, and Edit otherwise.
                    if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
                    state = 14;
                    }else {
                    state = 16;
                    }
                    if (true) break;

                case 14:
                    state = 17;
                    parent._setbuttonbar(0,"New",parent.__c.True);
                    if (true) break;

                case 16:
                    state = 17;
                    parent._setbuttonbar(0,"Edit",parent.__c.True);
                    if (true) break;

                case 17:
                    state = 18;
                    parent._setbuttonbar(1,"Brow",parent.__c.True);
                    if (true) break;

                case 18:
                    state = 23;
                    // Element 0 of _allrecnid is a position index, and record ids follow it, so a
                    // size above 1 means at least one record exists.
                    if (parent._allrecnid.getSize()>1) { 
                    state = 20;
                    }else {
                    state = 22;
                    }
                    if (true) break;

                case 20:
                    state = 23;
                    // The title shows the position over the record count, e.g. [2,"a","b","c"]
                    // gives "Caption(2/3)".
                    parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
                    parent._m_isedit = (byte) (0);
                    // The current position is looked up first, so for [2,"a","b","c"] the record
                    // "b" is reopened.
                    Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                    state = 28;
                    return;
                case 28:
                    state = 23;
                    _resu = (erppublic._ftypereturn) result[0];
                    // Navigation buttons are enabled only after the reopen has completed.
                    parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
                    parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
                    if (true) break;

                case 22:
                    state = 23;
                    parent._toolbar1._settitel(parent._thewincaption);
                    // When there is no record to show, m_isedit is set to 127, a value other than
                    // 0 and 1.
                    parent._m_isedit = (byte) (0x7f);
                    if (true) break;

                case 23:
                    state = 26;
                    // The owner is notified through its <eventname>_SetValue sub before True is
                    // returned.
                    Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
                    Common.ReturnFromResumableSub(this,parent.__c.True);
                    return;
                case 25:
                    // catch block: log the error and report failure
                    state = 26;
                    catchState = 0;
                    erppublic._logerror2(ba,Common.LastException(ba));
                    Common.ReturnFromResumableSub(this,parent.__c.False);
                    return;
                case 26:
                    state = -1;
                    catchState = 0;
                    if (true) break;

            }
            }
            } catch (Exception e) {
                // A catchState of 0 means the failure happened outside the try region, so it is
                // rethrown. Otherwise the handler state runs, and LastException returns this
                // exception.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}

// Deletes the current record, optionally writes a log entry and moves to the next record.
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
	BA.IterableList views;
	int viewCount;
	int viewIndex;
	int loopLimit;
	int loopStep;
	int _i = 0;
	int _j = 0;
	String _a = "";
	String _b = "";
	String _mno = "";
	String _fkey = "";
	erprun _run = null;
	Map _temprs = null;
	StringBuilderWrapper _sb = null;
	int _answer = 0;
	String _resustr = "";
	erpcombobox _cob = null;
	ConcreteViewWrapper _v = null;
	mpsg02 parent;
	boolean _mnoshow;

	/**
	 * When _mnoshow is true, every dialog and toast is skipped, including the delete confirmation,
	 * so the record is deleted without asking. The sub returns true on success and false when
	 * permission is missing, the data is read-only, the user cancels, or an exception occurs.
	 */
	public ResumableSub_cmdDelete(mpsg02 parent,boolean _mnoshow) {
		this.parent = parent;
		this._mnoshow = _mnoshow;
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
this.state = 1;
this._i = 0;
this._j = 0;
this._a = "";
this._b = "";
this._mno = "";
this._fkey = "";
this._run = new erprun();
this._temprs = new Map();
this._sb = new StringBuilderWrapper();
continue;

case 1:
this.state = 79;
// Any exception thrown from here on lands in state 78, which logs it and returns false instead of
// propagating.
this.catchState = 78;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 78;
continue;

case 4:
//delete permission of the current page
this.state = 11;
// The fourth character of the current page's permission string is the delete flag. The string must
// be at least 4 characters long, or substring throws and the sub ends through the error path.
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(3,4).equals("Y")) {
    this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (!_mnoshow) {
    this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,false);
return;

case 11:
this.state = 18;
// Any non-empty _showbackstr blocks deletion, whatever its content.
if (parent._showbackstr.length()>0) {
    this.state = 13;
}
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 17;
if (!_mnoshow) {
    this.state = 16;
}
continue;

case 16:
this.state = 17;
parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01","\u63d0\u793a");
continue;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this,false);
return;

case 18:
this.state = 19;
_mno = parent._getobjectvalue("JM001",(byte) (0));
_run._initialize(ba);
continue;

case 19:
this.state = 26;
if (!_mnoshow) {
    this.state = 21;
}
continue;

case 21:
{
this.state = 22;
String question = erppublic._strformat(ba,"\u662f\u5426\u5220\u9664{0}\u5355\u636e\u8d44\u6599\uff1f",_mno);
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(question,"\u8b66\u793a","\u786e\u5b9a","\u53d6\u6d88","",icon,true));
this.state = 80;
return;
}

case 22:
this.state = 25;
if (_answer!=parent._merp._positive) {
    this.state = 24;
}
continue;

case 24:
this.state = 25;
Common.ReturnFromResumableSub(this,false);
return;

case 25:
this.state = 26;
continue;

case 26:
//look up the key fields of the table
this.state = 27;
// Edit mode 3 is also the index into _m_arylog and the log type passed to _cmdsavelog, so
// _m_arylog needs at least 4 entries.
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 81;
return;

case 27:
this.state = 32;
// An empty lookup result falls back to JM001 as the single key field.
if (_resustr.length()==0) {
    this.state = 29;
    continue;
}
this.state = 31;
continue;

case 29:
this.state = 32;
_fkey = "JM001";
continue;

case 31:
this.state = 32;
_fkey = _resustr;
continue;

case 32:
this.state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// Key fields joined by "+" become placeholders, for example "JM001+JM002" becomes "JM001=? AND
// JM002=?".
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 82;
return;

case 33:
this.state = 36;
if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
    parent._m_isedit = (byte) (0);
    if (!_mnoshow) {
        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
    }
    Common.ReturnFromResumableSub(this,false);
    return;
}
if (!_mnoshow) {
    this.state = 35;
}
continue;

case 35:
this.state = 36;
// _resustr now holds the DELETE call's result, not the key lookup's.
parent._merp._toastmessageshow2(erppublic._strformat(ba,"\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01",_resustr),false);
continue;

case 36:
this.state = 55;
if (parent._m_arylog[parent._m_isedit]) {
    this.state = 38;
}
continue;

case 38:
//build the log text
this.state = 39;
_sb.Initialize();
_sb.Append("KEY:");
// Log lines are separated by CR followed by LF.
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("JM001=["+_mno+"]");
// Element 0 of _allrecnid is the index of the current record, so this nested Get reads the current
// record's id.
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
continue;

case 39:
this.state = 54;
_v = new ConcreteViewWrapper();
this.views = parent._svp.GetAllViewsRecursive();
this.viewIndex = 0;
this.viewCount = this.views.getSize();
this.state = 83;
continue;

case 41:
this.state = 42;
continue;

case 42:
this.state = 53;
// Untagged views are skipped. Only combo boxes carry the grid and name that get logged.
if (_v.getTag()!= null) {
    this.state = 44;
}
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 52;
if (_v.getTag() instanceof erpcombobox) {
    this.state = 47;
}
continue;

case 47:
this.state = 48;
_cob = (erpcombobox)(_v.getTag());
continue;

case 48:
this.state = 51;
// This is a substring test against "_MPSJM_", so a combo whose grid name is empty also matches.
if (("_MPSJM_").indexOf(_cob._getgrid())>-1) {
    this.state = 50;
}
continue;

case 50:
this.state = 51;
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
continue;

case 51:
this.state = 52;
continue;

case 52:
this.state = 53;
continue;

case 53:
this.state = 84;
continue;

case 54:
this.state = 55;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
continue;

case 55:
//element 0 holds the index of the current record
this.state = 56;
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
// The current record is removed. Element 0 still holds the same index, which now points at the
// following record. _j is the last valid index.
parent._allrecnid.RemoveAt(_i);
_j = (int) (parent._allrecnid.getSize()-1);
continue;

case 56:
this.state = 63;
// If the last record was deleted, element 0 is moved to the new last one. For example, [3,a,b,c]
// becomes [3,a,b] and then [2,a,b].
if (_i>_j) {
    this.state = 58;
}
continue;

case 58:
this.state = 59;
continue;

case 59:
this.state = 62;
if (_j>=1) {
    this.state = 61;
}
continue;

case 61:
this.state = 62;
parent._allrecnid.Set((int) (0),(Object)(_j));
continue;

case 62:
this.state = 63;
continue;

case 63:
this.state = 76;
// _j below 1 means only the index slot remains, so no records are left.
if (_j>=1) {
    this.state = 65;
    continue;
}
this.state = 75;
continue;

case 65:
this.state = 66;
parent._m_isedit = (byte) (0);
continue;

case 66:
this.state = 73;
if (!_mnoshow) {
    this.state = 68;
}
continue;

case 68:
this.state = 69;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
// Chr(8) separates the remaining ids. The browse string is the current id, a tab, and then each id
// prefixed by Chr(8).
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
continue;

case 69:
this.state = 72;
this.loopStep = 1;
this.loopLimit = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1);
this.state = 85;
continue;

case 71:
this.state = 86;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
continue;

case 72:
this.state = 73;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
continue;

case 73:
this.state = 76;
continue;

case 75:
//no records left
this.state = 76;
// With no record left, edit and delete are disabled, the other commands get state 2, and the
// caption is reset.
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
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),true);
parent._setbuttonbar((int)(0),"New",true);
continue;

case 76:
this.state = 79;
Common.ReturnFromResumableSub(this,true);
return;

case 78:
this.state = 79;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 79:
this.state = -1;
this.catchState = 0;
continue;

case 80:
this.state = 22;
_answer = (Integer) result[0];
continue;

case 81:
this.state = 27;
_resustr = (String) result[0];
continue;

case 82:
this.state = 33;
_resustr = (String) result[0];
continue;

case 83:
this.state = 54;
if (this.viewIndex < this.viewCount) {
    this.state = 41;
    _v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(this.views.Get(this.viewIndex))));
}
continue;

case 84:
this.state = 83;
this.viewIndex = this.viewIndex + 1;
continue;

case 85:
this.state = 72;
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
    this.state = 71;
}
continue;

case 86:
this.state = 85;
_i = _i + loopStep;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                // When catchState is 0, the exception was not raised inside the guarded block, so
                // it is rethrown to the caller.
                if (catchState == 0)
                    throw e;
                this.state = catchState;
                ba.setLastException(e);
            }
        }
    }
}

// Asks for confirmation, then opens and deletes every loaded record in turn and reports the counts.
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(com.pelrador.mps.mpsg02 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg02 parent;
int loadLimit;
int deleteLimit;
int appendLimit;
int loadStep;
int deleteStep;
int appendStep;
int index = 0;
int last = 0;
int _answer = 0;
int successCount = 0;
int failCount = 0;
erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String firstId = "";
String separator = "";
StringBuilderWrapper idBuilder = null;
String[] ids = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
index = (int) (0);
last = (int) (0);
successCount = (int) (0);
failCount = (int) (0);
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3: {
this.state = 4;
this.catchState = 42;
// Ids are copied into an array before any deletion, so the delete loop walks the ids as they stood
// at confirmation and never reads _allrecnid while it runs.
int size = parent._allrecnid.getSize();
last = (int) (size-1);
ids = new String[size];
java.util.Arrays.fill(ids,"");
if (true) break;
}

case 4:
this.state = 7;
this.loadStep = 1;
this.loadLimit = last;
// Starts at 1 because element 0 is the position, not an id.
index = (int) (1) ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
ids[index] = BA.ObjectToString(parent._allrecnid.Get(index));
 if (true) break;

case 7:
this.state = 8;
// The count shown is size minus one, so it excludes element 0.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",last),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any answer other than positive ends the sub before anything is opened or deleted.
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return ;
if (true) break;

case 11:
this.state = 12;
successCount = (int) (0);
failCount = (int) (0);
if (true) break;

case 12:
this.state = 27;
this.deleteStep = 1;
this.deleteLimit = last;
index = (int) (1) ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// The delete call takes no id, so each record is opened first.
Common.WaitFor("complete", ba, this, parent._cmdopen(ids[index]));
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
if (_resureturn.Sure) { 
this.state = 17;
}else {
// A record that fails to open counts as a failure, and no delete is tried for it.
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(index),BA.NumberToString(last)}));
// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
// slot 0 points to, so it is set to the id just opened.
parent._allrecnid.Set(0, parent._allrecnid.IndexOf(ids[index]));
Common.WaitFor("complete", ba, this, parent._cmddelete(anywheresoftware.b4a.keywords.Common.True));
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
successCount = (int) (successCount+1);
 if (true) break;

case 22:
this.state = 23;
failCount = (int) (failCount+1);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
failCount = (int) (failCount+1);
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// Recounted after the loop, because the number of entries may differ from the count taken before
// deleting.
last = (int) (parent._allrecnid.getSize()-1);
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt when at least one record is left.
if (last>=1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Looks up the id at the position stored in element 0.
firstId = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))));
separator = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
idBuilder = new StringBuilderWrapper();
idBuilder.Initialize();
if (true) break;

case 31:
this.state = 34;
this.appendStep = 1;
this.appendLimit = last;
index = (int) (1) ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Each id gets a character 8 in front. Remaining ids "A" and "B" with firstId "B" produce "B",
// character 9, character 8 "A", character 8 "B".
idBuilder.Append(separator).Append(BA.ObjectToString(parent._allrecnid.Get(index)));
 if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(firstId+anywheresoftware.b4a.keywords.Common.Chr((int) (9))+idBuilder.ToString(),"",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 35:
this.state = 40;
if (failCount>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(successCount),BA.NumberToString(failCount)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",successCount),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

// Error path: logs the exception and restores the caption so the progress title does not stay on
// screen.
case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
this.state = 7;
// Inclusive for-loop test with step 1. When last is below 1, the body never runs.
if ((loadStep > 0 && index <= loadLimit) || (loadStep < 0 && index >= loadLimit)) this.state = 6;
if (true) break;

case 45:
this.state = 44;
index = index + loadStep;
if (true) break;

case 47:
this.state = 27;
if ((deleteStep > 0 && index <= deleteLimit) || (deleteStep < 0 && index >= deleteLimit)) this.state = 14;
if (true) break;

case 48:
this.state = 47;
index = index + deleteStep;
if (true) break;

case 51:
this.state = 34;
if ((appendStep > 0 && index <= appendLimit) || (appendStep < 0 && index >= appendLimit)) this.state = 33;
if (true) break;

case 52:
this.state = 51;
index = index + appendStep;
if (true) break;

default:
if (true) break;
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
// Opens the current record for editing when the page allows it and switches the form into edit mode.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.mps.mpsg02 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.mps.mpsg02 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
erpgrid _mgrid = null;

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
this.state = 11;
// The page's entry in _pagelimit selects a rights string, and its third character must be "Y". A
// string shorter than three characters throws and is logged through state 13.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// When _noshow is set, the missing right is ignored without a message.
if (anywheresoftware.b4a.keywords.Common.Not(_noshow)) { 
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
// Opens the current record, the id at the position stored in element 0.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (1),"Save",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.False);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.False);
// Everything from here on switches the form to edit mode. If an exception occurs partway, state 13
// only logs it, so the steps already applied stay in effect.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),anywheresoftware.b4a.keywords.Common.False);
// Page swiping is turned off so the current page cannot change while editing.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
_mgrid._appendmsflexgrid((int) (5));
// Tells the callback to handle the back key while the form is in edit mode.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,BA.ObjectToString(parent._meventname+"_SetValue"),"SetKeyEvent",(Object)(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 14:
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
     * Voids the current record by setting JM005 to "V", JM006 to the logged-in user and JM007 to
     * the date and time. It returns True only after a successful update. Every refusal, cancel,
     * failure or exception returns False. When _mnoshow is true, dialogs and the success toast are
     * suppressed, but the missing-permission toast still shows.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
        public ResumableSub_cmdInvalid(com.pelrador.mps.mpsg02 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.mps.mpsg02 parent;
        boolean _mnoshow;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mjm001 = "";
        String _mjm002 = "";
        int _answer = 0;
        List _listrs = null;
        String _mbootfieldskey = "";
        String _mmyfieldskey = "";
        String _msqlcmd = "";
        String _result1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 48;
                            // From here on, catchState 47 routes any exception in the body to
                            // state 47, which returns False without showing or logging anything.
                            catchState = 47;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 47;
                            _mkey = "";
                            _mapproved = "";
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            // JM001 and JM002 are read before any wait, so the key that gets
                            // voided is the one shown when the sub started.
                            _mjm001 = parent._getobjectvalue("JM001", (byte) (0));
                            _mjm002 = parent._getobjectvalue("JM002", (byte) (0));
                            _run._initialize(ba);
                            break;

                        case 4:
                            // Background data is read-only
                            state = 11;
                            if (parent._showbackstr.length() > 0) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 7;
                            break;

                        case 7:
                            state = 10;
                            if (_mnoshow == parent.__c.False) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                            break;

                        case 10:
                            state = 11;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 11:
                            // Character 7 of the current page's limit string must be "Y"
                            state = 14;
                            // Example: if the current page's _pagelimit entry is 2, _m_arylimit(2)
                            // must have "Y" as its seventh character (index 6). A string shorter
                            // than seven characters throws, and the catch returns False.
                            if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (6), (int) (7)).equals("Y") == parent.__c.False) {
                                state = 13;
                            }
                            break;

                        case 13:
                            state = 14;
                            parent._merp._toastmessageshow2("尚未开通权限", parent.__c.False);
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 14:
                            state = 21;
                            if (_mnoshow == parent.__c.False) {
                                state = 16;
                            }
                            break;

                        case 16:
                            state = 17;
                            // Only the positive button lets the void continue. Cancel and abandon
                            // both end with False at state 19.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", parent._erppublic._getbmpfromxml(ba, "erp_msgbox48"), parent.__c.True)));
                            // State 49 stores the button answer and resumes at 17.
                            state = 49;
                            return;

                        case 17:
                            state = 20;
                            if (_answer != parent._merp._positive) {
                                state = 19;
                            }
                            break;

                        case 19:
                            state = 20;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 20:
                            state = 21;
                            break;

                        case 21:
                            state = 22;
                            _sb.Initialize();
                            // Parameters go as one string with each value preceded by a tab. Here
                            // the single value "MPSJN" binds to @0.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MPSJN");
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString())));
                            state = 50;
                            return;

                        case 22:
                            state = 45;
                            // The row is read at index 1, so a list of size 1 or less is treated
                            // as "nothing found".
                            if (_listrs.getSize() > 1) {
                                state = 24;
                            } else {
                                state = 40;
                            }
                            break;

                        case 24:
                            state = 25;
                            _temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1)))));
                            // Column "0" holds the key fields of the main grid joined by "+".
                            // Column "1" is read but not used below.
                            _mbootfieldskey = BA.ObjectToString(_temprs.Get((Object) ("0")));
                            _mmyfieldskey = BA.ObjectToString(_temprs.Get((Object) ("1")));
                            _sb.Initialize();
                            // The five tab-prefixed values fill the five placeholders in order:
                            // JM005, JM006, JM007, then the two key fields. The key expression
                            // must therefore name exactly two fields for the counts to match.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("V").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba, parent.__c.False, "", (int) (1), ""));
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mjm001).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mjm002);
                            // Example: with grid "MPSJM" and key "JM001+JM002", this builds UPDATE
                            // MPSJM SET JM005=?,JM006=?,JM007=? WHERE JM001=? AND JM002=?
                            _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET JM005=?,JM006=?,JM007=? WHERE " + _mbootfieldskey.replace("+", "=? AND ") + "=?";
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp1(BA.NumberToString(0), (byte) (2), parent._erppublic._replace3(ba, _msqlcmd), _sb.ToString())));
                            // State 51 stores the text result and resumes at 25.
                            state = 51;
                            return;

                        case 25:
                            state = 38;
                            // A result whose value is positive counts as success. Any other text
                            // is treated as the failure message and shown in the failure dialog.
                            if (Double.parseDouble(parent._erppublic._val(ba, _result1)) > 0.0) {
                                state = 27;
                            } else {
                                state = 33;
                            }
                            break;

                        case 27:
                            state = 28;
                            break;

                        case 28:
                            state = 31;
                            if (_mnoshow == parent.__c.False) {
                                state = 30;
                            }
                            break;

                        case 30:
                            state = 31;
                            parent._merp._toastmessageshow2("作废成功！", parent.__c.False);
                            // The refresh happens only when messages are shown. A silent caller
                            // has to refresh on its own.
                            parent._cmdrefresh();
                            break;

                        case 31:
                            state = 38;
                            // The log entry is written on every success, including silent ones,
                            // before True is returned.
                            _run._cmdsavelog("2", "8", parent._m_programid, parent._erppublic._landinguserno, _mjm001 + "-" + _mjm002, "");
                            parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                            return;

                        case 33:
                            state = 34;
                            break;

                        case 34:
                            state = 37;
                            if (_mnoshow == parent.__c.False) {
                                state = 36;
                            }
                            break;

                        case 36:
                            state = 37;
                            // The dialog only reports the failure. Its answer is stored but does
                            // not change the False result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 52;
                            return;

                        case 37:
                            state = 38;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 38:
                            state = 45;
                            break;

                        case 40:
                            state = 41;
                            break;

                        case 41:
                            state = 44;
                            if (_mnoshow == parent.__c.False) {
                                state = 43;
                            }
                            break;

                        case 43:
                            state = 44;
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 53;
                            return;

                        case 44:
                            state = 45;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 45:
                            state = 48;
                            break;

                        case 47:
                            state = 48;
                            catchState = 0;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 48:
                            state = -1;
                            catchState = 0;
                            break;

                        case 49:
                            state = 17;
                            _answer = (Integer) result[0];
                            break;

                        case 50:
                            state = 22;
                            _listrs = (List) result[0];
                            break;

                        case 51:
                            state = 25;
                            _result1 = (String) result[0];
                            break;

                        case 52:
                            state = 37;
                            _answer = (Integer) result[0];
                            break;

                        case 53:
                            state = 44;
                            _answer = (Integer) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A nonzero catchState turns an exception into a jump to that state, with the
                    // exception kept as the last exception. Once the handler state has reset
                    // catchState to 0, exceptions propagate to the caller.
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
     * Dispatches action-bar menu items by id. Only save is awaited. The other commands are started
     * and this sub finishes without waiting for them.
     */
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
        public ResumableSub_cmdMenu_ItemClicked(com.pelrador.mps.mpsg02 parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }
        com.pelrador.mps.mpsg02 parent;
        MenuItemWrapper _item;
        boolean _resuboolean = false;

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
                            state = 40;
                            catchState = 39;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 39;
                            break;

                        case 4:
                            state = 37;
                            // An id outside 0 to 12 maps to no branch and falls through to state
                            // 37, doing nothing.
                            switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
                                case 0:
                                    state = 6;
                                    break;
                                case 1:
                                    state = 8;
                                    break;
                                case 2:
                                    state = 10;
                                    break;
                                case 3:
                                    state = 12;
                                    break;
                                case 4:
                                    state = 20;
                                    break;
                                case 5:
                                    state = 22;
                                    break;
                                case 6:
                                    state = 24;
                                    break;
                                case 7:
                                    state = 26;
                                    break;
                                case 8:
                                    state = 28;
                                    break;
                                case 9:
                                    state = 30;
                                    break;
                                case 10:
                                    state = 32;
                                    break;
                                case 11:
                                    state = 34;
                                    break;
                                case 12:
                                    state = 36;
                                    break;
                            }
                            break;

                        case 6:
                            state = 37;
                            parent._cmdnew(parent.__c.False);
                            break;

                        case 8:
                            state = 37;
                            parent._cmdbrow("", "", parent.__c.False);
                            break;

                        case 10:
                            state = 37;
                            parent._cmdedit(parent.__c.False);
                            break;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            // Batch delete when the title mentions it and multi-select is open
                            state = 18;
                            // Batch delete runs only when both conditions hold: the item title
                            // contains "批量" and multi-select is open. Any other delete item, or a
                            // batch item outside multi-select, deletes the single record.
                            if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen == parent.__c.True) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;

                        case 15:
                            state = 18;
                            parent._cmddeletelot();
                            break;

                        case 17:
                            state = 18;
                            parent._cmddelete(parent.__c.False);
                            break;

                        case 18:
                            state = 37;
                            break;

                        case 20:
                            state = 37;
                            parent._cmdapproved("", parent.__c.False);
                            break;

                        case 22:
                            state = 37;
                            parent._cmdunapproved(parent.__c.False);
                            break;

                        case 24:
                            state = 37;
                            // Passing False means the void shows its confirmation and result
                            // messages.
                            parent._cmdinvalid(parent.__c.False);
                            break;

                        case 26:
                            state = 37;
                            parent._cmdprint(parent.__c.False, parent.__c.False, "");
                            break;

                        case 28:
                            state = 37;
                            parent._cmdmove((byte) (0));
                            break;

                        case 30:
                            state = 37;
                            parent._cmdmove((byte) (3));
                            break;

                        case 32:
                            state = 37;
                            parent._cmdrefresh();
                            break;

                        case 34:
                            state = 37;
                            // _mrunnow stays true for the whole save and is cleared at state 41
                            // once the save's result arrives.
                            parent._mrunnow = parent.__c.True;
                            // State 41 receives the save's Boolean result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._cmdsave(parent.__c.False)));
                            state = 41;
                            return;

                        case 36:
                            state = 37;
                            parent._cmdcancel(parent.__c.False);
                            break;

                        case 37:
                            state = 40;
                            break;

                        case 39:
                            state = 40;
                            catchState = 0;
                            // Errors from any menu command that surface here are logged and
                            // swallowed, so the click handler never throws to its caller.
                            parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 40:
                            state = -1;
                            catchState = 0;
                            break;

                        case 41:
                            state = 37;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = parent.__c.False;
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

    /** State machine of the resumable "cmdNew" sub: puts the current page into new-record mode. */
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        erppublic._ftypecancel _mpara = null;
        mpsg02 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(mpsg02 parent, boolean noshow) {
            this.parent = parent;
            _noshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 36;
                                catchState = 35;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 35;
                                continue;
                            case 4:
                                // no permission to create a record
                                state = 11;
                                // only a first character "Y" allows this path. An empty or null
                                // entry throws here, and the handler at case 35 only logs it, so
                                // nothing changes.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // with _noshow the refusal is silent; either way the sub ends at
                                // case 10 before any button or page state is touched.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11:
                                state = 12;
                                // defaults to clearing; only the prompt below can switch it to
                                // keep.
                                _m_isclear = true;
                                parent._toolbar1._enabled("New", false);
                                parent._mviewpager.setPagingEnabled(false);
                                // every command except Save and Cancel gets mode 2, while Save and
                                // Cancel get mode 3.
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
                                continue;
                            case 12:
                                state = 23;
                                // the prompt appears only when more than one record id is held and
                                // _noshow is false; in every other case the fields are cleared
                                // without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 22;
                                if (!_noshow) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                // ask whether the existing field contents are to be cleared
                                state = 18;
                                // state 37 is set after WaitFor and before the return; when the
                                // message box completes, resume runs case 37, which copies os[0]
                                // into _answer and continues at case 18.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                                "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                state = 37;
                                return;
                            case 18:
                                state = 21;
                                // only an answer equal to _merp._cancel keeps the current
                                // contents; any other answer clears them.
                                if (_answer == parent._merp._cancel) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 24;
                                _cob = new erpcombobox();
                                // expects the current page to be a ScrollView whose inner panel
                                // holds the field panel at child 0 and the grid panel at child 1;
                                // a different layout throws into the handler at case 35.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                state = 27;
                                // the approval image is touched only when _mapprovedxy has more
                                // than 3 entries; _mobject "Approved" gives its child index in
                                // _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                                .getObject());
                                // removes the approval image so the new record shows none.
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                state = 28;
                                // edit mode is set before the fields are unlocked with mode 4 and
                                // the chosen clear flag.
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // the grid instance is the Tag of the first child of _svp2; the
                                // object created on the line above is replaced.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 28:
                                state = 33;
                                // the clear path empties the grid and resets every field to
                                // default. The keep path resets only JM001 and JM005 and appends
                                // to the grid.
                                if (_m_isclear) {
                                    state = 30;
                                    continue;
                                }
                                state = 32;
                                continue;
                            case 30:
                                state = 33;
                                _mgrid._clearalltext(6);
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                state = 33;
                                parent._setobjecttodefault("JM001");
                                parent._setobjecttodefault("JM005");
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 33:
                                state = 36;
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
                                _mpara = new erppublic._ftypecancel();
                                _mpara.Initialize();
                                parent._jm001_buttonclick(_mpara);
                                // reports KEYCODE_BACK to the owner through "<eventname>_SetValue"
                                // once the page is in new-record mode.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", KeyCodes.KEYCODE_BACK);
                                continue;
                            case 35:
                                state = 36;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 36:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 37:
                                state = 18;
                                _answer = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates to the
                    // caller; otherwise control jumps to the handler state and the exception is
                    // stored so Common.LastException can read it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** State machine of the resumable "cmdOpen" sub: loads the record with the given creation date into the page. */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;
        mpsg02 parent;
        String _m_no;

        public ResumableSub_cmdOpen(mpsg02 parent, String mNo) {
            this.parent = parent;
            _m_no = mNo;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // reaching the end state this way returns null to any waiter.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _approvedcode = "";
                                _mreturn = new erppublic._ftypereturn();
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _a = "";
                                _i = 0;
                                _x = 0;
                                _cob = new erpcombobox();
                                continue;
                            case 1:
                                state = 56;
                                catchState = 55;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 55;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                // builds e.g. "SELECT f FROM pT T<join> WHERE T.CreateDate=@0" for
                                // _showbackstr "p" and _m_bootgrid "T"; the table name is repeated
                                // as its own alias, so the join text and the WHERE clause refer to
                                // it by that name.
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr)
                                        .Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ")
                                        .Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                // the result list arrives in os[0] at case 57, which then
                                // continues at case 4. The date parameter is passed with a leading
                                // tab after the query text.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 57;
                                return;
                            case 4:
                                state = 53;
                                // entry 0 of the result is skipped and only entry 1 is read, so
                                // extra rows are ignored. With no entry 1, nothing is loaded, yet
                                // Sure is still set to true at case 53, with FLag and Limit left
                                // as initialized.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // column "2" goes through _val, is parsed as a double and
                                // truncated to int.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                // access level: own record, own group, or other
                                state = 14;
                                // the record's column "1" is compared with the logged-in user and
                                // column "0" with the logged-in group. Limit becomes 0 for the own
                                // user, 3 for the own group and 4 otherwise. A null column throws,
                                // which ends in the handler at case 55.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                    continue;
                                }
                                if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                    continue;
                                }
                                state = 13;
                                continue;
                            case 9:
                                state = 14;
                                _mreturn.Limit = 0;
                                continue;
                            case 11:
                                state = 14;
                                _mreturn.Limit = 3;
                                continue;
                            case 13:
                                state = 14;
                                _mreturn.Limit = 4;
                                continue;
                            case 14:
                                state = 15;
                                // columns 0 to 2 are used above, and _x is incremented before each
                                // read, so the first field value comes from column 3.
                                _x = 2;
                                continue;
                            case 15:
                                state = 52;
                                // both branches do the same mapping. Above SDK 19, columns are
                                // read by position with GetValueAt; otherwise they are read by the
                                // keys "3", "4" and so on. Both rely on keys and positions
                                // matching the SELECT order.
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 33;
                                // walks _mopennameary in triples from index 3 to _mopennamelen
                                // inclusive. [i] is the child index in _svp, [i+1] equal to "1"
                                // selects the two-column item path, and [i+2] equal to "1" passes
                                // the value through _val. For _mopennamelen 9, i takes 3, 6 and 9,
                                // so the array needs at least 12 entries.
                                this.step28 = 3;
                                limit28 = parent._mopennamelen;
                                _i = 3;
                                state = 58;
                                continue;
                            case 20:
                                state = 21;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                state = 32;
                                // an item field uses two columns: x-1 supplies _a, which becomes
                                // both the item's first argument and the back value, and x
                                // supplies the second argument.
                                _x = _x + 2;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x - 1));
                                _cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
                                continue;
                            case 25:
                                state = 26;
                                _x++;
                                continue;
                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                state = 59;
                                _cob._setback(_a);
                                continue;
                            case 33:
                                state = 52;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 51;
                                this.step46 = 3;
                                limit46 = parent._mopennamelen;
                                _i = 3;
                                state = 60;
                                continue;
                            case 38:
                                state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 41:
                                state = 50;
                                // same two-column item read as the positional branch, looked up by
                                // key.
                                _x += 2;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
                                continue;
                            case 43:
                                state = 44;
                                _x++;
                                continue;
                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 46:
                                state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                state = 61;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // the approval display is set from JM005 before the grid is loaded
                                // for the JM001 value.
                                _approvedcode = parent._getobjectvalue("JM005", (byte) 0);
                                parent._setapproved(_approvedcode);
                                // case 62 takes the grid loader's Boolean result from os[0] and
                                // then returns at case 53.
                                Common.WaitFor("complete", ba, this,
                                        parent._toloadgrid(parent._getobjectvalue("JM001", (byte) 0)));
                                state = 62;
                                return;
                            case 53:
                                state = 56;
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 55:
                                state = 56;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // the error path returns the _ftypereturn with Sure still false.
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 56:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 57:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 58:
                                state = 33;
                                // step28 is always 3 here, so only the ascending test applies.
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;
                            case 59:
                                state = 58;
                                _i += this.step28;
                                continue;
                            case 60:
                                state = 51;
                                // step46 is always 3 here, so only the ascending test applies.
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;
                            case 61:
                                state = 60;
                                _i += this.step46;
                                continue;
                            case 62:
                                state = 53;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates;
                    // otherwise control jumps to the handler state with the exception stored for
                    // Common.LastException.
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
     * Coroutine behind the print command. Every local lives in a field so it keeps its value
     * across each WaitFor, where resume returns and is later called again with the awaited result
     * in result[0].
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.mps.mpsg02 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        mpsg02 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erppopupselect _mpopupselect = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int index = 0;
        int lastIndex = 0;
        String _mlastselectno = "";
        String key = "";
        String[] values = null;
        String _mlastselectindex = "";
        List _listrs = null;
        String _resustr = "";
        int limitListRows;
        String[] _mprintary = null;
        int stepListRows;
        int limitMoldMatch;
        int limitFieldCopy;
        int limitColumns;
        int stepMoldMatch;
        int stepFieldCopy;
        int stepColumns;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each case sets the next state and then breaks, so the loop runs one step at a time.
            // A return hands control back until the awaited call completes.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        // The normal path ends here with null; every early exit and the catch path
                        // end with False instead.
                        parent.__c.ReturnFromResumableSub(this,null);return;
                    case 0:
                        state = 1;
        _mhandtop = "";
        _mhandleft = "";
        _motherpara = "";
        _moption = 0L;
        _run = new erprun();
        _sb = new StringBuilderWrapper();
        _temprs = new Map();
        _mmoldno = "";
        index = 0;
        lastIndex = 0;
        _mlastselectno = "";
        key = "";
        values = new String[1-1];
        Arrays.fill(values,"");
        if (true) break;

        case 1:
        //try
        this.state = 71;
        // From here on, any exception goes to case 70, which ends the sub with False instead of
        // rethrowing.
        this.catchState = 70;
        this.state = 3;
        if (true) break;

        case 3:
        this.state = 4;
        this.catchState = 70;
        _run._initialize(ba);
        _sb.Initialize();
        _sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
        _sb.Append(parent.__c.TAB).Append(parent._m_programid);
        _sb.Append(parent.__c.TAB).Append("boxSelectMold");
        // reads the last selected print format index of this user and program
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),("SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2"),_sb.ToString()));
        this.state = 72;
        return;
        case 72:
        this.state = 4;
        _mlastselectindex = (String) result[0];
        ;
        _sb.Initialize();
        // These fill @0..@2 of both format queries below. The non-admin query appends the user as
        // @3, so the order must not change.
        _sb.Append(parent.__c.TAB).Append(parent._m_bootgrid);
        _sb.Append(parent.__c.TAB).Append("MPSJN");
        _sb.Append(parent.__c.TAB).Append(parent._m_programid);
        if (true) break;
        case 4:
        //if
        this.state = 9;
        // Admin sees every matching format. Other users see only formats granted to them in ADMMC
        // with MC004='Y', further limited by TE003 and TE023.
        if ((parent._erppublic._landinguserno).equals("Admin")) { 
        this.state = 6;
        }else {
        this.state = 8;
        }if (true) break;

        case 6:
        this.state = 9;
        // The name column is picked by the current language setting.
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001"),_sb.ToString()));
        this.state = 73;
        return;
        case 73:
        this.state = 9;
        _listrs = (List) result[0];
        ;
        if (true) break;
        case 8:
        this.state = 9;
        _sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001"),_sb.ToString()));
        this.state = 74;
        return;
        case 74:
        this.state = 9;
        _listrs = (List) result[0];
        ;
        if (true) break;
        case 9:
        this.state = 10;
        ;
        // Row 0 of the result list is skipped and data starts at row 1, so lastIndex is the number
        // of format rows. For example, a list of size 4 gives 3 formats, stored at values[0..2].
        lastIndex = _listrs.getSize()-1;
        if (true) break;

        case 10:
        //if
        this.state = 13;
        // Fewer than one format row means there is nothing to offer, so the sub shows a message
        // and returns False.
        if (lastIndex<1) { 
        this.state = 12;
        }if (true) break;

        case 12:
        this.state = 13;
        parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 13:
        this.state = 14;
        ;
        values = new String[lastIndex];
        Arrays.fill(values,"");
        _sb.Initialize();
        if (true) break;

        case 14:
        //for
        this.state = 29;
        stepListRows = 1;
        limitListRows = lastIndex-1;
        index = (int) (0) ;
        this.state = 75;
        if (true) break;

        case 75:
        this.state = 29;
        if ((stepListRows > 0 && index <= limitListRows) || (stepListRows < 0 && index >= limitListRows)) this.state = 16;
        if (true) break;

        case 76:
        this.state = 75;
        index = ((int)(0 + index + stepListRows)) ;
        if (true) break;

        case 16:
        this.state = 17;
        // Format index i is list row i+1. The position of a format in values is the number saved
        // in MJ004.
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index+1)));
        key = BA.ObjectToString(_temprs.Get("0"));
        values[index] = key;
        _sb.Append(",").Append(key).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
        if (true) break;

        case 17:
        //if
        this.state = 28;
        // The stored index is text and is compared with the loop index as a string. Only the first
        // match sets the preselected format number.
        if (_mlastselectindex.length()>0) { 
        this.state = 19;
        }if (true) break;

        case 19:
        this.state = 20;
        if (true) break;

        case 20:
        //if
        this.state = 27;
        if ((_mlastselectindex).equals(BA.NumberToString(index))) { 
        this.state = 22;
        }if (true) break;

        case 22:
        this.state = 23;
        if (true) break;

        case 23:
        //if
        this.state = 26;
        if (_mlastselectno.length()==0) { 
        this.state = 25;
        }if (true) break;

        case 25:
        this.state = 26;
        _mlastselectno = key;
        if (true) break;

        case 26:
        this.state = 27;
        ;
        if (true) break;

        case 27:
        this.state = 28;
        ;
        if (true) break;

        case 28:
        this.state = 76;
        ;
        if (true) break;

        case 29:
        this.state = 30;
        ;
        _mpopupselect = new erppopupselect();
        _mpopupselect._initialize(ba,parent,"");
        _mpopupselect._setshowno(parent.__c.False);
        // Items are built as ",no:name,no:name", and substring(1) drops the leading comma. For
        // example, ",A:Alpha,B:Beta" becomes "A:Alpha,B:Beta".
        parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
        this.state = 77;
        return;
        case 77:
        this.state = 30;
        _mmoldno = (String) result[0];
        ;
        if (true) break;

        case 30:
        //if
        this.state = 50;
        // An empty answer means the popup was dismissed, so nothing is printed.
        if (_mmoldno.length()==0) { 
        this.state = 32;
        }else {
        this.state = 34;
        }if (true) break;

        case 32:
        this.state = 50;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 34:
        this.state = 35;
        // The answer may carry more fields after a tab; only the part before the first tab is kept
        // as the format number.
        index = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr(((int)(9)))));
        if (true) break;

        case 35:
        //if
        this.state = 38;
        if (index>-1) { 
        this.state = 37;
        }if (true) break;

        case 37:
        this.state = 38;
        _mmoldno = _mmoldno.substring((int) (0),index);
        if (true) break;

        case 38:
        //for
        this.state = 49;
        stepMoldMatch = 1;
        limitMoldMatch = lastIndex-1;
        index = (int) (0) ;
        this.state = 78;
        if (true) break;

        case 78:
        this.state = 49;
        if ((stepMoldMatch > 0 && index <= limitMoldMatch) || (stepMoldMatch < 0 && index >= limitMoldMatch)) this.state = 40;
        if (true) break;

        case 79:
        this.state = 78;
        index = ((int)(0 + index + stepMoldMatch)) ;
        if (true) break;

        case 40:
        this.state = 41;
        if (true) break;

        case 41:
        //if
        this.state = 48;
        // If the chosen number is not in values, nothing is stored and printing still goes on.
        if ((_mmoldno).equals(values[index])) { 
        this.state = 43;
        }if (true) break;

        case 43:
        this.state = 44;
        _sb.Initialize();
        // Parameter order is index, user, program, "boxSelectMold". The INSERT reuses the same
        // string, which is why it lists MJ004 first.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(index)).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._erppublic._landinguserno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._m_programid);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append("boxSelectMold");
        // remembers the chosen format; inserts the row when no row was updated
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3"),_sb.ToString()));
        this.state = 80;
        return;
        case 80:
        this.state = 44;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 44:
        //if
        this.state = 47;
        if ((_resustr).equals("0")) { 
        this.state = 46;
        }if (true) break;

        case 46:
        this.state = 47;
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)"),_sb.ToString()));
        this.state = 81;
        return;
        case 81:
        this.state = 47;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 47:
        this.state = 48;
        // Moving straight to state 49 leaves the loop after the first match.
        this.state = 49;
        ;
        if (true) break;
        if (true) break;

        case 48:
        this.state = 79;
        ;
        if (true) break;

        case 49:
        this.state = 50;
        ;
        if (true) break;

        case 50:
        this.state = 51;
        _sb.Initialize();
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mmoldno);
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0"),_sb.ToString()));
        this.state = 82;
        return;
        case 82:
        this.state = 51;
        _listrs = (List) result[0];
        ;
        if (true) break;

        case 51:
        //if
        this.state = 56;
        // A size below 2 means only row 0, with no format record, so the sub returns False.
        if (_listrs.getSize()<2) { 
        this.state = 53;
        }if (true) break;

        case 53:
        this.state = 56;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 56:
        this.state = 57;
        ;
        // values is reused with six slots: 0..3 hold TE001, TE003, TE008 and TE005 read by column
        // position, 4 holds TF016 and 5 holds the joined print row.
        values = new String[(int) (6)];
        Arrays.fill(values,"");
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
        if (true) break;

        case 57:
        //for
        this.state = 60;
        stepFieldCopy = 1;
        limitFieldCopy = 3;
        index = (int) (0) ;
        this.state = 83;
        if (true) break;

        case 83:
        this.state = 60;
        if ((stepFieldCopy > 0 && index <= limitFieldCopy) || (stepFieldCopy < 0 && index >= limitFieldCopy)) this.state = 59;
        if (true) break;

        case 84:
        this.state = 83;
        index = ((int)(0 + index + stepFieldCopy)) ;
        if (true) break;

        case 59:
        this.state = 84;
        values[index] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(index))));
        if (true) break;
        if (true) break;

        case 60:
        this.state = 61;
        ;
        // TF016 is looked up for the table named in TE005.
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TF016 FROM SYSTF WHERE TF001=@0"),("\t"+values[3])));
        this.state = 85;
        return;
        case 85:
        this.state = 61;
        _resustr = (String) result[0];
        ;
        values[4] = _resustr;
        _sb.Initialize();
        // Element 0 of _allrecnid is read as an index into the same list. The value found there is
        // matched against CreateDate.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
        // TF016 is used as a column list with '+' turned into ','. The table name is values[3]
        // prefixed with _showbackstr.
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),("SELECT "+values[4].replace("+",",")+" FROM "+parent._showbackstr+values[3]+" WHERE CreateDate=@0"),_sb.ToString()));
        this.state = 86;
        return;
        case 86:
        this.state = 61;
        _listrs = (List) result[0];
        ;
        _mprintary = new String[(int) (1)];
        Arrays.fill(_mprintary,"");
        // Only the first data row is printed. If the query returned no data row, this Get throws
        // and the catch path returns False.
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
        values[5] = "";
        if (true) break;

        case 61:
        //for
        this.state = 64;
        stepColumns = 1;
        limitColumns = _temprs.getSize()-1;
        index = (int) (0) ;
        this.state = 87;
        if (true) break;

        case 87:
        this.state = 64;
        if ((stepColumns > 0 && index <= limitColumns) || (stepColumns < 0 && index >= limitColumns)) this.state = 63;
        if (true) break;

        case 88:
        this.state = 87;
        index = ((int)(0 + index + stepColumns)) ;
        if (true) break;

        case 63:
        this.state = 88;
        // Every column value is prefixed with _vbback, so the text starts with one separator.
        values[5] = values[5]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(index))));
        if (true) break;
        if (true) break;

        case 64:
        this.state = 65;
        ;
        // substring(1) removes one leading character, the separator when _vbback is one character
        // long. If the row had no columns, values[5] is empty, this call throws, and the sub ends
        // with False.
        _mprintary[(int) (0)] = values[5].substring((int) (1));
        _sb.Initialize();
        // The receiver reads these tab separated fields by position: the four format fields, the
        // TF016 list, the print row, the _m_arylog[4] flag, the print-only flag, fixed zeros,
        // _showbackstr, _mpara, the hand offsets, other parameters and the joined print rows.
        // Inserting or reordering a field shifts every field after it.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[0]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[1]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[2]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[3]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[4]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mprintary[(int) (0)]);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? 1 : 0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(_justprint ? 1 : 0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._showbackstr);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mpara);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mhandtop);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mhandleft);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_motherpara);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._erppublic._join(ba,_mprintary,(int)(0),(int)(-1),BA.ObjectToString(parent.__c.Chr(((int)(9)))),parent.__c.False));
        // hands the tab separated print parameters to the caller's click event
        parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString())));
        this.state = 89;
        return;
        case 89:
        this.state = 65;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 65:
        //if
        this.state = 68;
        // A non-empty reply from the callback is shown to the user as a message.
        if (_resustr.length()>0) { 
        this.state = 67;
        }if (true) break;

        case 67:
        this.state = 68;
        parent._merp._toastmessageshow2(_resustr,parent.__c.False);
        if (true) break;

        case 68:
        this.state = 71;
        ;
        if (true) break;

        case 70:
        this.state = 71;
        // catchState is cleared before returning, so a failure here is rethrown rather than sent
        // back to this case.
        this.catchState = 0;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;
        if (true) break;

        case 71:
        this.state = -1;
        this.catchState = 0;
        ;
        if (true) break;

            }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates to the caller. Otherwise the sub
                    // continues at the catch state with the exception recorded.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
        }
    }
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String[] _c = null;
    }

    // Saves the MPSJM header fields and the MPSJN grid, writes the change log and returns to browse mode.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        /**
         * Locals are fields so their values survive each WaitFor. There resume returns and is
         * later re-entered at the stored state.
         */
        BA.IterableList _allviews;
        int _viewcount;
        int _viewindex;
        String _mno = "";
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
        erpgrid _mmpsjn = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        mpsg02 parent;
        boolean _mnoshow;
        public ResumableSub_cmdSave(mpsg02 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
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
                                _mno = "";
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
                                Arrays.fill(_c = new String[0], "");
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 174;
                                // From here on any exception goes to 173, which logs it and
                                // completes the sub with false.
                                catchState = 173;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 173;
                                _run._initialize(ba);
                                _mno = this.parent._getobjectvalue("JM001", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // An empty JM001 value ends the save with false before any lookup.
                                if (_mno.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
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
                                this.parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // -1 means no column has been queued yet.
                                _madd = -1;
                                _mgridname = "MPSJM";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 11:
                                state = 20;
                                // _m_arylog is indexed by the edit mode. It needs an entry for
                                // each mode value the save runs with; a shorter array throws, and
                                // the save ends through the handler at 173.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _sblog.Initialize();
                                // Log lines are joined with CR+LF, e.g. "KEY:\r\nJM001=[001]".
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n")
                                        .Append("JM001=[" + _mno + "]");
                                continue;
                            case 14:
                                state = 19;
                                if (this.parent._m_isedit == 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 18:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 71;
                                _obj = new ConcreteViewWrapper();
                                // Views are visited in GetAllViewsRecursive order, and this order
                                // fixes the column order in the UPDATE.
                                _allviews = this.parent._svp.GetAllViewsRecursive();
                                _viewindex = 0;
                                _viewcount = _allviews.getSize();
                                state = 175;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 70;
                                // Only views whose tag is an erpcombobox bound to the MPSJM grid
                                // take part; other views are passed over.
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mname = (_cob = (erpcombobox) _obj.getTag())._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 26:
                                state = 69;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 29:
                                state = 68;
                                // The leading underscore puts every listed letter at index 1 or
                                // later, so "> 0" means found; "W" gives 3. Only controls with one
                                // of these attributes are saved.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                _mnew = _cob._gettext();
                                continue;
                            case 32:
                                state = 43;
                                if (_mnew.length() == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                continue;
                            case 35:
                                state = 42;
                                // Within the saved attributes, only this subset must not be empty.
                                // An empty value for one of them ends the save, while other
                                // attributes may be saved empty.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _sb.Initialize();
                                // The parameters "\tMPSJM\t<program id>\t<field name>" fill @0 to
                                // @2. The caption column is chosen by erppublic._languagegrid.
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                // look up the field's caption for the message
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 177;
                                return;
                            case 38:
                                state = 41;
                                if (!_mnoshow) {
                                    state = 40;
                                }
                                continue;
                            case 40:
                                state = 41;
                                _cob._requestfocus();
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 41:
                                state = 42;
                                // Reached whether or not the message was shown, so a missing
                                // required value always abandons the save before any database
                                // write.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 44:
                                state = 49;
                                // Field types in the first list go through erppublic._val, and
                                // those in the second are cut to the combobox's max length. Any
                                // other type is kept as entered.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 46;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 48;
                                }
                                continue;
                            case 46:
                                state = 49;
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 48:
                                state = 49;
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 49:
                                state = 50;
                                _mold = _cob._getback();
                                continue;
                            case 50:
                                state = 67;
                                // Unchanged fields are skipped, except when _m_isedit is 1: then
                                // every qualifying field is written, even if it equals its back
                                // value. The comparison runs after the type handling at 44-48.
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // _madd starts at -1 and becomes 0 on the first queued field.
                                // "_madd > -1" later means at least one column goes into the
                                // UPDATE.
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 53:
                                state = 56;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                // _sb3 and every parameter string here give each value a leading
                                // tab. A tab inside a value would split it into two parameters, so
                                // tabs are removed. The log also records the stripped value.
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 56:
                                state = 57;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 57:
                                state = 66;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 65;
                                if (this.parent._m_isedit == 2) {
                                    state = 62;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 62:
                                state = 65;
                                // Edit mode logs old and new values, e.g. "QTY= From [5] To [7]".
                                // Other modes log only the new value.
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname)
                                        .Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 64:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname)
                                        .Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 176;
                                continue;
                            case 71:
                                state = 72;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MPSJM.CreateDate FROM MPSJM WHERE JM001=@0", _sb.ToString()));
                                state = 178;
                                return;
                            case 72:
                                state = 103;
                                // The record counts as existing when the returned CreateDate has a
                                // positive numeric value. This lookup runs before anything is
                                // written.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 74;
                                    continue;
                                }
                                state = 86;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 84;
                                // In insert mode an existing number is never overwritten. The user
                                // may open that record instead, and the save returns false either
                                // way at 81.
                                if (this.parent._m_isedit == 1) {
                                    state = 77;
                                    continue;
                                }
                                state = 83;
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 179;
                                    return;
                                }
                            case 78:
                                state = 81;
                                if (_answer == this.parent._merp._positive) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                this.parent._cmdbrow("*", _mno, false);
                                continue;
                            case 81:
                                state = 84;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 83:
                                state = 84;
                                // In edit mode the existing CreateDate becomes the key of the
                                // UPDATE at 634.
                                _mcreatedate = _resustr;
                                continue;
                            case 84:
                                state = 103;
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 90;
                                // Editing a number that does not exist stops the save with false.
                                if (this.parent._m_isedit == 2) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                state = 90;
                                this.parent._merp._msgboxasync2("\u5355\u636e\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 90:
                                state = 91;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                // In insert mode the header row is created first with only key,
                                // group, creator and EditDate. The field values are written later
                                // by the UPDATE at 638, keyed by the CreateDate read back at 474.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO MPSJM(JM001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                state = 180;
                                return;
                            case 91:
                                state = 102;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 93;
                                    continue;
                                }
                                state = 101;
                                continue;
                            case 93:
                                state = 94;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM MPSJM WHERE JM001=@0", _sb.ToString()));
                                state = 181;
                                return;
                            case 94:
                                state = 99;
                                // A read-back of "0" after a successful insert is treated as a
                                // missing row. The save shows a message and ends with false at
                                // 182.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 96;
                                    continue;
                                }
                                state = 98;
                                continue;
                            case 96:
                                {
                                    state = 99;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 182;
                                    return;
                                }
                            case 98:
                                state = 99;
                                _mcreatedate = _resustr;
                                continue;
                            case 99:
                                state = 102;
                                continue;
                            case 101:
                                {
                                    state = 102;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 183;
                                    return;
                                }
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 112;
                                if (this.parent._m_isedit == 1) {
                                    state = 105;
                                }
                                continue;
                            case 105:
                                state = 106;
                                continue;
                            case 106:
                                state = 111;
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 108;
                                    continue;
                                }
                                state = 110;
                                continue;
                            case 108:
                                state = 111;
                                // Element 0 of _allrecnid is the position where the new CreateDate
                                // goes, and it must lie between 0 and the list size or InsertAt
                                // throws. Example: [3, a, b, c] becomes [3, a, b, X, c].
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 110:
                                state = 111;
                                // With one element or none, the list is rebuilt as [1,
                                // createdate].
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 113;
                                _mmpsjn = new erpgrid();
                                _a = _mno;
                                // Chr(8) separates the SaveGrid payload fields. Both the changed
                                // and unchanged forms use six separators, so field positions stay
                                // fixed.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                (_mmpsjn = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                continue;
                            case 113:
                                state = 118;
                                if (_mmpsjn._getischange()) {
                                    state = 115;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 115:
                                state = 118;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                // _mgridary needs at least 22 entries. Indices 21, 19 and 20 are
                                // sent in that order around the grid name.
                                _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                _sb.Append(_vbback).Append("MPSJN");
                                _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmpsjn._getsavestr(_a));
                                continue;
                            case 117:
                                state = 118;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 118:
                                state = 164;
                                // Nothing is saved when no header field was queued and the grid
                                // payload has the unchanged length. No SQL runs here, but insert
                                // mode still reports creation, because the row was already
                                // inserted at 456.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 157;
                                    continue;
                                }
                                state = 120;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 128;
                                // The unchanged payload from 117 is one backspace, "0,", the
                                // program id and five more backspaces: 8 characters plus the id,
                                // e.g. 14 for a six-character id. The 14 limit treats it as empty
                                // only while the id has at most six characters.
                                if (_sb.getLength() > 14) {
                                    state = 123;
                                }
                                continue;
                            case 123:
                                state = 124;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 184;
                                return;
                            case 124:
                                state = 127;
                                // A SaveGrid result other than 1 shows the returned text as a
                                // toast. It does not stop the header update or the log.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 126;
                                }
                                continue;
                            case 126:
                                state = 127;
                                this.parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 129:
                                state = 144;
                                if (_madd > -1) {
                                    state = 131;
                                }
                                continue;
                            case 131:
                                state = 132;
                                // FLag is incremented inside the SQL, so unlike EditDate and
                                // Modifier it gets no value in _sb3.
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                // The _sb3 values must match the '?' marks in _sb2 one to one:
                                // field values in view order, then EditDate, then Modifier, and
                                // finally CreateDate at 635.
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Example: with fields A and B queued the statement is "UPDATE
                                // MPSJM SET A=?,B=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=?
                                // WHERE CreateDate=?". substring(1) drops the comma every "name=?"
                                // entry starts with.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                _sb3.Append("\t").Append(_mcreatedate);
                                // After the parameters come "0" and the statement text,
                                // tab-prefixed like the rest, all in the single string passed to
                                // ExecuteSql.
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 185;
                                return;
                            case 132:
                                state = 143;
                                // A result of "0" counts as failure. The messages collected in _sb
                                // are shown only on failure; success uses the fixed toasts at 151
                                // and 153.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 134;
                                    continue;
                                }
                                state = 136;
                                continue;
                            case 134:
                                state = 143;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 136:
                                state = 137;
                                continue;
                            case 137:
                                state = 142;
                                if (this.parent._m_isedit == 2) {
                                    state = 139;
                                    continue;
                                }
                                state = 141;
                                continue;
                            case 139:
                                state = 142;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 141:
                                state = 142;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 142:
                                state = 143;
                                continue;
                            case 143:
                                state = 144;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 144:
                                state = 155;
                                if (_mfinderr) {
                                    state = 146;
                                    continue;
                                }
                                state = 148;
                                continue;
                            case 146:
                                state = 155;
                                // substring(1) drops the leading "\n" of the first message.
                                this.parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 148:
                                state = 149;
                                continue;
                            case 149:
                                state = 154;
                                if (this.parent._m_isedit == 1) {
                                    state = 151;
                                    continue;
                                }
                                state = 153;
                                continue;
                            case 151:
                                state = 154;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 153:
                                state = 154;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 154:
                                state = 155;
                                continue;
                            case 155:
                                state = 164;
                                continue;
                            case 157:
                                state = 158;
                                continue;
                            case 158:
                                state = 163;
                                if (this.parent._m_isedit == 1) {
                                    state = 160;
                                    continue;
                                }
                                state = 162;
                                continue;
                            case 160:
                                state = 163;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 162:
                                state = 163;
                                this.parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
                            case 163:
                                state = 164;
                                continue;
                            case 164:
                                state = 171;
                                // The flag is read before _m_isedit is reset to 0 at 845, so it
                                // uses the mode the save ran in. The log is written even when the
                                // update failed.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 166;
                                }
                                continue;
                            case 166:
                                state = 167;
                                continue;
                            case 167:
                                state = 170;
                                // _sblog is initialized only at 163, under the same flag, so this
                                // check is reached only after that initialization.
                                if (_sblog.getLength() > 0) {
                                    state = 169;
                                }
                                continue;
                            case 169:
                                state = 170;
                                _run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit),
                                        this.parent._m_programid, erppublic._landinguserno, _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                // Only this path leaves edit mode. Every earlier "return false"
                                // leaves the mode, buttons and controls as they were.
                                Common.WaitFor("complete", ba, this, this.parent._cmdcancel(true));
                                state = 186;
                                return;
                            case 173:
                                state = 174;
                                // catchState is cleared first, so an exception while logging
                                // propagates instead of coming back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 174:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 175:
                                state = 71;
                                if (_viewindex < _viewcount) {
                                    state = 22;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) _allviews.Get(_viewindex));
                                }
                                continue;
                            case 176:
                                state = 175;
                                _viewindex++;
                                continue;
                            case 177:
                                state = 38;
                                _resustr = (String) os[0];
                                continue;
                            case 178:
                                state = 72;
                                _resustr = (String) os[0];
                                continue;
                            case 179:
                                state = 78;
                                _answer = (Integer) os[0];
                                continue;
                            case 180:
                                state = 91;
                                _resustr = (String) os[0];
                                continue;
                            case 181:
                                state = 94;
                                _resustr = (String) os[0];
                                continue;
                            case 182:
                                state = 99;
                                _answer = (Integer) os[0];
                                // The dialog at 96 only informs. Once it is dismissed, the save
                                // stops with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 183:
                                state = 102;
                                _answer = (Integer) os[0];
                                // The dialog at 101 only informs. Once it is dismissed, the save
                                // stops with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 184:
                                state = 124;
                                _resustr = (String) os[0];
                                continue;
                            case 185:
                                state = 132;
                                _resustr = (String) os[0];
                                continue;
                            case 186:
                                state = 174;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 187;
                                return;
                            case 187:
                                state = 174;
                                _resuboolean = (Boolean) os[0];
                                // Buttons, edit mode, locks and paging are restored only after
                                // _cmdcancel and _cmdrefresh have completed. After that, the
                                // caller's <event>_SetValue sub is called with "SetKeyEvent".
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                this.parent._m_isedit = 0;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 3, false);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates. Otherwise the machine jumps to
                    // the handler state, with the exception stored for Common.LastException.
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
     * Un-approves the current record. It checks the page right, reads the key field list and
     * updates the record. Every path ends with true only on success and false otherwise. When
     * _mnoshow is true, all messages and the refresh are skipped.
     */
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mjm001 = "";
		String _mjm002 = "";
		List _listrs = null;
		String _mbootfieldskey = "";
		String _mmyfieldskey = "";
		String _msqlcmd = "";
		String _result1 = "";
		int _answer = 0;
		mpsg02 parent;
		boolean _mnoshow;

		public ResumableSub_cmdUnApproved(mpsg02 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {

					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
							state = 1;
							break;

						case 1:
							//try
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
							_mjm001 = parent._getobjectvalue("JM001", (byte) 0);
							_mjm002 = parent._getobjectvalue("JM002", (byte) 0);
							break;

						case 4:
							//character 6 of the current page's limit string is the un-approve right
							this.state = 7;
							// The entry of _pagelimit at the current page index must be a number
							// indexing _m_arylimit. A limit string shorter than 6 characters
							// throws here, and the catch state then returns false.
							if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(5, 6).equals("Y")) { 
								this.state = 6;
							}
							break;

						case 6:
							this.state = 7;
							parent._merp._toastmessageshow2("尚未开通权限", false);
							Common.ReturnFromResumableSub(this, false);return;

						case 7:
							this.state = 8;
							_run._initialize(ba);
							_sb.Initialize();
							// Parameters are sent as one string, each value preceded by a tab. The
							// first value binds to @0.
							_sb.Append("\t").Append("MPSJN");
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
							this.state = 35;
							return;

						case 8:
							//if
							this.state = 31;
							// Only the entry at index 1 is read, so a list of size 0 or 1 means no
							// record was found.
							if (_listrs.getSize()>1) { 
								this.state = 10;
							}else {
								this.state = 26;
							}
							break;

						case 10:
							this.state = 11;
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
							_mbootfieldskey = BA.ObjectToString(_temprs.Get("0"));
							_mmyfieldskey = BA.ObjectToString(_temprs.Get("1"));
							_sb.Initialize();
							_sb.Append("\t").Append("N");
							// The order of these appends must match the "?" order in the UPDATE:
							// the three SET values first, then the key values.
							_sb.Append("\t").Append(erppublic._landinguserno);
							_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
							_sb.Append("\t").Append(parent._getobjectvalue("JM001", (byte) 0));
							_sb.Append("\t").Append(parent._getobjectvalue("JM002", (byte) 0));
							//key fields are joined by "+", each one becomes a "=?" condition
							_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET JM005=?,JM006=?,JM007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
							this.state = 36;
							return;

						case 11:
							this.state = 24;
							// Any result that parses above zero counts as success. Otherwise
							// _result1 itself is shown as the failure text.
							if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
								this.state = 13;
							}else {
								this.state = 19;
							}
							break;

						case 13:
							this.state = 14;
							break;

						case 14:
							//if
							this.state = 17;
							if (!_mnoshow) { 
								this.state = 16;
							}
							break;

						case 16:
							this.state = 17;
							parent._merp._toastmessageshow2("撤审成功！", false);
							parent._cmdrefresh();
							break;

						case 17:
							this.state = 24;
							// The log is written on every success, even when _mnoshow suppresses
							// the message and refresh.
							_run._cmdsavelog("2","9",parent._m_programid,erppublic._landinguserno,_mjm001+"-"+_mjm002,"");
							Common.ReturnFromResumableSub(this, true);return;

						case 19:
							this.state = 20;
							break;

						case 20:
							//if
							this.state = 23;
							if (!_mnoshow) { 
								this.state = 22;
							}
							break;

						case 22:
							this.state = 23;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),true));
							this.state = 37;
							return;

						case 23:
							this.state = 24;
							Common.ReturnFromResumableSub(this, false);return;

						case 24:
							this.state = 31;
							break;

						case 26:
							this.state = 27;
							break;

						case 27:
							//if
							this.state = 30;
							if (!_mnoshow) { 
								this.state = 29;
							}
							break;

						case 29:
							this.state = 30;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),true));
							this.state = 38;
							return;

						case 30:
							this.state = 31;
							Common.ReturnFromResumableSub(this, false);return;

						case 31:
							this.state = 34;
							break;

						// Any exception in the try block ends the sub with false, and nothing is
						// logged here.
						case 33:
							//catch
							this.state = 34;
							this.catchState = 0;
							Common.ReturnFromResumableSub(this, false);return;

						case 34:
							this.state = -1;
							this.catchState = 0;
							break;

						case 35:
							this.state = 8;
							_listrs = (List) result[0];
							break;

						case 36:
							this.state = 11;
							_result1 = (String) result[0];
							break;

						case 37:
							this.state = 23;
							_answer = (Integer) result[0];
							break;

						case 38:
							this.state = 30;
							_answer = (Integer) result[0];
							break;
					}
				} catch (Exception e) {
					// With catchState 0 the exception leaves the sub. Otherwise execution resumes
					// at the catch state with the exception recorded.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
    /**
     * Loads the grid layout for this program. It returns true when the grid fields arrive and
     * false after logging an exception.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(mpsg02 parent) {
			this.parent = parent;
		}
		mpsg02 parent;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {

					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
							state = 1;
							_sb = new StringBuilderWrapper();
							_run = new erprun();
							_temprs = new Map();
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
							// If no record is found, _m_objary stays empty and the other layout
							// fields keep their previous values.
							parent._m_objary.Initialize();
							_sb.Initialize();
							_sb.Append("\t").Append("MPSG02");
							_sb.Append("\t").Append("0");
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
							this.state = 11;
							return;

						case 4:
							//if
							this.state = 7;
							if (_listrs.getSize()>1) { 
								this.state = 6;
							}
							break;

						case 6:
							//the second entry (index 1) of the result list is the record
							this.state = 7;
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
							parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
							_sb.Initialize();
							_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
							_sb.Append(parent._m_bootgrid).Append(".Creator,");
							// No comma is added before the field-1 value. A value "3" gives
							// "<grid>.FLag3".
							_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
							parent._mopenfields = _sb.ToString();
							// The ",," prefix puts two empty entries first. "A,B" gives ["", "",
							// "A", "B"], so _mopennamelen is 3, the last index.
							parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
							parent._mopennamelen = parent._mopennameary.length-1;
							parent._m_objary.Initialize();
							parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
							parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
							parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
							break;

						case 7:
							this.state = 10;
							_sb.Initialize();
							_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("MPSJN");
							_sb.Append("\t").Append("1");
							Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
							this.state = 12;
							return;

						case 9:
							//catch
							this.state = 10;
							this.catchState = 0;
							erppublic._logerror2(ba,Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);return;

						case 10:
							this.state = -1;
							this.catchState = 0;
							break;

						case 11:
							this.state = 4;
							_listrs = (List) result[0];
							break;

						case 12:
							this.state = 10;
							_resustr = (String) result[0];
							//grid fields are separated by Chr(8)
							parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
							Common.ReturnFromResumableSub(this, true);return;
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
    /**
     * Reads the type and return string for a program and module. It has no catch state, so
     * exceptions reach the caller.
     */
    public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
        public ResumableSub_GetApplicaType(mpsg02 parent, String _mprogramid, String _mmodulename, erppublic._ftypereturn _mprog_ary) {
            this.parent = parent;
            this._mprogramid = _mprogramid;
            this._mmodulename = _mmodulename;
            this._mpara = _mprog_ary;
        }
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        mpsg02 parent;
        String _mprogramid;
        String _mmodulename;
        erppublic._ftypereturn _mpara;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);return;
                    case 0:
                        state = 1;
                        _run = new erprun();
                        _temprs = new Map();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mprogramid);
                        _sb.Append("\t").Append(_mmodulename);
                        _sb.Append("\t").Append("Y");
                        // Rows are sorted by MP007 descending, and only the first row is read.
                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                        this.state = 7;
                        return;
                    case 1:
                        //if
                        this.state = 6;
                        // With no row, ReturnStr is cleared and the default erppublic._applicatype
                        // is returned.
                        if (_listrs.getSize()< 2) { 
                            this.state = 3;
                        }else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        _mpara.ReturnStr = "";
                        Common.ReturnFromResumableSub(this,erppublic._applicatype);return;

                    case 5:
                        this.state = 6;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
                        // Field 1 goes back through _mpara, and field 0 is the returned value.
                        Common.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));return;

                    case 6:
                        this.state = -1;
                        break;

                    case 7:
                        this.state = 1;
                        _listrs = (List) result[0];
                        break;
                }
            }
        }
    }
// Asks the server for a new type number and writes it into the JM001 field.
public static class ResumableSub_JM001_ButtonClick extends BA.ResumableSub {
public ResumableSub_JM001_ButtonClick(com.pelrador.mps.mpsg02 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
com.pelrador.mps.mpsg02 parent;
erppublic._ftypecancel _cancel;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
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
this.state = 1;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 9;
// Cancel is set before anything can throw and before the first wait, so the caller already sees
// the default handling cancelled when this sub first returns to it, even if the request fails.
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
// The map holds the view index of JM001 inside _svp, and that view's tag must be an erpcombobox,
// or the cast throws and control goes to the catch state.
_cob = (erpcombobox)(parent._svp.GetView((int)(anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("JM001"))))).getTag());
_sb.Initialize();
// tab-separated request: type, boot grid, maximum length, field name
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(BA.NumberToString(2));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append(BA.NumberToString(_cob._getmaxlength()));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int)(9)))).Append("JM001");
_run._initialize(ba);
// The sub suspends here and resumes at state 11 with the server's reply as a String in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// An empty reply leaves JM001 unchanged.
if (_resustr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._setobjectvalue("JM001",_resustr,"",parent.__c.True,parent.__c.False);
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
//catch
this.state = 10;
this.catchState = 0;
// Errors are logged and not rethrown, so the click just ends.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception leaves the sub;
            // otherwise it jumps to the catch state and is kept as LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
// Handles the tool bar labels: find, scan a bar code and back.
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.mps.mpsg02 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg02 parent;
LabelWrapper _v = null;
RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) anywheresoftware.b4a.keywords.Common.Sender(ba));
if (true) break;

case 1:
//select
this.state = 20;
// Any tag other than these three goes straight to the end state and does nothing.
switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 20;
// Find fades from light grey to -1, which is opaque white as an Android colour int; scan and back
// fade the other way, to a darker grey.
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), Colors.RGB(246,246,246), -1);
if (true) break;

case 5:
this.state = 6;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
_rp = new RuntimePermissions();
// the callback owner grants the camera permission
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_GetValue", (Object)("Permissions"), (Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
// Without the camera permission no scan is started.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba, parent, "");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// A cancelled or empty scan shows no message.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1, "\u6761\u7801");
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
if (true) break;

case 16:
//if
this.state = 19;
// Back is forwarded only if the callback has a matching _Click sub taking two arguments; otherwise
// it is ignored.
if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname+"_Click", 2)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_Click", (Object)("ToolBar"), (Object)("Back"));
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
// Opens the item or machine selection for the JN002 and JN003 grid cells.
public static class ResumableSub_MPSJN_CellRunCode extends BA.ResumableSub {
public ResumableSub_MPSJN_CellRunCode(com.pelrador.mps.mpsg02 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}
com.pelrador.mps.mpsg02 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;
erpgrid _mgrid = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mgrid = new erpgrid();
if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 11;
// The grid is the first view of _svp2 and is read from its tag.
_mgrid = (erpgrid)(parent._svp2.GetView((int)(0)).getTag());
if (true) break;

case 4:
//if
this.state = 9;
// Only JN002 and JN003 cancel the default cell handling; other columns fall through and still
// return True.
if ((_mgrid._getfieldsname(_cell.Col)).equals("JN002")) { 
this.state = 6;
}else if((_mgrid._getfieldsname(_cell.Col)).equals("JN003")) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Set before the wait so the caller reads the cancel when this sub first returns to it.
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
this.state = 13;
return;
case 13:
this.state = 9;
_resuboolean = (Boolean) result[0];
if (true) break;

case 8:
this.state = 9;
_cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._mselectmachine(_cell.Row, _cell.Col));
this.state = 14;
return;
case 14:
this.state = 9;
_resuboolean = (Boolean) result[0];
if (true) break;

case 9:
this.state = 12;
// True is returned whatever the selection result was.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, (Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 11:
//catch
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// An exception returns False after logging instead of propagating.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, (Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 12:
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

    public static class ResumableSub_mSelectItem extends BA.ResumableSub {
        public ResumableSub_mSelectItem(mpsg02 parent, int _mrow, String _mworkno) {
            this.parent = parent;
            this._mrow = _mrow;
            this._mworkno = _mworkno;
        }

        mpsg02 parent;
        int _mrow;
        String _mworkno;
        int limit44;
        int limit58;
        int limit62;
        int step44;
        int step58;
        int step62;
        String _strs = "";
        String[] _fields = null;
        String[] _lines = null;
        List _mylist = null;
        int[] _curpos = null;
        int _i = 0;
        int _rows = 0;
        int _j = 0;
        int _cols = 0;
        int _k = 0;
        String _vbcrlf = "";
        erpgrid _mgrid = null;
        erpopengrid _mopen = null;
        erppublic._ftypereturn _mreturnvalue = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;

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
                                _strs = "";
                                _fields = new String[0];
                                Arrays.fill(_fields, "");
                                _lines = new String[0];
                                Arrays.fill(_lines, "");
                                _mylist = new List();
                                _curpos = new int[6];
                                _i = 0;
                                _rows = 0;
                                _j = 0;
                                _cols = 0;
                                _k = 0;
                                _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                                _mgrid = new erpgrid();
                                _mopen = new erpopengrid();
                                _mreturnvalue = new erppublic._ftypereturn();
                                _sb = new StringBuilderWrapper();
                                continue;

                            case 1:
                                // try
                                state = 54;
                                catchState = 53;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 53;
                                _mopen._initialize(ba, parent, "");
                                _mreturnvalue.Initialize();
                                continue;

                            case 4:
                                state = 13;
                                if (_mworkno.length() > 0) {
                                    state = 6;
                                } else {
                                    state = 12;
                                }
                                continue;

                            case 6:
                                state = 7;
                                _run = new erprun();
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mworkno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT AL001 [JN002],AL002 [CMSAL.AL002],AL006 [JN004],AJ002 [CMSAJ.AJ002] FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 WHERE CMSAL.AL001=@0",
                                        _sb.ToString()));
                                state = 55;
                                return;

                            case 55:
                                state = 7;
                                _listrs = (List) result[0];
                                continue;

                            case 7:
                                state = 10;
                                if (_listrs.getSize() < 2) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6ca1\u6709\u627e\u5230{0}\u5de5\u53f7\u4fe1\u606f", _mworkno),
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 10:
                                state = 13;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _sb.Initialize();
                                _sb.Append(BA.ObjectToString(_temprs.Get("0")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("2")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("3")));
                                _strs = _sb.ToString();
                                _sb.Initialize();
                                continue;

                            case 12:
                                state = 13;
                                Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08", "CMSAL", "", "", "",
                                        "CMSAL.AL018<'3'", "",
                                        "SELECT AL001,AL002,AL006,AJ002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 WHERE CMSAL.CreateDate=@0",
                                        parent._m_programid + "_Grid", 0, true, "", "", false, false, "", _mreturnvalue));
                                state = 56;
                                return;

                            case 56:
                                state = 13;
                                _strs = (String) result[0];
                                continue;

                            case 13:
                                state = 18;
                                if (_strs.length() == 0) {
                                    state = 15;
                                }
                                continue;

                            case 15:
                                state = 18;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 18:
                                state = 19;
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _lines = Regex.Split(_vbcrlf, _strs);
                                _rows = _mgrid._getrows() - 1;
                                _mylist.Initialize();
                                _k = -1;
                                _curpos[0] = _mgrid._getfieldsindex("JN002");
                                _curpos[1] = _mgrid._getfieldsindex("CMSAL.AL002");
                                _curpos[2] = _mgrid._getfieldsindex("CMSAL.AL006");
                                _curpos[3] = _mgrid._getfieldsindex("CMSAJ.AJ002");
                                continue;

                            case 19:
                                // collect the work numbers already in the grid
                                state = 26;
                                step44 = 1;
                                limit44 = _rows;
                                _i = 1;
                                state = 57;
                                continue;

                            case 57:
                                state = 26;
                                if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) {
                                    state = 21;
                                }
                                continue;

                            case 58:
                                state = 57;
                                _i += step44;
                                continue;

                            case 21:
                                state = 22;
                                _strs = _mgrid._textbycheck(_i, _curpos[0]);
                                continue;

                            case 22:
                                state = 25;
                                if (_strs.length() > 0) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _mylist.Add(_strs);
                                _k++;
                                continue;

                            case 25:
                                state = 58;
                                continue;

                            case 26:
                                state = 29;
                                if (_mrow < 0) {
                                    state = 28;
                                }
                                continue;

                            case 28:
                                state = 29;
                                _mrow = _mgrid._getfreerowindex(true, false, false);
                                continue;

                            case 29:
                                state = 30;
                                _cols = _lines.length - 1;
                                continue;

                            case 30:
                                state = 33;
                                if (_mrow + _cols + 1 >= _rows) {
                                    state = 32;
                                }
                                continue;

                            case 32:
                                state = 33;
                                _mgrid._setrows(_mrow + _cols + 2);
                                continue;

                            case 33:
                                state = 51;
                                step58 = 1;
                                limit58 = _cols;
                                _j = 0;
                                state = 59;
                                continue;

                            case 59:
                                state = 51;
                                if ((step58 > 0 && _j <= limit58) || (step58 < 0 && _j >= limit58)) {
                                    state = 35;
                                }
                                continue;

                            case 60:
                                state = 59;
                                _j += step58;
                                continue;

                            case 35:
                                state = 36;
                                continue;

                            case 36:
                                state = 50;
                                if (_lines[_j].length() > 0) {
                                    state = 38;
                                }
                                continue;

                            case 38:
                                state = 39;
                                _fields = Regex.Split("\t", _lines[_j]);
                                _strs = _fields[0].trim();
                                continue;

                            case 39:
                                // look for the work number among those already in the grid
                                state = 46;
                                step62 = 1;
                                limit62 = _k;
                                _i = 0;
                                state = 61;
                                continue;

                            case 61:
                                state = 46;
                                if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) {
                                    state = 41;
                                }
                                continue;

                            case 62:
                                state = 61;
                                _i += step62;
                                continue;

                            case 41:
                                state = 42;
                                continue;

                            case 42:
                                state = 45;
                                if (_mylist.Get(_i).equals(_strs)) {
                                    state = 44;
                                }
                                continue;

                            case 44:
                                state = 46;
                                continue;

                            case 45:
                                state = 62;
                                continue;

                            case 46:
                                state = 49;
                                // not found: add it to the grid
                                if (_i > _k) {
                                    state = 48;
                                }
                                continue;

                            case 48:
                                state = 49;
                                _mgrid._textmatrix(_mrow, _curpos[0], _fields[0]);
                                _mgrid._textmatrix(_mrow, _curpos[1], _fields[1]);
                                _mgrid._textmatrix(_mrow, _curpos[2], _fields[2]);
                                _mgrid._textmatrix(_mrow, _curpos[3], _fields[3]);
                                _mrow++;
                                continue;

                            case 49:
                                state = 50;
                                continue;

                            case 50:
                                state = 60;
                                continue;

                            case 51:
                                state = 54;
                                _mgrid._checkautoset(-1);
                                _mgrid._setischange(true);
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 53:
                                // catch
                                state = 54;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 54:
                                state = -1;
                                catchState = 0;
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
 * Fills the job rows of the grid with the machines picked for a job number; completes with True
 * after an update, and with False on every early exit or error.
 */
public static class ResumableSub_mSelectMachine extends BA.ResumableSub {
public ResumableSub_mSelectMachine(com.pelrador.mps.mpsg02 parent,int _mrow,int _mcol) {
this.parent = parent;
this._mrow = _mrow;
this._mcol = _mcol;
}
com.pelrador.mps.mpsg02 parent;
int _mrow;
int _mcol;
int readLimit;
int readStep;
int splitLimit;
int splitStep;
int removeLimit;
int removeStep;
String _a = "";
int _i = 0;
int _j = 0;
int _w = 0;
int _t = 0;
int _z = 0;
String[] _c = null;
int[] _d = null;
String[] _e = null;
String[] _f = null;
erp80.library.erpgrid _g_mpsjn = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
erp80.library.erpopengrid _mopen = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;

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
_a = "";
_i = 0;
_j = 0;
_w = 0;
_t = 0;
_z = 0;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new int[(int) (6)];
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_f = new String[(int) (4)];
java.util.Arrays.fill(_f,"");
_g_mpsjn = new erp80.library.erpgrid();
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
continue;

case 1:
this.state = 64;
this.catchState = 63;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 63;
_g_mpsjn = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_d[(int) (0)] = _g_mpsjn._getfieldsindex("JN002");
_d[(int) (1)] = _g_mpsjn._getfieldsindex("CMSAL.AL002");
_d[(int) (2)] = _g_mpsjn._getfieldsindex("CMSAL.AL006");
_d[(int) (3)] = _g_mpsjn._getfieldsindex("CMSAJ.AJ002");
continue;

case 4:
//if
this.state = 9;
// A zero index for JN002 ends with False before any cell is read.
if (_d[(int) (0)]==0) { 
this.state = 6;
}
continue;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 9:
this.state = 10;
continue;

case 10:
//for
this.state = 13;
this.readStep = 1;
// The limit is inclusive, so the four columns in _d[0..3] are copied into _f[0..3].
this.readLimit = 3;
_i = (int) (0) ;
this.state = 65;
continue;

case 12:
this.state = 66;
_f[_i] = _g_mpsjn._text(_mrow,_d[_i]);
continue;

case 13:
//if
this.state = 16;
if (_f[(int) (0)].length()==0) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
parent._merp._toastmessageshow2("请先选择工号！",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 16:
this.state = 17;
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT AL005 FROM CMSAL WHERE AL001=@0","\t"+_f[(int) (0)])));
this.state = 67;
return;

case 17:
//if
this.state = 22;
// The data row is read from index 1, so fewer than two entries means no row for this job number.
if (_listrs.getSize()<2) { 
this.state = 19;
}else {
this.state = 21;
}
continue;

case 19:
this.state = 22;
parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"找不到{0}工号！",(Object)(_f[(int) (0)])),parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 21:
this.state = 22;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Key "0" is the first selected column, AL005, used below as the workplace filter.
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
continue;

case 22:
//if
this.state = 25;
if (_a.length()==0) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
parent._merp._toastmessageshow2("请为工号设置工作场所！",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 25:
this.state = 26;
_mopen = new erp80.library.erpopengrid();
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// Single quotes are doubled so the workplace value cannot end the SQL string literal early.
parent.__c.WaitFor("complete", ba, this, (Object)(_mopen._openshow("CMSG05","CMSAH","","","","AH001='"+_a.replace("'","''")+"'","","",parent._m_programid+"_Grid",(int) (0),parent.__c.True,"","",parent.__c.False,parent.__c.False,"",_mreturnvalue)));
this.state = 68;
return;

case 26:
//if
this.state = 31;
// An empty result from the picker counts as no selection and ends with False.
if (_a.length()==0) { 
this.state = 28;
}
continue;

case 28:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 31:
this.state = 32;
// one entry per line (CR LF) of the selection
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10))),_a);
_w = _e.length-1;
continue;

case 32:
//if
this.state = 35;
if (_w>0) { 
this.state = 34;
}
continue;

case 34:
this.state = 35;
// Adds _w+1 empty rows so the extra lines have room; three lines give _w=2 and add three rows.
_g_mpsjn._setrows(_g_mpsjn._getrows()+_w+1);
continue;

case 35:
this.state = 36;
_d[(int) (4)] = _mcol;
_d[(int) (5)] = _g_mpsjn._getfieldsindex("CMSAH.AH003");
// Starts one row above the first data row because the scan increments before reading; one fixed
// row gives _t=0, and the first row read is 1.
_t = _g_mpsjn._getfixedrows()-1;
// The row count is taken after the growth so that it bounds both the scan and the removal.
_z = _g_mpsjn._getrows();
_g_mpsjn._setredraw(parent.__c.False);
continue;

case 36:
//for
this.state = 53;
this.splitStep = 1;
this.splitLimit = _w;
_i = (int) (0) ;
this.state = 69;
continue;

case 38:
this.state = 39;
_c = parent.__c.Regex.Split("\t",_e[_i]);
continue;

case 39:
// walk on to the row of this job number or to the next empty row
this.state = 52;
// _t is not reset for each line, so every line lands below the previous one. A row with this job
// number only gets the new machine and AH003. An empty row also gets the four job fields.
if (_t<_z) { 
this.state = 41;
}
continue;

case 41:
this.state = 42;
_t = _t+1;
_a = _g_mpsjn._text(_t,_d[(int) (0)]);
continue;

case 42:
//if
this.state = 51;
if (_a.equals(_f[(int) (0)])) { 
this.state = 44;
}else {
this.state = 46;
}
continue;

case 44:
this.state = 51;
_g_mpsjn._textmatrix(_t,_d[(int) (4)],_c[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (5)],_c[(int) (1)]);
this.state = 52;
continue;

case 46:
this.state = 47;
continue;

case 47:
//if
this.state = 50;
if (_a.length()==0) { 
this.state = 49;
}
continue;

case 49:
this.state = 50;
_g_mpsjn._textmatrix(_t,_d[(int) (0)],_f[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (1)],_f[(int) (1)]);
_g_mpsjn._textmatrix(_t,_d[(int) (2)],_f[(int) (2)]);
_g_mpsjn._textmatrix(_t,_d[(int) (3)],_f[(int) (3)]);
_g_mpsjn._textmatrix(_t,_d[(int) (4)],_c[(int) (0)]);
_g_mpsjn._textmatrix(_t,_d[(int) (5)],_c[(int) (1)]);
this.state = 52;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 39;
continue;

case 52:
this.state = 70;
continue;

case 53:
this.state = 54;
// Moves past the last written row so that row is not removed.
_t = _t+1;
continue;

case 54:
//for
// remove the remaining rows of this job number, from the bottom up
this.state = 61;
this.removeStep = -1;
this.removeLimit = _t;
// Going upward keeps the indexes of rows not yet checked valid after a removal.
_i = _z ;
this.state = 71;
continue;

case 56:
this.state = 57;
continue;

case 57:
//if
this.state = 60;
if (_g_mpsjn._text(_i,_d[(int) (0)]).equals(_f[(int) (0)])) { 
this.state = 59;
}
continue;

case 59:
this.state = 60;
_g_mpsjn._removeitem(_i);
continue;

case 60:
this.state = 72;
continue;

case 61:
this.state = 64;
// Flags the grid as edited only after all rows were written.
_g_mpsjn._setischange(parent.__c.True);
_g_mpsjn._setredraw(parent.__c.True);
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 63:
this.state = 64;
this.catchState = 0;
// Any exception after state 1 is logged here and the sub completes with False.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 64:
this.state = -1;
this.catchState = 0;
continue;

case 65:
//for
this.state = 13;
if ((readStep > 0 && _i <= readLimit) || (readStep < 0 && _i >= readLimit)) this.state = 12;
continue;

case 66:
this.state = 65;
_i = _i + readStep;
continue;

case 67:
this.state = 17;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 68:
this.state = 26;
_a = (String) result[0];
continue;

case 69:
//for
this.state = 53;
if ((splitStep > 0 && _i <= splitLimit) || (splitStep < 0 && _i >= splitLimit)) this.state = 38;
continue;

case 70:
this.state = 69;
_i = _i + splitStep;
continue;

case 71:
//for
this.state = 61;
if ((removeStep > 0 && _i <= removeLimit) || (removeStep < 0 && _i >= removeLimit)) this.state = 56;
continue;

case 72:
this.state = 71;
_i = _i + removeStep;
continue;

default:
continue;
}
}
        } catch (Exception e) {
            // With no catch state set, the exception leaves the resumable sub.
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
 * Resumable state machine behind Repaint. Each WaitFor stores the next state and returns, and the
 * awaited call's value arrives in result[0] when resume runs again. Reaching state -1 ends it.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
int limit112;
int limit60;
int step112;
int step60;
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
mpsg02 parent;
erppublic._ftypeparameter _mpara;
public ResumableSub_Repaint(mpsg02 parent,erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}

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
this.state = 50;
// While catchState is 49, any exception in the body jumps to state 49. There it is logged through
// _logerror2 instead of thrown, so a failure leaves the screen only partly built.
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
// Clearing first lets Repaint run again without stacking a second toolbar, pager and bottom bar on
// top of the old ones.
parent._mbase.RemoveAllViews();
break;
case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba, parent, "ToolBar1");
parent._pageindex = new byte[1];
parent._pageindex[0] = (byte) 0;
parent._mloadtop = 0;
parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
parent._toolbar1._add(true, "More", "\u83dc\u5355", (byte) 0, "menu1");
parent._toolbar1._add(true, "CodeBar", "\u626b\u5de5\u53f7", (byte) 0, "ic_scanning_black_24dp");
parent._toolbar1._add(true, "New", "\u65b0\u589e", (byte) 0, "ic_add_greend_96dp");
_mmenuitem = new MenuItemWrapper();
parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
// first two menu items follow the program's permission flags
_u = false;
// _m_arylimit[0] needs at least two characters. A shorter string throws here and ends Repaint
// through the error handler.
_u = parent._m_arylimit[0].substring(0, 1).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("\u65b0\u5efa"), erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
_u = parent._m_arylimit[0].substring(1, 2).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("\u6253\u5f00"), erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
_mmenuitem.setEnabled(_u);
// Items 2 to 12 are always added disabled, whatever the permission flags say.
_mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("\u4fee\u6539"), erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("\u5220\u9664"), erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("\u5ba1\u6838"), erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("\u64a4\u5ba1"), erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("\u4f5c\u5e9f"), erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("\u6253\u5370"), erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("\u9996\u9875"), erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("\u5c3e\u9875"), erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("\u5237\u65b0"), erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("\u4fdd\u5b58"), erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
_mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("\u653e\u5f03"), erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
_mmenuitem.setEnabled(false);
// Views added after this point start below the 50dip toolbar.
parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
parent._m_isedit = (byte) 127;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object) (0));
_t = 0;
_temprs = new Map();
_run = new erprun();
_run._initialize(ba);
// resumes in state 51 with the program's flag string
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
this.state = 51;
return;
case 8:
this.state = 19;
// An empty query result skips the whole block and leaves _m_arylog as it was.
if (_resustr.length() > 0) {
this.state = 10;
}
break;
case 10:
this.state = 11;
// The eleven N's pad a short flag string so single-character reads stay in range. For example, "Y"
// becomes 12 characters, and indices 1 to 11 read as N. This holds only while _m_arylog.length is
// at most the result length plus 11.
_a = _resustr + "NNNNNNNNNNN";
break;
case 11:
this.state = 18;
// Only a leading Y copies the flags. Any other first character leaves _m_arylog unchanged.
if (_a.substring(0, 1).equals("Y")) {
this.state = 13;
}
break;
case 13:
this.state = 14;
break;
case 14:
this.state = 17;
this.step60 = 1;
// The loop covers indices 1 to length-1. Index 0 of _m_arylog is never written here.
this.limit60 = parent._m_arylog.length - 1;
_i = 1;
this.state = 52;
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
if (!parent._m_objary.IsInitialized()) {
this.state = 21;
}
break;
case 21:
this.state = 22;
// The object list is loaded only once. Later repaints reuse it.
Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 54;
return;
case 22:
this.state = 23;
parent._pagelist.Initialize();
// The page height leaves 50dip for the bottom bar. With 800px total height and a 50px toolbar, the
// pager gets 700px.
parent._sv = parent._createpage(0, parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
// The first two children of the page panel must be ViewGroups, or these casts throw.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._pagelist.Add((Object) (parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object) ("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object) (0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object) (0));
// _i holds the pager height until the bottom bar is placed at 247. After that it is reused as a
// loop counter.
_i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
parent._mviewpager.setPagingEnabled(false);
parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
// bottom bar with two half-width buttons
parent._buttombar1.Initialize(ba, "");
_but = new ButtonWrapper();
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom * 19.0F));
// Half the width is truncated. With a width of 1081 both buttons are 540 wide, so the last pixel
// stays uncovered.
_l1 = (int) (parent._mwidth * 0.5);
// Starting at y=1 with height 50dip-1 leaves the top pixel free for the divider line drawn below.
parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(0, "New", true);
// Reinitializing the wrapper makes the second button. The first one stays in the bar.
_but.Initialize(ba, "butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom * 19.0F));
erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
parent._setbuttonbar(1, "Brow", true);
parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i, parent._mwidth, Common.DipToCurrent(50));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
_canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
// pull-to-refresh indicator, placed above the visible area
parent._pn_refresh.Initialize(ba, "");
parent._iv_refresh.Initialize(ba, "");
parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
// Min and then Max against the same 40dip bound always leave _mrefreshtop at exactly 40dip.
parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
parent._pn_refresh.setElevation(Common.DipToCurrent(10));
_codr = new ColorDrawable();
// white background, corner radius equal to the indicator size
_codr.Initialize(-1, parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0, parent._mrefreshtop, parent._mrefreshtop);
// The indicator is centred horizontally and placed two heights above the top, so it starts out of
// sight. With a width of 1080 and a size of 120, it sits at left 480, top -240.
parent._mbase.AddView(parent._pn_refresh.getObject(), (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0), -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
break;
case 23:
this.state = 26;
this.step112 = 3;
// Entries 3 to _mopennamelen inclusive are replaced by their values from _mobject. Entries 0 to 2
// are kept. The array must be longer than _mopennamelen.
this.limit112 = parent._mopennamelen;
_i = 3;
this.state = 55;
break;
case 25:
this.state = 56;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (parent._mobject.ContainsKey((Object) (parent._mopennameary[_i]))) {
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object) (parent._mopennameary[_i])));
}
break;
case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
this.state = 57;
return;
case 27:
this.state = 30;
// Only element 1 of the list is read. A list with one element or none keeps the Map created before
// the first query.
if (_listrs.getSize() > 1) {
this.state = 29;
}
break;
case 29:
this.state = 30;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;
case 30:
this.state = 47;
if (_mpara.IsInitialized) {
this.state = 32;
}
break;
case 32:
this.state = 33;
break;
case 33:
this.state = 46;
// An empty Para1 opens nothing. "1" and "2" also do nothing. "9" joins Para3 and Para4 with a tab
// into the first argument, and any other value passes them as two separate arguments.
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
}
else if (_mpara.Para1.equals("1")) {
this.state = 40;
}
else if (_mpara.Para1.equals("2")) {
this.state = 42;
}
else {
this.state = 44;
}
break;
case 38:
this.state = 45;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
this.state = 58;
return;
case 40:
this.state = 45;
break;
case 42:
this.state = 45;
break;
case 44:
this.state = 45;
Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
this.state = 59;
return;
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
erppublic._logerror2(ba, Common.LastException(ba));
break;
case 50:
this.state = -1;
this.catchState = 0;
break;
case 51:
this.state = 8;
_resustr = (String) result[0];
break;
case 52:
this.state = 17;
if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) {
this.state = 16;
}
break;
case 53:
this.state = 52;
_i = _i + step60;
break;
case 54:
this.state = 22;
_resuboolean = (Boolean) result[0];
break;
case 55:
this.state = 26;
if ((step112 > 0 && _i <= limit112) || (step112 < 0 && _i >= limit112)) {
this.state = 25;
}
break;
case 56:
this.state = 55;
_i = _i + step112;
break;
case 57:
this.state = 27;
_listrs = (List) result[0];
break;
case 58:
this.state = 45;
_resu = (Boolean) result[0];
break;
case 59:
this.state = 45;
_resu = (Boolean) result[0];
break;
}
} catch (Exception e) {
// With catchState 0 the exception propagates. Otherwise control moves to the handler state, and
// LastException can read the exception there.
if (catchState == 0)
    throw e;
state = catchState;
ba.setLastException(e);
}
}
}
}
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
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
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

/**
 * Drives the pull-to-refresh spinner on each timer tick. A negative _mwaitrefresh means the
 * refresh has ended, so the panel is hidden again. Otherwise the icon is turned 30 more degrees.
 * Errors are logged and end this tick only.
 */
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(mpsg02 parent) {
this.parent = parent;
}
mpsg02 parent;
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
this.state = 22;
this.catchState = 21;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 21;
continue;

case 4:
this.state = 19;
// A negative value is the stop signal, set either by a timeout below or from elsewhere in the
// class.
if (parent._mwaitrefresh<0) {
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
// Only the first tick after the stop does the hide animation, because _mdropdown is cleared right
// away.
if (parent._mdropdown==parent.__c.True) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
// stop the drop-down and let the refresh panel slide back
parent._mdropdown = parent.__c.False;
parent._timer_refresh.setEnabled(parent.__c.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
// One-millisecond sleeps let each layout change take effect before the next animation starts.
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
// Moves the panel 10 dip above its own height, fully out of view.
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 25;
return;

case 25:
this.state = 10;
parent._erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",(float) (0));
// Paging is turned back on here, so the pager stays locked until the refresh ends.
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._merp._toastmessageshow2("已刷新",parent.__c.False);
continue;

case 10:
this.state = 19;
continue;

case 12:
this.state = 13;
continue;

case 13:
this.state = 18;
// Timeout. Setting -1 makes the next tick run the hide branch.
if (parent._mwaitrefresh>parent._mmaxwait) {
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
continue;

case 17:
this.state = 18;
// keep spinning the refresh icon while waiting
parent._mwaitrefresh = parent._mwaitrefresh+30;
parent._erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",(float) (parent._mwaitrefresh));
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 22;
continue;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 22:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                // With no handler active the exception goes to the caller. Otherwise execution
                // resumes at the logging state.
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
 * Reloads the single data row of the grid for _mno. Yields True on success and false when an
 * exception was logged.
 */
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(mpsg02 parent,String _mno) {
this.parent = parent;
this._mno = _mno;
}
mpsg02 parent;
String _mno;
StringBuilderWrapper _sb = null;
erprun _run = null;
erpgrid _mgrid = null;
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _resustr = "";
String[] _e = null;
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
continue;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 17;
_mgrid = new erpgrid();
_mlastleft = (int) (0);
_mlasttop = (int) (0);
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
// request fields, each preceded by Chr(8)
_sb.Initialize();
_sb.Append(_vbback).Append(BA.NumberToString(1));
_sb.Append(_vbback).Append(_mno);
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append(parent._mshowbackstr);
_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append(_vbback).Append(BA.NumberToString(0));
// _mgridary must hold at least four entries; index 0 is not sent.
_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("MPSJN");
_sb.Append(_vbback).Append("JN001=?");
_run._initialize(ba);
// Waits for the server response as a string in result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
this.state = 19;
return;

case 19:
this.state = 4;
_resustr = (String) result[0];
continue;

case 4:
this.state = 11;
// A reply under 20 characters is not grid data. If it is longer than 5 characters it is shown as a
// message and replaced by three empty fields, so the grid gets a blank row. Replies of 5
// characters or fewer pass through as they are.
if (_resustr.length()<20) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (_resustr.length()>5) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 12;
// The trailing Chr(8) plus space keeps the last real field, because the split drops trailing empty
// strings.
_e = Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
continue;

case 12:
this.state = 15;
// Fallback so that _e[0] below always exists.
if (_e.length<1) {
this.state = 14;
}
continue;

case 14:
this.state = 15;
_e = new String[(int) (3)];
Arrays.fill(_e,"");
continue;

case 15:
this.state = 18;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Fields of the first record are tab-separated grid columns.
_c = Regex.Split("\t",_e[(int) (0)]);
// the grid is kept in the tag of the first view of svp2
_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
// The scroll position is saved before the rows are replaced and restored after redraw, so the view
// does not jump.
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(parent.__c.False);
_mgrid._setrows((int) (1));
_mgrid._addrow(_c);
_mgrid._setredraw(parent.__c.True);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
Common.ReturnFromResumableSub(this, parent.__c.True);
return;

case 17:
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 18:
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
 * Handles toolbar keys. A key not in the list does nothing. Errors are logged and not rethrown.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(mpsg02 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
mpsg02 parent;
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
                while (true) {
                    switch (state) {
case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 41;
continue;

case 4:
this.state = 39;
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
this.state = 27;
break;
}
continue;

case 6:
this.state = 39;
parent._cmdnew(parent.__c.False);
continue;

case 8:
this.state = 39;
parent._cmdbrow("","",_islong);
continue;

case 10:
this.state = 39;
parent._openmenu(_islong);
continue;

case 12:
this.state = 13;
_rp = new RuntimePermissions();
// ask the caller for the camera permission
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 43;
return;

case 43:
this.state = 13;
_result = (Boolean) result[0];
continue;

case 13:
this.state = 25;
if (_result) {
this.state = 15;
}
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 21;
// The scanner class is picked by _defascancodebar. Both return the scanned text, and an empty
// result is ignored.
if (parent._erppublic._defascancodebar) {
this.state = 18;
}else {
this.state = 20;
}
continue;

case 18:
this.state = 21;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 44;
return;

case 20:
this.state = 21;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 45;
return;

case 44:
this.state = 21;
_resustr = (String) result[0];
continue;

case 45:
this.state = 21;
_resustr = (String) result[0];
continue;

case 21:
this.state = 24;
if (_resustr.length()>0) {
this.state = 23;
}
continue;

case 23:
this.state = 24;
parent._checkcodetype(_resustr);
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 39;
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 35;
// Values 1 to 126 count as editing in progress. 0 and out-of-range values skip the confirmation.
if (parent._m_isedit>0 && parent._m_isedit<127) {
this.state = 30;
}
continue;

case 30:
{
this.state = 31;
// unsaved edits: ask before leaving
CanvasWrapper.BitmapWrapper icon = parent._erppublic._getbmpfromxml(ba,"erp_msgbox16");
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,parent.__c.True));
this.state = 46;
return;
}

case 46:
this.state = 31;
_answer = (Integer) result[0];
continue;

case 47:
this.state = 31;
_answer = (Integer) result[0];
continue;

case 31:
this.state = 34;
// Cancel leaves the form open. Nothing is discarded and no Back event is raised.
if (_answer==parent._merp._cancel) {
this.state = 33;
}
continue;

case 33:
this.state = 34;
return;

case 34:
this.state = 35;
parent._cmdcancel(parent.__c.True);
continue;

case 35:
this.state = 38;
// The Back event is raised only when the callback has a two-argument _Click sub.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) {
this.state = 37;
}
continue;

case 37:
this.state = 38;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
continue;

case 38:
this.state = 39;
continue;

case 39:
this.state = 42;
continue;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 42:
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

// Reloads the records of the list: browses the current id again with every id of the list, then
// clears the pull-to-refresh wait; completes with True.
public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.mps.mpsg02 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg02 parent;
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
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_a = "";
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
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
Common.WaitFor("complete", ba, this, parent._cmdbrow(_a+Common.Chr((int) (9))+_c.ToString(),"",false));
this.state = 13;
return;
case 13:
this.state = 10;
_resuboolean = (Boolean) result[0];
;
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) {
Common.ReturnFromResumableSub(this,Common.True);return;}

case 11:
//if
this.state = 7;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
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
}
