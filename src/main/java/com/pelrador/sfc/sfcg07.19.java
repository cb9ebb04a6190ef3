package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

// Print flow: asks for the hour offset, start and end date, work number and workplace,
// lets the user pick a print layout (remembered per user in ADMMJ), reads the data
// and hands everything to the caller's "<event>_Click" sub as "ToPreview".
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
/**
 * _justprint and _mpara are only forwarded into the payload sent to the callback.
 */
public ResumableSub_cmdPrint(com.pelrador.sfc.sfcg07 parent,boolean _justprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mpara = _mpara;
}
com.pelrador.sfc.sfcg07 parent;
boolean _justprint;
String _mpara;
int limit119;
int limit130;
int limit74;
int limit98;
int step119;
int step130;
int step74;
int step98;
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
String _s = "";
String[] _cols = null;
String _mstartdate = "";
String _menddate = "";
String _mworkno = "";
String _mli005 = "";
erp80.library.erpinput _minput = null;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
String _mlastselectindex = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
erp80.library.erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = (long) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_s = "";
_cols = new String[(int) (0)];
java.util.Arrays.fill(_cols,"");
if (true) break;

case 1:
//try
this.state = 95;
// Any exception from here on resumes at state 94, which ends the flow with False instead of
// reaching the caller.
this.catchState = 94;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 94;
_s = parent._getobjectvalue("LI003",(byte) (1));
 if (true) break;

case 4:
//if
this.state = 7;
// An empty LI003 value falls back to the date returned by _getdati; the end date always uses
// _getdati.
if (_s.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_s = parent._erppublic._getdati(ba,parent.__c.False,"",(int) (6),"");
 if (true) break;

case 7:
this.state = 8;
_mstartdate = _s;
_menddate = parent._erppublic._getdati(ba,parent.__c.False,"",(int) (6),"");
_mworkno = parent._getobjectvalue("LI008",(byte) (0));
_mli005 = parent._getobjectvalue("LI005",(byte) (0));
_minput = new erp80.library.erpinput();
_run._initialize(ba);
_minput._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入打印几小时前的信息",(byte) (0),(int) (12290),"","","",(int) (0),BA.NumberToString(12),"","",parent.__c.False,"","","","","",parent.__c.Null));
this.state = 96;
return;
case 96:
this.state = 8;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
if (true) break;

case 8:
//if
this.state = 11;
// Cancelling any prompt ends the flow with False and nothing is printed.
if (_resu.Sure==parent.__c.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
this.state = 12;
;
// The hour offset is negated before it is added, so entering 12 moves the start date 12 hours
// back.
_s = "-"+parent._erppublic._val(ba,_resu.ReturnStr);
_mstartdate = parent._erppublic._dateadd(ba,"h",(double)(Double.parseDouble(_s)),_mstartdate);
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入起始日期",(byte) (5),(int) (12290),"","","",(int) (0),_mstartdate,"","",parent.__c.False,"","","","","",parent.__c.Null));
this.state = 97;
return;
case 97:
this.state = 12;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
if (true) break;

case 12:
//if
this.state = 15;
if (_resu.Sure==parent.__c.False) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 15:
this.state = 16;
;
_mstartdate = _resu.ReturnStr;
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入结束日期",(byte) (5),(int) (12290),"","","",(int) (0),_menddate,"","",parent.__c.False,"","","","","",parent.__c.Null));
this.state = 98;
return;
case 98:
this.state = 16;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
if (true) break;

case 16:
//if
this.state = 19;
if (_resu.Sure==parent.__c.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 19:
this.state = 20;
;
_menddate = _resu.ReturnStr;
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入要打印的工号",(byte) (5),(int) (12290),"","","",(int) (0),_mworkno,"","",parent.__c.False,"","","","","",parent.__c.Null));
this.state = 99;
return;
case 99:
this.state = 20;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
if (true) break;

case 20:
//if
this.state = 23;
if (_resu.Sure==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 23:
this.state = 24;
;
_mworkno = _resu.ReturnStr;
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入要打印的场所编号",(byte) (5),(int) (12290),"","","",(int) (0),_mli005,"","",parent.__c.False,"","","","","",parent.__c.Null));
this.state = 100;
return;
case 100:
this.state = 24;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
if (true) break;

case 24:
//if
this.state = 27;
if (_resu.Sure==parent.__c.False) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 27:
this.state = 28;
;
_mli005 = _resu.ReturnStr;
_sb.Initialize();
// Each key=value pair starts with a _vbback separator, including the first one.
_sb.Append(parent._erppublic._vbback).Append("StartDate=").Append(parent._erppublic._formatdate(ba,_mstartdate,"yyMMdd","","HHmmss"));
_sb.Append(parent._erppublic._vbback).Append("EndDate=").Append(parent._erppublic._formatdate(ba,_menddate,"yyMMdd","","HHmmss"));
_sb.Append(parent._erppublic._vbback).Append("WorkNo=").Append(_mworkno);
_sb.Append(parent._erppublic._vbback).Append("CraftNo=").Append(_mli005);
_motherpara = _sb.ToString();
_sb.Initialize();
// Query parameters are tab-separated, each preceded by a tab, and are bound in order to @0, @1,
// @2.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 101;
return;
case 101:
this.state = 28;
_mlastselectindex = (String) result[0];
;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("SFCLJ");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 28:
//if
this.state = 33;
// Admin sees every matching layout; other users only see layouts granted to them in ADMMC.
if (parent._erppublic._landinguserno.equals("Admin")) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 102;
return;
case 102:
this.state = 33;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 32:
this.state = 33;
// the user number is passed as parameter @3
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString()));
this.state = 103;
return;
case 103:
this.state = 33;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
 if (true) break;

case 33:
this.state = 34;
;
// Row 0 of the result is skipped, so _j counts the data rows, and cols index i holds the TE001 of
// list row i+1.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 34:
//if
this.state = 37;
// At least one data row is needed; otherwise a message is shown and the flow returns False.
if (_j<1) { 
this.state=36;
}if (true) break;

case 37:
this.state = 38;
_cols = new String[_j];
java.util.Arrays.fill(_cols,"");
_sb.Initialize();
 if (true) break;

case 38:
this.state = 53;
step74 = 1;
limit74 = (int) (_j-1);
_i = (int) (0) ;
this.state = 104;
if (true) break;

case 104:
this.state = 53;
// The loop runs _i from 0 up to and including limit74.
if ((step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74)) this.state = 40;
if (true) break;

case 105:
this.state = 104;
_i = ((int)(0 + _i + step74)) ;
if (true) break;

case 40:
this.state = 41;
// row 0 of the result list is skipped, data rows start at 1
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get(_i+1));
_s = BA.ObjectToString(_temprs.Get("0"));
_cols[_i] = _s;
// Entries are built as ",no:name"; the leading comma is dropped with substring(1) when the popup
// is shown, e.g. ",A:X,B:Y" becomes "A:X,B:Y".
_sb.Append(",").Append(_s).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 41:
//if
this.state = 52;
if (_mlastselectindex.length()>0) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 51;
// The stored MJ004 is a position in this list, not a layout number, so the remembered layout
// changes if the list order or the user's permissions change.
if ((_mlastselectindex).equals(BA.NumberToString(_i))) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
//if
this.state = 50;
// Only the first matching position sets the default selection.
if (_mlastselectno.length()==0) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_mlastselectno = _s;
 if (true) break;

case 50:
this.state = 51;
;
 if (true) break;

case 51:
this.state = 52;
;
 if (true) break;

case 52:
this.state = 105;
;
 if (true) break;

case 36:
this.state = 37;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 53:
this.state = 54;
;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 106;
return;
case 106:
this.state = 54;
_mmoldno = (String) result[0];
;
if (true) break;

case 54:
//if
this.state = 74;
// An empty result means the popup was cancelled.
if (_mmoldno.length()==0) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 74;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 58:
this.state = 59;
// The popup result may carry more after a tab; only the part before it is the layout number.
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
 if (true) break;

case 59:
//if
this.state = 62;
if (_i>-1) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
_mmoldno = _mmoldno.substring((int) (0),_i);
 if (true) break;

case 62:
this.state = 73;
step98 = 1;
limit98 = (int) (_j-1);
_i = (int) (0) ;
this.state = 107;
if (true) break;

case 107:
this.state = 73;
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 64;
if (true) break;

case 108:
this.state = 107;
_i = ((int)(0 + _i + step98)) ;
if (true) break;

case 64:
this.state = 65;
;
if (true) break;

case 65:
//if
this.state = 72;
// The position i written to MJ004 is the one the selection-list code later compares against, so
// both loops must walk the same list in the same order.
if ((_mmoldno).equals(_cols[_i])) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// The same tab-separated parameters serve the INSERT below, so MJ004 stays first in both
// statements to keep @0 to @3 in the same order.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 109;
return;
case 109:
this.state = 68;
_resustr = (String) result[0];
;
if (true) break;

case 68:
//if
this.state = 71;
if ((_resustr).equals("0")) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
// no row was updated, so the selection is stored for the first time
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 110;
return;
case 110:
this.state = 71;
_resustr = (String) result[0];
;
 if (true) break;

case 71:
this.state = 72;
// selection found and saved, leave the loop
this.state = 73;
;
 if (true) break;

case 72:
this.state = 108;
;
 if (true) break;

case 73:
this.state = 74;
;
 if (true) break;

case 74:
this.state = 75;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 111;
return;
case 111:
this.state = 75;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 75:
//if
this.state = 80;
// Fewer than two rows means the chosen layout has no data row in SYSTE.
if (_listrs.getSize()<2) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 80;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 80:
this.state = 81;
;
// cols is reused: 0 to 3 hold TE001, TE003, TE008 and TE005, 4 holds the TF016 field list, 5 the
// joined print values.
_cols = new String[]{"","","","","",""};
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 81:
//for
this.state = 84;
step119 = 1;
limit119 = (int) (3);
_i = (int) (0) ;
this.state = 112;
if (true) break;

case 112:
this.state = 84;
if ((step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119)) this.state = 83;
if (true) break;

case 113:
this.state = 112;
_i = ((int)(0 + _i + step119)) ;
if (true) break;

case 83:
this.state = 113;
// Row maps are keyed by the column position as a string, "0" to "3".
_cols[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 84:
this.state = 85;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_cols[(int) (3)]));
this.state = 114;
return;
case 114:
this.state = 85;
_resustr = (String) result[0];
;
_cols[(int) (4)] = _resustr;
_sb.Initialize();
// The CreateDate parameter comes from _allrecnid: element 0 holds the position of the current
// record, so if element 0 is 5, the value in element 5 is used.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// The table name is _showbackstr followed by the layout's TE005, and the field list is TF016 with
// "+" turned into ",", so "A+B" selects columns A and B of that table.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_cols[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_cols[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 115;
return;
case 115:
this.state = 85;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
// Only the first data row is printed; if the list has no data row, Get(1) throws and the flow ends
// through state 94 with False.
_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1)));
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
_cols[(int) (5)] = "";
if (true) break;

case 85:
//for
this.state = 88;
step130 = 1;
limit130 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 116;
if (true) break;

case 116:
this.state = 88;
if ((step130 > 0 && _i <= limit130) || (step130 < 0 && _i >= limit130)) this.state = 87;
if (true) break;

case 117:
this.state = 116;
_i = ((int)(0 + _i + step130)) ;
if (true) break;

case 87:
this.state = 117;
// Every value is prefixed with _vbback, so the text is built as separator, value, separator,
// value.
_cols[(int) (5)] = _cols[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 88:
this.state = 89;
// substring(1) drops one character, the separator in front of the first value.
_mprintary[(int) (0)] = _cols[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cols[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cols[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cols[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cols[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cols[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
// The callback reads these fields by position, so their order and count must stay as they are;
// flags are sent as 1 or 0.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((parent._m_arylog[(int) (4)]?(1):(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((_justprint?(1):(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
// The caller's "<event>_Click" sub receives "ToPreview" and the payload; a non-empty string it
// returns is shown as a message.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 118;
return;
case 118:
this.state = 89;
_resustr = (String) result[0];
;
if (true) break;

case 89:
//if
this.state = 92;
if (_resustr.length()>0) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
 if (true) break;

case 92:
this.state = 95;
;
 if (true) break;

case 94:
this.state = 95;
this.catchState = 0;
// catchState is reset first so that an exception raised after this point is rethrown instead of
// looping back here.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 95:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume; otherwise it is recorded and
            // execution continues at the catch state.
            if (true) {
    if (catchState == 0)
        throw e;
    else {state = catchState; ba.setLastException(e);}
    }
}   }
}
}
}
