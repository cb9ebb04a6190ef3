package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Form class for a scan screen. The routing loader below reads and writes several of its fields,
 * so their meanings are tied to that loader.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Compared with 1 in the routing loader. When it equals 1, a craft without route lines gets a
     * message before the loader returns false.
     */
    public byte _m_isedit = 0;
    /**
     * Set by the routing loader from the craft's class type: true for "2" or "3", and also for an
     * empty type, because indexOf("") is 0.
     */
    public boolean _ifscrap = false;
    /**
     * The last craft that was accepted or announced. A scan of the same craft again shows no
     * change message.
     */
    public String _defascanlastcraft = "";
    public byte _defascanrow = 0;
    /**
     * Chooses how messages are shown: in the on-screen label when true, as a toast otherwise.
     */
    public boolean _atscancard = false;
    public boolean _m_autosave = false;
    /**
     * Records which name column filled LI007: "1" for the external name and "0" for the internal
     * one.
     */
    public String _l_li007_tag = "";
    /**
     * A pending LJ012 value. The routing loader writes it to LJ012 once, if it differs, and then
     * clears it.
     */
    public String _l_sfclp_lp005_tag = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Loads the routing of a craft for the current work order and lets the user pick
     * a route line when more than one exists.
     */
    public static class ResumableSub_subLoadCraft extends BA.ResumableSub {
        /**
         * Loop bounds and steps are kept as fields because the loops can suspend at WaitFor and
         * continue in a later resume call.
         */
        int limitRouteLoop;
        int limitSelectLoop;
        int stepRouteLoop;
        int stepSelectLoop;
        int _i = 0;
        int _j = 0;
        String _text = "";
        String _mthetype = "";
        String _mtheno = "";
        String _theclass = "";
        String _theclasstype = "";
        String[] _rows = null;
        String _themakeno = "";
        boolean _isexternal = false;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        String[] _seqnos = null;
        String[] _options = null;
        String _resustr = "";
        erppopupselect _mpopupselect = null;
        boolean _resuboolean = false;
        /**
         * Captured arguments and the owning form. _mcraft can be replaced by the craft number read
         * from the database.
         */
        sfcg07 parent;
        String _mcraft;
        boolean _mjust;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // The outer loop lets execution continue at the handler state after an exception is
            // caught below.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                // Every local is reset when the sub starts, so nothing is left
                                // over from an earlier run of the same object.
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _text = "";
                                _mthetype = "";
                                _mtheno = "";
                                _theclass = "";
                                _theclasstype = "";
                                Arrays.fill(_rows = new String[0], "");
                                _themakeno = "";
                                _isexternal = false;
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                (_run = new erprun())._initialize(ba);
                                continue;
                            case 1:
                                state = 118;
                                // From here until a handler or the end clears catchState, an
                                // exception moves to the logging state instead of being thrown.
                                catchState = 117;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 117;
                                continue;
                            case 4:
                                // In auto-save mode, unless _mjust is set, the craft is only
                                // checked and announced. The sub returns before any routing is
                                // read.
                                state = 41;
                                if (this.parent._m_autosave && !_mjust) {
                                    state = 6;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 6:
                                // Auto-save mode: look up the craft by its number
                                state = 7;
                                // The parameter string has a tab before each value, in the same
                                // order as @0, @1 and so on.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT AT001,AT002 FROM CMSAT WHERE AT001=@0",
                                        "\t" + _mcraft));
                                state = 119;
                                return;
                            case 7:
                                state = 28;
                                // The first list entry is never read as data; data rows start at
                                // index 1. Fewer than two entries means no data row.
                                if (_listrs.getSize() < 2) {
                                    state = 9;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 15;
                                if (this.parent._atscancard) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 12:
                                state = 15;
                                this.parent._subshowlabel(erppublic._strformat(ba, "\u5de5\u827a\u7f16\u53f7{0}\u4e0d\u5b58\u5728",
                                        new String[]{_mcraft}), Colors.Red);
                                continue;
                            case 14:
                                state = 15;
                                this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u5de5\u827a\u7f16\u53f7{0}\u4e0d\u5b58\u5728",
                                        new String[]{_mcraft}), false);
                                continue;
                            case 15:
                                state = 28;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 17:
                                state = 18;
                                // The craft number is taken from the database row, so the checked
                                // value replaces the scanned text.
                                _mcraft = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("0"));
                                continue;
                            case 18:
                                state = 27;
                                // A change is announced only when the craft differs from the last
                                // one. Scanning the same craft again stays silent.
                                if (!this.parent._defascanlastcraft.equals(_mcraft)) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                this.parent._defascanlastcraft = _mcraft;
                                _text = BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 21:
                                state = 26;
                                if (this.parent._atscancard) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                state = 26;
                                // On the scan-card screen the new craft is also written into
                                // LI005, with its name as display text.
                                this.parent._subshowlabel(erppublic._strformat(ba, "\u5de5\u827a\u53d8\u66f4\u4e3a:{0}({1})",
                                        new String[]{this.parent._defascanlastcraft, _text}), Colors.Black);
                                this.parent._setobjectvalue("LI005", this.parent._defascanlastcraft, _text, true, false);
                                this.parent._subclearredfont(9);
                                continue;
                            case 25:
                                state = 26;
                                this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u5de5\u827a\u53d8\u66f4\u4e3a:{0}({1})",
                                        new String[]{this.parent._defascanlastcraft, _text}), false);
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 41;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 30:
                                state = 31;
                                // The work order type and number come from the form fields LI001
                                // and LI002. The route lookups below filter on these values.
                                _mthetype = this.parent._getobjectvalue("LI001", (byte) 0);
                                _mtheno = this.parent._getobjectvalue("LI002", (byte) 0);
                                // The craft is remembered before it is checked, so a craft that
                                // fails later still counts as the last craft.
                                this.parent._defascanlastcraft = _mcraft;
                                continue;
                            case 31:
                                state = 40;
                                // The lookup continues only when both work order fields are
                                // filled.
                                if (_mthetype.length() != 0 && _mtheno.length() != 0) {
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 39;
                                if (this.parent._atscancard) {
                                    state = 36;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 36:
                                state = 39;
                                this.parent._subshowlabel("\u8bf7\u5148\u626b\u63cf\u5de5\u5355\uff01", Colors.Black);
                                continue;
                            case 38:
                                state = 39;
                                this.parent._merp._toastmessageshow2("\u8bf7\u5148\u626b\u63cf\u5de5\u5355\uff01", false);
                                continue;
                            // With no work order, the sub shows the message and returns true
                            // without loading anything.
                            case 39:
                                state = 40;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                // Read the routing header of the craft for this work order
                                state = 42;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                _sb.Append("\t").Append(_mcraft);
                                // Column positions: 1 = LH006 (class), 3 = AG013 (class type), 4 =
                                // LH005 (external flag), 6 = AG002 (internal name), 7 = EA002
                                // (external name). The empty columns only keep these positions.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT '',LH006,'',AG013,LH005,'',AG002,EA002 FROM SFCLH LEFT JOIN CMSAG ON AG001=LH006 LEFT JOIN PUREA ON EA001=LH006 WHERE LH001=@0 AND LH002=@1 AND LH004=@2",
                                        _sb.ToString()));
                                state = 120;
                                return;
                            case 42:
                                state = 51;
                                if (_listrs.getSize() < 2) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 50;
                                if (this.parent._atscancard) {
                                    state = 47;
                                    continue;
                                }
                                state = 49;
                                continue;
                            case 47:
                                state = 50;
                                this.parent._subshowlabel(erppublic._strformat(ba, "\u5de5\u827a\u7f16\u53f7{0}\u4e0d\u5b58\u5728",
                                        _mcraft), Colors.Red);
                                continue;
                            case 49:
                                state = 50;
                                this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u5de5\u827a\u7f16\u53f7{0}\u4e0d\u5b58\u5728",
                                        _mcraft), false);
                                continue;
                            case 50:
                                state = 51;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 51:
                                state = 52;
                                // The first data row decides the class and external mode for the
                                // whole craft.
                                _theclass = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("1"));
                                _theclasstype = BA.ObjectToString(_temprs.Get("3"));
                                continue;
                            case 52:
                                state = 57;
                                // The flag must be the string "1" to mean external. A null value
                                // throws here, goes to the logging handler, and the sub ends with
                                // false.
                                if (_temprs.Get("4").equals("1")) {
                                    state = 54;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 54:
                                // External processing
                                state = 57;
                                _isexternal = true;
                                this.parent._setobjectvalue("LI006", "1", "", true, false);
                                this.parent._setobjectvalue("LI007", _theclass, BA.ObjectToString(_temprs.Get("7")), true, false);
                                this.parent._l_li007_tag = "1";
                                continue;
                            case 56:
                                state = 57;
                                _isexternal = false;
                                this.parent._setobjectvalue("LI006", "0", "", true, false);
                                this.parent._setobjectvalue("LI007", _theclass, BA.ObjectToString(_temprs.Get("6")), true, false);
                                this.parent._l_li007_tag = "0";
                                continue;
                            case 57:
                                state = 62;
                                // A match anywhere in "_2_3_" counts. For example, "2" gives index
                                // 1 and "3" gives index 3, so both set _ifscrap; "1" gives -1.
                                if ("_2_3_".indexOf(_theclasstype) > -1) {
                                    state = 59;
                                    continue;
                                }
                                state = 61;
                                continue;
                            case 59:
                                state = 62;
                                this.parent._ifscrap = true;
                                continue;
                            case 61:
                                state = 62;
                                this.parent._ifscrap = false;
                                continue;
                            case 62:
                                // Read all route lines of the craft
                                state = 63;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                _sb.Append("\t").Append(_mcraft);
                                // Columns 0 to 3 are LH003 to LH006 and go into the stored row.
                                // Columns 4 and 5 (AT002, AG002) only label the option text.
                                // Ordering by LH003 keeps the option indexes in route sequence.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT LH003,LH004,LH005,LH006,AT002,AG002 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 WHERE LH001=@0 AND LH002=@1 AND LH004=@2 ORDER BY LH003",
                                        _sb.ToString()));
                                state = 121;
                                return;
                            case 63:
                                state = 76;
                                if (_listrs.getSize() < 2) {
                                    state = 65;
                                }
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 75;
                                // Whether or not this is an edit, a craft without route lines
                                // makes the sub return false. The message is shown only in edit
                                // mode.
                                if (this.parent._m_isedit == 1) {
                                    state = 68;
                                }
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 74;
                                if (this.parent._atscancard) {
                                    state = 71;
                                    continue;
                                }
                                state = 73;
                                continue;
                            case 71:
                                state = 74;
                                this.parent._subshowlabel(erppublic._strformat(ba, "\u65e0{0}\u5de5\u827a\u8def\u7ebf\u8d44\u6599",
                                        this.parent._getobjectvalue("LI005", (byte) 1)), Colors.Red);
                                continue;
                            case 73:
                                state = 74;
                                this.parent._merp._toastmessageshow2(erppublic._strformat(ba, "\u65e0{0}\u5de5\u827a\u8def\u7ebf\u8d44\u6599",
                                        this.parent._getobjectvalue("LI005", (byte) 1)), false);
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 76;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 76:
                                state = 77;
                                // _j is the number of data rows and is at least 1 here, because
                                // the empty case has already returned. All three arrays are
                                // indexed 0 to _j-1, matching list row _i+1.
                                Arrays.fill(_rows = new String[_j = _listrs.getSize() - 1], "");
                                Arrays.fill(_seqnos = new String[_j], "");
                                Arrays.fill(_options = new String[_j], "");
                                continue;
                            case 77:
                                state = 80;
                                this.stepRouteLoop = 1;
                                // The loop runs _i from 0 to _j-1 with step 1.
                                limitRouteLoop = _j - 1;
                                _i = 0;
                                state = 122;
                                continue;
                            case 79:
                                // Each row is stored as Chr(8)-separated fields; each option as "index:seq=name(class)"
                                state = 123;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i + 1));
                                _sb.Initialize();
                                _seqnos[_i] = BA.ObjectToString(_temprs.Get("0"));
                                // The leading Chr(8) makes field 0 empty after the split, so LH003
                                // to LH006 end up at indexes 1 to 4.
                                _sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_seqnos[_i]);
                                _sb.Append(BA.ObjectToString(Common.Chr(8)))
                                        .Append(BA.ObjectToString(_temprs.Get("1")));
                                _sb.Append(BA.ObjectToString(Common.Chr(8)))
                                        .Append(BA.ObjectToString(_temprs.Get("2")));
                                _sb.Append(BA.ObjectToString(Common.Chr(8)))
                                        .Append(BA.ObjectToString(_temprs.Get("3")));
                                // The number before ":" is the array index. The popup result is
                                // turned back into a row through this number. For example,
                                // choosing "2:0030=..." selects _rows[2].
                                _options[_i] = BA.NumberToString(_i) + ":" + _seqnos[_i] + "="
                                        + BA.ObjectToString(_temprs.Get("4")) + "("
                                        + BA.ObjectToString(_temprs.Get("5")) + ")";
                                _rows[_i] = _sb.ToString();
                                continue;
                            case 80:
                                state = 81;
                                _themakeno = "";
                                continue;
                            case 81:
                                state = 104;
                                // When there is only one route line, it is used directly without a
                                // popup.
                                if (_j > 1) {
                                    state = 83;
                                    continue;
                                }
                                state = 103;
                                continue;
                            case 83:
                                state = 84;
                                _text = "";
                                _themakeno = "";
                                continue;
                            case 84:
                                state = 95;
                                this.stepSelectLoop = 1;
                                limitSelectLoop = _j - 1;
                                _i = 0;
                                state = 124;
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 94;
                                // Only one route line is preselected. After a match, the remaining
                                // lines skip the database query and are only appended to _text.
                                if (_themakeno.length() == 0) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                // Find the first route line that has no quantity yet, to preselect it
                                state = 90;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                // The parameters are, in order, the work order type, the work
                                // order number, the sequence number, and the work order number
                                // again for LI008.
                                _sb.Append("\t").Append(_seqnos[_i]);
                                _sb.Append("\t").Append(_mtheno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT TOP 1 ISNULL(LI010,0) FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI008=@3 ORDER BY LI003 DESC",
                                        _sb.ToString()));
                                state = 126;
                                return;
                            case 90:
                                state = 93;
                                // The preselected line is the first one whose newest LI010 value
                                // is numerically 0.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 92;
                                }
                                continue;
                            case 92:
                                state = 93;
                                _themakeno = _seqnos[_i];
                                continue;
                            case 93:
                                state = 94;
                                continue;
                            case 94:
                                state = 125;
                                _text = _text + "\t" + _rows[_i];
                                continue;
                            case 95:
                                state = 96;
                                (_mpopupselect = new erppopupselect())._initialize(ba, this.parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mpopupselect._popupshow("\u9009\u62e9\u5de5\u827a\u8def\u7ebf",
                                        erppublic._join(ba, _options, 0, -1, ",", false), _themakeno, false));
                                state = 127;
                                return;
                            case 96:
                                state = 101;
                                // An empty result means nothing was chosen. The sub then returns
                                // false and nothing is checked.
                                if (_resustr.length() > 0) {
                                    state = 98;
                                    continue;
                                }
                                state = 100;
                                continue;
                            case 98:
                                state = 101;
                                // The index comes from the leading number of the chosen option,
                                // and the full stored row is taken from that position.
                                _themakeno = _rows[(int) Double.parseDouble(erppublic._val(ba, _resustr))];
                                continue;
                            case 100:
                                state = 101;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 101:
                                state = 104;
                                continue;
                            case 103:
                                state = 104;
                                _themakeno = _rows[0];
                                continue;
                            case 104:
                                // The trailing space keeps the last field from being dropped by the split
                                state = 105;
                                // _rows is reused for the split fields. For example,
                                // Chr(8)+"0010"+Chr(8)+"C1"+Chr(8)+"0"+Chr(8)+"W1"+" " splits into
                                // "", "0010", "C1", "0", "W1 ", so the last field keeps the added
                                // space.
                                _rows = Regex.Split(BA.ObjectToString(Common.Chr(8)), _themakeno + " ");
                                Common.WaitFor("complete", ba, this,
                                        this.parent._subcheckinputno(_mthetype, _mtheno, _rows[1], _rows[2], _rows[3], _rows[4]));
                                state = 128;
                                return;
                            case 105:
                                state = 108;
                                // When the input check fails, the sub ends with false before LJ012
                                // or the row state is changed.
                                if (!_resuboolean) {
                                    state = 107;
                                }
                                continue;
                            case 107:
                                state = 108;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 108:
                                state = 115;
                                // The pending LJ012 value is applied at most once. It is cleared
                                // after the check, whether or not it was written.
                                if (this.parent._l_sfclp_lp005_tag.length() > 0) {
                                    state = 110;
                                }
                                continue;
                            case 110:
                                state = 111;
                                continue;
                            case 111:
                                state = 114;
                                if (!this.parent._l_sfclp_lp005_tag.equals(this.parent._getobjectvalue("LJ012",
                                        (byte) 0))) {
                                    state = 113;
                                }
                                continue;
                            case 113:
                                state = 114;
                                this.parent._setobjectvalue("LJ012", this.parent._l_sfclp_lp005_tag, "", true, false);
                                continue;
                            case 114:
                                state = 115;
                                this.parent._l_sfclp_lp005_tag = "";
                                continue;
                            case 115:
                                state = 118;
                                // After a route line is accepted, the scan row goes back to 1 and
                                // the red font on field 9 is cleared.
                                this.parent._defascanrow = 1;
                                this.parent._subclearredfont(9);
                                continue;
                            case 117:
                                state = 118;
                                // catchState is cleared first, so an exception while logging is
                                // thrown instead of coming back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 118:
                                // Every path that reaches this state returns false, including the
                                // normal end after a route line is accepted.
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 119:
                                state = 7;
                                // The query results stay wrapped B4A Lists. Rows are read as Maps
                                // whose keys are column positions as strings.
                                _listrs = (List) os[0];
                                continue;
                            case 120:
                                state = 42;
                                _listrs = (List) os[0];
                                continue;
                            case 121:
                                state = 63;
                                _listrs = (List) os[0];
                                continue;
                            case 122:
                                state = 80;
                                // The loop test works for either sign of the step. With step 1 and
                                // limit _j-1, it stops once _i reaches _j.
                                if (stepRouteLoop > 0 && _i <= limitRouteLoop || stepRouteLoop < 0 && _i >= limitRouteLoop) {
                                    state = 79;
                                }
                                continue;
                            case 123:
                                state = 122;
                                _i += this.stepRouteLoop;
                                continue;
                            case 124:
                                state = 95;
                                if (stepSelectLoop > 0 && _i <= limitSelectLoop || stepSelectLoop < 0 && _i >= limitSelectLoop) {
                                    state = 86;
                                }
                                continue;
                            case 125:
                                state = 124;
                                _i += this.stepSelectLoop;
                                continue;
                            case 126:
                                state = 90;
                                _resustr = (String) os[0];
                                continue;
                            case 127:
                                state = 96;
                                _resustr = (String) os[0];
                                continue;
                            case 128:
                                state = 105;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a protected region the exception goes to the caller. Inside one, it
                    // is saved for LastException and execution moves to the handler state.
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
