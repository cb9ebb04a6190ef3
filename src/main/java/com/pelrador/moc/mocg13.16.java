package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Resumable state machine for the cmdPrint sub: the user picks a print module, the choice is
     * remembered per user and program, and the chosen record's data goes to the parent's callback
     * as "ToPreview".
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        /**
         * _justprint is passed to the callback as 1 or 0; _mpara is passed through unchanged.
         */
        public ResumableSub_cmdPrint(mocg13 resultant_, boolean _justprint, String _mpara) {
            this.parent = resultant_;
            this._justprint = _justprint;
            this._mpara = _mpara;
        }
        mocg13 parent;
        boolean _justprint;
        String _mpara;

        /**
         * Loop limits and steps live in fields, not locals, so each loop survives the waits that
         * suspend resume.
         */
        int loopLimit1;
        int loopLimit2;
        int loopLimit3;
        int loopLimit4;
        int loopStep1;
        int loopStep2;
        int loopStep3;
        int loopStep4;

        // locals of the sub, kept across the waits
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run;
        StringBuilderWrapper _sb;
        Map _temprs;
        String _mmoldno = "";
        int _idx = 0;
        int _cnt = 0;
        String _mlastselectno = "";
        String _key = "";
        String[] _fields;
        String _mlastselectindex = "";
        List _listrs;
        erppopupselect _mpopupselect;
        String _resustr = "";
        String[] _mprintary;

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
                                this.state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _idx = 0;
                                _cnt = 0;
                                _mlastselectno = "";
                                _key = "";
                                _fields = new String[0];
                                Arrays.fill(_fields, "");
                                continue;
                            case 1:
                                //try
                                this.state = 71;
                                // Any exception from here on jumps to state 70, which returns
                                // False.
                                this.catchState = 70;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Every parameter is prefixed with a tab; their order maps to @0,
                                // @1, @2 in the SQL.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                // Reads the list position chosen last time for this user, program
                                // and "boxSelectMold".
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2", _sb.ToString()));
                                this.state = 72;
                                return;
                            case 4:
                                //if
                                this.state = 9;
                                // The match is case-sensitive; only the exact user "Admin" sees
                                // every module without the ADMMC permission join.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                continue;
                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001", _sb.ToString()));
                                this.state = 73;
                                return;
                            case 8:
                                this.state = 9;
                                // The user is appended after the three values set in state 72, so
                                // it becomes @3.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001", _sb.ToString()));
                                this.state = 74;
                                return;
                            case 9:
                                this.state = 10;
                                // The first list entry is not a data row (rows are read from index
                                // 1), so _cnt is the number of modules.
                                _cnt = (int) (_listrs.getSize() - 1);
                                continue;
                            case 10:
                                //if
                                this.state = 13;
                                // With no modules the sub shows a toast and returns False before
                                // building the popup.
                                if (_cnt < 1) {
                                    this.state = 12;
                                }
                                continue;
                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("没有找到可用的打印模块", Common.False);
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 13:
                                this.state = 14;
                                // _fields holds module keys by list position, so a popup choice
                                // can be mapped back to its position.
                                _fields = new String[_cnt];
                                Arrays.fill(_fields, "");
                                _sb.Initialize();
                                continue;
                            case 14:
                                //for
                                this.state = 29;
                                this.loopStep1 = 1;
                                this.loopLimit1 = (int) (_cnt - 1);
                                _idx = 0;
                                this.state = 75;
                                continue;
                            case 16:
                                this.state = 17;
                                // Data rows start at index 1, hence _idx + 1.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_idx + 1)));
                                _key = BA.ObjectToString(_temprs.Get("0"));
                                _fields[_idx] = _key;
                                // Each option is written as ",key:name"; the leading comma of the
                                // first one is stripped before showing the popup.
                                _sb.Append(",").Append(_key).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 17:
                                //if
                                this.state = 28;
                                // Preselects only when a stored position was loaded.
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                continue;
                            case 19:
                                this.state = 20;
                                continue;
                            case 20:
                                //if
                                this.state = 27;
                                // The stored value is a list position, not a key; if the module
                                // list changes order, a different module is preselected.
                                if (_mlastselectindex.equals(BA.NumberToString(_idx))) {
                                    this.state = 22;
                                }
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                //if
                                this.state = 26;
                                // Only the first matching position sets the preselection.
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                continue;
                            case 25:
                                this.state = 26;
                                _mlastselectno = _key;
                                continue;
                            case 26:
                                this.state = 27;
                                continue;
                            case 27:
                                this.state = 28;
                                continue;
                            case 28:
                                this.state = 76;
                                continue;
                            case 29:
                                this.state = 30;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                _mpopupselect._setshowno(Common.False);
                                // _cnt is at least 1 here, so the option string is never empty and
                                // substring(1) cannot fail.
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式", _sb.ToString().substring((int) (1)), _mlastselectno, Common.False));
                                this.state = 77;
                                return;
                            case 30:
                                //if
                                this.state = 50;
                                // An empty result means no choice was made; the sub returns False.
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                continue;
                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 34:
                                this.state = 35;
                                // A choice may carry extra text after a tab; only the part before
                                // the first tab is kept as the key.
                                _idx = (int) (_mmoldno.indexOf("\t"));
                                continue;
                            case 35:
                                //if
                                this.state = 38;
                                if (_idx > -1) {
                                    this.state = 37;
                                }
                                continue;
                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring((int) (0), (int) (_idx));
                                continue;
                            case 38:
                                //for
                                this.state = 49;
                                this.loopStep2 = 1;
                                this.loopLimit2 = (int) (_cnt - 1);
                                _idx = 0;
                                this.state = 78;
                                continue;
                            case 40:
                                this.state = 41;
                                continue;
                            case 41:
                                //if
                                this.state = 48;
                                // Only the first position whose key matches is saved; if none
                                // matches, nothing is saved and printing still goes on.
                                if (_mmoldno.equals(_fields[_idx])) {
                                    this.state = 43;
                                }
                                continue;
                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                // The saved value is the position _idx, matching what state 17
                                // compares against next time.
                                _sb.Append("\t").Append(BA.NumberToString(_idx));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2), "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3", _sb.ToString()));
                                this.state = 80;
                                return;
                            case 44:
                                //if
                                this.state = 47;
                                // A result of "0" from the update leads to an insert with the same
                                // four parameters; the VALUES order MJ004, MJ001, MJ002, MJ003
                                // matches @0 to @3.
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                continue;
                            case 46:
                                this.state = 47;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2), "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)", _sb.ToString()));
                                this.state = 81;
                                return;
                            case 47:
                                // the chosen mold is saved, leave the loop
                                this.state = 49;
                                continue;
                            case 48:
                                this.state = 79;
                                continue;
                            case 49:
                                this.state = 50;
                                continue;
                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                // Loads TE001, TE003, TE008 and TE005 for the chosen key.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;
                            case 51:
                                //if
                                this.state = 56;
                                // A size below 2 means no data row; the sub returns False.
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                continue;
                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 56:
                                this.state = 57;
                                // Six slots: 0 to 3 are the four SYSTE columns, 4 is TF016, 5 the
                                // joined row values.
                                _fields = new String[6];
                                Arrays.fill(_fields, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                                continue;
                            case 57:
                                //for
                                this.state = 60;
                                this.loopStep3 = 1;
                                // A limit of 3 copies exactly four columns, keyed "0" to "3".
                                this.loopLimit3 = (int) (3);
                                _idx = 0;
                                this.state = 83;
                                continue;
                            case 59:
                                this.state = 84;
                                _fields[_idx] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_idx)));
                                continue;
                            case 60:
                                this.state = 61;
                                // TF001 is matched against TE005, the fourth column read above.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) (1), "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + _fields[(int) (3)]));
                                this.state = 85;
                                return;
                            case 61:
                                //for
                                this.state = 64;
                                this.loopStep4 = 1;
                                this.loopLimit4 = (int) (_temprs.getSize() - 1);
                                _idx = 0;
                                this.state = 87;
                                continue;
                            case 63:
                                this.state = 88;
                                // Columns are read by keys "0" up to size - 1, so the values keep
                                // column order.
                                _fields[(int) (5)] = _fields[(int) (5)] + erppublic._vbback + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_idx)));
                                continue;
                            case 64:
                                this.state = 65;
                                // Drops the first character, which removes the leading separator
                                // only while _vbback is a single character. An empty row leaves ""
                                // here, substring(1) throws, and the catch returns False.
                                _mprintary[(int) (0)] = _fields[(int) (5)].substring((int) (1));
                                _sb.Initialize();
                                _sb.Append("\t").Append(_fields[(int) (0)]);
                                _sb.Append("\t").Append(_fields[(int) (1)]);
                                _sb.Append("\t").Append(_fields[(int) (2)]);
                                _sb.Append("\t").Append(_fields[(int) (3)]);
                                _sb.Append("\t").Append(_fields[(int) (4)]);
                                _sb.Append("\t").Append(_mprintary[(int) (0)]);
                                // Flags are sent as 1 or 0.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                // The callback reads these tab-separated values by position;
                                // inserting or reordering any of them shifts every value after it.
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, (int) (0), (int) (-1), "\t", Common.False));
                                // The reply is awaited; any non-empty text it returns is shown as
                                // a toast.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("ToPreview"), (Object) (_sb.ToString())));
                                this.state = 89;
                                return;
                            case 65:
                                //if
                                this.state = 68;
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                continue;
                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, Common.False);
                                continue;
                            case 68:
                                this.state = 71;
                                continue;
                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                // Reached after any exception in the try; the sub returns False.
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 71:
                                // The normal path ends through state -1, which returns null rather
                                // than True.
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 72:
                                this.state = 4;
                                // The stored position comes back as text and is compared as text
                                // in state 20.
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                // These three values become @0 to @2 of the SYSTE query in state 6
                                // or 8.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("MOCKZ");
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;
                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;
                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;
                            case 75:
                                this.state = 29;
                                if (this.loopStep1 > 0 && _idx <= loopLimit1 || this.loopStep1 < 0 && _idx >= loopLimit1) {
                                    this.state = 16;
                                }
                                continue;
                            case 76:
                                this.state = 75;
                                _idx += this.loopStep1;
                                continue;
                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                continue;
                            case 78:
                                this.state = 49;
                                if (this.loopStep2 > 0 && _idx <= loopLimit2 || this.loopStep2 < 0 && _idx >= loopLimit2) {
                                    this.state = 40;
                                }
                                continue;
                            case 79:
                                this.state = 78;
                                _idx += this.loopStep2;
                                continue;
                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                continue;
                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                continue;
                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                continue;
                            case 83:
                                this.state = 60;
                                if (this.loopStep3 > 0 && _idx <= loopLimit3 || this.loopStep3 < 0 && _idx >= loopLimit3) {
                                    this.state = 59;
                                }
                                continue;
                            case 84:
                                this.state = 83;
                                _idx += this.loopStep3;
                                continue;
                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                _fields[(int) (4)] = _resustr;
                                _sb.Initialize();
                                // The first element of _allrecnid holds a position inside the same
                                // list; for example, if element 0 is 3, the value at position 3 is
                                // sent as CreateDate.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                                // TF016 holds column names joined by "+"; for example "A+B"
                                // becomes "A,B". The table name is _showbackstr followed by TE005.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + _fields[(int) (4)].replace("+", ",") + " FROM " + parent._showbackstr + _fields[(int) (3)] + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;
                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[(int) (1)];
                                Arrays.fill(_mprintary, "");
                                // Takes the first data row; if the query returns none, Get(1)
                                // throws and the catch returns False.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                                _fields[(int) (5)] = "";
                                continue;
                            case 87:
                                this.state = 64;
                                if (this.loopStep4 > 0 && _idx <= loopLimit4 || this.loopStep4 < 0 && _idx >= loopLimit4) {
                                    this.state = 63;
                                }
                                continue;
                            case 88:
                                this.state = 87;
                                _idx += this.loopStep4;
                                continue;
                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no active try the exception propagates; otherwise resume continues at
                    // the catch state with the exception recorded.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
