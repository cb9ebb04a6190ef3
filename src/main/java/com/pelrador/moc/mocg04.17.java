package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * B4A class whose panel _svp2 holds two grids as view tags: view 0 is the KJ grid read as input
 * and view 1 is the KK grid that CreateMOCKK fills.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    /**
     * Only the exact value "N" selects the query that takes column 9 and the AF002 join from
     * INVCB.CB034. Any other value takes them from KB010.
     */
    public String _m_exceed = "";
    /**
     * When non-empty, this replaces the KK008 value of every written line, and _m_depotcaption
     * replaces its AF002 caption.
     */
    public String _m_depotno = "";
    public String _m_depotcaption = "";
    public erppublic _erppublic = null;

    // Builds the KK grid lines from the filled KJ rows of the first grid, then refreshes the totals.
    public static class ResumableSub_CreateMOCKK extends BA.ResumableSub {
        mocg04 parent;
        int stepRow;
        int limitRow;
        int stepCol;
        int limitCol;
        int stepRecord;
        int limitRecord;
        int stepResult;
        int limitResult;
        int stepField;
        int limitField;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        double _q = 0;
        double _qq = 0;
        double _mkucun = 0;
        double _r = 0;
        int _s = 0;
        int _w = 0;
        double _t = 0;
        int _z = 0;
        String[] _c = null;
        short[] _d = null;
        String[] _e = null;
        String[] _f = null;
        String _a = "";
        String _b = "";
        String _mitem = "";
        String _mlot = "";
        erpgrid _mgrid = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        Map _temprsa = null;
        List _listrs = null;
        List _listrsa = null;
        boolean _resuboolena = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _i = 0;
                        _j = 0;
                        _x = 0;
                        _y = 0;
                        _z = 0;
                        _q = 0;
                        _qq = 0;
                        _mkucun = 0;
                        _r = 0;
                        _t = 0;
                        _s = 0;
                        _w = 0;
                        _c = new String[0];
                        Arrays.fill(_c, "");
                        _d = new short[0];
                        _e = new String[0];
                        Arrays.fill(_e, "");
                        _f = new String[0];
                        Arrays.fill(_f, "");
                        _a = "";
                        _b = "";
                        _mitem = "";
                        _mlot = "";
                        _mgrid = new erpgrid();
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _temprs = new Map();
                        _temprsa = new Map();
                        // Source grid. Row 0 is never read, so the copy loop runs from 1 to
                        // rows-1.
                        _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                        _y = _mgrid._getrows() - 1;
                        _x = 22;
                        // d has x+1 slots so that d[z] lines up with the column loop z = 1..22.
                        // d[0] stays unused for this grid.
                        _d = new short[_x + 1];
                        _d[1] = (short) _mgrid._getfieldsindex("KJ003");
                        _d[2] = (short) _mgrid._getfieldsindex("KJ004");
                        _d[3] = (short) _mgrid._getfieldsindex("KJ005");
                        _d[4] = (short) _mgrid._getfieldsindex("KJ006");
                        _d[5] = (short) _mgrid._getfieldsindex("KJ007");
                        _d[6] = (short) _mgrid._getfieldsindex("KJ008");
                        _d[7] = (short) _mgrid._getfieldsindex("KJ009");
                        _d[8] = (short) _mgrid._getfieldsindex("KJ010");
                        _d[9] = (short) _mgrid._getfieldsindex("KJ011");
                        _d[10] = (short) _mgrid._getfieldsindex("KJ012");
                        _d[11] = (short) _mgrid._getfieldsindex("KJ013");
                        _d[12] = (short) _mgrid._getfieldsindex("KJ014");
                        _d[13] = (short) _mgrid._getfieldsindex("KJ015");
                        _d[14] = (short) _mgrid._getfieldsindex("KJ016");
                        _d[15] = (short) _mgrid._getfieldsindex("KJ017");
                        _d[16] = (short) _mgrid._getfieldsindex("KJ018");
                        _d[17] = (short) _mgrid._getfieldsindex("KJ019");
                        _d[18] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
                        _d[19] = (short) _mgrid._getfieldsindex("INVCB.CB002");
                        _d[20] = (short) _mgrid._getfieldsindex("INVCB.CB003");
                        _d[21] = (short) _mgrid._getfieldsindex("MOCKA.KA045");
                        _d[22] = (short) _mgrid._getfieldsindex("MOCKA.KA021");
                        // Sized as if every row were filled, 22 values each. For example, 10 data
                        // rows give 221 slots, and slot 0 is kept for the count.
                        _c = new String[_x * _y + 1];
                        Arrays.fill(_c, "");
                        _j = 0;
                        break;

                    // For i = 1 To y: copy every filled row of the first grid into c
                    case 1:
                        stepRow = 1;
                        limitRow = _y;
                        _i = 1;
                        this.state = 123;
                        break;

                    case 123:
                        this.state = 22;
                        if ((stepRow > 0 && _i <= limitRow) || (stepRow < 0 && _i >= limitRow)) this.state = 3;
                        break;

                    case 124:
                        this.state = 123;
                        _i += stepRow;
                        break;

                    case 3:
                        this.state = 4;
                        // KJ003 and KJ004 are the key of the row. A row missing either is skipped
                        // without advancing j, so the records in c stay contiguous.
                        _a = _mgrid._text(_i, _d[1]);
                        _b = _mgrid._text(_i, _d[2]);
                        break;

                    case 4:
                        this.state = 21;
                        if (_a.length() > 0 && _b.length() > 0) {
                            this.state = 10;
                        }
                        break;

                    // For z = 1 To x
                    case 10:
                        stepCol = 1;
                        limitCol = _x;
                        _z = 1;
                        this.state = 125;
                        break;

                    case 125:
                        this.state = 19;
                        if ((stepCol > 0 && _z <= limitCol) || (stepCol < 0 && _z >= limitCol)) this.state = 13;
                        break;

                    case 126:
                        this.state = 125;
                        _z += stepCol;
                        break;

                    case 13:
                        if (_z == 4) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;

                    case 15:
                        this.state = 18;
                        // Slot 4 (KJ006) is stored in numeric form because record offset +3 is
                        // later parsed as the quantity r when the KJ005 value starts with "1".
                        _c[_j + _z] = erppublic._val(ba, _mgrid._text(_i, _d[_z]));
                        break;

                    case 17:
                        this.state = 18;
                        _c[_j + _z] = _mgrid._text(_i, _d[_z]);
                        break;

                    case 18:
                        this.state = 126;
                        break;

                    case 19:
                        this.state = 21;
                        // Each record occupies c[j+1..j+22]. With three filled rows, j ends at 66
                        // and the records start at 1, 23 and 45.
                        _j += _x;
                        break;

                    case 21:
                        this.state = 124;
                        break;

                    case 22:
                        this.state = 23;
                        // c(0) holds the number of copied values
                        _c = erppublic._redimstring(ba, _c, _j + 1);
                        _c[0] = BA.NumberToString(_j);
                        _run._initialize(ba);
                        _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                        _j = (int) Double.parseDouble(erppublic._val(ba, _c[0]));
                        // The target grid uses slots 0..21. Slots 2..17 must follow the order of
                        // query columns 2..17, because the field loop copies result column s into
                        // d[s].
                        _d = new short[_x];
                        _d[0] = (short) _mgrid._getfieldsindex("KK004");
                        _d[1] = (short) _mgrid._getfieldsindex("KK005");
                        _d[2] = (short) _mgrid._getfieldsindex("INVCB.CB002");
                        _d[3] = (short) _mgrid._getfieldsindex("INVCB.CB003");
                        _d[4] = (short) _mgrid._getfieldsindex("INVCE.CE003");
                        _d[5] = (short) _mgrid._getfieldsindex("MOCKB.KB005");
                        _d[6] = (short) _mgrid._getfieldsindex("KB005-KB006");
                        _d[7] = (short) _mgrid._getfieldsindex("KK006");
                        _d[8] = (short) _mgrid._getfieldsindex("KK007");
                        _d[9] = (short) _mgrid._getfieldsindex("KK008");
                        _d[10] = (short) _mgrid._getfieldsindex("CMSAF.AF002");
                        _d[11] = (short) _mgrid._getfieldsindex("KK010");
                        _d[12] = (short) _mgrid._getfieldsindex("CMSAT.AT002");
                        _d[13] = (short) _mgrid._getfieldsindex("KK011");
                        _d[14] = (short) _mgrid._getfieldsindex("KK012");
                        _d[15] = (short) _mgrid._getfieldsindex("MOCKA.KA006");
                        _d[16] = (short) _mgrid._getfieldsindex("INVCB1.CB002");
                        _d[17] = (short) _mgrid._getfieldsindex("INVCB1.CB003");
                        _d[18] = (short) _mgrid._getfieldsindex("KK015");
                        _d[19] = (short) _mgrid._getfieldsindex("KK013");
                        _d[20] = (short) _mgrid._getfieldsindex("KK020");
                        _d[21] = (short) _mgrid._getfieldsindex("KK021");
                        // A result below 1 is replaced by row 1, which is appended first. From
                        // then on w is the next row to write.
                        _w = _mgrid._getfreerowindex(false, false, false);
                        break;

                    case 23:
                        this.state = 26;
                        if (_w < 1) {
                            this.state = 25;
                        }
                        break;

                    case 25:
                        this.state = 26;
                        _w = 1;
                        _mgrid._appendmsflexgrid(_w);
                        break;

                    // One record of 22 values per step
                    case 26:
                        // The stride is the literal 22 because _x is reused below as the
                        // result-row counter and no longer holds the record width.
                        stepRecord = 22;
                        limitRecord = _j;
                        _i = 1;
                        this.state = 127;
                        break;

                    case 127:
                        this.state = 122;
                        if ((stepRecord > 0 && _i <= limitRecord) || (stepRecord < 0 && _i >= limitRecord)) this.state = 28;
                        break;

                    case 128:
                        this.state = 127;
                        _i += stepRecord;
                        break;

                    case 28:
                        this.state = 29;
                        _y = 1;
                        _e = new String[2];
                        Arrays.fill(_e, "");
                        // _y is reused as the index of the last bound parameter. Each optional
                        // filter appends one "?" and grows e by one, so the two always match. With
                        // both filters added, y is 3 and e holds 4 values.
                        _a = "INVCB.CB026<>'G' AND KB001=? AND KB002=?";
                        _e[0] = _c[_i];
                        _e[1] = _c[_i + 1];
                        break;

                    case 29:
                        this.state = 32;
                        // Record offset +6 is KJ009. When it is filled, the lines are narrowed to
                        // that KB010.
                        if (_c[_i + 6].length() > 0) {
                            this.state = 31;
                        }
                        break;

                    case 31:
                        this.state = 32;
                        _a = _a + " AND KB010=?";
                        _y++;
                        _e = erppublic._redimstring(ba, _e, _y + 1);
                        _e[_y] = _c[_i + 6];
                        break;

                    case 32:
                        this.state = 35;
                        // Record offset +10 is KJ013. Unless it starts with "*", its first
                        // character alone is matched against KB012.
                        if (!erppublic._left(ba, _c[_i + 10], 1).equals("*")) {
                            this.state = 34;
                        }
                        break;

                    case 34:
                        this.state = 35;
                        _a = _a + " AND KB012=?";
                        _y++;
                        _e = erppublic._redimstring(ba, _e, _y + 1);
                        _e[_y] = erppublic._left(ba, _c[_i + 10], 1);
                        break;

                    case 35:
                        // Both queries return the same 30 columns in the same order. They differ
                        // only in column 9 and the CMSAF join, so every later numeric key means
                        // the same in either branch.
                        if (parent._m_exceed.equals("N")) {
                            this.state = 37;
                        } else {
                            this.state = 39;
                        }
                        break;

                    case 37:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT KB003,KB004,INVCB.CB002,INVCB.CB003,CE003,KB005,ISNULL(KB005,0)-ISNULL(KB006,0),'0',KB008,INVCB.CB034,AF002,KB007,AT002,KB001,KB002,KA006,INVCB1.CB002,INVCB1.CB003,KB012,dbo.InventoryQuantity(KB003,KB004,KB010),KA045,KA021,KB006,INVCB.CB044,INVCB.CB026,INVCB.CB021,KB020,KB021,INVCB.CB048,KB023 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN INVCB ON INVCB.CB001=KB003 LEFT JOIN INVCE ON CE001=KB003 AND CE002=KB004 LEFT JOIN CMSAT ON AT001=KB007 LEFT JOIN CMSAF ON AF001=INVCB.CB034 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006 WHERE "
                                                + erppublic._replace3(ba, _a),
                                        erppublic._join(ba, _e, 0, -1, "\t", true)));
                        this.state = 129;
                        return;

                    case 129:
                        this.state = 40;
                        // The result rows are maps keyed by column position as a string, "0" to
                        // "29".
                        _listrs = (List) result[0];
                        break;

                    case 39:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT KB003,KB004,INVCB.CB002,INVCB.CB003,CE003,KB005,ISNULL(KB005,0)-ISNULL(KB006,0),'0',KB008,KB010,AF002,KB007,AT002,KB001,KB002,KA006,INVCB1.CB002,INVCB1.CB003,KB012,dbo.InventoryQuantity(KB003,KB004,KB010),KA045,KA021,KB006,INVCB.CB044,INVCB.CB026,INVCB.CB021,KB020,KB021,INVCB.CB048,KB023 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN INVCB ON INVCB.CB001=KB003 LEFT JOIN INVCE ON CE001=KB003 AND CE002=KB004 LEFT JOIN CMSAT ON AT001=KB007 LEFT JOIN CMSAF ON AF001=KB010 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006 WHERE "
                                                + erppublic._replace3(ba, _a),
                                        erppublic._join(ba, _e, 0, -1, "\t", true)));
                        this.state = 130;
                        return;

                    case 130:
                        this.state = 40;
                        _listrs = (List) result[0];
                        break;

                    case 40:
                        this.state = 41;
                        _y = _listrs.getSize() - 1;
                        break;

                    // Row 0 of the result holds the column names
                    case 41:
                        stepResult = 1;
                        limitResult = _y;
                        _x = 1;
                        this.state = 131;
                        break;

                    case 131:
                        this.state = 121;
                        if ((stepResult > 0 && _x <= limitResult) || (stepResult < 0 && _x >= limitResult)) this.state = 43;
                        break;

                    case 132:
                        this.state = 131;
                        _x += stepResult;
                        break;

                    case 43:
                        this.state = 44;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_x));
                        // Column 29 is KB023. When it is non-zero, it replaces KB005 as the base
                        // quantity and also caps the KK013/KK021 value further down.
                        _qq = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("29"))));
                        break;

                    case 44:
                        // The first character of record offset +2 (KJ005) picks the formula for t
                        // (quantity) and r (ratio).
                        switch (BA.switchObjectToInt(erppublic._left(ba, _c[_i + 2], 1), "1", "2")) {
                            case 0:
                                this.state = 47;
                                break;
                            case 1:
                                this.state = 55;
                                break;
                            default:
                                this.state = 62;
                                break;
                        }
                        break;

                    case 47:
                        if (_qq != 0) {
                            this.state = 49;
                        } else {
                            this.state = 51;
                        }
                        break;

                    case 49:
                        this.state = 52;
                        _t = _qq;
                        break;

                    case 51:
                        this.state = 52;
                        _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("5"))));
                        break;

                    case 52:
                        this.state = 69;
                        // This branch computes t = base * KJ006 / KA045. For example, base 100,
                        // KJ006 5 and KA045 10 give t 50. The arithmetic is in double, so a zero
                        // KA045 yields an infinite or NaN value rather than an exception.
                        _r = Double.parseDouble(erppublic._val(ba, _c[_i + 3]));
                        _t = _t * _r / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))));
                        break;

                    case 55:
                        if (_qq != 0) {
                            this.state = 57;
                        } else {
                            this.state = 59;
                        }
                        break;

                    case 57:
                        this.state = 60;
                        _b = BA.NumberToString(_qq);
                        break;

                    case 59:
                        this.state = 60;
                        _b = erppublic._val(ba, BA.ObjectToString(_temprs.Get("5")));
                        break;

                    case 60:
                        this.state = 69;
                        _r = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("21"))));
                        // This branch computes t = base * KA021 / KA045 - KB006, then r = KA021 *
                        // t / base. For example, base 100, KA021 12, KA045 10 and KB006 20 give t
                        // 100 and r 12.
                        _t = Double.parseDouble(erppublic._val(ba, _b)) * _r
                                / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))))
                                - Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("22"))));
                        _r = _r * _t / Double.parseDouble(erppublic._val(ba, _b));
                        break;

                    case 62:
                        this.state = 63;
                        // This default branch keeps t as KB005-KB006 and scales KA045 by t over
                        // the base. For example, KA045 10, t 80 and base 100 give r 8.
                        _r = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("20"))));
                        _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("6"))));
                        break;

                    case 63:
                        if (_qq != 0) {
                            this.state = 65;
                        } else {
                            this.state = 67;
                        }
                        break;

                    case 65:
                        this.state = 69;
                        _r = _r * _t / _qq;
                        break;

                    case 67:
                        this.state = 69;
                        _r = _r * _t / Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("5"))));
                        break;

                    case 69:
                        this.state = 70;
                        _mitem = BA.ObjectToString(_temprs.Get("0"));
                        _mlot = BA.ObjectToString(_temprs.Get("1"));
                        break;

                    case 70:
                        // Items of type J are skipped
                        if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("24")), 1).equals("J")) {
                            // Going straight to the next result row leaves w unchanged, so a
                            // skipped item uses no grid line.
                            this.state = 132;
                        } else {
                            this.state = 74;
                        }
                        break;

                    case 74:
                        this.state = 75;
                        _mgrid._textmatrix(_w, _d[0], _mitem);
                        _mgrid._textmatrix(_w, _d[1], _mlot);
                        break;

                    // For s = 2 To 17
                    case 75:
                        stepField = 1;
                        limitField = 17;
                        _s = 2;
                        this.state = 133;
                        break;

                    case 133:
                        this.state = 78;
                        if ((stepField > 0 && _s <= limitField) || (stepField < 0 && _s >= limitField)) this.state = 77;
                        break;

                    case 134:
                        this.state = 133;
                        _s += stepField;
                        break;

                    case 77:
                        this.state = 134;
                        // Copies result columns 2..17 into the grid slots of the same number,
                        // including KK006 (column 7, the constant '0'), which is overwritten after
                        // this loop.
                        _mgrid._textmatrix(_w, _d[_s], erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_s)))));
                        break;

                    case 78:
                        this.state = 85;
                        if (parent._m_depotno.length() > 0) {
                            this.state = 81;
                        }
                        break;

                    case 81:
                        this.state = 85;
                        if (!_mgrid._text(_w, _d[9]).equals(parent._m_depotno)) {
                            this.state = 83;
                        }
                        break;

                    case 83:
                        this.state = 85;
                        // The depot is forced only when it differs from the one the query
                        // returned. The caption goes into the AF002 column of the same line.
                        _mgrid._textmatrix(_w, _d[9], parent._m_depotno);
                        _mgrid._textmatrix(_w, _d[10], parent._m_depotcaption);
                        break;

                    case 85:
                        this.state = 86;
                        _mgrid._textmatrixbycheck(_w, _d[18], BA.ObjectToString(_temprs.Get("18")));
                        // KK006 receives t, passed with column 23 (INVCB.CB044) through
                        // _mgetdecimallen.
                        _mgrid._textmatrix(_w, _d[7], BA.NumberToString(parent._mgetdecimallen(_t,
                                Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("23")))), false)));
                        // q (column 28, INVCB.CB048) is kept for both the KK013/KK021 value and
                        // the KK020 value written later for this line.
                        _q = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("28"))));
                        _b = BA.NumberToString(parent._mgetdecimallen(_t, _q, false));
                        break;

                    case 86:
                        this.state = 95;
                        if (_qq != 0) {
                            this.state = 89;
                        }
                        break;

                    case 89:
                        this.state = 95;
                        // KK013/KK021 never exceed a non-zero KB023. With KB023 0, no cap applies.
                        if (Double.parseDouble(_b) > _qq) {
                            this.state = 91;
                        }
                        break;

                    case 91:
                        this.state = 95;
                        _b = BA.NumberToString(_qq);
                        break;

                    case 95:
                        this.state = 96;
                        _mgrid._textmatrix(_w, _d[19], _b);
                        _mgrid._textmatrix(_w, _d[21], _b);
                        break;

                    case 96:
                        // Only items whose column 25 (INVCB.CB021) starts with "4" get a KK020
                        // looked up. All others get 0.
                        if (erppublic._left(ba, BA.ObjectToString(_temprs.Get("25")), 1).equals("4")) {
                            this.state = 98;
                        } else {
                            this.state = 112;
                        }
                        break;

                    case 98:
                        this.state = 99;
                        _sb.Initialize();
                        // These are tab-separated values for @0..@3: KB001, KB002, then
                        // KB020/KB021 when KB020 is set, or else the line's own item and lot.
                        _sb.Append("\t").Append(_c[_i]);
                        _sb.Append("\t").Append(_c[_i + 1]);
                        _b = BA.ObjectToString(_temprs.Get("26"));
                        break;

                    case 99:
                        if (_b.length() > 0) {
                            this.state = 101;
                        } else {
                            this.state = 103;
                        }
                        break;

                    case 101:
                        this.state = 104;
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("27")));
                        break;

                    case 103:
                        this.state = 104;
                        _sb.Append("\t").Append(_mitem);
                        _sb.Append("\t").Append(_mlot);
                        break;

                    case 104:
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                        "SELECT ID007/ID008*ID009*KD041 FROM MOCKB LEFT JOIN MOCKA ON KA001=KB001 AND KA002=KB002 LEFT JOIN BOMID ON ID001=KA006 AND ID010=KB007 LEFT JOIN MOCKD ON KD001=KB001 AND KD002=KB002 WHERE KB001=@0 AND KB002=@1 AND ID003=@2 AND ID004=@3",
                                        _sb.ToString()));
                        this.state = 135;
                        return;

                    case 135:
                        this.state = 105;
                        _listrsa = (List) result[0];
                        break;

                    case 105:
                        // Row 0 holds column names, so a size of 1 or less means no matching BOMID
                        // row.
                        if (_listrsa.getSize() > 1) {
                            this.state = 107;
                        } else {
                            this.state = 109;
                        }
                        break;

                    case 107:
                        this.state = 113;
                        _temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrsa.Get(1));
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(parent._mgetdecimallen(
                                Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprsa.Get("0")))) * _r, _q, false)));
                        break;

                    case 109:
                        this.state = 113;
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(0));
                        break;

                    case 112:
                        this.state = 113;
                        _mgrid._textmatrix(_w, _d[20], BA.NumberToString(0));
                        break;

                    case 113:
                        this.state = 114;
                        _w++;
                        break;

                    case 114:
                        this.state = 132;
                        // Grows the target grid once the next line to write falls past its last
                        // row.
                        if (_w > _mgrid._getrows() - 1) {
                            this.state = 116;
                        }
                        break;

                    case 116:
                        this.state = 132;
                        _mgrid._appendmsflexgrid(_y);
                        break;

                    case 121:
                        this.state = 128;
                        break;

                    case 122:
                        this.state = -1;
                        // Runs only after every record has been processed. The sub then waits for
                        // _mrefreshsum and completes with true whatever that call reports.
                        _mgrid._checkautoset(-1);
                        Common.WaitFor("complete", ba, this, parent._mrefreshsum(-1));
                        this.state = 136;
                        return;

                    case 136:
                        this.state = -1;
                        _resuboolena = (Boolean) result[0];
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    default:
                        break;
                }
            }
        }
    }
}
