package com.pelrador.cop;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public int _m_lastrow = 0;
    public String _m_gj018caption = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Resumable state machine for the ToScan sub: builds the query, runs it and fills the grid.
    public static class ResumableSub_ToScan extends BA.ResumableSub {
        int limit153;
        int step153;
        String _mdate1 = "";
        String _mdate2 = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        StringBuilderWrapper _sbvalue = null;
        erprun _run = null;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        String _a = "";
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _mwhere = "";
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        int[] _d = null;
        int _i = 0;
        copt01 parent;
        boolean _misall;

        public ResumableSub_ToScan(copt01 parent, boolean z) {
            this.parent = parent;
            _misall = z;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each case sets the next state before doing its work. A return after WaitFor suspends
            // the sub until it is resumed with the awaited result in os.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _mdate1 = "";
                            _mdate2 = "";
                            _sb = new StringBuilderWrapper();
                            _sbwhere = new StringBuilderWrapper();
                            _sbvalue = new StringBuilderWrapper();
                            _run = new erprun();
                            _z = 0;
                            _j = 0;
                            _w = 0;
                            _mgrid = new erpgrid();
                            _a = "";
                            _mlastleft = 0;
                            _mlasttop = 0;
                            // Chr(8) separates the fields of the request string
                            _vbback = BA.ObjectToString(Common.Chr(8));
                            _mwhere = "";
                            continue;
                        case 1:
                            state = 105;
                            // From here on any exception jumps to state 104, which logs it and
                            // returns false. The exception is not propagated.
                            catchState = 104;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 104;
                            _mdate1 = erppublic._formatdate2(ba, parent._getobjectvalue("GJ002", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            _mdate2 = erppublic._formatdate2(ba, parent._getobjectvalue("GJ003", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            continue;
                        case 4:
                            state = 7;
                            if (_mdate1.length() != 0 && _mdate2.length() != 0) {
                                continue;
                            }
                            state = 6;
                            continue;
                        case 6:
                            state = 7;
                            parent._merp._msgboxasync2("\u8bf7\u5148\u9009\u62e9\u6216\u8bbe\u7f6e\u67e5\u8be2\u65e5\u671f\u8303\u56f4\uff01",
                                    "\u63d0\u793a");
                            // Both dates are needed for the day count below, so the sub returns
                            // false here without querying.
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            state = 8;
                            // The difference is in whole days. A negative result means the start
                            // date is after the end date, and 0 (the same day) is accepted.
                            _z = (int) erppublic._datediff(ba, "d", _mdate1, _mdate2);
                            continue;
                        case 8:
                            state = 17;
                            if (_z < 0) {
                                state = 10;
                                continue;
                            }
                            // A range of more than 1100 days is not refused; it only asks for
                            // confirmation, and a range of exactly 1100 passes without asking.
                            if (_z > 1100) {
                                state = 12;
                            }
                            continue;
                        case 10:
                            state = 17;
                            parent._merp._msgboxasync2("\u67e5\u8be2\u8d77\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ec8\u6b62\u65e5\u671f",
                                    "\u63d0\u793a");
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 12:
                            {
                                state = 13;
                                String s = erppublic._strformat(ba,
                                        "\u67e5\u8be2{0}\u5929\u5df2\u8d85\u8fc7\u4e09\u5e74,\u662f\u5426\u7ee7\u7eed?",
                                        _z);
                                CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,
                                        "erp_msgbox32");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(s, "\u63d0\u793a", "\u786e\u5b9a",
                                        "\u53d6\u6d88", "", wrapper, true));
                                // Execution resumes at state 106, which reads the dialog result
                                // from os[0] before the answer is checked in state 13.
                                state = 106;
                                return;
                            }
                        case 13:
                            state = 16;
                            if (_answer != parent._merp._positive) {
                                state = 15;
                            }
                            continue;
                        case 15:
                            state = 16;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 16:
                            state = 17;
                            continue;
                        case 17:
                            state = 18;
                            _sbwhere.Initialize();
                            _sbvalue.Initialize();
                            // Every "?" appended to _sbwhere must be matched, in the same order,
                            // by one Chr(8)-prefixed value in _sbvalue. This first pair excludes
                            // GJ026 equal to "V".
                            _sbwhere.Append(" WHERE GJ026<>?");
                            _sbvalue.Append(_vbback).Append("V");
                            continue;
                        case 18:
                            state = 23;
                            // CHK1 only chooses which column, GK015 or GJ003, the date range
                            // applies to. Both branches take the same two values appended next.
                            if (!parent._getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                                state = 20;
                                continue;
                            }
                            state = 22;
                            continue;
                        case 20:
                            state = 23;
                            _sbwhere.Append(" And GJ003>=? And GJ003<=?");
                            continue;
                        case 22:
                            state = 23;
                            _sbwhere.Append(" AND GK015>=? AND GK015<=?");
                            continue;
                        case 23:
                            state = 24;
                            // The dates were normalised to yyyy-MM-dd above and are sent here as
                            // yyyyMMdd, start date first to match the ">=" placeholder.
                            _sbvalue.Append(_vbback).Append(erppublic._formatdate(ba, _mdate1, "yyyyMMdd", "", ""));
                            _sbvalue.Append(_vbback).Append(erppublic._formatdate(ba, _mdate2, "yyyyMMdd", "", ""));
                            continue;
                        case 24:
                            state = 27;
                            if (parent._getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                                state = 26;
                            }
                            continue;
                        case 26:
                            state = 27;
                            _sbwhere.Append(" And GJ004=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004", (byte) 0));
                            continue;
                        case 27:
                            state = 30;
                            if (parent._getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                                state = 29;
                            }
                            continue;
                        case 29:
                            state = 30;
                            _sbwhere.Append(" And GJ006=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ006", (byte) 0));
                            continue;
                        case 30:
                            state = 33;
                            if (parent._getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                                state = 32;
                            }
                            continue;
                        case 32:
                            state = 33;
                            _sbwhere.Append(" And GJ005=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ005", (byte) 0));
                            continue;
                        case 33:
                            state = 44;
                            if (parent._getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                                state = 35;
                            }
                            continue;
                        case 35:
                            state = 36;
                            _a = parent._getobjectvalue("GK001", (byte) 0);
                            continue;
                        case 36:
                            state = 43;
                            // "?" and "*" on GK001 are not literal codes. They switch the filter
                            // to AB037 greater than 0 or equal to 0, and any other value is
                            // matched exactly against GJ001.
                            if (_a.equals("?")) {
                                state = 38;
                                continue;
                            }
                            if (_a.equals("*")) {
                                state = 40;
                                continue;
                            }
                            state = 42;
                            continue;
                        case 38:
                            state = 43;
                            _sbwhere.Append(" And CMSAB.AB037>?");
                            _sbvalue.Append(_vbback).Append("0");
                            continue;
                        case 40:
                            state = 43;
                            _sbwhere.Append(" And CMSAB.AB037=?");
                            _sbvalue.Append(_vbback).Append("0");
                            continue;
                        case 42:
                            state = 43;
                            _sbwhere.Append(" And GJ001=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 43:
                            state = 44;
                            continue;
                        case 44:
                            state = 47;
                            if (parent._getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                                state = 46;
                            }
                            continue;
                        case 46:
                            state = 47;
                            _sbwhere.Append(" And GK051=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GK051", (byte) 0));
                            continue;
                        case 47:
                            state = 50;
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                state = 49;
                            }
                            continue;
                        case 49:
                            state = 50;
                            _sbwhere.Append(" And GJ016=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ016", (byte) 0));
                            continue;
                        case 50:
                            state = 53;
                            if (parent._getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                                state = 52;
                            }
                            continue;
                        case 52:
                            state = 53;
                            _sbwhere.Append(" And GJ018=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ018", (byte) 0));
                            continue;
                        case 53:
                            state = 64;
                            if (parent._getobjectvalue("CHK10", (byte) 0).equals("Y")) {
                                state = 55;
                            }
                            continue;
                        case 55:
                            state = 56;
                            _a = parent._getobjectvalue("GK040", (byte) 0);
                            continue;
                        case 56:
                            state = 63;
                            // On GK040, "?" and "*" select the two opposite KA013/KA045/KA051
                            // conditions, bound to "T" and "U". Any other value is an exact GK040
                            // match.
                            if (_a.equals("?")) {
                                state = 58;
                                continue;
                            }
                            if (_a.equals("*")) {
                                state = 60;
                                continue;
                            }
                            state = 62;
                            continue;
                        case 58:
                            state = 63;
                            _sbwhere.Append(" AND MOCKA.KA013<? AND MOCKA.KA045>MOCKA.KA051");
                            _sbvalue.Append(_vbback).Append("T");
                            continue;
                        case 60:
                            state = 63;
                            _sbwhere.Append(" AND (MOCKA.KA013>? OR MOCKA.KA045<=MOCKA.KA051)");
                            _sbvalue.Append(_vbback).Append("U");
                            continue;
                        case 62:
                            state = 63;
                            _sbwhere.Append(" AND GK040=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 63:
                            state = 64;
                            continue;
                        case 64:
                            state = 73;
                            if (parent._getobjectvalue("CHK11", (byte) 0).equals("Y")) {
                                state = 66;
                            }
                            continue;
                        case 66:
                            state = 67;
                            _a = parent._getobjectvalue("GK023", (byte) 0);
                            continue;
                        case 67:
                            state = 72;
                            // "*" on GK023 means any value except "N". Otherwise the entered value
                            // must match exactly.
                            if (_a.equals("*")) {
                                state = 69;
                                continue;
                            }
                            state = 71;
                            continue;
                        case 69:
                            state = 72;
                            _sbwhere.Append(" And GK023<>?");
                            _sbvalue.Append(_vbback).Append("N");
                            continue;
                        case 71:
                            state = 72;
                            _sbwhere.Append(" And GK023=?");
                            _sbvalue.Append(_vbback).Append(_a);
                            continue;
                        case 72:
                            state = 73;
                            continue;
                        case 73:
                            state = 74;
                            _run._initialize(ba);
                            _msorted = "";
                            continue;
                        case 74:
                            state = 77;
                            // The sort order is read and saved only when the form holds an
                            // "s_Sorted" entry. Otherwise an empty sort field is sent.
                            if (parent._mobject.ContainsKey("s_Sorted")) {
                                state = 76;
                            }
                            continue;
                        case 76:
                            state = 77;
                            _msorted = parent._getobjectvalue("s_Sorted", (byte) 0);
                            Common.WaitFor("complete", ba, this,
                                    _run._saveprivatedata(false, parent._m_programid, "10", _msorted, ""));
                            // The save is awaited before the request is built. State 107 stores
                            // its Boolean result and then continues to 77.
                            state = 107;
                            return;
                        case 77:
                            state = 78;
                            _sb.Initialize();
                            continue;
                        case 78:
                            state = 83;
                            // This field is always present, holding either the GJ046 value or "0",
                            // so the field positions after it stay fixed.
                            if (parent._getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                                state = 80;
                                continue;
                            }
                            state = 82;
                            continue;
                        case 80:
                            state = 83;
                            _sb.Append(_vbback).Append(parent._getobjectvalue("GJ046", (byte) 0));
                            continue;
                        case 82:
                            state = 83;
                            _sb.Append(_vbback).Append("0");
                            continue;
                        case 83:
                            state = 88;
                            // The third character of the first limit entry selects the flag. A
                            // string shorter than three characters throws here, which ends the sub
                            // through state 104.
                            if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                state = 85;
                                continue;
                            }
                            state = 87;
                            continue;
                        case 85:
                            state = 88;
                            _sb.Append(_vbback).Append("1");
                            continue;
                        case 87:
                            state = 88;
                            _sb.Append(_vbback).Append("0");
                            continue;
                        case 88:
                            {
                                state = 89;
                                // The request fields are positional. In order they are the where
                                // clause, "0", grid column spec, sort, caption, grid entry 9,
                                // three empty fields and then the bound values. Adding or
                                // reordering a field shifts every field after it.
                                _sb.Append(_vbback).Append(_sbwhere.ToString());
                                _sb.Append(_vbback).Append("0");
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append(_msorted);
                                _sb.Append(_vbback).Append(parent._m_gj018caption);
                                _sb.Append(_vbback).Append(parent._mgridary[9]);
                                _sb.Append(_vbback).Append("");
                                _sb.Append(_vbback).Append("");
                                _sb.Append(_vbback).Append("");
                                // _sbvalue already begins with Chr(8), so the values follow the
                                // last empty field without an extra separator.
                                _sb.Append(_sbvalue.ToString());
                                _sbvalue.Initialize();
                                CharSequence sequence = BA.ObjectToCharSequence("\u6b63\u5728\u67e5\u8be2(\u8bf7\u7a0d\u5019)...");
                                // The dialog cannot be cancelled and is hidden in state 108 once
                                // the reply string arrives.
                                Common.ProgressDialogShow2(ba, sequence, false);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("T01", "COP", "Scan", _sb.ToString()));
                                state = 108;
                                return;
                            }
                        case 89:
                            state = 92;
                            // A reply shorter than 20 characters counts as no result, so the sub
                            // returns false and leaves the grid as it was.
                            if (_resustr.length() < 20) {
                                state = 91;
                            }
                            continue;
                        case 91:
                            state = 92;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 92:
                            {
                                state = 93;
                                Arrays.fill(_c = new String[0], "");
                                // The last-row marker is reset before the grid is cleared, so it
                                // never points at a row from the previous result.
                                parent._m_lastrow = -1;
                                // The grid object is kept in the tag of the first child view of
                                // _svp2.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                // Redrawing stays off while the rows and column settings are
                                // applied and is turned back on in state 102.
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                // rows are separated by tabs, the first row holds the column settings
                                _c = Regex.Split("\t", _resustr + " ");
                                Arrays.fill(_e = new String[0], "");
                                // The first element holds Chr(8)-separated settings. Its first
                                // field is the column count and the rest are per-column values
                                // that later fill _d.
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[0]);
                                // _val is applied before parseDouble and the result is truncated,
                                // so a count field of "5" gives five columns.
                                _z = (int) Double.parseDouble(erppublic._val(ba, _e[0]));
                                _mgrid._setrows(0);
                                _mgrid._setcols(_z);
                                int length = _c.length;
                                _j = length - 1;
                                // The settings element has been read into _e by now, so it is
                                // overwritten with "No" before the whole array goes to _addrow.
                                _c[0] = "No";
                                // Integer division after a double divide truncates, so 21 elements
                                // over 5 columns gives 4.
                                _w = (int) ((double) length / (double) _z);
                                _mgrid._addrow(_c);
                                // _d is sized to match _e, so the loop below can index both with
                                // the same _i. Element 0 is never written and stays 0.
                                _d = new int[_j = _e.length];
                                continue;
                            }
                        case 93:
                            state = 102;
                            this.step153 = 1;
                            // With step 1 the loop covers _i from 1 to _e.length - 1 inclusive.
                            // For settings "5\b10\b\b3", _d becomes [0, 10, -1, 3].
                            limit153 = _j - 1;
                            _i = 1;
                            state = 109;
                            continue;
                        case 95:
                            state = 96;
                            continue;
                        case 96:
                            state = 101;
                            if (_e[_i].length() > 0) {
                                state = 98;
                                continue;
                            }
                            state = 100;
                            continue;
                        case 98:
                            state = 101;
                            _d[_i] = (int) Double.parseDouble(_e[_i]);
                            continue;
                        case 100:
                            state = 101;
                            // An empty setting is stored as -1 so that it stays distinct from a
                            // parsed 0.
                            _d[_i] = -1;
                            continue;
                        case 101:
                            state = 110;
                            continue;
                        case 102:
                            state = 105;
                            // Column values collected in _d are applied to the grid in one call
                            // after the loop finishes.
                            _mgrid._backcolor(0, _d);
                            _mgrid._autofixedwidth(-2, false);
                            _mgrid._setredraw(true);
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            state = 105;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 105:
                            // State 105 ends the loop. The next pass through state -1 completes
                            // the sub with a null result.
                            state = -1;
                            catchState = 0;
                            continue;
                        case 106:
                            state = 13;
                            // The dialog result arrives boxed. Only the value equal to
                            // _merp._positive lets the query go ahead.
                            _answer = (Integer) os[0];
                            continue;
                        case 107:
                            state = 77;
                            _resuboolean = (Boolean) os[0];
                            continue;
                        case 108:
                            state = 89;
                            _resustr = (String) os[0];
                            Common.ProgressDialogHide();
                            continue;
                        case 109:
                            {
                                state = 102;
                                int step = this.step153;
                                // This check works for either step sign. Here the step is always
                                // 1, so only the first condition applies.
                                if (step > 0 && _i <= limit153 || step < 0 && _i >= limit153) {
                                    state = 95;
                                }
                                continue;
                            }
                        case 110:
                            state = 109;
                            _i += this.step153;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // When catchState is 0 the exception has no handler in this sub and is
                    // rethrown to the caller.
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
