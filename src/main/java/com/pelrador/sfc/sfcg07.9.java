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
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Holds form-wide settings that CheckUnitPrice reads, such as the default subsidy number and the
 * machine code list.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _defasubsidyno = "";
    /**
     * Searched for "_" + LI007 + "_", so codes are kept between underscores, for example
     * "_A1_B2_".
     */
    public String _defaatmachine = "";
    public String _s_sfclp_lp005 = "";
    public String _s_sfclp_lp006 = "";
    public String _s_sfclp_lp007 = "";
    public erppublic _erppublic = null;

    // Works out the unit price and unit of the current line and writes them back to the form fields.
    public static class ResumableSub_CheckUnitPrice extends BA.ResumableSub {
        String _a = "";
        String _b = "";
        String _d = "";
        double _w = 0.0;
        int _z = 0;
        String[] _c = null;
        Map _temprs = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        String _resustr = "";
        sfcg07 parent;
        String _m_type;
        String _m_no;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each WaitFor saves a resume state (84 to 90) and returns. When the result arrives,
            // resume stores it and jumps back into the branch that asked for it.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            // State 83 is overwritten straight away. catchState 82 sends any
                            // exception from the steps below to the logging step, which then
                            // returns true.
                            state = 83;
                            catchState = 82;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 82;
                            _a = "";
                            _b = "";
                            _d = "";
                            _w = 0.0;
                            _z = 0;
                            // Filling with "" keeps the unused slots as empty strings rather than
                            // null, because later joins read slots 0 to 5 or 0 to 9.
                            Arrays.fill(_c = new String[10], "");
                            _temprs = new Map();
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            _w = Double.parseDouble(erppublic._val(ba, parent._getobjectvalue("LI004", (byte) 0)));
                            continue;
                        case 4:
                            state = 9;
                            // A zero or unreadable LI004 ends the sub with false. That is the only
                            // path that returns false.
                            if (_w == 0.0) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            state = 10;
                            _c[0] = _m_type;
                            _c[1] = _m_no;
                            _c[2] = BA.NumberToString(_w);
                            _c[3] = parent._getobjectvalue("LI005", (byte) 0);
                            _c[4] = parent._getobjectvalue("LI006", (byte) 0);
                            _c[5] = parent._getobjectvalue("LI007", (byte) 0);
                            _a = parent._getobjectvalue("LI009", (byte) 0);
                            continue;
                        case 10:
                            state = 80;
                            // A line that matches the default subsidy number is priced from CMSBA
                            // or the machine list. Every other line goes through SFCLH, MPSJL and
                            // SFCLS.
                            if (_a.equals(parent._defasubsidyno)) {
                                state = 12;
                                continue;
                            }
                            state = 36;
                            continue;
                        case 12:
                            state = 13;
                            _a = parent._getobjectvalue("LJ011", (byte) 0);
                            continue;
                        case 13:
                            state = 34;
                            if (_a.length() > 0) {
                                state = 15;
                                continue;
                            }
                            state = 21;
                            continue;
                        case 15:
                            state = 16;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0), "SELECT BA005,BA006 FROM CMSBA WHERE BA001=@0",
                                            "\t" + _a));
                            state = 84;
                            return;
                        case 16:
                            state = 19;
                            // The first row is read at index 1, never index 0, so a size of 1 or
                            // less is treated as no data.
                            if (_listrs.getSize() > 1) {
                                state = 18;
                            }
                            continue;
                        case 18:
                            state = 19;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            // Column keys are positions as strings: "0" is BA005 and "1" is BA006.
                            parent._setobjectvalue("LJ004", BA.ObjectToString(_temprs.Get("0")), "", true, false);
                            _a = BA.ObjectToString(_temprs.Get("1"));
                            parent._setobjectvalue("LI011", _a, _a, true, false);
                            continue;
                        case 19:
                            state = 34;
                            continue;
                        case 21:
                            state = 22;
                            continue;
                        case 22:
                            state = 33;
                            // The underscores stop one code from matching inside another. With
                            // "_A1_B2_", LI007 "A1" matches, but "1" does not, because "_1_" is
                            // not in the list.
                            if (parent._defaatmachine.indexOf("_"
                                    + parent._getobjectvalue("LI007", (byte) 0) + "_") > -1) {
                                state = 24;
                                continue;
                            }
                            state = 32;
                            continue;
                        case 24:
                            state = 25;
                            // The cast drops any fraction, so an LJ017 of 2.9 gives 2.
                            _z = (int) Double.parseDouble(erppublic._val(ba, parent._getobjectvalue("LJ017", (byte) 0)));
                            continue;
                        case 25:
                            state = 30;
                            if (_z > 0) {
                                state = 27;
                                continue;
                            }
                            state = 29;
                            continue;
                        case 27:
                            state = 30;
                            // Writes 1/z with at least one integer digit, up to 11 decimals and no
                            // grouping. For example, z = 4 gives "0.25" and z = 3 gives
                            // "0.33333333333".
                            _a = Common.NumberFormat2(1.0 / _z, 1, 11, 0, false);
                            parent._setobjectvalue("LJ005", _a, "", true, false);
                            continue;
                        case 29:
                            state = 30;
                            // With z at 0 or below, a literal "0" is written in place of dividing
                            // by z.
                            parent._setobjectvalue("LJ005", "0", "", true, false);
                            continue;
                        case 30:
                            state = 33;
                            parent._setobjectvalue("LI011", "\u9488", "\u9488", true, false);
                            continue;
                        case 32:
                            state = 33;
                            parent._setobjectvalue("LJ004", "1", "", true, false);
                            parent._setobjectvalue("LI011", "\u5206", "\u5206", true, false);
                            continue;
                        case 33:
                            state = 34;
                            continue;
                        case 34:
                            state = 80;
                            continue;
                        case 36:
                            state = 37;
                            // _w is cleared so the later steps can use 0.0 to mean "no price found
                            // yet".
                            _w = 0.0;
                            continue;
                        case 37:
                            state = 70;
                            // When LI006 is "1", the price comes only from SFCLH, and the MPSJL
                            // and SFCLS lookups are skipped.
                            if (_c[4].equals("1")) {
                                state = 39;
                                continue;
                            }
                            state = 41;
                            continue;
                        case 39:
                            state = 70;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                            "SELECT LH026,LH018 FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",
                                            erppublic._join(ba, _c, 0, 5, "\t", true)));
                            state = 85;
                            return;
                        case 41:
                            state = 42;
                            _b = parent._getobjectvalue("LJ007", (byte) 0);
                            _a = parent._getobjectvalue("LI008", (byte) 0);
                            continue;
                        case 42:
                            state = 62;
                            // Both LJ007 and LI008 are needed for the MPSJL lookup. Without them,
                            // _w stays 0 and the SFCLS lookup runs.
                            if (_a.length() > 0 && _b.length() > 0) {
                                state = 44;
                            }
                            continue;
                        case 44:
                            state = 45;
                            _d = parent._getobjectvalue("LI012", (byte) 0);
                            continue;
                        case 45:
                            state = 48;
                            if (_d.length() == 0) {
                                state = 47;
                            }
                            continue;
                        case 47:
                            state = 48;
                            // These formats stay set for later DateTime formatting in the app, not
                            // only for this call.
                            DateTime.setDateFormat("yyyy-MM-dd");
                            DateTime.setTimeFormat("HH:mm:ss");
                            Common.WaitFor("complete", ba, this,
                                    parent._fungetworkdate(_a, DateTime.Date(DateTime.getNow()), false,
                                            DateTime.Time(DateTime.getNow())));
                            // The work date is written back to LI012, so later calls on the same
                            // line skip this lookup.
                            state = 86;
                            return;
                        case 48:
                            state = 49;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_b);
                            _sb.Append("\t").Append(_c[0]);
                            _sb.Append("\t").Append(_c[1]);
                            _sb.Append("\t").Append(_d);
                            _sb.Append("\t").Append(_a);
                            // Parameter order: @0 is LJ007, @1 is the type, @2 is the number, @3
                            // is the date and @4 is LI008. Column 3 adds JX012, taking a missing
                            // JX row as 0.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                            "SELECT TOP 1 JL030,JL031,JL032,JL033+ISNULL(JX012,0),JL019 FROM MPSJL LEFT JOIN MPSJX ON JX001=JL001 AND JX002=JL002 AND JX003=JL003 AND JX004=JL004 WHERE JL004=@0 AND JL006=@1 AND JL007=@2 AND JL029>=@3 AND JX006=@4 ORDER BY JL029",
                                            _sb.ToString()));
                            state = 87;
                            return;
                        case 49:
                            state = 52;
                            // If the lookup with MPSJX finds no row, MPSJL is queried again
                            // without the join and without the LI008 filter.
                            if (_listrs.getSize() < 2) {
                                state = 51;
                            }
                            continue;
                        case 51:
                            state = 52;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_b);
                            _sb.Append("\t").Append(_c[0]);
                            _sb.Append("\t").Append(_c[1]);
                            _sb.Append("\t").Append(_d);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                            "SELECT TOP 1 JL030,JL031,JL032,JL033,JL019 FROM MPSJL WHERE JL004=@0 AND JL006=@1 AND JL007=@2 AND JL029>=@3 ORDER BY JL029",
                                            _sb.ToString()));
                            state = 88;
                            return;
                        case 52:
                            state = 61;
                            if (_listrs.getSize() > 1) {
                                state = 54;
                            }
                            continue;
                        case 54:
                            state = 55;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            // _b is reused to hold column 3, the multiplier for the product below.
                            _b = erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")));
                            continue;
                        case 55:
                            state = 60;
                            // A multiplier of exactly "0" becomes 1 so it cannot wipe out the
                            // price. Other values are used as they are.
                            if (_b.equals("0")) {
                                state = 57;
                            }
                            continue;
                        case 57:
                            state = 60;
                            _b = "1";
                            continue;
                        case 60:
                            state = 61;
                            // For example, 2.5 * 4 * 1 * 3 gives 30. A 0 in any of the first three
                            // columns still gives 0, and that sends the line on to SFCLS.
                            _w = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))))
                                    * Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))))
                                    * Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))))
                                    * Double.parseDouble(_b);
                            parent._setobjectvalue("LJ008", erppublic._val(ba, BA.ObjectToString(_temprs.Get("4"))),
                                    "", true, false);
                            continue;
                        case 61:
                            state = 62;
                            continue;
                        case 62:
                            state = 69;
                            // The SFCLS lookup runs only while no price is known.
                            if (_w == 0.0) {
                                state = 64;
                            }
                            continue;
                        case 64:
                            state = 65;
                            _c[6] = parent._getobjectvalue("LJ007", (byte) 0);
                            _c[7] = parent._s_sfclp_lp007;
                            _c[8] = parent._s_sfclp_lp005;
                            _c[9] = parent._s_sfclp_lp006;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT LS008 FROM SFCLS WHERE LS001=@0 AND LS002=@1 AND LS003=@2 AND LS004=@3 AND LS005=@4 AND LS006=@5 AND (LS007=@6 OR LS007='') AND (LS009=@7 OR LS009='') AND (LS015=@8 OR LS015='') AND (LS016=@9 OR LS016='')",
                                            erppublic._join(ba, _c, 0, 9, "\t", true)));
                            state = 89;
                            return;
                        case 65:
                            state = 68;
                            // A result of one character or less is ignored, and _w stays 0.
                            if (_resustr.length() > 1) {
                                state = 67;
                            }
                            continue;
                        case 67:
                            state = 68;
                            _w = Double.parseDouble(erppublic._val(ba, _resustr));
                            continue;
                        case 68:
                            state = 69;
                            continue;
                        case 69:
                            state = 70;
                            // This SFCLH query runs even when a price was already found, because
                            // it also supplies the unit in LH018.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0),
                                            "SELECT LH019+ISNULL(LH038,0),LH018 FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",
                                            erppublic._join(ba, _c, 0, 5, "\t", true)));
                            state = 90;
                            return;
                        case 70:
                            state = 79;
                            if (_listrs.getSize() > 1) {
                                state = 72;
                                continue;
                            }
                            state = 78;
                            continue;
                        case 72:
                            state = 73;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            continue;
                        case 73:
                            state = 76;
                            // LH019 plus LH038 is used only when no earlier step set a price.
                            // LI011 still always comes from LH018.
                            if (_w == 0.0) {
                                state = 75;
                            }
                            continue;
                        case 75:
                            state = 76;
                            _w = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                            continue;
                        case 76:
                            state = 79;
                            parent._setobjectvalue("LJ004", BA.NumberToString(_w), "", true, false);
                            parent._setobjectvalue("LI011", BA.ObjectToString(_temprs.Get("1")),
                                    BA.ObjectToString(_temprs.Get("1")), true, false);
                            continue;
                        case 78:
                            state = 79;
                            // With no SFCLH row, the line gets price "0" and unit "PCS".
                            parent._setobjectvalue("LJ004", "0", "", true, false);
                            parent._setobjectvalue("LI011", "PCS", "PCS", true, false);
                            continue;
                        case 79:
                            state = 80;
                            continue;
                        case 80:
                            state = 83;
                            continue;
                        case 82:
                            state = 83;
                            catchState = 0;
                            // The error is logged and the sub falls through to state 83, so the
                            // caller gets true even after a failure.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 83:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 84:
                            state = 16;
                            _listrs = (List) result[0];
                            continue;
                        case 85:
                            state = 70;
                            _listrs = (List) result[0];
                            continue;
                        case 86:
                            state = 48;
                            _d = (String) result[0];
                            parent._setobjectvalue("LI012", _d, "", true, false);
                            continue;
                        case 87:
                            state = 49;
                            _listrs = (List) result[0];
                            continue;
                        case 88:
                            state = 52;
                            _listrs = (List) result[0];
                            continue;
                        case 89:
                            state = 65;
                            _resustr = (String) result[0];
                            continue;
                        case 90:
                            state = 70;
                            _listrs = (List) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // Only exceptions raised while catchState is 0 reach the caller. Those are the
                    // ones outside the guarded steps.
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
