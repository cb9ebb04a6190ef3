package com.pelrador.cop;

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
import java.util.Arrays;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Saves the grid rows into COPGQ under the key GQ001=_mtype, GQ002=_mno, GQ003=the row's GQ003
     * cell. A row with no record is inserted, and an existing record gets only its changed fields
     * updated. Then every record of the same GQ001/GQ002 that this save did not stamp with
     * _meditdate is deleted. When parent._m_arylog[parent._m_isedit] is set, each insert, update
     * and delete is logged. The sub always finishes with true.
     */
    public static class ResumableSub_cmdSaveGrid extends BA.ResumableSub {
        int limit111;
        int limit175;
        int limit187;
        int limit193;
        int limit23;
        int limit61;
        int limit81;
        int step111;
        int step175;
        int step187;
        int step193;
        int step23;
        int step61;
        int step81;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _m_count = 0;
        String _mfields = "";
        String _a = "";
        String _b = "";
        String[] _m_fieldformatary = null;
        String[] _m_fieldnameary = null;
        String[] _m_fieldtypeary = null;
        String[] _m_fieldlenary = null;
        int[] _m_ary = null;
        String _mlogstr = "";
        String _vbcrlf = "";
        String[] _m_gridfieldbig5gb = null;
        String _topenfields = "";
        String _minsertfields = "";
        String _mupdatefields = "";
        int _mcol = 0;
        String _d = "";
        int _w = 0;
        String _meditdate = "";
        StringBuilderWrapper _sb1 = null;
        List _listrs = null;
        String _resustr = "";
        Map _temprs = null;
        String[] _c = null;
        copg08 parent;
        erpgrid _grid;
        String _mtype;
        String _mno;
        int _mflag;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _i = 0;
                        _j = 0;
                        _z = 0;
                        _m_count = 0;
                        _mfields = "";
                        _a = "";
                        _b = "";
                        _m_fieldformatary = new String[0];
                        Arrays.fill(_m_fieldformatary, "");
                        _m_fieldnameary = new String[0];
                        Arrays.fill(_m_fieldnameary, "");
                        _m_fieldtypeary = new String[0];
                        Arrays.fill(_m_fieldtypeary, "");
                        _m_fieldlenary = new String[0];
                        Arrays.fill(_m_fieldlenary, "");
                        _m_ary = new int[0];
                        _mlogstr = "";
                        _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                        // Attrib, Name, Type and Len are parallel arrays with one entry per grid
                        // column. Attrib is later replaced by Format, so it only matters while the
                        // editable columns are chosen.
                        _m_fieldformatary = _grid._gridfieldary("Attrib");
                        _m_fieldnameary = _grid._gridfieldary("Name");
                        _m_fieldtypeary = _grid._gridfieldary("Type");
                        _m_fieldlenary = _grid._gridfieldary("Len");
                        // _j holds three meanings in turn: the last column index here, then the
                        // last grid row (case 16), then the record count minus one from the
                        // stale-record query (case 138).
                        _j = _m_fieldnameary.length - 1;
                        _m_ary = new int[_m_fieldnameary.length];
                        _mfields = "";
                        _a = "";
                        _m_count = -1;
                        continue;
                    case 1:
                        // collect the editable grid columns
                        state = 12;
                        step23 = 1;
                        limit23 = _j;
                        _i = 1;
                        state = 127;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // The leading underscore puts nothing at position 0, so "> 0" accepts only
                        // codes found after it, such as "F" at index 1.
                        if ("_F_W_M_B_E_".indexOf(_m_fieldformatary[_i]) > 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Columns of type E are included only when parent._m_isedit is 1.
                        if (parent._m_isedit != 1 && _m_fieldtypeary[_i].equals("E")) {
                            continue;
                        }
                        state = 9;
                        continue;
                    case 9:
                        state = 10;
                        // _m_ary maps parameter number to grid column. For example, if editable
                        // columns 2 and 5 are found, _mfields is "N2,N5", _a is "@0,@1,", _m_count
                        // is 1, _m_ary[0] is 2 and _m_ary[1] is 5.
                        _mfields = _mfields + "," + _m_fieldnameary[_i];
                        _m_count++;
                        _a = _a + "@" + BA.NumberToString(_m_count) + ",";
                        _m_ary[_m_count] = _i;
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 128;
                        continue;
                    case 12:
                        state = 13;
                        // drop the leading comma
                        if (_mfields.length() > 0) {
                            _mfields = _mfields.substring(1);
                        }
                        continue;
                    case 13:
                        state = 16;
                        if (_mfields.length() == 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        // Used when no column qualifies, so the SELECT and INSERT still have one
                        // field: CompanyNo taken from grid column 1 as @0.
                        _mfields = "CompanyNo";
                        _m_count = 0;
                        _a = "@0,";
                        _m_ary[0] = 1;
                        continue;
                    case 16:
                        state = 17;
                        _m_fieldformatary = _grid._gridfieldary("Format");
                        _m_gridfieldbig5gb = _grid._gridfieldary("Big5");
                        // These statements are built from _a before the row loop reuses _a for
                        // each row's GQ003 value. Moving them below that loop would put the key
                        // value into the SQL.
                        _topenfields = "SELECT " + _mfields + " FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND GQ003=@2";
                        _sb.Initialize();
                        _sb.Append("INSERT INTO COPGQ (").Append(_mfields);
                        _sb.Append(",GroupNo,Creator,EditDate,GQ001,GQ002,GQ003) VALUES (").Append(_a);
                        // The six trailing columns follow the field placeholders. With _m_count 1,
                        // GroupNo..GQ003 take @2..@7, and the parameter string in case 48 must
                        // supply values in that exact order.
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 1)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 2)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 3)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 4)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 5)).Append(",");
                        _sb.Append("@").Append(BA.NumberToString(_m_count + 6)).Append(")");
                        _minsertfields = _sb.ToString();
                        _mupdatefields = "";
                        _j = _grid._getrows() - 1;
                        // Every row's key is read from this column, and its Big5 attribute decides
                        // how the key cell is converted.
                        _mcol = _grid._getfieldsindex("GQ003");
                        _d = "";
                        _w = 0;
                        // Taken once so every insert and update in this save carries the same
                        // EditDate. The stale-record query and DELETE rely on that value to tell
                        // saved rows from the rest.
                        _meditdate = erppublic._getdati(ba, false, "", 0, "");
                        _sb1 = new StringBuilderWrapper();
                        _run._initialize(ba);
                        continue;
                    case 17:
                        // walk the grid rows
                        state = 95;
                        step61 = 1;
                        limit61 = _j;
                        // Grid rows are walked from 1 to _getrows()-1, so row 0 is never saved.
                        _i = 1;
                        state = 129;
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 25;
                        // A Big5 attribute of "0" means the cell text is used as is. Any other
                        // value is parsed as a number and passed to erppublic._savestr as a byte.
                        if (_m_gridfieldbig5gb[_mcol].equals("0")) {
                            state = 22;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 22:
                        state = 25;
                        _a = _grid._textbycheck(_i, _mcol);
                        continue;
                    case 24:
                        state = 25;
                        _a = erppublic._savestr(ba, _grid._textbycheck(_i, _mcol),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_mcol]));
                        continue;
                    case 25:
                        state = 94;
                        // Rows with an empty GQ003 cell are skipped. Their records keep an older
                        // EditDate, so the delete phase removes them.
                        if (_a.length() > 0) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        _sb.Initialize();
                        // Parameters are passed as one string with a tab before each value, in @0,
                        // @1, @2 order.
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        // resume returns here, and case 131 picks up result[0] as the record list
                        // once "complete" fires. Every WaitFor below follows the same pattern.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0), _topenfields, _sb.ToString()));
                        state = 131;
                        return;
                    case 28:
                        // no existing record: insert, otherwise update
                        state = 93;
                        // Records start at list index 1, so fewer than two entries means no record
                        // exists for this key.
                        if (_listrs.getSize() < 2) {
                            state = 30;
                            continue;
                        }
                        state = 57;
                        continue;
                    case 30:
                        state = 31;
                        continue;
                    case 31:
                        state = 34;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 34;
                        // Assigned fresh rather than appended, so log text from an earlier row
                        // does not carry into this one.
                        _mlogstr = "KEY:";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ002=[" + _mno + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "GQ003=[" + _a + "]";
                        continue;
                    case 34:
                        state = 35;
                        _sb.Initialize();
                        continue;
                    case 35:
                        state = 48;
                        step81 = 1;
                        limit81 = _m_count;
                        _z = 0;
                        state = 132;
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        state = 43;
                        // Each field value is converted with its own column's Big5 attribute,
                        // found through _m_ary.
                        if (!_m_gridfieldbig5gb[_m_ary[_z]].equals("0")) {
                            state = 40;
                            continue;
                        }
                        state = 42;
                        continue;
                    case 40:
                        state = 43;
                        _b = erppublic._savestr(ba, _grid._textbycheck(_i, _m_ary[_z]),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_m_ary[_z]]));
                        continue;
                    case 42:
                        state = 43;
                        _b = _grid._textbycheck(_i, _m_ary[_z]);
                        continue;
                    case 43:
                        state = 44;
                        _sb.Append("\t").Append(_b);
                        continue;
                    case 44:
                        state = 47;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 47;
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "=[" + _b + "]";
                        continue;
                    case 47:
                        state = 133;
                        continue;
                    case 48:
                        state = 49;
                        // These values must follow the field values in the same order as the six
                        // trailing placeholders of _minsertfields.
                        _sb.Append("\t").Append(erppublic._landinggroup);
                        _sb.Append("\t").Append(erppublic._landinguserno);
                        _sb.Append("\t").Append(_meditdate);
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2, _minsertfields, _sb.ToString()));
                        state = 134;
                        return;
                    case 49:
                        state = 52;
                        // Any result other than "1" is treated as a failed insert. The loop still
                        // goes on to the next row.
                        if (!_resustr.equals("1")) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 52;
                        parent._merp._toastmessageshow2("\u5199\u5165\u5931\u8d25", false);
                        continue;
                    case 52:
                        state = 55;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 54;
                        }
                        continue;
                    case 54:
                        state = 55;
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno, _mtype + "-" + _mno + "-" + _a, _mlogstr);
                        continue;
                    case 55:
                        state = 93;
                        continue;
                    case 57:
                        state = 58;
                        _mupdatefields = "";
                        _mlogstr = "";
                        // _w starts at -1 so the first changed field becomes @0.
                        _w = -1;
                        _temprs = new Map();
                        // The record's values are keyed "0", "1", ... in SELECT order, which
                        // matches _z and therefore _m_ary.
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _sb.Initialize();
                        continue;
                    case 58:
                        state = 81;
                        step111 = 1;
                        limit111 = _m_count;
                        _z = 0;
                        state = 135;
                        continue;
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        state = 66;
                        if (!_m_gridfieldbig5gb[_m_ary[_z]].equals("0")) {
                            state = 63;
                            continue;
                        }
                        state = 65;
                        continue;
                    case 63:
                        state = 66;
                        _b = erppublic._savestr(ba, _grid._textbycheck(_i, _m_ary[_z]),
                                (byte) (int) Double.parseDouble(_m_gridfieldbig5gb[_m_ary[_z]]));
                        continue;
                    case 65:
                        state = 66;
                        _b = _grid._textbycheck(_i, _m_ary[_z]);
                        continue;
                    case 66:
                        // normalise the stored value by field type before comparing
                        state = 73;
                        // The stored value is shaped like the grid text before comparing. The
                        // first type set goes through erppublic._val. The second set is cut to the
                        // column's Len by erppublic._left. All other types are compared as stored.
                        if ("_B_G_J_L_N_S_T_U_".indexOf(_m_fieldtypeary[_m_ary[_z]]) > 0) {
                            state = 68;
                            continue;
                        }
                        if ("_C_E_F_H_R_V_".indexOf(_m_fieldtypeary[_m_ary[_z]]) > 0) {
                            state = 70;
                            continue;
                        }
                        state = 72;
                        continue;
                    case 68:
                        state = 73;
                        _d = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))));
                        continue;
                    case 70:
                        state = 73;
                        _d = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z)));
                        _d = erppublic._left(ba, _d, (int) Double.parseDouble(_m_fieldlenary[_m_ary[_z]]));
                        continue;
                    case 72:
                        state = 73;
                        _d = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z)));
                        continue;
                    case 73:
                        state = 80;
                        // Only fields whose value differs are added to SET and to the parameters,
                        // so the parameter count follows _w.
                        if (!_b.equals(_d)) {
                            state = 75;
                        }
                        continue;
                    case 75:
                        state = 76;
                        _w++;
                        _sb.Append("\t").Append(_b);
                        _mupdatefields = _mupdatefields + _m_fieldnameary[_m_ary[_z]] + "=@" + BA.NumberToString(_w)
                                + ",";
                        continue;
                    case 76:
                        state = 79;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 78;
                        }
                        continue;
                    case 78:
                        state = 79;
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "= From [" + _d + "] To [" + _b
                                + "]";
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 136;
                        continue;
                    case 81:
                        state = 82;
                        // The update always writes FLag, Modifier and EditDate, even when no field
                        // changed. This restamps the record with _meditdate so the delete phase
                        // keeps it.
                        _sb.Append("\t").Append(BA.NumberToString(_mflag));
                        _sb.Append("\t").Append(erppublic._landinguserno);
                        _sb.Append("\t").Append(_meditdate);
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_a);
                        _sb1.Initialize();
                        // _mupdatefields ends with a comma, which the FLag term completes. If
                        // fields at _z 0 and 2 changed, _w is 1 and the statement reads
                        // "F0=@0,F2=@1,FLag=@2,Modifier=@3,EditDate=@4 WHERE GQ001=@5 AND GQ002=@6
                        // AND GQ003=@7".
                        _sb1.Append("UPDATE COPGQ SET ").Append(_mupdatefields);
                        _sb1.Append("FLag=@").Append(BA.NumberToString(_w + 1)).Append(",");
                        _sb1.Append("Modifier=@").Append(BA.NumberToString(_w + 2)).Append(",");
                        _sb1.Append("EditDate=@").Append(BA.NumberToString(_w + 3)).Append(" WHERE ");
                        _sb1.Append("GQ001=@").Append(BA.NumberToString(_w + 4)).Append(" AND ");
                        _sb1.Append("GQ002=@").Append(BA.NumberToString(_w + 5)).Append(" AND ");
                        _sb1.Append("GQ003=@").Append(BA.NumberToString(_w + 6));
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2, _sb1.ToString(), _sb.ToString()));
                        state = 137;
                        return;
                    case 82:
                        state = 85;
                        // Any result other than "1" is treated as a failed update. The loop goes
                        // on.
                        if (!_resustr.equals("1")) {
                            state = 84;
                        }
                        continue;
                    case 84:
                        state = 85;
                        parent._merp._toastmessageshow2("\u66f4\u65b0\u5931\u8d25", false);
                        continue;
                    case 85:
                        state = 92;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 87;
                        }
                        continue;
                    case 87:
                        state = 88;
                        continue;
                    case 88:
                        state = 91;
                        // An update that changed no field writes no log entry.
                        if (_mlogstr.length() > 0) {
                            state = 90;
                        }
                        continue;
                    case 90:
                        state = 91;
                        _d = "KEY:";
                        _d = _d + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _d = _d + _vbcrlf + "GQ002=[" + _mno + "]";
                        _d = _d + _vbcrlf + "GQ003=[" + _a + "]";
                        _d = _d + _vbcrlf + "EDIT:";
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno, _mtype + "-" + _mno + "-" + _a, _d + _mlogstr);
                        continue;
                    case 91:
                        state = 92;
                        continue;
                    case 92:
                        state = 93;
                        continue;
                    case 93:
                        state = 94;
                        continue;
                    case 94:
                        state = 130;
                        continue;
                    case 95:
                        // rows not touched by this save are the ones to delete
                        state = 96;
                        // _sb1 holds GQ001, GQ002 and _meditdate, and is not rebuilt afterwards.
                        // The DELETE in case 121 and the COUNT in case 122 reuse it, so nothing in
                        // between may reinitialise _sb1.
                        _sb1.Initialize();
                        _sb1.Append("\t").Append(_mtype);
                        _sb1.Append("\t").Append(_mno);
                        _sb1.Append("\t").Append(_meditdate);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT CreateDate,GQ003 FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND EditDate<>@2",
                                _sb1.ToString()));
                        state = 138;
                        return;
                    case 96:
                        state = 119;
                        if (parent._m_arylog[parent._m_isedit]) {
                            state = 98;
                        }
                        continue;
                    case 98:
                        state = 99;
                        continue;
                    case 99:
                        state = 118;
                        if (_j > 0) {
                            state = 101;
                        }
                        continue;
                    case 101:
                        state = 102;
                        // Each stale record gets five slots starting at 1, 6, 11, ... For example,
                        // with _j of 2, _c has 11 entries, record 1 fills _c[1..5] and record 2
                        // fills _c[6..10].
                        _c = new String[_j * 5 + 1];
                        Arrays.fill(_c, "");
                        _z = 0;
                        continue;
                    case 102:
                        state = 105;
                        step175 = 5;
                        limit175 = _j * 5;
                        _i = 1;
                        state = 139;
                        continue;
                    case 104:
                        state = 140;
                        _z++;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_z));
                        // Slot _i holds the value looked up by CreateDate in case 108, and slot
                        // _i+1 holds the GQ003 shown in the log.
                        _c[_i] = BA.ObjectToString(_temprs.Get("0"));
                        _c[_i + 1] = BA.ObjectToString(_temprs.Get("1"));
                        _c[_i + 2] = BA.ObjectToString(_temprs.Get("2"));
                        _c[_i + 3] = BA.ObjectToString(_temprs.Get("3"));
                        _c[_i + 4] = BA.ObjectToString(_temprs.Get("4"));
                        continue;
                    case 105:
                        state = 106;
                        _d = "KEY:";
                        _d = _d + _vbcrlf + "GQ001=[" + _mtype + "]";
                        _d = _d + _vbcrlf + "GQ002=[" + _mno + "]";
                        continue;
                    case 106:
                        state = 117;
                        step187 = 5;
                        limit187 = _j * 5;
                        _i = 1;
                        state = 141;
                        continue;
                    case 108:
                        state = 109;
                        // Reads each stale record's field values by CreateDate only so they can be
                        // logged. The delete itself is a single statement afterwards.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT " + _mfields + " FROM COPGQ WHERE CreateDate=@0", "\t" + _c[_i]));
                        state = 143;
                        return;
                    case 109:
                        state = 116;
                        // A record that no longer matches on CreateDate is skipped without a log
                        // entry.
                        if (_listrs.getSize() > 1) {
                            state = 111;
                        }
                        continue;
                    case 111:
                        state = 112;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _mlogstr = _d + _vbcrlf + "GQ003=[" + _c[_i + 1] + "]";
                        _mlogstr = _mlogstr + _vbcrlf + "DELETE:" + _c[_i];
                        continue;
                    case 112:
                        state = 115;
                        step193 = 1;
                        limit193 = _m_count;
                        _z = 0;
                        state = 144;
                        continue;
                    case 114:
                        state = 145;
                        // Field values come back keyed by position in _mfields, matched to names
                        // through _m_ary.
                        _mlogstr = _mlogstr + _vbcrlf + _m_fieldnameary[_m_ary[_z]] + "=["
                                + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_z))) + "]";
                        continue;
                    case 115:
                        state = 116;
                        _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                erppublic._landinguserno,
                                _mtype + "-" + _mno + "-" + _c[_i + 1] + "-" + _c[_i + 2] + "-" + _c[_i + 3] + "-"
                                + _c[_i + 4], _mlogstr);
                        continue;
                    case 116:
                        state = 142;
                        continue;
                    case 117:
                        state = 118;
                        continue;
                    case 118:
                        state = 119;
                        continue;
                    case 119:
                        state = 122;
                        // The DELETE is sent only when the earlier query found at least one stale
                        // record.
                        if (_j > 0) {
                            state = 121;
                        }
                        continue;
                    case 121:
                        state = 122;
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 2,
                                "DELETE FROM COPGQ WHERE GQ001=@0 And GQ002=@1 And EditDate<>@2", _sb1.ToString()));
                        state = 146;
                        return;
                    case 122:
                        // rows that could not be deleted are still there
                        state = 123;
                        // Uses the same three parameters in _sb1 as the DELETE, so it counts
                        // exactly the records that DELETE targeted.
                        Common.WaitFor("complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 1,
                                "SELECT COUNT(-1) FROM COPGQ WHERE GQ001=@0 AND GQ002=@1 AND EditDate<>@2",
                                _sb1.ToString()));
                        state = 147;
                        return;
                    case 123:
                        state = 126;
                        // Any count other than "0" is passed into the message through the {0}
                        // placeholder of erppublic._strformat.
                        if (!_resustr.equals("0")) {
                            state = 125;
                        }
                        continue;
                    case 125:
                        state = 126;
                        parent._merp._msgboxasync2(erppublic._strformat(ba,
                                "\u88ab\u5220\u9664\u7684\u8d44\u6599\u5f53\u4e2d\u6709{0}\u6761\u5de5\u827a\u8def\u7ebf\u4e2d\u56e0\u6709\u5b8c\u5de5\u6570\u91cf\u65e0\u6cd5\u5220\u9664\uff01",
                                _resustr), "\u63d0\u793a");
                        continue;
                    case 126:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 127:
                        state = 12;
                        if (step23 > 0 && _i <= limit23 || step23 < 0 && _i >= limit23) {
                            state = 3;
                        }
                        continue;
                    case 128:
                        state = 127;
                        _i += step23;
                        continue;
                    case 129:
                        state = 95;
                        if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61) {
                            state = 19;
                        }
                        continue;
                    case 130:
                        state = 129;
                        _i += step61;
                        continue;
                    case 131:
                        state = 28;
                        _listrs = (List) result[0];
                        continue;
                    case 132:
                        state = 48;
                        if (step81 > 0 && _z <= limit81 || step81 < 0 && _z >= limit81) {
                            state = 37;
                        }
                        continue;
                    case 133:
                        state = 132;
                        _z += step81;
                        continue;
                    case 134:
                        state = 49;
                        _resustr = (String) result[0];
                        continue;
                    case 135:
                        state = 81;
                        if (step111 > 0 && _z <= limit111 || step111 < 0 && _z >= limit111) {
                            state = 60;
                        }
                        continue;
                    case 136:
                        state = 135;
                        _z += step111;
                        continue;
                    case 137:
                        state = 82;
                        _resustr = (String) result[0];
                        continue;
                    case 138:
                        state = 96;
                        _listrs = (List) result[0];
                        _j = _listrs.getSize() - 1;
                        continue;
                    case 139:
                        state = 105;
                        if (step175 > 0 && _i <= limit175 || step175 < 0 && _i >= limit175) {
                            state = 104;
                        }
                        continue;
                    case 140:
                        state = 139;
                        _i += step175;
                        continue;
                    case 141:
                        state = 117;
                        if (step187 > 0 && _i <= limit187 || step187 < 0 && _i >= limit187) {
                            state = 108;
                        }
                        continue;
                    case 142:
                        state = 141;
                        _i += step187;
                        continue;
                    case 143:
                        state = 109;
                        _listrs = (List) result[0];
                        continue;
                    case 144:
                        state = 115;
                        if (step193 > 0 && _z <= limit193 || step193 < 0 && _z >= limit193) {
                            state = 114;
                        }
                        continue;
                    case 145:
                        state = 144;
                        _z += step193;
                        continue;
                    case 146:
                        state = 122;
                        _resustr = (String) result[0];
                        continue;
                    case 147:
                        state = 123;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
