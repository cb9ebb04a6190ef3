package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Holds the grid layout for INVG10. funGetObjAry fills the m-fields, and the callback event
 * handler receives combo clicks.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mgridary2 = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
public ResumableSub_funGetObjAry(invg10 parent) {
this.parent = parent;
}
invg10 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _resustr = "";
String[] _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
continue;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
// Query parameters are tab-separated
_sb.Append("\t").Append("INVG10");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;

case 11:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
this.state = 7;
// Only row 1 is read and row 0 is never used, so a list of size 1 or less keeps the earlier field
// values. The grid field requests below still run in that case.
if (_listrs.getSize()>1) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
// The map keys are column positions in the SELECT, with "0" for SB004 through "5" for SB017, so
// reordering the columns changes what each field receives.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// The SB006 value is appended with no separator, so "1" gives "<grid>.FLag1".
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
parent._mopenfields = _sb.ToString();
// The ",," prefix adds two empty leading entries. For "A,B" the split gives ["","","A","B"], so
// _mopennamelen is 3, the last index.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
continue;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("INVCX");
_sb.Append("\t").Append("1");
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;

case 12:
this.state = 10;
_resustr = (String) result[0];
// Split drops trailing empty strings, so the space keeps the last segment even when it is empty.
// For "a" Chr(8) "b" Chr(8), the result is ["a","b"," "].
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
// Every slot starts as "", so the unset slots 7 and 9 to 11 still send empty parameters. The
// request always carries all 16 tab-prefixed values.
_c = new String[12];
Arrays.fill(_c,"");
// These pipe rows are parallel columns, 13 cells each counting the leading empty ones. Adding a
// column means editing every row here and the count "11", which matches the eleven named fields.
_c[0] = "||CX004|CX005|CX012|CX014|CX009|CMSAF.AF002|MOCKB.KB023|INVCB.CB002|INVCB.CB003|INVCE.CE003|Remarks";
_c[1] = "||20F  |20F  |20N  |4F   |20V  |50V        |15.6S      |50V        |50V        |50V        |255V";
_c[2] = "||K    |K    |F    |F    |F    |R          |R          |R          |R          |R          |F";
_c[3] = "";
_c[4] = "";
_c[5] = "";
_c[6] = "||品号|批号|盘点数量|单位|仓库|仓库名称|已备未领|品名|规格|批号名称|临时信息";
_c[8] = "|300|1600|1200|1200 |600 |900 |1600    |900     |1600|1200|900|1800";
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("INVCE");
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
_sb.Append("\t").Append(_c[2]);
_sb.Append("\t").Append(_c[3]);
_sb.Append("\t").Append(_c[4]);
_sb.Append("\t").Append(_c[5]);
_sb.Append("\t").Append(_c[6]);
_sb.Append("\t").Append(_c[7]);
_sb.Append("\t").Append(_c[8]);
_sb.Append("\t").Append(_c[9]);
_sb.Append("\t").Append(_c[10]);
_sb.Append("\t").Append(_c[11]);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 13;
return;

case 13:
this.state = 10;
_resustr = (String) result[0];
parent._mgridary2 = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
Common.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
this.catchState = 0;
continue;

// Any failure is logged and the caller gets false. Success returns true after both grid requests.
case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

default:
continue;
                }
            }
        } catch (Exception e) {
            // With catchState 0 no handler applies, so the exception goes to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
public ResumableSub_GetApplicaType(invg10 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
invg10 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// ORDER BY MP007 DESC with only row 1 read means the row with the highest MP007 decides the type.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;

case 7:
this.state = 1;
_listrs = (List) result[0];
continue;

case 1:
this.state = 6;
if (_listrs.getSize()<2) {
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
// No matching row: fall back to the default type
this.state = 6;
_mpara.ReturnStr = "";
Common.ReturnFromResumableSub(this, erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
// Without a try block, errors from this query or from _val reach the caller.
Common.ReturnFromResumableSub(this, erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
return;

case 6:
this.state = -1;
continue;

default:
continue;
        }
    }
}
}

public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
public ResumableSub_INVCB_CB038_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
erpcombobox _mcob = null;
String _combotext = "";
erprun _run = null;
String _resustr = "";
String[] _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 23;
continue;

case 4:
this.state = 21;
// Nothing happens unless the callback has <event>_Click taking two arguments.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_mcob = (erpcombobox) Common.Sender(ba);
_combotext = _mcob._gettext();
continue;

case 7:
this.state = 10;
// An empty combo text ends the click without a query. The same applies below when no CB001
// matches.
if (_combotext.length()==0) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
return;

case 10:
this.state = 11;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_combotext));
this.state = 25;
return;

case 25:
this.state = 11;
_resustr = (String) result[0];
continue;

case 11:
this.state = 16;
if (_resustr.length()==0) {
this.state = 13;
}
continue;

case 13:
this.state = 16;
return;

case 16:
this.state = 17;
_c = new String[3];
Arrays.fill(_c,"");
_c[0] = "CB001";
_c[1] = _resustr;
_c[2] = "";
continue;

case 17:
// Wait while the toolbar title still shows the loading text
this.state = 20;
// The title is polled every 100 ms with no limit, so the click stays pending until the title
// changes.
if (parent._toolbar1._gettitel().indexOf("正在加载")>-1) {
this.state = 19;
}
continue;

case 19:
this.state = 17;
Common.Sleep(ba,this,100);
this.state = 26;
return;

case 26:
this.state = 17;
continue;

case 20:
this.state = 21;
// Joining ["CB001", value, ""] with tabs sends "CB001\t<value>\t", including the trailing empty
// field.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",erppublic._join(ba,_c,0,-1,"\t",false));
continue;

case 21:
this.state = 24;
continue;

case 23:
this.state = 24;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 24:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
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
