/*
 * Builds and runs an order-progress query form inside a host panel. The form has a toolbar with a
 * menu, a scroll page whose fields are laid out from tab-separated descriptions loaded from the
 * server, an expandable card above a result grid, and a two-button bottom bar. The host calls
 * _initialize, then _designercreateview or _show; both start _repaint, which loads the field list,
 * calls _createpage, fills combo lists and captions, restores the saved snapshot and ends in
 * _cmdedit. _mobject maps each field name to its child index in the section panel _svp, and the
 * getters and setters reach comboboxes through it. Searching, exporting and leaving run as
 * resumable subs that wait on server calls.
 */
package com.pelrador.cop;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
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
import erp80.library.erprun;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import erp80.library.erpselectdate;
import anywheresoftware.b4a.objects.collections.JSONParser;

/**
 * Event-driven form class; UI events reach the subs below by name through the BA dispatcher, so
 * renaming a sub breaks its event wiring.
 */
// This file is an excerpt of the class copt01. It holds the page-building method that lays out
// the data rows, the statistics card and the grid, the designer hook, and the method that toggles
// the expansion of the card.
// Members used here and declared in other parts of the class:
//   public Common.ResumableSubWrapper _repaint() throws Exception
public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * The resumable subs reach the Common keywords through parent.__c, so this field is what they
	 * call on.
	 */
	public Common __c = null;

    /**
     * Prefix for host notifications: the host receives calls to this name plus "_Click" or
     * "_SetValue".
     */
    public String _meventname = "";
    /**
     * Host object that receives the CallSubNew3 notifications and is checked with SubExists before
     * a Back or SharedFile call.
     */
    public Object _mcallback = null;
    /**
     * Root panel that holds the toolbar, the scroll page and the bottom bar; _repaint clears it
     * and _finish empties and reinitializes it.
     */
    public PanelWrapper _mbase = null;
    /**
     * Background given to the base panel when _getbase has to create it.
     */
    public int _defaultcolorconstant = 0;
    /**
     * Bounds copied from the base panel by _designercreateview or _show; _resize overwrites width
     * and height, and _mwidth scales every field width fraction.
     */
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    /**
     * Toolbar at the top of the base, 50 dip high, with Back and More items.
     */
    public erptoolbar _toolbar1 = null;
    /**
     * Popup menu attached to the toolbar's More item; item id 0 is the export entry.
     */
    public PopupMenuWrapper _toolmenu1 = null;
    /**
     * Bottom bar with two buttons: child 0 gets the Cancel role and child 1 the Search role.
     */
    public PanelWrapper _buttombar1 = null;
    /**
     * Running top offset while building; it equals 50 dip after the toolbar is added.
     */
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    /**
     * Window caption shown as the toolbar title and sent in the export request header.
     */
    public String _thewincaption = "";
    /**
     * Scroll page returned by _createpage. Child 0 of its inner panel is the section panel and
     * child 1 is the grid panel.
     */
    public ScrollViewWrapper _sv = null;
    /**
     * Section panel holding labels, comboboxes and the card; every index stored in _mobject refers
     * to its children.
     */
    public PanelWrapper _svp = null;
    /**
     * Grid panel; its first child carries the result erpgrid in its tag.
     */
    public PanelWrapper _svp2 = null;
    /**
     * Edit state: _cmdedit sets 2, and value 1 makes the restore mode of _msetobjlockedandenabled
     * unlock fields with editable attributes.
     */
    public byte _m_isedit = (byte)0;
    /**
     * One tab-separated field description per entry, filled by _fungetobjary; _repaint loads it
     * only while the list is uninitialized.
     */
    public List _m_objary = null;
/**
 * Maps field names, "Expansion" and "s_Sorted" to child indices in the section panel; rebuilt when
 * _createpage runs with _saveindex true.
 */
public anywheresoftware.b4a.objects.collections.Map _mobject;
    /**
     * Grid definition returned by GetGridFieldsNew and split on Chr(8); entries 1 to 18 and 22
     * build the grid, and 3 and 9 go into the search request.
     */
    public String[] _mgridary = null;
    /**
     * Spacing values from SYSSB: entry 0 is the first row's top in dip, entry 1 the collapsed top
     * of the card.
     */
    public String[] _mtopspace = null;
    /**
     * Program id used as SQL parameter and private-data key; _show overwrites it with its
     * parameter's Para0.
     */
    public String _m_programid = "";
    /**
     * Grid code sent in the export request header.
     */
    public String _m_bootgrid = "";
    /**
     * Rights strings set by _show: character 0 of entry 0 enables export, character 2 sets a
     * search flag, and entry 2 goes to each combobox's _setall.
     */
    public String[] _m_arylimit = null;
    /**
     * Ten log flags; _repaint sets slots 1 to 9 from the SYSTR rights string.
     */
    public boolean _m_arylog[] = null;
    public boolean _m_isselectopen = false;
    /**
     * Card position state: 0 collapsed, 1 below all fields, 2 at the top of the page.
     */
    public byte _m_isexpansion = (byte)0;
    /**
     * Which card section is selected, 0 or 1; _createpage hides the grid unless it is 0.
     */
    public byte _m_selectgrid = (byte)0;
    /**
     * Grid row whose image was last looked up; clicks on the same row are ignored.
     */
    public int _m_lastrow = 0;
    /**
     * Caption for GJ018 read from SYSTT by _repaint; it goes into the caption list and the search
     * request.
     */
    public String _m_gj018caption = "";
    /**
     * Caption list returned by GetFieldsCaption; fills the sort combobox.
     */
    public String _m_orderstr = "";
    /**
     * Shows message boxes and toasts and supplies the positive answer constant used by the search.
     */
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;
/**
 * Method table shared by all instances of this class, filled on the first innerInitialize.
 */
private static HashMap<String, Method> htSubs = null;

/**
 * Binds this instance to a BA once. The first instance loads the sub table by reflection into the
 * static htSubs, and later instances reuse it. In shell mode _class_globals is invoked by
 * reflection; otherwise the class_globals event resets every field. Everything else depends on the
 * wrappers that step creates.
 */
private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.cop.copt01");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", com.pelrador.cop.copt01.class).invoke(this, new Object[] {(Object)null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Both bottom-bar buttons share the butButtomBar1 event, so the handler tells them apart by the
 * tag _setbuttonbar stored. "Cancel" follows the same path as the toolbar's Back item, and
 * "Search" starts _toscan with False. Any other tag, "Filter" included, does nothing. Errors are
 * logged and an empty string is returned.
 */
public String _butbuttombar1_click() throws Exception{
try {
		ButtonWrapper _btn = null;

_btn = new ButtonWrapper();
// Sender is the button that raised the click; its tag is the role text.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
switch (BA.switchObjectToInt(_btn.getTag(),"Cancel","Search")) {
case 0: {
_toolbar1_click("Back",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_toscan(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
} 
       catch (Exception e8) {
			ba.setLastException(e8);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Switches the card between its two sections. The clicked label's tag holds one state character
 * ("1" selected, "0" not) followed by a section name, and a label already marked "1" returns at
 * once. Otherwise the named section is stored in _m_selectgrid. The card's first two labels are
 * redrawn as selected or dimmed, and the grid tied to each label is shown or hidden when that
 * label's state flips.
 */
public String  _card_click() throws Exception{
try {
		LabelWrapper _lab = null;
		String _labtag = "";
		CSBuilder _code = null;
		PanelWrapper _showpnl = null;
		PanelWrapper _pnl = null;
		PanelWrapper _pnl_card = null;
		int _i = 0;
		erpgrid _gtemp = null;

_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_labtag = BA.ObjectToString(_lab.getTag());
 // the first character of the tag marks the card that is already selected
if (_labtag.substring((int) (0),(int) (1)).equals("1")) { 
if (true) return "";};
_code = new CSBuilder();
// _createpage stored the card's child index under "Expansion", so _i picks the card panel out of
// the section panel.
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_gtemp = new erpgrid();
// Child 0 of the scroll page's panel is the section panel with the fields and the card; child 1 is
// the grid panel.
_pnl_card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView((int) (0)).getObject());
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView((int) (1)).getObject());
_showpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl_card.GetView(_i).getObject());
// The text after the state character picks the branch; any other name changes nothing.
switch (BA.switchObjectToInt(_labtag.substring((int) (1)),"SFCLP","SFCLQ")) {
case 0: {
// SFCLP branch: the first label gets the red marker glyph with black text, and the second is drawn
// dimmed.
_m_selectgrid = (byte) (0);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (0)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf192)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
// The state character guards the flip, so the grid's visibility changes only when the label's
// selection actually changes.
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_lab.setTag((Object)("1SFCLP"));
_gtemp = (erpgrid) _pnl.GetView((int) (0)).getTag();
_gtemp._setvisible(true);
 };
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (1)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1db))))).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
// The second label is switched off only if it was on, hiding the grid kept in the tag of the grid
// panel's child 1.
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_lab.setTag((Object)("0SFCLQ"));
_gtemp = (erpgrid) _pnl.GetView((int) (1)).getTag();
_gtemp._setvisible(false);
 };
 break; }
case 1: {
// SFCLQ branch mirrors the one above with the roles of the two labels and their grids swapped. It
// leaves _m_selectgrid at 1, so a later _createpage starts with the grid hidden.
_m_selectgrid = (byte) (1);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (0)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1db))))).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_lab.setTag((Object)("0SFCLP"));
_gtemp = (erpgrid) _pnl.GetView((int) (0)).getTag();
_gtemp._setvisible(false);
 };
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (1)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf192)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_lab.setTag((Object)("1SFCLQ"));
_gtemp = (erpgrid) _pnl.GetView((int) (1)).getTag();
_gtemp._setvisible(true);
 };
 break; }
}
;
return "";
} 
       catch (Exception e50) {
			ba.setLastException(e50);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Restyles the date fields when CHK1 changes. Checked gives the second caption in blue; anything
 * else gives the first caption in black. The same colour goes to GJ002, GJ003 and the check box
 * itself. _toscan reads the same box to choose between a GK015 range and a GJ003 range.
 */
public String  _chk1_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
String _lname2 = "";
try {

_lcolor = 0L;
_lname2 = "";
// _checked is compared with the boxed True by equals, so any value not equal to Boolean true takes
// the unchecked branch.
if (!(_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lname2 = "日期";
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lname2 = "交期";
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;};
// Colours travel as decimal strings: NumberToString turns the long into text, and _setobjectattrib
// parses it back with Double.parseDouble and casts it to int, so a negative ARGB value survives
// the round trip.
_setobjectattrib("GJ002","TextColor",BA.NumberToString(_lcolor));
_setobjectattrib("GJ003","TextColor",BA.NumberToString(_lcolor));
_setobjectattrib("CHK1","Caption",_lname2);
_setobjectattrib("CHK1","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e10) {
			ba.setLastException(e10);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * CHK2 drives GJ004: checked shows the field in black, unchecked in light gray. _toscan adds the
 * GJ004 filter only when CHK2 reads "Y".
 */
public String  _chk2_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ004","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK3 and GJ006, the field _toscan filters on when CHK3 is "Y".
 */
public String  _chk3_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ006","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK4 and GJ005, filtered by _toscan when CHK4 is "Y".
 */
public String  _chk4_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ005","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK5 and GK001. When CHK5 is "Y", _toscan reads GK001's text to pick between two
 * CMSAB.AB037 tests and a GJ001 equality.
 */
public String  _chk5_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GK001","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK6 and GK051, filtered by _toscan when CHK6 is "Y".
 */
public String  _chk6_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GK051","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK7 and GJ016, filtered by _toscan when CHK7 is "Y".
 */
public String  _chk7_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ016","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK8 and GJ018, filtered by _toscan when CHK8 is "Y".
 */
public String  _chk8_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ018","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Same scheme for CHK9 and GJ046. When CHK9 is "Y", _toscan sends GJ046's text as the first
 * request field; otherwise it sends "0".
 */
public String  _chk9_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
if ((_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
_setobjectattrib("GJ046","TextColor",BA.NumberToString(_lcolor));
return "";
} 
       catch (Exception e7) {
			ba.setLastException(e7);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
public String  _class_data(String _gname,Object _data) throws Exception{
try {

switch (BA.switchObjectToInt(_gname,"")) {
case 0: {
 break; }
}
;
return "";
} 
       catch (Exception e5) {
			ba.setLastException(e5);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
/**
 * Reads a combobox's text by name in two steps. An exact key in _mobject gives the child index in
 * _svp directly. Otherwise a name without a dot gets one prepended, and every view under _svp is
 * searched for a combobox whose _getname contains that text; the first hit wins. For example,
 * "GJ004" becomes ".GJ004", which also matches a longer name such as "X.GJ0041". No match, or an
 * error, returns "".
 */
public String  _class_getobjvalue(String _objectname) throws Exception{
erpcombobox _cb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
erpcombobox _cb2 = null;
_cb = new erpcombobox();
try {
		int _icb = 0;

if (_mobject.ContainsKey((Object)(_objectname))) { 
_icb = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
_cb = (erpcombobox)(_svp.GetView(_icb).getTag());
return _cb._gettext();
 }
if (_objectname.indexOf(".")==-1) { 
_objectname = "."+_objectname;};
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// GetAllViewsRecursive also walks nested children, so comboboxes inside inner panels are found as
// well.
group1 = _svp.GetAllViewsRecursive();
groupLen1 = group1.getSize();
 // otherwise look for a combobox whose name contains ".ObjectName"
for (index1 = 0; index1 < groupLen1; index1++) {
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
if (_cv.getTag() instanceof erpcombobox) { 
_cb2 = (erpcombobox)(_cv.getTag());
if (_cb2._getname().indexOf(_objectname)>-1) { 
return _cb2._gettext();}
 }
}
} 
       catch (Exception e20) {
			ba.setLastException(e20);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Resets every field to its starting value; innerInitialize runs it before anything else. The
 * string arrays start with zero length and are later replaced whole: _m_arylimit by _show, and
 * _mgridary and _mtopspace by _fungetobjary. Indexing them earlier throws.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
Colors colors = anywheresoftware.b4a.keywords.Common.Colors;
_defaultcolorconstant = colors.White;
_mleft = 0L;
_mtop = 0L;
_mwidth = 0L;
_mheight = 0L;
_toolbar1 = new erptoolbar();
_toolmenu1 = new PopupMenuWrapper();
_buttombar1 = new PanelWrapper();
_mloadtop = (int) (0);
_mshowbackstr = "";
// Fixed window caption, used as the toolbar title and in the export header.
_thewincaption = "订单进度";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_m_isedit = (byte) (0);
_m_objary = new anywheresoftware.b4a.objects.collections.List();
_mobject = new anywheresoftware.b4a.objects.collections.Map();
_mgridary = new String[(int) (0)];
Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
Arrays.fill(_mtopspace,"");
_m_programid = "COPT01";
_m_bootgrid = "COPGJ";
_m_arylimit = new String[(int) (0)];
Arrays.fill(_m_arylimit,"");
// Ten log flags, all false until _repaint copies rights characters 1 to 9 into slots 1 to 9; slot
// 0 is not set there.
_m_arylog = new boolean[(int) (10)];
;
_m_isselectopen = false;
_m_isexpansion = (byte) (0);
_m_selectgrid = (byte) (0);
_m_lastrow = (int) (0);
_m_gj018caption = "";
_m_orderstr = "";
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _height) throws Exception{
return "";
}
/**
 * Key handling runs as a resumable sub because the back key waits for the snapshot request before
 * notifying the host.
 */
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
/**
 * Enters the display state. _m_isedit becomes 2, every field under the scroll page is relocked
 * from its remembered Tag3 state without clearing, and the host's <event>_SetValue sub receives
 * "SetKeyEvent" with the back key code.
 */
public String  _cmdedit() throws Exception{
try {

_m_isedit = (byte) (2);
// Mode 4 is the restore branch of _msetobjlockedandenabled. Because _m_isedit is 2 here, the
// edit-mode unlock for editable attributes does not apply.
_msetobjlockedandenabled(_sv.getPanel(),"",(byte) (4),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
} 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Menu item id 0 is the export entry added in _repaint; other ids are ignored.
 */
public String  _cmdmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
try {

switch (BA.switchObjectToInt(_item.getId(),(int) (0))) {
case 0: {
_cmdexcel();
 break; }
}
;
return "";
} 
       catch (Exception e5) {
			ba.setLastException(e5);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * The COPGK grid raises this on a cell click. A click on the row whose image was last requested
 * returns early; _toscan resets _m_lastrow to -1, so the first click after a search always gets
 * through. The grid comes from Sender, and its row goes to _showimg, which records the row.
 */
public String  _copgk_cellclick(erppublic._ftypecells _cc,erppublic._ftypecancel _cancel) throws Exception{
try {
		erpgrid _gtemp = null;

if (_cc.Row==_m_lastrow) { 
if (true) return "";};
_gtemp = new erpgrid();
_gtemp = (erpgrid)(anywheresoftware.b4a.keywords.Common.Sender(ba));
_showimg(_gtemp,_cc.Row);
return "";
} 
       catch (Exception e4) {
			ba.setLastException(e4);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
/**
 * Runs when the COPGK grid's rows or columns are resized. When the width changed, each column
 * width is converted with twips-to-dip divided by the grid zoom, joined with "|", prefixed with
 * "|" and saved as private data slot "2" for the program. _fungetobjary reads that slot back for
 * the grid definition request. A zero width saves nothing. With zoom 1 the factor equals
 * _twipstodip; with zoom 2 it is half of it.
 */
public String  _copgk_resizerowcol(long _newwidth,long _newheight) throws Exception{
erpgrid _gtemp = null;
erprun _fram = null;
double _mywidth = 0;
String _strdata = "";

_gtemp = (erpgrid)(anywheresoftware.b4a.keywords.Common.Sender(ba));
_fram = new erprun();
_fram._initialize(ba);
if (_newwidth!=0) { 
_mywidth = erppublic._twipstodip/(double)_gtemp._getzoom();
 // column widths are stored as "|"-separated values
_strdata = "|"+_gtemp._getcolwidth(_mywidth,"|");
_fram._saveprivatedata(anywheresoftware.b4a.keywords.Common.False,_m_programid,BA.NumberToString(2),_strdata,"");
 };
return "";
}

    /**
     * Starts the export and returns its wrapper, so a caller can Wait For the true or false
     * result.
     */
    public Common.ResumableSubWrapper _cmdexcel() throws Exception {
        ResumableSub_cmdExcel excel = new ResumableSub_cmdExcel(this);
        excel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), excel);
    }

/**
 * Builds the scroll page and returns it; _repaint installs it as _sv. Fields from _m_objary flow
 * left to right and wrap when the next label plus combobox would pass _mwidth; the card and the
 * grid panel follow. With _saveindex true, _mobject is cleared and refilled with each field's
 * child index and the card's index under "Expansion". It needs _mtopspace, _mgridary and
 * _m_arylimit filled. Any exception is logged, and the partly built page is still returned.
 */
public ScrollViewWrapper _createpage(int _pages,int _height,boolean _saveindex) throws Exception{
String[] _fields = new String[0];
LabelWrapper _lbl = new LabelWrapper();
ScrollViewWrapper _scrollview = new ScrollViewWrapper();
double _scale = Common.GetDeviceLayoutValues(ba).Scale;
try {
// Clearing first keeps indices from an earlier page out of the map.
if (_saveindex) {
_mobject.Initialize();
}
_scrollview.Initialize2(ba,_height,"ScrollView1");
_scrollview.setColor(Colors.White);
PanelWrapper _sectionpanel = new PanelWrapper();
_sectionpanel.Initialize(ba,"");
// The page number passed in is kept in the section panel's tag.
_sectionpanel.setTag(_pages);
_scrollview.getPanel().AddView(_sectionpanel.getObject(),0,0,(int) _mwidth,(int) _mheight);
// _mtopspace[0] is the first row's top in dip; multiplying by the device scale gives pixels.
int _top = (int) (Double.parseDouble(_mtopspace[0]) * _scale);
// Base text size is 15 scaled by the app's font zoom; labels and comboboxes start from it.
int _fontsize = (int) (erppublic._fontzoom * 15.0F);
int _lastindex = _m_objary.getSize() - 1;
int _rowheight = 0;
int _nextleft = 0;
// index of the last view added to the section panel
int _viewindex = -1;
for (int _index = 0; _index <= _lastindex; _index++) {
// each entry is a tab separated field description
_fields = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_index)));
// Fields used here: [0] name; [2] label width, [3] combobox width, [31] left margin, [33] gap
// after the label and [34] gap after the combobox, all fractions of _mwidth; [4] row height and
// [35] extra row gap in dip; [29] caption text; [16] a font option passed on as a byte.
_rowheight = (int) (Double.parseDouble(_fields[4]) * _scale);
int _left = (int) (_mwidth * Double.parseDouble(_fields[31]));
int _labelwidth = (int) (_mwidth * Double.parseDouble(_fields[2]));
int _labelgap = (int) (_mwidth * Double.parseDouble(_fields[33]));
int _combowidth = (int) (_mwidth * Double.parseDouble(_fields[3]));
int _combogap = (int) (_mwidth * Double.parseDouble(_fields[34]));
// The fit test counts the space already used on the row plus this field's margin, both widths and
// both gaps. Example, with _mwidth 1000 px: margin 0.02, label 0.2, gap 0.01, combobox 0.3 and gap
// 0.02 give 20+200+10+300+20 = 550. The first such field fits, while a second gives 550+550 = 1100
// and wraps.
long _rowwidth = _nextleft + _labelwidth + _combowidth + _left + _labelgap + _combogap;
if (_rowwidth <= _mwidth) {
// On the same row the field starts after the previous one; on a new row it starts at its own
// margin only, and the step down uses this field's height and gap.
_left += _nextleft;
} else {
// the field does not fit, so start a new row
_top = (int) (_top + _rowheight + Double.parseDouble(_fields[35]) * _scale);
}
// A zero label width creates no label, so a field takes one or two children. That is why
// _viewindex counts views instead of being derived from _index, and _resize repeats the same rule
// to find them again.
if (_labelwidth > 0) {
_lbl.Initialize(ba,"");
_sectionpanel.AddView(_lbl.getObject(),_left,_top,_labelwidth,_rowheight);
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
// Picks a caption font size that fits the label width and a 40 dip height, starting from
// _fontsize.
erppublic._getmaxfontsize2(ba,_lbl,_labelwidth,(float) Common.DipToCurrent(40),_fields[29],(float) _fontsize,0,(byte) (int) Double.parseDouble(_fields[16]),(float) _fontsize);
_lbl.setTextColor(Colors.Black);
_lbl.setText(BA.ObjectToCharSequence(_fields[29]));
_viewindex++;
// The combobox starts after the label and its gap; in the example above, at 20 + 200 + 10 = 230.
_left = _left + _labelwidth + _labelgap;
}
erpcombobox _combo = new erpcombobox();
// The field name with dots turned into underscores becomes the combobox's event name, so
// "COPGJ.GJ004" becomes "COPGJ_GJ004".
_combo._initialize(ba,this,_fields[0].replace(".","_"),true,_scrollview.getObject());
_sectionpanel.AddView(_combo._getbase().getObject(),_left,_top,_combowidth,_rowheight);
_viewindex++;
// Continuing the example, 230 + 300 + 20 gives _nextleft 550 for the next field's fit test.
_nextleft = _left + _combowidth + _combogap;
// _m_arylimit[2] is set by _show; the combobox also gets the program id, the font size and the
// whole field description.
_combo._setall(_m_programid,_fontsize,_fields,_m_arylimit[2]);
if (_saveindex) {
// The map stores the combobox's index, not the label's, so lookups through _svp.GetView land on
// the view whose tag is the erpcombobox.
_mobject.Put(_fields[0],_viewindex);
}
}
// _cardtop is the card's top in the fully expanded state: one row below the last field, using that
// field's height and extra gap.
int _cardtop = (int) (_top + _rowheight + Double.parseDouble(_fields[35]) * _scale);
ImageViewWrapper _imgarrow = new ImageViewWrapper();
PanelWrapper _panelmoredata = new PanelWrapper();
_panelmoredata.Initialize(ba,"");
_panelmoredata.setColor(Colors.RGB(255,249,233));
// the tag keeps the height of the section when it is fully expanded
_panelmoredata.setTag(Common.DipToCurrent(45) + _cardtop);
CSBuilder _cs = new CSBuilder();
int _cardleft = Common.DipToCurrent(5);
// Card label width is (_mwidth - 145 dip) / 1.2, leaving room for the expansion label and the
// arrow. At density 2 and 1000 px this is (1000 - 290) / 1.2, about 591 px.
int _cardwidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_lbl.Initialize(ba,"Card");
_lbl.setTextColor(Colors.RGB(102,102,102));
_cs.Initialize();
erppublic._setlabeltintlist(ba,_lbl,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lbl.setGravity(Gravity.CENTER);
_lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_cardwidth - Common.DipToCurrent(10),Common.DipToCurrent(35),Common.Chr(61842) + "\u7edf\u8ba1\u8868",erppublic._fontzoom * 15.0F,0,(byte) 0,erppublic._fontzoom * 17.0F));
// Only the card label's look depends on _m_selectgrid. Its tag is set to "1SFCLP" either way, and
// _card_click reads the leading 1 as already selected.
if (_m_selectgrid == 0) {
_lbl.setText(BA.ObjectToCharSequence(_cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
} else {
_lbl.setText(BA.ObjectToCharSequence(_cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915))).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
}
_lbl.setTag("1SFCLP");
_panelmoredata.AddView(_lbl.getObject(),_cardleft,Common.DipToCurrent(5),_cardwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);
// The expansion label sits 120 dip from the right edge and is 90 dip wide; the 30 dip arrow image
// follows right after it.
int _expansionleft = (int) (_mwidth - Common.DipToCurrent(120));
int _expansionwidth = Common.DipToCurrent(90);
_lbl.Initialize(ba,"Expansion");
_lbl.setTextColor(Colors.RGB(102,102,102));
_lbl.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
erppublic._setlabeltintlist(ba,_lbl,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lbl.setTextSize(erppublic._getmaxfontsize(ba,_expansionwidth,Common.DipToCurrent(45),_lbl.getText(),15.0F,0,(byte) 0,17.0F));
_panelmoredata.AddView(_lbl.getObject(),_expansionleft,0,_expansionwidth,Common.DipToCurrent(45));
_imgarrow.Initialize(ba,"");
_imgarrow.setGravity(Gravity.FILL);
_imgarrow.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panelmoredata.AddView(_imgarrow.getObject(),_expansionleft + _expansionwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// State 0 puts the card at the collapsed top from _mtopspace[1], state 2 at the very top, and
// state 1 keeps the expanded position below the fields; _expansion uses the same three positions.
if (_m_isexpansion == 0) {
_cardtop = (int) (Double.parseDouble(_mtopspace[1]) * _scale);
} else if (_m_isexpansion == 2) {
_cardtop = 0;
}
_sectionpanel.AddView(_panelmoredata.getObject(),0,_cardtop,(int) _mwidth,Common.DipToCurrent(45));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize(_panelmoredata.getObject());
// A light gray line along the card's top edge separates it from the fields above.
_canvas.DrawLine(0.0F,0.0F,_mwidth,0.0F,Colors.RGB(221,221,221),Common.DipToCurrent(1));
// The card is added right after the last field, so its index is one past the last combobox's.
_viewindex++;
if (_saveindex) {
_mobject.Put("Expansion",_viewindex);
}
// The grid panel starts right under the card's 45 dip band.
int _gridtop = _cardtop + Common.DipToCurrent(45);
// The section panel's height comes from the card's tag, the expanded height, whatever the state;
// _expansion resizes it later.
_sectionpanel.setHeight((int) BA.ObjectToNumber(_panelmoredata.getTag()));
PanelWrapper _gridpanel = new PanelWrapper();
_gridpanel.Initialize(ba,"GridPan");
// Grid height is _mheight minus 145 dip, which is the scroll page's height minus the card's 45 dip
// band; _resize uses the same figure.
int _gridheight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
erpgrid _grid = new erpgrid();
// The grid's event name COPGK routes its cell clicks and resizes to _copgk_cellclick and
// _copgk_resizerowcol.
_grid._initialize(ba,this,"COPGK",true,_scrollview.getObject());
_gridpanel.AddView(_grid._getbase().getObject(),0,0,(int) _mwidth,_gridheight);
// The grid is visible only while the card's first section is selected.
if (_m_selectgrid != 0) {
_grid._setvisible(false);
}
_grid._setloadmoldtype((byte) 11);
// Redraw stays off while the definition is read and the rows are set, and is turned back on at the
// end.
_grid._setredraw(false);
String _programid = _m_programid;
String[] _gridary = _mgridary;
// Passes _mgridary entries 1 to 18 and 22 from the definition split on Chr(8). An array with fewer
// than 23 entries throws here, and the grid panel is then never added.
_grid._readgrid(_programid,"COPGK",_gridary[1],_gridary[2],_gridary[3],_gridary[4],_gridary[5],_gridary[6],_gridary[7],_gridary[8],
_gridary[9],_gridary[10],_gridary[11],_gridary[12],_gridary[13],_gridary[14],_gridary[15],_gridary[16],_gridary[17],_gridary[18],
_gridary[22]);
// Starts with two rows; _toscan replaces them with its results.
_grid._setrows(2);
_grid._tag3 = true;
_grid._setredraw(true);
// The grid panel goes at _gridtop, and the scroll content ends at its bottom, so scrolling reaches
// the grid's last row.
_scrollview.getPanel().AddView(_gridpanel.getObject(),0,_gridtop,(int) _mwidth,_gridheight);
_scrollview.getPanel().setHeight(_gridtop + _gridheight);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return _scrollview;
}
/**
 * Designer hook: copies the base panel's bounds into _mleft to _mheight and starts _repaint
 * without waiting for it.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint();
return "";
}
/**
 * Advances the card through its three positions and relays out the page. The card is found through
 * the "Expansion" index; its children are the card label, the expansion label and the arrow. State
 * 1 puts the card at its tag height minus 45 dip with the section at the full tag height. State 2
 * puts the card at the top with a 45 dip section. State 0 puts it at the collapsed top from
 * _mtopspace[1].
 */
public String  _expansion(boolean _b) throws Exception{
try {
// cycles through the states 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
int _isectioncounter = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _sectionpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _showpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _panelmoredata = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _sectionpanel.GetView(_isectioncounter).getObject());
LabelWrapper _lblexpansion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _panelmoredata.GetView(1).getObject());
ImageViewWrapper _imgarrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),(ImageView) _panelmoredata.GetView(2).getObject());
// The card's tag holds the expanded section height saved by _createpage.
int _listen = (int) BA.ObjectToNumber(_panelmoredata.getTag());
if (_m_isexpansion == 1) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
// Each state also rotates the arrow, to 180, 90 or 360 degrees, and sets its own label text.
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",180.0F);
// Example: a tag of 1090 px and 45 dip = 90 px put the card at 1000 and the section height at
// 1090.
_panelmoredata.setTop(_listen - Common.DipToCurrent(45));
_sectionpanel.setHeight(_listen);
} else if (_m_isexpansion != 0) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",90.0F);
_panelmoredata.setTop(0);
_sectionpanel.setHeight(_panelmoredata.getTop() + Common.DipToCurrent(45));
} else {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _imgarrow.getObject()),"image_down_arrow_tiny",360.0F);
_panelmoredata.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
_sectionpanel.setHeight(_panelmoredata.getTop() + Common.DipToCurrent(45));
}
// The grid panel follows the section's new bottom, and the scroll content is resized to end at the
// grid panel's bottom.
_showpanel.setTop(_sectionpanel.getHeight());
_sv.getPanel().setHeight(_showpanel.getTop() + _showpanel.getHeight());
// The scroll target is the section height minus the card band and minus the visible height
// (_mheight - 100 dip), floored at 0. Example: section 1090, band 90, _mheight 1600 and 100 dip =
// 200 give 1090 - 90 - 1400 = -400, so the page scrolls to 0.
int _listenspace = _sectionpanel.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
// CallSubDelayed3 runs Scroll2Pos after the current event ends, once the new sizes are set;
// callSub routes that name to _scroll2pos.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",_sv,_listenspace >= 0 ? _listenspace : 0);
return "";
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
}
return "";
}
/**
 * A click and a long click both advance the card one state.
 */
public String  _expansion_click() throws Exception{
_expansion(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _expansion_longclick() throws Exception{
_expansion(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Removes every view from the base panel and reinitializes it, leaving an empty base.
 */
public String  _finish() throws Exception{
try {
if (_mbase.IsInitialized()) { 
_mbase.RemoveAllViews();
 };
_mbase.Initialize(ba,"");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Brings an existing base panel to the front and gives it focus; an uninitialized base is left
 * alone.
 */
public String  _flash() throws Exception{
try {
if (_mbase.IsInitialized()) { 
_mbase.BringToFront();
_mbase.RequestFocus();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry _rsub = new ResumableSub_funGetObjAry(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * Creates the base panel on first request, with the default white background; later calls return
 * the same panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (_mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
/**
 * Returns a field's combobox text (type 0), its title (type 1) or its Tag2 as a string (any other
 * type). The key is looked up in _mobject and the index is used on _svp. Failures are logged with
 * the key, and "" is returned; callers compare with "Y", so a check box that cannot be read counts
 * as unchecked.
 */
public String  _getobjectvalue(String _key,byte _valuetype) throws Exception{
int _i1 = 0;
erpcombobox _f = null;
try {
_i1 = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i1).getTag());
if (_valuetype==0) { 
if (true) return _f._gettext();};
if (_valuetype==1) { 
if (true) return _f._gettitle();};
// any other value type returns the stored Tag2
return BA.ObjectToString(_f._tag2);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("1638415",_key+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _gj003_buttonclick(com.zenbelio.lib.erppublic._ftypecancel _canceltype) throws Exception{
new ResumableSub_GJ003_ButtonClick(this,_canceltype).resume(ba, null);
}
/**
 * Must be called first. innerInitialize creates the BA and resets the fields through
 * class_globals; then the event name and callback for host notifications are stored, and _merp is
 * initialized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _mloadmoc(String _text1,String _text2,String _text3) throws Exception{
ResumableSub_mLoadMoc _rsub = new ResumableSub_mLoadMoc(this,_text1,_text2,_text3);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * Locks, unlocks and optionally clears every view under _p. Mode 0 or 1 unlocks or locks and
 * stores the state in each combobox's and grid's Tag3; mode 2 or 3 does the same without storing;
 * mode 4 or more restores the stored Tag3 state. With _isclear, image views that have a tag lose
 * their bitmap, comboboxes return to their default text with an empty back value, and grids clear
 * their non-fixed rows, reset the change flag and empty Tag2.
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
// Mode 1 gives _locked true; mode 0 gives false.
_locked = _lockedanddefault==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
// Switching on True picks the first test that holds, so an ImageView is handled as an image even
// if its tag is a combobox or a grid. Views that pass none of the tests are skipped.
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
// The remembered state is what modes 4 and above restore later.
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
// Mode 2 gives false and mode 3 gives true, since 3 - 2 = 1.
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
// Only _m_isedit 1 takes the attribute path. _cmdedit sets 2, so its restore returns each combobox
// to its Tag3 state.
if (_m_isedit==1) { 
// in edit mode, fields with an editable attribute are unlocked
if ("_K_U_A_".indexOf(_f._getattrib())>0) { 
// indexOf must be above 0: "K" is found at 1 and "A" at 5, so both unlock, while "" and "_K" are
// found at 0 and fall back to Tag3.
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
// In this branch grids always return to their Tag3 state; the edit-mode exception applies to
// comboboxes only.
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
public String  _openmenu(boolean _hasshowSelect) throws Exception{
try {
_toolmenu1.Show();
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _repaint() throws Exception{
ResumableSub_Repaint _rsub = new ResumableSub_Repaint(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
public void  _resize(int _width,int _height) throws Exception{
new ResumableSub_Resize(this,_width,_height).resume(ba, null);
}
/**
 * Target of the delayed call from _expansion; ScrollToNow jumps to the offset without animating.
 */
public String  _scroll2pos(anywheresoftware.b4a.objects.ScrollViewWrapper _sv1,int _offset) throws Exception{
try {
_sv1.ScrollToNow(_offset);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Styles button _index of the bottom bar for its role and stores the role in the tag that
 * _butbuttombar1_click switches on. "Cancel" and "Filter" get black text on a light tint, "Search"
 * white text on a coloured tint. The button is then enabled or disabled as asked.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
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
 * Sets one display attribute on a field's combobox found through _mobject. "TextColor" parses
 * _value as a number and casts it to int; "Caption", "Title" and "Text" pass the string through;
 * any other attribute name does nothing. A missing key or a bad number is logged.
 */
public String  _setobjectattrib(String _key,String _attrib,String _value) throws Exception{
int _i = 0;
erpcombobox _f = null;
try {
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i).getTag());
switch (BA.switchObjectToInt(_attrib,"TextColor","Caption","Title","Text")) {
case 0: {
_f._settextcolor((int)(Double.parseDouble(_value)));
 break; }
case 1: {
_f._setcaption(_value);
 break; }
case 2: {
_f._settitle(_value);
 break; }
case 3: {
_f._settext(_value);
 break; }
}
;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Adds an item with a title, a value and a default flag to a field's combobox; with _isback, the
 * title also becomes its back value.
 */
public String  _setobjectvalue(String _key,String _title,String _value,boolean _isdefault,boolean _isback) throws Exception{
int _i = 0;
erpcombobox _f = null;
try {
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i).getTag());
_f._additem(_title,_value,_isdefault);
if (_isback) { 
_f._setback(_title);};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Fills the sort combobox from a comma-separated list and sets its text. It does nothing unless
 * _createpage registered "s_Sorted". Items at odd positions 1, 3, 5 and so on become
 * "~caption~caption" pairs in the combobox format; for example, "F1,A,F2,B" gives "~A~A~B~B".
 * _repaint passes the GetFieldsCaption reply and the saved sort choice.
 */
public String  _setsortfieldscaption(String _value,String _text) throws Exception{
String[] _cap = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erpcombobox _cb = null;
int _i = 0;
_cap = new String[(int) (0)];
java.util.Arrays.fill(_cap,"");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cb = new erpcombobox();
try {
if (_mobject.ContainsKey((Object)("s_Sorted"))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// _i is reused: first as the combobox index, then as the loop counter starting at 1 in steps of 2.
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("s_Sorted"))));
_cb = (erpcombobox)(_svp.GetView(_i).getTag());
_cap = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_value);
_sb.Initialize();
{
final int step5 = (int) (2);
final int limit5 = (int) (_cap.length-1);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sb.Append("~").Append(_cap[_i]).Append("~").Append(_cap[_i]);
 }
};
_cb._setformat(_sb.ToString());
_cb._settext(_text);
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("1245207",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _show(String[] _items,com.zenbelio.lib.erppublic._ftypeparameter _parameter) throws Exception{
new ResumableSub_show(this,_items,_parameter).resume(ba, null);
}
public void  _showimg(erpgrid _grid,int _index) throws Exception{
new ResumableSub_ShowImg(this,_grid,_index).resume(ba, null);
}
public Common.ResumableSubWrapper  _subreadsnapshot() throws Exception{
ResumableSub_subReadSnapshot _rsub = new ResumableSub_subReadSnapshot(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}

    // Updates the check box caption and the text colours of the grid columns tied to each check box.
    public String _subrefreshbuuton() throws Exception {
        try {
            // Sets the same fields and captions as the CHK1 to CHK9 handlers, but from each box's
            // current text, with "Y" counting as checked; it runs after a snapshot restores the
            // values.
            if (!_getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                _setobjectattrib("CHK1", "Caption", "\u65e5\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("GJ002", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("GJ003", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("CHK1", "Caption", "\u4ea4\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("GJ002", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("GJ003", "TextColor", BA.NumberToString(-16776961));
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
            if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                _setobjectattrib("GK001", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GK001", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                _setobjectattrib("GK051", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GK051", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ016", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ016", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ018", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ018", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ046", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ046", "TextColor", BA.NumberToString(-3355444));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
        snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), snapshot);
    }

    public void _toolbar1_click(String _itemname, boolean _noopen) throws Exception {
        new ResumableSub_ToolBar1_click(this, _itemname, _noopen).resume(ba, null);
    }

    /**
     * Starts the search and returns its wrapper. The result is true once the grid is filled, and
     * false when validation or the query stops it.
     */
    public Common.ResumableSubWrapper _toscan(boolean _noopen) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, _noopen);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    /**
     * Direct dispatch for subs called by name. The sender is recorded first so Sender works inside
     * the sub; only SCROLL2POS is handled, with its offset unboxed from any Number, and every
     * other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Target of the "Wait For ... Complete" events; the result is delivered to the waiting resumable sub.
    public void _complete(String _result) throws Exception {}

    /**
     * Menu 导出报表: the query grid goes to ErpExcel.aspx Excel (as sfcg07's cmdExcel sends its report),
     * the .xls is written into the shared folder and handed to the host with "SharedFile".
     */
    public static class ResumableSub_cmdExcel extends BA.ResumableSub {
        copt01 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        erpgrid _mgrid = null;
        String _lfilepath = "";
        String _lfilename = "";
        String _resustr = "";
        int _i = 0;
        int _j = 0;

        public ResumableSub_cmdExcel(copt01 parent) {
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
                            // The grid is taken from the tag of the grid panel's first child.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            // The file goes into the shared folder under a fixed name, so each
                            // export replaces the previous one.
                            _lfilepath = erppublic._sharedfolder;
                            _lfilename = "\u5bfc\u51faExcel\u6863.xls";
                            _sb.Initialize();
                            // Request layout: a header of "Grid", the program id, the boot grid,
                            // the column count, the row count and the window caption, each after a
                            // tab, then every cell with Chr(8) before it. A 2 x 3 grid adds six
                            // Chr(8)-prefixed cells after the header.
                            _sb.Append("\t").Append("Grid");
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(parent._m_bootgrid);
                            _sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
                            _sb.Append("\t").Append(BA.NumberToString(_mgrid._getrows()));
                            _sb.Append("\t").Append(parent._thewincaption);
                            // Every row from 0 to _getrows() - 1 is exported, row by row, each
                            // with all its columns.
                            for (_i = 0; _i < _mgrid._getrows(); _i++) {
                                for (_j = 0; _j < _mgrid._getcols(); _j++) {
                                    _sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgrid._text(_i, _j));
                                }
                            }
                            // An old file is deleted first, because the result state treats the
                            // file's presence as success.
                            if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
                                anywheresoftware.b4a.objects.streams.File.Delete(_lfilepath, _lfilename);
                            }
                            // The progress dialog cannot be cancelled (false) and is hidden in
                            // both the result state and the error state.
                            Common.ProgressDialogShow2(ba,
                                    BA.ObjectToCharSequence("\u6b63\u5728\u751f\u6210\u62a5\u8868(\u8bf7\u7a0d\u5019)..."), false);
                            _run._initialize(ba);
                            // Execution leaves here and resumes in state 1 when the request raises
                            // complete with its reply string.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
                            return;
                        case 1:
                            state = -1;
                            catchState = 0;
                            _resustr = (String) result[0];
                            Common.ProgressDialogHide();
                            // As in sfcg07: success is the file on disk; otherwise a longer reply is the error.
                            if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
                                // The file is handed to the host only if it defines <event>_Click
                                // with two parameters. The request carries an empty first field, a
                                // label, a display name, the folder and the file name.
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
                            // A reply of six or more characters is shown as it is; five characters
                            // or fewer get the generic failure text.
                            if (_resustr.length() > 5) {
                                parent._merp._msgboxasync2(_resustr, "\u63d0\u793a");
                            } else {
                                parent._merp._msgboxasync2("\u751f\u6210\u62a5\u8868\u5931\u8d25!", "\u63d0\u793a");
                            }
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        // Error state, also reached when the request itself throws: the dialog is
                        // hidden, the error logged and false returned.
                        case 9:
                            state = -1;
                            catchState = 0;
                            Common.ProgressDialogHide();
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        default:
                            return;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception leaves resume;
                    // otherwise the loop jumps to the handler state on the next pass.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Loads the object list and top spacing from SYSSB, then the grid field definitions.
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        public ResumableSub_funGetObjAry(com.pelrador.cop.copt01 parent) {
            this.parent = parent;
        }
        com.pelrador.cop.copt01 parent;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            try {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this, null);
                return;

            case 0:
                state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
if (true) break;

case 1:
//try
state = 10;
this.catchState = 9;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 9;
_run._initialize(ba);
// The list is initialized before the query, so even a failed load counts as loaded when _repaint
// later checks IsInitialized.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("COPT01");
_sb.Append("\t").Append("0");
// Loads SB010 and SB016 for the fixed key "COPT01" and "0"; each parameter goes after a tab and
// binds to @0 and @1 in order.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// The first list entry is a header row, so data starts at index 1. With no data row the field list
// stays empty and _mtopspace keeps its old value.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
// Columns come back as a map keyed "0", "1" and so on by position.
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._m_objary.Initialize();
// SB010 holds one field description per line and becomes _m_objary; SB016 holds comma-separated
// spacing values for _mtopspace.
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("0"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("1"))));
 if (true) break;

case 7:
this.state = 10;
// Reads slot "2", the column widths _copgk_resizerowcol saves, to send with the grid definition
// request.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._readprivatedata(false,parent._m_programid,"2","\t","")));
this.state = 12;
return;
case 12:
this.state = 10;
_mlastwidth = (String) result[0];
// Twelve definition slots: only 0 (field list), 6 (captions) and 8 (saved widths) are filled, and
// the rest go as empty strings.
_c = new String[(int) (12)];
java.util.Arrays.fill(_c,"");
// Both the field list and the caption list are pipe-separated and are sent as they are.
_c[0] = "||COPGJ.GJ003|COPGA.GA002|COPGA.GA026|COPGA.GA027|COPGJ.GJ018|CMSAL.AL002|GK001|CMSAB.AB002|GK002|GK003|GK018|GK051|COPGJ.GJ016|GK004|INVCB.CB002|INVCB.CB003|GK031|GK032|GK006|GK022|GK015|INVCH.CH002|INVCH.CH015|INVCH.CH016|GK008|GK013|GK014|MOCKD.KD005|CMSAH.AH003|GK040|SFCLO.LO003|SFCLO.LO004|MOCKA.KA022|MOCKP.KP011|MOCKU.KU012|SFCLI.LI003|SFCLH.LH011|COPGQ.GQ008|COPGQ.GQ012|ACRNB.NB014|ACRNB.NB019|ACRNB.NB036|ACRNB.NB028|ACRNB.NB017|ACRNJ.NJ019|ACRNI.NI036|ACRNJ.NJ018|ACRNI.NI003|MOCKA.KA001|MOCKA.KA002|GK012|MOCKA.KA045|COPGA.GA042|MOCKA.KA019|ACRNI.NI009|ACRNI.NI010";
_c[6] = "|No|\u8ba2\u5355\u65e5\u671f|\u5ba2\u6237\u7b80\u79f0||||\u4e1a\u52a1\u8ddf\u5355|\u5355\u522b|\u5355\u522b\u540d\u79f0|\u8ba2\u5355\u53f7|\u5e8f\u53f7||||\u54c1\u53f7|||||||\u4ea4\u8d27\u65e5\u671f|\u9488\u6570|\u989c\u8272\u6570|\u8d34\u5e03\u6570|\u8ba2\u5355\u6570\u91cf|\u5355\u4ef7|\u91d1\u989d|\u7ee3\u79cd|\u673a\u53f0\u7c7b\u578b|\u5de5\u5355\u7801|\u5206\u5305\u6570\u91cf|\u5206\u5305\u91d1\u989d|\u4e0b\u673a\u6570\u91cf|\u5382\u5185\u5165\u5e93\u6570\u91cf|\u59d4\u5916\u5165\u5e93\u6570\u91cf|\u6700\u540e\u51fa\u8d27\u65e5|\u51fa\u8d27\u626b\u63cf\u6570|\u9001\u8d27\u6253\u5370\u6570|\u51fa\u8d27\u91d1\u989d|\u9500\u8d27\u6570\u91cf|\u9500\u8d27\u91d1\u989d|\u5176\u5b83\u8d39|\u8d39\u7528\u5907\u6ce8|\u5f00\u7968\u91d1\u989d|\u5df2\u6536\u91d1\u989d|\u6c47\u5151\u635f\u5931\u91d1\u989d|\u5e94\u6536\u4f59\u989d|\u6700\u8fd1\u6536\u6b3e\u65e5|\u5de5\u5355\u522b|\u5de5\u5355\u53f7|\u5355\u4f4d|\u5de5\u5355\u751f\u4ea7\u6570|\u903e\u671f\u5929\u6570|\u5de5\u5355\u8ba2\u5355\u6570|\u6536\u6b3e\u65b9\u5f0f|\u6536\u6b3e\u94f6\u884c";
_c[8] = _mlastwidth;
_sb.Initialize();
// Request: the twips-to-dip factor, "11", the program id, the grid name COPGK, then the twelve
// slots, each after a tab.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("COPGK");
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (2)]);
_sb.Append("\t").Append(_c[(int) (3)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(_c[(int) (5)]);
_sb.Append("\t").Append(_c[(int) (6)]);
_sb.Append("\t").Append(_c[(int) (7)]);
_sb.Append("\t").Append(_c[(int) (8)]);
_sb.Append("\t").Append(_c[(int) (9)]);
_sb.Append("\t").Append(_c[(int) (10)]);
_sb.Append("\t").Append(_c[(int) (11)]);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 10;
_resustr = (String) result[0];
// The reply is split on Chr(8) into _mgridary; a space is appended first so the last part is never
// empty.
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
parent.__c.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// Any failure is logged and false returned; _repaint goes on building the page either way.
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, false);
return;

            }
        } 
       catch (Exception e) {
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e);}

		}
    }
    }
/**
 * Handles the back and menu keys as a state machine: each WaitFor suspends it, and the next resume
 * continues at the state set just before returning.
 */
public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
    public ResumableSub_Class_KeyCode(com.pelrador.cop.copt01 parent,int _keycode) {
        this.parent = parent;
        this._keycode = _keycode;
    }
    com.pelrador.cop.copt01 parent;
    int _keycode;

    @Override
    public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
if (true) break;

                    case 1:
//try
                        state = 16;
                        this.catchState = 15;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 15;
                        if (true) break;

                    case 4:
//if
                        state = 13;
                        // Back saves the snapshot and hands it to the host, Menu opens the toolbar
                        // menu, and any other key does nothing.
                        if (_keycode==parent.__c.KeyCodes.KEYCODE_BACK) { 
                            state = 6;
                        }
                        else if (_keycode==parent.__c.KeyCodes.KEYCODE_MENU) { 
                            state = 12;
                        }
                        if (true) break;

                    case 6:
                        state = 7;
                        // _subsavesnapshot returns the SavePrivateData request text, which becomes
                        // the argument of the host's Back call.
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._subsavesnapshot()));
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 7;
                        _resustr = (String) result[0];
                        if (true) break;

                    case 7:
//if
                        state = 10;
                        // The host is notified only if it defines <event>_Click with two
                        // parameters.
                        if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                            state = 9;
                        }
                        if (true) break;

                    case 9:
                        state = 10;
                        parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
                        if (true) break;

                    case 10:
                        state = 13;
if (true) break;

                    case 12:
                        state = 13;
                        parent._openmenu(parent.__c.False);
                        if (true) break;

                    case 13:
                        state = 16;
if (true) break;

                    case 15:
                        state = 16;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                        if (true) break;
                    case 16:
                        state = -1;
                        this.catchState = 0;
if (true) break;

                }
            }
            catch (Exception e) {
                if (catchState == 0) throw e;
                else {state = catchState; ba.setLastException(e);}
            }
        }
    }
    /**
     * _resustr is a field, so the snapshot text survives the wait between states 6 and 9.
     */
    String _resustr = "";
}

// Lets the user pick a date range and writes it into GJ002 / GJ003.
public static class ResumableSub_GJ003_ButtonClick extends BA.ResumableSub {
public ResumableSub_GJ003_ButtonClick(copt01 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
copt01 parent;
erppublic._ftypecancel _cancel;
erpselectdate _mseldate = null;
String _startdate = "";
String _enddate = "";
String _result = "";
String[] _parts = null;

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
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The event's cancel flag is set before the date picker opens.
_cancel.IsCancel = parent.__c.True;
_mseldate = new erpselectdate();
_mseldate._initialize(ba,parent,"");
_startdate = "";
_enddate = "";
// The current GJ002 and GJ003 texts seed the picker's range.
_startdate = parent._getobjectvalue("GJ002",(byte) (0));
_enddate = parent._getobjectvalue("GJ003",(byte) (0));
// The picker's reply arrives as the complete event's string, and state 11 resumes with it.
parent.__c.WaitFor("complete", ba, this, _mseldate._getselectdate(_startdate,_enddate));
this.state = 11;
return;
case 11:
this.state = 4;
_result = (String)(result[0]);
if (true) break;

case 4:
this.state = 7;
// An empty reply leaves both fields unchanged.
if (_result.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
// The selection comes back tab separated: [0] display text, [1] start date, [2] end date.
this.state = 7;
_parts = new String[(int) (0)];
Arrays.fill(_parts,"");
_parts = parent.__c.Regex.Split("\t",_result);
// GJ002 gets the start date as a default item title; GJ003 gets the end date as its title and the
// display text as its value.
parent._setobjectvalue("GJ002",_parts[(int) (1)],"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("GJ003",_parts[(int) (2)],_parts[(int) (0)],parent.__c.True,parent.__c.False);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;


            }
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
// Loads a work order (optionally a package) and fills the form fields; returns true on success.
public static class ResumableSub_mLoadMoc extends BA.ResumableSub {
public ResumableSub_mLoadMoc(copt01 parent,String _mtype,String _mno,String _mpackno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mpackno = _mpackno;
}
copt01 parent;
String _mtype;
String _mno;
String _mpackno;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
_run._initialize(ba);
_sb.Initialize();
// Type and number bind to @0 and @1; a package number, when given, is appended as @2.
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
if (true) break;

case 4:
this.state = 9;
if (_mpackno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_sb.Append("\t").Append(_mpackno);
// With a package, the row comes from SFCLP joined to the work order and the item; columns 8 and 9
// hold the package number and its four parts joined with "/".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
// Without a package, two empty columns keep the same ten positions, so the code below reads the
// same keys.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 9:
// Row 0 is the header, so fewer than two rows means no data.
this.state = 12;
if (_listrs.getSize()<2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// A missing work order shows a toast and returns false without touching the fields.
parent._merp._toastmessageshow2("工单不存在",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 12:
this.state = 13;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Type and number fill LO001 and LO002; then each column, keyed "0" to "7" by position, becomes
// the default item title of its field.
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
if (true) break;

case 13:
this.state = 16;
if (_mpackno.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Only with a package: LP003 gets the package number as its title and the joined parts as its
// value.
parent._setobjectvalue("LP003",BA.ObjectToString(_temprs.Get("8")),BA.ObjectToString(_temprs.Get("9")),parent.__c.True,parent.__c.False);
if (true) break;

case 16:
this.state = 19;
// True is returned after the fields are filled; any error is logged and returns false instead.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 18:
this.state = 19;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;


            }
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

    // Builds the page: toolbar, menu, scroll page, bottom button bar, combo lists and field captions.
    public static class ResumableSub_Repaint extends BA.ResumableSub {
       com.pelrador.cop.copt01 parent;
       String _a = "";
int _l1 = 0;
byte[] _pageindex = null;
de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
boolean _u = false;
erp80.library.erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _b = "";
String _e = "";
String[] _c = null;
int _z = 0;
String _msql = "";
anywheresoftware.b4a.objects.collections.Map _temprs = null;
List _listrs = null;
int step28;
int limit28;
int step66;
int limit66;
int step97;
int limit97;
erp80.library.erpcombobox _cob = null;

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
if (true) break;

case 1:
this.state = 61;
this.catchState = 60;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 60;
_a = "";
if (true) break;

case 4:
this.state = 7;
// Clearing the base lets _repaint rebuild every view from scratch; the old scroll page and bottom
// bar go with it.
if (parent._mbase.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
// The toolbar is 50 dip high at the top, and _mloadtop then moves past it.
parent._mbase.AddView((View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,erppublic._freeeditwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0),"menu1");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = anywheresoftware.b4a.keywords.Common.False;
// The export item and its icon are enabled only when the first character of _m_arylimit[0] is "Y";
// an empty string there throws, and the error state returns false.
_u = parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),(java.lang.CharSequence)(BA.ObjectToCharSequence("导出报表")),erppublic._getdrawfromxml2(ba,"excel48",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
parent._mloadtop = (int) (parent._mloadtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_run = new erp80.library.erprun();
_run._initialize(ba);
// Reads TR008 from SYSTR for the program id: a string with one character per right.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 62;
return;
case 62:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Eleven "N"s are appended so indices 0 to 9 always exist. Example: a reply "YY" gives
// "YYNNNNNNNNNNN", so flag 1 is true and flags 2 to 9 are false.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// Only a leading "Y" lets the flags be set; an empty reply or any other first character leaves
// _m_arylog as it was.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step28 = 1;
// The loop runs from 1 to 9, the last index of the ten-slot array.
limit28 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 63;
if (true) break;

case 63:
this.state = 17;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 16;
if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 16:
this.state = 64;
// Each following character of the rights string sets one log flag
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The field list is fetched only while uninitialized; later repaints reuse it.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 65;
return;
case 65:
this.state = 22;
// The load result is not checked here; the page is built from whatever was loaded.
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
// The scroll page fills the height between the 50 dip toolbar and the 50 dip bottom bar, and
// _mobject is rebuilt with the new indices.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// _svp and _svp2 now point at the new page's section and grid panels, which the getters, the
// setters, the search and the export use.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._mbase.AddView((View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom*19));
// Two buttons, each half the width, sit 1 px below the bar's top, where the separator line is
// drawn; index 0 becomes Cancel and index 1 Search.
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom*19));
erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (10),(int) (126),(int) (123)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Search",anywheresoftware.b4a.keywords.Common.True);
// The bottom bar sits directly under the scroll page.
parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_a = "";
_b = "";
_e = "";
// Field code, optionally followed by ":" and its default caption
_c = Regex.Split(",","GJ001:单别,GK051:订单类型,GK004:品号,CB002:品名,CB003:规格,GJ005:部门,GJ006:业务员,GJ007:出货工厂,GJ018:订单状态,GJ016:销售类别,GA002:客户简称,GK040:工单码,NI003:收款日期,GK023:结束码");
_z = (int) (0);
// Caption query: the newest SYSTT row for a field code, with the caption column chosen by
// erppublic._languagegrid.
_msql = "SELECT TOP 1 TT003,TT"+erppublic._languagegrid+"04 FROM SYSTT WHERE TT003=@0 ORDER BY CreateDate DESC";
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 23:
this.state = 46;
step66 = 1;
limit66 = (int) (_c.length-1);
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 66:
this.state = 46;
if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) this.state = 25;
if (true) break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + step66)) ;
if (true) break;

case 25:
this.state = 26;
_a = _c[_i];
_sb.Initialize();
// The code is the text before the last ":", or the whole entry when there is none, and it is sent
// as @0; for example, "GJ001:x" sends "GJ001".
_z = _a.lastIndexOf(":");
if (true) break;

case 26:
this.state = 31;
if (_z>-1) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(_a.substring((int) (0),_z));
if (true) break;

case 30:
this.state = 31;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(_a);
if (true) break;

case 31:
this.state = 32;
// Each entry gets its own query, awaited before the next, so the fourteen entries make fourteen
// round trips.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_msql,_sb.ToString()));
this.state = 68;
return;
case 68:
this.state = 32;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 32:
this.state = 45;
// A row is used only when the result has a data row after the header.
if (_listrs.getSize()>1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
_e = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 35:
this.state = 44;
// Only GJ018's caption is kept, in _m_gj018caption, for the caption list and the search request;
// the other three codes change nothing.
switch (BA.switchObjectToInt(_b,"GJ018","GK040","GJ016","GK051")) {
case 0: {
this.state = 37;
if (true) break;
}
case 1: {
this.state = 39;
if (true) break;
}
case 2: {
this.state = 41;
if (true) break;
}
case 3: {
this.state = 43;
if (true) break;
}
}
if (true) break;

case 37:
this.state = 44;
parent._m_gj018caption = _e;
if (true) break;

case 39:
this.state = 44;
if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 67;
if (true) break;

case 46:
this.state = 47;
// Looks up GK001's child index; its combobox is filled only when that index is above 0.
_z = (int)(BA.ObjectToNumber(parent._mobject.Get((Object)("GK001"))));
if (true) break;

case 47:
this.state = 58;
if (_z>0) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_cob = (erp80.library.erpcombobox)(parent._svp.GetView(_z).getTag());
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append("22");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append("N");
// Its items come from CMSAB rows with AB003 "22" and AB058 "N", added as code and name pairs.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002 FROM CMSAB WHERE AB003=@0 AND AB058=@1",_sb.ToString()));
this.state = 69;
return;
case 69:
this.state = 50;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// _z now holds the row count including the header, and rows 1 to _z - 1 are added.
_z = _listrs.getSize();
if (true) break;

case 50:
this.state = 57;
if (_z>1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 56;
step97 = 1;
limit97 = (int) (_z-1);
_i = (int) (1) ;
this.state = 70;
if (true) break;

case 70:
this.state = 56;
if ((step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97)) this.state = 55;
if (true) break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + step97)) ;
if (true) break;

case 55:
this.state = 71;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i))));
_cob._add(BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 61;
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
// Caption request: pairs of an F-number and a caption, with the GJ018 caption from SYSTT at F33.
// The reply is stored in _m_orderstr and fills the sort combobox.
_sb.Append("F1,订单日期,F2,客户简称,F3,业务跟单,F4,单别,F5,单号,F6,订单类型,F7,款式号,F8,部位,F9,合同,F10,备注,F11,交货日期,F12,针数,F13,颜色数,F14,贴布数,F15,订单数量,F16,单价,F17,金额,F18,绣种,F19,机台类型,F20,下机数量,F21,厂内入库数量,F22,委外入库数量,F23,送货打印数,F24,销货数量,F25,销货金额,F26,开票金额,F27,已收金额,F28,应收余额,F29,客户评级,F30,分包数量,F31,分包金额,F32,客户分类,F33,");
_sb.Append(parent._m_gj018caption);
_sb.Append(",F34,品号,F35,品名,F36,规格,F37,单别名称,F38,下单说明,F39,最后出货日,F40,销售类别,F41,出货金额,F42");
_sb.Append(",工单码,F43,出货扫描数,F44,最近收款日,F45,工单别,F46,工单号,F47,单位,F48,其它费,F49,费用备注,F50,汇兑损失金额,F51");
_sb.Append(",生产数量,F52,逾期天数,F53,工单订单数,F54,收款方式,F55,收款银行");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(",");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetFieldsCaption",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 61;
_resustr = (String) result[0];
this.parent._m_orderstr = _resustr;
// Slot "10" holds the sort choice _toscan saved before its last search; it becomes the sort
// combobox's text.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"10","\t",""));
this.state = 73;
return;
case 73:
this.state = 61;
_resustr = (String) result[0];
parent._setsortfieldscaption(parent._m_orderstr,_resustr);
// Saved field values are restored before _cmdedit relocks the fields, and true is returned.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 74;
return;
case 74:
this.state = 61;
_resuboolean = (Boolean) result[0];
parent._cmdedit();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

// Any error in the repaint is logged and false returned; views built so far stay on the base.
case 60:
this.state = 61;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 61:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
public ResumableSub_Repaint(copt01 parent) {
this.parent = parent;
}
}

/**
 * Relays out every view for a new size with the same rules _createpage used. It reads _sv, the
 * "Expansion" index and _m_objary, so the page must have been built first.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
	public ResumableSub_Resize(copt01 parent,int _width,int _heigth) {
		this.parent = parent;
		this._width = _width;
		this._heigth = _heigth;
	}
	copt01 parent;
	int _width;
	int _heigth;
	int limit50;
	int step50;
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
	ButtonWrapper _but = null;
	erpgrid _mgrid = null;
	LabelWrapper _lab = null;
	ImageViewWrapper _img = null;
	erpcombobox _cob = null;
	PanelWrapper _p = null;
	double _mscale = 0;
	int _mtabindex = 0;
	PanelWrapper _tsvp = null;
	PanelWrapper _tsvp2 = null;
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
this.state = 1;
break;

case 1:
this.state = 19;
this.catchState = 18;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 18;
// The new size is stored first, since every width below is derived from _mwidth; the toolbar and
// the base follow it.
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
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
_mtabindex = (int) (0);
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Grid height is _mheight minus 145 dip, the same figure as in _createpage.
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
// _x is the last field index, the loop's upper bound.
_x = (int) (parent._m_objary.getSize()-1);
// The top is fixed at the toolbar's 50 dip, and the scroll page gets the height down to the bottom
// bar.
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
_h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
_tsvp.setObject((ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_tsvp2.setObject((ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// _t keeps the grid panel's current top, which _expansion may have moved.
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
// the expansion panel's index is kept in mobject
_p.setObject((ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth((int) (parent._mwidth));
_l = parent.__c.DipToCurrent((int) (5));
// Same card label width formula as _createpage: (_mwidth - 145 dip) / 1.2.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (120))-parent.__c.DipToCurrent((int) (25)))/(double)1.2);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (1)).getObject()));
// The expansion label and the arrow are placed from the right edge, the arrow 30 dip plus the
// margin in from it.
_lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (120))-_l));
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_p.GetView((int) (2)).getObject()));
_img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (30))-_l));
// The card is placed 45 dip above the grid panel, so it stays directly on top of the grid whatever
// the expansion state.
_p.setTop((int) (_t-parent.__c.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
// bottom bar: two buttons, half the width each
_l = (int) (parent._mwidth*0.5);
_but = new ButtonWrapper();
_but.setObject((Button)(parent._buttombar1.GetView((int) (0)).getObject()));
_but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
_but = new ButtonWrapper();
_but.setObject((Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
// The grid in the grid panel's first child is resized to the new width and height.
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
parent._sv.getPanel().setHeight((int) (_t+_theight));
// Starting at -1 makes the first increment give child 0, matching _viewindex in _createpage.
_mtabindex = (int) (-1);
// The field layout restarts at the first row's top with nothing used on the row.
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
_l = (int) (0);
break;

case 4:
//for
this.state = 16;
this.step50 = 1;
this.limit50 = _x;
_i = (int) (0) ;
this.state = 20;
break;

case 20:
this.state = 16;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 6;
break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step50)) ;
break;

case 6:
this.state = 7;
// each entry holds the tab separated layout values of one field
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Same description fields as in _createpage: [4] height, [31] margin, [2] label width, [33] gap
// after the label, [3] combobox width, [34] gap after the combobox.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
break;

case 7:
//if
this.state = 12;
// Same fit test as _createpage, with _l as the space already used on the row.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}
else {
this.state = 11;
}
break;

case 9:
// start a new row
this.state = 12;
// On a new row _l becomes just the margin; on the same row the margin is added to it.
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
break;

case 11:
this.state = 12;
_l = (int) (_l+_z);
break;

case 12:
//if
this.state = 15;
// A label takes a child index only when its width is above 0, the rule _createpage followed, so
// _mtabindex stays in step with the children.
if (_w>0) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
break;

case 15:
this.state = 21;
_mtabindex = (int) (_mtabindex+1);
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
// _l then moves past the combobox and its gap, like _nextleft in _createpage.
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
break;

case 16:
this.state = 19;
// Sleep(0) yields once before the sub ends.
Common.Sleep(ba,this,(int) (0));
this.state = 22;
return;

case 22:
this.state = 19;
break;

case 18:
this.state = 19;
this.catchState = 0;
// Errors here are only written to the log.
Common.LogImpl("983176",BA.ObjectToString(Common.LastException(ba)),(int) (0));
break;

case 19:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
catch (Exception e0) {
if (this.catchState == 0) throw e0;
this.state = this.catchState;
ba.setLastException(e0);
}
}
}
}

/**
 * Entry point for the host with a rights array and parameters: it stores them, takes the size from
 * the base if none was set, and waits for _repaint.
 */
public static class ResumableSub_show extends BA.ResumableSub {
	public ResumableSub_show(copt01 parent,String[] _marylimit,erppublic._ftypeparameter _mpara) {
		this.parent = parent;
		this._marylimit = _marylimit;
		this._mpara = _mpara;
	}
	copt01 parent;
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
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
// Para0 replaces the program id, and the rights array is stored before the repaint reads them.
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
break;

case 4:
//if
this.state = 7;
// When no designer call set the size, the base panel's current bounds are used.
if (parent._mwidth == 0L) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
break;

case 7:
this.state = 8;
// Waits for the whole repaint to finish before looking at the parameter.
Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;

case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
break;

case 8:
//if
this.state = 23;
if (_mpara.IsInitialized) {
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length() > 0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//select
this.state = 21;
if (_mpara.Para1.equals("9")) {
this.state = 16;
}
else if (_mpara.Para1.equals("1")) {
this.state = 18;
}
else {
this.state = 20;
}
break;

case 16:
this.state = 21;
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
catch (Exception e0) {
if (this.catchState == 0) throw e0;
this.state = this.catchState;
ba.setLastException(e0);
}
}
}
}

    // Looks up the image field (INVCB.CB038) for the grid row and stores it.
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        String _mkey = "";
        int[] _d = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        copt01 parent;
        erpgrid _mgrid;
        int _row;

        public ResumableSub_ShowImg(copt01 parent, erpgrid _mgrid, int _row) {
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
                                _mtype = "";
                                _mno = "";
                                _mkey = "";
                                _d = new int[3];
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
                                // The row is recorded before the query, so another click on it is
                                // ignored even while the lookup is still pending.
                                parent._m_lastrow = _row;
                                // Key columns are found by field name, so their position in the
                                // grid does not matter.
                                _d[0] = _mgrid._getfieldsindex("GK001");
                                _d[1] = _mgrid._getfieldsindex("GK002");
                                _d[2] = _mgrid._getfieldsindex("GK003");
                                _mtype = _mgrid._text(_row, _d[0]);
                                _mno = _mgrid._text(_row, _d[1]);
                                _mkey = _mgrid._text(_row, _d[2]);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(_mkey);
                                _run._initialize(ba);
                                // Looks up CB038 for the row's item through COPGK and INVCB; the
                                // reply arrives as a string.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CB038 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",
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
                                // The reply becomes an item title of the INVCB.CB038 combobox, not
                                // marked as default.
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
        JSONParser _mjson = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        String _resustr = "";
        String[] _c = null;
        ConcreteViewWrapper _obj = null;
        copt01 parent;

        public ResumableSub_subReadSnapshot(copt01 parent) {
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
                                _mjson = new JSONParser();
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
                                // Reads private data slot "2" with "_" as the last argument, the
                                // same slot and suffix that _subsavesnapshot puts into its
                                // request.
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, parent._m_programid, "2", "\t", "_"));
                                state = 35;
                                return;
                            case 4:
                                state = 7;
                                // A reply under 20 characters counts as no snapshot: false is
                                // returned, and the fields keep their values.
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
                                _mjson.Initialize(_resustr);
                                // The reply is a flat JSON array of name, text and title triples,
                                // copied into _c for indexed access.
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
                                _c[_i] = BA.ObjectToString(_mlist.Get(_i));
                                continue;
                            case 11:
                                state = 12;
                                _mlist.Initialize();
                                continue;
                            case 12:
                                state = 31;
                                _obj = new ConcreteViewWrapper();
                                // Each combobox under _svp is matched by its name against the
                                // triples.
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
                                // Steps by 3 over the names. Example: with
                                // ["A","1","","B","2","t"], a combobox named "B" matches at 3 and
                                // gets text "2" and title "t"; "A" would get text "1" and keep its
                                // title, since an empty title is skipped. The first match ends the
                                // search.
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
                                // After the values are restored, the check-box-dependent captions
                                // and colours are reapplied, and true is returned.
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
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        copt01 parent;

        public ResumableSub_subSaveSnapshot(copt01 parent) {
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
                                _mjson = new JSONParser.JSONGenerator();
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
                                // Walks every view under _svp; each combobox adds its name, text
                                // and title, in view order.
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
                                // Three entries per combobox keep the list in the triple layout
                                // that _subreadsnapshot steps through.
                                _mlist.Add(_cob._getname());
                                _mlist.Add(_cob._gettext());
                                _mlist.Add(_cob._gettitle());
                                continue;
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                state = 14;
                                // The list becomes a JSON array inside a tab-separated request:
                                // "SavePrivateData", 0, the program id, slot "2", the JSON and
                                // "_". The text is returned, not sent; the Back paths pass it to
                                // the host.
                                _mjson.Initialize2(_mlist);
                                _sb.Initialize();
                                _sb.Append("\t").Append("SavePrivateData");
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("2");
                                _sb.Append("\t").Append(_mjson.ToString());
                                _sb.Append("\t").Append("_");
                                Common.ReturnFromResumableSub(this, _sb.ToString());
                                return;
                            case 13:
                                state = 14;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // On error an empty string is returned, which the host then
                                // receives as the Back argument.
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
     * Handles toolbar items by key; the second argument is passed on to _openmenu.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        String _resustr = "";
        copt01 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(copt01 parent, String _key, boolean _islong) {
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
                                // "More" opens the menu and "Back" saves the snapshot and notifies
                                // the host; other keys do nothing.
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
                                // The snapshot request text is awaited and then passed as the Back
                                // argument to the host's <event>_Click, if it is defined with two
                                // parameters.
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

    // Resumable state machine for the ToScan sub: builds the query, runs it and fills the grid.
    public static class ResumableSub_ToScan extends BA.ResumableSub {
        int limit153;
        int step153;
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
        String _a = "";
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _mwhere = "";
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        int[] _d = null;
        int _i = 0;
        copt01 parent;
        boolean _misall;

        public ResumableSub_ToScan(copt01 parent, boolean z) {
            this.parent = parent;
            _misall = z;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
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
                            _a = "";
                            _mlastleft = 0;
                            _mlasttop = 0;
                            // Chr(8) separates the fields of the request string
                            _vbback = BA.ObjectToString(Common.Chr(8));
                            _mwhere = "";
                            continue;
                        case 1:
                            state = 105;
                            catchState = 104;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 104;
                            // Both dates are read from GJ002 and GJ003 and normalized to
                            // yyyy-MM-dd; if either is empty, the search stops with a message and
                            // false.
                            _mdate1 = erppublic._formatdate2(ba, parent._getobjectvalue("GJ002", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            _mdate2 = erppublic._formatdate2(ba, parent._getobjectvalue("GJ003", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            continue;
                        case 4:
                            state = 7;
                            if (_mdate1.length() != 0 && _mdate2.length() != 0) {
                                continue;
                            }
                            state = 6;
                            continue;
                        case 6:
                            state = 7;
                            parent._merp._msgboxasync2("\u8bf7\u5148\u9009\u62e9\u6216\u8bbe\u7f6e\u67e5\u8be2\u65e5\u671f\u8303\u56f4\uff01",
                                    "\u63d0\u793a");
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            state = 8;
                            // Range checks in days: a negative span stops with a message, and more
                            // than 1100 asks for confirmation. Example: a span of 1127 days shows
                            // that count in the question, and any answer but the positive one
                            // returns false.
                            _z = (int) erppublic._datediff(ba, "d", _mdate1, _mdate2);
                            continue;
                        case 8:
                            state = 17;
                            if (_z < 0) {
                                state = 10;
                                continue;
                            }
                            if (_z > 1100) {
                                state = 12;
                            }
                            continue;
                        case 10:
                            state = 17;
                            parent._merp._msgboxasync2("\u67e5\u8be2\u8d77\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ec8\u6b62\u65e5\u671f",
                                    "\u63d0\u793a");
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 12:
                            {
                                state = 13;
                                String s = erppublic._strformat(ba,
                                        "\u67e5\u8be2{0}\u5929\u5df2\u8d85\u8fc7\u4e09\u5e74,\u662f\u5426\u7ee7\u7eed?",
                                        _z);
                                CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,
                                        "erp_msgbox32");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(s, "\u63d0\u793a", "\u786e\u5b9a",
                                        "\u53d6\u6d88", "", wrapper, true));
                                state = 106;
                                return;
                            }
                        case 13:
                            state = 16;
                            if (_answer != parent._merp._positive) {
                                state = 15;
                            }
                            continue;
                        case 15:
                            state = 16;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 16:
                            state = 17;
                            continue;
                        case 17:
                            state = 18;
                            _sbwhere.Initialize();
                            _sbvalue.Initialize();
                            // Each ? in the clause pairs, in order, with one Chr(8)-prefixed value
                            // in _sbvalue; the base filter excludes rows whose GJ026 is "V".
                            _sbwhere.Append(" WHERE GJ026<>?");
                            _sbvalue.Append(_vbback).Append("V");
                            continue;
                        case 18:
                            state = 23;
                            // CHK1 not "Y" filters the range on GJ003, while "Y" filters on GK015;
                            // both ranges take the two dates appended next.
                            if (!parent._getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                                state = 20;
                                continue;
                            }
                            state = 22;
                            continue;
                        case 20:
                            state = 23;
                            _sbwhere.Append(" And GJ003>=? And GJ003<=?");
                            continue;
                        case 22:
                            state = 23;
                            _sbwhere.Append(" AND GK015>=? AND GK015<=?");
                            continue;
                        case 23:
                            state = 24;
                            // Dates go as yyyyMMdd strings, matching the two ? of the range.
                            _sbvalue.Append(_vbback).Append(erppublic._formatdate(ba, _mdate1, "yyyyMMdd", "", ""));
                            _sbvalue.Append(_vbback).Append(erppublic._formatdate(ba, _mdate2, "yyyyMMdd", "", ""));
                            continue;
                        case 24:
                            state = 27;
                            // Checked boxes 2, 3, 4, 6, 7 and 8 each add one equality on their
                            // field, using that field's current text.
                            if (parent._getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                                state = 26;
                            }
                            continue;
                        case 26:
                            state = 27;
                            _sbwhere.Append(" And GJ004=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004", (byte) 0));
                            continue;
                        case 27:
                            state = 30;
                            if (parent._getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                                state = 29;
                            }
                            continue;
                        case 29:
                            state = 30;
                            _sbwhere.Append(" And GJ006=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ006", (byte) 0));
                            continue;
                        case 30:
                            state = 33;
                            if (parent._getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                                state = 32;
                            }
                            continue;
                        case 32:
                            state = 33;
                            _sbwhere.Append(" And GJ005=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ005", (byte) 0));
                            continue;
                        case 33:
                            state = 44;
                            if (parent._getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                                state = 35;
                            }
                            continue;
                        case 35:
                            state = 36;
                            // GK001's text chooses the filter: "?" gives CMSAB.AB037 > 0, "*"
                            // gives AB037 = 0, and any other text is matched against GJ001.
                            _a = parent._getobjectvalue("GK001", (byte) 0);
                            continue;
                        case 36:
                            state = 43;
                            if (_a.equals("?")) {
                                state = 38;
                                continue;
                            }
                            if (_a.equals("*")) {
                                state = 40;
                                continue;
                            }
                            state = 42;
                            continue;
                        case 38:
                            state = 43;
                            _sbwhere.Append(" And CMSAB.AB037>?");
                            _sbvalue.Append(_vbback).Append("0");
                            continue;
                        case 40:
                            state = 43;
                            _sbwhere.Append(" And CMSAB.AB037=?");
                            _sbvalue.Append(_vbback).Append("0");
                            continue;
                        case 42:
                            state = 43;
                            _sbwhere.Append(" And GJ001=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 43:
                            state = 44;
                            continue;
                        case 44:
                            state = 47;
                            if (parent._getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                                state = 46;
                            }
                            continue;
                        case 46:
                            state = 47;
                            _sbwhere.Append(" And GK051=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GK051", (byte) 0));
                            continue;
                        case 47:
                            state = 50;
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                state = 49;
                            }
                            continue;
                        case 49:
                            state = 50;
                            _sbwhere.Append(" And GJ016=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ016", (byte) 0));
                            continue;
                        case 50:
                            state = 53;
                            if (parent._getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                                state = 52;
                            }
                            continue;
                        case 52:
                            state = 53;
                            _sbwhere.Append(" And GJ018=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ018", (byte) 0));
                            continue;
                        case 53:
                            state = 64;
                            // CHK10 gates the GK040 filter: "?" adds KA013 < "T" with KA045 >
                            // KA051, "*" adds KA013 > "U" or KA045 <= KA051, and any other text
                            // adds an equality on GK040.
                            if (parent._getobjectvalue("CHK10", (byte) 0).equals("Y")) {
                                state = 55;
                            }
                            continue;
                        case 55:
                            state = 56;
                            _a = parent._getobjectvalue("GK040", (byte) 0);
                            continue;
                        case 56:
                            state = 63;
                            if (_a.equals("?")) {
                                state = 58;
                                continue;
                            }
                            if (_a.equals("*")) {
                                state = 60;
                                continue;
                            }
                            state = 62;
                            continue;
                        case 58:
                            state = 63;
                            _sbwhere.Append(" AND MOCKA.KA013<? AND MOCKA.KA045>MOCKA.KA051");
                            _sbvalue.Append(_vbback).Append("T");
                            continue;
                        case 60:
                            state = 63;
                            _sbwhere.Append(" AND (MOCKA.KA013>? OR MOCKA.KA045<=MOCKA.KA051)");
                            _sbvalue.Append(_vbback).Append("U");
                            continue;
                        case 62:
                            state = 63;
                            _sbwhere.Append(" AND GK040=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 63:
                            state = 64;
                            continue;
                        case 64:
                            state = 73;
                            // CHK11 gates GK023: "*" excludes "N", and any other text is matched
                            // exactly.
                            if (parent._getobjectvalue("CHK11", (byte) 0).equals("Y")) {
                                state = 66;
                            }
                            continue;
                        case 66:
                            state = 67;
                            _a = parent._getobjectvalue("GK023", (byte) 0);
                            continue;
                        case 67:
                            state = 72;
                            if (_a.equals("*")) {
                                state = 69;
                                continue;
                            }
                            state = 71;
                            continue;
                        case 69:
                            state = 72;
                            _sbwhere.Append(" And GK023<>?");
                            _sbvalue.Append(_vbback).Append("N");
                            continue;
                        case 71:
                            state = 72;
                            _sbwhere.Append(" And GK023=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 72:
                            state = 73;
                            continue;
                        case 73:
                            state = 74;
                            _run._initialize(ba);
                            _msorted = "";
                            continue;
                        case 74:
                            state = 77;
                            // When the sort combobox exists, its text is saved to slot "10" before
                            // the query; _repaint restores it from there.
                            if (parent._mobject.ContainsKey("s_Sorted")) {
                                state = 76;
                            }
                            continue;
                        case 76:
                            state = 77;
                            _msorted = parent._getobjectvalue("s_Sorted", (byte) 0);
                            Common.WaitFor("complete", ba, this,
                                    _run._saveprivatedata(false, parent._m_programid, "10", _msorted, ""));
                            state = 107;
                            return;
                        case 77:
                            state = 78;
                            _sb.Initialize();
                            continue;
                        case 78:
                            state = 83;
                            // Request fields, each after Chr(8): GJ046's text when CHK9 is "Y",
                            // else "0"; then a flag from character 2 of _m_arylimit[0]; then the
                            // clause and the rest below.
                            if (parent._getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                                state = 80;
                                continue;
                            }
                            state = 82;
                            continue;
                        case 80:
                            state = 83;
                            _sb.Append(_vbback).Append(parent._getobjectvalue("GJ046", (byte) 0));
                            continue;
                        case 82:
                            state = 83;
                            _sb.Append(_vbback).Append("0");
                            continue;
                        case 83:
                            state = 88;
                            if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                state = 85;
                                continue;
                            }
                            state = 87;
                            continue;
                        case 85:
                            state = 88;
                            _sb.Append(_vbback).Append("1");
                            continue;
                        case 87:
                            state = 88;
                            _sb.Append(_vbback).Append("0");
                            continue;
                        case 88:
                            {
                                state = 89;
                                // The clause is followed by "0", _mgridary[3], the sort text, the
                                // GJ018 caption, _mgridary[9], three empty fields and the values.
                                // Example: with only CHK1 and CHK2 "Y", the clause is " WHERE
                                // GJ026<>? AND GK015>=? AND GK015<=? And GJ004=?", and four values
                                // follow: "V", both dates and GJ004's text.
                                _sb.Append(_vbback).Append(_sbwhere.ToString());
                                _sb.Append(_vbback).Append("0");
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append(_msorted);
                                _sb.Append(_vbback).Append(parent._m_gj018caption);
                                _sb.Append(_vbback).Append(parent._mgridary[9]);
                                _sb.Append(_vbback).Append("");
                                _sb.Append(_vbback).Append("");
                                _sb.Append(_vbback).Append("");
                                _sb.Append(_sbvalue.ToString());
                                _sbvalue.Initialize();
                                CharSequence sequence = BA.ObjectToCharSequence("\u6b63\u5728\u67e5\u8be2(\u8bf7\u7a0d\u5019)...");
                                Common.ProgressDialogShow2(ba, sequence, false);
                                // The progress dialog is hidden when the reply arrives, in state
                                // 108.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("T01", "COP", "Scan", _sb.ToString()));
                                state = 108;
                                return;
                            }
                        case 89:
                            state = 92;
                            // Replies under 20 characters count as no result: false is returned,
                            // and the grid is left as it was.
                            if (_resustr.length() < 20) {
                                state = 91;
                            }
                            continue;
                        case 91:
                            state = 92;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 92:
                            {
                                state = 93;
                                Arrays.fill(_c = new String[0], "");
                                // _m_lastrow -1 lets the first cell click on the new rows fetch an
                                // image.
                                parent._m_lastrow = -1;
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setredraw(false);
                                // Rows after the first fixed row are cleared, and redraw stays off
                                // until the end.
                                _mgrid._clearalltext(1);
                                // rows are separated by tabs, the first row holds the column settings
                                _c = Regex.Split("\t", _resustr + " ");
                                Arrays.fill(_e = new String[0], "");
                                // The settings part is split on Chr(8): [0] is the column count,
                                // and later entries are numbers or empty. Example: "3", "" and "5"
                                // give 3 columns and _d = [0, -1, 5].
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[0]);
                                _z = (int) Double.parseDouble(erppublic._val(ba, _e[0]));
                                _mgrid._setrows(0);
                                _mgrid._setcols(_z);
                                int length = _c.length;
                                _j = length - 1;
                                // The settings part is replaced by "No", and the whole split reply
                                // goes to _addrow in one call.
                                _c[0] = "No";
                                _w = (int) ((double) length / (double) _z);
                                _mgrid._addrow(_c);
                                // _d has one slot per settings entry: slot 0 stays 0, and the
                                // others get their number, or -1 when empty, before going to
                                // _backcolor.
                                _d = new int[_j = _e.length];
                                continue;
                            }
                        case 93:
                            state = 102;
                            this.step153 = 1;
                            limit153 = _j - 1;
                            _i = 1;
                            state = 109;
                            continue;
                        case 95:
                            state = 96;
                            continue;
                        case 96:
                            state = 101;
                            if (_e[_i].length() > 0) {
                                state = 98;
                                continue;
                            }
                            state = 100;
                            continue;
                        case 98:
                            state = 101;
                            _d[_i] = (int) Double.parseDouble(_e[_i]);
                            continue;
                        case 100:
                            state = 101;
                            _d[_i] = -1;
                            continue;
                        case 101:
                            state = 110;
                            continue;
                        case 102:
                            state = 105;
                            // Colours from _d are applied, column widths fitted and redraw turned
                            // back on before true is returned.
                            _mgrid._backcolor(0, _d);
                            _mgrid._autofixedwidth(-2, false);
                            _mgrid._setredraw(true);
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            state = 105;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 105:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 106:
                            state = 13;
                            // _answer is the result of the button clicked in the confirmation box.
                            _answer = (Integer) os[0];
                            continue;
                        case 107:
                            state = 77;
                            _resuboolean = (Boolean) os[0];
                            continue;
                        case 108:
                            state = 89;
                            _resustr = (String) os[0];
                            Common.ProgressDialogHide();
                            continue;
                        case 109:
                            {
                                state = 102;
                                int step = this.step153;
                                if (step > 0 && _i <= limit153 || step < 0 && _i >= limit153) {
                                    state = 95;
                                }
                                continue;
                            }
                        case 110:
                            state = 109;
                            _i += this.step153;
                            continue;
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
}
