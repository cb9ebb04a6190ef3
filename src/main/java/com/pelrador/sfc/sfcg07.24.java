package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcodebar2;
import erp80.library.erpinput;

/**
 * Holds the scan state that the resumable subs below read and update through their parent
 * reference. The callback target and the event name prefix are used to raise events on the owner.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erpcodebar2 _zxslv = null;
    public String _m_programid = "";
    public boolean _atscancard = false;
    public boolean _m_autosave = false;
    public String _temporaryvalue = "";
    public int _temporarycount = 0;
    public String _temporarylj011 = "";
    /**
     * True only while EnterNumber is running. It is cleared on every exit, including after a
     * logged error.
     */
    public boolean _m_stopscancode = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Asks for a fingerprint confirmation, then raises the "CopyToUsb" click event.
    public static class ResumableSub_cmdSendUsb extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        erppublic._ftypeparameter _mpara = null;
        erppublic._ftypereturn _typeresu = null;
        sfcg07 parent;

        public ResumableSub_cmdSendUsb(sfcg07 parent) {
            this.parent = parent;
        }

        /**
         * Each case runs one step and then sets the next state. Setting catchState makes an
         * exception jump to the logging case instead of propagating.
         */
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
                                _mtype = "";
                                _mno = "";
                                continue;
                            case 1:
                                // Any exception from states 3 to 18 lands in case 20, which logs
                                // it and returns false.
                                state = 21;
                                catchState = 20;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 20;
                                _mtype = parent._getobjectvalue("LI001", (byte) (0));
                                _mno = parent._getobjectvalue("LI002", (byte) (0));
                                continue;
                            case 4:
                                state = 7;
                                // Both LI001 and LI002 must be non-empty before the confirmation
                                // is requested.
                                if ((_mtype.length() == 0) || (_mno.length() == 0)) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._toastmessageshow2("请先扫描工单或吊牌条码", false);
                                // Returns straight away, so catchState is never reset on this
                                // path.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                _mpara = new erppublic._ftypeparameter();
                                _mpara.Initialize();
                                _mpara.Para0 = "请按指纹确认出版带";
                                _mpara.Para1 = "是否确认出版带?";
                                // The request goes through the owner's _GetValue sub without
                                // checking that it exists. Setting state to 22 after WaitFor is
                                // enough, because resume runs again only once the owner completes.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Biometric", _mpara));
                                state = 22;
                                return;
                            case 8:
                                state = 15;
                                if (!_typeresu.Sure) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 14;
                                // An empty ReturnStr means the refusal closes silently with no
                                // toast.
                                if (_typeresu.ReturnStr.length() > 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2(_typeresu.ReturnStr, false);
                                continue;
                            case 14:
                                state = 15;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 15:
                                state = 18;
                                // The last argument of SubExists is the parameter count, so only a
                                // two-argument _Click sub receives the event.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                // The payload is tab-separated as type, number, program id, for
                                // example "A\t123\tP1". The receiver must split on tabs.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "CopyToUsb", _mtype + "\t" + _mno + "\t" + parent._m_programid);
                                continue;
                            case 18:
                                state = 21;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 20:
                                state = 21;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 21:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 22:
                                state = 8;
                                // The owner must complete with an _ftypereturn. Any other type
                                // makes this cast throw, and the error is logged as a failure.
                                _typeresu = (erppublic._ftypereturn) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active the exception propagates. Otherwise it is stored so
                    // that LastException can read it in the handler case.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Cancels the current entry and, when a type and number were scanned, browses them again.
    public static class ResumableSub_cmdStop extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        boolean _resuboolean = false;
        sfcg07 parent;
        boolean _noshow;
        boolean _mnoopen;

        public ResumableSub_cmdStop(sfcg07 parent, boolean noshow, boolean mnoopen) {
            this.parent = parent;
            _noshow = noshow;
            _mnoopen = mnoopen;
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
                                _mtype = "";
                                _mno = "";
                                continue;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // Read before _cmdcancel runs, so the browse afterwards uses the
                                // values as they were before the cancel, whatever the cancel
                                // changes.
                                _mtype = parent._getobjectvalue("LI001", (byte) (0));
                                _mno = parent._getobjectvalue("LI002", (byte) (0));
                                // The cancel always runs, even when nothing was scanned.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(_noshow, _mnoopen));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // Browsing again needs both values. If either is empty, the sub
                                // ends after the cancel.
                                if (_mtype.length() > 0 && _mno.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.WaitFor("complete", ba, this, parent._cmdbrow(_mtype, _mno, false));
                                state = 12;
                                return;
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                // The cancel's result is kept but does not decide whether the
                                // browse runs.
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 12:
                                state = 7;
                                _resuboolean = (Boolean) result[0];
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

    // Asks for a quantity (and, with auto save, a valid count) while scanning is paused.
    public static class ResumableSub_EnterNumber extends BA.ResumableSub {
        boolean _ruturevalue = false;
        String _a = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        String _b = "";
        sfcg07 parent;
        boolean _mnosetlj011;

        public ResumableSub_EnterNumber(sfcg07 parent, boolean mnosetlj011) {
            this.parent = parent;
            _mnosetlj011 = mnosetlj011;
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
                                _ruturevalue = false;
                                continue;
                            case 1:
                                state = 36;
                                catchState = 35;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 35;
                                // LI009 is read with mode 1, while the other fields here use mode
                                // 0.
                                _a = parent._getobjectvalue("LI009", (byte) (1));
                                // Set before any prompt, so scanning is suppressed for the whole
                                // input. Case 36 clears it on every exit.
                                parent._m_stopscancode = true;
                                continue;
                            case 4:
                                state = 7;
                                // The scanner is paused only in card-scan mode. Case 32 resumes it
                                // under the same condition.
                                if (parent._atscancard) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._zxslv._setpause(true);
                                continue;
                            case 7:
                                state = 8;
                                _minput = new erpinput();
                                _minput._initialize(ba, parent, "");
                                // The current LI010 value is offered as the default entry.
                                Common.WaitFor("complete", ba, this,
                                        _minput._show(erppublic._strformat(ba, "\u8bf7\u8f93\u5165{0}\u6570\u91cf(\u53ef\u7b97\u5f0f)", _a),
                                                (byte) 0, 3, "", "", "", 0, parent._getobjectvalue("LI010", (byte) (0)), "", "", true, "Y", "",
                                                "", "", "", Common.Null));
                                state = 37;
                                return;
                            case 8:
                                state = 30;
                                if (_resu.Sure) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                // The confirmed entry is stored twice, as the temporary value and
                                // in LI010, both in the form returned by _val.
                                parent._temporaryvalue = erppublic._val(ba, _resu.ReturnStr);
                                parent._setobjectvalue("LI010", parent._temporaryvalue, "", true, false);
                                continue;
                            case 11:
                                state = 18;
                                if (!_mnosetlj011) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _b = _resu.Remarks;
                                continue;
                            case 14:
                                state = 17;
                                // LJ011 is overwritten only when the remarks hold + or *. A plain
                                // number leaves LJ011 and _temporarylj011 unchanged.
                                if (_b.indexOf("+") > -1 || _b.indexOf("*") > -1) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._temporarylj011 = _b;
                                parent._setobjectvalue("LJ011", parent._temporarylj011, "", true, false);
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 29;
                                if (parent._m_autosave) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                // The count defaults to 1. It stays at 1 if the count prompt is
                                // skipped or cancelled.
                                parent._temporarycount = 1;
                                continue;
                            case 21:
                                state = 28;
                                // The count prompt appears only when the first result has a
                                // positive FLag. Its default is "2".
                                if (_resu.FLag > 0) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u6709\u6548\u6b21\u6570", (byte) 0, 3, "", "", "", 0, "2",
                                                "", "", true, "Y", "", "", "", "", Common.Null));
                                state = 38;
                                return;
                            case 24:
                                state = 27;
                                if (_resu.Sure) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                // The count is truncated toward zero, for example "2.7" gives 2.
                                // If the text cannot be parsed, the exception goes to case 35 and
                                // the sub returns false.
                                parent._temporarycount = (int) Double.parseDouble(erppublic._val(ba, _resu.ReturnStr));
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 29;
                                // The prompt label is shown only in auto-save mode. It combines
                                // the LI009 text, the stored value and the count.
                                parent._subshowlabel(erppublic._strformat(ba,
                                        "\u8bf7\u626b{0}\u6570\u91cf{1}\u7684\u540a\u724c(\u6709\u6548{2}\u6b21)",
                                        new String[]{_a, parent._temporaryvalue, BA.NumberToString(parent._temporarycount)}),
                                        Colors.Blue);
                                continue;
                            case 29:
                                state = 30;
                                // Runs only when the first prompt was confirmed. It sets the
                                // result to true.
                                parent._subclearredfont(3);
                                _ruturevalue = true;
                                continue;
                            case 30:
                                state = 33;
                                if (parent._atscancard) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                parent._zxslv._setpause(false);
                                continue;
                            case 33:
                                state = 36;
                                continue;
                            // The logging path goes directly to case 36 and skips case 32. After
                            // an error in card-scan mode the scanner stays paused, and only
                            // _m_stopscancode is reset.
                            case 35:
                                state = 36;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 36:
                                state = -1;
                                catchState = 0;
                                parent._m_stopscancode = false;
                                Common.ReturnFromResumableSub(this, _ruturevalue);
                                return;
                            case 37:
                                state = 8;
                                _resu = (erppublic._ftypereturn) result[0];
                                continue;
                            case 38:
                                state = 24;
                                // The second prompt overwrites _resu, so the first prompt's result
                                // is no longer available after this point.
                                _resu = (erppublic._ftypereturn) result[0];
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
