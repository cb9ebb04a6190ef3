package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Edit state. Values of 0 or less mean not editing. Only 1 and 2 let CheckCodeType add scanned
     * items. Back cancels directly in mode 1 and asks for confirmation in any other positive mode.
     */
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Parses a scanned code: the first three characters give the code type,
     * the rest is decoded according to that type.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        int _m_codetype = 0;
        String _m_codestr = "";
        String _a = "";
        int _z = 0;
        String _b = "";
        String _d = "";
        String _e = "";
        boolean _resuboolean = false;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        invg05 parent;
        String _thecode;

        /**
         * The code is kept as given; it is split into type and remainder only after _getcodetype
         * has run.
         */
        public ResumableSub_CheckCodeType(invg05 parent, String theCode) {
            this.parent = parent;
            _thecode = theCode;
        }

        /**
         * Each call advances the state machine until it hits a wait or a return. After a wait, the
         * next call arrives with the awaited values in results.
         */
        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            // The outer loop lets the catch block re-enter the state switch at catchState after an
            // exception.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                // These three fields are reset so a reused instance does not carry
                                // values from an earlier scan.
                                state = 1;
                                _m_codetype = 0;
                                _m_codestr = "";
                                _a = "";
                                continue;
                            case 1:
                                // Any exception from here on jumps to state 98, which logs it and
                                // then finishes through state 99 with true. A too-short or
                                // non-numeric code therefore yields true, not false.
                                state = 99;
                                catchState = 98;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 98;
                                _a = erppublic._getcodetype(ba, _thecode);
                                continue;
                            case 4:
                                state = 7;
                                // An empty type is the only path that completes with false.
                                if (_a.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // The type is the first three characters, parsed as a number and
                                // truncated to int, so "012" gives 12. A string shorter than three
                                // characters throws here and ends in the error path.
                                _m_codetype = (int) Double.parseDouble(_a.substring(0, 3));
                                _m_codestr = _a.substring(3);
                                _z = 0;
                                _b = "";
                                _d = "";
                                _e = "";
                                continue;
                            case 8:
                                {
                                    state = 96;
                                    int i = _m_codetype;
                                    // Types 10 to 20 inclusive are handled in this branch. Every
                                    // other type goes to the switch at state 46.
                                    if (i >= 10 && i <= 20) {
                                        state = 10;
                                        continue;
                                    }
                                    state = 45;
                                    continue;
                                }
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                {
                                    state = 22;
                                    int i = _m_codetype;
                                    // Types 10 to 12 use the type number itself as the lookup key,
                                    // so type 12 gives "12".
                                    if (i < 13) {
                                        state = 13;
                                        continue;
                                    }
                                    if (i == 13) {
                                        state = 15;
                                        continue;
                                    }
                                    state = 21;
                                    continue;
                                }
                            case 13:
                                state = 22;
                                _b = BA.NumberToString(_m_codetype);
                                continue;
                            case 15:
                                state = 16;
                                // Type 13 layout: two characters give a length z, then z units
                                // form _a, and the rest forms _b. For "03ABCXYZ", z is 3 and the
                                // bounds passed are 2 and 5. The "GBK" argument decides how
                                // _substring2 and _substring count those units.
                                _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(0, 2)));
                                _a = erppublic._substring2(ba, _m_codestr, 2, _z + 2, "GBK");
                                _b = erppublic._substring(ba, _m_codestr, _z + 2, "GBK");
                                continue;
                            case 16:
                                state = 19;
                                // Only edit modes 1 and 2 add the item. Type 13 always completes
                                // with true and never reaches the lookup at state 22.
                                if (parent._m_isedit != 1 && parent._m_isedit != 2) {
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 18:
                                state = 19;
                                // The routine suspends here and resumes at state 100. The boolean
                                // from _additem is stored but does not change the returned true.
                                Common.WaitFor("complete", ba, this, parent._additem(_a, _b));
                                state = 100;
                                return;
                            case 19:
                                state = 22;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 21:
                                state = 22;
                                // Types 14 to 20 use the first four characters of the remainder as
                                // the lookup key. A remainder shorter than four characters throws.
                                _b = _m_codestr.substring(0, 4);
                                continue;
                            case 22:
                                {
                                    state = 23;
                                    _run = new erprun();
                                    _sb = new StringBuilderWrapper();
                                    _run._initialize(ba);
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    // A new builder is used on every call, so the parameter text
                                    // is a tab followed by only the current key.
                                    wrapper.Append("\t").Append(_b);
                                    // The result of the lookup comes back in state 101 and
                                    // overwrites _a, which held the code type until now.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT AB003 FROM CMSAB WHERE AB001=@0", _sb.ToString()));
                                    state = 101;
                                    return;
                                }
                            case 23:
                                state = 43;
                                // An empty lookup result also passes this test, because indexOf of
                                // an empty string is 0. A fragment such as "_5" passes too.
                                if ("_51_52_".indexOf(_a) > -1) {
                                    state = 25;
                                    continue;
                                }
                                state = 42;
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                {
                                    state = 35;
                                    int i = _m_codetype;
                                    if (i == 20) {
                                        state = 28;
                                        continue;
                                    }
                                    if (i == 15) {
                                        state = 30;
                                        continue;
                                    }
                                    if (i == 16) {
                                        state = 32;
                                        continue;
                                    }
                                    state = 34;
                                    continue;
                                }
                            case 28:
                                state = 35;
                                // For type 20, everything after the four-character key becomes _a,
                                // and _d and _e are emptied.
                                _a = _m_codestr.substring(4);
                                _d = "";
                                _e = "";
                                continue;
                            case 30:
                                state = 35;
                                // Type 15 layout after the four-character key: two characters give
                                // a length z, the next z characters form _a, and the rest forms
                                // _d. For "ABCD03XYZ12", z is 3, _a is "XYZ" and _d is "12".
                                _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                                _d = (_a = _m_codestr.substring(6)).substring(_z);
                                _a = _a.substring(0, _z);
                                continue;
                            case 32:
                                {
                                    state = 35;
                                    // Type 16 layout after the key: one digit gives a length z and
                                    // the next z characters form _a. Then one digit gives a length
                                    // y, the next y characters form _d, and the rest forms _e. For
                                    // "ABCD2XY3PQRrest", _a is "XY", _d is "PQR" and _e is "rest".
                                    _z = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                                    _d = (_a = _m_codestr.substring(5)).substring(_z);
                                    _a = _a.substring(0, _z);
                                    // _z is reused for the second length, so the first length is
                                    // lost after this line.
                                    int i = _z = (int) Double.parseDouble(erppublic._val(ba, _d.substring(0, 1)));
                                    _e = _d.substring(i + 1);
                                    _d = _d.substring(1, _z + 1);
                                    continue;
                                }
                            case 34:
                                state = 35;
                                // Types 14, 17, 18 and 19 keep the whole remainder as _a.
                                _a = _m_codestr;
                                _d = "";
                                continue;
                            case 35:
                                state = 40;
                                if (parent._m_isedit != 1 && parent._m_isedit != 2) {
                                    state = 39;
                                    continue;
                                }
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 43;
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 96;
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 95;
                                switch (_m_codetype) {
                                    case 13:
                                        state = 48;
                                        continue;
                                    case 30:
                                        state = 50;
                                        continue;
                                    case 31:
                                        state = 52;
                                        continue;
                                    case 40:
                                        state = 64;
                                        continue;
                                    case 60:
                                        state = 54;
                                        continue;
                                    case 61:
                                        state = 56;
                                        continue;
                                    case 62:
                                        state = 58;
                                        continue;
                                    case 63:
                                        state = 60;
                                        continue;
                                    case 64:
                                        state = 62;
                                        continue;
                                    case 80:
                                        state = 68;
                                        continue;
                                    case 81:
                                        state = 66;
                                        continue;
                                    case 82:
                                        state = 70;
                                        continue;
                                    case 91:
                                        state = 72;
                                        continue;
                                    case 92:
                                        state = 74;
                                        continue;
                                    case 93:
                                        state = 76;
                                        continue;
                                    case 94:
                                        state = 78;
                                        continue;
                                    case 95:
                                        state = 80;
                                        continue;
                                    case 103:
                                        state = 82;
                                        continue;
                                    case 104:
                                        state = 84;
                                        continue;
                                    case 105:
                                        state = 86;
                                        continue;
                                    case 110:
                                        state = 88;
                                        continue;
                                    case 130:
                                        state = 90;
                                        continue;
                                    case 135:
                                        state = 92;
                                        continue;
                                    default:
                                        state = 94;
                                        continue;
                                }
                            case 48:
                            case 50:
                            case 52:
                            case 54:
                            case 56:
                            case 58:
                            case 60:
                            case 62:
                            case 64:
                            case 66:
                            case 68:
                            case 70:
                            case 72:
                            case 74:
                            case 76:
                            case 78:
                            case 80:
                            case 82:
                            case 84:
                            case 86:
                            case 88:
                            case 90:
                            case 92:
                            case 94:
                                state = 95;
                                continue;
                            case 95:
                                state = 96;
                                continue;
                            case 96:
                                state = 99;
                                continue;
                            case 98:
                                state = 99;
                                catchState = 0;
                                // catchState is reset before logging, so an exception thrown while
                                // logging is rethrown instead of looping back here.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 99:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 100:
                                state = 19;
                                // This holds the result of the _additem wait. The flow then
                                // continues at state 19, which returns true.
                                _resuboolean = (Boolean) results[0];
                                continue;
                            case 101:
                                state = 23;
                                // The lookup result must be a String. A null would make the
                                // indexOf test at state 23 throw and end in the error path.
                                _a = (String) results[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active the exception propagates to the caller. Otherwise the
                    // routine resumes at the handler state, and the exception is recorded so
                    // LastException can read it there.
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
     * Handles the hardware keys: Back cancels or leaves the edit mode, Menu opens the menu.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        int _answer = 0;
        invg05 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(invg05 parent, int keyCode) {
            this.parent = parent;
            _keycode = keyCode;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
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
                                state = 31;
                                catchState = 30;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 30;
                                continue;
                            case 4:
                                // Keys other than Back and Menu leave this state with no action.
                                state = 28;
                                // 4 = KEYCODE_BACK
                                if (_keycode == 4) {
                                    state = 6;
                                    continue;
                                }
                                // 82 = KEYCODE_MENU
                                if (_keycode == 82) {
                                    state = 27;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 25;
                                // When not in edit mode, Back does nothing here.
                                if (this.parent._m_isedit > 0) {
                                    state = 9;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 22;
                                // Mode 1 cancels without a prompt and does not raise the callback,
                                // because state 22 skips state 18.
                                if (this.parent._m_isedit == 1) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 22;
                                this.parent._cmdcancel(false);
                                continue;
                            case 14:
                                {
                                    state = 15;
                                    erpsystem system = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    // The routine suspends until the dialog closes. The button
                                    // code comes back as an Integer in state 32.
                                    Common.WaitFor("complete", ba, this,
                                            system._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 32;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Choosing the cancel button stops the routine here. Any other
                                // answer goes on to raise the callback.
                                if (_answer == this.parent._merp._cancel) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 21;
                                // The callback is raised only if the target has a sub named after
                                // the event plus "_Click" that takes two arguments. Otherwise
                                // leaving edit mode raises nothing.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_Click", 2)) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                // The arguments passed are "ToolBar" and "Back".
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "ToolBar", "Back");
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                this.parent._openmenu(false);
                                continue;
                            case 28:
                                state = 31;
                                continue;
                            case 30:
                                state = 31;
                                catchState = 0;
                                // Errors from key handling are logged and not rethrown, so the
                                // caller never sees them.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 31:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 32:
                                state = 15;
                                _answer = (Integer) results[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Same dispatch as in CheckCodeType: with no handler the exception propagates,
                    // otherwise control moves to the logging state.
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
