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
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Form-level state read by the step-quantity check below. _atscancard picks how messages appear: a
 * red label when true, an async message box when false.
 */
public class sfcg07
        extends
        B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erppublic _erppublic = null;
    public erpsystem _merp = null;

    /**
     * Fallback ratio used when the item's CB068 is 0. Its sign also decides what an over-limit
     * first-add does: above 0 blocks the entry, 0 or below only shows the actual ratio.
     */
    public double _m_exceedratio = 0.0;
    public double _s_mocka_ka019 = 0.0;

    public boolean _atscancard = false;
    /**
     * Set to true by every check that rewrites the entered quantity LI010 before returning -2.
     */
    public boolean _defaselectall = false;
    /**
     * When true, the check returns -1 right after the step rows are loaded and skips every limit.
     */
    public boolean _m_ispatch = false;
    /**
     * When true, the "step total greater than investment" checks are skipped. The previous-step
     * and task-total checks still run.
     */
    public boolean _m_nocheckinvestment = false;

    /**
     * A value above 1 adds the entered quantity to the current step's total, the same as when
     * LI009 equals _defaworkno.
     */
    public byte _m_deduct = 0;
    /**
     * The value 2 means an existing line is being edited. Its saved LI010 is then taken back out
     * so it is not counted twice.
     */
    public byte _m_isedit = 0;

    public String _defaworkno = "";


    /**
     * Checks the quantity being entered for step _morderno against every step of document
     * _mtype/_mno, then returns a double. -2 means a message was shown and the entry is refused.
     * -1 means patch mode, or nothing left to add. A positive value is the first-add quantity that
     * passed its limit. If an exception is caught, it is logged and _returnvalue is returned as it
     * stood, which can be 0.
     */
    public static class ResumableSub_funCheckStrictControls extends BA.ResumableSub {
        sfcg07 parent;
        String _mtype;
        String _mno;
        /**
         * Step number of the line being entered. It is compared both as text and as a number
         * against column 0 of each step row.
         */
        double _morderno;
        /**
         * An empty string means the task-total check is not filtered by LJ012.
         */
        String _mpackno;
        int rowsEnd = 0;
        int rowIndex = 0;
        int rowIndex2 = 0;
        int stepIndex = 0;
        double stepTotal = 0.0;

        /**
         * Flat step table, 9 slots per step starting at index 1, so step k uses slots 1+9(k-1)
         * through 9k. Slot offsets: 0 step number, 1 to 3 the three LH sums, 4 to 7 text flags,
         * and 8 a 0/1 multiplier.
         */
        String[] rowData = null;
        String[] altData = null;
        boolean[] flags = null;

        double _mfirstadd = 0.0;
        double _moutadd = 0.0;
        boolean _mcheckorder = false;
        double _mthenumber = 0.0;
        String _mtasktype = "";
        byte _marystep = 0;
        erprun _run = null;

        Map _temprs = null;

        /**
         * Set only on the first-add path. It is turned into -1 at the end if it is still 0.
         */
        double _returnvalue = 0.0;
        List _listrs = null;

        double compareResult = 0.0;
        int listIndex = 0;
        double limitQty = 0.0;
        double stepNo = 0.0;
        int spareValue = 0;
        double remainQty = 0.0;
        String stepCode = "";
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        String prevFlag = "";
        String prevUnit = "";

        /**
         * Each loop keeps its own bound and step copies, because the loops run one after another
         * across suspensions and reuse stepIndex.
         */
        int rowLimit;
        int rowStep;
        int scanLimit;
        int scanStep;
        int pairLimit;
        int pairStep;
        int lastLimit;
        int lastStep;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // Only reached once state 232 has already returned the value. This
                                // just closes the sub with null.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                rowsEnd = 0;
                                rowIndex = 0;
                                rowIndex2 = 0;
                                stepIndex = 0;
                                stepTotal = 0;
                                compareResult = 0;
                                listIndex = 0;
                                limitQty = 0;
                                stepNo = 0;
                                spareValue = 0;
                                remainQty = 0;
                                stepCode = "";
                                prevFlag = "";
                                prevUnit = "";
                                // Zero-length placeholders. rowData is rebuilt at its real size in
                                // state 26 once the step count is known.
                                rowData = new String[0];
                                Arrays.fill(rowData, "");
                                altData = new String[0];
                                Arrays.fill(altData, "");
                                flags = new boolean[0];
                                _mfirstadd = 0;
                                _moutadd = 0;
                                _mcheckorder = false;
                                _mthenumber = 0;
                                _mtasktype = "";
                                _marystep = 0;
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                _returnvalue = 0;
                                continue;
                            case 1:
                                state = 232;
                                // From here on, any exception jumps to state 231, which logs it
                                // and returns the current _returnvalue.
                                this.catchState = 231;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                this.catchState = 231;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Query parameters travel as one string, each value prefixed by a
                                // tab, in @0, @1 order.
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Suspends here. The row list arrives in state 233 and flow
                                // continues at state 4.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LG004,LG014 FROM SFCLG WHERE LG001=@0 AND LG002=@1", _sb.ToString()));
                                state = 233;
                                return;
                            case 4:
                                state = 13;
                                // Item 0 of the result list is never read as data; the first data
                                // row is item 1. Fewer than 2 items therefore means no SFCLG row.
                                if (_listrs.getSize() < 2) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                if (parent._atscancard) {
                                    state = 9;
                                } else {
                                    state = 11;
                                }
                                continue;
                            case 9:
                                state = 12;
                                parent._subshowlabel("没有找到相符合的工艺信息", Colors.Red);
                                continue;
                            case 11:
                                state = 12;
                                parent._merp._msgboxasync2("没有找到相符合的工艺信息", "提示");
                                continue;
                            case 12:
                                state = 13;
                                // Returning ends the sub here, so state 13 is not reached on this
                                // path.
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 13:
                                state = 14;
                                // Key "0" is LG004, compared with _morderno below. Key "1" is
                                // LG014, the first-add quantity.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get(1)));
                                _mfirstadd = Double.parseDouble(parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
                                // _moutadd keeps the unmodified value, even if _mfirstadd is
                                // negated below. It is added to every step's investment target,
                                // scaled by slot 8.
                                _moutadd = _mfirstadd;
                                _mtasktype = parent._getobjectvalue("LI009", (byte) (0));
                                // LI010 is the quantity on the form. It is added into the current
                                // step's total and caps what the messages say is still allowed.
                                _mthenumber = Double.parseDouble(parent._erppublic._val(ba, parent._getobjectvalue("LI010", (byte) (0))));
                                // Reuses _sb as built for the SFCLG query, so the @0/@1 values
                                // stay the same. _sb must not be rebuilt between the two calls.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LH003,SUM(LH009),SUM(LH010),SUM(LH011),MAX(AT029),MAX(LH018),MAX(AT028),MAX(AT032),MAX(AT034) FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 GROUP BY LH003 ORDER BY LH003", _sb.ToString()));
                                state = 234;
                                return;
                            case 14:
                                state = 23;
                                // rowsEnd is 0 when the list holds exactly one item, meaning there
                                // are no step rows.
                                if (rowsEnd == 0) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                state = 22;
                                if (parent._atscancard) {
                                    state = 19;
                                } else {
                                    state = 21;
                                }
                                continue;
                            case 19:
                                state = 22;
                                parent._subshowlabel("没有找到相符合的工艺信息", Colors.Red);
                                continue;
                            case 21:
                                state = 22;
                                parent._merp._msgboxasync2("没有找到相符合的工艺信息", "提示");
                                continue;
                            case 22:
                                state = 23;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 23:
                                state = 26;
                                // Compared as text, so _val's output and BA.NumberToString must
                                // format the step number the same way.
                                if (parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))).equals(BA.NumberToString(_morderno))) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                // A negative _mfirstadd marks the first-add path taken after the
                                // row table is filled (state 58).
                                _mfirstadd = -Common.Abs(Double.parseDouble(parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("1")))));
                                continue;
                            case 26:
                                state = 27;
                                // Length rowsEnd+1 lets the last step's slot base+8 land exactly
                                // on rowsEnd. Example: 4 list items give rowsEnd 27, bases 1, 10
                                // and 19, and the last slot used is 27. Index 0 stays "".
                                rowData = new String[(rowsEnd + 1)];
                                Arrays.fill(rowData, "");
                                _mcheckorder = false;
                                listIndex = 0;
                                continue;
                            case 27:
                                state = 55;
                                // The step is always 9 here, so only the ascending bound applies.
                                rowStep = _marystep;
                                rowLimit = rowsEnd;
                                rowIndex = 1;
                                state = 235;
                                continue;
                            case 29:
                                state = 30;
                                listIndex += 1;
                                // listIndex is advanced before the read, so row base 1 takes list
                                // item 1. Item 0 is skipped.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get(listIndex)));
                                // Slots 0 to 3 pass through _val because they are parsed as
                                // numbers later. Slots 4 to 6 are kept raw because they are
                                // compared with "Y"/"N".
                                rowData[rowIndex] = parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("0")));
                                rowData[rowIndex + (1)] = parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("1")));
                                rowData[rowIndex + (2)] = parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")));
                                rowData[rowIndex + (3)] = parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")));
                                rowData[rowIndex + (4)] = BA.ObjectToString(_temprs.Get("4"));
                                rowData[rowIndex + (5)] = BA.ObjectToString(_temprs.Get("5"));
                                rowData[rowIndex + (6)] = BA.ObjectToString(_temprs.Get("6"));
                                continue;
                            case 30:
                                state = 48;
                                // Only the row for the step being entered is adjusted and decides
                                // _mcheckorder.
                                if (rowData[rowIndex].equals(BA.NumberToString(_morderno))) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 42;
                                // The entered quantity is added into this step's slot 3 total, so
                                // the later checks see the total including this entry.
                                if (_mtasktype.equals(parent._defaworkno) || parent._m_deduct > 1) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 41;
                                if (parent._m_isedit == 2) {
                                    state = 38;
                                } else {
                                    state = 40;
                                }
                                continue;
                            case 38:
                                state = 41;
                                // Example: slot 3 is 100, the entry is 30 and the saved LI010 was
                                // 20, giving 110. Without the subtraction the old 20 would be
                                // counted twice.
                                rowData[rowIndex + (3)] = BA.NumberToString(Double.parseDouble(rowData[rowIndex + (3)]) + _mthenumber - Double.parseDouble(parent._erppublic._val(ba, parent._getobjectbackvalue("LI010"))));
                                continue;
                            case 40:
                                state = 41;
                                rowData[rowIndex + (3)] = BA.NumberToString(Double.parseDouble(rowData[rowIndex + (3)]) + _mthenumber);
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 47;
                                // The previous-step check runs only when the current step has
                                // neither flag 4 nor flag 6 set to "Y".
                                if (rowData[rowIndex + (4)].equals("Y") || rowData[rowIndex + (6)].equals("Y")) {
                                    state = 44;
                                } else {
                                    state = 46;
                                }
                                continue;
                            case 44:
                                state = 47;
                                _mcheckorder = false;
                                continue;
                            case 46:
                                state = 47;
                                _mcheckorder = true;
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 49;
                                // Slots 7 and 8 are filled for every row, not only the current
                                // step.
                                rowData[rowIndex + (7)] = BA.ObjectToString(_temprs.Get("7"));
                                continue;
                            case 49:
                                state = 54;
                                // Slot 8 becomes 0 when column 8 is "Y", otherwise 1. It switches
                                // _moutadd on or off in that step's investment target.
                                if (_temprs.Get("8").equals("Y")) {
                                    state = 51;
                                } else {
                                    state = 53;
                                }
                                continue;
                            case 51:
                                state = 54;
                                rowData[rowIndex + (8)] = BA.NumberToString(0);
                                continue;
                            case 53:
                                state = 54;
                                rowData[rowIndex + (8)] = BA.NumberToString(1);
                                continue;
                            case 54:
                                state = 236;
                                continue;
                            case 55:
                                state = 58;
                                // Patch mode returns before any limit check but after rowData is
                                // built.
                                if (parent._m_ispatch) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 58;
                                Common.ReturnFromResumableSub(this, -1.0);
                                return;
                            case 58:
                                state = 98;
                                // Only the negated first-add case reaches the ratio check.
                                // Otherwise state 97 is skipped and _returnvalue stays 0, which
                                // ends as -1.
                                if (_mfirstadd < 0) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 68;
                                scanStep = _marystep;
                                scanLimit = rowsEnd;
                                stepIndex = 1;
                                state = 237;
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 67;
                                if (rowData[stepIndex].equals(BA.NumberToString(_morderno))) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                // Example: slot 1 is 80 and the first-add is 60, giving 20. If
                                // slot 1 is 50, the result is -10, which is clamped to 0 below.
                                _mfirstadd = Double.parseDouble(rowData[stepIndex + (1)]) - Common.Abs(_mfirstadd);
                                // Leaves the scan at the first matching step. With no match,
                                // _mfirstadd stays negative and becomes 0.
                                state = 68;
                                continue;
                            case 67:
                                state = 238;
                                continue;
                            case 68:
                                state = 97;
                                if (_mfirstadd < 0) {
                                    state = 70;
                                } else {
                                    state = 72;
                                }
                                continue;
                            case 70:
                                state = 97;
                                _mfirstadd = 0;
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 96;
                                // A zero first-add skips both the CB068 lookup and the limit.
                                if (_mfirstadd != 0) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                _sb.Initialize();
                                _sb.Append("\t").Append(parent._getobjectvalue("LJ014", (byte) (0)));
                                // CB068 holds the per-item overrun ratio for the item in LJ014.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT CB068 FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                state = 239;
                                return;
                            case 76:
                                state = 79;
                                // A zero ratio on the item falls back to |_m_exceedratio|, which
                                // is also written back to CB068.
                                if (stepTotal == 0) {
                                    state = 78;
                                }
                                continue;
                            case 78:
                                state = 79;
                                stepTotal = Common.Abs(parent._m_exceedratio);
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.NumberToString(stepTotal));
                                _sb.Append("\t").Append(parent._getobjectvalue("LJ014", (byte) (0)));
                                // Issued without WaitFor, so the check continues with the local
                                // stepTotal whether or not the update has finished.
                                _run._asp1(BA.NumberToString(0), (byte) (2), "UPDATE INVCB SET CB068=@0 FROM INVCB WHERE CB001=@1", _sb.ToString());
                                continue;
                            case 79:
                                state = 80;
                                // The limit is the ratio applied to _s_mocka_ka019, rounded to a
                                // whole number. Example: 200 × 0.05 gives 10.
                                limitQty = Double.parseDouble(Common.NumberFormat(Double.parseDouble(parent._erppublic._val(ba, BA.NumberToString(parent._s_mocka_ka019))) * stepTotal, 0, 0));
                                continue;
                            case 80:
                                state = 95;
                                if (_mfirstadd > limitQty) {
                                    state = 82;
                                }
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 94;
                                // A positive _m_exceedratio blocks the entry. Zero or below only
                                // reports the ratio and then lets the first-add through.
                                if (parent._m_exceedratio > 0) {
                                    state = 85;
                                } else {
                                    state = 93;
                                }
                                continue;
                            case 85:
                                state = 86;
                                continue;
                            case 86:
                                state = 91;
                                if (parent._atscancard) {
                                    state = 88;
                                } else {
                                    state = 90;
                                }
                                continue;
                            case 88:
                                state = 91;
                                // Example: a first-add of 14 against a limit of 10 exceeds it by
                                // 4, so an entry of 30 is allowed at most 26.
                                parent._subshowlabel(parent._erppublic._strformat(ba, "超入{0}超过限制数{1},最多可入:{2}", new String[]{BA.NumberToString(_mfirstadd), BA.NumberToString(limitQty), BA.NumberToString(_mthenumber - (_mfirstadd - limitQty))}), Colors.Red);
                                continue;
                            case 90:
                                state = 91;
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "超入数量{0}超过最大限制数{1}(最多可入:{2})", new String[]{BA.NumberToString(_mfirstadd), BA.NumberToString(limitQty), BA.NumberToString(_mthenumber - (_mfirstadd - limitQty))}), "提示");
                                continue;
                            case 91:
                                state = 94;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 93:
                                state = 94;
                                // limitQty is reused here to hold the actual ratio. Example: 14 /
                                // 200 is 0.07, shown as 7% against a preset of 5%, exceeded by 2%.
                                limitQty = _mfirstadd / Double.parseDouble(parent._erppublic._val(ba, BA.NumberToString(parent._s_mocka_ka019)));
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "品号预设值{0}%,当前产品超入率{1}%(已超出{2}%)", new String[]{BA.NumberToString((stepTotal) * 100), BA.NumberToString((limitQty) * 100), BA.NumberToString((limitQty - stepTotal) * 100)}), "提示");
                                continue;
                            case 94:
                                state = 95;
                                continue;
                            case 95:
                                state = 96;
                                continue;
                            case 96:
                                state = 97;
                                continue;
                            case 97:
                                state = 98;
                                // Clearing _mcheckorder here turns off the previous-step
                                // comparison in the main loop whenever the first-add path ran.
                                _returnvalue = _mfirstadd;
                                _mcheckorder = false;
                                continue;
                            case 98:
                                state = 109;
                                // Seeds the "previous step" with the first row whose flags 4 and 6
                                // are both "N". If there is no such row, limitQty keeps its value
                                // from above and prevFlag stays "".
                                pairStep = _marystep;
                                pairLimit = rowsEnd;
                                stepIndex = 1;
                                state = 240;
                                continue;
                            case 100:
                                state = 101;
                                continue;
                            case 101:
                                state = 108;
                                if (rowData[stepIndex + (4)].equals("N")) {
                                    state = 103;
                                }
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 107;
                                if (rowData[stepIndex + (6)].equals("N")) {
                                    state = 106;
                                }
                                continue;
                            case 106:
                                state = 107;
                                limitQty = Double.parseDouble(rowData[stepIndex + (3)]);
                                prevFlag = rowData[stepIndex + (4)];
                                prevUnit = rowData[stepIndex + (5)];
                                // Leaves the seeding loop after the first qualifying row.
                                state = 109;
                                continue;
                            case 107:
                                state = 108;
                                continue;
                            case 108:
                                state = 241;
                                continue;
                            case 109:
                                state = 226;
                                // Main check over all steps in order. Any failing step shows a
                                // message and returns -2 at once.
                                lastStep = _marystep;
                                lastLimit = rowsEnd;
                                stepIndex = 1;
                                state = 242;
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 225;
                                // Rows with flag 4 "N" get the investment check plus the
                                // previous-step check. Other rows get the task-total check when
                                // slot 7 is set, otherwise the investment check alone.
                                if (rowData[stepIndex + (4)].equals("N")) {
                                    state = 114;
                                } else {
                                    state = 174;
                                }
                                continue;
                            case 114:
                                state = 115;
                                continue;
                            case 115:
                                state = 172;
                                if (rowData[stepIndex + (6)].equals("N")) {
                                    state = 117;
                                }
                                continue;
                            case 117:
                                state = 118;
                                continue;
                            case 118:
                                state = 121;
                                // Steps after the one being entered are not checked. The first
                                // such row ends the whole loop.
                                if (Double.parseDouble(rowData[stepIndex]) > _morderno) {
                                    state = 120;
                                }
                                continue;
                            case 120:
                                state = 121;
                                state = 226;
                                continue;
                            case 121:
                                state = 122;
                                stepTotal = Double.parseDouble(rowData[stepIndex + (3)]);
                                stepCode = rowData[stepIndex + (4)];
                                // Investment target for the step is slot 1 plus _moutadd when slot
                                // 8 is 1. Both sides use the same unit, slot 5.
                                compareResult = parent._funcompareb(stepTotal, rowData[stepIndex + (5)], Double.parseDouble(rowData[stepIndex + (1)]) + _moutadd * Double.parseDouble(rowData[stepIndex + (8)]), rowData[stepIndex + (5)]);
                                continue;
                            case 122:
                                state = 146;
                                // A result above 0.1 counts as over the investment. Anything up to
                                // 0.1 passes.
                                if (compareResult > 0.1) {
                                    state = 124;
                                }
                                continue;
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                state = 145;
                                if (!(parent._m_nocheckinvestment)) {
                                    state = 127;
                                }
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 139;
                                if (_morderno == Double.parseDouble(rowData[stepIndex])) {
                                    state = 130;
                                } else {
                                    state = 138;
                                }
                                continue;
                            case 130:
                                state = 131;
                                continue;
                            case 131:
                                state = 136;
                                if (parent._m_isedit == 2) {
                                    state = 133;
                                } else {
                                    state = 135;
                                }
                                continue;
                            case 133:
                                state = 136;
                                remainQty = stepTotal - _mthenumber + Double.parseDouble(parent._erppublic._val(ba, parent._getobjectbackvalue("LI010")));
                                continue;
                            case 135:
                                state = 136;
                                remainQty = stepTotal - _mthenumber;
                                continue;
                            case 136:
                                state = 139;
                                continue;
                            case 138:
                                state = 139;
                                remainQty = stepTotal;
                                continue;
                            case 139:
                                state = 144;
                                if (parent._atscancard) {
                                    state = 141;
                                } else {
                                    state = 143;
                                }
                                continue;
                            case 141:
                                state = 144;
                                parent._subshowlabel(parent._erppublic._strformat(ba, "第{0}步骤合计{1}大于投产数{2},最多:{3}", new String[]{rowData[stepIndex], BA.NumberToString(stepTotal), rowData[stepIndex + (1)], BA.NumberToString(_mthenumber - compareResult)}), Colors.Red);
                                continue;
                            case 143:
                                state = 144;
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "第{0}步骤合计{1}大于投产数{2}(最多:{3})", new String[]{rowData[stepIndex], BA.NumberToString(stepTotal), rowData[stepIndex + (1)], BA.NumberToString(_mthenumber - compareResult)}), "提示");
                                continue;
                            case 144:
                                state = 145;
                                // Example: an entry of 30 with compareResult 5 rewrites LI010 to
                                // 25 before refusing.
                                parent._setobjectvalue("LI010", BA.NumberToString(_mthenumber - compareResult), "", true, false);
                                parent._defaselectall = true;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 145:
                                state = 146;
                                continue;
                            case 146:
                                state = 147;
                                // Compares this step's total with the carried previous step's
                                // total, each in its own unit.
                                compareResult = parent._funcompareb(stepTotal, rowData[stepIndex + (5)], limitQty, prevUnit);
                                continue;
                            case 147:
                                state = 171;
                                // Blocks only when all of these hold: the result is above 0.5,
                                // _mcheckorder is set, and both this step and the previous one
                                // have flag 4 "N".
                                if (compareResult > 0.5) {
                                    state = 149;
                                }
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = 170;
                                if (_mcheckorder) {
                                    state = 152;
                                }
                                continue;
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                state = 169;
                                if (prevFlag.equals("N")) {
                                    state = 155;
                                }
                                continue;
                            case 155:
                                state = 156;
                                continue;
                            case 156:
                                state = 168;
                                if (stepCode.equals("N")) {
                                    state = 158;
                                }
                                continue;
                            case 158:
                                state = 159;
                                continue;
                            case 159:
                                state = 164;
                                if (parent._atscancard) {
                                    state = 161;
                                } else {
                                    state = 163;
                                }
                                continue;
                            case 161:
                                state = 164;
                                parent._subshowlabel(parent._erppublic._strformat(ba, "第{0}步骤数超过上个步骤{1}{2},最多:{3}", new String[]{rowData[stepIndex], BA.NumberToString(compareResult), rowData[stepIndex + (5)], BA.NumberToString(_mthenumber - compareResult)}), Colors.Red);
                                continue;
                            case 163:
                                state = 164;
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "第{0}步骤数超过上个步骤{1}{2}(最多:{3})", new String[]{rowData[stepIndex], BA.NumberToString(compareResult), rowData[stepIndex + (5)], BA.NumberToString(_mthenumber - compareResult)}), "提示");
                                continue;
                            case 164:
                                state = 167;
                                // LI010 is rewritten only when the offending step is the one being
                                // entered. The entry is refused either way.
                                if (rowData[stepIndex].equals(BA.NumberToString(_morderno))) {
                                    state = 166;
                                }
                                continue;
                            case 166:
                                state = 167;
                                parent._setobjectvalue("LI010", BA.NumberToString(_mthenumber - compareResult), "", true, false);
                                parent._defaselectall = true;
                                continue;
                            case 167:
                                state = 168;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 168:
                                state = 169;
                                continue;
                            case 169:
                                state = 170;
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 172;
                                // This step becomes the "previous step" for the next qualifying
                                // row. Only rows passing flag 6 "N" reach here.
                                limitQty = stepTotal;
                                prevFlag = stepCode;
                                prevUnit = rowData[stepIndex + (5)];
                                continue;
                            case 172:
                                state = 225;
                                continue;
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                state = 224;
                                // A non-empty slot 7 names a task type whose total entered
                                // quantity limits this step.
                                if (rowData[stepIndex + (7)].length() > 0) {
                                    state = 177;
                                } else {
                                    state = 194;
                                }
                                continue;
                            case 177:
                                state = 178;
                                stepCode = rowData[stepIndex + (7)];
                                stepTotal = 0;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // @2 is the task type from slot 7, matched against LI009.
                                _sb.Append("\t").Append(stepCode);
                                continue;
                            case 178:
                                state = 183;
                                // A pack number adds the LJ012 filter to both sum queries, so both
                                // totals are taken over the same pack.
                                if (_mpackno.length() > 0) {
                                    state = 180;
                                } else {
                                    state = 182;
                                }
                                continue;
                            case 180:
                                state = 183;
                                _sb.Append("\t").Append(_mpackno);
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON  LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3", _sb.ToString()));
                                state = 244;
                                return;
                            case 182:
                                state = 183;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON  LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2", _sb.ToString()));
                                state = 246;
                                return;
                            case 183:
                                state = 192;
                                // compareResult holds this step's own LI010 sum and stepTotal
                                // holds the task-type sum. The step may not exceed it.
                                if (compareResult > stepTotal) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                state = 186;
                                continue;
                            case 186:
                                state = 191;
                                if (parent._atscancard) {
                                    state = 188;
                                } else {
                                    state = 190;
                                }
                                continue;
                            case 188:
                                state = 191;
                                // Example: a limit of 100, a step sum of 120 and an entry of 30
                                // allow at most 100 - (120 - 30) = 10.
                                parent._subshowlabel(parent._erppublic._strformat(ba, "第{0}步骤总数{1}超过受限数{2},最多:{3}", new String[]{BA.NumberToString(stepNo), BA.NumberToString(compareResult), BA.NumberToString(stepTotal), BA.NumberToString(stepTotal - (compareResult - _mthenumber))}), Colors.Red);
                                continue;
                            case 190:
                                state = 191;
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "第{0}步骤总数{1}超过受限数{2}(最多:{3})", new String[]{BA.NumberToString(stepNo), BA.NumberToString(compareResult), BA.NumberToString(stepTotal), BA.NumberToString(stepTotal - (compareResult - _mthenumber))}), "提示");
                                continue;
                            case 191:
                                state = 192;
                                parent._setobjectvalue("LI010", BA.NumberToString(stepTotal - (compareResult - _mthenumber)), "", true, false);
                                parent._defaselectall = true;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 192:
                                state = 224;
                                continue;
                            case 194:
                                state = 195;
                                continue;
                            case 195:
                                state = 223;
                                // Rows with flag 4 not "N" and flag 6 "N" get only the investment
                                // check. They neither do nor update the previous-step comparison.
                                if (rowData[stepIndex + (6)].equals("N")) {
                                    state = 197;
                                }
                                continue;
                            case 197:
                                state = 198;
                                stepTotal = Double.parseDouble(rowData[stepIndex + (3)]);
                                stepCode = rowData[stepIndex + (4)];
                                compareResult = parent._funcompareb(stepTotal, rowData[stepIndex + (5)], Double.parseDouble(rowData[stepIndex + (1)]) + _moutadd * Double.parseDouble(rowData[stepIndex + (8)]), rowData[stepIndex + (5)]);
                                continue;
                            case 198:
                                state = 222;
                                if (compareResult > 0.1) {
                                    state = 200;
                                }
                                continue;
                            case 200:
                                state = 201;
                                continue;
                            case 201:
                                state = 221;
                                if (!(parent._m_nocheckinvestment)) {
                                    state = 203;
                                }
                                continue;
                            case 203:
                                state = 204;
                                continue;
                            case 204:
                                state = 215;
                                if (_morderno == Double.parseDouble(rowData[stepIndex])) {
                                    state = 206;
                                } else {
                                    state = 214;
                                }
                                continue;
                            case 206:
                                state = 207;
                                continue;
                            case 207:
                                state = 212;
                                if (parent._m_isedit == 2) {
                                    state = 209;
                                } else {
                                    state = 211;
                                }
                                continue;
                            case 209:
                                state = 212;
                                remainQty = stepTotal - _mthenumber + Double.parseDouble(parent._erppublic._val(ba, parent._getobjectbackvalue("LI010")));
                                continue;
                            case 211:
                                state = 212;
                                remainQty = stepTotal - _mthenumber;
                                continue;
                            case 212:
                                state = 215;
                                continue;
                            case 214:
                                state = 215;
                                remainQty = stepTotal;
                                continue;
                            case 215:
                                state = 220;
                                if (parent._atscancard) {
                                    state = 217;
                                } else {
                                    state = 219;
                                }
                                continue;
                            case 217:
                                state = 220;
                                // Raises <_meventname>_Click on the callback with "Beep" and
                                // "200,100" before showing the label.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,100");
                                parent._subshowlabel(parent._erppublic._strformat(ba, "第{0}步骤合计{1}大于投产数{2},最多:{3}", new String[]{rowData[stepIndex], BA.NumberToString(stepTotal), rowData[stepIndex + (1)], BA.NumberToString(_mthenumber - compareResult)}), Colors.Red);
                                continue;
                            case 219:
                                state = 220;
                                parent._merp._msgboxasync2(parent._erppublic._strformat(ba, "第{0}步骤合计{1}大于投产数{2}(最多:{3})", new String[]{rowData[stepIndex], BA.NumberToString(stepTotal), rowData[stepIndex + (1)], BA.NumberToString(_mthenumber - compareResult)}), "提示");
                                continue;
                            case 220:
                                state = 221;
                                parent._setobjectvalue("LI010", BA.NumberToString(_mthenumber - compareResult), "", true, false);
                                parent._defaselectall = true;
                                Common.ReturnFromResumableSub(this, -2.0);
                                return;
                            case 221:
                                state = 222;
                                continue;
                            case 222:
                                state = 223;
                                continue;
                            case 223:
                                state = 224;
                                continue;
                            case 224:
                                state = 225;
                                continue;
                            case 225:
                                state = 243;
                                continue;
                            case 226:
                                state = 229;
                                // A run that reaches here without setting a value reports -1,
                                // never 0.
                                if (_returnvalue == 0) {
                                    state = 228;
                                }
                                continue;
                            case 228:
                                state = 229;
                                _returnvalue = -1;
                                continue;
                            case 229:
                                state = 232;
                                continue;
                            case 231:
                                state = 232;
                                this.catchState = 0;
                                // The error is logged and the sub then returns whatever
                                // _returnvalue held, which is 0 if state 97 was not reached.
                                parent._erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 232:
                                state = -1;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this, _returnvalue);
                                return;
                            case 233:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 234:
                                state = 14;
                                _listrs = (List) result[0];
                                // each step takes _marystep slots in rowData
                                _marystep = 9;
                                // Example: 4 list items give rowsEnd (4 - 1) × 9 = 27.
                                rowsEnd = ((_listrs.getSize() - 1) * _marystep);
                                continue;
                            case 235:
                                state = 55;
                                if (rowStep > 0 && rowIndex <= rowLimit || rowStep < 0 && rowIndex >= rowLimit) {
                                    state = 29;
                                }
                                continue;
                            case 236:
                                state = 235;
                                rowIndex += rowStep;
                                continue;
                            case 237:
                                state = 68;
                                if (scanStep > 0 && stepIndex <= scanLimit || scanStep < 0 && stepIndex >= scanLimit) {
                                    state = 63;
                                }
                                continue;
                            case 238:
                                state = 237;
                                stepIndex += scanStep;
                                continue;
                            case 239:
                                state = 76;
                                _resustr = (String) result[0];
                                // The CB068 text is converted through _val before parsing.
                                stepTotal = Double.parseDouble(parent._erppublic._val(ba, _resustr));
                                continue;
                            case 240:
                                state = 109;
                                if (pairStep > 0 && stepIndex <= pairLimit || pairStep < 0 && stepIndex >= pairLimit) {
                                    state = 100;
                                }
                                continue;
                            case 241:
                                state = 240;
                                stepIndex += pairStep;
                                continue;
                            case 242:
                                state = 226;
                                if (lastStep > 0 && stepIndex <= lastLimit || lastStep < 0 && stepIndex >= lastLimit) {
                                    state = 111;
                                }
                                continue;
                            case 243:
                                state = 242;
                                stepIndex += lastStep;
                                continue;
                            case 244:
                                state = 183;
                                _resustr = (String) result[0];
                                // First sum: the task-type total for slot 7. The second query then
                                // sums this step's own entries by LI004.
                                stepTotal = Double.parseDouble(parent._erppublic._val(ba, _resustr));
                                stepNo = Double.parseDouble(rowData[stepIndex]);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(BA.NumberToString(stepNo));
                                _sb.Append("\t").Append(_mpackno);
                                // Same query shape, but @2 is now the step number matched on
                                // LI004, still filtered by pack.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON  LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3", _sb.ToString()));
                                state = 245;
                                return;
                            case 245:
                                state = 183;
                                _resustr = (String) result[0];
                                compareResult = Double.parseDouble(parent._erppublic._val(ba, _resustr));
                                continue;
                            case 246:
                                state = 183;
                                _resustr = (String) result[0];
                                stepTotal = Double.parseDouble(parent._erppublic._val(ba, _resustr));
                                stepNo = Double.parseDouble(rowData[stepIndex]);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(BA.NumberToString(stepNo));
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON  LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2", _sb.ToString()));
                                state = 247;
                                return;
                            case 247:
                                state = 183;
                                _resustr = (String) result[0];
                                compareResult = Double.parseDouble(parent._erppublic._val(ba, _resustr));
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions outside a try region are rethrown. Inside one, flow jumps to the
                    // catch state, and the exception is kept for LastException.
                    if (this.catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
}
