package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class mpsg06  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
	public String  _thewincaption = "";
	public short  _m_isedit = (short)0;
	public ButtonWrapper  _mmakehouropen = null;
	public ButtonWrapper  _mmakehournew = null;
	public ButtonWrapper  _mmakehouredit = null;
	public ButtonWrapper  _mmakehoursave = null;
	public ButtonWrapper  _mmakehourcancel = null;
	public erpcombobox  _jt004 = null;
	public erpcombobox  _jt005 = null;
	public ButtonWrapper  _mmakehourget = null;
	public erpgrid  _mpsjt = null;
	public String  _m_programid = "";
	public erpsystem  _merp = null;
	public erppublic  _erppublic = null;

/**
 * Each WaitFor returns from resume. The next call continues from the state set just before that
 * return, and the awaited value is in result[0].
 */
public static class ResumableSub_mMakeHourNew_Click extends BA.ResumableSub {
public ResumableSub_mMakeHourNew_Click(mpsg06 parent) {
this.parent = parent;
}
mpsg06 parent;
int limit35;
int limit63;
int limit86;
int step35;
int step63;
int step86;
String _mdate = "";
Map _temprs = null;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _f = "";
String _mdateno = "";
String _mplandno = "";
String _mclassno = "";
String[] _e = null;
List _listrs = null;
String _resustr = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String[] _c = null;
int _showtype = 0;
String _d = "";
int _answer = 0;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_mdate = "";
_temprs = new Map();
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = 0;
_j = 0;
_a = "";
_b = "";
_f = "";
break;

case 1:
//try
this.state = 69;
this.catchState = 68;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 68;
parent._jt004._setenabled(parent.__c.True);
_mdate = parent._getobjectvalue("JK001", (byte) 0);
// The first 8 characters of JK001 must exist. A shorter value throws here, and the catch state
// logs it.
parent._jt004._settext(parent._erppublic._format2(ba,_mdate.substring((int) (0),(int) (8)),"@@@@-@@-@@"));
parent._jt004._setenabled(parent.__c.True);
parent._jt005._setlocked(parent.__c.False);
parent._mpsjt._setlocked(parent.__c.False);
parent._mmakehoursave.setEnabled(parent.__c.True);
parent._mmakehourcancel.setEnabled(parent.__c.True);
parent._mmakehournew.setEnabled(parent.__c.False);
parent._mmakehouropen.setEnabled(parent.__c.False);
parent._mmakehouredit.setEnabled(parent.__c.False);
parent._mmakehourget.setEnabled(parent.__c.True);
_mdateno = parent._getobjectvalue("JK001", (byte) 0);
_mplandno = parent._getobjectvalue("JK002", (byte) 0);
_mclassno = parent._getobjectvalue("JK003", (byte) 0);
_run._initialize(ba);
_sb.Initialize();
// query parameters are tab-separated
_sb.Append(parent.__c.TAB).Append(_mdateno);
_sb.Append(parent.__c.TAB).Append(_mplandno);
_sb.Append(parent.__c.TAB).Append(_mclassno);
_e = new String[(int) (9)];
java.util.Arrays.fill(_e,"");
_a = "";
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT JK013,AMSUA.UA003,AMSUA.UA022,JK014,AMSUA1.UA003,AMSUA1.UA022,JK015,AMSUA2.UA003,AMSUA2.UA022 FROM MPSJK LEFT JOIN AMSUA AMSUA ON AMSUA.UA001=JK013 LEFT JOIN AMSUA AMSUA1 ON AMSUA1.UA001=JK014 LEFT JOIN AMSUA AMSUA2 ON AMSUA2.UA001=JK015 WHERE JK001=@0 AND JK002=@1 AND JK003=@2",_sb.ToString())));
this.state = 70;
return;
case 70:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
//if
this.state = 24;
// Index 1 is read as the first row, so fewer than two entries counts as no MPSJK row.
if (_listrs.getSize()>1) { 
this.state = 6;
}else {
this.state = 23;
}break;

case 6:
this.state = 7;
_j = (int) (0);
_sb.Append(parent.__c.TAB);
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 7:
//for i = 0 to 8 step 3
this.state = 18;
step35 = 3;
limit35 = (int) (8);
_i = (int) (0) ;
this.state = 71;
break;

case 71:
this.state = 18;
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 9;
break;

case 72:
this.state = 71;
_i = ((int)(0 + _i + step35)) ;
break;

case 9:
this.state = 10;
_f = BA.NumberToString(_i);
// e holds three slots of three entries each: the code, UA003, and the numeric value of UA022,
// taken from result columns "0" to "8".
_e[_i] = BA.ObjectToString(_temprs.Get((Object)(_f)));
_f = BA.NumberToString((_i+1));
_e[(int) (_i+1)] = BA.ObjectToString(_temprs.Get((Object)(_f)));
_f = BA.NumberToString((_i+2));
_e[(int) (_i+2)] = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(_f))));
break;

case 10:
//if
this.state = 17;
if (_e[_i].length()>0) { 
this.state = 12;
}break;

case 12:
this.state = 13;
// counts the MPSJX rows of this slot (slot number = i / 3 + 1)
_f = BA.NumberToString((_i+3)/(double)3);
// The shared parameter string already ends in a TAB (added when the first row was read), so
// appending the slot number supplies @3.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX005=@3",_sb.ToString()+_f)));
this.state = 73;
return;
case 73:
this.state = 13;
_resustr = (String) result[0];
break;

case 13:
//if
this.state = 16;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 15;
}break;

case 15:
this.state = 16;
_j = (int) (_j+1);
_b = _e[_i];
// Quotes are doubled because the code is embedded in the picker's filter text. Each qualifying
// slot adds one " OR UA001='…'" term.
_a = _a+" OR UA001='"+_b.replace("'", "''")+"'";
 break;

case 16:
this.state = 17;
 break;

case 17:
this.state = 72;
 break;

case 18:
//if
this.state = 21;
if (_j>0) { 
this.state = 20;
}break;

case 20:
this.state = 21;
// strips the leading " OR "
_a = _a.substring((int) (4));
 break;

case 21:
this.state = 24;
 break;

case 23:
this.state = 24;
// Setting j to 2 sends the flow to the picker. The picker opens whenever zero, or two or more,
// slots have MPSJX rows, or when the single-code lookup finds nothing.
_j = (int) (2);
 break;

case 24:
//if
this.state = 39;
// When exactly one slot qualified, b still holds its code, so that code is looked up directly
// without the picker.
if (_j==1 && _b.length()>0) { 
this.state = 26;
}else {
this.state = 38;
}break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE UA001=@0",parent.__c.TAB+_b)));
this.state = 74;
return;
case 74:
this.state = 27;
_listrs = (List) result[0];
break;

case 27:
//if
this.state = 36;
if (_listrs.getSize()>1) { 
this.state = 29;
}else {
this.state = 35;
}break;

case 29:
this.state = 30;
_c = new String[(int) (4)];
java.util.Arrays.fill(_c,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 30:
//for i = 0 to 3
this.state = 33;
step63 = 1;
limit63 = (int) (3);
_i = (int) (0) ;
this.state = 75;
break;

case 75:
this.state = 33;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 32;
break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step63)) ;
break;

case 32:
this.state = 76;
// c receives UA001, UA002, UA003 and UA022 in that order, which is the same layout the picker
// returns.
_c[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 break;

case 33:
this.state = 36;
 break;

case 35:
this.state = 36;
_j = (int) (2);
 break;

case 36:
this.state = 39;
 break;

case 38:
this.state = 39;
_j = (int) (2);
 break;

case 39:
//if
this.state = 48;
if (_j==2) { 
this.state = 41;
}break;

case 41:
this.state = 42;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
Common.WaitFor("complete", ba, this, _mopen._openshow("AMSG01","AMSUA","","","",_a,"","SELECT UA001,UA002,UA003,UA022 FROM AMSUA WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand3",_showtype,parent.__c.False,parent._thewincaption,"",parent.__c.False,parent.__c.False,"",_mreturnvalue));
this.state = 77;
return;
case 77:
this.state = 42;
_resustr = (String) result[0];
break;

case 42:
//if
this.state = 47;
// A result shorter than two characters is taken as a cancelled picker. The sub ends with the
// buttons already switched but without setting m_isedit.
if (_resustr.length()<2) { 
this.state = 44;
}break;

case 44:
this.state = 47;
return;

case 47:
this.state = 48;
// The trailing TAB and space stop the split from dropping empty last fields, so c[3] exists
// whenever the picker returned four fields.
_c = parent.__c.Regex.Split(parent.__c.TAB,_resustr+parent.__c.TAB+" ");
 break;

case 48:
this.state = 49;
parent._jt005._settext(_c[(int) (0)]);
parent._jt005._settitle(_c[(int) (1)]);
_j = (int) (0);
_b = "";
break;

case 49:
//for i = 0 to 8 step 3
this.state = 62;
step86 = 3;
limit86 = (int) (8);
_i = (int) (0) ;
this.state = 78;
break;

case 78:
this.state = 62;
if ((step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86)) this.state = 51;
break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step86)) ;
break;

case 51:
this.state = 52;
break;

case 52:
//if
this.state = 57;
if (_b.length()==0) { 
this.state = 54;
}break;

case 54:
this.state = 57;
_b = _e[(int) (_i+1)];
 break;

case 57:
this.state = 58;
break;

case 58:
//if
this.state = 61;
if ((_e[_i]).equals(_c[(int) (0)])) { 
this.state = 60;
}break;

case 60:
// leaves the loop
this.state = 61;
// The chosen slot's own hours are not added to j, because the loop leaves before reaching case 61.
this.state = 62;
break;

case 61:
this.state = 79;
_j = (int) (_j+Double.parseDouble(parent._erppublic._val(ba,_e[(int) (_i+2)])));
 break;

case 62:
this.state = 63;
// b holds the first non-empty start time (UA003) seen up to the chosen slot, and j adds up the
// hours of the slots before it. For example, a slot-1 start of "200000" plus its 8 hours gives
// 20:00 + 8h, so the date shown moves to the next day. Only the date part is kept.
_d = parent._erppublic._format2(ba,_mdateno.substring((int) (0),(int) (8)),"@@@@-@@-@@")+" "+parent._erppublic._format2(ba,_b,"@@:@@:@@");
parent._jt004._settext(parent._erppublic._formatdate(ba,parent._erppublic._dateadd(ba,"h",_j,_d),"yyyy-MM-dd","",""));
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否抓取排单信息?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
this.state = 80;
return;
case 80:
this.state = 63;
_answer = (Integer) result[0];
break;

case 63:
//if
this.state = 66;
if (_answer==parent._merp._positive) { 
this.state = 65;
}break;

case 65:
this.state = 66;
Common.WaitFor("complete", ba, this, parent._subloadmps(parent._jt004._gettext(),parent._jt005._gettext(),_c[(int) (2)],Double.parseDouble(parent._erppublic._val(ba,_c[(int) (3)]))));
this.state = 81;
return;
case 81:
this.state = 66;
_resuboolean = (Boolean) result[0];
 break;

case 66:
this.state = 69;
// This runs whether or not the user chose to load the schedule.
parent._m_isedit = (short) (11);
 break;

case 68:
//catch
this.state = 69;
this.catchState = 0;
// Errors from case 3 onward are logged and the sub ends. They are not rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 break;

case 69:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates to the
            // caller.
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
