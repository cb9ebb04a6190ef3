package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * Holds the screen settings and remembered tags that subCheckInputNo reads and updates while
 * checking an entered number.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _defaworkno = "";
    public boolean _checkmocisback = false;
    public boolean _checkmociscollar = false;
    public boolean _ispackagecode = false;
    /**
     * A value of 0 means no limit, and the material checks run only then. A nonzero value is
     * written to LI010 unless the row's AT028 is "Y".
     */
    public double _m_limitquantity = 0.0;
    public boolean _defaselectall = false;
    public boolean _atscancard = false;
    public boolean _m_nolimitquantity = false;
    public boolean _m_responsiblenull = false;
    public String _m_limittasknature = "";
    public boolean _m_getlastmaxvalue = false;
    public boolean _m_autosave = false;
    public String _l_li002_tag = "";
    public String _l_li009_tag = "";
    /**
     * One-shot value: state 172 applies it to LJ012 and then clears it.
     */
    public String _l_sfclp_lp005_tag = "";
    /**
     * Last unit tag. It is used when a row has no LH018, and compared with the row's unit to
     * decide whether LI010 needs conversion.
     */
    public String _l_sfclj_lj012_tag = "";
    public String _mat036 = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable form of subCheckInputNo. It looks up the SFCLH row matching type, number and the
     * optional filters, and runs the material checks. It then fills LI004 to LI011 and LJ004, may
     * update LJ012, and returns True. It returns False when no row matches, a check fails or an
     * exception occurs. Each case is one step and state holds the next one; every WaitFor step
     * returns and resumes in one of the states 190 to 199.
     */
    public static class ResumableSub_subCheckInputNo extends BA.ResumableSub {
        public ResumableSub_subCheckInputNo(sfcg07 parent, String _m_type, String _m_no, String _mno, String _mcraft, String _mtype, String _mclass) {
            this.parent = parent;
            this._m_type = _m_type;
            this._m_no = _m_no;
            this._mno = _mno;
            this._mcraft = _mcraft;
            this._mtype = _mtype;
            this._mclass = _mclass;
        }
        sfcg07 parent;
        String _m_type;
        String _m_no;
        String _mno;
        String _mcraft;
        String _mtype;
        String _mclass;
        String whereClause = "";
        String paramList = "";
        int paramIndex = 0;
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;
        String _resustr = "";
        String _mli011 = "";
        String _mli009 = "";
        String _mpackno = "";
        String _mli010 = "";
        String _mlj014 = "";
        String unitCode = "";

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
                                this.state = 1;
                                // This step runs before any catchState is set, so a failure
                                // creating or initializing erprun reaches the caller directly.
                                whereClause = "";
                                _run = new erprun();
                                _run._initialize(ba);
                                break;
                            case 1:
                                this.state = 189;
                                // Every later step runs under catchState 188, so any exception
                                // there logs and returns False instead of propagating. This
                                // includes a null value reaching .equals.
                                this.catchState = 188;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 188;
                                whereClause = "SFCLH.LH001=@0 AND SFCLH.LH002=@1";
                                // Each value is preceded by one tab, in the same order as the @
                                // numbers. For example, with mno and mclass given and the other
                                // filters empty, the clause ends "AND LH003=@2 AND LH006=@3" and
                                // paramIndex ends at 4.
                                paramList = "\t" + _m_type + "\t" + _m_no;
                                // Optional filters are numbered from 2 in the order LH003, LH004,
                                // LH005, LH006. Only the filters present take a number, so the
                                // numbers stay consecutive.
                                paramIndex = 2;
                                break;
                            case 4:
                                this.state = 9;
                                if (_mno.length() > 0) {
                                    this.state = 6;
                                }
                                break;
                            case 6:
                                this.state = 9;
                                whereClause = whereClause + " AND LH003=@" + paramIndex;
                                // Only the LH003 filter passes through _val; the other filters are
                                // sent as given.
                                paramList = paramList + "\t" + parent._erppublic._val(ba, _mno);
                                paramIndex++;
                                break;
                            case 9:
                                this.state = 10;
                                break;
                            case 10:
                                this.state = 15;
                                if (_mcraft.length() > 0) {
                                    this.state = 12;
                                }
                                break;
                            case 12:
                                this.state = 15;
                                whereClause = whereClause + " AND LH004=@" + paramIndex;
                                paramList = paramList + "\t" + _mcraft;
                                paramIndex++;
                                break;
                            case 15:
                                this.state = 16;
                                break;
                            case 16:
                                this.state = 21;
                                if (_mtype.length() > 0) {
                                    this.state = 18;
                                }
                                break;
                            case 18:
                                this.state = 21;
                                whereClause = whereClause + " AND LH005=@" + paramIndex;
                                paramList = paramList + "\t" + _mtype;
                                paramIndex++;
                                break;
                            case 21:
                                this.state = 22;
                                break;
                            case 22:
                                this.state = 27;
                                if (_mclass.length() > 0) {
                                    this.state = 24;
                                }
                                break;
                            case 24:
                                this.state = 27;
                                whereClause = whereClause + " AND LH006=@" + paramIndex;
                                paramList = paramList + "\t" + _mclass;
                                paramIndex++;
                                break;
                            case 27:
                                this.state = 28;
                                // @0 and @1 are bound to m_type and m_No, the further @n to the optional filters, through the tab separated parameter list
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT LH003,LH004,AT002,LH005,LH006,AG002,LH009,LH011,LH018,CASE LH005 WHEN '1' THEN LH026 ELSE LH019+ISNULL(LH038,0) END LH019,AT016,AT019,AT028,AT030,AT031,AT032,AT033,AT036 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 WHERE " + whereClause, paramList));
                                // The awaited list arrives in state 190, which stores it and
                                // continues at 28.
                                this.state = 190;
                                return;
                            case 28:
                                this.state = 31;
                                // Fewer than two rows means no data row matched. The sub returns
                                // False before any field or flag is written, so the settings from
                                // the previous lookup stay in place.
                                if (_listrs.getSize() < 2) {
                                    this.state = 30;
                                }
                                break;
                            case 30:
                                this.state = 31;
                                Common.ReturnFromResumableSub(this, parent.__c.False);
                                return;
                            case 31:
                                this.state = 32;
                                _temprs = new Map();
                                // Row 0 is never read; the first data row is index 1. Its values
                                // are keyed by position in the SELECT list as text: "0" LH003, "1"
                                // LH004, "2" AT002, "3" LH005, "4" LH006, "5" AG002, "8" LH018,
                                // "9" the computed LH019, "10" AT016, "11" AT019, "12" AT028, "13"
                                // AT030, "14" AT031, "15" AT032, "16" AT033, "17" AT036.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                break;
                            case 32:
                                this.state = 53;
                                // This check and the one at 242 apply only when no limit quantity
                                // is set; any nonzero limit skips both.
                                if (parent._m_limitquantity == 0.0 && parent._checkmocisback) {
                                    this.state = 34;
                                }
                                break;
                            case 34:
                                this.state = 35;
                                break;
                            case 35:
                                this.state = 52;
                                if (_temprs.Get("10").equals("Y")) {
                                    this.state = 37;
                                }
                                break;
                            case 37:
                                this.state = 38;
                                break;
                            case 38:
                                this.state = 51;
                                // The tag is compared as text, not as a number. So "10" sorts
                                // before "2" and runs this check.
                                if (parent._l_li002_tag.compareTo("2") < 0) {
                                    this.state = 40;
                                }
                                break;
                            case 40:
                                this.state = 41;
                                Common.WaitFor("complete", ba, this, parent._funcheckmaterial(_m_type, _m_no));
                                this.state = 191;
                                return;
                            case 41:
                                this.state = 50;
                                // A False result ends the whole sub with False. The message goes
                                // to the label when scanning a card, otherwise to a toast.
                                if (_resuboolean == parent.__c.False) {
                                    this.state = 43;
                                }
                                break;
                            case 43:
                                this.state = 44;
                                break;
                            case 44:
                                if (parent._atscancard) {
                                    this.state = 46;
                                } else {
                                    this.state = 48;
                                }
                                break;
                            case 46:
                                this.state = 49;
                                parent._subshowlabel("工单尚未备料!", parent.__c.Colors.Red);
                                break;
                            case 48:
                                this.state = 49;
                                parent._merp._toastmessageshow2("工单尚未备料!", parent.__c.False);
                                break;
                            case 49:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, parent.__c.False);
                                return;
                            case 50:
                                this.state = 51;
                                break;
                            case 51:
                                this.state = 52;
                                break;
                            case 52:
                                this.state = 53;
                                break;
                            case 53:
                                this.state = 74;
                                if (parent._m_limitquantity == 0.0 && parent._checkmociscollar) {
                                    this.state = 55;
                                }
                                break;
                            case 55:
                                this.state = 56;
                                break;
                            case 56:
                                this.state = 73;
                                if (_temprs.Get("11").equals("Y")) {
                                    this.state = 58;
                                }
                                break;
                            case 58:
                                this.state = 59;
                                break;
                            case 59:
                                this.state = 72;
                                // Same check with AT019 and threshold "3". A tag of "" or "1" runs
                                // both checks, "2" runs only this one, and "3" or higher runs
                                // neither.
                                if (parent._l_li002_tag.compareTo("3") < 0) {
                                    this.state = 61;
                                }
                                break;
                            case 61:
                                this.state = 62;
                                Common.WaitFor("complete", ba, this, parent._funcheckmaterial(_m_type, _m_no));
                                this.state = 192;
                                return;
                            case 62:
                                this.state = 71;
                                if (_resuboolean == parent.__c.False) {
                                    this.state = 64;
                                }
                                break;
                            case 64:
                                this.state = 65;
                                break;
                            case 65:
                                if (parent._atscancard) {
                                    this.state = 67;
                                } else {
                                    this.state = 69;
                                }
                                break;
                            case 67:
                                this.state = 70;
                                parent._subshowlabel("工单尚未领料!", parent.__c.Colors.Red);
                                break;
                            case 69:
                                this.state = 70;
                                parent._merp._toastmessageshow2("工单尚未领料!", parent.__c.False);
                                break;
                            case 70:
                                this.state = 71;
                                Common.ReturnFromResumableSub(this, parent.__c.False);
                                return;
                            case 71:
                                this.state = 72;
                                break;
                            case 72:
                                this.state = 73;
                                break;
                            case 73:
                                this.state = 74;
                                break;
                            case 74:
                                this.state = 75;
                                parent._setobjectvalue("LI004", BA.ObjectToString(_temprs.Get("0")), "", parent.__c.True, parent.__c.False);
                                parent._setobjectvalue("LI005", BA.ObjectToString(_temprs.Get("1")), BA.ObjectToString(_temprs.Get("2")), parent.__c.True, parent.__c.False);
                                parent._setobjectvalue("LI006", BA.ObjectToString(_temprs.Get("3")), "", parent.__c.True, parent.__c.False);
                                parent._setobjectvalue("LI007", BA.ObjectToString(_temprs.Get("4")), BA.ObjectToString(_temprs.Get("5")), parent.__c.True, parent.__c.False);
                                break;
                            case 75:
                                // These flags and values stay on the parent and are overwritten by
                                // every lookup that gets this far. The no-limit flag must be set
                                // before state 104 reads it.
                                if (_temprs.Get("12").equals("Y")) {
                                    this.state = 77;
                                } else {
                                    this.state = 79;
                                }
                                break;
                            case 77:
                                this.state = 80;
                                parent._m_nolimitquantity = parent.__c.True;
                                break;
                            case 79:
                                this.state = 80;
                                parent._m_nolimitquantity = parent.__c.False;
                                break;
                            case 80:
                                if (_temprs.Get("14").equals("Y")) {
                                    this.state = 82;
                                } else {
                                    this.state = 84;
                                }
                                break;
                            case 82:
                                this.state = 85;
                                parent._m_responsiblenull = parent.__c.True;
                                break;
                            case 84:
                                this.state = 85;
                                parent._m_responsiblenull = parent.__c.False;
                                break;
                            case 85:
                                this.state = 86;
                                parent._m_limittasknature = BA.ObjectToString(_temprs.Get("15"));
                                break;
                            case 86:
                                if (_temprs.Get("16").equals("Y")) {
                                    this.state = 88;
                                } else {
                                    this.state = 90;
                                }
                                break;
                            case 88:
                                this.state = 91;
                                parent._m_getlastmaxvalue = parent.__c.True;
                                break;
                            case 90:
                                this.state = 91;
                                parent._m_getlastmaxvalue = parent.__c.False;
                                break;
                            case 91:
                                this.state = 92;
                                parent._mat036 = BA.ObjectToString(_temprs.Get("17"));
                                break;
                            case 92:
                                this.state = 101;
                                // From here whereClause is reused as scratch and no longer holds
                                // the query condition. For types other than "1", LI006 becomes "1"
                                // when LH005 is "1" and "0" otherwise, and LI007 is written again.
                                if (_mtype.equals("1") == false) {
                                    this.state = 94;
                                }
                                break;
                            case 94:
                                this.state = 95;
                                whereClause = BA.ObjectToString(_temprs.Get("3"));
                                break;
                            case 95:
                                if (whereClause.equals("1")) {
                                    this.state = 97;
                                } else {
                                    this.state = 99;
                                }
                                break;
                            case 97:
                                this.state = 100;
                                parent._setobjectvalue("LI006", "1", "", parent.__c.True, parent.__c.False);
                                break;
                            case 99:
                                this.state = 100;
                                parent._setobjectvalue("LI006", "0", "", parent.__c.True, parent.__c.False);
                                break;
                            case 100:
                                this.state = 101;
                                parent._setobjectvalue("LI007", BA.ObjectToString(_temprs.Get("4")), BA.ObjectToString(_temprs.Get("5")), parent.__c.True, parent.__c.False);
                                break;
                            case 101:
                                this.state = 118;
                                // Quantity defaulting runs only for non-package codes. A nonzero
                                // limit goes straight into LI010 unless AT028 is "Y"; otherwise
                                // the maximum value is fetched.
                                if (parent._ispackagecode == parent.__c.False) {
                                    this.state = 103;
                                }
                                break;
                            case 103:
                                this.state = 104;
                                break;
                            case 104:
                                if (parent._m_limitquantity != 0.0 && parent._m_nolimitquantity == parent.__c.False) {
                                    this.state = 106;
                                } else {
                                    this.state = 108;
                                }
                                break;
                            case 106:
                                this.state = 117;
                                parent._setobjectvalue("LI010", BA.NumberToString(parent._m_limitquantity), "", parent.__c.True, parent.__c.False);
                                break;
                            case 108:
                                this.state = 109;
                                Common.WaitFor("complete", ba, this, parent._fungetmaxvalue(_m_type, _m_no, _mno, _mcraft, _mtype, _mclass));
                                this.state = 193;
                                return;
                            case 109:
                                this.state = 116;
                                if (_resustr.length() > 0) {
                                    this.state = 111;
                                }
                                break;
                            case 111:
                                this.state = 112;
                                break;
                            case 112:
                                this.state = 115;
                                // A result of 0 or more is written to LI010 and turns on
                                // select-all. A negative result leaves LI010 unchanged.
                                if (Double.parseDouble(parent._erppublic._val(ba, _resustr)) > -1.0) {
                                    this.state = 114;
                                }
                                break;
                            case 114:
                                this.state = 115;
                                parent._setobjectvalue("LI010", _resustr, "", parent.__c.True, parent.__c.False);
                                parent._defaselectall = parent.__c.True;
                                break;
                            case 115:
                                this.state = 116;
                                break;
                            case 116:
                                this.state = 117;
                                break;
                            case 117:
                                this.state = 118;
                                break;
                            case 118:
                                this.state = 119;
                                // LJ004 takes the computed LH019: LH026 when LH005 is '1',
                                // otherwise LH019 plus LH038, with a null LH038 counted as 0. For
                                // example, LH019 of 10 with a null LH038 gives 10.
                                parent._setobjectvalue("LJ004", parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("9"))), "", parent.__c.True, parent.__c.False);
                                _mli011 = BA.ObjectToString(_temprs.Get("8"));
                                break;
                            case 119:
                                this.state = 124;
                                // An empty LH018 falls back to the last unit tag.
                                if (_mli011.length() == 0) {
                                    this.state = 121;
                                }
                                break;
                            case 121:
                                this.state = 124;
                                _mli011 = parent._l_sfclj_lj012_tag;
                                break;
                            case 124:
                                this.state = 125;
                                parent._setobjectvalue("LI011", _mli011, "", parent.__c.True, parent.__c.False);
                                _mli009 = parent._getobjectvalue("LI009", (byte) 0);
                                break;
                            case 125:
                                this.state = 128;
                                // An empty LI009 is filled with the default work number and its
                                // tag.
                                if (_mli009.length() == 0) {
                                    this.state = 127;
                                }
                                break;
                            case 127:
                                this.state = 128;
                                _mli009 = parent._defaworkno;
                                parent._setobjectvalue("LI009", _mli009, parent._l_li009_tag, parent.__c.True, parent.__c.False);
                                break;
                            case 128:
                                this.state = 129;
                                _mpackno = parent._getobjectvalue("LJ012", (byte) 0);
                                _mli010 = "";
                                // A nonempty AT030 loads job type codes from it; an empty one
                                // takes the path from state 147.
                                whereClause = BA.ObjectToString(_temprs.Get("13"));
                                break;
                            case 129:
                                if (whereClause.length() > 0) {
                                    this.state = 131;
                                } else {
                                    this.state = 147;
                                }
                                break;
                            case 131:
                                this.state = 132;
                                Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(whereClause, parent.__c.False, parent.__c.True, ""));
                                this.state = 194;
                                return;
                            case 132:
                                if (parent._m_limittasknature.length() > 0) {
                                    this.state = 134;
                                } else {
                                    this.state = 140;
                                }
                                break;
                            case 134:
                                this.state = 135;
                                Common.WaitFor("complete", ba, this, parent._fungetmaxvaluebytesktype(_m_type, _m_no, _mli009, parent._m_limittasknature, _mpackno, ""));
                                this.state = 195;
                                return;
                            case 135:
                                this.state = 138;
                                // An empty result from the task-type lookup is shown as "?" in
                                // LI010 rather than left blank.
                                if (_mli010.length() == 0) {
                                    this.state = 137;
                                }
                                break;
                            case 137:
                                this.state = 138;
                                _mli010 = "?";
                                break;
                            case 138:
                                this.state = 145;
                                parent._setobjectvalue("LI010", _mli010, "", parent.__c.True, parent.__c.False);
                                // The row's unit becomes the last unit tag, so a later row without
                                // LH018 inherits it.
                                parent._l_sfclj_lj012_tag = _mli011;
                                parent._defaselectall = parent.__c.True;
                                break;
                            case 140:
                                this.state = 141;
                                break;
                            case 141:
                                this.state = 144;
                                // Without a limited task nature, LI010 is cleared only when the
                                // work number differs from the default one. With the default work
                                // number, the value already in LI010 stays.
                                if (_mli009.equals(parent._defaworkno) == false) {
                                    this.state = 143;
                                }
                                break;
                            case 143:
                                this.state = 144;
                                parent._setobjectvalue("LI010", "", "", parent.__c.True, parent.__c.False);
                                break;
                            case 144:
                                this.state = 145;
                                break;
                            case 145:
                                this.state = 152;
                                break;
                            case 147:
                                this.state = 148;
                                break;
                            case 148:
                                this.state = 151;
                                // When AT033 is "Y", the current LI011 becomes the unit tag and
                                // the last maximum is fetched; state 196 writes that result to
                                // LI010. Job type codes for the default work number are loaded in
                                // either case.
                                if (parent._m_getlastmaxvalue) {
                                    this.state = 150;
                                }
                                break;
                            case 150:
                                this.state = 151;
                                whereClause = parent._getobjectvalue("LI011", (byte) 0);
                                parent._l_sfclj_lj012_tag = whereClause;
                                Common.WaitFor("complete", ba, this, parent._fungetmaxvaluebylast(_m_type, _m_no, _mno, _mcraft, _mpackno, "", whereClause));
                                this.state = 196;
                                return;
                            case 151:
                                this.state = 152;
                                Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(parent._defaworkno, parent.__c.False, parent.__c.False, ""));
                                this.state = 197;
                                return;
                            case 152:
                                this.state = 153;
                                // Unit conversion runs only when a unit tag is set, LI010 is not
                                // "0" after _val, and the tag differs from this row's unit in
                                // _mli011.
                                whereClause = parent._l_sfclj_lj012_tag;
                                break;
                            case 153:
                                this.state = 172;
                                if (whereClause.length() > 0) {
                                    this.state = 155;
                                }
                                break;
                            case 155:
                                this.state = 156;
                                _mli010 = parent._getobjectvalue("LI010", (byte) 0);
                                break;
                            case 156:
                                this.state = 171;
                                if (parent._erppublic._val(ba, _mli010).equals(BA.NumberToString(0)) == false) {
                                    this.state = 158;
                                }
                                break;
                            case 158:
                                this.state = 159;
                                break;
                            case 159:
                                this.state = 170;
                                if (whereClause.equals(_mli011) == false) {
                                    this.state = 161;
                                }
                                break;
                            case 161:
                                this.state = 162;
                                // LJ014 is read once and used by both conversion queries. Text
                                // values are embedded with every apostrophe doubled so each stays
                                // a single SQL literal, for example a'b becomes 'a''b'. The
                                // quantity goes in unquoted after _val.
                                _mlj014 = parent._getobjectvalue("LJ014", (byte) 0);
                                // Convert the quantity from the current unit into the unit of the record
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT dbo.ConversionUnit('" + _mlj014.replace("'", "''") + "','" + whereClause.replace("'", "''") + "'," + parent._erppublic._val(ba, _mli010) + ")", ""));
                                this.state = 198;
                                return;
                            case 162:
                                this.state = 169;
                                // An empty result from either conversion query leaves LI010 as it
                                // was.
                                if (_resustr.length() > 0) {
                                    this.state = 164;
                                }
                                break;
                            case 164:
                                this.state = 165;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT dbo.GetUnitQuantity('" + _mlj014.replace("'", "''") + "','" + unitCode.replace("'", "''") + "'," + parent._erppublic._val(ba, _resustr) + ")", ""));
                                this.state = 199;
                                return;
                            case 165:
                                this.state = 168;
                                if (_resustr.length() > 0) {
                                    this.state = 167;
                                }
                                break;
                            case 167:
                                this.state = 168;
                                _mli010 = parent._erppublic._val(ba, _resustr);
                                parent._setobjectvalue("LI010", _mli010, "", parent.__c.True, parent.__c.False);
                                break;
                            case 168:
                                this.state = 169;
                                break;
                            case 169:
                                this.state = 170;
                                break;
                            case 170:
                                this.state = 171;
                                break;
                            case 171:
                                this.state = 172;
                                break;
                            case 172:
                                this.state = 179;
                                // The LP005 tag is used once: it is written to LJ012 when it
                                // differs, then cleared whether or not it was written.
                                if (parent._l_sfclp_lp005_tag.length() > 0) {
                                    this.state = 174;
                                }
                                break;
                            case 174:
                                this.state = 175;
                                break;
                            case 175:
                                this.state = 178;
                                if (parent._l_sfclp_lp005_tag.equals(parent._getobjectvalue("LJ012", (byte) 0)) == false) {
                                    this.state = 177;
                                }
                                break;
                            case 177:
                                this.state = 178;
                                parent._setobjectvalue("LJ012", parent._l_sfclp_lp005_tag, "", parent.__c.True, parent.__c.False);
                                break;
                            case 178:
                                this.state = 179;
                                parent._l_sfclp_lp005_tag = "";
                                break;
                            case 179:
                                this.state = 186;
                                if (parent._m_autosave == parent.__c.False) {
                                    this.state = 181;
                                }
                                break;
                            case 181:
                                this.state = 182;
                                break;
                            case 182:
                                this.state = 185;
                                if (_mli010.length() > 0) {
                                    this.state = 184;
                                }
                                break;
                            case 184:
                                this.state = 185;
                                // Shows quantity and unit as "(qty)unit", for example "12" and
                                // "PCS" give "(12)PCS". This only happens when autosave is off and
                                // a quantity is known.
                                parent._subshowlabel(parent._erppublic._strformat(ba, "({0}){1}", new String[]{_mli010, _mli011}), parent.__c.Colors.Black);
                                break;
                            case 185:
                                this.state = 186;
                                break;
                            case 186:
                                this.state = 189;
                                // True is returned only after every step above ran without an
                                // early return or exception.
                                Common.ReturnFromResumableSub(this, parent.__c.True);
                                return;
                            case 188:
                                this.state = 189;
                                // catchState is cleared before logging, so a failure inside the
                                // handler propagates instead of reentering it.
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, parent.__c.False);
                                return;
                            case 189:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            // Results of the awaited subs
                            case 190:
                                this.state = 28;
                                _listrs = (List) result[0];
                                break;
                            case 191:
                                this.state = 41;
                                _resuboolean = (Boolean) result[0];
                                break;
                            case 192:
                                this.state = 62;
                                _resuboolean = (Boolean) result[0];
                                break;
                            case 193:
                                this.state = 109;
                                _resustr = (String) result[0];
                                break;
                            case 194:
                                this.state = 132;
                                _resuboolean = (Boolean) result[0];
                                break;
                            case 195:
                                this.state = 135;
                                _mli010 = (String) result[0];
                                break;
                            case 196:
                                this.state = 151;
                                _mli010 = (String) result[0];
                                parent._setobjectvalue("LI010", _mli010, "", parent.__c.True, parent.__c.False);
                                break;
                            case 197:
                                this.state = 152;
                                _resuboolean = (Boolean) result[0];
                                break;
                            case 198:
                                this.state = 162;
                                _resustr = (String) result[0];
                                break;
                            case 199:
                                this.state = 165;
                                _resustr = (String) result[0];
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active and the exception propagates.
                    // Otherwise execution resumes at the handler state with the exception recorded
                    // for LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
