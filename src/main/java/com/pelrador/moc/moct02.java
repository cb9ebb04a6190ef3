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
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erpselectdate;

/**
 * Implements SubDelegator so that a delayed call addressed to this instance by name can reach
 * _scroll2pos through callSub. An instance has to go through _initialize before any other member
 * is used, because innerInitialize creates ba and runs _class_globals, which resets every field
 * below.
 */
public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by all instances: the first instance loads the sub table by
     * reflection and later instances pass the cached table to their BA.
     */
    private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Event prefix given by the host in _initialize; each outgoing call is made on _mcallback with
 * this prefix plus "_Click" or "_SetValue".
 */
public String _meventname = "";
public Object _mcallback = null;
/**
 * Root panel of the view. Repaint places the toolbar at the top, the scroll view under it and the
 * bottom bar below that; _finish empties it.
 */
public PanelWrapper _mbase = null;
/**
 * Background colour applied only when _getbase has to create the base panel itself; _class_globals
 * sets it to white.
 */
public int _defaultcolorconstant = 0;
/**
 * Position and size in pixels, copied from the base panel by _designercreateview, by _show while
 * _mwidth is still 0, and overwritten by _resize. Every field width and offset is a fraction of
 * _mwidth, so these must be set before a page is built.
 */
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public erptoolbar _toolbar1 = null;
/**
 * Popup menu anchored to the toolbar's "More" item; its item events arrive in
 * _cmdmenu_itemclicked, and it is opened from the toolbar and from the hardware Menu key.
 */
public PopupMenuWrapper _toolmenu1 = null;
/**
 * Holds two half-width buttons: child 0 tagged "Cancel" and child 1 tagged "Search".
 * _butbuttombar1_click chooses its action from that tag, and _setbuttonbar finds the buttons by
 * child index.
 */
public PanelWrapper _buttombar1 = null;
/**
 * Top of the scroll view, just below the 50 dip toolbar; Repaint and Resize both set it to 50 dip.
 */
public int _mloadtop = 0;
public String _mshowbackstr = "";
/**
 * Shown as the toolbar title and also sent as the sheet title in the Excel export request.
 */
public String _thewincaption = "";
/**
 * Scroll view built by _createpage. Its inner panel has two children: index 0 is the field panel
 * with the header bar, and index 1 is the grid panel. Several methods fetch them by those indexes.
 */
public ScrollViewWrapper _sv = null;
/**
 * _svp is child 0 of the scroll panel (fields and header bar) and _svp2 is child 1 (grid
 * container). Repaint reassigns both, so they must be refreshed whenever _sv is rebuilt.
 */
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public byte _m_isedit = 0;
/**
 * One tab-separated field record per entry, split from the server reply in funGetObjAry. Repaint
 * only fetches while the list is still uninitialized, so later repaints reuse the same records.
 */
public List _m_objary = null;
public Map _mobject = null;
/**
 * Pieces of the grid definition reply, split on Chr(8). _createpage passes indexes 1 to 18 and 22
 * to _readgrid and ToScan sends indexes 3 and 9, so the reply must yield at least 23 pieces.
 */
public String[] _mgridary = null;
/**
 * Comma-separated layout values in dip, multiplied by the layout scale where used: index 0 is the
 * top of the first field row and index 1 is the top of the header bar in the collapsed state.
 */
public String[] _mtopspace = null;
/**
 * Program id used as the key for private data and server requests; _show replaces this default
 * with Para0 of its parameter.
 */
public String _m_programid = "";
public String _m_bootgrid = "";
/**
 * Permission strings passed in by _show. A first character "Y" in index 0 enables the export menu
 * item, and index 2 is handed to every combobox, so the array needs at least three entries before
 * Repaint and _createpage run.
 */
public String[] _m_arylimit = null;
/**
 * Ten flags. Repaint fills indexes 1 to 9 from the TR008 string when that string starts with "Y";
 * index 0 is not written by this code.
 */
public boolean[] _m_arylog = null;
public boolean _m_isselectopen = false;
/**
 * Header bar state: 0 shows the bar at the collapsed offset, 1 shows every field above it, 2 moves
 * the bar to the top with no fields visible. _expansion advances it in the order 0, 1, 2, 0.
 */
public byte _m_isexpansion = 0;
/**
 * Which of the two cards is chosen: with 0 _createpage shows the grid and draws the card in the
 * chosen style, with 1 it hides the grid; _card_click updates it.
 */
public byte _m_selectgrid = 0;
/**
 * Row last passed to ShowImg. A click on the same row is ignored, and ToScan sets -1 so that the
 * first click after a new search always loads.
 */
public int _m_lastrow = 0;
/**
 * Reply of the GetFieldsCaption request, used as the comma list for the sort combobox and appended
 * to each scan request.
 */
public String _m_orderstr = "";
/**
 * True when the server's first CMSAA row has AA077 equal to "Y"; ToScan then adds the KA045
 * against KA022 comparison to the CHK9 filter.
 */
public boolean _m_aa077 = false;
/**
 * Helper for message boxes, toasts and the positive-button constant; it only works after
 * _initialize has called its own _initialize.
 */
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public httputils2service _httputils2service = null;
public erppublic _erppublic = null;
public dateutils _dateutils = null;

/**
 * Creates the BA for this instance once. The first instance of the class loads the sub table by
 * reflection and stores it in the static htSubs for all later ones.
 */
private void innerInitialize(BA _ba) throws Exception {
  if (this.ba == null) {
    this.ba = new BA(_ba, this, htSubs, "com.pelrador.moc.moct02");
    if (htSubs == null) {
        this.ba.loadHtSubs(this.getClass());
        htSubs = this.ba.htSubs;
    }
  }
	// In shell mode _class_globals is invoked by reflection, otherwise it is raised as the
	// class_globals event. Both paths reset every field, so this has to run before _initialize
	// stores the callback and event name.
	if (BA.isShellModeRuntimeCheck(this.ba)) {
		this.getClass().getMethod("_class_globals", moct02.class).invoke(this, new Object[] {null});
		return;
	}
	this.ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Handles both bottom-bar buttons. The tag set by _setbuttonbar decides the action: "Cancel" runs
 * the same Back path as the toolbar, which saves a snapshot first, and "Search" starts a scan; any
 * other tag does nothing.
 */
public String _butbuttombar1_click() throws Exception{
ButtonWrapper _but = null;
String _tag = "";
try {
_but = new ButtonWrapper();
_but.setObject((Button)(Common.Sender(ba)));
_tag = BA.ObjectToString(_but.getTag());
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
			// Errors are recorded as the last exception and logged through erppublic; the handler
			// still returns an empty string, so the caller never sees the failure.
			ba.setLastException(e70);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
/**
 * Switches between two card labels and the grids they control. A tag's first character is "1" for
 * the chosen card and "0" otherwise, and the rest names the card. Each branch restyles both
 * labels, flips their tag prefixes and shows one grid while hiding the other.
 */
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
// A tag starting with "1" marks the card that is already chosen, so the click changes nothing.
if ((_tag.substring((int) (0),(int) (1))).equals(BA.NumberToString(1))) { 
return "";}
_st = new CSBuilder();
// Index of the header bar inside the field panel, stored under "Expansion" by _createpage. The
// card labels are read as children 0 and 1 of that bar.
_p = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
// first child of the scroll panel holds the caption panels, the second one the grids
_c1 = new PanelWrapper();
_c1.setObject((ViewGroup)(_sv.getPanel().GetView((int) (0)).getObject()));
_c2 = new PanelWrapper();
_c2.setObject((ViewGroup)(_sv.getPanel().GetView((int) (1)).getObject()));
_c5 = new PanelWrapper();
_c5.setObject((ViewGroup)(_c1.GetView(_p).getObject()));
// The name after the state character picks the branch: "SFCLP" (case 0) works on grid child 0 of
// the grid panel, "SFCLQ" (case 1) on grid child 1. Any other name leaves everything unchanged.
switch (BA.switchObjectToInt(_tag.substring((int) (1)),"SFCLP","SFCLQ")) {
case 0: {
_m_selectgrid = (byte) (0);
b1 = new LabelWrapper();
b1.setObject((TextView)(_c5.GetView((int) (0)).getObject()));
_st.Initialize();
// Chosen style: a red icon character followed by black text. PopAll closes both colour spans
// before the text is set.
b1.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
// Only a label whose tag still begins with "0" is flipped to "1" and has its grid shown, so
// repeated clicks do not show the grid again.
if (BA.ObjectToString(b1.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(0))) { 
b1.setTag((Object)("1SFCLP"));
_dl = (erpgrid)(_c2.GetView((int) (0)).getTag());
_dl._setvisible(Common.True);
 }
b2 = new LabelWrapper();
b2.setObject((TextView)(_c5.GetView((int) (1)).getObject()));
_st.Initialize();
// The other card is drawn grey with a different icon character, and its grid is hidden only if its
// tag said it was the chosen one.
b2.setText(BA.ObjectToCharSequence(_st.Color(Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
if (BA.ObjectToString(b2.getTag()).substring((int) (0),(int) (1)).equals(BA.NumberToString(1))) { 
b2.setTag((Object)("0SFCLQ"));
_dl = (erpgrid)(_c2.GetView((int) (1)).getTag());
_dl._setvisible(Common.False);
 }
 break; }
case 1: {
// Mirror of case 0 with the roles of the two labels and the two grids swapped.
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
/**
 * Checkbox event for CHK1. The checked value is compared with Boolean True: when checked, KA010,
 * KA011 and the checkbox turn blue and the checkbox gets the first caption; otherwise they turn
 * black with the second caption. ToScan reads CHK1 to filter on KA010 instead of KA003, and
 * _subrefreshbuuton applies the same styling on restore.
 */
public String  _chk1_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
String _caption = "";
try {
if ((_checked).equals((Object)(Common.True))) { 
_ctecolor = Common.Colors.Blue;
_caption = "交期";
 }else {
_ctecolor = Common.Colors.Black;
_caption = "日期";
 }
// Colours travel as decimal strings because _setobjectattrib parses its value; for example
// Colors.Black becomes "-16777216".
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
/**
 * Greys out GJ018 while CHK10 is cleared. ToScan adds the GJ018 filter only while CHK10 is "Y", so
 * the colour shows whether the field takes part in the search.
 */
public String  _chk10_itemclick(Object _checked,Object _value) throws Exception{
int _ctecolor = 0;
try {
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
/**
 * Same pattern for GJ046: black while CHK11 is checked, light grey otherwise.
 */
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
/**
 * CHK2 colours GJ004, the field whose text ToScan compares through GJ004=? while CHK2 is "Y".
 */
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
/**
 * CHK3 colours GJ006, the field ToScan compares through GJ006=? while CHK3 is "Y".
 */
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
/**
 * CHK4 colours GJ005, the field ToScan compares through GJ005=? while CHK4 is "Y".
 */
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
/**
 * CHK7 colours GJ001. In ToScan the same checkbox drives the AB037 condition and a request item
 * taken from the first character of KA001.
 */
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
/**
 * CHK8 colours GK051, the field ToScan compares through GK051=? while CHK8 is "Y".
 */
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
/**
 * CHK9 colours GJ016, while ToScan uses CHK9 to add a KA013 status condition chosen from the text
 * of the KA013 field.
 */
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
/**
 * Returns a field's text for the host. A known id goes straight to the combobox at its stored
 * child index; an unknown id is prefixed with a dot unless it already has one and matched as a
 * substring of each combobox name found by a recursive walk of the field panel, the first match
 * winning. No match, or any error, gives an empty string.
 */
public String  _class_getobjvalue(String _objstr) throws Exception{
erpcombobox _cb = null;
ConcreteViewWrapper v = null;
int _p = 0;
_cb = new erpcombobox();
try {
if (_mobject.ContainsKey((Object)(_objstr))) { 
_p = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_objstr))));
_cb = (erpcombobox)(_svp.GetView(_p).getTag());
return _cb._gettext();
 }
// For example "KA010" becomes ".KA010", which is found inside a name like "MOCKA.KA010" but not
// inside one where another letter comes directly before KA010.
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
return "";
}
/**
 * Resets every field to its starting value. The arrays start empty, except _m_arylog, which gets
 * ten false entries.
 */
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
// Any index into these empty arrays fails until funGetObjAry and _show replace them with real
// data.
_mgridary = new String[(int) (0)];
Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
Arrays.fill(_mtopspace,"");
// Default ids. _m_bootgrid names the grid in the Excel export, and _createpage names its grid and
// its events with the same "MOCKA" literal.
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
// Created here, but only usable after _initialize has called its _initialize.
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _newheight) throws Exception{
return "";
}
/**
 * Runs as a resumable sub so that the Back key can wait for the snapshot before notifying the
 * host; this method returns as soon as the first wait starts.
 */
public void _class_keycode(int _keycode) throws Exception{
new ResumableSub_Class_KeyCode(this,_keycode).resume(ba, null);
}
/**
 * Switches to mode 2, then uses mode 4 without clearing, so each combobox and grid gets back the
 * lock state remembered in its tag3. Because _m_isedit is 2, the K/U/A exception that mode 4
 * applies in mode 1 does not apply here.
 */
public String  _cmdedit() throws Exception{
try {
_m_isedit = (byte) (2);
_msetobjlockedandenabled(_sv.getPanel(),"",(byte) (4),Common.False);
// Asks the host, through its _SetValue sub, with the item "SetKeyEvent" and the Back key code.
Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(Common.KeyCodes.KEYCODE_BACK));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}
/**
 * Item id 0 is the export entry added in Repaint; any other id is ignored.
 */
public String  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
try {
switch (BA.switchObjectToInt(_item.getId(),(int) (0))) {
case 0: {
_cmdexcel();
 break; }
}
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,Common.LastException(ba));
 }
return "";
}

/**
 * Builds the scroll view for the query screen. _tag becomes the field panel's tag, _vbtag is given
 * to the scroll view as its inner height, and _hasobjectname decides whether _mobject is rebuilt
 * with field id to child index. The field panel gets a label and a combobox per record, then the
 * header bar; the grid panel follows. On any exception the error is logged and the partly built
 * scroll view is returned.
 */
public ScrollViewWrapper _createpage(int _tag, int _vbtag, boolean _hasobjectname) throws Exception {
String[] _fields = new String[0];
Arrays.fill(_fields, "");
LabelWrapper _label = new LabelWrapper();
ScrollViewWrapper _scroll = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_hasobjectname) {
// Clearing the map first means the stored indexes describe only the panel being built now.
_mobject.Initialize();
}
// _vbtag is the initial inner height; it is replaced at the end by the real content height.
_scroll.Initialize2(ba, _vbtag, "ScrollView1");
_scroll.setColor(Colors.White);
PanelWrapper _mstag = new PanelWrapper();
_mstag.Initialize(ba, "");
_mstag.setTag(_tag);
// Added as child 0 of the scroll panel, the view _svp later refers to.
_scroll.getPanel().AddView(_mstag.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
// Start of the first row: _mtopspace[0] in dip times the layout scale, e.g. "10" at scale 2 gives
// 20 px.
int _top = (int) (Double.parseDouble(_mtopspace[0]) * _scale);
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
int _lastindex = _m_objary.getSize() - 1;
int _h = 0;
int _nextleft = 0;
// Counts children added to the field panel. It starts at -1 so the first added view gets index 0,
// and it must be incremented after every AddView on _mstag, because _mobject and
// ResumableSub_Resize rely on these positions.
int _viewindex = -1;
// Lay out the fields row by row; a field that does not fit on the current row starts a new one
for (int _i = 0; _i <= _lastindex; _i++) {
// Record fields used here: 0 the id, 2 the label width and 3 the combobox width as fractions of
// _mwidth, 4 the row height in dip, 16 a font option, 29 the label text, 31 the left offset, 33
// the gap after the label and 34 the gap after the combobox (all fractions), 35 the extra row
// spacing in dip.
_fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_fields[4]) * _scale);
int _x = (int) (_mwidth * Double.parseDouble(_fields[31]));
int _labelwidth = (int) (_mwidth * Double.parseDouble(_fields[2]));
int _labelgap = (int) (_mwidth * Double.parseDouble(_fields[33]));
int _combowidth = (int) (_mwidth * Double.parseDouble(_fields[3]));
int _combogap = (int) (_mwidth * Double.parseDouble(_fields[34]));
long _rowend = _nextleft + _labelwidth + _combowidth + _x + _labelgap + _combogap;
if (_rowend <= _mwidth) {
_x += _nextleft;
} else {
// Wrap: the row advances by this field's height plus its spacing, and the field starts at its own
// offset from the left edge because _nextleft is not added.
_top = (int) (_top + _h + Double.parseDouble(_fields[35]) * _scale);
}
// A label width of 0 means the field has only a combobox, and no child index is used for a label.
if (_labelwidth > 0) {
_label.Initialize(ba, "");
_mstag.AddView(_label.getObject(), _x, _top, _labelwidth, _h);
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
float _maxfont = _fontsize;
erppublic._getmaxfontsize2(ba, _label, _labelwidth, Common.DipToCurrent(40), _fields[29], _maxfont, 0,
(byte) (int) Double.parseDouble(_fields[16]), _maxfont);
_label.setTextColor(Colors.Black);
_label.setText(BA.ObjectToCharSequence(_fields[29]));
_viewindex++;
_x = _x + _labelwidth + _labelgap;
}
erpcombobox _combobox = new erpcombobox();
_combobox._initialize(ba, this, _fields[0].replace(".", "_"), true, _scroll.getObject());
_mstag.AddView(_combobox._getbase().getObject(), _x, _top, _combowidth, _h);
_viewindex++;
// The next field on the same row starts after this combobox and its gap.
_nextleft = _x + _combowidth + _combogap;
// Hands the full record to the combobox; the third permission string is passed along, so
// _m_arylimit needs at least three entries.
_combobox._setall(_m_programid, _fontsize, _fields, _m_arylimit[2]);
if (_hasobjectname) {
// The stored index is the combobox's, not the label's, so a lookup by id lands on the combobox
// base view whose tag the other methods cast to erpcombobox.
_mobject.Put(_fields[0], _viewindex);
}
}
// Uses the last record's height and spacing, which _fields still holds after the loop, so at least
// one record must have been read.
int _bartop = (int) (_top + _h + Double.parseDouble(_fields[35]) * _scale);
// Header bar with the statistics toggle and the expand button
ImageViewWrapper _arrow = new ImageViewWrapper();
PanelWrapper _bar = new PanelWrapper();
_bar.Initialize(ba, "");
_bar.setColor(Colors.RGB(255, 249, 233));
// The tag keeps the fully expanded height, the bar top below all fields plus the 45 dip bar. It
// later becomes the field panel height and is read by _expansion for state 1.
_bar.setTag(Common.DipToCurrent(45) + _bartop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
// Card width is the space left of the 120 dip expand area minus a 25 dip margin, divided by 1.2;
// e.g. 1080 px at scale 3 gives (1080 - 360 - 75) / 1.2 = 537 px.
int _cardwidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
// Event name "Card" routes clicks to _card_click, and the tag "1SFCLP" set below marks this card
// as the chosen one.
_label.Initialize(ba, "Card");
_label.setTextColor(Colors.RGB(102, 102, 102));
_cs.Initialize();
erppublic._setlabeltintlist(ba, _label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
Colors.ARGB(100, 50, 130, 246));
_label.setGravity(Gravity.CENTER);
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_label.setTextSize(erppublic._getmaxfontsize(ba, _cardwidth - Common.DipToCurrent(10),
Common.DipToCurrent(35), Common.Chr(61842) + "\u7edf\u8ba1\u8868", erppublic._fontzoom * 15.0F, 0, (byte) 0,
erppublic._fontzoom * 17.0F));
// With selection 0 the card gets the chosen style with a red icon and black text; otherwise it is
// grey with the other icon, matching what _card_click draws.
if (_m_selectgrid == 0) {
CSBuilder _icon = _cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
_label.setText(BA.ObjectToCharSequence(_icon.Color(Colors.Black)
.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_label.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray)
.Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61915))))
.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_label.setTag("1SFCLP");
_bar.AddView(_label.getObject(), _cardleft, Common.DipToCurrent(5), _cardwidth, Common.DipToCurrent(35));
Common.DipToCurrent(5);
// The expand label is 90 dip wide and starts 120 dip from the right edge; the 30 dip arrow image
// sits right after it.
int _moreleft = (int) (_mwidth - Common.DipToCurrent(120));
int _morewidth = Common.DipToCurrent(90);
// Event name "Expansion" routes taps to _expansion_click and long taps to _expansion_longclick.
_label.Initialize(ba, "Expansion");
_label.setTextColor(Colors.RGB(102, 102, 102));
_label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba, _label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
Colors.ARGB(100, 50, 130, 246));
_label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
_label.setTextSize(erppublic._getmaxfontsize(ba, _morewidth, Common.DipToCurrent(45),
_label.getText(), 15.0F, 0, (byte) 0, 17.0F));
_bar.AddView(_label.getObject(), _moreleft, 0, _morewidth, Common.DipToCurrent(45));
_arrow.Initialize(ba, "");
_arrow.setGravity(Gravity.FILL);
_arrow.setBitmap(erppublic._getbmpfromxml(ba, "image_down_arrow_tiny").getObject());
_bar.AddView(_arrow.getObject(), _moreleft + _morewidth, Common.DipToCurrent(10),
Common.DipToCurrent(30), Common.DipToCurrent(30));
// Bar position for the current state: 0 uses the collapsed offset from _mtopspace[1], 2 puts it at
// the top, and state 1 keeps it below the last field row.
if (_m_isexpansion == 0) {
_bartop = (int) (Double.parseDouble(_mtopspace[1]) * _scale);
} else if (_m_isexpansion == 2) {
_bartop = 0;
}
// The bar becomes the next child of the field panel. Its own children are the card label (0), the
// expand label (1) and the arrow (2), which _expansion, _card_click and ResumableSub_Resize read
// by index.
_mstag.AddView(_bar.getObject(), 0, _bartop, (int) _mwidth, Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
// Draws a 1 dip light separator along the top edge of the bar.
_canvas.Initialize(_bar.getObject());
_canvas.DrawLine(0.0F, 0.0F, _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
_viewindex++;
if (_hasobjectname) {
// Other methods find the bar through this key rather than through a field id.
_mobject.Put("Expansion", _viewindex);
}
// The grid starts right under the bar, while the field panel gets the full expanded height so
// every field can be reached in state 1.
int _gridtop = _bartop + Common.DipToCurrent(45);
_mstag.setHeight((int) BA.ObjectToNumber(_bar.getTag()));
PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba, "GridPan");
// Grid height is the view height minus 100 dip and the 45 dip bar; e.g. 1600 px at scale 2 gives
// 1600 - 200 - 90 = 1310 px.
int _gridheight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
erpgrid _grid = new erpgrid();
_grid._initialize(ba, this, "MOCKA", true, _scroll.getObject());
_gridpan.AddView(_grid._getbase().getObject(), 0, 0, (int) _mwidth, _gridheight);
// The grid is hidden when the other card is chosen.
if (_m_selectgrid != 0) {
_grid._setvisible(false);
}
_grid._setloadmoldtype((byte) 11);
_grid._setredraw(false);
_grid._readgrid(_m_programid, "MOCKA", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4], _mgridary[5],
_mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10], _mgridary[11], _mgridary[12],
_mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16], _mgridary[17], _mgridary[18], _mgridary[22]);
// Two fixed header rows and one fixed column; the grid starts with three rows, so there is one
// data row under the header rows.
_grid._setfixedrows(2);
_grid._setfixedcols(1);
_grid._setrows(3);
_grid._setmergecells((short) 0);
_grid._mergecol(0,
new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true,
true, true, true, true, true, true, true, true, true});
_grid._mergerow(0, new boolean[]{true, true});
_grid._rowheight(0, new double[]{Common.DipToCurrent(18), Common.DipToCurrent(18)});
_grid._crowheight = Common.DipToCurrent(35);
_grid._ccolwidth = Common.DipToCurrent(70);
// Copy the first header row into the second one
int _lastcol = _grid._getcols() - 1;
for (int _col = 0; _col <= _lastcol; _col++) {
_grid._textmatrix(1, _col, _grid._text(0, _col));
}
// Sets tag3 to true so that the lock restore in _msetobjlockedandenabled (modes 4 and above) locks
// this grid.
_grid._tag3 = true;
_grid._setredraw(true);
// Added as child 1 of the scroll panel, the view _svp2 refers to.
_scroll.getPanel().AddView(_gridpan.getObject(), 0, _gridtop, (int) _mwidth, _gridheight);
// The scroll content height covers fields, bar and grid.
_scroll.getPanel().setHeight(_gridtop + _gridheight);
return _scroll;
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
return _scroll;
}
}

    /**
     * Starts the export and returns a wrapper the caller can wait on; the sub completes with true
     * when the file exists afterwards and with false otherwise.
     */
    public Common.ResumableSubWrapper _cmdexcel() throws Exception {
        ResumableSub_cmdExcel excel = new ResumableSub_cmdExcel(this);
        excel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), excel);
    }

/**
 * Entry point when the view comes from a layout: copies the base panel's position and size into
 * the cached fields and starts a repaint without waiting for it.
 */
public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}

/**
 * Advances the header bar state, moves the bar and resizes the field panel to match, pushes the
 * grid panel right under it, then scrolls.
 */
public String _expansion(boolean _animation) throws Exception {
try {
new PanelWrapper();
new PanelWrapper();
new PanelWrapper();
new LabelWrapper();
new ImageViewWrapper();
// Cycle through the states 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
// Indexes set up by _createpage: the bar is found through "Expansion", its label is child 1 and
// its arrow child 2.
int _thetag = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _sp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _points = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) _sp.GetView(_thetag).getObject());
LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
(TextView) _points.GetView(1).getObject());
ImageViewWrapper _ib = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
(ImageView) _points.GetView(2).getObject());
// Full height stored in the bar's tag by _createpage: the bar top below all fields plus 45 dip.
int _i = (int) BA.ObjectToNumber(_points.getTag());
// State 1 shows every field: the bar sits 45 dip above the stored height and the panel takes the
// full height.
if (_m_isexpansion == 1) {
_lb.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 180.0F);
_points.setTop(_i - Common.DipToCurrent(45));
_sp.setHeight(_i);
} else if (_m_isexpansion != 0) {
_lb.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 90.0F);
_points.setTop(0);
_sp.setHeight(_points.getTop() + Common.DipToCurrent(45));
} else {
_lb.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
(View) _ib.getObject()), "image_down_arrow_tiny", 360.0F);
_points.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
_sp.setHeight(_points.getTop() + Common.DipToCurrent(45));
}
// The grid panel follows the field panel directly, and the scroll content grows or shrinks with
// it.
_b1.setTop(_sp.getHeight());
_sv.getPanel().setHeight(_b1.getTop() + _b1.getHeight());
// Scroll target so the bar and grid come into view. Example at scale 2 with _mheight 1600: a panel
// height of 1200 gives 1200 - 90 - 1400 = -290, clamped to 0; a height of 1800 gives 310.
int _v = _sp.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
if (_v < 0) {
_v = 0;
}
// The scroll is queued through CallSubDelayed3 so it runs after the new layout is applied; callSub
// routes the "Scroll2Pos" name to _scroll2pos.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, _v);
return "";
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
return "";
}
}

    /**
     * Tap and long tap both advance the header state; they differ only in the flag they pass.
     */
    public String _expansion_click() throws Exception {
        _expansion(false);
        return "";
    }

    public String _expansion_longclick() throws Exception {
        _expansion(true);
        return "";
    }

    /**
     * Removes all children and initializes the base wrapper again, so a later Repaint starts from
     * an empty panel.
     */
    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            _mbase.Initialize(ba, "");
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Brings the base panel to the front and requests focus, but only once it has been
     * initialized.
     */
    public String _flash() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.BringToFront();
                _mbase.RequestFocus();
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Loads field records, layout offsets, grid definition and the AA077 option; callers can wait
     * for a true or false result.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry _sub = new ResumableSub_funGetObjAry(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    /**
     * Creates the base panel with the default colour when no layout supplied one, so callers
     * always get an initialized panel.
     */
    public PanelWrapper _getbase() throws Exception {
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    /** vMode: 0 = text, 1 = title, otherwise tag2. */
    public String _getobjectvalue(String _objstring, byte _vmode) throws Exception {
        try {
            // Finds the child index by id in _mobject and reads from the combobox in that view's
            // tag. An unknown id or failed cast is logged with the id and yields an empty string,
            // which the "Y" checks in ToScan and _subrefreshbuuton then treat as unchecked.
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            if (_vmode == 0) {
                return _ct._gettext();
            }
            if (_vmode == 1) {
                return _ct._gettitle();
            }
            return BA.ObjectToString(_ct._tag2);
        } catch (Exception ex) {
            ba.setLastException(ex);
            Common.LogImpl("1638415", _objstring + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    /**
     * Has to be the first call: innerInitialize resets all fields through class_globals, and only
     * after that are the event name and callback stored and the helper set up.
     */
    public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(ba);
        try {
            _meventname = _eventname;
            _mcallback = _callback;
            // The helper gets this instance as its owner, so message boxes and toasts in the subs
            // below depend on this line.
            _merp._initialize(this.ba, this, "");
        } catch (Exception ex) {
            this.ba.setLastException(ex);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    /**
     * Button event of the KA011 field, run as a resumable sub so it can wait for the date picker.
     */
    public void _ka011_buttonclick(erppublic._ftypecancel _cf) throws Exception {
        new ResumableSub_KA011_ButtonClick(this, _cf).resume(ba, null);
    }

    /**
     * Fills the form from one order given by type, number and an optional pack number; the wrapper
     * completes with false when no row is found or on error, and with true otherwise.
     */
    public Common.ResumableSubWrapper _mloadmoc(String _value1, String _value2, String _value3) throws Exception {
        ResumableSub_mLoadMoc _sub = new ResumableSub_mLoadMoc(this, _value1, _value2, _value3);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    /**
     * Grid cell event of the grid created with the name "MOCKA".
     */
    public String _mocka_cellclick(erppublic._ftypecells _cells, erppublic._ftypecancel _cf)
            throws Exception {
        try {
            // A click on the row already loaded is ignored, so moving between cells of one row
            // does not repeat the lookup.
            if (_cells.Row == _m_lastrow) {
                return "";
            }
            _showimg((erpgrid) Common.Sender(ba), _cells.Row);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Grid column-resize event of the "MOCKA" grid.
     */
    public String _mocka_resizerowcol(long _row, long _col) throws Exception {
        erpgrid _grid = (erpgrid) Common.Sender(ba);
        erprun _erpl = new erprun();
        _erpl._initialize(ba);
        // When the row is not 0, the widths are read with the factor twips-per-dip divided by the
        // grid zoom (e.g. 15 / 1.5 = 10), prefixed with "|" and saved as private data under key
        // "2"; funGetObjAry reads that entry back as the last widths for the grid definition.
        if (_row != 0L) {
            // Store the column widths (converted from twips by the grid's zoom) as private data.
            double _twips = erppublic._twipstodip;
            double _zoom = _grid._getzoom();
            String _widths = "|" + _grid._getcolwidth(_twips / _zoom, "|");
            _erpl._saveprivatedata(false, _m_programid, BA.NumberToString(2), _widths, "");
        }
        return "";
    }

    /**
     * Mode 0/1: unlock/lock all controls and remember the state in tag3.
     * Mode 2/3: unlock/lock all controls without remembering.
     * Otherwise: restore the remembered state.
     * When clear is set, control contents are reset as well.
     */
    public String _msetobjlockedandenabled(PanelWrapper _panel, String _name, byte _mode, boolean _clear) throws Exception {
        // Walks every view under the given panel. Each mode treats images, comboboxes and grids
        // the same way apart from how the locked value is chosen.
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            // Modes below 2 lock on 1 and unlock on 0 or any negative value, and record the choice
            // in tag3 for a later restore.
            if (_mode < 2) {
                boolean _locked;
                if (_mode == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    // The kind is the index of the first true test: 0 for an ImageView, 1 for a
                    // view tagged with an erpcombobox, 2 for a view tagged with an erpgrid, and -1
                    // for anything else, which is skipped.
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._tag3 = _locked;
                                _grid._setlocked(_locked);
                                if (_clear) {
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            _ct._tag3 = _locked;
                            _ct._setlocked(_locked);
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        // Only images that carry a tag are cleared, so untagged images keep their
                        // bitmap.
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (_mode < 4) {
                // Modes 2 and 3 unlock or lock without touching tag3, so a later restore returns
                // to the state recorded before.
                boolean _locked;
                if (_mode - 2 == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._setlocked(_locked);
                                if (_clear) {
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            _ct._setlocked(_locked);
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                // Modes of 4 and above restore the lock state from each control's tag3 instead of
                // a fixed value.
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._setlocked(_grid._tag3);
                                if (_clear) {
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            if (_m_isedit == 1) {
                                // In edit mode, fields with attribute K, U or A stay editable.
                                if ("_K_U_A_".indexOf(_ct._getattrib()) > 0) {
                                    _ct._setlocked(false);
                                } else {
                                    _ct._setlocked(_ct._tag3);
                                }
                            } else {
                                _ct._setlocked(_ct._tag3);
                            }
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Shows the popup menu anchored to the "More" toolbar item.
     */
    public String _openmenu(boolean _flag) throws Exception {
        try {
            _toolmenu1.Show();
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Rebuilds the whole screen; the wrapper lets callers such as _show wait for the page before
     * acting on it.
     */
    public Common.ResumableSubWrapper _repaint() throws Exception {
        ResumableSub_Repaint _sub = new ResumableSub_Repaint(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    /**
     * Runs as a resumable sub because it ends with a Sleep(0) yield.
     */
    public void _resize(int _width, int _height) throws Exception {
        new ResumableSub_Resize(this, _width, _height).resume(ba, null);
    }

    /**
     * Target of the delayed call queued by _expansion; ScrollToNow jumps without animation.
     */
    public String _scroll2pos(ScrollViewWrapper _scrollview, int _position) throws Exception {
        try {
            _scrollview.ScrollToNow(_position);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Styles the bottom-bar button at the given child index for its kind and stores the kind in
     * its tag for the click handler. An unknown kind returns before the tag and enabled state are
     * set, leaving the button unchanged.
     */
    public String _setbuttonbar(int _index, String _kind, boolean _enabled) throws Exception {
        try {
            new ButtonWrapper();
            ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(_index).getObject());
            int _choice = BA.switchObjectToInt(_kind, "Cancel", "Filter", "Search");
            if (_choice != 0) {
                if (_choice != 1) {
                    if (_choice != 2) {
                        return "";
                    }
                    _btn.setText(BA.ObjectToCharSequence("\u5f00\u59cb\u67e5\u8be2"));
                    // -1 is opaque white (0xFFFFFFFF) text on the two teal tints; "Filter" and
                    // "Cancel" get opaque black text (-16777216, 0xFF000000) on light grey.
                    _btn.setTextColor(-1);
                    int _color1 = Colors.RGB(10, 126, 123);
                    int _color2 = Colors.RGB(13, 178, 172);
                    erppublic._setbuttontintlist(ba, _btn, _color1, _color2, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                } else {
                    _btn.setText(BA.ObjectToCharSequence("\u81ea\u5b9a\u6761\u4ef6"));
                    _btn.setTextColor(-16777216);
                    int _color1 = Colors.RGB(240, 240, 240);
                    erppublic._setbuttontintlist(ba, _btn, _color1, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                }
            } else {
                _btn.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
                _btn.setTextColor(-16777216);
                int _color1 = Colors.RGB(240, 240, 240);
                erppublic._setbuttontintlist(ba, _btn, _color1, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
            }
            _btn.setTag(_kind);
            _btn.setEnabled(_enabled);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Looks up the combobox by id and sets one attribute. Unknown attribute names are ignored, and
     * a missing id or an unparsable colour is logged.
     */
    public String _setobjectattrib(String _objstring, String _attrib, String _value) throws Exception {
        try {
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            int _choice = BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text");
            if (_choice != 0) {
                if (_choice != 1) {
                    if (_choice != 2) {
                        if (_choice == 3) {
                            _ct._settext(_value);
                        }
                    } else {
                        _ct._settitle(_value);
                    }
                } else {
                    _ct._setcaption(_value);
                }
            } else {
                // The colour arrives as text, e.g. "-16776961" parses to the int of opaque blue
                // 0xFF0000FF.
                _ct._settextcolor((int) Double.parseDouble(_value));
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Adds the value as an item of the combobox, selected or not, and with _isback also passes it
     * to _setback. The date picker, mLoadMoc and ShowImg write their results through here.
     */
    public String _setobjectvalue(String _objstring, String _newvalue, String _caption, boolean _isselected, boolean _isback) throws Exception {
        try {
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            _ct._additem(_newvalue, _caption, _isselected);
            if (_isback) {
                _ct._setback(_newvalue);
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Gives the s_Sorted combobox its choices from the caption list and sets the saved text;
     * without an s_Sorted field nothing happens.
     */
    public String _setsortfieldscaption(String _fields, String _text) throws Exception {
        Arrays.fill(new String[0], "");
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        new erpcombobox();
        try {
            if (!_mobject.ContainsKey("s_Sorted")) {
                return "";
            }
            int _i = (int) BA.ObjectToNumber(_mobject.Get("s_Sorted"));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            String[] _parts = Regex.Split(",", _fields);
            int _length = _parts.length;
            int _j = 1;
            int _last = _length - 1;
            _sb.Initialize();
            // Every second comma-separated entry becomes a "~value~value" format item.
            for (; _j <= _last; _j += 2) {
                // Only odd positions are used: e.g. "F10,A,F11,B" yields "~A~A~B~B".
                _sb.Append("~").Append(_parts[_j]).Append("~").Append(_parts[_j]);
            }
            _ct._setformat(_sb.ToString());
            _ct._settext(_text);
        } catch (Exception ex) {
            ba.setLastException(ex);
            Common.LogImpl("1245207", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Public entry point: stores program id and permissions, then repaints.
     */
    public void _show(String[] _args, erppublic._ftypeparameter _parameter) throws Exception {
        new ResumableSub_show(this, _args, _parameter).resume(ba, null);
    }

    public void _showimg(erpgrid _grid, int _row) throws Exception {
        new ResumableSub_ShowImg(this, _grid, _row).resume(ba, null);
    }

    /**
     * Restores combobox texts from private data; the wrapper completes with false when nothing
     * usable is stored.
     */
    public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
        ResumableSub_subReadSnapshot _sub = new ResumableSub_subReadSnapshot(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _sub);
    }

    /**
     * Reapplies the checkbox-dependent colours and the CHK1 caption from the stored values of
     * CHK1, CHK2, CHK3, CHK4 and CHK7 after a snapshot restore.
     */
    public String _subrefreshbuuton() throws Exception {
        try {
            if (!_getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                _setobjectattrib("CHK1", "Caption", "\u65e5\u671f");
                // -16777216 is opaque black (0xFF000000), -16776961 opaque blue (0xFF0000FF) and
                // -3355444 the grey 0xFFCCCCCC.
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("KA010", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("KA011", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("CHK1", "Caption", "\u4ea4\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("KA010", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("KA011", "TextColor", BA.NumberToString(-16776961));
            }
            if (_getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ001", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ001", "TextColor", BA.NumberToString(-3355444));
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Completes with the request string built from the comboboxes, not with a saved result; the
     * Back paths pass that string to the host's _Click event.
     */
    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot _sub = new ResumableSub_subSaveSnapshot(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _sub);
    }

    /**
     * Toolbar item event; the item name decides the action, and the flag is passed on to _openmenu
     * for "More".
     */
    public void _toolbar1_click(String _itemname, boolean _flag) throws Exception {
        new ResumableSub_ToolBar1_click(this, _itemname, _flag).resume(ba, null);
    }

    /**
     * Runs the search; the wrapper completes with true once the grid is filled and with false when
     * input checks, a short reply or an exception stop it.
     */
    public Common.ResumableSubWrapper _toscan(boolean isKeydown) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, isKeydown);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    /**
     * Name-based dispatch used by the delayed call in _expansion: only "SCROLL2POS" is handled,
     * and any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String name, Object sender, Object[] args) throws Exception {
        // The sender is stored first so that Common.Sender inside the called sub sees the caller.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(name, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(String result) throws Exception {}

    /**
     * Every resumable sub below is a state machine: each WaitFor sets the state to resume in and
     * returns, and resume is called again with the awaited result in result[0]. catchState names
     * the state to jump to when an exception is thrown, and 0 means rethrow.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        moct02 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(moct02 parent, int keyCode) {
            this.parent = parent;
            _keycode = keyCode;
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
                                // try
                                state = 16;
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                continue;
                            case 4:
                                state = 13;
                                // The Back key saves a snapshot and notifies the host.
                                if (_keycode == KeyCodes.KEYCODE_BACK) {
                                    state = 6;
                                    continue;
                                }
                                // The Menu key opens the popup menu; any other key code does
                                // nothing.
                                if (_keycode == KeyCodes.KEYCODE_MENU) {
                                    state = 12;
                                }
                                continue;
                            case 6:
                                // save a snapshot before leaving
                                state = 7;
                                // The snapshot string is awaited before the host is told to go
                                // back, so the host receives it as the second argument.
                                Common.WaitFor("complete", ba, this, this.parent._subsavesnapshot());
                                state = 17;
                                return;
                            case 7:
                                state = 10;
                                // The host is called only if it has a _Click sub taking two
                                // arguments.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_Click", 2)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Back", _resustr);
                                continue;
                            case 10:
                                state = 13;
                                continue;
                            case 12:
                                state = 13;
                                this.parent._openmenu(false);
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                // catch
                                state = 16;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 16:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 7;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the exception happened outside any try region and is
                    // rethrown to whoever resumed the sub.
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
     * Menu 导出报表: the query grid goes to ErpExcel.aspx Excel (as sfcg07's cmdExcel sends its report),
     * the .xls is written into the shared folder and handed to the host with "SharedFile".
     */
    public static class ResumableSub_cmdExcel extends BA.ResumableSub {
        /**
         * State carried across the wait: the request builder, the grid and the target file path
         * and name.
         */
        moct02 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        erpgrid _mgrid = null;
        String _lfilepath = "";
        String _lfilename = "";
        String _resustr = "";
        int _i = 0;
        int _j = 0;

        public ResumableSub_cmdExcel(moct02 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            catchState = 9;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            // The grid is the tag of child 0 of the grid panel, placed there by
                            // _createpage.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            _lfilepath = erppublic._sharedfolder;
                            _lfilename = "\u5bfc\u51faExcel\u6863.xls";
                            _sb.Initialize();
                            // The request starts with six tab-prefixed items: "Grid", program id,
                            // grid name, column count, row count and caption.
                            _sb.Append("\t").Append("Grid");
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(parent._m_bootgrid);
                            _sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
                            _sb.Append("\t").Append(BA.NumberToString(_mgrid._getrows()));
                            _sb.Append("\t").Append(parent._thewincaption);
                            // Cells follow row by row, each prefixed with Chr(8), header rows
                            // included; a 2 by 3 grid adds six pieces.
                            for (_i = 0; _i < _mgrid._getrows(); _i++) {
                                for (_j = 0; _j < _mgrid._getcols(); _j++) {
                                    _sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgrid._text(_i, _j));
                                }
                            }
                            // An existing file is deleted first so that the file's presence after
                            // the call can signal success.
                            if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
                                anywheresoftware.b4a.objects.streams.File.Delete(_lfilepath, _lfilename);
                            }
                            // The progress dialog cannot be cancelled by the user and is hidden in
                            // state 1 or state 9.
                            Common.ProgressDialogShow2(ba,
                                    BA.ObjectToCharSequence("\u6b63\u5728\u751f\u6210\u62a5\u8868(\u8bf7\u7a0d\u5019)..."), false);
                            _run._initialize(ba);
                            // Folder and file name travel with the request; resume continues in
                            // state 1 with the reply text.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
                            return;
                        case 1:
                            state = -1;
                            // catchState becomes 0 here, so an exception while handling the reply
                            // is rethrown instead of reaching state 9.
                            catchState = 0;
                            _resustr = (String) result[0];
                            Common.ProgressDialogHide();
                            // As in sfcg07: success is the file on disk; otherwise a longer reply is the error.
                            if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
                                // Sharing needs a host _Click sub with two arguments; the second
                                // argument is a tab-separated string of an empty item, two caption
                                // items, the folder and the file name.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                    _sb.Initialize();
                                    _sb.Append("\t").Append("");
                                    _sb.Append("\t").Append("\u6587\u4ef6\u540d");
                                    _sb.Append("\t").Append("\u5bfc\u51faExcel\u6863");
                                    _sb.Append("\t").Append(_lfilepath);
                                    _sb.Append("\t").Append(_lfilename);
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SharedFile",
                                            _sb.ToString());
                                    parent._merp._toastmessageshow2("\u6587\u6863\u5df2\u5206\u4eab\uff01", false);
                                } else {
                                    parent._merp._toastmessageshow2("\u7f3a\u5c11\u5206\u4eab\u529f\u80fd\uff01", false);
                                }
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            }
                            // For example a reply of "OK" (2 characters) shows the fixed failure
                            // text instead.
                            if (_resustr.length() > 5) {
                                parent._merp._msgboxasync2(_resustr, "\u63d0\u793a");
                            } else {
                                parent._merp._msgboxasync2("\u751f\u6210\u62a5\u8868\u5931\u8d25!", "\u63d0\u793a");
                            }
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            state = -1;
                            catchState = 0;
                            // Hides the dialog, since an exception before the reply can leave it
                            // showing.
                            Common.ProgressDialogHide();
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        default:
                            return;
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
     * Loads the form and grid setup in four server round trips: field records, saved column
     * widths, grid field definitions and the AA077 option.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        moct02 parent;

        public ResumableSub_funGetObjAry(moct02 parent) {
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
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                continue;
                            case 1:
                                // try
                                state = 28;
                                catchState = 27;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 27;
                                _run._initialize(ba);
                                // Cleared before the request, so a failed load still leaves an
                                // initialized list and Repaint will not fetch again.
                                this.parent._m_objary.Initialize();
                                _sb.Initialize();
                                _sb.Append("\t").Append("MOCT02");
                                _sb.Append("\t").Append("0");
                                // Parameters are tab-prefixed values for @0 and @1, here the fixed
                                // program id and "0".
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", _sb.ToString()));
                                state = 29;
                                return;
                            case 4:
                                state = 7;
                                // Entry 0 of a result list is skipped and the data row is read
                                // from index 1 as a map keyed by column position ("0", "1"); with
                                // fewer than two entries the list stays empty and _mtopspace keeps
                                // its old value.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                this.parent._m_objary.Initialize();
                                // Column 0 holds one field record per line; each line becomes one
                                // entry of _m_objary.
                                this.parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
                                        BA.ObjectToString(_temprs.Get("0")))));
                                // Column 1 is the comma list of layout offsets.
                                this.parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 7:
                                state = 8;
                                // The widths saved by _mocka_resizerowcol under key "2" come back
                                // here and are placed in _c[8].
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, this.parent._m_programid, "2", "\t", ""));
                                state = 30;
                                return;
                            case 8:
                                state = 13;
                                // Application type 3 selects the first caption set for _c[6]; any
                                // other type uses the second.
                                if (erppublic._applicatype == 3) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                // _c exists by now: it is created in state 30 when the widths
                                // arrive, and state 30 leads here through state 8.
                                _c[6] = "|No|\u5355\u522b\u5355\u53f7|\u54c1\u53f7|\u5ba2\u4eba|\u5355\u53f7|||\u751f\u4ea7\u6570|\u8ba2\u5355\u6570|\u9488\u6570||||\u5f00\u5355\u65e5\u671f|\u4ea4\u8d27\u65e5\u671f|\u673a\u53f0|\u9884\u8ba1\u5b8c\u5de5|\u603b\u758b\u6570|\u672a\u5b8c\u758b\u6570|\u5df2\u7ee3\u758b\u6570|\u7ee3\u673a|\u89c4\u683c";
                                continue;
                            case 12:
                                state = 13;
                                _c[6] = "|No|\u5355\u522b\u5355\u53f7|\u54c1\u53f7|\u5ba2\u4eba|\u5355\u53f7|||\u751f\u4ea7\u6570|\u8ba2\u5355\u6570|\u9488\u6570||||\u5f00\u5355\u65e5\u671f|\u4ea4\u8d27\u65e5\u671f|\u673a\u53f0|\u6392\u5355\u65e5\u671f|\u603b\u5de5\u65f6|\u672a\u5b8c\u65f6|\u5df2\u7ee3\u6570\u91cf|\u6b3e\u5f0f\u53f7|\u90e8\u4f4d";
                                continue;
                            case 13:
                                // request the grid field definitions
                                state = 14;
                                // The request starts with twips-per-dip, the mode "11", program id
                                // and grid name, then the twelve _c entries in order; _c[0],
                                // _c[6], _c[8] and _c[11] are filled and the rest stay empty.
                                _c[11] = "||MOCG02:[T]0:[T]0:[T]0:KA001:KA002|INVG03:[T]0:[T]0:[T]0:[T]*:KD003|||||||||||||SFCG06:[T]0:[T]0:[T]0:KA001:KA002||";
                                _c[8] = _mlastwidth;
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append("\t").Append("11");
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append("MOCKA");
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
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFieldsNew",
                                        _sb.ToString()));
                                state = 31;
                                return;
                            case 14:
                                state = 25;
                                if (_listrs.getSize() > 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 16:
                                state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 17:
                                state = 22;
                                // _m_aa077 becomes true only when the data row's column 0 equals
                                // "Y"; no data row gives false.
                                if (_temprs.Get("0").equals("Y")) {
                                    state = 19;
                                    continue;
                                }
                                state = 21;
                                continue;
                            case 19:
                                state = 22;
                                this.parent._m_aa077 = true;
                                continue;
                            case 21:
                                state = 22;
                                this.parent._m_aa077 = false;
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                this.parent._m_aa077 = false;
                                continue;
                            case 25:
                                state = 28;
                                // The result is true even when some replies were empty, because
                                // only exceptions lead to false.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 27:
                                // catch
                                state = 28;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 28:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 29:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 30:
                                state = 8;
                                _mlastwidth = (String) result[0];
                                // Twelve empty slots, filled selectively before the grid request.
                                _c = new String[12];
                                Arrays.fill(_c, "");
                                _c[0] = "||KA001+KA002|KD003|COPGJ.GJ004|COPGJ.GJ011|MOCKA.KA035|COPGK.GK006|MOCKA.KA045|MOCKA.KA019|INVCH.CH002|MOCKD.KD022|MOCKD.KD023|MOCKD.KD008|MOCKA.KA003|MOCKA.KA010|MPSJL.JL004|MPSJL.JL024|MOCKD.KD016|LastHour|MOCKA.KA022|MOCKA.KA040|MOCKA.KA053";
                                continue;
                            case 31:
                                state = 14;
                                _resustr = (String) result[0];
                                // A space is appended before splitting so that a trailing empty
                                // piece is not dropped by the split, which keeps every index of
                                // _mgridary in place.
                                this.parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
                                // The AA077 query runs only after the grid definition has arrived,
                                // and its reply is handled in state 14.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT TOP 1 AA077 FROM CMSAA", ""));
                                state = 32;
                                return;
                            case 32:
                                state = 14;
                                _listrs = (List) result[0];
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
     * Replaces the KA011 button's action with a date range picker whose result fills both KA010
     * and KA011.
     */
    public static class ResumableSub_KA011_ButtonClick extends BA.ResumableSub {
        erpselectdate _mseldate = null;
        String _a = "";
        String _b = "";
        String _result = "";
        String[] _c = null;
        moct02 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_KA011_ButtonClick(moct02 parent, erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cancel = cancel;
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
                                // try
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                // open the date range picker with the current KA010/KA011 values
                                state = 4;
                                catchState = 9;
                                // Marks the click as handled on the cancel object before anything
                                // else.
                                _cancel.IsCancel = true;
                                _mseldate = new erpselectdate();
                                _mseldate._initialize(ba, this.parent, "");
                                _a = "";
                                _b = "";
                                _a = this.parent._getobjectvalue("KA010", (byte) 0);
                                _b = this.parent._getobjectvalue("KA011", (byte) 0);
                                // The picker starts from the current texts of both fields; resume
                                // continues in state 11 with its result string.
                                Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_a, _b));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty result leaves both fields unchanged.
                                if (_result.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                // Result layout: piece 0 is a caption, 1 the start and 2 the end
                                // value; e.g. "C\tA\tB" puts A into KA010 and B into KA011 with
                                // caption C.
                                _c = Regex.Split("\t", _result);
                                this.parent._setobjectvalue("KA010", _c[1], "", true, false);
                                this.parent._setobjectvalue("KA011", _c[2], _c[0], true, false);
                                continue;
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                // catch
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                _result = (String) result[0];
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
     * Looks up one order and copies its values into the form fields.
     */
    public static class ResumableSub_mLoadMoc extends BA.ResumableSub {
        public ResumableSub_mLoadMoc(com.pelrador.moc.moct02 parent,String _mtype,String _mno,String _mpackno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackno = _mpackno;
        }
        com.pelrador.moc.moct02 parent;
        String _mtype;
        String _mno;
        String _mpackno;
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
parent.__c.ReturnFromResumableSub(this, null);return;
case 0:
this.state = 1;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;
case 1:
//try
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 18;
_run._initialize(ba);
_sb.Initialize();
// Parameters @0 and @1 are the order type and number; a pack number is appended as @2 below.
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
if (true) break;
case 4:
//if
this.state = 9;
// With a pack number the pack table is read and LP003 plus a slash-joined text of LP005 to LP008
// are fetched; without one the order table is read and those two columns come back as empty
// strings, so the column positions match in both queries.
if (_mpackno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_sb.Append("\t").Append(_mpackno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 8:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 9:
//if
this.state = 12;
// Fewer than two entries means there is no data row after entry 0, so the toast is shown and the
// sub completes with false.
if (_listrs.getSize()<2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._toastmessageshow2("\u5de5\u5355\u4e0d\u5b58\u5728",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;
case 12:
this.state = 13;
_temprs = ((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(1)))));
// Fields are written as selected items without back value; columns "0" to "7" map in the order of
// the SELECT list.
parent._setobjectvalue("LO001",_mtype,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LO002",_mno,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB038",BA.ObjectToString(_temprs.Get("0")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA040",BA.ObjectToString(_temprs.Get("1")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA053",BA.ObjectToString(_temprs.Get("2")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB002",BA.ObjectToString(_temprs.Get("3")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB003",BA.ObjectToString(_temprs.Get("4")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA006",BA.ObjectToString(_temprs.Get("5")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB004",BA.ObjectToString(_temprs.Get("6")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB005",BA.ObjectToString(_temprs.Get("7")),"",parent.__c.True,parent.__c.False);
;
if (true) break;
case 13:
//if
this.state = 16;
if (_mpackno.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// LP003 gets column 8 as value and column 9 as caption.
parent._setobjectvalue("LP003",BA.ObjectToString(_temprs.Get("8")),BA.ObjectToString(_temprs.Get("9")),parent.__c.True,parent.__c.False);
;
if (true) break;

case 16:
this.state = 19;
// Completes with true once all fields are written.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
case 18:
this.state = 19;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;
case 19:
this.state = -1;
this.catchState = 0;
if (true) break;
default:
if (true) break;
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
     * Builds the full screen: toolbar and menu, permission flags, field records, page, bottom bar,
     * sort captions and snapshot restore, in that order.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit28;
        int step28;
        String _a = "";
        int _l1 = 0;
        byte[] _pageindex = null;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        StringBuilderWrapper _sb = null;
        moct02 parent;

        public ResumableSub_Repaint(moct02 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 31;
                            catchState = 30;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 30;
                            _a = "";
                            continue;
                        case 4:
                            state = 7;
                            if (parent._mbase.IsInitialized()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            // Old views are removed so repeated repaints do not stack.
                            parent._mbase.RemoveAllViews();
                            continue;
                        case 7:
                            state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            _pageindex = new byte[1];
                            _pageindex[0] = 0;
                            parent._mloadtop = 0;
                            // The toolbar spans erppublic._freeeditwidth, not _mwidth, and is 50
                            // dip high.
                            parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(true, "More", "\u83dc\u5355", (byte) 0, "menu1");
                            _mmenuitem = new MenuItemWrapper();
                            // Menu events use the prefix "cmdMenu", which routes item clicks to
                            // _cmdmenu_itemclicked.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // Requires _m_arylimit with a non-empty first entry; otherwise the
                            // exception ends the repaint through state 30 with false.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            // The export item uses id 0 and is drawn and enabled according to the
                            // first permission character.
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0,
                                    BA.ObjectToCharSequence("\u5bfc\u51fa\u62a5\u8868"),
                                    erppublic._getdrawfromxml2(ba, "excel48", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            _run = new erprun();
                            _run._initialize(ba);
                            // Reads TR008 for this program; the reply arrives as a string in state
                            // 32.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp1(BA.NumberToString(1), (byte) 1,
                                            "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0",
                                            "\t" + parent._m_programid));
                            state = 32;
                            return;
                        case 8:
                            state = 19;
                            if (_resustr.length() > 0) {
                                state = 10;
                            }
                            continue;
                        case 10:
                            state = 11;
                            // Padding lets the flag loop read up to index 9 even from a short
                            // reply; e.g. "YNY" becomes "YNYNNNNNNNNNNN", so flag 2 is true and
                            // flags 1 and 3 to 9 are false.
                            _a = _resustr + "NNNNNNNNNNN";
                            continue;
                        case 11:
                            state = 18;
                            if (_a.substring(0, 1).equals("Y")) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            continue;
                        case 14:
                            state = 17;
                            step28 = 1;
                            // Loop i = 1 to 9 spread over states 33, 16 and 34: 33 tests the
                            // bound, 16 copies one flag, 34 steps.
                            limit28 = parent._m_arylog.length - 1;
                            _i = 1;
                            state = 33;
                            continue;
                        case 16:
                            state = 34;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            continue;
                        case 17:
                            state = 18;
                            continue;
                        case 18:
                            state = 19;
                            continue;
                        case 19:
                            state = 22;
                            // Field records are loaded only the first time; later repaints reuse
                            // them.
                            if (!parent._m_objary.IsInitialized()) {
                                state = 21;
                            }
                            continue;
                        case 21:
                            state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            state = 35;
                            return;
                        case 22:
                            state = 23;
                            // Scroll view height is the view height minus toolbar and 50 dip
                            // bottom bar; e.g. 1600 px at scale 2 gives 1600 - 100 - 100 = 1400
                            // px.
                            parent._sv = parent._createpage(0,
                                    (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50)), true);
                            // Both child panels are taken again because _createpage returned a new
                            // scroll view.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _i = (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50));
                            parent._mbase.AddView(parent._sv.getObject(), 0, parent._mloadtop, (int) parent._mwidth, _i);
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Each bottom button takes half the width.
                            _l1 = (int) (parent._mwidth * 0.5);
                            parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            // _setbuttonbar finds the button by child index, so each button must
                            // be added before its call.
                            parent._setbuttonbar(0, "Cancel", true);
                            // Initialize on the same wrapper creates a new button view; the first
                            // one stays in the bar.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(10, 126, 123), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Search", true);
                            // The bottom bar sits right below the scroll view, at _mloadtop plus
                            // the scroll height, which equals _mheight minus 50 dip.
                            parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i,
                                    (int) parent._mwidth, Common.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize(parent._buttombar1.getObject());
                            _canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            _sb.Initialize();
                            continue;
                        case 23:
                            state = 28;
                            // Application type 3 sends the first set of field and caption pairs;
                            // any other type sends the second.
                            if (erppublic._applicatype == 3) {
                                state = 25;
                                continue;
                            }
                            state = 27;
                            continue;
                        case 25:
                            state = 28;
                            _sb.Append("\t")
                                    .Append("F10,\u5355\u522b,F11,\u5355\u53f7,F12,\u54c1\u53f7,F13,\u6279\u53f7,F1,\u5ba2\u4eba,F2,\u5355\u53f7,F3,\u751f\u4ea7\u6570,F4,\u8ba2\u5355\u6570,F18,\u9488\u6570,F19,\u7ebf\u8272\u6570,F20,\u8d34\u5e03\u6570,F21,\u9762\u7ebf\u8981\u6c42,F17,\u5f00\u5355\u65e5\u671f,F5,\u4ea4\u8d27\u65e5\u671f,F6,\u673a\u53f0,F7,\u603b\u758b\u6570,F8,\u672a\u758b\u6570,F9,\u5df2\u7ee3\u758b\u6570,F14,\u9884\u8ba1\u5b8c\u5de5,F15,KA035:\u8ba2\u5355\u7f16\u53f7,F16,GK006:\u5408\u540c,F22,\u7ee3\u673a,F23,\u89c4\u683c");
                            continue;
                        case 27:
                            state = 28;
                            _sb.Append("\t")
                                    .Append("F10,\u5355\u522b,F11,\u5355\u53f7,F12,\u54c1\u53f7,F13,\u6279\u53f7,F1,\u5ba2\u4eba,F2,\u5355\u53f7,F3,\u751f\u4ea7\u6570,F4,\u8ba2\u5355\u6570,F18,\u9488\u6570,F19,\u7ebf\u8272\u6570,F20,\u8d34\u5e03\u6570,F21,\u9762\u7ebf\u8981\u6c42,F17,\u5f00\u5355\u65e5\u671f,F5,\u4ea4\u8d27\u65e5\u671f,F6,\u673a\u53f0,F7,\u603b\u5de5\u65f6,F8,\u672a\u5b8c\u65f6,F9,\u5df2\u7ee3\u6570\u91cf,F14,\u6392\u5355\u65e5\u671f,F15,KA035:\u8ba2\u5355\u7f16\u53f7,F16,GK006:\u5408\u540c,F22,\u6b3e\u5f0f\u53f7,F23,\u90e8\u4f4d");
                            continue;
                        case 28:
                            state = 31;
                            _sb.Append("\t").Append(",");
                            Common.WaitFor("complete", ba, this,
                                    _run._asp3(BA.NumberToString(2), "ErpPublic", "GetFieldsCaption", _sb.ToString()));
                            state = 36;
                            return;
                        case 30:
                            state = 31;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 31:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 32:
                            state = 8;
                            _resustr = (String) result[0];
                            continue;
                        case 33:
                            state = 17;
                            if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                state = 16;
                            }
                            continue;
                        case 34:
                            state = 33;
                            _i += step28;
                            continue;
                        case 35:
                            state = 22;
                            _resuboolean = (Boolean) result[0];
                            continue;
                        case 36:
                            state = 31;
                            _resustr = (String) result[0];
                            // The caption reply is kept for the sort combobox and for every later
                            // scan request.
                            parent._m_orderstr = _resustr;
                            // Key "10" holds the sort choice that ToScan saves before each search.
                            Common.WaitFor("complete", ba, this,
                                    _run._readprivatedata(false, parent._m_programid, "10", "\t", ""));
                            state = 37;
                            return;
                        case 37:
                            state = 31;
                            _resustr = (String) result[0];
                            parent._setsortfieldscaption(parent._m_orderstr, _resustr);
                            // The snapshot is restored after the sort list exists, so a saved
                            // s_Sorted text can be applied.
                            Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
                            state = 38;
                            return;
                        case 38:
                            state = 31;
                            _resuboolean = (Boolean) result[0];
                            // Edit mode and the lock restore come last, after all values are in
                            // place.
                            parent._cmdedit();
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        default:
                            continue;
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
     * Re-lays out an existing page for a new size without rebuilding it; the child order created
     * by _createpage must be unchanged.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.moc.moct02 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.moc.moct02 parent;
        int _width;
        int _heigth;
        int _i = 0;
        int _h = 0;
        int _l = 0;
        int _w = 0;
        int _w1 = 0;
        int _w2 = 0;
        int _w3 = 0;
        int _t = 0;
        int _x = 0;
        int _z = 0;
        anywheresoftware.b4a.objects.ButtonWrapper _but = null;
        erp80.library.erpgrid _mgrid = null;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        double _mscale = 0;
        int _mtabindex = 0;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
        String[] _c = null;
        int _theight = 0;
        int step50;
        int limit50;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
//try
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
// The new size is stored first because every later position is derived from _mwidth and _mheight.
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) (parent._mwidth));
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
_i = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_z = 0;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_mgrid = new erp80.library.erpgrid();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// Grid height, same formula as in _createpage: height minus 100 dip and the 45 dip bar.
_theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Index of the last field record, the loop bound.
_x = (int) (parent._m_objary.getSize()-1);
parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Scroll view height: height minus toolbar and bottom bar.
_h = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
_tsvp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// _t keeps the grid panel's current top, so the header state set by _expansion survives the
// resize.
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsvp.GetView((int) (anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth((int) (parent._mwidth));
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// Same card-width formula as in _createpage.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)1.2);
// header row of the expansion panel: label, second label and image
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (2)).getObject()));
_img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
// The bar is placed 45 dip above the grid panel.
_p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
// bottom bar: two buttons of half width each
_l = (int) (parent._mwidth*0.5);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject()));
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
// The bottom bar is pinned to the last 50 dip of the view.
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Grid panel keeps its top but takes the new width and grid height.
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
_mgrid = (erp80.library.erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
// Scroll content ends at the bottom of the grid panel.
parent._sv.getPanel().setHeight((int) (_t+_theight));
// Walks the field panel's children in the order _createpage added them: a label when the label
// width is above 0, then the combobox; it starts at -1 so the first step reaches index 0.
_mtabindex = (int) (-1);
// Rows start again at the first-row offset from _mtopspace[0].
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
_l = (int) (0);
if (true) break;

case 4:
//for
this.state = 16;
this.step50 = 1;
this.limit50 = _x;
_i = (int) (0) ;
this.state = 20;
if (true) break;

case 6:
this.state = 7;
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (31)])));
_w = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (2)])));
_w2 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (33)])));
_w1 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (3)])));
_w3 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 7:
//if
this.state = 12;
// Same row test as in _createpage: e.g. with _l at 500 and a field needing 500 in a 1000 px width,
// the field still fits because 1000 is not greater than 1000.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}else { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// does not fit: wrap to the next row
_t = (int) (_t+_h+(Double.parseDouble(_c[(int) (35)]))*_mscale);
// After a wrap the field starts at its own offset from the left edge.
_l = _z;
 if (true) break;

case 11:
this.state = 12;
// On the same row the offset is added to the running position.
_l = _l+_z;
 if (true) break;

case 12:
//if
this.state = 15;
// A label width of 0 means no label child precedes this combobox.
if (_w>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 15:
this.state = 21;
_mtabindex = (int) (_mtabindex+1);
// The combobox is the tag of the next child, which _createpage added right after the label.
_cob = (erp80.library.erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;

case 16:
this.state = 19;
// Sleep(0) yields once before the sub ends, letting queued UI work run.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 22;
return;

case 18:
this.state = 19;
this.catchState = 0;
// Errors here are written with LogImpl only, not through the erppublic error log.
anywheresoftware.b4a.keywords.Common.LogImpl("983176",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 20:
//for
this.state = 16;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 6;
if (true) break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step50)) ;
if (true) break;

case 22:
this.state = 19;
;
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
 * Stores the call parameters, makes sure a size is known, then repaints and waits.
 */
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.moc.moct02 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.moc.moct02 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
// Program id and permissions are stored before repainting, since Repaint and _createpage read
// both.
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
 if (true) break;

case 4:
//if
this.state = 7;
// A width of 0 means no layout has supplied a size yet, so it is taken from the base panel.
if (parent._mwidth==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
 if (true) break;

case 7:
this.state = 8;
// Waits for the full repaint before looking at the parameter.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;

case 8:
//if
this.state = 23;
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
//select
this.state = 21;
switch (BA.switchObjectToInt(_mpara.Para1,"9","1")) {
case 0:
this.state = 16;
 break;
case 1:
this.state = 18;
 break;
default:
this.state = 20;
 break;
}
if (true) break;

case 16:
this.state = 21;
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
;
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

    // Looks up the image field (INVCB.CB038) for the grid row and stores it.
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        /**
         * State kept across the wait: the key text, the column index and the request objects.
         */
        String _mkey = "";
        int[] _d = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        moct02 parent;
        erpgrid _mgrid;
        int _row;

        public ResumableSub_ShowImg(moct02 parent, erpgrid _mgrid, int _row) {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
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
                                _mkey = "";
                                _d = new int[1];
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                // Set before the query, so a second click on this row is ignored
                                // even while the lookup is running.
                                parent._m_lastrow = _row;
                                // The work order is the grid's "KA001+KA002" column (type and number run together).
                                _d[0] = _mgrid._getfieldsindex("KA001+KA002");
                                _mkey = _mgrid._text(_row, _d[0]);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mkey);
                                _run._initialize(ba);
                                // The key is the grid text of that column, passed as @0; resume
                                // continues in state 7 with the single value.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001+KA002=@0",
                                        _sb.ToString()));
                                state = 7;
                                return;
                            case 5:
                                state = 6;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 6:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 7:
                                state = 6;
                                _resustr = (String) result[0];
                                // Written as an unselected item without back value.
                                parent._setobjectvalue("INVCB.CB038", _resustr, "", false, false);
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

    // Restores the combobox texts and titles saved as private data (name, text, title triples).
    public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
        /**
         * Loop bounds and counters are fields so that they survive between the states of the
         * nested loops.
         */
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        int copyLimit;
        int matchLimit;
        int copyStep;
        int matchStep;
        erprun _run = null;
        List _mlist = null;
        erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.JSONParser _mjson = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        String _resustr = "";
        String[] _c = null;
        ConcreteViewWrapper _obj = null;
        moct02 parent;

        public ResumableSub_subReadSnapshot(moct02 parent) {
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
                                _run = new erprun();
                                _mlist = new List();
                                _cob = new erpcombobox();
                                _mjson = new anywheresoftware.b4a.objects.collections.JSONParser();
                                _i = 0;
                                _z = 0;
                                _a = "";
                                continue;
                            case 1:
                                state = 34;
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                _run._initialize(ba);
                                // Key "2" with last argument "_" is the snapshot entry, while the
                                // column widths use key "2" with an empty last argument.
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, parent._m_programid, "2", "\t", "_"));
                                state = 35;
                                return;
                            case 4:
                                state = 7;
                                // A reply under 20 characters counts as no snapshot, and the sub
                                // completes with false before any field is touched.
                                if (_resustr.length() < 20) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // The reply is a JSON array of flat name, text and title triples
                                // as written by subSaveSnapshot.
                                _mjson.Initialize(_resustr);
                                _mlist = _mjson.NextArray();
                                int size = _mlist.getSize();
                                _z = size - 1;
                                _c = new String[size];
                                Arrays.fill(_c, "");
                                continue;
                            case 8:
                                state = 11;
                                copyStep = 1;
                                copyLimit = _z;
                                _i = 0;
                                state = 36;
                                continue;
                            case 10:
                                state = 37;
                                // Copies every array item into _c as a string.
                                _c[_i] = BA.ObjectToString(_mlist.Get(_i));
                                continue;
                            case 11:
                                state = 12;
                                // The list is cleared after the copy; only _c is used below.
                                _mlist.Initialize();
                                continue;
                            case 12:
                                state = 31;
                                _obj = new ConcreteViewWrapper();
                                // Every view in the field panel is visited recursively; those
                                // tagged with an erpcombobox are matched by name.
                                views = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = views.getSize();
                                state = 38;
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 30;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                _cob = (erpcombobox) _obj.getTag();
                                _a = _cob._getname();
                                continue;
                            case 18:
                                state = 29;
                                // The match loop steps by 3 from 0, so only name positions are
                                // compared; e.g. with ["n1","t1","","n2","t2","T2"] the combobox
                                // named n2 gets text t2 and title T2, while n1 gets t1 and keeps
                                // its title.
                                matchStep = 3;
                                matchLimit = _z;
                                _i = 0;
                                state = 40;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 28;
                                if (_c[_i].equals(_a)) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                _cob._settext(_c[_i + 1]);
                                continue;
                            case 24:
                                state = 27;
                                // An empty saved title leaves the current title.
                                if (_c[_i + 2].length() > 0) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _cob._settitle(_c[_i + 2]);
                                continue;
                            case 27:
                                // match found: leave the inner loop
                                state = 28;
                                state = 29;
                                continue;
                            case 28:
                                state = 41;
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 39;
                                continue;
                            case 31:
                                state = 34;
                                // Checkbox-dependent colours are reapplied once all texts are
                                // restored.
                                parent._subrefreshbuuton();
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 33:
                                state = 34;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 36:
                                state = 11;
                                if (copyStep > 0 && _i <= copyLimit || copyStep < 0 && _i >= copyLimit) {
                                    state = 10;
                                }
                                continue;
                            case 37:
                                state = 36;
                                _i += copyStep;
                                continue;
                            case 38:
                                state = 31;
                                if (viewIndex < viewCount) {
                                    state = 14;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) views.Get(viewIndex));
                                }
                                continue;
                            case 39:
                                state = 38;
                                viewIndex++;
                                continue;
                            case 40:
                                state = 29;
                                if (matchStep > 0 && _i <= matchLimit || matchStep < 0 && _i >= matchLimit) {
                                    state = 20;
                                }
                                continue;
                            case 41:
                                state = 40;
                                _i += matchStep;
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

    // Builds the tab-separated SavePrivateData request holding name, text and title of every combobox.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        /**
         * Loop position is kept in fields so that the walk over the views can span states.
         */
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        List _mlist = null;
        erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        moct02 parent;

        public ResumableSub_subSaveSnapshot(moct02 parent) {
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
                                _mlist = new List();
                                _cob = new erpcombobox();
                                _mjson = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 13;
                                _mlist.Initialize();
                                continue;
                            case 4:
                                state = 11;
                                _obj = new ConcreteViewWrapper();
                                // Same recursive walk over the field panel as the restore, so
                                // names are collected in view order.
                                views = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = views.getSize();
                                state = 15;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _cob = (erpcombobox) _obj.getTag();
                                // Three list entries per combobox, in view order: name, text,
                                // title.
                                _mlist.Add(_cob._getname());
                                _mlist.Add(_cob._gettext());
                                _mlist.Add(_cob._gettitle());
                                continue;
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                state = 14;
                                // E.g. one combobox gives the JSON ["n","t","T"] and the string
                                // "\tSavePrivateData\t0\t" + program id + "\t2\t" + that JSON +
                                // "\t_".
                                _mjson.Initialize2(_mlist);
                                _sb.Initialize();
                                _sb.Append("\t").Append("SavePrivateData");
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("2");
                                _sb.Append("\t").Append(_mjson.ToString());
                                _sb.Append("\t").Append("_");
                                // The string is returned, not sent; on error the sub completes
                                // with an empty string.
                                Common.ReturnFromResumableSub(this, _sb.ToString());
                                return;
                            case 13:
                                state = 14;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15:
                                state = 11;
                                if (viewIndex < viewCount) {
                                    state = 6;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) views.Get(viewIndex));
                                }
                                continue;
                            case 16:
                                state = 15;
                                viewIndex++;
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
     * Runs as a resumable sub so that "Back" can wait for the snapshot.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        String _resustr = "";
        moct02 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(moct02 parent, String _key, boolean _islong) {
            this.parent = parent;
            this._key = _key;
            this._islong = _islong;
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
                                state = 18;
                                catchState = 17;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 17;
                                continue;
                            case 4:
                                state = 15;
                                // "New" has no action, "More" opens the menu, "Back" saves a
                                // snapshot and notifies the host; other names do nothing.
                                switch (BA.switchObjectToInt(_key, "New", "More", "Back")) {
                                    case 0:
                                        state = 6;
                                        break;
                                    case 1:
                                        state = 8;
                                        break;
                                    case 2:
                                        state = 10;
                                        break;
                                    default:
                                        break;
                                }
                                continue;
                            case 6:
                                state = 15;
                                continue;
                            case 8:
                                state = 15;
                                parent._openmenu(_islong);
                                continue;
                            case 10:
                                state = 11;
                                // The snapshot string arrives in state 19 and becomes the second
                                // argument of the host's _Click call.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 19;
                                return;
                            case 11:
                                state = 14;
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
                                        _resustr);
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 11;
                                _resustr = (String) result[0];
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
     * Validates the date range, builds the WHERE clause with its parameter values and the scan
     * request, sends it and fills the grid from the reply.
     */
    public static class ResumableSub_ToScan extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mdate1 = "";
        String _mdate2 = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        StringBuilderWrapper _sbvalue = null;
        erprun _run = null;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _mwhere = "";
        byte _mscandate = 0;
        boolean _monlycheckmac = false;
        String _a = "";
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        int[] _d = null;
        int _i = 0;
        moct02 parent;
        boolean _misall;

        public ResumableSub_ToScan(moct02 parent, boolean z) {
            this.parent = parent;
            _misall = z;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            _mdate1 = "";
                            _mdate2 = "";
                            _sb = new StringBuilderWrapper();
                            _sbwhere = new StringBuilderWrapper();
                            _sbvalue = new StringBuilderWrapper();
                            _run = new erprun();
                            _z = 0;
                            _j = 0;
                            _w = 0;
                            _mgrid = new erpgrid();
                            _mlastleft = 0;
                            _mlasttop = 0;
                            // Chr(8) separates the fields of the request and of the reply
                            _vbback = BA.ObjectToString(parent.__c.Chr(8));
                            _mwhere = "";
                            _mscandate = 0;
                            _monlycheckmac = false;
                            _a = "";
                            break;

                        case 1:
                            // Try
                            this.state = 111;
                            this.catchState = 110;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 110;
                            // Both field texts go through _formatdate2 with the same input and
                            // output pattern; the next state treats an empty result as missing.
                            _mdate1 = parent._erppublic._formatdate2(ba, parent._getobjectvalue("KA010", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            _mdate2 = parent._erppublic._formatdate2(ba, parent._getobjectvalue("KA011", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            break;

                        case 4:
                            this.state = 7;
                            if (_mdate1.length() == 0 || _mdate2.length() == 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("\u8bf7\u5148\u9009\u62e9\u6216\u8bbe\u7f6e\u67e5\u8be2\u65e5\u671f\u8303\u56f4\uff01",
                                    "\u63d0\u793a");
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 7:
                            this.state = 8;
                            // Day difference from start to end; it is negative when the start lies
                            // after the end.
                            _z = (int) parent._erppublic._datediff(ba, "d", _mdate1, _mdate2);
                            break;

                        case 8:
                            this.state = 17;
                            // 1100 days is the limit before asking: e.g. 1200 asks for
                            // confirmation, 1100 does not.
                            if (_z < 0) {
                                this.state = 10;
                            } else if (_z > 1100) {
                                this.state = 12;
                            }
                            break;

                        case 10:
                            this.state = 17;
                            parent._merp._msgboxasync2("\u67e5\u8be2\u8d77\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ec8\u6b62\u65e5\u671f",
                                    "\u63d0\u793a");
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 12:
                            this.state = 13;
                            parent.__c.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2(
                                            parent._erppublic._strformat(ba,
                                                    "\u67e5\u8be2{0}\u5929\u5df2\u8d85\u8fc7\u4e09\u5e74,\u662f\u5426\u7ee7\u7eed?",
                                                    _z),
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "",
                                            parent._erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                            // The dialog's answer arrives in state 112 and is compared with the
                            // positive button constant; anything else ends the scan with false.
                            this.state = 112;
                            return;

                        case 13:
                            this.state = 16;
                            if (_answer != parent._merp._positive) {
                                this.state = 15;
                            }
                            break;

                        case 15:
                            this.state = 16;
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 16:
                            this.state = 17;
                            break;

                        case 17:
                            // Build the WHERE clause and its parameter values
                            this.state = 18;
                            _sbwhere.Initialize();
                            _sbvalue.Initialize();
                            // Every condition that takes a value adds one "?" to the WHERE text
                            // and one Chr(8)-prefixed value in the same order; the first pair
                            // excludes KA016 equal to "V".
                            _sbwhere.Append(" WHERE KA016<>?");
                            _sbvalue.Append(_vbback).Append("V");
                            break;

                        case 18:
                            this.state = 23;
                            // CHK1 chooses the date column: "Y" filters KA010 and sets scan date
                            // mode 1, otherwise KA003 with mode 0.
                            if (parent._getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                                this.state = 20;
                            } else {
                                this.state = 22;
                            }
                            break;

                        case 20:
                            this.state = 23;
                            _sbwhere.Append(" And KA010>=? And KA010<=?");
                            _mscandate = 1;
                            break;

                        case 22:
                            this.state = 23;
                            _sbwhere.Append(" AND KA003>=? AND KA003<=?");
                            _mscandate = 0;
                            break;

                        case 23:
                            this.state = 24;
                            // Both dates are sent as yyyyMMdd values for the two range
                            // placeholders.
                            _sbvalue.Append(_vbback).Append(parent._erppublic._formatdate(ba, _mdate1, "yyyyMMdd", "", ""));
                            _sbvalue.Append(_vbback).Append(parent._erppublic._formatdate(ba, _mdate2, "yyyyMMdd", "", ""));
                            break;

                        case 24:
                            this.state = 27;
                            // CHK2, CHK3, CHK4, CHK8 and CHK10 each add an equality on their
                            // field, with the field's current text as value.
                            if (parent._getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                                this.state = 26;
                            }
                            break;

                        case 26:
                            this.state = 27;
                            _sbwhere.Append(" And GJ004=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004", (byte) 0));
                            break;

                        case 27:
                            this.state = 30;
                            if (parent._getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 30;
                            _sbwhere.Append(" And GJ006=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ006", (byte) 0));
                            break;

                        case 30:
                            this.state = 33;
                            if (parent._getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                                this.state = 32;
                            }
                            break;

                        case 32:
                            this.state = 33;
                            _sbwhere.Append(" And GJ005=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ005", (byte) 0));
                            break;

                        case 33:
                            this.state = 42;
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            // The AB037 test depends on the first character of KA001: "1" adds
                            // AB037=?, anything else AB037<>?, both with the value "0"; KA001 must
                            // hold at least one character here.
                            _a = parent._getobjectvalue("KA001", (byte) 0);
                            break;

                        case 36:
                            this.state = 41;
                            if (_a.substring(0, 1).equals("1")) {
                                this.state = 38;
                            } else {
                                this.state = 40;
                            }
                            break;

                        case 38:
                            this.state = 41;
                            _sbwhere.Append(" And AB037=?");
                            break;

                        case 40:
                            this.state = 41;
                            _sbwhere.Append(" And AB037<>?");
                            break;

                        case 41:
                            this.state = 42;
                            _sbvalue.Append(_vbback).Append("0");
                            break;

                        case 42:
                            this.state = 45;
                            if (parent._getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            _sbwhere.Append(" And GK051=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GK051", (byte) 0));
                            break;

                        case 45:
                            this.state = 66;
                            if (parent._getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                                this.state = 47;
                            }
                            break;

                        case 47:
                            this.state = 48;
                            _a = parent._getobjectvalue("KA013", (byte) 0);
                            break;

                        case 48:
                            this.state = 65;
                            // A first KA013 character below "T" (such as "S") picks the first
                            // condition set, otherwise the second; these conditions embed literals
                            // and add no values.
                            if (_a.substring(0, 1).compareTo("T") < 0) {
                                this.state = 50;
                            } else {
                                this.state = 58;
                            }
                            break;

                        case 50:
                            this.state = 51;
                            break;

                        case 51:
                            this.state = 56;
                            // With AA077 enabled, each branch also compares KA045 with KA022.
                            if (parent._m_aa077) {
                                this.state = 53;
                            } else {
                                this.state = 55;
                            }
                            break;

                        case 53:
                            this.state = 56;
                            _sbwhere.Append(" And MOCKA.KA013<'T' And MOCKA.KA045>MOCKA.KA022");
                            break;

                        case 55:
                            this.state = 56;
                            _sbwhere.Append(" And MOCKA.KA013<'T'");
                            break;

                        case 56:
                            this.state = 65;
                            break;

                        case 58:
                            this.state = 59;
                            break;

                        case 59:
                            this.state = 64;
                            if (parent._m_aa077) {
                                this.state = 61;
                            } else {
                                this.state = 63;
                            }
                            break;

                        case 61:
                            this.state = 64;
                            _sbwhere.Append(" And (MOCKA.KA013>'S' OR MOCKA.KA045<=MOCKA.KA022)");
                            break;

                        case 63:
                            this.state = 64;
                            _sbwhere.Append(" And (MOCKA.KA013>'S')");
                            break;

                        case 64:
                            this.state = 65;
                            break;

                        case 65:
                            this.state = 66;
                            break;

                        case 66:
                            this.state = 69;
                            if (parent._getobjectvalue("CHK10", (byte) 0).equals("Y")) {
                                this.state = 68;
                            }
                            break;

                        case 68:
                            this.state = 69;
                            _sbwhere.Append(" And GJ018=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ018", (byte) 0));
                            break;

                        case 69:
                            this.state = 70;
                            _run._initialize(ba);
                            _msorted = "";
                            break;

                        case 70:
                            this.state = 73;
                            // The chosen sort text is saved under key "10" before the request, and
                            // Repaint later reads it back into the sort combobox.
                            if (parent._mobject.ContainsKey("s_Sorted")) {
                                this.state = 72;
                            }
                            break;

                        case 72:
                            this.state = 73;
                            _msorted = parent._getobjectvalue("s_Sorted", (byte) 0);
                            parent.__c.WaitFor("complete", ba, this,
                                    _run._saveprivatedata(false, parent._m_programid, "10", _msorted, ""));
                            this.state = 113;
                            return;

                        case 73:
                            // Build the scan request
                            this.state = 74;
                            _sb.Initialize();
                            break;

                        case 74:
                            this.state = 79;
                            // The CHK5 flag is sent as "1" or "0" and also decides whether the
                            // header row is merged after filling.
                            if (parent._getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                                this.state = 76;
                            } else {
                                this.state = 78;
                            }
                            break;

                        case 76:
                            this.state = 79;
                            _sb.Append(_vbback).Append("1");
                            _monlycheckmac = true;
                            break;

                        case 78:
                            this.state = 79;
                            _sb.Append(_vbback).Append("0");
                            _monlycheckmac = false;
                            break;

                        case 79:
                            this.state = 80;
                            // The scan date mode is sent twice.
                            _sb.Append(_vbback).Append(BA.NumberToString(_mscandate));
                            _sb.Append(_vbback).Append(BA.NumberToString(_mscandate));
                            break;

                        case 80:
                            this.state = 91;
                            // Next item: the first character of KA001 when CHK7 is "Y" and KA001
                            // is not empty, otherwise "-1".
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                this.state = 82;
                            } else {
                                this.state = 90;
                            }
                            break;

                        case 82:
                            this.state = 83;
                            _a = parent._getobjectvalue("KA001", (byte) 0);
                            break;

                        case 83:
                            this.state = 88;
                            if (_a.length() > 0) {
                                this.state = 85;
                            } else {
                                this.state = 87;
                            }
                            break;

                        case 85:
                            this.state = 88;
                            _sb.Append(_vbback).Append(_a.substring(0, 1));
                            break;

                        case 87:
                            this.state = 88;
                            _sb.Append(_vbback).Append("-1");
                            break;

                        case 88:
                            this.state = 91;
                            break;

                        case 90:
                            this.state = 91;
                            _sb.Append(_vbback).Append("-1");
                            break;

                        case 91:
                            this.state = 96;
                            if (parent._getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                                this.state = 93;
                            } else {
                                this.state = 95;
                            }
                            break;

                        case 93:
                            this.state = 96;
                            _sb.Append(_vbback).Append("1");
                            break;

                        case 95:
                            this.state = 96;
                            _sb.Append(_vbback).Append("0");
                            break;

                        case 96:
                            this.state = 97;
                            // Then, in fixed order: both dates in the field format, the WHERE
                            // text, "0", grid piece 3, sort choice, caption list, grid piece 9,
                            // three empty items and all values. With CHK1 and CHK2 "Y" the WHERE
                            // text is " WHERE KA016<>? And KA010>=? And KA010<=? And GJ004=?" with
                            // values V, start, end and the GJ004 text.
                            _sb.Append(_vbback).Append(_mdate1);
                            _sb.Append(_vbback).Append(_mdate2);
                            _sb.Append(_vbback).Append(_sbwhere.ToString());
                            _sb.Append(_vbback).Append("0");
                            _sb.Append(_vbback).Append(parent._mgridary[3]);
                            _sb.Append(_vbback).Append(_msorted);
                            _sb.Append(_vbback).Append(parent._m_orderstr);
                            _sb.Append(_vbback).Append(parent._mgridary[9]);
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_sbvalue.ToString());
                            // The values are cleared once copied into the request.
                            _sbvalue.Initialize();
                            parent.__c.ProgressDialogShow2(ba,
                                    BA.ObjectToCharSequence("\u6b63\u5728\u67e5\u8be2(\u8bf7\u7a0d\u5019)..."), false);
                            // Resume continues in state 114, which hides the progress dialog and
                            // stores the reply.
                            parent.__c.WaitFor("complete", ba, this,
                                    _run._asp5("T02", "MOC", "Scan", _sb.ToString()));
                            this.state = 114;
                            return;

                        case 97:
                            this.state = 100;
                            // A reply under 20 characters is treated as no result and ends with
                            // false, leaving the grid unchanged.
                            if (_resustr.length() < 20) {
                                this.state = 99;
                            }
                            break;

                        case 99:
                            this.state = 100;
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 100:
                            // Fill the grid: rows are separated by tabs, the first row holds the column count and widths
                            this.state = 101;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            // -1 makes the next cell click load the value for any row.
                            parent._m_lastrow = -1;
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            _mgrid._setredraw(false);
                            // Clears from row 1 on before rebuilding; redraw stays off until the
                            // grid is complete.
                            _mgrid._clearalltext(1);
                            // Reply pieces are tab-separated, and the appended space keeps a
                            // trailing empty piece; piece 0 carries the header info and the rest
                            // are cell texts.
                            _c = parent.__c.Regex.Split("\t", _resustr + " ");
                            _e = new String[0];
                            Arrays.fill(_e, "");
                            // Header info split by Chr(8): item 0 is the column count and items
                            // from 1 on are numbers for the row-0 background colours; e.g. 3, 10,
                            // 20 and 30 give 3 columns and _d = {0, 10, 20, 30}.
                            _e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(8)), _c[0]);
                            _z = (int) Double.parseDouble(parent._erppublic._val(ba, _e[0]));
                            _mgrid._setrows(0);
                            _mgrid._setcols(_z);
                            _j = _c.length - 1;
                            // Piece 0 is replaced by "No" before the pieces are added, so the
                            // header info does not show up as a cell.
                            _c[0] = "No";
                            _w = (int) (_c.length / (double) _z);
                            _mgrid._addrow(_c);
                            _j = _e.length;
                            // _d[0] stays 0; the loop below fills from index 1.
                            _d = new int[_j];
                            break;

                        case 101:
                            // For i = 1 To j - 1
                            this.state = 104;
                            this.loopStep = 1;
                            this.loopLimit = _j - 1;
                            _i = 1;
                            this.state = 115;
                            break;

                        case 103:
                            this.state = 116;
                            _d[_i] = (int) Double.parseDouble(_e[_i]);
                            break;

                        case 104:
                            this.state = 105;
                            // Applies the colours collected in _d to row 0.
                            _mgrid._backcolor(0, _d);
                            // The first row after the fixed rows gets its own colour, and
                            // alternate colouring starts from the row after it.
                            _mgrid._rowcolor(_mgrid._getfixedrows(), parent.__c.Colors.RGB(255, 255, 150));
                            _mgrid._alternatecolor(_mgrid._getfixedrows() + 1, parent.__c.Colors.RGB(205, 255, 231), 0, true);
                            break;

                        case 105:
                            this.state = 108;
                            // With CHK5 "Y" the header row merge is switched on.
                            if (_monlycheckmac) {
                                this.state = 107;
                            }
                            break;

                        case 107:
                            this.state = 108;
                            _mgrid._mergerow(0, new boolean[]{true, true});
                            break;

                        case 108:
                            this.state = 111;
                            // Column widths are fitted before redraw is turned back on, so the
                            // grid is drawn once with its final layout.
                            _mgrid._autofixedwidth(-2, false);
                            _mgrid._setredraw(true);
                            parent.__c.ReturnFromResumableSub(this, true);
                            return;

                        case 110:
                            // Catch
                            this.state = 111;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 111:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 112:
                            this.state = 13;
                            _answer = (Integer) result[0];
                            break;

                        case 113:
                            this.state = 73;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 114:
                            this.state = 97;
                            _resustr = (String) result[0];
                            parent.__c.ProgressDialogHide();
                            break;

                        case 115:
                            this.state = 104;
                            if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
                                this.state = 103;
                            }
                            break;

                        case 116:
                            this.state = 115;
                            _i = _i + this.loopStep;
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
}
