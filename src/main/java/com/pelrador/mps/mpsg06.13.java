package com.pelrador.mps;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpminlistview;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Page object that owns the state behind cmdDelete. _allrecnid keeps the index of the current
 * record at element 0 and the record ids from element 1 on.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public AHViewPager _mviewpager = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public List _pagelimit = null;
public List _allrecnid = null;
public short _m_isedit = 0;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

// Resumable state machine for cmdDelete: checks rights, asks for confirmation,
// deletes the current record, writes the log and moves to the next record.
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
BA.IterableList viewGroup;
int viewCount;
int viewIndex;
int loopLimit;
int loopStep;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mno = "";
String _mwork = "";
String _mdepartment = "";
String _fkey = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
String _resustr = "";
erpcombobox _cob = null;
String[] _d = null;
ConcreteViewWrapper _v = null;
erpminlistview _listview1 = null;
mpsg06 parent;
boolean _mnoshow;

public ResumableSub_cmdDelete(mpsg06 parent, boolean mnoshow) {
this.parent = parent;
_mnoshow = mnoshow;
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
_i = 0;
_j = 0;
_a = "";
_b = "";
_mno = "";
_mwork = "";
_mdepartment = "";
_fkey = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
continue;

case 1:
state = 79;
// Any exception thrown from here to case 79 lands in case 78, which logs it and returns false.
catchState = 78;
state = 3;
continue;

case 3:
state = 4;
catchState = 78;
continue;

case 4:
//if
state = 11;
// Delete needs "Y" at character 3 of the rights string for the current page. The rights string is
// picked through _pagelimit.
if (!this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y")) {
state = 6;
}
continue;

case 6:
state = 7;
continue;

case 7:
state = 10;
if (!_mnoshow) {
state = 9;
}
continue;

case 9:
state = 10;
this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
continue;

case 10:
state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
//if
state = 18;
// A non-empty _showbackstr marks background data as read-only, so the delete is refused.
if (this.parent._showbackstr.length() > 0) {
state = 13;
}
continue;

case 13:
state = 14;
continue;

case 14:
state = 17;
if (!_mnoshow) {
state = 16;
}
continue;

case 16:
state = 17;
this.parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01", "\u63d0\u793a");
continue;

case 17:
state = 18;
Common.ReturnFromResumableSub(this, false);
return;

case 18:
state = 19;
_mno = this.parent._getobjectvalue("JK001", (byte) 0);
_mwork = this.parent._getobjectvalue("JK002", (byte) 0);
_mdepartment = this.parent._getobjectvalue("JK003", (byte) 0);
continue;

case 19:
//if
state = 26;
if (!_mnoshow) {
state = 21;
}
continue;

case 21:
{
state = 22;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
Common.WaitFor("complete", ba, this, this.parent._merp._msgbox2async2("\u662f\u5426\u5220\u9664\u5f53\u524d\u6253\u5f00\u7684\u6392\u5355\u4fe1\u606f\uff1f", "\u8b66\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
state = 80;
return;
}

case 22:
//if
state = 25;
// Any answer other than positive, including a dismissed box, cancels and returns false.
if (_answer != this.parent._merp._positive) {
state = 24;
}
continue;

case 24:
state = 25;
Common.ReturnFromResumableSub(this, false);
return;

case 25:
state = 26;
continue;

case 26:
state = 27;
// Mode 3 is also the index into _m_arylog at case 36, so _m_arylog needs at least four entries.
this.parent._m_isedit = 3;
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TS013 FROM SYSTS WHERE TS001=@0", "\t" + this.parent._m_bootgrid));
state = 81;
return;

case 27:
//if
state = 32;
// An empty TS013 result falls back to the three JK fields as the key.
if (_resustr.length() == 0) {
state = 29;
continue;
}
state = 31;
continue;

case 29:
state = 32;
_fkey = "JK001+JK002+JK003";
continue;

case 31:
state = 32;
_fkey = _resustr;
continue;

case 32:
state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mwork);
_sb.Append("\t").Append(_mdepartment);
// For example, "JK001+JK002+JK003" becomes "JK001=? AND JK002=? AND JK003=?". The key must list
// exactly three fields in the same order as the values added to _sb.
_fkey = _fkey.replace("+", "=? AND ") + "=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM " + this.parent._m_bootgrid + " WHERE " + erppublic._replace3(ba, _fkey), _sb.ToString()));
state = 82;
return;

case 33:
//if
state = 36;
if (!_mnoshow) {
state = 35;
}
continue;

case 35:
state = 36;
// _resustr now holds the result of the DELETE, and it is shown as the count.
this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01", _resustr), false);
continue;

case 36:
//if
state = 55;
if (this.parent._m_arylog[this.parent._m_isedit]) {
state = 38;
}
continue;

case 38:
state = 39;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK001=[" + _mno + "]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK002=[" + _mwork + "]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("JK003=[" + _mdepartment + "]");
// Element 0 holds the current index, so this reads the id of the deleted record.
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:" + BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)))));
_cob = new erpcombobox();
_d = new String[0];
Arrays.fill(_d, "");
continue;

case 39:
//for each view in the panel
state = 54;
_v = new ConcreteViewWrapper();
viewGroup = this.parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
state = 83;
continue;

case 41:
state = 42;
continue;

case 42:
//if
state = 53;
if (_v.getTag() != null) {
state = 44;
}
continue;

case 44:
state = 45;
continue;

case 45:
//if
state = 52;
if (_v.getTag() instanceof erpcombobox) {
state = 47;
}
continue;

case 47:
state = 48;
_cob = (erpcombobox) _v.getTag();
continue;

case 48:
//if
state = 51;
// This matches when the grid name is a substring of "_MPSJK_", which includes an empty name.
if ("_MPSJK_".indexOf(_cob._getgrid()) > -1) {
state = 50;
}
continue;

case 50:
state = 51;
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
continue;

case 51:
state = 52;
continue;

case 52:
state = 53;
continue;

case 53:
state = 84;
continue;

case 54:
state = 55;
_run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit), this.parent._m_programid, erppublic._landinguserno, _mno + "-" + _mwork + "-" + _mdepartment, _sb.ToString());
continue;

case 55:
state = 56;
_listview1 = new erpminlistview();
_listview1 = (erpminlistview) this.parent._svp2.GetView(0).getTag();
_listview1._clear();
_i = (int) BA.ObjectToNumber(this.parent._allrecnid.Get(0));
// Removing the entry shifts later ids down by one, so the index in _i now points at the next
// record.
this.parent._allrecnid.RemoveAt(_i);
_j = this.parent._allrecnid.getSize() - 1;
continue;

case 56:
//if
state = 63;
// If the last record was deleted, the pointer moves to the new last entry. Index 0 is the pointer
// itself, so _j below 1 means no records are left.
if (_i > _j) {
state = 58;
}
continue;

case 58:
state = 59;
continue;

case 59:
//if
state = 62;
if (_j >= 1) {
state = 61;
}
continue;

case 61:
state = 62;
this.parent._allrecnid.Set(0, _j);
continue;

case 62:
state = 63;
continue;

case 63:
//if
state = 76;
if (_j >= 1) {
state = 65;
continue;
}
state = 75;
continue;

case 65:
state = 66;
this.parent._m_isedit = 0;
continue;

case 66:
//if
state = 73;
if (!_mnoshow) {
state = 68;
}
continue;

case 68:
state = 69;
_a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
// Ids after the current one are joined with Chr(8), and each one is preceded by the separator.
_b = BA.ObjectToString(Common.Chr(8));
_sb.Initialize();
continue;

case 69:
//for
state = 72;
loopStep = 1;
loopLimit = this.parent._allrecnid.getSize() - 1;
// The loop starts at 1 to skip the pointer in element 0.
_i = 1;
state = 85;
continue;

case 71:
state = 86;
_sb.Append(_b).Append(BA.ObjectToString(this.parent._allrecnid.Get(_i)));
continue;

case 72:
state = 73;
// Reloads the browse list with the new current id first, then every remaining id.
this.parent._cmdbrow(_a + "\t" + _sb.ToString(), "", "", false);
continue;

case 73:
state = 76;
continue;

case 75:
state = 76;
// With no records left, the form switches to mode 127. The edit, delete and navigation buttons
// change state and the page offers New.
this.parent._m_isedit = 127;
this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 0);
this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 0);
this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
this.parent._toolbar1._settitel(this.parent._thewincaption);
this.parent._msetobjlockedandenabled(this.parent._svp, "", (byte) 3, true);
this.parent._setbuttonbar(0, "New", true);
continue;

case 76:
state = 79;
Common.ReturnFromResumableSub(this, true);
return;

case 78:
state = 79;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 79:
state = -1;
catchState = 0;
continue;

case 80:
state = 22;
_answer = (Integer) result[0];
continue;

case 81:
state = 27;
_resustr = (String) result[0];
continue;

case 82:
state = 33;
_resustr = (String) result[0];
continue;

case 83:
state = 54;
if (viewIndex < viewCount) {
state = 41;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
}
continue;

case 84:
state = 83;
viewIndex++;
continue;

case 85:
state = 72;
if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
state = 71;
}
continue;

case 86:
state = 85;
_i += loopStep;
continue;

default:
continue;
}
}
} catch (Exception e) {
// Outside a protected region, exceptions propagate to the caller.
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
