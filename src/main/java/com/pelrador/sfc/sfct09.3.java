package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

// Handles the checking of scanned codes, the refresh of the on-screen check labels
// and the back-key and menu-key flows.
public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Greys out the labels whose check box is not set and shows the others in black.
    public String _subrefreshbuuton() throws Exception {
        try {
            // CHK1 counts as set for any non-empty value, while the checks below need exactly "Y".
            if (_getobjectvalue("CHK1", (byte) 0).length() == 0) {
                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.LightGray));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.LightGray));
            } else {
                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.Black));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.Black));
            }
            // LI008 is black only when CHK2 is "Y" and the third character of _m_arylimit[0] is
            // "Y". An array that is null, empty, or whose first entry is shorter than three
            // characters throws, which leaves LI008 and every later label unchanged.
            if (_getobjectvalue("CHK2", (byte) 0).equals("Y") && _m_arylimit[0].substring(2, 3).equals("Y")) {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                _setobjectattrib("LJ007", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LJ007", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Colors.LightGray));
            }
            if (_getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Colors.Black));
            } else {
                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Colors.LightGray));
            }
        } catch (Exception e) {
            // A failure is logged and the method still returns "", so callers cannot tell a
            // partial refresh from a full one.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
        // The snapshot sub runs now until its first wait or its end. The wrapper lets a caller use
        // Wait For on its completion.
        snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                snapshot);
    }

    public void _toolbar1_click(String button, boolean checked) throws Exception {
        new ResumableSub_ToolBar1_click(this, button, checked).resume(ba, null);
    }

    public Common.ResumableSubWrapper _toscan(String code) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, code);
        // Same pattern as the snapshot: the scan starts right away and the returned wrapper is
        // what callers wait on.
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but no sub is dispatched here. Every name reports SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(String result) throws Exception {}

    public void _inputlist_result(int index) throws Exception {}

    /**
     * Resumable form of the code-type check. It returns false only when the code yields no type,
     * and true otherwise. A badge code (type 80) may fill CHK2 and LI008.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        int _m_codetype = 0;
        String _m_codestr = "";
        String _a = "";
        int _z = 0;
        String _b = "";
        String _d = "";
        String _e = "";
        erprun _run = null;
        String _resustr = "";
        sfct09 parent;
        String _thecode;

        public ResumableSub_CheckCodeType(sfct09 parent, String theCode) {
            this.parent = parent;
            _thecode = theCode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop restarts the state machine after an exception has been routed to
            // catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _m_codetype = 0;
                                _m_codestr = "";
                                _a = "";
                                continue;
                            case 1:
                                // try
                                state = 22;
                                catchState = 21;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 21;
                                _a = erppublic._getcodetype(ba, _thecode);
                                continue;
                            case 4:
                                state = 7;
                                // An empty result from _getcodetype is the only path that returns
                                // false. Every other outcome, including a logged exception,
                                // returns true.
                                if (_a.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                // the first three characters hold the code type, the rest the code itself
                                state = 8;
                                // Parsed as a double and cast so that a zero-padded prefix reads
                                // as a number, e.g. "080E1234" gives type 80 and code "E1234". A
                                // non-numeric prefix throws and ends in the catch step.
                                _m_codetype = (int) Double.parseDouble(_a.substring(0, 3));
                                _m_codestr = _a.substring(3);
                                _z = 0;
                                _b = "";
                                _d = "";
                                _e = "";
                                continue;
                            case 8:
                                // code type 80 is the employee badge code
                                state = 19;
                                if (_m_codetype == 80) {
                                    state = 10;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 10:
                                state = 11;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "Beep", "200,1500");
                                continue;
                            case 11:
                                state = 16;
                                // The query runs when CHK2 is "true" or the code equals
                                // erppublic._landingworkno. Otherwise a toast is shown and nothing
                                // is written to CHK2 or LI008.
                                if (!parent._getobjectvalue("CHK2", (byte) 2).equals(BA.ObjectToString(true))
                                        && !_m_codestr.equals(erppublic._landingworkno)) {
                                    state = 15;
                                    continue;
                                }
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Execution leaves here and re-enters at step 23 when the erprun
                                // "complete" event fires. Its first result value is the lookup
                                // text.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0",
                                        "\t" + _m_codestr));
                                // Must be set after WaitFor and before return, so the resumed call
                                // lands on the step that handles the query result.
                                state = 23;
                                return;
                            case 15:
                                state = 16;
                                parent._merp._toastmessageshow2("缺少查询权限", false);
                                continue;
                            case 16:
                                state = 19;
                                continue;
                            case 18:
                                state = 19;
                                parent._merp._toastmessageshow2("请扫描员工厂牌码", false);
                                continue;
                            case 19:
                                state = 22;
                                continue;
                            case 21:
                                // catch
                                state = 22;
                                catchState = 0;
                                // After logging, control passes to step 22, so a failed check
                                // still completes with true.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 22:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 23:
                                state = 16;
                                // The result is cast to String; any other type throws and goes to
                                // the catch step, because catchState is still 21.
                                _resustr = (String) result[0];
                                parent._setobjectvalue("CHK2", "Y", "", true, false);
                                parent._setobjectvalue("LI008", _m_codestr, _resustr, true, false);
                                // The scan sub is started but not awaited, so this sub carries on
                                // and returns true before that sub finishes.
                                parent._toscan("");
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no try block is active, so the exception leaves the
                    // resumable sub. Otherwise the loop jumps to the catch step with LastException
                    // set.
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
     * Resumable key handler. Back saves a snapshot and then notifies the callback. Menu opens the
     * menu. Any other key does nothing. It never returns a value to a waiting caller.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        sfct09 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(sfct09 parent, int keyCode) {
            this.parent = parent;
            _keycode = keyCode;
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
                                // try
                                state = 16;
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                continue;
                            case 4:
                                state = 13;
                                if (_keycode == KeyCodes.KEYCODE_BACK) {
                                    state = 6;
                                    continue;
                                }
                                if (_keycode == KeyCodes.KEYCODE_MENU) {
                                    state = 12;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // The Back event is raised only after the snapshot sub completes,
                                // and its string result is passed on as the event argument.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 17;
                                return;
                            case 7:
                                state = 10;
                                // The callback is called only if it has a "<eventname>_Click" sub
                                // taking two arguments, so a host without that sub gets no Back
                                // event and no error.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "Back", _resustr);
                                continue;
                            case 10:
                                state = 13;
                                continue;
                            case 12:
                                state = 13;
                                parent._openmenu(false);
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                // catch
                                state = 16;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 16:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 7;
                                // Stored before moving to step 7, where it becomes the second
                                // argument of the Back event.
                                _resustr = (String) result[0];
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
