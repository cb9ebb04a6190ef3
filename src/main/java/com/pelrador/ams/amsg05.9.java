package com.pelrador.ams;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public boolean _m_isselectopen = false;
public boolean _mrunnow = false;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;
/**
 * Resumable void of the current record. It completes with True only when the server answers "1".
 * Every refusal, failed lookup or caught exception completes with False. Passing _mnoshow as True
 * suppresses all dialogs and toasts and skips the refresh, but the checks still run.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
    public ResumableSub_cmdInvalid(com.pelrador.ams.amsg05 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _mnoshow;
    String _mkey = "";
    String _mapproved = "";
    erp80.library.erprun _run = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    int _result = 0;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    String _a = "";
    int _i = 0;
    String _result1 = "";
    int loopLimit;
    int loopStep;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                switch (this.state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 72;
this.catchState = 71;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run._initialize(ba);
continue;

case 4:
//background data is read-only
this.state = 11;
if (parent._showbackstr.length()>0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
// Read-only background data is refused even in silent mode; only the dialog is skipped.
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01","\u63d0\u793a");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 11:
//permission flag of the current page
this.state = 14;
// The current page's position in _pagelimit selects the entry in _m_arylimit, and the character at
// index 6 must be "Y". An entry shorter than 7 characters throws, which lands in the catch state
// and completes with False.
if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring((int) (6),(int) (7))).equals("Y")==parent.__c.False) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650",parent.__c.False);
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 14:
this.state = 21;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
continue;

case 16:
//ask for confirmation
this.state = 17;
// The dialog's button result arrives in state 73 and is compared with _merp._positive; any other
// button aborts.
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u4e3a\u786e\u4fdd\u6570\u636e\u4e00\u81f3\u6027,\u6570\u636e\u4e00\u65e6\u4f5c\u5e9f\u540e\u5373\u65e0\u6cd5\u8fd8\u539f,\u662f\u5426\u7ee7\u7eed?","\u63d0\u793a","\u786e\u5b9e","\u53d6\u6d88","\u653e\u5f03",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 73;
return;

case 17:
this.state = 20;
if (_result!=parent._merp._positive) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 20:
this.state = 21;
continue;

case 21:
//read the key and approval fields of the table
this.state = 22;
_sb.Initialize();
// Each parameter is prefixed with a tab, so the string starts with a separator, e.g.
// "\tGRID\tPROG" for @0 and @1.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;

case 22:
this.state = 69;
// Only the row at index 1 is read. With one row or fewer the sub falls through to the end and
// completes with null, not a boolean.
if (_listrs.getSize()>1) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Columns are looked up by position as string keys: "0" is TS013 and "1" is TS034.
_mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
continue;

case 25:
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}
continue;

case 30:
this.state = 31;
parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5173\u952e\u5b57\u6bb5\uff01","\u63d0\u793a");
continue;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 32:
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
continue;

case 33:
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}
continue;

case 35:
this.state = 36;
continue;

case 36:
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}
continue;

case 38:
this.state = 39;
parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5ba1\u6838\u5b57\u6bb5\uff01","\u63d0\u793a");
continue;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 40:
//read the key values of the current record
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the index of the current record, and the value at that index is
// the CreateDate used to match. For example, [2, a, b] uses b.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
// Key fields are stored joined by "+" and become a select list, so "K1+K2" selects "K1,K2".
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;

case 41:
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
continue;
}
this.state = 63;
continue;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mkey);
_a = "";
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
continue;

case 44:
//for each key value
this.state = 47;
this.loopStep = 1;
// Every column of the returned row is a key value, read with keys "0" up to size minus 1.
this.loopLimit = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 76;
continue;

case 46:
this.state = 77;
// Each value is prefixed with Chr(8). For X and Y this builds "\bX\bY".
_a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_i)));
continue;

case 47:
//void the record on the server
this.state = 48;
// substring(1) drops the leading Chr(8), giving "X\bY". An empty row leaves _a empty, so this
// throws and the catch completes with False.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_a.substring((int) (1)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mapproved);
parent.__c.WaitFor("complete", ba, this, _run._asp5("G11","SFC","Invalid",_sb.ToString()));
this.state = 78;
return;

case 48:
this.state = 61;
// Only the exact reply "1" is success; any other reply is shown as the failure text.
if ((_result1).equals("1")) { 
this.state = 50;
continue;
}
this.state = 56;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}
continue;

case 53:
this.state = 54;
parent._merp._toastmessageshow2("\u4f5c\u5e9f\u6210\u529f\uff01",parent.__c.False);
parent._cmdrefresh();
continue;

case 54:
this.state = 61;
Common.ReturnFromResumableSub(this,parent.__c.True);
return;

case 56:
this.state = 57;
continue;

case 57:
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}
continue;

case 59:
this.state = 60;
parent._merp._msgbox2async2(_result1,"\u4f5c\u5e9f\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True);
continue;

case 60:
this.state = 61;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 61:
this.state = 68;
continue;

case 63:
this.state = 64;
continue;

case 64:
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}
continue;

case 66:
this.state = 67;
parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01","\u4f5c\u5e9f\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True);
continue;

case 67:
this.state = 68;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 68:
this.state = 69;
continue;

case 69:
this.state = 72;
continue;

case 71:
//catch
this.state = 72;
// The exception was already stored with setLastException; the sub just reports False.
this.catchState = 0;
Common.ReturnFromResumableSub(this,parent.__c.False);
return;

case 72:
this.state = -1;
this.catchState = 0;
continue;

case 73:
this.state = 17;
_result = (Integer) result[0];
continue;

case 74:
this.state = 22;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 75:
this.state = 41;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
continue;

case 76:
//for
this.state = 47;
if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) this.state = 46;
continue;

case 77:
this.state = 76;
_i += loopStep;
continue;

case 78:
this.state = 48;
_result1 = (String) result[0];
continue;

default:
continue;
                }
                }
            } catch (Exception e) {
                // A catchState of 0 means no try block is active, so the exception propagates to
                // the caller.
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
 * Dispatches action-bar menu clicks by item id. Exceptions are logged and not rethrown.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(com.pelrador.ams.amsg05 parent,de.amberhome.actionbarhelper.MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    com.pelrador.ams.amsg05 parent;
    de.amberhome.actionbarhelper.MenuItemWrapper _item;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                switch (this.state) {
                    case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 44;
this.catchState = 43;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 43;
continue;

case 4:
//select by menu item id
this.state = 41;
// Ids 0 to 12 map to states in order. Id 6 leads to an empty state, and unknown ids fall to the
// default, so both do nothing.
switch (BA.switchObjectToInt(_item.getId(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12))) {
case 0: {
this.state = 6;
continue; }
case 1: {
this.state = 8;
continue; }
case 2: {
this.state = 10;
continue; }
case 3: {
this.state = 12;
continue; }
case 4: {
this.state = 20;
continue; }
case 5: {
this.state = 22;
continue; }
case 6: {
this.state = 24;
continue; }
case 7: {
this.state = 26;
continue; }
case 8: {
this.state = 28;
continue; }
case 9: {
this.state = 30;
continue; }
case 10: {
this.state = 32;
continue; }
case 11: {
this.state = 34;
continue; }
case 12: {
this.state = 40;
continue; }
default:
continue;
}

case 6:
this.state = 41;
parent._cmdnew(parent.__c.False);
continue;

case 8:
this.state = 41;
parent._cmdbrow("","",parent.__c.False);
continue;

case 10:
this.state = 41;
parent._cmdedit(parent.__c.False);
continue;

case 12:
this.state = 13;
continue;

case 13:
//batch delete when multi-selection is open
this.state = 18;
// Batch delete requires both the marker text in the item title and open multi-selection; otherwise
// a single delete runs.
if (_item.getTitle().indexOf("\u6279\u91cf")>-1 && parent._m_isselectopen==parent.__c.True) { 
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
parent._cmddelete(parent.__c.False);
continue;

case 18:
this.state = 41;
continue;

case 20:
this.state = 41;
parent._cmdapproved("",parent.__c.False);
continue;

case 22:
this.state = 41;
parent._cmdunapproved(parent.__c.False);
continue;

case 24:
this.state = 41;
continue;

case 26:
this.state = 41;
parent._cmdprint(parent.__c.False,parent.__c.False,"");
continue;

case 28:
this.state = 41;
parent._cmdmove((byte) 0);
continue;

case 30:
this.state = 41;
parent._cmdmove((byte) 3);
continue;

case 32:
this.state = 41;
parent._cmdrefresh();
continue;

case 34:
this.state = 35;
continue;

case 35:
//save only if no save is running
this.state = 38;
if (parent._mrunnow==parent.__c.False) { 
this.state = 37;
}
continue;

case 37:
this.state = 38;
// The flag is set before waiting so a second save click is ignored until the first save's result
// arrives in state 45, where it is cleared.
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 45;
return;

case 38:
this.state = 41;
continue;

case 40:
this.state = 41;
parent._cmdcancel(parent.__c.False);
continue;

case 41:
this.state = 44;
continue;

case 43:
//catch
this.state = 44;
this.catchState = 0;
// Errors from any menu action end here and are only logged.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 44:
this.state = -1;
this.catchState = 0;
continue;

case 45:
this.state = 38;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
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
