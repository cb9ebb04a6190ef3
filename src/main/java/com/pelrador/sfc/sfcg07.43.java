package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erpopengrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Long-click handlers for the LJ007, LJ008 and LJ011 fields. Each handler is a resumable state
 * machine so that dialogs and queries can be awaited with WaitFor.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * The handlers act only while this is between 1 and 100; any other value makes a long click do
     * nothing.
     */
    public byte _m_isedit = 0;
    public String _m_programid = "";
    /**
     * When non-empty, the LJ008 handler uses this machine instead of the LJ007 field value.
     */
    public String _defascanlastmachineno = "";
    /**
     * Holds the last accepted head count, which is also written to LJ008.
     */
    public int _defascanlastmachead = 0;
    /**
     * Chooses where the head-count change is shown: the form label when true, a toast when false.
     */
    public boolean _atscancard = false;
    /**
     * Set to true while a handler has a dialog open, and cleared in each handler's final state.
     */
    public boolean _m_stopscancode = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Lets the user pick a machine from CMSAH in a grid and loads the picked value through
     * _subloadmachineno.
     */
    public static class ResumableSub_LJ007_LongClick extends BA.ResumableSub {
        erpopengrid _mopen = null;
        String _resustr = "";
        boolean _resuboolean = false;
        sfcg07 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_LJ007_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // Each pass runs states until a WaitFor suspends or the handler ends. An exception
                // jumps to catchState, or propagates when catchState is 0.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 16;
                                // catchState is set before the body runs, so any exception below
                                // is logged in state 15 and then falls through to state 16, which
                                // works as a finally block and clears _m_stopscancode.
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                continue;
                            case 4:
                                // only while the form is in edit mode (1-100)
                                state = 9;
                                if (parent._m_isedit >= 1 && parent._m_isedit <= 100) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                // Returning here ends the handler before _m_stopscancode is set,
                                // so the final state has nothing to reset.
                                return;
                            case 9:
                                state = 10;
                                // This is set only after the edit-mode check, so outside edit mode
                                // the flag is left as the caller passed it.
                                _cancel.IsCancel = true;
                                // pause the barcode scanner while the grid is open
                                parent._m_stopscancode = true;
                                _mopen = new erpopengrid();
                                _mopen._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("CMSG05", "CMSAH", "", "", "", "", "",
                                        "SELECT AH002 FROM CMSAH WHERE CreateDate=@0", parent._m_programid + "_LJ007", 0,
                                        false, "\u9009\u62e9\u673a\u53f0", "", false, false, "",
                                        (erppublic._ftypereturn) Common.Null));
                                state = 17;
                                return;
                            case 17:
                                state = 10;
                                _resustr = (String) result[0];
                                continue;
                            case 10:
                                state = 13;
                                // An empty result means nothing was picked in the grid, and no
                                // machine is loaded.
                                if (_resustr.length() > 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                Common.WaitFor("complete", ba, this, parent._subloadmachineno(_resustr, true));
                                state = 18;
                                return;
                            case 18:
                                state = 13;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            // Reached on the normal path and after a logged exception, so the
                            // scanner pause set in state 9 is lifted either way.
                            case 16:
                                state = -1;
                                catchState = 0;
                                parent._m_stopscancode = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is reset to 0 once the error or final state has run, so a second
                    // failure propagates to the caller instead of looping back into the handler.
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
     * Asks for a head count for the current machine and checks it against that machine's AH008
     * value before storing it.
     */
    public static class ResumableSub_LJ008_LongClick extends BA.ResumableSub {
        String _mmachineno = "";
        int _w = 0;
        erprun _run = null;
        String _resustr = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        sfcg07 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_LJ008_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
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
                                state = 37;
                                catchState = 36;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 36;
                                continue;
                            case 4:
                                // only while the form is in edit mode (1-100)
                                state = 9;
                                if (parent._m_isedit >= 1 && parent._m_isedit <= 100) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                _mmachineno = "";
                                _w = 0;
                                continue;
                            case 10:
                                state = 15;
                                // A machine number from the last scan takes precedence over the
                                // value in the LJ007 field.
                                if (parent._defascanlastmachineno.length() > 0) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 15;
                                _mmachineno = parent._defascanlastmachineno;
                                continue;
                            case 14:
                                state = 15;
                                _mmachineno = parent._getobjectvalue("LJ007", (byte) 0);
                                continue;
                            case 15:
                                state = 18;
                                // With no machine from either source, the user is told and the
                                // handler ends before the scanner is paused, so state 37 is not
                                // needed.
                                if (_mmachineno.length() == 0) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._merp._msgboxasync2("\u8bf7\u5148\u626b\u63cf\u673a\u53f0\u4e8c\u7ef4\u7801\u6216\u957f\u6309\u673a\u53f0\u680f\u4f4d\u624b\u52a8\u9009\u673a\u53f0",
                                        "\u7f3a\u5c11\u673a\u53f0\u4fe1\u606f");
                                return;
                            case 18:
                                state = 19;
                                _cancel.IsCancel = true;
                                // pause the barcode scanner while the dialogs are open
                                parent._m_stopscancode = true;
                                _run = new erprun();
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT AH008 FROM CMSAH WHERE AH002=@0", "\t" + _mmachineno));
                                state = 38;
                                return;
                            case 38:
                                state = 19;
                                _resustr = (String) result[0];
                                // maximum number of heads of this machine
                                _w = (int) Double.parseDouble(erppublic._val(ba, _resustr));
                                _minput = new erpinput();
                                _minput._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _minput._show(erppublic._strformat(ba,
                                        "\u8bf7\u8f93\u5165\u673a\u5934\u6570\u6570\u91cf(\u6700\u5927{0})", _w),
                                        (byte) 0, 1, "", "", "", 0, "", "", "", true, "N", "", "", "", "", Common.Null));
                                state = 39;
                                return;
                            case 39:
                                state = 19;
                                _resu = (erppublic._ftypereturn) result[0];
                                continue;
                            case 19:
                                state = 34;
                                // Cancelling the input leaves the head count and LJ008 unchanged.
                                if (_resu.Sure) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                {
                                    state = 33;
                                    double heads = Double.parseDouble(erppublic._val(ba, _resu.ReturnStr));
                                    // An entry is accepted only when it is at most _w and _w is at
                                    // least 1, so a machine whose AH008 reads below 1 rejects
                                    // every entry. For example, with _w = 4, "3" is accepted and
                                    // "5" is rejected.
                                    if (!(heads > _w) && _w >= 1) {
                                        state = 26;
                                        continue;
                                    }
                                    state = 24;
                                    continue;
                                }
                            case 24:
                                state = 33;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8f93\u5165\u673a\u5934\u6570[{0}]\u65e0\u6548(\u6700\u591a{1})",
                                        new String[]{_resu.ReturnStr, BA.NumberToString(_w)}),
                                        "\u8f93\u5165\u9519\u8bef");
                                continue;
                            case 26:
                                state = 27;
                                // The int cast truncates, so an entry of "2.7" passes the check
                                // above and is stored as 2.
                                parent._defascanlastmachead = (int) Double.parseDouble(erppublic._val(ba,
                                        _resu.ReturnStr));
                                continue;
                            case 27:
                                state = 32;
                                // While a card scan is active the change is shown in the form
                                // label; otherwise it is shown as a toast.
                                if (parent._atscancard) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                parent._subshowlabel(erppublic._strformat(ba, "\u673a\u5934\u6570\u53d8\u66f4\u4e3a:{0}",
                                        parent._defascanlastmachead), Colors.Blue);
                                continue;
                            case 31:
                                state = 32;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba,
                                        "\u673a\u5934\u6570\u53d8\u66f4\u4e3a:{0}", parent._defascanlastmachead), false);
                                continue;
                            case 32:
                                state = 33;
                                // LJ008 is updated after either notice, so the field always
                                // matches _defascanlastmachead once an entry is accepted.
                                parent._setobjectvalue("LJ008", BA.NumberToString(parent._defascanlastmachead), "",
                                        true, false);
                                parent._subclearredfont(10);
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 37:
                                state = -1;
                                catchState = 0;
                                parent._m_stopscancode = false;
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
     * Builds a "code:name" list from CMSBA for a popup, then passes the chosen or typed code to
     * _subloaddefectcode.
     */
    public static class ResumableSub_LJ011_LongClick extends BA.ResumableSub {
        int limit22;
        int step22;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        List _listrs = null;
        int _j = 0;
        boolean _resuboolean = false;
        String[] _c = null;
        StringBuilderWrapper _sb = null;
        int _w = 0;
        int _i = 0;
        erppopupselect _mpopupselect = null;
        int _answer = 0;
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        sfcg07 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_LJ011_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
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
                                state = 39;
                                catchState = 38;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 38;
                                continue;
                            case 4:
                                // only while the form is in edit mode (1-100)
                                state = 9;
                                if (parent._m_isedit >= 1 && parent._m_isedit <= 100) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                _cancel.IsCancel = true;
                                _temprs = new Map();
                                _run = new erprun();
                                _resustr = "";
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT BA001,BA002 FROM CMSBA ORDER BY BA001", ""));
                                state = 40;
                                return;
                            case 40:
                                state = 10;
                                _listrs = (List) result[0];
                                // two entries (code, name) per row after the first
                                _j = (_listrs.getSize() - 1) * 2;
                                continue;
                            case 10:
                                state = 13;
                                // A list with no rows after the first skips the popup and falls
                                // back to _funselectcmsba with the LI009 value. Size 1 gives _j =
                                // 0, and an empty list gives -2. Checking here also keeps the
                                // array size below from going negative.
                                if (_j < 2) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                Common.WaitFor("complete", ba, this,
                                        parent._funselectcmsba(parent._getobjectvalue("LI009", (byte) 0)));
                                state = 41;
                                return;
                            case 41:
                                state = 13;
                                _resuboolean = (Boolean) result[0];
                                return;
                            case 13:
                                state = 14;
                                // _c holds code and name pairs. For example, 4 rows give _j = 6:
                                // row 1 fills _c[0] and _c[1], the loop then runs _i = 2 and 4
                                // over rows 2 and 3, and _sb ends as "c1:n1,c2:n2,c3:n3".
                                _c = new String[_j];
                                Arrays.fill(_c, "");
                                _sb = new StringBuilderWrapper();
                                _w = 1;
                                _sb.Initialize();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_w));
                                _c[0] = BA.ObjectToString(_temprs.Get("0"));
                                _c[1] = BA.ObjectToString(_temprs.Get("1"));
                                _sb.Append(_c[0]).Append(":").Append(_c[1]);
                                continue;
                            case 14:
                                state = 17;
                                step22 = 2;
                                // The limit is _j - 1 so the last pass has _i = _j - 2 and _c[_i +
                                // 1] stays inside the array.
                                limit22 = _j - 1;
                                _i = 2;
                                state = 42;
                                continue;
                            case 42:
                                state = 17;
                                if (step22 > 0 && _i <= limit22 || step22 < 0 && _i >= limit22) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 43;
                                // _w is the row index here, not a count; it advances one row for
                                // every pair of _c slots.
                                _w++;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_w));
                                _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                                _sb.Append(",").Append(_c[_i]).Append(":").Append(_c[_i + 1]);
                                continue;
                            case 43:
                                state = 42;
                                _i += step22;
                                continue;
                            case 17:
                                state = 18;
                                // pause the barcode scanner while the dialogs are open
                                parent._m_stopscancode = true;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u5907\u6ce8\u7c7b\u578b",
                                        _sb.ToString(), parent._getobjectvalue("LJ011", (byte) 0), false));
                                state = 44;
                                return;
                            case 44:
                                state = 18;
                                _resustr = (String) result[0];
                                continue;
                            case 18:
                                state = 33;
                                // An empty popup result means no type was chosen, and the user is
                                // offered a free-text note instead.
                                if (_resustr.length() == 0) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                {
                                    state = 21;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("",
                                            "\u662f\u5426\u8981\u81ea\u5b9a\u4e49\u5907\u6ce8\u4fe1\u606f?",
                                            "\u624b\u52a8\u8f93\u5165", "\u653e\u5f03", "", icon, true));
                                    state = 45;
                                    return;
                                }
                            case 45:
                                state = 21;
                                _answer = (Integer) result[0];
                                continue;
                            case 21:
                                state = 32;
                                // Only the positive button leads to the input dialog; any other
                                // answer ends the handler.
                                if (_answer == parent._merp._positive) {
                                    state = 23;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 23:
                                state = 24;
                                _minput = new erpinput();
                                _minput._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u5907\u6ce8\u4fe1\u606f", (byte) 0, 1,
                                        "", "", "", 0, "", "", "", true, "N", "", "", "", "", Common.Null));
                                state = 46;
                                return;
                            case 46:
                                state = 24;
                                _resu = (erppublic._ftypereturn) result[0];
                                continue;
                            case 24:
                                state = 29;
                                if (_resu.Sure) {
                                    state = 26;
                                    continue;
                                }
                                state = 28;
                                continue;
                            case 26:
                                state = 29;
                                // Typed text replaces the empty selection and goes through the
                                // same split and load below.
                                _resustr = _resu.ReturnStr;
                                continue;
                            case 28:
                                state = 29;
                                return;
                            case 29:
                                state = 32;
                                continue;
                            case 31:
                                state = 32;
                                return;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 36;
                                if (_resustr.length() > 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                // The appended space means Regex.Split always returns at least one
                                // element. A result of "\t" alone would otherwise split to an
                                // empty array, and _c[0] would throw. With a tab, only the text
                                // before the first tab is loaded; with no tab, _c[0] keeps the
                                // trailing space.
                                _c = Regex.Split("\t", _resustr + " ");
                                Common.WaitFor("complete", ba, this, parent._subloaddefectcode(_c[0]));
                                state = 47;
                                return;
                            case 47:
                                state = 36;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 36:
                                state = 39;
                                continue;
                            case 38:
                                state = 39;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 39:
                                state = -1;
                                catchState = 0;
                                parent._m_stopscancode = false;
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
}
