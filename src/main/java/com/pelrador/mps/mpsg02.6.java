package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Page controller built on the B4A class model: it holds the view pager, the per-page permission
 * strings and the edit state, and runs its key handling and approval as resumable subs.
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public AHViewPager _mviewpager = null;
    /**
     * Maps a pager page index to an index into _m_arylimit, so the permission string is chosen by
     * the current page and not by the page number itself.
     */
    public List _pagelimit = null;
    /**
     * 0 means not editing, and the back key then does nothing here; 1 is cancelled without asking;
     * any other positive value asks for confirmation first.
     */
    public byte _m_isedit = 0;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Handles the back and menu keys. It runs as a resumable sub so it can suspend on the
     * confirmation dialog and continue in resume when the answer arrives.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        int _answer = 0;
        mpsg02 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(mpsg02 parent, int keycode) {
            this.parent = parent;
            _keycode = keycode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 29;
                                // Any exception from here on jumps to state 28, which logs it and
                                // ends the sub, so a key press never propagates an error.
                                catchState = 28;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 28;
                                continue;
                            case 4:
                                state = 26;
                                // 4 = back key
                                if (_keycode == 4) {
                                    state = 6;
                                    continue;
                                }
                                // 82 = menu key
                                if (_keycode == 82) {
                                    state = 25;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 23;
                                // With no edit in progress the back key falls straight through to
                                // the end and neither cancels nor notifies the callback.
                                if (parent._m_isedit > 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 22;
                                if (parent._m_isedit == 1) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 22;
                                parent._cmdcancel(false);
                                continue;
                            case 14:
                                {
                                    state = 15;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // The sub suspends here; the next resume call enters state 30
                                    // with the pressed button in result[0].
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 30;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Cancelling the dialog ends the sub, leaving the edit in place
                                // and skipping the callback.
                                if (_answer == parent._merp._cancel) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 21;
                                // The two-argument check guards the CallSubNew3 below, so a
                                // callback without a matching _Click handler is skipped silently
                                // instead of failing.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "ToolBar", "Back");
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                parent._openmenu(false);
                                continue;
                            case 26:
                                state = 29;
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 29:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 30:
                                state = 15;
                                // result[0] holds the pressed button as an Integer; only
                                // _merp._cancel aborts, and any other button continues to the
                                // callback.
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception is rethrown;
                    // otherwise the outer loop restarts at the handler state with the exception
                    // recorded for LastException.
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
     * Approves the current record. It returns true only after the update reports a positive
     * result; every other path, including any exception, returns false. mnoshow suppresses the
     * dialogs and the refresh, but not the permission toast.
     */
    public static class ResumableSub_cmdApproved extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mjm001 = "";
        String _mjm002 = "";
        erpdatepicker _mdatesel = null;
        String _result = "";
        String _resustr = "";
        int _answer = 0;
        List _listrs = null;
        String _mbootfieldskey = "";
        String _mmyfieldskey = "";
        String _msqlcmd = "";
        String _result1 = "";
        mpsg02 parent;
        String _mdate;
        boolean _mnoshow;

        public ResumableSub_cmdApproved(mpsg02 parent, String mdate, boolean mnoshow) {
            this.parent = parent;
            _mdate = mdate;
            _mnoshow = mnoshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 51;
                                // Exceptions anywhere below land in state 50 and become a plain
                                // false result, with no message and no log.
                                catchState = 50;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 50;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mjm001 = parent._getobjectvalue("JM001", (byte) 0);
                                _mjm002 = parent._getobjectvalue("JM002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // the fifth flag of the current page's permission string grants approval
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(4, 5).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // This toast is shown even when mnoshow is true.
                                parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 16;
                                // An empty date opens the picker. An empty picker result ends the
                                // approval with false.
                                if (_mdate.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _mdatesel = new erpdatepicker();
                                _mdatesel._initialize(ba, parent, "");
                                _mdate = erppublic._getdati(ba, false, "", 4, "");
                                Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
                                state = 52;
                                return;
                            case 10:
                                state = 15;
                                if (_result.length() == 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 15;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 17;
                                // The date must be in yyyyMMdd form, because the first six
                                // characters are sent as the yyyyMM value.
                                _mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
                                _sb.Initialize();
                                // Parameters are tab-separated, each preceded by a tab: @0
                                // receives the yyyyMM part, compared with AA011, and @1 the full
                                // date, compared with AA013.
                                _sb.Append("\t").Append(_mdate.substring(0, 6));
                                _sb.Append("\t").Append(_mdate);
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                state = 53;
                                return;
                            case 17:
                                state = 24;
                                // Any nonzero count means a stored value lies after the chosen
                                // date, and approval stops with false. The dialog only informs;
                                // its answer is ignored.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 23;
                                if (!_mnoshow) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                {
                                    state = 23;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 54;
                                    return;
                                }
                            case 23:
                                state = 24;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 24:
                                state = 25;
                                _sb.Initialize();
                                _sb.Append("\t").Append("MPSJN");
                                // Reads the key-field list for this table from SYSTS. Columns come
                                // back under the keys "0" and "1".
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
                                        _sb.ToString()));
                                state = 55;
                                return;
                            case 25:
                                state = 48;
                                // Data is read from index 1, so at least two entries are needed;
                                // otherwise the not-found failure path runs.
                                if (_listrs.getSize() > 1) {
                                    state = 27;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 27:
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                state = 28;
                                _mbootfieldskey = BA.ObjectToString(_temprs.Get("0"));
                                _mmyfieldskey = BA.ObjectToString(_temprs.Get("1"));
                                _sb.Initialize();
                                // The parameter order must match the placeholders: JM005, JM006,
                                // JM007 first, then the key values. Only JM001 and JM002 are
                                // appended, so the key list must name exactly two fields. For
                                // example, "JM001+JM002" becomes "JM001=? AND JM002=?".
                                _sb.Append("\t").Append("Y");
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
                                _sb.Append("\t").Append(_mjm001);
                                _sb.Append("\t").Append(_mjm002);
                                // key fields are joined by "+", each becomes a "=?" condition
                                _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET JM005=?,JM006=?,JM007=? WHERE "
                                        + _mbootfieldskey.replace("+", "=? AND ") + "=?";
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd),
                                        _sb.ToString()));
                                state = 56;
                                return;
                            case 28:
                                state = 41;
                                // A positive numeric reply counts as success; anything else is
                                // shown as the failure message text.
                                if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
                                    state = 30;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 34;
                                if (!_mnoshow) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
                                // The refresh happens only when messages are shown, but the log
                                // entry below is written either way before returning true.
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                state = 41;
                                _run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno,
                                        _mjm001 + "-" + _mjm002, "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                if (!_mnoshow) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                {
                                    state = 40;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "",
                                            "", icon, true));
                                    state = 57;
                                    return;
                                }
                            case 40:
                                state = 41;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 41:
                                state = 48;
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = 47;
                                if (!_mnoshow) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                {
                                    state = 47;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
                                            "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
                                    state = 58;
                                    return;
                                }
                            case 47:
                                state = 48;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 48:
                                state = 51;
                                continue;
                            case 50:
                                state = 51;
                                catchState = 0;
                                // The exception itself is dropped here; callers see only false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 51:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 52:
                                state = 10;
                                _result = (String) result[0];
                                continue;
                            case 53:
                                state = 17;
                                _resustr = (String) result[0];
                                continue;
                            case 54:
                                state = 23;
                                _answer = (Integer) result[0];
                                continue;
                            case 55:
                                state = 25;
                                _listrs = (List) result[0];
                                continue;
                            case 56:
                                state = 28;
                                _result1 = (String) result[0];
                                continue;
                            case 57:
                                state = 40;
                                _answer = (Integer) result[0];
                                continue;
                            case 58:
                                state = 47;
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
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

    /**
     * Argument and local holder for cmdBrow. Every local is kept as a field so its value survives
     * each suspension between resume calls.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        int limit103;
        int limit128;
        int limit43;
        int limit65;
        int limit73;
        int step103;
        int step128;
        int step43;
        int step65;
        int step73;
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        int _showtype = 0;
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _w = 0;
        int _location = 0;
        int _h = 0;
        int _mpage = 0;
        int[] _d = null;
        erppublic._ftypereturn _resu = null;
        mpsg02 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        public ResumableSub_cmdBrow(mpsg02 parent, String mcreatedatestr, String codeno, boolean mislong) {
            this.parent = parent;
            _mcreatedatestr = mcreatedatestr;
            _m_codeno = codeno;
            _mislong = mislong;
        }
    }
}
