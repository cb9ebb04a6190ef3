package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    

/**
 * Resumable tag-printing flow. Each WaitFor saves the next state and returns, and resume is called
 * again with the awaited value in result[0]. Rows move through LP011 values N (to print), W
 * (claimed for printing, stamped with EditDate and Modifier) and Y.
 */
public static class ResumableSub_TagPrint extends BA.ResumableSub {
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mtype = "";
String _mno = "";
int _w = 0;
String _b = "";
String[] _c = null;
String _meditdate = "";
erp80.library.erpinput _minput = null;
erppublic._ftypereturn _resu = null;
String _resustr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resuboolean = false;
com.pelrador.sfc.sfcg11 parent;
int _answer;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._mtype = "";
this._mno = "";
this._w = 0;
this._b = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
this._meditdate = "";
 if (true) break;

case 1:
//try
this.state = 115;
// Any exception from here on jumps to state 114, which logs it and ends the sub.
this.catchState = 114;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 114;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_run._initialize(ba);
 if (true) break;

case 4:
//if
this.state = 7;
// The choice prompt appears only while _answer is 0. Any other preset value is used as the answer
// directly.
if (_answer==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否打印指定吊牌编号？","提示","手写打印吊牌","按默认打印","放弃打印",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 116;
return;
case 116:
//C
this.state = 7;
_answer = (Integer) result[0];
 if (true) break;

case 7:
//if
this.state = 10;
if (_answer==parent._merp._negative) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
//if
this.state = 92;
if (_answer==parent._merp._positive) { 
this.state = 12;
}else {
this.state = 29;
}if (true) break;

case 12:
//C
this.state = 13;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入要打印的吊牌编号",(byte) (0),(int) (3),"","","",(int) (0),"","","",anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
this.state = 117;
return;
case 117:
//C
this.state = 13;
_resu = (erppublic._ftypereturn) result[0];
 if (true) break;

case 13:
//if
this.state = 16;
if (_resu.Sure==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
if (true) return ;
 if (true) break;

case 16:
//C
this.state = 17;
_b = _resu.ReturnStr;
 if (true) break;

case 17:
//if
this.state = 20;
// Short input is left-padded with zeros to exactly _packagenolen characters. With a length of 6,
// "12" becomes "000012". The pad holds four zeros, so at most four digits are added.
if (_b.length()<parent._packagenolen) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
_b = "0000"+_b;
_b = _b.substring((int) (_b.length()-parent._packagenolen));
 if (true) break;

case 20:
//C
this.state = 21;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003=@3",_sb.ToString()));
this.state = 118;
return;
case 118:
//C
this.state = 21;
_resustr = (String) result[0];
 if (true) break;

case 21:
//if
this.state = 24;
// A miss on a number starting with zero is retried once with that zero dropped. For example,
// "000012" retries as "00012".
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==anywheresoftware.b4a.keywords.Common.False && _b.substring((int) (0),(int) (1)).equals("0")) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
_b = _b.substring((int) (1));
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003=@3",_sb.ToString()));
this.state = 119;
return;
case 119:
//C
this.state = 24;
_resustr = (String) result[0];
 if (true) break;

case 24:
//if
this.state = 27;
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌编号{0}不存在！",_b),"提示");
if (true) return ;
 if (true) break;

case 27:
//C
this.state = 92;
_sb.Initialize();
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
// Every other tag of this order becomes Y, leaving the chosen tag as the only N row. _w = 1 is the
// count the claim step must then match.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003<>@3",_sb.ToString()));
this.state = 120;
return;
case 120:
//C
this.state = 92;
_resustr = (String) result[0];
_w = (int) (1);
 if (true) break;

case 29:
//C
this.state = 30;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("W");
// The default path first looks for rows still in W from an earlier run.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT COUNT(-1),MAX(EditDate),MAX(Modifier) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2",_sb.ToString()));
this.state = 121;
return;
case 121:
//C
this.state = 30;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 30:
//if
this.state = 53;
// A result list has more than one entry only when a data row exists. Entry 1 is read as that row,
// with keys "0", "1" and "2" for the count, latest EditDate and latest Modifier.
if (_listrs.getSize()>1) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_w = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")))));
 if (true) break;

case 33:
//if
this.state = 52;
if (_w!=0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_b = BA.ObjectToString(_temprs.Get("2"));
 if (true) break;

case 36:
//if
this.state = 51;
// W rows left by the current user may be reset and reprinted. W rows left by another user stop the
// run.
if (_b.equals(erppublic._landinguserno)) { 
this.state = 38;
}else {
this.state = 50;
}if (true) break;

case 38:
//C
this.state = 39;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"发现有{0}条吊牌正在打印中,是否重新打印?",_w),"提示","重新打印","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 122;
return;
case 122:
//C
this.state = 39;
_answer = (Integer) result[0];
 if (true) break;

case 39:
//if
this.state = 48;
if (_answer==parent._merp._positive) { 
this.state = 41;
}else {
this.state = 47;
}if (true) break;

case 41:
//C
this.state = 42;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("W");
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
_sb.Append("\t").Append(_b);
// Only rows carrying the latest EditDate and Modifier go back to N, so the count can fall short of
// _w when several W batches exist. The shortfall is only toasted and printing goes on.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND EditDate=@4 AND Modifier=@5",_sb.ToString()));
this.state = 123;
return;
case 123:
//C
this.state = 42;
_resustr = (String) result[0];
 if (true) break;

case 42:
//if
this.state = 45;
if ((double) _w!=Double.parseDouble(erppublic._val(ba,_resustr))) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
parent._merp._toastmessageshow2("更新信息条数异常",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 45:
//C
this.state = 48;
 if (true) break;

case 47:
//C
this.state = 48;
if (true) return ;
 if (true) break;

case 48:
//C
this.state = 51;
 if (true) break;

case 50:
//C
this.state = 51;
parent._merp._msgboxasync2(erppublic._strformat(ba,"发现有{0}条吊牌打印码尚未回写成功,请手动处理！",_w),"提示");
if (true) return ;
 if (true) break;

case 51:
//C
this.state = 52;
 if (true) break;

case 52:
//C
this.state = 53;
 if (true) break;

case 53:
//C
this.state = 54;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT COUNT(-1),MAX(EditDate),MAX(Modifier) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2",_sb.ToString()));
this.state = 124;
return;
case 124:
//C
this.state = 54;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 54:
//if
this.state = 57;
// Fewer than two entries means no data row, so the sub ends without a message.
if (_listrs.getSize()<2) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
if (true) return ;
 if (true) break;

case 57:
//C
this.state = 58;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_w = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")))));
 if (true) break;

case 58:
//if
this.state = 91;
// A zero N count lets the user reset some or all Y rows of this order back to N.
if (_w==0) { 
this.state = 60;
}else {
this.state = 86;
}if (true) break;

case 60:
//C
this.state = 61;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌已打印过,是否重新打印指定分钟以内创建的吊牌信息?","提示","输入分钟数","全部重新打印","放弃操作",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 125;
return;
case 125:
//C
this.state = 61;
_answer = (Integer) result[0];
 if (true) break;

case 61:
//if
this.state = 74;
// Positive asks for a minute window and negative ends the run. Any other answer reprints every Y
// row (_w = 0).
if (_answer==parent._merp._positive) { 
this.state = 63;
}else if(_answer==parent._merp._negative) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 63:
//C
this.state = 64;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入重打几分钟以内创建的吊牌:",(byte) (0),(int) (2),"","","",(int) (0),"","2","",anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
this.state = 126;
return;
case 126:
//C
this.state = 64;
_resu = (erppublic._ftypereturn) result[0];
 if (true) break;

case 64:
//if
this.state = 69;
if (_resu.Sure==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
//C
this.state = 69;
if (true) return ;
 if (true) break;

case 68:
//C
this.state = 69;
_w = (int)(Double.parseDouble(erppublic._val(ba,_resu.ReturnStr)));
 if (true) break;

case 69:
//C
this.state = 74;
 if (true) break;

case 71:
//C
this.state = 74;
if (true) return ;
 if (true) break;

case 73:
//C
this.state = 74;
_w = (int) (0);
 if (true) break;

case 74:
//C
this.state = 75;
_sb.Initialize();
_sb.Append("\t").Append("N");
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("Y");
 if (true) break;

case 75:
//if
this.state = 80;
// A positive _w limits the reset to rows created at or after now minus _w minutes. Otherwise all Y
// rows go back to N.
if (_w>0) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
//C
this.state = 80;
// This sets the shared DateTime format, which stays in effect for later callers. The stripping
// below relies on this exact pattern: its 19 characters lose 5 separators to leave 14 digits,
// dropping two leaves 12, and "000" makes 15.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// creation-time lower bound as yyMMddHHmmss000
_b = erppublic._dateadd(ba,"n",-(double) (_w),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).replace("-", "");
_b = _b.replace(":", "");
_b = _b.replace(" ", "");
_b = _b.substring((int) (2))+"000";
_sb.Append("\t").Append(_b);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND CreateDate>=@4",_sb.ToString()));
this.state = 127;
return;
case 127:
//C
this.state = 80;
_resustr = (String) result[0];
 if (true) break;

case 79:
//C
this.state = 80;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3",_sb.ToString()));
this.state = 128;
return;
case 128:
//C
this.state = 80;
_resustr = (String) result[0];
 if (true) break;

case 80:
//C
this.state = 81;
// _w becomes the number of rows set back to N, which the claim step must match.
_w = (int)(Double.parseDouble(erppublic._val(ba,_resustr)));
 if (true) break;

case 81:
//if
this.state = 84;
if (_w==0) { 
this.state = 83;
}if (true) break;

case 83:
//C
this.state = 84;
parent._merp._msgboxasync2(erppublic._strformat(ba,"没有找到{0}分钟以内新创建的吊牌信息！",_w),"提示");
if (true) return ;
 if (true) break;

case 84:
//C
this.state = 91;
 if (true) break;

case 86:
//C
this.state = 87;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否打印{0}张吊牌信息?",_w),"提示","立即打印 ","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 129;
return;
case 129:
//C
this.state = 87;
_answer = (Integer) result[0];
 if (true) break;

case 87:
//if
this.state = 90;
if (_answer!=parent._merp._positive) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
if (true) return ;
 if (true) break;

case 90:
//C
this.state = 91;
 if (true) break;

case 91:
//C
this.state = 92;
 if (true) break;

case 92:
//C
this.state = 93;
// Rows still N are claimed as W and stamped with this edit time and the login user. That stamp is
// how a later run finds and resets this exact batch. The updated count must equal _w, the number
// the branch above expected.
_meditdate = erppublic._getdati(ba,anywheresoftware.b4a.keywords.Common.False,"",(int) (0),"");
_sb.Initialize();
_sb.Append("\t").Append("W");
_sb.Append("\t").Append(_meditdate);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append("N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0,EditDate=@1,Modifier=@2 WHERE LP001=@3 AND LP002=@4 AND LP011=@5",_sb.ToString()));
this.state = 130;
return;
case 130:
//C
this.state = 93;
_resustr = (String) result[0];
 if (true) break;

case 93:
//if
this.state = 100;
// A mismatch means rows changed since they were counted. Declining leaves whatever was claimed in
// W, and the next default run reports those rows.
if (erppublic._val(ba,_resustr).equals(BA.NumberToString(_w))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 95;
}if (true) break;

case 95:
//C
this.state = 96;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("更新打印码出现异常,是否强制执行?","警示","继续吧","取消返回","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 131;
return;
case 131:
//C
this.state = 96;
_answer = (Integer) result[0];
 if (true) break;

case 96:
//if
this.state = 99;
if (_answer!=parent._merp._positive) { 
this.state = 98;
}if (true) break;

case 98:
//C
this.state = 99;
if (true) return ;
 if (true) break;

case 99:
//C
this.state = 100;
 if (true) break;

case 100:
//C
this.state = 101;
// Counts print runs that reach this point.
parent._mtagbut4.setTag((Object)(BA.ObjectToNumber(parent._mtagbut4.getTag())+1));
// The leading tab yields an empty first element. That element is overwritten with mtype, mno and
// the edit time joined by Chr(8), so the tag4 fields follow from index 1. Tag4 "a<tab>b" gives
// [key, "a", "b"].
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t","\t"+parent._mtagmoldno._tag4);
_sb.Initialize();
_sb.Append(_mtype);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))).Append(_mno);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))).Append(_meditdate);
_c[(int) (0)] = _sb.ToString();
parent._mtagbut4.setText(BA.ObjectToCharSequence("正在打印..."));
parent._mtagbut4.setEnabled(false);
 if (true) break;

case 101:
//do while
this.state = 112;
while (anywheresoftware.b4a.keywords.Common.True) {
this.state = 103;
if (true) break;
}
if (true) break;

case 103:
//C
this.state = 104;
// The callback returns a boolean. True ends the loop, and false offers a retry that resends the
// same array.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPrint",_c));
this.state = 132;
return;
case 132:
//C
this.state = 104;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 104:
//if
this.state = 107;
if (_resuboolean==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 106;
}if (true) break;

case 106:
//C
this.state = 107;
this.state = 112;
if (true) break;

case 107:
//C
this.state = 108;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否重新打印?","打印机错误 ","重新打印","放弃","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
this.state = 133;
return;
case 133:
//C
this.state = 108;
_answer = (Integer) result[0];
 if (true) break;

case 108:
//if
this.state = 111;
if (_answer!=parent._merp._positive) { 
this.state = 110;
}if (true) break;

case 110:
//C
this.state = 111;
this.state = 112;
if (true) break;

case 111:
//C
this.state = 101;
if (true) break;

case 112:
//C
this.state = 115;
// Reached after success or after the user declines a retry. In the latter case the claimed rows
// stay W.
parent._mtagbut4.setEnabled(true);
parent._mtagbut4.setText(BA.ObjectToCharSequence("打印吊牌"));
 if (true) break;

case 114:
//C
this.state = 115;
// Cleared first so an exception while logging is rethrown rather than landing here again.
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 115:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

        }
        } catch (Exception e) {
            // Without a handler the exception leaves resume. Otherwise control jumps to the
            // handler state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
}
