package com.pelrador.ams;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;

/**
 * Custom view class that owns the toolbar menu, the bottom button bar and a pull-to-refresh scroll
 * area; every handler logs its own exceptions through erppublic and returns an empty string
 * instead of throwing.
 */
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public PanelWrapper _mbase = null;
public int _mleft = 0;
public int _mheight = 0;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public PanelWrapper _svp = null;
public int _mposition = 0;
public PanelWrapper _pn_refresh = null;
public Timer _timer_refresh = null;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public byte _m_isedit = (byte)0;
public Map _mobject = null;
public List _allrecnid = null;
public String[] _m_arylimit = null;

/**
 * Stores the scroll offset, which the touch handler reads to allow pull-to-refresh only at the
 * top. The panel at child index 1 of the scroll panel limits how far the child of panel 0 at index
 * Expansion may move.
 */
public String  _scrollview1_scrollchanged(int _y) throws Exception{
try {
_mposition = _y;
ScrollViewWrapper _sender = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Sender(ba));
PanelWrapper _phe = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sender.getPanel().GetView(1).getObject());
int _pd = _phe.getTop() - Common.DipToCurrent(45);
PanelWrapper _pd2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sender.getPanel().GetView(0).getObject());
int _mindex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
PanelWrapper _pe = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pd2.GetView(_mindex).getObject());
int _ph = _mheight - Common.DipToCurrent(100);
// Example at density 1: height 800 gives ph 700; a limit panel top of 1000 gives pd 955. Scrolling
// to 100 places the panel at 800, while scrolling to 300 caps it at 955. If pd is 700 or less the
// panel is never moved.
int _pt = _y + _ph;
// keep the expansion panel pinned near the bottom while scrolling
if (_pd > _ph) {
if (_pt < _pd) {
_pe.setTop(_pt);
} else {
_pe.setTop(_pd);
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

/**
 * Returns true only to consume a downward pull made while scrolled to the top; every other case
 * returns false so the scroll view keeps its normal handling.
 */
public boolean  _scrollview1_touch(Object _v,int _action,float _x,float _y,Object _motionevent) throws Exception{
try {
// An open drop-down or any nonzero edit state switches pull-to-refresh off completely.
if (_mdropdown) {
return false;
}
if (_m_isedit != 0) {
return false;
}
// pull-to-refresh: 0 = down, 1 = up, 2 = move
if (_action == 0) {
_endy = _y;
_starty = _y;
_timer_refresh.setEnabled(false);
return false;
}
if (_action != 1) {
if (_action == 2) {
// A zero _endy means no baseline exists yet, so the first move records one and counts as no pull.
// A down event at y 0 also leaves this value at 0.
if (_endy == 0f) {
_endy = _y + _pn_refresh.getTop();
_starty = _endy;
_movey = 0f;
} else {
_endy = _y + _pn_refresh.getTop();
_movey = _endy - _starty;
}
if (_mposition == 0 && _movey > 0f) {
_refrshpnshow();
return true;
}
}
} else {
_endy = _y + _svp.getTop();
_movey = _endy - _starty;
if (_mposition == 0 && _movey > 0f) {
_refrshpnend();
return true;
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return false;
}

/**
 * Mode _i: 0 and 2 disable the item, 1 and 3 enable it, and 4 or above takes the state from the
 * permission flags or record state. A negative mode disables it. The menu icon is rebuilt only
 * when the enabled state changes.
 */
public String  _setbuttonandmenuenabled(String _s,byte _i) throws Exception{
MenuItemWrapper _mnu = null;
try {
boolean _h = false;
switch (BA.switchObjectToInt(_s,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
// Each _m_arylimit entry is a string of Y/N flags read by character position: 0 New, 1 Brow, 2
// Edit, 3 Delete, 4 Approved, 5 UnApproved, 6 Invalid, 7 Print. New always reads entry 0. The
// other commands read the entry whose index _pagelimit stores for the current page. A string that
// is too short throws, and the failure is only logged.
_h = _m_arylimit[0].substring(0, 1).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _h, 48, 48).getObject());
}
break; }
case 1: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[0].substring(1, 2).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _h, 48, 48).getObject());
}
break; }
case 2: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(2, 3).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _h, 48, 48).getObject());
}
break; }
case 3: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(3, 4).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _h, 48, 48).getObject());
}
break; }
case 4: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(4, 5).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _h, 48, 48).getObject());
}
break; }
case 5: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(5, 6).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _h, 48, 48).getObject());
}
break; }
case 6: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(6, 7).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _h, 48, 48).getObject());
}
break; }
case 7:
case 8:
// only the print item has a menu entry; preview does nothing here
if (_s.equals("cmdPrint")) {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i >= 4) {
_h = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(7, 8).equals("Y");
} else if (_i - 2 == 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _h, 48, 48).getObject());
}
break;
}
return "";
case 9: {
// From here on the menu index is one less than the command index, because preview has no menu
// item.
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
// In mode 4 or above, Top is enabled when the first value of _allrecnid is above 1. Last and
// Refresh are enabled when that value is below the list size minus 1. The list must not be empty.
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _h, 48, 48).getObject());
}
break; }
case 10: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _h, 48, 48).getObject());
}
break; }
case 11: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
if (_i < 2 ? _i == 1 : _i < 4 ? _i - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
_h = true;
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _h, 48, 48).getObject());
}
break; }
case 12: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i < 4) {
if (_i - 2 == 1) {
_h = true;
}
} else {
// Save and Cancel ignore the permission flags and follow only the edit state, which must be 1 or
// 2.
byte _edit = _m_isedit;
if (_edit == 1 || _edit == 2) {
_h = true;
}
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _h, 48, 48).getObject());
}
break; }
case 13: {
_mnu = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
if (_i < 2) {
if (_i == 1) {
_h = true;
}
} else if (_i < 4) {
if (_i - 2 == 1) {
_h = true;
}
} else {
byte _edit = _m_isedit;
if (_edit == 1 || _edit == 2) {
_h = true;
}
}
if (_mnu.getEnabled() != _h) {
_mnu.setEnabled(_h);
_mnu.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _h, 48, 48).getObject());
}
break; }
default:
return "";
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

/**
 * The button's enabled state always comes from _enable. The text colour only signals the
 * permission flag. An unknown command returns without touching the tag or the enabled state.
 */
public String  _setbuttonbar(int _iseq,String _scmd,boolean _enable) throws Exception{
try {
// The record counts as approved unless the view at the Approved index is tagged exactly N. When
// the key is absent the record counts as not approved.
String _strtag = _mobject.ContainsKey("Approved")
        ? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _buttombar1.GetView(_iseq).getObject());
String _tag = _scmd;
switch (BA.switchObjectToInt(_scmd,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
case 0: {
_btn.setText(BA.ObjectToCharSequence("新建"));
if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 1: {
_btn.setText(BA.ObjectToCharSequence("打开"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(1, 2).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.White);
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 2: {
// an approved record offers "unapprove" instead of "edit"
if (!_strtag.equals("N")) {
_btn.setText(BA.ObjectToCharSequence("撤审"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(5, 6).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
_tag = "UnApproved";
} else {
_btn.setText(BA.ObjectToCharSequence("修改"));
if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))].substring(2, 3).equals("Y")) {
_btn.setTextColor(Colors.LightGray);
} else {
_btn.setTextColor(Colors.Black);
}
}
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 3: {
_btn.setText(BA.ObjectToCharSequence("保存"));
_btn.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 4: {
_btn.setText(BA.ObjectToCharSequence("放弃"));
_btn.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 5: {
_btn.setText(BA.ObjectToCharSequence("停止扫描"));
_btn.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(240, 240, 240), Colors.White, 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
case 6: {
_btn.setText(BA.ObjectToCharSequence("自动保存"));
_btn.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba, _btn, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, Colors.White, Colors.RGB(50, 130, 246));
break; }
default:
return "";
}
// The tag stores the command to run, which is UnApproved rather than Edit for an approved record.
_btn.setTag(_tag);
_btn.setEnabled(_enable);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setheight(int _h) throws Exception{
// _mheight must be set before the repaint, because the scroll handler positions panels from it.
_mheight = _h;
_mbase.setHeight(_h);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _setleft(int _l) throws Exception{
_mleft = _l;
_mbase.setLeft(_l);
return "";
}
}
