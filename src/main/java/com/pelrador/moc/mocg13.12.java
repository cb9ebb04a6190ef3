package com.pelrador.moc;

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

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;
/**
 * Resumable body of the void command. It completes with true only when the server call answers
 * "1"; every early exit, refusal or caught exception completes with false. When _mnoshow is true,
 * dialogs and the refresh are skipped, but the permission toast still shows.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(mocg13 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
mocg13 parent;
boolean _mnoshow;
int loopLimit;
int loopStep;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
int _answer = 0;
List _listrs = null;
String _a = "";
int _i = 0;
String _result1 = "";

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
break;

case 1:
this.state = 72;
// Setting catchState to 71 makes any exception thrown inside the body complete the sub with false
// instead of propagating.
this.catchState = 71;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_run._initialize(ba);
break;

case 4:
this.state = 11;
// A non-empty _showbackstr marks the data as read-only, so nothing is voided.
if (parent._showbackstr.length()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 14;
// character 6 of the current page's limit string is the void permission flag
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(6,7).equals("Y")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 21;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 73;
return;

case 17:
this.state = 20;
// Any answer other than positive, either cancel button, aborts the void.
if (_answer!=parent._merp._positive) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_sb.Initialize();
// Each parameter is tab-prefixed and bound in order, so this is @0 and the next is @1; keep the
// append order matching the placeholders.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
// look up the key and approval fields of the table
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;

case 22:
this.state = 69;
// Index 0 of the result list is not a data row; the first record sits at index 1, so a size of 1
// or less means nothing was found.
if (_listrs.getSize()>1) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mkey = BA.ObjectToString(_temprs.Get("0"));
break;

case 25:
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._merp._msgboxasync2("找不到表格关键字段！","提示");
break;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get("1"));
break;

case 33:
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
parent._merp._msgboxasync2("找不到表格审核字段！","提示");
break;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this, false);
return;

case 40:
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the position of the current record; if it is 3, the value at index
// 3 becomes the CreateDate filter.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0))))));
// Key fields are stored joined by "+", so "TA001+TA002" becomes the column list "TA001,TA002".
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;

case 41:
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
}else {
this.state = 63;
}
break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mkey);
_a = "";
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;

case 44:
this.state = 47;
this.loopStep = 1;
this.loopLimit = _temprs.getSize()-1;
_i = 0;
this.state = 76;
break;

case 46:
this.state = 77;
// key values joined with Chr(8)
_a = _a+BA.ObjectToString(parent.__c.Chr(8))+BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
break;

case 47:
this.state = 48;
// With an empty row, _a stays "" and substring(1) throws, which ends the sub with false.
_sb.Append("\t").Append(_a.substring(1));
_sb.Append("\t").Append(_mapproved);
// Server arguments in order: program id, key field names, key values, approval field.
Common.WaitFor("complete", ba, this, _run._asp5("G13","MOC","Invalid",_sb.ToString()));
this.state = 78;
return;

case 48:
this.state = 61;
// Only "1" means success; any other text is shown as the failure message.
if (_result1.equals("1")) { 
this.state = 50;
}else {
this.state = 56;
}
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent._merp._toastmessageshow2("作废成功！",parent.__c.False);
parent._cmdrefresh();
break;

case 54:
this.state = 61;
Common.ReturnFromResumableSub(this, true);
return;

case 56:
this.state = 57;
break;

case 57:
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 79;
return;

case 60:
this.state = 61;
Common.ReturnFromResumableSub(this, false);
return;

case 61:
this.state = 68;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 80;
return;

case 67:
this.state = 68;
Common.ReturnFromResumableSub(this, false);
return;

case 68:
this.state = 69;
break;

case 69:
this.state = 72;
break;

case 71:
this.state = 72;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 72:
this.state = -1;
this.catchState = 0;
break;

case 73:
this.state = 17;
_answer = (Integer) result[0];
break;

case 74:
this.state = 22;
_listrs = (List) result[0];
break;

case 75:
this.state = 41;
_listrs = (List) result[0];
break;

case 76:
this.state = 47;
if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) this.state = 46;
break;

case 77:
this.state = 76;
_i += this.loopStep;
break;

case 78:
this.state = 48;
_result1 = (String) result[0];
break;

case 79:
this.state = 60;
_answer = (Integer) result[0];
break;

case 80:
this.state = 67;
_answer = (Integer) result[0];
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
