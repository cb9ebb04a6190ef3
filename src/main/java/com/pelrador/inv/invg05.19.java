package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class invg05 extends
        B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public erppublic _erppublic = null;

/**
 * Resumable state machine that refills lookup columns of a grid row from the database; each query
 * suspends it and it resumes here. It completes with true on success, or false after the error is
 * logged.
 */
public static class ResumableSub_mRefreshItem extends BA.ResumableSub {
public ResumableSub_mRefreshItem(com.pelrador.inv.invg05 parent,final erpgrid _mgrid,final int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
int limit60;
int step60;
com.pelrador.inv.invg05 parent;
erpgrid _mgrid;
int _row;
String _a = "";
String _b = "";
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _z = 0;
int _s = 0;
String _mtax = "";
double _ltax = 0;
int[] _c = null;
double[] _d = null;
Map _temprs = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_a = "";
_b = "";
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_z = 0;
_s = 0;
_mtax = "";
_ltax = 0;
_c = new int[(int) (14)];
_d = new double[(int) (0)];
_temprs = new Map();
_run = new erprun();
_sb = new StringBuilderWrapper();
break;

case 1:
// From here on any exception jumps to state 46, so one failing query or cast ends the whole
// refresh and the remaining rows are left untouched.
this.catchState = 46;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 46;
// column indexes in the grid
_c[0] = _mgrid._getfieldsindex("CP006");
_c[1] = _mgrid._getfieldsindex("CP010");
_c[2] = _mgrid._getfieldsindex("CP011");
_c[3] = _mgrid._getfieldsindex("CP004");
_c[4] = _mgrid._getfieldsindex("CP005");
_c[5] = _mgrid._getfieldsindex("CP007");
_c[6] = _mgrid._getfieldsindex("INVCB.CB002");
_c[7] = _mgrid._getfieldsindex("INVCB.CB003");
_c[8] = _mgrid._getfieldsindex("INVCE.CE003");
_c[9] = _mgrid._getfieldsindex("INVCB.CB007");
_c[10] = _mgrid._getfieldsindex("CP012");
_c[11] = _mgrid._getfieldsindex("CMSAF.AF002");
_c[12] = _mgrid._getfieldsindex("CP022");
_c[13] = _mgrid._getfieldsindex("CP009");
_run._initialize(ba);
_j = 2;
_d = new double[2 + 1];
// last used row of the grid
_z = _mgrid._getfreerowindex(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 4:
// A free-row index below 1 means all rows are treated as used, up to getrows()-1; otherwise
// refreshing stops one row above the free row. For example, free row 6 gives rows 1 to 5.
if (_z<1) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_z = (int) (_mgrid._getrows()-1);
break;

case 8:
this.state = 9;
_z = (int) (_z-1);
break;

case 9:
// a positive row refreshes that row only, otherwise every used row
if (_row>0) { 
this.state = 11;
}else {
this.state = 26;
}
break;

case 11:
this.state = 12;
_a = _mgrid._text(_row,_c[(int) (4)]);
_sb.Initialize();
// Parameters are tab-joined with a leading tab, in the order of @0 and @1: column 3 first, then
// column 4 only when it is non-empty.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mgrid._text(_row,_c[(int) (3)]));
break;

case 12:
// With column 4 empty, the query without the CE002 filter is used; it returns '' in positions 1
// and 5, which blanks grid columns 4 and 8.
if (_a.length()>0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_a);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002,CB007,CB002,CB003,CE003,[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 48;
return;

case 16:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'',CB007,CB002,CB003,'',[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0",_sb.ToString()));
this.state = 49;
return;

// Both query variants resume into the same result handling.
case 48:
case 49:
this.state = 17;
_listrs = (List) result[0];
break;

case 17:
this.state = 24;
// Entry 0 of the result list is never read as data. Only entry 1 is used, so at least two entries
// are needed and any later ones are ignored.
if (_listrs.getSize()>1) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
// Map keys "0" to "11" are the positions of the SELECT columns. Positions 6 and 11 are passed
// through _val before they are written.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mgrid._textmatrix(_row,_c[(int) (3)],BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_row,_c[(int) (4)],BA.ObjectToString(_temprs.Get((Object)("1"))));
_mgrid._textmatrix(_row,_c[(int) (5)],BA.ObjectToString(_temprs.Get((Object)("2"))));
_mgrid._textmatrix(_row,_c[(int) (6)],BA.ObjectToString(_temprs.Get((Object)("3"))));
_mgrid._textmatrix(_row,_c[(int) (7)],BA.ObjectToString(_temprs.Get((Object)("4"))));
_mgrid._textmatrix(_row,_c[(int) (8)],BA.ObjectToString(_temprs.Get((Object)("5"))));
_mgrid._textmatrix(_row,_c[(int) (1)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("6")))));
_mgrid._textmatrix(_row,_c[(int) (9)],BA.ObjectToString(_temprs.Get((Object)("7"))));
_b = _mgrid._text(_row,_c[(int) (10)]);
break;

case 20:
this.state = 23;
// Columns 10 and 11 are filled only while column 10 is blank, so a value already in the row is
// kept.
if (_b.length()==0) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_mgrid._textmatrix(_row,_c[(int) (10)],BA.ObjectToString(_temprs.Get((Object)("8"))));
_mgrid._textmatrix(_row,_c[(int) (11)],BA.ObjectToString(_temprs.Get((Object)("9"))));
break;

case 23:
this.state = 24;
_mgrid._textmatrix(_row,_c[(int) (12)],BA.ObjectToString(_temprs.Get((Object)("10"))));
_mgrid._textmatrix(_row,_c[(int) (13)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("11")))));
break;

case 24:
this.state = 44;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 43;
step60 = 1;
limit60 = _z;
// The full pass starts at row 1, so row 0 is never refreshed. A _row of 0 or less selects this
// pass instead of a single row.
_s = (int) (1) ;
this.state = 50;
break;

case 50:
this.state = 43;
// With step 1, a limit _z below 1 skips the body entirely, and the sub still completes with true.
if ((step60 > 0 && _s <= limit60) || (step60 < 0 && _s >= limit60)) this.state = 29;
break;

case 51:
this.state = 50;
_s = ((int)(0 + _s + step60)) ;
break;

case 29:
this.state = 30;
_a = _mgrid._text(_s,_c[(int) (4)]);
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mgrid._text(_s,_c[(int) (3)]));
break;

case 30:
if (_a.length()>0) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_a);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,CE002,CB007,CB002,CB003,CE003,[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0 AND CE002=@1",_sb.ToString()));
this.state = 52;
return;

case 34:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB001,'',CB007,CB002,CB003,'',[dbo].[GetUnitPrice](CB00" +
"1,CE002,CB007,0),CB007,CB034,AF002,CE026,[dbo].[InventoryQuantity](CB001,CE0" +
"02,CB034) FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001" +
"=CB034 WHERE CB001=@0",_sb.ToString()));
this.state = 53;
return;

case 52:
case 53:
this.state = 35;
_listrs = (List) result[0];
break;

case 35:
this.state = 42;
if (_listrs.getSize()>1) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mgrid._textmatrix(_s,_c[(int) (3)],BA.ObjectToString(_temprs.Get((Object)("0"))));
_mgrid._textmatrix(_s,_c[(int) (4)],BA.ObjectToString(_temprs.Get((Object)("1"))));
_mgrid._textmatrix(_s,_c[(int) (5)],BA.ObjectToString(_temprs.Get((Object)("2"))));
_mgrid._textmatrix(_s,_c[(int) (6)],BA.ObjectToString(_temprs.Get((Object)("3"))));
_mgrid._textmatrix(_s,_c[(int) (7)],BA.ObjectToString(_temprs.Get((Object)("4"))));
_mgrid._textmatrix(_s,_c[(int) (8)],BA.ObjectToString(_temprs.Get((Object)("5"))));
_mgrid._textmatrix(_s,_c[(int) (1)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("6")))));
_mgrid._textmatrix(_s,_c[(int) (9)],BA.ObjectToString(_temprs.Get((Object)("7"))));
_b = _mgrid._text(_s,_c[(int) (10)]);
break;

case 38:
this.state = 41;
if (_b.length()==0) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_mgrid._textmatrix(_s,_c[(int) (10)],BA.ObjectToString(_temprs.Get((Object)("8"))));
_mgrid._textmatrix(_s,_c[(int) (11)],BA.ObjectToString(_temprs.Get((Object)("9"))));
break;

case 41:
this.state = 42;
_mgrid._textmatrix(_s,_c[(int) (12)],BA.ObjectToString(_temprs.Get((Object)("10"))));
_mgrid._textmatrix(_s,_c[(int) (13)],erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("11")))));
break;

case 42:
this.state = 51;
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 47;
Common.ReturnFromResumableSub(this, true);
return;

case 46:
this.state = 47;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 47:
this.state = -1;
this.catchState = 0;
break;

default:
break;
        }
        } catch (Exception e) {
            // Outside the guarded states the exception propagates to the caller instead of being
            // logged.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
        }
    } 
}
}
}
