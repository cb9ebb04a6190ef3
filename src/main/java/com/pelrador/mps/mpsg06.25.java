package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Screen logic for the hour sheet stored in table MPSJT, keyed by the schedule values JK001 to
 * JK003 plus a date (JT004) and a staff code (JT005). Both click handlers run as resumable state
 * machines so that they can wait on server calls and popups.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ButtonWrapper _mmakehouropen = null;
    public ButtonWrapper _mmakehournew = null;
    public ButtonWrapper _mmakehoursave = null;
    public erpcombobox _jt004 = null;
    public erpcombobox _jt005 = null;
    public ButtonWrapper _mmakehourget = null;
    public erpgrid _mpsjt = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Each case is one step of the open handler. A WaitFor step sets the next state and returns,
     * and resume is called again later with the awaited value in result[0]. While catchState is
     * nonzero, an exception jumps to that state; when it is 0, the exception is rethrown.
     */
    public static class ResumableSub_mMakeHourOpen_Click extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        String _mdate = "";
        String _mamsno = "";
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        boolean _resuboolean = false;
        mpsg06 parent;

        public ResumableSub_mMakeHourOpen_Click(mpsg06 parent) {
            this.parent = parent;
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
                                state = 26;
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 25;
                                    // The three schedule keys are read before any await, so the
                                    // whole open uses the values that were on screen at click
                                    // time.
                                    _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                                    _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                                    _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                                    _mdate = parent._jt004._gettext();
                                    _mamsno = parent._jt005._gettext();
                                    _a = "";
                                    _i = 0;
                                    _j = 0;
                                    _w = 0;
                                    // This is an empty placeholder. The real slot array is sized
                                    // in state 7, once the row count is known.
                                    _c = new String[0];
                                    Arrays.fill(_c, "");
                                    _sb = new StringBuilderWrapper();
                                    _run = new erprun();
                                    _temprs = new Map();
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_mdateno);
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _run._initialize(ba);
                                    // The tab-separated values fill @0, @1 and @2 in order. The
                                    // leading tab puts the first value in the second field,
                                    // matching the layout used by the other queries in this file.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT JT004,JT005,UA002 FROM MPSJT LEFT JOIN AMSUA ON UA001=JT005 WHERE JT001=@0 AND JT002=@1 AND JT003=@2 GROUP BY JT004,JT005,UA002",
                                            _sb.ToString()));
                                    state = 27;
                                    return;
                                }
                            case 27:
                                state = 4;
                                _listrs = (List) result[0];
                                // three slots per row: date, staff code, staff name (row 0 is skipped)
                                _j = (_listrs.getSize() - 1) * 3;
                                continue;
                            case 4:
                                state = 7;
                                // An empty result (header row only) gives _j = 0. The handler then
                                // shows a message and stops without opening the popup.
                                if (_j < 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    parent._merp._msgboxasync2("\u8bf7\u5148\u521b\u5efa\u5de5\u65f6\u8868\u5e76\u505a\u4fdd\u5b58\u52a8\u4f5c",
                                            "\u6ca1\u6709\u627e\u5230\u5de5\u65f6\u8868\u4fe1\u606f");
                                    return;
                                }
                            case 7:
                                state = 8;
                                // With 4 result rows (header plus 3 sheets), the array gets 9
                                // slots: 0–2, 3–5 and 6–8.
                                _c = new String[_j];
                                Arrays.fill(_c, "");
                                _sb.Initialize();
                                _w = 0;
                                _a = "";
                                continue;
                            case 8:
                                // for
                                state = 19;
                                loopStep = 3;
                                // _i takes the values 0, 3, 6, … up to _j - 1, which is the first
                                // slot of each row. _w counts the result rows from 1 in step.
                                loopLimit = _j - 1;
                                _i = 0;
                                state = 28;
                                continue;
                            case 28:
                                state = 19;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 10;
                                }
                                continue;
                            case 29:
                                state = 28;
                                _i += loopStep;
                                continue;
                            case 10:
                                {
                                    state = 11;
                                    _w++;
                                    _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) _listrs.Get(_w));
                                    _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                                    _c[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                                    _c[_i + 2] = BA.ObjectToString(_temprs.Get("2"));
                                    // Each popup entry is "slotIndex:yyyy-mm-dd(name)", for
                                    // example ",3:…" for the second sheet. The key is the slot
                                    // index rather than the row number, so the value the popup
                                    // returns can index _c directly. The leading comma is stripped
                                    // before the list is shown.
                                    _sb.Append(",").Append(BA.NumberToString(_i)).Append(":")
                                            .Append(erppublic._format2(ba, _c[_i], "@@@@-@@-@@")).Append("(")
                                            .Append(_c[_i + 2]).Append(")");
                                    continue;
                                }
                            case 11:
                                state = 18;
                                // The match uses the raw date text in the combobox against the
                                // unformatted JT004 value. If no row matches, _a stays "". If
                                // several rows match, the last one wins.
                                if (_c[_i].equals(_mdate)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                if (_c[_i + 1].equals(_mamsno)) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                // preselect the entry matching the current date and staff code
                                state = 17;
                                _a = BA.NumberToString(_i);
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 29;
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    _mpopupselect = new erppopupselect();
                                    _mpopupselect._initialize(ba, parent, "");
                                    _mpopupselect._setshowno(false);
                                    _mpopupselect._setreturnone(true);
                                    Common.WaitFor("complete", ba, this,
                                            _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5f00\u5de5\u65f6\u8868",
                                            _sb.ToString().substring(1), _a, false));
                                    state = 30;
                                    return;
                                }
                            case 30:
                                state = 20;
                                _a = (String) result[0];
                                continue;
                            case 20:
                                state = 23;
                                // An empty reply ends the handler without changing the comboboxes
                                // or opening a sheet.
                                if (_a.length() == 0) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                return;
                            case 23:
                                {
                                    state = 26;
                                    // The reply is a slot index such as "6". _w = 6 then reads the
                                    // date, staff code and name from _c[6], _c[7] and _c[8].
                                    _w = (int) Double.parseDouble(erppublic._val(ba, _a));
                                    _mdate = _c[_w];
                                    _mamsno = _c[_w + 1];
                                    // The combobox shows the formatted date, but _mdate keeps the
                                    // unformatted value that is passed to _cmdopenmakehour.
                                    parent._jt004._settext(erppublic._format2(ba, _mdate, "@@@@-@@-@@"));
                                    parent._jt005._settext(_mamsno);
                                    parent._jt005._settitle(_c[_w + 2]);
                                    Common.WaitFor("complete", ba, this,
                                            parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                                    state = 31;
                                    return;
                                }
                            case 31:
                                state = 26;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 25:
                                // catch
                                state = 26;
                                // catchState is cleared before logging, so a failure inside
                                // _logerror2 is rethrown instead of looping back into this
                                // handler.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 26:
                                state = -1;
                                catchState = 0;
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
     * This is the save handler state machine, with the same await and catch scheme as the open
     * handler.
     */
    public static class ResumableSub_mMakeHourSave_Click extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _vbback = "";
        String _a = "";
        int _i = 0;
        int _j = 0;
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        String _mdate = "";
        String _mamsno = "";
        List _listrs = null;
        String _resustr = "";
        boolean _resuboolean = false;
        mpsg06 parent;

        public ResumableSub_mMakeHourSave_Click(mpsg06 parent) {
            this.parent = parent;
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
                                state = 37;
                                catchState = 36;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 36;
                                    _run = new erprun();
                                    _sb = new StringBuilderWrapper();
                                    _temprs = new Map();
                                    // Chr(8) (backspace) separates the fields of the SaveGrid
                                    // payload, so no field value may contain that character.
                                    _vbback = BA.ObjectToString(Common.Chr(8));
                                    _a = "";
                                    _i = 0;
                                    _j = 0;
                                    _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                                    _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                                    _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                                    _mdate = parent._jt004._gettext();
                                    _mamsno = parent._jt005._gettext();
                                    _run._initialize(ba);
                                    _sb.Initialize();
                                    // The values fill @0 to @3, which stand for plan, class, date
                                    // and staff. The schedule key JK001 is left out on purpose, so
                                    // that rows saved under any schedule are found.
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _sb.Append("\t").Append(_mdate);
                                    _sb.Append("\t").Append(_mamsno);
                                    // look for the same hour sheet saved under another schedule
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT JT001,JT002,JT003 FROM MPSJT WHERE JT002=@0 AND JT003=@1 AND JT004=@2 AND JT005=@3",
                                            _sb.ToString()));
                                    state = 38;
                                    return;
                                }
                            case 38:
                                state = 4;
                                _listrs = (List) result[0];
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 4:
                                // for
                                state = 11;
                                loopStep = 1;
                                loopLimit = _j;
                                // The loop starts at 1 to skip the header row. With no data rows,
                                // _j is 0 and the loop body never runs.
                                _i = 1;
                                state = 39;
                                continue;
                            case 39:
                                state = 11;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 6;
                                }
                                continue;
                            case 40:
                                state = 39;
                                _i += loopStep;
                                continue;
                            case 6:
                                state = 7;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                continue;
                            case 7:
                                state = 10;
                                // Any matching row whose JT001 differs from the current schedule
                                // key aborts the save. The message shows that JT001 value
                                // formatted as a date and time. Nothing is saved, and the controls
                                // are left unlocked.
                                if (!_temprs.Get("0").equals(_mdateno)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    String s = erppublic._strformat(ba,
                                            "\u88ab\u4fdd\u5b58\u5728\u5355\u53f7\u4e3a{0}\u7684\u6392\u5355\u8868\u91cc",
                                            erppublic._format2(ba, BA.ObjectToString(_temprs.Get("0")),
                                            "@@@@-@@-@@ @@:@@:@@"));
                                    parent._merp._msgboxasync2(s,
                                            erppublic._strformat(ba,
                                            "\u65e5\u671f\u4e3a{0}\u7684{1}\u5de5\u65f6\u8868\u5df2\u5b58\u5728",
                                            new String[]{parent._jt004._gettitle(), parent._jt005._gettitle()}));
                                    return;
                                }
                            case 10:
                                state = 40;
                                continue;
                            case 11:
                                {
                                    state = 12;
                                    _sb.Initialize();
                                    // This tab-separated key (schedule, plan, class, date, staff)
                                    // is handed to _getsavestr and has no leading tab, unlike the
                                    // query parameters.
                                    _sb.Append(_mdateno);
                                    _sb.Append("\t").Append(_mplandno);
                                    _sb.Append("\t").Append(_mclassno);
                                    _sb.Append("\t").Append(_mdate);
                                    _sb.Append("\t").Append(_mamsno);
                                    _a = _sb.ToString();
                                    // _sb is cleared again here because it is reused to build the
                                    // SaveGrid payload.
                                    parent._mpsjt._refresh();
                                    _sb.Initialize();
                                    continue;
                                }
                            case 12:
                                state = 17;
                                if (parent._mpsjt._getischange()) {
                                    state = 14;
                                    continue;
                                }
                                state = 16;
                                continue;
                            case 14:
                                {
                                    state = 17;
                                    // The payload fields, in order, are "0,"+program id, grid
                                    // setting 21, the table name, grid settings 19 and 20, and the
                                    // grid save string. _mgridary therefore needs at least 22
                                    // entries.
                                    _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                    _sb.Append(_vbback).Append(parent._mgridary[21]);
                                    _sb.Append(_vbback).Append("MPSJT");
                                    _sb.Append(_vbback).Append(parent._mgridary[19]);
                                    _sb.Append(_vbback).Append(parent._mgridary[20]);
                                    _sb.Append(_vbback).Append(parent._mpsjt._getsavestr(_a));
                                    continue;
                                }
                            case 16:
                                {
                                    state = 17;
                                    // With no grid changes, the payload is the program id field
                                    // followed by five empty fields. That keeps the same field
                                    // count as the changed case.
                                    _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                            .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                    continue;
                                }
                            case 17:
                                state = 28;
                                // For the no-change payload, the length is 8 plus the program id
                                // length (1+2 for the "0," field, plus 5 separators). A
                                // 6-character id gives exactly 14 and skips the server call. A
                                // longer id still sends the empty save.
                                if (_sb.getLength() > 14) {
                                    state = 19;
                                    continue;
                                }
                                state = 27;
                                continue;
                            case 19:
                                {
                                    state = 20;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp5("G06", "MPS", "SaveGrid", _sb.ToString()));
                                    state = 41;
                                    return;
                                }
                            case 41:
                                state = 20;
                                _resustr = (String) result[0];
                                continue;
                            case 20:
                                state = 25;
                                // The save counts as successful only when the numeric value of the
                                // reply equals "1". Any other reply text is shown to the user as
                                // is.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 22;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 22:
                                {
                                    state = 25;
                                    parent._merp._toastmessageshow2(_resustr, true);
                                    // After a failed save the handler returns here. The controls
                                    // stay editable and the sheet is not reopened, so the user can
                                    // retry.
                                    return;
                                }
                            case 24:
                                {
                                    state = 25;
                                    parent._merp._toastmessageshow2("\u5df2\u6210\u529f\u4fdd\u5b58", false);
                                    continue;
                                }
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                {
                                    state = 28;
                                    parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58",
                                            false);
                                    continue;
                                }
                            case 28:
                                {
                                    state = 29;
                                    // This step is reached after a successful save and after
                                    // "nothing to save". It freezes the date, staff and grid, and
                                    // leaves only Open, plus New if the next check allows it,
                                    // enabled.
                                    parent._jt004._setenabled(false);
                                    parent._jt005._setlocked(true);
                                    parent._mmakehoursave.setEnabled(false);
                                    parent._mmakehourget.setEnabled(false);
                                    parent._mmakehouropen.setEnabled(true);
                                    parent._mpsjt._setlocked(true);
                                    continue;
                                }
                            case 29:
                                state = 34;
                                // third flag of the first limit entry allows creating a new sheet
                                if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                    state = 31;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 31:
                                {
                                    state = 34;
                                    parent._mmakehournew.setEnabled(true);
                                    continue;
                                }
                            case 33:
                                {
                                    state = 34;
                                    parent._mmakehournew.setEnabled(false);
                                    continue;
                                }
                            case 34:
                                {
                                    state = 37;
                                    // The sheet is reopened with the same five keys so that the
                                    // grid shows the stored state after the save.
                                    Common.WaitFor("complete", ba, this,
                                            parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                                    state = 42;
                                    return;
                                }
                            case 42:
                                state = 37;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 36:
                                // catch
                                state = 37;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 37:
                                state = -1;
                                catchState = 0;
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
