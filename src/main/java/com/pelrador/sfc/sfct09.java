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

/**
 * Screen class for the SFCT09 program, driven by the B4A runtime. Subs are found by name through
 * the static htSubs reflection map, which all instances share.
 */
public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * Creates the BA only once per instance. The sub map is loaded on first use and then reused by
     * every later instance.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.sfc.sfct09");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is called directly by reflection. Otherwise it is raised
        // as the "class_globals" event. Either way, fields get their start values here.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", sfct09.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _butbuttombar1_click() throws Exception{
try {
		// The sender must be a Button. Any other sender throws, and the exception is only logged.
		Button tmpbtn = (Button)(Button)(Common.Sender(ba));
		ButtonWrapper button1 = new ButtonWrapper();
		button1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), tmpbtn);
		// Tags other than "Cancel" and "Search" do nothing.
		switch (BA.switchObjectToInt(button1.getTag(),"Cancel","Search")) {
		case 0:
			// Cancel goes through the toolbar's Back handling, so both exits behave the same.
			_toolbar1_click("Back",false);
			break;
		case 1:
			_toscan("");
			break;
		}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
public Common.ResumableSubWrapper  _checkcodetype(String _scanstr) throws Exception{
// Runs until the first wait, then returns a wrapper the caller can wait on for the result.
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_scanstr);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _chk1_itemclick(Object _index,Object _value) throws Exception{
try {
		long _textcolor = 0;
		// Only a Boolean true counts as checked. Any other value greys the labels, and it does not
		// set the date.
		if ((_index).equals((Object)(true))) {
		_setobjectvalue("DATE","","",true,false);
		_textcolor = Common.Colors.Black;
		}
		else {
		_textcolor = Common.Colors.LightGray;
		}
		_setobjectattrib("LI003","TextColor",BA.NumberToString(_textcolor));
		_setobjectattrib("LJ003","TextColor",BA.NumberToString(_textcolor));
	} catch (Exception e) {
		 ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
public String  _chk2_itemclick(Object _index,Object _value) throws Exception{
try {
		if ((_index).equals((Object)(true))) {
		// Character 2 of the first permission string decides whether LI008 may be shown as active.
		// This needs _m_arylimit to hold at least one string of three or more characters. Until
		// then the exception is logged and the color stays as it was.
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
public String  _class_getobjvalue(String _objname) throws Exception{
erpcombobox _com = new erpcombobox();
int _idx = 0;
ConcreteViewWrapper _sv3 = null;
erpcombobox _cel = null;
BA.IterableList _views;
int _viewindex;
int _viewcount;
try {
// An exact registered name maps to a view index in _svp. That view's tag must be an erpcombobox,
// or the cast fails and "" is returned.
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
_views = _svp.GetAllViewsRecursive();
_viewcount = _views.getSize();
// The first combobox in recursive view order whose name contains the pattern wins. ".LI003" also
// matches ".LI0031", so longer names sharing a prefix can shadow each other.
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
// Also returned when nothing matches or any step throws.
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
_mloadtop = 0;
_mshowbackstr = "";
_thewincaption = "员工产值查询";
_sv = new ScrollViewWrapper();
_svp = new PanelWrapper();
_svp2 = new PanelWrapper();
_m_isedit = 0;
_m_objary = new List();
_mobject = new Map();
// Grid, spacing and limit arrays start empty and are sized later. Code indexing them before then
// throws. Filling an empty array does nothing.
_mgridary = new String[(int) (0)];
Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
Arrays.fill(_mtopspace,"");
_m_programid = "SFCT09";
_m_bootgrid = "SFCLI";
_m_arylimit = new String[(int) (0)];
Arrays.fill(_m_arylimit,"");
// Log flags start as ten false entries.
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
public void  _class_keycode(int _keycode) throws Exception{
// The wrapper is not returned, so callers cannot wait for key handling to finish.
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public String  _cmdedit() throws Exception{
try {
		// 2 marks edit mode for the rest of the screen.
		_m_isedit = (byte)(2);
		_msetobjlockedandenabled(_sv.getPanel(),"",(byte)(4),false);
		// Asks the owner, through "<event name>_SetValue", to route the Back key to this screen
		// while editing.
		Common.CallSubNew3(ba,_mcallback,_meventname + "_SetValue",(Object)("SetKeyEvent"),(Object)(Common.KeyCodes.KEYCODE_BACK));
		// Same permission flag as CHK2's handler. Without "Y", CHK2 is forced on and locked, and
		// LI008 is pinned to the landing work number and name. The user then cannot pick another
		// one.
		if (_m_arylimit[(int)(0)].substring((int)(2),(int)(3)).equals("Y") == false) {
			_setobjectvalue("CHK2","Y","",true,false);
			_setobjectattrib("CHK2","Enabled",BA.ObjectToString(false));
			_setobjectattrib("CHK2","TextColor",BA.NumberToString(Common.Colors.LightGray));
			_setobjectvalue("LI008",erppublic._landingworkno,erppublic._landingworkname,false,false);
			_setobjectattrib("LI008","Enabled",BA.ObjectToString(false));
		}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
public Common.ResumableSubWrapper  _cmdexcel() throws Exception{
ResumableSub_cmdExcel rsub = new ResumableSub_cmdExcel(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception{
try {
		// Only menu item id 0 is handled. Other ids are ignored.
		switch (BA.switchObjectToInt(item.getId(),(int)(0))) {
		case 0:
			// The export is started but not waited on, so this handler returns before the export
			// finishes.
			_cmdexcel();
			break;
		}
	} catch (Exception e) {
		ba.setLastException(e);erppublic._logerror2 (ba,Common.LastException(ba));
	}
	return "";
}
}
