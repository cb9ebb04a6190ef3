package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Screen logic for scanning a workplace against the current work order. The workplace lookup runs
 * as a resumable sub; results go into the LI/LJ fields and the scan prompt.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Only the value 2 is tested here. In that mode an order with no route rows for the workplace
     * ends silently, with no message.
     */
    public byte _m_isedit = 0;
    public boolean _ifscrap = false;
    /**
     * Last workplace code accepted through the autosave path. The "changed to" notice only appears
     * when a new scan differs from it.
     */
    public String _defascanlastwork = "";
    public byte _defascanrow = 0;
    /**
     * Decides where every message goes: the on-screen label when true, a toast otherwise.
     */
    public boolean _atscancard = false;
    public boolean _m_autosave = false;
    /**
     * Mirrors LI006: "1" for an external workplace, "0" for an internal one.
     */
    public String _l_li007_tag = "";
    /**
     * One-shot value. It is copied into LJ012 after a successful load and then cleared, so a
     * second load does not reapply it.
     */
    public String _l_sfclp_lp005_tag = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * State machine for subLoadWorkplace(_mjust, _mplace). It completes with True only when a
     * route step was chosen and accepted by _subcheckinputno. Every other outcome, including any
     * exception, completes with False.
     */
    public static class ResumableSub_subLoadWorkplace extends BA.ResumableSub {
        sfcg07 parent;
        boolean _mjust;
        String _mplace;
        int loopLimit1;
        int loopLimit2;
        int loopStep1;
        int loopStep2;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        String _a = "";
        String _b = "";
        String _mthetype = "";
        String _mtheno = "";
        String _thename = "";
        String _theclass = "";
        String _theclasstype = "";
        String[] _c = null;
        String _themakeno = "";
        String _machineno = "";
        int _machinehead = 0;
        boolean _isexternal = false;
        String _mitem = "";
        String _mlot = "";
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        String[] _d = null;
        String[] _e = null;
        String _resustr = "";
        erppopupselect _mpopupselect = null;
        boolean _resuboolean = false;

        /**
         * Each WaitFor returns here with the query or popup result in result[0]. The case that set
         * the resume state picks it up.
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
                this.state = 1;
                this._i = 0;
                this._j = 0;
                this._x = 0;
                this._y = 0;
                this._a = "";
                this._b = "";
                this._mthetype = "";
                this._mtheno = "";
                this._thename = "";
                this._theclass = "";
                this._theclasstype = "";
                // Empty placeholder. It is replaced by the route-row array and later by the split
                // fields of the chosen row.
                this._c = new String[0];
                Arrays.fill(this._c, "");
                this._themakeno = "";
                this._machineno = "";
                this._machinehead = 0;
                this._isexternal = false;
                this._mitem = "";
                this._mlot = "";
                this._temprs = new Map();
                this._sb = new StringBuilderWrapper();
                this._run = new erprun();
                this._run._initialize(ba);
                break;

            case 1:
                // From here on, any exception jumps to case 130. There it is logged and the sub
                // ends with False instead of propagating.
                this.state = 131;
                this.catchState = 130;
                this.state = 3;
                break;

            case 3:
                this.state = 4;
                this.catchState = 130;
                break;

            case 4:
                this.state = 41;
                // Autosave without _mjust only validates and remembers the workplace. Every exit
                // of that branch ends with False, even when the place exists.
                if (this.parent._m_autosave && this._mjust == parent.__c.False) {
                this.state = 6;
                } else {
                this.state = 30;
                }
                break;

            case 6:
                this.state = 7;
                // Parameters are sent as one string with a tab before each value; here the single
                // value is @0.
                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT AG001,AG002 FROM CMSAG WHERE AG001=@0", "\t" + _mplace));
                this.state = 132;
                return;

            case 132:
                this.state = 7;
                _listrs = (List) result[0];
                break;

            case 7:
                this.state = 28;
                // Row 0 of each result list is never read as data; records start at Get(1). A size
                // below 2 therefore means no matching record.
                if (_listrs.getSize() < 2) {
                this.state = 9;
                } else {
                this.state = 17;
                }
                break;

            case 9:
                this.state = 10;
                break;

            case 10:
                this.state = 15;
                if (this.parent._atscancard) {
                this.state = 12;
                } else {
                this.state = 14;
                }
                break;

            case 12:
                this.state = 15;
                this.parent._subshowlabel(parent._erppublic._strformat(ba, "场所编号{0}不存在", _mplace), parent.__c.Colors.Red);
                break;

            case 14:
                this.state = 15;
                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "场所编号{0}不存在", _mplace), parent.__c.False);
                break;

            case 15:
                this.state = 28;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 17:
                this.state = 18;
                // Columns are read by their position as string keys: "0" is AG001 and "1" is
                // AG002. The stored code replaces the scanned text.
                this._temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get(1))));
                this._mplace = BA.ObjectToString(_temprs.Get((Object) ("0")));
                break;

            case 18:
                this.state = 27;
                // Repeat scans of the same place change nothing and show nothing.
                if ((parent._defascanlastwork).equals(_mplace) == false) {
                this.state = 20;
                }
                break;

            case 20:
                this.state = 21;
                parent._defascanlastwork = _mplace;
                this._a = BA.ObjectToString(_temprs.Get((Object) ("1")));
                break;

            case 21:
                this.state = 26;
                if (this.parent._atscancard) {
                this.state = 23;
                } else {
                this.state = 25;
                }
                break;

            case 23:
                this.state = 26;
                this.parent._subshowlabel(parent._erppublic._strformat(ba, "场所变更为:{0}({1})", new String[]{parent._defascanlastwork, _a}), parent.__c.Colors.Black);
                // Only the label mode writes the place into LI007. The toast mode just reports the
                // change.
                parent._setobjectvalue("LI007", parent._defascanlastwork, _a, parent.__c.True, parent.__c.False);
                parent._subclearredfont(7);
                break;

            case 25:
                this.state = 26;
                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "场所变更为:{0}({1})", new String[]{parent._defascanlastwork, _a}), parent.__c.False);
                break;

            case 26:
                this.state = 27;
                break;

            case 27:
                this.state = 28;
                break;

            case 28:
                this.state = 41;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 30:
                this.state = 31;
                this._mthetype = parent._getobjectvalue("LI001", (byte) (0));
                this._mtheno = parent._getobjectvalue("LI002", (byte) (0));
                break;

            case 31:
                this.state = 40;
                // A work order (type LI001 and number LI002) must be on screen before a workplace
                // can be resolved against its route.
                if (this._mthetype.length() == 0 || this._mtheno.length() == 0) {
                this.state = 33;
                }
                break;

            case 33:
                this.state = 34;
                break;

            case 34:
                this.state = 39;
                if (this.parent._atscancard) {
                this.state = 36;
                } else {
                this.state = 38;
                }
                break;

            case 36:
                this.state = 39;
                parent._subshowlabel("请先扫描工单！", parent.__c.Colors.Black);
                break;

            case 38:
                this.state = 39;
                parent._merp._toastmessageshow2("请先扫描工单！", parent.__c.False);
                break;

            case 39:
                this.state = 40;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 40:
                this.state = 41;
                break;

            case 41:
                this.state = 42;
                this._sb.Initialize();
                // Builds "\t" + type + "\t" + number + "\t" + place for @0..@2. For example, A,
                // 101 and W1 become "\tA\t101\tW1".
                this._sb.Append("\t").Append(this._mthetype);
                this._sb.Append("\t").Append(this._mtheno);
                this._sb.Append("\t").Append(this._mplace);
                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT '',LH006,'',AG013,LH005,'',AG002,EA002 FROM SFCLH LEFT JOIN CMSAG ON AG001=LH006 LEFT JOIN PUREA ON EA001=LH006 WHERE LH001=@0 AND LH002=@1 AND LH006=@2", _sb.ToString()));
                this.state = 133;
                return;

            case 133:
                this.state = 42;
                _listrs = (List) result[0];
                break;

            case 42:
                this.state = 51;
                // No SFCLH row for this order at this place. It reports the same "place does not
                // exist" text as the CMSAG check.
                if (_listrs.getSize() < 2) {
                this.state = 44;
                }
                break;

            case 44:
                this.state = 45;
                break;

            case 45:
                this.state = 50;
                if (this.parent._atscancard) {
                this.state = 47;
                } else {
                this.state = 49;
                }
                break;

            case 47:
                this.state = 50;
                this.parent._subshowlabel(parent._erppublic._strformat(ba, "场所编号{0}不存在", _mplace), parent.__c.Colors.Red);
                break;

            case 49:
                this.state = 50;
                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "场所编号{0}不存在", _mplace), parent.__c.False);
                break;

            case 50:
                this.state = 51;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 51:
                this.state = 52;
                this._temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get(1))));
                this._theclass = BA.ObjectToString(_temprs.Get((Object) ("1")));
                this._theclasstype = BA.ObjectToString(_temprs.Get((Object) ("3")));
                break;

            case 52:
                this.state = 57;
                // Column "4" is LH005. Only the exact string "1" selects the external branch;
                // anything else is treated as internal.
                if ((_temprs.Get((Object) ("4"))).equals((Object) ("1"))) {
                this.state = 54;
                } else {
                this.state = 56;
                }
                break;

            case 54:
                // external workplace: the name comes from column 7
                this.state = 57;
                _isexternal = parent.__c.True;
                parent._setobjectvalue("LI006", "1", "", parent.__c.True, parent.__c.False);
                this._thename = BA.ObjectToString(_temprs.Get((Object) ("7")));
                parent._setobjectvalue("LI007", _theclass, _thename, parent.__c.True, parent.__c.False);
                parent._l_li007_tag = "1";
                break;

            case 56:
                // internal workplace: the name comes from column 6
                this.state = 57;
                this._isexternal = parent.__c.False;
                parent._setobjectvalue("LI006", "0", "", parent.__c.True, parent.__c.False);
                this._thename = BA.ObjectToString(_temprs.Get((Object) ("6")));
                parent._setobjectvalue("LI007", _theclass, _thename, parent.__c.True, parent.__c.False);
                parent._l_li007_tag = "0";
                break;

            case 57:
                this.state = 58;
                // The scrap flag follows column "3" (AG013) being exactly "3". It is reset on
                // every load that reaches this point.
                parent._ifscrap = (this._theclasstype).equals("3");
                this._sb.Initialize();
                this._sb.Append("\t").Append(this._mthetype);
                this._sb.Append("\t").Append(this._mtheno);
                this._sb.Append("\t").Append(this._theclass);
                break;

            case 58:
                this.state = 63;
                if (this._isexternal) {
                this.state = 60;
                } else {
                this.state = 62;
                }
                break;

            case 60:
                this.state = 63;
                // Adds @3, the LH005 flag, so only route rows of the matching internal or external
                // kind are returned.
                this._sb.Append("\t").Append("1");
                break;

            case 62:
                this.state = 63;
                this._sb.Append("\t").Append("0");
                break;

            case 63:
                this.state = 64;
                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LH003,LH004,LH005,LH006,AT002,AG002 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 WHERE LH001=@0 AND LH002=@1 AND LH006=@2 AND LH005=@3 ORDER BY LH003", _sb.ToString()));
                this.state = 134;
                return;

            case 134:
                this.state = 64;
                _listrs = (List) result[0];
                break;

            case 64:
                this.state = 79;
                if (_listrs.getSize() < 2) {
                this.state = 66;
                }
                break;

            case 66:
                this.state = 67;
                break;

            case 67:
                this.state = 78;
                // Edit mode 2 skips the "no route data" message.
                if (this.parent._m_isedit == 2) {
                this.state = 69;
                } else {
                this.state = 71;
                }
                break;

            case 69:
                this.state = 78;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 71:
                this.state = 72;
                break;

            case 72:
                this.state = 77;
                if (this.parent._atscancard) {
                this.state = 74;
                } else {
                this.state = 76;
                }
                break;

            case 74:
                this.state = 77;
                parent._subshowlabel(parent._erppublic._strformat(ba, "无{0}场所工艺资料", _thename), parent.__c.Colors.Red);
                break;

            case 76:
                this.state = 77;
                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "无{0}场所工艺资料", _thename), parent.__c.False);
                break;

            case 77:
                this.state = 78;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 78:
                this.state = 79;
                break;

            case 79:
                this.state = 80;
                // _j is the number of route rows after the header row. Earlier exits guarantee at
                // least one here.
                this._j = _listrs.getSize() - 1;
                this._c = new String[this._j];
                Arrays.fill(this._c, "");
                this._d = new String[this._j];
                Arrays.fill(this._d, "");
                this._e = new String[this._j];
                Arrays.fill(this._e, "");
                break;

            case 80:
                this.state = 83;
                this.loopStep1 = 1;
                this.loopLimit1 = this._j - 1;
                this._i = 0;
                this.state = 135;
                break;

            case 135:
                this.state = 83;
                if ((this.loopStep1 > 0 && this._i <= this.loopLimit1) || (this.loopStep1 < 0 && this._i >= this.loopLimit1)) {
                this.state = 82;
                }
                break;

            case 136:
                this.state = 135;
                this._i += this.loopStep1;
                break;

            case 82:
                // each route row is joined with Chr(8) separators
                this.state = 136;
                this._temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get(_i + 1))));
                this._sb.Initialize();
                this._d[_i] = BA.ObjectToString(_temprs.Get("0"));
                // The separator is also placed in front of the first field. Splitting later
                // therefore gives an empty element 0, with LH003..LH006 at 1..4.
                this._sb.Append(BA.ObjectToString(parent.__c.Chr(8))).Append(this._d[_i]);
                this._sb.Append(BA.ObjectToString(parent.__c.Chr(8))).Append(BA.ObjectToString(_temprs.Get("1")));
                this._sb.Append(BA.ObjectToString(parent.__c.Chr(8))).Append(BA.ObjectToString(_temprs.Get("2")));
                this._sb.Append(BA.ObjectToString(parent.__c.Chr(8))).Append(BA.ObjectToString(_temprs.Get("3")));
                // Popup entry text "index:LH003=AT002(AG002)". For example, row 2 with step 0030,
                // operation Drill and place W1 becomes "2:0030=Drill(W1)". The leading number is
                // the position in _c and _d.
                this._e[_i] = BA.NumberToString(_i) + ":" + this._d[_i] + "=" + BA.ObjectToString(_temprs.Get("4")) + "(" + BA.ObjectToString(_temprs.Get("5")) + ")";
                this._c[_i] = _sb.ToString();
                break;

            case 83:
                this.state = 84;
                this._themakeno = "";
                break;

            case 84:
                this.state = 107;
                // With a single route row there is nothing to choose: it is used directly and no
                // popup appears.
                if (this._j > 1) {
                this.state = 86;
                } else {
                this.state = 106;
                }
                break;

            case 86:
                this.state = 87;
                this._a = "";
                this._themakeno = "";
                break;

            case 87:
                this.state = 98;
                this.loopStep2 = 1;
                this.loopLimit2 = this._j - 1;
                this._i = 0;
                this.state = 137;
                break;

            case 137:
                this.state = 98;
                if ((this.loopStep2 > 0 && this._i <= this.loopLimit2) || (this.loopStep2 < 0 && this._i >= this.loopLimit2)) {
                this.state = 89;
                }
                break;

            case 138:
                this.state = 137;
                this._i += this.loopStep2;
                break;

            case 89:
                this.state = 90;
                break;

            case 90:
                this.state = 97;
                // The default choice is the first step, in LH003 order, whose newest SFCLI record
                // has LI010 of 0. After it is found, the remaining iterations skip the query.
                if (this._themakeno.length() == 0) {
                this.state = 92;
                }
                break;

            case 92:
                this.state = 93;
                this._sb.Initialize();
                this._sb.Append("\t").Append(this._mthetype);
                this._sb.Append("\t").Append(this._mtheno);
                this._sb.Append("\t").Append(this._d[_i]);
                // @3 matches LI008 against the work-order number, so the same value is appended
                // twice.
                this._sb.Append("\t").Append(this._mtheno);
                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT TOP 1 ISNULL(LI010,0) FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI008=@3 ORDER BY LI003 DESC", _sb.ToString()));
                this.state = 139;
                return;

            case 139:
                this.state = 93;
                this._resustr = (String) result[0];
                break;

            case 93:
                this.state = 96;
                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                this.state = 95;
                }
                break;

            case 95:
                this.state = 96;
                this._themakeno = this._d[_i];
                break;

            case 96:
                this.state = 97;
                break;

            case 97:
                this.state = 138;
                // Accumulates every route row; _a is not read again in this sub.
                this._a = this._a + "\t" + this._c[_i];
                break;

            case 98:
                this.state = 99;
                this._mpopupselect = new erppopupselect();
                _mpopupselect._initialize(ba, parent, "");
                // The popup is preselected with the default step code found above, or nothing if
                // none qualified.
                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择工艺路线", parent._erppublic._join(ba, _e, 0, -1, ",", false), _themakeno, parent.__c.False));
                this.state = 140;
                return;

            case 140:
                this.state = 99;
                this._resustr = (String) result[0];
                break;

            case 99:
                this.state = 104;
                // An empty result means the selection was dismissed, and the load ends with False.
                if (_resustr.length() > 0) {
                this.state = 101;
                } else {
                this.state = 103;
                }
                break;

            case 101:
                this.state = 104;
                // The popup result goes through _val and is used as an index into _c. The chosen
                // entry's index prefix therefore has to match its array position.
                _themakeno = _c[(int) Double.parseDouble(parent._erppublic._val(ba, _resustr))];
                break;

            case 103:
                this.state = 104;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 104:
                this.state = 107;
                break;

            case 106:
                this.state = 107;
                this._themakeno = _c[0];
                break;

            case 107:
                this.state = 108;
                // The appended space keeps a trailing empty LH006 from being dropped by the
                // pattern split, so _c[4] always exists. As a consequence, _c[4] carries that
                // extra space.
                this._c = Regex.Split(BA.ObjectToString(parent.__c.Chr(8)), _themakeno + " ");
                Common.WaitFor("complete", ba, this, parent._subcheckinputno(_mthetype, _mtheno, _c[1], _c[2], _c[3], _c[4]));
                this.state = 141;
                return;

            case 141:
                this.state = 108;
                this._resuboolean = (Boolean) result[0];
                break;

            case 108:
                this.state = 111;
                // A failed step check ends the load without touching LJ012 or the scan prompt.
                if (this._resuboolean == parent.__c.False) {
                this.state = 110;
                }
                break;

            case 110:
                this.state = 111;
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 111:
                this.state = 118;
                if (this.parent._l_sfclp_lp005_tag.length() > 0) {
                this.state = 113;
                }
                break;

            case 113:
                this.state = 114;
                break;

            case 114:
                this.state = 117;
                // LJ012 is only rewritten when it differs, but the pending value is cleared either
                // way.
                if (!this.parent._l_sfclp_lp005_tag.equals(parent._getobjectvalue("LJ012", (byte) (0)))) {
                this.state = 116;
                }
                break;

            case 116:
                this.state = 117;
                parent._setobjectvalue("LJ012", parent._l_sfclp_lp005_tag, "", parent.__c.True, parent.__c.False);
                break;

            case 117:
                this.state = 118;
                parent._l_sfclp_lp005_tag = "";
                break;

            case 118:
                this.state = 119;
                // Scanning restarts at row 1 of the entry sequence after each successful load.
                parent._defascanrow = (byte) (1);
                parent._subclearredfont(7);
                break;

            case 119:
                this.state = 128;
                if (this.parent._atscancard) {
                this.state = 121;
                }
                break;

            case 121:
                this.state = 122;
                break;

            case 122:
                this.state = 127;
                // Once LI008 is filled, the next scan is a quantity or command; until then it is a
                // worker number.
                if (parent._getobjectvalue("LI008", (byte) (0)).length() > 0) {
                this.state = 124;
                } else {
                this.state = 126;
                }
                break;

            case 124:
                this.state = 127;
                parent._subshowlabel("请扫描数量或其它命令...", parent.__c.Colors.Black);
                break;

            case 126:
                this.state = 127;
                parent._subshowlabel("请扫描工号...", parent.__c.Colors.Black);
                break;

            case 127:
                this.state = 128;
                break;

            case 128:
                this.state = 131;
                Common.ReturnFromResumableSub(this, parent.__c.True);
                return;

            case 130:
                this.state = 131;
                this.catchState = 0;
                erppublic._logerror2(ba, Common.LastException(ba));
                Common.ReturnFromResumableSub(this, parent.__c.False);
                return;

            case 131:
                this.state = -1;
                this.catchState = 0;
                break;

            default:
                break;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves the sub.
            // Otherwise it resumes at the handler state with the exception recorded.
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
