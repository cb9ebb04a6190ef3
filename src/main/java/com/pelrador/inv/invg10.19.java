package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public erp80.library.erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public String _m_programid = "";

/**
 * Resumable state machine behind a cell edit. Each WaitFor saves the next state and returns, and
 * resume re-enters here with the awaited value in result[0].
 */
public static class ResumableSub_INVCE_CellRunCode extends BA.ResumableSub {
int limit26;
int limit54;
int step26;
int step54;
String _a = "";
erpgrid _mgrid = null;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
String[] _c = null;
String[] _d = null;
int _i = 0;
int _j = 0;
int _row = 0;
int _col = 0;
String _resustr = "";
int _resuint = 0;
invg10 parent;
erppublic._ftypecells _cell;
erppublic._ftypecancel _cancel;

public ResumableSub_INVCE_CellRunCode(invg10 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cell = _cell;
this._cancel = _cancel;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1: {
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
this.state = 1;
_a = "";
_mgrid = new erpgrid();
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
_c = new String[0];
Arrays.fill(_c, "");
_d = new String[0];
Arrays.fill(_d, "");
_i = 0;
_j = 0;
_row = _cell.Row;
_col = _cell.Col;
continue;
case 1:
//try
this.state = 73;
this.catchState = 72;
this.state = 3;
continue;
case 3:
this.state = 4;
this.catchState = 72;
// the grid is stored in the tag of the first view of svp2
_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
_a = _mgrid._getfieldsname(_cell.Col);
continue;
case 4:
//select on the field name of the edited column
this.state = 70;
// A field name matching none of these goes straight to state 70 and returns true without touching
// the grid.
if (_a.equals("CX004")) {
this.state = 6;
continue;
}
if (_a.equals("CX005")) {
this.state = 28;
continue;
}
if (_a.equals("CX009")) {
this.state = 55;
continue;
}
if (_a.equals("CX014")) {
this.state = 61;
}
continue;
case 6: {
this.state = 7;
// Set before the picker opens, in the CX004 and CX005 branches only.
_cancel.IsCancel = true;
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG03", "INVCB", "", "", "", "", "",
"SELECT CB001 FROM INVCB WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "", false,
false, "", _mreturnvalue));
this.state = 74;
return;
}
case 7:
this.state = 12;
// A result shorter than 2 characters counts as no selection, and the sub returns false.
if (_resustr.length() < 2) {
this.state = 9;
}
continue;
case 9: {
this.state = 12;
Common.ReturnFromResumableSub(this, false);
return;
}
case 12:
this.state = 13;
_run._initialize(ba);
_c = Regex.Split(erppublic._vbcrlf, _resustr);
// _j is the last index of the picked lines. For example, three lines give _j = 2, the grid grows
// by 3 rows, and line i goes to row _row + i.
_j = _c.length - 1;
continue;
case 13:
this.state = 26;
if (_j > 0) {
this.state = 15;
continue;
}
this.state = 25;
continue;
case 15:
this.state = 16;
// Redraw stays off for the whole loop and is switched back on in state 23, together with the
// original caption.
_mgrid._setredraw(false);
_mgrid._appendmsflexgrid(_j + 1);
continue;
case 16:
//for i = 0 to j
this.state = 23;
this.step26 = 1;
this.limit26 = _j;
_i = 0;
this.state = 75;
continue;
case 18:
this.state = 19;
continue;
case 19:
this.state = 22;
// The title is refreshed only on every 100th line (i = 0, 100, 200...), not on every row.
if (_i % 100 == 0) {
this.state = 21;
}
continue;
case 21:
// progress shown in the toolbar title
this.state = 22;
parent._toolbar1._settitel(erppublic._strformat(ba,
"\u6b63\u5728\u5904\u7406({0}/{1})...",
new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
continue;
case 22: {
this.state = 76;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _c[_i], "", _row + _i));
this.state = 77;
return;
}
case 23:
this.state = 26;
_mgrid._setredraw(true);
parent._toolbar1._settitel(parent._thewincaption);
continue;
case 25: {
this.state = 26;
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _resustr, "", _row));
this.state = 78;
return;
}
case 26:
this.state = 70;
continue;
case 28:
this.state = 29;
_cancel.IsCancel = true;
// Quotes are doubled because the value is concatenated into a SQL string literal in the picker
// filter.
_a = _mgrid._getgridtext(_row, "CX004").replace("'", "''");
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
continue;
case 29:
this.state = 34;
// With no CX004 on the row, the picker lists every item not marked 'V' instead of one CE001.
if (_a.length() > 0) {
this.state = 31;
continue;
}
this.state = 33;
continue;
case 31: {
this.state = 34;
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG04", "INVCE", "", "",
"LEFT JOIN INVCB ON CB001=CE001", "INVCB.CB025<>'V' AND INVCE.CE001='" + _a + "'", "",
"SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "",
false, false, "", _mreturnvalue));
this.state = 79;
return;
}
case 33: {
this.state = 34;
Common.WaitFor("complete", ba, this,
_mopen._openshow("INVG04", "INVCE", "", "",
"LEFT JOIN INVCB ON CB001=CE001", "INVCB.CB025<>'V'", "",
"SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0", parent._m_programid + "_Grid", 2, true, "", "",
false, false, "", _mreturnvalue));
this.state = 80;
return;
}
case 34:
this.state = 39;
if (_resustr.length() < 2) {
this.state = 36;
}
continue;
case 36: {
this.state = 39;
Common.ReturnFromResumableSub(this, false);
return;
}
case 39:
this.state = 40;
_run._initialize(ba);
_c = Regex.Split(erppublic._vbcrlf, _resustr);
_j = _c.length - 1;
continue;
case 40:
this.state = 53;
if (_j > 0) {
this.state = 42;
continue;
}
this.state = 52;
continue;
case 42:
this.state = 43;
_mgrid._setredraw(false);
_mgrid._appendmsflexgrid(_j + 1);
continue;
case 43:
//for i = 0 to j
this.state = 50;
this.step54 = 1;
this.limit54 = _j;
_i = 0;
this.state = 81;
continue;
case 45:
this.state = 46;
continue;
case 46:
this.state = 49;
if (_i % 100 == 0) {
this.state = 48;
}
continue;
case 48:
this.state = 49;
parent._toolbar1._settitel(erppublic._strformat(ba,
"\u6b63\u5728\u5904\u7406({0}/{1})...",
new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
continue;
case 49: {
this.state = 82;
// Each line must hold at least two tab-separated fields. Otherwise _d[1] throws and the handler
// logs the error and returns false.
_d = Regex.Split("\t", _c[_i]);
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _d[0], _d[1], _row + _i));
this.state = 83;
return;
}
case 50:
this.state = 53;
_mgrid._setredraw(true);
parent._toolbar1._settitel(parent._thewincaption);
continue;
case 52: {
this.state = 53;
_d = Regex.Split("\t", _c[0]);
Common.WaitFor("complete", ba, this,
parent._subcheckitemlot(_mgrid, _d[0], _d[1], _row));
this.state = 84;
return;
}
case 53:
this.state = 70;
continue;
case 55: {
this.state = 56;
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("CMSG04", "CMSAF", "", "", "", "", "",
"SELECT AF001,AF002 FROM CMSAF WHERE CreateDate=@0", parent._m_programid + "_Grid", 0, false, "", "",
false, false, "", _mreturnvalue));
this.state = 85;
return;
}
case 56:
this.state = 59;
// Any non-empty result is accepted here. The first field fills the edited cell, and the second,
// right-trimmed, fills the CMSAF.AF002 column.
if (_resustr.length() > 0) {
this.state = 58;
}
continue;
case 58:
this.state = 59;
_c = Regex.Split("\t", _resustr);
_mgrid._textmatrix(_row, _col, _c[0]);
_mgrid._textmatrix(_row, _mgrid._getfieldsindex("CMSAF.AF002"), erppublic._newrtrim(ba, _c[1]));
continue;
case 59:
this.state = 70;
continue;
case 61: {
this.state = 62;
// Only _c[0] is used below. It holds the row's CX004 value.
_c = new String[5];
Arrays.fill(_c, "");
_c[0] = _mgrid._getgridtext(_row, "CX004");
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
Common.WaitFor("complete", ba, this,
_mopen._openshow("", "INVCD", "", "", "", "CD001='" + _c[0].replace("'", "''") + "'", "", "",
parent._m_programid + "_Grid", 0, false,
"", "", true, false,
"SELECT 0,1,INVCB.CB007,'=',1,INVCB.CB007,'Y','','' FROM INVCB AS INVCB WHERE INVCB.CB001='"
+ _c[0].replace("'", "''") + "'", _mreturnvalue));
this.state = 86;
return;
}
case 62:
this.state = 69;
if (_resustr.length() > 0) {
this.state = 64;
}
continue;
case 64: {
this.state = 65;
_mgrid._textmatrix(_row, _col, _resustr);
_run._initialize(ba);
// tab separated parameters for GetUnitPrice
_sb.Initialize();
// Every parameter is prefixed with a tab, so the string starts with one. The order must match the
// four placeholders: CX004, CX005, the picked value, 0.
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_mgrid._getgridtext(_row, "CX005"));
_sb.Append("\t").Append(_resustr);
_sb.Append("\t").Append(BA.NumberToString(0));
Common.WaitFor("complete", ba, this,
_run._asp1(BA.NumberToString(0), (byte) 1,
"SELECT [dbo].[GetUnitPrice](?,?,?,?)", _sb.ToString()));
this.state = 87;
return;
}
case 65:
this.state = 68;
// CX011 is written and the row sums refreshed only when the price lookup returns something.
if (_resustr.length() > 0) {
this.state = 67;
}
continue;
case 67:
this.state = 68;
_mgrid._textmatrix(_row, _mgrid._getfieldsindex("CX011"), erppublic._val(ba, _resustr));
parent._mrefreshsum("", _row);
continue;
case 68:
this.state = 69;
continue;
case 69:
this.state = 70;
continue;
case 70: {
this.state = 73;
// Reached after any branch that did not return false earlier.
Common.ReturnFromResumableSub(this, true);
return;
}
case 72: {
//catch
this.state = 73;
// Cleared so that an exception raised while logging is not routed back into this handler.
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;
}
case 73:
this.state = -1;
this.catchState = 0;
continue;
case 74:
this.state = 7;
_resustr = (String) result[0];
continue;
case 75: {
this.state = 23;
int step = this.step26;
// The step is always 1, so i runs from 0 to _j inclusive.
if (step > 0 && _i <= limit26 || step < 0 && _i >= limit26) {
this.state = 18;
}
continue;
}
case 76:
this.state = 75;
_i += this.step26;
continue;
case 77:
this.state = 76;
_resuint = (Integer) result[0];
continue;
case 78:
this.state = 26;
_resuint = (Integer) result[0];
continue;
case 79:
this.state = 34;
_resustr = (String) result[0];
continue;
case 80:
this.state = 34;
_resustr = (String) result[0];
continue;
case 81: {
this.state = 50;
int step = this.step54;
if (step > 0 && _i <= limit54 || step < 0 && _i >= limit54) {
this.state = 45;
}
continue;
}
case 82:
this.state = 81;
_i += this.step54;
continue;
case 83:
this.state = 82;
_resuint = (Integer) result[0];
continue;
case 84:
this.state = 53;
_resuint = (Integer) result[0];
continue;
case 85:
this.state = 56;
_resustr = (String) result[0];
continue;
case 86:
this.state = 62;
_resustr = (String) result[0];
continue;
case 87:
this.state = 65;
_resustr = (String) result[0];
continue;
default:
continue;
}
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception propagates. Otherwise control
// jumps to the handler state with the exception recorded for LastException.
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
