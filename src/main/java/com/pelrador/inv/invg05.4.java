package com.pelrador.inv;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcodebar2;
import erp80.library.erpgrid;
import erp80.library.erpinput;

/**
 * Custom view whose longer actions run as resumable subs that pause at WaitFor and resume later,
 * so several of them can be in progress at once.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public PanelWrapper _mbase = null;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public PanelWrapper _svp2 = null;
public LabelWrapper _pannewlab = null;
public erpcodebar2 _zxslv = null;
public boolean _atscancard = false;
public String _m_programid = "";
public String[] _m_arylimit = null;
public boolean _mtypebyin = false;
public boolean _mrunnow = false;
public erpsystem _merp = null;
public erppublic _erppublic = null;

public String _setwidth(int width) throws Exception {
_mwidth = width;
_mbase.setWidth(width);
// The repaint gets a new, empty parameter, not the one last passed to show.
_repaint(new erppublic._ftypeparameter());
return "";
}

public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
try {
_m_programid = parameter.Para0;
_m_arylimit = limits;
// Remember the original layout the first time the view is shown
if (_mwidth == 0) {
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
}
// Repaint runs on every show, but the bounds are captured only the first time.
_repaint(parameter);
} catch (Exception e) {
// Errors are logged, not rethrown, so show always returns "".
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public Common.ResumableSubWrapper _showimg(erpgrid grid, int row) throws Exception {
ResumableSub_ShowImg sub = new ResumableSub_ShowImg(this, grid, row);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public Common.ResumableSubWrapper _subcheckitemlot(erpgrid grid, String item, String lot, int row) throws Exception {
ResumableSub_subCheckItemLot sub = new ResumableSub_subCheckItemLot(this, grid, item, lot, row);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public String _subshowlabel(String text, int color) throws Exception {
try {
_pannewlab.setTextSize(erppublic._getmaxfontsize(ba, _mwidth, Common.DipToCurrent(70), text, 20.0F, 0,
(byte) 0, 50.0F));
_pannewlab.setText(BA.ObjectToCharSequence(text));
_pannewlab.setTextColor(color);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _timer_refresh_tick() throws Exception {
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}

public Common.ResumableSubWrapper _toloadgrid(String start, String end) throws Exception {
ResumableSub_ToLoadGrid sub = new ResumableSub_ToLoadGrid(this, start, end);
sub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
}

public void _toolbar1_click(String tag, boolean isLong) throws Exception {
new ResumableSub_ToolBar1_click(this, tag, isLong).resume(ba, null);
}

public String _zxslv_ondrag(float deltaX, float deltaY) throws Exception {
try {
// Keep the scanner view inside the bounds of the base panel
_zxslv._setleft((int) Common.Max(0.0,
Common.Min(_zxslv._getleft() + deltaX, _mwidth - _zxslv._getwidth())));
_zxslv._settop((int) Common.Max(0.0,
Common.Min(_zxslv._gettop() + deltaY, _mheight - _zxslv._getheight())));
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_started() throws Exception {
try {
// Outside card-scanning mode, a scanner that starts while visible is stopped and hidden at once.
if (!_atscancard && _zxslv._getvisible()) {
_zxslv._stopscanner();
_zxslv._setvisible(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String _zxslv_scanner_stopped() throws Exception {
try {
// In card-scanning mode, a visible scanner is restarted after each stop, so scanning keeps going
// until the mode or visibility changes.
if (_atscancard && _zxslv._getvisible()) {
_zxslv._startscanner(false);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void _zxslv_scanresult(String text, String format) throws Exception {
new ResumableSub_zxslv_ScanResult(this, text, format).resume(ba, null);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so Common.Sender returns the caller. Only SCROLL2POS is
// handled, and any other name gets SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}

public void _complete(int result) throws Exception {}

/**
 * Adds or edits the item/lot row in the grid held as the tag of the first child of svp2. It
 * returns true even when an error was logged.
 */
public static class ResumableSub_AddItem extends BA.ResumableSub {
String _a = "";
erpgrid _mgrid = null;
int _mrow = 0;
String _b = "";
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
int _answer = 0;
invg05 parent;
String _mitem;
String _mlot;

public ResumableSub_AddItem(invg05 parent, String item, String lot) {
this.parent = parent;
_mitem = item;
_mlot = lot;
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
_a = "";
_mgrid = new erpgrid();
_mrow = 0;
_b = "";
continue;
case 1:
state = 35;
catchState = 34;
state = 3;
continue;
case 3:
state = 4;
catchState = 34;
_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
// The key joins item and lot with a tab to match the two fields, so item "A1" and lot "L9" give
// "A1\tL9". A result of -1 means no match.
_mrow = _mgrid._checkgetrow("CP004+CP005", _mitem + "\t" + _mlot, "\t");
continue;
case 4:
state = 7;
if (_mrow == -1) {
state = 6;
}
continue;
case 6:
// Item/lot not yet in the grid: check it first
state = 7;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _mitem, _mlot, -1));
state = 36;
return;
case 7:
state = 32;
// Only rows above 0 get a quantity prompt. Rows 0 and -1 go straight to the end without a sum
// refresh.
if (_mrow > 0) {
state = 9;
}
continue;
case 9:
state = 10;
continue;
case 10:
state = 15;
if (parent._mtypebyin) {
state = 12;
continue;
}
state = 14;
continue;
case 12:
state = 15;
_b = "\u8bf7\u8f93\u5165\u6536\u5165\u6570\u91cf(\u53ef\u7b97\u5f0f)";
continue;
case 14:
state = 15;
_b = "\u8bf7\u8f93\u5165\u53d1\u51fa\u6570\u91cf(\u53ef\u7b97\u5f0f)";
continue;
case 15:
state = 16;
_minput = new erpinput();
continue;
case 16:
state = 31;
state = 18;
continue;
case 18:
// Ask for the quantity, prefilled with the current one
state = 19;
// The prompt is prefilled with the row's current CP006 value.
_a = _mgrid._getgridtext(_mrow, "CP006");
_minput._initialize(ba, parent, "");
Common.WaitFor("complete", ba, this,
_minput._show(_b, (byte) 0, 3, "", "", "", 0, _a, "", "", true, "Y", "",
"", "", "", Common.Null));
state = 37;
return;
case 19:
state = 30;
if (_resu.Sure) {
state = 21;
continue;
}
state = 23;
continue;
case 21:
state = 30;
// The entered text is converted with _val before it is stored in CP006.
_mgrid._textmatrix(_mrow, _mgrid._getfieldsindex("CP006"), erppublic._val(ba, _resu.ReturnStr));
state = 31;
continue;
case 23: {
state = 24;
erpsystem erp = parent._merp;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
Common.WaitFor("complete", ba, this,
erp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9:",
"\u662f\u5426\u653e\u5f03\u5e76\u5220\u9664\u672c\u6761\u6750\u6599?",
"\u5220\u4e86\u91cd\u626b", "\u7ee7\u7eed\u8f93\u6570\u91cf",
"\u4fdd\u7559\u624b\u52a8\u6539", icon, true));
state = 38;
return;
}
case 24:
state = 29;
// Positive removes the row. Cancel goes back to the quantity prompt. Any other answer keeps the
// row as it is and leaves the loop.
if (_answer == parent._merp._positive) {
state = 26;
continue;
}
if (_answer != parent._merp._cancel) {
state = 28;
}
continue;
case 26:
state = 29;
_mgrid._removeitem(_mrow);
state = 31;
continue;
case 28:
state = 29;
state = 31;
continue;
case 29:
state = 30;
continue;
case 30:
// Ask again
state = 16;
continue;
case 31:
state = 32;
// Every exit from the prompt loop refreshes the sums, including after a removal, which still
// passes the old row index.
parent._mrefreshsum(_mgrid, "", _mrow);
continue;
case 32:
state = 35;
continue;
case 34:
state = 35;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;
case 35:
state = -1;
catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
case 36:
state = 7;
// The row from subcheckitemlot replaces -1, and checkautoset runs on it before the row test below.
_mrow = (Integer) result[0];
_mgrid._checkautoset(_mrow);
continue;
case 37:
state = 19;
_resu = (erppublic._ftypereturn) result[0];
continue;
case 38:
state = 24;
_answer = (Integer) result[0];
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
 * Dispatches on the button tag. While mrunnow is set, a click returns false at once without
 * running anything.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;
ButtonWrapper _v;
boolean _mislong;

public ResumableSub_butButtomBar(invg05 parent, ButtonWrapper button, boolean isLong) {
this.parent = parent;
_v = button;
_mislong = isLong;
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
continue;
case 1:
state = 30;
catchState = 29;
state = 3;
continue;
case 3:
state = 4;
catchState = 29;
continue;
case 4:
state = 9;
// Only Save and UnApproved set mrunnow, so other commands can still run while no save is pending.
if (parent._mrunnow) {
state = 6;
}
continue;
case 6:
// Another command is still running
state = 9;
Common.ReturnFromResumableSub(this, false);
return;
case 9:
state = 10;
continue;
case 10:
state = 27;
switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
"Over", "Stop", "UnApproved")) {
case 0:
state = 12;
continue;
case 1:
state = 14;
continue;
case 2:
state = 16;
continue;
case 3:
state = 18;
continue;
case 4:
state = 20;
continue;
case 5:
state = 22;
continue;
case 6:
state = 24;
continue;
case 7:
state = 26;
continue;
default:
continue;
}
case 12:
state = 27;
parent._cmdnew(false, "");
continue;
case 14:
state = 27;
parent._cmdbrow("", "", _mislong);
continue;
case 16:
state = 27;
parent._cmdedit(false);
continue;
case 18:
state = 27;
// The button text changes before the wait and is not restored here. mrunnow is cleared when the
// awaited result arrives.
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
state = 31;
return;
case 20:
state = 27;
parent._cmdcancel(false);
continue;
case 22:
state = 27;
// Over and Stop both run the same CodeBar toolbar action.
parent._toolbar1_click("CodeBar", false);
continue;
case 24:
state = 27;
parent._toolbar1_click("CodeBar", false);
continue;
case 26:
state = 27;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
state = 32;
return;
case 27:
state = 30;
continue;
case 29:
state = 30;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;
case 30:
state = -1;
catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
case 31:
state = 27;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
continue;
case 32:
state = 27;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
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
 * Short click: passes the clicked button, taken from Common.Sender, to butbuttombar with isLong
 * false and waits for it.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;

public ResumableSub_butButtomBar1_Click(invg05 parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
int current = this.state;
if (current == -1) {
return;
}
if (current == 0) {
break;
}
if (current != 1) {
continue;
}
this.state = -1;
_resuboolean = (Boolean) result[0];
}
this.state = -1;
ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
(Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
this.state = 1;
}
}

/**
 * Long click: the same as the short click but with isLong true.
 */
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
boolean _resuboolean = false;
invg05 parent;

public ResumableSub_butButtomBar1_LongClick(invg05 parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
int current = this.state;
if (current == -1) {
return;
}
if (current == 0) {
break;
}
if (current != 1) {
continue;
}
this.state = -1;
_resuboolean = (Boolean) result[0];
}
this.state = -1;
ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
(Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
this.state = 1;
}
}
}
