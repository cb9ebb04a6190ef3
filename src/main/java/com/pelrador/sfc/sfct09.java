/*
 * Builds a query screen from layouts stored on the server: a form of combo boxes, an expandable
 * bar, a result grid, a toolbar with a popup menu and a two-button bottom bar. _initialize must
 * run first; _show or _designercreateview then trigger Repaint, which loads the layout once
 * (funGetObjAry), builds the page with _createpage, restores the saved snapshot and applies
 * _cmdedit. Fields are reached through _mobject, which maps a field name to a view index inside
 * _svp, while _svp2 holds the grid; both are the two children of the scroll view, and every
 * getter, setter and resize step relies on that order. A badge scan or the Search button runs
 * ToScan, which turns the date choice and the checked filters into a request and fills the grid,
 * or returns the raw result when a report number is given for the Excel export. The owner is
 * reached through _mcallback, with sub names built from _meventname.
 */
package com.pelrador.sfc;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import erp80.library.erpgrid;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import erp80.library.erpinput;
import erp80.library.erpselectdate;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Screen class for the SFCT09 program, driven by the B4A runtime. Subs are found by name through
 * the static htSubs reflection map, which all instances share.
 */
// Handles the checking of scanned codes, the refresh of the on-screen check labels
// and the back-key and menu-key flows.
public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first innerInitialize fills it through loadHtSubs and later
     * instances pass it straight to their BA, so the reflection scan over the class runs only
     * once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Prefix for the owner's subs; calls go to names built from it, such as the prefix plus
     * _Click, _SetValue or _GetValue. Set by _initialize.
     */
    public String _meventname = "";
    /**
     * Owner object that receives those subs; CallSubNew3 and SubExists target it, so _initialize
     * must set it before any toolbar, key, scan or export flow runs.
     */
    public Object _mcallback = null;
    /**
     * Root panel that receives the toolbar, the scroll view and the bottom bar; Repaint clears it
     * before rebuilding, and _finish empties and reinitializes it.
     */
    public PanelWrapper _mbase = null;
    /**
     * Background colour used only when _getbase has to create the root panel itself; class_globals
     * sets it to white.
     */
    public int _defaultcolorconstant = 0;
    /**
     * Page geometry in pixels. _mwidth and _mheight drive every layout step: field widths in the
     * definitions are fractions of _mwidth, and the grid height is _mheight minus fixed dip
     * amounts. They come from the designer, from _show when the width is still 0, or from _resize.
     */
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    /**
     * Top toolbar holding the Back, More and CodeBar items added by Repaint; its clicks arrive in
     * _toolbar1_click.
     */
    public erptoolbar _toolbar1 = null;
    /**
     * Popup menu anchored to the More toolbar item; its single item, id 0, starts the Excel export
     * through _cmdmenu_itemclicked.
     */
    public PopupMenuWrapper _toolmenu1 = null;
    /**
     * Bottom bar holding two half-width buttons: index 0 tagged Cancel and index 1 tagged Search
     * by _setbuttonbar; Resize finds them by those indexes.
     */
    public PanelWrapper _buttombar1 = null;
    /**
     * Vertical offset where the scroll view starts; Repaint and Resize set it to the 50dip toolbar
     * height.
     */
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    /**
     * Text shown as the toolbar title by Repaint.
     */
    public String _thewincaption = "";
    /**
     * Scroll view built by _createpage. Its inner panel has exactly two children in a fixed order,
     * the field panel at index 0 and the grid panel at index 1; _expansion, Resize and Repaint
     * read them by those indexes.
     */
    public ScrollViewWrapper _sv = null;
    /**
     * Field panel, child 0 of the scroll panel. The view indexes stored in _mobject point into
     * this panel, and each combo box is reached through the tag of the view at that index.
     */
    public PanelWrapper _svp = null;
    /**
     * Grid panel, child 1; the tag of its first child is the erpgrid used by ToScan, ShowImg and
     * the grid events.
     */
    public PanelWrapper _svp2 = null;
    /**
     * Edit mode flag: _cmdedit sets 2, and the restore branch of _msetobjlockedandenabled only
     * unlocks editable fields when it is 1.
     */
    public byte _m_isedit = 0;
    /**
     * Field definitions, one tab-separated string per field, loaded by funGetObjAry. Repaint uses
     * IsInitialized on this list to decide whether the layout still has to be loaded, and
     * _createpage and Resize must walk it in the same order.
     */
    public List _m_objary = null;
    /**
     * Maps a field name, such as CHK2, LI008 or s_Sorted, to the index of its combo box view in
     * _svp, plus the key Expansion for the bar panel. Filled by _createpage when called with
     * register set; every get or set by name depends on it.
     */
    public Map _mobject = null;
    /**
     * Grid definition pieces from GetGridFieldsNew, split on Chr(8). _createpage passes pieces 1
     * to 18 and 22 to _readgrid, and ToScan sends piece 3 through _funcheckfieldsname as the
     * column list.
     */
    public String[] _mgridary = null;
    /**
     * Comma-separated dip offsets from the layout row: item 0 is the top of the first field row
     * and item 1 the bar position in the basic state; both are multiplied by the device scale
     * before use.
     */
    public String[] _mtopspace = null;
    /**
     * Program id used as the key for private data, the grid layout and the field reading; _show
     * replaces it with Para0.
     */
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Permission strings passed to _show. The first string is read character by character: index 2
     * must be Y to query other workers through LI008, and index 7 must be Y to enable the export
     * menu item. Element 2 is handed to each combo box in _createpage.
     */
    public String[] _m_arylimit = null;
    /**
     * Ten flags; Repaint fills indexes 1 to 9 from the TR008 result when its first character is Y,
     * and index 0 stays false.
     */
    public boolean[] _m_arylog = null;
    /**
     * Expansion state, also read by _createpage to place the bar: 0 uses _mtopspace[1], 1 keeps
     * the bar below the last field row, 2 puts it at the top.
     */
    public byte _m_isexpansion = 0;
    /**
     * 0 draws the grid card label in its active colours and keeps the grid visible; any other
     * value greys the label and hides the grid.
     */
    public byte _m_selectgrid = 0;
    /**
     * Grid row whose image ShowImg last loaded; a click on the same row is ignored, and ToScan
     * resets it to -1 so the first click after a new query always loads.
     */
    public int _m_lastrow = 0;
    /**
     * Machine-head count from the company settings row (AA110); 0 or a missing row becomes 20.
     * Sent as item 4 of the Scan request.
     */
    public int _defamachinehead = 0;
    /**
     * True when the company setting AA114 is Y; sent to the server as 1 or 0.
     */
    public boolean _quantitynoaverage = false;
    /**
     * True when AA119 is Y, and also true by default when the settings row is missing; sent as 1
     * or 0.
     */
    public boolean _machineonneedle = false;
    /**
     * Number from the SFCLC row whose LC004 is 0, sent as item 2 of the Scan request; the next
     * field takes the row whose LC004 is 5 and goes out as item 3.
     */
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    /**
     * Caption text returned by GetFieldsCaption in Repaint; it feeds the sort choices in
     * _setsortfieldscaption and is sent again with each Scan request.
     */
    public String _m_orderstr = "";
    /**
     * Helper used for toasts and message boxes; _initialize must have initialized it before any of
     * them is shown.
     */
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * Creates this instance's BA on the first call only, so repeated initialization keeps the same
     * one, then runs class_globals to reset every field. In shell mode the globals sub is invoked
     * by reflection instead of through the event system.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.sfc.sfct09");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", sfct09.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Bottom bar handler: the button's tag, set by _setbuttonbar, picks the action. Cancel takes the
 * same path as the toolbar Back item, saving a snapshot request and notifying the owner; Search
 * runs ToScan with an empty report number, which fills the grid. Any other tag does nothing.
 */
public String  _butbuttombar1_click() throws Exception{
try {
		// Sender is the button that raised the event; wrapping it gives access to its tag.
		Button tmpbtn = (Button)(Button)(Common.Sender(ba));
		ButtonWrapper button1 = new ButtonWrapper();
		button1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), tmpbtn);
		switch (BA.switchObjectToInt(button1.getTag(),"Cancel","Search")) {
		case 0:
			_toolbar1_click("Back",false);
			break;
		case 1:
			_toscan("");
			break;
		}
	} catch (Exception e) {
		// Handlers in this class share this pattern: the exception is stored as the last exception
		// and passed to erppublic._logerror2, and the method still returns an empty string.
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * Starts the scan check and returns its wrapper. It completes with false when
 * erppublic._getcodetype does not recognise the text, and with true in every other case, including
 * after a logged error.
 */
public Common.ResumableSubWrapper  _checkcodetype(String _scanstr) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_scanstr);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * CHK1 switches between a date preset and the custom range. Checking it sets DATE to an empty
 * default, which makes ToScan fall back to LI003 and LJ003, and shows those two fields in black;
 * unchecking greys them. _date_itemclick does the reverse.
 */
public String  _chk1_itemclick(Object _index,Object _value) throws Exception{
try {
		long _textcolor = 0;
		// The index must be a Boolean for this comparison to match: a true Boolean equals
		// Boolean.TRUE, while any other type, such as the string true, counts as unchecked.
		if ((_index).equals((Object)(true))) {
		_setobjectvalue("DATE","","",true,false);
		_textcolor = Common.Colors.Black;
		}
		else {
		_textcolor = Common.Colors.LightGray;
		}
		// Colours travel as text: NumberToString turns the colour int into a string and
		// _setobjectattrib parses it back.
		_setobjectattrib("LI003","TextColor",BA.NumberToString(_textcolor));
		_setobjectattrib("LJ003","TextColor",BA.NumberToString(_textcolor));
	} catch (Exception e) {
		 ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK2 controls the worker filter LI008. The field turns black only when the box is checked and
 * character 2 of the first permission string is Y; without that permission it stays grey even when
 * checked, as in _subrefreshbuuton.
 */
public String  _chk2_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		// substring(2, 3) reads the third character; a string shorter than three characters
		// throws, and the catch below logs it.
		if (_m_arylimit[(int)(0)].substring((int)(2),(int)(3)).equals("Y")) {
		_setobjectattrib("LI008","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("LI008","TextColor",BA.NumberToString(Common.Colors.LightGray));}}
		else {
		_setobjectattrib("LI008","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK3 pairs with LI007: black when checked, grey otherwise. ToScan adds the LI007 condition only
 * when CHK3 holds Y, so the colour shows whether the field takes part in the query.
 */
public String  _chk3_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("LI007","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("LI007","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK4 pairs with AL004 the same way; ToScan turns a checked CHK4 into a CMSAL.AL004 condition.
 */
public String  _chk4_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("AL004","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("AL004","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK5 pairs with LJ007; when it is checked, ToScan filters on SFCLJ.LJ007.
 */
public String  _chk5_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("LJ007","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("LJ007","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK6 pairs with GJ004; when it is checked, ToScan filters on COPGJ.GJ004.
 */
public String  _chk6_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("GJ004","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("GJ004","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK7 pairs with LJ014; when it is checked, ToScan filters on SFCLJ.LJ014.
 */
public String  _chk7_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("LJ014","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("LJ014","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK8 pairs with MA001; when it is checked, ToScan filters on ADMMA.MA001.
 */
public String  _chk8_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("MA001","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("MA001","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * CHK9 pairs with KA040; when it is checked, ToScan filters on MOCKA.KA040.
 */
public String  _chk9_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		_setobjectattrib("KA040","TextColor",BA.NumberToString(Common.Colors.Black));}
		else {
		_setobjectattrib("KA040","TextColor",BA.NumberToString(Common.Colors.LightGray));}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
public String  _class_data(String _name,Object _data) throws Exception{
try {
		BA.switchObjectToInt(_name,"");
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
/**
 * Returns a field's text for the owner. A name registered in _mobject is read directly. Otherwise
 * a dot is put in front unless the name already has one, and the combo boxes below _svp are
 * searched in recursive view order; the first whose name contains that text wins. For example,
 * LI008 becomes .LI008 and would match a name such as SFCLI.LI008. No match, or an error, gives an
 * empty string.
 */
public String  _class_getobjvalue(String _objname) throws Exception{
erpcombobox _com = new erpcombobox();
int _idx = 0;
ConcreteViewWrapper _sv3 = null;
erpcombobox _cel = null;
BA.IterableList _views;
int _viewindex;
int _viewcount;
try {
if (_mobject.ContainsKey((Object)(_objname))) { 
_idx = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objname))));
_com = (erpcombobox) (_svp.GetView(_idx).getTag());
return _com._gettext();
 }
// not registered by exact name: match any combobox whose name contains ".<name>"
if (_objname.indexOf(".")==-1) { 
_objname = "."+_objname;
 }
_sv3 = new ConcreteViewWrapper();
// GetAllViewsRecursive includes nested views, so combo boxes inside other panels are found too;
// only views whose tag is an erpcombobox are compared.
_views = _svp.GetAllViewsRecursive();
_viewcount = _views.getSize();
for (_viewindex = 0; _viewindex < _viewcount; _viewindex++) {
_sv3 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_viewindex)));
if (_sv3.getTag() instanceof erpcombobox) { 
_cel = (erpcombobox) (_sv3.getTag());
if (_cel._getname().indexOf(_objname)>-1) { 
return _cel._gettext();
 }
 }
 }
} 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));}
return "";
}
/**
 * Resets every field to its starting value. It runs from innerInitialize on each initialization,
 * so anything loaded earlier, such as the field list or the grid definition, is dropped.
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
_mloadtop = 0;
_mshowbackstr = "";
_thewincaption = "员工产值查询";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_m_isedit = 0;
_m_objary = new List();
_mobject = new Map();
// These arrays start empty and are replaced by funGetObjAry or _show; reading an element before
// that throws, and the callers' catch blocks log it.
_mgridary = new String[(int) (0)];
Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
Arrays.fill(_mtopspace,"");
_m_programid = "SFCT09";
_m_bootgrid = "SFCLI";
_m_arylimit = new String[(int) (0)];
Arrays.fill(_m_arylimit,"");
// Ten slots; Repaint's flag loop writes indexes 1 to 9.
_m_arylog = new boolean[(int) (10)];
_m_isexpansion = 0;
_m_selectgrid = 0;
_m_lastrow = 0;
_defamachinehead = 0;
_quantitynoaverage = false;
_machineonneedle = false;
_defaworkno = "";
_defasubsidyno = "";
_m_orderstr = "";
_merp = new erpsystem();
_xui = new B4XViewWrapper.XUI();
return "";
}
public String  _class_keyboardstatechanged(float _bottomoffset) throws Exception{
return "";
}
/**
 * Handles keys forwarded by the owner: Back saves a snapshot request and reports Back, Menu opens
 * the popup menu, and other keys do nothing. It starts the resumable sub without waiting for it.
 */
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
/**
 * Applied at the end of Repaint. It marks edit mode 2, restores each field's remembered lock and
 * asks the owner to route the Back key here. When character 2 of the first permission string is
 * not Y, the worker filter is forced on, filled with the logged-in work number and name, and
 * disabled, so queries stay limited to that worker.
 */
public String  _cmdedit() throws Exception{
try {
		_m_isedit = (byte)(2);
		// Mode 4 falls into the restore branch of _msetobjlockedandenabled: each combo box and
		// grid gets back the lock stored in its Tag3, and with _m_isedit at 2 the
		// editable-attribute unlock does not apply. Values are not cleared.
		_msetobjlockedandenabled(_sv.getPanel(),"",(byte)(4),false);
		// Tells the owner, through its SetValue sub, to forward the Back key code to this
		// component.
		Common.CallSubNew3(ba,_mcallback,_meventname + "_SetValue",(Object)("SetKeyEvent"),(Object)(Common.KeyCodes.KEYCODE_BACK));
		if (_m_arylimit[(int)(0)].substring((int)(2),(int)(3)).equals("Y") == false) {
			_setobjectvalue("CHK2","Y","",true,false);
			_setobjectattrib("CHK2","Enabled",BA.ObjectToString(false));
			_setobjectattrib("CHK2","TextColor",BA.NumberToString(Common.Colors.LightGray));
			// LI008 gets the logged-in work number as its value and the work name as its title.
			_setobjectvalue("LI008",erppublic._landingworkno,erppublic._landingworkname,false,false);
			_setobjectattrib("LI008","Enabled",BA.ObjectToString(false));
		}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
/**
 * Starts the export and returns its wrapper; the export completes with false when it stops early
 * or fails, and with null when it reaches the end after writing a file.
 */
public Common.ResumableSubWrapper  _cmdexcel() throws Exception{
ResumableSub_cmdExcel rsub = new ResumableSub_cmdExcel(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Menu item id 0 is the export item added by Repaint; other ids are ignored.
 */
public String  _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception{
try {
		switch (BA.switchObjectToInt(item.getId(),(int)(0))) {
		case 0:
			_cmdexcel();
			break;
		}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}

    // Builds the page: one combobox (with optional caption) per field definition, then the
    // expansion bar and the grid below it. When register is true, view indexes are stored in _mobject.
    public ScrollViewWrapper _createpage(int tag, int height, boolean register) throws Exception {
        // Returns the scroll view even after an error, so callers always get a wrapper. viewIndex
        // counts every caption label and combo box in the order they are added to the content
        // panel, so it equals each view's index; Resize walks the definitions with the same
        // counting and must stay in step with this method.
        String[] fields = new String[0];
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scroll = new ScrollViewWrapper();
        // Heights and offsets in the definitions are dip values multiplied by this scale; widths
        // are fractions of _mwidth.
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (register) {
                // Reinitializing drops indexes from an earlier page before the new ones are
                // stored.
                _mobject.Initialize();
            }
            scroll.Initialize2(this.ba, height, "ScrollView1");
            scroll.setColor(Colors.White);
            PanelWrapper content = new PanelWrapper();
            content.Initialize(this.ba, "");
            content.setTag(tag);
            // The content panel starts at the full page size; its height is replaced once the bar
            // position is known.
            scroll.getPanel().AddView(content.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            // First row top: for example, an offset of 10 at scale 2 gives 20 pixels.
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            int fontSize = (int) (erppublic._fontzoom * 15.0F);
            // With an empty field list the loop is skipped, fields stays empty and reading
            // fields[35] below throws; the catch logs it and the partly built scroll view is
            // returned.
            int last = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int nextLeft = 0;
            int viewIndex = -1;
            for (int index = 0; index <= last; index++) {
                // Each entry is a tab-separated field definition; widths are fractions of the page width
                fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(index)));
                // Definition columns used here: 0 name, 2 caption width, 3 box width, 4 row
                // height, 16 and 29 the caption font setting and text, 31 left indent, 33 gap
                // after the caption, 34 gap after the box, 35 extra vertical gap.
                rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
                int left = (int) (_mwidth * Double.parseDouble(fields[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
                int captionGap = (int) (_mwidth * Double.parseDouble(fields[33]));
                int boxWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
                int boxGap = (int) (_mwidth * Double.parseDouble(fields[34]));
                // Fit test against the page width. With _mwidth 1000, nextLeft 500, caption 0.2
                // (200), box 0.3 (300) and no indent or gaps, rowEnd is 1000 and the field stays
                // on the row, starting at x 500. With a box of 0.31 the sum is 1010, so the field
                // wraps and starts at its own indent.
                long rowEnd = nextLeft + captionWidth + boxWidth + left + captionGap + boxGap;
                if (rowEnd <= _mwidth) {
                    // On the same row the indent is added to where the previous box ended.
                    left += nextLeft;
                } else {
                    // Does not fit on the current row: wrap to the next one
                    top = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
                }
                // A zero caption width adds no label, so viewIndex only counts labels that exist.
                if (captionWidth > 0) {
                    label.Initialize(this.ba, "");
                    content.AddView(label.getObject(), left, top, captionWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    float maxFontSize = fontSize;
                    // Shrinks the caption font until the text fits the caption width within a
                    // 40dip height, starting from the zoomed base size.
                    erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29],
                            maxFontSize, 0, (byte) (int) Double.parseDouble(fields[16]), maxFontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(fields[29]));
                    viewIndex++;
                    left = left + captionWidth + captionGap;
                }
                erpcombobox combo = new erpcombobox();
                // Dots in the field name become underscores in the combo box's own name; the
                // scroll view is passed as its host.
                combo._initialize(this.ba, this, fields[0].replace(".", "_"), true, scroll.getObject());
                content.AddView(combo._getbase().getObject(), left, top, boxWidth, rowHeight);
                viewIndex++;
                nextLeft = left + boxWidth + boxGap;
                // Hands the whole definition, the program id and permission element 2 to the combo
                // box.
                combo._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
                if (register) {
                    // Registered under the raw name from column 0, dots included, so lookups must
                    // use exactly that text.
                    _mobject.Put(fields[0], viewIndex);
                }
            }
            // Bar position for the fully expanded state: just below the last field row plus its
            // vertical gap.
            int barTop = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
            ImageViewWrapper arrow = new ImageViewWrapper();
            PanelWrapper bar = new PanelWrapper();
            bar.Initialize(this.ba, "");
            bar.setColor(Colors.RGB(255, 249, 233));
            // The bar's tag keeps the bottom of the fully expanded field area
            bar.setTag(Common.DipToCurrent(45) + barTop);
            CSBuilder title = new CSBuilder();
            int cardLeft = Common.DipToCurrent(5);
            // Card width example: with _mwidth 1080 at scale 3, 120dip is 360 and 25dip is 75, so
            // (1080 - 360 - 75) / 1.2 gives 537.
            int cardWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
            label.Initialize(this.ba, "Card");
            label.setTextColor(Colors.RGB(102, 102, 102));
            title.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
                    Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            // The font is sized for the icon character and the title together, between the zoomed
            // sizes 15 and 17.
            label.setTextSize(erppublic._getmaxfontsize(this.ba, cardWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), Common.Chr(61842) + "\u4ea7\u80fd\u7edf\u8ba1\u8868", erppublic._fontzoom * 15.0F, 0, (byte) 0,
                    erppublic._fontzoom * 17.0F));
            // Grid 0 selected: the icon is red and the text black; otherwise a different icon
            // character is used and both parts are grey.
            if (_m_selectgrid == 0) {
                label.setText(BA.ObjectToCharSequence(title.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                        .Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u7edf\u8ba1\u8868")).PopAll()
                        .getObject()));
            } else {
                label.setText(BA.ObjectToCharSequence(title.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                        .Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u7edf\u8ba1\u8868")).PopAll()
                        .getObject()));
            }
            label.setTag("1SFCLI");
            bar.AddView(label.getObject(), cardLeft, Common.DipToCurrent(5), cardWidth, Common.DipToCurrent(35));
            // The expand label and its 30dip arrow sit in the rightmost 120dip of the bar.
            int expandLeft = (int) (_mwidth - Common.DipToCurrent(120));
            int expandWidth = Common.DipToCurrent(90);
            label.Initialize(this.ba, "Expansion");
            label.setTextColor(Colors.RGB(102, 102, 102));
            label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
                    Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            label.setTextSize(erppublic._getmaxfontsize(this.ba, expandWidth, Common.DipToCurrent(45),
                    label.getText(), 15.0F, 0, (byte) 0, 17.0F));
            bar.AddView(label.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
            arrow.Initialize(this.ba, "");
            arrow.setGravity(Gravity.FILL);
            arrow.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            bar.AddView(arrow.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            // Position of the bar depends on the current expansion state
            if (_m_isexpansion == 0) {
                // State 1 keeps the barTop computed above, below all the fields.
                barTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                barTop = 0;
            }
            content.AddView(bar.getObject(), 0, barTop, (int) _mwidth, Common.DipToCurrent(45));
            CanvasWrapper canvas = new CanvasWrapper();
            canvas.Initialize(bar.getObject());
            // Draws a 1dip grey line along the top edge of the bar.
            canvas.DrawLine(0.0F, 0.0F, (float) _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            // The bar is the next child after the last combo box, so it takes the next index and
            // is registered as Expansion for _expansion and Resize.
            viewIndex++;
            if (register) {
                _mobject.Put("Expansion", viewIndex);
            }
            // The grid starts right under the bar, wherever the current state put it.
            int gridTop = barTop + Common.DipToCurrent(45);
            // The content panel takes the full fields-plus-bar height stored in the bar's tag.
            content.setHeight((int) BA.ObjectToNumber(bar.getTag()));
            PanelWrapper gridPanel = new PanelWrapper();
            gridPanel.Initialize(this.ba, "GridPan");
            // Grid height is the page minus 100dip for the toolbar and bottom bar and minus 45dip
            // for the bar, so bar and grid together fill the visible area once scrolled to the
            // bar.
            int gridHeight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
            erpgrid grid = new erpgrid();
            grid._initialize(this.ba, this, "SFCLJ", true, scroll.getObject());
            gridPanel.AddView(grid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
            // Any selection other than 0 hides the grid.
            if (_m_selectgrid != 0) {
                grid._setvisible(false);
            }
            grid._setloadmoldtype((byte) 11);
            // Redraw is off while the layout is read and turned back on afterwards, so the grid
            // draws once.
            grid._setredraw(false);
            String[] gridDef = _mgridary;
            // Definition pieces 1 to 18 and 22 are passed in order; pieces 0 and 19 to 21 are not
            // passed here.
            grid._readgrid(_m_programid, "SFCLJ", gridDef[1], gridDef[2], gridDef[3], gridDef[4], gridDef[5],
                    gridDef[6], gridDef[7], gridDef[8], gridDef[9], gridDef[10], gridDef[11], gridDef[12],
                    gridDef[13], gridDef[14], gridDef[15], gridDef[16], gridDef[17], gridDef[18], gridDef[22]);
            grid._tag3 = true;
            grid._setredraw(true);
            scroll.getPanel().AddView(gridPanel.getObject(), 0, gridTop, (int) _mwidth, gridHeight);
            // The inner scroll panel is sized to end with the grid.
            scroll.getPanel().setHeight(gridTop + gridHeight);
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return scroll;
    }

    /**
     * Choosing a date preset unchecks CHK1 and greys the custom range fields, so ToScan uses the
     * preset rather than LI003 and LJ003.
     */
    public String _date_itemclick(Object position, Object value) throws Exception {
        try {
            _setobjectvalue("CHK1", "", "", true, false);
            _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.LightGray));
            _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.LightGray));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Designer entry point: copies the panel's position and size into the geometry fields, then
     * rebuilds everything through _repaint.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint();
        return "";
    }

    // Cycles the field area through its states: 0 = basic, 1 = all shown, 2 = hidden
    public String _expansion(boolean longClick) throws Exception {
        // Views are found by fixed positions: the content panel is child 0 and the grid panel
        // child 1 of the scroll panel; inside the bar, child 0 is the card label, child 1 the
        // expand label and child 2 the arrow. Changing the order in _createpage breaks these
        // lookups.
        try {
            if (_m_isexpansion == 0) {
                _m_isexpansion = 1;
            } else if (_m_isexpansion == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            int barIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(0).getObject());
            PanelWrapper gridPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(1).getObject());
            PanelWrapper bar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(barIndex).getObject());
            LabelWrapper expandLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) bar.GetView(1).getObject());
            ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) bar.GetView(2).getObject());
            // Bottom of the fully expanded field area, stored in the bar's tag by _createpage.
            int fullBottom = (int) BA.ObjectToNumber(bar.getTag());
            if (_m_isexpansion == 1) {
                // All fields shown: the label switches to its hide text, the arrow turns 180
                // degrees and the bar sits at the bottom of the fields. With a stored bottom of
                // 690 and a 45dip of 90 pixels, the bar top is 600.
                expandLabel.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                bar.setTop(fullBottom - Common.DipToCurrent(45));
                content.setHeight(fullBottom);
            } else if (_m_isexpansion != 0) {
                // Reached only in state 2: the bar moves to the top and the content panel shrinks
                // to the bar alone.
                expandLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                bar.setTop(0);
                content.setHeight(bar.getTop() + Common.DipToCurrent(45));
            } else {
                // Basic state: the bar returns to the _mtopspace[1] offset, scaled, and the
                // content panel ends just below it.
                expandLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                bar.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
                content.setHeight(bar.getTop() + Common.DipToCurrent(45));
            }
            // The grid panel follows the content panel, and the scroll panel height follows the
            // grid.
            gridPanel.setTop(content.getHeight());
            _sv.getPanel().setHeight(gridPanel.getTop() + gridPanel.getHeight());
            // Scroll target from the content height, the bar height and the visible height (page
            // minus 100dip). With content 2000, 45dip of 90 and a visible 1400 the target is 510;
            // a content height of 690 gives a negative value, which is clamped to 0.
            int scrollPos = content.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
            if (scrollPos < 0) {
                scrollPos = 0;
            }
            // Queued through CallSubDelayed3 so the scroll runs after this handler returns, once
            // the new heights are in place.
            Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, scrollPos);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * A click and a long click on the expand label both cycle the state.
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
     * Empties the root panel and initializes it again with no event name.
     */
    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Raises the root panel above its siblings and gives it focus, but only when it exists.
     */
    public String _flash() throws Exception {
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

    // Greys out the labels whose check box is not set and shows the others in black.
    public String _subrefreshbuuton() throws Exception {
        // Called after a snapshot restore and before the first query in _show. CHK1 counts as
        // checked when its text is non-empty, the others only when their text is Y; CHK2 also
        // needs character 2 of the first permission string.
        try {
            if (_getobjectvalue("CHK1", (byte) 0).length() == 0) {
                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.LightGray));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.LightGray));
            } else {
                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.Black));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.Black));
            }
            if (_getobjectvalue("CHK2", (byte) 0).equals("Y") && _m_arylimit[0].substring(2, 3).equals("Y")) {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                _setobjectattrib("LJ007", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LJ007", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Colors.LightGray));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Writes nothing itself: it builds the SavePrivateData request from the current combo box
     * values and completes with that text, which the Back flow passes on to the owner.
     */
    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
        snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                snapshot);
    }

    /**
     * Toolbar item handler, also used by the Cancel button with the key Back; it runs without
     * waiting.
     */
    public void _toolbar1_click(String button, boolean checked) throws Exception {
        new ResumableSub_ToolBar1_click(this, button, checked).resume(ba, null);
    }

    /**
     * With an empty code the query fills the grid and completes with an empty string; with a
     * report number it completes with the raw server result for the export and leaves the grid
     * alone.
     */
    public Common.ResumableSubWrapper _toscan(String code) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, code);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    /**
     * Stores the sender for Common.Sender and reports every sub as not found.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty subs named like the complete and inputlist_result events that the resumable subs in
     * this class wait for.
     */
    public void _complete(String result) throws Exception {}

    public void _inputlist_result(int index) throws Exception {}

	/**
	 * Must be called before anything else: it resets the fields through innerInitialize, then
	 * records the owner and event name and initializes the helper used for messages.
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
	 * Creates the root panel on first use with the default colour; later calls return the same
	 * panel.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (_mbase.IsInitialized() == false) {
			_mbase.Initialize(ba, "");
			_mbase.setColor(_defaultcolorconstant);
		}
		return _mbase;
	}

	/**
	 * Starts the show sequence without waiting: store the program id and limits, repaint, then
	 * possibly run the first query.
	 */
	public void _show(String[] _marylimit, erppublic._ftypeparameter _mpara) throws Exception {
		new ResumableSub_show(this, _marylimit, _mpara).resume(ba, null);
	}

	/**
	 * Rebuilds the whole screen; completes with true when done and false after a logged error.
	 */
	public Common.ResumableSubWrapper _repaint() throws Exception {
		ResumableSub_Repaint rsub = new ResumableSub_Repaint(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Applies a new size without waiting; the resumable sub moves the existing views rather than
	 * rebuilding them.
	 */
	public void _resize(int _width, int _heigth) throws Exception {
		new ResumableSub_Resize(this, _width, _heigth).resume(ba, null);
	}

	/**
	 * Loads the layout, the grid definition and the company settings; completes with true or,
	 * after a logged error, false.
	 */
	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Restores field values from the saved snapshot; completes with false when there is none or on
	 * error.
	 */
	public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
		ResumableSub_subReadSnapshot rsub = new ResumableSub_subReadSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Loads the image for a grid row without waiting.
	 */
	public void _showimg(erpgrid _mgrid, int _row) throws Exception {
		new ResumableSub_ShowImg(this, _mgrid, _row).resume(ba, null);
	}

	/**
	 * Opens the date range picker for the LJ003 button without waiting.
	 */
	public void _lj003_buttonclick(erppublic._ftypecancel _cancel) throws Exception {
		new ResumableSub_LJ003_ButtonClick(this, _cancel).resume(ba, null);
	}

	/**
	 * Target of the delayed call in _expansion; scrolls at once without animation.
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
	 * Shows the popup menu anchored to the More toolbar item.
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
		// Lookup goes from name to index in _mobject, then to the view in _svp, then to its tag. A
		// name without a registered view, or a view whose tag is not a combo box, ends in the
		// catch, which logs the key with the error and returns an empty string.
		try {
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
	 * Adds the value and title as an item of the combo box, marked as default when asked, and also
	 * stores the value as the back value when _isback is set. Errors are logged and the call
	 * returns normally.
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
	 * Recognised attributes are TextColor, Caption, Title, Text and Enabled; any other name does
	 * nothing. TextColor parses the text back to a number, so black arrives as -16777216, and
	 * Enabled turns the text back into a boolean.
	 */
	public String _setobjectattrib(String _key, String _attrib, String _value) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			switch (BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text", "Enabled")) {
				case 0:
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
				case 4:
					_f._setenabled(BA.ObjectToBoolean(_value));
					break;
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}
/**
 * Styles bottom bar button _index by call type: Cancel and Filter get black text on light grey,
 * Search white text on teal. The tag it sets is what _butbuttombar1_click switches on.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_calltype,"Cancel","Filter","Search")) {
case 0: {
// The three label texts are the Back, custom condition and start query captions.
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
// Only known types reach this point, so the tag and enabled state change together with the style.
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
 * Fills the s_Sorted combo box with choices built from the odd positions of a comma list, then
 * sets its text. For a, X, b, Y the loop takes items 1 and 3 and builds ~X~X~Y~Y, each caption
 * serving as both parts of an entry. Without a registered s_Sorted field nothing happens.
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
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("s_Sorted"))));
_cb = (erpcombobox)(_svp.GetView(_i).getTag());
// A list with a single item yields an empty format, since the loop starts at item 1.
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
/**
 * Walks every view below _p and applies a lock mode; the three branches share the same walk and
 * differ only in how the lock value is chosen and whether Tag3 is written. _isclear also resets
 * combo boxes to their default, clears grids and removes bitmaps from image views that carry a
 * tag.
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
// Select Case True pattern: the first test that holds wins, so an ImageView is handled as an image
// even if its tag is a combo box or grid, and views matching none of the tests are skipped.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
// Only tagged image views lose their bitmap, so untagged ones keep theirs.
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
// Clearing puts back each combo box's default text and empties its back value.
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._tag3 = _locked;
_g._setlocked(_locked);
if (_isclear) { 
// Grid clearing passes the fixed-row count, resets the changed flag and empties Tag2.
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
// Mode 2 gives false and mode 3 gives true.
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
	 * Grid cell click: loads the image for the clicked row through ShowImg, using the grid from
	 * the grid panel.
	 */
	public String _sfclj_cellclick(erppublic._ftypecells _cc, erppublic._ftypecancel _cancel) throws Exception {
		try {
			// A click on the row already shown does not reload its image.
			if (_cc.Row == _m_lastrow) {
				return "";
			}
			_showimg((erpgrid) (_svp2.GetView(0).getTag()), _cc.Row);
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _sfclj_resizerowcol(long _newwidth, long _newheight) throws Exception {
		erpgrid _gtemp = (erpgrid) (_svp2.GetView(0).getTag());
		erprun _fram = new erprun();
		_fram._initialize(ba);
		// Only width changes are saved, as "|"-separated widths in private data slot 2.
		if (_newwidth != 0) {
			// Pixel widths are turned back into stored units: twips-per-dip divided by the grid
			// zoom is passed to _getcolwidth, and the widths come back joined by |.
			double _mywidth = erppublic._twipstodip / (double) _gtemp._getzoom();
			String _strdata = "|" + _gtemp._getcolwidth(_mywidth, "|");
			// Saved to private slot 2 with a leading |; funGetObjAry reads slot 2 back as the
			// width piece of the grid definition.
			_fram._saveprivatedata(false, _m_programid, BA.NumberToString(2), _strdata, "");
		}
		return "";
	}

	/**
	 * The grid's field names for the TAB-led field list (column 0, the row number, first), each
	 * without the padding the list may carry.
	 */
	public String _funcheckfieldsname(erpgrid _grid, String _fields) throws Exception {
		// With No, A and B separated by tabs, the result is No followed by the grid's trimmed
		// names for columns 1 and 2. The column count comes from the list, not from the grid. On
		// error the input is returned unchanged.
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		try {
			String[] _c = Regex.Split("\t", _fields);
			_sb.Initialize();
			_sb.Append(_c[0]);
			for (int _i = 1; _i <= _c.length - 1; _i++) {
				_sb.Append("\t").Append(_grid._getfieldsname(_i).trim());
			}
			return _sb.ToString();
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return _fields;
	}

    /**
     * Checks a scanned code: it decodes the type, accepts only badge codes, checks the permission,
     * looks up the worker name and then runs the query. The fields hold the locals across the wait
     * on the name lookup.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        int _m_codetype = 0;
        String _m_codestr = "";
        String _a = "";
        int _z = 0;
        String _b = "";
        String _d = "";
        String _e = "";
        erprun _run = null;
        String _resustr = "";
        sfct09 parent;
        String _thecode;

        public ResumableSub_CheckCodeType(sfct09 parent, String theCode) {
            this.parent = parent;
            _thecode = theCode;
        }

        /**
         * state selects the next step; catchState is the step a thrown exception jumps to, and 0
         * means the exception propagates to the caller. A return after WaitFor suspends the sub,
         * and resume is called again with the awaited result.
         */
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
                                _m_codetype = 0;
                                _m_codestr = "";
                                _a = "";
                                continue;
                            case 1:
                                // try
                                state = 22;
                                catchState = 21;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 21;
                                // erppublic._getcodetype returns the decoded text, or an empty
                                // string for an unrecognised code, which completes the check with
                                // false.
                                _a = erppublic._getcodetype(ba, _thecode);
                                continue;
                            case 4:
                                state = 7;
                                if (_a.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                // the first three characters hold the code type, the rest the code itself
                                state = 8;
                                // For example, 080E12 gives type 80 and code E12.
                                _m_codetype = (int) Double.parseDouble(_a.substring(0, 3));
                                _m_codestr = _a.substring(3);
                                _z = 0;
                                _b = "";
                                _d = "";
                                _e = "";
                                continue;
                            case 8:
                                // code type 80 is the employee badge code
                                state = 19;
                                if (_m_codetype == 80) {
                                    state = 10;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 10:
                                state = 11;
                                // Asks the owner to beep with the given parameters before anything
                                // else.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "Beep", "200,1500");
                                continue;
                            case 11:
                                state = 16;
                                // The scan is refused only when CHK2's Tag2 is not the text true
                                // and the code is not the logged-in work number; scanning one's
                                // own badge always passes.
                                if (!parent._getobjectvalue("CHK2", (byte) 2).equals(BA.ObjectToString(true))
                                        && !_m_codestr.equals(erppublic._landingworkno)) {
                                    state = 15;
                                    continue;
                                }
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Reads AL002 for the scanned code; the code is sent as the
                                // tab-led parameter for @0, and the name arrives in state 23.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0",
                                        "\t" + _m_codestr));
                                state = 23;
                                return;
                            case 15:
                                state = 16;
                                // Toast saying the query permission is missing.
                                parent._merp._toastmessageshow2("缺少查询权限", false);
                                continue;
                            case 16:
                                state = 19;
                                continue;
                            case 18:
                                state = 19;
                                // Any other code type only gets a toast asking for an employee
                                // badge.
                                parent._merp._toastmessageshow2("请扫描员工厂牌码", false);
                                continue;
                            case 19:
                                state = 22;
                                continue;
                            case 21:
                                // catch
                                state = 22;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 22:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 23:
                                state = 16;
                                // Puts the worker filter on with the scanned code and its name,
                                // then starts a query without waiting for it.
                                _resustr = (String) result[0];
                                parent._setobjectvalue("CHK2", "Y", "", true, false);
                                parent._setobjectvalue("LI008", _m_codestr, _resustr, true, false);
                                parent._toscan("");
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
     * Back and Menu handling for keys forwarded by the owner; the result text of the snapshot wait
     * is kept in _resustr.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        sfct09 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(sfct09 parent, int keyCode) {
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
                                if (_keycode == KeyCodes.KEYCODE_BACK) {
                                    state = 6;
                                    continue;
                                }
                                if (_keycode == KeyCodes.KEYCODE_MENU) {
                                    state = 12;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // Waits for the snapshot request text, which arrives in state 17
                                // and becomes the Back argument.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 17;
                                return;
                            case 7:
                                state = 10;
                                // The owner is called only when SubExists finds its Click sub, so
                                // an owner without one is left alone.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "Back", _resustr);
                                continue;
                            case 10:
                                state = 13;
                                continue;
                            case 12:
                                state = 13;
                                parent._openmenu(false);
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
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

// Runs the Excel report export: collects the report options, lets the user
// pick a report, generates the file in the shared folder and then shares it
// or reports the outcome.
public static class  ResumableSub_cmdExcel extends BA.ResumableSub {
public ResumableSub_cmdExcel(sfct09 parent) {
this.parent = parent;
}
sfct09 parent;
int limit;
int step;
String _a = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
String _mexcelno = "";
String _m_type = "";
String _m_no = "";
String _mstartdate = "";
String _menddate = "";
String _mworkno = "";
String _mli005 = "";
erpinput _minput = null;
StringUtils _su = null;
byte[] _buffer = null;
String _lfilename = "";
List _listrs = null;
int _j = 0;
Map _temprs = null;
List _l = null;
int _i = 0;
int _index = 0;
String _lfilepath = "";
String _resustr = "";
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;
}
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
_a = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_mexcelno = "";
// Options read from the form: LI001 and LI002 by text, LI003 by title (value type 1).
_m_type = parent._getobjectvalue("LI001", (byte) 0);
_m_no = parent._getobjectvalue("LI002", (byte) 0);
_a = parent._getobjectvalue("LI003", (byte) 1);
if (true) break;

case 4:
this.state = 7;
// An empty LI003 title is replaced by erppublic._getdati's value, which also gives the end date
// below.
if (_a.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_a = erppublic._getdati(ba, false, "", 6, "");
if (true) break;

case 7:
this.state = 8;
_mstartdate = _a;
_menddate = erppublic._getdati(ba, false, "", 6, "");
_mworkno = parent._getobjectvalue("LI008", (byte) 0);
_mli005 = parent._getobjectvalue("LI005", (byte) 0);
_minput = new erpinput();
_su = new StringUtils();
_buffer = new byte[0];
_sb = new StringBuilderWrapper();
_lfilename = "导出Excel档.xls";
_run._initialize(ba);
_sb.Initialize();
// Query parameters are passed tab-separated
_sb.Append("\t").Append("09");
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append("1");
// Lists report numbers and names; the rows arrive in state 60.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT BB001,BB002 FROM CMSBB WHERE BB003=@0 AND BB011=@1 AND  BB014>@2 ORDER BY BB001",_sb.ToString()));
this.state = 60;
return;

case 8:
this.state = 11;
// _j is the row count minus the header row, so under 1 means no report: a message is shown and the
// export completes with false.
if (_j<1) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
parent._merp._msgboxasync2("没有找到报表信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 12;
_temprs = new Map();
if (true) break;

case 12:
this.state = 25;
// With several reports their number:name pairs go into a list for the user; exactly one report is
// taken directly from row 1.
if (_j>1) { 
this.state = 14;
}else {
this.state = 24;
}
if (true) break;

case 14:
this.state = 15;
(_l = new List()).Initialize();
if (true) break;

case 15:
this.state = 18;
step = 1;
limit = _j;
_i = 1;
this.state = 61;
if (true) break;

case 17:
this.state = 62;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_l.Add(BA.ObjectToString(_temprs.Get("0"))+":"+BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 18:
// No item is preselected; the chosen index arrives in state 63.
Common.InputListAsync(_l,BA.ObjectToCharSequence("请选择报表"),-1,ba,true);
Common.WaitFor("inputlist_result", ba, this, null);
this.state = 63;
return;

case 19:
this.state = 22;
// Cancelling the list ends the export with false.
if (_index==parent._merp._cancel) { 
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this, false);
return;

case 22:
this.state = 25;
_a = BA.ObjectToString(_l.Get(_index));
_j = _a.indexOf(":");
// Split at the first colon: R01:Daily gives report number R01 and file name Daily.xls.
_mexcelno = _a.substring(0, _j);
_lfilename = _a.substring(_j+1)+".xls";
if (true) break;

case 24:
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mexcelno = BA.ObjectToString(_temprs.Get("0"));
_lfilename = BA.ObjectToString(_temprs.Get("1"))+".xls";
if (true) break;

case 25:
this.state = 26;
// Files go to erppublic's shared folder.
_lfilepath = erppublic._sharedfolder;
if (true) break;

case 26:
this.state = 29;
if (File.Exists(_lfilepath,_lfilename)) { 
this.state = 28;
}
if (true) break;

case 28:
this.state = 29;
// An old file of the same name is removed first, so the later existence check only sees a file
// written by this run.
File.Delete(_lfilepath,_lfilename);
if (true) break;

case 29:
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在生成报表(请稍候)..."),false);
_run._initialize(ba);
// ToScan with a report number sends the same filters with that number and completes with the raw
// server text instead of filling the grid.
Common.WaitFor("complete", ba, this, parent._toscan(_mexcelno));
this.state = 64;
return;

case 30:
this.state = 33;
// An empty result ends the export with false.
if (_resustr.length()==0) { 
this.state = 32;
}
if (true) break;

case 32:
this.state = 33;
Common.ReturnFromResumableSub(this, false);
return;

case 33:
this.state = 38;
this.catchState = 37;
this.state = 35;
if (true) break;

case 35:
this.state = 38;
this.catchState = 37;
// The server result is expected as Base64 file bytes.
_buffer = _su.DecodeBase64(_resustr);
if (true) break;

case 37:
// The result could not be decoded, so it is shown as a message
this.state = 38;
this.catchState = 58;
parent._merp._toastmessageshow2(_resustr,false);
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 39;
this.catchState = 58;
_out = new File.OutputStreamWrapper();
// OpenOutput with append false overwrites the file; the finally block closes the stream even when
// the write fails.
_out = File.OpenOutput(_lfilepath,_lfilename,false);
try {
_out.WriteBytes(_buffer,0,_buffer.length);
} finally {
_out.Close();
}
if (true) break;

case 39:
this.state = 56;
if (File.Exists(_lfilepath,_lfilename)) { 
this.state = 41;
}else {
this.state = 49;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
// Sharing is offered only when SubExists finds the owner's Click sub; otherwise a toast reports
// that sharing is not available.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",1)) { 
this.state = 44;
}else {
this.state = 46;
}
if (true) break;

case 44:
this.state = 47;
// The share request is a tab-led list: an empty item, the file-name label, a title, the folder and
// the file name.
_sb.Initialize();
_sb.Append("\t").Append("");
_sb.Append("\t").Append("文件名");
_sb.Append("\t").Append("导出Excel档");
_sb.Append("\t").Append(_lfilepath);
_sb.Append("\t").Append(_lfilename);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SharedFile",_sb.ToString());
// Toast confirming that the document was shared.
parent._merp._toastmessageshow2("文档已分享！",false);
if (true) break;

case 46:
this.state = 47;
parent._merp._toastmessageshow2("缺少分享功能！",false);
if (true) break;

case 47:
this.state = 56;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 55;
// No file: a result longer than five characters is shown as the message, anything shorter gets a
// generic failure text, and the export then completes with false.
if (_resustr.length()>5) { 
this.state = 52;
}else {
this.state = 54;
}
if (true) break;

case 52:
this.state = 55;
parent._merp._msgboxasync2(_resustr,"提示");
if (true) break;

case 54:
this.state = 55;
parent._merp._msgboxasync2("生成报表失败!","提示");
if (true) break;

case 55:
this.state = 56;
Common.ReturnFromResumableSub(this, false);
return;

case 56:
this.state = 59;
if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
if (true) break;

case 60:
this.state = 8;
_listrs = (List) result[0];
// Row 0 of the result is a header, so the data rows are 1 to _j.
_j = _listrs.getSize()-1;
if (true) break;

case 61:
this.state = 18;
// The For test lives in its own state so the loop can pause between steps; it counts _i from 1 to
// _j.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 17;
if (true) break;

case 62:
this.state = 61;
_i += step;
if (true) break;

case 63:
this.state = 19;
// The chosen index, compared against the helper's cancel value next.
_index = (Integer) result[0];
if (true) break;

case 64:
this.state = 30;
// Result of the report query; the progress dialog opened before it is closed here.
_resustr = (String) result[0];
Common.ProgressDialogHide();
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
     * Loads what the page needs before _createpage: field definitions and top offsets, saved
     * column widths, the grid definition, company settings and the two default numbers. It
     * completes with true, or with false after a logged error.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        int _i = 0;
        sfct09 parent;

        public ResumableSub_funGetObjAry(sfct09 parent) {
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
                                this.state = 1;
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _temprs = new Map();
                                continue;

                            case 1:
                                this.state = 43;
                                this.catchState = 42;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 42;
                                _run._initialize(ba);
                                // Cleared before the query, so the list is initialized even when
                                // no layout row exists; Repaint then does not call this again.
                                parent._m_objary.Initialize();
                                _sb.Initialize();
                                // Program SFCT09 and 0 fill @0 and @1.
                                _sb.Append("\t").Append("SFCT09");
                                _sb.Append("\t").Append("0");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", _sb.ToString()));
                                this.state = 44;
                                return;

                            case 44:
                                this.state = 4;
                                _listrs = (List) result[0];
                                continue;

                            case 4:
                                this.state = 7;
                                // More than one item means at least one data row after the header.
                                if (_listrs.getSize() > 1) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                parent._m_objary.Initialize();
                                // SB010 holds one field definition per line; SB016 the
                                // comma-separated top offsets.
                                parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
                                        BA.ObjectToString(_temprs.Get("0")))));
                                parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("1")));
                                continue;

                            case 7:
                                this.state = 8;
                                // Private slot 2 holds the column widths saved by
                                // _sfclj_resizerowcol.
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, parent._m_programid, "2", "\t", ""));
                                this.state = 45;
                                return;

                            case 45:
                                this.state = 8;
                                _mlastwidth = (String) result[0];
                                // Twelve parameter slots; only 0, 6 and 8 get values here, the
                                // rest are sent as empty strings.
                                Arrays.fill(_c = new String[12], "");
                                // grid field names, captions and the saved column widths
                                _c[0] = "|  |LI012|AMSUA.UA002|LJ007|CMSAH.AH021|SFCLI.LI008|CMSAL.AL002|LJ001|LJ002|MOCKA.KA035|COPGA.GA002|LJ017|MOCKD.KD022|MOCKD.KD023|INVCH.CH017|SFCLP.LP015|LJ004|MOCKD.KD018|MOCKA.KA040|MOCKA.KA053|LJ014|INVCB.CB002|INVCB.CB003|LJ008 |LJ019      |BACK      |LI010   |LJ010     |SFCLH.LH045|SFCLJ.LJ009|Reward  |Wages   |Total   |Machine|AVG|LJ011|COPGK.GK013|COPGK.GK014|MPSJT.JT011|MPSJT.JT012|MPSJT.JT013|MPSJT.JT026|MPSJX.JX010|CMSAH.AH002|MPSJL.JL033|CMSAT.AT002|BadCloth|Repair|Restore|Scrap|Relevant|INVCB.CB004|INVCB.CB005";
                                _c[6] = "|No|\u65e5\u671f |\u73ed\u522b       |\u673a\u53f0 |\u673a\u53f0\u5907\u6ce8   |\u5de5\u53f7       |\u59d3\u540d       |\u5355\u522b |\u5355\u53f7 |           |\u5ba2\u6237       |\u9488\u6570 |           |           |           |           |\u5de5\u4ef7 |\u6bcf\u5e45\u6761\u6570   |           |           |     |           |           |\u673a\u5934\u6570|\u56db\u7ebf\u8fb9\u9488\u6570 |\u5f53\u5929\u751f\u4ea7\u6570|\u5f53\u5929\u9488\u6570|\u5f53\u5929\u7455\u75b5\u6570|\u6807\u51c6\u7455\u75b5\u6570 |\u7455\u75b5\u6263\u4ef7   |\u54c1\u8d28\u5956\u91d1|\u4ea7\u80fd\u5de5\u8d44|\u91d1\u989d\u5c0f\u8ba1|\u540c\u5934\u673a\u6570|\u5e73\u5747\u9488\u6570|\u5907\u6ce8|\u5355\u4ef7|\u5de5\u5382\u4ea7\u503c|\u7528\u65f6|\u54c1\u8d28\u5206|\u6001\u5ea6\u5206|\u73ed\u4ea7\u6570|\u5b8c\u6210\u7387|\u673a\u53f0\u6570|\u5de5\u4ef7\u7cfb\u6570|\u5de5\u827a|\u5e03\u6b21|\u8fd4\u4fee|\u4fee\u4ea4|\u62a5\u5e9f|\u76f8\u5173\u91d1\u989d||";
                                _c[8] = _mlastwidth;
                                _sb.Initialize();
                                // Request order: twips-per-dip, 11, program id, grid name, then
                                // the twelve slots.
                                _sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append("\t").Append("11");
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("SFCLJ");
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
                                this.state = 46;
                                return;

                            case 46:
                                this.state = 8;
                                _resustr = (String) result[0];
                                // Split on Chr(8) after adding a space: Regex.Split drops trailing
                                // empty pieces, and the extra space keeps the last piece so the
                                // piece indexes used by _createpage stay in place.
                                parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
                                // The first CMSAA row gives AA114, AA119 and AA110 under the keys
                                // 0, 1 and 2.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA", ""));
                                this.state = 47;
                                return;

                            case 47:
                                this.state = 8;
                                _listrs = (List) result[0];
                                continue;

                            case 8:
                                this.state = 30;
                                // No settings row leads to the defaults in state 29.
                                if (_listrs.getSize() > 1) {
                                    this.state = 10;
                                    continue;
                                }
                                this.state = 29;
                                continue;

                            case 10:
                                this.state = 11;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;

                            case 11:
                                this.state = 16;
                                if (_temprs.Get("0").equals("Y")) {
                                    this.state = 13;
                                    continue;
                                }
                                this.state = 15;
                                continue;

                            case 13:
                                this.state = 16;
                                parent._quantitynoaverage = true;
                                continue;

                            case 15:
                                this.state = 16;
                                parent._quantitynoaverage = false;
                                continue;

                            case 16:
                                this.state = 21;
                                if (_temprs.Get("1").equals("Y")) {
                                    this.state = 18;
                                    continue;
                                }
                                this.state = 20;
                                continue;

                            case 18:
                                this.state = 21;
                                parent._machineonneedle = true;
                                continue;

                            case 20:
                                this.state = 21;
                                parent._machineonneedle = false;
                                continue;

                            case 21:
                                this.state = 22;
                                // AA110 goes through erppublic._val before parsing; a result of 0
                                // is replaced by 20.
                                parent._defamachinehead = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;

                            case 22:
                                this.state = 27;
                                if (parent._defamachinehead == 0) {
                                    this.state = 24;
                                }
                                continue;

                            case 24:
                                this.state = 27;
                                parent._defamachinehead = 20;
                                continue;

                            case 27:
                                this.state = 30;
                                continue;

                            case 29:
                                // no company settings: use the defaults
                                this.state = 30;
                                parent._defamachinehead = 20;
                                parent._quantitynoaverage = false;
                                parent._machineonneedle = true;
                                continue;

                            case 30:
                                this.state = 31;
                                _sb.Initialize();
                                _sb.Append("\t").Append("0");
                                _sb.Append("\t").Append("5");
                                // Rows whose LC004 is 0 or 5; key 0 holds LC004 and key 1 holds
                                // LC001.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT LC004,LC001 FROM SFCLC WHERE LC004=@0 OR LC004=@1", _sb.ToString()));
                                this.state = 48;
                                return;

                            case 48:
                                this.state = 31;
                                _listrs = (List) result[0];
                                continue;

                            case 31:
                                // For i = 1 To rs.Size - 1
                                this.state = 40;
                                this.loopStep = 1;
                                loopLimit = _listrs.getSize() - 1;
                                _i = 1;
                                this.state = 49;
                                continue;

                            case 49:
                                {
                                    this.state = 40;
                                    int step = this.loopStep;
                                    if (step > 0 && _i <= loopLimit || step < 0 && _i >= loopLimit) {
                                        this.state = 33;
                                    }
                                    continue;
                                }

                            case 50:
                                this.state = 49;
                                _i += this.loopStep;
                                continue;

                            case 33:
                                this.state = 34;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                continue;

                            case 34:
                                this.state = 39;
                                // LC004 0 sets the default work number and 5 the subsidy number;
                                // when several rows of the same kind come back, the last one read
                                // wins.
                                if (_temprs.Get("0").equals("0")) {
                                    this.state = 36;
                                    continue;
                                }
                                if (_temprs.Get("0").equals("5")) {
                                    this.state = 38;
                                }
                                continue;

                            case 36:
                                this.state = 39;
                                parent._defaworkno = BA.ObjectToString(_temprs.Get("1"));
                                continue;

                            case 38:
                                this.state = 39;
                                parent._defasubsidyno = BA.ObjectToString(_temprs.Get("1"));
                                continue;

                            case 39:
                                this.state = 50;
                                continue;

                            case 40:
                                this.state = 43;
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 42:
                                // catch: log the error and return False
                                this.state = 43;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 43:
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
     * Handles the LJ003 button: sets the caller's cancel flag, opens the date range picker with
     * the current LI003 and LJ003 values, and stores the picked range.
     */
    public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
        erpselectdate _mseldate = null;
        String _a = "";
        String _b = "";
        String _result = "";
        String[] _c = null;
        sfct09 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_LJ003_ButtonClick(sfct09 parent, erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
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
                                this.state = 1;
                                continue;

                            case 1:
                                this.state = 10;
                                this.catchState = 9;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 9;
                                _cancel.IsCancel = true;
                                _mseldate = new erpselectdate();
                                _mseldate._initialize(ba, parent, "");
                                _a = "";
                                _b = "";
                                _a = parent._getobjectvalue("LI003", (byte) 0);
                                _b = parent._getobjectvalue("LJ003", (byte) 0);
                                // The picker completes with a tab-separated result, or an empty
                                // string when nothing was chosen.
                                Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_a, _b));
                                this.state = 11;
                                return;

                            case 11:
                                this.state = 4;
                                _result = (String) result[0];
                                continue;

                            case 4:
                                this.state = 7;
                                if (_result.length() > 0) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                // For X, A and B separated by tabs, LI003 gets A and LJ003 gets B
                                // with title X; an empty result leaves both fields as they were.
                                _c = Regex.Split("\t", _result);
                                parent._setobjectvalue("LI003", _c[1], "", true, false);
                                parent._setobjectvalue("LJ003", _c[2], _c[0], true, false);
                                continue;

                            case 7:
                                this.state = 10;
                                continue;

                            case 9:
                                this.state = 10;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 10:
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
     * Rebuilds the screen in order: toolbar and menu, permission flags, layout load when needed,
     * the page, bottom bar, caption list, sort choices, snapshot restore and finally _cmdedit. It
     * completes with true, or with false after a logged error.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit29;
        int step29;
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
        sfct09 parent;

        public ResumableSub_Repaint(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 3;
                            this.catchState = 30;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 30;
                            this._a = "";
                            break;
                        case 4:
                            this.state = 7;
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
                            this._l1 = 0;
                            // Toolbar items Back, More (opens the menu) and CodeBar (scan); the
                            // keys match the cases in ToolBar1_click.
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            this._pageindex = new byte[1];
                            this._pageindex[0] = 0;
                            parent._mloadtop = 0;
                            PanelWrapper mainPanel = parent._mbase;
                            View obj = parent._toolbar1._getbase().getObject();
                            int i = parent._mloadtop;
                            int i2 = parent._erppublic._freeeditwidth;
                            mainPanel.AddView(obj, 0, i, i2, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            erptoolbar backToolbar = parent._toolbar1;
                            String str = "Back";
                            backToolbar._add(false, str, "返回", (byte) 0, "ic_arrow_back_white_24dp");
                            erptoolbar moreToolbar = parent._toolbar1;
                            String str2 = "More";
                            moreToolbar._add(true, str2, "菜单", (byte) 0, "menu1");
                            erptoolbar codeBarToolbar = parent._toolbar1;
                            String str3 = "CodeBar";
                            codeBarToolbar._add(true, str3, "扫工牌", (byte) 0, "ic_scanning_black_24dp");
                            this._mmenuitem = new MenuItemWrapper();
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            this._u = false;
                            // Character 7 of the first permission string enables the export item
                            // and picks its enabled or greyed icon.
                            this._u = parent._m_arylimit[0].substring(7, 8).equals("Y");
                            MenuItemWrapper exportItem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("导出报表"), parent._erppublic._getdrawfromxml2(ba, "excel48", this._u, 48, 48).getObject());
                            this._mmenuitem = exportItem;
                            exportItem.setEnabled(this._u);
                            sfct09 page = parent;
                            int loadTop = parent._mloadtop;
                            // Everything below starts under the 50dip toolbar.
                            page._mloadtop = loadTop + Common.DipToCurrent(50);
                            this._run = new erprun();
                            this._run._initialize(ba);
                            erprun limitRun = this._run;
                            String str4 = BA.NumberToString(1);
                            // Reads TR008 for this program id; the text arrives in state 32.
                            Common.WaitFor("complete", ba, this,
                                    limitRun._asp1(str4, (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            this.state = 32;
                            return;
                        case 8:
                            this.state = 19;
                            String str5 = this._resustr;
                            if (str5.length() > 0) {
                                this.state = 10;
                                break;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            // Padding keeps the substring calls in range: a result of Y becomes Y
                            // followed by eleven N, so flags 1 to 9 all read false.
                            this._a = this._resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            this.state = 18;
                            // Flags are read only when the first character is Y.
                            if (this._a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                                break;
                            }
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            this.step29 = 1;
                            this.limit29 = parent._m_arylog.length - 1;
                            this._i = 1;
                            this.state = 33;
                            break;
                        case 16:
                            this.state = 34;
                            // Flag i is the character at position i; the loop runs from 1 to the
                            // array length minus one, which is 9.
                            parent._m_arylog[this._i] = this._a.substring(this._i, this._i + 1).equals("Y");
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 19;
                            break;
                        case 19:
                            this.state = 22;
                            // The field list is loaded only when it has never been initialized;
                            // funGetObjAry initializes it, so later repaints reuse the
                            // definitions.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                                break;
                            }
                            break;
                        case 21:
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 35;
                            return;
                        case 22:
                            this.state = 23;
                            sfct09 page2 = parent;
                            long j = parent._mheight - parent._mloadtop;
                            // Page height leaves out the toolbar offset and the 50dip bottom bar;
                            // at scale 3 with _mheight 1600 that is 1600 - 150 - 150 = 1300.
                            page2._sv = page2._createpage(0, (int) (j - ((long) Common.DipToCurrent(50))), true);
                            // The two children of the scroll panel become the field and grid
                            // panels used by every lookup.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            long j2 = parent._mheight - parent._mloadtop;
                            this._i = (int) (j2 - ((long) Common.DipToCurrent(50)));
                            parent._mbase.AddView(parent._sv.getObject(), 0, parent._mloadtop, (int) parent._mwidth, this._i);
                            parent._buttombar1.Initialize(ba, "");
                            this._but = new ButtonWrapper();
                            this._but.Initialize(ba, "butButtomBar1");
                            ButtonWrapper buttonWrapper = this._but;
                            buttonWrapper.setTextSize(parent._erppublic._fontzoom * 19.0f);
                            long j3 = parent._mwidth;
                            // Each bottom button takes half the width.
                            this._l1 = (int) (((double) j3) * 0.5d);
                            PanelWrapper panelWrapper = parent._buttombar1;
                            View object = this._but.getObject();
                            int i9 = this._l1;
                            // Buttons start at y 1 and are 1 pixel short of 50dip, leaving the top
                            // row free for the separator drawn below.
                            panelWrapper.AddView(object, 0, 1, i9, Common.DipToCurrent(50) - 1);
                            sfct09 page3 = parent;
                            // Styles and tags button 0 as Cancel.
                            page3._setbuttonbar(0, "Cancel", true);
                            // Initialize creates a new button in the same wrapper, so the first
                            // button stays in the bar.
                            this._but.Initialize(ba, "butButtomBar1");
                            ButtonWrapper buttonWrapper2 = this._but;
                            buttonWrapper2.setTextSize(parent._erppublic._fontzoom * 19.0f);
                            erppublic erppublic = parent._erppublic;
                            ButtonWrapper buttonWrapper3 = this._but;
                            int rgb = Common.Colors.RGB(10, 126, 123);
                            int rgb2 = Common.Colors.RGB(13, 178, 172);
                            erppublic._setbuttontintlist(ba, buttonWrapper3, rgb, rgb2, 0, 0, 0, Common.Colors.White, Common.Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(this._but.getObject(), this._l1, 1, this._l1, Common.DipToCurrent(50) - 1);
                            sfct09 page4 = parent;
                            // Button 1 becomes Search; _setbuttonbar replaces the tint set just
                            // above.
                            page4._setbuttonbar(1, "Search", true);
                            PanelWrapper panelWrapper2 = parent._mbase;
                            View object2 = parent._buttombar1.getObject();
                            int i10 = parent._mloadtop + this._i;
                            int i11 = (int) parent._mwidth;
                            panelWrapper2.AddView(object2, 0, i10, i11, Common.DipToCurrent(50));
                            this._canv = new CanvasWrapper();
                            this._canv.Initialize(parent._buttombar1.getObject());
                            CanvasWrapper canvasWrapper = this._canv;
                            long j4 = parent._mwidth;
                            // Separator line along the top of the bottom bar.
                            canvasWrapper.DrawLine(0.0f, 0.0f, (float) j4, 0.0f, Common.Colors.RGB(237, 237, 237), 1.0f);
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            break;
                        case 23:
                            this.state = 28;
                            // Application type 2 uses a caption list whose F8 and F9 items differ;
                            // every other type uses the second list.
                            if (parent._erppublic._applicatype == 2) {
                                this.state = 25;
                                break;
                            } else {
                                this.state = 27;
                                break;
                            }
                        case 25:
                            this.state = 28;
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            stringBuilderWrapper.Append("\t")
                                    .Append("F1,日期,F2,机台,F3,工号,F4,姓名,F5,单别,F6,单号,F7,针数,F8,款号,F9,部位,F10,品号,F11,机头数,F12,四线边针数,F13,当天生产数,F14,当天针数,F15,当天瑕疵数,F16,标准瑕疵数,F17,瑕疵扣价,F18,品质奖金,F19,产能工资,F20,金额小计,F21,同头机数,F22,平均针数,F23,每幅条数,F24,工价,F25,机台备注,F26,KA035:订单号,F27,班别,F28,线色数,F29,KD023:贴布数,F30,珠片数,F31,品名,F32,规格,F33,吊牌尺码,F34,客户,F35,备注,F36,单价,F37,工厂产值,F38,用时,F39,品质分,F40,态度分,F41,班产数,F42,完成率,F43,机台数,F44,工价系数,F45,工艺,F46,布次,F47,返修,F48,修交,F49,报废,F50,瑕疵,F99,机台工号");
                            continue;
                        case 27:
                            this.state = 28;
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            stringBuilderWrapper2.Append("\t")
                                    .Append("F1,日期,F2,机台,F3,工号,F4,姓名,F5,单别,F6,单号,F7,针数,F8,绣机,F9,规格,F10,品号,F11,机头数,F12,四线边针数,F13,当天生产数,F14,当天针数,F15,当天瑕疵数,F16,标准瑕疵数,F17,瑕疵扣价,F18,品质奖金,F19,产能工资,F20,金额小计,F21,同头机数,F22,平均针数,F23,每幅条数,F24,工价,F25,机台备注,F26,KA035:订单号,F27,班别,F28,线色数,F29,KD023:贴布数,F30,珠片数,F31,品名,F32,规格,F33,吊牌尺码,F34,客户,F35,备注,F36,单价,F37,工厂产值,F38,用时,F39,品质分,F40,态度分,F41,班产数,F42,完成率,F43,机台数,F44,工价系数,F45,工艺,F46,布次,F47,返修,F48,修交,F49,报废,F50,瑕疵,F99,机台工号");
                            continue;
                        case 28:
                            this.state = 31;
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            // A comma is sent as the last parameter.
                            stringBuilderWrapper3.Append("\t").Append(",");
                            erprun captionRun = this._run;
                            String str13 = BA.NumberToString(2);
                            // Field captions come back in state 36 and become _m_orderstr.
                            Common.WaitFor("complete", ba, this,
                                    captionRun._asp3(str13, "ErpPublic", "GetFieldsCaption", this._sb.ToString()));
                            this.state = 36;
                            return;
                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            erppublic erppublic2 = parent._erppublic;
                            erppublic2._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 31:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 32:
                            this.state = 8;
                            this._resustr = (String) result[0];
                            break;
                        case 33:
                            this.state = 17;
                            int i12 = this.step29;
                            if (i12 > 0 && this._i <= this.limit29) {
                                this.state = 16;
                            } else if (i12 < 0 && this._i >= this.limit29) {
                                this.state = 16;
                            }
                            break;
                        case 34:
                            this.state = 33;
                            this._i += this.step29;
                            break;
                        case 35:
                            this.state = 22;
                            this._resuboolean = ((Boolean) result[0]).booleanValue();
                            break;
                        case 36:
                            this.state = 31;
                            this._resustr = (String) result[0];
                            parent._m_orderstr = this._resustr;
                            erprun privateDataRun = this._run;
                            String str14 = parent._m_programid;
                            // Private slot 7 holds the sort choice saved by ToScan; it becomes the
                            // text of s_Sorted.
                            Common.WaitFor("complete", ba, this,
                                    privateDataRun._readprivatedata(false, str14, "7", "\t", ""));
                            this.state = 37;
                            return;
                        case 37:
                            this.state = 31;
                            this._resustr = (String) result[0];
                            parent._setsortfieldscaption(parent._m_orderstr, this._resustr);
                            // Snapshot values are restored only after the sort field is filled,
                            // and _cmdedit runs last, so forced locks and the fixed worker filter
                            // override restored values.
                            Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
                            this.state = 38;
                            return;
                        case 38:
                            this.state = 31;
                            this._resuboolean = ((Boolean) result[0]).booleanValue();
                            parent._cmdedit();
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        default:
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

// Resize(Width, Height): lays out the header, the bottom buttons and the grid, then places each field row by row.
public static class ResumableSub_Resize extends BA.ResumableSub {
int limit;
int step;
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
double _mscale = 0.0;
int _mtabindex = 0;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
sfct09 parent;
int _width;
int _heigth;

public ResumableSub_Resize(sfct09 parent, int _width, int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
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
// Try
state = 19;
catchState = 18;
state = 3;
break;
case 3:
state = 4;
catchState = 18;
// The new size is stored before anything reads it.
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) parent._mwidth);
parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(), (int) parent._mwidth, (int) parent._mheight);
// Sleep(0) yields once to the message queue, so the resized base is laid out before its children
// are moved.
Common.Sleep(ba, this, 0);
state = 20;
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
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c, "");
// Same grid height formula as _createpage: page minus 100dip minus the 45dip bar.
_theight = (int) (parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
_x = parent._m_objary.getSize() - 1;
parent._mloadtop = Common.DipToCurrent(50);
_h = (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50));
parent._sv.setWidth((int) parent._mwidth);
parent._sv.setHeight(_h);
// the scroll panel holds the field panel first and the grid panel second
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
// The grid panel's current top keeps the expansion state: the bar is placed 45dip above it.
_t = _tsvp2.getTop();
_tsvp.setWidth((int) parent._mwidth);
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject());
_p.setWidth((int) parent._mwidth);
_l = Common.DipToCurrent(5);
// Same card width formula as _createpage.
_w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(0).getObject());
_lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(1).getObject());
// The expand label is placed 120dip plus the 5dip margin from the right edge, and the arrow 30dip
// plus the margin.
_lab.setLeft((int) (parent._mwidth - Common.DipToCurrent(120) - _l));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(2).getObject());
_img.setLeft((int) (parent._mwidth - Common.DipToCurrent(30) - _l));
_p.setTop(_t - Common.DipToCurrent(45));
parent._sv.SetLayout(0, parent._mloadtop, (int) parent._mwidth, _h);
// two bottom buttons, each half the width
_l = (int) (parent._mwidth * 0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(0).getObject());
_but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(1).getObject());
_but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
// Bottom bar pinned to the last 50dip of the page.
parent._buttombar1.SetLayout(0, (int) (parent._mheight - Common.DipToCurrent(50)), (int) parent._mwidth, Common.DipToCurrent(50));
_tsvp2.SetLayout(0, _t, (int) parent._mwidth, _theight);
_mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
// The grid itself is resized to the panel size.
_mgrid._resize((int) parent._mwidth, _theight);
parent._sv.getPanel().setHeight(_t + _theight);
// Starts at -1 so the first increment addresses view 0, the same counting _createpage used; the
// bar after the last combo box is not touched by the loop.
_mtabindex = -1;
// Row layout restarts at the first-row offset and left edge 0.
_t = (int) (Double.parseDouble(parent._mtopspace[0]) * _mscale);
_l = 0;
break;
case 4:
// For i = 0 To x
state = 16;
step = 1;
limit = _x;
_i = 0;
state = 21;
break;
case 21:
state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
state = 6;
}
break;
case 6:
state = 7;
// each entry is a tab separated row; widths are fractions of the full width
_c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
// Same definition columns as _createpage: 4 height, 31 indent, 2 caption, 33 caption gap, 3 box,
// 34 box gap, 35 vertical gap.
_h = (int) (Double.parseDouble(_c[4]) * _mscale);
_z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
_w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
_w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
_w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
_w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
break;
case 7:
state = 12;
// Same fit test as _createpage, written the other way round; at width 1000, a field reaching 1010
// wraps and starts at its indent.
if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
state = 9;
} else {
state = 11;
}
break;
case 9:
// the field does not fit: start a new row
state = 12;
_t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
_l = _z;
break;
case 11:
state = 12;
_l += _z;
break;
case 12:
state = 15;
if (_w > 0) {
state = 14;
}
break;
case 14:
state = 15;
_mtabindex++;
// A caption label exists only when the caption width is above 0, so the index moves only then,
// keeping it in step with the views.
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _tsvp.GetView(_mtabindex).getObject());
_lab.SetLayout(_l, _t, _w, _h);
_l = _l + _w + _w2;
break;
case 15:
state = 22;
_mtabindex++;
// The next view is always the combo box for this definition.
_cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
_cob._setlayout(_l, _t, _w1, _h);
_l = _l + _w1 + _w3;
break;
case 22:
state = 21;
_i += step;
break;
case 16:
state = 19;
break;
case 18:
state = 19;
catchState = 0;
// Errors here are written with LogImpl rather than _logerror2.
Common.LogImpl("983177", BA.ObjectToString(Common.LastException(ba)), 0);
break;
case 19:
state = -1;
catchState = 0;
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

// Show(marylimit, mpara): stores the program id and limits, repaints, and scans unless Para1 is "9" or "1".
public static class ResumableSub_show extends BA.ResumableSub {
boolean _resuboolean = false;
String _resustr = "";
sfct09 parent;
String[] _marylimit;
erppublic._ftypeparameter _mpara;

public ResumableSub_show(sfct09 parent, String[] _marylimit, erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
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
state = 1;
break;
case 1:
// Try
state = 26;
catchState = 25;
state = 3;
break;
case 3:
state = 4;
catchState = 25;
// Para0 becomes the program id, and the permission strings are stored before the repaint reads
// them.
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
break;
case 4:
state = 7;
// When no size has been set yet, the base panel's current geometry is used.
if (parent._mwidth == 0L) {
state = 6;
}
break;
case 6:
state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
break;
case 7:
state = 8;
// The first query waits until the repaint has finished, so fields, snapshot and locks are in
// place.
Common.WaitFor("complete", ba, this, parent._repaint());
state = 27;
return;
case 27:
state = 8;
_resuboolean = (Boolean) result[0];
break;
case 8:
state = 23;
// Without an initialized parameter, or with an empty Para1, no query runs.
if (_mpara.IsInitialized) {
state = 10;
}
break;
case 10:
state = 11;
break;
case 11:
state = 22;
if (_mpara.Para1.length() > 0) {
state = 13;
}
break;
case 13:
state = 14;
break;
case 14:
state = 21;
// Para1 of 9 or 1 skips the automatic query; any other non-empty value refreshes the field colours
// and runs ToScan.
if (_mpara.Para1.equals("9")) {
state = 16;
} else if (_mpara.Para1.equals("1")) {
state = 18;
} else {
state = 20;
}
break;
case 16:
state = 21;
break;
case 18:
state = 21;
break;
case 20:
state = 21;
parent._subrefreshbuuton();
Common.WaitFor("complete", ba, this, parent._toscan(""));
state = 28;
return;
case 28:
state = 21;
_resustr = (String) result[0];
break;
case 21:
state = 22;
break;
case 22:
state = 23;
break;
case 23:
state = 26;
break;
case 25:
state = 26;
catchState = 0;
parent._erppublic._logerror2(ba, Common.LastException(ba));
break;
case 26:
state = -1;
catchState = 0;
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

    // Looks up the item of the selected grid row and shows its image field (INVCB.CB038).
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        String _mitem = "";
        String _a = "";
        int[] _d = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        sfct09 parent;
        erpgrid _mgrid;
        int _row;

        public ResumableSub_ShowImg(sfct09 parent, erpgrid erpgrid1, int i) {
            this.parent = parent;
            _mgrid = erpgrid1;
            _row = i;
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
                                _mtype = "";
                                _mno = "";
                                _mitem = "";
                                _a = "";
                                _d = new int[3];
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 17;
                                catchState = 16;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 16;
                                    // The row is recorded before the lookup, so a second click on
                                    // it is ignored even if this load fails.
                                    this.parent._m_lastrow = _row;
                                    // LJ001 and LJ002 of the row become the @0 and @1 values for
                                    // MOCKA.
                                    _d[0] = _mgrid._getfieldsindex("LJ001");
                                    _d[1] = _mgrid._getfieldsindex("LJ002");
                                    _mtype = _mgrid._text(_row, _d[0]);
                                    _mno = _mgrid._text(_row, _d[1]);
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_mtype);
                                    _sb.Append("\t").Append(_mno);
                                    _run._initialize(ba);
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT CB038,CB001 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",
                                            _sb.ToString()));
                                    state = 18;
                                    return;
                                }
                            case 4:
                                state = 14;
                                // No matching order row leaves the image field unchanged.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // Key 0 is CB038 of the order's item; the row's LJ014 is read for
                                // comparison with key 1, CB001.
                                _a = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("0"));
                                _mitem = _mgrid._getgridtext(_row, "LJ014");
                                continue;
                            case 7:
                                state = 10;
                                // The row's item differs from the order's item: read the image of the row's item
                                if (!_mitem.equals(BA.ObjectToString(_temprs.Get("1")))) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_mitem);
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT CB038 FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    state = 19;
                                    return;
                                }
                            case 10:
                                state = 13;
                                // An empty image value leaves the field as it is; otherwise it is
                                // set without the default flag.
                                if (_a.length() > 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                {
                                    state = 13;
                                    this.parent._setobjectvalue("INVCB.CB038", _a, "", false, false);
                                    continue;
                                }
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    continue;
                                }
                            case 17:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 18:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 19:
                                state = 10;
                                _a = (String) os[0];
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

    // Restores the combo boxes from the saved snapshot (triples of name, text and title).
    public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
        BA.IterableList group20;
        int groupLen20;
        int index20;
        int limit16;
        int limit24;
        int step16;
        int step24;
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
        sfct09 parent;

        public ResumableSub_subReadSnapshot(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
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
                                {
                                    state = 4;
                                    catchState = 33;
                                    _run._initialize(ba);
                                    // Slot 2 with _ as the last argument, the same values that
                                    // SaveSnapshot puts in its request.
                                    Common.WaitFor("complete", ba, this,
                                            _run._readprivatedata(false, parent._m_programid, "2", "\t", "_"));
                                    state = 35;
                                    return;
                                }
                            case 4:
                                state = 7;
                                // A text under 20 characters counts as no snapshot and completes
                                // with false.
                                if (_resustr.length() < 20) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 7:
                                {
                                    state = 8;
                                    _mjson.Initialize(_resustr);
                                    // The JSON text is one flat array of name, text and title for
                                    // each combo box in turn, copied into _c.
                                    int size = (_mlist = _mjson.NextArray()).getSize();
                                    _z = size - 1;
                                    Arrays.fill(_c = new String[size], "");
                                    continue;
                                }
                            case 8:
                                state = 11;
                                this.step16 = 1;
                                limit16 = _z;
                                _i = 0;
                                state = 36;
                                continue;
                            case 10:
                                {
                                    state = 37;
                                    _c[_i] = BA.ObjectToString(_mlist.Get(_i));
                                    continue;
                                }
                            case 11:
                                state = 12;
                                // The list is emptied after the copy; only _c is read below.
                                _mlist.Initialize();
                                continue;
                            case 12:
                                {
                                    state = 31;
                                    _obj = new ConcreteViewWrapper();
                                    BA.IterableList list = group20 = parent._svp.GetAllViewsRecursive();
                                    index20 = 0;
                                    groupLen20 = list.getSize();
                                    state = 38;
                                    continue;
                                }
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
                                _a = (_cob = (erpcombobox) _obj.getTag())._getname();
                                continue;
                            case 18:
                                state = 29;
                                // Each combo box below _svp scans _c in steps of 3; the first
                                // matching name sets the text, and the title only when it is not
                                // empty. For example, the name followed by E12 and an empty title
                                // restores text E12 and keeps the current title.
                                this.step24 = 3;
                                limit24 = _z;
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
                                {
                                    state = 27;
                                    _cob._settitle(_c[_i + 2]);
                                    continue;
                                }
                            case 27:
                                state = 28;
                                // Matching entry found: leave the loop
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
                                {
                                    state = 34;
                                    // After restoring, the label colours are updated to match the
                                    // restored check boxes.
                                    parent._subrefreshbuuton();
                                    Common.ReturnFromResumableSub(this, true);
                                    return;
                                }
                            case 33:
                                {
                                    state = 34;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 4;
                                _resustr = (String) os[0];
                                continue;
                            case 36:
                                {
                                    state = 11;
                                    int step16 = this.step16;
                                    if (step16 > 0 && _i <= limit16 || step16 < 0 && _i >= limit16) {
                                        state = 10;
                                    }
                                    continue;
                                }
                            case 37:
                                state = 36;
                                _i += this.step16;
                                continue;
                            case 38:
                                state = 31;
                                if (index20 < groupLen20) {
                                    state = 14;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) group20.Get(index20));
                                }
                                continue;
                            case 39:
                                state = 38;
                                index20++;
                                continue;
                            case 40:
                                {
                                    state = 29;
                                    int step24 = this.step24;
                                    if (step24 > 0 && _i <= limit24 || step24 < 0 && _i >= limit24) {
                                        state = 20;
                                    }
                                    continue;
                                }
                            case 41:
                                state = 40;
                                _i += this.step24;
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

    // Builds the tab-separated SavePrivateData request holding the combo boxes as JSON.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        BA.IterableList group7;
        int groupLen7;
        int index7;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        sfct09 parent;

        public ResumableSub_subSaveSnapshot(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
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
                                {
                                    state = 11;
                                    _obj = new ConcreteViewWrapper();
                                    // Each combo box below _svp, in recursive view order, adds its
                                    // name, text and title; this is the order _subReadSnapshot
                                    // expects.
                                    BA.IterableList list = group7 = parent._svp.GetAllViewsRecursive();
                                    index7 = 0;
                                    groupLen7 = list.getSize();
                                    state = 15;
                                    continue;
                                }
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
                                {
                                    state = 10;
                                    _cob = (erpcombobox) _obj.getTag();
                                    _mlist.Add(_cob._getname());
                                    _mlist.Add(_cob._gettext());
                                    _mlist.Add(_cob._gettitle());
                                    continue;
                                }
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                {
                                    state = 14;
                                    _mjson.Initialize2(_mlist);
                                    _sb.Initialize();
                                    // Request items: SavePrivateData, 0, program id, slot 2, the
                                    // JSON text and _; an error completes with an empty string
                                    // instead.
                                    _sb.Append("\t").Append("SavePrivateData");
                                    _sb.Append("\t").Append(BA.NumberToString(0));
                                    _sb.Append("\t").Append(parent._m_programid);
                                    _sb.Append("\t").Append("2");
                                    _sb.Append("\t").Append(_mjson.ToString());
                                    _sb.Append("\t").Append("_");
                                    Common.ReturnFromResumableSub(this, _sb.ToString());
                                    return;
                                }
                            case 13:
                                {
                                    state = 14;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    Common.ReturnFromResumableSub(this, "");
                                    return;
                                }
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15:
                                state = 11;
                                if (index7 < groupLen7) {
                                    state = 6;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) group7.Get(index7));
                                }
                                continue;
                            case 16:
                                state = 15;
                                index7++;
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
     * Toolbar items: New does nothing, More opens the menu, CodeBar scans a badge once the camera
     * permission is confirmed, and Back hands the snapshot request to the owner.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        sfct09 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(sfct09 parent, String s, boolean z) {
            this.parent = parent;
            _key = s;
            _islong = z;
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
                                state = 33;
                                catchState = 32;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 32;
                                continue;
                            case 4:
                                {
                                    state = 30;
                                    switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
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
                                            state = 25;
                                            break;
                                        default:
                                            break;
                                    }
                                    continue;
                                }
                            case 6:
                                state = 30;
                                continue;
                            case 8:
                                {
                                    state = 30;
                                    parent._openmenu(_islong);
                                    continue;
                                }
                            case 10:
                                {
                                    state = 11;
                                    _rp = new RuntimePermissions();
                                    // Ask the owner whether the camera permission is granted
                                    Common.WaitFor("complete", ba, this,
                                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                            "Permissions", "android.permission.CAMERA"));
                                    state = 34;
                                    return;
                                }
                            case 11:
                                {
                                    state = 23;
                                    // Without the permission nothing more happens.
                                    if (_result) {
                                        state = 13;
                                    }
                                    continue;
                                }
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                {
                                    state = 19;
                                    // erppublic._defascancodebar picks which scanner class runs;
                                    // both complete with the scanned text.
                                    if (erppublic._defascancodebar) {
                                        state = 16;
                                        continue;
                                    }
                                    state = 18;
                                    continue;
                                }
                            case 16:
                                {
                                    state = 19;
                                    (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                                    Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                    state = 35;
                                    return;
                                }
                            case 18:
                                {
                                    state = 19;
                                    (_mscancodebar3 = new erpcodebar3())._initialize(ba, parent, "");
                                    Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                    state = 36;
                                    return;
                                }
                            case 19:
                                state = 22;
                                // Only non-empty scans are checked, and the check runs without
                                // waiting.
                                if (_resustr.length() > 0) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    parent._checkcodetype(_resustr);
                                    continue;
                                }
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 30;
                                continue;
                            case 25:
                                {
                                    state = 26;
                                    // Back waits for the snapshot request text and passes it to
                                    // the owner's Click sub with the key Back.
                                    Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                    state = 37;
                                    return;
                                }
                            case 26:
                                {
                                    state = 29;
                                    if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                            parent._meventname + "_Click", 2)) {
                                        state = 28;
                                    }
                                    continue;
                                }
                            case 28:
                                {
                                    state = 29;
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
                                            _resustr);
                                    continue;
                                }
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 33;
                                continue;
                            case 32:
                                {
                                    state = 33;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    continue;
                                }
                            case 33:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 34:
                                state = 11;
                                _result = (Boolean) os[0];
                                continue;
                            case 35:
                                state = 19;
                                _resustr = (String) os[0];
                                continue;
                            case 36:
                                state = 19;
                                _resustr = (String) os[0];
                                continue;
                            case 37:
                                state = 26;
                                _resustr = (String) os[0];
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
         * Builds and sends the Scan request. The DATE preset, or the custom range when DATE is
         * empty, gives the start and end, which are checked; each checked filter adds a condition;
         * the sort choice is saved; the server result then fills the grid, or is returned
         * unchanged when a report number was given.
         */
        public static class ResumableSub_ToScan extends BA.ResumableSub {
            sfct09 parent;
            /**
             * Report number; an empty value means a normal grid query.
             */
            String _excelno;
            String _msdate = "";
            String _medate = "";
            StringBuilderWrapper _sb = null;
            StringBuilderWrapper _sbwhere = null;
            erprun _run = null;
            long _z = 0L;
            int _j = 0;
            int _w = 0;
            erpgrid _mgrid = null;
            String _a = "";
            String _vbback = "";
            int _mmonth = 0;
            int _myear = 0;
            int _answer = 0;
            String _msorted = "";
            boolean _resuboolean = false;
            String _resustr = "";
            String[] _c = null;
            String[] _e = null;

            @Override
            public void resume(BA ba, Object[] result) throws Exception{


                while (true) {
                    try {

                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);return;
                            case 0:
                                state = 1;
                                this._msdate = "";
                                this._medate = "";
                                this._sb = new StringBuilderWrapper();
                                this._sbwhere = new StringBuilderWrapper();
                                this._run = new erprun();
                                this._z = 0L;
                                this._j = 0;
                                this._w = 0;
                                this._mgrid = new erpgrid();
                                this._a = "";
                                // Chr(8) separates the request items.
                                this._vbback = BA.ObjectToString(Common.Chr((int) (8)));
                                break;
                            case 1:
                                this.state = 128;
                                this.catchState = 127;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 127;
                                this._mmonth = DateTime.GetMonth(DateTime.getNow());
                                this._myear = DateTime.GetYear(DateTime.getNow());
                                // DateFormat is a process-wide setting, so every Date and
                                // DateParse call here, and in later code, uses year-month-day with
                                // dashes.
                                DateTime.setDateFormat("yyyy-MM-dd");
                                this._a = parent._getobjectvalue("DATE",(byte) (0));
                                break;
                            case 4:
                                this.state = 55;
                                // Presets in order: today, yesterday, the day before, this week,
                                // this month, last month, this quarter, this year under two names,
                                // last year, the year before and no limit; any other text goes to
                                // state 50.
                                switch (BA.switchObjectToInt(this._a /*String*/ ,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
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
                                        this.state = 20;
                                        break;
                                    case 5:
                                        this.state = 28;
                                        break;
                                    case 6:
                                        this.state = 30;
                                        break;
                                    case 7:
                                    case 8:
                                        this.state = 42;
                                        break;
                                    case 9:
                                        this.state = 44;
                                        break;
                                    case 10:
                                        this.state = 46;
                                        break;
                                    case 11:
                                        this.state = 48;
                                        break;
                                    default:
                                        this.state = 50;
                                        break;
                                }
                                break;
                            case 6:
                                this.state = 55;
                                // Single-day presets set start and end to the same day.
                                this._medate = this._msdate = DateTime.Date(DateTime.getNow());
                                break;
                            case 8:
                                this.state = 55;
                                this._medate = this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 10:
                                this.state = 55;
                                this._medate = this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-2)));
                                break;
                            case 12:
                                this.state = 13;
                                // GetDayOfWeek gives 1 for Sunday to 7 for Saturday; it is
                                // remapped so Monday is 1 and Sunday 7. On a Wednesday, 4 becomes
                                // 3, so the week starts two days back and ends four days ahead.
                                this._z = DateTime.GetDayOfWeek(DateTime.getNow());
                                break;
                            case 13:
                                this.state = 18;
                                if (this._z==1) {
                                    this.state = 15;
                                }
                                else {
                                    this.state = 17;
                                }
                                break;
                            case 15:
                                this.state = 18;
                                this._z = (long) (7);
                                break;
                            case 17:
                                this.state = 18;
                                this._z = (long) (this._z-1);
                                break;
                            case 18:
                                this.state = 55;
                                this._w = (int) (this._z-1);
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-_w)));
                                this._w = (int) (7-this._z);
                                this._medate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (_w)));
                                break;
                            case 20:
                                this.state = 21;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
                                break;
                            case 21:
                                this.state = 26;
                                // December is handled on its own because month + 1 would give 13;
                                // for month 4 the end is the first of month 5 minus one day, the
                                // last day of month 4.
                                if (_mmonth==12) {
                                    this.state = 23;
                                }
                                else {
                                    this.state = 25;
                                }
                                break;
                            case 23:
                                this.state = 26;
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-12-"+"31"));
                                break;
                            case 25:
                                this.state = 26;
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth+1)+"-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 26:
                                this.state = 55;
                                break;
                            case 28:
                                this.state = 55;
                                // Last month runs from the first of this month shifted back one
                                // month up to the day before the first of this month.
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (-1),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 30:
                                this.state = 31;
                                break;
                            case 31:
                                this.state = 40;
                                // Quarters are months 1-3, 4-6, 7-9 and 10-12; each ends the day
                                // before the next quarter starts, and the last one on the final
                                // day of the year.
                                if (_mmonth<4) {
                                    this.state = 33;
                                }
                                else if (_mmonth<7) {
                                    this.state = 35;
                                }
                                else if (_mmonth<10) {
                                    this.state = 37;
                                }
                                else {
                                    this.state = 39;
                                }
                                break;
                            case 33:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 35:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 37:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 39:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-12-"+"31"),(int) (0),(int) (0),(int) (0)));
                                break;
                            case 40:
                                this.state = 55;
                                break;
                            case 42:
                                this.state = 55;
                                // This year runs from the first day of the year to today.
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
                                this._medate = DateTime.Date(DateTime.getNow());
                                break;
                            case 44:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-01-"+"01"));
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-12-"+"31"));
                                break;
                            case 46:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-01-"+"01"));
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-12-"+"31"));
                                break;
                            case 48:
                                this.state = 55;
                                // No limit: a wide fixed range.
                                this._msdate = "1900-01-01";
                                this._medate = "2099-12-31";
                                break;
                            case 50:
                                this.state = 51;
                                break;
                            case 51:
                                this.state = 54;
                                // A non-empty text that is not a preset gets a toast naming it and
                                // ends the query; an empty DATE uses LI003 and LJ003.
                                if (this._a.length()>0) {
                                    this.state = 53;
                                }
                                break;
                            case 53:
                                this.state = 54;
                                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "无法识别的[{0}]日期信息",(Object) (this._a)),anywheresoftware.b4a.keywords.Common.True);
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 54:
                                this.state = 55;
                                this._msdate = parent._getobjectvalue("LI003",(byte) (0));
                                this._medate = parent._getobjectvalue("LJ003",(byte) (0));
                                break;
                            case 55:
                                this.state = 58;
                                // Either end missing shows a message and completes with an empty
                                // string.
                                if (this._msdate.length()==0 || this._medate.length()==0) {
                                    this.state = 57;
                                }
                                break;
                            case 57:
                                this.state = 58;
                                parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 58:
                                this.state = 59;
                                // Difference in days from start to end, through
                                // erppublic._datediff.
                                this._z = parent._erppublic._datediff(ba, "d",(this._msdate),(this._medate));
                                break;
                            case 59:
                                this.state = 68;
                                // A negative span is refused; more than 1100 days asks for
                                // confirmation, so a 1200-day span only runs when the user answers
                                // with the positive button.
                                if (this._z<0) {
                                    this.state = 61;
                                }
                                else if (this._z>1100) {
                                    this.state = 63;
                                }
                                break;
                            case 61:
                                this.state = 68;
                                parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 63:
                                this.state = 64;
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba, "查询{0}天已超过三年,是否继续?",(Object) (this._z)),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba, "erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
                                this.state = 129;
                                return;
                            case 129:
                                this.state = 64;
                                this._answer = (Integer) result[0];
                                break;
                            case 127:
                                this.state = 128;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 128:
                                this.state = -1;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 64:
                                this.state = 67;
                                if (this._answer!=parent._merp._positive) {
                                    this.state = 66;
                                }
                                break;
                            case 66:
                                this.state = 67;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 67:
                                this.state = 68;
                                break;
                            case 68:
                                this.state = 69;
                                this._sbwhere.Initialize();
                                // Dates are compared without their dashes, as text in
                                // year-month-day order.
                                this._sbwhere.Append(" AND LI012>='").Append(this._msdate.replace("-","")).Append("'");
                                this._sbwhere.Append(" AND LI012<='").Append(this._medate.replace("-","")).Append("'");
                                break;
                            case 69:
                                this.state = 72;
                                // Each check box holding Y adds an equality condition for its
                                // field; single quotes are doubled so the value stays inside its
                                // SQL literal.
                                if (parent._getobjectvalue("CHK2",(byte) (0)).equals("Y")) {
                                    this.state = 71;
                                }
                                break;
                            case 71:
                                this.state = 72;
                                this._a = parent._getobjectvalue("LI008",(byte) (0));
                                this._sbwhere.Append(" AND SFCLI.LI008='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 72:
                                this.state = 75;
                                if (parent._getobjectvalue("CHK3",(byte) (0)).equals("Y")) {
                                    this.state = 74;
                                }
                                break;
                            case 74:
                                this.state = 75;
                                this._a = parent._getobjectvalue("LI007",(byte) (0));
                                this._sbwhere.Append(" AND SFCLI.LI007='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 75:
                                this.state = 78;
                                if (parent._getobjectvalue("CHK4",(byte) (0)).equals("Y")) {
                                    this.state = 77;
                                }
                                break;
                            case 77:
                                this.state = 78;
                                this._a = parent._getobjectvalue("AL004",(byte) (0));
                                this._sbwhere.Append(" AND CMSAL.AL004='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 78:
                                this.state = 81;
                                if (parent._getobjectvalue("CHK5",(byte) (0)).equals("Y")) {
                                    this.state = 80;
                                }
                                break;
                            case 80:
                                this.state = 81;
                                this._a = parent._getobjectvalue("LJ007",(byte) (0));
                                this._sbwhere.Append(" AND SFCLJ.LJ007='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 81:
                                this.state = 84;
                                if (parent._getobjectvalue("CHK6",(byte) (0)).equals("Y")) {
                                    this.state = 83;
                                }
                                break;
                            case 83:
                                this.state = 84;
                                this._a = parent._getobjectvalue("GJ004",(byte) (0));
                                this._sbwhere.Append(" AND COPGJ.GJ004='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 84:
                                this.state = 87;
                                if (parent._getobjectvalue("CHK7",(byte) (0)).equals("Y")) {
                                    this.state = 86;
                                }
                                break;
                            case 86:
                                this.state = 87;
                                this._a = parent._getobjectvalue("LJ014",(byte) (0));
                                this._sbwhere.Append(" AND SFCLJ.LJ014='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 87:
                                this.state = 90;
                                if (parent._getobjectvalue("CHK8",(byte) (0)).equals("Y")) {
                                    this.state = 89;
                                }
                                break;
                            case 89:
                                this.state = 90;
                                this._a = parent._getobjectvalue("MA001",(byte) (0));
                                this._sbwhere.Append(" AND ADMMA.MA001='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 90:
                                this.state = 93;
                                if (parent._getobjectvalue("CHK9",(byte) (0)).equals("Y")) {
                                    this.state = 92;
                                }
                                break;
                            case 92:
                                this.state = 93;
                                this._a = parent._getobjectvalue("KA040",(byte) (0));
                                this._sbwhere.Append(" AND MOCKA.KA040='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 93:
                                this.state = 96;
                                // CHK12 adds a fixed condition that takes no value from the form.
                                if (parent._getobjectvalue("CHK12",(byte) (0)).equals("Y")) {
                                    this.state = 95;
                                }
                                break;
                            case 95:
                                this.state = 96;
                                this._sbwhere.Append(" AND CMSAT.AT017='1'");
                                break;
                            case 96:
                                this.state = 97;
                                // The request carries both dates as yyyyMMdd.
                                this._msdate = parent._erppublic._formatdate(ba,(this._msdate),"yyyyMMdd","","");
                                this._medate = parent._erppublic._formatdate(ba,(this._medate),"yyyyMMdd","","");
                                this._mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
                                this._run._initialize(ba);
                                this._msorted = "";
                                break;
                            case 97:
                                this.state = 100;
                                // The sort choice is saved to slot 7 before the query, and Repaint
                                // reads it back next time.
                                if (parent._mobject.ContainsKey((Object)("s_Sorted"))) {
                                    this.state = 99;
                                }
                                break;
                            case 99:
                                this.state = 100;
                                this._msorted = parent._getobjectvalue("s_Sorted",(byte) (0));
                                Common.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"7",this._msorted,""));
                                this.state = 130;
                                return;
                            case 130:
                                this.state = 100;
                                this._resuboolean = (Boolean) result[0];
                                break;
                            case 100:
                                this.state = 101;
                                this._sb.Initialize();
                                // After the first five items come the two setting flags, start,
                                // end, report number, grid field names, sort choice, caption text
                                // and three empty items.
                                this._sb.Append(this._vbback).Append("0"); //0
                                this._sb.Append(this._vbback).Append(this._sbwhere.ToString()); //1
                                this._sb.Append(this._vbback).Append(parent._defaworkno); //2
                                this._sb.Append(this._vbback).Append(parent._defasubsidyno); //3
                                this._sb.Append(this._vbback).Append(BA.NumberToString(parent._defamachinehead)); //4
                                break;
                            case 101:
                                this.state = 106;
                                if (parent._machineonneedle== Common.True) {
                                    this.state = 103;
                                }
                                else {
                                    this.state = 105;
                                }
                                break;
                            case 103:
                                this.state = 106;
                                this._sb.Append(this._vbback).Append("1");
                                break;
                            case 105:
                                this.state = 106;
                                this._sb.Append(this._vbback).Append("0");
                                break;
                            case 106:
                                this.state = 111;
                                if (parent._quantitynoaverage==Common.True) {
                                    this.state = 108;
                                }
                                else {
                                    this.state = 110;
                                }
                                break;
                            case 108:
                                this.state = 111;
                                this._sb.Append(this._vbback).Append("1");
                                break;
                            case 110:
                                this.state = 111;
                                this._sb.Append(this._vbback).Append("0");
                                break;
                            case 111:
                                this.state = 112;
                                this._sb.Append(this._vbback).Append(this._msdate);
                                this._sb.Append(this._vbback).Append(this._medate);
                                this._sb.Append(this._vbback).Append(this._excelno);
                                this._sb.Append(this._vbback).Append(parent._funcheckfieldsname(this._mgrid,parent._mgridary[(int) (3)]));
                                this._sb.Append(this._vbback).Append(this._msorted);
                                this._sb.Append(this._vbback).Append(parent._m_orderstr);
                                this._sb.Append(this._vbback).Append("");
                                this._sb.Append(this._vbback).Append("");
                                this._sb.Append(this._vbback).Append("");
                                // The progress dialog stays up until the Scan result arrives in
                                // state 131.
                                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),anywheresoftware.b4a.keywords.Common.False);
                                Common.WaitFor("complete", ba, this, _run._asp5("T09","SFC","Scan",this._sb.ToString()));
                                this.state = 131;
                                return;
                            case 131:
                                this.state = 112;
                                this._resustr = (String) result[0];
                                Common.ProgressDialogHide();
                                break;
                            case 112:
                                this.state = 115;
                                // Report mode returns the raw text here and never touches the
                                // grid.
                                if (this._excelno.length()>0) {
                                    this.state = 114;
                                }
                                break;
                            case 114:
                                this.state = 115;
                                Common.ReturnFromResumableSub(this,this._resustr);
                                return;
                            case 115:
                                this.state = 116;
                                // A new result invalidates the last image row.
                                parent._m_lastrow = -1;
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
                                break;
                            case 116:
                                this.state = 125;
                                // Results under 20 characters hold no table: the grid is cut to
                                // two rows, and the text, or a not-found message when it is empty,
                                // is shown as a toast.
                                if (this._resustr.length()<20) {
                                    this.state = 118;
                                }
                                break;
                            case 118:
                                this.state = 119;
                                this._mgrid._setrows((int) (2));
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 119:
                                this.state = 124;
                                if (this._resustr.length()>0) {
                                    this.state = 121;
                                }
                                else {
                                    this.state = 123;
                                }
                                break;
                            case 121:
                                this.state = 124;
                                parent._merp._toastmessageshow2(this._resustr,anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 123:
                                this.state = 124;
                                parent._merp._toastmessageshow2("没有找到信息",anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 124:
                                this.state = 125;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 125:
                                this.state = 128;
                                this._mgrid._clearalltext((int) (1));
                                // The result is one tab-separated list of cells; a space is added
                                // so a trailing empty cell survives the split. The first cell
                                // carries the column count before a Chr(8), for example 5 followed
                                // by Chr(8) gives 5 columns, and is then replaced by No as the
                                // first header cell.
                                this._c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",this._resustr+" ");
                                this._e = new String[0];
                                Arrays.fill(this._e, "");
                                this._e = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),this._c[(int) (0)]);
                                this._z = (long) (Double.parseDouble(parent._erppublic._val(ba,this._e[(int) (0)])));
                                this._mgrid._setrows((int) (0));
                                this._mgrid._setcols((int) (this._z));
                                this._j = (int) (this._c.length-1);
                                this._c[(int) (0)] = "No";
                                this._w = (int) (this._c.length/(double) this._z);
                                // The whole cell list goes to _addrow after _setcols has set the
                                // column count.
                                this._mgrid._addrow(this._c);
                                // The first row after the fixed rows is coloured as the header,
                                // and the rows after it alternate.
                                this._mgrid._rowcolor(this._mgrid._getfixedrows(),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (150)));
                                this._mgrid._alternatecolor((int) (this._mgrid._getfixedrows()+1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),anywheresoftware.b4a.keywords.Common.False);
                                // Columns are sized to fit before drawing is turned back on.
                                this._mgrid._autofixedwidth((int) (-2),anywheresoftware.b4a.keywords.Common.False);
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
                                break;
                        }
                    } catch (Exception e) {
                        if (catchState == 0)
                            throw e;
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        /**
         * An empty report number selects the grid-filling path.
         */
        public ResumableSub_ToScan(sfct09 parent, String s) {
            this.parent = parent;
            _excelno = s;
        }
    }
}
