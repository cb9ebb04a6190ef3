/*
 * Validates, and optionally fills, cells of a row-major string grid by running each column's check
 * rule. The grid instance holds the flattened cell data, per-column field names, formats, check
 * rules and _m_gridfieldbig5gb values, plus the callback target and event name. The nested
 * resumable sub reads all of these through its parent reference and calls back into grid methods
 * such as _text, _textmatrix, _getfieldsindex and the visibility and scrolling helpers. Each rule
 * either names a command, which runs through erprun._asp0 with parameters taken from the row, or
 * leaves the command empty so the callback's <event>_CellRunCheck decides. The sub suspends on
 * every query, callback and message box, and returns the collected error text joined by line
 * breaks.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Holds the grid state shared with the nested check routine, which reaches every field below
 * through its parent reference.
 */
public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix joined with "_CellRunCheck" to form the callback sub name; for example "grid1" gives
 * "grid1_CellRunCheck".
 */
public String _meventname = "";
/**
 * Target object for CallSubNew2 and CallSubNew3; both the per-cell check event and
 * Class_GetObjValue are invoked on it.
 */
public Object _mcallback = null;
/**
 * Row count; when no free row index is found, the check covers rows 1 through _m_rows - 1.
 */
public int _m_rows = 0;
/**
 * Column count, which is also the row stride of _mdata.
 */
public int _m_cols = 0;
/**
 * Cells stored row-major, so cell (row, col) sits at row * _m_cols + col; with 5 columns, cell (2,
 * 3) is element 13.
 */
public String[] _mdata = null;
/**
 * Field name per column, passed to the callback as Para0.
 */
public String[] _m_gridfieldnameary = null;
/**
 * Format string per column, handed to _shiftgridfieldsformat by write modes 1 and 3.
 */
public String[] _m_gridfieldformatary = null;
/**
 * Check rule per column, split on ':' so that element 1 is the command and elements 2 onward are
 * parameters; rule text of length 0 or 1 leaves the column unchecked.
 */
public String[] _m_gridfieldcheckary = null;
/**
 * Numeric text per column; a value above 0 routes cell text through erppublic._savestr before a
 * query and through erppublic._showstr before a write, with the value cast to a byte.
 */
public String[] _m_gridfieldbig5gb = null;
/**
 * _m_gridname and _m_moldno are only passed on to the callback, as Para2 and Para3.
 */
public String _m_gridname = "";
public String _m_moldno = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.zenbelio.lib.erppublic _erppublic = null;

// Checks the grid cells of the given rows and columns against their check rules
// and returns the collected error messages ("" when none).
public static class ResumableSub_CheckInputIsError extends BA.ResumableSub {
/**
 * Bound and step fields for each for-loop of the routine, all with step 1. They are fields rather
 * than locals because a loop body may suspend between iterations, and the values must survive
 * that.
 */
int limit119;
int limit13;
int limit148;
int limit179;
int limit208;
int limit225;
int limit24;
int limit241;
int limit251;
int limit277;
int limit287;
int limit306;
int limit319;
int limit328;
int limit33;
int limit43;
int limit54;
int limit67;
int limit87;
int step119;
int step13;
int step148;
int step179;
int step208;
int step225;
int step24;
int step241;
int step251;
int step277;
int step287;
int step306;
int step319;
int step328;
int step33;
int step43;
int step54;
int step67;
int step87;
/**
 * Loop counters kept as fields so they survive each suspension: _i walks the parsed lists and then
 * the checked columns, _j the rows, and _z the rule parameters or the result columns.
 */
int _i = 0;
int _j = 0;
/**
 * _x is the last filled index of _g (-1 while no checked column is found), _y the last index of
 * _d, _u the last parameter index, and _w the last result-column index.
 */
int _x = 0;
int _y = 0;
int _z = 0;
int _w = 0;
int _u = 0;
String _a = "";
/**
 * Reused three times: first for the split row list, then the split column list, then the current
 * column's split rule, whose element 1 later holds the command.
 */
String[] _c = null;
/**
 * _d holds the grid row numbers to check; _g holds the grid column numbers that carry a rule.
 */
int[] _d = null;
/**
 * _e and _ewrite map each result column position to a grid column and a write mode. They are built
 * from the first row's query result and reused for the remaining rows.
 */
int[] _e = null;
short[] _ewrite = null;
/**
 * _f gives each parameter's source: a grid column index, -1 for a [T] literal, or -2 for a value
 * supplied by the callback's Class_GetObjValue. _h holds the matching parameter values.
 */
int[] _f = null;
int[] _g = null;
String[] _h = null;
/**
 * True when the rule's command part is empty; this sends the check to the callback instead of to a
 * query.
 */
boolean _nocommand = false;
erprun _run = null;
/**
 * Holds the result's header row first, and later its first data row.
 */
Map _temprs = null;
StringBuilderWrapper _sb = null;
/**
 * _rc and _mcancel are rebuilt for every callback. IsCancel starts as true, and the callback
 * signals a failed check by leaving it false.
 */
erppublic._ftypecells _rc = null;
erppublic._ftypecancel _mcancel = null;
boolean _resuboolean = false;
Object _sf = null;
/**
 * Receives the message box result; -1 is the positive, first-labelled button.
 */
int _answer = 0;
List _listrs = null;
erpgrid2 parent;
/**
 * Comma-separated index lists; an empty string means all data rows or all rule-bearing columns.
 */
String _mrowstr;
String _mcolstr;
/**
 * A value above 0 selects check-and-prompt mode; 0 selects fill mode, which writes query results
 * into the row.
 */
short _onlycheck;

/**
 * Drives the routine as a state machine. Each case performs one step and sets state to the next;
 * continue moves on, and return suspends at a WaitFor until the runtime calls resume again with
 * the awaited value in result[0]. States 436 to 485 are the loop tests and increments, plus the
 * landing points that store awaited results.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
// Final state: ends the sub with a null result.
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_z = 0;
_w = 0;
_u = 0;
_a = "";
_c = new String[0];
Arrays.fill(_c, "");
_d = new int[0];
_e = new int[0];
_ewrite = new short[0];
_f = new int[0];
_g = new int[0];
_h = new String[0];
Arrays.fill(_h, "");
_nocommand = false;
// _run is created here, but it is initialized only after the column list is known.
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
continue;
case 1:
//try
this.state = 430;
// Until state 430, an exception jumps to state 429 via catchState. A failure anywhere is therefore
// logged, and the messages collected so far are still returned.
this.catchState = 429;
this.state = 3;
continue;
case 3:
this.state = 4;
this.catchState = 429;
_sb.Initialize();
continue;
case 4:
//if: explicit row list given
this.state = 23;
// Each comma-separated entry is converted to an int via erppublic._val and parseDouble. _y becomes
// the last index, so two entries give _y = 1.
if (_mrowstr.length() > 0) {
this.state = 6;
continue;
}
this.state = 12;
continue;
case 6:
this.state = 7;
_c = Regex.Split(",", _mrowstr);
_y = _c.length - 1;
_d = new int[_c.length];
continue;
case 7:
//for
this.state = 10;
this.step13 = 1;
this.limit13 = _y;
_i = 0;
this.state = 436;
continue;
case 9:
this.state = 437;
_d[_i] = (int) Double.parseDouble(erppublic._val(ba, _c[_i]));
continue;
case 10:
this.state = 23;
continue;
case 12:
this.state = 13;
// Without a row list, the range ends at the index from _getfreerowindex: -1 gives _y = _m_rows -
// 2, and any other index gives that index minus 1.
_y = parent._getfreerowindex(false, true, true);
continue;
case 13:
//if
this.state = 18;
if (_y == -1) {
this.state = 15;
continue;
}
this.state = 17;
continue;
case 15:
this.state = 18;
_y = parent._m_rows - 2;
continue;
case 17:
this.state = 18;
_y--;
continue;
case 18:
this.state = 19;
// _d then holds 1 through _y + 1 and skips row 0, which the messages use as the header. With
// _m_rows = 10 and no free row, _y = 8 and _d = {1, ..., 9}.
_d = new int[_y + 1];
continue;
case 19:
//for
this.state = 22;
this.step24 = 1;
this.limit24 = _y;
_i = 0;
this.state = 438;
continue;
case 21:
this.state = 439;
_d[_i] = _i + 1;
continue;
case 22:
this.state = 23;
continue;
case 23:
//if: explicit column list given
this.state = 44;
if (_mcolstr.length() > 0) {
this.state = 25;
continue;
}
this.state = 35;
continue;
case 25:
this.state = 26;
_c = Regex.Split(",", _mcolstr);
_u = _c.length - 1;
_g = new int[_c.length];
// _x starts at -1, so each kept column increments it before storing.
_x = -1;
continue;
case 26:
//for
this.state = 33;
this.step33 = 1;
this.limit33 = _u;
_i = 0;
this.state = 440;
continue;
case 28:
this.state = 29;
continue;
case 29:
//if: only columns that carry a check rule
this.state = 32;
// Each entry is converted twice, once for this test and once for storing. An index beyond the rule
// array throws into the catch state.
if (parent._m_gridfieldcheckary[(int) Double.parseDouble(erppublic._val(ba, _c[_i]))].length() > 1) {
this.state = 31;
}
continue;
case 31:
this.state = 32;
_x++;
_g[_x] = (int) Double.parseDouble(erppublic._val(ba, _c[_i]));
continue;
case 32:
this.state = 441;
continue;
case 33:
this.state = 44;
continue;
case 35:
this.state = 36;
// Without a column list, candidates start at column 1, so column 0 is never checked.
_u = parent._m_cols - 1;
_g = new int[parent._m_cols];
_x = -1;
continue;
case 36:
//for
this.state = 43;
this.step43 = 1;
this.limit43 = _u;
_i = 1;
this.state = 442;
continue;
case 38:
this.state = 39;
continue;
case 39:
//if
this.state = 42;
if (parent._m_gridfieldcheckary[_i].length() > 1) {
this.state = 41;
}
continue;
case 41:
this.state = 42;
_x++;
_g[_x] = _i;
continue;
case 42:
this.state = 443;
continue;
case 43:
this.state = 44;
continue;
case 44:
//if
this.state = 47;
// _g was sized for every candidate, so it is cut down to _x + 1 entries. When no column qualified,
// _x stays -1, the column loop below does not run, and the result is "".
if (_x > -1) {
this.state = 46;
}
continue;
case 46:
this.state = 47;
_g = erppublic._redimint(ba, _g, _x + 1);
continue;
case 47:
this.state = 48;
// _run must be initialized before its _asp0 is awaited in the column loop.
_run._initialize(ba);
continue;
case 48:
//for: each checked column
this.state = 427;
this.step54 = 1;
this.limit54 = _x;
_i = 0;
this.state = 444;
continue;
case 50:
this.state = 51;
// For example, the rule "k:cmd:Qty:[T]A" splits into four parts, so _u = 1: the command is "cmd"
// and there are two parameters, field Qty and the literal A.
_c = Regex.Split(":", parent._m_gridfieldcheckary[_g[_i]]);
_u = _c.length - 3;
continue;
case 51:
//if
this.state = 426;
// A rule with fewer than two parts skips its column entirely.
if (_u > -2) {
this.state = 53;
}
continue;
case 53:
this.state = 54;
continue;
case 54:
//if: empty command means the check is done by the callback
this.state = 59;
if (_c[1].length() == 0) {
this.state = 56;
continue;
}
this.state = 58;
continue;
case 56:
this.state = 59;
_nocommand = true;
continue;
case 58:
this.state = 59;
_nocommand = false;
continue;
case 59:
this.state = 60;
// The command text passes through erppublic._replace3 before use, including when it is empty.
_c[1] = erppublic._replace3(ba, _c[1]);
continue;
case 60:
//if
this.state = 79;
// With _u = -1 the rule has exactly two parts and no parameters, so state 78 makes the checked
// column its own single parameter.
if (_u > -1) {
this.state = 62;
continue;
}
this.state = 78;
continue;
case 62:
this.state = 63;
_f = new int[_u + 1];
_h = new String[_u + 1];
Arrays.fill(_h, "");
continue;
case 63:
//for: resolve the command's parameters
this.state = 76;
this.step67 = 1;
this.limit67 = _u;
_z = 0;
this.state = 446;
continue;
case 65:
this.state = 66;
_a = _c[_z + 2];
continue;
case 66:
//if: "[T]" marks a literal text parameter
this.state = 75;
// A parameter shorter than three characters makes substring throw, which ends in the catch state.
if (_a.substring(0, 3).equals("[T]")) {
this.state = 68;
continue;
}
this.state = 70;
continue;
case 68:
this.state = 75;
_f[_z] = -1;
// The text after the marker becomes the value; "[T]ABC" gives "ABC".
_h[_z] = _a.substring(3);
continue;
case 70:
this.state = 71;
// _getfieldsindex returns -1 when the name is not a grid field, and only that case triggers the
// callback lookup.
_f[_z] = parent._getfieldsindex(_a);
continue;
case 71:
//if: not a grid field, ask the callback for its value
this.state = 74;
if (_f[_z] == -1) {
this.state = 73;
}
continue;
case 73:
this.state = 74;
_f[_z] = -2;
// The callback receives the parameter name, and its answer is converted to text.
_h[_z] = BA.ObjectToString(Common.CallSubNew2(ba, parent._mcallback, "Class_GetObjValue", _a));
continue;
case 74:
this.state = 75;
continue;
case 75:
this.state = 447;
continue;
case 76:
this.state = 79;
continue;
case 78:
this.state = 79;
_u = 0;
_f = new int[1];
_h = new String[1];
Arrays.fill(_h, "");
_f[0] = _g[_i];
continue;
case 79:
//if: only check, or check and fill the returned fields
this.state = 425;
// _onlycheck is read again for each column. A positive answer that set it to 0 while checking one
// column therefore sends every later column down the fill branch.
if (_onlycheck > 0) {
this.state = 81;
continue;
}
this.state = 242;
continue;
case 81:
this.state = 82;
continue;
case 82:
//for
this.state = 163;
this.step87 = 1;
// limit87 is 0, so this loop handles only _d[0]; the other rows are handled by the loop at state
// 163.
this.limit87 = 0;
_j = 0;
this.state = 448;
continue;
case 84:
this.state = 85;
continue;
case 85:
//if
this.state = 162;
if (_nocommand) {
this.state = 87;
continue;
}
this.state = 117;
continue;
case 87:
this.state = 88;
// In callback mode, the first row reads the raw stored cell from _mdata and calls the callback
// only when that cell is non-empty.
_a = parent._mdata[_d[_j] * parent._m_cols + _g[_i]];
continue;
case 88:
//if
this.state = 115;
if (_a.length() > 0) {
this.state = 90;
}
continue;
case 90:
this.state = 91;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
// Suspends here. State 450 resumes, stores the callback's Boolean and writes _a back into the cell
// through _textmatrix before state 91 tests IsCancel.
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_CellRunCheck", _rc, _mcancel));
this.state = 450;
return;
case 91:
//if
this.state = 114;
if (!_mcancel.IsCancel) {
this.state = 93;
}
continue;
case 93:
this.state = 94;
// {0} is the column's row-0 text and {1} is the cell's text. Each message is prefixed with a line
// break, so exactly one leading character has to be removed at the end.
_a = erppublic._strformat(ba, "\u68c0\u67e5[{0}]\u6570\u636e\u4e3a[{1}]\u65f6\u53d1\u751f\u9519\u8bef!", new String[]{parent._text(0, _g[_i]), parent._text(_d[_j], _g[_i])});
_sb.Append("\n").Append(_a);
continue;
case 94:
//if
this.state = 113;
// Prompting happens only while _onlycheck is above 0. Before the prompt, the grid is scrolled so
// that the failing row and column are visible.
if (_onlycheck > 0) {
this.state = 96;
}
continue;
case 96:
this.state = 97;
continue;
case 97:
//if
this.state = 102;
if (!parent._rowisvisible(_d[_j])) {
this.state = 99;
}
continue;
case 99:
this.state = 102;
parent._settoprow(_d[_j]);
continue;
case 102:
this.state = 103;
continue;
case 103:
//if
this.state = 108;
if (!parent._colisvisible(_g[_i])) {
this.state = 105;
}
continue;
case 105:
this.state = 108;
parent._setleftcol(_g[_i]);
continue;
case 108:
this.state = 109;
// Shows the message with an added suffix and two buttons; state 451 stores the Integer answer.
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_a + "\u662f\u5426\u4e0d\u518d\u663e\u793a?"), BA.ObjectToCharSequence("Prompt"), "\u4e0d\u518d\u663e\u793a", "\u7ee7\u7eed\u627e", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 451;
return;
case 109:
//if: positive response stops the prompts
this.state = 112;
if (_answer == -1) {
this.state = 111;
}
continue;
case 111:
this.state = 112;
_onlycheck = 0;
continue;
case 112:
this.state = 113;
continue;
case 113:
this.state = 114;
continue;
case 114:
this.state = 115;
continue;
case 115:
this.state = 162;
continue;
case 117:
this.state = 118;
continue;
case 118:
//for: collect parameter values
this.state = 133;
this.step119 = 1;
this.limit119 = _u;
_z = 0;
this.state = 452;
continue;
case 120:
this.state = 121;
continue;
case 121:
//if
this.state = 132;
if (_f[_z] > -1) {
this.state = 123;
continue;
}
this.state = 131;
continue;
case 123:
this.state = 124;
continue;
case 124:
//if
this.state = 129;
// A positive _m_gridfieldbig5gb value for the parameter's column passes its text through _savestr
// with that value as a byte; otherwise the displayed text is sent unchanged.
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_f[_z]])) > 0.0) {
this.state = 126;
continue;
}
this.state = 128;
continue;
case 126:
this.state = 129;
_h[_z] = erppublic._savestr(ba, parent._text(_d[_j], _f[_z]), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
continue;
case 128:
this.state = 129;
_h[_z] = parent._text(_d[_j], _f[_z]);
continue;
case 129:
this.state = 132;
continue;
case 131:
this.state = 132;
_h[_z] = "";
continue;
case 132:
this.state = 453;
continue;
case 133:
this.state = 134;
// The parameters are joined with tabs and sent with the command to _asp0. State 454 stores the
// returned List, whose element 0 is the header map and whose later elements are data rows.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _c[1], erppublic._join(ba, _h, 0, -1, "\t", true)));
this.state = 454;
return;
case 134:
//if
this.state = 161;
// For the first row, no data row coming back while the cell is not empty counts as an error.
if (_listrs.getSize() < 2) {
this.state = 136;
}
continue;
case 136:
this.state = 137;
continue;
case 137:
//if
this.state = 160;
// On this query path the first row is queried even when its cell is empty, but an empty cell is
// never reported.
if (parent._text(_d[_j], _g[_i]).length() > 0) {
this.state = 139;
}
continue;
case 139:
this.state = 140;
_a = erppublic._strformat(ba, "\u68c0\u67e5[{0}]\u6570\u636e\u4e3a[{1}]\u65f6\u53d1\u751f\u9519\u8bef!", new String[]{parent._text(0, _g[_i]), parent._text(_d[_j], _g[_i])});
_sb.Append("\n").Append(_a);
continue;
case 140:
//if
this.state = 159;
if (_onlycheck > 0) {
this.state = 142;
}
continue;
case 142:
this.state = 143;
continue;
case 143:
//if
this.state = 148;
if (!parent._rowisvisible(_d[_j])) {
this.state = 145;
}
continue;
case 145:
this.state = 148;
parent._settoprow(_d[_j]);
continue;
case 148:
this.state = 149;
continue;
case 149:
//if
this.state = 154;
if (!parent._colisvisible(_g[_i])) {
this.state = 151;
}
continue;
case 151:
this.state = 154;
parent._setleftcol(_g[_i]);
continue;
case 154:
this.state = 155;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_a + "\u662f\u5426\u4e0d\u518d\u663e\u793a?"), BA.ObjectToCharSequence("Prompt"), "\u4e0d\u518d\u663e\u793a", "\u7ee7\u7eed\u627e", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 455;
return;
case 155:
//if
this.state = 158;
if (_answer == -1) {
this.state = 157;
}
continue;
case 157:
this.state = 158;
_onlycheck = 0;
continue;
case 158:
this.state = 159;
continue;
case 159:
this.state = 160;
continue;
case 160:
this.state = 161;
continue;
case 161:
this.state = 162;
continue;
case 162:
this.state = 449;
continue;
case 163:
//for: remaining rows
this.state = 240;
this.step148 = 1;
this.limit148 = _y;
_j = 1;
this.state = 456;
continue;
case 165:
this.state = 166;
// Later rows read the cell through _text and skip empty cells before either the callback or the
// query runs.
_a = parent._text(_d[_j], _g[_i]);
continue;
case 166:
//if
this.state = 239;
if (_a.length() > 0) {
this.state = 168;
}
continue;
case 168:
this.state = 169;
continue;
case 169:
//if
this.state = 238;
if (_nocommand) {
this.state = 171;
continue;
}
this.state = 197;
continue;
case 171:
this.state = 172;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_CellRunCheck", _rc, _mcancel));
this.state = 458;
return;
case 172:
//if
this.state = 195;
if (!_mcancel.IsCancel) {
this.state = 174;
}
continue;
case 174:
this.state = 175;
_a = erppublic._strformat(ba, "\u68c0\u67e5[{0}]\u6570\u636e\u4e3a[{1}]\u65f6\u53d1\u751f\u9519\u8bef!", new String[]{parent._text(0, _g[_i]), parent._text(_d[_j], _g[_i])});
_sb.Append("\n").Append(_a);
continue;
case 175:
//if
this.state = 194;
if (_onlycheck > 0) {
this.state = 177;
}
continue;
case 177:
this.state = 178;
continue;
case 178:
//if
this.state = 183;
if (!parent._rowisvisible(_d[_j])) {
this.state = 180;
}
continue;
case 180:
this.state = 183;
parent._settoprow(_d[_j]);
continue;
case 183:
this.state = 184;
continue;
case 184:
//if
this.state = 189;
if (!parent._colisvisible(_g[_i])) {
this.state = 186;
}
continue;
case 186:
this.state = 189;
parent._setleftcol(_g[_i]);
continue;
case 189:
this.state = 190;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_a + "\u662f\u5426\u4e0d\u518d\u663e\u793a?"), BA.ObjectToCharSequence("Prompt"), "\u4e0d\u518d\u663e\u793a", "\u7ee7\u7eed\u627e", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 459;
return;
case 190:
//if
this.state = 193;
if (_answer == -1) {
this.state = 192;
}
continue;
case 192:
this.state = 193;
_onlycheck = 0;
continue;
case 193:
this.state = 194;
continue;
case 194:
this.state = 195;
continue;
case 195:
this.state = 238;
continue;
case 197:
this.state = 198;
continue;
case 198:
//for
this.state = 213;
this.step179 = 1;
this.limit179 = _u;
_z = 0;
this.state = 460;
continue;
case 200:
this.state = 201;
continue;
case 201:
//if
this.state = 212;
if (_f[_z] > -1) {
this.state = 203;
continue;
}
this.state = 211;
continue;
case 203:
this.state = 204;
continue;
case 204:
//if
this.state = 209;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_f[_z]])) > 0.0) {
this.state = 206;
continue;
}
this.state = 208;
continue;
case 206:
this.state = 209;
_h[_z] = erppublic._savestr(ba, parent._text(_d[_j], _f[_z]), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
continue;
case 208:
this.state = 209;
_h[_z] = parent._text(_d[_j], _f[_z]);
continue;
case 209:
this.state = 212;
continue;
case 211:
this.state = 212;
_h[_z] = "";
continue;
case 212:
this.state = 461;
continue;
case 213:
this.state = 214;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _c[1], erppublic._join(ba, _h, 0, -1, "\t", true)));
this.state = 462;
return;
case 214:
//if
this.state = 237;
// The cell is known to be non-empty here, so a missing data row always produces a message.
if (_listrs.getSize() < 2) {
this.state = 216;
}
continue;
case 216:
this.state = 217;
_a = erppublic._strformat(ba, "\u68c0\u67e5[{0}]\u6570\u636e\u4e3a[{1}]\u65f6\u53d1\u751f\u9519\u8bef!", new String[]{parent._text(0, _g[_i]), parent._text(_d[_j], _g[_i])});
_sb.Append("\n").Append(_a);
continue;
case 217:
//if
this.state = 236;
if (_onlycheck > 0) {
this.state = 219;
}
continue;
case 219:
this.state = 220;
continue;
case 220:
//if
this.state = 225;
if (!parent._rowisvisible(_d[_j])) {
this.state = 222;
}
continue;
case 222:
this.state = 225;
parent._settoprow(_d[_j]);
continue;
case 225:
this.state = 226;
continue;
case 226:
//if
this.state = 231;
if (!parent._colisvisible(_g[_i])) {
this.state = 228;
}
continue;
case 228:
this.state = 231;
parent._setleftcol(_g[_i]);
continue;
case 231:
this.state = 232;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_a + "\u662f\u5426\u4e0d\u518d\u663e\u793a?"), BA.ObjectToCharSequence("Prompt"), "\u4e0d\u518d\u663e\u793a", "\u7ee7\u7eed\u627e", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 463;
return;
case 232:
//if
this.state = 235;
if (_answer == -1) {
this.state = 234;
}
continue;
case 234:
this.state = 235;
_onlycheck = 0;
continue;
case 235:
this.state = 236;
continue;
case 236:
this.state = 237;
continue;
case 237:
this.state = 238;
continue;
case 238:
this.state = 239;
continue;
case 239:
this.state = 457;
continue;
case 240:
this.state = 425;
continue;
case 242:
this.state = 243;
continue;
case 243:
//for
this.state = 335;
this.step208 = 1;
// Fill mode also handles _d[0] alone first. Its query result sets up the column mapping that every
// later row reuses.
this.limit208 = 0;
_j = 0;
this.state = 464;
continue;
case 245:
this.state = 246;
continue;
case 246:
//if
this.state = 334;
if (_nocommand) {
this.state = 248;
continue;
}
this.state = 254;
continue;
case 248:
this.state = 249;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_CellRunCheck", _rc, _mcancel));
this.state = 466;
return;
case 249:
//if
this.state = 252;
// In fill mode, a failed callback check adds no message and shows no prompt.
if (!_mcancel.IsCancel) {
this.state = 251;
}
continue;
case 251:
this.state = 252;
continue;
case 252:
this.state = 334;
continue;
case 254:
this.state = 255;
continue;
case 255:
//for
this.state = 270;
this.step225 = 1;
this.limit225 = _u;
_z = 0;
this.state = 467;
continue;
case 257:
this.state = 258;
continue;
case 258:
//if
this.state = 269;
if (_f[_z] > -1) {
this.state = 260;
continue;
}
this.state = 268;
continue;
case 260:
this.state = 261;
continue;
case 261:
//if
this.state = 266;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_f[_z]])) > 0.0) {
this.state = 263;
continue;
}
this.state = 265;
continue;
case 263:
this.state = 266;
_h[_z] = erppublic._savestr(ba, parent._text(_d[_j], _f[_z]), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
continue;
case 265:
this.state = 266;
_h[_z] = parent._text(_d[_j], _f[_z]);
continue;
case 266:
this.state = 269;
continue;
case 268:
this.state = 269;
_h[_z] = "";
continue;
case 269:
this.state = 468;
continue;
case 270:
this.state = 271;
// State 469 stores the List and builds _e, _ewrite and _w from its header map. This first-row
// query must therefore complete before any later row is filled.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _c[1], erppublic._join(ba, _h, 0, -1, "\t", true)));
this.state = 469;
return;
case 271:
//for: map the result's columns to grid fields and their write modes
this.state = 278;
this.step241 = 1;
this.limit241 = _w;
_z = 0;
this.state = 470;
continue;
case 273:
this.state = 274;
// Header keys are the column positions as text ("0", "1" and so on); the first two characters of
// each stored name give the write mode.
_a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z)));
// A name shorter than two characters makes substring throw, which ends in the catch state.
_ewrite[_z] = (short) (int) Double.parseDouble(erppublic._val(ba, _a.substring(0, 2)));
continue;
case 274:
//if
this.state = 277;
// Only a positive mode strips the two-character prefix. "02Price" gives mode 2 and looks up field
// Price, while with mode 0 the name is looked up unchanged.
if (_ewrite[_z] > 0) {
this.state = 276;
}
continue;
case 276:
this.state = 277;
_a = _a.substring(2);
continue;
case 277:
this.state = 471;
_e[_z] = parent._getfieldsindex(_a);
continue;
case 278:
//if
this.state = 333;
// More than one element means at least one data row came back; only element 1 is used.
if (_listrs.getSize() > 1) {
this.state = 280;
continue;
}
this.state = 320;
continue;
case 280:
this.state = 281;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;
case 281:
//for
this.state = 318;
this.step251 = 1;
this.limit251 = _w;
_z = 0;
this.state = 472;
continue;
case 283:
this.state = 284;
continue;
case 284:
//if
this.state = 317;
// Result columns that map to grid column 0, or to no field (-1), are not written.
if (_e[_z] > 0) {
this.state = 286;
}
continue;
case 286:
this.state = 287;
continue;
case 287:
//select write mode
this.state = 316;
// Mode 0 writes the value and mode 1 writes it formatted through _shiftgridfieldsformat with the
// column's format. Modes 2 and 3 do the same but only into an empty cell; any other mode writes
// nothing.
switch (_ewrite[_z]) {
case 0:
this.state = 289;
break;
case 1:
this.state = 297;
break;
case 2:
this.state = 299;
break;
case 3:
this.state = 311;
break;
}
continue;
case 289:
this.state = 290;
continue;
case 290:
//if
this.state = 295;
// A positive _m_gridfieldbig5gb value for the target column converts the result through _showstr
// before writing. Values are fetched by the result position _z used as a text key.
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_e[_z]])) > 0.0) {
this.state = 292;
continue;
}
this.state = 294;
continue;
case 292:
this.state = 295;
parent._textmatrix(_d[_j], _e[_z], erppublic._showstr(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
continue;
case 294:
this.state = 295;
parent._textmatrix(_d[_j], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
continue;
case 295:
this.state = 316;
continue;
case 297:
this.state = 316;
// Mode 1 overwrites the cell unconditionally with the formatted value.
parent._textmatrix(_d[_j], _e[_z], parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), 0));
continue;
case 299:
this.state = 300;
continue;
case 300:
//if: write only into an empty cell
this.state = 309;
if (parent._text(_d[_j], _e[_z]).length() == 0) {
this.state = 302;
}
continue;
case 302:
this.state = 303;
continue;
case 303:
//if
this.state = 308;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_e[_z]])) > 0.0) {
this.state = 305;
continue;
}
this.state = 307;
continue;
case 305:
this.state = 308;
parent._textmatrix(_d[_j], _e[_z], erppublic._showstr(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
continue;
case 307:
this.state = 308;
parent._textmatrix(_d[_j], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
continue;
case 308:
this.state = 309;
continue;
case 309:
this.state = 316;
continue;
case 311:
this.state = 312;
continue;
case 312:
//if
this.state = 315;
if (parent._text(_d[_j], _e[_z]).length() == 0) {
this.state = 314;
}
continue;
case 314:
this.state = 315;
parent._textmatrix(_d[_j], _e[_z], parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), 0));
continue;
case 315:
this.state = 316;
continue;
case 316:
this.state = 317;
continue;
case 317:
this.state = 473;
continue;
case 318:
this.state = 333;
continue;
case 320:
this.state = 321;
continue;
case 321:
//for: no result row, clear the overwritable fields
this.state = 332;
this.step277 = 1;
this.limit277 = _w;
_z = 0;
this.state = 474;
continue;
case 323:
this.state = 324;
continue;
case 324:
//if
this.state = 331;
// Without a data row, mapped cells whose mode is below 2 are cleared, while modes 2 and 3 keep
// existing text. Any index from 0 up counts as mapped here.
if (_ewrite[_z] < 2) {
this.state = 326;
}
continue;
case 326:
this.state = 327;
continue;
case 327:
//if
this.state = 330;
if (_e[_z] >= 0) {
this.state = 329;
}
continue;
case 329:
this.state = 330;
parent._textmatrix(_d[_j], _e[_z], "");
continue;
case 330:
this.state = 331;
continue;
case 331:
this.state = 475;
continue;
case 332:
this.state = 333;
continue;
case 333:
this.state = 334;
continue;
case 334:
this.state = 465;
continue;
case 335:
//for: remaining rows
this.state = 424;
this.step287 = 1;
this.limit287 = _y;
_j = 1;
this.state = 476;
continue;
case 337:
this.state = 338;
// Fill mode also skips empty cells of the checked column in the later rows.
_a = parent._text(_d[_j], _g[_i]);
continue;
case 338:
//if
this.state = 423;
if (_a.length() > 0) {
this.state = 340;
}
continue;
case 340:
this.state = 341;
continue;
case 341:
//if
this.state = 422;
if (_nocommand) {
this.state = 343;
continue;
}
this.state = 349;
continue;
case 343:
this.state = 344;
_rc = new erppublic._ftypecells();
_rc.Initialize();
_rc.Col = _g[_i];
_rc.Row = _d[_j];
_mcancel = new erppublic._ftypecancel();
_mcancel.Initialize();
_mcancel.IsCancel = true;
_mcancel.Para0 = parent._m_gridfieldnameary[_g[_i]];
_mcancel.Para1 = _a;
_mcancel.Para2 = parent._m_gridname;
_mcancel.Para3 = parent._m_moldno;
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_CellRunCheck", _rc, _mcancel));
this.state = 478;
return;
case 344:
//if
this.state = 347;
if (!_mcancel.IsCancel) {
this.state = 346;
}
continue;
case 346:
this.state = 347;
continue;
case 347:
this.state = 422;
continue;
case 349:
this.state = 350;
continue;
case 350:
//for
this.state = 365;
this.step306 = 1;
this.limit306 = _u;
_z = 0;
this.state = 479;
continue;
case 352:
this.state = 353;
continue;
case 353:
//if
this.state = 364;
if (_f[_z] > -1) {
this.state = 355;
continue;
}
this.state = 363;
continue;
case 355:
this.state = 356;
continue;
case 356:
//if
this.state = 361;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_f[_z]])) > 0.0) {
this.state = 358;
continue;
}
this.state = 360;
continue;
case 358:
this.state = 361;
_h[_z] = erppublic._savestr(ba, parent._text(_d[_j], _f[_z]), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
continue;
case 360:
this.state = 361;
_h[_z] = parent._text(_d[_j], _f[_z]);
continue;
case 361:
this.state = 364;
continue;
case 363:
this.state = 364;
_h[_z] = "";
continue;
case 364:
this.state = 480;
continue;
case 365:
this.state = 366;
// These rows reuse the _e, _ewrite and _w built from the first row's header instead of reading
// this result's header.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _c[1], erppublic._join(ba, _h, 0, -1, "\t", true)));
this.state = 481;
return;
case 366:
//if
this.state = 421;
if (_listrs.getSize() < 2) {
this.state = 368;
continue;
}
this.state = 382;
continue;
case 368:
this.state = 369;
continue;
case 369:
//for
this.state = 380;
this.step319 = 1;
this.limit319 = _w;
_z = 0;
this.state = 482;
continue;
case 371:
this.state = 372;
continue;
case 372:
//if
this.state = 379;
if (_ewrite[_z] < 2) {
this.state = 374;
}
continue;
case 374:
this.state = 375;
continue;
case 375:
//if
this.state = 378;
if (_e[_z] >= 0) {
this.state = 377;
}
continue;
case 377:
this.state = 378;
parent._textmatrix(_d[_j], _e[_z], "");
continue;
case 378:
this.state = 379;
continue;
case 379:
this.state = 483;
continue;
case 380:
this.state = 421;
continue;
case 382:
this.state = 383;
// A data row exists, so element 1's values are written using the same modes as for the first row.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;
case 383:
//for
this.state = 420;
this.step328 = 1;
this.limit328 = _w;
_z = 0;
this.state = 484;
continue;
case 385:
this.state = 386;
continue;
case 386:
//if
this.state = 419;
if (_e[_z] > 0) {
this.state = 388;
}
continue;
case 388:
this.state = 389;
continue;
case 389:
//select write mode
this.state = 418;
switch (_ewrite[_z]) {
case 0:
this.state = 391;
break;
case 1:
this.state = 399;
break;
case 2:
this.state = 401;
break;
case 3:
this.state = 413;
break;
}
continue;
case 391:
this.state = 392;
continue;
case 392:
//if
this.state = 397;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_e[_z]])) > 0.0) {
this.state = 394;
continue;
}
this.state = 396;
continue;
case 394:
this.state = 397;
parent._textmatrix(_d[_j], _e[_z], erppublic._showstr(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
continue;
case 396:
this.state = 397;
parent._textmatrix(_d[_j], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
continue;
case 397:
this.state = 418;
continue;
case 399:
this.state = 418;
parent._textmatrix(_d[_j], _e[_z], parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), 0));
continue;
case 401:
this.state = 402;
continue;
case 402:
//if
this.state = 411;
// Because of trim, a cell holding only spaces counts as empty here.
if (parent._text(_d[_j], _e[_z]).trim().length() == 0) {
this.state = 404;
}
continue;
case 404:
this.state = 405;
continue;
case 405:
//if
this.state = 410;
if (Double.parseDouble(erppublic._val(ba, parent._m_gridfieldbig5gb[_e[_z]])) > 0.0) {
this.state = 407;
continue;
}
this.state = 409;
continue;
case 407:
this.state = 410;
parent._textmatrix(_d[_j], _e[_z], erppublic._showstr(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), (byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
continue;
case 409:
this.state = 410;
parent._textmatrix(_d[_j], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
continue;
case 410:
this.state = 411;
continue;
case 411:
this.state = 418;
continue;
case 413:
this.state = 414;
continue;
case 414:
//if
this.state = 417;
if (parent._text(_d[_j], _e[_z]).trim().length() == 0) {
this.state = 416;
}
continue;
case 416:
this.state = 417;
parent._textmatrix(_d[_j], _e[_z], parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]], _e[_z], BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))), 0));
continue;
case 417:
this.state = 418;
continue;
case 418:
this.state = 419;
continue;
case 419:
this.state = 485;
continue;
case 420:
this.state = 421;
continue;
case 421:
this.state = 422;
continue;
case 422:
this.state = 423;
continue;
case 423:
this.state = 477;
continue;
case 424:
this.state = 425;
continue;
case 425:
this.state = 426;
continue;
case 426:
this.state = 445;
continue;
case 427:
this.state = 430;
continue;
case 429:
//catch
this.state = 430;
this.catchState = 0;
// The exception is logged and execution falls through to the normal return, so callers receive the
// messages gathered before the failure.
erppublic._logerror2(ba, Common.LastException(ba));
continue;
case 430:
//if
this.state = 435;
this.catchState = 0;
// Each message adds a line break plus non-empty text, so a length above 1 means at least one
// message was collected.
if (_sb.getLength() > 1) {
this.state = 432;
continue;
}
this.state = 434;
continue;
case 432:
this.state = 435;
// drop the leading line break
Common.ReturnFromResumableSub(this, _sb.ToString().substring(1));
return;
case 434:
this.state = 435;
// When no message was collected, the result is the empty string, not null.
Common.ReturnFromResumableSub(this, "");
return;
case 435:
this.state = -1;
continue;
case 436:
this.state = 10;
// Loop test that handles both step signs. With step 1 it runs while the counter is at most the
// limit, so a limit of -1 skips the body entirely.
if (step13 > 0 && _i <= limit13 || step13 < 0 && _i >= limit13) {
this.state = 9;
}
continue;
case 437:
this.state = 436;
_i += this.step13;
continue;
case 438:
this.state = 22;
if (step24 > 0 && _i <= limit24 || step24 < 0 && _i >= limit24) {
this.state = 21;
}
continue;
case 439:
this.state = 438;
_i += this.step24;
continue;
case 440:
this.state = 33;
if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) {
this.state = 28;
}
continue;
case 441:
this.state = 440;
_i += this.step33;
continue;
case 442:
this.state = 43;
if (step43 > 0 && _i <= limit43 || step43 < 0 && _i >= limit43) {
this.state = 38;
}
continue;
case 443:
this.state = 442;
_i += this.step43;
continue;
case 444:
this.state = 427;
if (step54 > 0 && _i <= limit54 || step54 < 0 && _i >= limit54) {
this.state = 50;
}
continue;
case 445:
this.state = 444;
_i += this.step54;
continue;
case 446:
this.state = 76;
if (step67 > 0 && _z <= limit67 || step67 < 0 && _z >= limit67) {
this.state = 65;
}
continue;
case 447:
this.state = 446;
_z += this.step67;
continue;
case 448:
this.state = 163;
if (step87 > 0 && _j <= limit87 || step87 < 0 && _j >= limit87) {
this.state = 84;
}
continue;
case 449:
this.state = 448;
_j += this.step87;
continue;
case 450:
this.state = 91;
_resuboolean = (Boolean) result[0];
parent._textmatrix(_d[_j], _g[_i], _a);
continue;
case 451:
this.state = 109;
_answer = (Integer) result[0];
continue;
case 452:
this.state = 133;
if (step119 > 0 && _z <= limit119 || step119 < 0 && _z >= limit119) {
this.state = 120;
}
continue;
case 453:
this.state = 452;
_z += this.step119;
continue;
case 454:
this.state = 134;
_listrs = (List) result[0];
continue;
case 455:
this.state = 155;
_answer = (Integer) result[0];
continue;
case 456:
this.state = 240;
if (step148 > 0 && _j <= limit148 || step148 < 0 && _j >= limit148) {
this.state = 165;
}
continue;
case 457:
this.state = 456;
_j += this.step148;
continue;
case 458:
this.state = 172;
_resuboolean = (Boolean) result[0];
parent._textmatrix(_d[_j], _g[_i], _a);
continue;
case 459:
this.state = 190;
_answer = (Integer) result[0];
continue;
case 460:
this.state = 213;
if (step179 > 0 && _z <= limit179 || step179 < 0 && _z >= limit179) {
this.state = 200;
}
continue;
case 461:
this.state = 460;
_z += this.step179;
continue;
case 462:
this.state = 214;
_listrs = (List) result[0];
continue;
case 463:
this.state = 232;
_answer = (Integer) result[0];
continue;
case 464:
this.state = 335;
if (step208 > 0 && _j <= limit208 || step208 < 0 && _j >= limit208) {
this.state = 245;
}
continue;
case 465:
this.state = 464;
_j += this.step208;
continue;
case 466:
this.state = 249;
_resuboolean = (Boolean) result[0];
continue;
case 467:
this.state = 270;
if (step225 > 0 && _z <= limit225 || step225 < 0 && _z >= limit225) {
this.state = 257;
}
continue;
case 468:
this.state = 467;
_z += this.step225;
continue;
case 469:
this.state = 271;
_listrs = (List) result[0];
// the first row holds the result's column names
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(0));
// _w is the last header index; a header with 3 columns gives _w = 2 and arrays of 3 entries.
_w = _temprs.getSize() - 1;
_e = new int[_temprs.getSize()];
_ewrite = new short[_temprs.getSize()];
continue;
case 470:
this.state = 278;
if (step241 > 0 && _z <= limit241 || step241 < 0 && _z >= limit241) {
this.state = 273;
}
continue;
case 471:
this.state = 470;
_z += this.step241;
continue;
case 472:
this.state = 318;
if (step251 > 0 && _z <= limit251 || step251 < 0 && _z >= limit251) {
this.state = 283;
}
continue;
case 473:
this.state = 472;
_z += this.step251;
continue;
case 474:
this.state = 332;
if (step277 > 0 && _z <= limit277 || step277 < 0 && _z >= limit277) {
this.state = 323;
}
continue;
case 475:
this.state = 474;
_z += this.step277;
continue;
case 476:
this.state = 424;
if (step287 > 0 && _j <= limit287 || step287 < 0 && _j >= limit287) {
this.state = 337;
}
continue;
case 477:
this.state = 476;
_j += this.step287;
continue;
case 478:
this.state = 344;
_resuboolean = (Boolean) result[0];
continue;
case 479:
this.state = 365;
if (step306 > 0 && _z <= limit306 || step306 < 0 && _z >= limit306) {
this.state = 352;
}
continue;
case 480:
this.state = 479;
_z += this.step306;
continue;
case 481:
this.state = 366;
_listrs = (List) result[0];
continue;
case 482:
this.state = 380;
if (step319 > 0 && _z <= limit319 || step319 < 0 && _z >= limit319) {
this.state = 371;
}
continue;
case 483:
this.state = 482;
_z += this.step319;
continue;
case 484:
this.state = 420;
if (step328 > 0 && _z <= limit328 || step328 < 0 && _z >= limit328) {
this.state = 385;
}
continue;
case 485:
this.state = 484;
_z += this.step328;
continue;
default:
continue;
                }
            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates to the
            // runtime. Otherwise the machine jumps to the catch state, with the exception recorded
            // for LastException.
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
