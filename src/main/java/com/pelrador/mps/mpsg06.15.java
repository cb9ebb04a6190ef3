package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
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

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
	public List _allrecnid = null;
    public String _showbackstr = "";
	public boolean _m_isselectopen = false;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
	public boolean _mrunnow = false;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;



/**
 * Voids the record on the current page. It completes with False on every early exit, refusal or
 * error, and with True only when the server replies "1". When no SYSTS row is found it ends at
 * state -1 and completes with null.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
    public ResumableSub_cmdInvalid(com.pelrador.mps.mpsg06 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.mps.mpsg06 parent;
    boolean _mnoshow;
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
    int loopLimit;
    int loopStep;


    /**
     * Each WaitFor stores the next state and returns. The matching resume state then reads
     * result[0] and jumps back into the flow.
     */
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 72;
                        // From here on, any exception lands in case 71, which completes the sub
                        // with False instead of throwing.
                        catchState = 71;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        catchState = 71;
                        _mkey = "";
                        _mapproved = "";
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _temprs = new Map();
                        _run._initialize(ba);
                        continue;
                    case 4:
                        state = 11;
                        // A non-empty _showbackstr marks read-only mode. The sub stops with False
                        // and shows the notice only when _mnoshow is False.
                        if (parent._showbackstr.length()>0) { 
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        if (!_mnoshow) { 
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                        continue;
                    case 10:
                        state = 11;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 11:
                        state = 14;
                        // _pagelimit maps the current page to an index into _m_arylimit, and
                        // character 6 of that entry must be "Y" to allow voiding. An entry shorter
                        // than 7 characters throws, and the catch turns that into False.
                        if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y")==false) { 
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        parent._merp._toastmessageshow2("尚未开通权限", anywheresoftware.b4a.keywords.Common.False);
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 14:
                        state = 21;
                        // With _mnoshow True there is no confirmation and no dialog anywhere in
                        // this sub, so callers that pass True get a silent run.
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // The sub waits for the three-button box, and case 73 stores the answer.
                        // Anything other than _positive ends with False.
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", erppublic._getbmpfromxml(ba,"erp_msgbox48"),anywheresoftware.b4a.keywords.Common.True));
                        state = 73;
                        return;
                    case 17:
                        state = 20;
                        if (_answer!=parent._merp._positive) { 
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                        return;
                    case 20:
                        state = 21;
                        if (true) break;
                    case 21:
                        state = 22;
                        _sb.Initialize();
                        // Every parameter is written as a leading tab plus its value, so two
                        // values A and B give "\tA\tB" for @0 and @1.
                        _sb.Append("\t").Append(parent._m_bootgrid);
                        _sb.Append("\t").Append(parent._m_programid);
                        // The rows come back in _listrs. Index 0 is never read as data, so a size
                        // above 1 means at least one data row exists.
                        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
                        state = 74;
                        return;
                    case 22:
                        state = 69;
                        if (_listrs.getSize()>1) { 
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                        // The row map uses string keys "0" and "1" for the selected columns in
                        // order: TS013 gives the key spec and TS034 gives the approval field.
                        _mkey = BA.ObjectToString(_temprs.Get((Object)("0")));
                        if (true) break;
                    case 25:
                        state = 32;
                        // Without a key spec the record cannot be addressed, so the sub stops with
                        // False.
                        if (_mkey.length()==0) { 
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        state = 31;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
                        if (true) break;
                    case 31:
                        state = 32;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 32:
                        state = 33;
                        _mapproved = BA.ObjectToString(_temprs.Get((Object)("1")));
                        if (true) break;
                    case 33:
                        state = 40;
                        // Without an approval field the void call cannot be built, so the sub
                        // stops with False.
                        if (_mapproved.length()==0) { 
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 39;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 39;
                        parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
                        if (true) break;
                    case 39:
                        state = 40;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 40:
                        state = 41;
                        _sb.Initialize();
                        // Element 0 of _allrecnid holds the index of the current record's entry.
                        // If it holds 3, then element 3 is sent as @0.
                        _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                        // A key spec joined with "+" becomes a column list, so "A+B" turns into
                        // "SELECT A,B FROM ...". The record is looked up by CreateDate, and the
                        // table name comes from _m_bootgrid.
                        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
                        state = 75;
                        return;
                    case 41:
                        state = 68;
                        // With no matching row the sub goes to case 63, which shows the not-found
                        // box and ends with False.
                        if (_listrs.getSize()>1) { 
                            state = 43;
                        }
                        else {
							state = 63;
						}
                        continue;
                    case 43:
                        state = 44;
                        _sb.Initialize();
                        _sb.Append("\t").Append(parent._m_programid);
                        _sb.Append("\t").Append(_mkey);
                        _a = "";
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                        if (true) break;
                    case 44:
                        // The loop runs i from 0 to size-1 inclusive, reading keys "0", "1", ...
                        // in select order.
                        state = 47;
                        // loop over every column of the record
                        loopStep = 1;
                        loopLimit = _temprs.getSize() - 1;
                        _i = 0;
                        state = 76;
                        if (true) break;
                    case 46:
                        state = 77;
                        // Each value is prefixed with Chr(8), so values X and Y build "\bX\bY".
                        _a = _a+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(_temprs.Get((Object)("")+BA.NumberToString(_i)));
                        if (true) break;
                    case 77:
                        state = 76;
                        _i = _i + loopStep ;
                        if (true) break;
                    case 47:
                        state = 48;
                        // substring(1) drops the first Chr(8), which leaves "X\bY". An empty row
                        // map leaves _a empty, and substring(1) then throws into the catch path.
                        _sb.Append("\t").Append(_a.substring((int) (1)));
                        _sb.Append("\t").Append(_mapproved);
                        // The payload holds the program id, the key spec, the key values and the
                        // approval field, each behind a tab. The order must match what _asp5 reads
                        // for "G06"/"MPS"/"Invalid".
                        parent.__c.WaitFor("complete", ba, this, _run._asp5("G06","MPS","Invalid",_sb.ToString()));
                        state = 78;
                        return;
                    case 48:
                        state = 61;
                        // Only the exact string "1" counts as success. Any other reply is shown as
                        // the failure text.
                        if (_result1.equals("1")) { 
                            state = 50;
                        }
                        else {
							state = 56;
						}
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 54;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 54;
                        parent._merp._toastmessageshow2("作废成功！", anywheresoftware.b4a.keywords.Common.False);
                        // The view is refreshed only on the interactive path. With _mnoshow True
                        // the caller has to refresh.
                        parent._cmdrefresh();
                        if (true) break;
                    case 54:
                        state = 61;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
                            return;
                        }
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = 60;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 59;
                        }
                        continue;
                    case 59:
                        state = 60;
                        // The failure box is awaited so it closes before the sub returns. The
                        // answer is stored but not used.
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
                        state = 79;
                        return;
                    case 60:
                        state = 61;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 61:
                        state = 68;
                        if (true) break;
                    case 63:
                        state = 64;
                        continue;
                    case 64:
                        state = 67;
                        if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
                            state = 66;
                        }
                        continue;
                    case 66:
                        state = 67;
                        parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
                        state = 80;
                        return;
                    case 67:
                        state = 68;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 68:
                        state = 69;
                        if (true) break;
                    case 69:
                        state = 72;
                        if (true) break;
                    // This is the catch target. catchState is cleared first so that a later
                    // exception is not caught again.
                    case 71:
                        state = 72;
                        catchState = 0;
                        if (true) {
                            anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
                            return;
                        }
                    case 72:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 73:
                        state = 17;
                        _answer = (Integer) result[0];
                        continue;
                    case 74:
                        state = 22;
                        _listrs = (List) result[0];
                        continue;
                    case 75:
                        state = 41;
                        _listrs = (List) result[0];
                        continue;
                    case 76:
                        state = 47;
                        // The bounds are read into locals before each test. The same state serves
                        // both ascending and descending loops.
                        int step46 = loopStep;
                        int limit46 = loopLimit;
                        if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) { 
                            state = 46;
                        }
                        continue;
                    case 78:
                        state = 48;
                        _result1 = (String) result[0];
                        continue;
                    case 79:
                        state = 60;
                        _answer = (Integer) result[0];
                        continue;
                    case 80:
                        state = 67;
                        _answer = (Integer) result[0];
                        continue;
                }
            } 
			catch (Exception e) {
                // catchState 0 means no handler is active, so the exception goes to the caller.
                if (catchState == 0)
                    throw e;
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
/**
 * Dispatches an action-bar menu click to the matching command by item id. Errors are logged and
 * never rethrown.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(com.pelrador.mps.mpsg06 parent,MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    com.pelrador.mps.mpsg06 parent;
    MenuItemWrapper _item;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 42;
                        catchState = 41;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        catchState = 41;
                        if (true) break;
                    case 4:
                        state = 39;
                        // switchObjectToInt gives the position of the id among 0..13. An id
                        // outside that range matches no case, reaches state 39 and does nothing.
                        switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)) {
                            case 0: {
                                state = 6;
                                continue;
                            }
                            case 1: {
                                state = 8;
                                continue;
                            }
                            case 2: {
                                state = 10;
                                continue;
                            }
                            case 3: {
                                state = 12;
                                continue;
                            }
                            case 4: {
                                state = 20;
                                continue;
                            }
                            case 5: {
                                state = 22;
                                continue;
                            }
                            case 6: {
                                state = 24;
                                continue;
                            }
                            case 7: {
                                state = 26;
                                continue;
                            }
                            case 8: {
                                state = 28;
                                continue;
                            }
                            case 9: {
                                state = 30;
                                continue;
                            }
                            case 10: {
                                state = 32;
                                continue;
                            }
                            case 11: {
                                state = 34;
                                continue;
                            }
                            case 12: {
                                state = 36;
                                continue;
                            }
                            case 13: {
                                state = 38;
                                continue;
                            }
                        }
                        if (true) break;
                    case 6:
                        state = 39;
                        parent._cmdnew(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 8:
                        state = 39;
                        parent._cmdbrow("","","",anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 10:
                        state = 39;
                        parent._cmdedit(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 12:
                        state = 13;
                        if (true) break;
                    case 13:
                        state = 18;
                        // Id 3 deletes in batch only when the title contains "批量" and selection
                        // mode is open. Every other case deletes the single current record.
                        if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen==anywheresoftware.b4a.keywords.Common.True) { 
                            state = 15;
                        }
                        else {
							state = 17;
						}
                        continue;
                    case 15:
                        state = 18;
                        parent._cmddeletelot();
                        if (true) break;
                    case 17:
                        state = 18;
                        parent._cmddelete(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 18:
                        state = 39;
                        if (true) break;
                    case 20:
                        state = 39;
                        parent._cmdapproved("",anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 22:
                        state = 39;
                        parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 24:
                        state = 39;
                        parent._cmdinvalid(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 26:
                        state = 39;
                        parent._cmdprint(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"");
                        if (true) break;
                    case 28:
                        state = 39;
                        parent._cmdmove((byte) 0);
                        if (true) break;
                    case 30:
                        state = 39;
                        parent._cmdmove((byte) 3);
                        if (true) break;
                    case 32:
                        state = 39;
                        parent._cmdrefresh();
                        if (true) break;
                    case 34:
                        state = 39;
                        // _mrunnow stays True only while the save is pending. Only case 43 clears
                        // it, so an exception thrown by the save call itself leaves it True.
                        parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
                        // This is the only command that is awaited. All the others are started
                        // without waiting for them to finish.
                        parent.__c.WaitFor("complete", ba, this, parent._cmdsave(anywheresoftware.b4a.keywords.Common.False));
                        state = 43;
                        return;
                    case 36:
                        state = 39;
                        parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
                        if (true) break;
                    case 38:
                        state = 39;
                        parent._cmdmakehour();
                        if (true) break;
                    case 39:
                        state = 42;
                        if (true) break;
                    case 41:
                        state = 42;
                        catchState = 0;
                        // The error is logged and the click ends quietly, so a failing command
                        // never crashes the menu handler.
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        if (true) break;
                    case 42:
                        state = -1;
                        catchState = 0;
                        continue;
                    case 43:
                        state = 39;
                        // The save result is stored, but the dispatch ignores it.
                        _resuboolean = (Boolean) result[0];
                        parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
                        if (true) break;
                }
            } 
			catch (Exception e) {
                if (catchState == 0)
                    throw e;
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
