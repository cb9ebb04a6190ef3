package com.pelrador.moc;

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

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;
/**
 * Approves the current document as a resumable flow. It completes with True only when the server
 * answers "1". No rights, a cancelled picker, a blocked date, no numbering row, a failed approval
 * or any exception all complete with False.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
/**
 * An empty _mdate makes the user pick a date. When _mnoshow is true, no message box or toast
 * appears and the list is not refreshed.
 */
public ResumableSub_cmdApproved(mocg13 parent,String _mdate,boolean _mnoshow) {
this.parent = parent;
this._mdate = _mdate;
this._mnoshow = _mnoshow;
}
mocg13 parent;
String _mdate;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mkx001 = "";
String _mkx002 = "";
erpdatepicker _mdatesel = null;
String _result = "";
String _resustr = "";
int _answer = 0;
List _listrs = null;
String _result1 = "";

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
if (true) break;

case 1:
this.state = 51;
// From here on an exception jumps to state 50, which completes with False instead of rethrowing.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
// login user and password
_mkx001 = parent._getobjectvalue("KX001",(byte) 0);
_mkx002 = parent._getobjectvalue("KX002",(byte) 0);
if (true) break;

case 4:
// the fifth flag of the current page's rights allows approving
this.state = 7;
// The rights string for the page comes from _pagelimit at the current pager index. A string
// shorter than five characters throws here and so ends in False.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y") == false)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 7:
// no date given: let the user pick one
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba,parent,"");
// This only seeds the picker's initial value. The picked date replaces it, and an empty pick
// cancels.
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",(int) (4),"");
Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
// Execution resumes at state 52 when the picker raises "complete". Every WaitFor below works the
// same way, paired with a return.
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
if (true) break;

case 10:
this.state = 15;
if (_result.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
// the approval date must not be before the stock period or the frozen date
_sb.Initialize();
// Parameters are tab-prefixed. @0 is the first six characters of the yyyyMMdd date (year and
// month), and @1 is the full eight characters.
_sb.Append("\t").Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append("\t").Append(_mdate);
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 24;
// Any count other than zero blocks approval, even when _mnoshow suppresses the message.
if ((parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))  == false)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if ((_mnoshow == parent.__c.False)) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 24:
this.state = 25;
// look up the numbering scheme of the document
_sb.Initialize();
_sb.Append("\t").Append("MOCKZ");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (List) result[0];
if (true) break;

case 25:
this.state = 48;
// Only the element at index 1 is read, so a list of one row or fewer is treated as not found.
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mkx001);
// Chr(8) separates user from password, so the pair stays a single tab-delimited parameter.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mkx002);
_sb.Append("\t").Append(_mdate);
Common.WaitFor("complete", ba, this, _run._asp5("G13","MOC","Approved",_sb.ToString()));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
if (true) break;

case 28:
this.state = 41;
// Any answer other than exactly "1" is shown to the user as the failure text.
if ((_result1.equals("1"))) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if ((_mnoshow == parent.__c.False)) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The refresh runs only in the visible path, so silent callers must refresh themselves.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.True);
    return;}
 if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
if ((_mnoshow == parent.__c.False)) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (Integer) result[0];
 if (true) break;

case 40:
this.state = 41;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 41:
this.state = 48;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if ((_mnoshow == parent.__c.False)) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (Integer) result[0];
 if (true) break;

case 47:
this.state = 48;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 48:
this.state = 51;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
}
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, and the exception propagates to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * The loop counters and their step and limit values are fields so they survive each suspension of
 * the flow.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(mocg13 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
mocg13 parent;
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
int step43;
int limit43;
int step65;
int limit65;
int step73;
int limit73;
int step103;
int limit103;
int step128;
int limit128;
}
}
