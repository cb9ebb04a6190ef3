package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public String[] _m_arylimit = null;
public boolean _m_isselectopen = false;
public boolean _mrunnow = false;
public erpsystem _merp = null;
public erppublic _erppublic = null;

public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(invg03 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
invg03 parent;
boolean _mnoshow;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mcb001 = "";
int _answer = 0;
String _msqlcmd = "";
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
continue;

case 1:
// try
this.state = 38;
this.catchState = 37;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 37;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
// CB001 is read once here and is used both as the UPDATE key and as the log key.
_mcb001 = parent._getobjectvalue("CB001",(byte) (0));
_run._initialize(ba);
continue;

case 4:
// background data is read-only
this.state = 11;
// A non-empty _showbackstr always blocks the action. _mnoshow only decides whether the user is
// told.
if (parent._showbackstr.length()>0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (!_mnoshow) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
// permission flag at position 6 of the page's limit string
this.state = 14;
// The page's limit string must be at least 7 characters long, or substring throws; the catch in
// state 37 then returns false without any message.
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(6,7).equals("Y")) {
this.state = 13;
}
continue;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",false);
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 21;
// With _mnoshow set, no confirmation is asked and the row is voided at once.
if (!_mnoshow) {
this.state = 16;
}
continue;

case 16:
// ask for confirmation, resumes in state 39
this.state = 17;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 39;
return;

case 17:
this.state = 20;
if (_answer!=parent._merp._positive) {
this.state = 19;
}
continue;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = 21;
continue;

case 21:
// tab-separated parameters for CB025, Modifier, EditDate and CB001
this.state = 22;
// This replaces the erprun created in state 3, so the one used for the UPDATE and the log is
// always freshly initialized.
_run = new erprun();
_sb = new StringBuilderWrapper();
_sb.Initialize();
// The values must follow the order of the placeholders in the UPDATE: CB025, Modifier, EditDate,
// CB001. Reordering either side writes values into the wrong columns.
_sb.Append("\t").Append("V");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba,false,"",1,""));
_sb.Append("\t").Append(_mcb001);
_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
this.state = 40;
return;

case 22:
this.state = 35;
// Success requires _result1 to parse to more than zero. Any other reply, including error text,
// goes to the failure branch, which shows that text as the message.
if (Double.parseDouble(erppublic._val(ba,_result1))>0.0) {
this.state = 24;
}else {
this.state = 30;
}
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 28;
if (!_mnoshow) {
this.state = 27;
}
continue;

case 27:
this.state = 28;
parent._merp._toastmessageshow2("作废成功！",false);
parent._cmdrefresh();
continue;

case 28:
this.state = 35;
// The log entry is written on every success, even when _mnoshow suppresses the toast and the
// refresh.
_run._cmdsavelog("2","8",parent._m_programid,erppublic._landinguserno,_mcb001,"");
Common.ReturnFromResumableSub(this, true);
return;

case 30:
this.state = 31;
continue;

case 31:
this.state = 34;
if (!_mnoshow) {
this.state = 33;
}
continue;

case 33:
// show the failure message, resumes in state 41
this.state = 34;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
// The button pressed on the failure message is stored but not checked. The result is false either
// way.
this.state = 41;
return;

case 34:
this.state = 35;
Common.ReturnFromResumableSub(this, false);
return;

case 35:
this.state = 38;
continue;

case 37:
// catch
this.state = 38;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = -1;
this.catchState = 0;
continue;

case 39:
this.state = 17;
_answer = (Integer) result[0];
continue;

case 40:
this.state = 22;
_result1 = (String) result[0];
continue;

case 41:
this.state = 34;
_answer = (Integer) result[0];
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try, so it is rethrown.
            // Otherwise execution resumes at the catch state, with the exception kept in ba.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
public ResumableSub_cmdMenu_ItemClicked(invg03 parent,MenuItemWrapper _item) {
this.parent = parent;
this._item = _item;
}
invg03 parent;
MenuItemWrapper _item;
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
continue;

case 1:
// try
this.state = 48;
this.catchState = 47;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 47;
continue;

case 4:
// select on the menu item id
this.state = 45;
// Ids 0 to 14 map to their branches. Any other id falls through to state 45, and nothing runs.
switch (BA.switchObjectToInt(_item.getId(),0,1,2,3,4,5,6,7,8,9,10,11,12,13,14)) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 8;
continue;
}
case 2: {
this.state = 10;
continue;
}
case 3: {
this.state = 12;
continue;
}
case 4: {
this.state = 20;
continue;
}
case 5: {
this.state = 22;
continue;
}
case 6: {
this.state = 24;
continue;
}
case 7: {
this.state = 26;
continue;
}
case 8: {
this.state = 28;
continue;
}
case 9: {
this.state = 30;
continue;
}
case 10: {
this.state = 32;
continue;
}
case 11: {
this.state = 34;
continue;
}
case 12: {
this.state = 40;
continue;
}
case 13: {
this.state = 42;
continue;
}
case 14: {
this.state = 44;
continue;
}
default:
continue;
}

case 6:
this.state = 45;
parent._cmdnew(false);
continue;

case 8:
this.state = 45;
parent._cmdbrow("","",false);
continue;

case 10:
this.state = 45;
parent._cmdedit(false);
continue;

case 12:
this.state = 13;
continue;

case 13:
// batch delete when the title says so and selection mode is open
this.state = 18;
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) {
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent._cmddeletelot();
continue;

case 17:
this.state = 18;
parent._cmddelete(false);
continue;

case 18:
this.state = 45;
continue;

case 20:
this.state = 45;
parent._cmdapproved("",false);
continue;

case 22:
this.state = 45;
parent._cmdunapproved(false);
continue;

case 24:
this.state = 45;
parent._cmdinvalid(false);
continue;

case 26:
this.state = 45;
parent._cmdprint(false,false,"");
continue;

case 28:
this.state = 45;
parent._cmdmove((byte) (0));
continue;

case 30:
this.state = 45;
parent._cmdmove((byte) (3));
continue;

case 32:
this.state = 45;
parent._cmdrefresh();
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 38;
if (!parent._mrunnow) {
this.state = 37;
}
continue;

case 37:
// save once at a time, resumes in state 49
this.state = 38;
// The flag is set before waiting, so taps during a pending save are ignored. Only state 49 clears
// it, when the save reports back.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 49;
return;

case 38:
this.state = 45;
continue;

case 40:
this.state = 45;
parent._cmdcancel(false);
continue;

case 42:
this.state = 45;
parent._cmdupimage();
continue;

case 44:
this.state = 45;
parent._cmdupvideo();
continue;

case 45:
this.state = 48;
continue;

case 47:
// catch
this.state = 48;
this.catchState = 0;
// Errors from any menu action are logged here and not rethrown.
erppublic._logerror2(ba,Common.LastException(ba));
continue;

case 48:
this.state = -1;
this.catchState = 0;
continue;

case 49:
this.state = 38;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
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
