package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpinput;
import erp80.library.erppopupselect;
import erp80.library.erprun;

/**
 * Screen class whose open routine loads one record by CreateDate, fills the configured combo boxes
 * from it, then reads related order, size-image, log and limit data.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Appended right after the FROM alias and before " WHERE", so a non-empty value must start
     * with its own space and join keyword.
     */
    public String _mgridjoina = "";
    /**
     * Select list of the open query: columns 0 to 3 are read as group, user, flag and edit-add,
     * and later columns are consumed in triplet order from _mopennameary.
     */
    public String _mopenfields = "";
    /**
     * Read in triplets from index 3: view index in _svp, "1" for a two-column item, and "1" to
     * pass the value through _val.
     */
    public String[] _mopennameary = null;
    /**
     * Inclusive upper bound of the triplet index, so the array needs entries up to _mopennamelen +
     * 2.
     */
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    /**
     * Placed directly before _m_bootgrid in the FROM clause with no separator.
     */
    public String _showbackstr = "";
    public String _m_bootgrid = "";
    public double _m_limitquantity = 0.0;
    public byte _m_deduct = 0;
    /**
     * Set from MAX(LG004) only when the log query returns a row.
     */
    public int _lastflagsfclh = 0;
    /**
     * Set from MAX(LG014) only when the log query returns a row.
     */
    public double _m_exceed = 0.0;
    /**
     * Set from KA013, with _l_li003_tag from KA014, only when the MOCKA query returns a row.
     */
    public String _l_li002_tag = "";
    public String _l_li003_tag = "";
    public erppublic _erppublic = null;

    /**
     * Opens the record for _m_no and completes with a filled _ftypereturn, or with false if any
     * step throws.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
        erppublic._ftypereturn _mreturn = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        List _listrs = null;
        Map _temprs = null;
        int _meditadd = 0;
        String _mtype = "";
        String _mno = "";
        String _mlj014 = "";
        boolean _resuboolean = false;
        sfcg07 parent;
        String _m_no;

        // State machine: each WaitFor returns and is resumed with its result in result[0].
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _mreturn = new erppublic._ftypereturn();
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            _a = "";
                            _i = 0;
                            _x = 0;
                            _cob = new erpcombobox();
                            break;
                        case 1:
                            state = 81;
                            // From here to the final return any exception moves to state 80, which
                            // logs it and completes with false instead of the return record.
                            catchState = 80;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 80;
                            _mreturn.Initialize();
                            _run._initialize(ba);
                            _sb.Initialize();
                            _sb.Append("SELECT ").Append(parent._mopenfields);
                            // The table name is also used as its alias, so the WHERE clause can
                            // qualify CreateDate with it.
                            _sb.Append(" FROM ").Append(parent._showbackstr)
                                    .Append(parent._m_bootgrid).Append(" ")
                                    .Append(parent._m_bootgrid);
                            _sb.Append(parent._mgridjoina).Append(" WHERE ")
                                    .Append(parent._m_bootgrid).Append(".CreateDate=@0");
                            // Parameters are passed as one string with each value preceded by a
                            // tab, in @0, @1, ... order.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                            state = 82;
                            return;
                        case 4:
                            state = 78;
                            // Only index 1 is read, so a list of size 0 or 1 counts as no row;
                            // then everything else is skipped and Sure is returned true with
                            // default fields.
                            if (_listrs.getSize() > 1) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _temprs = new Map();
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("2"))));
                            break;
                        case 7:
                            state = 14;
                            // The user match is tested before the group match, so a row matching
                            // both gets Limit 0.
                            if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                state = 9;
                            } else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                state = 11;
                            } else {
                                state = 13;
                            }
                            break;
                        case 9:
                            state = 14;
                            _mreturn.Limit = 0;
                            break;
                        case 11:
                            state = 14;
                            _mreturn.Limit = 3;
                            break;
                        case 13:
                            state = 14;
                            _mreturn.Limit = 4;
                            break;
                        case 14:
                            state = 15;
                            _meditadd = (int) Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("3"))));
                            // _x is the index of the last consumed column; columns 0 to 3 are
                            // fixed, so triplet columns start at 4.
                            _x = 3;
                            break;
                        case 15:
                            state = 52;
                            // Both branches consume the same columns in the same order, one by
                            // position and one by the index as key string; a change to one must be
                            // made to the other.
                            if (erppublic._sdkversion > 19) {
                                state = 17;
                            } else {
                                state = 35;
                            }
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 33;
                            step28 = 3;
                            // Example: _mopennamelen 9 visits _i = 3, 6 and 9 and reads array
                            // entries up to index 11.
                            limit28 = parent._mopennamelen;
                            _i = 3;
                            state = 83;
                            break;
                        case 20:
                            state = 21;
                            // The view's tag must be an erpcombobox, or the cast throws and the
                            // open fails through state 80.
                            _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                    .getTag();
                            break;
                        case 21:
                            state = 32;
                            // A two-column item takes the next two columns and skips _settext;
                            // _setback then gets the first of the two.
                            if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                state = 23;
                            } else {
                                state = 25;
                            }
                            break;
                        case 23: {
                            state = 32;
                            // Example: with _x at 3 this reads columns 4 and 5 and leaves _x at 5.
                            int previousX = _x;
                            _x = previousX + 2;
                            _a = BA.ObjectToString(_temprs.GetValueAt(previousX + 1));
                            _cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
                            break;
                        }
                        case 25:
                            state = 26;
                            _x++;
                            break;
                        case 26:
                            state = 31;
                            if (parent._mopennameary[_i + 2].equals("1")) {
                                state = 28;
                            } else {
                                state = 30;
                            }
                            break;
                        case 28:
                            state = 31;
                            _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                            break;
                        case 30:
                            state = 31;
                            _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                            break;
                        case 31:
                            state = 32;
                            _cob._settext(_a);
                            break;
                        case 32:
                            state = 84;
                            _cob._setback(_a);
                            break;
                        case 33:
                            state = 52;
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 51;
                            step46 = 3;
                            limit46 = parent._mopennamelen;
                            _i = 3;
                            state = 85;
                            break;
                        case 38:
                            state = 39;
                            _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                    .getTag();
                            break;
                        case 39:
                            state = 50;
                            if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                state = 41;
                            } else {
                                state = 43;
                            }
                            break;
                        case 41:
                            state = 50;
                            _x += 2;
                            // After adding 2, _x - 1 and _x are the same column pair the position
                            // branch reads.
                            _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                            _cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
                            break;
                        case 43:
                            state = 44;
                            _x++;
                            break;
                        case 44:
                            state = 49;
                            if (parent._mopennameary[_i + 2].equals("1")) {
                                state = 46;
                            } else {
                                state = 48;
                            }
                            break;
                        case 46:
                            state = 49;
                            _a = erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                            break;
                        case 48:
                            state = 49;
                            _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                            break;
                        case 49:
                            state = 50;
                            _cob._settext(_a);
                            break;
                        case 50:
                            state = 86;
                            _cob._setback(_a);
                            break;
                        case 51:
                            state = 52;
                            break;
                        case 52:
                            state = 53;
                            // These three values are reused as parameters for the following
                            // queries and for _torefresh.
                            _mtype = parent._getobjectvalue("LI001", (byte) 0);
                            _mno = parent._getobjectvalue("LI002", (byte) 0);
                            _mlj014 = parent._getobjectvalue("LJ014", (byte) 0);
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_mlj014);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT KD041,CH002 FROM MOCKD LEFT JOIN INVCH ON CH001=KD003 WHERE KD001=@0 AND KD002=@1 AND KD003=@2",
                                    _sb.ToString()));
                            state = 87;
                            return;
                        case 53:
                            state = 60;
                            if (_listrs.getSize() > 1) {
                                state = 55;
                            }
                            break;
                        case 55:
                            state = 56;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("0")));
                            break;
                        case 56:
                            state = 59;
                            // The _val output is compared as text with "1"; when equal, LJ017 is
                            // left unchanged.
                            if (!_a.equals(BA.NumberToString(1))) {
                                state = 58;
                            }
                            break;
                        case 58: {
                            state = 59;
                            // _i is free here because the triplet loops have finished; the cast
                            // truncates, so a CH002 of 4.7 counts as 4.
                            _i = (int) Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("1"))));
                            // Example: KD041 2.5 and CH002 4 give the product 10 followed by
                            // "(4)".
                            double count = _i;
                            String value = new StringBuilder()
                                    .append(BA.NumberToString(count * Double.parseDouble(_a))).append("(")
                                    .append(BA.NumberToString(_i)).append(")").toString();
                            parent._setobjectvalue("LJ017", value, "", true, false);
                            break;
                        }
                        case 59:
                            state = 60;
                            break;
                        case 60:
                            state = 61;
                            parent._m_deduct = parent._fungetdeduct(parent._getobjectvalue("LI009",
                                    (byte) 0));
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._getobjectvalue("LI005", (byte) 0));
                            // With a non-empty LP006 it becomes @3 and rows with that KF006 or a
                            // blank KF006 match; an empty value drops the KF006 filter.
                            _a = parent._getobjectvalue("SFCLP.LP006", (byte) 0);
                            break;
                        case 61:
                            state = 66;
                            if (_a.length() > 0) {
                                state = 63;
                            } else {
                                state = 65;
                            }
                            break;
                        case 63:
                            state = 66;
                            _sb.Append("\t").Append(_a);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT KF007,KF008 FROM MOCKF WHERE KF001=@0 AND KF002=@1 AND KF005=@2 AND (KF006=@3 OR KF006='')",
                                    _sb.ToString()));
                            state = 88;
                            return;
                        case 65:
                            state = 66;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT KF007,KF008 FROM MOCKF WHERE KF001=@0 AND KF002=@1 AND KF005=@2",
                                    _sb.ToString()));
                            state = 89;
                            return;
                        case 66:
                            state = 69;
                            if (_listrs.getSize() > 1) {
                                state = 68;
                            }
                            break;
                        case 68:
                            state = 69;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            // Waits for the size image before moving on; with no row this step is
                            // skipped.
                            Common.WaitFor("complete", ba, this,
                                    parent._subshowsizeimg(BA.ObjectToString(_temprs.Get("0")),
                                    BA.ObjectToString(_temprs.Get("1"))));
                            state = 90;
                            return;
                        case 69:
                            state = 70;
                            // Holds only type and number; state 73 appends @2 to this same
                            // builder, so nothing between may reset it.
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT MAX(LG004),MAX(LG014),MAX(LG016),COUNT(-1),MAX(LG004) FROM SFCLG LEFT JOIN SFCLH ON LH001=LG001 AND LH002=LG002 WHERE LG001=@0 AND LG002=@1",
                                    _sb.ToString()));
                            state = 91;
                            return;
                        case 70:
                            state = 73;
                            if (_listrs.getSize() > 1) {
                                state = 72;
                            }
                            break;
                        case 72:
                            state = 73;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            parent._lastflagsfclh = (int) Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("0"))));
                            parent._m_exceed = Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("1"))));
                            // Column 4 repeats MAX(LG004) and replaces the edit-add value from the
                            // first query; with no row the first query's value stays.
                            _meditadd = (int) Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("4"))));
                            break;
                        case 73:
                            state = 74;
                            // KA016 rows equal to "V" are excluded.
                            _sb.Append("\t").Append("V");
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT AB002,AB047,KA013,KA014 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2",
                                    _sb.ToString()));
                            state = 92;
                            return;
                        case 74:
                            state = 77;
                            if (_listrs.getSize() > 1) {
                                state = 76;
                            }
                            break;
                        case 76:
                            state = 77;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            // AB047 is the limit quantity; KA013 and KA014 fill the two tags.
                            parent._m_limitquantity = Double.parseDouble(erppublic._val(ba,
                                    BA.ObjectToString(_temprs.Get("1"))));
                            parent._l_li002_tag = BA.ObjectToString(_temprs.Get("2"));
                            parent._l_li003_tag = BA.ObjectToString(_temprs.Get("3"));
                            break;
                        case 77:
                            state = 78;
                            // The refresh is awaited before Sure is set, so the caller gets the
                            // result only after it completes.
                            Common.WaitFor("complete", ba, this,
                                    parent._torefresh(_mtype, _mno, _mlj014, _meditadd, "", ""));
                            state = 93;
                            return;
                        case 78:
                            state = 81;
                            _mreturn.Sure = true;
                            Common.ReturnFromResumableSub(this, _mreturn);
                            return;
                        case 80:
                            state = 81;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 81:
                            state = -1;
                            catchState = 0;
                            break;
                        // States 82 and up are resume points: each stores result[0] from the
                        // awaited call and passes control to the next step.
                        case 82:
                            state = 4;
                            _listrs = (List) result[0];
                            break;
                        case 83:
                            state = 33;
                            if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                state = 20;
                            }
                            break;
                        case 84:
                            state = 83;
                            _i += step28;
                            break;
                        case 85:
                            state = 51;
                            if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                state = 38;
                            }
                            break;
                        case 86:
                            state = 85;
                            _i += step46;
                            break;
                        case 87:
                            state = 53;
                            _listrs = (List) result[0];
                            break;
                        case 88:
                            state = 66;
                            _listrs = (List) result[0];
                            break;
                        case 89:
                            state = 66;
                            _listrs = (List) result[0];
                            break;
                        case 90:
                            state = 69;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 91:
                            state = 70;
                            _listrs = (List) result[0];
                            break;
                        case 92:
                            state = 74;
                            _listrs = (List) result[0];
                            break;
                        case 93:
                            state = 78;
                            _resuboolean = (Boolean) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the failure is outside the protected range, so it
                    // propagates to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit119;
        int limit130;
        int limit74;
        int limit98;
        int step119;
        int step130;
        int step74;
        int step98;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mstartdate = "";
        String _menddate = "";
        String _mworkno = "";
        String _mli005 = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        sfcg07 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;

        /**
         * Keeps the print options for the steps that run when this sub is resumed.
         */
        public ResumableSub_cmdPrint(sfcg07 parent, boolean justPrint, boolean lotPrint, String para) {
            this.parent = parent;
            _justprint = justPrint;
            _mlotprint = lotPrint;
            _mpara = para;
        }
    }
}
