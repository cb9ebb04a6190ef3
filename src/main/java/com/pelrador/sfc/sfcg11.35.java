package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;

// Holds the print concentration setting handler and the print status check routine,
// which reports printer problems to the user.
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * _meventname and _mcallback together choose which sub receives the status check. _mcallback
     * must be set before TagCheckPrintIsOK runs.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Asks for a print concentration (0-15) and stores it in the app settings.
    public static class ResumableSub_TagBut8_Click extends BA.ResumableSub {

        public ResumableSub_TagBut8_Click(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        String _a = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _a = "";
                                _minput = new erpinput();
                                continue;

                            case 1:
                                // try
                                this.state = 14;
                                // From here until the catch, any exception thrown while reading
                                // the setting, showing the input or parsing jumps to state 13.
                                // From there it is logged and the sub ends, instead of reaching
                                // the caller.
                                this.catchState = 13;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 13;
                                // The stored setting, or "" when there is none, is passed to the
                                // input dialog, so the current value shows when the dialog opens.
                                _a = erppublic._readini(ba, "PrintConcentration", "", File.getDirInternal(), erppublic._appset);
                                _minput._initialize(ba, parent, "");
                                // Execution stops here and resumes at state 15 when the input
                                // raises "complete". Its result arrives in os[0].
                                Common.WaitFor("complete", ba, this, _minput._show("\u6253\u5370\u6d53\u5ea6(\u6de1\u81f3\u6df1:0-15)", (byte) 0, 2, "", "", "", 0, _a, "", "", true, "", "", "", "", "", Common.Null));
                                this.state = 15;
                                return;

                            case 15:
                                this.state = 4;
                                // The input's result must be an _ftypereturn. Another type makes
                                // this cast throw, and the catch state then handles it.
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;

                            case 4:
                                // cancelled input ends the sub
                                this.state = 7;
                                if (!_resu.Sure) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                return;

                            case 7:
                                this.state = 8;
                                _i = 0;
                                // The cast truncates toward zero, so "7.9" gives 7 and "-0.5"
                                // gives 0. A value too large for an int gives Integer.MAX_VALUE,
                                // which the range check then rejects. Text that parseDouble cannot
                                // read throws here and is handled by the catch at state 13.
                                _i = (int) (Double.parseDouble(erppublic._val(ba, _resu.ReturnStr)));
                                continue;

                            case 8:
                                this.state = 11;
                                // An out-of-range number is dropped without any message. The
                                // stored setting then stays as it was.
                                if (_i >= 0 && _i <= 15) {
                                    this.state = 10;
                                }
                                continue;

                            case 10:
                                this.state = 11;
                                // The value is stored as integer text, such as "7", whatever
                                // decimal form the user typed.
                                erppublic._writeini(ba, "PrintConcentration", BA.NumberToString(_i), File.getDirInternal(), erppublic._appset);
                                continue;

                            case 11:
                                this.state = 14;
                                continue;

                            case 13:
                                // catch
                                this.state = 14;
                                // The catch state is cleared before logging, so an exception
                                // thrown by the logger itself is passed to the caller and does not
                                // loop back into this handler.
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e) {
                    // A catch state of 0 means no try block is active, so the exception is
                    // rethrown. Otherwise, execution jumps to the catch state, and the exception
                    // is saved so that LastException can read it there.
                    if (this.catchState == 0)
                        throw e;
                    else {
                        this.state = this.catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    // Polls the printer state; returns true when it is ready, otherwise shows the error and returns false.
    public static class ResumableSub_TagCheckPrintIsOK extends BA.ResumableSub {

        public ResumableSub_TagCheckPrintIsOK(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        int _w = 0;
        int _resuint = 0;
        String _a = "";

        @Override
        public void resume(BA ba, Object[] os) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _w = 0;
                        continue;

                    case 1:
                        this.state = 48;
                        this.state = 3;
                        continue;

                    case 3:
                        this.state = 4;
                        // Each attempt raises the owner's "<event name>_Click" sub with
                        // "CheckPrintState" and 1000, then waits for its "complete" result. That
                        // result is the printer status code, and 0 means ready.
                        Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "CheckPrintState", 1000));
                        this.state = 49;
                        return;

                    case 49:
                        this.state = 4;
                        // The callback must return an Integer. A null or other type fails here,
                        // and this sub sets no catch state, so the exception goes up to its
                        // caller.
                        _resuint = (Integer) os[0];
                        continue;

                    case 4:
                        this.state = 47;
                        // Status 0 is the only value that counts as ready.
                        if (_resuint != 0) {
                            this.state = 6;
                            continue;
                        }
                        this.state = 46;
                        continue;

                    case 6:
                        this.state = 7;
                        continue;

                    case 7:
                        // retries the check until the attempts are used up
                        this.state = 44;
                        // _w starts at 0 and only increases after a non-zero result while it is
                        // still 2 or less. Calls 1 to 3 raise it to 3, so the message appears only
                        // when the fourth call is also non-zero. That gives four checks in all,
                        // with no pause between them.
                        if (_w > 2) {
                            this.state = 9;
                            continue;
                        }
                        this.state = 43;
                        continue;

                    case 9:
                        this.state = 10;
                        _a = "";
                        continue;

                    case 10:
                        // select on the error code
                        this.state = 41;
                        // The listed codes map by position to the indexes 0 to 13. For example,
                        // code 8 is index 6 and leads to state 24. Any other non-zero code, such
                        // as 6 or 7, takes the default branch and gets the generic message.
                        switch (BA.switchObjectToInt(_resuint, -99, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 16, 32)) {
                            case 0:
                                this.state = 12;
                                continue;
                            case 1:
                                this.state = 14;
                                continue;
                            case 2:
                                this.state = 16;
                                continue;
                            case 3:
                                this.state = 18;
                                continue;
                            case 4:
                                this.state = 20;
                                continue;
                            case 5:
                                this.state = 22;
                                continue;
                            case 6:
                                this.state = 24;
                                continue;
                            case 7:
                                this.state = 26;
                                continue;
                            case 8:
                                this.state = 28;
                                continue;
                            case 9:
                                this.state = 30;
                                continue;
                            case 10:
                                this.state = 32;
                                continue;
                            case 11:
                                this.state = 34;
                                continue;
                            case 12:
                                this.state = 36;
                                continue;
                            case 13:
                                this.state = 38;
                                continue;
                            default:
                                this.state = 40;
                                continue;
                        }

                    case 12:
                        this.state = 41;
                        _a = "\u8bf7\u68c0\u67e5\u6253\u5370\u673a\u662f\u5426\u652f\u6301\u6b64\u529f\u80fd!";
                        parent._merp._msgbox2async2(_a, "\u68c0\u6d4b\u72b6\u6001\u7801\u9519\u8bef", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 14:
                        this.state = 41;
                        // Every message puts the raw status code into {0}, so the user can report
                        // the exact code even when the default branch is taken.
                        _a = erppublic._strformat(ba, "\u8bf7\u5173\u95ed\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u76d6\u5b50\u5df2\u6253\u5f00", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 16:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u6e05\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5361\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 18:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5361\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 20:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u7eb8\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u7f3a\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 22:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u597d\u7eb8\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u7f3a\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 24:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u78b3\u5e26\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 26:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u88c5\u597d\u78b3\u5e26\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 28:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u5361\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 30:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u3001\u5361\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 32:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u5e76\u7f3a\u7eb8", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 34:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u597d\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u65e0\u78b3\u5e26\u3001\u7f3a\u7eb8\u5e76\u5f00\u76d6", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 36:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u6309\u7ee7\u7eed\u6253\u5370\u952e\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u5df2\u6682\u505c\u6253\u5370", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 38:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u7b49\u6253\u5370\u5b8c\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6b63\u5728\u6253\u5370\u4e2d", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 40:
                        this.state = 41;
                        _a = erppublic._strformat(ba, "\u8bf7\u5904\u7406\u540e\u518d\u91cd\u8bd5(\u9519\u8bef\u7801[{0}])", _resuint);
                        parent._merp._msgbox2async2(_a, "\u6253\u5370\u673a\u51fa\u73b0\u672a\u77e5\u9519\u8bef", "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox8"), false);
                        continue;

                    case 41:
                        this.state = 44;
                        // The message box is not awaited. The sub returns false as soon as the box
                        // is shown, so the caller goes on while the dialog is still open.
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 43:
                        this.state = 44;
                        _w++;
                        continue;

                    case 44:
                        this.state = 47;
                        continue;

                    case 46:
                        this.state = 47;
                        // true is returned only for a status of 0. A non-zero status never returns
                        // true, even when a later retry would have succeeded.
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 47:
                        this.state = 1;
                        continue;

                    case 48:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    default:
                        continue;
                }
            }
        }
    }
}
