package erp80.library;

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
import java.util.Arrays;

/**
 * _mdata is the flat cell array, and the _m_gridfield arrays hold one entry per column.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public int _m_rows = 0;
public int _m_cols = 0;
/**
 * This holds the cell text in row-major order, with _m_cols entries per row.
 */
public String[] _mdata = null;
public String[] _m_gridfieldnameary = null;
public String[] _m_gridfieldformatary = null;
/**
 * Each entry is the check definition for one column; one character or less means no check.
 */
public String[] _m_gridfieldcheckary = null;
public String[] _m_gridfieldbig5gb = null;
public String _m_gridname = "";
public String _m_moldno = "";
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

// Checks the grid cells against the rules in the field check definitions; returns the collected error lines.
public static class ResumableSub_CheckInputIsError extends BA.ResumableSub {
/**
 * Loop bounds and steps live in fields so the For loops survive the suspension at each Wait For.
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
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _z = 0;
int _w = 0;
int _u = 0;
String _a = "";
String[] _c = null;
int[] _d = null;
int[] _e = null;
short[] _ewrite = null;
int[] _f = null;
int[] _g = null;
String[] _h = null;
boolean _nocommand = false;
erp80.library.erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
erppublic._ftypecells _rc = null;
erppublic._ftypecancel _mcancel = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;
List _listrs = null;
erpgrid parent;
/**
 * These are comma-separated row indexes to check; empty means the default row range.
 */
String _mrowstr;
/**
 * These are comma-separated column indexes to check; empty means every column that has a check
 * definition.
 */
String _mcolstr;
/**
 * Above 0, errors are reported with a prompt for each; at 0, values are looked up and written back
 * without messages.
 */
short _onlycheck;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case advances state and breaks to run the next one. A return after Common.WaitFor
    // suspends the sub, and the next resume call re-enters at the stored state with the awaited
    // values in result.
    while (true) {
        try {
        switch (state) {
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
Arrays.fill(_c,"");
_d = new int[0];
_e = new int[0];
_ewrite = new short[0];
_f = new int[0];
_g = new int[0];
_h = new String[0];
Arrays.fill(_h,"");
_nocommand = false;
_run = new erp80.library.erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 430;
// Any exception from here on goes to state 429, which logs it. State 430 runs both after normal
// completion and after the handler.
this.catchState = 429;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 429;
_sb.Initialize();
if (true) break;

case 4:
// rows to check: the given list, or all filled rows
this.state = 23;
if (_mrowstr.length()>0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
// "3,7" gives _d = {3,7} and _y = 1. Each entry goes through _val and is truncated to an int.
_c = Regex.Split(",",_mrowstr);
_y = _c.length-1;
_d = new int[_c.length];
if (true) break;

case 7:
this.state = 10;
this.step13 = 1;
this.limit13 = _y;
_i = 0;
this.state = 436;
if (true) break;

case 9:
this.state = 437;
_d[_i] = (int) Double.parseDouble(erppublic._val(ba,_c[_i]));
 if (true) break;

case 10:
this.state = 23;
 if (true) break;

case 12:
this.state = 13;
// If _getfreerowindex returns -1, rows 1 to _m_rows-1 are checked; 20 rows give _y = 18. Otherwise
// rows 1 up to the returned index are listed: a return of 5 gives _y = 4 and _d = {1,2,3,4,5}.
_y = parent._getfreerowindex(false,true,true);
if (true) break;

case 13:
this.state = 18;
if (_y==-1) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_y = parent._m_rows-2;
 if (true) break;

case 17:
this.state = 18;
_y = _y-1;
 if (true) break;

case 18:
this.state = 19;
_d = new int[_y+1];
if (true) break;

case 19:
this.state = 22;
this.step24 = 1;
this.limit24 = _y;
_i = 0;
this.state = 438;
if (true) break;

case 21:
this.state = 439;
// Row 0 is never checked; its text serves as the column title in error messages.
_d[_i] = _i+1;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
// columns to check: the given list, or all columns that have a check definition
this.state = 44;
if (_mcolstr.length()>0) { 
this.state = 25;
}else {
this.state = 35;
}if (true) break;

case 25:
this.state = 26;
_c = Regex.Split(",",_mcolstr);
_u = _c.length-1;
_g = new int[_c.length];
_x = -1;
if (true) break;

case 26:
this.state = 33;
this.step33 = 1;
this.limit33 = _u;
_i = 0;
this.state = 440;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
// Listed columns are taken as given, column 0 included, but only if their check definition is
// longer than one character. Each entry must be a valid column index.
if (parent._m_gridfieldcheckary[(int) Double.parseDouble(erppublic._val(ba,_c[_i]))].length()>1) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_x = _x+1;
_g[_x] = (int) Double.parseDouble(erppublic._val(ba,_c[_i]));
 if (true) break;

case 32:
this.state = 441;
 if (true) break;

case 33:
this.state = 44;
 if (true) break;

case 35:
this.state = 36;
_u = parent._m_cols-1;
_g = new int[parent._m_cols];
_x = -1;
if (true) break;

case 36:
this.state = 43;
this.step43 = 1;
this.limit43 = _u;
// The full scan starts at column 1.
_i = 1;
this.state = 442;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
if (parent._m_gridfieldcheckary[_i].length()>1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_x = _x+1;
_g[_x] = _i;
 if (true) break;

case 42:
this.state = 443;
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 47;
// Only the first _x+1 entries of _g were filled. If none were found, _x stays -1 and the main loop
// does not run.
if (_x>-1) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_g = erppublic._redimint(ba,_g,_x+1);
 if (true) break;

case 47:
this.state = 48;
_run._initialize(ba);
if (true) break;

case 48:
this.state = 427;
this.step54 = 1;
this.limit54 = _x;
_i = 0;
this.state = 444;
if (true) break;

case 50:
// check definition: <prefix>:<command>:<parameter fields...>
this.state = 51;
// For example, "P:Q:F1:[T]5" gives _u = 1: two parameters, F1 and the literal 5.
_c = Regex.Split(":",parent._m_gridfieldcheckary[_g[_i]]);
_u = _c.length-3;
 if (true) break;

case 51:
this.state = 426;
// A definition with fewer than three parts is skipped entirely, so even a callback check needs a
// parameter part. Split drops trailing empty parts, so "P:Q:" counts as two parts.
if (_u>-1) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
// Emptiness is tested on the raw text, before _replace3 rewrites _c[1].
if (_c[1].length()==0) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_nocommand = true;
 if (true) break;

case 58:
this.state = 59;
_nocommand = false;
 if (true) break;

case 59:
this.state = 60;
_c[1] = erppublic._replace3(ba,_c[1]);
if (true) break;

case 60:
this.state = 79;
if (_u>-1) { 
this.state = 62;
}else {
this.state = 78;
}if (true) break;

case 62:
this.state = 63;
_f = new int[_u+1];
_h = new String[_u+1];
Arrays.fill(_h,"");
if (true) break;

case 63:
this.state = 76;
this.step67 = 1;
this.limit67 = _u;
_z = 0;
this.state = 446;
if (true) break;

case 65:
this.state = 66;
_a = _c[_z+2];
if (true) break;

case 66:
// "[T]" marks a literal parameter value
this.state = 75;
// Each parameter must be at least three characters long, or substring throws and the whole check
// ends in the catch handler.
if ((_a.substring(0,3)).equals("[T]")) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 75;
_f[_z] = -1;
_h[_z] = _a.substring(3);
 if (true) break;

case 70:
this.state = 71;
// A return of -1 from _getfieldsindex means the name is not a grid column.
_f[_z] = parent._getfieldsindex(_a);
if (true) break;

case 71:
this.state = 74;
if (_f[_z]==-1) { 
this.state = 73;
}if (true) break;

case 73:
// not a grid field: ask the callback for the value
this.state = 74;
// -2 marks a value fetched from the callback, as distinct from -1 for a literal.
_f[_z] = -2;
_h[_z] = BA.ObjectToString(Common.CallSubNew2(ba,parent._mcallback,"Class_GetObjValue",_a));
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 447;
 if (true) break;

case 76:
this.state = 79;
 if (true) break;

case 78:
this.state = 79;
_u = 0;
_f = new int[1];
_h = new String[1];
Arrays.fill(_h,"");
_f[0] = _g[_i];
 if (true) break;

case 79:
// only checking, or checking and writing the looked-up values back
this.state = 425;
// This is tested once per column. If the user turns the prompts off, _onlycheck becomes 0: the
// rest of this column keeps checking without prompts, and every later column takes the write-back
// branch instead.
if (_onlycheck>0) { 
this.state = 81;
}else {
this.state = 242;
}if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 163;
this.step87 = 1;
this.limit87 = 0;
_j = 0;
// Rows are walked in two passes: this one covers only _j = 0, and the pass at state 163 covers _j
// = 1 to _y.
this.state = 448;
if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 162;
if (_nocommand) { 
this.state = 87;
}else {
this.state = 117;
}if (true) break;

case 87:
this.state = 88;
// _mdata is row-major with _m_cols cells per row. For example, row 3, column 4 of a 10-column grid
// is index 34.
_a = parent._mdata[_d[_j]*parent._m_cols+_g[_i]];
if (true) break;

case 88:
this.state = 115;
if (_a.length()>0) { 
this.state = 90;
}if (true) break;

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
// The <event name>_CellRunCheck handler must be resumable and must complete with a Boolean. It
// receives IsCancel already set to true; setting it to false marks the cell as an error.
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 450;
return;
case 450:
this.state = 91;
_resuboolean = (Boolean) result[0];
// This puts back the text read before the call, so the cell keeps its earlier value whatever the
// handler wrote into it.
parent._textmatrix(_d[_j],_g[_i],_a);
 if (true) break;

case 91:
this.state = 114;
if (!_mcancel.IsCancel) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 94;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
// Every error is collected, even after the prompts have been switched off.
_sb.Append("\n").Append(_a);
 if (true) break;

case 94:
this.state = 113;
if (_onlycheck>0) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
if (true) break;

case 97:
this.state = 102;
// The row and column are scrolled into view before the prompt, so the reported cell is on screen.
if (!parent._rowisvisible(_d[_j])) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
parent._settoprow(_d[_j]);
 if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 108;
if (!parent._colisvisible(_g[_i])) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 108;
parent._setleftcol(_g[_i]);
 if (true) break;

case 108:
this.state = 109;
// The first button gives the positive answer; the second keeps searching with prompts.
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 451;
return;
case 451:
this.state = 109;
_answer = (Integer) result[0];
if (true) break;

case 109:
// positive answer: stop showing further messages
this.state = 112;
if (_answer==-1) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 112;
_onlycheck = (short) (0);
 if (true) break;

case 112:
this.state = 113;
 if (true) break;

case 113:
this.state = 114;
 if (true) break;

case 114:
this.state = 115;
 if (true) break;

case 115:
this.state = 162;
 if (true) break;

case 117:
this.state = 118;
if (true) break;

case 118:
this.state = 133;
this.step119 = 1;
this.limit119 = _u;
_z = 0;
this.state = 452;
if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 132;
if (_f[_z]>-1) { 
this.state = 123;
}else {
this.state = 131;
}if (true) break;

case 123:
this.state = 124;
if (true) break;

case 124:
this.state = 129;
// A positive value in _m_gridfieldbig5gb sends the cell text through _savestr with that value; the
// write-back uses _showstr with the same value.
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
this.state = 129;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 128:
this.state = 129;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 129:
this.state = 132;
 if (true) break;

case 131:
this.state = 132;
_h[_z] = "";
 if (true) break;

case 132:
this.state = 453;
 if (true) break;

case 133:
this.state = 134;
// _c[1] is the query command, and _h supplies its parameter values in definition order.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 454;
return;
case 454:
this.state = 134;
_listrs = (List) result[0];
if (true) break;

case 134:
this.state = 161;
if (_listrs.getSize()>1) { 
this.state = 136;
}if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
this.state = 160;
if (parent._text(_d[_j],_g[_i]).length()>0) { 
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 140:
this.state = 159;
if (_onlycheck>0) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
if (true) break;

case 143:
this.state = 148;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 145;
}if (true) break;

case 145:
this.state = 148;
parent._settoprow(_d[_j]);
 if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 154;
if (!parent._colisvisible(_g[_i])) { 
this.state = 151;
}if (true) break;

case 151:
this.state = 154;
parent._setleftcol(_g[_i]);
 if (true) break;

case 154:
this.state = 155;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 455;
return;
case 455:
this.state = 155;
_answer = (Integer) result[0];
if (true) break;

case 155:
this.state = 158;
if (_answer==-1) { 
this.state = 157;
}if (true) break;

case 157:
this.state = 158;
_onlycheck = (short) (0);
 if (true) break;

case 158:
this.state = 159;
 if (true) break;

case 159:
this.state = 160;
 if (true) break;

case 160:
this.state = 161;
 if (true) break;

case 161:
this.state = 162;
 if (true) break;

case 162:
this.state = 449;
 if (true) break;

case 163:
this.state = 240;
this.step148 = 1;
this.limit148 = _y;
_j = 1;
this.state = 456;
if (true) break;

case 165:
this.state = 166;
_a = parent._text(_d[_j],_g[_i]);
if (true) break;

case 166:
this.state = 239;
if (_a.length()>0) { 
this.state = 168;
}if (true) break;

case 168:
this.state = 169;
if (true) break;

case 169:
this.state = 238;
if (_nocommand) { 
this.state = 171;
}else {
this.state = 197;
}if (true) break;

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
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 458;
return;
case 458:
this.state = 172;
_resuboolean = (Boolean) result[0];
parent._textmatrix(_d[_j],_g[_i],_a);
 if (true) break;

case 172:
this.state = 195;
if (!_mcancel.IsCancel) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 175;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 175:
this.state = 194;
if (_onlycheck>0) { 
this.state = 177;
}if (true) break;

case 177:
this.state = 178;
if (true) break;

case 178:
this.state = 183;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 180;
}if (true) break;

case 180:
this.state = 183;
parent._settoprow(_d[_j]);
 if (true) break;

case 183:
this.state = 184;
if (true) break;

case 184:
this.state = 189;
if (!parent._colisvisible(_g[_i])) { 
this.state = 186;
}if (true) break;

case 186:
this.state = 189;
parent._setleftcol(_g[_i]);
 if (true) break;

case 189:
this.state = 190;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 459;
return;
case 459:
this.state = 190;
_answer = (Integer) result[0];
if (true) break;

case 190:
this.state = 193;
if (_answer==-1) { 
this.state = 192;
}if (true) break;

case 192:
this.state = 193;
_onlycheck = (short) (0);
 if (true) break;

case 193:
this.state = 194;
 if (true) break;

case 194:
this.state = 195;
 if (true) break;

case 195:
this.state = 238;
 if (true) break;

case 197:
this.state = 198;
if (true) break;

case 198:
this.state = 213;
this.step179 = 1;
this.limit179 = _u;
_z = 0;
this.state = 460;
if (true) break;

case 200:
this.state = 201;
if (true) break;

case 201:
this.state = 212;
if (_f[_z]>-1) { 
this.state = 203;
}else {
this.state = 211;
}if (true) break;

case 203:
this.state = 204;
if (true) break;

case 204:
this.state = 209;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 206;
}else {
this.state = 208;
}if (true) break;

case 206:
this.state = 209;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 208:
this.state = 209;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 209:
this.state = 212;
 if (true) break;

case 211:
this.state = 212;
_h[_z] = "";
 if (true) break;

case 212:
this.state = 461;
 if (true) break;

case 213:
this.state = 214;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 462;
return;
case 462:
this.state = 214;
_listrs = (List) result[0];
if (true) break;

case 214:
this.state = 237;
// The check passes when the query returns at least one data row after the header record.
if (_listrs.getSize()<2) { 
this.state = 216;
}if (true) break;

case 216:
this.state = 217;
_a = erppublic._strformat(ba,"检查[{0}]数据为[{1}]时发生错误!",new String[]{parent._text(0,_g[_i]),parent._text(_d[_j],_g[_i])});
_sb.Append("\n").Append(_a);
 if (true) break;

case 217:
this.state = 236;
if (_onlycheck>0) { 
this.state = 219;
}if (true) break;

case 219:
this.state = 220;
if (true) break;

case 220:
this.state = 225;
if (!parent._rowisvisible(_d[_j])) { 
this.state = 222;
}if (true) break;

case 222:
this.state = 225;
parent._settoprow(_d[_j]);
 if (true) break;

case 225:
this.state = 226;
if (true) break;

case 226:
this.state = 231;
if (!parent._colisvisible(_g[_i])) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 231;
parent._setleftcol(_g[_i]);
 if (true) break;

case 231:
this.state = 232;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_a+"是否不再显示?"), BA.ObjectToCharSequence("Prompt"), "不再显示", "继续找", "", erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 463;
return;
case 463:
this.state = 232;
_answer = (Integer) result[0];
if (true) break;

case 232:
this.state = 235;
if (_answer==-1) { 
this.state = 234;
}if (true) break;

case 234:
this.state = 235;
_onlycheck = (short) (0);
 if (true) break;

case 235:
this.state = 236;
 if (true) break;

case 236:
this.state = 237;
 if (true) break;

case 237:
this.state = 238;
 if (true) break;

case 238:
this.state = 239;
 if (true) break;

case 239:
this.state = 457;
 if (true) break;

case 240:
this.state = 425;
 if (true) break;

case 242:
this.state = 243;
if (true) break;

case 243:
this.state = 335;
this.step208 = 1;
this.limit208 = 0;
_j = 0;
this.state = 464;
if (true) break;

case 245:
this.state = 246;
if (true) break;

case 246:
this.state = 334;
if (_nocommand) { 
this.state = 248;
}else {
this.state = 254;
}if (true) break;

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
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 466;
return;
case 466:
this.state = 249;
_resuboolean = (Boolean) result[0];
if (true) break;

case 249:
this.state = 252;
if (!_mcancel.IsCancel) { 
this.state = 251;
}if (true) break;

case 251:
this.state = 252;
if (true) break;

case 252:
this.state = 334;
 if (true) break;

case 254:
this.state = 255;
if (true) break;

case 255:
this.state = 270;
this.step225 = 1;
this.limit225 = _u;
_z = 0;
this.state = 467;
if (true) break;

case 257:
this.state = 258;
if (true) break;

case 258:
this.state = 269;
if (_f[_z]>-1) { 
this.state = 260;
}else {
this.state = 268;
}if (true) break;

case 260:
this.state = 261;
if (true) break;

case 261:
this.state = 266;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 263;
}else {
this.state = 265;
}if (true) break;

case 263:
this.state = 266;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 265:
this.state = 266;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 266:
this.state = 269;
 if (true) break;

case 268:
this.state = 269;
_h[_z] = "";
 if (true) break;

case 269:
this.state = 468;
 if (true) break;

case 270:
this.state = 271;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 469;
return;
case 469:
// the first record holds the target field names, each prefixed with a two digit write mode
this.state = 271;
_listrs = (List) result[0];
// Both this header record and the data records are keyed by field position as a string: "0", "1"
// and so on.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(0));
// _w is the last key position, so _e and _ewrite hold one entry per returned field.
_w = _temprs.getSize()-1;
_e = new int[_w+1];
_ewrite = new short[_w+1];
if (true) break;

case 271:
this.state = 278;
this.step241 = 1;
this.limit241 = _w;
_z = 0;
this.state = 470;
if (true) break;

case 273:
this.state = 274;
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z)));
// The first two characters are the write mode, so "03QTY" gives mode 3 and field "QTY". Only a
// nonzero prefix is stripped, which means a mode-0 name is looked up with its prefix still on.
// Every name must be at least two characters long.
_ewrite[_z] = (short) (int) Double.parseDouble(erppublic._val(ba,_a.substring(0,2)));
if (true) break;

case 274:
this.state = 277;
if (_ewrite[_z]>0) { 
this.state = 276;
}if (true) break;

case 276:
this.state = 277;
_a = _a.substring(2);
 if (true) break;

case 277:
this.state = 471;
// _e keeps -1 for a name that is not a grid column, and the write steps skip it. These mappings
// are built only in this _j = 0 pass and are reused for rows 1 to _y of the same column.
_e[_z] = parent._getfieldsindex(_a);
 if (true) break;

case 278:
this.state = 333;
if (_listrs.getSize()>1) { 
this.state = 280;
}else {
this.state = 320;
}if (true) break;

case 280:
this.state = 281;
// Only the first data record is written back; any further records are ignored.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 281:
this.state = 318;
this.step251 = 1;
this.limit251 = _w;
_z = 0;
this.state = 472;
if (true) break;

case 283:
this.state = 284;
if (true) break;

case 284:
this.state = 317;
// Column 0 is never written here, because the test is > 0.
if (_e[_z]>0) { 
this.state = 286;
}if (true) break;

case 286:
this.state = 287;
if (true) break;

case 287:
// 0/1: always write, 2/3: write only into an empty cell; 1/3 use the field format
this.state = 316;
if (_ewrite[_z]==0) {
this.state = 289;
} else if (_ewrite[_z]==1) {
this.state = 297;
} else if (_ewrite[_z]==2) {
this.state = 299;
} else if (_ewrite[_z]==3) {
this.state = 311;
}
if (true) break;

case 289:
this.state = 290;
if (true) break;

case 290:
this.state = 295;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 292;
}else {
this.state = 294;
}if (true) break;

case 292:
this.state = 295;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 294:
this.state = 295;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 295:
this.state = 316;
 if (true) break;

case 297:
this.state = 316;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 299:
this.state = 300;
if (true) break;

case 300:
this.state = 309;
// This empty test does not trim, so a cell holding only blanks is left as it is. The pass over
// rows 1 to _y trims first.
if (parent._text(_d[_j],_e[_z]).length()==0) { 
this.state = 302;
}if (true) break;

case 302:
this.state = 303;
if (true) break;

case 303:
this.state = 308;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 305;
}else {
this.state = 307;
}if (true) break;

case 305:
this.state = 308;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 307:
this.state = 308;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 308:
this.state = 309;
 if (true) break;

case 309:
this.state = 316;
 if (true) break;

case 311:
this.state = 312;
if (true) break;

case 312:
this.state = 315;
if (parent._text(_d[_j],_e[_z]).length()==0) { 
this.state = 314;
}if (true) break;

case 314:
this.state = 315;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 315:
this.state = 316;
 if (true) break;

case 316:
this.state = 317;
 if (true) break;

case 317:
this.state = 473;
 if (true) break;

case 318:
this.state = 333;
 if (true) break;

case 320:
// nothing found: clear the written fields
this.state = 321;
if (true) break;

case 321:
this.state = 332;
this.step277 = 1;
this.limit277 = _w;
_z = 0;
this.state = 474;
if (true) break;

case 323:
this.state = 324;
if (true) break;

case 324:
this.state = 331;
// When no record comes back, modes 0 and 1 are cleared, while modes 2 and 3 keep whatever the cell
// holds.
if (_ewrite[_z]<2) { 
this.state = 326;
}if (true) break;

case 326:
this.state = 327;
if (true) break;

case 327:
this.state = 330;
if (_e[_z]>=0) { 
this.state = 329;
}if (true) break;

case 329:
this.state = 330;
parent._textmatrix(_d[_j],_e[_z],"");
 if (true) break;

case 330:
this.state = 331;
 if (true) break;

case 331:
this.state = 475;
 if (true) break;

case 332:
this.state = 333;
 if (true) break;

case 333:
this.state = 334;
 if (true) break;

case 334:
this.state = 465;
 if (true) break;

case 335:
this.state = 424;
this.step287 = 1;
this.limit287 = _y;
_j = 1;
this.state = 476;
if (true) break;

case 337:
this.state = 338;
_a = parent._text(_d[_j],_g[_i]);
if (true) break;

case 338:
this.state = 423;
if (_a.length()>0) { 
this.state = 340;
}if (true) break;

case 340:
this.state = 341;
if (true) break;

case 341:
this.state = 422;
if (_nocommand) { 
this.state = 343;
}else {
this.state = 349;
}if (true) break;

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
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",_rc,_mcancel));
this.state = 478;
return;
case 478:
this.state = 344;
_resuboolean = (Boolean) result[0];
if (true) break;

case 344:
this.state = 347;
if (!_mcancel.IsCancel) { 
this.state = 346;
}if (true) break;

case 346:
this.state = 347;
if (true) break;

case 347:
this.state = 422;
 if (true) break;

case 349:
this.state = 350;
if (true) break;

case 350:
this.state = 365;
this.step306 = 1;
this.limit306 = _u;
_z = 0;
this.state = 479;
if (true) break;

case 352:
this.state = 353;
if (true) break;

case 353:
this.state = 364;
if (_f[_z]>-1) { 
this.state = 355;
}else {
this.state = 363;
}if (true) break;

case 355:
this.state = 356;
if (true) break;

case 356:
this.state = 361;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_f[_z]]))>0.0) { 
this.state = 358;
}else {
this.state = 360;
}if (true) break;

case 358:
this.state = 361;
_h[_z] = erppublic._savestr(ba,parent._text(_d[_j],_f[_z]),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_f[_z]]));
 if (true) break;

case 360:
this.state = 361;
_h[_z] = parent._text(_d[_j],_f[_z]);
 if (true) break;

case 361:
this.state = 364;
 if (true) break;

case 363:
this.state = 364;
_h[_z] = "";
 if (true) break;

case 364:
this.state = 480;
 if (true) break;

case 365:
this.state = 366;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_c[1],erppublic._join(ba,_h,0,-1,"\t",true)));
this.state = 481;
return;
case 481:
this.state = 366;
_listrs = (List) result[0];
if (true) break;

case 366:
this.state = 421;
// Fewer than two records means there is no data row after the field-name header.
if (_listrs.getSize()<2) { 
this.state = 368;
}else {
this.state = 382;
}if (true) break;

case 368:
this.state = 369;
if (true) break;

case 369:
this.state = 380;
this.step319 = 1;
this.limit319 = _w;
_z = 0;
this.state = 482;
if (true) break;

case 371:
this.state = 372;
if (true) break;

case 372:
this.state = 379;
if (_ewrite[_z]<2) { 
this.state = 374;
}if (true) break;

case 374:
this.state = 375;
if (true) break;

case 375:
this.state = 378;
if (_e[_z]>=0) { 
this.state = 377;
}if (true) break;

case 377:
this.state = 378;
parent._textmatrix(_d[_j],_e[_z],"");
 if (true) break;

case 378:
this.state = 379;
 if (true) break;

case 379:
this.state = 483;
 if (true) break;

case 380:
this.state = 421;
 if (true) break;

case 382:
this.state = 383;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 383:
this.state = 420;
this.step328 = 1;
this.limit328 = _w;
_z = 0;
this.state = 484;
if (true) break;

case 385:
this.state = 386;
if (true) break;

case 386:
this.state = 419;
if (_e[_z]>0) { 
this.state = 388;
}if (true) break;

case 388:
this.state = 389;
if (true) break;

case 389:
this.state = 418;
if (_ewrite[_z]==0) {
this.state = 391;
} else if (_ewrite[_z]==1) {
this.state = 399;
} else if (_ewrite[_z]==2) {
this.state = 401;
} else if (_ewrite[_z]==3) {
this.state = 413;
}
if (true) break;

case 391:
this.state = 392;
if (true) break;

case 392:
this.state = 397;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 394;
}else {
this.state = 396;
}if (true) break;

case 394:
this.state = 397;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 396:
this.state = 397;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 397:
this.state = 418;
 if (true) break;

case 399:
this.state = 418;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 401:
this.state = 402;
if (true) break;

case 402:
this.state = 411;
// Here the cell text is trimmed, so a cell holding only blanks counts as empty and gets filled.
if (parent._text(_d[_j],_e[_z]).trim().length()==0) { 
this.state = 404;
}if (true) break;

case 404:
this.state = 405;
if (true) break;

case 405:
this.state = 410;
if (Double.parseDouble(erppublic._val(ba,parent._m_gridfieldbig5gb[_e[_z]]))>0.0) { 
this.state = 407;
}else {
this.state = 409;
}if (true) break;

case 407:
this.state = 410;
parent._textmatrix(_d[_j],_e[_z],erppublic._showstr(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),(byte) (int) Double.parseDouble(parent._m_gridfieldbig5gb[_e[_z]])));
 if (true) break;

case 409:
this.state = 410;
parent._textmatrix(_d[_j],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))));
 if (true) break;

case 410:
this.state = 411;
 if (true) break;

case 411:
this.state = 418;
 if (true) break;

case 413:
this.state = 414;
if (true) break;

case 414:
this.state = 417;
if (parent._text(_d[_j],_e[_z]).trim().length()==0) { 
this.state = 416;
}if (true) break;

case 416:
this.state = 417;
parent._textmatrix(_d[_j],_e[_z],parent._shiftgridfieldsformat(parent._m_gridfieldformatary[_e[_z]],_e[_z],BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_z))),0));
 if (true) break;

case 417:
this.state = 418;
 if (true) break;

case 418:
this.state = 419;
 if (true) break;

case 419:
this.state = 485;
 if (true) break;

case 420:
this.state = 421;
 if (true) break;

case 421:
this.state = 422;
 if (true) break;

case 422:
this.state = 423;
 if (true) break;

case 423:
this.state = 477;
 if (true) break;

case 424:
this.state = 425;
 if (true) break;

case 425:
this.state = 426;
 if (true) break;

case 426:
this.state = 445;
 if (true) break;

case 427:
this.state = 430;
 if (true) break;

case 429:
this.state = 430;
// catchState is cleared so that an exception while returning is rethrown rather than looping back
// to this handler.
this.catchState = 0;
// After an error the sub still reaches state 430 and returns the messages collected so far.
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 430:
this.state = 435;
this.catchState = 0;
// Each message starts with a line break, so a length above one means at least one message, and the
// result is newline-separated. When called with _onlycheck of 0, nothing is appended.
if (_sb.getLength()>1) { 
this.state = 432;
}else {
this.state = 434;
}if (true) break;

case 432:
// drop the leading line break
this.state = 435;
Common.ReturnFromResumableSub(this,_sb.ToString().substring(1));
return;

case 434:
this.state = 435;
Common.ReturnFromResumableSub(this,"");
return;

case 435:
this.state = -1;
 if (true) break;

case 436:
this.state = 10;
if (this.step13 > 0 && _i <= this.limit13 || this.step13 < 0 && _i >= this.limit13) this.state = 9;
if (true) break;

case 437:
this.state = 436;
_i += this.step13;
if (true) break;

case 438:
this.state = 22;
if (this.step24 > 0 && _i <= this.limit24 || this.step24 < 0 && _i >= this.limit24) this.state = 21;
if (true) break;

case 439:
this.state = 438;
_i += this.step24;
if (true) break;

case 440:
this.state = 33;
if (this.step33 > 0 && _i <= this.limit33 || this.step33 < 0 && _i >= this.limit33) this.state = 28;
if (true) break;

case 441:
this.state = 440;
_i += this.step33;
if (true) break;

case 442:
this.state = 43;
if (this.step43 > 0 && _i <= this.limit43 || this.step43 < 0 && _i >= this.limit43) this.state = 38;
if (true) break;

case 443:
this.state = 442;
_i += this.step43;
if (true) break;

case 444:
this.state = 427;
if (this.step54 > 0 && _i <= this.limit54 || this.step54 < 0 && _i >= this.limit54) this.state = 50;
if (true) break;

case 445:
this.state = 444;
_i += this.step54;
if (true) break;

case 446:
this.state = 76;
if (this.step67 > 0 && _z <= this.limit67 || this.step67 < 0 && _z >= this.limit67) this.state = 65;
if (true) break;

case 447:
this.state = 446;
_z += this.step67;
if (true) break;

case 448:
this.state = 163;
if (this.step87 > 0 && _j <= this.limit87 || this.step87 < 0 && _j >= this.limit87) this.state = 84;
if (true) break;

case 449:
this.state = 448;
_j += this.step87;
if (true) break;

case 452:
this.state = 133;
if (this.step119 > 0 && _z <= this.limit119 || this.step119 < 0 && _z >= this.limit119) this.state = 120;
if (true) break;

case 453:
this.state = 452;
_z += this.step119;
if (true) break;

case 456:
this.state = 240;
if (this.step148 > 0 && _j <= this.limit148 || this.step148 < 0 && _j >= this.limit148) this.state = 165;
if (true) break;

case 457:
this.state = 456;
_j += this.step148;
if (true) break;

case 460:
this.state = 213;
if (this.step179 > 0 && _z <= this.limit179 || this.step179 < 0 && _z >= this.limit179) this.state = 200;
if (true) break;

case 461:
this.state = 460;
_z += this.step179;
if (true) break;

case 464:
this.state = 335;
if (this.step208 > 0 && _j <= this.limit208 || this.step208 < 0 && _j >= this.limit208) this.state = 245;
if (true) break;

case 465:
this.state = 464;
_j += this.step208;
if (true) break;

case 467:
this.state = 270;
if (this.step225 > 0 && _z <= this.limit225 || this.step225 < 0 && _z >= this.limit225) this.state = 257;
if (true) break;

case 468:
this.state = 467;
_z += this.step225;
if (true) break;

case 470:
this.state = 278;
if (this.step241 > 0 && _z <= this.limit241 || this.step241 < 0 && _z >= this.limit241) this.state = 273;
if (true) break;

case 471:
this.state = 470;
_z += this.step241;
if (true) break;

case 472:
this.state = 318;
if (this.step251 > 0 && _z <= this.limit251 || this.step251 < 0 && _z >= this.limit251) this.state = 283;
if (true) break;

case 473:
this.state = 472;
_z += this.step251;
if (true) break;

case 474:
this.state = 332;
if (this.step277 > 0 && _z <= this.limit277 || this.step277 < 0 && _z >= this.limit277) this.state = 323;
if (true) break;

case 475:
this.state = 474;
_z += this.step277;
if (true) break;

case 476:
this.state = 424;
if (this.step287 > 0 && _j <= this.limit287 || this.step287 < 0 && _j >= this.limit287) this.state = 337;
if (true) break;

case 477:
this.state = 476;
_j += this.step287;
if (true) break;

case 479:
this.state = 365;
if (this.step306 > 0 && _z <= this.limit306 || this.step306 < 0 && _z >= this.limit306) this.state = 352;
if (true) break;

case 480:
this.state = 479;
_z += this.step306;
if (true) break;

case 482:
this.state = 380;
if (this.step319 > 0 && _z <= this.limit319 || this.step319 < 0 && _z >= this.limit319) this.state = 371;
if (true) break;

case 483:
this.state = 482;
_z += this.step319;
if (true) break;

case 484:
this.state = 420;
if (this.step328 > 0 && _z <= this.limit328 || this.step328 < 0 && _z >= this.limit328) this.state = 385;
if (true) break;

case 485:
this.state = 484;
_z += this.step328;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // With no handler active, the exception leaves resume. Otherwise the loop continues at
            // the handler state, with the exception stored for LastException.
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
