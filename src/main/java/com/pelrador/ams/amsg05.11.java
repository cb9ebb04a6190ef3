package com.pelrador.ams;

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

/**
 * B4A class whose print command runs as a resumable sub. Its own fields supply the program id, the
 * grid, the record list and the preview callback.
 */
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /*
     * Resumable print command: it queries the available print modules, lets the
     * user pick one, saves the choice and sends the print data to the preview
     * callback.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        /**
         * Keeps the owning amsg05 so the steps can read its fields. _justprint is forwarded to the
         * preview as 1 or 0, and _mpara is passed through unchanged.
         */
        public ResumableSub_cmdPrint(amsg05 parent, boolean _justprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mpara = _mpara;
        }
        int moduleLimit;
        int matchLimit;
        int fieldLimit;
        int columnLimit;
        int moduleStep;
        int matchStep;
        int fieldStep;
        int columnStep;
        amsg05 parent;
        boolean _justprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case runs one step and sets the next state. A WaitFor step returns, and the
            // machine is resumed with result holding the awaited value.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            // Normal completion reaches here through state 71, so a finished print
                            // returns null. Cancel, missing data and any caught exception return
                            // false, so callers can't expect true.
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _i = 0;
                                _j = 0;
                                _mlastselectno = "";
                                _a = "";
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                continue;

                            case 1:
                                this.state = 71;
                                // From here on, every exception inside the state machine ends in
                                // case 70 and returns false instead of propagating.
                                this.catchState = 70;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Each value is preceded by a tab, and their order fills @0, @1
                                // and @2 of the query.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                // last selected print format index
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",
                                        _sb.ToString()));
                                this.state = 72;
                                return;

                            case 72:
                                this.state = 4;
                                // An empty string means no saved choice, so nothing is
                                // preselected.
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                // These two values become @0 and @1 of both module queries. The
                                // non-Admin branch appends the user as @2.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;

                            case 4:
                                this.state = 9;
                                // Only the exact user number "Admin" sees every module. Other
                                // users get only modules granted in ADMMC with MC004='Y', plus the
                                // TE003 and TE023 filters.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                continue;

                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid
                                        + "02 FROM SYSTE WHERE (TE005=@0 OR TE026=@1) ORDER BY TE001",
                                        _sb.ToString()));
                                this.state = 73;
                                return;

                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 8:
                                this.state = 9;
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN "
                                        + erppublic._openusermdb
                                        + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE026=@1) AND MC001=@2"
                                        + " AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",
                                        _sb.ToString()));
                                this.state = 74;
                                return;

                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 9:
                                this.state = 10;
                                // row 0 of the result holds the column header
                                _j = _listrs.getSize() - 1;
                                continue;

                            case 10:
                                this.state = 13;
                                // With only the header row, there is no module to choose.
                                if (_j < 1) {
                                    this.state = 12;
                                }
                                continue;

                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("没有找到可用的打印模块", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 13:
                                this.state = 14;
                                // _c maps each list position to its module number (TE001) for the
                                // lookups after the popup.
                                _c = new String[_j];
                                Arrays.fill(_c, "");
                                _sb.Initialize();
                                continue;

                            case 14:
                                this.state = 29;
                                moduleStep = 1;
                                // Positions run from 0 to _j-1 while list rows run from 1 to _j,
                                // because row 0 is the header.
                                moduleLimit = _j - 1;
                                _i = 0;
                                this.state = 75;
                                continue;

                            case 75:
                                this.state = 29;
                                // The step is always 1 here, so the negative-step test is never
                                // taken.
                                if ((moduleStep > 0 && _i <= moduleLimit) || (moduleStep < 0 && _i >= moduleLimit)) {
                                    this.state = 16;
                                }
                                continue;

                            case 76:
                                this.state = 75;
                                _i += moduleStep;
                                continue;

                            case 16:
                                this.state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i + 1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i] = _a;
                                // Builds ",no:name" pairs, and the leading comma is removed before
                                // the popup. For example, rows A01/Sales and A02/Label give
                                // "A01:Sales,A02:Label".
                                _sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;

                            case 17:
                                this.state = 28;
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                continue;

                            case 19:
                                this.state = 20;
                                continue;

                            case 20:
                                this.state = 27;
                                // MJ004 stores a list position, not a module number. The saved
                                // choice therefore preselects the same module only while the rows
                                // ordered before it stay the same.
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    this.state = 22;
                                }
                                continue;

                            case 22:
                                this.state = 23;
                                continue;

                            case 23:
                                this.state = 26;
                                // Positions are unique, so at most one row sets the preselection.
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                continue;

                            case 25:
                                this.state = 26;
                                _mlastselectno = _a;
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
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",
                                        _sb.ToString().substring(1), _mlastselectno, false));
                                this.state = 77;
                                return;

                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                continue;

                            case 30:
                                this.state = 50;
                                // An empty answer means nothing was chosen, and the command ends
                                // with false without saving anything.
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                continue;

                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 34:
                                this.state = 35;
                                // The popup's answer may carry more text after a tab. Only the
                                // text before the first tab is the module number used below.
                                _i = _mmoldno.indexOf("\t");
                                continue;

                            case 35:
                                this.state = 38;
                                if (_i > -1) {
                                    this.state = 37;
                                }
                                continue;

                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                continue;

                            case 38:
                                this.state = 49;
                                matchStep = 1;
                                // Finds the chosen module's position in _c, because the position
                                // rather than the number is what gets stored in MJ004.
                                matchLimit = _j - 1;
                                _i = 0;
                                this.state = 78;
                                continue;

                            case 78:
                                this.state = 49;
                                if ((matchStep > 0 && _i <= matchLimit) || (matchStep < 0 && _i >= matchLimit)) {
                                    this.state = 40;
                                }
                                continue;

                            case 79:
                                this.state = 78;
                                _i += matchStep;
                                continue;

                            case 40:
                                this.state = 41;
                                continue;

                            case 41:
                                this.state = 48;
                                if (_mmoldno.equals(_c[_i])) {
                                    this.state = 43;
                                }
                                continue;

                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                // These values fill @0 to @3 of the UPDATE in order: position,
                                // user, program id and the fixed key "boxSelectMold".
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",
                                        _sb.ToString()));
                                this.state = 80;
                                return;

                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                continue;

                            case 44:
                                this.state = 47;
                                // nothing updated: store the choice as a new row
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                continue;

                            case 46:
                                this.state = 47;
                                // Reuses _sb from the UPDATE. The column order MJ004, MJ001,
                                // MJ002, MJ003 matches that parameter order.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                this.state = 81;
                                return;

                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                continue;

                            case 47:
                                this.state = 48;
                                // leave the loop once the match is saved
                                this.state = 49;
                                continue;

                            case 48:
                                this.state = 79;
                                continue;

                            case 49:
                                // Reached both after a saved match and when no listed module
                                // equals the answer. In the second case nothing is stored, but
                                // printing still continues with the chosen number.
                                this.state = 50;
                                continue;

                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;

                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                continue;

                            case 51:
                                this.state = 56;
                                // A size below 2 means the module number matched no SYSTE row,
                                // only the header.
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                continue;

                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 56:
                                this.state = 57;
                                // _c is reused with six slots: 0 to 3 hold TE001, TE003, TE008 and
                                // TE005, slot 4 holds the TF016 column list and slot 5 the joined
                                // row values.
                                _c = new String[6];
                                Arrays.fill(_c, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;

                            case 57:
                                this.state = 60;
                                fieldStep = 1;
                                // Copies exactly the four selected columns by their position keys
                                // "0" to "3".
                                fieldLimit = 3;
                                _i = 0;
                                this.state = 83;
                                continue;

                            case 83:
                                this.state = 60;
                                if ((fieldStep > 0 && _i <= fieldLimit) || (fieldStep < 0 && _i >= fieldLimit)) {
                                    this.state = 59;
                                }
                                continue;

                            case 84:
                                this.state = 83;
                                _i += fieldStep;
                                continue;

                            case 59:
                                this.state = 84;
                                _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;

                            case 60:
                                this.state = 61;
                                // Looks up the module's column list by its TE005 value held in
                                // _c[3].
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + _c[3]));
                                this.state = 85;
                                return;

                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                _c[4] = _resustr;
                                _sb.Initialize();
                                // Item 0 of parent._allrecnid holds the position of the current
                                // record within the same list. For example, if item 0 is 3, item 3
                                // is sent as the CreateDate parameter.
                                _sb.Append("\t").Append(BA.ObjectToString(
                                        parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                // TF016 lists columns joined by "+", so "A+B+C" becomes "SELECT
                                // A,B,C". The table name is parent._showbackstr followed by the
                                // module's TE005 value.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _c[4].replace("+", ",") + " FROM " + parent._showbackstr + _c[3]
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;

                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[1];
                                Arrays.fill(_mprintary, "");
                                // Only the first data row is printed. With no data row, Get(1)
                                // throws and the catch state returns false.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _c[5] = "";
                                continue;

                            case 61:
                                this.state = 64;
                                columnStep = 1;
                                // Runs once per column of the fetched row. A Map with no entries
                                // leaves _c[5] empty.
                                columnLimit = _temprs.getSize() - 1;
                                _i = 0;
                                this.state = 87;
                                continue;

                            case 87:
                                this.state = 64;
                                if ((columnStep > 0 && _i <= columnLimit) || (columnStep < 0 && _i >= columnLimit)) {
                                    this.state = 63;
                                }
                                continue;

                            case 88:
                                this.state = 87;
                                _i += columnStep;
                                continue;

                            case 63:
                                this.state = 88;
                                // Keys "0", "1", ... are column positions, so values are appended
                                // in the column order of the SELECT, each preceded by
                                // erppublic._vbback.
                                _c[5] = _c[5] + erppublic._vbback
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;

                            case 64:
                                this.state = 65;
                                // substring(1) drops one leading character, which removes the
                                // first separator only when erppublic._vbback is a single
                                // character. An empty row leaves "" here, substring throws, and
                                // the command ends in case 70.
                                _mprintary[0] = _c[5].substring(1);
                                _sb.Initialize();
                                // The field order here is the contract with the ToPreview handler:
                                // module fields 0 to 3, the column list, the row values, two flags
                                // as 1 or 0, a zero, the table prefix, another zero, _mpara, three
                                // values that are always empty here, and the joined print array.
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? 1 : 0));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? 1 : 0));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                // The called sub is the event name plus "_Click", invoked with
                                // "ToPreview" and the packed string. Its String result is awaited.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback,
                                        parent._meventname + "_Click", "ToPreview", _sb.ToString()));
                                this.state = 89;
                                return;

                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                continue;

                            case 65:
                                this.state = 68;
                                // A non-empty answer from the preview handler is shown to the
                                // user. An empty one means there is nothing to report.
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                continue;

                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                continue;

                            case 68:
                                this.state = 71;
                                continue;

                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                // catchState is cleared first, so any later exception propagates
                                // instead of re-entering this case.
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 71:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception escapes to the caller. Otherwise it jumps to
                    // that state, which is 70 from state 1 on, and is kept as the last exception.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
