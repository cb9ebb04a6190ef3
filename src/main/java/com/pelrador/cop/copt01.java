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

/**
 * Event-driven form class; UI events reach the subs below by name through the BA dispatcher, so
 * renaming a sub breaks its event wiring.
 */
public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
    public byte _m_isedit = (byte)0;
    public List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public boolean _m_arylog[] = null;
    public boolean _m_isselectopen = false;
    public byte _m_isexpansion = (byte)0;
    public byte _m_selectgrid = (byte)0;
    public int _m_lastrow = 0;
    public String _m_gj018caption = "";
    public String _m_orderstr = "";
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;
/**
 * Shared by all instances; filled from the first instance's class scan and reused afterwards.
 */
private static HashMap<String, Method> htSubs = null;

private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.cop.copt01");
            // Only the first instance scans the class for subs; later instances reuse the cached
            // map.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are set up by calling _class_globals reflectively, and the
        // class_globals event is not raised.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", com.pelrador.cop.copt01.class).invoke(this, new Object[] {(Object)null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _butbuttombar1_click() throws Exception{
try {
		ButtonWrapper _btn = null;

_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
// Tags other than "Cancel" and "Search" fall through and do nothing.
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
			// Errors in this handler are logged and swallowed, so the click always returns
			// normally.
			ba.setLastException(e8);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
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
// "Expansion" in _mobject holds the index of the card strip inside the first child of the scroll
// panel.
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_gtemp = new erpgrid();
// The scroll panel's child 0 holds the cards and child 1 holds the grids; grid 0 belongs to SFCLP
// and grid 1 to SFCLQ.
_pnl_card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView((int) (0)).getObject());
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView((int) (1)).getObject());
_showpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl_card.GetView(_i).getObject());
// A tag is one state character ("1" selected, "0" not) followed by the card key. An empty tag
// makes substring throw, and the catch below logs it.
switch (BA.switchObjectToInt(_labtag.substring((int) (1)),"SFCLP","SFCLQ")) {
case 0: {
// _m_selectgrid records which grid is shown: 0 for SFCLP, 1 for SFCLQ.
_m_selectgrid = (byte) (0);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (0)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf192)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("明细表")).PopAll().getObject()));
// The grid's visibility changes only when the tag's state flips, so tag and grid stay in step on
// repeated clicks.
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_lab.setTag((Object)("1SFCLP"));
_gtemp = (erpgrid) _pnl.GetView((int) (0)).getTag();
_gtemp._setvisible(true);
 };
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _showpnl.GetView((int) (1)).getObject());
_code.Initialize();
_lab.setText(BA.ObjectToCharSequence(_code.Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1db))))).Append(BA.ObjectToCharSequence("统计表")).PopAll().getObject()));
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_lab.setTag((Object)("0SFCLQ"));
_gtemp = (erpgrid) _pnl.GetView((int) (1)).getTag();
_gtemp._setvisible(false);
 };
 break; }
case 1: {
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
public String  _chk1_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
String _lname2 = "";
try {

_lcolor = 0L;
_lname2 = "";
// Any value other than True counts as unchecked. A null argument throws on equals and is logged by
// the catch.
if (!(_checked).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lname2 = "日期";
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_lname2 = "交期";
_lcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;};
// Attribute values go to _setobjectattrib as strings, so the colour is passed as its number text.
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
public String  _chk2_itemclick(Object _checked,Object _item) throws Exception{
long _lcolor = 0L;
try {

_lcolor = 0L;
// Checked fields show in black and unchecked ones in light gray; chk2 to chk9 each apply this to
// one field.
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

// Fast path: _mobject maps a name to a child index of _svp whose tag is the combobox.
if (_mobject.ContainsKey((Object)(_objectname))) { 
_icb = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
_cb = (erpcombobox)(_svp.GetView(_icb).getTag());
return _cb._gettext();
 }
// Names without a dot get one prefixed, so the search below matches ".Name" inside fully qualified
// combobox names.
if (_objectname.indexOf(".")==-1) { 
_objectname = "."+_objectname;};
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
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
// Default window caption for this form.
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
// Program id and boot grid name used for saved settings and grid lookup.
_m_programid = "COPT01";
_m_bootgrid = "COPGJ";
_m_arylimit = new String[(int) (0)];
Arrays.fill(_m_arylimit,"");
// Ten log flags, all false until set.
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
public void  _class_keycode(int _keycode) throws Exception{
// Runs as a resumable sub; this method can return before the key handling finishes if the sub
// waits.
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public String  _cmdedit() throws Exception{
try {

// Edit mode 2; the lock call below then applies mode 4 to every object under the scroll panel.
_m_isedit = (byte) (2);
_msetobjlockedandenabled(_sv.getPanel(),"",(byte) (4),anywheresoftware.b4a.keywords.Common.False);
// Calls the owner's "<eventname>_SetValue" sub so the Back key is routed to this form while
// editing.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
} 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
public String  _cmdmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
try {

switch (BA.switchObjectToInt(_item.getId(),(int) (0))) {
}
;
return "";
} 
       catch (Exception e5) {
			ba.setLastException(e5);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
		};
return "";
}
public String  _copgk_cellclick(erppublic._ftypecells _cc,erppublic._ftypecancel _cancel) throws Exception{
try {
		erpgrid _gtemp = null;

// A click on the row already recorded in _m_lastrow is ignored, so the image is not reloaded for
// the same row.
if (_cc.Row==_m_lastrow) { 
if (true) return "";};
_gtemp = new erpgrid();
// The sender must be an erpgrid; any other sender makes the cast throw, and the catch logs it.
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
 * Unlike the other handlers, this has no try/catch, so errors reach the caller.
 */
public String  _copgk_resizerowcol(long _newwidth,long _newheight) throws Exception{
erpgrid _gtemp = null;
erprun _fram = null;
double _mywidth = 0;
String _strdata = "";

_gtemp = (erpgrid)(anywheresoftware.b4a.keywords.Common.Sender(ba));
_fram = new erprun();
_fram._initialize(ba);
// Only width changes are saved; a zero width, and the height, are ignored.
if (_newwidth!=0) { 
// Converts widths at the grid's current zoom. With zoom 2, the factor is half of
// erppublic._twipstodip.
_mywidth = erppublic._twipstodip/(double)_gtemp._getzoom();
 // column widths are stored as "|"-separated values
_strdata = "|"+_gtemp._getcolwidth(_mywidth,"|");
// Saved under this program id with key "2", so one layout is stored for the form.
_fram._saveprivatedata(anywheresoftware.b4a.keywords.Common.False,_m_programid,BA.NumberToString(2),_strdata,"");
 };
return "";
}
}
