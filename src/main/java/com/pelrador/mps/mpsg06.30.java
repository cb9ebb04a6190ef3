package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * coroutine behind subLoadMPS: each WaitFor returns out of resume, and the next call re-enters at
 * the saved state. The sub ends with False when the user abandons, the reply is empty or an
 * exception occurs, and with True once the reply is loaded.
 */
public static class ResumableSub_subLoadMPS extends BA.ResumableSub {
int limit100;
int limit115;
int limit120;
int limit137;
int limit65;
int limit77;
int limit83;
int step100;
int step115;
int step120;
int step137;
int step65;
int step77;
int step83;
int _i = 0;
int _j = 0;
int _w = 0;
int _u = 0;
int _u2 = 0;
short[] _e = null;
String _a = "";
String _a1 = "";
String _a2 = "";
String _a3 = "";
String[] _c = null;
String[] _f = null;
int _mrows = 0;
int _mcols = 0;
int _mrow = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
mpsg06 parent;
String _mdate;
String _mamsno;
String _mstarttime;
double _mallhore;
public ResumableSub_subLoadMPS(mpsg06 parent, String _mdate,String _mamsno,String _mstarttime,double _mallhore) {
this.parent = parent;
this._mdate = _mdate;
this._mamsno = _mamsno;
this._mstarttime = _mstarttime;
this._mallhore = _mallhore;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);return;
            case 0:
this.state = 1;
_i = 0;
_j = 0;
_w = 0;
_u = 0;
_u2 = 0;
_e = new short[(int) (16)];
_a = "";
_a1 = "";
_a2 = "";
_a3 = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_f = new String[(int) (0)];
Arrays.fill(_f,"");
_mrows = (int) (0);
_mcols = (int) (0);
_mrow = (int) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 122;
// from here on any exception jumps to state 121, which logs it and ends the sub with False.
this.catchState = 121;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 121;
// _u is the next grid row to be written; a value above 1 means earlier rows already hold data.
_u = parent._mpsjt._getfreerowindex(Common.True,Common.False,Common.False);
if (true) break;

case 4:
this.state = 13;
if (_u>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// the grid already holds rows: ask whether to clear them or merge into them
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空表格内现有资料？","警示","清空","核对追加","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),Common.True));
this.state = 123;
return;
case 123:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 12;
// any other answer (the merge button) keeps the existing rows and goes on to the merge below.
if (_answer==parent._merp._positive) { 
this.state = 9;
}else if(_answer==parent._merp._negative) { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._mpsjt._clearalltext(1);
// after clearing, writing restarts at row 1, so _u2 becomes -1 below and the result is sorted.
_u = (int) (1);
if (true) break;

case 11:
this.state = 12;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// _e maps a field's position within a record to its grid column. A record of more than 16 fields
// would index past _e.
_e[(int) (0)] = (short) (0);
_e[(int) (1)] = (short) (parent._mpsjt._getfieldsindex("JT006"));
_e[(int) (2)] = (short) (parent._mpsjt._getfieldsindex("CMSAH.AH003"));
_e[(int) (3)] = (short) (parent._mpsjt._getfieldsindex("JT007"));
_e[(int) (4)] = (short) (parent._mpsjt._getfieldsindex("CMSAL.AL002"));
_e[(int) (5)] = (short) (parent._mpsjt._getfieldsindex("JT008"));
_e[(int) (6)] = (short) (parent._mpsjt._getfieldsindex("JT009"));
_e[(int) (7)] = (short) (parent._mpsjt._getfieldsindex("COPGA.GA002"));
_e[(int) (8)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA040"));
_e[(int) (9)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA053"));
_e[(int) (10)] = (short) (parent._mpsjt._getfieldsindex("MOCKA.KA006"));
_e[(int) (11)] = (short) (parent._mpsjt._getfieldsindex("JT010"));
_e[(int) (12)] = (short) (parent._mpsjt._getfieldsindex("JT011"));
_e[(int) (13)] = (short) (parent._mpsjt._getfieldsindex("JT016"));
_e[(int) (14)] = (short) (parent._mpsjt._getfieldsindex("CMSAT.AT002"));
_e[(int) (15)] = (short) (parent._mpsjt._getfieldsindex("JT021"));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(parent._getobjectvalue("JK001",(byte) (0))).Append("\t").Append(parent._getobjectvalue("JK002",(byte) (0))).Append("\t").Append(parent._getobjectvalue("JK003",(byte) (0))).Append("\t").Append(_mdate).Append("\t").Append(_mamsno).Append("\t").Append(_mstarttime).Append("\t").Append(BA.NumberToString(_mallhore)).Append("\t").Append(parent._mmakehourcheck2._gettext());
_run._initialize(ba);
// resumes at state 124 with the reply text in result[0].
Common.WaitFor("complete", ba, this, _run._asp5("G06","MPS","GetMPSJT",_sb.ToString()));
this.state = 124;
return;
case 124:
this.state = 14;
_a = (String) result[0];
if (true) break;

case 14:
this.state = 17;
// on an empty reply the grid is cut back to its fixed rows, which also drops rows kept for
// merging.
if (_a.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("没有找到排单信息！",Common.False);
parent._mpsjt._setrows(parent._mpsjt._getfixedrows());
Common.ReturnFromResumableSub(this,Common.False);
return;

case 17:
this.state = 18;
// tab separated reply: the first value is the column count per record
_c = Regex.Split("\t",_a+" ");
_mcols = (int) (Double.parseDouble(erppublic._val(ba,_c[(int) (0)])));
// the count sits in the first record's first field, so it is replaced so as not to be read as
// data.
_c[(int) (0)] = BA.NumberToString(1);
_j = _c.length;
// integer division drops a partial record, e.g. 16 columns and 40 values give 2 records.
_mrows = (int) (_j/(double)_mcols);
parent._mpsjt._setredraw(Common.False);
_i = (int) (parent._mpsjt._getrows()-1);
if (true) break;

case 18:
this.state = 21;
if (_mrows>_i) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._mpsjt._appendmsflexgrid((int) (_mrows-_i+1));
if (true) break;

case 21:
this.state = 30;
if (_u>1) { 
this.state = 23;
}else {
this.state = 29;
}if (true) break;

case 23:
this.state = 24;
// remember the key fields of the rows already in the grid, four per row
_u2 = (int) ((_u-1)*4);
_f = new String[_u2];
Arrays.fill(_f,"");
_w = (int) (0);
if (true) break;

case 24:
this.state = 27;
this.step65 = 4;
this.limit65 = (int) (_u2-1);
_i = (int) (0) ;
this.state = 125;
if (true) break;

case 125:
this.state = 27;
if ((this.step65 > 0 && _i <= this.limit65) || (this.step65 < 0 && _i >= this.limit65)) this.state = 26;
if (true) break;

case 126:
this.state = 125;
_i = ((int)(0 + _i + this.step65)) ;
if (true) break;

case 26:
this.state = 126;
_w = (int) (_w+1);
_f[_i] = parent._mpsjt._text(_w,_e[(int) (1)]);
_f[_i+1] = parent._mpsjt._text(_w,_e[(int) (3)]);
_f[_i+2] = parent._mpsjt._text(_w,_e[(int) (5)]);
_f[_i+3] = parent._mpsjt._text(_w,_e[(int) (6)]);
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
// -1 makes every key loop run zero times, so each record goes to a new row.
_u2 = (int) (-1);
if (true) break;

case 30:
this.state = 115;
// with the check set, records whose field 11 is not above zero are skipped; otherwise every record
// is loaded.
if (parent._mmakehourcheck1._gettext().equals("Y")) { 
this.state = 32;
}else {
this.state = 77;
}if (true) break;

case 32:
this.state = 33;
// _w is the index just before the current record's first field, so _w+n is field n-1. _w+2, +4, +6
// and +7 are the keys for columns _e[1], _e[3], _e[5] and _e[6]; _w+12 and _w+13 are the values
// for _e[11] and _e[12].
_w = (int) (-1);
if (true) break;

case 33:
this.state = 75;
this.step77 = 1;
this.limit77 = _mrows;
_i = (int) (1) ;
this.state = 127;
if (true) break;

case 127:
this.state = 75;
if ((this.step77 > 0 && _i <= this.limit77) || (this.step77 < 0 && _i >= this.limit77)) this.state = 35;
if (true) break;

case 128:
this.state = 127;
_i = ((int)(0 + _i + this.step77)) ;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 74;
// only records with a value above zero are taken over
if (Double.parseDouble(erppublic._val(ba,_c[(int) (_w+12)]))>0) { 
this.state = 38;
}else {
this.state = 73;
}if (true) break;

case 38:
this.state = 39;
// keys are compared only with rows that existed before this load, so two equal records in one
// reply each get a new row.
_a = _c[(int) (_w+2)];
_a1 = _c[(int) (_w+4)];
_a2 = _c[(int) (_w+6)];
_a3 = _c[(int) (_w+7)];
if (true) break;

case 39:
this.state = 62;
this.step83 = 4;
this.limit83 = (int) (_u2-1);
_j = (int) (0) ;
this.state = 129;
if (true) break;

case 129:
this.state = 62;
if ((this.step83 > 0 && _j <= this.limit83) || (this.step83 < 0 && _j >= this.limit83)) this.state = 41;
if (true) break;

case 130:
this.state = 129;
_j = ((int)(0 + _j + this.step83)) ;
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 61;
if ((_f[_j]).equals(_a)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 60;
if ((_f[(int) (_j+1)]).equals(_a1)) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 59;
if ((_f[(int) (_j+2)]).equals(_a2)) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 58;
if ((_f[(int) (_j+3)]).equals(_a3)) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
// matching row found: update it
_mrow = (int) (_j/4.0+1);
parent._mpsjt._textmatrix(_mrow,_e[(int) (11)],_c[(int) (_w+12)]);
if (true) break;

case 54:
this.state = 57;
// the value in column _e[12] is replaced only when the incoming one is larger.
if (Double.parseDouble(erppublic._val(ba,parent._mpsjt._text(_mrow,_e[(int) (12)])))<Double.parseDouble(erppublic._val(ba,_c[(int) (_w+13)]))) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
parent._mpsjt._textmatrix(_mrow,_e[(int) (12)],_c[(int) (_w+13)]);
if (true) break;

case 57:
this.state = 58;
// leaving the key loop with _j below _u2 marks the record as merged, so state 62 skips its fields.
this.state = 62;
if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 130;
if (true) break;

case 62:
this.state = 71;
// the key loop finished without a match, or never ran, so the record becomes a new row.
if (_j>=_u2) { 
this.state = 64;
}else {
this.state = 70;
}if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 68;
this.step100 = 1;
this.limit100 = (int) (_mcols-1);
_j = (int) (0) ;
this.state = 131;
if (true) break;

case 131:
this.state = 68;
if ((this.step100 > 0 && _j <= this.limit100) || (this.step100 < 0 && _j >= this.limit100)) this.state = 67;
if (true) break;

case 132:
this.state = 131;
_j = ((int)(0 + _j + this.step100)) ;
if (true) break;

case 67:
this.state = 132;
// no matching row: write the record into a new row
_w = (int) (_w+1);
parent._mpsjt._textmatrix(_u,_e[_j],_c[_w]);
if (true) break;

case 68:
this.state = 71;
// column 0 gets the row number, replacing field 0 written there by the loop.
parent._mpsjt._textmatrix(_u,(int) (0),BA.NumberToString(_u));
_u = (int) (_u+1);
if (true) break;

case 70:
this.state = 71;
// merged record: skip its fields to reach the next one.
_w = (int) (_w+_mcols);
if (true) break;

case 71:
this.state = 74;
if (true) break;

case 73:
this.state = 74;
_w = (int) (_w+_mcols);
if (true) break;

case 74:
this.state = 128;
if (true) break;

case 75:
this.state = 115;
if (true) break;

case 77:
this.state = 78;
_w = (int) (-1);
if (true) break;

case 78:
this.state = 114;
this.step115 = 1;
this.limit115 = _mrows;
_i = (int) (1) ;
this.state = 133;
if (true) break;

case 133:
this.state = 114;
if ((this.step115 > 0 && _i <= this.limit115) || (this.step115 < 0 && _i >= this.limit115)) this.state = 80;
if (true) break;

case 134:
this.state = 133;
_i = ((int)(0 + _i + this.step115)) ;
if (true) break;

case 80:
this.state = 81;
_a = _c[(int) (_w+2)];
_a1 = _c[(int) (_w+4)];
_a2 = _c[(int) (_w+6)];
_a3 = _c[(int) (_w+7)];
if (true) break;

case 81:
this.state = 104;
this.step120 = 4;
this.limit120 = (int) (_u2-1);
_j = (int) (0) ;
this.state = 135;
if (true) break;

case 135:
this.state = 104;
if ((this.step120 > 0 && _j <= this.limit120) || (this.step120 < 0 && _j >= this.limit120)) this.state = 83;
if (true) break;

case 136:
this.state = 135;
_j = ((int)(0 + _j + this.step120)) ;
if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 103;
if ((_f[_j]).equals(_a)) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 102;
if ((_f[(int) (_j+1)]).equals(_a1)) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 101;
if ((_f[(int) (_j+2)]).equals(_a2)) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 100;
if ((_f[(int) (_j+3)]).equals(_a3)) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
// matching row found: update it
_mrow = (int) (_j/4.0+1);
parent._mpsjt._textmatrix(_mrow,_e[(int) (11)],_c[(int) (_w+12)]);
if (true) break;

case 96:
this.state = 99;
if (Double.parseDouble(erppublic._val(ba,parent._mpsjt._text(_mrow,_e[(int) (12)])))<Double.parseDouble(erppublic._val(ba,_c[(int) (_w+13)]))) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
parent._mpsjt._textmatrix(_mrow,_e[(int) (12)],_c[(int) (_w+13)]);
if (true) break;

case 99:
this.state = 100;
this.state = 104;
if (true) break;

case 100:
this.state = 101;
if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 136;
if (true) break;

case 104:
this.state = 113;
if (_j>=_u2) { 
this.state = 106;
}else {
this.state = 112;
}if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 110;
this.step137 = 1;
this.limit137 = (int) (_mcols-1);
_j = (int) (0) ;
this.state = 137;
if (true) break;

case 137:
this.state = 110;
if ((this.step137 > 0 && _j <= this.limit137) || (this.step137 < 0 && _j >= this.limit137)) this.state = 109;
if (true) break;

case 138:
this.state = 137;
_j = ((int)(0 + _j + this.step137)) ;
if (true) break;

case 109:
this.state = 138;
// no matching row: write the record into a new row
_w = (int) (_w+1);
parent._mpsjt._textmatrix(_u,_e[_j],_c[_w]);
if (true) break;

case 110:
this.state = 113;
parent._mpsjt._textmatrix(_u,(int) (0),BA.NumberToString(_u));
_u = (int) (_u+1);
if (true) break;

case 112:
this.state = 113;
_w = (int) (_w+_mcols);
if (true) break;

case 113:
this.state = 134;
if (true) break;

case 114:
this.state = 115;
if (true) break;

case 115:
this.state = 116;
parent._mpsjt._checkautoset((int) (-1));
if (true) break;

case 116:
this.state = 119;
// sorted only when every row came from this reply; a merged grid keeps its order.
if (_u2==-1) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
parent._mpsjt._sortbyfields(Common.True,"JT007,JT006");
if (true) break;

case 119:
this.state = 122;
parent._mpsjt._setredraw(Common.True);
Common.ReturnFromResumableSub(this,Common.True);
return;

case 121:
this.state = 122;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 122:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,Common.False);
return;

default:
if (true) break;
}
        }
        catch (Exception e0) {
            // catchState 0 means no handler is active, so the exception leaves resume.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}
}
