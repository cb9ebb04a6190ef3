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
import erp80.library.erprun;

/**
 * Form state for INVG05. The async routines below fill the grid layout arrays and check
 * permissions per page.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Withdraws approval of the current record. It completes True only when the server replies
     * "1". With _mnoshow true, the toast, the message boxes and the refresh are skipped, but the
     * result is still returned.
     */
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
        public ResumableSub_cmdUnApproved(invg05 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg05 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mco001 = "";
        int _answer = 0;
        String _mco002 = "";
        boolean _mnoshow;
        Map _temprs = null;
        List _listrs = null;
        String _result1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
break;

case 1:
this.state = 34;
// From here on, any exception jumps to state 33, which completes with False instead of throwing.
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mco001 = parent._getobjectvalue("CO001",(byte) (0));
_mco002 = parent._getobjectvalue("CO002",(byte) (0));
break;

case 4:
// the current page's permission flag sits at position 5
this.state = 7;
// The current page index selects an entry of _pagelimit, which indexes _m_arylimit. substring(5,6)
// throws if that string is shorter than six characters; the catch state then returns False.
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCP");
// Parameters travel as one string, each value preceded by a tab. Here a single value fills @0.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
break;

case 8:
this.state = 31;
// Only index 1 is ever read, so a size of 1 or less is treated as no record found.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}
break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mco001);
// CO002 is preceded by a backspace character rather than a tab, unlike the values before it.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (8)))).Append(_mco002);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G05","INV","UnApproved",_sb.ToString())));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
break;

case 11:
this.state = 24;
// Any reply other than "1" is shown to the user as the failure text.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
// The refresh only runs when messages are shown. With _mnoshow true, the caller has to refresh.
parent._cmdrefresh();
break;

case 17:
this.state = 24;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 24:
this.state = 31;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
break;

case 30:
this.state = 31;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 34:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static class ResumableSub_CO001_ButtonClick extends BA.ResumableSub {
    public ResumableSub_CO001_ButtonClick(invg05 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
invg05 parent;
erppublic._ftypecancel _cancel;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Set before the await, so the click stays cancelled even if fetching new numbers fails.
_cancel.IsCancel = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mgetnewnumbers("")));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
// Errors are only logged; this routine ends without returning a value.
erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(invg05 parent) {
this.parent = parent;
}
invg05 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Cleared before the query, so it stays empty when no SYSSB row exists.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVG05").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
this.state = 7;
if (_listrs.getSize()>1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// For example, a _m_bootgrid of "T" and a column 1 of "2" give "T.GroupNo,T.Creator,T.FLag2".
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix puts two empty entries first, so names start at index 2. For example, "A,B"
// gives ["","","A","B"], and _mopennamelen is 3, the last index.
parent._mopennameary = parent.__c.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = (int) (parent._mopennameary.length-1);
parent._m_objary.Initialize();
// One entry per line of column 3, split on line feed.
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
break;

case 7:
this.state = 10;
// Grid fields are requested whether or not the SYSSB row was found.
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(erppublic._twipstodip)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("INVCP").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString())));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space keeps the last field non-empty. Java's split drops trailing empty strings,
// which would otherwise shorten _mgridary.
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

case 9:
this.state = 10;
this.catchState = 0;
// A failure in either query is logged and completes with False.
erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

case 10:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
/**
 * Has no try block, so exceptions reach the caller. MP004 is written into _mpara.ReturnStr, and
 * the numeric MP003 is the result.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
    public ResumableSub_GetApplicaType(invg05 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
invg05 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprogramid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmodulename);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString())));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
break;

case 1:
this.state = 6;
// With no data row, ReturnStr is cleared and the default erppublic._applicatype is returned.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_mpara.ReturnStr = "";
parent.__c.ReturnFromResumableSub(this,erppublic._applicatype);return;

case 5:
this.state = 6;
// Because of ORDER BY MP007 DESC, this is the matching row with the highest MP007.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
parent.__c.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));return;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
}
