package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Form class whose print command runs as a resumable sub driven by the B4A runtime.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Lets the user pick a print format, remembers the choice and sends the print data to the callback.
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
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
        copg08 parent;
        boolean _justprint;
        String _mpara;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // The outer loop re-enters the switch after a caught exception, now at catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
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
                                Arrays.fill(_c = new String[0], "");
                                continue;
                            case 1:
                                // From here on any exception jumps to state 70, which ends the sub
                                // with false instead of throwing.
                                catchState = 70;
                                state = 3;
                                continue;
                            case 3:
                                // Read the format index the user picked last time.
                                state = 4;
                                catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // The tab-joined values bind in order to @0..@2: user, program id
                                // and the fixed key "boxSelectMold". The save step builds the same
                                // key, so the stored index is read back for this user and program.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",
                                        _sb.ToString()));
                                // This overrides the state set above. Execution resumes at 72,
                                // which reads the result and then moves to 4.
                                state = 72;
                                return;
                            case 4:
                                state = 9;
                                // Case-sensitive match on the user number.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                // The administrator sees every print module.
                                state = 9;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid
                                        + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",
                                        _sb.ToString()));
                                state = 73;
                                return;
                            case 8:
                                // Other users see only the print modules they are granted.
                                state = 9;
                                // Adds the user as @3 for MC001, after the three module parameters
                                // built when the saved index was read.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb
                                        + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3"
                                        + " AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",
                                        _sb.ToString()));
                                state = 74;
                                return;
                            case 9:
                                state = 10;
                                // Row 0 is the header, so _j is the number of module rows. A list
                                // of size 4 gives _j = 3.
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 10:
                                state = 13;
                                // Only the header came back, so there is nothing to choose from.
                                if (_j < 1) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                parent._merp._toastmessageshow2("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7684\u6253\u5370\u6a21\u5757",
                                        false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 13:
                                state = 14;
                                // _c[i] will hold the module code of data row i + 1, so a chosen
                                // code maps back to its list position.
                                Arrays.fill(_c = new String[_j], "");
                                _sb.Initialize();
                                continue;
                            case 14:
                                state = 29;
                                this.step32 = 1;
                                // Walks data rows 1.._j as _i = 0.._j - 1.
                                limit32 = _j - 1;
                                _i = 0;
                                state = 75;
                                continue;
                            case 16:
                                // Row 0 of the result holds the column names.
                                state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i + 1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i] = _a;
                                // Each item is added as ",code:name". The popup gets the string
                                // without its first comma: ",A1:Form A,B2:Form B" becomes "A1:Form
                                // A,B2:Form B".
                                _sb.Append(",").Append(_a).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 17:
                                state = 28;
                                // An empty saved index means nothing is preselected.
                                if (_mlastselectindex.length() > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 27;
                                // The saved index is text and is compared with the position as
                                // text, so "2" preselects the third module. An index past the end
                                // preselects nothing.
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                // Only the first matching position sets the preselected code.
                                if (_mlastselectno.length() == 0) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mlastselectno = _a;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 76;
                                continue;
                            case 29:
                                state = 30;
                                (_mpopupselect = new erppopupselect())._initialize(ba, parent, "");
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this,
                                        _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5370\u683c\u5f0f", _sb.ToString().substring(1),
                                        _mlastselectno, false));
                                state = 77;
                                return;
                            case 30:
                                state = 50;
                                // An empty choice means the popup was closed without a pick.
                                if (_mmoldno.length() == 0) {
                                    state = 32;
                                    continue;
                                }
                                state = 34;
                                continue;
                            case 32:
                                state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = 35;
                                // The result may carry more after a tab. Only the text before the
                                // first tab is kept as the code: "A1\tForm A" becomes "A1".
                                _i = _mmoldno.indexOf("\t");
                                continue;
                            case 35:
                                state = 38;
                                if (_i > -1) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                continue;
                            case 38:
                                state = 49;
                                this.step56 = 1;
                                limit56 = _j - 1;
                                _i = 0;
                                state = 78;
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 48;
                                // The stored value is the module's position in this list, not its
                                // code. It only leads back to the same module while the list keeps
                                // its order and content.
                                if (_mmoldno.equals(_c[_i])) {
                                    state = 43;
                                }
                                continue;
                            case 43:
                                // Remember the chosen format index for the next time.
                                state = 44;
                                _sb.Initialize();
                                // Binds @0 index, @1 user, @2 program, @3 key. The INSERT below
                                // reuses this exact string, and its column list MJ004, MJ001,
                                // MJ002, MJ003 follows the same order.
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",
                                        _sb.ToString()));
                                state = 80;
                                return;
                            case 44:
                                state = 47;
                                // The update result comes back as text, and "0" counts as no row
                                // changed.
                                if (_resustr.equals("0")) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                // No row was updated, so insert one.
                                state = 47;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                state = 81;
                                return;
                            case 47:
                                // Leaves the search after the first match, so the index is saved
                                // at most once.
                                state = 49;
                                continue;
                            case 48:
                                state = 79;
                                continue;
                            case 49:
                                state = 50;
                                continue;
                            case 50:
                                state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                state = 82;
                                return;
                            case 51:
                                state = 56;
                                // Only the header came back, so the chosen code is not in SYSTE.
                                if (_listrs.getSize() < 2) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 56:
                                state = 57;
                                // _c[0..3] take TE001, TE003, TE008 and TE005 from columns
                                // "0".."3". _c[4] will hold the field list and _c[5] the record
                                // values.
                                Arrays.fill(_c = new String[6], "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 57:
                                state = 60;
                                this.step77 = 1;
                                // Limit 3 copies exactly the four selected columns.
                                limit77 = 3;
                                _i = 0;
                                state = 83;
                                continue;
                            case 59:
                                state = 84;
                                _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 60:
                                // Read the field list of the module's table.
                                state = 61;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TF016 FROM SYSTF WHERE TF001=@0",
                                        "\t" + _c[3]));
                                state = 85;
                                return;
                            case 61:
                                state = 64;
                                this.step88 = 1;
                                // The row map is keyed "0".."size-1", one key per selected field.
                                limit88 = _temprs.getSize() - 1;
                                _i = 0;
                                state = 87;
                                continue;
                            case 63:
                                state = 88;
                                _c[5] = _c[5] + erppublic._vbback
                                        + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                continue;
                            case 64:
                                // Build the tab-separated preview parameters.
                                state = 65;
                                _mprintary[0] = _c[5].substring(1);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                // Flags are sent as 1 or 0. The order of the fields is what the
                                // callback parses, so none can be moved or dropped on one side
                                // only.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                // The tab join of _mprintary becomes the last field. Here the
                                // array has one element, so the join is just _mprintary[0].
                                _sb.Append("\t").Append(parent._erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click",
                                        "ToPreview", _sb.ToString()));
                                state = 89;
                                return;
                            case 65:
                                state = 68;
                                // A non-empty reply is shown as a message. The sub still ends
                                // normally.
                                if (_resustr.length() > 0) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                continue;
                            case 68:
                                state = 71;
                                continue;
                            case 70:
                                state = 71;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 71:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 72:
                                // Parameters for the print module query.
                                state = 4;
                                // An empty string here means no format was saved before.
                                _mlastselectindex = (String) os[0];
                                _sb.Initialize();
                                // Binds @0 boot grid, @1 "COPGQ" and @2 program id to the
                                // TE005/TE026 filter.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("COPGQ");
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;
                            case 73:
                                state = 9;
                                _listrs = (List) os[0];
                                continue;
                            case 74:
                                state = 9;
                                _listrs = (List) os[0];
                                continue;
                            case 75:
                                state = 29;
                                if (step32 > 0 && _i <= limit32 || step32 < 0 && _i >= limit32) {
                                    state = 16;
                                }
                                continue;
                            case 76:
                                state = 75;
                                _i += this.step32;
                                continue;
                            case 77:
                                state = 30;
                                _mmoldno = (String) os[0];
                                continue;
                            case 78:
                                state = 49;
                                if (step56 > 0 && _i <= limit56 || step56 < 0 && _i >= limit56) {
                                    state = 40;
                                }
                                continue;
                            case 79:
                                state = 78;
                                _i += this.step56;
                                continue;
                            case 80:
                                state = 44;
                                _resustr = (String) os[0];
                                continue;
                            case 81:
                                state = 47;
                                _resustr = (String) os[0];
                                continue;
                            case 82:
                                state = 51;
                                _listrs = (List) os[0];
                                continue;
                            case 83:
                                state = 60;
                                if (step77 > 0 && _i <= limit77 || step77 < 0 && _i >= limit77) {
                                    state = 59;
                                }
                                continue;
                            case 84:
                                state = 83;
                                _i += this.step77;
                                continue;
                            case 85:
                                // Read the current record's print fields.
                                state = 61;
                                _resustr = (String) os[0];
                                // TF016 holds field names joined by "+". They become the column
                                // list: "A+B+C" turns into "A,B,C". The field names and the table
                                // name go into the SQL text itself, not into parameters.
                                _c[4] = _resustr;
                                _sb.Initialize();
                                _sb.Append("\t")
                                        .Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT " + _c[4].replace("+", ",") + " FROM " + parent._showbackstr + _c[3]
                                        + " WHERE CreateDate=@0", _sb.ToString()));
                                state = 86;
                                return;
                            case 86:
                                state = 61;
                                _listrs = (List) os[0];
                                Arrays.fill(_mprintary = new String[1], "");
                                // Row 1 is the first data row. If no record matches, Get(1)
                                // throws, and the catch path ends the sub with false.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _c[5] = "";
                                continue;
                            case 87:
                                state = 64;
                                if (step88 > 0 && _i <= limit88 || step88 < 0 && _i >= limit88) {
                                    state = 63;
                                }
                                continue;
                            case 88:
                                state = 87;
                                _i += this.step88;
                                continue;
                            case 89:
                                state = 65;
                                _resustr = (String) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no catch target set, the exception goes on to the caller. Otherwise it
                    // is stored and handling jumps to the catch state.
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
