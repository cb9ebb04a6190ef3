package com.pelrador.sfc;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * B4A class for a form page. Every event sub returns "" by convention, and globals are reset
 * through class_globals on initialise.
 */
public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by the first instance and shared by all later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public byte _m_isedit = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public byte _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public int _m_lastrow = 0;
    public int _defamachinehead = 0;
    public boolean _quantitynoaverage = false;
    public boolean _machineonneedle = false;
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _m_orderstr = "";
    public int _leftcolmax = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;

private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
    this.ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfct06");
    // Only the first instance loads the table. Later instances reuse the cached map passed to BA
    // above.
    if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
    }
}
// In shell mode the globals are set up by reflection instead of an event
if (BA.isShellModeRuntimeCheck(this.ba)) {
    getClass().getMethod("_class_globals", sfct06.class).invoke(this, new Object[]{null});
    return;
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _butbuttombar1_click() throws Exception{
try {
new ButtonWrapper();
// Sender is the view that raised the click. If it is not a Button, the cast fails and the error is
// logged.
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
// A tag other than these two strings falls through and does nothing. Cancel is routed through the
// toolbar's Back handler so both exits behave the same.
switch (BA.switchObjectToInt(_btn.getTag(),"Cancel","Search")) {
case 0: {
_toolbar1_click("Back",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_toscan(anywheresoftware.b4a.keywords.Common.False,"","");
 break; }
}
 } 
       catch (Exception e) {
			// Handlers never rethrow. The exception is stored as LastException and logged, and the
			// sub still returns "".
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public Common.ResumableSubWrapper  _checkcodetype(String _s) throws Exception{
// The sub runs synchronously up to its first wait, then control returns here. The wrapper lets the
// caller Wait For completion.
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_s);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _chk1_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
// Only a Boolean true counts as checked. False or any other object greys the label, and a null
// _checked throws, which is logged.
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
// Only chk1 also writes a DATE value on checking, before the label is recoloured.
_setobjectvalue("DATE","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
// The colour goes over as the decimal string of the ARGB int, e.g. Black is 0xFF000000, sent as
// "-16777216".
_setobjectattrib("LI003","TextColor",BA.NumberToString(_theval));
_setobjectattrib("LJ003","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e16) {
			ba.setLastException(e16);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk2_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("COPGJ.GJ004","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk3_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("LI007","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk4_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("COPGJ.GJ006","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk5_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("LI005","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk6_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("CMSAL.AL004","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk7_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("MOCKA.KA001","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk8_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("MOCKA.KA006","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chk9_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("LI006","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _class_data(String _s,Object _o) throws Exception{
try {
switch (BA.switchObjectToInt(_s,"")) {
}
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
public String  _class_getobjvalue(String _s) throws Exception{
new erpcombobox();
try {
// Registered names map to a child index of _svp. That child's tag must be an erpcombobox;
// otherwise the cast throws, the error is logged and "" is returned.
if (_mobject.ContainsKey(_s)) { 
int _idx = (int) BA.ObjectToNumber(_mobject.Get(_s));
return ((erpcombobox) _svp.GetView(_idx).getTag())._gettext();
 };
// Not registered: search all combo boxes for a name ending in ".<field>"
if (_s.indexOf(".")==-1) { 
_s = "." + _s;
 };
new ConcreteViewWrapper();
// This includes views nested at any depth under _svp, so combo boxes inside sub-panels are found
// too.
BA.IterableList group = _svp.GetAllViewsRecursive();
int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group.Get(index));
if (_v.getTag() instanceof erpcombobox) { 
erpcombobox _cmb = (erpcombobox) _v.getTag();
if (_cmb._getname().indexOf(_s)>-1) { 
return _cmb._gettext();
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
// "" is returned for a match with empty text, for no match, and after a logged exception alike.
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = Colors.White;
_mleft = 0L;
_mtop = 0L;
_mwidth = 0L;
_mheight = 0L;
_toolbar1 = new erptoolbar();
_toolmenu1 = new PopupMenuWrapper();
_buttombar1 = new PanelWrapper();
_mloadtop = 0;
_mshowbackstr = "";
_thewincaption = "\u751f\u4ea7\u65e5\u62a5\u8868";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_m_isedit = (byte) 0;
_m_objary = new List();
_mobject = new Map();
_mgridary = new String[0];
// The array has length zero, so the fill does nothing and the array starts empty.
Arrays.fill(_mgridary,"");
_mtopspace = new String[0];
Arrays.fill(_mtopspace,"");
_m_programid = "SFCT06";
_m_bootgrid = "SFCLI";
_m_arylimit = new String[0];
Arrays.fill(_m_arylimit,"");
// Fixed at ten flags, all false.
_m_arylog = new boolean[10];
_m_isexpansion = (byte) 0;
_m_selectgrid = (byte) 0;
_m_lastrow = 0;
_defamachinehead = 0;
_quantitynoaverage = false;
_machineonneedle = false;
_defaworkno = "";
_defasubsidyno = "";
_m_orderstr = "";
_leftcolmax = 0;
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _height) throws Exception{
return "";
}
public void  _class_keycode(int _keycode) throws Exception{
// This returns as soon as the resumable sub first pauses, so key handling may finish after this
// method has returned.
new ResumableSub_Class_KeyCode(this,_keycode).resume(ba, null);
}
public String  _cmdedit() throws Exception{
try {
_m_isedit = (byte) 2;
_msetobjlockedandenabled(_sv.getPanel(),"",(byte) 4,anywheresoftware.b4a.keywords.Common.False);
// Tell the caller to handle the back key while editing
Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(KeyCodes.KEYCODE_BACK));
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
try {
switch (BA.switchObjectToInt(_item.getId(),0)) {
}
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
}
