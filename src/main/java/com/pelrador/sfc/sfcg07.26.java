package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * Each check below runs as a resumable state machine. A WaitFor returns from resume, and the next
 * call continues at the saved state.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _defaworkno = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Checks whether a pack may be entered for the given craft and document.
    public static class ResumableSub_funCheckEnterPack extends BA.ResumableSub {
        sfcg07 parent;
        String _mtype;
        String _mno;
        String _mcrafts;
        erprun _run = null;
        String _resustr = "";

        public ResumableSub_funCheckEnterPack(sfcg07 parent, String _mtype, String _mno, String _mcrafts) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mcrafts = _mcrafts;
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
                                (_run = new erprun())._initialize(ba);
                                continue;
                            case 1:
                                // try
                                this.state = 16;
                                // catchState names the state to jump to when an exception is
                                // thrown inside the try; 0 means none is active.
                                this.catchState = 15;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 15;
                                // The state set after WaitFor is where execution resumes when
                                // "complete" fires. result[0] then holds the query's answer
                                // string.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAT WHERE AT001=@0 AND AT025<>'N'",
                                        "\t" + _mcrafts));
                                this.state = 17;
                                return;
                            case 17:
                                this.state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 4:
                                this.state = 7;
                                // A craft with no CMSAT rows whose AT025 differs from 'N' passes
                                // at once, and the SFCLP count is not run.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 7:
                                this.state = 8;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1",
                                        "\t" + _mtype + "\t" + _mno));
                                this.state = 18;
                                return;
                            case 18:
                                this.state = 8;
                                _resustr = (String) result[0];
                                continue;
                            case 8:
                                this.state = 13;
                                // With no SFCLP rows for this type and number the check passes.
                                // With rows present the prompt is shown and the check falls
                                // through to false.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    this.state = 10;
                                } else {
                                    this.state = 12;
                                }
                                continue;
                            case 10:
                                this.state = 13;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 12:
                                this.state = 13;
                                // After the prompt, control moves to state 13 and then 16, which
                                // returns false.
                                parent._merp._msgboxasync2("缺少吊牌信息,请扫描吊牌条码", "提示");
                                continue;
                            case 13:
                                this.state = 16;
                                continue;
                            case 15:
                                // catch
                                this.state = 16;
                                this.catchState = 0;
                                // The error is logged and control continues to state 16, so an
                                // exception returns false instead of propagating.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 16:
                                this.state = -1;
                                this.catchState = 0;
                                // Every path that has not already returned true ends here with
                                // false, including the catch path.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no active try the exception leaves the sub. Otherwise it is stored for
                    // LastException and the loop resumes at the catch state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Checks whether the given quantity may be deleted against the later records.
    public static class ResumableSub_funCheckIfDelete extends BA.ResumableSub {
        sfcg07 parent;
        String _m_type;
        String _m_no;
        double _m_number;
        double _m_value;
        String _m_packno;
        double _s = 0;
        Map _temprs = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        List _listrs = null;

        public ResumableSub_funCheckIfDelete(sfcg07 parent, String _m_type, String _m_no, double _m_number,
                double _m_value, String _m_packno) {
            this.parent = parent;
            this._m_type = _m_type;
            this._m_no = _m_no;
            this._m_number = _m_number;
            this._m_value = _m_value;
            this._m_packno = _m_packno;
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
                                _s = 0;
                                _temprs = new Map();
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                // try
                                this.state = 52;
                                this.catchState = 51;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 51;
                                continue;
                            case 4:
                                // Each empty argument is filled from its form field (LI001, LI002,
                                // LJ012) before the parameters are built. A non-empty argument is
                                // used as given.
                                this.state = 9;
                                if (_m_type.length() == 0) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 9;
                                _m_type = parent._getobjectvalue("LI001", (byte) 0);
                                continue;
                            case 9:
                                this.state = 10;
                                continue;
                            case 10:
                                this.state = 15;
                                if (_m_no.length() == 0) {
                                    this.state = 12;
                                }
                                continue;
                            case 12:
                                this.state = 15;
                                _m_no = parent._getobjectvalue("LI002", (byte) 0);
                                continue;
                            case 15:
                                this.state = 16;
                                continue;
                            case 16:
                                this.state = 21;
                                if (_m_packno.length() == 0) {
                                    this.state = 18;
                                }
                                continue;
                            case 18:
                                this.state = 21;
                                _m_packno = parent._getobjectvalue("LJ012", (byte) 0);
                                continue;
                            case 21:
                                this.state = 22;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Parameters go in one string, each value preceded by a tab, in
                                // the order @0 type, @1 number, @2 _m_number (LI004), @3 default
                                // work number (LI009).
                                _sb.Append("\t").Append(_m_type).Append("\t").Append(_m_no).Append("\t")
                                        .Append(BA.NumberToString(_m_number)).Append("\t").Append(parent._defaworkno);
                                continue;
                            case 22:
                                this.state = 39;
                                // A pack number selects the queries joined to SFCLJ and filtered
                                // on LJ012. Without one the totals cover every SFCLI row for the
                                // step.
                                if (_m_packno.length() > 0) {
                                    this.state = 24;
                                } else {
                                    this.state = 32;
                                }
                                continue;
                            case 24:
                                this.state = 25;
                                // The pack number is appended to the shared builder before both
                                // pack queries, so it binds as @4 in each. The non-pack queries
                                // use only @0 to @3.
                                _sb.Append("\t").Append(_m_packno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT SUM(LI010) [NewSum] FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI009=@3 AND LJ012=@4 GROUP BY LJ001,LJ002,LJ012",
                                        _sb.ToString()));
                                this.state = 53;
                                return;
                            case 53:
                                this.state = 25;
                                _resustr = (String) result[0];
                                // A result that does not parse as a number throws here, which
                                // leads to the catch state and a return of false.
                                _s = Double.parseDouble(erppublic._val(ba, _resustr));
                                continue;
                            case 25:
                                this.state = 30;
                                if (_s != 0) {
                                    this.state = 27;
                                } else {
                                    this.state = 29;
                                }
                                continue;
                            case 27:
                                this.state = 30;
                                // Turns the step's current sum into what remains after removing
                                // _m_value. For example, a sum of 100 and a value of 30 leave 70.
                                _m_value = _s - _m_value;
                                continue;
                            case 29:
                                this.state = 30;
                                // With no quantity recorded at this step the remainder is 0, so
                                // the check passes only if the later sum is 0 or less.
                                _m_value = 0;
                                continue;
                            case 30:
                                this.state = 39;
                                // Only rows with LI004 above the current step are returned, in
                                // ascending order, so the first data row is the nearest later
                                // step.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT SUM(LI010) [NewSum],LI004 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004>@2 AND LI009=@3 AND LJ012=@4 GROUP BY LJ001,LJ002,LI004,LJ012 ORDER BY LI004",
                                        _sb.ToString()));
                                this.state = 54;
                                return;
                            case 54:
                                this.state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 32:
                                this.state = 33;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT SUM(LI010) [NewSum] FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI009=@3 GROUP BY LI001,LI002,LI004",
                                        _sb.ToString()));
                                this.state = 55;
                                return;
                            case 55:
                                this.state = 33;
                                _resustr = (String) result[0];
                                // A result that does not parse throws here and the check returns
                                // false.
                                _s = Double.parseDouble(erppublic._val(ba, _resustr));
                                continue;
                            case 33:
                                this.state = 38;
                                if (_s != 0) {
                                    this.state = 35;
                                } else {
                                    this.state = 37;
                                }
                                continue;
                            case 35:
                                this.state = 38;
                                _m_value = _s - _m_value;
                                continue;
                            case 37:
                                this.state = 38;
                                // Same rule as the pack branch: no recorded quantity leaves a
                                // remainder of 0.
                                _m_value = 0;
                                continue;
                            case 38:
                                this.state = 39;
                                // Same nearest-later-step lookup as the pack branch, without the
                                // SFCLJ join and LJ012 filter.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT SUM(LI010) [NewSum],LI004 FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI004>@2 AND LI009=@3 GROUP BY LI001,LI002,LI004 ORDER BY LI004",
                                        _sb.ToString()));
                                this.state = 56;
                                return;
                            case 56:
                                this.state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 39:
                                this.state = 44;
                                // A list of one row or fewer holds no data, so no later step
                                // exists and _s is reset to 0.
                                if (_listrs.getSize() > 1) {
                                    this.state = 41;
                                } else {
                                    this.state = 43;
                                }
                                continue;
                            case 41:
                                // first data row after the header row
                                this.state = 44;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _s = BA.ObjectToNumber(_temprs.Get("0"));
                                continue;
                            case 43:
                                this.state = 44;
                                _s = 0;
                                continue;
                            case 44:
                                this.state = 49;
                                // Deleting is allowed only if the remainder still covers the
                                // nearest later step. A remainder of 70 against a later sum of 60
                                // gives 10 and returns true; against 80 it gives -10 and returns
                                // false. With no later step _s is 0, so any remainder of zero or
                                // more passes.
                                if (_m_value - _s >= 0) {
                                    this.state = 46;
                                } else {
                                    this.state = 48;
                                }
                                continue;
                            case 46:
                                this.state = 49;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 48:
                                this.state = 49;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 49:
                                this.state = 52;
                                continue;
                            case 51:
                                // catch
                                this.state = 52;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // An error ends the check with false, so a failed lookup never
                                // permits the delete.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 52:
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

    // Checks whether the document belongs to a MOC order and, if so, loads its craft.
    public static class ResumableSub_funCheckIsAbMOC extends BA.ResumableSub {
        sfcg07 parent;
        String _mtype;
        String _mno;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        String _resuint = "";
        boolean _resuboolean = false;

        public ResumableSub_funCheckIsAbMOC(sfcg07 parent, String _mtype, String _mno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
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
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                // try
                                this.state = 14;
                                this.catchState = 13;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 13;
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT TOP 1 KF005 FROM MOCKF WHERE KF010=@0 AND KF011=@1", _sb.ToString()));
                                this.state = 15;
                                return;
                            case 15:
                                this.state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 4:
                                this.state = 11;
                                // An empty KF005 means no MOCKF row matched, so the method falls
                                // through and returns false.
                                if (_resustr.length() > 0) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                // Reuses _sb, so this count binds the same type and number as the
                                // MOCKF lookup.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM SFCLO WHERE LO001=@0 AND LO002=@1", _sb.ToString()));
                                this.state = 16;
                                return;
                            case 16:
                                this.state = 7;
                                _resuint = (String) result[0];
                                continue;
                            case 7:
                                this.state = 10;
                                // The craft is taken over only when SFCLO already has rows for
                                // this document. A count of 0 returns false.
                                if (Double.parseDouble(erppublic._val(ba, _resuint)) > 0) {
                                    this.state = 9;
                                }
                                continue;
                            case 9:
                                this.state = 10;
                                // The document type and number are written to LJ023 and LJ024
                                // before the craft is loaded.
                                parent._setobjectvalue("LJ023", _mtype, "", true, false);
                                parent._setobjectvalue("LJ024", _mno, "", true, false);
                                Common.WaitFor("complete", ba, this, parent._subloadcraft(_resustr, false));
                                this.state = 17;
                                return;
                            case 17:
                                this.state = 10;
                                _resuboolean = (Boolean) result[0];
                                // Returns true once the craft load completes. The stored load
                                // result does not change the return value.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 10:
                                this.state = 11;
                                continue;
                            case 11:
                                this.state = 14;
                                continue;
                            case 13:
                                // catch
                                this.state = 14;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                // No KF005, no SFCLO rows, or an exception all end here with
                                // false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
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

    /**
     * Arguments and locals are held in fields so their values survive between resumptions.
     */
    public static class ResumableSub_funCheckMachineNo extends BA.ResumableSub {
        int limit53;
        int limit68;
        int limit93;
        int limit99;
        int step53;
        int step68;
        int step93;
        int step99;
        String _a = "";
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _w = 0;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        List _listrs = null;
        sfcg07 parent;
        String _mcreatedate;
        String _theno;
        String _theclass;
        String _mthetype;
        String _mtheno;
        int _machinehead;
        String _mworkno;
        String _mpackno;
        boolean _defamachinefour;

        public ResumableSub_funCheckMachineNo(sfcg07 parent, String _mcreatedate, String _theno, String _theclass,
                String _mthetype, String _mtheno, int _machinehead, String _mworkno, String _mpackno,
                boolean _defamachinefour) {
            this.parent = parent;
            this._mcreatedate = _mcreatedate;
            this._theno = _theno;
            this._theclass = _theclass;
            this._mthetype = _mthetype;
            this._mtheno = _mtheno;
            this._machinehead = _machinehead;
            this._mworkno = _mworkno;
            this._mpackno = _mpackno;
            this._defamachinefour = _defamachinefour;
        }
    }
}
