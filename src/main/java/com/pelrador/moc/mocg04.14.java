package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Resumable print flow: pick a print template, remember the choice, load the current record's
 * print fields and pass them to the caller's "_Click" handler. It completes with False when no
 * module is found, the selection is cancelled, the template row is missing or any step throws;
 * otherwise it completes with null.
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
public ResumableSub_cmdPrint(com.pelrador.moc.mocg04 parent,boolean _justprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mpara = _mpara;
}
int limit32;
int limit56;
int limit77;
int limit88;
int step32;
int step56;
int step77;
int step88;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
long _moption = 0L;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mmoldno = "";
int _i = 0;
int _j = 0;
String _mlastselectno = "";
String _a = "";
String[] _c = null;
String _mlastselectindex = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
erp80.library.erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
com.pelrador.moc.mocg04 parent;
boolean _justprint;
String _mpara;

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
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = 0L;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[0];
java.util.Arrays.fill(_c,"");
break;

case 1:
this.state = 71;
// From here on, any exception jumps to state 70, which completes the sub with False.
this.catchState = 70;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Parameters travel as one tab-separated string with a leading tab, in @0, @1, @2 order, so append
// order must match the placeholders.
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("boxSelectMold");
// index of the print template chosen last time
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;

case 72:
this.state = 4;
_mlastselectindex = (String) result[0];
_sb.Initialize();
// These fill @0..@2 of the module query; the non-admin branch adds the user as @3.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append("MOCKK");
_sb.Append("\t").Append(parent._m_programid);
break;

case 4:
this.state = 9;
// "Admin" gets every matching module without the ADMMC permission join.
if (erppublic._landinguserno.equals("Admin")) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;

case 8:
this.state = 9;
// only the print modules the user is allowed to use
_sb.Append("\t").Append(erppublic._landinguserno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString()));
this.state = 74;
return;

case 73:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 74:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 9:
this.state = 10;
// Element 0 of the result list is skipped everywhere (rows are read at index i+1), so _j is the
// number of data rows.
_j = (int) (_listrs.getSize()-1);
break;

case 10:
this.state = 13;
if (_j<1) {
this.state = 12;
}
break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",Common.False);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 13:
this.state = 14;
// _c holds template numbers by their position in the popup, so the saved index can be mapped back.
_c = new String[_j];
java.util.Arrays.fill(_c,"");
_sb.Initialize();
break;

case 14:
this.state = 29;
this.step32 = 1;
this.limit32 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
break;

case 75:
this.state = 29;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 16;
break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step32)) ;
break;

case 16:
this.state = 17;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (_i+1))));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_c[_i] = _a;
// Builds ",no:name,no:name..." for the popup; the leading comma is dropped when shown.
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
break;

case 17:
this.state = 28;
if (_mlastselectindex.length()>0) {
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 27;
if (_mlastselectindex.equals(BA.NumberToString(_i))) {
this.state = 22;
}
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
// Only the first template whose position equals the stored index is preselected.
if (_mlastselectno.length()==0) {
this.state = 25;
}
break;

case 25:
this.state = 26;
_mlastselectno = _a;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 76;
break;

case 29:
this.state = 30;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(Common.False);
Common.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,Common.False)));
this.state = 77;
return;

case 77:
this.state = 30;
_mmoldno = (String) result[0];
break;

case 30:
this.state = 50;
// cancelled selection: nothing to print
if (_mmoldno.length()==0) {
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 50;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 34:
this.state = 35;
// The popup result may carry extra text after a tab; only the part before it is the template
// number.
_i = _mmoldno.indexOf("\t");
break;

case 35:
this.state = 38;
if (_i>-1) {
this.state = 37;
}
break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_i);
break;

case 38:
this.state = 49;
this.step56 = 1;
this.limit56 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
break;

case 78:
this.state = 49;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 40;
break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step56)) ;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 48;
// The stored value is the popup position, not the template number, so the number is looked up in
// _c.
if (_mmoldno.equals(_c[_i])) {
this.state = 43;
}
break;

case 43:
this.state = 44;
// remember the chosen template index
_sb.Initialize();
// The same string serves the UPDATE (@0=MJ004 first) and the INSERT, whose column list puts MJ004
// first to match.
_sb.Append("\t").Append(BA.NumberToString(_i));
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("boxSelectMold");
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;

case 80:
this.state = 44;
_resustr = (String) result[0];
break;

case 44:
this.state = 47;
// no row updated: insert one
if (_resustr.equals("0")) {
this.state = 46;
}
break;

case 46:
this.state = 47;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;

case 81:
this.state = 47;
_resustr = (String) result[0];
break;

case 47:
// Leaves the loop after the first matching template.
this.state = 48;
this.state = 49;
break;

case 48:
this.state = 79;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append("\t").Append(_mmoldno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 82;
return;

case 82:
this.state = 51;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 51:
this.state = 56;
// Fewer than two elements means no data row after element 0.
if (_listrs.getSize()<2) {
this.state = 53;
}
break;

case 53:
this.state = 56;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 56:
this.state = 57;
// _c is reused: 0-3 hold TE001, TE003, TE008, TE005; 4 the TF016 field list; 5 the joined record
// values.
_c = new String[(int) (6)];
java.util.Arrays.fill(_c,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
break;

case 57:
this.state = 60;
this.step77 = 1;
this.limit77 = (int) (3);
_i = (int) (0) ;
this.state = 83;
break;

case 83:
this.state = 60;
if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) this.state = 59;
break;

case 84:
this.state = 83;
_i = ((int)(0 + _i + step77)) ;
break;

case 59:
this.state = 84;
// Map keys are column positions as strings, "0" to "3".
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
break;

case 60:
this.state = 61;
// _c[3] holds TE005, which names the table whose print fields are read.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)]));
this.state = 85;
return;

case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the current record's CreateDate in the same list.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// Fields stored joined by "+" become a comma-separated select list; the table is _showbackstr
// followed by TE005.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;

case 86:
this.state = 61;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
_c[(int) (5)] = "";
break;

case 61:
this.state = 64;
this.step88 = 1;
this.limit88 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
break;

case 87:
this.state = 64;
if ((step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88)) this.state = 63;
break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step88)) ;
break;

case 63:
this.state = 88;
// Every value is prefixed with _vbback, so the result starts with one extra separator.
_c[(int) (5)] = _c[(int) (5)]+erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
break;

case 64:
this.state = 65;
// Drops that leading separator character.
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (2)]);
_sb.Append("\t").Append(_c[(int) (3)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(_mprintary[(int) (0)]);
// The receiver reads these fields by position; booleans go as 1 or 0.
_sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append(parent._showbackstr);
_sb.Append("\t").Append(BA.NumberToString(0));
_sb.Append("\t").Append(_mpara);
_sb.Append("\t").Append(_mhandtop);
_sb.Append("\t").Append(_mhandleft);
_sb.Append("\t").Append(_motherpara);
_sb.Append("\t").Append(erppublic._join(ba,_mprintary,(int) (0),(int) (-1),"\t",Common.False));
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 89;
return;

case 89:
this.state = 65;
_resustr = (String) result[0];
break;

case 65:
this.state = 68;
if (_resustr.length()>0) {
this.state = 67;
}
break;

case 67:
this.state = 68;
parent._merp._toastmessageshow2(_resustr,Common.False);
break;

case 68:
this.state = 71;
break;

case 70:
this.state = 71;
this.catchState = 0;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 71:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
}
