package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

/**
 * Screen state for program AMSG07. The resumable subs below run their database calls through
 * erprun and WaitFor, then resume at the next case with the call's value in result[0].
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
 * Reverses approval of the record shown on the current page. Returns True on success. Returns
 * False when the permission flag is off, no key row is found, the update fails, or any exception
 * reaches catch state 33.
 */
public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
     public ResumableSub_cmdUnApproved(amsg07 parent,boolean _mnoshow) {
         this.parent = parent;
		 this._mnoshow = _mnoshow;
    }
    amsg07 parent;
    boolean _mnoshow;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    String _muh001 = "";
    List _listrs = null;
    String _mbootfieldskey = "";
    String _mmyfieldskey = "";
    String _msqlcmd = "";
    String _result1 = "";
    int _answer = 0;
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
this._sb = new StringBuilderWrapper();
this._temprs = new Map();
_muh001 = "";
 if (true) break;

case 4:
// the sixth flag of the current page's limit string grants this action
this.state = 7;
// A limit string shorter than six characters throws here. The catch state then returns False
// without the toast.
if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSUI");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// The data row is read from index 1, so at least two entries are needed. A result holding only
// index 0 is treated as not found.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mbootfieldskey = BA.ObjectToString(_temprs.Get((Object)("0")));
_mmyfieldskey = BA.ObjectToString(_temprs.Get((Object)("1")));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("N").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (1),""));
_muh001 = parent._getobjectvalue("UH001",(byte) (0));
// The parameters must stay in placeholder order: the three SET values first, then UH001 and UH002.
// Only two key values are sent, so the boot key must name exactly two fields.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_muh001).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._getobjectvalue("UH002",(byte) (0)));
// key fields are joined with "+", each one becomes a parameter in the WHERE clause
_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET UH005=?,UH006=?,UH007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),parent._erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only a positive numeric result counts as success. Any other result, such as a message text, is
// shown as the failure reason.
if (Double.parseDouble(parent._erppublic._val(ba,_result1))>0) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// _mnoshow suppresses the toast and the refresh, but the log below is still written.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
};
if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_muh001,"");
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
};
if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
};
if (true) break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
 if (true) break;

case 30:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
// Any exception inside the try ends here silently with False. No message box is shown.
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
          } catch (Exception e) {
            // Catch state 0 means no handler is active, so the exception propagates to the caller.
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
 * Loads the SYSSB layout for AMSG07 and the grid field definitions. Returns True, or False after
 * logging the exception.
 */
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
     public ResumableSub_funGetObjAry(amsg07 parent) {
         this.parent = parent;
    }
    amsg07 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    Map _temprs = null;
    List _listrs = null;
    String _resustr = "";
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSG07").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// If there is no layout row, the earlier field values are kept and only the object list is left
// empty. The grid fields are still loaded.
if (_listrs.getSize()>1) { 
this.state = 6;
};
if (true) break;

case 6:
this.state = 7;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// The leading space lets this text be appended directly to SQL.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
// Column 1 is appended after ".FLag" with no separator, so any further columns need their own
// leading comma.
_sb.Append(parent._m_bootgrid).Append(".GroupNo,").Append(parent._m_bootgrid).Append(".Creator,").Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix puts names from index 2 on, and _mopennamelen is the last index. For example,
// "A,B" becomes ["", "", "A", "B"], giving 3.
parent._mopennameary = parent.__c.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(parent._erppublic._twipstodip)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSUI").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// grid definitions are separated by Chr(8)
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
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
/**
 * Looks up the application type for a program and module. The type is returned, and MP004 is
 * passed back through _mpara.ReturnStr. There is no try block, so errors reach the caller.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
     public ResumableSub_GetApplicaType(amsg07 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
         this.parent = parent;
		 this._mprogramid = _mprogramid;
		 this._mmodulename = _mmodulename;
		 this._mpara = _mpara;
    }
    amsg07 parent;
    erprun _run = null;
    Map _temprs = null;
    StringBuilderWrapper _sb = null;
    String _mprogramid;
    String _mmodulename;
    erppublic._ftypereturn _mpara;
    List _listrs = null;
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprogramid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmodulename).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
// Results are sorted by MP007 descending and only the first data row is used, so the highest MP007
// wins.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
if (true) break;

case 1:
this.state = 6;
// Fewer than two entries means there is no data row at index 1.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// no matching row: fall back to the default application type
this.state = 6;
_mpara.ReturnStr = "";
parent.__c.ReturnFromResumableSub(this, parent._erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
// MP003 is returned as a number, converted through _val.
parent.__c.ReturnFromResumableSub(this, parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
}
