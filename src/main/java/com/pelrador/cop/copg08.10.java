package com.pelrador.cop;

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

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
     * Voids the current record: checks the foreground mode and the page permission,
     * asks for confirmation, looks up the key and approval fields of the table,
     * reads the key values of the record and sends the void request.
     * Returns true on success, false otherwise.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mgp001 = "";
        String _mgp002 = "";
        int _answer = 0;
        List _listrs = null;
        String _a = "";
        int _i = 0;
        String _result1 = "";
        copg08 parent;
        boolean _mnoshow;

        /**
         * Passing mnoshow as true suppresses every dialog and toast, but all checks still run and
         * the same true or false result is returned.
         */
        public ResumableSub_cmdInvalid(copg08 parent, boolean mnoshow) {
            this.parent = parent;
            _mnoshow = mnoshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop restarts the state machine after a caught exception, continuing at
            // whatever state catchState held when it was thrown.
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
                                // State 72 is the normal end. It is set first and then replaced by
                                // 3, while catchState 71 routes any exception from here on to the
                                // false return.
                                state = 72;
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
                                _mgp001 = parent._getobjectvalue("GP001", (byte) 0);
                                _mgp002 = parent._getobjectvalue("GP002", (byte) 0);
                                _run._initialize(ba);
                                continue;
                            case 4:
                                // background data is read-only
                                state = 11;
                                // A non-empty _showbackstr marks background data. The sub returns
                                // false even when mnoshow suppresses the message.
                                if (parent._showbackstr.length() > 0) {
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
                                parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                // the 7th flag of the page's permission string allows voiding
                                state = 14;
                                // _pagelimit maps the current page index to an index into
                                // _m_arylimit. A permission string shorter than seven characters
                                // makes substring throw, and the catch then ends the sub with
                                // false.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(6, 7).equals("Y")) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 21;
                                if (!_mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                    // The state set just before each return after WaitFor is where
                                    // resume re-enters. Here state 73 stores the answer and moves
                                    // on to 17.
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u4e3a\u786e\u4fdd\u6570\u636e\u4e00\u81f3\u6027,\u6570\u636e\u4e00\u65e6\u4f5c\u5e9f\u540e\u5373\u65e0\u6cd5\u8fd8\u539f,\u662f\u5426\u7ee7\u7eed?",
                                            "\u63d0\u793a", "\u786e\u5b9e", "\u53d6\u6d88", "\u653e\u5f03", wrapper,
                                            true));
                                    state = 73;
                                    return;
                                }
                            case 17:
                                state = 20;
                                // Any button other than the positive one ends the sub with false.
                                if (_answer != parent._merp._positive) {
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
                                // look up the key and approval fields of the table
                                state = 22;
                                _sb.Initialize();
                                // Each parameter is preceded by a tab and bound in order. For
                                // example, "\tBOOTGRID\tPROGRAMID" gives @0 = BOOTGRID and @1 =
                                // PROGRAMID.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append(parent._m_programid);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
                                state = 74;
                                return;
                            case 22:
                                state = 69;
                                // Only the entry at index 1 is read, so a size of 1 or less counts
                                // as no match. That path goes through 69 and 72 to -1, which
                                // completes with null rather than false and shows no message.
                                if (_listrs.getSize() > 1) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                // Columns are keyed by position as strings: "0" is TS013 (the key
                                // fields) and "1" is TS034 (the approval field). _temprs keeps
                                // this row until state 43 replaces it.
                                _mkey = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("0"));
                                continue;
                            case 25:
                                state = 32;
                                if (_mkey.length() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 31;
                                if (!_mnoshow) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5173\u952e\u5b57\u6bb5\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 31:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                // This reads the same SYSTS row loaded at state 24.
                                _mapproved = BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 33:
                                state = 40;
                                if (_mapproved.length() == 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 39;
                                if (!_mnoshow) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                parent._merp._msgboxasync2("\u627e\u4e0d\u5230\u8868\u683c\u5ba1\u6838\u5b57\u6bb5\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 39:
                                state = 40;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 40:
                                // read the key values of the current record
                                state = 41;
                                _sb.Initialize();
                                _sb.Append("\t")
                                        .Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _mkey.replace("+", ",") + " FROM " + parent._m_bootgrid
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 75;
                                return;
                            case 41:
                                state = 68;
                                // With no matching record, the failure dialog is shown at state 66
                                // and the sub then returns false.
                                if (_listrs.getSize() > 1) {
                                    state = 43;
                                    continue;
                                }
                                state = 63;
                                continue;
                            case 43:
                                state = 44;
                                _sb.Initialize();
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append(_mkey);
                                _a = "";
                                // The first result row replaces the SYSTS row in _temprs. Only
                                // _mapproved still carries a value from it.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 44:
                                state = 47;
                                this.loopStep = 1;
                                // The loop runs over columns "0" to size-1, which is the key field
                                // order of the SELECT. States 76, 46 and 77 are the test, the body
                                // and the increment.
                                loopLimit = _temprs.getSize() - 1;
                                _i = 0;
                                state = 76;
                                continue;
                            case 46:
                                // key values are joined with Chr(8)
                                state = 77;
                                _a = _a + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 47:
                                state = 48;
                                // substring(1) drops the leading Chr(8). For example, the values
                                // "A" and "001" build "\bA\b001", which is sent as "A\b001". An
                                // empty row leaves _a empty, so substring throws and the sub
                                // returns false.
                                _sb.Append("\t").Append(_a.substring(1));
                                _sb.Append("\t").Append(_mapproved);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G08", "COP", "Invalid", _sb.ToString()));
                                state = 78;
                                return;
                            case 48:
                                state = 61;
                                // Only the exact string "1" means success. Any other result text
                                // is shown as the message of the failure dialog.
                                if (_result1.equals("1")) {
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
                                if (!_mnoshow) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                parent._merp._toastmessageshow2("\u4f5c\u5e9f\u6210\u529f\uff01", false);
                                // The refresh runs only when messages are shown, so a silent call
                                // leaves the page unrefreshed.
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
                                if (!_mnoshow) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                {
                                    state = 60;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2(_result1, "\u4f5c\u5e9f\u5931\u8d25", "\u786e\u5b9a", "",
                                            "", wrapper, true));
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
                                if (!_mnoshow) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                {
                                    state = 67;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
                                            "\u4f5c\u5e9f\u5931\u8d25", "\u786e\u5b9a", "", "", wrapper, true));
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
                                // any error ends the sub with false
                                state = 72;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 72:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 73:
                                state = 17;
                                // The dialog result arrives as an Integer in result[0]. A
                                // different type throws and is caught at 71.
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
                                {
                                    state = 47;
                                    int step = this.loopStep;
                                    if (step > 0 && _i <= loopLimit || step < 0 && _i >= loopLimit) {
                                        state = 46;
                                    }
                                    continue;
                                }
                            case 77:
                                state = 76;
                                _i += this.loopStep;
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
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active (before state 1 or after the end
                    // state), so the exception propagates to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    // The exception is recorded before the jump, so the handler state runs with it
                    // available.
                    ba.setLastException(e);
                }
            }
        }
    }
}
