package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public PanelWrapper _svp2 = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
public ResumableSub_cmdUnApproved(invg10 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
invg10 parent;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mcw001 = "";
String _mcw002 = "";
List _listrs = null;
String _result = "";
int _answer = 0;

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
break;

case 1:
// try block: exceptions go to state 33
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mcw001 = parent._getobjectvalue("CW001",(byte) (0));
_mcw002 = parent._getobjectvalue("CW002",(byte) (0));
break;

case 4:
// the sixth character of the current page's limit string grants the right to withdraw approval
this.state = 7;
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("INVCX");
// The parameter string starts with a tab, as every field list passed to erprun here does.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0("1","SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;

case 35:
this.state = 8;
_listrs = (List) result[0];
break;

case 8:
this.state = 31;
// Row 1 is the first row read, so the list needs at least two entries; with one or none the
// not-found branch runs.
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
_sb.Append("\t").Append(parent._m_programid);
// Keys "0" and "1" are the column positions of b.TS013 and a.TS015 in the query above.
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
_sb.Append("\t").Append(_mcw001);
// Chr(8), not a tab, joins CW001 and CW002, so the two form a single tab-separated field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mcw002);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G10","INV","UnApproved",_sb.ToString())));
this.state = 36;
return;

case 36:
this.state = 11;
_result = (String) result[0];
break;

case 11:
this.state = 24;
// Only the exact string "1" counts as success. Any other reply is shown unchanged as the failure
// message.
if ((_result).equals("1")) {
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
parent._cmdrefresh();
break;

case 17:
this.state = 24;
// The log is written on every success, whether or not mnoshow hides the message and skips the
// refresh.
_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_mcw001+"-"+_mcw002,"");
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
// With mnoshow set, a failure returns False without any message.
if (_mnoshow==parent.__c.False) {
this.state = 22;
}
break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result,"撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 37;
return;

case 37:
this.state = 23;
_answer = (Integer) result[0];
break;

case 23:
this.state = 24;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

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
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 38;
return;

case 38:
this.state = 30;
_answer = (Integer) result[0];
break;

case 30:
this.state = 31;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 34;
break;

// Any exception in the try block lands here, including a limit string shorter than six characters.
// It returns False with no message and no log entry.
case 33:
this.state = 34;
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
        } catch (Exception e) {
            // catchState 0 means the exception arose outside the try block, so it is rethrown.
            // Otherwise the handler state runs next and can read the exception through
            // LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_CreateINVCX_Click extends BA.ResumableSub {
public ResumableSub_CreateINVCX_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
erpgrid _mgrid = null;
int _answer = 0;
boolean _resuboolean = false;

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
_mgrid = new erpgrid();
break;

case 1:
// try block: exceptions go to state 22
this.state = 23;
this.catchState = 22;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 22;
// The view at index 1 of svp2 must carry an erpgrid tag. Any other tag throws and is logged in
// state 22.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
break;

case 4:
this.state = 20;
// A non-empty KK004 in row 1 means the grid already holds rows, so the user must decide before
// anything is generated.
if ((_mgrid._getgridtext((int) (1),"KK004")).length()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否清空?","领料表已有领料信息存在","清空重建","取消","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 24;
return;

case 24:
this.state = 7;
_answer = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_answer==parent._merp._cancel) {
this.state = 9;
}
break;

case 9:
this.state = 10;
return;

case 10:
this.state = 19;
// Only the positive answer clears the grid. An answer that is neither positive nor cancel keeps
// the existing rows, and the new rows are added after them.
if (_answer==parent._merp._positive) {
this.state = 12;
}else if (_answer==parent._merp._cancel) {
this.state = 14;
}
break;

case 12:
this.state = 19;
_mgrid._clearalltext((int) (1));
break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否在已有的领料信息后添加当前新领料信息?","提示","继续添加","取消","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 25;
return;

case 25:
this.state = 15;
_answer = (Integer) result[0];
break;

case 15:
this.state = 18;
if (_answer==parent._merp._cancel) {
this.state = 17;
}
break;

case 17:
this.state = 18;
return;

case 18:
this.state = 19;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdcreateinvcx()));
this.state = 26;
return;

case 26:
this.state = 23;
_resuboolean = (Boolean) result[0];
break;

case 22:
this.state = 23;
this.catchState = 0;
// Errors are only logged; the user sees no message.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 23:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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

public static class ResumableSub_CW001_ItemClick extends BA.ResumableSub {
public ResumableSub_CW001_ItemClick(invg10 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
invg10 parent;
Object _value;
Object _position;
StringBuilderWrapper _sb = null;
erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;
int step11;
int limit11;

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
_sb = new StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
break;

case 1:
// try block: exceptions go to state 19
this.state = 20;
this.catchState = 19;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The final field is empty, so the request string ends with a tab.
_sb.Append("\t").Append("INVCW").Append("\t").Append(BA.ObjectToString(_value)).Append("\t").Append("CW001").Append("\t").Append("CW002").Append("\t").Append("");
break;

case 4:
// up to three attempts to fetch a new number
this.state = 17;
step11 = 1;
limit11 = (int) (3);
_i = (int) (1) ;
this.state = 21;
break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G10","INV","GetNewTypeNumber",_sb.ToString())));
this.state = 23;
return;

case 23:
this.state = 7;
_mno = (String) result[0];
break;

case 7:
this.state = 16;
// An empty reply means no number was issued. The next attempt follows at once, with no delay.
if (_mno.length()==0) {
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// With limit 3, this holds only on the last attempt, so the message appears once.
if (_i>2) {
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 24;
return;

case 24:
this.state = 13;
_answer = (Integer) result[0];
return;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
parent._setobjectvalue("CW002",_mno,"",parent.__c.True,parent.__c.False);
// A number was obtained, so the loop is left without further attempts.
this.state = 17;
break;

case 16:
this.state = 22;
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 20:
this.state = -1;
this.catchState = 0;
break;

case 21:
this.state = 17;
// Written for either step sign. Here step11 is always 1, so this allows attempts 1 to 3.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 6;
break;

case 22:
this.state = 21;
_i = _i + step11;
break;

default:
break;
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
