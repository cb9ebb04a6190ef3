package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Each nested ResumableSub_ class keeps one sub's arguments and locals as fields, so they survive
 * across the awaited database calls.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Looks up the machine number for an order; also sets the machine head count and the four-head flag.
    public static class ResumableSub_funCheckMachineNo extends BA.ResumableSub {
        /**
         * The For-loop limits and steps are fields because each loop is spread over several switch
         * states.
         */
        int fillLimit;
        int matchLimit;
        int rowLimit;
        int rowMatchLimit;
        int fillStep;
        int matchStep;
        int rowStep;
        int rowMatchStep;
        String _a = "";
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _w = 0;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        List _listrs = null;
        sfcg07 parent;
        String _mcreatedate;
        String _theno;
        String _mthetype;
        String _mtheno;
        /**
         * This is overwritten by whichever row is examined last, so it can hold a value even when
         * the sub returns "".
         */
        int _machinehead;
        String _mworkno;
        String _mpackno;
        boolean _defamachinefour;

        /**
         * This runs as a state machine. Each WaitFor returns, and resume is called again with the
         * query result in result[0]. The state set just before returning (76 to 90) picks the
         * handler that stores that result.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // An exception sets state to catchState and the loop carries on, so a failed query
            // ends in the logging state 74 instead of leaving resume.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _a = "";
                                // Starting with an empty array keeps _c non-null until it is sized
                                // from the planned rows.
                                Arrays.fill(_c = new String[0], "");
                                _i = 0;
                                _j = 0;
                                _x = 0;
                                _y = 0;
                                _w = 0;
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                (_run = new erprun())._initialize(ba);
                                continue;
                            case 1:
                                state = 75;
                                // From here on any exception goes to state 74. State 75 is the
                                // common exit that returns "".
                                catchState = 74;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 74;
                                continue;
                            case 4:
                                state = 11;
                                // The pack check runs only when a pack number was given.
                                if (_mpackno.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                _sb.Append("\t").Append(_mpackno);
                                _sb.Append("\t").Append("Y");
                                // The tab-prefixed values are appended in the same order as @0 to
                                // @3 in the query. Keep both lists aligned when editing.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2 AND LP022=@3",
                                        _sb.ToString()));
                                state = 76;
                                return;
                            case 7:
                                state = 10;
                                // A non-zero count clears _mpackno, so the create-date lookup
                                // below drops the work-number filter.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _mpackno = "";
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 23;
                                // The latest create date is looked up only when the caller passed
                                // none.
                                if (_mcreatedate.length() == 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                continue;
                            case 14:
                                state = 19;
                                // The work number narrows the lookup only when a pack number also
                                // survived the check above.
                                if (_mworkno.length() > 0 && _mpackno.length() > 0) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _sb.Append("\t").Append(_mworkno);
                                // _mworkno is appended as @2 after type and number.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MAX(CreateDate) FROM MPSJL WHERE JL006=@0 AND JL007=@1 AND JL002=@2",
                                        _sb.ToString()));
                                state = 77;
                                return;
                            case 18:
                                state = 19;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MAX(CreateDate) FROM MPSJL WHERE JL006=@0 AND JL007=@1",
                                        _sb.ToString()));
                                state = 78;
                                return;
                            case 19:
                                state = 22;
                                // An empty result leaves _mcreatedate empty, and the planned-row
                                // step is then skipped.
                                if (_resustr.length() > 0) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _mcreatedate = _resustr;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 60;
                                if (_mcreatedate.length() > 0) {
                                    state = 25;
                                    continue;
                                }
                                state = 59;
                                continue;
                            case 25:
                                state = 26;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mcreatedate);
                                _sb.Append("\t").Append(_mthetype);
                                _sb.Append("\t").Append(_mtheno);
                                continue;
                            case 26:
                                state = 31;
                                // With _mismpsjx set, planned rows must also match _theno through
                                // MPSJX.JX006.
                                if (parent._mismpsjx) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                // _theno becomes @3 after the create date, type and number.
                                _sb.Append("\t").Append(_theno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT JL004,JL019,AH027 FROM MPSJL LEFT JOIN MPSJX ON JX001=JL001 AND JX002=JL002 AND JX003=JL003 AND JX004=JL004 LEFT JOIN CMSAH ON AH002=JL004 WHERE MPSJL.CreateDate=@0 AND JL006=@1 AND JL007=@2 AND JX006=@3 ORDER BY JL005",
                                        _sb.ToString()));
                                state = 79;
                                return;
                            case 30:
                                state = 31;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT JL004,JL019,AH027 FROM MPSJL LEFT JOIN CMSAH ON AH002=JL004 WHERE MPSJL.CreateDate=@0 AND JL006=@1 AND JL007=@2 ORDER BY JL005",
                                        _sb.ToString()));
                                state = 80;
                                return;
                            case 31:
                                state = 32;
                                // three array slots per row: machine number, head count, four-head flag
                                _j = (_listrs.getSize() - 1) * 3;
                                continue;
                            case 32:
                                state = 35;
                                // With exactly one planned row, that row's machine is returned
                                // directly and no recent-history check is made.
                                if (_j == 3) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _machinehead = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("1"))));
                                // This compares the raw column value with "1" without passing it
                                // through _val as the other branches do.
                                _defamachinefour = _temprs.Get("2").equals("1");
                                Common.ReturnFromResumableSub(this, _temprs.Get("0"));
                                return;
                            case 35:
                                state = 36;
                                // The array length is _j + 1, so the last slot is never filled.
                                // For example, _j = 9 gives length 10 and slot 9 stays "".
                                Arrays.fill(_c = new String[_j + 1], "");
                                _w = 0;
                                continue;
                            case 36:
                                state = 39;
                                fillStep = 3;
                                // _i runs 0, 3, 6, ... up to _j - 3, one triple per data row.
                                fillLimit = _j - 1;
                                _i = 0;
                                state = 81;
                                continue;
                            case 38:
                                state = 82;
                                // _w advances the row index separately from the triple index _i,
                                // starting at row 1.
                                _w++;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_w));
                                _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                                _c[_i + 1] = erppublic._val(ba, BA.ObjectToString(_temprs.Get("1")));
                                _c[_i + 2] = erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")));
                                continue;
                            case 39:
                                state = 40;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_theno);
                                _sb.Append("\t").Append(erppublic._formatdate(ba,
                                        DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -30)), "YYMMDD", "", ""));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT LJ007,LJ008,AH027 FROM SFCLJ LEFT JOIN SFCLI ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 LEFT JOIN CMSAH ON AH002=LJ007 WHERE LI008=@0 AND LEFT(LJ003,6)>@1 ORDER BY LJ003 DESC",
                                        _sb.ToString()));
                                state = 83;
                                return;
                            case 40:
                                state = 57;
                                // At least one data row beyond row 0 is needed to have a recent
                                // machine.
                                if (_listrs.getSize() > 1) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Only the most recent machine (row 1) is considered, not the
                                // older rows.
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                continue;
                            case 43:
                                state = 56;
                                // When planned rows exist, the recent machine is used only if it
                                // is among them.
                                if (_j > 0) {
                                    state = 45;
                                    continue;
                                }
                                state = 55;
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 53;
                                matchStep = 3;
                                matchLimit = _j - 1;
                                _i = 0;
                                state = 84;
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 52;
                                // Without a match, the flow passes through states 52, 85, 53 and
                                // 56 to the current-schedule lookup at state 60.
                                if (_c[_i].equals(_a)) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 52;
                                _machinehead = (int) Double.parseDouble(_c[_i + 1]);
                                _defamachinefour = _c[_i + 2].equals(BA.NumberToString(1));
                                Common.ReturnFromResumableSub(this, _a);
                                return;
                            case 52:
                                state = 85;
                                continue;
                            case 53:
                                state = 56;
                                continue;
                            case 55:
                                state = 56;
                                // With no planned rows, the recent machine is taken as is, with
                                // head count and flag from that same history row.
                                _machinehead = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("1"))));
                                _defamachinefour = erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")))
                                        .equals(BA.NumberToString(1));
                                Common.ReturnFromResumableSub(this, _a);
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                continue;
                            case 59:
                                state = 60;
                                // _j = 0 makes the match loop at state 64 run zero times.
                                _j = 0;
                                continue;
                            case 60:
                                state = 61;
                                _sb.Initialize();
                                // The current date and time serve as both @0 and @1, so only
                                // schedules whose JM002 to JM003 window covers the present are
                                // returned.
                                _a = erppublic._formatdate(ba, DateTime.Date(DateTime.getNow()), "yyyyMMdd",
                                        DateTime.Time(DateTime.getNow()), "HHmmss");
                                _sb.Append("\t").Append(_a);
                                _sb.Append("\t").Append(_a);
                                _sb.Append("\t").Append(_theno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT JN003,AH008,AH027 FROM MPSJM LEFT JOIN MPSJN ON JN001=JM001 LEFT JOIN CMSAH ON AH002=JN003 WHERE JM002<=@0 AND JM003>@1 AND JN002=@2",
                                        _sb.ToString()));
                                state = 86;
                                return;
                            case 61:
                                state = 72;
                                rowStep = 1;
                                rowLimit = _y;
                                // The outer loop visits rows 1 to _y, which are the data rows
                                // after row 0.
                                _i = 1;
                                state = 87;
                                continue;
                            case 63:
                                state = 64;
                                _x++;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_x));
                                // Head count and flag are set from every row visited. If no row
                                // matches a planned machine, the last row's values remain while ""
                                // is returned.
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _machinehead = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("1"))));
                                _defamachinefour = erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")))
                                        .equals(BA.NumberToString(1));
                                continue;
                            case 64:
                                state = 71;
                                rowMatchStep = 3;
                                // With no planned rows the limit is -1, so no row can match and
                                // the scan returns "" after setting the last row's values.
                                rowMatchLimit = _j - 1;
                                _w = 0;
                                state = 89;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 70;
                                if (_c[_w].equals(_a)) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 70;
                                _machinehead = (int) Double.parseDouble(_c[_w + 1]);
                                _defamachinefour = _c[_w + 2].equals(BA.NumberToString(1));
                                // The first current-schedule row whose machine is also a planned
                                // machine wins, with its values taken from the planned triple.
                                Common.ReturnFromResumableSub(this, _c[_w]);
                                return;
                            case 70:
                                state = 90;
                                continue;
                            case 71:
                                state = 88;
                                continue;
                            case 72:
                                state = 75;
                                continue;
                            case 74:
                                state = 75;
                                catchState = 0;
                                // catchState is cleared before logging, so an exception raised
                                // while logging is rethrown rather than looping back here.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 75:
                                state = -1;
                                catchState = 0;
                                // "" is the result both when no machine is found and after an
                                // error.
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 76:
                                state = 7;
                                // Count and MAX queries answer with a single string in result[0].
                                // List queries answer with a List.
                                _resustr = (String) result[0];
                                continue;
                            case 77:
                                state = 19;
                                _resustr = (String) result[0];
                                continue;
                            case 78:
                                state = 19;
                                _resustr = (String) result[0];
                                continue;
                            case 79:
                                state = 31;
                                _listrs = (List) result[0];
                                continue;
                            case 80:
                                state = 31;
                                _listrs = (List) result[0];
                                continue;
                            case 81:
                                state = 39;
                                // This is the generic For condition for either step sign. Only the
                                // positive branch applies because the step is fixed at 3.
                                if (fillStep > 0 && _i <= fillLimit || fillStep < 0 && _i >= fillLimit) {
                                    state = 38;
                                }
                                continue;
                            case 82:
                                state = 81;
                                _i += fillStep;
                                continue;
                            case 83:
                                state = 40;
                                _listrs = (List) result[0];
                                continue;
                            case 84:
                                state = 53;
                                if (matchStep > 0 && _i <= matchLimit || matchStep < 0 && _i >= matchLimit) {
                                    state = 48;
                                }
                                continue;
                            case 85:
                                state = 84;
                                _i += matchStep;
                                continue;
                            case 86:
                                state = 61;
                                _listrs = (List) result[0];
                                // _y is the number of data rows, excluding row 0. _a is cleared so
                                // a stale value cannot match when there are no rows.
                                _y = _listrs.getSize() - 1;
                                _a = "";
                                _x = 0;
                                continue;
                            case 87:
                                state = 72;
                                if (rowStep > 0 && _i <= rowLimit || rowStep < 0 && _i >= rowLimit) {
                                    state = 63;
                                }
                                continue;
                            case 88:
                                state = 87;
                                _i += rowStep;
                                continue;
                            case 89:
                                state = 71;
                                if (rowMatchStep > 0 && _w <= rowMatchLimit
                                        || rowMatchStep < 0 && _w >= rowMatchLimit) {
                                    state = 66;
                                }
                                continue;
                            case 90:
                                state = 89;
                                _w += rowMatchStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a guarded region the exception propagates to the caller of resume.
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
     * Keeps the arguments and locals of funCheckMakeWorkNo across awaited calls.
     */
    public static class ResumableSub_funCheckMakeWorkNo extends BA.ResumableSub {
        int firstLoopLimit;
        int secondLoopLimit;
        int firstLoopStep;
        int secondLoopStep;
        String _a = "";
        String _b = "";
        int _i = 0;
        int _j = 0;
        String[] _c = null;
        int _x = 0;
        int _w = 0;
        int _z = 0;
        Map _temprs = null;
        String _mwhere = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sb2 = null;
        boolean _resuboolean = false;
        String _resustr = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        sfcg07 parent;
        String _mtype;
        String _mno;
        String _mpackno;
        String _moldworkno;
        String _moldworkdate;
        String _mcheckwhere;
        String _mworktype;
        String _mworkno;

        /**
         * The constructor only copies the arguments into fields. The locals start as empty
         * strings, zero or null.
         */
        public ResumableSub_funCheckMakeWorkNo(sfcg07 parent, String _mtype, String _mno, String _mpackno,
                String _moldworkno, String _moldworkdate, String _mcheckwhere, String _mworktype, String _mworkno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackno = _mpackno;
            this._moldworkno = _moldworkno;
            this._moldworkdate = _moldworkdate;
            this._mcheckwhere = _mcheckwhere;
            this._mworktype = _mworktype;
            this._mworkno = _mworkno;
        }
    }
}
