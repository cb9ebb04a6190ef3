package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Resets CB025 to "N" for the current record, then logs the change.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
        public ResumableSub_cmdUnApproved(invg03 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg03 parent;
        boolean _mnoshow;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mcb001 = "";
        String _msqlcmd = "";
        String _result1 = "";
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 20;
                            // From here on any exception jumps to state 19, which returns false
                            // instead of throwing.
                            catchState = 19;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 19;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _mcb001 = parent._getobjectvalue("CB001", (byte) 0);
                            _sb.Initialize();
                            // The parameter string is tab-separated, with a tab before every
                            // value. Its order must match the four ? placeholders: CB025,
                            // Modifier, EditDate, then CB001. For record "A01" and user "U1" it
                            // reads "\tN\tU1\t<now>\tA01".
                            _sb.Append("\t").Append("N");
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
                            _sb.Append("\t").Append(_mcb001);
                            _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
                            _run._initialize(ba);
                            // The update runs through erprun; state 21 takes result[0] as the
                            // reply text.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd), _sb.ToString()));
                            state = 21;
                            return;

                        case 21:
                            state = 4;
                            _result1 = (String) result[0];
                            break;

                        case 4:
                            // The reply is read as a number, and any value above 0 counts as
                            // success. Anything else, including a text whose numeric value is 0,
                            // takes the failure branch, where the raw reply is shown as the
                            // message.
                            if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
                                state = 6;
                            } else {
                                state = 12;
                            }
                            break;

                        case 6:
                            state = 7;
                            break;

                        case 7:
                            state = 10;
                            // With _mnoshow set, the toast and refresh are skipped, but the log
                            // entry is still written and true is returned.
                            if (!_mnoshow) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._toastmessageshow2("撤审成功！", false);
                            parent._cmdrefresh();
                            break;

                        case 10:
                            state = 17;
                            // The log is written only after a successful update. The failure path
                            // returns false without logging.
                            _run._cmdsavelog("2", "9", parent._m_programid, erppublic._landinguserno, _mcb001, "");
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            state = 16;
                            // With _mnoshow set, a failed update returns false silently.
                            if (!_mnoshow) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 16;
                            // The message box is awaited, so the caller resumes only after it is
                            // closed; false is returned whatever button was pressed.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "撤审失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            state = 22;
                            return;

                        case 22:
                            state = 16;
                            _answer = (Integer) result[0];
                            break;

                        case 16:
                            state = 17;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 17:
                            state = 20;
                            break;

                        case 19:
                            state = 20;
                            // catchState is cleared before returning, so a later exception is not
                            // routed back into this handler.
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 20:
                            state = -1;
                            catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A zero catchState means no handler is active, so the exception goes to the
                    // caller. Otherwise the loop goes on at the handler state, with the exception
                    // kept for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Uploads a picture for the current record, either picked from the gallery or taken with the camera.
    public static class ResumableSub_cmdUpImage extends BA.ResumableSub {
        public ResumableSub_cmdUpImage(invg03 parent) {
            this.parent = parent;
        }
        invg03 parent;
        Object[] permissions;
        int permissionCount;
        int permissionIndex;
        String _a = "";
        String _b = "";
        String _mfields = "";
        int _answer = 0;
        RuntimePermissions _rp = null;
        boolean _resuboolean = false;
        StringBuilderWrapper _sb = null;
        erppublic._ftypeparameter _result = null;
        String _resustr = "";
        String _permission = "";
        erppublic._ftypeparameter _mpara = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _a = "";
                            _b = "";
                            _mfields = "";
                            break;

                        case 1:
                            state = 44;
                            catchState = 43;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 43;
                            // _mfields names the target field, and both the picker and camera
                            // requests carry it.
                            _mfields = "CG002";
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("否则将从相册中选择!", "是否拍照上传", "立即拍照", "放弃", "从相册选择", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            state = 45;
                            return;

                        case 45:
                            state = 4;
                            _answer = (Integer) result[0];
                            break;

                        case 4:
                            state = 9;
                            // Cancel ends the sub with false before any permission is requested or
                            // file is picked.
                            if (_answer == parent._merp._cancel) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 9:
                            state = 10;
                            break;

                        case 10:
                            // NEGATIVE picks from the gallery, anything else uses the camera
                            if (_answer == parent._merp._negative) {
                                state = 12;
                            } else {
                                state = 32;
                            }
                            break;

                        case 12:
                            state = 13;
                            _rp = new RuntimePermissions();
                            // The permission request goes through the callback's _GetValue sub
                            // with the event name prefixed. A false reply ends the sub with false.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.WRITE_EXTERNAL_STORAGE"));
                            state = 46;
                            return;

                        case 46:
                            state = 13;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 13:
                            state = 16;
                            if (!_resuboolean) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 16;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 16:
                            state = 17;
                            _a = _mfields;
                            // The gallery file is named after the record's CB001 with ".jpg"
                            // added, e.g. "A01.jpg".
                            _b = parent._getobjectvalue("CB001", (byte) 0) + ".jpg";
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            _sb.Append("\t").Append(File.getDirInternal()); // path
                            _sb.Append("\t").Append("image/*"); // fflags
                            _sb.Append("\t").Append(_a); // ffields
                            _sb.Append("\t").Append(_b); // file name
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "GetFile", _sb.ToString()));
                            state = 47;
                            return;

                        case 47:
                            state = 17;
                            _result = (erppublic._ftypeparameter) result[0];
                            break;

                        case 17:
                            state = 30;
                            // An empty Para0 means no file came back, so the size check and upload
                            // are skipped. The sub still refreshes and returns true.
                            if (_result.Para0.length() > 0) {
                                state = 19;
                            }
                            break;

                        case 19:
                            state = 20;
                            break;

                        case 20:
                            if (_mfields.equals("CG002")) {
                                state = 22;
                            } else {
                                state = 24;
                            }
                            break;

                        case 22:
                            state = 25;
                            _result.Para2 = parent._checkimgsize(_result.Para2, _result.Para3, true, 1000000);
                            break;

                        case 24:
                            state = 25;
                            _result.Para2 = parent._checkimgsize(_result.Para2, _result.Para3, true, 1000000);
                            break;

                        case 25:
                            state = 26;
                            // Para2, as returned by _checkimgsize, is what gets uploaded into
                            // CG002 of INVCG, keyed by CG001.
                            Common.WaitFor("complete", ba, this, parent._upfile2("INVCG", "CG002", _result.Para2, _result.Para3, 360, 360, "CG001", parent._m_programid));
                            state = 48;
                            return;

                        case 48:
                            state = 26;
                            _resustr = (String) result[0];
                            break;

                        case 26:
                            state = 29;
                            // Only a reply whose value is exactly "1" counts as a successful
                            // upload. Any other reply, empty included, shows the failure toast and
                            // returns false without refreshing.
                            if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                state = 28;
                            }
                            break;

                        case 28:
                            state = 29;
                            parent._merp._toastmessageshow2("上传失败!", false);
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 29:
                            state = 30;
                            break;

                        case 30:
                            state = 41;
                            break;

                        case 32:
                            state = 33;
                            _rp = new RuntimePermissions();
                            break;

                        case 33:
                            state = 40;
                            // Permissions are requested one at a time in this order. The first one
                            // refused returns false, so GetCameraImg is reached only when both are
                            // granted.
                            permissions = new Object[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            permissionIndex = 0;
                            permissionCount = permissions.length;
                            state = 49;
                            break;

                        case 49:
                            state = 40;
                            if (permissionIndex < permissionCount) {
                                state = 35;
                                _permission = BA.ObjectToString(permissions[permissionIndex]);
                            }
                            break;

                        case 50:
                            state = 49;
                            permissionIndex++;
                            break;

                        case 35:
                            state = 36;
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", _permission));
                            state = 51;
                            return;

                        case 51:
                            state = 36;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 36:
                            state = 39;
                            if (!_resuboolean) {
                                state = 38;
                            }
                            break;

                        case 38:
                            state = 39;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 39:
                            state = 50;
                            break;

                        case 40:
                            state = 41;
                            _mpara = new erppublic._ftypeparameter();
                            _mpara.Initialize();
                            _mpara.Para0 = _mfields;
                            // The camera file name comes from CB001 passed through _checkfilenmae,
                            // without the ".jpg" suffix used on the gallery path.
                            _mpara.Para1 = erppublic._checkfilenmae(ba, parent._getobjectvalue("CB001", (byte) 0));
                            // The reply of GetCameraImg is stored but does not change the flow.
                            // The refresh at state 41 runs either way.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "GetCameraImg", _mpara));
                            state = 52;
                            return;

                        case 52:
                            state = 41;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 41:
                            state = 44;
                            // Both the gallery and camera paths end here. The refresh is awaited
                            // and true is returned whatever it yields.
                            Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                            state = 53;
                            return;

                        case 53:
                            state = 44;
                            _resuboolean = (Boolean) result[0];
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 43:
                            state = 44;
                            catchState = 0;
                            // Any exception from state 3 onward is logged here and reported to the
                            // caller as false.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 44:
                            state = -1;
                            catchState = 0;
                            break;

                        default:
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
