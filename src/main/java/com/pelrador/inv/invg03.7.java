package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public PanelWrapper _svp = null;
public byte _m_isedit = 0;
public Map _mobject = null;
public String _m_programid = "";
public erpsystem _merp = null;
public erppublic _erppublic = null;
/**
 * Resumes once per WaitFor, with the awaited value in result[0]. It returns False only when the
 * code lookup is empty. Every other path returns True, including one where an exception was
 * logged.
 */
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(com.pelrador.inv.invg03 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
com.pelrador.inv.invg03 parent;
String _thecode;
int _m_codetype = 0;
String _m_codestr = "";
String _codevalue = "";
int _prefixlen = 0;
String _keyid = "";
String _tailpart = "";
String _extrapart = "";
erp80.library.erprun _run = null;
String _resultstr = "";
boolean _resultbool = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
if (true) {
    parent.__c.ReturnFromResumableSub(this,null);return;};
 if (true) break;

case 0:
//C
this.state = 1;
_m_codetype = (int) (0);
_m_codestr = "";
_codevalue = "";
if (true) break;

case 1:
//try
this.state = 105;
// From here until state 104, any exception, such as a short or non-numeric code, is logged and the
// sub still returns True.
this.catchState = 104;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 104;
_codevalue = parent._erppublic._getcodetype(ba,_thecode);
 if (true) break;

case 4:
//if
this.state = 7;
if (_codevalue.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 7:
//C
this.state = 8;
// the first three characters hold the code type, the rest is the code body
_m_codetype = (int) (Double.parseDouble(_codevalue.substring((int) (0),(int) (3))));
// Requires at least three characters. A shorter value throws into the catch state.
_m_codestr = _codevalue.substring((int) (3));
_prefixlen = 0;
_keyid = "";
_tailpart = "";
_extrapart = "";
if (true) break;

case 8:
//if
this.state = 102;
if (_m_codetype>=10 && _m_codetype<=20) { 
this.state = 10;
}else {
this.state = 47;
}if (true) break;

case 10:
//C
this.state = 11;
if (true) break;

case 11:
//select
this.state = 22;
// Types 10 to 12 use the type number as the key, 13 browses directly, and 14 to 20 take the key
// from the first four characters.
if (_m_codetype<13) {
this.state = 13;
}else if (_m_codetype==13) {
this.state = 15;
}else {
this.state = 21;
}
 if (true) break;

case 13:
//C
this.state = 22;
_keyid = BA.NumberToString(_m_codetype);
 if (true) break;

case 15:
//C
this.state = 16;
// The first two characters give the body length. With "05ABCDEF", the bounds are 2 and 7.
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (0),(int) (2)))));
_codevalue = parent._erppublic._substring2(ba,_m_codestr,(int) (2),(int) (_prefixlen+2),"GBK");
 if (true) break;

case 16:
//if
this.state = 19;
if (_codevalue.length()>0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent._cmdbrow("*",_codevalue,parent.__c.False);
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;

case 19:
//C
this.state = 22;
;
 if (true) break;

case 21:
//C
this.state = 22;
_keyid = _m_codestr.substring((int) (0),(int) (4));
 if (true) break;

case 22:
//C
this.state = 23;
;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Parameters are tab-prefixed, one per @n placeholder. The reply arrives in state 106.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0","\t"+_keyid)));
this.state = 106;
return;
case 106:
//C
this.state = 23;
_codevalue = (String) result[0];
;
if (true) break;

case 23:
//if
this.state = 45;
// The test is a substring search, so an empty lookup result also passes, because indexOf("") is 0.
if ("_51_52_".indexOf(_codevalue)>-1) { 
this.state = 25;
}else {
this.state = 44;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//select
this.state = 35;
// This maps 20 to 0, 15 to 1 and 16 to 2. Any other type keeps the whole body with no tail.
switch (BA.switchObjectToInt(_m_codetype,(int) (20),(int) (15),(int) (16))) {
case 0: {
this.state = 28;
if (true) break;
}
case 1: {
this.state = 30;
if (true) break;
}
case 2: {
this.state = 32;
if (true) break;
}
default: {
this.state = 34;
if (true) break;
}
}
;
 if (true) break;

case 28:
//C
this.state = 35;
_codevalue = _m_codestr.substring((int) (4));
_tailpart = "";
_extrapart = "";
 if (true) break;

case 30:
//C
this.state = 35;
// For type 15, a two-digit length follows the four-character key. With "K00103ABCXYZ", the length
// is 3, the value is "ABC" and the tail is "XYZ".
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (6)))));
_codevalue = _m_codestr.substring((int) (6));
_tailpart = _codevalue.substring((int) (_prefixlen+0));
_codevalue = _codevalue.substring((int) (0),(int) (_prefixlen+0));
 if (true) break;

case 32:
//C
this.state = 35;
// For type 16 the length is one digit and the tail carries its own one-digit length. With
// "K0013ABC2XYREST", the value is "ABC", the tail is "XY" and the extra part is "REST".
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_m_codestr.substring((int) (4),(int) (5)))));
_codevalue = _m_codestr.substring((int) (5));
_tailpart = _codevalue.substring((int) (_prefixlen+0));
_codevalue = _codevalue.substring((int) (0),(int) (_prefixlen+0));
_prefixlen = (int) (Double.parseDouble(parent._erppublic._val(ba,_tailpart.substring((int) (0),(int) (1)))));
_extrapart = _tailpart.substring((int) (1+_prefixlen));
_tailpart = _tailpart.substring((int) (1),(int) (1+_prefixlen));
 if (true) break;

case 34:
//C
this.state = 35;
_codevalue = _m_codestr;
_tailpart = "";
 if (true) break;

case 35:
//if
this.state = 42;
// The lookup and browse run only when _m_isedit is neither 1 nor 2.
if (parent._m_isedit!=1 && parent._m_isedit!=2) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
// The two tab-separated values fill @0 and @1 in order.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT KA006 FROM MOCKA WHERE KA001=@0 AND KA002=@1","\t"+_keyid+"\t"+_codevalue)));
this.state = 107;
return;
case 107:
//C
this.state = 38;
_resultstr = (String) result[0];
;
 if (true) break;

case 38:
//if
this.state = 41;
if (_resultstr.length()>0) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdbrow("*",_resultstr,parent.__c.False)));
this.state = 108;
return;
case 108:
//C
this.state = 41;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 41:
//C
this.state = 42;
;
 if (true) break;

case 42:
//C
this.state = 45;
;
 if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//C
this.state = 102;
;
 if (true) break;

case 47:
//C
this.state = 48;
if (true) break;

case 48:
//select
this.state = 101;
switch (_m_codetype) {
case 13: {
this.state = 50;
if (true) break;
}
case 30: {
this.state = 52;
if (true) break;
}
case 31: {
this.state = 54;
if (true) break;
}
case 40: {
this.state = 66;
if (true) break;
}
case 60: {
this.state = 56;
if (true) break;
}
case 61: {
this.state = 58;
if (true) break;
}
case 62: {
this.state = 60;
if (true) break;
}
case 63: {
this.state = 62;
if (true) break;
}
case 64: {
this.state = 64;
if (true) break;
}
case 80: {
this.state = 70;
if (true) break;
}
case 81: {
this.state = 68;
if (true) break;
}
case 82: {
this.state = 76;
if (true) break;
}
case 91: {
this.state = 78;
if (true) break;
}
case 92: {
this.state = 80;
if (true) break;
}
case 93: {
this.state = 82;
if (true) break;
}
case 94: {
this.state = 84;
if (true) break;
}
case 95: {
this.state = 86;
if (true) break;
}
case 103: {
this.state = 88;
if (true) break;
}
case 104: {
this.state = 90;
if (true) break;
}
case 105: {
this.state = 92;
if (true) break;
}
case 110: {
this.state = 94;
if (true) break;
}
case 130: {
this.state = 96;
if (true) break;
}
case 135: {
this.state = 98;
if (true) break;
}
default: {
this.state = 100;
if (true) break;
}
}
;
 if (true) break;

case 50:
//C
this.state = 101;
;
 if (true) break;

case 52:
//C
this.state = 101;
;
 if (true) break;

case 54:
//C
this.state = 101;
;
 if (true) break;

case 56:
//C
this.state = 101;
;
 if (true) break;

case 58:
//C
this.state = 101;
;
 if (true) break;

case 60:
//C
this.state = 101;
;
 if (true) break;

case 62:
//C
this.state = 101;
;
 if (true) break;

case 64:
//C
this.state = 101;
;
 if (true) break;

case 66:
//C
this.state = 101;
;
 if (true) break;

case 68:
//C
this.state = 101;
;
 if (true) break;

case 70:
//C
this.state = 71;
if (true) break;

case 71:
//if
this.state = 74;
// _m_isedit is a signed byte, so this holds only for 1 to 126.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 73;
}if (true) break;

case 73:
//C
this.state = 74;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mselectitem(-1L,_m_codestr)));
this.state = 109;
return;
case 109:
//C
this.state = 74;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 74:
//C
this.state = 101;
;
 if (true) break;

case 76:
//C
this.state = 101;
;
 if (true) break;

case 78:
//C
this.state = 101;
;
 if (true) break;

case 80:
//C
this.state = 101;
;
 if (true) break;

case 82:
//C
this.state = 101;
;
 if (true) break;

case 84:
//C
this.state = 101;
;
 if (true) break;

case 86:
//C
this.state = 101;
;
 if (true) break;

case 88:
//C
this.state = 101;
;
 if (true) break;

case 90:
//C
this.state = 101;
;
 if (true) break;

case 92:
//C
this.state = 101;
;
 if (true) break;

case 94:
//C
this.state = 101;
;
 if (true) break;

case 96:
//C
this.state = 101;
;
 if (true) break;

case 98:
//C
this.state = 101;
;
 if (true) break;

case 100:
//C
this.state = 101;
 if (true) break;

case 101:
//C
this.state = 102;
;
 if (true) break;

case 102:
//C
this.state = 105;
;
 if (true) break;

case 104:
//C
this.state = 105;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 105:
//C
this.state = -1;
this.catchState = 0;
;
if (true) {
    parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;
}
}
    catch (Exception e) {
   // A catchState of 0 means the failure happened outside the try block and is rethrown. Otherwise
   // control jumps to the catch state and the exception is kept for LastException.
   if (this.catchState == 0)
       throw e;
   else {
       this.state = this.catchState;
       ba.setLastException(e);}
    }
    }
}
}
/**
 * Dispatches on _name. Other names do nothing. For both handled names, _value must be an
 * _ftypeparameter.
 */
public static class ResumableSub_Class_Data extends BA.ResumableSub {
public ResumableSub_Class_Data(com.pelrador.inv.invg03 parent,String _name,Object _value) {
this.parent = parent;
this._name = _name;
this._value = _value;
}
com.pelrador.inv.invg03 parent;
String _name;
Object _value;
com.zenbelio.lib.erppublic._ftypeparameter _mpara = null;
erp80.library.erpcombobox _cob = null;
String _resultstr = "";
boolean _resultbool = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
// Ending without ReturnFromResumableSub leaves callers with no completion value to wait for.
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 29;
if (true) break;

case 4:
//select
this.state = 27;
switch (BA.switchObjectToInt(_name,"GetCameraImg","GetCameraMpg")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 22;
if (true) break;
}
}
;
 if (true) break;

case 6:
//C
this.state = 7;
_mpara = (com.zenbelio.lib.erppublic._ftypeparameter)(_value);
if (true) break;

case 7:
//if
this.state = 20;
if ((_mpara.Para0).equals("CB038")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 20;
// _mobject maps the field name to a view index in _svp, and that view's tag holds the combobox.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("CB038"))))).getTag());
// Para1 is replaced by the checked result before any later use.
_mpara.Para1 = parent._checkimgsize(_mpara.Para1,_mpara.Para2,parent.__c.True,(int) (1000000));
 if (true) break;

case 11:
//C
this.state = 12;
if (true) break;

case 12:
//if
this.state = 19;
if ((_mpara.Para0).equals("CG002")) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
_mpara.Para1 = parent._checkimgsize(_mpara.Para1,_mpara.Para2,parent.__c.True,(int) (1000000));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._upfile2("INVCG","CG002",_mpara.Para1,_mpara.Para2,(int) (360),(int) (360),"CG001",parent._m_programid)));
this.state = 31;
return;
case 31:
//C
this.state = 15;
_resultstr = (String) result[0];
;
if (true) break;

case 15:
//if
this.state = 18;
// Success means _val of the reply equals "1". Anything else, including an empty reply, shows the
// failure toast.
if (parent._erppublic._val(ba,_resultstr).equals(BA.NumberToString(1))==false) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
parent._merp._toastmessageshow2("上传失败!",parent.__c.False);
 if (true) break;

case 18:
//C
this.state = 19;
;
// The refresh runs whether or not the upload succeeded.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdrefresh()));
this.state = 32;
return;
case 32:
//C
this.state = 19;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 19:
//C
this.state = 20;
// The CG002 path ends here and never reaches state 20. Only the CB038 path uses _cob.
return;

case 20:
//C
this.state = 27;
;
_cob._tag4 = _mpara.Para1;
_cob._settext(_mpara.Para2);
_cob._setback(BA.ObjectToString(parent.__c.Null));
_cob._setbitmap(parent.__c.LoadBitmap(_mpara.Para1,_mpara.Para2));
 if (true) break;

case 22:
//C
this.state = 23;
_mpara = (com.zenbelio.lib.erppublic._ftypeparameter)(_value);
// Unlike GetCameraImg, this path has no size check and passes 0 and 0 instead of 360 and 360.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._upfile3("INVCG","CG002",_mpara.Para1,_mpara.Para2,(int) (0),(int) (0),"CG001",parent._m_programid)));
this.state = 33;
return;
case 33:
//C
this.state = 23;
_resultstr = (String) result[0];
;
if (true) break;

case 23:
//if
this.state = 26;
if (parent._erppublic._val(ba,_resultstr).equals(BA.NumberToString(1))==false) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
parent._merp._toastmessageshow2("上传失败!",parent.__c.False);
 if (true) break;

case 26:
//C
this.state = 27;
;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdrefresh()));
this.state = 34;
return;
case 34:
//C
this.state = 27;
_resultbool = (Boolean) result[0];
;
 if (true) break;

case 27:
//C
this.state = 30;
;
 if (true) break;

case 29:
//C
this.state = 30;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 30:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
}
    catch (Exception e) {
   if (this.catchState == 0)
       throw e;
   else {
       this.state = this.catchState;
       ba.setLastException(e);}
    }
    }
}
}
}
