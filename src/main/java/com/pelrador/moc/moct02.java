package com.pelrador.moc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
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
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * One instance per opened screen. Event subs are looked up by name in htSubs, and every handler
 * catches its own exceptions, logs them through erppublic._logerror2 and returns "" so no error
 * reaches the caller.
 */
public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
public boolean _m_isselectopen = false;
public byte _m_isexpansion = 0;
public byte _m_selectgrid = 0;
public int _m_lastrow = 0;
public String _m_orderstr = "";
public boolean _m_aa077 = false;
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public httputils2service _httputils2service = null;
public erppublic _erppublic = null;
public dateutils _dateutils = null;

private void innerInitialize(BA _ba) throws Exception {
  if (this.ba == null) {
    this.ba = new BA(_ba, this, htSubs, "com.pelrador.moc.moct02");
    // The sub table is static, so it is built on the first instance only and then shared by every
    // later instance of this class.
    if (htSubs == null) {
        this.ba.loadHtSubs(this.getClass());
        htSubs = this.ba.htSubs;
    }
  }
	// In shell mode the globals are set by calling _class_globals reflectively, and the method
	// returns before the normal raiseEvent2 path.
	if (BA.isShellModeRuntimeCheck(this.ba)) {
		this.getClass().getMethod("_class_globals", moct02.class).invoke(this, new Object[] {null});
		return;
	}
	this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String _butbuttombar1_click() throws Exception{
ButtonWrapper _but = null;
String _tag = "";
try {
_but = new ButtonWrapper();
_but.setObject((Button)(Common.Sender(ba)));
_tag = BA.ObjectToString(_but.getTag());
// Only the "Cancel" and "Search" tags have an action, and any other tag is ignored. "Cancel" goes
// through the same path as the toolbar Back item.
switch (BA.switchObjectToInt(_tag,"Cancel","Search")) {
case 0: {
_toolbar1_click("Back",Common.False);
 break; }
case 1: {
_toscan(Common.False);
 break; }
}
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _card_click() throws Exception{
LabelWrapper b = null;
String _tag = "";
PanelWrapper _c1 = null;
PanelWrapper _c2 = null;
PanelWrapper _c5 = null;
int _p = 0;
erpgrid _dl = null;
LabelWrapper b1 = null;
CSBuilder _st = null;
LabelWrapper b2 = null;
try {
b = new LabelWrapper();
b.setObject((TextView)(Common.Sender(ba)));
_tag = BA.ObjectToString(b.getTag());
// A card tag is a one-character state flag followed by the card id, for example "0SFCLQ" gives
// flag "0" and id "SFCLQ". A tag starting with "1" means that card is already selected, so nothing
// happens. An empty tag makes substring throw, and the catch below logs it.
if ((_tag.substring((int) (0),(int) (1))).equals(BA.NumberToString(1))) { 
return "";}
_st = new CSBuilder();
// The "Expansion" entry holds the index, within the caption panel, of the panel that holds the two
// card labels.
_p = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
// first child of the scroll panel holds the caption panels, the second one the grids
_c1 = new PanelWrapper();
_c1.setObject((ViewGroup)(_sv.getPanel().GetView((int) (0)).getObject()));
_c2 = new PanelWrapper();
_c2.setObject((ViewGroup)(_sv.getPanel().GetView((int) (1)).getObject()));
_c5 = new PanelWrapper();
_c5.setObject((ViewGroup)(_c1.GetView(_p).getObject()));
// Label 0 and grid 0 are the detail table, and label 1 and grid 1 are the statistics table. Each
// card's erpgrid is kept in the tag of its view in _c2.
switch (BA.switchObjectToInt(_tag.substring((int) (1)),"SFCLP","SFCLQ")) {
case 0: {
// Records the active grid: 0 is the detail table and 1 is the statistics table.
_m_selectgrid = (byte) (0);
b1 = new LabelWrapper();
b1.setObject((TextView)(_c5.GetView((int) (0)).getObject()));
_st.Initialize();
b1.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
// A grid's visibility changes only when the label's flag actually flips, so the flag and the grid
// stay in step. The selected label gets flag "1" and its grid is shown.
if (BA.ObjectToString(b1.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(0))) { 
b1.setTag((Object)("1SFCLP"));
_dl = (erpgrid)(_c2.GetView((int) (0)).getTag());
_dl._setvisible(Common.True);
 }
b2 = new LabelWrapper();
b2.setObject((TextView)(_c5.GetView((int) (1)).getObject()));
_st.Initialize();
b2.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
// The other card is cleared to flag "0" and its grid is hidden.
if (BA.ObjectToString(b2.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(1))) { 
b2.setTag((Object)("0SFCLQ"));
_dl = (erpgrid)(_c2.GetView((int) (1)).getTag());
_dl._setvisible(Common.False);
 }
 break; }
case 1: {
_m_selectgrid = (byte) (1);
b1 = new LabelWrapper();
b1.setObject((TextView)(_c5.GetView((int) (0)).getObject()));
_st.Initialize();
b1.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
if (BA.ObjectToString(b1.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(1))) { 
b1.setTag((Object)("0SFCLP"));
_dl = (erpgrid)(_c2.GetView((int) (0)).getTag());
_dl._setvisible(Common.False);
 }
b2 = new LabelWrapper();
b2.setObject((TextView)(_c5.GetView((int) (1)).getObject()));
_st.Initialize();
b2.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
if (BA.ObjectToString(b2.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(0))) { 
b2.setTag((Object)("1SFCLQ"));
_dl = (erpgrid)(_c2.GetView((int) (1)).getTag());
_dl._setvisible(Common.True);
 }
 break; }
}
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk1_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
String _caption = "";
try {
// A value that is not Boolean true, including null, takes the unchecked branch.
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Blue;
_caption = "交期";
 }else {
_ctecolor = Common.Colors.Black;
_caption = "日期";
 }
// The color is passed as the decimal string of the ARGB int, as _setobjectattrib takes text
// values. The two fields and the CHK1 caption switch together, so checked shows one caption in
// blue and unchecked shows the other in black.
_setobjectattrib("KA010","TextColor",BA.NumberToString(_ctecolor));
_setobjectattrib("KA011","TextColor",BA.NumberToString(_ctecolor));
_setobjectattrib("CHK1","Caption",_caption);
_setobjectattrib("CHK1","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk10_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
// Checked shows the linked field in black, and unchecked greys it out. The chk2 to chk11 handlers
// differ only in the field id.
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ018","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk11_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ046","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk2_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ004","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk3_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ006","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk4_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ005","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk7_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ001","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk8_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GK051","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _chk9_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Black;
 }else {
_ctecolor = Common.Colors.LightGray;
 }
_setobjectattrib("GJ016","TextColor",BA.NumberToString(_ctecolor));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _class_data(String _a,Object _data) throws Exception{
try {
switch (BA.switchObjectToInt(_a,"")) {
case 0: {
 break; }
}
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
public String  _class_getobjvalue(String _objstr) throws Exception{
erpcombobox _cb = null;
ConcreteViewWrapper v = null;
int _p = 0;
_cb = new erpcombobox();
try {
// A registered id is read directly from the view at its stored index in _svp. If that view's tag
// is not an erpcombobox, the cast fails, the error is logged and "" is returned.
if (_mobject.ContainsKey((Object)(_objstr))) { 
_p = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_objstr))));
_cb = (erpcombobox)(_svp.GetView(_p).getTag());
return _cb._gettext();
 }
// An unregistered id is prefixed with "." and searched for as a substring of each combobox name.
// For example, "KA010" becomes ".KA010" and matches a name ending in ".KA010". The first match in
// recursive view order wins.
if (_objstr.indexOf(".")==-1) { 
_objstr = "."+_objstr;}
// otherwise search all views for a combobox whose name contains the id
final BA.IterableList group85 = _svp.GetAllViewsRecursive();
final int groupLen85 = group85.getSize();
for (int index85 = 0; index85 < groupLen85;index85++){
v = new ConcreteViewWrapper();
v.setObject((View)(group85.Get(index85)));
if (v.getTag() instanceof erpcombobox) { 
_cb = (erpcombobox)(v.getTag());
if (_cb._getname().indexOf(_objstr)>-1) { 
return _cb._gettext();
 }
 }
 }
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
erppublic._logerror2(ba,Common.LastException(ba));
 }
// "" is returned when no combobox matches or when an error occurred.
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = Common.Colors.White;
_mleft = 0L;
_mtop = 0L;
_mwidth = 0L;
_mheight = 0L;
_toolbar1 = new erptoolbar();
_toolmenu1 = new PopupMenuWrapper();
_buttombar1 = new PanelWrapper();
_mloadtop = (int) (0);
_mshowbackstr = "";
_thewincaption = "生产进度";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
// 1 = new, 2 = edit, 3 = query
_m_isedit = 0;
_m_objary = new List();
// key: object id, value: view index
_mobject = new Map();
// These arrays start empty and are expected to be replaced later. _m_arylog starts as ten flags,
// all false.
_mgridary = new String[(int) (0)];
Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
Arrays.fill(_mtopspace,"");
_m_programid = "MOCT02";
_m_bootgrid = "MOCKA";
_m_arylimit = new String[(int) (0)];
Arrays.fill(_m_arylimit,"");
_m_arylog = new boolean[(int) (10)];
_m_isselectopen = Common.False;
_m_isexpansion = (byte) (0);
_m_selectgrid = (byte) (0);
_m_lastrow = 0;
_m_orderstr = "";
_m_aa077 = Common.False;
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _newheight) throws Exception{
return "";
}
public void _class_keycode(int _keycode) throws Exception{
// Starts the resumable key handler and returns at once without waiting for it to finish.
new ResumableSub_Class_KeyCode(this,_keycode).resume(ba, null);
}
public String  _cmdedit() throws Exception{
try {
// Mode 2 is edit, following the 1/2/3 scheme noted in _class_globals.
_m_isedit = (byte) (2);
_msetobjlockedandenabled(_sv.getPanel(),"",(byte) (4),Common.False);
// Asks the owner, through its "<eventname>_SetValue" sub, to route the Back key to this screen
// while editing.
Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(Common.KeyCodes.KEYCODE_BACK));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
public String  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
try {
switch (BA.switchObjectToInt(_item.getId(),(int) (0))) {
}
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
}
