package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Holds the pager, per-page permission flags and shared ERP helpers that the approval routine
 * below reads through its parent field.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Approves records as of a date. It completes with True only when the server returns "1". It
 * completes with False on a missing right, a cancelled date, a blocked date, a missing setting
 * row, a server failure or any exception.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
    public ResumableSub_cmdApproved(com.pelrador.sfc.sfcg11 parent,String _mdate,boolean _mnoshow) {
        this.parent = parent;
        this._mdate = _mdate;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.sfc.sfcg11 parent;
    String _mdate;
    boolean _mnoshow;
    erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    String _mlo001 = "";
    String _mlo002 = "";
    erpdatepicker _mdatesel = null;
    String _result = "";
    String _resustr = "";
    int _answer = 0;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    String _result1 = "";

    // State machine: each Wait For saves the next state and returns; the callback resumes here
    // with the awaited results in result[].
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
                return;

                case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 51;
// Setting catchState to 50 here means any exception from state 3 onward completes the sub with
// False instead of propagating.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mlo001 = parent._getobjectvalue("LO001",(byte) (0));
_mlo002 = parent._getobjectvalue("LO002",(byte) (0));
if (true) break;

case 4:
// the fifth character of the page's permission flags marks approval rights
this.state = 7;
// The permission string must be at least five characters long. A shorter string throws, which is
// caught and ends in False.
if ((parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
// no date given: ask the user for one
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba, parent, "");
// This value only seeds the picker. The picker's reply is checked in state 10 solely for
// emptiness.
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",4,"");
parent.__c.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
if (true) break;

case 10:
this.state = 15;
// An empty reply means the picker was dismissed, so nothing is approved.
if (_result.length()==0) { 
this.state=12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
// After formatting, the first six characters are yyyyMM. The date must format to at least six
// characters or the substring below throws.
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
_sb.Initialize();
// Parameters are tab-prefixed and bound in order: @0 is the yyyyMM part and @1 is the full
// yyyyMMdd date.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 24;
// Any nonzero count blocks approval. The message is skipped when _mnoshow is True, but the result
// is False either way.
if ((parent._erppublic._val(ba,_resustr)).equals(BA.NumberToString(0)) == false) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (int) (result[0]);
if (true) break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 24:
this.state = 25;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("SFCLP");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 25:
this.state = 48;
// Only the entry at index 1 is read. A list with zero or one entry is reported as "no data found".
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mlo001);
// Chr(8) rather than a tab joins LO001 and LO002, so they travel as one field of the tab-separated
// list.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mlo002);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mdate);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","Approved",_sb.ToString()));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
if (true) break;

case 28:
this.state = 41;
// Only the exact string "1" counts as success. Any other reply is shown to the user as the failure
// text.
if ((_result1).equals("1")) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (_mnoshow==parent.__c.False) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The refresh runs only on the interactive path. Silent callers (_mnoshow True) must refresh
// themselves.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
if (_mnoshow==parent.__c.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (int) (result[0]);
 if (true) break;

case 40:
this.state = 41;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 41:
this.state = 48;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (_mnoshow==parent.__c.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (int) (result[0]);
 if (true) break;

case 47:
this.state = 48;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 48:
this.state = 51;
 if (true) break;

case 50:
// any exception inside the try block ends here
this.state = 51;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the guarded region, so it is
            // rethrown. Otherwise execution resumes at the handler state.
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
    public ResumableSub_cmdBrow(com.pelrador.sfc.sfcg11 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
        this._m_codeno = _m_codeno;
        this._mislong = _mislong;
    }
    int limit108;
    int limit133;
    int limit48;
    int limit70;
    int limit78;
    int step108;
    int step133;
    int step48;
    int step70;
    int step78;
    String[] _c = null;
    erprun _run = null;
    String _resustr = "";
    int _answer = 0;
    boolean _resuboolean = false;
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
    com.pelrador.sfc.sfcg11 parent;
    String _mcreatedatestr;
    String _m_codeno;
    boolean _mislong;
}
}
