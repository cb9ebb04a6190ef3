package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;

/**
 * Grid whose cells are kept in _mdata. Events are raised on _mcallback under the _meventname
 * prefix.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   public Common __c = null;
   public String _meventname = "";
public Object _mcallback = null;
public Object _tag2 = null;
public String _tag4 = "";
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public int _m_fixedrows = 0;
public int _m_fixedcols = 0;
/**
 * Set to true when a combo cell's text changes. It is never reset in these subs.
 */
public boolean _m_ischange = false;
/**
 * When non-empty, saving also checks for repeated keys.
 */
public String _m_primarykey = "";
/**
 * Cells are stored flat and row-major. Cell (row, col) is at row*_m_cols+col.
 */
public String[] _mdata = null;
public String[] _m_gridfieldnameary = null;
/**
 * Holds one entry per column. An empty entry means picking a combo item does no lookup. Otherwise
 * it is ":"-separated: part 1 is passed through _replace3 and parts from 2 on are parameters.
 */
public String[] _m_gridfieldcheckary = null;
public String[] _m_gridfieldattribary = null;
public erpcombobox _mcell = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;
// Runs after a combo cell item is picked: raises _CellEditAfter and fills linked columns from the check lookup.
public static class ResumableSub_CellCob_ItemClick extends BA.ResumableSub {
public ResumableSub_CellCob_ItemClick(erpgrid parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
erpgrid parent;
Object _value;
Object _position;
erppublic._ftypecells _rc = null;
String _a = "";
erppublic._ftypecells2 _mparameter = null;
boolean _resuboolean = false;
String[] _c = null;
int _u = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.Map _temprsa = null;
int loopLimit1;
int loopLimit2;
int loopStep1;
int loopStep2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

            case 0:
//C
this.state = 1;
if (true) break;

case 1:
//C
this.state = 59;
// From here on, any exception jumps to state 58. It is logged and the sub ends instead of
// rethrowing.
this.catchState = 58;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 58;
_rc = new erppublic._ftypecells();
_rc = (erppublic._ftypecells)(parent._mcell._tag2);
_a = parent._mcell._gettext();
if (true) break;

case 4:
//if
this.state = 17;
// _tag4 holds the cell text from before this pick. An unchanged text skips the change flag and the
// event, but the lookup below still runs.
if ((_a).equals(parent._mcell._tag4) == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
if (parent._m_ischange==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
parent._m_ischange = parent.__c.True;
if (true) break;

case 12:
//C
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
// The event is raised only if the callback defines it with exactly one parameter.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(int) (1))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_mparameter = new erppublic._ftypecells2();
_mparameter.Initialize();
_mparameter.Row = _rc.Row;
_mparameter.Col = _rc.Col;
_mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
_mparameter.Text = _a;
_mparameter.oldText = parent._mcell._tag4;
_mparameter.ChangeType = BA.NumberToString(2);
// The sub suspends until the callback's _CellEditAfter finishes. Only then is _tag4 updated to the
// new text.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(Object)(_mparameter)));
this.state = 60;
return;

case 16:
//C
this.state = 17;
parent._mcell._tag4 = _a;
 if (true) break;

case 17:
//if
this.state = 22;
if ((parent._m_gridfieldcheckary[parent._m_col]).length()==0) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
if (true) return ;
if (true) break;

case 22:
//C
this.state = 23;
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(":",parent._m_gridfieldcheckary[parent._m_col]);
// _u is the index of the last parameter slot. "a:b" gives -1, so only the picked value is sent.
// Fewer than two parts gives less than -1 and the sub ends. "a:b:[T]x:y" gives 1, and the loop
// builds "\tx\t" plus the picked value.
_u = (int) (_c.length-3);
if (true) break;

case 23:
//if
this.state = 28;
if (_u<-1) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
if (true) return ;
if (true) break;

case 28:
//C
this.state = 29;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 29:
//if
this.state = 44;
if (_u>-1) { 
this.state = 31;
}else {
this.state = 43;
}if (true) break;

case 31:
//C
this.state = 32;
_c[(int) (1)] = parent._erppublic._replace3(ba,_c[(int) (1)]);
if (true) break;

case 32:
//for
this.state = 41;
this.loopStep1 = 1;
this.loopLimit1 = _u;
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 34:
//C
this.state = 35;
_a = _c[_i+2];
 if (true) break;

case 35:
//if
this.state = 40;
if ((parent._erppublic._left(ba,_a,(int) (3))).equals("[T]")) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
// A "[T]" prefix marks a literal parameter, sent without the prefix. Any other slot is replaced by
// the picked value. Every parameter is preceded by a tab, so the string always starts with one.
_sb.Append("\t").Append(_a.substring((int) (3)));
 if (true) break;

case 39:
//C
this.state = 40;
_sb.Append("\t").Append(BA.ObjectToString(_value));
 if (true) break;

case 40:
//C
this.state = 62;
 if (true) break;

case 41:
//C
this.state = 44;
 if (true) break;

case 43:
//C
this.state = 44;
_sb.Append("\t").Append(BA.ObjectToString(_value));
if (true) break;

case 44:
//C
this.state = 45;
_run = new erprun();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),parent._erppublic._replace3(ba,_c[(int) (1)]),_sb.ToString()));
this.state = 63;
return;

case 45:
//if
this.state = 56;
// Row 0 maps column positions to field names and row 1 holds the values. A result with fewer than
// two rows fills nothing.
if (_listrs.getSize()>1) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (0))));
_temprsa = new anywheresoftware.b4a.objects.collections.Map();
_temprsa = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 48:
//for
this.state = 55;
this.loopStep2 = 1;
this.loopLimit2 = (int) (_temprsa.getSize()-1);
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 50:
//C
this.state = 51;
// the key is the column position as text
_a = BA.NumberToString(_i);
// A field name that is not a grid column gives -1 and is skipped.
_u = parent._getfieldsindex(BA.ObjectToString(_temprs.Get((Object)(_a))));
 if (true) break;

case 51:
//if
this.state = 54;
if (_u>-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
// The target row and the check string come from the grid's current _m_row/_m_col, not from _rc.
parent._textmatrix(parent._m_row,_u,BA.ObjectToString(_temprsa.Get((Object)(_a))));
if (true) break;

case 54:
//C
this.state = 65;
 if (true) break;

case 55:
//C
this.state = 56;
if (true) break;

case 56:
//C
this.state = 59;
 if (true) break;

case 58:
//C
this.state = 59;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 59:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 60:
//C
this.state = 16;
_resuboolean = (Boolean) result[0];
if (true) break;

case 61:
//C
this.state = 41;
if ((this.loopStep1 > 0 && _i <= this.loopLimit1) || (this.loopStep1 < 0 && _i >= this.loopLimit1)) { 
this.state = 34;
}if (true) break;

case 62:
//C
this.state = 61;
_i = _i + this.loopStep1 ;
if (true) break;

case 63:
//C
this.state = 45;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 64:
//C
this.state = 55;
if ((this.loopStep2 > 0 && _i <= this.loopLimit2) || (this.loopStep2 < 0 && _i >= this.loopLimit2)) { 
this.state = 50;
}if (true) break;

case 65:
//C
this.state = 64;
_i = _i + this.loopStep2 ;
if (true) break;

default:
if (true) break;
}
        }
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
// Validates the grid before saving; returns an empty string when it is valid, otherwise the error text.
public static class ResumableSub_CheckGridOfSave extends BA.ResumableSub {
public ResumableSub_CheckGridOfSave(erpgrid parent) {
this.parent = parent;
}
erpgrid parent;
int _mrows = 0;
int _mcols = 0;
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
String _a = "";
int _mindex = 0;
String _mreturn = "";
int loopLimit1;
int loopLimit2;
int loopLimit3;
int loopLimit4;
int loopLimit5;
int loopStep1;
int loopStep2;
int loopStep3;
int loopStep4;
int loopStep5;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}

case 0:
//C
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
//C
this.state = 65;
this.catchState = 64;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 64;
_mcols = (int) (parent._m_cols-1);
_mrows = (int) (parent._m_rows-1);
// _mdata is row-major, so row r starts at r*_m_cols. With 10 rows and 5 columns, the last row
// starts at 45.
_z = (int) (_mrows*parent._m_cols);
if (true) break;

case 4:
//for
this.state = 20;
// find the last row that holds any data
this.loopStep1 = -1;
this.loopLimit1 = parent._m_fixedrows;
_i = _mrows;
this.state = 66;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//for
this.state = 14;
this.loopStep2 = 1;
this.loopLimit2 = _mcols;
_j = parent._m_fixedcols;
this.state = 68;
if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (parent._mdata[(int) (_z+_j)].trim().length()>0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
this.state = 14;
 if (true) break;

case 13:
//C
this.state = 69;
if (true) break;

case 14:
//if
this.state = 19;
// j past the last column means no cell in this row had non-blank text, so z moves up one row.
if (_j>_mcols) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
//C
this.state = 19;
_z = (int) (_z-parent._m_cols);
 if (true) break;

case 18:
//C
this.state = 19;
this.state = 20;
 if (true) break;

case 19:
//C
this.state = 67;
if (true) break;

case 20:
//if
this.state = 23;
// The scan ran past every data row, so there is nothing to validate and an empty result means
// valid.
if (_i<parent._m_fixedrows) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
parent.__c.ReturnFromResumableSub(this,"");
return;

case 23:
//C
this.state = 24;
// w is the last row holding data. Later checks cover only fixed rows through w, so trailing empty
// rows are ignored.
_w = _i;
if (true) break;

case 24:
//for
this.state = 46;
this.loopStep3 = 1;
this.loopLimit3 = _mcols;
_j = parent._m_fixedcols;
this.state = 70;
if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 45;
// A column counts as required when its attribute occurs anywhere in "_M_E_K_".
if (("_M_E_K_").indexOf(parent._m_gridfieldattribary[_j])>-1) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
_mindex = (int) (parent._m_fixedrows*parent._m_cols);
if (true) break;

case 30:
//for
this.state = 44;
this.loopStep4 = 1;
this.loopLimit4 = _w;
_i = parent._m_fixedrows;
this.state = 72;
if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
this.state = 43;
// The length is tested without trim here, whereas the row scan above trims. A cell with only
// spaces passes this check.
if (parent._mdata[(int) (_mindex+_j)].length()==0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 39;
// The offending cell is scrolled into view before the message is returned.
if (parent._rowisvisible(_i)==parent.__c.False) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
parent._settoprow(_i);
if (true) break;

case 39:
//if
this.state = 42;
if (parent._colisvisible(_j)==parent.__c.False) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
parent._setleftcol(_j);
if (true) break;

case 42:
//C
this.state = 43;
parent.__c.ReturnFromResumableSub(this,parent._erppublic._strformat(ba,"字段栏位[{0}]不允许为空！",parent._mdata[(int) (_mindex+_j)]));
return;

case 43:
//C
this.state = 73;
// advance to the same column of the next row
_mindex = (int) (_mindex+parent._m_cols);
if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//C
this.state = 71;
 if (true) break;

case 46:
//C
this.state = 47;
_a = "";
if (true) break;

case 47:
//for
this.state = 50;
this.loopStep5 = 1;
this.loopLimit5 = _w;
_j = parent._m_fixedrows;
this.state = 74;
if (true) break;

case 49:
//C
this.state = 75;
// For fixed rows 1 and w 3, this builds ",1,2,3". The substring below drops the leading comma.
_a = _a+","+BA.NumberToString(_j);
if (true) break;

case 50:
//C
this.state = 51;
// The checks run in order: required columns, row non-null, input check, duplicate keys. Each runs
// only while _mreturn is still empty, so the first error wins.
_mreturn = parent._checkrowisnonull(parent._m_fixedrows,_w,parent.__c.False);
 if (true) break;

case 51:
//if
this.state = 62;
if (_mreturn.length()==0) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent.__c.WaitFor("complete", ba, this, parent._checkinputiserror(_a.substring((int) (1)),"",(short) (2)));
this.state = 76;
return;

case 54:
//if
this.state = 61;
if (_mreturn.length()==0) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (parent._m_primarykey.length()>0) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
// Passing -1, -1 and "" asks for the whole grid to be checked for repeated keys.
_mreturn = parent._checkkeyisrepeat((int) (-1),(int) (-1),"");
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//C
this.state = 62;
 if (true) break;

case 62:
//C
this.state = 65;
 if (true) break;

case 64:
//C
this.state = 65;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 65:
//C
this.state = -1;
this.catchState = 0;
// This is also reached after a logged exception. In that case it returns whatever _mreturn held
// when the exception occurred.
parent.__c.ReturnFromResumableSub(this,_mreturn);
return;

case 66:
//C
this.state = 20;
if ((this.loopStep1 > 0 && _i <= this.loopLimit1) || (this.loopStep1 < 0 && _i >= this.loopLimit1)) { 
this.state = 6;
}if (true) break;

case 67:
//C
this.state = 66;
_i = _i + this.loopStep1 ;
if (true) break;

case 68:
//C
this.state = 14;
if ((this.loopStep2 > 0 && _j <= this.loopLimit2) || (this.loopStep2 < 0 && _j >= this.loopLimit2)) { 
this.state = 9;
}if (true) break;

case 69:
//C
this.state = 68;
_j = _j + this.loopStep2 ;
if (true) break;

case 70:
//C
this.state = 46;
if ((this.loopStep3 > 0 && _j <= this.loopLimit3) || (this.loopStep3 < 0 && _j >= this.loopLimit3)) { 
this.state = 26;
}if (true) break;

case 71:
//C
this.state = 70;
_j = _j + this.loopStep3 ;
if (true) break;

case 72:
//C
this.state = 44;
if ((this.loopStep4 > 0 && _i <= this.loopLimit4) || (this.loopStep4 < 0 && _i >= this.loopLimit4)) { 
this.state = 32;
}if (true) break;

case 73:
//C
this.state = 72;
_i = _i + this.loopStep4 ;
if (true) break;

case 74:
//C
this.state = 50;
if ((this.loopStep5 > 0 && _j <= this.loopLimit5) || (this.loopStep5 < 0 && _j >= this.loopLimit5)) { 
this.state = 49;
}if (true) break;

case 75:
//C
this.state = 74;
_j = _j + this.loopStep5 ;
if (true) break;

case 76:
//C
this.state = 54;
_mreturn = (String) result[0];
if (true) break;

default:
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Holds the state of the asynchronous input check. CheckGridOfSave passes a comma-separated row
 * list, an empty column string and 2 for _onlycheck.
 */
public static class ResumableSub_CheckInputIsError extends BA.ResumableSub {
public ResumableSub_CheckInputIsError(erpgrid parent,String _mrowstr,String _mcolstr,short _onlycheck) {
this.parent = parent;
this._mrowstr = _mrowstr;
this._mcolstr = _mcolstr;
this._onlycheck = _onlycheck;
}
erpgrid parent;
String _mrowstr;
String _mcolstr;
short _onlycheck;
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
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erppublic._ftypecells _rc = null;
erppublic._ftypecancel _mcancel = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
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
}
}
