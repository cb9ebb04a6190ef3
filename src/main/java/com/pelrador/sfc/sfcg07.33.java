package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public erppublic _erppublic = null;

/**
 * Returns true only when the MPSJX count read back is above 1. Any query or parse error is logged,
 * and the sub then falls through to false.
 */
public static class ResumableSub_funGetIsMPSJX extends BA.ResumableSub {
public ResumableSub_funGetIsMPSJX(com.pelrador.sfc.sfcg07 parent,erprun _run) {
this.parent = parent;
this._run = _run;
}
com.pelrador.sfc.sfcg07 parent;
String _resustr = "";
erprun _run;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks back into this loop. A WaitFor case returns
        // instead, and resume is entered again later with the query result in result[0].
        while (true) {
            try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//Try
this.state = 10;
// catchState 9 sends any exception from here on to the logging handler instead of out of resume,
// until state 10 resets it.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// the row count of MPSJX comes back as a string
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM MPSJX",""));
this.state = 11;
return;
case 11:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// Zero, a count of 1 and a failed parse all end at state 10 and return false.
if (Double.parseDouble(erppublic._val(ba,_resustr))>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) {
            Common.ReturnFromResumableSub(this,true);return;};
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) {
            Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;
            }
            } catch (Exception e) {
                // catchState 0 means no Try block is active, so the exception leaves resume to the
                // caller.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                // Recorded so that LastException in the handler state reports this exception.
                ba.setLastException(e);
            }
        }
    }
}

/**
 * Returns a string. If there is no earlier step (AT028 and AT029 both "N") or no row for it, the
 * result is this step's SUM(LH009) minus SUM(LH011), e.g. 50 - 20 gives "30". Otherwise it is the
 * earlier step's SUM(LH011) minus this step's, e.g. 100 - 30 gives "70", converted when the
 * MAX(LH018) units differ. There is no Try block here, so exceptions reach the caller.
 */
public static class ResumableSub_funGetMaxValue extends BA.ResumableSub {
public ResumableSub_funGetMaxValue(com.pelrador.sfc.sfcg07 parent,String _m_type,String _m_no,String _mno,String _mcraft,String _mtype,String _mclass) {
this.parent = parent;
this._m_type = _m_type;
this._m_no = _m_no;
this._mno = _mno;
this._mcraft = _mcraft;
this._mtype = _mtype;
this._mclass = _mclass;
}
com.pelrador.sfc.sfcg07 parent;
String _m_type;
String _m_no;
String _mno;
String _mcraft;
String _mtype;
String _mclass;
String _a = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
double _t = 0;
double _w = 0;
String _munita = "";
String _munitb = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
erprun _run = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_a = "";
_i = 0;
_t = 0;
_w = 0;
_munita = "";
_munitb = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erprun();
_run._initialize(ba);
_sb.Initialize();
// query parameters are tab-separated, one per @n placeholder
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mcraft);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mclass);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LH009),SUM(LH011),MAX(LH018) FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",_sb.ToString()));
this.state = 19;
return;
case 19:
this.state = 1;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 1:
//if
this.state = 4;
// Row 0 is treated as a header, so fewer than 2 rows means no data row and the answer is "".
if (_listrs.getSize()<2) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) {
            Common.ReturnFromResumableSub(this,"");return;};
 if (true) break;

case 4:
this.state = 5;
// Columns are read by the position keys "0", "1" and "2", in SELECT order.
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_t = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
_w = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1")))));
_munita = BA.ObjectToString(_temprs.Get((Object)("2")));
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("N");
_sb.Append("\t").Append("N");
// Because _mno is bound to @2 with LH003<@2 and a descending order, TOP 1 picks the closest lower
// step.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND LH003<@2 AND AT028=@3 AND AT029=@4 ORDER BY LH003 DESC",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 5;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 5:
//if
this.state = 8;
if (_listrs.getSize()<2) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_a = BA.NumberToString((_t-_w));
 if (true) {
            Common.ReturnFromResumableSub(this,_a);return;};
 if (true) break;

case 8:
this.state = 9;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
// The earlier step's LH003 from the previous query becomes @2.
_sb.Append("\t").Append(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LH011),MAX(LH018) FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 9:
//if
this.state = 12;
if (_listrs.getSize()<2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_a = BA.NumberToString((_t-_w));
 if (true) {
            Common.ReturnFromResumableSub(this,_a);return;};
 if (true) break;

case 12:
this.state = 13;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// _t is reused here and now holds the earlier step's output sum, while _w still holds this step's.
_t = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
_munitb = BA.ObjectToString(_temprs.Get((Object)("1")));
 if (true) break;

case 13:
//if
this.state = 18;
// _munita is this step's MAX(LH018) and _munitb is the earlier step's.
if (_munitb.equals(_munita)==false) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// units differ, so convert before subtracting
_a = BA.NumberToString(parent._funcompared(_t,_munitb,_w,_munita));
 if (true) break;

case 17:
this.state = 18;
_a = BA.NumberToString((_t-_w));
 if (true) break;

case 18:
this.state = -1;
if (true) {
            Common.ReturnFromResumableSub(this,_a);return;};
 if (true) break;
            }
        }
    }
}

/**
 * Returns the latest LI010 for the pack from the nearest earlier step flagged AT033 "Y", converted
 * to _munita. If there is none, LP006 of the pack in SFCLP is used instead, and no SFCLP row gives
 * "". Errors are logged and return "".
 */
public static class ResumableSub_funGetMaxValueByLast extends BA.ResumableSub {
public ResumableSub_funGetMaxValueByLast(com.pelrador.sfc.sfcg07 parent,String _m_type,String _m_no,String _mno,String _mcraft,String _mpackno,String _mpacknokey,String _munita) {
this.parent = parent;
this._m_type = _m_type;
this._m_no = _m_no;
this._mno = _mno;
this._mcraft = _mcraft;
this._mpackno = _mpackno;
this._mpacknokey = _mpacknokey;
this._munita = _munita;
}
com.pelrador.sfc.sfcg07 parent;
String _m_type;
String _m_no;
String _mno;
String _mcraft;
String _mpackno;
String _mpacknokey;
String _munita;
String _a = "";
String _munitb = "";
anywheresoftware.b4a.objects.collections.Map _temprs = null;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_a = "";
_munitb = "";
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//Try
this.state = 35;
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("Y");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 LH003,LH018 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND LH003<@2 AND AT033=@3 ORDER BY LH003 DESC",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
//if
this.state = 15;
// When no earlier flagged step exists, the sub skips straight to the SFCLP lookup.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
_sb.Append("\t").Append(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
_sb.Append("\t").Append(_mpackno);
// TOP 1 with CreateDate DESC picks the most recent record.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 LI010,LI011 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 ORDER BY SFCLI.CreateDate DESC",_sb.ToString()));
this.state = 37;
return;
case 37:
this.state = 7;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 7:
//if
this.state = 14;
// If an earlier step is found but it has no record for this pack, the sub also falls through to
// SFCLP.
if (_listrs.getSize()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_a = erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0"))));
_munitb = BA.ObjectToString(_temprs.Get((Object)("1")));
 if (true) break;

case 10:
//if
this.state = 13;
if (_munitb.equals(_munita)==false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_a = BA.NumberToString(parent._funcomparec(Double.parseDouble(_a),_munitb,_munita));
 if (true) break;

case 13:
this.state = 14;
if (true) {
            Common.ReturnFromResumableSub(this,_a);return;};
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append(_m_no);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP006 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 38;
return;
case 38:
this.state = 16;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 16:
//if
this.state = 32;
if (_listrs.getSize()>1) { 
this.state = 18;
}else {
this.state = 31;
}if (true) break;

case 18:
this.state = 19;
// _a holds the raw LP006 text until the unit is resolved below.
_a = BA.ObjectToString((_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1))).Get((Object)("0")));
 if (true) break;

case 19:
//if: the unit follows from the letter in the value
this.state = 26;
// "Y" is tested first, so a value containing both letters takes the first unit.
if (_a.indexOf("Y")>-1) { 
this.state = 21;
}else if(_a.indexOf("M")>-1) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 21:
this.state = 26;
_munitb = "码";
 if (true) break;

case 23:
this.state = 26;
_munitb = "米";
 if (true) break;

// With no letter, the value is taken as already in _munita and is not converted.
case 25:
this.state = 26;
_munitb = _munita;
 if (true) break;

case 26:
//if
this.state = 29;
if (_munitb.equals(_munita)==false) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// _a is still raw text here, so it passes through _val before parsing.
_a = BA.NumberToString(parent._funcomparec(Double.parseDouble(erppublic._val(ba,_a)),_munitb,_munita));
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
_a = "";
 if (true) break;

case 32:
this.state = 35;
if (true) {
            Common.ReturnFromResumableSub(this,_a);return;};
 if (true) break;

case 34:
this.state = 35;
// catchState is reset first, so an exception while logging leaves resume instead of looping back
// into this handler.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) {
            Common.ReturnFromResumableSub(this,"");return;};
 if (true) break;

case 35:
this.state = -1;
this.catchState = 0;
 if (true) break;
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
}
