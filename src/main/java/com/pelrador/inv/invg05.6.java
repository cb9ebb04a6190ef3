package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public Common __c = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Approval coroutine that completes with True only when the server reply is "1"; every guard
 * failure or exception completes with False.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
public ResumableSub_cmdApproved(invg05 parent,String _mdate,boolean _mnoshow) {
this.parent = parent;
this._mdate = _mdate;
this._mnoshow = _mnoshow;
}
invg05 parent;
String _mdate;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mco001 = "";
String _mco002 = "";
erpdatepicker _mdatesel = null;
String _result = "";
String _resustr = "";
int _answer = 0;
List _listrs = null;
String _result1 = "";

// Coroutine state machine: each Wait For returns here and continues at the state set before it.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 51;
// Any exception thrown inside the try body resumes at state 50, which ends the sub with False
// instead of propagating.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mco001 = parent._getobjectvalue("CO001",(byte) 0);
_mco002 = parent._getobjectvalue("CO002",(byte) 0);
if (true) break;

case 4:
//if
this.state = 7;
// Permission gate: the current page index maps through _pagelimit to a string in _m_arylimit, and
// its fifth character (index 4) must be "Y". A string shorter than five characters throws, which
// the catch state turns into a False result.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 7:
//if
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba,parent,"");
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",4,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_mdatesel._getdate(_mdate)));
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
;
 if (true) break;

case 10:
//if
this.state = 15;
// An empty picker result means the user cancelled, and the sub returns False.
if (_result.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 17;
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
_sb.Initialize();
// After formatting to yyyyMMdd, the first six characters give year and month. @0 receives that
// yyyyMM value and @1 receives the full date.
_sb.Append("\t").Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append("\t").Append(_mdate);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString())));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
;
 if (true) break;

case 17:
//if
this.state = 24;
// Any count other than zero means the approval date is earlier than a stored limit, so approval
// stops with False.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))==false) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
//if
this.state = 23;
// When _mnoshow is True, no dialog is shown, but the returned value still reports the outcome.
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (Integer) result[0];
;
 if (true) break;

case 23:
this.state = 24;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 24:
this.state = 25;
_sb.Initialize();
_sb.Append("\t").Append("INVCP");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (List) result[0];
;
 if (true) break;

case 25:
//if
this.state = 48;
// The value row is read from index 1, so a list with one entry or fewer counts as no data found.
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
// Keys "0" and "1" hold the first and second selected columns, TS013 and TS015.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
// Chr(8) separates the two company codes
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1"))).Append("\t").Append(_mco001).Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mco002);
_sb.Append("\t").Append(_mdate);
// The call returns "1" on success. Any other string is treated as the failure text and shown to
// the user.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G05","INV","Approved",_sb.ToString())));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
;
 if (true) break;

case 28:
//if
this.state = 41;
if ((_result1).equals("1")) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
//if
this.state = 34;
if (_mnoshow==parent.__c.False) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The list is refreshed only when feedback is shown, so silent callers must refresh on their own.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;};
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
//if
this.state = 40;
if (_mnoshow==parent.__c.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (Integer) result[0];
;
 if (true) break;

case 40:
this.state = 41;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 41:
this.state = 48;
;
 if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
//if
this.state = 47;
if (_mnoshow==parent.__c.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (Integer) result[0];
;
 if (true) break;

case 47:
this.state = 48;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 48:
this.state = 51;
;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;};
 if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try region, so it is
            // rethrown to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(invg05 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
invg05 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;
String[] _c = null;
erprun _run = null;
String _resustr = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
int _showtype = 0;
String _a = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
int _location = 0;
int _h = 0;
int _mpage = 0;
int[] _d = null;
erppublic._ftypereturn _resu = null;
/**
 * Loop bounds and steps are kept as fields so that for-loops can survive across Wait For
 * suspensions.
 */
int limit103;
int limit128;
int limit43;
int limit65;
int limit73;
int step103;
int step128;
int step43;
int step65;
int step73;
}
}
