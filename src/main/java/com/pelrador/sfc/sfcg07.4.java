package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;

/**
 * Menu state for this screen is driven by the fields below. Any failure inside the menu update is
 * logged, not thrown.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public PopupMenuWrapper _toolmenu1 = null;
	public AHViewPager _mviewpager = null;
	/**
	 * Maps a view pager page index to a row of _m_arylimit. Each page can therefore carry its own
	 * rights row.
	 */
	public List _pagelimit = null;
	/**
	 * The value 1 or 2 enables Save, Cancel, TagView, Agent and Prohibit in mode 4 and above. Any
	 * other value disables them.
	 */
	public byte _m_isedit = 0;
	/**
	 * Entry 0 is compared as a number against 1 and against the list size minus one. Keep the list
	 * non-empty, or the Top, Last and Refresh checks throw.
	 */
	public List _allrecnid = null;
	/**
	 * Each string is a row of Y/N flags, one character per command position. A row shorter than a
	 * checked position makes substring throw, so that item keeps its old state.
	 */
	public String[] _m_arylimit = null;
	
/*
 * Enables or disables the toolbar menu item belonging to the given command, depending on the mode
 * (below 2: enabled only for 1; 2 or 3: enabled only for 3; 4 and above: rights, record position or
 * edit state), and swaps its icon when the state changes.
 */
public String _setbuttonandmenuenabled(String _cmd,byte _mode) throws Exception{
MenuItemWrapper _ti = null;
boolean _ben = false;
try { 
_ti = new MenuItemWrapper();
// Unknown command names map to -1 and match no case, so nothing changes. Case numbers follow this
// name order, not menu item indexes.
switch (BA.switchObjectToInt(_cmd,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdExcel","cmdSendUsb","cmdTagView","cmdAgent","cmdProhibit")) {
case 0: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (0))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
// New and Browse always read flag row 0, whatever page is shown.
_ben = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
// The icon is rebuilt only when the enabled state flips. Calling again with the same mode
// therefore reloads no drawable.
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 1: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (1))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 2: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (2))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
// Edit through Print read the row chosen by the current page. For example, if page 1 maps to 3,
// Edit checks character 2 of _m_arylimit[3].
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 3: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (3))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 4: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (4))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 5: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (5))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 6: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (6))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
// Print and Preview share a case. Only Print touches menu item 7.
case 7: 
case 8: {
// cmdPreview has no menu item of its own
if ((_cmd).equals("cmdPrint")) { 
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (7))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
_ben = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_ben,(int) (48),(int) (48)).getObject());
 };
 };
 break; }
case 9: {
// From here on the menu index is one less than the case number, because Preview has no item.
// Inserting a command above this point shifts every later index.
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (8))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
// Enabled only when entry 0 is 2 or more. An entry of exactly 1 leaves Top disabled.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 10: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (9))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
// Enabled while entry 0 is below the size minus one. For size 5, an entry of 3 enables the item
// and 4 disables it.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 11: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (10))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 12: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (11))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
// In modes 2 and 3 this item follows the mode, like the others. Only from mode 4 does it depend on
// the edit state.
if (_m_isedit==1 || _m_isedit==2) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 13: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (12))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
if (_m_isedit==1 || _m_isedit==2) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 14: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (13))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
// Excel reuses flag position 7 of row 0, the same position Print reads from the page row.
_ben = _m_arylimit[(int) (0)].substring((int) (7),(int) (8)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"excel48",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 15: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (14))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode>=4) { 
// SendUsb is the only command that reads rights row 2, and it goes through _mid rather than
// substring.
_ben = erppublic._mid(ba,_m_arylimit[(int) (2)],(int) (6),(int) (1)).equals("Y");
 }else { 
_ben = ((_mode-2)==1);
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"usbdisk48",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 16: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (15))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
if (_m_isedit==1 || _m_isedit==2) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"erp80_sfcg07",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 17: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (16))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
if (_m_isedit==1 || _m_isedit==2) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_merge",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
case 18: {
_ti = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (17))));
if (_mode<2) { 
_ben = (_mode==1);
 }else if(_mode<4) { 
_ben = ((_mode-2)==1);
 }else { 
if (_m_isedit==1 || _m_isedit==2) { 
_ben = Common.True;
 }else {
_ben = Common.False;
 };
 };
if (_ti.getEnabled()!=_ben) { 
_ti.setEnabled(_ben);
_ti.setIcon(erppublic._getdrawfromxml2(ba,"icon_prohibit",_ben,(int) (48),(int) (48)).getObject());
 };
 break; }
}
;
 } 
       catch (Exception e581) {
			// Errors are recorded as the last exception and logged. The caller still gets the
			// empty string.
			ba.setLastException(e581);erppublic._logerror2(ba,Common.LastException(ba));};
// The result is always the empty string. Callers get nothing back to check.
return "";
}
}
