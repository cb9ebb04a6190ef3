package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Screen class that adds orders to the grid held as the tag of the first child view of _svp2.
 * Feedback goes out through _mcallback as "<_meventname>_Click" with a "Beep" argument, and
 * through _pvibrate.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _svp2 = null;
    public Vibrate _pvibrate = null;
    public boolean _atscancard = false;
    public String _m_programid = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable flow that adds one or more orders, each a KA001/KA002 pair, to the grid starting
     * at _row. It returns false when nothing was selected, when nothing is left to add, or when an
     * exception is caught. It returns true when it reaches the end, even if no row was written.
     */
    public static class ResumableSub_mSelectItem extends BA.ResumableSub {
        /**
         * Loop bounds and steps are kept as fields because a loop body can suspend and resume
         * later in a new call to resume.
         */
        int limit100;
        int limit104;
        int limit127;
        int limit130;
        int limit172;
        int limit61;
        int step100;
        int step104;
        int step127;
        int step130;
        int step172;
        int step61;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        String[] _c = null;
        String[] _d = null;
        int[] _e = null;
        String[] _f = null;
        String _a = "";
        boolean _mnocheck = false;
        boolean _msave = false;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        String _m_allnocheck = "";
        erpgrid _mgrid = null;
        String _msql = "";
        String[] _mpara = null;
        mocg13 parent;
        int _row;
        String _mtype;
        String _mno;
        boolean _mishand;
        boolean _miscop;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _x = 0;
                                _y = 0;
                                Arrays.fill(_c = new String[0], "");
                                Arrays.fill(_d = new String[0], "");
                                // Slots 0..11 hold the grid columns filled from query columns
                                // "0".."11". Slot 12 holds the MOCKA.KA013 column.
                                _e = new int[13];
                                Arrays.fill(_f = new String[0], "");
                                _a = "";
                                _mnocheck = false;
                                _msave = false;
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 177;
                                // Any exception from here on jumps to case 176, which logs it and
                                // returns false.
                                catchState = 176;
                                state = 3;
                                continue;
                            case 3:
                                // read the system setting that allows unapproved orders
                                state = 4;
                                catchState = 176;
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT AA129 FROM CMSAA", ""));
                                // The query result comes back in case 178, which stores os[0] in
                                // _listrs and continues at case 4.
                                state = 178;
                                return;
                            case 4:
                                state = 9;
                                // Throughout this flow index 0 of a result list is never read as
                                // data, so a size above 1 means at least one row came back.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Only the first character counts, so "Yes" gives true and "N"
                                // gives false.
                                _mnocheck = BA.ObjectToString(_temprs.Get("0")).substring(0, 1).equals("Y");
                                continue;
                            case 8:
                                state = 9;
                                _mnocheck = false;
                                continue;
                            case 9:
                                state = 25;
                                // With both type and number supplied, the picker is skipped and _a
                                // becomes "type\tno" in case 24.
                                if (_mtype.length() != 0 && _mno.length() != 0) {
                                    state = 24;
                                    continue;
                                }
                                state = 11;
                                continue;
                            case 11:
                                // no order given: let the user pick from the order grid
                                state = 12;
                                _mreturnvalue = new erppublic._ftypereturn();
                                (_mopen = new erpopengrid())._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                continue;
                            case 12:
                                state = 17;
                                // Application type 3 filters the picker on KA016 only. Other types
                                // also require KA013='1'. Both fall back to KA016<>'V' when
                                // _m_allnocheck equals the text form of true or _mnocheck is set.
                                if (erppublic._applicatype == 3) {
                                    state = 14;
                                    continue;
                                }
                                state = 16;
                                continue;
                            case 14:
                                {
                                    state = 17;
                                    String filter;
                                    if (!_m_allnocheck.equals(BA.ObjectToString(true)) && !_mnocheck) {
                                        filter = "MOCKA.KA016='Y'";
                                    } else {
                                        filter = "MOCKA.KA016<>'V'";
                                    }
                                    String gridKey = this.parent._m_programid + "_g_MOCKA";
                                    Common.WaitFor("complete", ba, this,
                                            _mopen._openshow("MOCG02", "MOCKA", "", "", "", filter, "",
                                            "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", gridKey, 0, true, "", "",
                                            false, false, "", _mreturnvalue));
                                    state = 179;
                                    return;
                                }
                            case 16:
                                {
                                    state = 17;
                                    String filter;
                                    if (!_m_allnocheck.equals(BA.ObjectToString(true)) && !_mnocheck) {
                                        filter = "MOCKA.KA013='1' AND MOCKA.KA016='Y'";
                                    } else {
                                        filter = "MOCKA.KA016<>'V'";
                                    }
                                    String gridKey = this.parent._m_programid + "_g_MOCKA";
                                    Common.WaitFor("complete", ba, this,
                                            _mopen._openshow("MOCG02", "MOCKA", "", "", "", filter, "",
                                            "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", gridKey, 0, true, "", "",
                                            false, false, "", _mreturnvalue));
                                    state = 180;
                                    return;
                                }
                            case 17:
                                state = 22;
                                // A result shorter than two characters is treated as no selection.
                                if (_a.length() < 2) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 22;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 22:
                                state = 25;
                                // The picker may return several lines. Only the first line's first
                                // two tab fields are used. For example, "A1\t001\nA1\t002" gives
                                // type "A1" and number "001".
                                _d = Regex.Split("\n", _a);
                                _d = Regex.Split("\t", _d[0]);
                                _mtype = _d[0];
                                _mno = _d[1];
                                continue;
                            case 24:
                                state = 25;
                                _a = _mtype + "\t" + _mno;
                                continue;
                            case 25:
                                state = 55;
                                // In hand mode the chosen order's KA034/KA035 pair is looked up so
                                // that other orders sharing it can be added too.
                                if (_mishand) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                _sb.Initialize();
                                // Each parameter value is preceded by a tab. For example, type
                                // "A1" and number "001" give "\tA1\t001". The later queries build
                                // their parameters the same way.
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA034,KA035 FROM MOCKA WHERE KA001=@0 AND KA002=@1", _sb.ToString()));
                                state = 181;
                                return;
                            case 28:
                                state = 54;
                                // When the lookup finds nothing, _a still holds the single
                                // "type\tno" order and only that order is processed.
                                if (_listrs.getSize() > 1) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 31:
                                // look for other orders that belong to the same source order
                                state = 36;
                                if (erppublic._applicatype == 3) {
                                    state = 33;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 33:
                                state = 36;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND AB037=0",
                                        _sb.ToString()));
                                state = 182;
                                return;
                            case 35:
                                state = 36;
                                // The appended "2" becomes parameter @2 in the KA013<@2 condition
                                // of the query below.
                                _sb.Append("\t").Append("2");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND KA013<@2 AND AB037=0",
                                        _sb.ToString()));
                                state = 183;
                                return;
                            case 36:
                                state = 37;
                                // _j is the number of data rows. An empty or header-only result
                                // gives zero or less, which leaves _a unchanged.
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 37:
                                state = 53;
                                if (_j > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 45;
                                // With _miscop set, no dialog is shown and the flow continues as
                                // if the user had answered positively.
                                if (_miscop) {
                                    state = 42;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 42:
                                state = 45;
                                _i = this.parent._merp._positive;
                                continue;
                            case 44:
                                {
                                    state = 45;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u662f\u5426\u5c06\u76f8\u540c\u8ba2\u5355\u540c\u65f6\u505a\u5907\u6599\u52a8\u4f5c?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 184;
                                    return;
                                }
                            case 45:
                                state = 52;
                                // Any answer other than positive keeps _a as the single chosen
                                // order.
                                if (_i == this.parent._merp._positive) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                // _a is rebuilt only from the query rows, so the chosen order is
                                // included only if the query returned it.
                                _a = "";
                                continue;
                            case 48:
                                state = 51;
                                this.step61 = 1;
                                limit61 = _j;
                                // Rows 1.._j are appended as "\nKA001\tKA002". Case 51 strips the
                                // leading newline, so two rows give "A\t1\nA\t2".
                                _i = 1;
                                state = 185;
                                continue;
                            case 50:
                                state = 186;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                _a = _a + "\n" + BA.ObjectToString(_temprs.Get("0")) + "\t"
                                        + BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 51:
                                state = 52;
                                _a = _a.substring(1);
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 60;
                                // An empty _a leaves nothing to add, so the flow returns false.
                                if (_a.length() == 0) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 60;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 60:
                                state = 61;
                                // From here on _j counts the order lines to add, one "type\tno"
                                // per line.
                                _j = (_d = Regex.Split("\n", _a)).length;
                                _mgrid = new erpgrid();
                                (_mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                continue;
                            case 61:
                                state = 68;
                                // A _row below 1 means no start row was given. The first free row
                                // is used, and when there is none, one row is appended and the
                                // last row is used.
                                if (_row < 1) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                _row = _mgrid._getfreerowindex(true, false, false);
                                continue;
                            case 64:
                                state = 67;
                                if (_row < 1) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                _mgrid._appendmsflexgrid(1);
                                _row = _mgrid._getrows() - 1;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 71;
                                // Makes room for _j new rows starting at _row. For example, with
                                // 10 rows, _row 8 and _j 3, the check 11 > 9 holds and 3 rows are
                                // appended. The full _j is always appended, not just the
                                // shortfall.
                                if (_row + _j > _mgrid._getrows() - 1) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                _mgrid._appendmsflexgrid(_j);
                                continue;
                            case 71:
                                // column indexes of the grid fields to fill
                                state = 72;
                                // Slot order must match the SELECT column order in _msql. Columns
                                // 0..11 map to _e[0..11], and column 12 (KA013) maps to _e[12].
                                // Columns 13 and 14 are read only for the checks and are never
                                // written to the grid.
                                _e[0] = _mgrid._getfieldsindex("KY003");
                                _e[1] = _mgrid._getfieldsindex("CMSAB.AB002");
                                _e[2] = _mgrid._getfieldsindex("KY004");
                                _e[3] = _mgrid._getfieldsindex("KY005");
                                _e[4] = _mgrid._getfieldsindex("INVCB.CB002");
                                _e[5] = _mgrid._getfieldsindex("INVCB.CB003");
                                _e[6] = _mgrid._getfieldsindex("KY006");
                                _e[7] = _mgrid._getfieldsindex("INVCE.CE003");
                                _e[8] = _mgrid._getfieldsindex("KY007");
                                _e[9] = _mgrid._getfieldsindex("KY008");
                                _e[10] = _mgrid._getfieldsindex("KY009");
                                _e[11] = _mgrid._getfieldsindex("KY010");
                                _e[12] = _mgrid._getfieldsindex("MOCKA.KA013");
                                // _y is the last used index in _f. The value -1 means no keys have
                                // been collected yet.
                                _y = -1;
                                continue;
                            case 72:
                                // collect the orders already in the grid
                                state = 90;
                                // Rows 1 through _row inclusive are scanned. Each non-blank row
                                // adds its key "KY003-KY004" to _f once, and blanks and repeats
                                // are skipped.
                                this.step100 = 1;
                                limit100 = _row;
                                _i = 1;
                                state = 187;
                                continue;
                            case 74:
                                state = 75;
                                _a = _mgrid._text(_i, _e[0]);
                                continue;
                            case 75:
                                state = 89;
                                if (_a.length() > 0) {
                                    state = 77;
                                }
                                continue;
                            case 77:
                                state = 78;
                                _a = _a + "-" + _mgrid._text(_i, _e[2]);
                                continue;
                            case 78:
                                state = 85;
                                this.step104 = 1;
                                limit104 = _y;
                                _x = 0;
                                state = 189;
                                continue;
                            case 80:
                                state = 81;
                                continue;
                            case 81:
                                state = 84;
                                // On a match the scan jumps to case 85 with _x still no greater
                                // than _y, so the key is not appended again.
                                if (_f[_x].equals(_a)) {
                                    state = 83;
                                }
                                continue;
                            case 83:
                                state = 84;
                                state = 85;
                                continue;
                            case 84:
                                state = 190;
                                continue;
                            case 85:
                                state = 88;
                                // Only a scan that finished without a match leaves _x at _y + 1.
                                if (_x > _y) {
                                    state = 87;
                                }
                                continue;
                            case 87:
                                state = 88;
                                _y++;
                                (_f = erppublic._redimstring(ba, _f, _y + 1))[_y] = _a;
                                continue;
                            case 88:
                                state = 89;
                                continue;
                            case 89:
                                state = 188;
                                continue;
                            case 90:
                                state = 91;
                                _msql = "";
                                continue;
                            case 91:
                                state = 96;
                                // Unless _mnocheck is set or the application type is 3, the detail
                                // query also requires KA013 = '1' through parameter @3. Parameters
                                // @0 and @1 are filled for each order inside the loop.
                                if (!_mnocheck && erppublic._applicatype != 3) {
                                    state = 95;
                                    continue;
                                }
                                state = 93;
                                continue;
                            case 93:
                                state = 96;
                                _msql = "SELECT KA001,AB002,KA002,KA006,CB002,CB003,KA007,CE003,KA008,dbo.FormatDate(KA010,1),KA019,KA045,KA013,KA016,AB037 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2";
                                Arrays.fill(_mpara = new String[3], "");
                                _mpara[2] = "V";
                                continue;
                            case 95:
                                state = 96;
                                _msql = "SELECT KA001,AB002,KA002,KA006,CB002,CB003,KA007,CE003,KA008,dbo.FormatDate(KA010,1),KA019,KA045,KA013,KA016,AB037 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND KA013=@3";
                                Arrays.fill(_mpara = new String[4], "");
                                _mpara[2] = "V";
                                _mpara[3] = "1";
                                continue;
                            case 96:
                                // add each selected order unless it is already in the grid
                                state = 163;
                                this.step127 = 1;
                                limit127 = _j - 1;
                                _i = 0;
                                state = 191;
                                continue;
                            case 98:
                                state = 99;
                                // Each line "type\tno" becomes the key "type-no", the same shape
                                // as the grid keys, so duplicates compare equal.
                                _c = Regex.Split("\t", _d[_i]);
                                _a = _c[0] + "-" + _c[1];
                                continue;
                            case 99:
                                state = 106;
                                this.step130 = 1;
                                limit130 = _y;
                                _x = 0;
                                state = 193;
                                continue;
                            case 101:
                                state = 102;
                                continue;
                            case 102:
                                state = 105;
                                if (_a.equals(_f[_x])) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                state = 106;
                                continue;
                            case 105:
                                state = 194;
                                continue;
                            case 106:
                                state = 162;
                                // A key that is not yet in _f is a new order. A key already in _f
                                // goes to the "already present" branch at case 155.
                                if (_x > _y) {
                                    state = 108;
                                    continue;
                                }
                                state = 155;
                                continue;
                            case 108:
                                state = 109;
                                _y++;
                                (_f = erppublic._redimstring(ba, _f, _y + 1))[_y] = _a;
                                // The key is recorded before the query runs. A later line with the
                                // same order in this batch is therefore reported as already
                                // present, even if this query returns nothing.
                                _mpara[0] = _c[0];
                                _mpara[1] = _c[1];
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _msql,
                                        erppublic._join(ba, _mpara, 0, -1, "\t", true)));
                                state = 195;
                                return;
                            case 109:
                                state = 138;
                                // No row back means the order did not pass the detail query's
                                // filter. That case takes the longer beep and vibration branch at
                                // case 131.
                                if (_listrs.getSize() > 1) {
                                    state = 111;
                                    continue;
                                }
                                state = 131;
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 129;
                                // The approval check runs only when the application type is
                                // neither 1 nor 3.
                                if (erppublic._applicatype != 1 && erppublic._applicatype != 3) {
                                    state = 114;
                                }
                                continue;
                            case 114:
                                state = 115;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 115:
                                state = 128;
                                // Column 14 is compared through _val with the text of 0. Only a
                                // value that _val turns into "0" leads into the check below.
                                if (erppublic._val(ba, BA.ObjectToString(_temprs.Get("14")))
                                        .equals(BA.NumberToString(0))) {
                                    state = 117;
                                }
                                continue;
                            case 117:
                                state = 118;
                                continue;
                            case 118:
                                // order not approved
                                state = 127;
                                // Column 13 equal to "Y", or _mnocheck being set, lets the order
                                // through despite column 14.
                                if (!_temprs.Get("13").equals("Y") && !_mnocheck) {
                                    state = 120;
                                }
                                continue;
                            case 120:
                                state = 121;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,500");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 100L, 100L, 100L}, 2);
                                // The flow resumes at case 196 after 500 ms, and case 196 cancels
                                // the vibration. Cases 197 and 200 do the same after the other two
                                // sleeps.
                                Common.Sleep(ba, this, 500);
                                state = 196;
                                return;
                            case 121:
                                state = 126;
                                if (this.parent._atscancard) {
                                    state = 123;
                                    continue;
                                }
                                state = 125;
                                continue;
                            case 123:
                                state = 126;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5c1a\u672a\u5ba1\u6838\uff01",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 125:
                                state = 126;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5c1a\u672a\u5ba1\u6838\uff01",
                                        new String[]{_c[0], _c[1]}), "\u63d0\u793a");
                                continue;
                            case 126:
                                state = 127;
                                // Clearing the list makes the size check at case 138 fail, so the
                                // order is not written. Its key stays in _f.
                                _listrs.Clear();
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                continue;
                            case 129:
                                state = 138;
                                continue;
                            case 131:
                                state = 132;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "180,2000");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 200L, 200L, 200L}, 2);
                                Common.Sleep(ba, this, 700);
                                state = 197;
                                return;
                            case 132:
                                state = 137;
                                if (this.parent._atscancard) {
                                    state = 134;
                                    continue;
                                }
                                state = 136;
                                continue;
                            case 134:
                                state = 137;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5907\u6599",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 136:
                                state = 137;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5907\u6599", new String[]{_c[0], _c[1]}),
                                        "\u63d0\u793a");
                                continue;
                            case 137:
                                state = 138;
                                continue;
                            case 138:
                                state = 153;
                                if (_listrs.getSize() > 1) {
                                    state = 140;
                                }
                                continue;
                            case 140:
                                state = 141;
                                continue;
                            case 141:
                                state = 144;
                                this.step172 = 1;
                                // Bound 11 is inclusive, so columns "0".."11" are copied through
                                // _e[0]..._e[11].
                                limit172 = 11;
                                _x = 0;
                                state = 198;
                                continue;
                            case 143:
                                state = 199;
                                _mgrid._textmatrix(_row, _e[_x],
                                        erppublic._newrtrim(ba,
                                        BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)))));
                                continue;
                            case 144:
                                state = 145;
                                // Column 12 is written through _textmatrixbycheck rather than
                                // through the copy loop above.
                                _mgrid._textmatrixbycheck(_row, _e[12],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("12"))));
                                continue;
                            case 145:
                                state = 148;
                                if (!_mgrid._rowisvisible(_row)) {
                                    state = 147;
                                }
                                continue;
                            case 147:
                                state = 148;
                                _mgrid._settoprow(_row);
                                continue;
                            case 148:
                                state = 149;
                                // _row moves on only after a row is written, so rejected or
                                // duplicate orders leave no gap in the grid.
                                _row++;
                                _msave = true;
                                this.parent._pvibrate.vibrateOnce(ba, 100L);
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,3000");
                                continue;
                            case 149:
                                state = 152;
                                if (this.parent._atscancard) {
                                    state = 151;
                                }
                                continue;
                            case 151:
                                state = 152;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u626b\u63cf\u6b63\u5e38",
                                        new String[]{_c[0], _c[1]}), -16776961);
                                continue;
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                state = 162;
                                continue;
                            case 155:
                                state = 156;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,500");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 100L, 100L, 100L}, 2);
                                Common.Sleep(ba, this, 500);
                                state = 200;
                                return;
                            case 156:
                                state = 161;
                                if (this.parent._atscancard) {
                                    state = 158;
                                    continue;
                                }
                                state = 160;
                                continue;
                            case 158:
                                state = 161;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5b58\u5728!",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 160:
                                state = 161;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5b58\u5728!", new String[]{_c[0], _c[1]}),
                                        "\u63d0\u793a");
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 192;
                                continue;
                            case 163:
                                state = 164;
                                // Runs once after all lines are handled, whether or not any row
                                // was added.
                                this.parent._cmdcreatesum(false, _miscop);
                                continue;
                            case 164:
                                state = 171;
                                if (_miscop) {
                                    state = 166;
                                }
                                continue;
                            case 166:
                                state = 167;
                                continue;
                            case 167:
                                state = 170;
                                if (_msave) {
                                    state = 169;
                                }
                                continue;
                            case 169:
                                state = 170;
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                if (this.parent._atscancard) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                state = 174;
                                this.parent._setbuttonbar(0, "Over", true);
                                continue;
                            case 174:
                                state = 177;
                                // Reached after every line has been handled, including when every
                                // order was rejected.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 176:
                                state = 177;
                                catchState = 0;
                                // The exception is logged and the flow returns false. catchState
                                // was reset above, so an exception thrown here propagates instead
                                // of looping back.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 177:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 178:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 179:
                                state = 17;
                                _a = (String) os[0];
                                continue;
                            case 180:
                                state = 17;
                                _a = (String) os[0];
                                continue;
                            case 181:
                                state = 28;
                                _listrs = (List) os[0];
                                continue;
                            case 182:
                                state = 36;
                                _listrs = (List) os[0];
                                continue;
                            case 183:
                                state = 36;
                                _listrs = (List) os[0];
                                continue;
                            case 184:
                                state = 45;
                                _i = (Integer) os[0];
                                continue;
                            case 185:
                                state = 51;
                                // This loop test covers both step signs. Every step in this flow
                                // is set to 1, so each loop counts upward to an inclusive limit.
                                if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61) {
                                    state = 50;
                                }
                                continue;
                            case 186:
                                state = 185;
                                _i += this.step61;
                                continue;
                            case 187:
                                state = 90;
                                if (step100 > 0 && _i <= limit100 || step100 < 0 && _i >= limit100) {
                                    state = 74;
                                }
                                continue;
                            case 188:
                                state = 187;
                                _i += this.step100;
                                continue;
                            case 189:
                                state = 85;
                                if (step104 > 0 && _x <= limit104 || step104 < 0 && _x >= limit104) {
                                    state = 80;
                                }
                                continue;
                            case 190:
                                state = 189;
                                _x += this.step104;
                                continue;
                            case 191:
                                state = 163;
                                if (step127 > 0 && _i <= limit127 || step127 < 0 && _i >= limit127) {
                                    state = 98;
                                }
                                continue;
                            case 192:
                                state = 191;
                                _i += this.step127;
                                continue;
                            case 193:
                                state = 106;
                                if (step130 > 0 && _x <= limit130 || step130 < 0 && _x >= limit130) {
                                    state = 101;
                                }
                                continue;
                            case 194:
                                state = 193;
                                _x += this.step130;
                                continue;
                            case 195:
                                state = 109;
                                _listrs = (List) os[0];
                                continue;
                            case 196:
                                state = 121;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            case 197:
                                state = 132;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            case 198:
                                state = 144;
                                // The loop ends once _x passes 11, and control goes to case 144
                                // for column 12.
                                if (step172 > 0 && _x <= limit172 || step172 < 0 && _x >= limit172) {
                                    state = 143;
                                }
                                continue;
                            case 199:
                                state = 198;
                                _x += this.step172;
                                continue;
                            case 200:
                                state = 156;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState at 0 the exception is rethrown to the caller. Otherwise it
                    // is stored for LastException and control moves to the handler state.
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
