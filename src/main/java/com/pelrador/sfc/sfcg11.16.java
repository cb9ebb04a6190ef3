package com.pelrador.sfc;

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

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

/**
 * Page class whose menu drives record actions (new, browse, edit, delete, approve, invalidate,
 * print, move, save and others) on the grid named by _m_bootgrid.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    public Common __c = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public String _showbackstr = "";
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_isselectopen = false;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable flow that invalidates the current record. It returns true on success and false on
     * refusal, cancellation, missing setup fields, no data, a server failure or an exception.
     * noshow suppresses every dialog, toast and refresh but not the checks themselves.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub
    {
        int limit53;
        int step53;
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
        sfcg11 parent;
        boolean _mnoshow;

        public ResumableSub_cmdInvalid(sfcg11 parent, boolean noshow)
        {
            this.parent = parent;
            this._mnoshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception
        {
            while (true)
            {
                try
                {
                    while (true)
                    {
                        switch (state)
                        {
                            case -1:
                                // Reached normally only when the SYSTS lookup returns one row or
                                // fewer (state 22 goes to 69, 72, then -1), so that path ends with
                                // null rather than false; callers must treat null as a distinct
                                // "not done" result.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 72;
                                // From here on, any exception jumps to state 71 and the sub
                                // returns false instead of propagating.
                                catchState = 71;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 71;
                                this._mkey = "";
                                this._mapproved = "";
                                this._run = new erprun();
                                this._sb = new StringBuilderWrapper();
                                this._temprs = new Map();
                                this._run._initialize(ba);
                                continue;
                            case 4:
                                state = 11;
                                // Background data is read-only
                                if (parent._showbackstr.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (!this._mnoshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                                continue;
                            case 10:
                                state = 11;
                                // Reached from state 7 whether or not the message was shown, so
                                // background data always stops here with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                state = 14;
                                // Character 7 of the page's permission string grants invalidation
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(6, 7).equals("Y")) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2("尚未开通权限", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 21;
                                if (!this._mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                            {
                                state = 17;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?",
                                        "提示", "确实", "取消", "放弃", bitmap, true));
                                state = 73;
                                return;
                            }
                            case 17:
                                state = 20;
                                // Both the cancel and the abandon buttons land here; only the
                                // positive button continues to the invalidation.
                                if (this._answer != parent._merp._positive) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                // Look up the table's key and approval fields
                                this._sb.Initialize();
                                this._sb.Append("\t").Append(parent._m_bootgrid);
                                this._sb.Append("\t").Append(parent._m_programid);
                                // The parameters are tab-separated and each is preceded by a tab.
                                // @0 takes the grid name and @1 takes the program id, in append
                                // order.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1), "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
                                state = 74;
                                return;
                            case 22:
                                state = 69;
                                // Row 0 of the result is never read and the first usable row is
                                // Get(1), so a size of 1 or less means no match.
                                if (this._listrs.getSize() > 1) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) this._listrs.Get(1));
                                // Result columns are keyed by their position as strings, so "0" is
                                // TS013 (key fields) and "1" is TS034 (approval field), in SELECT
                                // order.
                                this._mkey = BA.ObjectToString(this._temprs.Get("0"));
                                continue;
                            case 25:
                                state = 32;
                                // Without TS013 no record can be selected, so the flow stops
                                // before any data query.
                                if (this._mkey.length() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                if (!this._mnoshow) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
                                continue;
                            case 31:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                this._mapproved = BA.ObjectToString(this._temprs.Get("1"));
                                continue;
                            case 33:
                                state = 40;
                                // The approval field name is sent to the server with the request,
                                // so an empty TS034 stops the flow as well.
                                if (this._mapproved.length() == 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 39;
                                if (!this._mnoshow) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
                                continue;
                            case 39:
                                state = 40;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 40:
                                state = 41;
                                // Fetch the key values of the current record
                                this._sb.Initialize();
                                // _allrecnid holds the current record position at index 0, and the
                                // CreateDate value is stored at that position. If Get(0) is 3,
                                // Get(3) is sent as @0.
                                this._sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT " + this._mkey.replace("+", ",") + " FROM " + parent._m_bootgrid
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 75;
                                return;
                            case 41:
                                state = 68;
                                if (this._listrs.getSize() > 1) {
                                    state = 43;
                                    continue;
                                }
                                // The record lookup found nothing, for example when the CreateDate
                                // no longer matches a stored record.
                                state = 63;
                                continue;
                            case 43:
                                state = 44;
                                this._sb.Initialize();
                                this._sb.Append("\t").Append(parent._m_programid);
                                this._sb.Append("\t").Append(this._mkey);
                                this._a = "";
                                this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) this._listrs.Get(1));
                                continue;
                            case 44:
                                state = 47;
                                this.step53 = 1;
                                // The limit is based on the size of the returned row, so every
                                // selected key column is included, not a fixed count.
                                this.limit53 = this._temprs.getSize() - 1;
                                this._i = 0;
                                state = 76;
                                continue;
                            case 46:
                                state = 77;
                                // Key values are joined with Chr(8)
                                this._a = this._a + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(this._temprs.Get("" + BA.NumberToString(this._i)));
                                continue;
                            case 47:
                                state = 48;
                                // Every value was prefixed with Chr(8), so substring(1) drops only
                                // the leading separator. For example, values A and B build
                                // Chr(8)+"A"+Chr(8)+"B" and send "A"+Chr(8)+"B".
                                this._sb.Append("\t").Append(this._a.substring(1));
                                this._sb.Append("\t").Append(this._mapproved);
                                // The request body is tab-separated: program id, key field list,
                                // key values joined by Chr(8), and the approval field name. Each
                                // value is preceded by its own tab, so the string starts with a
                                // tab.
                                Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "Invalid", _sb.ToString()));
                                state = 78;
                                return;
                            case 48:
                                state = 61;
                                // Only the exact string "1" counts as success. Any other reply is
                                // shown to the user as the failure text.
                                if (this._result1.equals("1")) {
                                    state = 50;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 50:
                                state = 51;
                                continue;
                            case 51:
                                state = 54;
                                if (!this._mnoshow) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                parent._merp._toastmessageshow2("作废成功！", false);
                                // The refresh runs only when messages are shown. Silent callers
                                // (noshow true) get true back and must refresh the view
                                // themselves.
                                parent._cmdrefresh();
                                continue;
                            case 54:
                                state = 61;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                if (!this._mnoshow) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                            {
                                state = 60;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(this._result1, "作废失败", "确定", "", "", bitmap, true));
                                state = 79;
                                return;
                            }
                            case 60:
                                state = 61;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 61:
                                state = 68;
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 67;
                                if (!this._mnoshow) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                            {
                                state = 67;
                                CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", bitmap, true));
                                state = 80;
                                return;
                            }
                            case 67:
                                state = 68;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 72;
                                continue;
                            case 71:
                                state = 72;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 72:
                                state = -1;
                                this.catchState = 0;
                                continue;
                            case 73:
                                this.state = 17;
                                // The dialog completes with an Integer button code that is
                                // compared against _merp._positive in state 17.
                                this._answer = (Integer) result[0];
                                continue;
                            case 74:
                                this.state = 22;
                                this._listrs = (List) result[0];
                                continue;
                            case 75:
                                this.state = 41;
                                this._listrs = (List) result[0];
                                continue;
                            case 76:
                                state = 47;
                                // B4A For loop test for either step sign; with step53 fixed at 1
                                // it runs _i from 0 through limit53 inclusive, once per selected
                                // key column, and skips the body when the row has no columns.
                                if (this.step53 > 0 && this._i <= this.limit53 || this.step53 < 0 && this._i >= this.limit53) {
                                    state = 46;
                                }
                                continue;
                            case 77:
                                state = 76;
                                this._i = this._i + this.step53;
                                continue;
                            case 78:
                                this.state = 48;
                                // _asp5 completes with a String, either "1" or the message to
                                // display.
                                this._result1 = (String) result[0];
                                continue;
                            case 79:
                                this.state = 60;
                                // The answer from the error dialog is only awaited so that false
                                // is returned after the user closes it.
                                this._answer = (Integer) result[0];
                                continue;
                            case 80:
                                this.state = 67;
                                this._answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e)
                {
                    // catchState is 0 only before the guarded steps start or after they finish, so
                    // exceptions outside the guarded steps propagate to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Dispatches an action bar menu click by item id. Most actions are started without waiting.
     * Only save and tag append are awaited, and their results are stored in _resuboolean.
     */
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub
    {
        boolean _resuboolean = false;
        sfcg11 parent;
        MenuItemWrapper _item;

        public ResumableSub_cmdMenu_ItemClicked(sfcg11 parent, MenuItemWrapper item)
        {
            this.parent = parent;
            this._item = item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception
        {
            while (true)
            {
                try
                {
                    while (true)
                    {
                        switch (state)
                        {
                            // Unlike cmdInvalid, this sub passes no result, so it simply returns.
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 48;
                                catchState = 47;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 47;
                                continue;
                            case 4:
                                state = 45;
                                // switchObjectToInt returns the position of the id in the list, so
                                // ids 0 to 16 map directly to cases 0 to 16. Any other id gives no
                                // match, and the flow ends through state 45.
                                switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)) {
                                    case 0:
                                        state = 6;
                                        continue;
                                    case 1:
                                        state = 8;
                                        continue;
                                    case 2:
                                        state = 10;
                                        continue;
                                    case 3:
                                        state = 12;
                                        continue;
                                    case 4:
                                        state = 20;
                                        continue;
                                    case 5:
                                        state = 22;
                                        continue;
                                    case 6:
                                        state = 24;
                                        continue;
                                    case 7:
                                        state = 26;
                                        continue;
                                    case 8:
                                        state = 28;
                                        continue;
                                    case 9:
                                        state = 30;
                                        continue;
                                    case 10:
                                        state = 32;
                                        continue;
                                    case 11:
                                        state = 34;
                                        continue;
                                    case 12:
                                        state = 36;
                                        continue;
                                    case 13:
                                        state = 38;
                                        continue;
                                    case 14:
                                        state = 40;
                                        continue;
                                    case 15:
                                        state = 42;
                                        continue;
                                    case 16:
                                        state = 44;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 6:
                                state = 45;
                                parent._cmdnew(false);
                                continue;
                            case 8:
                                state = 45;
                                parent._cmdbrow("", "", false);
                                continue;
                            case 10:
                                state = 45;
                                parent._cmdedit(false);
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 18;
                                // Batch delete when the item is the batch entry and selection mode is open
                                if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                parent._cmddeletelot();
                                continue;
                            case 17:
                                state = 18;
                                // Single-record delete is used whenever selection mode is off,
                                // even for the batch menu entry.
                                parent._cmddelete(false);
                                continue;
                            case 18:
                                state = 45;
                                continue;
                            case 20:
                                state = 45;
                                parent._cmdapproved("", false);
                                continue;
                            case 22:
                                state = 45;
                                parent._cmdunapproved(false);
                                continue;
                            case 24:
                                state = 45;
                                parent._cmdinvalid(false);
                                continue;
                            case 26:
                                state = 45;
                                parent._cmdprint(false, false, "");
                                continue;
                            case 28:
                                state = 45;
                                parent._cmdmove((byte) 0);
                                continue;
                            case 30:
                                state = 45;
                                parent._cmdmove((byte) 3);
                                continue;
                            case 32:
                                state = 45;
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                state = 45;
                                // _mrunnow stays true for the whole save and is cleared in state
                                // 49 only after the save resumes with its result.
                                parent._mrunnow = true;
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                this.state = 49;
                                return;
                            case 36:
                                state = 45;
                                parent._cmdcancel(false);
                                continue;
                            case 38:
                                state = 45;
                                // The empty arguments and the "TagAppend" mode are passed to
                                // _tagshow as they stand. The click waits for it to finish before
                                // ending.
                                Common.WaitFor("complete", ba, this, parent._tagshow("", "", "", "", "TagAppend"));
                                this.state = 50;
                                return;
                            case 40:
                                state = 45;
                                parent._cmdcheck();
                                continue;
                            case 42:
                                state = 45;
                                parent._cmdtagview();
                                continue;
                            case 44:
                                state = 45;
                                parent._cmdproduction();
                                continue;
                            case 45:
                                state = 48;
                                continue;
                            case 47:
                                state = 48;
                                this.catchState = 0;
                                // Errors from any action are logged and swallowed here, so a menu
                                // click never throws to its caller.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 48:
                                state = -1;
                                this.catchState = 0;
                                continue;
                            case 49:
                                state = 45;
                                this._resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            case 50:
                                state = 45;
                                this._resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e)
                {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
