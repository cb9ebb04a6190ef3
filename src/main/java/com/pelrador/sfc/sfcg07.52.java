package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _defascrapno = "";
public String _defadefectiveno = "";
public boolean _ispackagecode = false;
public byte _defascanrow = 0;
public boolean _atscancard = false;
public boolean _m_autosave = false;
public short _packagenolen = 0;
public String _s_sfclp_lp005 = "";
public String _s_sfclp_lp006 = "";
public String _s_sfclp_lp007 = "";
public String _l_sfclp_lp005_tag = "";
public String _l_sfclj_lj012_tag = "";
public erpsystem _merp = null;
public erppublic _erppublic = null;

// Looks up a pack number in SFCLP, fills the form fields and computes the remaining quantity.
public static class ResumableSub_subCheckPackNo extends BA.ResumableSub {
public ResumableSub_subCheckPackNo(sfcg07 parent,String _mtype,String _mno,String _mpackno,boolean _mnoshow) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mpackno = _mpackno;
this._mnoshow = _mnoshow;
}
String _a = "";
double _w = 0.0;
double _t = 0.0;
Map _temprs = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
List _listrs = null;
boolean _resuboolean = false;
sfcg07 parent;
String _mtype;
String _mno;
String _mpackno;
boolean _mnoshow;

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
_w = 0.0;
_t = 0.0;
_temprs = new Map();
_run = new erprun();
_sb = new StringBuilderWrapper();
break;

case 1:
//try
this.state = 44;
// Any exception from here on goes to state 43, which logs it and resolves the sub with false.
this.catchState = 43;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 43;
break;

case 4:
this.state = 7;
if (_mpackno.length() != parent._packagenolen) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// pad with leading zeros and keep the rightmost packagenolen characters
_mpackno = "00000000" + _mpackno;
// Example with _packagenolen 6: "123" becomes "00000000123", then "000123"; a longer input such as
// "1234567" keeps "234567". If _packagenolen exceeds the length plus eight, substring throws,
// which leads to state 43.
_mpackno = _mpackno.substring(_mpackno.length() - parent._packagenolen);
break;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
// Each value is preceded by a tab and binds in order to @0, @1, @2; here LP001 gets the type and
// LP002 the number.
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LP003,LP005,LP006,LP015,LP020,LP010,LP007 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 45;
return;

case 8:
//if
this.state = 41;
// Only entry 1 is read as the data row, so fewer than two entries means the pack was not found.
if (_listrs.getSize() < 2) {
this.state = 10;
break;
}
this.state = 18;
break;

case 10:
this.state = 11;
parent._s_sfclp_lp005 = "";
parent._s_sfclp_lp006 = "";
parent._s_sfclp_lp007 = "";
parent._l_sfclj_lj012_tag = "";
parent._setobjectvalue("LI010", "", "", true, false);
parent._setobjectvalue("LI011", "", "", true, false);
break;

case 11:
//if
this.state = 16;
if (parent._atscancard) {
this.state = 13;
break;
}
this.state = 15;
break;

case 13:
this.state = 16;
parent._subshowlabel(erppublic._strformat(ba, "\u540a\u724c\u53f7{0}\u4e0d\u5b58\u5728", _mpackno), Colors.Red);
break;

case 15:
this.state = 16;
parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u540a\u724c\u7f16\u53f7{0}\u4e0d\u5b58\u5728\uff01", _mpackno), false);
break;

case 16:
this.state = 41;
Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = 19;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// Keys are positions in the SELECT list: "0" LP003, "1" LP005, "2" LP006, "4" LP020, "5" LP010,
// "6" LP007. The pack number is replaced by the stored LP003 so the later queries match it
// exactly.
_mpackno = BA.ObjectToString(_temprs.Get("0"));
parent._l_sfclp_lp005_tag = _mpackno;
parent._s_sfclp_lp005 = BA.ObjectToString(_temprs.Get("1"));
parent._s_sfclp_lp006 = BA.ObjectToString(_temprs.Get("2"));
parent._s_sfclp_lp007 = BA.ObjectToString(_temprs.Get("6"));
_a = BA.ObjectToString(_temprs.Get("4"));
parent._setobjectvalue("LI011", _a, "", true, false);
parent._l_sfclj_lj012_tag = _a;
break;

case 19:
//if
this.state = 22;
if (!_mnoshow) {
this.state = 21;
}
break;

case 21:
this.state = 22;
parent._setobjectvalue("LJ012", _mpackno, BA.ObjectToString(_temprs.Get("1")) + "/" + BA.ObjectToString(_temprs.Get("2")) + "/" + BA.ObjectToString(_temprs.Get("6")), true, false);
break;

case 22:
this.state = 23;
// Remaining quantity starts at LP010. The defective sum and then the scrap sum, each passed
// through _funcomparec, are subtracted from it. For example, 100 minus 5 minus 3 gives 92 in
// LI010.
_w = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("5"))));
// the pack query parameters stay in sb; the defective number becomes @3
_sb.Append("\t").Append(parent._defadefectiveno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3",_sb.ToString()));
this.state = 46;
return;

case 23:
//if
this.state = 26;
if (_listrs.getSize() > 1) {
this.state = 25;
}
break;

case 25:
this.state = 26;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
_t = parent._funcomparec(_t, BA.ObjectToString(_temprs.Get("1")), _a);
_w -= _t;
break;

case 26:
this.state = 27;
// The builder is rebuilt rather than appended to, so the scrap number binds to @3 in place of the
// defective number.
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mpackno);
_sb.Append("\t").Append(parent._defascrapno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3",_sb.ToString()));
this.state = 47;
return;

case 27:
//if
this.state = 30;
if (_listrs.getSize() > 1) {
this.state = 29;
}
break;

case 29:
this.state = 30;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
_t = parent._funcomparec(_t, BA.ObjectToString(_temprs.Get("1")), _a);
_w -= _t;
break;

case 30:
this.state = 31;
parent._setobjectvalue("LI010", BA.NumberToString(_w), "", true, false);
// This flag is set only after a pack row was found and its quantity written.
parent._ispackagecode = true;
break;

case 31:
//if
this.state = 40;
// Follow-up work runs only when autosave is off. A non-empty LI008 reloads the work number;
// otherwise the unit price is checked.
if (!parent._m_autosave) {
this.state = 33;
}
break;

case 33:
this.state = 34;
_a = parent._getobjectvalue("LI008", (byte) 0);
break;

case 34:
//if
this.state = 39;
if (_a.length() > 0) {
this.state = 36;
break;
}
this.state = 38;
break;

case 36:
this.state = 39;
// The scan row is reset before the work number is loaded.
parent._defascanrow = 0;
Common.WaitFor("complete", ba, this, parent._funloadworknocode(_a, false, true));
this.state = 48;
return;

case 38:
this.state = 39;
Common.WaitFor("complete", ba, this, parent._checkunitprice(_mtype, _mno));
this.state = 49;
return;

case 39:
this.state = 40;
break;

case 40:
this.state = 41;
Common.ReturnFromResumableSub(this, true);
return;

case 41:
this.state = 44;
break;

case 43:
this.state = 44;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 44:
this.state = -1;
this.catchState = 0;
break;

case 45:
this.state = 8;
_listrs = (List) result[0];
break;

case 46:
this.state = 23;
_listrs = (List) result[0];
break;

case 47:
this.state = 27;
_listrs = (List) result[0];
break;

case 48:
this.state = 39;
_resuboolean = (Boolean) result[0];
break;

case 49:
this.state = 39;
_resuboolean = (Boolean) result[0];
break;

default:
break;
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

// Finds the SFCLJ row of a pack (process type 2, else 3) and writes the work number and date to it.
public static class ResumableSub_subCheckWDD extends BA.ResumableSub {
/**
 * Unlike subCheckPackNo, the number comes before the type here; the query binds _mno to LJ001 and
 * _mtype to LJ002.
 */
public ResumableSub_subCheckWDD(sfcg07 parent,String _mno,String _mtype,String _mpackno,String _mworkno,String _mdate,String _mcraft) {
this.parent = parent;
this._mno = _mno;
this._mtype = _mtype;
this._mpackno = _mpackno;
this._mworkno = _mworkno;
this._mdate = _mdate;
this._mcraft = _mcraft;
}
StringBuilderWrapper _sb = null;
erprun _run = null;
String _resustr = "";
sfcg07 parent;
String _mno;
String _mtype;
String _mpackno;
String _mworkno;
String _mdate;
String _mcraft;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
break;

case 1:
//try
this.state = 15;
this.catchState = 14;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 14;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mpackno);
// @3 is the AT017 value tried first; a second query uses "3" when this finds nothing.
_sb.Append("\t").Append("2");
_sb.Append("\t").Append("2");
_sb.Append("\t").Append("6");
// An empty @6 with ISNULL limits the match to rows whose LJ006 is null or empty.
_sb.Append("\t").Append("");
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT TOP 1 LJ003 FROM SFCLJ LEFT JOIN SFCLI ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LJ001=@0 AND LJ002=@1 AND LJ012=@2 AND AT017=@3 AND (LC004=@4 OR LC004=@5) AND ISNULL(LJ006,'')=@6",_sb.ToString()));
this.state = 16;
return;

case 4:
//if
this.state = 7;
if (_resustr.length() == 0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mpackno);
_sb.Append("\t").Append("3");
_sb.Append("\t").Append("2");
_sb.Append("\t").Append("6");
_sb.Append("\t").Append("");
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT TOP 1 LJ003 FROM SFCLJ LEFT JOIN SFCLI ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LJ001=@0 AND LJ002=@1 AND LJ012=@2 AND AT017=@3 AND (LC004=@4 OR LC004=@5) AND ISNULL(LJ006,'')=@6",_sb.ToString()));
this.state = 17;
return;

case 7:
//if
this.state = 12;
if (_resustr.length() == 0) {
this.state = 9;
}
break;

case 9:
// no matching row: stop here
this.state = 12;
return;

case 12:
this.state = 15;
_sb.Initialize();
_sb.Append("\t").Append(_mworkno);
_sb.Append("\t").Append(_mdate);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_resustr);
// The row found by either query gets the work number in LJ006 and the date in LJ016.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"UPDATE SFCLJ SET LJ006=@0,LJ016=@1 WHERE LJ001=@2 AND LJ002=@3 AND LJ003=@4",_sb.ToString()));
this.state = 18;
return;

case 14:
this.state = 15;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// Errors are logged and not rethrown, and _getrealdebit is then skipped.
break;

case 15:
this.state = -1;
this.catchState = 0;
break;

case 16:
this.state = 4;
_resustr = (String) result[0];
break;

case 17:
this.state = 7;
_resustr = (String) result[0];
break;

case 18:
this.state = 15;
_resustr = (String) result[0];
// _getrealdebit runs only after the UPDATE has completed.
parent._getrealdebit(_mno, _mtype, _mpackno, _mcraft);
break;

default:
break;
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

public static class ResumableSub_subDeletePackNo extends BA.ResumableSub {
public ResumableSub_subDeletePackNo(sfcg07 parent,String _m_type,String _m_no,String _m_packno) {
this.parent = parent;
this._m_type = _m_type;
this._m_no = _m_no;
this._m_packno = _m_packno;
}
int limit138;
int limit77;
int step138;
int step77;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mdatekey = "";
String[] _c = null;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
String _mitem = "";
String _mworkno = "";
List _listrs = null;
String _resustr = "";
erppublic._ftypeparameter _mpara = null;
boolean _resuboolean = false;
sfcg07 parent;
String _m_type;
String _m_no;
String _m_packno;
}
}
