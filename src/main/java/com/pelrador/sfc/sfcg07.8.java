package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _defaworkno = "";
    public String[] _m_taskary = null;
    public erppublic _erppublic = null;

    /**
     * Completes with true or false from the first task record whose key equals mli009. It gives
     * true if that record's third entry is zero or less, if the SFCLI quantity reaches mli010, or
     * if the craft has a CMSAT row flagged Y. Every other path, including no match and any
     * exception, gives false.
     */
    public static class ResumableSub_CheckLI009 extends BA.ResumableSub {
        int limit6;
        int step6;
        int _i = 0;
        long _j = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        sfcg07 parent;
        String _mtype;
        String _mno;
        String _mli009;
        double _mli010;
        String _mlj006;
        String _mlj016;
        String _mcraft;

        public ResumableSub_CheckLI009(sfcg07 parent, String mtype, String mno, String mli009, double mli010,
                String mlj006, String mlj016, String mcraft) {
            this.parent = parent;
            _mtype = mtype;
            _mno = mno;
            _mli009 = mli009;
            _mli010 = mli010;
            _mlj006 = mlj006;
            _mlj016 = mlj016;
            _mcraft = mcraft;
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
                                state = 1;
                                _i = 0;
                                _j = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 38;
                                // Every exception from here on goes to state 37, which logs it and
                                // completes with false. This covers a null task array, a
                                // non-numeric third entry, or an index past the array end.
                                catchState = 37;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 37;
                                _j = parent._m_taskary.length - 1;
                                continue;
                            case 4:
                                // the task array holds records of three entries each
                                state = 35;
                                this.step6 = 3;
                                // The loop bound is length minus one. With 7 entries, _i takes 0,
                                // 3 and 6, and a match at 6 reads index 8 and throws. With an
                                // empty array the bound is -1, so the loop body never runs.
                                limit6 = (int) _j;
                                _i = 0;
                                state = 39;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 34;
                                if (parent._m_taskary[_i].equals(_mli009)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 33;
                                // A third entry of zero or less completes with true at state 32,
                                // and no query is run.
                                if (Double.parseDouble(parent._m_taskary[_i + 2]) > Double.parseDouble("0")) {
                                    state = 12;
                                    continue;
                                }
                                state = 32;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 30;
                                // Both values must be non-empty to sum reported quantity. If
                                // either is empty, the check falls back to the craft lookup at
                                // state 25. A null value throws and ends with false.
                                if (_mlj006.length() > 0 && _mlj016.length() > 0) {
                                    state = 15;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 15:
                                state = 16;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Values are appended in the order of the placeholders @0 to @4,
                                // so reordering these lines changes which column each value is
                                // matched against.
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(_mlj006);
                                _sb.Append("\t").Append(parent._defaworkno);
                                continue;
                            case 16:
                                state = 19;
                                if (_mlj016.length() > 0) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                // The date is reformatted to yyyyMMdd before it is bound to LI012.
                                _mlj016 = erppublic._formatdate(ba, _mlj016, "yyyyMMdd", "", "");
                                continue;
                            case 19:
                                // quantity already reported for this task
                                state = 20;
                                _sb.Append("\t").Append(_mlj016);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT SUM(LI010) FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI008=@2 AND LI009=@3 AND LI012=@4",
                                        _sb.ToString()));
                                // This is set after WaitFor so that the next resume lands in state
                                // 41, which stores result[0] and then goes on to state 20.
                                state = 41;
                                return;
                            case 20:
                                state = 23;
                                // The check passes when the reported total is at least mli010. For
                                // example, a total of 120 against 100 gives true, and 80 against
                                // 100 falls through to false.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) >= _mli010) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 23:
                                state = 30;
                                continue;
                            case 25:
                                state = 26;
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mcraft);
                                // Only CMSAT rows with AT031 set to Y are counted for the craft.
                                _sb.Append("\t").Append("Y");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAT WHERE AT001=@0 AND AT031=@1", _sb.ToString()));
                                state = 42;
                                return;
                            case 26:
                                state = 29;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 33;
                                continue;
                            case 32:
                                state = 33;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 33:
                                state = 34;
                                // Once a matching record has been handled without returning, the
                                // loop is left. Later records with the same key are never
                                // examined, and the result is false.
                                state = 35;
                                continue;
                            case 34:
                                state = 40;
                                continue;
                            case 35:
                                state = 38;
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 38:
                                state = -1;
                                catchState = 0;
                                // Completes with false when no record matches, when the matched
                                // record fails its check, or after an exception has been logged.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 39:
                                {
                                    state = 35;
                                    int step6 = this.step6;
                                    if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                                        state = 6;
                                    }
                                    continue;
                                }
                            case 40:
                                state = 39;
                                _i += this.step6;
                                continue;
                            case 41:
                                state = 20;
                                // The query result arrives as the first element of the resume
                                // arguments.
                                _resustr = (String) result[0];
                                continue;
                            case 42:
                                state = 26;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates to the
                    // caller. Otherwise control jumps to the handler state and the loop resumes
                    // there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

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

        public ResumableSub_CheckUnitPrice(sfcg07 parent, String m_type, String m_no) {
            this.parent = parent;
            _m_type = m_type;
            _m_no = m_no;
        }
    }
}
