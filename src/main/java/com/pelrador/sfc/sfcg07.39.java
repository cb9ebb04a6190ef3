package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erppopupselect;
import erp80.library.erppopuptreeselect;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _m_programid = "";
public String _temporarylj011 = "";
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Lets the user pick a reason remark and writes it to LJ011 and _temporarylj011. Completes with
 * true when a value is written, and with false on cancel, an empty list or an error.
 */
public static class ResumableSub_funSelectCMSBA extends BA.ResumableSub {
public ResumableSub_funSelectCMSBA(sfcg07 parent,String _mworktype) {
this.parent = parent;
this._mworktype = _mworktype;
}
int limit25;
int limit38;
int step25;
int step38;
Map _temprs = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _a = "";
boolean _mshowno = false;
String _resustr = "";
erppopuptreeselect _mopentree = null;
String[] _tempstr = null;
List _listrs = null;
int _i = 0;
erppopupselect _mpopupselect = null;
boolean _resuboolean = false;
int _answer = 0;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
sfcg07 parent;
String _mworktype;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_temprs = new Map();
_run = new erprun();
_sb = new StringBuilderWrapper();
_a = "";
_mshowno = false;
continue;

case 1:
//enter the try block, errors go to state 60
this.state = 61;
this.catchState = 60;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 60;
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAD WHERE AD001='7'",""));
this.state = 62;
return;
case 62:
this.state = 4;
_resustr = (String) result[0];
continue;

case 4:
//tree selection when CMSAD has type 7 entries, else a plain list from CMSBA
this.state = 43;
if (Double.parseDouble(erppublic._val(ba,_resustr))>0) { 
this.state = 6;
continue;
}
this.state = 16;
continue;

case 6:
this.state = 7;
_mopentree = new erppopuptreeselect();
_mopentree._initialize(ba,parent,"");
_mopentree._setmultiselect(true);
Common.WaitFor("complete", ba, this, _mopentree._popupshow(erppublic._strformat(ba,"选择{0}原因备注",parent._getobjectvalue("LI009",(byte) (1))),"7",parent._m_programid,parent._m_programid+"_SelectCMSBA"));
this.state = 63;
return;
case 63:
this.state = 7;
_resustr = (String) result[0];
continue;

case 7:
this.state = 14;
// An empty tree result skips parsing and reaches state 43, which offers manual input.
if (_resustr.length()>0) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
// Java split drops trailing empty fields. The appended space keeps the last field present in the
// array.
_tempstr = Regex.Split("\t",_resustr+" ");
continue;

case 10:
this.state = 13;
if (_tempstr.length>4) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
_resustr = _tempstr[5].substring(_tempstr[1].length()+1);
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 43;
continue;

case 16:
this.state = 17;
_sb.Initialize();
// The parameter string is tab-led, and the work type that follows binds to @0.
_sb.Append("\t").Append(_mworktype);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT BA002,BA011 FROM CMSBA WHERE (BA009=@0 OR ISNULL(BA009,'')='') AND ISNULL(BA011,'')<>'' ORDER BY BA011,BA002",_sb.ToString()));
this.state = 64;
return;
case 64:
this.state = 17;
_listrs = (List) result[0];
_sb.Initialize();
continue;

case 17:
this.state = 26;
this.step25 = 1;
// The loop starts at index 1, so element 0 of the result list is never read. A list of size 0 or 1
// adds nothing.
this.limit25 = _listrs.getSize()-1;
_i = 1;
this.state = 65;
continue;

case 65:
this.state = 26;
// This is a general bound check for either step sign. Here step25 is always 1.
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 19;
continue;

case 66:
this.state = 65;
_i += this.step25;
continue;

case 19:
this.state = 20;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_a = BA.ObjectToString(_temprs.Get("1"));
continue;

case 20:
this.state = 25;
if (_a.length()>0) { 
this.state = 22;
continue;
}
this.state = 24;
continue;

case 22:
this.state = 25;
// A row with a non-empty second column is added as ",BA011:BA002", otherwise as ",BA002". For
// example, rows (A1,G1) and (A2,"") build ",G1:A1,A2".
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("0")));
continue;

case 24:
this.state = 25;
_sb.Append(",").Append(BA.ObjectToString(_temprs.Get("0")));
continue;

case 25:
this.state = 66;
continue;

case 26:
this.state = 35;
// Empty here means the grouped query added no entries. The code then falls back to a plain BA002
// list ordered by BA001, and the no option stays hidden.
if (_sb.getLength()==0) { 
this.state = 28;
continue;
}
this.state = 34;
continue;

case 28:
this.state = 29;
_sb.Append("\t").Append(_mworktype);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT BA002 FROM CMSBA WHERE BA009=@0 OR ISNULL(BA009,'')='' ORDER BY BA001,BA002",_sb.ToString()));
this.state = 67;
return;
case 67:
this.state = 29;
_listrs = (List) result[0];
_sb.Initialize();
continue;

case 29:
this.state = 32;
this.step38 = 1;
this.limit38 = _listrs.getSize()-1;
_i = 1;
this.state = 68;
continue;

case 68:
this.state = 32;
if ((step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38)) this.state = 31;
continue;

case 69:
this.state = 68;
_i += this.step38;
continue;

case 31:
this.state = 69;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
_sb.Append(",").Append(BA.ObjectToString(_temprs.Get("0")));
continue;

case 32:
this.state = 35;
continue;

case 34:
this.state = 35;
// The no option is enabled only when the grouped query produced entries.
_mshowno = true;
continue;

case 35:
this.state = 38;
// Neither query gave any entries, so the sub completes with false without showing a popup.
if (_sb.getLength()==0) { 
this.state = 37;
}
continue;

case 37:
this.state = 38;
Common.ReturnFromResumableSub(this,false);
return;

case 38:
this.state = 39;
_a = "";
// Private data slot 14 under the program id keeps the last choice. It is written back after a
// non-empty selection.
Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,BA.NumberToString(14),"",""));
this.state = 70;
return;
case 70:
//_a holds the saved selection, shown as the popup's default
this.state = 39;
_a = (String) result[0];
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(_mshowno);
// substring(1) drops the leading comma, so ",G1:A1,A2" is shown as "G1:A1,A2". This is only
// reached when the list is non-empty.
Common.WaitFor("complete", ba, this, _mpopupselect._popupshow(erppublic._strformat(ba,"选择{0}原因备注",parent._getobjectvalue("LI009",(byte) (1))),_sb.ToString().substring(1),_a,false));
this.state = 71;
return;
case 71:
this.state = 39;
_resustr = (String) result[0];
continue;

case 39:
this.state = 42;
if (_resustr.length()>0) { 
this.state = 41;
}
continue;

case 41:
this.state = 42;
_tempstr = Regex.Split("\t",_resustr+" ");
// Only the second tab-separated field of the popup result is kept and saved.
_resustr = _tempstr[1];
Common.WaitFor("complete", ba, this, _run._saveprivatedata(false,parent._m_programid,BA.NumberToString(14),_resustr,""));
this.state = 72;
return;
case 72:
this.state = 42;
_resuboolean = (Boolean) result[0];
continue;

case 42:
this.state = 43;
continue;

case 43:
this.state = 58;
// Both the tree path and the list path meet here. An empty selection from either one leads to the
// manual-input prompt.
if (_resustr.length()==0) { 
this.state = 45;
}
continue;

case 45:
//nothing selected: offer manual input
this.state = 46;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("","是否要自定义备注信息?","手动输入","放弃","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 73;
return;
case 73:
this.state = 46;
_answer = (Integer) result[0];
continue;

case 46:
this.state = 57;
// Any answer other than positive ends the sub with false.
if (_answer==parent._merp._positive) { 
this.state = 48;
continue;
}
this.state = 56;
continue;

case 48:
this.state = 49;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _minput._show("请输入备注信息",(byte) (0),1,"","","",0,"","","",true,"N","","","","",Common.Null));
this.state = 74;
return;
case 74:
this.state = 49;
_resu = (erppublic._ftypereturn) result[0];
continue;

case 49:
this.state = 54;
// Cancelling the input dialog ends the sub with false and leaves LJ011 unchanged.
if (_resu.Sure) { 
this.state = 51;
continue;
}
this.state = 53;
continue;

case 51:
this.state = 54;
_resustr = _resu.ReturnStr;
continue;

case 53:
this.state = 54;
Common.ReturnFromResumableSub(this,false);
return;

case 54:
this.state = 57;
continue;

case 56:
this.state = 57;
Common.ReturnFromResumableSub(this,false);
return;

case 57:
this.state = 58;
continue;

case 58:
this.state = 61;
// LJ011 and _temporarylj011 are always set to the same string.
parent._setobjectvalue("LJ011",_resustr,"",true,false);
parent._temporarylj011 = _resustr;
Common.ReturnFromResumableSub(this,true);
return;

case 60:
this.state = 61;
// catchState is reset before logging, so an exception in this branch is thrown instead of looping
// back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 61:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the current state is outside the try block, so the exception
            // propagates.
            if (this.catchState == 0) 
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_GetRealDebit extends BA.ResumableSub {
public ResumableSub_GetRealDebit(sfcg07 parent,String _mtype,String _mno,String _mpackno,String _mcraft) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mpackno = _mpackno;
this._mcraft = _mcraft;
}
int limit123;
int limit28;
int limit57;
int limit75;
int limit91;
int limit99;
int step123;
int step28;
int step57;
int step75;
int step91;
int step99;
String _a = "";
String _b = "";
String _e = "";
String _g = "";
String[] _c = null;
String[] _d = null;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _w1 = 0;
int _w = 0;
int _t = 0;
int _s = 0;
int _v = 0;
int _q = 0;
double _u = 0.0;
double _z = 0.0;
boolean _r = false;
String _mlogstr = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;
StringBuilderWrapper _sb1 = null;
String _resustr = "";
sfcg07 parent;
String _mtype;
String _mno;
String _mpackno;
String _mcraft;
}
}
