package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import java.util.Arrays;

public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public int _defamachinehead = 0;
    public boolean _quantitynoaverage = false;
    public boolean _machineonneedle = false;
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public erppublic _erppublic = null;

    /**
     * Runs as a resumable sub. Each WaitFor saves the next state and returns, and the reply
     * resumes here with the query result in result[0]. It completes with True once the settings
     * are loaded and False if any step throws.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        int _i = 0;
        sfct09 parent;

        public ResumableSub_funGetObjAry(sfct09 parent) {
            this.parent = parent;
        }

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
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _temprs = new Map();
                                continue;

                            case 1:
                                // Opens the try region. Any exception from here on goes to state
                                // 42, which logs it and returns False.
                                this.state = 43;
                                this.catchState = 42;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 42;
                                _run._initialize(ba);
                                // The list is cleared up front so that it ends up empty, not
                                // stale, when SYSSB has no matching row.
                                parent._m_objary.Initialize();
                                _sb.Initialize();
                                _sb.Append("\t").Append("SFCT09");
                                _sb.Append("\t").Append("0");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", _sb.ToString()));
                                this.state = 44;
                                return;

                            case 44:
                                this.state = 4;
                                _listrs = (List) result[0];
                                continue;

                            case 4:
                                this.state = 7;
                                // Rows are read from index 1 on and index 0 is never used as data.
                                // A size of 1 or less therefore means no settings row, and the
                                // previous values are kept.
                                if (_listrs.getSize() > 1) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                parent._m_objary.Initialize();
                                // Column 0 holds one object entry per line. It replaces the whole
                                // list, so a repeated call does not append duplicates.
                                parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
                                        BA.ObjectToString(_temprs.Get("0")))));
                                // Column 1 is a comma list. An empty value still splits into a
                                // one-element array.
                                parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("1")));
                                continue;

                            case 7:
                                this.state = 8;
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, parent._m_programid, "2", "\t", ""));
                                this.state = 45;
                                return;

                            case 45:
                                this.state = 8;
                                _mlastwidth = (String) result[0];
                                // All 12 slots start as "" so that unset ones go into the request
                                // below as empty tab fields. Only 0, 6 and 8 are filled.
                                Arrays.fill(_c = new String[12], "");
                                // grid field names, captions and the saved column widths
                                _c[0] = "|  |LI012|AMSUA.UA002|LJ007|CMSAH.AH021|SFCLI.LI008|CMSAL.AL002|LJ001|LJ002|MOCKA.KA035|COPGA.GA002|LJ017|MOCKD.KD022|MOCKD.KD023|INVCH.CH017|SFCLP.LP015|LJ004|MOCKD.KD018|MOCKA.KA040|MOCKA.KA053|LJ014|INVCB.CB002|INVCB.CB003|LJ008 |LJ019      |BACK      |LI010   |LJ010     |SFCLH.LH045|SFCLJ.LJ009|Reward  |Wages   |Total   |Machine|AVG|LJ011|COPGK.GK013|COPGK.GK014|MPSJT.JT011|MPSJT.JT012|MPSJT.JT013|MPSJT.JT026|MPSJX.JX010|CMSAH.AH002|MPSJL.JL033|CMSAT.AT002|BadCloth|Repair|Restore|Scrap|Relevant|INVCB.CB004|INVCB.CB005";
                                _c[6] = "|No|\u65e5\u671f |\u73ed\u522b       |\u673a\u53f0 |\u673a\u53f0\u5907\u6ce8   |\u5de5\u53f7       |\u59d3\u540d       |\u5355\u522b |\u5355\u53f7 |           |\u5ba2\u6237       |\u9488\u6570 |           |           |           |           |\u5de5\u4ef7 |\u6bcf\u5e45\u6761\u6570   |           |           |     |           |           |\u673a\u5934\u6570|\u56db\u7ebf\u8fb9\u9488\u6570 |\u5f53\u5929\u751f\u4ea7\u6570|\u5f53\u5929\u9488\u6570|\u5f53\u5929\u7455\u75b5\u6570|\u6807\u51c6\u7455\u75b5\u6570 |\u7455\u75b5\u6263\u4ef7   |\u54c1\u8d28\u5956\u91d1|\u4ea7\u80fd\u5de5\u8d44|\u91d1\u989d\u5c0f\u8ba1|\u540c\u5934\u673a\u6570|\u5e73\u5747\u9488\u6570|\u5907\u6ce8|\u5355\u4ef7|\u5de5\u5382\u4ea7\u503c|\u7528\u65f6|\u54c1\u8d28\u5206|\u6001\u5ea6\u5206|\u73ed\u4ea7\u6570|\u5b8c\u6210\u7387|\u673a\u53f0\u6570|\u5de5\u4ef7\u7cfb\u6570|\u5de5\u827a|\u5e03\u6b21|\u8fd4\u4fee|\u4fee\u4ea4|\u62a5\u5e9f|\u76f8\u5173\u91d1\u989d||";
                                // Slot 8 carries the widths saved for this program ID, so the grid
                                // can come back with the user's last column widths.
                                _c[8] = _mlastwidth;
                                // The request has 16 fields, each with a leading tab, so the
                                // string starts with a tab. The receiver reads the fields by
                                // position, so order and count must not change.
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append("\t").Append("11");
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("SFCLJ");
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_c[5]);
                                _sb.Append("\t").Append(_c[6]);
                                _sb.Append("\t").Append(_c[7]);
                                _sb.Append("\t").Append(_c[8]);
                                _sb.Append("\t").Append(_c[9]);
                                _sb.Append("\t").Append(_c[10]);
                                _sb.Append("\t").Append(_c[11]);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFieldsNew",
                                        _sb.ToString()));
                                this.state = 46;
                                return;

                            case 46:
                                this.state = 8;
                                _resustr = (String) result[0];
                                // The appended space keeps a trailing empty field from being
                                // dropped by the split. For example, "a" + Chr(8) + "b" + Chr(8)
                                // alone splits into 2 items, and with the space it splits into 3,
                                // the last being " ".
                                parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA", ""));
                                this.state = 47;
                                return;

                            case 47:
                                this.state = 8;
                                _listrs = (List) result[0];
                                continue;

                            case 8:
                                this.state = 30;
                                // Company settings come from the first data row of CMSAA, one row
                                // only because of TOP 1.
                                if (_listrs.getSize() > 1) {
                                    this.state = 10;
                                    continue;
                                }
                                this.state = 29;
                                continue;

                            case 10:
                                this.state = 11;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;

                            case 11:
                                this.state = 16;
                                // Only an exact "Y" turns the flag on. Any other value, including
                                // "y" or "", turns it off.
                                if (_temprs.Get("0").equals("Y")) {
                                    this.state = 13;
                                    continue;
                                }
                                this.state = 15;
                                continue;

                            case 13:
                                this.state = 16;
                                parent._quantitynoaverage = true;
                                continue;

                            case 15:
                                this.state = 16;
                                parent._quantitynoaverage = false;
                                continue;

                            case 16:
                                this.state = 21;
                                if (_temprs.Get("1").equals("Y")) {
                                    this.state = 18;
                                    continue;
                                }
                                this.state = 20;
                                continue;

                            case 18:
                                this.state = 21;
                                parent._machineonneedle = true;
                                continue;

                            case 20:
                                this.state = 21;
                                parent._machineonneedle = false;
                                continue;

                            case 21:
                                this.state = 22;
                                // The value is parsed as a double and then truncated. For example,
                                // "12.7" gives 12 machine heads.
                                parent._defamachinehead = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;

                            case 22:
                                this.state = 27;
                                // 0 covers both an empty or non-numeric value and a real 0. Both
                                // fall back to 20 heads, so the value is never left at 0.
                                if (parent._defamachinehead == 0) {
                                    this.state = 24;
                                }
                                continue;

                            case 24:
                                this.state = 27;
                                parent._defamachinehead = 20;
                                continue;

                            case 27:
                                this.state = 30;
                                continue;

                            case 29:
                                // no company settings: use the defaults
                                this.state = 30;
                                // Without a settings row, machine-on-needle defaults to True. When
                                // a row exists but column 1 is not "Y", it is False.
                                parent._defamachinehead = 20;
                                parent._quantitynoaverage = false;
                                parent._machineonneedle = true;
                                continue;

                            case 30:
                                this.state = 31;
                                _sb.Initialize();
                                // Fetches the default codes for LC004 types "0" and "5" in one
                                // query.
                                _sb.Append("\t").Append("0");
                                _sb.Append("\t").Append("5");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT LC004,LC001 FROM SFCLC WHERE LC004=@0 OR LC004=@1", _sb.ToString()));
                                this.state = 48;
                                return;

                            case 48:
                                this.state = 31;
                                _listrs = (List) result[0];
                                continue;

                            case 31:
                                // For i = 1 To rs.Size - 1
                                this.state = 40;
                                this.loopStep = 1;
                                // Loops from index 1 to size - 1, skipping index 0. With an empty
                                // list the limit is -1, so the body never runs and both defaults
                                // keep their earlier values.
                                loopLimit = _listrs.getSize() - 1;
                                _i = 1;
                                this.state = 49;
                                continue;

                            case 49:
                                {
                                    this.state = 40;
                                    int step = this.loopStep;
                                    if (step > 0 && _i <= loopLimit || step < 0 && _i >= loopLimit) {
                                        this.state = 33;
                                    }
                                    continue;
                                }

                            case 50:
                                this.state = 49;
                                _i += this.loopStep;
                                continue;

                            case 33:
                                this.state = 34;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                continue;

                            case 34:
                                this.state = 39;
                                // Type "0" sets the default work number and type "5" sets the
                                // subsidy number. Other types are ignored. If a type appears in
                                // several rows, the last row read wins.
                                if (_temprs.Get("0").equals("0")) {
                                    this.state = 36;
                                    continue;
                                }
                                if (_temprs.Get("0").equals("5")) {
                                    this.state = 38;
                                }
                                continue;

                            case 36:
                                this.state = 39;
                                parent._defaworkno = BA.ObjectToString(_temprs.Get("1"));
                                continue;

                            case 38:
                                this.state = 39;
                                parent._defasubsidyno = BA.ObjectToString(_temprs.Get("1"));
                                continue;

                            case 39:
                                this.state = 50;
                                continue;

                            case 40:
                                this.state = 43;
                                // Reached only when every query above finished without an
                                // exception.
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 42:
                                // catch: log the error and return False
                                this.state = 43;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 43:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Only exceptions raised inside a try region are caught; catchState is 0
                    // elsewhere, so the exception goes to the caller. Inside a region, control
                    // jumps to the catch state and the exception is stored where LastException can
                    // read it.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Click handler for the LJ003 button. It opens the date picker seeded with the current LI003
     * and LJ003 values and writes the picked values back.
     */
    public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
        erpselectdate _mseldate = null;
        String _a = "";
        String _b = "";
        String _result = "";
        String[] _c = null;
        sfct09 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_LJ003_ButtonClick(sfct09 parent, erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                continue;

                            case 1:
                                this.state = 10;
                                this.catchState = 9;
                                this.state = 3;
                                continue;

                            case 3:
                                this.state = 4;
                                this.catchState = 9;
                                // Set before anything else, so it stays True whether the picker is
                                // cancelled, returns nothing, or throws.
                                _cancel.IsCancel = true;
                                _mseldate = new erpselectdate();
                                _mseldate._initialize(ba, parent, "");
                                _a = "";
                                _b = "";
                                _a = parent._getobjectvalue("LI003", (byte) 0);
                                _b = parent._getobjectvalue("LJ003", (byte) 0);
                                Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_a, _b));
                                this.state = 11;
                                return;

                            case 11:
                                this.state = 4;
                                _result = (String) result[0];
                                continue;

                            case 4:
                                this.state = 7;
                                // An empty result means nothing was picked, and both fields are
                                // left unchanged.
                                if (_result.length() > 0) {
                                    this.state = 6;
                                }
                                continue;

                            case 6:
                                this.state = 7;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                // The picker reply is tab-separated with at least three fields.
                                // Field 1 goes to LI003, and field 2 goes to LJ003 with field 0 as
                                // its second value. A shorter reply throws at the index and ends
                                // in the logging catch state.
                                _c = Regex.Split("\t", _result);
                                parent._setobjectvalue("LI003", _c[1], "", true, false);
                                parent._setobjectvalue("LJ003", _c[2], _c[0], true, false);
                                continue;

                            case 7:
                                this.state = 10;
                                continue;

                            case 9:
                                // Errors are only logged; this handler returns no value to the
                                // caller.
                                this.state = 10;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 10:
                                this.state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
