package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * State machine for cmdPrint: each WaitFor stores the next state and returns, and resume continues
 * there when the awaited call completes. The result is False on no module, cancel, missing module
 * row or any exception inside the try, otherwise null.
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
int limit1;
int limit2;
int limit3;
int limit4;
int loopStep1;
int loopStep2;
int loopStep3;
int loopStep4;
invg05 parent;
boolean _justprint;
String _mpara;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
int _moption = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mmoldno = "";
int _i = 0;
int _j = 0;
String _mlastselectno = "";
String _a = "";
String[] _c = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
// Normal completion returns null rather than True.
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mhandtop = BA.ObjectToString("");
_mhandleft = BA.ObjectToString("");
_motherpara = BA.ObjectToString("");
_moption = (int) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
if (true) break;

case 1:
//try
this.state = 71;
// Any exception thrown before case 71 resumes at case 70, which returns False.
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Query parameters are one string of values, each preceded by a tab, filling @0, @1 and so on in
// order: here the user, the program and the fixed key boxSelectMold.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// last print format chosen by this user in this program
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
// This is the row position of the earlier choice as text, compared with each loop index below, not
// a module number. An empty value gives no default.
_mlastselectindex = (String) result[0];
_sb.Initialize();
// Parameters for the module list: @0 and @1 are matched against TE005 and @2 against TE026. The
// non-admin query adds the user as @3.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MOCKZ");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 4:
//if
// Admin sees every print module, other users only the ones granted to them
this.state = 9;
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString()));
this.state = 74;
return;
case 74:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 9:
this.state = 10;
// _j counts data rows only, because row 0 is the header.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 10:
//if
this.state = 13;
if (_j<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 13:
this.state = 14;
// _c[i] keeps the module number of data row i+1, so position i links the popup choice back to the
// saved index.
_c = new String[_j];
Arrays.fill(_c,"");
_sb.Initialize();
if (true) break;

case 14:
//for
this.state = 29;
this.loopStep1 = 1;
this.limit1 = (int) (_j-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;
case 75:
this.state = 29;
if ((this.loopStep1 > 0 && _i <= this.limit1) || (this.loopStep1 < 0 && _i >= this.limit1)) this.state = 16;
if (true) break;

case 16:
this.state = 17;
// row 0 of the result holds the column names
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i+1));
_a = BA.ObjectToString(_temprs.Get("0"));
_c[_i] = _a;
// Items are joined as ",number:name". The leading comma is cut before the popup is shown.
_sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
//if
this.state = 28;
if (_mlastselectindex.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 27;
// Because the saved choice is a position, it selects whichever module now sits at that position in
// the list.
if (_mlastselectindex.equals(BA.NumberToString(_i))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
if (_mlastselectno.length()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mlastselectno = _a;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 76;
if (true) break;

case 76:
this.state = 75;
_i = (int) (_i + this.loopStep1);
if (true) break;

case 29:
this.state = 30;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
// At least one item exists here, so substring(1) never runs on an empty string.
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
//if
this.state = 50;
// An empty result means the popup closed without a choice, so nothing is saved or printed.
if (_mmoldno.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 50;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 34:
this.state = 35;
// Only the text before the first tab is kept as the module number.
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 35:
//if
this.state = 38;
if (_i>-1) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_i);
if (true) break;

case 38:
//for
this.state = 49;
this.loopStep2 = 1;
this.limit2 = (int) (_j-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;
case 78:
this.state = 49;
if ((this.loopStep2 > 0 && _i <= this.limit2) || (this.loopStep2 < 0 && _i >= this.limit2)) this.state = 40;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
//if
this.state = 48;
// The position i, not the module number, is stored as MJ004. A number absent from _c saves
// nothing, but printing still goes ahead.
if (_mmoldno.equals(_c[_i])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// The order is @0 index, then user, program and key. The INSERT below reuses this same string,
// with its column list in that order.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
//if
// no row updated: store the choice as a new row
this.state = 47;
if ((_resustr).equals("0")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
if (true) break;

case 47:
this.state = 48;
// Leaves the loop after the first match, so at most one choice is saved per print.
this.state = 49;
if (true) break;

case 48:
this.state = 79;
if (true) break;

case 79:
this.state = 78;
_i = (int) (_i + this.loopStep2);
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 51;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 82;
return;
case 82:
this.state = 51;
_listrs = (List) result[0];
if (true) break;

case 51:
//if
this.state = 56;
// A result with only the header row means the chosen module is not in SYSTE.
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 56:
this.state = 57;
_c = new String[(int) (6)];
Arrays.fill(_c,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
if (true) break;

case 57:
//for
this.state = 60;
this.loopStep3 = 1;
this.limit3 = (int) (3);
_i = (int) (0) ;
this.state = 83;
if (true) break;
case 83:
this.state = 60;
if ((this.loopStep3 > 0 && _i <= this.limit3) || (this.loopStep3 < 0 && _i >= this.limit3)) this.state = 59;
if (true) break;

case 59:
this.state = 84;
// Columns come back under keys "0" to "3", so _c[0..3] = TE001, TE003, TE008, TE005. _c[4] and
// _c[5] are filled below.
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 84:
this.state = 83;
_i = (int) (_i + this.loopStep3);
if (true) break;

case 60:
this.state = 61;
// TE005 names the source table. Its TF016 is the print field list, with '+' between names.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_c[(int) (3)]));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_c[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid is the position of the current record in the same list. The value found
// there is matched against CreateDate.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// For example, the list A+B+C becomes SELECT A,B,C FROM the prefix plus the table name.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_c[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_c[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (List) result[0];
_mprintary = new String[(int) (1)];
Arrays.fill(_mprintary,"");
// If no record matches, Get(1) throws and the catch returns False.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_c[(int) (5)] = "";
if (true) break;

case 61:
//for
this.state = 64;
this.loopStep4 = 1;
this.limit4 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;
case 87:
this.state = 64;
if ((this.loopStep4 > 0 && _i <= this.limit4) || (this.loopStep4 < 0 && _i >= this.limit4)) this.state = 63;
if (true) break;

case 63:
this.state = 88;
// Every value gets _vbback in front of it, including the first.
_c[(int) (5)] = _c[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
if (true) break;

case 88:
this.state = 87;
_i = (int) (_i + this.loopStep4);
if (true) break;

case 64:
this.state = 65;
// substring(1) drops the first character of the leading separator. With no columns _c[5] is empty,
// this throws, and the result is False.
_mprintary[(int) (0)] = _c[(int) (5)].substring((int) (1));
_sb.Initialize();
// Preview fields, each after a tab and read by position: module number, TE003, TE008, table, field
// list, values, log flag, justprint flag, 0, prefix, 0, _mpara, the three hand/other values (empty
// here), then the values again joined from _mprintary.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((_justprint ? Integer.valueOf(1) : Integer.valueOf(0))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
// The caller's event _Click sub does the preview or print. Any non-empty text it returns is shown
// as a message.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 89;
return;
case 89:
this.state = 65;
_resustr = (String) result[0];
if (true) break;

case 65:
//if
this.state = 68;
if (_resustr.length()>0) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
// catch
this.state = 71;
this.catchState = 0;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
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
