package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;
// Voids the current record after confirmation; completes with True on success, False otherwise.
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(com.pelrador.inv.invg10 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
int limit;
int step;
com.pelrador.inv.invg10 parent;
boolean _mnoshow;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mcw001 = "";
String _mcw002 = "";
int _answer = 0;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _a = "";
int _i = 0;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 72;
// Any exception from here on jumps to state 71, so the caller gets False instead of an error.
this.catchState = 71;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mcw001 = parent._getobjectvalue("CW001",(byte) (0));
_mcw002 = parent._getobjectvalue("CW002",(byte) (0));
_run._initialize(ba);
if (true) break;

case 4:
//if
this.state = 11;
// Back-end data always ends with False. The message is shown only when _mnoshow is False.
if (parent._showbackstr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
 if (true) break;

case 10:
//C
this.state = 11;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//if
this.state = 14;
// Rights are picked by the current page's entry in _pagelimit, and the seventh character (index 6)
// must be "Y". A rights string shorter than seven characters throws, which the catch turns into a
// False result.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (6),(int) (7)).equals("Y") == false) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
//if
this.state = 21;
// With _mnoshow True the confirmation is skipped, so the void goes ahead without asking.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 73;
return;
case 73:
//C
this.state = 17;
_answer = (Integer) result[0];
if (true) break;

case 17:
//if
this.state = 20;
if (_answer!=parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
//C
this.state = 21;
 if (true) break;

case 21:
//C
this.state = 22;
_sb.Initialize();
// Each parameter is preceded by a tab. Here @0 is the boot grid and @1 is the program id.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;
case 74:
//C
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 22:
//if
this.state = 69;
// Rows are read from index 1, so a result needs more than one entry to have a data row. An empty
// result falls through and returns nothing.
if (_listrs.getSize()>1) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Map keys are column positions as strings, so "0" is TS013 (key fields) and "1" is TS034
// (approval field).
_mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 25:
//if
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//if
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
parent._merp._msgboxasync2("找不到表格关键字段！","提示");
 if (true) break;

case 31:
//C
this.state = 32;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 32:
//C
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
 if (true) break;

case 33:
//if
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
if (true) break;

case 36:
//if
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
parent._merp._msgboxasync2("找不到表格审核字段！","提示");
 if (true) break;

case 39:
//C
this.state = 40;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 40:
//C
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the entry to use, and that entry is the CreateDate to
// match.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// The key field may list several columns joined by "+". For example, "A+B" selects "A,B".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;
case 75:
//C
this.state = 41;
_listrs = (List) result[0];
if (true) break;

case 41:
//if
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
}else {
this.state = 63;
}if (true) break;

case 43:
//C
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid).Append("\t").Append(_mkey);
_a = "";
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 44:
//for
this.state = 47;
this.step = 1;
// Goes over every column of the matched row. An empty row leaves _a empty, and substring(1) below
// then throws, ending in False.
this.limit = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 76;
if (true) break;

case 76:
//C
this.state = 47;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) { 
this.state = 46;
}if (true) break;

case 77:
//C
this.state = 76;
_i = ((int)(0 + _i + step));
if (true) break;

case 46:
//C
this.state = 77;
// Chr(8) separates the key values
_a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_i)));
if (true) break;

case 47:
//C
this.state = 48;
// Removes the leading Chr(8). For example, values X and Y build "\bX\bY", which is sent as "X\bY".
_sb.Append("\t").Append(_a.substring((int) (1)));
_sb.Append("\t").Append(_mapproved);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G10","INV","Invalid",_sb.ToString()));
this.state = 78;
return;
case 78:
//C
this.state = 48;
_result1 = (String) result[0];
if (true) break;

case 48:
//if
this.state = 61;
// Only the exact reply "1" means success. Any other reply is shown as the failure text.
if ((_result1).equals("1")) { 
this.state = 50;
}else {
this.state = 56;
}if (true) break;

case 50:
//C
this.state = 51;
if (true) break;

case 51:
//if
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent._merp._toastmessageshow2("作废成功！",parent.__c.False);
// The view is refreshed only when messages are shown.
parent._cmdrefresh();
 if (true) break;

case 54:
//C
this.state = 61;
// The log is written on every success, even when dialogs are suppressed.
_run._cmdsavelog("2","8",parent._m_programid,parent._erppublic._landinguserno,_mcw001+"-"+_mcw002,"");
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//if
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}if (true) break;

case 59:
//C
this.state = 60;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 79;
return;
case 79:
//C
this.state = 60;
_answer = (Integer) result[0];
if (true) break;

case 60:
//C
this.state = 61;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 61:
//C
this.state = 68;
 if (true) break;

case 63:
//C
this.state = 64;
if (true) break;

case 64:
//if
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 80;
return;
case 80:
//C
this.state = 67;
_answer = (Integer) result[0];
if (true) break;

case 67:
//C
this.state = 68;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 68:
//C
this.state = 69;
 if (true) break;

case 69:
//C
this.state = 72;
 if (true) break;

case 71:
//C
this.state = 72;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 72:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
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
