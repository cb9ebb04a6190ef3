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

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * State machine for cmdPrint. Each WaitFor stores the next state and returns, and resume re-enters
 * with the awaited value in result[0].
 */
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
public ResumableSub_cmdPrint(com.pelrador.inv.invg03 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
com.pelrador.inv.invg03 parent;
boolean _justprint;
boolean _mlotprint;
String _mpara;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
long _moption = 0L;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mmoldno = "";
int _idx = 0;
int _rowcount = 0;
String _mlastselectno = "";
String _code = "";
String[] _rowvals = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
int step1;
int limit1;
int step2;
int limit2;
int step3;
int limit3;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // While catchState is 0 an exception propagates to the caller. Otherwise the machine jumps to
    // catchState and keeps running.
    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = (long) (0);
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mmoldno = "";
_idx = (int) (0);
_rowcount = (int) (0);
_mlastselectno = "";
_code = "";
_rowvals = new String[(int) (0)];
Arrays.fill(_rowvals,"");
if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 70
this.state = 71;
this.catchState = 70;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 70;
_run._initialize(ba);
_sb.Initialize();
// Parameters travel as one string, each value prefixed with a tab. Their order fills @0, @1, @2.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
// last selected print format of this user and program
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 4;
// Holds the saved row position as a string, empty when nothing is stored. It is compared with the
// loop index, not with a module code.
_mlastselectindex = (String) result[0];
_sb.Initialize();
// These are @0 to @2 of the module query. The non-admin branch appends the user as @3.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCC");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
 if (true) break;

case 4:
this.state = 9;
// Exact, case-sensitive match on the user number.
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// the administrator sees every print module
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString()));
this.state = 73;
return;
case 73:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 8:
this.state = 9;
// other users see only the modules they are granted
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
// first row of the result holds the column names
_rowcount = (int) (_listrs.getSize()-1);
 if (true) break;

case 10:
this.state = 13;
// With only the header row there is nothing to offer, so the call returns False.
if (_rowcount<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 13:
this.state = 14;
// _rowvals[i] holds the code of list row i+1, because row 0 is the header.
_rowvals = new String[_rowcount];
Arrays.fill(_rowvals,"");
_sb.Initialize();
if (true) break;

case 14:
this.state = 29;
step1 = 1;
// The loop runs from 0 to _rowcount-1 inclusive.
limit1 = (int) (_rowcount-1);
_idx = (int) (0) ;
this.state = 75;
if (true) break;

case 16:
this.state = 17;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_idx+1)));
_code = BA.ObjectToString(_temprs.Get("0"));
_rowvals[_idx] = _code;
// Builds ",code:name" items, for example ",A1:X,B2:Y". The leading comma is cut off before the
// popup is shown.
_sb.Append(",").Append(_code).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 17:
this.state = 28;
if (_mlastselectindex.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
if ((_mlastselectindex).equals(BA.NumberToString(_idx))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
// Presets the popup to the code at the saved position. It stays empty if that position is no
// longer in range.
if (_mlastselectno.length()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_mlastselectno = _code;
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
_idx = _idx + step1 ;
if (true) break;

case 29:
this.state = 30;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 77;
return;
case 77:
this.state = 30;
_mmoldno = (String) result[0];
if (true) break;

case 30:
this.state = 50;
// An empty choice ends the call with False and prints nothing.
if (_mmoldno.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 50;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 34:
this.state = 35;
// The chosen value may carry more text after a tab. Only the part before the first tab is kept as
// the code.
_idx = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 35:
this.state = 38;
if (_idx>-1) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _mmoldno.substring((int) (0),_idx);
 if (true) break;

case 38:
this.state = 49;
step2 = 1;
limit2 = (int) (_rowcount-1);
_idx = (int) (0) ;
this.state = 78;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 48;
if ((_mmoldno).equals(_rowvals[_idx])) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
// remember the chosen format for the next time
_sb.Initialize();
// Stores the row position, not the code. If the module list changes order, the saved position
// points at another module.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_idx));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 44;
_resustr = (String) result[0];
if (true) break;

case 44:
this.state = 47;
// A result of "0" means the UPDATE matched no row.
if ((_resustr).equals(BA.NumberToString(0))) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// no row was updated, so insert one
parent.__c.WaitFor("complete", ba, this, _run._asp1("0",(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 81;
return;
case 81:
this.state = 47;
_resustr = (String) result[0];
 if (true) break;

case 47:
this.state = 48;
// leave the loop after the first match
this.state = 49;
if (true) break;

case 48:
this.state = 79;
 if (true) break;

case 79:
this.state = 78;
_idx = _idx + step2 ;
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
this.state = 56;
// Fewer than 2 rows means the code has no SYSTE row, so the call returns False.
if (_listrs.getSize()<2) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 56;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 56:
this.state = 57;
// Slots 0 to 3 take TE001, TE003, TE008 and TE005. Slot 4 takes TF016, and slot 5 takes the joined
// data row.
_rowvals = new String[]{"","","","","",""};
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 57:
this.state = 60;
step3 = 1;
limit3 = (int) (3);
_idx = (int) (0) ;
this.state = 83;
if (true) break;

case 59:
this.state = 84;
_rowvals[_idx] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_idx))));
 if (true) break;

case 84:
this.state = 83;
_idx = _idx + step3 ;
if (true) break;

case 60:
this.state = 61;
// TE005, held in slot 3, selects the SYSTF row.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0",parent.__c.Chr((int) (9))+_rowvals[(int) (3)]));
this.state = 85;
return;
case 85:
this.state = 61;
_resustr = (String) result[0];
_rowvals[(int) (4)] = _resustr;
_sb.Initialize();
// The first entry of _allrecnid is an index into _allrecnid itself. The entry it points to becomes
// the CreateDate parameter.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
// TF016 holds the print columns joined with "+"
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_rowvals[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_rowvals[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 61;
_listrs = (List) result[0];
_mprintary = new String[(int) (1)];
Arrays.fill(_mprintary,"");
// Only the first data row is printed. With no data row this Get fails and the catch state returns
// False.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_rowvals[(int) (5)] = "";
if (true) break;

case 61:
this.state = 64;
step4 = 1;
limit4 = (int) (_temprs.getSize()-1);
_idx = (int) (0) ;
this.state = 87;
if (true) break;

case 63:
this.state = 88;
// Every value is prefixed with _vbback, including the first.
_rowvals[(int) (5)] = _rowvals[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_idx))));
 if (true) break;

case 88:
this.state = 87;
_idx = _idx + step4 ;
if (true) break;

case 64:
this.state = 65;
// Drops the leading character left by the first separator.
_mprintary[(int) (0)] = _rowvals[(int) (5)].substring((int) (1));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_rowvals[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
// The receiver of ToPreview reads these tab-separated fields by position, so their order must not
// change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((parent._m_arylog[(int) (4)])?(1):(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString((_justprint)?(1):(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._join(ba,_mprintary,(int) (0),(int) (-1),"\t",parent.__c.False));
// Calls meventname + "_Click" on mcallback with "ToPreview" and waits for its reply. A non-empty
// reply is shown as a toast.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString())));
this.state = 89;
return;
case 89:
this.state = 65;
_resustr = (String) result[0];
 if (true) break;

case 65:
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

// Any exception raised after state 1 ends here and returns False.
case 70:
this.state = 71;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

// The normal end. State -1 returns null rather than True.
case 71:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test. While _idx is within limit1 the body runs, otherwise control goes to the popup.
case 75:
this.state = 29;
if ((step1 > 0 && _idx <= limit1) || (step1 < 0 && _idx >= limit1)) this.state = 16;
if (true) break;

case 78:
this.state = 49;
if ((step2 > 0 && _idx <= limit2) || (step2 < 0 && _idx >= limit2)) this.state = 40;
if (true) break;

case 83:
this.state = 60;
if ((step3 > 0 && _idx <= limit3) || (step3 < 0 && _idx >= limit3)) this.state = 59;
if (true) break;

case 87:
this.state = 64;
if ((step4 > 0 && _idx <= limit4) || (step4 < 0 && _idx >= limit4)) this.state = 63;
if (true) break;
            }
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
