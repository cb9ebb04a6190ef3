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

/**
 * Subs are dispatched by name through the static htSubs table.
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
    public String _meventname = "";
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
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
    public byte[] _pageindex = null;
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
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public String _m_lastworkno = "";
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
}
