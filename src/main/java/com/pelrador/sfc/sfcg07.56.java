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

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * 只显示计划工单
     */
    public boolean _onlyscanplan = false;
    /**
     * 采用最新版本MPS
     */
    public boolean _mscanlastmps = false;
    /**
     * 上次扫描所缓存的机台号
     */
    public String _defascanlastmachineno = "";
    /**
     * The load sub resets this to 0 each time a machine is loaded.
     */
    public int _defascanlastmachead = 0;
    /**
     * 当前程序是否在扫描卡上？
     */
    public boolean _atscancard = false;
    /**
     * 是否自动保存
     */
    public boolean _m_autosave = false;
    /**
     * Shows toast messages when _atscancard is false.
     */
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Loads machine _m_no into the form and checks it against the entered work order. It completes
     * with false after a failed check, and also after machine-only loading when no order is
     * entered. It completes with true when all checks pass, and also after an exception has been
     * logged.
     */
    public static class ResumableSub_subLoadMachineNo extends BA.ResumableSub {
        public ResumableSub_subLoadMachineNo(sfcg07 parent, String _m_no, boolean _mnoautosave) {
            this.parent = parent;
            this._m_no = _m_no;
            this._mnoautosave = _mnoautosave;
        }

        int limit77;
        int step77;
        Map rowMap = null;
        erprun _runone = null;
        String _a = "";
        String _ttype = "";
        String _tno = "";
        List rs = null;
        String _palno = "";
        String _resumestring = "";
        int _i = 0;
        int _cmax = 0;
        boolean _resumebol = false;
        sfcg07 parent;
        String _m_no;
        boolean _mnoautosave;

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
                                state = 1;
                                continue;
                            // From here on, any exception goes to state 133. There it is logged
                            // and the sub finishes with true instead of throwing.
                            case 1:
                                // try
                                state = 134;
                                catchState = 133;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 133;
                                rowMap = new Map();
                                _runone = new erprun();
                                _runone._initialize(ba);
                                _a = "";
                                _ttype = "";
                                _tno = "";
                                // The machine is cached before any lookup, so it stays remembered
                                // even when a later check rejects it.
                                parent._defascanlastmachineno = _m_no;
                                parent._defascanlastmachead = 0;
                                _ttype = parent._getobjectvalue("LI001", (byte) 0);
                                _tno = parent._getobjectvalue("LI002", (byte) 0);
                                continue;
                            case 4:
                                // 未输入工单时只加载机台资料
                                state = 23;
                                // Both the order type (LI001) and the order number (LI002) must be
                                // non-empty to run the schedule checks. If either one is empty,
                                // only the machine record is loaded.
                                if (_ttype.length() != 0 && _tno.length() != 0) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                // _atscancard chooses the output: a coloured label when true, a
                                // toast otherwise. Every message in this sub follows the same
                                // rule.
                                if (parent._atscancard) {
                                    state = 9;
                                    continue;
                                }
                                state = 11;
                                continue;
                            case 9:
                                state = 12;
                                parent._subshowlabel(erppublic._strformat(ba, "机台变更为:{0}", _m_no), Colors.Blue);
                                continue;
                            case 11:
                                state = 12;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba, "机台变更为:{0}", _m_no), false);
                                continue;
                            case 12:
                                state = 13;
                                // Query arguments are one string with a tab before each value,
                                // bound in order to @0, @1 and so on. For machine A01 this sends a
                                // tab then A01, which binds @0.
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp0(BA.NumberToString(0),
                                                "SELECT AH002,AH003,AH008,AH025 FROM CMSAH WHERE AH002=@0",
                                                "\t" + _m_no));
                                // The sub pauses here until "complete" is raised. The resume state
                                // 135 stores result[0] in rs and goes on at state 13. Every
                                // WaitFor below works this way, using its own resume state from
                                // 136 to 146.
                                state = 135;
                                return;
                            case 13:
                                state = 22;
                                // A size of 1 or less means no data row came back, because data
                                // starts at index 1. In this branch a missing machine shows no
                                // message and still returns false.
                                if (rs.getSize() > 1) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                // Row maps are keyed by column position as strings, so "0" to "3"
                                // follow the SELECT order AH002, AH003, AH008, AH025.
                                rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rs.Get(1));
                                parent._setobjectvalue("LJ007", BA.ObjectToString(rowMap.Get("0")),
                                        BA.ObjectToString(rowMap.Get("1")), true, false);
                                parent._setobjectvalue("LJ008", erppublic._val(ba, BA.ObjectToString(rowMap.Get("2"))), "",
                                        true, false);
                                _a = erppublic._val(ba, BA.ObjectToString(rowMap.Get("3")));
                                continue;
                            case 16:
                                state = 21;
                                // An AH025 value of "0" is written to LJ005 as 1, and any other
                                // value is written as it is.
                                if (!_a.equals("0")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 18:
                                state = 21;
                                parent._setobjectvalue("LJ005", _a, "", true, false);
                                continue;
                            case 20:
                                state = 21;
                                parent._setobjectvalue("LJ005", BA.NumberToString(1), "", true, false);
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                parent._subclearredfont(6);
                                // This return ends the sub even when the machine loaded, so the
                                // rest of the checks and the save never run without a work order.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 23:
                                state = 24;
                                _palno = parent._getobjectvalue("LJ012", (byte) 0);
                                continue;
                            case 24:
                                state = 31;
                                // The pallet lookup only runs when LJ012 is longer than two
                                // characters. Shorter values skip the SFCLP count.
                                if (_palno.length() > 2) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _a = "\t" + _ttype + "\t" + _tno + "\t" + _palno + "\tY";
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2 AND LP022=@3",
                                                _a));
                                state = 136;
                                return;
                            case 27:
                                state = 30;
                                // Only a count of exactly "1" clears the pallet number. Any other
                                // count leaves it as read from LJ012.
                                if (_resumestring.equals("1")) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                _palno = "";
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 32;
                                // Reset before the schedule checks, so the bounds from earlier
                                // steps are not reused.
                                _i = 0;
                                _cmax = 0;
                                continue;
                            case 32:
                                state = 83;
                                // With _onlyscanplan off, every schedule check is skipped and the
                                // flow goes straight to the machine reload at state 83.
                                if (parent._onlyscanplan) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                continue;
                            case 35:
                                // 采用最新版本MPS?
                                state = 56;
                                if (parent._mscanlastmps) {
                                    state = 37;
                                    continue;
                                }
                                state = 55;
                                continue;
                            case 37:
                                state = 38;
                                // The latest schedule is looked up by LI007, newest CreateDate
                                // first, and only that one row is used.
                                _a = parent._getobjectvalue("LI007", (byte) 0);
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp0(BA.NumberToString(0),
                                                "SELECT TOP 1 JK001,JK002,JK003,JK007 FROM MPSJK WHERE JK002=@0 ORDER BY CreateDate DESC",
                                                "\t" + _a));
                                state = 137;
                                return;
                            case 38:
                                state = 53;
                                if (rs.getSize() > 1) {
                                    state = 40;
                                    continue;
                                }
                                // If no schedule row exists, the count falls back to the same
                                // machine, type and number filter used when _mscanlastmps is off.
                                state = 52;
                                continue;
                            case 40:
                                state = 41;
                                rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rs.Get(1));
                                continue;
                            case 41:
                                // 排单表未审核?
                                state = 50;
                                // A JK007 value other than "Y" rejects the machine. LJ007 is
                                // cleared and the sub completes with false.
                                if (!rowMap.Get("3").equals("Y")) {
                                    state = 43;
                                }
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = 49;
                                if (parent._atscancard) {
                                    state = 46;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 46:
                                state = 49;
                                parent._subshowlabel("排单表尚未审核!", Colors.Red);
                                continue;
                            case 48:
                                state = 49;
                                parent._merp._toastmessageshow2("排单表尚未审核!", false);
                                continue;
                            case 49:
                                state = 50;
                                parent._setobjectvalue("LJ007", "", "", true, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 50:
                                state = 53;
                                // This limits the count to schedule rows of the newest version,
                                // matching JL001 to JL003 against JK001 to JK003.
                                _a = "\t" + _m_no + "\t" + _ttype + "\t" + _tno + "\t"
                                        + BA.ObjectToString(rowMap.Get("0")) + "\t"
                                        + BA.ObjectToString(rowMap.Get("1")) + "\t"
                                        + BA.ObjectToString(rowMap.Get("2"));
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM MPSJL WHERE JL004=@0 AND JL006=@1 AND JL007=@2 AND JL001=@3 AND JL002=@4 AND JL003=@5",
                                                _a));
                                state = 138;
                                return;
                            case 52:
                                state = 53;
                                _a = "\t" + _m_no + "\t" + _ttype + "\t" + _tno;
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM MPSJL WHERE JL004=@0 AND JL006=@1 AND JL007=@2", _a));
                                state = 139;
                                return;
                            case 53:
                                state = 56;
                                continue;
                            case 55:
                                state = 56;
                                _a = "\t" + _m_no + "\t" + _ttype + "\t" + _tno;
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM MPSJL WHERE JL004=@0 AND JL006=@1 AND JL007=@2", _a));
                                state = 140;
                                return;
                            case 56:
                                // 工单未排在当前机台上?
                                state = 65;
                                // Only a count of exactly "0" counts as not scheduled. Any other
                                // count string goes on to the row-by-row check.
                                if (_resumestring.equals("0")) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 64;
                                if (parent._atscancard) {
                                    state = 61;
                                    continue;
                                }
                                state = 63;
                                continue;
                            case 61:
                                state = 64;
                                parent._subshowlabel(erppublic._strformat(ba, "当前工单未被排在{0}号机台上", _m_no),
                                        Colors.Red);
                                continue;
                            case 63:
                                state = 64;
                                parent._merp._toastmessageshow2(
                                        erppublic._strformat(ba, "当前工单未被排在{0}号机台上", _m_no), false);
                                continue;
                            case 64:
                                state = 65;
                                // Clearing LJ007 on every rejection keeps the form from showing a
                                // machine that failed the check.
                                parent._setobjectvalue("LJ007", "", "", true, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 65:
                                state = 66;
                                // This lists every schedule row for the order without filtering by
                                // machine, so the loop below can find where the machine stands.
                                _a = "\t" + _ttype + "\t" + _tno;
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp0(BA.NumberToString(0),
                                                "SELECT JL004 FROM MPSJL WHERE JL006=@0 And JL007=@1 ORDER BY JL001", _a));
                                state = 141;
                                return;
                            // Walks the order's schedule rows in JL001 order and stops at the
                            // first row whose JL004 equals the requested machine. The loop runs
                            // from 1 to _cmax inclusive.
                            case 66:
                                // 逐行查找当前机台
                                state = 73;
                                step77 = 1;
                                limit77 = _cmax;
                                _i = 1;
                                state = 142;
                                continue;
                            case 68:
                                state = 69;
                                rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rs.Get(_i));
                                _a = BA.ObjectToString(rowMap.Get("0"));
                                continue;
                            case 69:
                                state = 72;
                                if (_a.equals(_m_no)) {
                                    state = 71;
                                }
                                continue;
                            // Leaving through here keeps _i at or below _cmax, so the check at
                            // state 73 passes.
                            case 71:
                                // 找到后退出循环
                                state = 73;
                                continue;
                            case 72:
                                state = 143;
                                continue;
                            case 73:
                                state = 82;
                                // _i ends above _cmax only when the loop ran to the end without a
                                // match. _a then holds the machine of the last row read, and that
                                // is the number shown in the message.
                                if (_i > _cmax) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                continue;
                            case 76:
                                state = 81;
                                if (parent._atscancard) {
                                    state = 78;
                                    continue;
                                }
                                state = 80;
                                continue;
                            case 78:
                                state = 81;
                                parent._subshowlabel(erppublic._strformat(ba, "工单排单{0}号机台!", _a), Colors.Red);
                                continue;
                            case 80:
                                state = 81;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba, "工单排单{0}号机台!", _a), false);
                                continue;
                            case 81:
                                state = 82;
                                parent._setobjectvalue("LJ007", "", "", true, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 82:
                                state = 83;
                                continue;
                            // The machine record is read again here, after the checks pass, to
                            // fill LJ007, LJ008 and LJ005. If it is missing, LJ007 is cleared and
                            // the sub completes with false.
                            case 83:
                                state = 84;
                                Common.WaitFor("complete", ba, this,
                                        _runone._asp0(BA.NumberToString(0),
                                                "SELECT AH002,AH003,AH008,AH025 FROM CMSAH WHERE AH002=@0",
                                                "\t" + _m_no));
                                state = 144;
                                return;
                            case 84:
                                state = 101;
                                if (rs.getSize() > 1) {
                                    state = 86;
                                    continue;
                                }
                                state = 94;
                                continue;
                            case 86:
                                state = 87;
                                rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rs.Get(1));
                                parent._setobjectvalue("LJ007", BA.ObjectToString(rowMap.Get("0")),
                                        BA.ObjectToString(rowMap.Get("1")), true, false);
                                parent._setobjectvalue("LJ008", erppublic._val(ba, BA.ObjectToString(rowMap.Get("2"))), "",
                                        true, false);
                                _a = erppublic._val(ba, BA.ObjectToString(rowMap.Get("3")));
                                continue;
                            case 87:
                                state = 92;
                                if (!_a.equals("0")) {
                                    state = 89;
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 89:
                                state = 92;
                                parent._setobjectvalue("LJ005", _a, "", true, false);
                                continue;
                            case 91:
                                state = 92;
                                parent._setobjectvalue("LJ005", BA.NumberToString(1), "", true, false);
                                continue;
                            case 92:
                                state = 101;
                                continue;
                            case 94:
                                state = 95;
                                continue;
                            case 95:
                                state = 100;
                                if (parent._atscancard) {
                                    state = 97;
                                    continue;
                                }
                                state = 99;
                                continue;
                            case 97:
                                state = 100;
                                parent._subshowlabel(erppublic._strformat(ba, "机器编号{0}不存在!", _m_no), Colors.Red);
                                continue;
                            case 99:
                                state = 100;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba, "机器编号{0}不存在!", _m_no), false);
                                continue;
                            case 100:
                                state = 101;
                                parent._setobjectvalue("LJ007", "", "", true, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 101:
                                state = 102;
                                parent._subclearredfont(6);
                                // The unit price check runs before any save. Its result is put in
                                // _resumebol, and the save result below overwrites it when an
                                // autosave runs.
                                Common.WaitFor("complete", ba, this, parent._checkunitprice(_ttype, _tno));
                                state = 145;
                                return;
                            case 102:
                                state = 131;
                                // A save runs only when autosave is on and the caller did not pass
                                // _mnoautosave. Otherwise only the machine-change message is
                                // shown.
                                if (parent._m_autosave && !_mnoautosave) {
                                    state = 104;
                                    continue;
                                }
                                state = 124;
                                continue;
                            case 104:
                                state = 105;
                                Common.WaitFor("complete", ba, this, parent._cmdsavefast());
                                state = 146;
                                return;
                            case 105:
                                state = 122;
                                // _resumebol now holds the result of _cmdsavefast, and it selects
                                // either the continue-scanning message or the save-failed message.
                                if (_resumebol) {
                                    state = 107;
                                    continue;
                                }
                                state = 115;
                                continue;
                            case 107:
                                state = 108;
                                continue;
                            case 108:
                                state = 113;
                                if (parent._atscancard) {
                                    state = 110;
                                    continue;
                                }
                                state = 112;
                                continue;
                            case 110:
                                state = 113;
                                parent._subshowlabel("正常执行连续扫描", Colors.Blue);
                                continue;
                            case 112:
                                state = 113;
                                parent._merp._toastmessageshow2("正常执行连续扫描!", false);
                                continue;
                            case 113:
                                state = 122;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                state = 121;
                                if (parent._atscancard) {
                                    state = 118;
                                    continue;
                                }
                                state = 120;
                                continue;
                            case 118:
                                state = 121;
                                parent._subshowlabel("当前扫描保存失败", Colors.Red);
                                continue;
                            case 120:
                                state = 121;
                                parent._merp._toastmessageshow2("当前扫描保存失败", false);
                                continue;
                            case 121:
                                state = 122;
                                continue;
                            case 122:
                                state = 131;
                                continue;
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                state = 130;
                                if (parent._atscancard) {
                                    state = 127;
                                    continue;
                                }
                                state = 129;
                                continue;
                            case 127:
                                state = 130;
                                parent._subshowlabel(erppublic._strformat(ba, "机台变更为:{0}", _m_no), Colors.Blue);
                                continue;
                            case 129:
                                state = 130;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba, "机台变更为:{0}", _m_no), false);
                                continue;
                            case 130:
                                state = 131;
                                continue;
                            case 131:
                                state = 134;
                                continue;
                            case 133:
                                // catch
                                state = 134;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 134:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 135:
                                state = 13;
                                rs = (List) result[0];
                                continue;
                            case 136:
                                state = 27;
                                _resumestring = (String) result[0];
                                continue;
                            case 137:
                                state = 38;
                                rs = (List) result[0];
                                continue;
                            case 138:
                                state = 53;
                                _resumestring = (String) result[0];
                                continue;
                            case 139:
                                state = 53;
                                _resumestring = (String) result[0];
                                continue;
                            case 140:
                                state = 56;
                                _resumestring = (String) result[0];
                                continue;
                            case 141:
                                state = 66;
                                rs = (List) result[0];
                                // Result lists keep their first data row at index 1, so the last
                                // usable index is size minus one; four entries give _cmax 3 and
                                // rows 1 to 3.
                                _cmax = rs.getSize() - 1;
                                continue;
                            case 142:
                                state = 73;
                                // This is the loop test for a step of either sign. With step77
                                // fixed at 1, it passes while _i is at most limit77.
                                if (step77 > 0 && _i <= limit77 || step77 < 0 && _i >= limit77) {
                                    state = 68;
                                }
                                continue;
                            case 143:
                                state = 142;
                                _i += step77;
                                continue;
                            case 144:
                                state = 84;
                                rs = (List) result[0];
                                continue;
                            case 145:
                                state = 102;
                                _resumebol = (Boolean) result[0];
                                continue;
                            case 146:
                                state = 105;
                                _resumebol = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception goes back to the
                    // caller. Otherwise the next loop pass resumes at the catch state.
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
     * Stores the order type, order number and option flags passed to it. It finishes on its first
     * resume with a null result.
     */
    public static class ResumableSub_subLoadMoc extends BA.ResumableSub {
        String text = "";
        int _zerors = 0;
        StringBuilderWrapper sb = null;
        Map rowMap = null;
        erprun _runone = null;
        int _meditadd = 0;
        String _mitem = "";
        List rs = null;
        int _i = 0;
        int _cmax = 0;
        String _skey = "";
        boolean _resumebol = false;
        String[] str = null;
        sfcg07 parent;
        String _mtype;
        String _mno;
        boolean _mtonext;
        boolean _ishand;
        boolean _mnorefresh;
        String _mpackageno;
        String _mpackagekey;

        public ResumableSub_subLoadMoc(sfcg07 parent, String _mtype, String _mno, boolean _mtonext, boolean _ishand,
                boolean _mnorefresh, String _mpackageno, String _mpackagekey) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mtonext = _mtonext;
            this._ishand = _ishand;
            this._mnorefresh = _mnorefresh;
            this._mpackageno = _mpackageno;
            this._mpackagekey = _mpackagekey;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Completes at once, so anything waiting on this sub resumes with null.
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
