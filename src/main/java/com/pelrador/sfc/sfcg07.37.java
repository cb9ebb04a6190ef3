package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erppopupselect;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _defaworkno = "";
    public String _defaatmachine = "";
    public boolean _ifscrap = false;
    public String _defascanlastname = "";
    /**
     * Chooses how messages appear: on the label when true, as a toast when false.
     */
    public boolean _atscancard = false;
    /**
     * LC006 of the current job type, truncated to a byte. It is reset to 0 before falling back to
     * _defaworkno.
     */
    public byte _m_deduct = 0;
    public boolean _m_autosave = false;
    public String _temporarypackno = "";
    /**
     * Holds the last job code written to LI009.
     */
    public String _temporaryli009 = "";
    public String _l_sfclj_lj006_tag = "";
    public String _l_sfclj_lj016_tag = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable body of funLoadJobTypeCode, run as a state machine. It returns true on success or
     * after a logged exception, and false when the job is rejected or replaced by the default.
     */
    public static class ResumableSub_funLoadJobTypeCode extends BA.ResumableSub {
        sfcg07 parent;
        String _theno;
        boolean _ishand;
        String _mcheckwhere;

        String flagValue = "";
        String unitCode = "";
        Map _temprs = null;
        int count = 0;
        erprun _run = null;
        StringBuilderWrapper builder = null;
        List _listrs = null;
        boolean resultBoolean = false;
        String _thename = "";
        String _mtype = "";
        String _mno = "";
        String _mpackno = "";
        String resultString = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state. WaitFor returns out of the loop, and the framework calls
            // resume again with the awaited result.
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            // State -1 ends the sub with a null result.
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        // State 139 is overwritten at once. What matters is catchState 138
                        // covering states 3 onward.
                        case 1:
                            // errors inside the try block continue at state 138
                            this.state = 139;
                            this.catchState = 138;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 138;
                            flagValue = "";
                            unitCode = "";
                            _temprs = new Map();
                            count = 0;
                            _run = new erprun();
                            builder = new StringBuilderWrapper();
                            _run._initialize(ba);
                            // The parameter string holds one tab-prefixed value per placeholder,
                            // in placeholder order. Execution resumes at state 140 with the result
                            // list.
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT LC002,LC004,LC006 FROM SFCLC WHERE LC001=@0", "\t" + _theno));
                            this.state = 140;
                            return;

                        case 4:
                            this.state = 13;
                            // A size below 2 means the list holds no data row, so the job number
                            // is unknown.
                            if (_listrs.getSize() < 2) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            this.state = 12;
                            // With card scanning the message goes to the on-screen label in red.
                            // Otherwise it is shown as a toast.
                            if (parent._atscancard) {
                                this.state = 9;
                            } else {
                                this.state = 11;
                            }
                            break;

                        case 9:
                            this.state = 12;
                            parent._subshowlabel(erppublic._strformat(ba, "找不到{0}作业编号!", _theno), Colors.Red);
                            break;

                        case 11:
                            this.state = 12;
                            parent._merp._toastmessageshow2(erppublic._strformat(ba, "找不到{0}作业编号!", _theno), false);
                            break;

                        case 12:
                            // unknown job number: fall back to the default work number
                            this.state = 13;
                            parent._m_deduct = 0;
                            // _m_deduct is reset before the nested load so the old LC006 value
                            // cannot leak into the default job. If _defaworkno is also unknown,
                            // the nested call comes back here again.
                            Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defaworkno, false, false, ""));
                            this.state = 141;
                            return;

                        case 13:
                            this.state = 14;
                            // Row 0 of a result list is skipped. Data rows are maps keyed by
                            // column position, so "0", "1" and "2" here are LC002, LC004 and
                            // LC006.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            _thename = BA.ObjectToString(_temprs.Get("0"));
                            flagValue = BA.ObjectToString(_temprs.Get("1"));
                            // The cast truncates and then narrows to byte. For example, "2.7"
                            // becomes 2, and "200" wraps to -56, which then fails the _m_deduct >
                            // 0 test for flags 1 and 4.
                            parent._m_deduct = (byte) (Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")))));
                            unitCode = parent._getobjectvalue("LI007", (byte) 0);
                            _mtype = parent._getobjectvalue("LI001", (byte) 0);
                            _mno = parent._getobjectvalue("LI002", (byte) 0);
                            _mpackno = parent._getobjectvalue("LJ012", (byte) 0);
                            break;

                        case 14:
                            this.state = 128;
                            // An empty flagValue also takes this branch, because indexOf("") is 0.
                            // Any substring of "_2_6_", such as "_" or "2_", matches too.
                            if ("_2_6_".indexOf(flagValue) > -1) {
                                this.state = 16;
                            } else if (flagValue.equals("1") || flagValue.equals("4")) {
                                this.state = 49;
                            } else if (flagValue.equals("5")) {
                                this.state = 59;
                            } else {
                                this.state = 74;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            break;

                        case 17:
                            this.state = 26;
                            if (unitCode.length() > 0) {
                                this.state = 19;
                            } else {
                                this.state = 21;
                            }
                            break;

                        case 19:
                            this.state = 26;
                            // When LI007 is set, AG013 is read directly by unit code. Otherwise
                            // the code is resolved through CMSAL from LI008, falling back to
                            // _defascanlastname when LI008 is empty.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AG013 FROM CMSAG WHERE AG001=@0", "\t" + unitCode));
                            this.state = 142;
                            return;

                        case 21:
                            this.state = 22;
                            unitCode = parent._getobjectvalue("LI008", (byte) 0);
                            break;

                        case 22:
                            this.state = 25;
                            if (unitCode.length() == 0) {
                                this.state = 24;
                            }
                            break;

                        case 24:
                            this.state = 25;
                            unitCode = parent._defascanlastname;
                            break;

                        case 25:
                            this.state = 26;
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AG013 FROM CMSAL LEFT JOIN CMSAG ON AG001=AL005 WHERE AL001=@0", "\t" + unitCode));
                            this.state = 143;
                            return;

                        case 26:
                            this.state = 40;
                            // The match needs index > 0, so an empty AG013 counts as having no
                            // scrap or inspection permission. "1", "2" and "3" match at 1, 3 and
                            // 5.
                            if ("_1_2_3_".indexOf(resultString) > 0) {
                                this.state = 28;
                            } else {
                                this.state = 30;
                            }
                            break;

                        case 28:
                            this.state = 40;
                            parent._ifscrap = true;
                            break;

                        case 30:
                            this.state = 31;
                            parent._ifscrap = false;
                            break;

                        case 31:
                            this.state = 36;
                            if (parent._atscancard) {
                                this.state = 33;
                            } else {
                                this.state = 35;
                            }
                            break;

                        case 33:
                            this.state = 36;
                            parent._subshowlabel("工号或场所不具备报废或品检权限!", Colors.Red);
                            break;

                        case 35:
                            this.state = 36;
                            parent._merp._toastmessageshow2("工号或场所不具备报废或品检权限!", false);
                            break;

                        case 36:
                            this.state = 39;
                            // When LI009 is still empty, the default work number is loaded first,
                            // so the field is not left blank by a rejected scan.
                            if (parent._getobjectvalue("LI009", (byte) 0).length() == 0) {
                                this.state = 38;
                            }
                            break;

                        case 38:
                            this.state = 39;
                            Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defaworkno, false, false, ""));
                            this.state = 144;
                            return;

                        case 39:
                            this.state = 40;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 40:
                            this.state = 47;
                            // The work-order check runs only when both LI001 and LI002 are filled.
                            if (_mtype.length() > 0 && _mno.length() > 0) {
                                this.state = 42;
                            }
                            break;

                        case 42:
                            this.state = 43;
                            break;

                        case 43:
                            this.state = 46;
                            // The work order is checked only during card scanning without
                            // auto-save.
                            if (parent._atscancard && !parent._m_autosave) {
                                this.state = 45;
                            }
                            break;

                        case 45:
                            this.state = 46;
                            Common.WaitFor("complete", ba, this, parent._funcheckmakeworkno(_mtype, _mno, _mpackno,
                                    parent._l_sfclj_lj006_tag, parent._l_sfclj_lj016_tag, _mcheckwhere, _theno,
                                    parent._getobjectvalue("LI008", (byte) 0)));
                            this.state = 145;
                            return;

                        case 46:
                            this.state = 47;
                            break;

                        case 47:
                            this.state = 128;
                            break;

                        case 49:
                            this.state = 50;
                            break;

                        case 50:
                            this.state = 57;
                            // Flags 1 and 4 check the work order only when LC006 gave a positive
                            // deduct value.
                            if (parent._m_deduct > 0) {
                                this.state = 52;
                            }
                            break;

                        case 52:
                            this.state = 53;
                            break;

                        case 53:
                            this.state = 56;
                            if (parent._atscancard && !parent._m_autosave) {
                                this.state = 55;
                            }
                            break;

                        case 55:
                            this.state = 56;
                            Common.WaitFor("complete", ba, this, parent._funcheckmakeworkno(_mtype, _mno, _mpackno,
                                    parent._l_sfclj_lj006_tag, parent._l_sfclj_lj016_tag, _mcheckwhere, _theno,
                                    parent._getobjectvalue("LI008", (byte) 0)));
                            this.state = 146;
                            return;

                        case 56:
                            this.state = 57;
                            break;

                        case 57:
                            this.state = 128;
                            break;

                        case 59:
                            this.state = 60;
                            builder.Initialize();
                            builder.Append("\t").Append(parent._getobjectvalue("LI008", (byte) 0));
                            builder.Append("\t").Append("Y");
                            // This counts the CMSAJ rows marked AJ014 = 'Y' for the CMSAL entry
                            // keyed by LI008.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT COUNT(-1) FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 WHERE AL001=@0 AND AJ014=@1",
                                    builder.ToString()));
                            this.state = 147;
                            return;

                        case 60:
                            this.state = 72;
                            // Permission is refused only when no CMSAL/CMSAJ row has AJ014 = 'Y'
                            // and unitCode (LI007) is not inside _defaatmachine. The indexOf is a
                            // substring test, and an empty unitCode always passes it.
                            if (erppublic._val(ba, resultString).equals(BA.NumberToString(0))
                                    && parent._defaatmachine.indexOf(unitCode) < 0) {
                                this.state = 62;
                            }
                            break;

                        case 62:
                            this.state = 63;
                            break;

                        case 63:
                            this.state = 68;
                            if (parent._atscancard) {
                                this.state = 65;
                            } else {
                                this.state = 67;
                            }
                            break;

                        case 65:
                            this.state = 68;
                            parent._subshowlabel("缺少职务补加权限", Colors.Red);
                            break;

                        case 67:
                            this.state = 68;
                            parent._merp._toastmessageshow2("缺少职务补加权限", false);
                            break;

                        case 68:
                            this.state = 71;
                            // Same rule as the scrap check: LI009 is refilled with the default
                            // only when it is empty.
                            if (parent._getobjectvalue("LI009", (byte) 0).length() == 0) {
                                this.state = 70;
                            }
                            break;

                        case 70:
                            this.state = 71;
                            Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defaworkno, false, false, ""));
                            this.state = 148;
                            return;

                        case 71:
                            this.state = 72;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 72:
                            this.state = 128;
                            break;

                        case 74:
                            this.state = 75;
                            builder.Initialize();
                            builder.Append("\t").Append(_mtype);
                            builder.Append("\t").Append(_mno);
                            // KF005 is matched against LI005.
                            builder.Append("\t").Append(parent._getobjectvalue("LI005", (byte) 0));
                            break;

                        case 75:
                            this.state = 80;
                            // With a pack number, SFCLP is joined and LP003 must equal it, which
                            // adds a fourth parameter. Without one, the query filters on KF001,
                            // KF002 and KF005 only.
                            if (_mpackno.length() > 0) {
                                this.state = 77;
                            } else {
                                this.state = 79;
                            }
                            break;

                        case 77:
                            this.state = 80;
                            builder.Append("\t").Append(_mpackno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT CG008,KF007,KF008,KF012,CH002,CH001,KF010,KF011 FROM MOCKF LEFT JOIN SFCLP ON LP001=KF001 AND LP002=KF002 AND (LP006=KF006 OR KF006='') LEFT JOIN INVCG ON CG001=KF007 AND CG002=KF008 LEFT JOIN INVCH ON CH001=KF007 WHERE KF001=@0 AND KF002=@1 AND KF005=@2 AND LP003=@3",
                                    builder.ToString()));
                            this.state = 149;
                            return;

                        case 79:
                            this.state = 80;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT CG008,KF007,KF008,KF012,CH002,CH001,KF010,KF011 FROM MOCKF LEFT JOIN INVCG ON CG001=KF007 AND CG002=KF008 LEFT JOIN INVCH ON CH001=KF007 WHERE KF001=@0 AND KF002=@1 AND KF005=@2",
                                    builder.ToString()));
                            this.state = 150;
                            return;

                        case 80:
                            this.state = 127;
                            if (_listrs.getSize() > 1) {
                                this.state = 82;
                            } else {
                                this.state = 98;
                            }
                            break;

                        case 82:
                            this.state = 83;
                            // Columns are 0 CG008, 1 KF007, 2 KF008, 3 KF012, 4 CH002, 5 CH001, 6
                            // KF010 and 7 KF011. LJ014, LJ023 and LJ024 take CH001, KF010 and
                            // KF011.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            parent._setobjectvalue("LJ014", BA.ObjectToString(_temprs.Get("5")), "", true, false);
                            parent._setobjectvalue("LJ023", BA.ObjectToString(_temprs.Get("6")), "", true, false);
                            parent._setobjectvalue("LJ024", BA.ObjectToString(_temprs.Get("7")), "", true, false);
                            break;

                        case 83:
                            this.state = 96;
                            // When _left of KF012 with length 1 is "*", LJ017 comes from CH002 and
                            // CB038 from KF008. Otherwise they come from CG008 and KF007. CB038 is
                            // written only when non-empty.
                            if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("3")), 1).equals("*")) {
                                this.state = 85;
                            } else {
                                this.state = 91;
                            }
                            break;

                        case 85:
                            this.state = 86;
                            parent._setobjectvalue("LJ017", erppublic._val(ba, BA.ObjectToString(_temprs.Get("4"))), "", true, false);
                            flagValue = BA.ObjectToString(_temprs.Get("2"));
                            break;

                        case 86:
                            this.state = 89;
                            if (flagValue.length() > 0) {
                                this.state = 88;
                            }
                            break;

                        case 88:
                            this.state = 89;
                            parent._setobjectvalue("INVCB.CB038", flagValue, "", true, false);
                            break;

                        case 89:
                            this.state = 96;
                            break;

                        case 91:
                            this.state = 92;
                            parent._setobjectvalue("LJ017", erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))), "", true, false);
                            flagValue = BA.ObjectToString(_temprs.Get("1"));
                            break;

                        case 92:
                            this.state = 95;
                            if (flagValue.length() > 0) {
                                this.state = 94;
                            }
                            break;

                        case 94:
                            this.state = 95;
                            parent._setobjectvalue("INVCB.CB038", flagValue, "", true, false);
                            break;

                        case 95:
                            this.state = 96;
                            break;

                        case 96:
                            this.state = 127;
                            break;

                        case 98:
                            this.state = 99;
                            builder.Initialize();
                            builder.Append("\t").Append(_mtype);
                            builder.Append("\t").Append(_mno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT KD045,CG008,CH002,KD041 FROM MOCKD LEFT JOIN INVCH ON CH001=KD003 LEFT JOIN INVCG ON CG001=KD003 AND CG002=KD045 WHERE KD001=@0 AND KD002=@1",
                                    builder.ToString()));
                            this.state = 151;
                            return;

                        case 99:
                            this.state = 126;
                            if (_listrs.getSize() > 1) {
                                this.state = 101;
                            }
                            break;

                        case 101:
                            this.state = 102;
                            // MOCKD columns are 0 KD045, 1 CG008, 2 CH002 and 3 KD041.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            flagValue = BA.ObjectToString(_temprs.Get("0"));
                            break;

                        case 102:
                            this.state = 125;
                            // A KD045 longer than 5 characters takes the count from CG008, and a
                            // zero count is reported through LJ017. Otherwise the count comes from
                            // CH002, and a zero count simply yields 0.
                            if (flagValue.length() > 5) {
                                this.state = 104;
                            } else {
                                this.state = 118;
                            }
                            break;

                        case 104:
                            this.state = 105;
                            // The (int) cast truncates, so "3.9" gives a count of 3.
                            count = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
                            break;

                        case 105:
                            this.state = 116;
                            if (count == 0) {
                                this.state = 107;
                            } else {
                                this.state = 109;
                            }
                            break;

                        case 107:
                            this.state = 116;
                            // This message string, not a number, is what lands in LJ017 when the
                            // count is zero.
                            flagValue = "0:缺少组合版针数";
                            break;

                        case 109:
                            this.state = 110;
                            flagValue = erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")));
                            break;

                        case 110:
                            this.state = 115;
                            // A multiplier of exactly "1" keeps the plain count. Any other value,
                            // including "1.0", is multiplied. For example, count 4 with KD041 2.5
                            // gives 10.
                            if (!flagValue.equals(BA.NumberToString(1))) {
                                this.state = 112;
                            } else {
                                this.state = 114;
                            }
                            break;

                        case 112:
                            this.state = 115;
                            flagValue = BA.NumberToString(count * Double.parseDouble(flagValue));
                            break;

                        case 114:
                            this.state = 115;
                            flagValue = BA.NumberToString(count);
                            break;

                        case 115:
                            this.state = 116;
                            break;

                        case 116:
                            this.state = 125;
                            break;

                        case 118:
                            this.state = 119;
                            count = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
                            flagValue = erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")));
                            break;

                        case 119:
                            this.state = 124;
                            if (!flagValue.equals(BA.NumberToString(1))) {
                                this.state = 121;
                            } else {
                                this.state = 123;
                            }
                            break;

                        case 121:
                            this.state = 124;
                            flagValue = BA.NumberToString(count * Double.parseDouble(flagValue));
                            break;

                        case 123:
                            this.state = 124;
                            flagValue = BA.NumberToString(count);
                            break;

                        case 124:
                            this.state = 125;
                            break;

                        case 125:
                            this.state = 126;
                            parent._setobjectvalue("LJ017", flagValue, "", true, false);
                            break;

                        case 126:
                            this.state = 127;
                            break;

                        case 127:
                            this.state = 128;
                            // LJ005 is set to "1" on this branch even when neither MOCKF nor MOCKD
                            // returned a row.
                            parent._setobjectvalue("LJ005", "1", "", true, false);
                            break;

                        case 128:
                            this.state = 129;
                            // Every path that is not rejected ends here. LI009 receives the code
                            // and its LC002 name, _temporaryli009 mirrors it, and any temporary
                            // pack number is dropped before the unit price check.
                            parent._setobjectvalue("LI009", _theno, _thename, true, false);
                            parent._temporaryli009 = _theno;
                            parent._temporarypackno = "";
                            Common.WaitFor("complete", ba, this, parent._checkunitprice(_mtype, _mno));
                            this.state = 152;
                            return;

                        case 129:
                            this.state = 136;
                            // Screen cleanup and the scan prompt run only for scanned input, not
                            // for manual entry.
                            if (!_ishand) {
                                this.state = 131;
                            }
                            break;

                        case 131:
                            this.state = 132;
                            parent._subclearredfont(2);
                            break;

                        case 132:
                            this.state = 135;
                            // The prompt to scan the quantity tag is shown only when card scanning
                            // and auto-save are both on.
                            if (parent._atscancard && parent._m_autosave) {
                                this.state = 134;
                            }
                            break;

                        case 134:
                            this.state = 135;
                            parent._subshowlabel(erppublic._strformat(ba, "请扫{0}数量吊牌", _thename), Colors.Blue);
                            break;

                        case 135:
                            this.state = 136;
                            break;

                        case 136:
                            this.state = 139;
                            break;

                        // Handler for any exception thrown from states 3 to 136. It logs the
                        // exception and falls through to state 139, so the caller still receives
                        // true.
                        case 138:
                            this.state = 139;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 139:
                            this.state = -1;
                            // Clearing catchState makes any later exception propagate instead of
                            // looping back to 138.
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        // Resume states 140 to 152 store result[0] from the awaited sub and jump
                        // back to the state that follows the matching WaitFor.
                        case 140:
                            this.state = 4;
                            _listrs = (List) result[0];
                            break;

                        case 141:
                            this.state = 13;
                            // After the default work number has been loaded, this call ends with
                            // false whatever the nested call returned.
                            resultBoolean = (Boolean) result[0];
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 142:
                            this.state = 26;
                            resultString = (String) result[0];
                            break;

                        case 143:
                            this.state = 26;
                            resultString = (String) result[0];
                            break;

                        case 144:
                            this.state = 39;
                            resultBoolean = (Boolean) result[0];
                            break;

                        case 145:
                            this.state = 46;
                            resultBoolean = (Boolean) result[0];
                            break;

                        case 146:
                            this.state = 56;
                            resultBoolean = (Boolean) result[0];
                            break;

                        case 147:
                            this.state = 60;
                            resultString = (String) result[0];
                            break;

                        case 148:
                            this.state = 71;
                            resultBoolean = (Boolean) result[0];
                            break;

                        case 149:
                            this.state = 80;
                            _listrs = (List) result[0];
                            break;

                        case 150:
                            this.state = 80;
                            _listrs = (List) result[0];
                            break;

                        case 151:
                            this.state = 99;
                            _listrs = (List) result[0];
                            break;

                        case 152:
                            this.state = 129;
                            resultBoolean = (Boolean) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception propagates.
                    // Otherwise control jumps to the handler state, and the exception is kept for
                    // Common.LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Holds the arguments and locals of funLoadWorkNoCode, so their values survive each wait.
     */
    public static class ResumableSub_funLoadWorkNoCode extends BA.ResumableSub {
        public ResumableSub_funLoadWorkNoCode(sfcg07 parent, String _theno, boolean _ishand, boolean _mdefa) {
            this.parent = parent;
            this._theno = _theno;
            this._ishand = _ishand;
            this._mdefa = _mdefa;
        }

        sfcg07 parent;
        String _theno;
        boolean _ishand;
        boolean _mdefa;

        StringBuilderWrapper builder = null;
        Map _temprs = null;
        erprun _run = null;
        List _listrs = null;
        String _thename = "";
        String _theclasstype = "";
        String _theclassname = "";
        boolean _isexternal = false;
        String flagValue = "";
        String _mthetype = "";
        String _mtheno = "";
        String unitName = "";
        String _machineno = "";
        int _machinehead = 0;
        String _mcreatedate = "";
        int _machineadd = 0;
        String _mitem = "";
        String _mlot = "";
        int partIndex = 0;
        int itemIndex = 0;
        int scanIndex = 0;
        String _mtagno = "";
        String _theclass = "";
        List _listrsa = null;
        String resultString = "";
        String[] codeParts = null;
        String[] packParts = null;
        String[] extraParts = null;
        String _themakeno = "";
        erppopupselect _mpopupselect = null;
        boolean resultBoolean = false;
        int limit112;
        int limit156;
        int limit165;
        int limit175;
        int limit205;
        int limit254;
        int limit364;
        int limit396;
        int step112;
        int step156;
        int step165;
        int step175;
        int step205;
        int step254;
        int step364;
        int step396;
    }
}
