package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Exports a report chosen from CMSBB to an Excel file and hands it to the callback for sharing.
    public static class ResumableSub_cmdExcel extends BA.ResumableSub {
        int limit33;
        int step33;
        String _a = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mexcelno = "";
        String _m_type = "";
        String _m_no = "";
        String _mstartdate = "";
        String _menddate = "";
        String _mworkno = "";
        String _mli005 = "";
        erpinput _minput = null;
        String _lfilename = "";
        List _listrs = null;
        int _j = 0;
        Map _temprs = null;
        List _l = null;
        int _i = 0;
        int _index = 0;
        erppublic._ftypereturn _resu = null;
        String _lfilepath = "";
        String _resustr = "";
        sfcg07 parent;

        public ResumableSub_cmdExcel(sfcg07 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                state = 70;
                                // Exceptions thrown from here until state 70 go to state 69, where
                                // they are logged and the sub ends with null. They are not
                                // rethrown.
                                catchState = 69;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 69;
                                _a = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _mexcelno = "";
                                _m_type = parent._getobjectvalue("LI001", (byte) 0);
                                _m_no = parent._getobjectvalue("LI002", (byte) 0);
                                _a = parent._getobjectvalue("LI003", (byte) 1);
                                continue;
                            case 4:
                                state = 7;
                                if (_a.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // An empty LI003 makes the start default to the same _getdati
                                // value as the end date. The hours prompt below then moves it
                                // earlier.
                                _a = erppublic._getdati(ba, false, "", 6, "");
                                continue;
                            case 7:
                                state = 8;
                                _mstartdate = _a;
                                _menddate = erppublic._getdati(ba, false, "", 6, "");
                                _mworkno = parent._getobjectvalue("LI008", (byte) 0);
                                _mli005 = parent._getobjectvalue("LI005", (byte) 0);
                                _minput = new erpinput();
                                _lfilename = "\u5bfc\u51faExcel\u6863.xls";
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Leading tabs mark each field, so the string starts with a tab.
                                // The three values follow the order of @0, @1 and @2 in the query.
                                _sb.Append("\t").Append("18");
                                _sb.Append("\t").Append("Y");
                                _sb.Append("\t").Append("1");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT BB001,BB002 FROM CMSBB WHERE BB003=@0 AND BB011=@1 AND  BB014>@2 ORDER BY BB001",
                                        _sb.ToString()));
                                state = 71;
                                return;
                            case 8:
                                state = 11;
                                // Runs when no row exists past index 0. A message is shown and the
                                // sub returns false before any prompt.
                                if (_j < 1) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                parent._merp._msgboxasync2("\u6ca1\u6709\u627e\u5230\u62a5\u8868\u4fe1\u606f",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 11:
                                state = 12;
                                _temprs = new Map();
                                continue;
                            case 12:
                                state = 25;
                                // With two or more rows the user picks from a list. With exactly
                                // one row, state 24 uses it without asking.
                                if (_j > 1) {
                                    state = 14;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 14:
                                state = 15;
                                (_l = new List()).Initialize();
                                continue;
                            case 15:
                                state = 18;
                                this.step33 = 1;
                                // The loop covers _i = 1.._j inclusive, which is index 1 through
                                // the last index of _listrs.
                                limit33 = _j;
                                _i = 1;
                                state = 72;
                                continue;
                            case 17:
                                state = 73;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                _l.Add(BA.ObjectToString(_temprs.Get("0")) + ":" + BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 18:
                                state = 19;
                                Common.InputListAsync(_l, BA.ObjectToCharSequence("\u8bf7\u9009\u62e9\u62a5\u8868"), -1, ba, true);
                                Common.WaitFor("inputlist_result", ba, this, null);
                                state = 74;
                                return;
                            case 19:
                                state = 22;
                                // Cancelling the list stops the export with false. Any other value
                                // is used as an index into _l.
                                if (_index == parent._merp._cancel) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 22:
                                state = 25;
                                // Entries are "number:name"
                                _a = BA.ObjectToString(_l.Get(_index));
                                _j = _a.indexOf(":");
                                _mexcelno = _a.substring(0, _j);
                                _lfilename = _a.substring(_j + 1) + ".xls";
                                continue;
                            case 24:
                                state = 25;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _mexcelno = BA.ObjectToString(_temprs.Get("0"));
                                _lfilename = BA.ObjectToString(_temprs.Get("1")) + ".xls";
                                continue;
                            case 25:
                                state = 26;
                                // One erpinput serves all five prompts. Each answer arrives in
                                // _resu and is checked before the next prompt, and a false Sure
                                // ends the sub with false.
                                _minput._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u5bfc\u51fa\u51e0\u5c0f\u65f6\u524d\u7684\u4fe1\u606f",
                                        (byte) 0, 12290, "", "", "", 0, BA.NumberToString(12), "", "", false, "", "", "", "", "",
                                        Common.Null));
                                state = 75;
                                return;
                            case 26:
                                state = 29;
                                if (!_resu.Sure) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 29:
                                state = 30;
                                // Move the start date back by the entered number of hours
                                _a = "-" + erppublic._val(ba, _resu.ReturnStr);
                                _mstartdate = erppublic._dateadd(ba, "h", Double.parseDouble(_a), _mstartdate);
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u8d77\u59cb\u65e5\u671f", (byte) 5,
                                        12290, "", "", "", 0, _mstartdate, "", "", false, "", "", "", "", "", Common.Null));
                                state = 76;
                                return;
                            case 30:
                                state = 33;
                                if (!_resu.Sure) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 33:
                                state = 34;
                                // The date prompt's text replaces the computed start, so what the
                                // user confirms is what gets exported.
                                _mstartdate = _resu.ReturnStr;
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u7ed3\u675f\u65e5\u671f", (byte) 5,
                                        12290, "", "", "", 0, _menddate, "", "", false, "", "", "", "", "", Common.Null));
                                state = 77;
                                return;
                            case 34:
                                state = 37;
                                if (!_resu.Sure) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 37:
                                state = 38;
                                _menddate = _resu.ReturnStr;
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u8981\u5bfc\u51fa\u7684\u5de5\u53f7",
                                        (byte) 5, 12290, "", "", "", 0, _mworkno, "", "", false, "", "", "", "", "",
                                        Common.Null));
                                state = 78;
                                return;
                            case 38:
                                state = 41;
                                if (!_resu.Sure) {
                                    state = 40;
                                }
                                continue;
                            case 40:
                                state = 41;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 41:
                                state = 42;
                                _mworkno = _resu.ReturnStr;
                                Common.WaitFor("complete", ba, this,
                                        _minput._show("\u8bf7\u8f93\u5165\u8981\u5bfc\u51fa\u7684\u573a\u6240\u7f16\u53f7",
                                        (byte) 5, 12290, "", "", "", 0, _mli005, "", "", false, "", "", "", "", "",
                                        Common.Null));
                                state = 79;
                                return;
                            case 42:
                                state = 45;
                                if (!_resu.Sure) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 45:
                                state = 46;
                                _mli005 = _resu.ReturnStr;
                                _sb.Initialize();
                                _sb.Append("\t").Append("18");
                                _sb.Append("\t").Append(_mexcelno);
                                _sb.Append("\t").Append(_m_type);
                                _sb.Append("\t").Append(_m_no);
                                _sb.Append("\t").Append(_mstartdate);
                                _sb.Append("\t").Append(_menddate);
                                _sb.Append("\t").Append(_mworkno);
                                _sb.Append("\t").Append(_mli005);
                                _lfilepath = erppublic._sharedfolder;
                                continue;
                            case 46:
                                state = 49;
                                // Removing an old file of the same name first means the
                                // File.Exists check after generation only succeeds for a file
                                // written by this run.
                                if (File.Exists(_lfilepath, _lfilename)) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 49;
                                File.Delete(_lfilepath, _lfilename);
                                continue;
                            case 49:
                                state = 50;
                                Common.ProgressDialogShow2(ba,
                                        BA.ObjectToCharSequence("\u6b63\u5728\u751f\u6210\u62a5\u8868(\u8bf7\u7a0d\u5019)..."), false);
                                // _run is initialized again before its second call. The same
                                // instance already served the CMSBB query.
                                _run._initialize(ba);
                                // The progress dialog opened above is hidden only in state 80,
                                // when the _asp4 result arrives.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
                                state = 80;
                                return;
                            case 50:
                                state = 67;
                                // Success is judged by the file on disk, not by _resustr. _resustr
                                // is only read when the file is missing.
                                if (File.Exists(_lfilepath, _lfilename)) {
                                    state = 52;
                                    continue;
                                }
                                state = 60;
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 58;
                                // The share is offered only if the callback object has a sub named
                                // <eventname>_Click. Otherwise a toast is shown and the file stays
                                // in the shared folder.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 1)) {
                                    state = 55;
                                    continue;
                                }
                                state = 57;
                                continue;
                            case 55:
                                state = 58;
                                // The same tab-led layout is reused for the callback payload, with
                                // an empty first field. Path and name come last so the receiver
                                // can locate the file.
                                _sb.Initialize();
                                _sb.Append("\t").Append("");
                                _sb.Append("\t").Append("\u6587\u4ef6\u540d");
                                _sb.Append("\t").Append("\u5bfc\u51faExcel\u6863");
                                _sb.Append("\t").Append(_lfilepath);
                                _sb.Append("\t").Append(_lfilename);
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "SharedFile", _sb.ToString());
                                parent._merp._toastmessageshow2("\u6587\u6863\u5df2\u5206\u4eab\uff01", false);
                                continue;
                            case 57:
                                state = 58;
                                parent._merp._toastmessageshow2("\u7f3a\u5c11\u5206\u4eab\u529f\u80fd\uff01", false);
                                continue;
                            case 58:
                                state = 67;
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                // A result longer than 5 characters is shown as the error text.
                                // Shorter or empty results get the generic failure message.
                                if (_resustr.length() > 5) {
                                    state = 63;
                                    continue;
                                }
                                state = 65;
                                continue;
                            case 63:
                                state = 66;
                                parent._merp._msgboxasync2(_resustr, "\u63d0\u793a");
                                continue;
                            case 65:
                                state = 66;
                                parent._merp._msgboxasync2("\u751f\u6210\u62a5\u8868\u5931\u8d25!", "\u63d0\u793a");
                                continue;
                            case 66:
                                state = 67;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 67:
                                state = 70;
                                continue;
                            case 69:
                                state = 70;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 70:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 71:
                                state = 8;
                                _listrs = (List) os[0];
                                // Element 0 is never read as a report row: the single-row path
                                // reads index 1 and the loop starts at 1. So _j is the number of
                                // usable rows, and a list of size 0 or 1 gives _j below 1.
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 72:
                                state = 18;
                                // step33 is always 1 here, so only the ascending branch applies.
                                // The descending test is part of the general for-loop form.
                                if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) {
                                    state = 17;
                                }
                                continue;
                            case 73:
                                state = 72;
                                _i += this.step33;
                                continue;
                            case 74:
                                state = 19;
                                _index = (Integer) os[0];
                                continue;
                            case 75:
                                state = 26;
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;
                            case 76:
                                state = 30;
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;
                            case 77:
                                state = 34;
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;
                            case 78:
                                state = 38;
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;
                            case 79:
                                state = 42;
                                _resu = (erppublic._ftypereturn) os[0];
                                continue;
                            case 80:
                                state = 50;
                                _resustr = (String) os[0];
                                Common.ProgressDialogHide();
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the failure happened outside the guarded range, or after
                    // the handler already ran, so the exception is passed to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // Execution continues at the handler state on the next pass of the outer loop.
                    // The exception is stored first so LastException can return it there.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
