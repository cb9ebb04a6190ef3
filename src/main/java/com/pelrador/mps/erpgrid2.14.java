/*
 * Keeps a grid's cell text in one flat row-major array, alongside per-column check strings and
 * attribute strings, and runs two resumable routines over that data. When a drop-down item is
 * chosen in the current cell, the column's colon-separated check string gives a query name and
 * parameters, which are sent through erprun. The first two rows of the reply map field names to
 * values, and those values are written into the current row. Before a save, the grid is scanned
 * from the bottom for its last filled row. Then required columns, row contents, input formats and
 * primary-key repeats are checked in turn, and the first non-empty message stops the checks. Both
 * routines are state machines that suspend at Wait For and send exceptions to a logging state.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Total row count, fixed rows included; the save check treats rows _m_fixedrows to _m_rows-1
     * as data.
     */
    public int _m_rows = 0;
    /**
     * Current cell position; the item-click lookup reads its text and writes its reply into row
     * _m_row.
     */
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public String _m_primarykey = "";
    /**
     * Row-major cell text: cell (r,c) is at r*_m_cols+c, so with 5 columns cell (2,3) is index 13.
     */
    public String[] _mdata = null;
    /**
     * Indexed by column; an empty entry means that column has no lookup, otherwise parts are split
     * on ":" and part 1 names the query.
     */
    public String[] _m_gridfieldcheckary = null;
    /**
     * Indexed by column; a column is required when its attribute occurs in "_M_E_K_" after
     * position 0, e.g. "M", "E" or "K".
     */
    public String[] _m_gridfieldattribary = null;
    public erppublic _erppublic = null;

    // Fills the current row from the server lookup configured for the clicked cell's column
public static class ResumableSub_CellCob_ItemClick extends BA.ResumableSub {
/**
 * Keeps the chosen item value, which becomes the only parameter when the check string has exactly
 * two parts.
 */
public ResumableSub_CellCob_ItemClick(erpgrid2 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
/**
 * Limit/step pairs of the two for-loops: 9 walks the parameter parts, 26 walks the reply columns.
 */
int limit26;
int limit9;
int step26;
int step9;
erpgrid2 parent;
Object _value;
Object _position;
String[] _c = null;
/**
 * Reused: first the part count minus 3, later the grid column of a reply field.
 */
int _u = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.Map _temprsa = null;
String _a = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 46;
// From here on an exception lands in case 45, which logs it and ends the routine.
this.catchState = 45;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 45;
if (true) break;

case 4:
this.state = 9;
if (parent._m_gridfieldcheckary[parent._m_col].length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;

case 9:
this.state = 10;
_c = Regex.Split(":",parent._m_gridfieldcheckary[parent._m_col]);
_u = (int) (_c.length-3);
 if (true) break;

case 10:
this.state = 15;
// Fewer than two parts means there is no _c[1] to name the query, so nothing is sent.
if (_u<-1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
return;

case 15:
this.state = 16;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
 if (true) break;

case 16:
this.state = 31;
// Three or more parts: parts 1 to _u become parameters, e.g. five parts give _u=2, so parts 1 and
// 2; exactly two parts: the chosen value is sent.
if (_u>-1) { 
this.state = 18;
}else {
this.state = 30;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 28;
step9 = 1;
limit9 = _u;
_i = (int) (1) ;
this.state = 47;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
// A part shorter than three characters makes substring throw, which case 45 logs.
if ((_c[_i]).substring((int) (0),(int) (3)).equals("[T]")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
// A "[T]" part sends its literal text after the prefix; other parts send the current cell's text.
// Each parameter is preceded by a tab, e.g. "\tk\tabc".
_sb.Append("\t").Append(_c[_i].substring((int) (3)));
 if (true) break;

case 26:
this.state = 27;
_sb.Append("\t").Append(parent._text(parent._m_row,parent._m_col));
 if (true) break;

case 27:
this.state = 48;
if (true) break;

case 28:
this.state = 31;
if (true) break;

case 30:
this.state = 31;
_sb.Append("\t").Append(BA.ObjectToString(_value));
 if (true) break;

case 31:
this.state = 32;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Sends "0", the query name from _c[1] after _replace3, and the tab-joined parameters; execution
// resumes in case 49 with the reply List in result[0].
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), erppublic._replace3(ba, _c[1]), _sb.ToString()));
this.state = 49;
return;

case 49:
this.state = 32;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 32:
this.state = 43;
// Needs row 0 (field names) and row 1 (values); a reply of one row or none changes nothing.
if (_listrs.getSize()>1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(0))));
_temprsa = new anywheresoftware.b4a.objects.collections.Map();
_temprsa = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int)(1))));
_a = "";
if (true) break;

case 35:
this.state = 42;
step26 = 1;
// Both maps are keyed by column number as a string, "0", "1", and so on, up to the value map's
// size minus one.
limit26 = (int) (_temprsa.getSize()-1);
_i = (int) (0) ;
this.state = 50;
if (true) break;

case 37:
this.state = 38;
_a = BA.NumberToString(_i);
// A name with no grid column gives -1 and its value is skipped.
_u = parent._getfieldsindex(BA.ObjectToString(_temprs.Get((Object)(_a))));
 if (true) break;

case 38:
this.state = 41;
if (_u>-1) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._textmatrix(parent._m_row,_u,BA.ObjectToString(_temprsa.Get((Object)(_a))));
 if (true) break;

case 41:
this.state = 51;
if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 46;
if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
// The error is logged, not rethrown, so the click ends quietly.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 46:
this.state = -1;
this.catchState = 0;
if (true) break;

case 47:
this.state = 28;
if (step9 > 0 && _i <= limit9 || step9 < 0 && _i >= limit9) this.state = 21;
if (true) break;

case 48:
this.state = 47;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 50:
this.state = 42;
if (step26 > 0 && _i <= limit26 || step26 < 0 && _i >= limit26) this.state = 37;
if (true) break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step26)) ;
if (true) break;

default:
if (true) break;
            }
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
}

    // Finds the last filled row, then checks required fields, input formats and key repeats; returns an error message or ""
public static class ResumableSub_CheckGridOfSave extends BA.ResumableSub {
public ResumableSub_CheckGridOfSave(erpgrid2 parent) {
this.parent = parent;
}
int limit10;
int limit25;
int limit28;
int limit42;
int limit9;
int step10;
int step25;
int step28;
int step42;
int step9;
erpgrid2 parent;
int _mrows = 0;
int _mcols = 0;
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
String _a = "";
int _mindex = 0;
String _mreturn = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
// Reached only if resumed after finishing; it completes with null.
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mrows = 0;
_mcols = 0;
_i = 0;
_j = 0;
_z = 0;
_w = 0;
_a = "";
_mindex = 0;
_mreturn = "";
if (true) break;

case 1:
this.state = 65;
this.catchState = 64;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 64;
_mcols = parent._m_cols-1;
_mrows = parent._m_rows-1;
// Start index of the last row, e.g. 4 rows of 5 columns gives 15.
_z = _mrows*parent._m_cols;
if (true) break;

case 4:
this.state = 20;
step9 = -1;
limit9 = parent._m_fixedrows;
// Step -1 scans upward from the bottom row to _m_fixedrows.
_i = _mrows;
this.state = 66;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
step10 = 1;
limit10 = _mcols;
_j = parent._m_fixedcols;
this.state = 68;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Trimmed, so a cell holding only spaces counts as blank in this scan.
if (parent._mdata[_z+_j].trim().length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A filled cell ends the column loop with _j still at most _mcols.
this.state = 14;
if (true) break;

case 13:
this.state = 69;
if (true) break;

case 14:
this.state = 19;
// _j past _mcols means the whole row was blank, so _z moves up one row.
if (_j>_mcols) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_z = _z-parent._m_cols;
if (true) break;

case 18:
this.state = 19;
// Leaves the row scan with _i as the last filled row.
this.state = 20;
if (true) break;

case 19:
this.state = 67;
if (true) break;

case 20:
this.state = 23;
// Every data row is blank, e.g. fixedrows 1 and _i reaching 0, so "" is returned and no other
// check runs.
if (_i<parent._m_fixedrows) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
Common.ReturnFromResumableSub(this, "");
return;

case 23:
this.state = 24;
_w = _i;
if (true) break;

case 24:
this.state = 46;
step25 = 1;
limit25 = _mcols;
_j = parent._m_fixedcols;
this.state = 70;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 45;
// Matches past the leading "_" only, so an empty attribute (indexOf("") is 0) is not required.
if ("_M_E_K_".indexOf(parent._m_gridfieldattribary[_j])>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
// Index of this column in the first data row; it grows by _m_cols per row, e.g. 7, 12, 17 for
// column 2 of 5 with one fixed row.
_mindex = parent._m_fixedrows*parent._m_cols;
if (true) break;

case 30:
this.state = 44;
step28 = 1;
limit28 = _w;
_i = parent._m_fixedrows;
this.state = 72;
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 43;
// Not trimmed, so a cell of only spaces passes this required test.
if (parent._mdata[_mindex+_j].length()==0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 39;
// Scrolls the empty cell into view before the message is returned.
if (!parent._rowisvisible(_i)) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
parent._settoprow(_i);
if (true) break;

case 39:
this.state = 42;
if (!parent._colisvisible(_j)) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
parent._setleftcol(_j);
if (true) break;

case 42:
this.state = 43;
// The message names mdata[_j], the row-0 cell of this column.
Common.ReturnFromResumableSub(this, erppublic._strformat(ba, "\u5b57\u6bb5\u680f\u4f4d[{0}]\u4e0d\u5141\u8bb8\u4e3a\u7a7a\uff01", parent._mdata[_j]));
return;

case 43:
this.state = 73;
_mindex = _mindex+parent._m_cols;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 71;
if (true) break;

case 46:
this.state = 47;
_a = "";
if (true) break;

case 47:
this.state = 50;
step42 = 1;
limit42 = _w;
_j = parent._m_fixedrows;
this.state = 74;
if (true) break;

case 49:
this.state = 75;
// Lists rows fixedrows to _w, e.g. ",1,2,3"; substring(1) later drops the leading comma.
_a = _a+","+BA.NumberToString(_j);
if (true) break;

case 50:
this.state = 51;
// Each later check runs only while _mreturn is empty, so the first failing check's message is the
// result.
_mreturn = parent._checkrowisnonull(parent._m_fixedrows,_w,false);
if (true) break;

case 51:
this.state = 62;
if (_mreturn.length()==0) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
// Checks the listed rows with an empty column string and 2 as onlycheck; execution resumes in case
// 76 with the String result.
Common.WaitFor("complete", ba, this, parent._checkinputiserror(_a.substring(1), "", (short) 2));
this.state = 76;
return;

case 54:
this.state = 61;
if (_mreturn.length()==0) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 60;
// Key repeats are checked only when a primary key is set.
if (parent._m_primarykey.length()>0) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
_mreturn = parent._checkkeyisrepeat(-1,-1,"");
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 65;
if (true) break;

case 64:
this.state = 65;
this.catchState = 0;
// After logging, case 65 returns _mreturn as it stood when the error occurred.
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 65:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 66:
this.state = 20;
if (step9 > 0 && _i <= limit9 || step9 < 0 && _i >= limit9) this.state = 6;
if (true) break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 68:
this.state = 14;
if (step10 > 0 && _j <= limit10 || step10 < 0 && _j >= limit10) this.state = 9;
if (true) break;

case 69:
this.state = 68;
_j = ((int)(0 + _j + step10)) ;
if (true) break;

case 70:
this.state = 46;
if (step25 > 0 && _j <= limit25 || step25 < 0 && _j >= limit25) this.state = 26;
if (true) break;

case 71:
this.state = 70;
_j = ((int)(0 + _j + step25)) ;
if (true) break;

case 72:
this.state = 44;
if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) this.state = 32;
if (true) break;

case 73:
this.state = 72;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 74:
this.state = 50;
if (step42 > 0 && _j <= limit42 || step42 < 0 && _j >= limit42) this.state = 49;
if (true) break;

case 75:
this.state = 74;
_j = ((int)(0 + _j + step42)) ;
if (true) break;

case 76:
this.state = 54;
_mreturn = (String) result[0];
if (true) break;

default:
if (true) break;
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
 * Holds the arguments and locals of the resumable input check; CheckGridOfSave passes a
 * comma-separated row list, an empty column string and 2, and reads its completion value as a
 * String.
 */
public static class ResumableSub_CheckInputIsError extends BA.ResumableSub {
public ResumableSub_CheckInputIsError(erpgrid2 parent,String _mrowstr,String _mcolstr,short _onlycheck) {
this.parent = parent;
this._mrowstr = _mrowstr;
this._mcolstr = _mcolstr;
this._onlycheck = _onlycheck;
}
/**
 * One limit/step pair per for-loop, kept as fields so loops survive suspension.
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
 * Locals live in fields because each Wait For returns out of resume and later re-enters it.
 */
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
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
erppublic._ftypecells _rc = null;
erppublic._ftypecancel _mcancel = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;
List _listrs = null;
erpgrid2 parent;
String _mrowstr;
String _mcolstr;
short _onlycheck;
}
}
