package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Forwards grid clicks to _mcallback as "<_meventname>_Click", passing a target name and an
 * _ftypeparameter.
 */
public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public int _leftcolmax = 0;
    public String _defataskname = "";
    public erppublic _erppublic = null;

    /**
     * Handles a click on one grid cell. It picks the LI010 filter from the clicked column, loads
     * CreateDate history for the row's order keys, and raises SFCG07, or MOCG02 for other columns.
     */
    public static class ResumableSub_subOpenSFC extends BA.ResumableSub {
        int limit60;
        int step60;
        String _a = "";
        String _b = "";
        String _d = "";
        String _e = "";
        String _f = "";
        int _i = 0;
        String _mfieldsname = "";
        double _mfieldsvalue = 0.0;
        String _mscandate = "";
        erppublic._ftypeparameter _mpara = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        sfct03 parent;
        int _mrow;
        int _mcol;
        erpgrid _g_sfcli;

        /**
         * Row, column and grid are captured here because resume runs later, across several WaitFor
         * calls.
         */
        public ResumableSub_subOpenSFC(sfct03 parent, int row, int col, erpgrid grid) {
            this.parent = parent;
            _mrow = row;
            _mcol = col;
            _g_sfcli = grid;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each case sets the next state before doing its work. A return after WaitFor leaves
            // state at the case that reads os[0] when the sub resumes.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _a = "";
                        _b = "";
                        _d = "";
                        _e = "";
                        _f = "";
                        _i = 0;
                        _mfieldsname = "";
                        _mfieldsvalue = 0.0;
                        _mscandate = "";
                        _mscandate = _g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("LI003"));
                        continue;
                    case 1:
                        state = 6;
                        if (_mscandate.length() > 0) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _mscandate = erppublic._getobjdati(ba, _mscandate, "yy-MM-dd HH:mm:ss", 0);
                        continue;
                    case 5:
                        state = 6;
                        // An empty LI003 cell does not stop the query. This fixed 12-character
                        // value takes its place as the range prefix.
                        _mscandate = "000000000000";
                        continue;
                    case 6:
                        state = 17;
                        // Columns at or past _leftcolmax skip the field checks. _mfieldsname stays
                        // empty, and the query runs without the LI010 filter.
                        if (_mcol < parent._leftcolmax) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        _mfieldsname = _g_sfcli._getfieldsname(_mcol);
                        continue;
                    case 9:
                        state = 16;
                        // The branch depends only on the first 11 or 10 characters of the field
                        // name.
                        if (erppublic._left(ba, _mfieldsname, 11).equals("QueryNumber")) {
                            state = 11;
                            continue;
                        }
                        if (erppublic._left(ba, _mfieldsname, 10).equals("QueryTotal")) {
                            state = 13;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 11:
                        state = 16;
                        // The text returned by _val must be something Double.parseDouble accepts,
                        // otherwise resume throws.
                        _mfieldsvalue = Double.parseDouble(erppublic._val(ba, _g_sfcli._text(_mrow, _mcol)));
                        continue;
                    case 13:
                        state = 16;
                        // Clearing the name sends a QueryTotal column down the query without
                        // LI010, the same as a column past _leftcolmax.
                        _mfieldsname = "";
                        continue;
                    case 15:
                        state = 16;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        // Any other column raises MOCG02 with the order keys and ends the sub
                        // here. No query runs and SFCG07 is not raised.
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02", _mpara);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        continue;
                    case 18:
                        state = 23;
                        // Both LI001 and LI002 must be non-empty. Otherwise the sub ends at state
                        // 20 without querying or raising any event.
                        if (_a.length() != 0 && _b.length() != 0) {
                            continue;
                        }
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        return;
                    case 23:
                        state = 24;
                        _d = _g_sfcli._getgridtext(_mrow, "SFCLJ.LJ012");
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        // Every value is preceded by a tab, so the string starts with one. Values
                        // are appended in the order of @0..@4 (and @5 below); reordering these
                        // appends would shift the query parameters.
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_d);
                        // The two suffixes give an inclusive LI003 range whose bounds differ only
                        // in the last three characters, from X+"000" to X+"999".
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        continue;
                    case 24:
                        state = 29;
                        // A non-empty field name here means a QueryNumber column was clicked. The
                        // query then also filters LI010 by the parsed cell value as @5.
                        if (_mfieldsname.length() > 0) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        _sb.Append("\t").Append(BA.NumberToString(_mfieldsvalue));
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 AND LI010=@5 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 48;
                        return;
                    case 28:
                        state = 29;
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 49;
                        return;
                    case 29:
                        state = 32;
                        // This checks whichever first query ran. If the fallback runs, its result
                        // replaces _listrs, and state 32 decides on that list alone.
                        if (_listrs.getSize() < 2) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        // Too few rows: query again without the LJ012 filter
                        state = 32;
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI003>=@2 AND LI003<=@3 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 50;
                        return;
                    case 32:
                        state = 41;
                        // Exactly one row counts as no history, because the loop skips row 0. The
                        // event then gets the order keys instead of dates.
                        if (_listrs.getSize() > 1) {
                            state = 34;
                            continue;
                        }
                        state = 40;
                        continue;
                    case 34:
                        state = 35;
                        _f = "";
                        _temprs = new Map();
                        continue;
                    case 35:
                        state = 38;
                        this.step60 = 1;
                        // The bound is inclusive, so the last index visited is getSize()-1. The
                        // step is always 1.
                        limit60 = _listrs.getSize() - 1;
                        // The loop starts at 1, so row 0 never enters the list. Since results are
                        // ordered by CreateDate DESC, row 0 is the newest date. With three rows
                        // r0, r1, r2 the loop visits r1 and r2, giving _f = Chr(8)+r1+Chr(8)+r2.
                        _i = 1;
                        state = 51;
                        continue;
                    case 37:
                        // Collect the create dates, separated by Chr(8)
                        state = 52;
                        // The query selects only CreateDate, and each row's value is read through
                        // the key "0". After the loop _e holds the last row's date, which is the
                        // oldest one returned.
                        _e = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listrs.Get(_i))).Get("0"));
                        // Each date gets its own leading separator, so a non-empty _f always
                        // begins with Chr(8).
                        _f = _f + BA.ObjectToString(Common.Chr(8)) + _e;
                        continue;
                    case 38:
                        state = 41;
                        continue;
                    case 40:
                        state = 41;
                        _e = "";
                        continue;
                    case 41:
                        state = 42;
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para2 = "0";
                        continue;
                    case 42:
                        state = 47;
                        // _e is empty when fewer than two rows came back or when the last row's
                        // date was empty. Both cases send Para1 "0" with the LI001/LI002 values.
                        if (_e.length() > 0) {
                            state = 44;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 44:
                        state = 47;
                        // Para1 is "9" when dates are sent and "0" otherwise. Para3 carries the
                        // oldest date and Para4 the Chr(8)-joined list.
                        _mpara.Para1 = "9";
                        _mpara.Para3 = _e;
                        _mpara.Para4 = _f;
                        continue;
                    case 46:
                        state = 47;
                        _mpara.Para1 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        continue;
                    case 47:
                        // State is set to -1 before the call, so the next loop pass returns and
                        // the sub ends after SFCG07.
                        state = -1;
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07", _mpara);
                        continue;
                    case 48:
                        state = 29;
                        // WaitFor resumes here with the query's result list in os[0].
                        _listrs = (List) os[0];
                        continue;
                    case 49:
                        state = 29;
                        _listrs = (List) os[0];
                        continue;
                    case 50:
                        state = 32;
                        _listrs = (List) os[0];
                        continue;
                    case 51:
                        {
                            state = 38;
                            int step60 = this.step60;
                            // This is a generic for-next test. With step 1 it keeps looping while
                            // _i <= limit60.
                            if (step60 > 0 && _i <= limit60 || step60 < 0 && _i >= limit60) {
                                state = 37;
                            }
                            continue;
                        }
                    case 52:
                        state = 51;
                        _i += this.step60;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Follows the same flow as ResumableSub_subOpenSFC, with two differences. An empty clicked
     * cell skips the field checks, and a QueryNumberA cell on the default task drops the LI010
     * filter.
     */
    public static class ResumableSub_subOpenSFC3 extends BA.ResumableSub {
        int limit71;
        int step71;
        String _a = "";
        String _b = "";
        String _d = "";
        String _e = "";
        String _f = "";
        int _i = 0;
        String _mfieldsname = "";
        double _mfieldsvalue = 0.0;
        String _mscandate = "";
        erppublic._ftypeparameter _mpara = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        String _vbback = "";
        sfct03 parent;
        int _mrow;
        int _mcol;
        erpgrid _g_sfcli;

        public ResumableSub_subOpenSFC3(sfct03 parent, int row, int col, erpgrid grid) {
            this.parent = parent;
            _mrow = row;
            _mcol = col;
            _g_sfcli = grid;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _a = "";
                        _b = "";
                        _d = "";
                        _e = "";
                        _f = "";
                        _i = 0;
                        _mfieldsname = "";
                        _mfieldsvalue = 0.0;
                        _mscandate = "";
                        _mscandate = _g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("LI003"));
                        continue;
                    case 1:
                        state = 6;
                        if (_mscandate.length() > 0) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _mscandate = erppublic._getobjdati(ba, _mscandate, "yy-MM-dd HH:mm:ss", 0);
                        continue;
                    case 5:
                        state = 6;
                        _mscandate = "000000000000";
                        continue;
                    case 6:
                        state = 7;
                        // Logs the clicked column index.
                        Common.LogImpl("2752523", BA.NumberToString(_mcol), 0);
                        continue;
                    case 7:
                        state = 28;
                        if (_mcol < parent._leftcolmax) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _a = _g_sfcli._text(_mrow, _mcol);
                        continue;
                    case 10:
                        state = 27;
                        // An empty cell leaves _mfieldsname empty, so the query runs without the
                        // LI010 filter.
                        if (_a.length() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _mfieldsname = _g_sfcli._getfieldsname(_mcol);
                        continue;
                    case 13:
                        state = 26;
                        if (erppublic._left(ba, _mfieldsname, 11).equals("QueryNumber")) {
                            state = 15;
                            continue;
                        }
                        if (erppublic._left(ba, _mfieldsname, 10).equals("QueryTotal")) {
                            state = 23;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 21;
                        // Only the exact name QueryNumberA is compared with the task in
                        // SFCLC.LC002. Other QueryNumber columns parse their value at state 20.
                        if (_mfieldsname.equals("QueryNumberA")) {
                            if (_g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("SFCLC.LC002"))
                                    .equals(parent._defataskname)) {
                                state = 18;
                                continue;
                            }
                        }
                        state = 20;
                        continue;
                    case 18:
                        {
                            // Default task: use the QueryTotalA column instead
                            state = 21;
                            int totalCol = _mcol = _g_sfcli._getfieldsindex("QueryTotalA");
                            _a = _g_sfcli._text(_mrow, totalCol);
                            // With the name cleared, the LI010 filter is dropped and _mfieldsvalue
                            // stays 0.
                            _mfieldsname = "";
                            continue;
                        }
                    case 20:
                        state = 21;
                        // _a still holds the clicked cell's text read at state 9.
                        _mfieldsvalue = Double.parseDouble(erppublic._val(ba, _a));
                        continue;
                    case 21:
                        state = 26;
                        continue;
                    case 23:
                        state = 26;
                        _mfieldsname = "";
                        continue;
                    case 25:
                        state = 26;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        // Any column that is neither QueryNumber nor QueryTotal raises MOCG02 and
                        // ends the sub without querying.
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02", _mpara);
                        return;
                    case 26:
                        state = 27;
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        state = 29;
                        // This overwrites the cell text held in _a. From here on _a is the LI001
                        // key.
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        continue;
                    case 29:
                        state = 34;
                        if (_a.length() != 0 && _b.length() != 0) {
                            continue;
                        }
                        state = 31;
                        continue;
                    case 31:
                        state = 34;
                        return;
                    case 34:
                        state = 35;
                        _d = _g_sfcli._getgridtext(_mrow, "SFCLJ.LJ012");
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_d);
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        continue;
                    case 35:
                        state = 40;
                        // A non-empty name means a QueryNumber value was parsed, so the query adds
                        // LI010=@5.
                        if (_mfieldsname.length() > 0) {
                            state = 37;
                            continue;
                        }
                        state = 39;
                        continue;
                    case 37:
                        state = 40;
                        _sb.Append("\t").Append(BA.NumberToString(_mfieldsvalue));
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 AND LI010=@5 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 59;
                        return;
                    case 39:
                        state = 40;
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 60;
                        return;
                    case 40:
                        state = 43;
                        // Too few rows means zero or one, since row 0 is always skipped below.
                        if (_listrs.getSize() < 2) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        // Too few rows: query again without the LJ012 filter
                        state = 43;
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI003>=@2 AND LI003<=@3 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 61;
                        return;
                    case 43:
                        state = 52;
                        if (_listrs.getSize() > 1) {
                            state = 45;
                            continue;
                        }
                        state = 51;
                        continue;
                    case 45:
                        state = 46;
                        _f = "";
                        _temprs = new Map();
                        // Chr(8) is converted once and reused for every row.
                        _vbback = BA.ObjectToString(Common.Chr(8));
                        continue;
                    case 46:
                        state = 49;
                        this.step71 = 1;
                        limit71 = _listrs.getSize() - 1;
                        // Rows 1..size-1 are visited, which skips the newest row 0, as in
                        // ResumableSub_subOpenSFC.
                        _i = 1;
                        state = 62;
                        continue;
                    case 48:
                        // Collect the create dates, separated by Chr(8)
                        state = 63;
                        // After the loop _e holds the date of the last, oldest row.
                        _e = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listrs.Get(_i))).Get("0"));
                        _f = _f + _vbback + _e;
                        continue;
                    case 49:
                        state = 52;
                        continue;
                    case 51:
                        state = 52;
                        _e = "";
                        continue;
                    case 52:
                        state = 53;
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para2 = "0";
                        continue;
                    case 53:
                        state = 58;
                        // Empty when fewer than two rows came back or the last date was empty, in
                        // which case the order keys are sent instead.
                        if (_e.length() > 0) {
                            state = 55;
                            continue;
                        }
                        state = 57;
                        continue;
                    case 55:
                        state = 58;
                        _mpara.Para1 = "9";
                        _mpara.Para3 = _e;
                        _mpara.Para4 = _f;
                        continue;
                    case 57:
                        state = 58;
                        _mpara.Para1 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        continue;
                    case 58:
                        // Ends the sub after SFCG07 is raised.
                        state = -1;
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07", _mpara);
                        continue;
                    case 59:
                        state = 40;
                        // Result of the first query; state 40 decides whether the fallback runs.
                        _listrs = (List) os[0];
                        continue;
                    case 60:
                        state = 40;
                        _listrs = (List) os[0];
                        continue;
                    case 61:
                        state = 43;
                        // The fallback result replaces the first list entirely.
                        _listrs = (List) os[0];
                        continue;
                    case 62:
                        {
                            state = 49;
                            int step71 = this.step71;
                            if (step71 > 0 && _i <= limit71 || step71 < 0 && _i >= limit71) {
                                state = 48;
                            }
                            continue;
                        }
                    case 63:
                        state = 62;
                        _i += this.step71;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
