package com.pelrador.mps;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpminlistview;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public PanelWrapper _svp2 = null;
public String _m_programid = "";
public String[][] _m_amshour = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

    // Adds the chosen worker to the label of a machine shift and stores the assignment in MPSJX.
    public static class ResumableSub_AddWorkNO extends BA.ResumableSub {
public ResumableSub_AddWorkNO(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.LabelWrapper _mlab,boolean _mislong) {
this.parent = parent;
this._mlab = _mlab;
this._mislong = _mislong;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.objects.LabelWrapper _mlab;
boolean _mislong;
String _a = "";
String _b = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
erpminlistview _mlistview1 = null;
String _mmachine = "";
String _mdateno = "";
String _mplanno = "";
String _mclassno = "";
String _mjk002 = "";
String _resustr = "";
String[] _c = null;
String _mamsno = "";
String _mdate = "";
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
if (true) break;

case 1:
this.state = 60;
// Any exception raised from this point on jumps to state 59, where it is logged instead of thrown.
this.catchState = 59;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 59;
_a = "";
_b = "";
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_run = new erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_mlab.getParent()));
_mlistview1 = new erpminlistview();
_mlistview1 = (erpminlistview)(parent._svp2.GetView((int) (0)).getTag());
// The parent panel's tag holds the row index in the list view, and the machine value is read from
// that row.
_mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int)(BA.ObjectToNumber(_p.getTag()))));
_mdateno = parent._getobjectvalue("JK001",(byte) (0));
_mplanno = parent._getobjectvalue("JK002",(byte) (0));
_mclassno = parent._getobjectvalue("JK003",(byte) (0));
_run._initialize(ba);
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
 if (true) break;

case 4:
this.state = 21;
// When _mislong is true, the filter stays empty and the picker is opened without an AL005/AL004
// condition.
if (!_mislong) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mjk002 = "";
_mjk002 = parent._getobjectvalue("JK002",(byte) (0));
 if (true) break;

case 7:
this.state = 10;
// When JK002 is empty, AH001 for this machine is fetched from CMSAH and stored back into _mjk002
// when the call resumes.
if (_mjk002.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AH001 FROM CMSAH WHERE AH002=@0","\t"+_mmachine));
this.state = 61;
return;

case 10:
this.state = 13;
if (_mjk002.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Single quotes are doubled because the value is embedded in a quoted SQL literal.
_a = "AL005='"+_mjk002.replace("'","''")+"'";
 if (true) break;

case 13:
this.state = 14;
_b = parent._getobjectvalue("JK003",(byte) (0));
 if (true) break;

case 14:
this.state = 17;
if (_b.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_a = _a+" OR AL004='"+_b.replace("'","''")+"'";
 if (true) break;

case 17:
this.state = 20;
if (_a.length()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_a = "("+_a+")";
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08","CMSAL","","","",_a,"","SELECT AL001,AL002 FROM CMSAL WHERE CreateDate=@0",parent._m_programid+"_AddWorker",(int) (0),false,"选择员工信息","",false,false,"",_mreturnvalue));
this.state = 62;
return;

case 22:
this.state = 27;
// A result shorter than two characters means nothing was chosen, so the sub ends without changing
// the label or the database.
if (_resustr.length()<2) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this,"");
return;

case 27:
this.state = 28;
// Appending a tab and a space guarantees at least two parts, so _c(1) exists. For example,
// "E01\tTom" gives E01, Tom and a blank part, while "E01" alone gives E01 and a single space.
_c = Regex.Split("\t",_resustr+"\t ");
if (true) break;

case 28:
this.state = 37;
if (_mlab.getText().length()>0) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
_a = BA.ObjectToString(_mlab.getTag());
_b = ","+_a+",";
 if (true) break;

case 31:
this.state = 34;
// If the chosen worker ID is already in the label's tag, the sub stops before anything is
// inserted.
if (_b.indexOf(","+_c[(int) (0)]+",")>-1) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("所选员工信息已存在！",false);
Common.ReturnFromResumableSub(this,false);
return;

case 34:
this.state = 37;
// The tag keeps worker IDs joined by tabs, while the visible text keeps their names joined by
// commas.
_mlab.setTag((Object)(_a+"\t"+_c[(int) (0)]));
_mlab.setText(BA.ObjectToCharSequence(_mlab.getText()+","+_c[(int) (1)]));
 if (true) break;

case 36:
this.state = 37;
_mlab.setTag((Object)(_c[(int) (0)]));
_mlab.setText(BA.ObjectToCharSequence(_c[(int) (1)]));
 if (true) break;

case 37:
this.state = 38;
_mamsno = "";
_mdate = "";
parent._subgetamsdate();
_sb.Initialize();
// Every value gets a leading tab, and the order must follow @0..@13 in the INSERT below. The fifth
// value (worker ID) goes to JX006 and the sixth (shift number) to JX005, because the column list
// puts JX006 before JX005.
_sb.Append("\t").Append(_mdateno);
_sb.Append("\t").Append(_mplanno);
_sb.Append("\t").Append(_mclassno);
_sb.Append("\t").Append(_mmachine);
_sb.Append("\t").Append(_c[(int) (0)]);
if (true) break;

case 38:
// the label's top position tells which of the three shifts it belongs to
this.state = 45;
// A top of 1 dip means shift 1 and 31 dip means shift 2. Any other top falls through to shift 3,
// which uses JK015 and row 3 of _m_amshour.
if (_mlab.getTop()==Common.DipToCurrent((int) (1))) { 
this.state = 40;
}else if (_mlab.getTop()==Common.DipToCurrent((int) (31))) {
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 40:
this.state = 45;
_sb.Append("\t").Append("1");
_mamsno = parent._getobjectvalue("JK013",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (1)][(int) (12)]);
 if (true) break;

case 42:
this.state = 45;
_sb.Append("\t").Append("2");
_mamsno = parent._getobjectvalue("JK014",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (2)][(int) (12)]);
 if (true) break;

case 44:
this.state = 45;
_sb.Append("\t").Append("3");
_mamsno = parent._getobjectvalue("JK015",(byte) (0));
_sb.Append("\t").Append(parent._m_amshour[(int) (3)][(int) (12)]);
 if (true) break;

case 45:
this.state = 46;
_sb.Append("\t").Append(_mamsno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT UA022,UA006 FROM AMSUA WHERE UA001=@0","\t"+_mamsno));
this.state = 63;
return;

case 46:
this.state = 51;
// The first record is read from index 1. When no record comes back, the defaults 12 and 10 take
// the place of UA022 and UA006.
if (_listrs.getSize()>1) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
 if (true) break;

case 50:
this.state = 51;
_sb.Append("\t").Append("12");
_sb.Append("\t").Append("10");
 if (true) break;

case 51:
this.state = 52;
_sb.Append("\t").Append("0");
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,false,"",(int) (0),""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO MPSJX(JX001,JX002,JX003,JX004,JX006,JX005,JX011,JX007,JX008,JX009,JX010,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8,@9,@10,@11,@12,@13)",_sb.ToString()));
this.state = 64;
return;

case 52:
this.state = 57;
// A positive number from the insert call counts as success. Only then is the log entry written.
if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
parent._merp._toastmessageshow2("添加成功",false);
_sb.Initialize();
_sb.Append("添加").Append(_mmachine).Append("车").Append(_c[(int) (0)]).Append(":").Append(_c[(int) (1)]).Append("员工信息");
_run._cmdsavelog("1",BA.NumberToString(2),parent._m_programid,erppublic._landinguserno,_mdateno+"-"+_mplanno+"-"+_mclassno,_sb.ToString());
 if (true) break;

case 56:
this.state = 57;
parent._merp._toastmessageshow2("操作失败",false);
 if (true) break;

case 57:
this.state = 60;
 if (true) break;

case 59:
//catch
this.state = 60;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 60:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 61:
this.state = 10;
_mjk002 = (String) result[0];
 if (true) break;

case 62:
this.state = 22;
_resustr = (String) result[0];
 if (true) break;

case 63:
this.state = 46;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
 if (true) break;

case 64:
this.state = 52;
_resustr = (String) result[0];
 if (true) break;

default:
 if (true) break;
        }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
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
