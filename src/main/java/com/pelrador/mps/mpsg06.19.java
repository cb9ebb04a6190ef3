package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public List _m_objary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

/**
 * Resumable body of cmdUnApproved. It returns True only when the server answers "1". Every other
 * path returns False, including a missing right, no MPSJL row and any exception.
 */
public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
public ResumableSub_cmdUnApproved(com.pelrador.mps.mpsg06 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
com.pelrador.mps.mpsg06 parent;
boolean _mnoshow;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mjk001 = "";
String _mjk002 = "";
String _mjk003 = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _result1 = "";
int _answer = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 33
state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mjk001 = parent._getobjectvalue("JK001",(byte) (0));
_mjk002 = parent._getobjectvalue("JK002",(byte) (0));
_mjk003 = parent._getobjectvalue("JK003",(byte) (0));
 if (true) break;

case 4:
// the sixth character of the current page's limit string grants the unapprove right
this.state = 7;
// A limit string shorter than six characters, or a page with no _pagelimit entry, throws here.
// Control then goes to state 33, which returns False with no message.
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",Common.False);
Common.ReturnFromResumableSub(this, Common.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("MPSJL");
// Parameters are sent tab-prefixed, so @0 receives "MPSJL".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 8:
// row 0 holds the column headers, so data starts at index 1
this.state = 31;
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
// Row fields are keyed by column position: "0" is TS013 and "1" is TS015.
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_sb.Initialize();
// Fields are tab-separated, and the three keys are joined by Chr(8). With program "P", values
// "X"/"Y" and keys A, B, C, the payload is "\tP\tX\tY\tA" + Chr(8) + "B" + Chr(8) + "C".
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mjk001);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mjk002);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mjk003);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G06","MPS","UnApproved",_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
;
if (true) break;

case 11:
// "1" means the server accepted the unapprove; anything else is an error message
this.state = 24;
// A null result throws here and ends in the catch state, which returns False.
if (_result1.equals("1")) {
this.state = 13;
}else {
this.state = 19;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// With _mnoshow set, no toast, dialog or refresh appears, but the True/False result is still
// returned.
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",anywheresoftware.b4a.keywords.Common.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
Common.ReturnFromResumableSub(this, Common.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// False is returned only after the dialog is dismissed.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
;
 if (true) break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 24:
this.state = 31;
;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
;
 if (true) break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
// catch block
this.state = 34;
this.catchState = 0;
// Any exception from the states above ends here as a silent False.
Common.ReturnFromResumableSub(this, Common.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        } catch (Exception e) {
            // When catchState is 0 no handler is active, so the exception leaves resume. Otherwise
            // it is recorded and the catch state runs next.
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
 * Loads the grid and layout settings for MPSG06 from SYSSB, then the field list from
 * GetGridFields. It returns True on success, or False after logging any exception.
 */
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
public ResumableSub_funGetObjAry(com.pelrador.mps.mpsg06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _resustr = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 1:
// everything below runs inside the try block; errors jump to state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// _m_objary is cleared first. If no SYSSB row comes back, it stays empty while the other fields
// keep their earlier values and the grid fields are still fetched.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MPSG06");
_sb.Append("\t").Append("0");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The value is stored with a leading space.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// With _m_bootgrid "G" and column 1 equal to "1", this gives "G.GroupNo,G.Creator,G.FLag1".
parent._mopenfields = _sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1")))).ToString();
// two leading empty entries keep the names aligned with 1-based indexes
parent._mopennameary = anywheresoftware.b4a.keywords.Common.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("MPSG11");
_sb.Append("\t").Append("MPSJT");
_sb.Append("\t").Append("1");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
;
// The added space means the last element always ends with a space.
parent._mgridary = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
// Entry 20 is overwritten, so the reply must split into at least 21 parts. Fewer parts throw, and
// the exception is logged and returns False.
parent._mgridary[(int) (20)] = "JT001,JT002,JT003,JT004,JT005";
Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
// catch block
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
;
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
