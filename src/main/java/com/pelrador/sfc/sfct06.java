/*
 * Builds and runs a query screen as a B4A custom view: a toolbar, a scroll view holding a panel of
 * label and combo-box condition fields above a data grid, and a two-button bottom bar. _show and
 * _designercreateview both lead to the Repaint resumable sub, which loads the layout once through
 * funGetObjAry, builds the page with _createpage and restores saved field values through
 * subReadSnapshot. Fields are reached by name through _mobject, which maps each name to its child
 * index in the field panel _svp; the grid is the tag of the first child of _svp2. ToScan turns the
 * check boxes, the date choice and the field values into a WHERE fragment with positional
 * arguments, posts it and loads the reply into the grid, while the back key and the toolbar Back
 * button pass a snapshot of the fields to the host's _Click event. Each ResumableSub_* class is a
 * state machine whose resume is entered again with the awaited result; an exception jumps to its
 * catchState, or is rethrown when that is 0.
 */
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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import erp80.library.erpgrid;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

/**
 * Custom view that builds a scrollable page: rows of label and combo box pairs, a 45 dip expansion
 * bar, then a grid.
 */
// Lays out the panel's controls when it is resized, and runs the show sequence.
// Members used here, declared elsewhere in the class:
//   public Common.ResumableSubWrapper _repaint() throws Exception
//   public void _resize(int i, int i1) throws Exception
//   public String _subrefreshbuuton() throws Exception
//   public Common.ResumableSubWrapper _toscan(boolean z, String s, String s1) throws Exception
// Resumable subs that read and save the combo-box snapshot, show the image field
// for a grid row, and handle the toolbar clicks and scanning.
public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table from sub name to Method, shared by every instance of the class; the first
     * innerInitialize call fills it with loadHtSubs, and later instances hand the cached table to
     * their own BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Event prefix and target object for calls back to the host: the code raises <prefix>_Click
     * with "Back", "Beep" or "SharedFile", calls <prefix>_SetValue with "SetKeyEvent" and awaits
     * <prefix>_GetValue with "Permissions".
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    /**
     * Position and size of _mbase in pixels, copied from the base in _designercreateview or _show
     * and replaced by _resize; _show treats a _mwidth of 0 as not yet measured. Every layout width
     * in the field definitions is a fraction of _mwidth.
     */
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    /**
     * Pixel top of the scroll view, just under the 50 dip toolbar; Repaint and Resize both leave
     * it at DipToCurrent(50).
     */
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    public String _thewincaption = "";
    /**
     * Scroll view of the page. Its inner panel holds two children in this order: _svp, the field
     * panel, and _svp2, the grid panel; _expansion and Resize reach them by index 0 and 1.
     */
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    /**
     * Edit mode read by _msetobjlockedandenabled when it restores locks: only the value 1 unlocks
     * combo boxes whose attribute is K, U or A; _cmdedit sets 2.
     */
    public byte _m_isedit = 0;
    /**
     * One tab-separated definition per field, read by _createpage and Resize: column 0 is the
     * field name, 2 and 3 the label and combo widths, 31 the left offset, 33 and 34 the gaps after
     * label and combo (all fractions of _mwidth), 4 the height and 35 the row spacing (both
     * multiplied by the device scale), 16 a font style and 29 the caption. It stays uninitialized
     * until funGetObjAry runs, which is the load-once test Repaint uses.
     */
    public List _m_objary = null;
    /**
     * Maps each field name (column 0 of its definition) and the key "Expansion" to that view's
     * child index in _svp, so a lookup by name becomes _svp.GetView(index).getTag(). _createpage
     * rebuilds it only when asked to load the header.
     */
    public Map _mobject = null;
    /**
     * Reply of the GetGridFieldsNew request split on Chr(8); _createpage passes items 1 to 18 and
     * item 22 to _readgrid, and ToScan sends item 3 with each scan.
     */
    public String[] _mgridary = null;
    /**
     * Two numbers from the stored layout, or 5 and 270 by default: [0] is the top margin of the
     * first field row and [1] the top of the expansion bar in mode 0, both multiplied by the
     * device scale.
     */
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Limit strings passed to _show: the export menu item is enabled only when [0] starts with
     * "Y", and [2] is handed to every combo box's _setall. Repaint reads [0] and _createpage reads
     * [2], so both entries must exist before a repaint.
     */
    public String[] _m_arylimit = null;
    /**
     * Ten flags that Repaint sets from the characters of SYSTR.TR008; Repaint writes slots 1 to 9
     * and leaves slot 0 alone.
     */
    public boolean[] _m_arylog = null;
    /**
     * Expansion mode of the field area, cycled 0, 1, 2 by _expansion and read by _createpage when
     * it places the bar.
     */
    public byte _m_isexpansion = 0;
    /**
     * A non-zero value makes _createpage hide the grid and draw the card glyph in gray instead of
     * red.
     */
    public byte _m_selectgrid = 0;
/**
 * Grid row whose image field ShowImg loaded last; ToScan sets it to -1, so the first click on any
 * row after a new scan loads that row's image.
 */
public int _m_lastrow = 0;
    /**
     * Factory settings filled by funGetObjAry from CMSAA: _defamachinehead from AA110 (20 when
     * zero or when no row exists), _quantitynoaverage from AA114 equal to "Y", _machineonneedle
     * from AA119 equal to "Y".
     */
    public int _defamachinehead = 0;
    public boolean _quantitynoaverage = false;
    public boolean _machineonneedle = false;
    /**
     * Set by funGetObjAry from the SFCLC rows whose LC004 is "0" and "5" respectively; a later
     * matching row overwrites an earlier one.
     */
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    /**
     * Sent in each scan request right after the sort string; class_globals starts it empty.
     */
    public String _m_orderstr = "";
    /**
     * Set to 27 or 34 by funGetObjAry, by the same application-type test that picks the grid
     * column list.
     */
    public int _leftcolmax = 0;
    /**
     * Shows the toasts and message boxes of the scan and the export; _initialize initializes it.
     */
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;

/**
 * Binds this object to a BA on first use, then creates the globals: in shell mode by calling
 * _class_globals through reflection, otherwise by raising class_globals. It must run before any
 * other member, which is why _initialize calls it first.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
    this.ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfct06");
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
/**
 * Click handler shared by both bottom-bar buttons; the button is told apart by the tag that
 * _setbuttonbar stored, "Cancel" or "Search".
 */
public String  _butbuttombar1_click() throws Exception{
try {
new ButtonWrapper();
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
switch (BA.switchObjectToInt(_btn.getTag(),"Cancel","Search")) {
case 0: {
// Cancel acts like the toolbar Back button: it builds the field snapshot and passes it to the
// host's _Click.
_toolbar1_click("Back",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
// Search starts a scan with no work center, so ToScan accepts LC004 types 0 and 2 and adds no
// LI007 condition from the argument.
_toscan(anywheresoftware.b4a.keywords.Common.False,"","");
 break; }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Starts CheckCodeType and returns its wrapper, so a caller may Wait For its Boolean;
 * ToolBar1_click starts it without waiting.
 */
public Common.ResumableSubWrapper  _checkcodetype(String _s) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_s);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Tints the start and end date fields LI003 and LJ003 black when CHK1 is checked and light gray
 * otherwise. Checking also hands DATE an empty entry marked as default, so that once DATE's text
 * is empty ToScan skips the presets and takes the range from LI003 and LJ003.
 */
public String  _chk1_itemclick(Object _checked,Object _value) throws Exception{
int _theval = 0;
try { _theval = 0;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_theval = anywheresoftware.b4a.keywords.Common.Colors.Black;
_setobjectvalue("DATE","","",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 }else {
_theval = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 };
_setobjectattrib("LI003","TextColor",BA.NumberToString(_theval));
_setobjectattrib("LJ003","TextColor",BA.NumberToString(_theval));
 } 
       catch (Exception e16) {
			ba.setLastException(e16);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Same pattern as chk1 without touching DATE: CHK2 tints COPGJ.GJ004, which ToScan adds as a GJ004
 * condition whenever CHK2's value is "Y", even when the field is empty. _subrefreshbuuton applies
 * the same tints from stored values.
 */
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
/**
 * CHK3 tints LI007; ToScan filters SFCLI.LI007 with that field's text when CHK3 is "Y" and the
 * text is not empty.
 */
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
/**
 * CHK4 tints COPGJ.GJ006; ToScan adds a COPGJ.GJ006 condition when CHK4 is "Y" and the field is
 * not empty.
 */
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
/**
 * CHK5 tints LI005; ToScan adds an LI005 condition when CHK5 is "Y" and the field is not empty.
 */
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
/**
 * CHK6 tints CMSAL.AL004; ToScan adds a CMSAL.AL004 condition when CHK6 is "Y" and the field is
 * not empty.
 */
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
/**
 * CHK7 tints MOCKA.KA001; in ToScan the first character of that field picks between AB037 equal to
 * 0 and AB037 not equal to 0.
 */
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
/**
 * CHK8 tints MOCKA.KA006; ToScan adds an exact MOCKA.KA006 condition when CHK8 is "Y" and the
 * field is not empty.
 */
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
/**
 * CHK9 tints LI006; ToScan compares LI006 with only the first character of that field's text.
 */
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
/**
 * Returns a field's text by name: a name registered in _mobject is read directly from its _svp
 * child, and any other name falls back to a scan of every combo box under _svp. Returns "" when
 * nothing matches or after a logged error.
 */
public String  _class_getobjvalue(String _s) throws Exception{
new erpcombobox();
try {
if (_mobject.ContainsKey(_s)) { 
int _idx = (int) BA.ObjectToNumber(_mobject.Get(_s));
return ((erpcombobox) _svp.GetView(_idx).getTag())._gettext();
 };
// Not registered: search all combo boxes for a name ending in ".<field>"
if (_s.indexOf(".")==-1) { 
_s = "." + _s;
 };
new ConcreteViewWrapper();
BA.IterableList group = _svp.GetAllViewsRecursive();
int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group.Get(index));
if (_v.getTag() instanceof erpcombobox) { 
erpcombobox _cmb = (erpcombobox) _v.getTag();
// indexOf tests containment, not a suffix: the first combo box in traversal order whose name
// contains ".<field>" wins, so a search for ".LI00" would also match a name holding ".LI005".
if (_cmb._getname().indexOf(_s)>-1) { 
return _cmb._gettext();
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Resets every field to its starting value; it runs once per instance from innerInitialize, before
 * _initialize stores the event name and callback. The string arrays start empty and are filled by
 * funGetObjAry and _show; only _m_arylog gets its ten slots here.
 */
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
// Caption used as the toolbar title and as the report title that cmdExcel sends.
_thewincaption = "\u751f\u4ea7\u65e5\u62a5\u8868";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_m_isedit = (byte) 0;
_m_objary = new List();
_mobject = new Map();
_mgridary = new String[0];
Arrays.fill(_mgridary,"");
_mtopspace = new String[0];
Arrays.fill(_mtopspace,"");
// Program id that keys the private data and the grid reads; _show replaces it with Para0 of its
// parameter.
_m_programid = "SFCT06";
_m_bootgrid = "SFCLI";
_m_arylimit = new String[0];
Arrays.fill(_m_arylimit,"");
// Ten slots, enough for the flags Repaint copies from characters 1 to 9 of TR008.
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
/**
 * Key press forwarded by the host; the work runs in ResumableSub_Class_KeyCode so that the back
 * key can wait for the snapshot.
 */
public void  _class_keycode(int _keycode) throws Exception{
new ResumableSub_Class_KeyCode(this,_keycode).resume(ba, null);
}
/**
 * Puts the page into edit mode 2 and reapplies the remembered locks of every field and the grid
 * (mode 4, nothing cleared), then passes KEYCODE_BACK to the host's _SetValue; Class_KeyCode later
 * turns that key into a snapshot and a Back event. Repaint calls this last.
 */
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
/**
 * Menu handler of _toolmenu1, whose event prefix is cmdMenu; item id 0 is the export item that
 * Repaint adds, and it starts cmdExcel.
 */
public String  _cmdmenu_itemclicked(MenuItemWrapper _item) throws Exception{
try {
switch (BA.switchObjectToInt(_item.getId(),0)) {
case 0:
_cmdexcel();
break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
/**
 * Builds a new scroll view holding the field panel and the grid panel, and returns it; Repaint
 * stores it in _sv. The int named _eventname goes to Initialize2 as the inner panel's first
 * height, and _tag becomes the field panel's tag. Needs _m_objary, _mtopspace, _mgridary and
 * _m_arylimit[2] loaded first. An exception is logged and the partly built view is still returned.
 */
public ScrollViewWrapper _createpage(int _tag,int _eventname,boolean _isloadheader) throws Exception{
String[] _paras = new String[0];
Arrays.fill(_paras,"");
LabelWrapper _lab = new LabelWrapper();
ScrollViewWrapper _scv = new ScrollViewWrapper();
// Device layout scale; heights and spacings in the definitions are multiplied by it, while widths
// are fractions of _mwidth instead.
double _fontscale = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_isloadheader) {
// Only a header load resets the name map, so the indexes recorded below replace those of an
// earlier build.
_mobject.Initialize();}
_scv.Initialize2(ba,_eventname,"ScrollView1");
_scv.setColor(Colors.White);
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(ba,"");
_pan.setTag(_tag);
// The field panel starts at the full base size; its height is cut to the bar's stored bottom once
// the bar has been placed.
_scv.getPanel().AddView(_pan.getObject(),0,0,(int) (_mwidth),(int) (_mheight));
int _lasttop = (int) (Double.parseDouble(_mtopspace[0])*_fontscale);
// Font size cap for field text, 15 times erppublic._fontzoom.
int _imgheight = (int) (erppublic._fontzoom*15.0F);
int _limit = _m_objary.getSize()-1;
int _itemheight = 0;
int _lastleft = 0;
int _viewindex = -1;
for (int i = 0; i <= _limit; i++) {
// Each definition is split on tabs; one with fewer than 36 columns makes the index reads below
// throw, which ends the build through the catch.
_paras = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(i)));
_itemheight = (int) (Double.parseDouble(_paras[4])*_fontscale);
int _itemleft = (int) (_mwidth*Double.parseDouble(_paras[31]));
int _labwidth = (int) (_mwidth*Double.parseDouble(_paras[2]));
int _labgap = (int) (_mwidth*Double.parseDouble(_paras[33]));
int _ecowidth = (int) (_mwidth*Double.parseDouble(_paras[3]));
int _ecogap = (int) (_mwidth*Double.parseDouble(_paras[34]));
// Row flow: the item joins the current row if the width already used plus its own offset, widths
// and gaps fits in _mwidth. Example with _mwidth 1000: after a row ending at 600, an item with
// offset 0, label 200 and combo 300 needs 1100 and starts a new row, and its left stays at the
// bare offset because _lastleft is not added.
if (_lastleft+_labwidth+_ecowidth+_itemleft+_labgap+_ecogap<=_mwidth) {
// the item still fits in the current row
_itemleft += _lastleft;
} else {
// start a new row below the current one
_lasttop = (int) (_lasttop+_itemheight+Double.parseDouble(_paras[35])*_fontscale);
}
// A label is made only when its width fraction is positive; with a width of 0 the field gets a
// combo box and no caption, and _viewindex counts one view for it instead of two.
if (_labwidth>0) {
_lab.Initialize(ba,"");
_pan.AddView(_lab.getObject(),_itemleft,_lasttop,_labwidth,_itemheight);
_lab.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
// Fits the caption into the label width and a 40 dip height, using the font style from column 16.
erppublic._getmaxfontsize2(ba,_lab,_labwidth,Common.DipToCurrent(40),_paras[29],_imgheight,0,(byte) (int) Double.parseDouble(_paras[16]),_imgheight);
_lab.setTextColor(Colors.Black);
_lab.setText(BA.ObjectToCharSequence(_paras[29]));
_viewindex++;
_itemleft = _itemleft+_labwidth+_labgap;
}
erpcombobox _eco = new erpcombobox();
// The combo box is initialized under the field name with dots turned into underscores.
_eco._initialize(ba,this,_paras[0].replace(".","_"),true,_scv.getObject());
_pan.AddView(_eco._getbase().getObject(),_itemleft,_lasttop,_ecowidth,_itemheight);
_viewindex++;
_lastleft = _itemleft+_ecowidth+_ecogap;
// Hands the whole definition to the combo box, together with the program id and _m_arylimit[2].
_eco._setall(_m_programid,_imgheight,_paras,_m_arylimit[2]);
if (_isloadheader) {
// The combo's child index is stored under the unaltered field name, dots included, which is the
// key _getobjectvalue and _setobjectvalue expect, e.g. "COPGJ.GJ004".
_mobject.Put(_paras[0],_viewindex);}
}
// Top just below the last field row, using the last definition's height and spacing; the bar sits
// here when every field is shown.
int _iitop = (int) (_lasttop+_itemheight+Double.parseDouble(_paras[35])*_fontscale);
ImageViewWrapper _imgv = new ImageViewWrapper();
PanelWrapper _bppan = new PanelWrapper();
_bppan.Initialize(ba,"");
_bppan.setColor(Colors.RGB(255,249,233));
// The bar's tag keeps the bottom of the fully expanded field area, 45 dip below _iitop; _expansion
// reads it back as h, the full height of that area.
_bppan.setTag(Common.DipToCurrent(45)+_iitop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
long _cardspace = _mwidth-Common.DipToCurrent(120);
// Card width example: _mwidth 1080 px at scale 3 gives (1080 - 360 - 75) / 1.2, which truncates to
// 537 px.
int _cardwidth = (int) ((double) (_cardspace-Common.DipToCurrent(25))/1.2);
// Initialize on the same LabelWrapper creates a new label view each time, so the card and the
// expansion label are separate views with their own event prefixes.
_lab.Initialize(ba,"Card");
_lab.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lab,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lab.setGravity(Gravity.CENTER);
_lab.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lab.setTextSize(erppublic._getmaxfontsize(ba,_cardwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "\u7edf\u8ba1\u8868",erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
// The card's glyph and colors follow _m_selectgrid: a red glyph with black text when it is 0,
// otherwise a different glyph in light gray with dark gray text.
if (_m_selectgrid==0) {
_lab.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_lab.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_lab.setTag("1SFCLI");
_bppan.AddView(_lab.getObject(),_cardleft,Common.DipToCurrent(5),_cardwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);
// The expansion label begins 120 dip from the right edge and is 90 dip wide, which leaves 30 dip
// for the arrow image placed after it.
int _iileft = (int) (_mwidth-Common.DipToCurrent(120));
int _iiwidth = Common.DipToCurrent(90);
_lab.Initialize(ba,"Expansion");
_lab.setTextColor(Colors.RGB(102,102,102));
_lab.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_lab,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lab.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lab.setTextSize(erppublic._getmaxfontsize(ba,_iiwidth,Common.DipToCurrent(45),_lab.getText(),15.0F,0,(byte) 0,17.0F));
_bppan.AddView(_lab.getObject(),_iileft,0,_iiwidth,Common.DipToCurrent(45));
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
_imgv.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
// The bar's children are now the card label (0), the expansion label (1) and the arrow image (2),
// the indexes that _expansion and Resize use.
_bppan.AddView(_imgv.getObject(),_iileft+_iiwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// position of the expansion bar depends on the expansion mode
if (_m_isexpansion!=0) {
// Mode 1 keeps the bar below all fields, mode 2 moves it to the top of the panel, and mode 0 puts
// it at _mtopspace[1] times the scale.
if (_m_isexpansion==2) {
_iitop = 0;
}
} else {
_iitop = (int) (Double.parseDouble(_mtopspace[1])*_fontscale);
}
_pan.AddView(_bppan.getObject(),0,_iitop,(int) (_mwidth),Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_bppan.getObject());
// Draws a 1 dip light gray rule along the top edge of the bar.
_canvas.DrawLine(0.0F,0.0F,(float) (_mwidth),0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
_viewindex++;
if (_isloadheader) {
// The bar is the last child added to the field panel, so its index is one past the last combo box.
_mobject.Put("Expansion",_viewindex);}
// Grid panel top, right under the bar in its final position; in mode 2, for example, that is 45
// dip.
int _gridtop = _iitop+Common.DipToCurrent(45);
// The field panel height is set to the fully expanded bottom in every mode; _expansion adjusts it
// later.
_pan.setHeight((int) (BA.ObjectToNumber(_bppan.getTag())));
PanelWrapper _bgpan = new PanelWrapper();
_bgpan.Initialize(ba,"GridPan");
// Grid height: the base height less 100 dip for the toolbar and bottom bar and 45 dip for the
// expansion bar, e.g. 2000 px at scale 3 leaves 2000 - 300 - 135 = 1565 px.
int _ilim = (int) (_mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45));
erpgrid _gri = new erpgrid();
// The grid is named SFCLJ, the prefix of the SFCLJ_CellClick and SFCLJ_ResizeRowCol handlers in
// this class.
_gri._initialize(ba,this,"SFCLJ",true,_scv.getObject());
_bgpan.AddView(_gri._getbase().getObject(),0,0,(int) (_mwidth),_ilim);
if (_m_selectgrid!=0) {
_gri._setvisible(false);}
// Redraw stays off while the column definitions from _mgridary and the header setup are applied,
// and is turned back on at the end.
_gri._setloadmoldtype((byte) 11);
_gri._setredraw(false);
_gri._readgrid(_m_programid,"SFCLJ",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
// Two fixed header rows and one fixed column in a 3-row grid, so one data row exists before any
// scan.
_gri._setfixedrows(2);
_gri._setfixedcols(1);
_gri._setrows(3);
_gri._setmergecells((short) 0);
// _mergecol receives flags for 34 entries and _mergerow flags for the two fixed rows, which are
// both made 18 dip high.
_gri._mergecol(0,new boolean[]{true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true});
_gri._mergerow(0,new boolean[]{true,true});
_gri._rowheight(0,new double[]{Common.DipToCurrent(18),Common.DipToCurrent(18)});
_gri._crowheight = Common.DipToCurrent(35);
_gri._ccolwidth = Common.DipToCurrent(70);
// copy the header captions of row 0 into row 1
int _lastcol = _gri._getcols()-1;
for (int j = 0; j <= _lastcol; j++) {
_gri._textmatrix(1,j,_gri._text(0,j));
}
// Marks the grid as locked in its Tag3, the state that _msetobjlockedandenabled restores in modes
// 4 and above.
_gri._tag3 = true;
_gri._setredraw(true);
// The grid panel is added after the field panel, which makes it child 1 of the scroll panel.
_scv.getPanel().AddView(_bgpan.getObject(),0,_gridtop,(int) (_mwidth),_ilim);
// The scroll content ends at the bottom of the grid.
_scv.getPanel().setHeight(_gridtop+_ilim);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return _scv;
}
/**
 * Picking a DATE preset gives CHK1 an empty default entry and grays the date range fields, the
 * reverse of checking CHK1.
 */
public String  _date_itemclick(Object _value,Object _userdata) throws Exception{
try {
_setobjectvalue("CHK1","","",true,false);
_setobjectattrib("LI003","TextColor",BA.NumberToString(Colors.LightGray));
_setobjectattrib("LJ003","TextColor",BA.NumberToString(Colors.LightGray));
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}
/**
 * Designer entry point: records the base panel and its geometry, then starts Repaint without
 * waiting for it.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}

	/**
	 * Stores the host's event prefix and callback and initializes _merp; innerInitialize has to
	 * come first because it creates ba and the globals.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		try {
			_meventname = _eventname;
			_mcallback = _callback;
			_merp._initialize(ba, this, "");
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Creates the base panel with the default white color on first use when no designer base was
	 * given.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (_mbase.IsInitialized() == false) {
			_mbase.Initialize(ba, "");
			_mbase.setColor(_defaultcolorconstant);
		}
		return _mbase;
	}

	/**
	 * Entry point from code: sets the program id and the limits, then repaints and may start a
	 * first scan; see ResumableSub_show.
	 */
	public void _show(String[] _marylimit, erppublic._ftypeparameter _mpara) throws Exception {
		new ResumableSub_show(this, _marylimit, _mpara).resume(ba, null);
	}

	/**
	 * Returns the running sub's wrapper so _show can Wait For its Boolean; _designercreateview
	 * starts it without waiting.
	 */
	public Common.ResumableSubWrapper _repaint() throws Exception {
		ResumableSub_Repaint rsub = new ResumableSub_Repaint(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Lays out the existing views again for a new size instead of building them anew.
	 */
	public void _resize(int _width, int _heigth) throws Exception {
		new ResumableSub_Resize(this, _width, _heigth).resume(ba, null);
	}

	/**
	 * Loads the layout and grid definitions; Repaint waits on it only while _m_objary is
	 * uninitialized.
	 */
	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Restores combo texts and titles from the stored snapshot; completes with false when none is
	 * stored.
	 */
	public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
		ResumableSub_subReadSnapshot rsub = new ResumableSub_subReadSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Loads the image field for a grid row; the call returns at once and the query finishes later.
	 */
	public void _showimg(erpgrid _mgrid, int _row) throws Exception {
		new ResumableSub_ShowImg(this, _mgrid, _row).resume(ba, null);
	}

	/**
	 * Button click of the LJ003 field, which opens the date range picker.
	 */
	public void _lj003_buttonclick(erppublic._ftypecancel _cancel) throws Exception {
		new ResumableSub_LJ003_ButtonClick(this, _cancel).resume(ba, null);
	}

	/**
	 * Target of the delayed call that _expansion posts, dispatched through callSub.
	 */
	public String _scroll2pos(ScrollViewWrapper _sv1, int _offset) throws Exception {
		try {
			_sv1.ScrollToNow(_offset);
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Shows the popup menu attached to the toolbar's More item.
	 */
	public String _openmenu(boolean _hasshowselect) throws Exception {
		try {
			_toolmenu1.Show();
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * A value type of 0 returns the field text, 1 its title, anything else its Tag2.
	 */
	public String _getobjectvalue(String _key, byte _valuetype) throws Exception {
		try {
			// Looks the key up in _mobject and casts the tag of that _svp child to erpcombobox;
			// any failure here, such as a key without an index, is logged together with the key
			// and "" is returned.
			int _i1 = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i1).getTag());
			if (_valuetype == 0) {
				return _f._gettext();
			}
			if (_valuetype == 1) {
				return _f._gettitle();
			}
			return BA.ObjectToString(_f._tag2);
		} catch (Exception e9) {
			ba.setLastException(e9);
			Common.LogImpl("1638415", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Adds the value and title to the named combo through _additem, passing _isdefault on; with
	 * _isback the value is also set through _setback. Errors are logged and otherwise ignored.
	 */
	public String _setobjectvalue(String _key, String _value, String _title, boolean _isdefault, boolean _isback) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			_f._additem(_value, _title, _isdefault);
			if (_isback) {
				_f._setback(_value);
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Sets one attribute of the named combo: "TextColor" takes a color number as text, while
	 * "Caption", "Title" and "Text" take plain strings; any other attribute name is ignored.
	 */
	public String _setobjectattrib(String _key, String _attrib, String _value) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			switch (BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text")) {
				case 0:
					// The color goes through Double.parseDouble, so the text BA.NumberToString
					// makes from a negative ARGB int such as -3355444 parses back to the same int.
					_f._settextcolor((int) (Double.parseDouble(_value)));
					break;
				case 1:
					_f._setcaption(_value);
					break;
				case 2:
					_f._settitle(_value);
					break;
				case 3:
					_f._settext(_value);
					break;
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}
/**
 * Styles the bottom-bar button at _index as "Cancel", "Filter" or "Search" and stores the call
 * type in its tag for butbuttombar1_click. Cancel and Filter get black text on a light gray tint,
 * Search white text on a darker colored tint.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The child at _index must be a Button; Repaint adds the two buttons at indexes 0 and 1.
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_calltype,"Cancel","Filter","Search")) {
case 0: {
_b1.setText(BA.ObjectToCharSequence("返回"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b1.setText(BA.ObjectToCharSequence("自定条件"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
_b1.setText(BA.ObjectToCharSequence("开始查询"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (10),(int) (126),(int) (123)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
default: {
// unknown call types leave the button untouched
return ""; }
}
;
// Tag and enabled state are set only for known call types, since the default case returns before
// reaching them.
_b1.setTag((Object)(_calltype));
_b1.setEnabled(_enabled);
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Walks every view under _p, setting the lock state and optionally clearing values. Mode 0 unlocks
 * and 1 locks, both saving that state in each combo's and grid's Tag3; 2 unlocks and 3 locks
 * without saving; 4 and above restore each view from its Tag3. With _isclear, combos get their
 * default text and an empty back value, grids are cleared from their fixed-row count on, and
 * ImageViews that carry a tag lose their bitmap.
 */
public String  _msetobjlockedandenabled(anywheresoftware.b4a.objects.PanelWrapper _p,String _name,byte _lockedanddefault,boolean _isclear) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
erpcombobox _f = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
erpgrid _g = null;
boolean _locked = false;
_f = new erpcombobox();
_g = new erpgrid();
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
// 0/1: unlock/lock and remember the state in Tag3
if (_lockedanddefault<=1) { 
_locked = _lockedanddefault==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
// switchObjectToInt returns the index of the first test equal to True, so an ImageView is treated
// as an image even if its tag holds a combo box or grid, and a view matching none of the tests is
// skipped.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
_f._tag3 = _locked;
_f._setlocked(_locked);
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._tag3 = _locked;
_g._setlocked(_locked);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // 2/3: unlock/lock without touching the remembered state
if (_lockedanddefault<4) { 
// Mode 3 locks (3 - 2 == 1) and mode 2 unlocks.
_locked = _lockedanddefault-2==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// Unlike modes 0 and 1, Tag3 keeps the saved state here, so a later restore brings it back.
_f._setlocked(_locked);
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._setlocked(_locked);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // otherwise restore the state remembered in Tag3
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// Restore: in edit mode 1 some combo boxes are unlocked whatever their Tag3 holds; the other
// combos, and every grid, take their Tag3 value.
if (_m_isedit==1) { 
// in edit mode, fields with an editable attribute are unlocked
if ("_K_U_A_".indexOf(_f._getattrib())>0) { 
_f._setlocked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_f._setlocked(_f._tag3);
 };
 }else {
_f._setlocked(_f._tag3);
 };
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._setlocked(_g._tag3);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 };
 };
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

	/**
	 * Fast dispatch for subs called by name: only SCROLL2POS is handled here, with the scroll view
	 * and the offset that _expansion posts; any other name returns SubNotFound to the runtime.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "SCROLL2POS")) {
			return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
		}
		return BA.SubDelegator.SubNotFound;
	}

	// Text colours: -16777216 is black (condition on), -3355444 is light gray (condition off).
	public String _subrefreshbuuton() throws Exception {
		try {
			// Recolors every conditional field from its check box's current value rather than from
			// a click, so values loaded by subReadSnapshot or set before a scan show the right
			// tint; _show calls it before its first scan.
			if (_getobjectvalue("CHK1", (byte) 0).equals("Y")) {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-16777216));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-3355444));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK2", (byte) 0).equals("Y")) {
				_setobjectattrib("COPGJ.GJ004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("COPGJ.GJ004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
				_setobjectattrib("COPGJ.GJ006", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("COPGJ.GJ006", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
				_setobjectattrib("LI005", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI005", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
				_setobjectattrib("CMSAL.AL004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("CMSAL.AL004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
				_setobjectattrib("MOCKA.KA001", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("MOCKA.KA001", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
				_setobjectattrib("MOCKA.KA006", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("MOCKA.KA006", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK9", (byte) 0).equals("Y")) {
				_setobjectattrib("LI006", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI006", "TextColor", BA.NumberToString(-3355444));
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Produces the snapshot request string without saving it; see ResumableSub_subSaveSnapshot.
	 */
	public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
		ResumableSub_subSaveSnapshot rsub = new ResumableSub_subSaveSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Runs toolbar button actions; _islong reaches only the More menu.
	 */
	public void _toolbar1_click(String _key, boolean _islong) throws Exception {
		new ResumableSub_ToolBar1_click(this, _key, _islong).resume(ba, null);
	}

	/**
	 * _outexcel becomes the first request field as 1 or 0; _mworkcenter and _mworkname come from a
	 * scanned badge and are empty otherwise.
	 */
	public Common.ResumableSubWrapper _toscan(boolean _outexcel, String _mworkcenter, String _mworkname) throws Exception {
		ResumableSub_ToScan rsub = new ResumableSub_ToScan(this, _outexcel, _mworkcenter, _mworkname);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Starts the export of the grid as it is shown.
	 */
	public Common.ResumableSubWrapper _cmdexcel() throws Exception {
		ResumableSub_cmdExcel rsub = new ResumableSub_cmdExcel(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

/**
 * Cycles the field area through its states: 0 shows the upper fields, 1 shows all fields,
 * 2 hides the fields and leaves only the title bar.
 */
public String _expansion(boolean isLongClick) throws java.lang.Exception {
	// The bar panel is found through the "Expansion" index in _mobject, and its label and arrow
	// through child indexes 1 and 2.
	anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper ps = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper pt = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.LabelWrapper la = new anywheresoftware.b4a.objects.LabelWrapper();
	anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
	int t1 = 0;
	try {
		// Next mode: 0 becomes 1, 1 becomes 2, and anything else becomes 0.
		if (_m_isexpansion == 0) {
			_m_isexpansion = (byte)(1);
		}
		else if (_m_isexpansion == 1) 
		{
			_m_isexpansion = (byte)(2);
		}
		else _m_isexpansion = (byte)(0);
		int w = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
		// pt is the field panel and pn the grid panel, children 0 and 1 of the scroll panel.
		pt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
		pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
		ps = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pt.GetView(w).getObject());
		la = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) ps.GetView(1).getObject());
		iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) ps.GetView(2).getObject());
		// h is the bottom of the fully expanded field area, which _createpage stored in the bar's
		// tag.
		int h = (int)(BA.ObjectToNumber(ps.getTag()));
		
		if (_m_isexpansion == 1) {
			la.setText(BA.ObjectToCharSequence(("隐藏所有信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 180);
			// Mode 1 shows every field: the bar moves to the bottom of the area, the field panel
			// becomes h tall and the arrow turns 180 degrees.
			ps.setTop((int)(h-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
			pt.setHeight((int)(h));
		}
		else if (_m_isexpansion != 0) {
			la.setText(BA.ObjectToCharSequence(("显示基本信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 90);
			// Mode 2 hides the fields: the bar moves to the top and the field panel is only as
			// tall as the bar, with the arrow at 90 degrees.
			ps.setTop((int)(0));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		else {
			la.setText(BA.ObjectToCharSequence(("显示更多信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 360);
			// Mode 0 shows the upper fields: the bar sits at _mtopspace[1] times the scale and the
			// field panel ends at the bar's bottom, e.g. 270 at scale 3 puts the bar at 810 px and
			// makes the panel 945 px tall.
			ps.setTop((int)(Double.parseDouble(_mtopspace[1])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(this.ba).Scale));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		// The grid panel follows the field panel directly, and the scroll content is resized to
		// end at the grid's bottom.
		pn.setTop((int)(pt.getHeight()));
		_sv.getPanel().setHeight((int)(pn.getTop()+pn.getHeight()));
		// Scroll target that brings the grid into view: field panel height, less the bar, less the
		// scroll view's visible height. Example with mheight 2000 px at scale 3: a 1500 px field
		// panel gives 1500 - 135 - 1700 = -335, which is clamped to 0, so the view scrolls to the
		// top.
		t1 = pt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)-(int)(_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		if (t1 < 0) {
			t1 = 0;
		}
		// CallSubDelayed3 queues the scroll on the message queue, so it runs after this handler
		// returns, once the new heights are applied.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed3(this.ba, this, "Scroll2Pos", _sv, t1);
	} catch (Exception e23) {
		this.ba.setLastException(e23);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
/**
 * A tap and a long tap on the expansion label, event prefix "Expansion", both cycle the mode.
 */
public String _expansion_click() throws Exception{
	_expansion(false);
return "";
}
public String _expansion_longclick() throws Exception{
	_expansion(true);
return "";
}	

	public String _sfclj_cellclick(erppublic._ftypecells _cc, erppublic._ftypecancel _cancel) throws Exception {
		try {
			// A click on the row already shown does not reload its image.
			if (_cc.Row == _m_lastrow) {
				return "";
			}
			// The grid is the tag of the first child of _svp2.
			_showimg((erpgrid) (_svp2.GetView(0).getTag()), _cc.Row);
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Stores column widths after the user resizes a grid column; row-only changes store nothing.
	 */
	public String _sfclj_resizerowcol(long _newwidth, long _newheight) throws Exception {
		erpgrid _gtemp = (erpgrid) (_svp2.GetView(0).getTag());
		erprun _fram = new erprun();
		_fram._initialize(ba);
		// Only width changes are saved, as "|"-separated widths in private data slot 2.
		if (_newwidth != 0) {
			// Each width is converted with erppublic._twipstodip divided by the grid zoom; the
			// empty last argument of the save is the same slot funGetObjAry reads back as _cols[8]
			// for GetGridFieldsNew.
			double _mywidth = erppublic._twipstodip / (double) _gtemp._getzoom();
			String _strdata = "|" + _gtemp._getcolwidth(_mywidth, "|");
			_fram._saveprivatedata(false, _m_programid, BA.NumberToString(2), _strdata, "");
		}
		return "";
	}
	// Loads the screen layout, the grid field definitions, the factory defaults
	// and the default work/subsidy numbers; completes with True on success.
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(sfct06 parent) {
			this.parent = parent;
		}
		sfct06 parent;
		int limit77;
		int step77;
		StringBuilderWrapper _sb = null;
		int _i = 0;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _mlastwidth = "";
		String[] _cols = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;
					// Locals are created in state 0 and the try region opens in state 1, so an
					// error in any later state goes to state 50, which logs it and completes with
					// false.
					case 0:
						state = 1;
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_temprs = new Map();
						break;
					case 1:
						state = 51;
						catchState = 50;
						state = 3;
						break;
					case 3:
						state = 4;
						catchState = 50;
						_run._initialize(ba);
						parent._m_objary.Initialize();
						_sb.Initialize();
						// Query arguments are one string with a tab before each value, bound in
						// order to @0 and @1: here "SFCT06" and "0".
						_sb.Append("\t").Append("SFCT06");
						_sb.Append("\t").Append("0");
						// Each WaitFor is followed by a return from resume; the runtime calls
						// resume again with the query's rows in result[0], at the state set just
						// after the call.
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
						state = 52;
						return;
					case 52:
						state = 4;
						_listrs = (List) result[0];
						break;
					case 4:
						state = 9;
						// Data is read from index 1 of the result list, so a size of 2 or more
						// means a stored layout exists.
						if (_listrs.getSize()>1) {
							state = 6;
						} else {
							state = 8;
						}
						break;
					case 6:
						state = 9;
						_temprs = new Map();
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						parent._m_objary.Initialize();
						// Column "0" holds the field definitions, one per line, and column "1" the
						// comma-separated top spacings.
						parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("0")))));
						parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("1")));
						break;
					case 8:
						// no stored layout: default top spacing
						state = 9;
						parent._mtopspace = new String[2];
						Arrays.fill(parent._mtopspace,"");
						parent._mtopspace[0] = BA.NumberToString(5);
						parent._mtopspace[1] = BA.NumberToString(270);
						break;
					case 9:
						state = 10;
						// The saved column widths from private slot 2 become _cols[8] of the grid
						// request.
						Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"2","\t",""));
						state = 53;
						return;
					case 53:
						state = 10;
						_mlastwidth = (String) result[0];
						Arrays.fill(_cols = new String[12],"");
						break;
					case 10:
						state = 15;
						// Application type 3 gets one pair of field and caption lists and a
						// _leftcolmax of 27; every other type gets a longer pair and 34. _cols[0]
						// holds the field names and _cols[6] the captions, both "|" separated in
						// matching order.
						if (erppublic._applicatype==3) {
							state = 12;
						} else {
							state = 14;
						}
						break;
					case 12:
						state = 15;
						_cols[0] = "||LI003 |KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|CMSAH.AH021|COPGK.GK048 |COPGK.GK029 |KA006|INVCB.CB002|INVCB.CB003|CH002|KA019   |KA045   |DaySum      |KD018|KD031|Surplus  |AI002|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026";
						_cols[6] = "|No|\u65e5\u671f|\u5355\u522b |\u5355\u53f7 |\u5ba2\u4eba       |\u4e1a\u52a1       |\u8f66\u53f0       |\u673a\u53f0\u540d\u79f0   |\u673a\u53f0\u5907\u6ce8   |\u673a\u53f0\u5de5\u5382\u4ea7\u503c|\u673a\u53f0\u5458\u5de5\u4ea7\u503c|\u54c1\u53f7 |\u54c1\u540d       |\u89c4\u683c       |\u9488\u6570 |\u8ba2\u5355\u6570\u91cf|\u751f\u4ea7\u6570\u91cf|\u673a\u53f0\u5f53\u65e5\u4ea7\u91cf|\u6761\u6570 |\u957f\u5ea6 |\u5df2\u4ea7/\u5269\u4f59|\u8f66\u95f4";
						parent._leftcolmax = 27;
						break;
					case 14:
						state = 15;
						_cols[0] = "||LI003 |KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|COPGK.GK048 |COPGK.GK029 |KA006|INVCB.CB002|INVCB.CB003|CH002|KA019   |KA045   |DaySum      |MOCKD.KD005|CMSAB.AB022|COPGK.GK018|COPGK.GK051|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026|ACRNB.NB013|ACRNB.NB019|ACRNB.NB017|ACRNJ.NJ019|ACRNJ.NJ018|KA057|KA058|KA059";
						_cols[6] = "|No|\u65e5\u671f|\u5355\u522b |\u5355\u53f7 |\u5ba2\u4eba       |\u4e1a\u52a1       |\u8f66\u53f0       |\u8ba2\u5355\u5907\u6ce8       |\u673a\u53f0\u5de5\u5382\u4ea7\u503c|\u673a\u53f0\u5458\u5de5\u4ea7\u503c|\u54c1\u53f7 |\u54c1\u540d       |\u89c4\u683c       |\u9488\u6570 |\u8ba2\u5355\u6570\u91cf|\u751f\u4ea7\u6570\u91cf|\u673a\u53f0\u5f53\u65e5\u4ea7\u91cf|           |\u5de5\u5355\u540d\u79f0   |           |           |           |           |           |           |           |\u9500\u8d27\u6570\u91cf   |\u9500\u8d27\u91d1\u989d   |\u5f00\u7968\u91d1\u989d   |\u5df2\u6536\u91d1\u989d   |\u5e94\u6536\u4f59\u989d|\u65e5\u4ea4\u8d27\u6570|\u4ea4\u8d27\u65b9\u5f0f|\u4ea4\u8d27\u65f6\u95f4";
						parent._leftcolmax = 34;
						break;
					case 15:
						// request the grid field definitions
						state = 16;
						_cols[11] = "| |        ||MOCG02:[T]0:[T]0:[T]0:KA001:KA002||INVG03:[T]0:[T]0:[T]0:[T]*:KA006||||||||SFCT07:[T]0:[T]0:[T]0:KA001:KA002";
						_cols[8] = _mlastwidth;
						// The request is tab led: the twips scale, load type 11, the program id,
						// the grid name SFCLJ, then the twelve _cols strings in order, with empty
						// strings where nothing was set.
						_sb.Initialize();
						_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
						_sb.Append("\t").Append("11");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLJ");
						_sb.Append("\t").Append(_cols[0]);
						_sb.Append("\t").Append(_cols[1]);
						_sb.Append("\t").Append(_cols[2]);
						_sb.Append("\t").Append(_cols[3]);
						_sb.Append("\t").Append(_cols[4]);
						_sb.Append("\t").Append(_cols[5]);
						_sb.Append("\t").Append(_cols[6]);
						_sb.Append("\t").Append(_cols[7]);
						_sb.Append("\t").Append(_cols[8]);
						_sb.Append("\t").Append(_cols[9]);
						_sb.Append("\t").Append(_cols[10]);
						_sb.Append("\t").Append(_cols[11]);
						Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
						state = 54;
						return;
					case 54:
						state = 16;
						_resustr = (String) result[0];
						// A space is appended before splitting on Chr(8) so that a trailing empty
						// field still produces an item, keeping the fixed indexes up to 22 used by
						// _createpage in range.
						parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
						// Factory settings: the keys "0", "1" and "2" are the selected columns
						// AA114, AA119 and AA110, in that order.
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA",""));
						state = 55;
						return;
					case 55:
						state = 16;
						_listrs = (List) result[0];
						break;
					case 16:
						state = 38;
						if (_listrs.getSize()>1) {
							state = 18;
						} else {
							state = 37;
						}
						break;
					case 18:
						state = 19;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						break;
					case 19:
						state = 24;
						// Only an exact "Y" sets the flag; any other value clears it.
						if (_temprs.Get("0").equals("Y")) {
							state = 21;
						} else {
							state = 23;
						}
						break;
					case 21:
						state = 24;
						parent._quantitynoaverage = true;
						break;
					case 23:
						state = 24;
						parent._quantitynoaverage = false;
						break;
					case 24:
						state = 29;
						if (_temprs.Get("1").equals("Y")) {
							state = 26;
						} else {
							state = 28;
						}
						break;
					case 26:
						state = 29;
						parent._machineonneedle = true;
						break;
					case 28:
						state = 29;
						parent._machineonneedle = false;
						break;
					case 29:
						state = 30;
						// AA110 goes through erppublic._val before the integer conversion, and a
						// result of 0 is then replaced by 20.
						parent._defamachinehead = (int) Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
						break;
					case 30:
						state = 35;
						if (parent._defamachinehead==0) {
							state = 32;
						}
						break;
					case 32:
						state = 35;
						parent._defamachinehead = 20;
						break;
					case 35:
						state = 38;
						break;
					case 37:
						// no factory settings: defaults
						state = 38;
						parent._defamachinehead = 20;
						parent._quantitynoaverage = false;
						parent._machineonneedle = true;
						break;
					case 38:
						state = 39;
						_sb.Initialize();
						_sb.Append("\t").Append("0");
						_sb.Append("\t").Append("5");
						// SFCLC rows whose LC004 is "0" or "5", read into the default work and
						// subsidy numbers.
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LC004,LC001 FROM SFCLC WHERE LC004=@0 OR LC004=@1",_sb.ToString()));
						state = 56;
						return;
					case 56:
						state = 39;
						_listrs = (List) result[0];
						break;
					case 39:
						state = 48;
						step77 = 1;
						// Loop from row 1 to the last row; with no data rows limit77 is 0 or less
						// and the body never runs.
						limit77 = _listrs.getSize()-1;
						_i = 1;
						state = 57;
						break;
					case 57:
						state = 48;
						if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) {
							state = 41;
						}
						break;
					case 58:
						state = 57;
						_i += step77;
						break;
					case 41:
						state = 42;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
						break;
					case 42:
						state = 47;
						// Rows with any other LC004 value are passed over.
						if (_temprs.Get("0").equals("0")) {
							state = 44;
						} else if (_temprs.Get("0").equals("5")) {
							state = 46;
						}
						break;
					case 44:
						state = 47;
						parent._defaworkno = BA.ObjectToString(_temprs.Get("1"));
						break;
					case 46:
						state = 47;
						parent._defasubsidyno = BA.ObjectToString(_temprs.Get("1"));
						break;
					case 47:
						state = 58;
						break;
					case 48:
						state = 51;
						// Completes true after all of its queries; Repaint waits for this before
						// building the page.
						Common.ReturnFromResumableSub(this,true);
						return;
					case 50:
						state = 51;
						catchState = 0;
						erppublic._logerror2(ba,Common.LastException(ba));
						Common.ReturnFromResumableSub(this,false);
						return;
					case 51:
						state = -1;
						catchState = 0;
						break;
					default:
						break;
					}
				}
				catch (Exception e) {
					if (catchState == 0) throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	// Opens the date range picker and writes the chosen range into LI003 and LJ003.
	public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
		public ResumableSub_LJ003_ButtonClick(sfct06 parent,erppublic._ftypecancel _cancel1) {
			this.parent = parent;
			this._cancel = _cancel1;
		}
		sfct06 parent;
		erppublic._ftypecancel _cancel;
		erpselectdate _mseldate = null;
		String _startcode = "";
		String _endcode = "";
		String _result = "";
		String[] _parts = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							break;
						case 1:
							this.state = 10;
							this.catchState = 9;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 9;
							_cancel.IsCancel = true;
							(_mseldate = new erpselectdate())._initialize(ba,parent,"");
							_startcode = "";
							_endcode = "";
							_startcode = parent._getobjectvalue("LI003",(byte) (0));
							_endcode = parent._getobjectvalue("LJ003",(byte) (0));
							// The picker starts from the current LI003 and LJ003 texts; an empty
							// result leaves both fields as they are.
							Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_startcode,_endcode));
							this.state = 11;
							return;
						case 11:
							this.state = 4;
							_result = (String) result[0];
							break;
						case 4:
							this.state = 7;
							if (_result.length()>0) { 
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							Arrays.fill(_parts = new String[0],"");
							// The result is tab separated: item 0 becomes LJ003's title, and items
							// 1 and 2 are added as the default entries of LI003 and LJ003.
							_parts = Regex.Split("\t",_result);
							parent._setobjectvalue("LI003",_parts[1],"",true,false);
							parent._setobjectvalue("LJ003",_parts[2],_parts[0],true,false);
							break;
						case 7:
							this.state = 10;
							break;
						case 9:
							this.state = 10;
							this.catchState = 0;
							erppublic._logerror2(ba,Common.LastException(ba));
							break;
						case 10:
							this.state = -1;
							this.catchState = 0;
							break;
						default:
							break;
						}
				}
				catch (Exception e) {
					if (catchState == 0) throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

    /**
     * Repositions, without creating them again, the views _createpage built: base and toolbar,
     * scroll view, expansion bar, bottom buttons, grid panel and grid, then every field label and
     * combo box in definition order. The field loop repeats _createpage's row flow, so it relies
     * on _m_objary and the child order being unchanged since the last build. Errors are logged
     * with LogImpl.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.sfc.sfct06 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.sfc.sfct06 parent;
        int _width;
        int _heigth;
        int limit51;
        int step51;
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
                            state = 19;
                            catchState = 18;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            catchState = 18;
                            parent._mwidth = _width;
                            parent._mheight = _heigth;
                            parent._toolbar1._resize((int) (parent._mwidth));
                            parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
                            // Sleep(0) returns to the message loop once before the children are
                            // measured and moved.
                            parent.__c.Sleep(ba,this,(int) (0));
                            this.state = 20;
                            return;
                        case 20:
                            state = 4;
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
                            _but = new ButtonWrapper();
                            _mgrid = new erpgrid();
                            _lab = new LabelWrapper();
                            _img = new ImageViewWrapper();
                            _cob = new erpcombobox();
                            _p = new PanelWrapper();
                            _mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
                            _mtabindex = 0;
                            _tsvp = new PanelWrapper();
                            _tsvp2 = new PanelWrapper();
                            _c = new String[0];
                            Arrays.fill(_c,"");
                            // Grid height, by the same formula as in _createpage.
                            _theight = (int) (parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(45));
                            _x = parent._m_objary.getSize()-1;
                            parent._mloadtop = parent.__c.DipToCurrent(50);
                            // Scroll view height between the 50 dip toolbar and the 50 dip bottom
                            // bar.
                            _h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
                            parent._sv.setWidth((int) (parent._mwidth));
                            parent._sv.setHeight(_h);
                            _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The grid panel keeps its current top, and the bar is then placed
                            // just above it, which holds in any expansion mode.
                            _t = _tsvp2.getTop();
                            _tsvp.setWidth((int) (parent._mwidth));
                            // Header panel, located by the index stored under "Expansion"
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("Expansion")))).getObject());
                            _p.setWidth((int) (parent._mwidth));
                            _l = parent.__c.DipToCurrent(5);
                            // Card label width, by the same (width - 120 dip - 25 dip) / 1.2 rule
                            // as _createpage.
                            _w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/1.2);
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(0).getObject());
                            _lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(1).getObject());
                            // The expansion label and the arrow end up 5 dip further from the
                            // right edge than _createpage placed them.
                            _lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(120)-_l));
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(2).getObject());
                            _img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(30)-_l));
                            _p.setTop(_t-parent.__c.DipToCurrent(45));
                            parent._sv.SetLayout(0,parent._mloadtop,(int) (parent._mwidth),_h);
                            // Bottom bar: two buttons sharing the width equally
                            _l = (int) (parent._mwidth*0.5);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(0).getObject());
                            // Each button is half the width and 1 px shorter than the bar,
                            // starting 1 px down, below the bar's top rule.
                            _but.SetLayout(0,1,_l,parent.__c.DipToCurrent(50)-1);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(1).getObject());
                            _but.SetLayout(_l,1,_l,parent.__c.DipToCurrent(50)-1);
                            // The bottom bar fills the last 50 dip of the base.
                            parent._buttombar1.SetLayout(0,(int) (parent._mheight-parent.__c.DipToCurrent(50)),(int) (parent._mwidth),parent.__c.DipToCurrent(50));
                            _tsvp2.SetLayout(0,_t,(int) (parent._mwidth),_theight);
                            _mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
                            // The grid control resizes itself to the grid panel.
                            _mgrid._resize((int) (parent._mwidth),_theight);
                            parent._sv.getPanel().setHeight(_t+_theight);
                            // Starts one below the first child, so the first increment lands on
                            // child 0, the first field's label or combo.
                            _mtabindex = -1;
                            // Field layout restarts at the top-left of child 0, _mtopspace[0] down as in _createpage.
                            _t = (int) (Double.parseDouble(parent._mtopspace[0])*_mscale);
                            _l = 0;
                            if (true) break;

                        case 4:
                            state = 16;
                            this.step51 = 1;
                            this.limit51 = _x;
                            _i = 0 ;
                            state = 21;
                            if (true) break;

                        case 6:
                            state = 7;
                            _c = parent.__c.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
                            // Columns 4, 31, 2, 33, 3 and 34 mean the same as in _createpage:
                            // height, offset, label width, label gap, combo width and combo gap.
                            _h = (int) (Double.parseDouble(_c[4])*_mscale);
                            _z = (int) (parent._mwidth*Double.parseDouble(_c[31]));
                            _w = (int) (parent._mwidth*Double.parseDouble(_c[2]));
                            _w2 = (int) (parent._mwidth*Double.parseDouble(_c[33]));
                            _w1 = (int) (parent._mwidth*Double.parseDouble(_c[3]));
                            _w3 = (int) (parent._mwidth*Double.parseDouble(_c[34]));
                            if (true) break;

                        case 7:
                            // Wrap to a new line when the row would overflow the width
                            state = 12;
                            if ((_l+_w+_w1+_z+_w2+_w3)>parent._mwidth) { 
                            state = 9;
                            }else {
                            state = 11;
                            }if (true) break;

                        // Example with _mwidth 1000: _l at 700 and an item with offset 0, label
                        // 200 and combo 300 sum to 1200, so _t drops by the item's height plus its
                        // spacing and _l restarts at the offset.
                        case 9:
                            state = 12;
                            _t = (int) (_t+_h+(_mscale*Double.parseDouble(_c[35])));
                            _l = _z;
                            if (true) break;

                        case 11:
                            state = 12;
                            // On the same row the offset is added to the running left.
                            _l = _l + _z;
                            if (true) break;

                        case 12:
                            state = 15;
                            // A zero label width means _createpage made no label for this field,
                            // so no child index is used for one.
                            if (_w>0) { 
                            state = 14;
                            }if (true) break;

                        case 14:
                            state = 15;
                            _mtabindex = _mtabindex+1;
                            // Label first, then combo, the order _createpage added them.
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _tsvp.GetView(_mtabindex).getObject());
                            _lab.SetLayout(_l,_t,_w,_h);
                            _l = _l+_w+_w2;
                            if (true) break;

                        case 15:
                            state = 22;
                            _mtabindex = _mtabindex+1;
                            // The combo box is reached through its base view's tag and moved with
                            // its own _setlayout.
                            _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
                            _cob._setlayout(_l,_t,_w1,_h);
                            _l = _l+_w1+_w3;
                            if (true) break;
                        case 22:
                            state = 21;
                            _i = (int) (_i+this.step51);
                            if (true) break;
                        case 16:
                            state = 19;
                            if (true) break;

                        case 18:
                            state = 19;
                            catchState = 0;
                             parent.__c.LogImpl("983177",BA.ObjectToString(parent.__c.LastException(ba)),0);
                            if (true) break;

                        case 19:
                            state = -1;
                            catchState = 0;
                            if (true) break;
                        case 21:
                            state = 16;
                            if ((this.step51 > 0 && _i <= this.limit51) || (this.step51 < 0 && _i >= this.limit51)) this.state = 6;
                            if (true) break;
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
/**
 * Runs _show: stores Para0 as the program id and the limit strings, takes the base geometry if
 * _mwidth is still 0, waits for Repaint, then decides from Para1 whether to scan. Para1 "9" or
 * "1", an empty Para1 or an uninitialized parameter end without a scan; any other value recolors
 * the conditional fields and waits for a scan without a work center. Errors are logged.
 */
public static class ResumableSub_show extends BA.ResumableSub {
        public ResumableSub_show(com.pelrador.sfc.sfct06 parent,String[] _marylimit,erppublic._ftypeparameter _mpara) {
            this.parent = parent;
            this._marylimit = _marylimit;
            this._mpara = _mpara;
        }
        com.pelrador.sfc.sfct06 parent;
        String[] _marylimit;
        erppublic._ftypeparameter _mpara;
        boolean _resuboolean = false;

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
                            state = 26;
                            catchState = 25;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            catchState = 25;
                            // Para0 replaces the program id used for private data, the grid reads
                            // and the SYSTR lookup.
                            parent._m_programid = _mpara.Para0;
                            parent._m_arylimit = _marylimit;
                            if (true) break;

                        case 4:
                            state = 7;
                            // The size is not known yet, e.g. _show before any _resize or designer
                            // call, so the base panel's current geometry is used.
                            if (parent._mwidth==0) { 
                            state = 6;
                            }if (true) break;

                        case 6:
                            state = 7;
                            parent._mleft = parent._mbase.getLeft();
                            parent._mtop = parent._mbase.getTop();
                            parent._mwidth = parent._mbase.getWidth();
                            parent._mheight = parent._mbase.getHeight();
                            if (true) break;

                        case 7:
                            state = 8;
                            parent.__c.WaitFor("complete", ba, this, parent._repaint());
                            this.state = 27;
                            return;
                        case 27:
                            state = 8;
                            _resuboolean = (Boolean) result[0];;
                            if (true) break;

                        case 8:
                            state = 23;
                            if (_mpara.IsInitialized==true) { 
                            state = 10;
                            }if (true) break;

                        case 10:
                            state = 11;
                            if (true) break;

                        case 11:
                            state = 22;
                            if (_mpara.Para1.length()>0) { 
                            state = 13;
                            }if (true) break;

                        case 13:
                            state = 14;
                            if (true) break;

                        case 14:
                            state = 21;
                            if (_mpara.Para1.equals("9")) { 
                            state = 16;
                            }else 
                            if (_mpara.Para1.equals("1")) { 
                            state = 18;
                            }else {
                            state = 20;
                            }if (true) break;

                        case 16:
                            state = 21;
                            if (true) break;

                        case 18:
                            state = 21;
                            if (true) break;

                        case 20:
                            state = 21;
                            // Recoloring first makes the tints match the values the repaint just
                            // restored from the snapshot.
                            parent._subrefreshbuuton();
                            parent.__c.WaitFor("complete", ba, this, parent._toscan(false,"",""));
                            this.state = 28;
                            return;
                        case 28:
                            state = 21;
                            _resuboolean = (Boolean) result[0];;
                            if (true) break;

                        case 21:
                            state = 22;
                            if (true) break;

                        case 22:
                            state = 23;
                            if (true) break;

                        case 23:
                            state = 26;
                            if (true) break;

                        case 25:
                            state = 26;
                            catchState = 0;
                             parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            if (true) break;

                        case 26:
                            state = -1;
                            catchState = 0;
                            if (true) break;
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

/**
 * Loads the image field INVCB.CB038 for a grid row: reads the row's KA001 and KA002 cells, queries
 * CB038 through MOCKA joined with INVCB, and adds the reply to the CB038 combo as a non-default
 * entry with no back value.
 */
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(sfct06 parent,erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
sfct06 parent;
erpgrid _mgrid;
int _row;
String _mtype = "";
String _mno = "";
int[] keyIndexes = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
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
_mtype = "";
_mno = "";
keyIndexes = new int[3];
_run = new erprun();
_sb = new StringBuilderWrapper();
break;
case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// The row is recorded before the query, so another click on it while the query runs starts no
// second load.
parent._m_lastrow = _row;
// Column indexes are looked up by field name, so the code does not depend on column order.
keyIndexes[0] = _mgrid._getfieldsindex("KA001");
keyIndexes[1] = _mgrid._getfieldsindex("KA002");
_mtype = _mgrid._text(_row,keyIndexes[0]);
_mno = _mgrid._text(_row,keyIndexes[1]);
_sb.Initialize();
// Arguments are tab led, as in the other queries, binding the type to @0 and the number to @1.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
_run._initialize(ba);
// wait for the query result: the image field of the row's item
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 6;
_resustr = (String) result[0];
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 5:
//catch
this.state = 6;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 6:
this.state = -1;
this.catchState = 0;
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
/**
 * Restores the condition fields from the snapshot that subSaveSnapshot produced: reads private
 * slot 2 with "_" as the last argument, parses it as a flat JSON array of name, text and title
 * triples, and for each combo box in _svp copies the first triple carrying its name. Completes
 * true after recoloring, false when nothing usable is stored or after an error.
 */
public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
public ResumableSub_subReadSnapshot(sfct06 parent) {
this.parent = parent;
}
sfct06 parent;
erprun _run = null;
List _mlist = null;
erpcombobox _cob = null;
JSONParser _mjson = null;
int _i = 0;
int _lastindex = 0;
String _divisionid = "";
String _resustr = "";
String[] _tem = null;
ConcreteViewWrapper _obj = null;
BA.IterableList group20;
int index20;
int groupLen20;
int step16;
int limit16;
int step24;
int limit24;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_run = new erprun();
_mlist = new List();
_cob = new erpcombobox();
_mjson = new JSONParser();
_i = 0;
_lastindex = 0;
_divisionid = "";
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
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"2",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),"_"));
this.state = 35;
return;
case 35:
this.state = 4;
_resustr = (String) result[0];
break;

case 4:
//if
this.state = 7;
// A reply under 20 characters is treated as no snapshot, e.g. an empty reply.
if (_resustr.length()<20) {
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 7:
{
this.state = 8;
_mjson.Initialize(_resustr);
// The items are copied into a string array so the triple scan can read ahead at _i+1 and _i+2.
_mlist = _mjson.NextArray();
int size = _mlist.getSize();
_lastindex = size-1;
_tem = new String[size];
Arrays.fill(_tem,"");
break;
}

case 8:
//for
this.state = 11;
step16 = 1;
limit16 = _lastindex;
_i = 0;
this.state = 36;
break;

case 10:
this.state = 37;
_tem[_i] = BA.ObjectToString(_mlist.Get(_i));
break;

case 37:
this.state = 36;
_i += step16;
break;

case 36:
this.state = 11;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 10;
break;

case 11:
this.state = 12;
_mlist.Initialize();
break;

case 12:
//for each view in svp
this.state = 31;
_obj = new ConcreteViewWrapper();
// Views are visited recursively, so combo boxes inside nested panels are matched as well.
group20 = parent._svp.GetAllViewsRecursive();
index20 = 0;
groupLen20 = group20.getSize();
this.state = 38;
break;

case 14:
this.state = 15;
break;

case 15:
//if
this.state = 30;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 17;
}
break;

case 17:
this.state = 18;
_cob = (erpcombobox)(_obj.getTag());
_divisionid = _cob._getname();
break;

case 18:
//for: entries are stored as name, text, title
this.state = 29;
// Steps of 3 visit only name positions; a six-item array, for example, is tested at 0 and 3.
step24 = 3;
limit24 = _lastindex;
_i = 0;
this.state = 40;
break;

case 20:
this.state = 21;
break;

case 21:
//if
this.state = 28;
if ((_tem[_i]).equals(_divisionid)) {
this.state = 23;
}
break;

case 23:
this.state = 24;
// The text is restored whenever the name matches; the title only when it is non-empty, so an empty
// saved title leaves the combo's current title.
_cob._settext(_tem[_i+1]);
break;

case 24:
//if
this.state = 27;
if (_tem[_i+2].length()>0) {
this.state = 26;
}
break;

case 26:
this.state = 27;
_cob._settitle(_tem[_i+2]);
break;

case 27:
// entry found: leave the inner loop
this.state = 28;
this.state = 29;
break;

case 28:
this.state = 41;
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 39;
break;
case 31:
this.state = 34;
// Recoloring after every text is set makes the tints match the restored check boxes.
parent._subrefreshbuuton();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 33:
//catch
this.state = 34;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

case 38:
this.state = 31;
if (index20 < groupLen20) {
this.state = 14;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group20.Get(index20))));}
break;

case 39:
this.state = 38;
index20++;
break;
case 40:
this.state = 29;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 20;
break;

case 41:
this.state = 40;
_i += step24;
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
/**
 * Collects name, text and title of every combo box under _svp, in traversal order, into one flat
 * list and completes with a tab-led request string: "SavePrivateData", 0, the program id, slot
 * "2", the list as JSON and "_". It saves nothing itself; ToolBar1_click and Class_KeyCode pass
 * the string to the host's _Click with "Back". Completes with "" after an error.
 */
public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
public ResumableSub_subSaveSnapshot(sfct06 parent) {
this.parent = parent;
}
sfct06 parent;
List _mlist = null;
erpcombobox _cob = null;
JSONParser.JSONGenerator _mjson = null;
StringBuilderWrapper _sb = null;
ConcreteViewWrapper _obj = null;
BA.IterableList group7;
int index7;
int groupLen7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_mlist = new List();
_cob = new erpcombobox();
_mjson = new JSONParser.JSONGenerator();
_sb = new StringBuilderWrapper();
break;
case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
_mlist.Initialize();
break;

case 4:
//for each view in svp
this.state = 11;
_obj = new ConcreteViewWrapper();
group7 = parent._svp.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
this.state = 15;
break;

case 6:
this.state = 7;
break;

case 7:
//if
this.state = 10;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 9;
}
break;

case 9:
this.state = 10;
_cob = (erpcombobox)(_obj.getTag());
// Three entries per combo, read back in the same order by subReadSnapshot.
_mlist.Add((Object)(_cob._getname()));
_mlist.Add((Object)(_cob._gettext()));
_mlist.Add((Object)(_cob._gettitle()));
break;

case 10:
this.state = 16;
break;
case 11:
this.state = 14;
_mjson.Initialize2(_mlist);
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("SavePrivateData");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("2");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mjson.ToString());
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("_");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_sb.ToString());
return;

case 13:
//catch
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

case 14:
this.state = -1;
this.catchState = 0;
break;

case 15:
this.state = 11;
if (index7 < groupLen7) {
this.state = 6;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group7.Get(index7))));}
break;

case 16:
this.state = 15;
index7++;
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
/**
 * Dispatches toolbar buttons by key: "New" does nothing, "More" opens the menu, "CodeBar" scans a
 * badge and "Back" hands the snapshot to the host; any other key does nothing. Errors are logged.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(sfct06 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
sfct06 parent;
String _key;
boolean _islong;
RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
return;
case 0:
this.state = 1;
break;
case 1:
//try
this.state = 33;
this.catchState = 32;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 32;
break;

case 4:
//select
this.state = 30;
switch (BA.switchObjectToInt(_key,"New","More","CodeBar","Back")) {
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
this.state = 25;
 break; }
}
break;

case 6:
this.state = 30;
break;

case 8:
this.state = 30;
parent._openmenu(_islong);
break;

case 10:
this.state = 11;
_rp = new RuntimePermissions();
// ask the caller whether the camera permission is granted
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 34;
return;
case 34:
this.state = 11;
// The host's reply must be a Boolean; only true goes on to scanning.
_result = (Boolean) result[0];
break;

case 11:
//if
this.state = 23;
if (_result) {
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//if
this.state = 19;
// erppublic._defascancodebar picks which of the two scanner classes runs; each completes with the
// scanned text.
if (erppublic._defascancodebar) {
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 35;
return;
case 35:
this.state = 19;
_resustr = (String) result[0];
break;

case 18:
this.state = 19;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 36;
return;
case 36:
this.state = 19;
_resustr = (String) result[0];
break;

case 19:
//if
this.state = 22;
// An empty scan result stops here without a code check.
if (_resustr.length()>0) {
this.state = 21;
}
break;

case 21:
this.state = 22;
// Not awaited; CheckCodeType runs on its own.
parent._checkcodetype(_resustr);
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 30;
break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
this.state = 37;
return;
case 37:
this.state = 26;
_resustr = (String) result[0];
break;

case 26:
//if
this.state = 29;
// The Back event is raised only when the host has <prefix>_Click taking two parameters; it gets
// "Back" and the snapshot string.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) {
this.state = 28;
}
break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 33;
break;

case 32:
//catch
this.state = 33;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 33:
this.state = -1;
this.catchState = 0;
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

    // Builds the scan filter from the screen's check boxes and date range,
    // runs the scan and fills the grid with the result.
    public static class ResumableSub_ToScan extends BA.ResumableSub {
        public ResumableSub_ToScan(com.pelrador.sfc.sfct06 parent,boolean _outexcel,String _mworkcenter,String _mworkname) {
            this.parent = parent;
            this._outexcel = _outexcel;
            this._mworkcenter = _mworkcenter;
            this._mworkname = _mworkname;
        }
        com.pelrador.sfc.sfct06 parent;
        boolean _outexcel;
        String _mworkcenter;
        String _mworkname;
        String _msdate = "";
        String _medate = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sbwhere = null;
        erp80.library.erprun _run = null;
        long days = 0L;
        int lastColumn = 0;
        int offset = 0;
        erp80.library.erpgrid _mgrid = null;
        String filterValue = "";
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _theno = "";
        String[] sqlArgs = null;
        int argCount = 0;
        int _mmonth = 0;
        int _myear = 0;
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] cells = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try{
      switch (state) {
        case -1: {
            ;
            parent.__c.ReturnFromResumableSub(this,null);return;
        }

        // Case 0 has no break and falls into case 1, which opens the try region with catch state
        // 154.
        case 0:
            state = 1;
            ;
    _msdate= "";
    _medate= "";
    _sb= new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    _sbwhere= new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    _run= new erp80.library.erprun();
    days= 0L;
    lastColumn= 0;
    offset= 0;
    _mgrid= new erp80.library.erpgrid();
    filterValue= "";
    _mlastleft= 0;
    _mlasttop= 0;
    // Chr(8) separates the request fields sent to the scan service.
    _vbback= BA.ObjectToString(parent.__c.Chr((int) (8)));
    _theno= "";
    sqlArgs = new String[(int) (0)];
     java.util.Arrays.fill(sqlArgs,"");
    argCount= 0;
        case 1:
            //try
            state = 155;
            this.catchState = 154;
    this.state = 3;
    if (true) break;
        case 3:
            this.state = 4;
            this.catchState = 154;
            _sbwhere.Initialize();
    if (true) break;
        case 4:
            //if
            this.state = 9;
            // sqlArgs holds one value per "?" in _sbwhere, in order, and argCount is the index of
            // its last slot. With a work center only LC004 type 0 is allowed; without one, types 0
            // and 2.
            if (_mworkcenter.length()>0) { 
                this.state = 6;
            }
            else {
                this.state = 8;
            }
    if (true) break;

        case 6:
            this.state = 9;
            argCount = (int) (0);
            sqlArgs = new String[(int) (0+1)];
            java.util.Arrays.fill(sqlArgs,"");
            sqlArgs[(int) (0)] = "";
            sqlArgs[(int) (0)] = "";
            _sbwhere.Append(" AND MOCKA.KA016<>'V' AND LI010>0 AND LC004=?");
            sqlArgs[(int) (0)] = "0";
    if (true) break;

        case 8:
            this.state = 9;
            argCount = (int) (1);
            sqlArgs = new String[(int) (1+1)];
            java.util.Arrays.fill(sqlArgs,"");
            sqlArgs[(int) (0)] = "";
            sqlArgs[(int) (1)] = "";
            sqlArgs[(int) (0)] = "0";
            sqlArgs[(int) (1)] = "2";
            _sbwhere.Append(" AND MOCKA.KA016<>'V' AND LI010>0 AND (LC004=? OR LC004=?)");
    if (true) break;
        case 9:
            this.state = 12;
            ;
            if (_mworkcenter.length()>0) { 
                this.state = 11;
                ;}
    if (true) break;

        case 11:
            this.state = 12;
            // A work center from a badge adds an LI007 condition.
            _sbwhere.Append(" AND LI007=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = _mworkcenter;
            ;
    if (true) break;

        case 12:
            this.state = 15;
            ;
            // CHK2 adds the GJ004 condition with the field's text, even when that text is empty.
            if (parent._getobjectvalue("CHK2",(byte) 0).equals("Y")) { 
                this.state = 14;
                ;}
    if (true) break;

        case 14:
            this.state = 15;
            _sbwhere.Append(" AND COPGJ.GJ004=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = parent._getobjectvalue("COPGJ.GJ004",(byte) 0);
            ;
    if (true) break;

        case 15:
            this.state = 16;
            ;
            // Today's month and year feed the month, quarter and year ranges; the date format set
            // here is what DateTime.Date returns and DateParse expects. This case falls straight
            // into the preset switch.
            _mmonth = parent.__c.DateTime.GetMonth(parent.__c.DateTime.getNow());
            _myear = parent.__c.DateTime.GetYear(parent.__c.DateTime.getNow());
            parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
            filterValue = parent._getobjectvalue("DATE",(byte) 0);
    case 16:
        //select
        this.state = 67;
        // DATE presets, matched by position in this list to the states below: 0 today, 1 the day
        // before, 2 two days back, 3 the current week, 4 the current month, 5 the previous month,
        // 6 the current quarter, 7 and 8 both the year so far, 9 the previous year, 10 the year
        // before that, 11 a fixed wide range; anything else goes to case 62.
        switch (BA.switchObjectToInt(filterValue,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
            case 0: {
                this.state = 18;
                ;
                break; }
            case 1: {
                this.state = 20;
                ;
                break; }
            case 2: {
                this.state = 22;
                ;
                break; }
            case 3: {
                this.state = 24;
                ;
                break; }
            case 4: {
                this.state = 32;
                ;
                break; }
            case 5: {
                this.state = 40;
                ;
                break; }
            case 6: {
                this.state = 42;
                ;
                break; }
            case 7: 
            case 8: {
                this.state = 54;
                ;
                break; }
            case 9: {
                this.state = 56;
                ;
                break; }
            case 10: {
                this.state = 58;
                ;
                break; }
            case 11: {
                this.state = 60;
                ;
                break; }
            default: {
                this.state = 62;
                ;
                break; }
        }
        break;
        case 18:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
            _medate = _msdate;
    if (true) break;

        case 20:
            this.state = 67;
            // DateTime.Add with -1 days; the end equals the start, so one day is queried.
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-1)));
            _medate = _msdate;
    if (true) break;

        case 22:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-2)));
            _medate = _msdate;
    if (true) break;

        case 24:
            this.state = 25;
            days = parent.__c.DateTime.GetDayOfWeek(parent.__c.DateTime.getNow());
    if (true) break;

        case 25:
            //if
            // turn Sunday-first day of week into Monday = 1 ... Sunday = 7
            this.state = 30;
            if (days==1) { 
                this.state = 27;
            }
            else {
                this.state = 29;
            }
    if (true) break;

        case 27:
            this.state = 30;
            days = (long) (7);
    if (true) break;

        case 29:
            this.state = 30;
            days = (long) (days-1);
    if (true) break;

        case 30:
            this.state = 67;
            // Week range, Monday to Sunday: on a Wednesday GetDayOfWeek gives 4, days becomes 3,
            // the start is today minus 2 and the end today plus 4.
            offset = (int) (days-1);
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-offset)));
            offset = (int) (7-days);
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),offset));
    if (true) break;

        case 32:
            this.state = 33;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
    if (true) break;

        case 33:
            //if
            this.state = 38;
            // December needs its own branch because month + 1 would be 13; other months end the
            // day before the first of the next month, e.g. month 4 ends on day 30.
            if (_mmonth==12) { 
                this.state = 35;
            }
            else {
                this.state = 37;
            }
    if (true) break;

        case 35:
            this.state = 38;
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"));
    if (true) break;

        case 37:
            this.state = 38;
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString((_mmonth+1))+"-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 38:
            this.state = 67;
            ;
    if (true) break;

        case 40:
            this.state = 67;
            // Previous month: from the first of this month moved back one month to the day before
            // the first of this month; in month 1 both land in December of the previous year.
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0-1),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 42:
            this.state = 43;
    if (true) break;

        case 43:
            //if
            this.state = 52;
            // Quarter of the current month: months 1-3, 4-6, 7-9 and 10-12, each ending the day
            // before the next quarter starts, and the last on the 31st of month 12.
            if (_mmonth<4) { 
                this.state = 45;
            }
            else if(_mmonth<7) { 
                this.state = 47;
            }
            else if(_mmonth<10) { 
                this.state = 49;
            }
            else {
                this.state = 51;
            }
    if (true) break;

        case 45:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 47:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 49:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 51:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"),(int) (0),(int) (0),(int) (0)));
    if (true) break;

        case 52:
            this.state = 67;
    if (true) break;

        case 54:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
    if (true) break;

        case 56:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-1))+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-1))+"-12-31"));
    if (true) break;

        case 58:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-2))+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-2))+"-12-31"));
    if (true) break;

        case 60:
            this.state = 67;
            _msdate = "1900-01-01";
            _medate = "2099-12-31";
    if (true) break;

        case 62:
            this.state = 63;
    if (true) break;

        case 63:
            //if
            this.state = 66;
            // An unknown non-empty DATE text stops the scan with a toast and completes false; an
            // empty one takes the range from LI003 and LJ003.
            if (filterValue.length()>0) { 
                this.state = 65;
            }
    if (true) break;

        case 65:
            this.state = 66;
            parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"无法识别的[{0}]日期信息",filterValue),parent.__c.True);
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 66:
            this.state = 67;
            _msdate = parent._getobjectvalue("LI003",(byte) 0);
            _medate = parent._getobjectvalue("LJ003",(byte) 0);
    if (true) break;

        case 67:
            this.state = 70;
            ;
            // Either end missing, e.g. DATE empty and LI003 not filled, stops with a message and
            // completes false.
            if (_msdate.length()==0 || _medate.length()==0) { 
                this.state = 69;
            }
    if (true) break;

        case 69:
            this.state = 70;
            parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 70:
            this.state = 71;
            // Day count from start to end via erppublic._datediff; a negative count stops the
            // scan, and more than 1100 days needs the user's confirmation.
            days = parent._erppublic._datediff(ba,"d",_msdate,_medate);
    if (true) break;

        case 71:
            //if
            this.state = 80;
            if (days<0) { 
                this.state = 73;
            }
            else if (days>1100) { 
                this.state = 75;
            }
    if (true) break;

        case 73:
            this.state = 80;
            parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 75:
            this.state = 76;
            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"查询{0}天已超过三年,是否继续?",days),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
            this.state = 156;
            return;
        case 156:
            this.state = 76;
            _answer = (Integer) result[0];
    if (true) break;

        case 76:
            //if
            this.state = 79;
            // Only the positive button of the message box lets the scan go on.
            if (_answer!=parent._merp._positive) { 
                this.state = 78;
            }
    if (true) break;

        case 78:
            this.state = 79;
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 79:
            this.state = 80;
            ;
    if (true) break;

        case 80:
            this.state = 81;
            _sbwhere.Append(" AND LI012>=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            // Dashes are removed, so the bounds are sent as yyyyMMdd strings and compared with
            // LI012.
            sqlArgs[(int) (argCount)] = _msdate.replace("-","");
            _sbwhere.Append(" AND LI012<=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = _medate.replace("-","");
    if (true) break;

        case 81:
            this.state = 88;
            // CHK3 to CHK9 follow one pattern: the condition is added only when its check box is
            // "Y" and its field is not empty.
            if (parent._getobjectvalue("CHK3",(byte) 0).equals("Y")) { 
                this.state = 83;
                ;}
    if (true) break;

        case 83:
            this.state = 84;
            filterValue = parent._getobjectvalue("LI007",(byte) 0);
    if (true) break;

        case 84:
            //if
            this.state = 87;
            if (filterValue.length()>0) { 
                this.state = 86;
            }
    if (true) break;

        case 86:
            this.state = 87;
            _sbwhere.Append(" AND SFCLI.LI007=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 87:
            this.state = 88;
            ;
    if (true) break;

        case 88:
            this.state = 95;
            if (parent._getobjectvalue("CHK4",(byte) 0).equals("Y")) { 
                this.state = 90;
                ;}
    if (true) break;

        case 90:
            this.state = 91;
            filterValue = parent._getobjectvalue("COPGJ.GJ006",(byte) 0);
    if (true) break;

        case 91:
            //if
            this.state = 94;
            if (filterValue.length()>0) { 
                this.state = 93;
            }
    if (true) break;

        case 93:
            this.state = 94;
            _sbwhere.Append(" AND COPGJ.GJ006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 94:
            this.state = 95;
            ;
    if (true) break;

        case 95:
            this.state = 102;
            if (parent._getobjectvalue("CHK5",(byte) 0).equals("Y")) { 
                this.state = 97;
                ;}
    if (true) break;

        case 97:
            this.state = 98;
            filterValue = parent._getobjectvalue("LI005",(byte) 0);
    if (true) break;

        case 98:
            //if
            this.state = 101;
            if (filterValue.length()>0) { 
                this.state = 100;
            }
    if (true) break;

        case 100:
            this.state = 101;
            _sbwhere.Append(" AND LI005=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 101:
            this.state = 102;
            ;
    if (true) break;

        case 102:
            this.state = 109;
            if (parent._getobjectvalue("CHK6",(byte) 0).equals("Y")) { 
                this.state = 104;
                ;}
    if (true) break;

        case 104:
            this.state = 105;
            filterValue = parent._getobjectvalue("CMSAL.AL004",(byte) 0);
    if (true) break;

        case 105:
            //if
            this.state = 108;
            if (filterValue.length()>0) { 
                this.state = 107;
            }
    if (true) break;

        case 107:
            this.state = 108;
            _sbwhere.Append(" AND CMSAL.AL004=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 108:
            this.state = 109;
            ;
    if (true) break;

        case 109:
            this.state = 122;
            if (parent._getobjectvalue("CHK7",(byte) 0).equals("Y")) { 
                this.state = 111;
                ;}
    if (true) break;

        case 111:
            this.state = 112;
            filterValue = parent._getobjectvalue("MOCKA.KA001",(byte) 0);
    if (true) break;

        case 112:
            //if
            this.state = 121;
            if (filterValue.length()>0) { 
                this.state = 114;
            }
    if (true) break;

        case 114:
            this.state = 115;
            ;
    if (true) break;

        case 115:
            //if
            this.state = 120;
            // The first character of the KA001 field decides the operator, "1" giving AB037 = 0
            // and anything else AB037 <> 0; the argument is 0 either way.
            if (filterValue.substring((int) (0),(int) (1)).equals("1")) { 
                this.state = 117;
            }
            else {
                this.state = 119;
            }
    if (true) break;

        case 117:
            this.state = 120;
            _sbwhere.Append(" AND AB037=?");
    if (true) break;

        case 119:
            this.state = 120;
            _sbwhere.Append(" AND AB037<>?");
    if (true) break;

        case 120:
            this.state = 121;
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = BA.NumberToString(0);
    if (true) break;

        case 121:
            this.state = 122;
            ;
    if (true) break;

        case 122:
            this.state = 129;
            if (parent._getobjectvalue("CHK8",(byte) 0).equals("Y")) { 
                this.state = 124;
                ;}
    if (true) break;

        case 124:
            this.state = 125;
            filterValue = parent._getobjectvalue("MOCKA.KA006",(byte) 0);
    if (true) break;

        case 125:
            //if
            this.state = 128;
            if (filterValue.length()>0) { 
                this.state = 127;
            }
    if (true) break;

        case 127:
            this.state = 128;
            _sbwhere.Append(" AND MOCKA.KA006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 128:
            this.state = 129;
            ;
    if (true) break;

        case 129:
            this.state = 136;
            if (parent._getobjectvalue("CHK9",(byte) 0).equals("Y")) { 
                this.state = 131;
                ;}
    if (true) break;

        case 131:
            this.state = 132;
            filterValue = parent._getobjectvalue("LI006",(byte) 0);
    if (true) break;

        case 132:
            //if
            this.state = 135;
            if (filterValue.length()>0) { 
                this.state = 134;
            }
    if (true) break;

        case 134:
            this.state = 135;
            _sbwhere.Append(" AND LI006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            // Only the first character of LI006 is compared.
            sqlArgs[(int) (argCount)] = filterValue.substring((int) (0),(int) (1));
    if (true) break;

        case 135:
            this.state = 136;
            ;
    if (true) break;

        case 136:
            this.state = 137;
            // The dates are reformatted for the request's start and end fields.
            _msdate = parent._erppublic._formatdate(ba,_msdate,"yyyyMMdd","","");
            _medate = parent._erppublic._formatdate(ba,_medate,"yyyyMMdd","","");
            _run._initialize(ba);
            _msorted = "";
    if (true) break;

        case 137:
            //if
            this.state = 140;
            // When a field named s_Sorted is registered, its text is sent as the sort and is also
            // saved to private slot 10 first.
            if (parent._mobject.ContainsKey("s_Sorted")==parent.__c.True) { 
                this.state = 139;
            }
    if (true) break;

        case 139:
            this.state = 140;
            _msorted = parent._getobjectvalue("s_Sorted",(byte) 0);
            parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"10",_msorted,""));
            this.state = 157;
            return;
        case 157:
            this.state = 140;
            _resuboolean = (Boolean) result[0];
    if (true) break;

        case 140:
            this.state = 141;
            // backspace-separated request fields, the SQL arguments last
            _sb.Initialize();
            // Fixed field order of the request: excel flag, work center and name, WHERE fragment,
            // start, end, _mgridary[3], sort, order string, six empty fields, then the SQL
            // arguments joined by erppublic._join with the same separator.
            _sb.Append(_vbback).Append(BA.ObjectToString((_outexcel ? 1 : 0)));
            _sb.Append(_vbback).Append(_mworkcenter);
            _sb.Append(_vbback).Append(_mworkname);
            _sb.Append(_vbback).Append(_sbwhere.ToString());
            _sb.Append(_vbback).Append(_msdate);
            _sb.Append(_vbback).Append(_medate);
            _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
            _sb.Append(_vbback).Append(_msorted);
            _sb.Append(_vbback).Append(parent._m_orderstr);
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(parent._erppublic._join(ba,sqlArgs,(int) (0),(int) (-1),_vbback,parent.__c.True));
            // The progress dialog cannot be cancelled by the user and is hidden when the reply
            // arrives.
            parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),parent.__c.False);
            parent.__c.WaitFor("complete", ba, this, _run._asp5("T06","SFC","Scan",_sb.ToString()));
            this.state = 158;
            return;
        case 158:
            this.state = 141;
            _resustr = (String) result[0];
            parent.__c.ProgressDialogHide();
            // Resetting the last row lets the first click on any row load its image.
            parent._m_lastrow = (int) (-1);
            _mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
            _mgrid._setredraw(parent.__c.False);
    if (true) break;

        case 141:
            //if
            this.state = 152;
            // A reply under 20 characters is a message or nothing: the grid is cut to its 2 fixed
            // rows, the message or a not-found toast is shown, and the scan completes false.
            if (_resustr.length()<20) { 
                this.state = 143;
            }
            else {
                this.state = 151;
            }
    if (true) break;

        case 143:
            this.state = 144;
            _mgrid._setrows((int) (2));
            _mgrid._setredraw(parent.__c.True);
    if (true) break;

        case 144:
            //if
            this.state = 149;
            if (_resustr.length()>0) { 
                this.state = 146;
            }
            else {
                this.state = 148;
            }
    if (true) break;

        case 146:
            this.state = 149;
            parent._merp._toastmessageshow2(_resustr,parent.__c.True);
    if (true) break;

        case 148:
            this.state = 149;
            parent._merp._toastmessageshow2("没有找到信息",parent.__c.True);
    if (true) break;

        case 149:
            this.state = 152;
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 151:
            this.state = 152;
            // A full reply first clears the grid text from row 1 on.
            _mgrid._clearalltext((int) (1));
    if (true) break;

        case 152:
            this.state = 155;
            // the first cell holds the column count
            sqlArgs = parent.__c.Regex.Split("\t",_resustr+" ");
            cells = new String[(int) (0)];
            java.util.Arrays.fill(cells,"");
            // The reply is tab separated and its first cell, split on Chr(8), starts with the
            // column count; days and sqlArgs are reused to hold the count and the cells.
            cells = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),sqlArgs[(int) (0)]);
            days = (long) Double.parseDouble(parent._erppublic._val(ba,cells[(int) (0)]));
            _mgrid._setrows((int) (0));
            _mgrid._setcols((int) (days));
            lastColumn = sqlArgs.length-1;
            // The first cell is replaced by "No" before the whole cell list goes to _addrow, after
            // the grid was set to zero rows and the new column count.
            sqlArgs[(int) (0)] = "No";
            offset = (int) (sqlArgs.length/(double)days);
            _mgrid._addrow(sqlArgs);
            // The first row after the fixed rows is tinted pale yellow, _alternatecolor applies a
            // pale green from the next row on, and the column widths are then fitted.
            _mgrid._rowcolor(_mgrid._getfixedrows(),parent.__c.Colors.RGB((int) (255),(int) (255),(int) (150)));
            _mgrid._alternatecolor((int) (_mgrid._getfixedrows()+1),parent.__c.Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),parent.__c.False);
            _mgrid._autofixedwidth((int) (-2),parent.__c.False);
            _mgrid._setredraw(parent.__c.True);
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;};
    if (true) break;

        case 154:
            this.state = 155;
            this.catchState = 0;
            // Errors are logged and the scan completes false.
            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 155:
            this.state = -1;
            this.catchState = 0;
    if (true) break;

            }
        } 
       catch (Exception e) {
            if (catchState == 0) { throw (e); }
            state = catchState;
			ba.setLastException(e);
      }
    }
    }
long _datediff = 0L;
int _j = 0;
int _w = 0;
String _a = "";
String[] _subarg = null;
int _km = 0;
String[] _cells = null;
}

	/**
	 * Builds the page: toolbar and menu, the log flags of SYSTR, the field and grid definitions
	 * (loaded once), the fields, the grid and the bottom bar, then the saved conditions. Completes
	 * with true, or false after a logged error.
	 */
	public static class ResumableSub_Repaint extends BA.ResumableSub {
		public ResumableSub_Repaint(sfct06 parent) {
			this.parent = parent;
		}
		sfct06 parent;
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
		int step28;
		int limit28;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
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
							this.state = 35;
							this.catchState = 34;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 34;
							_a = "";
							break;
						case 4:
							this.state = 7;
							// A repaint first removes every view from the base, so it can run
							// again for a new size or new parameters.
							if (parent._mbase.IsInitialized()) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							parent._mbase.RemoveAllViews();
							break;
						case 7:
							this.state = 8;
							_l1 = 0;
							parent._toolbar1._initialize(ba, parent, "ToolBar1");
							parent._mloadtop = 0;
							// The toolbar is the base's first view, 50 dip tall and
							// erppublic._freeeditwidth wide, with Back, More and CodeBar buttons
							// whose keys reach _toolbar1_click.
							parent._mbase.AddView((View) (parent._toolbar1._getbase().getObject()), 0, parent._mloadtop, erppublic._freeeditwidth, Common.DipToCurrent(50));
							parent._toolbar1._settitel(parent._thewincaption);
							parent._toolbar1._add(Common.False, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
							parent._toolbar1._add(Common.True, "More", "菜单", (byte) 0, "menu1");
							parent._toolbar1._add(Common.True, "CodeBar", "扫工牌", (byte) 0, "ic_scanning_black_24dp");
							_mmenuitem = new MenuItemWrapper();
							// The popup menu is anchored to the More item and raises
							// cmdMenu_ItemClicked.
							parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
							_u = Common.False;
							// The export item is enabled only when the first limit string starts with "Y".
							_u = parent._m_arylimit[0].substring(0, 1).equals("Y");
							_mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("导出报表"), erppublic._getdrawfromxml2(ba, "excel48", _u, 48, 48).getObject());
							_mmenuitem.setEnabled(_u);
							parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
							_run = new erprun();
							_run._initialize(ba);
							// The program's TR008 value from SYSTR, tab led as the @0 argument,
							// controls the log flags.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
							this.state = 36;
							return;
						case 36:
							this.state = 8;
							_resustr = (String) result[0];
							break;
						case 8:
							this.state = 19;
							if (_resustr.length() > 0) {
								this.state = 10;
							}
							break;
						case 10:
							this.state = 11;
							// Padding with N keeps every substring below valid on short values:
							// "YY" becomes "YYNNN..." and sets flag 1 only.
							_a = _resustr + "NNNNNNNNNNN";
							break;
						case 11:
							this.state = 19;
							if (_a.substring(0, 1).equals("Y")) {
								this.state = 14;
							}
							break;
						case 14:
							// one log flag per character, from index 1
							this.state = 19;
							step28 = 1;
							limit28 = parent._m_arylog.length - 1;
							_i = 1;
							this.state = 37;
							break;
						case 37:
							this.state = 19;
							if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) {
								this.state = 16;
							}
							break;
						case 16:
							this.state = 38;
							parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
							break;
						case 38:
							this.state = 37;
							_i = _i + step28;
							break;
						case 19:
							this.state = 22;
							// The field and grid definitions are loaded once; later repaints reuse them.
							if (parent._m_objary.IsInitialized() == Common.False) {
								this.state = 21;
							}
							break;
						case 21:
							this.state = 22;
							Common.WaitFor("complete", ba, this, parent._fungetobjary());
							this.state = 39;
							return;
						case 39:
							this.state = 22;
							_resuboolean = (Boolean) result[0];
							break;
						case 22:
							this.state = 35;
							// The second argument becomes the scroll panel's first height: the
							// base height less the toolbar and the bottom bar.
							parent._sv = parent._createpage(0, (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50)), Common.True);
							// _svp and _svp2 are bound to the new page right after it is built;
							// the name lookups and the grid access depend on them.
							parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (parent._sv.getPanel().GetView(0).getObject()));
							parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (parent._sv.getPanel().GetView(1).getObject()));
							_i = (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50));
							parent._mbase.AddView((View) (parent._sv.getObject()), 0, parent._mloadtop, (int) (parent._mwidth), _i);
							// bottom bar with the Cancel and Search buttons
							parent._buttombar1.Initialize(ba, "");
							_but = new ButtonWrapper();
							// Both buttons share the event prefix butButtomBar1 and are told apart
							// by tag; initializing the same wrapper again creates the second
							// button.
							_but.Initialize(ba, "butButtomBar1");
							_but.setTextSize((float) (erppublic._fontzoom * 19));
							_l1 = (int) (parent._mwidth * 0.5);
							parent._buttombar1.AddView((View) (_but.getObject()), 0, 1, _l1, Common.DipToCurrent(50) - 1);
							parent._setbuttonbar(0, "Cancel", Common.True);
							_but.Initialize(ba, "butButtomBar1");
							_but.setTextSize((float) (erppublic._fontzoom * 19));
							erppublic._setbuttontintlist(ba, _but, Colors.RGB(10, 126, 123), Colors.RGB(13, 178, 172), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
							parent._buttombar1.AddView((View) (_but.getObject()), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
							parent._setbuttonbar(1, "Search", Common.True);
							// The bottom bar sits right under the scroll view, 50 dip above the
							// base's bottom.
							parent._mbase.AddView((View) (parent._buttombar1.getObject()), 0, parent._mloadtop + _i, (int) (parent._mwidth), Common.DipToCurrent(50));
							_canv = new CanvasWrapper();
							_canv.Initialize((View) (parent._buttombar1.getObject()));
							_canv.DrawLine(0, 0, (float) (parent._mwidth), 0, Colors.RGB(237, 237, 237), 1);
							// Saved conditions are restored before _cmdedit applies the locks, and
							// the repaint completes true after both.
							Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
							this.state = 40;
							return;
						case 40:
							this.state = 35;
							_resuboolean = (Boolean) result[0];
							parent._cmdedit();
							Common.ReturnFromResumableSub(this, true);
							return;
						case 34:
							this.state = 35;
							this.catchState = 0;
							erppublic._logerror2(ba, Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
							return;
						case 35:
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

	/**
	 * A scanned employee badge (code type 80) queries the daily report of the employee's workshop
	 * (CMSAL AL071, named in CMSAG). Completes with false when the code has no known type, else true.
	 */
	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(sfct06 parent, String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		sfct06 parent;
		String _thecode;
		int _m_codetype = 0;
		String _m_codestr = "";
		String _codeinfo = "";
		erprun _run = null;
		List _listrs = null;
		Map _temprs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							_m_codetype = 0;
							_m_codestr = "";
							_codeinfo = "";
							break;
						case 1:
							this.state = 22;
							this.catchState = 21;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 21;
							// erppublic._getcodetype returns "" for an unknown code, else a
							// three-digit type followed by the code itself, e.g. "080" plus the
							// badge number for type 80.
							_codeinfo = erppublic._getcodetype(ba, _thecode);
							break;
						case 4:
							this.state = 7;
							if (_codeinfo.length() == 0) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 7:
							this.state = 8;
							// the first three characters hold the code type, the rest the code itself
							_m_codetype = (int) (Double.parseDouble(_codeinfo.substring(0, 3)));
							_m_codestr = _codeinfo.substring(3);
							break;
						case 8:
							this.state = 19;
							if (_m_codetype == 80) {
								this.state = 10;
							} else {
								this.state = 18;
							}
							break;
						case 10:
							this.state = 19;
							// The host's _Click gets "Beep" with the parameter string "200,1500".
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,1500");
							_run = new erprun();
							_run._initialize(ba);
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT AL071,AG002 FROM CMSAL LEFT JOIN CMSAG ON AG001=AL071 WHERE AL001=@0", "\t" + _m_codestr));
							this.state = 23;
							return;
						case 23:
							this.state = 19;
							_listrs = (List) result[0];
							// The badge's AL071 and its AG002 name become the scan's work center
							// and name; a badge with no CMSAL row starts no scan.
							if (_listrs.getSize() > 1) {
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
								parent._toscan(false, BA.ObjectToString(_temprs.Get("0")), BA.ObjectToString(_temprs.Get("1")));
							}
							break;
						case 18:
							this.state = 19;
							// Any other code type only gets a toast.
							parent._merp._toastmessageshow2("请扫描员工厂牌码", false);
							break;
						case 19:
							this.state = 22;
							break;
						case 21:
							this.state = 22;
							this.catchState = 0;
							erppublic._logerror2(ba, Common.LastException(ba));
							break;
						case 22:
							this.state = -1;
							this.catchState = 0;
							Common.ReturnFromResumableSub(this, true);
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

	/**
	 * Handles a forwarded key: back builds the snapshot and raises the host's Back event as the
	 * toolbar does, menu opens the popup menu, and other keys do nothing. Its states are driven by
	 * an inner loop with continue, and it returns only to wait or when done.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(sfct06 parent, int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		String _resustr = "";
		sfct06 parent;
		int _keycode;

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
								//Try
								this.state = 16;
								this.catchState = 15;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 15;
								continue;
							case 4:
								this.state = 13;
								// 4 = KEYCODE_BACK
								if (_keycode == 4) {
									this.state = 6;
									continue;
								}
								// 82 = KEYCODE_MENU
								if (_keycode == 82) {
									this.state = 12;
								}
								continue;
							case 6:
								this.state = 7;
								Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
								this.state = 17;
								return;
							case 7:
								this.state = 10;
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 10;
								Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back", _resustr);
								continue;
							case 10:
								this.state = 13;
								continue;
							case 12:
								this.state = 13;
								parent._openmenu(false);
								continue;
							case 13:
								this.state = 16;
								continue;
							case 15:
								this.state = 16;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 16:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 17:
								this.state = 7;
								_resustr = (String) result[0];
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
	 * Menu 导出报表: the shown query grid goes to ErpExcel.aspx Excel (report "Grid", every cell led by
	 * Chr(8), row by row), the .xls is written into the shared folder and handed to the host with
	 * "SharedFile". Completes with true when the file was made.
	 */
	public static class ResumableSub_cmdExcel extends BA.ResumableSub {
		public ResumableSub_cmdExcel(sfct06 parent) {
			this.parent = parent;
		}
		sfct06 parent;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		erpgrid _mgrid = null;
		String _lfilepath = "";
		String _lfilename = "";
		String _resustr = "";
		int _i = 0;
		int _j = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							// The catch state is set before any work, so an error while building
							// or sending goes to state 9, which hides the progress dialog and
							// completes false.
							this.catchState = 9;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							_mgrid = (erpgrid) (parent._svp2.GetView(0).getTag());
							_lfilepath = erppublic._sharedfolder;
							_lfilename = "导出Excel档.xls";
							_sb.Initialize();
							_sb.Append("\t").Append("Grid");
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("SFCLJ");
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getrows()));
							_sb.Append("\t").Append(parent._thewincaption);
							// The header gives columns and rows so the receiver can regroup the
							// flat cell list: a grid of 3 rows by 4 columns sends 12 cells, row 0
							// first.
							for (_i = 0; _i < _mgrid._getrows(); _i++) {
								for (_j = 0; _j < _mgrid._getcols(); _j++) {
									_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgrid._text(_i, _j));
								}
							}
							// An older file is deleted first, so finding the file after the call
							// means this export made it.
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								anywheresoftware.b4a.objects.streams.File.Delete(_lfilepath, _lfilename);
							}
							Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在生成报表(请稍候)..."), false);
							_run._initialize(ba);
							// State was set to 1 before the wait, so the reply resumes the sub in
							// state 1.
							Common.WaitFor("complete", ba, this, _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
							return;
						case 1:
							this.state = -1;
							this.catchState = 0;
							_resustr = (String) result[0];
							Common.ProgressDialogHide();
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									_sb.Initialize();
									_sb.Append("\t").Append("");
									_sb.Append("\t").Append("文件名");
									_sb.Append("\t").Append("导出Excel档");
									_sb.Append("\t").Append(_lfilepath);
									_sb.Append("\t").Append(_lfilename);
									Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SharedFile", _sb.ToString());
									parent._merp._toastmessageshow2("文档已分享！", false);
								} else {
									parent._merp._toastmessageshow2("缺少分享功能！", false);
								}
								Common.ReturnFromResumableSub(this, true);
								return;
							}
							// With no file, a reply longer than 5 characters is shown as the error
							// message, otherwise a generic failure message.
							if (_resustr.length() > 5) {
								parent._merp._msgboxasync2(_resustr, "提示");
							} else {
								parent._merp._msgboxasync2("生成报表失败!", "提示");
							}
							Common.ReturnFromResumableSub(this, false);
							return;
						case 9:
							this.state = -1;
							this.catchState = 0;
							Common.ProgressDialogHide();
							erppublic._logerror2(ba, Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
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
}
