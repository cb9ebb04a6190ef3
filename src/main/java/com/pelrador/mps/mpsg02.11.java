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

/**
 * Page controller whose handlers run as B4A resumable subs. Each WaitFor leaves resume, and resume
 * is entered again with the awaited result at the state set right after the WaitFor. _showbackstr
 * being non-empty marks the data as read-only. For each page, _pagelimit holds an index into
 * _m_arylimit.
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

    /**
     * Voids the current record by setting JM005 to "V", JM006 to the logged-in user and JM007 to
     * the date and time. It returns True only after a successful update. Every refusal, cancel,
     * failure or exception returns False. When _mnoshow is true, dialogs and the success toast are
     * suppressed, but the missing-permission toast still shows.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
        public ResumableSub_cmdInvalid(com.pelrador.mps.mpsg02 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.mps.mpsg02 parent;
        boolean _mnoshow;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mjm001 = "";
        String _mjm002 = "";
        int _answer = 0;
        List _listrs = null;
        String _mbootfieldskey = "";
        String _mmyfieldskey = "";
        String _msqlcmd = "";
        String _result1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 48;
                            // From here on, catchState 47 routes any exception in the body to
                            // state 47, which returns False without showing or logging anything.
                            catchState = 47;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 47;
                            _mkey = "";
                            _mapproved = "";
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            // JM001 and JM002 are read before any wait, so the key that gets
                            // voided is the one shown when the sub started.
                            _mjm001 = parent._getobjectvalue("JM001", (byte) (0));
                            _mjm002 = parent._getobjectvalue("JM002", (byte) (0));
                            _run._initialize(ba);
                            break;

                        case 4:
                            // Background data is read-only
                            state = 11;
                            if (parent._showbackstr.length() > 0) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 7;
                            break;

                        case 7:
                            state = 10;
                            if (_mnoshow == parent.__c.False) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                            break;

                        case 10:
                            state = 11;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 11:
                            // Character 7 of the current page's limit string must be "Y"
                            state = 14;
                            // Example: if the current page's _pagelimit entry is 2, _m_arylimit(2)
                            // must have "Y" as its seventh character (index 6). A string shorter
                            // than seven characters throws, and the catch returns False.
                            if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (6), (int) (7)).equals("Y") == parent.__c.False) {
                                state = 13;
                            }
                            break;

                        case 13:
                            state = 14;
                            parent._merp._toastmessageshow2("尚未开通权限", parent.__c.False);
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 14:
                            state = 21;
                            if (_mnoshow == parent.__c.False) {
                                state = 16;
                            }
                            break;

                        case 16:
                            state = 17;
                            // Only the positive button lets the void continue. Cancel and abandon
                            // both end with False at state 19.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", parent._erppublic._getbmpfromxml(ba, "erp_msgbox48"), parent.__c.True)));
                            // State 49 stores the button answer and resumes at 17.
                            state = 49;
                            return;

                        case 17:
                            state = 20;
                            if (_answer != parent._merp._positive) {
                                state = 19;
                            }
                            break;

                        case 19:
                            state = 20;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 20:
                            state = 21;
                            break;

                        case 21:
                            state = 22;
                            _sb.Initialize();
                            // Parameters go as one string with each value preceded by a tab. Here
                            // the single value "MPSJN" binds to @0.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("MPSJN");
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString())));
                            state = 50;
                            return;

                        case 22:
                            state = 45;
                            // The row is read at index 1, so a list of size 1 or less is treated
                            // as "nothing found".
                            if (_listrs.getSize() > 1) {
                                state = 24;
                            } else {
                                state = 40;
                            }
                            break;

                        case 24:
                            state = 25;
                            _temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1)))));
                            // Column "0" holds the key fields of the main grid joined by "+".
                            // Column "1" is read but not used below.
                            _mbootfieldskey = BA.ObjectToString(_temprs.Get((Object) ("0")));
                            _mmyfieldskey = BA.ObjectToString(_temprs.Get((Object) ("1")));
                            _sb.Initialize();
                            // The five tab-prefixed values fill the five placeholders in order:
                            // JM005, JM006, JM007, then the two key fields. The key expression
                            // must therefore name exactly two fields for the counts to match.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("V").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba, parent.__c.False, "", (int) (1), ""));
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mjm001).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mjm002);
                            // Example: with grid "MPSJM" and key "JM001+JM002", this builds UPDATE
                            // MPSJM SET JM005=?,JM006=?,JM007=? WHERE JM001=? AND JM002=?
                            _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET JM005=?,JM006=?,JM007=? WHERE " + _mbootfieldskey.replace("+", "=? AND ") + "=?";
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp1(BA.NumberToString(0), (byte) (2), parent._erppublic._replace3(ba, _msqlcmd), _sb.ToString())));
                            // State 51 stores the text result and resumes at 25.
                            state = 51;
                            return;

                        case 25:
                            state = 38;
                            // A result whose value is positive counts as success. Any other text
                            // is treated as the failure message and shown in the failure dialog.
                            if (Double.parseDouble(parent._erppublic._val(ba, _result1)) > 0.0) {
                                state = 27;
                            } else {
                                state = 33;
                            }
                            break;

                        case 27:
                            state = 28;
                            break;

                        case 28:
                            state = 31;
                            if (_mnoshow == parent.__c.False) {
                                state = 30;
                            }
                            break;

                        case 30:
                            state = 31;
                            parent._merp._toastmessageshow2("作废成功！", parent.__c.False);
                            // The refresh happens only when messages are shown. A silent caller
                            // has to refresh on its own.
                            parent._cmdrefresh();
                            break;

                        case 31:
                            state = 38;
                            // The log entry is written on every success, including silent ones,
                            // before True is returned.
                            _run._cmdsavelog("2", "8", parent._m_programid, parent._erppublic._landinguserno, _mjm001 + "-" + _mjm002, "");
                            parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                            return;

                        case 33:
                            state = 34;
                            break;

                        case 34:
                            state = 37;
                            if (_mnoshow == parent.__c.False) {
                                state = 36;
                            }
                            break;

                        case 36:
                            state = 37;
                            // The dialog only reports the failure. Its answer is stored but does
                            // not change the False result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 52;
                            return;

                        case 37:
                            state = 38;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 38:
                            state = 45;
                            break;

                        case 40:
                            state = 41;
                            break;

                        case 41:
                            state = 44;
                            if (_mnoshow == parent.__c.False) {
                                state = 43;
                            }
                            break;

                        case 43:
                            state = 44;
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 53;
                            return;

                        case 44:
                            state = 45;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 45:
                            state = 48;
                            break;

                        case 47:
                            state = 48;
                            catchState = 0;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 48:
                            state = -1;
                            catchState = 0;
                            break;

                        case 49:
                            state = 17;
                            _answer = (Integer) result[0];
                            break;

                        case 50:
                            state = 22;
                            _listrs = (List) result[0];
                            break;

                        case 51:
                            state = 25;
                            _result1 = (String) result[0];
                            break;

                        case 52:
                            state = 37;
                            _answer = (Integer) result[0];
                            break;

                        case 53:
                            state = 44;
                            _answer = (Integer) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A nonzero catchState turns an exception into a jump to that state, with the
                    // exception kept as the last exception. Once the handler state has reset
                    // catchState to 0, exceptions propagate to the caller.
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
     * Dispatches action-bar menu items by id. Only save is awaited. The other commands are started
     * and this sub finishes without waiting for them.
     */
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
        public ResumableSub_cmdMenu_ItemClicked(com.pelrador.mps.mpsg02 parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }
        com.pelrador.mps.mpsg02 parent;
        MenuItemWrapper _item;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 40;
                            catchState = 39;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 39;
                            break;

                        case 4:
                            state = 37;
                            // An id outside 0 to 12 maps to no branch and falls through to state
                            // 37, doing nothing.
                            switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
                                case 0:
                                    state = 6;
                                    break;
                                case 1:
                                    state = 8;
                                    break;
                                case 2:
                                    state = 10;
                                    break;
                                case 3:
                                    state = 12;
                                    break;
                                case 4:
                                    state = 20;
                                    break;
                                case 5:
                                    state = 22;
                                    break;
                                case 6:
                                    state = 24;
                                    break;
                                case 7:
                                    state = 26;
                                    break;
                                case 8:
                                    state = 28;
                                    break;
                                case 9:
                                    state = 30;
                                    break;
                                case 10:
                                    state = 32;
                                    break;
                                case 11:
                                    state = 34;
                                    break;
                                case 12:
                                    state = 36;
                                    break;
                            }
                            break;

                        case 6:
                            state = 37;
                            parent._cmdnew(parent.__c.False);
                            break;

                        case 8:
                            state = 37;
                            parent._cmdbrow("", "", parent.__c.False);
                            break;

                        case 10:
                            state = 37;
                            parent._cmdedit(parent.__c.False);
                            break;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            // Batch delete when the title mentions it and multi-select is open
                            state = 18;
                            // Batch delete runs only when both conditions hold: the item title
                            // contains "批量" and multi-select is open. Any other delete item, or a
                            // batch item outside multi-select, deletes the single record.
                            if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen == parent.__c.True) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;

                        case 15:
                            state = 18;
                            parent._cmddeletelot();
                            break;

                        case 17:
                            state = 18;
                            parent._cmddelete(parent.__c.False);
                            break;

                        case 18:
                            state = 37;
                            break;

                        case 20:
                            state = 37;
                            parent._cmdapproved("", parent.__c.False);
                            break;

                        case 22:
                            state = 37;
                            parent._cmdunapproved(parent.__c.False);
                            break;

                        case 24:
                            state = 37;
                            // Passing False means the void shows its confirmation and result
                            // messages.
                            parent._cmdinvalid(parent.__c.False);
                            break;

                        case 26:
                            state = 37;
                            parent._cmdprint(parent.__c.False, parent.__c.False, "");
                            break;

                        case 28:
                            state = 37;
                            parent._cmdmove((byte) (0));
                            break;

                        case 30:
                            state = 37;
                            parent._cmdmove((byte) (3));
                            break;

                        case 32:
                            state = 37;
                            parent._cmdrefresh();
                            break;

                        case 34:
                            state = 37;
                            // _mrunnow stays true for the whole save and is cleared at state 41
                            // once the save's result arrives.
                            parent._mrunnow = parent.__c.True;
                            // State 41 receives the save's Boolean result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._cmdsave(parent.__c.False)));
                            state = 41;
                            return;

                        case 36:
                            state = 37;
                            parent._cmdcancel(parent.__c.False);
                            break;

                        case 37:
                            state = 40;
                            break;

                        case 39:
                            state = 40;
                            catchState = 0;
                            // Errors from any menu command that surface here are logged and
                            // swallowed, so the click handler never throws to its caller.
                            parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 40:
                            state = -1;
                            catchState = 0;
                            break;

                        case 41:
                            state = 37;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = parent.__c.False;
                            break;
                    }
                } catch (Exception e) {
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
