package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public PanelWrapper _svp2 = null;
    public boolean _prunnow = false;
    public String _nofractionation = "";
    public int _perrunitadd = 0;
    public int _perritemadd = 0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Refreshes the item data of one grid row (_row > 0) or of all rows, then checks the
     * counted entries for unit mismatches and duplicates and offers to merge the duplicates.
     */
    public static class ResumableSub_mRefreshItem extends BA.ResumableSub {
        int limit108;
        int limit149;
        int limit152;
        int limit161;
        int limit185;
        int limit192;
        int limit242;
        int limit251;
        int limit85;
        int limit88;
        int limit97;
        int step108;
        int step149;
        int step152;
        int step161;
        int step185;
        int step192;
        int step242;
        int step251;
        int step85;
        int step88;
        int step97;
        String _a = "";
        String _b = "";
        String _e = "";
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _z = 0;
        int _w = 0;
        double _s = 0.0;
        double _t = 0.0;
        int _u = 0;
        int[] _c = null;
        String[] _mary = null;
        int _marycount = 0;
        int[] _mdelary = null;
        int _mdelarycount = 0;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        String _sbc = "";
        String _sbd = "";
        String _merrstr = "";
        erpgrid _mgrid = null;
        List _listrs = null;
        List _listrsa = null;
        int _answer = 0;
        invg10 parent;
        int _row;
        boolean _mnocheck;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // State -1 is the end state. It finishes the resumable sub without
                                // a value.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _a = "";
                                _b = "";
                                _e = "";
                                _i = 0;
                                _j = 0;
                                _x = 0;
                                _y = 0;
                                _z = 0;
                                _w = 0;
                                _s = 0.0;
                                _t = 0.0;
                                _u = 0;
                                // There is one slot for each looked-up column, indexes 0 to 9. The
                                // refresh uses 0..8 and the merge writes remarks through 9.
                                _c = new int[10];
                                Arrays.fill(_mary = new String[0], "");
                                _marycount = 0;
                                _mdelary = new int[0];
                                _mdelarycount = 0;
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                _sbc = "";
                                _sbd = "";
                                _merrstr = "";
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                state = 4;
                                // This is a re-entrance guard. A second call while a refresh is
                                // running returns false right away and leaves the flag as it is,
                                // because that call never set it.
                                if (this.parent._prunnow) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                // already running
                                state = 4;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 4:
                                state = 5;
                                // The flag is set before the error handler is armed in state 7.
                                // Every later exit (states 135, 175, 179 and 201) clears it again.
                                this.parent._prunnow = true;
                                continue;
                            case 5:
                                state = 201;
                                catchState = 200;
                                state = 7;
                                continue;
                            case 7:
                                state = 8;
                                catchState = 200;
                                _run._initialize(ba);
                                // common query parameters, tab separated
                                _sb.Initialize();
                                _sb.Append("\t").Append("1");
                                _sb.Append("\t").Append(this.parent._nofractionation);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append("Y");
                                _sb.Append("\t").Append("V").Append("\t");
                                // _sbc and _sbd hold the same prefix. The branch with a spec
                                // appends code and spec (@5, @6); the branch without one appends
                                // only the code (@5).
                                _sbc = _sb.ToString();
                                _sbd = _sb.ToString();
                                // The grid is taken from the tag of the first child view of _svp2.
                                // All column indexes below are looked up by field name on that
                                // grid.
                                _mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                // Redraw is switched off while cells are rewritten. It is switched
                                // back on in states 135, 175, 179 and 198.
                                _mgrid._setredraw(false);
                                _c[0] = _mgrid._getfieldsindex("CX004");
                                _c[1] = _mgrid._getfieldsindex("INVCB.CB002");
                                _c[2] = _mgrid._getfieldsindex("INVCB.CB003");
                                _c[3] = _mgrid._getfieldsindex("CX005");
                                _c[4] = _mgrid._getfieldsindex("INVCE.CE003");
                                _c[5] = _mgrid._getfieldsindex("CX014");
                                _c[6] = _mgrid._getfieldsindex("CX009");
                                _c[7] = _mgrid._getfieldsindex("CMSAF.AF002");
                                _c[8] = _mgrid._getfieldsindex("MOCKB.KB023");
                                _c[9] = _mgrid._getfieldsindex("Remarks");
                                _j = 2;
                                _z = _mgrid._getfreerowindex(false, true, false);
                                continue;
                            case 8:
                                state = 13;
                                if (_z < 1) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                _z = _mgrid._getrows() - 1;
                                continue;
                            case 12:
                                state = 13;
                                _z--;
                                continue;
                            case 13:
                                state = 132;
                                // A row number above 0 refreshes that row only. 0 or below
                                // refreshes every row from 1 to the last one.
                                if (_row > 0) {
                                    state = 15;
                                    continue;
                                }
                                state = 70;
                                continue;

                            // ---- refresh a single row ----
                            case 15:
                                state = 16;
                                // After the MOCKA query the builder is rebuilt as "\t" + code +
                                // "\t" + spec. In the INVCB query that gives @0 = code and @1 =
                                // spec, and the CX009 value, when given, follows as @2.
                                _a = _mgrid._text(_row, _c[0]);
                                _b = _mgrid._text(_row, _c[3]);
                                _e = _mgrid._text(_row, _c[6]);
                                // Without a spec only the code is rebuilt, so the CX009 value
                                // becomes @1 in the INVCB query.
                                continue;
                            case 16:
                                state = 23;
                                // The code is looked up from the spec only when the code cell is
                                // empty and a spec is present.
                                if (_a.length() == 0 && _b.length() > 0) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT CE001 FROM INVCE WHERE CE002=@0", "\t" + _b));
                                // The state set after Wait For picks the resume case. 202 stores
                                // the result in _listrs and continues at 19.
                                state = 202;
                                return;
                            case 19:
                                state = 22;
                                // Index 0 of every result list is skipped, so a size of 2 means
                                // exactly one data row. The code is filled from the spec only when
                                // that match is unique.
                                if (_listrs.getSize() == 2) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _mgrid._textmatrix(_row, _c[0], _a);
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 40;
                                if (_b.length() > 0) {
                                    state = 25;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 25:
                                state = 26;
                                _sb.Initialize();
                                _sb.Append(_sbc).Append(_a);
                                _sb.Append("\t").Append(_b);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",
                                        _sb.ToString()));
                                state = 203;
                                return;
                            case 26:
                                state = 31;
                                if (_e.length() > 0) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@2 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString() + "\t" + _e));
                                state = 204;
                                return;
                            case 30:
                                state = 31;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString()));
                                state = 205;
                                return;
                            case 31:
                                state = 40;
                                continue;
                            case 33:
                                state = 34;
                                _sb.Initialize();
                                _sb.Append(_sbd).Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",
                                        _sb.ToString()));
                                state = 206;
                                return;
                            case 34:
                                state = 39;
                                if (_e.length() > 0) {
                                    state = 36;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 36:
                                state = 39;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@1 WHERE CB001=@0",
                                        _sb.ToString() + "\t" + _e));
                                state = 207;
                                return;
                            case 38:
                                state = 39;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0",
                                        _sb.ToString()));
                                state = 208;
                                return;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 60;
                                // This checks the INVCB result. The INVCE lookup result in _listrs
                                // was always replaced by the INVCB query before this point.
                                if (_listrs.getSize() > 1) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 43:
                                state = 59;
                                // Result fields are keyed by column position as strings. Field "8"
                                // is CB023: when it starts with "Y" and the row has no spec, the
                                // row's cells are left as they are.
                                if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("8")), 1).equals("Y")
                                        && _b.length() == 0) {
                                    state = 45;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 45:
                                state = 59;
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 51;
                                this.step85 = 1;
                                // Columns 0..4 of the result (CB001, CB002, CB003, CE002, CE003)
                                // always overwrite the matching grid cells.
                                limit85 = 4;
                                _i = 0;
                                state = 209;
                                continue;
                            case 50:
                                state = 210;
                                _mgrid._textmatrix(_row, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 51:
                                state = 58;
                                this.step88 = 1;
                                // Columns 5..7 of the result fill slots 5..7 only where the grid
                                // cell is still empty, so values already entered are kept.
                                limit88 = 7;
                                _i = 5;
                                state = 211;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                // only fill columns that are still empty
                                state = 57;
                                if (erppublic._len(ba, _mgrid._text(_row, _c[_i])) == 0) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                _mgrid._textmatrix(_row, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 57:
                                state = 212;
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                // _u is the last index of the MOCKA result. The loop starts at 1
                                // to skip index 0, so an empty result gives a total of 0.
                                _u = _listrsa.getSize() - 1;
                                _s = 0.0;
                                continue;
                            case 61:
                                state = 68;
                                this.step97 = 1;
                                limit97 = _u;
                                _i = 1;
                                state = 213;
                                continue;
                            case 63:
                                state = 64;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrsa.Get(_i));
                                _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                                continue;
                            case 64:
                                state = 67;
                                // Only values above 1 are added, and the query already drops
                                // values of 0 or less. For example, 5, 0.5 and 3 give 8.
                                if (_t > 1.0) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                _s += _t;
                                continue;
                            case 67:
                                state = 214;
                                continue;
                            case 68:
                                state = 132;
                                // The total is written even when no rows matched, so the cell
                                // shows 0 rather than an old value.
                                _mgrid._textmatrix(_row, _c[8], BA.NumberToString(_s));
                                continue;

                            // ---- refresh all rows ----
                            case 70:
                                state = 71;
                                // Row 0 is never refreshed. _z is the last row index and serves as
                                // both the loop limit and the total shown in the title.
                                _z = _mgrid._getrows() - 1;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5237\u65b0({0}/{1})...",
                                        new String[]{BA.NumberToString(1), BA.NumberToString(_z)}));
                                continue;
                            case 71:
                                state = 131;
                                this.step108 = 1;
                                limit108 = _z;
                                _w = 1;
                                state = 215;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 77;
                                // The title is updated on every 10th row only. It first shows 1 of
                                // _z before the loop starts.
                                if (_w % 10 == 0) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 77;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5237\u65b0({0}/{1})...",
                                        new String[]{BA.NumberToString(_w), BA.NumberToString(_z)}));
                                continue;
                            case 77:
                                state = 78;
                                _a = _mgrid._text(_w, _c[0]);
                                _b = _mgrid._text(_w, _c[3]);
                                _e = _mgrid._text(_w, _c[6]);
                                continue;
                            case 78:
                                state = 85;
                                if (_a.length() == 0 && _b.length() > 0) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT CE001 FROM INVCE WHERE CE002=@0", "\t" + _b));
                                state = 217;
                                return;
                            case 81:
                                state = 84;
                                if (_listrs.getSize() == 2) {
                                    state = 83;
                                }
                                continue;
                            case 83:
                                state = 84;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _a = BA.ObjectToString(_temprs.Get("0"));
                                _mgrid._textmatrix(_w, _c[0], _a);
                                continue;
                            case 84:
                                state = 85;
                                continue;
                            case 85:
                                state = 102;
                                if (_b.length() > 0) {
                                    state = 87;
                                    continue;
                                }
                                state = 95;
                                continue;
                            case 87:
                                state = 88;
                                _sb.Initialize();
                                _sb.Append(_sbc).Append(_a);
                                _sb.Append("\t").Append(_b);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5 AND KB004=@6",
                                        _sb.ToString()));
                                state = 218;
                                return;
                            case 88:
                                state = 93;
                                if (_e.length() > 0) {
                                    state = 90;
                                    continue;
                                }
                                state = 92;
                                continue;
                            case 90:
                                state = 93;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@2 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString() + "\t" + _e));
                                state = 219;
                                return;
                            case 92:
                                state = 93;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,CE002,CE003,CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0 AND CE002=@1",
                                        _sb.ToString()));
                                state = 220;
                                return;
                            case 93:
                                state = 102;
                                continue;
                            case 95:
                                state = 96;
                                _sb.Initialize();
                                _sb.Append(_sbd).Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT ISNULL(KB023,0)-ISNULL(KB006,0),KB023 FROM MOCKA LEFT JOIN MOCKB ON KA001=KB001 AND KA002=KB002 LEFT JOIN MOCKY ON KY003=KA001 AND KY004=KA002 LEFT JOIN CMSAB ON AB001=KA001 WHERE KA013>@0 AND MOCKA.KA013<@1 AND AB037=@2 AND KY012=@3 AND KA016<>@4 AND ISNULL(KB023,0)-ISNULL(KB006,0)>0 AND KB003=@5",
                                        _sb.ToString()));
                                state = 221;
                                return;
                            case 96:
                                state = 101;
                                if (_e.length() > 0) {
                                    state = 98;
                                    continue;
                                }
                                state = 100;
                                continue;
                            case 98:
                                state = 101;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,AF001,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=@1 WHERE CB001=@0",
                                        _sb.ToString() + "\t" + _e));
                                state = 222;
                                return;
                            case 100:
                                state = 101;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB002,CB003,'','',CB007,CB034,AF002,CB023 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 LEFT JOIN CMSAF ON AF001=CB034 WHERE CB001=@0",
                                        _sb.ToString()));
                                state = 223;
                                return;
                            case 101:
                                state = 102;
                                continue;
                            case 102:
                                state = 122;
                                if (_listrs.getSize() > 1) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 105:
                                state = 121;
                                if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("8")), 1).equals("Y")
                                        && _b.length() == 0) {
                                    state = 107;
                                    continue;
                                }
                                state = 109;
                                continue;
                            case 107:
                                state = 121;
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 113;
                                this.step149 = 1;
                                limit149 = 4;
                                _i = 0;
                                state = 224;
                                continue;
                            case 112:
                                state = 225;
                                _mgrid._textmatrix(_w, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 113:
                                state = 120;
                                this.step152 = 1;
                                limit152 = 7;
                                _i = 5;
                                state = 226;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                state = 119;
                                if (erppublic._len(ba, _mgrid._text(_w, _c[_i])) == 0) {
                                    state = 118;
                                }
                                continue;
                            case 118:
                                state = 119;
                                _mgrid._textmatrix(_w, _c[_i],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)))));
                                continue;
                            case 119:
                                state = 227;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 122;
                                continue;
                            case 122:
                                state = 123;
                                _u = _listrsa.getSize() - 1;
                                _s = 0.0;
                                continue;
                            case 123:
                                state = 130;
                                this.step161 = 1;
                                limit161 = _u;
                                _i = 1;
                                state = 228;
                                continue;
                            case 125:
                                state = 126;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrsa.Get(_i));
                                _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                                continue;
                            case 126:
                                state = 129;
                                if (_t > 1.0) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                _s += _t;
                                continue;
                            case 129:
                                state = 229;
                                continue;
                            case 130:
                                state = 216;
                                _mgrid._textmatrix(_w, _c[8], BA.NumberToString(_s));
                                continue;
                            case 131:
                                state = 132;
                                continue;
                            case 132:
                                state = 133;
                                // The window caption is restored after the refresh and before the
                                // optional check.
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 133:
                                state = 136;
                                // With _mnocheck set, the sub returns true right after the
                                // refresh, without checking for duplicates.
                                if (_mnocheck) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                state = 136;
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            // ---- check counted entries for unit mismatches and duplicates ----
                            case 136:
                                state = 137;
                                // Slot 1 is reused here for the CX012 quantity column. This must
                                // stay after the refresh loops, which still write the INVCB.CB002
                                // value through _c[1].
                                _c[1] = _mgrid._getfieldsindex("CX012");
                                _y = _mgrid._getrows() - 1;
                                // Both counters start at -1 so that the first append or redim
                                // lands on index 0.
                                _marycount = -1;
                                this.parent._perrunitadd = 0;
                                this.parent._perritemadd = 0;
                                _mdelarycount = -1;
                                _merrstr = "";
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u68c0\u67e5({0}/{1})...",
                                        new String[]{BA.NumberToString(1), BA.NumberToString(_y)}));
                                continue;
                            case 137:
                                state = 169;
                                this.step185 = 1;
                                limit185 = _y;
                                _i = 1;
                                state = 230;
                                continue;
                            case 139:
                                state = 140;
                                continue;
                            case 140:
                                state = 143;
                                // Check progress is shown every 10th row, in the same way as the
                                // refresh.
                                if (_i % 10 == 0) {
                                    state = 142;
                                }
                                continue;
                            case 142:
                                state = 143;
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u68c0\u67e5({0}/{1})...",
                                        new String[]{BA.NumberToString(_i), BA.NumberToString(_y)}));
                                continue;
                            case 143:
                                state = 144;
                                _b = _mgrid._text(_i, _c[6]).trim();
                                continue;
                            case 144:
                                state = 168;
                                // Rows with an empty CX009 value are skipped by the check. They
                                // are never merged or removed.
                                if (_b.length() > 0) {
                                    state = 146;
                                }
                                continue;
                            case 146:
                                state = 147;
                                // The key joins code, spec and the CX009 value with tabs. Rows
                                // match only if all three are equal after trimming. The messages
                                // show it with "-", for example "A1\tS\tW" as "A1-S-W".
                                _a = _mgrid._text(_i, _c[0]).trim() + "\t" + _mgrid._text(_i, _c[3]).trim() + "\t" + _b;
                                continue;
                            case 147:
                                // _mary holds five slots per entry: key, unit, quantity, row, remark
                                state = 158;
                                this.step192 = 5;
                                limit192 = _marycount;
                                _j = 0;
                                state = 232;
                                continue;
                            case 149:
                                state = 150;
                                continue;
                            case 150:
                                state = 157;
                                if (_mary[_j].equals(_a)) {
                                    state = 152;
                                }
                                continue;
                            case 152:
                                state = 153;
                                // _b is reused for the unit here. The key built from it earlier is
                                // already in _a.
                                _b = _mgrid._text(_i, _c[5]).trim();
                                continue;
                            case 153:
                                state = 156;
                                if (!_b.equals(_mary[_j + 1])) {
                                    state = 155;
                                }
                                continue;
                            case 155:
                                state = 156;
                                _merrstr = _merrstr + "\n" + _a.replace("\t", "-")
                                        + ":\u76d8\u70b9\u5355\u4f4d\u4e0d\u4e00\u81f3";
                                this.parent._perrunitadd++;
                                // A unit that differs from the first occurrence marks the unit
                                // cell red and counts a unit mismatch. The quantity is still
                                // merged into the entry below.
                                _mgrid._setbackcolor(_i, _c[5], -65536);
                                continue;
                            case 156:
                                state = 157;
                                _b = _mgrid._text(_i, _c[1]);
                                // The entry's quantity becomes the running sum as a string. For
                                // example, 3 on the first row plus 2 on a duplicate gives 5. This
                                // value is later written back to the row stored in slot _j + 3.
                                _mary[_j + 2] = BA.NumberToString(Double.parseDouble(erppublic._val(ba, _mary[_j + 2]))
                                        + Double.parseDouble(erppublic._val(ba, _b)));
                                // Each merged quantity is appended to the remark with "+", so the
                                // remark lists every row that went into the sum.
                                _mary[_j + 4] = _mary[_j + 4] + "+" + erppublic._val(ba, _b);
                                _mdelarycount++;
                                _mdelary = erppublic._redimint(ba, _mdelary, _mdelarycount);
                                // Row numbers are collected in ascending order because the outer
                                // loop walks rows upward. The removal loop depends on this order.
                                _mdelary[_mdelarycount] = _i;
                                // The duplicate row is marked red on its key cell, and its row is
                                // queued for removal if the user agrees to merge.
                                _mgrid._setbackcolor(_i, _c[0], -65536);
                                this.parent._perritemadd++;
                                _merrstr = _merrstr + "\n" + _a.replace("\t", "-") + ":\u76d8\u70b9\u91cd\u590d";
                                state = 158;
                                continue;
                            case 157:
                                state = 233;
                                continue;
                            case 158:
                                // no matching entry found: append a new one
                                state = 167;
                                // _j is greater than _marycount only when the scan ran past the
                                // last key without a match. A match jumps here with _j still
                                // inside the array, so nothing is appended for it. With no entries
                                // yet (_marycount = -1), the scan does not run and _j = 0 appends
                                // the first entry.
                                if (_j > _marycount) {
                                    state = 160;
                                }
                                continue;
                            case 160:
                                state = 161;
                                // The helper is called with the highest index the next lines write
                                // (_marycount + 5). After it returns, slots _marycount+1 to
                                // _marycount+5 must exist.
                                _mary = erppublic._redimstring(ba, _mary, _marycount + 5);
                                _mary[_marycount + 1] = _a;
                                _mary[_marycount + 2] = _mgrid._text(_i, _c[5]).trim();
                                _mary[_marycount + 3] = erppublic._val(ba, _mgrid._text(_i, _c[1]));
                                _mary[_marycount + 4] = BA.NumberToString(_i);
                                // _a is reused for the remark. The key was already stored in slot
                                // _marycount + 1.
                                _a = _mgrid._text(_i, _c[9]).trim();
                                continue;
                            case 161:
                                state = 166;
                                if (_a.length() == 0) {
                                    state = 163;
                                }
                                continue;
                            case 163:
                                state = 166;
                                // An empty remark is replaced by the first row's quantity so the
                                // "+" chain written on merge starts with it. For example, a first
                                // row with quantity 3 and a duplicate with quantity 2 end with the
                                // remark "3+2".
                                _a = _mary[_marycount + 3];
                                continue;
                            case 166:
                                state = 167;
                                _mary[_marycount + 5] = _a;
                                _marycount = _marycount + 5;
                                // -1 is opaque white. It resets the key cell of a first occurrence
                                // so a red mark from an earlier check does not stay.
                                _mgrid._setbackcolor(_i, _c[0], -1);
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 231;
                                continue;
                            case 169:
                                state = 170;
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 170:
                                state = 198;
                                if (_merrstr.length() > 0) {
                                    state = 172;
                                }
                                continue;
                            case 172:
                                state = 173;
                                continue;
                            case 173:
                                state = 176;
                                // Any unit mismatch stops the check before the merge prompt.
                                // Nothing is merged or removed, the sub returns false, and the red
                                // marks stay visible.
                                if (this.parent._perrunitadd > 0) {
                                    state = 175;
                                }
                                continue;
                            case 175:
                                state = 176;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u53d1\u73b0\u6709{0}\u6761\u76d8\u70b9\u5355\u4f4d\u4e0d\u4e00\u81f3!",
                                        this.parent._perrunitadd), "\u9519\u8bef");
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 176:
                                {
                                    state = 177;
                                    // The summary line with the duplicate count goes before the
                                    // per-row lines already gathered in _merrstr.
                                    _merrstr = erppublic._strformat(ba,
                                            "\u53d1\u73b0\u6709{0}\u6761\u76d8\u70b9\u4fe1\u606f\u91cd\u590d,\u662f\u5426\u81ea\u52a8\u7d2f\u52a0\u5728\u4e00\u8d77?",
                                            this.parent._perritemadd) + _merrstr;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2(_merrstr, "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
                                            "", icon, true));
                                    state = 234;
                                    return;
                                }
                            case 177:
                                state = 180;
                                // Any answer other than the positive button leaves the grid
                                // unmerged and returns false. The marks and the collected entries
                                // are dropped.
                                if (_answer != this.parent._merp._positive) {
                                    state = 179;
                                }
                                continue;
                            case 179:
                                state = 180;
                                _mgrid._setredraw(true);
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 180:
                                state = 181;
                                _x = _c[1];
                                continue;
                            case 181:
                                // write the merged quantities back to the first row of each entry
                                state = 188;
                                this.step242 = 5;
                                // The limit is the last used slot. Stepping by 5 from 0 visits the
                                // key slot of every entry, so _i + 2 is the summed quantity and _i
                                // + 3 the first row number.
                                limit242 = _marycount;
                                _i = 0;
                                state = 235;
                                continue;
                            case 183:
                                state = 184;
                                // The row number was stored as text in slot 3. It is parsed back
                                // to find the first row of the entry.
                                _w = (int) Double.parseDouble(erppublic._val(ba, _mary[_i + 3]));
                                continue;
                            case 184:
                                state = 187;
                                // Only rows whose quantity actually changed are rewritten. An
                                // entry with no duplicates keeps its cell and its remark.
                                if (!erppublic._val(ba, _mgrid._text(_w, _x)).equals(erppublic._val(ba, _mary[_i + 2]))) {
                                    state = 186;
                                }
                                continue;
                            case 186:
                                state = 187;
                                _mgrid._textmatrix(_w, _x, erppublic._val(ba, _mary[_i + 2]));
                                _mgrid._textmatrix(_w, _c[9], _mary[_i + 4]);
                                // -65536 is opaque red in Android's ARGB colour format. It marks
                                // the merged quantity cell.
                                _mgrid._setbackcolor(_w, _x, -65536);
                                continue;
                            case 187:
                                state = 236;
                                continue;
                            case 188:
                                state = 189;
                                _x = 0;
                                continue;
                            case 189:
                                // remove the duplicate rows, last one first
                                state = 192;
                                this.step251 = -1;
                                limit251 = 0;
                                _i = _mdelarycount;
                                state = 237;
                                continue;
                            case 191:
                                state = 238;
                                _mgrid._removeitem(_mdelary[_i]);
                                _x++;
                                continue;
                            case 192:
                                state = 197;
                                // Each duplicate adds one to both _perritemadd and _mdelary. The
                                // count of removed rows is compared against it, and the counter is
                                // cleared only when they agree.
                                if (_x == this.parent._perritemadd) {
                                    state = 194;
                                    continue;
                                }
                                state = 196;
                                continue;
                            case 194:
                                state = 197;
                                this.parent._perritemadd = 0;
                                continue;
                            case 196:
                                state = 197;
                                this.parent._merp._msgboxasync2("\u6e05\u7406\u91cd\u590d\u76d8\u70b9\u4fe1\u606f\u65f6\u53d1\u751f\u9519\u8bef\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 197:
                                state = 198;
                                continue;
                            case 198:
                                state = 201;
                                // This is reached when there is nothing to report or the merge has
                                // finished. Redraw and caption are restored before the shared exit
                                // clears the guard.
                                _mgrid._setredraw(true);
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 200:
                                state = 201;
                                catchState = 0;
                                // After a failure the error is logged and the sub falls through to
                                // state 201. The caller then gets true, the same as a normal
                                // finish.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 201:
                                state = -1;
                                catchState = 0;
                                // State 201 is the common exit for a normal finish and for the
                                // error path. It clears the guard and returns true.
                                this.parent._prunnow = false;
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            // ---- resume points after Wait For ----
                            case 202:
                                state = 19;
                                _listrs = (List) os[0];
                                continue;
                            case 203:
                                state = 26;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                _sb.Append("\t").Append(_b);
                                continue;
                            case 204:
                                state = 31;
                                _listrs = (List) os[0];
                                continue;
                            case 205:
                                state = 31;
                                _listrs = (List) os[0];
                                continue;
                            case 206:
                                state = 34;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                continue;
                            case 207:
                                state = 39;
                                _listrs = (List) os[0];
                                continue;
                            case 208:
                                state = 39;
                                _listrs = (List) os[0];
                                continue;
                            case 209:
                                state = 51;
                                // Every counted loop in this sub follows this pattern. The step
                                // sign picks the comparison, and the limit is read once when the
                                // loop starts, so rows or entries added later in the same loop are
                                // not visited.
                                if (step85 > 0 && _i <= limit85 || step85 < 0 && _i >= limit85) {
                                    state = 50;
                                }
                                continue;
                            case 210:
                                state = 209;
                                _i += this.step85;
                                continue;
                            case 211:
                                state = 58;
                                if (step88 > 0 && _i <= limit88 || step88 < 0 && _i >= limit88) {
                                    state = 53;
                                }
                                continue;
                            case 212:
                                state = 211;
                                _i += this.step88;
                                continue;
                            case 213:
                                state = 68;
                                if (step97 > 0 && _i <= limit97 || step97 < 0 && _i >= limit97) {
                                    state = 63;
                                }
                                continue;
                            case 214:
                                state = 213;
                                _i += this.step97;
                                continue;
                            case 215:
                                state = 131;
                                if (step108 > 0 && _w <= limit108 || step108 < 0 && _w >= limit108) {
                                    state = 73;
                                }
                                continue;
                            case 216:
                                state = 215;
                                _w += this.step108;
                                continue;
                            case 217:
                                state = 81;
                                _listrs = (List) os[0];
                                continue;
                            case 218:
                                state = 88;
                                _listrsa = (List) os[0];
                                continue;
                            case 219:
                                state = 93;
                                _listrs = (List) os[0];
                                continue;
                            case 220:
                                state = 93;
                                _listrs = (List) os[0];
                                continue;
                            case 221:
                                state = 96;
                                _listrsa = (List) os[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a);
                                continue;
                            case 222:
                                state = 101;
                                _listrs = (List) os[0];
                                continue;
                            case 223:
                                state = 101;
                                _listrs = (List) os[0];
                                continue;
                            case 224:
                                state = 113;
                                if (step149 > 0 && _i <= limit149 || step149 < 0 && _i >= limit149) {
                                    state = 112;
                                }
                                continue;
                            case 225:
                                state = 224;
                                _i += this.step149;
                                continue;
                            case 226:
                                state = 120;
                                if (step152 > 0 && _i <= limit152 || step152 < 0 && _i >= limit152) {
                                    state = 115;
                                }
                                continue;
                            case 227:
                                state = 226;
                                _i += this.step152;
                                continue;
                            case 228:
                                state = 130;
                                if (step161 > 0 && _i <= limit161 || step161 < 0 && _i >= limit161) {
                                    state = 125;
                                }
                                continue;
                            case 229:
                                state = 228;
                                _i += this.step161;
                                continue;
                            case 230:
                                state = 169;
                                if (step185 > 0 && _i <= limit185 || step185 < 0 && _i >= limit185) {
                                    state = 139;
                                }
                                continue;
                            case 231:
                                state = 230;
                                _i += this.step185;
                                continue;
                            case 232:
                                state = 158;
                                if (step192 > 0 && _j <= limit192 || step192 < 0 && _j >= limit192) {
                                    state = 149;
                                }
                                continue;
                            case 233:
                                state = 232;
                                _j += this.step192;
                                continue;
                            case 234:
                                state = 177;
                                // The dialog result comes back as the first resume argument and is
                                // compared with _merp._positive in state 177.
                                _answer = (Integer) os[0];
                                continue;
                            case 235:
                                state = 188;
                                if (step242 > 0 && _i <= limit242 || step242 < 0 && _i >= limit242) {
                                    state = 183;
                                }
                                continue;
                            case 236:
                                state = 235;
                                _i += this.step242;
                                continue;
                            case 237:
                                state = 192;
                                // The removal loop counts down to 0 inclusive, so row _mdelary[0]
                                // is removed last.
                                if (step251 > 0 && _i <= limit251 || step251 < 0 && _i >= limit251) {
                                    state = 191;
                                }
                                continue;
                            case 238:
                                state = 237;
                                _i += this.step251;
                                continue;
                            default:
                                // Step states that only lead to the next state land here and loop
                                // again with the new state.
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 in states 0 to 4, so an exception there goes to the caller.
                    // Later exceptions run state 200.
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
