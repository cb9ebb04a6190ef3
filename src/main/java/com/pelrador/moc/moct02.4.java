package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import java.util.Arrays;

/**
 * Page class whose key, scan and date-picker handlers run as resumable state machines; each
 * WaitFor returns and re-enters resume at the state stored just before the return.
 */
public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public boolean _m_aa077 = false;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * The first resume runs right away up to its first WaitFor; the returned wrapper lets the
     * caller wait for the rest.
     */
    public Common.ResumableSubWrapper _toscan(boolean isKeydown) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, isKeydown);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    @Override
    public Object callSub(String name, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it.
        BA.senderHolder.set(sender);
        // Only SCROLL2POS is dispatched by name; any other name returns SubNotFound.
        if (BA.fastSubCompare(name, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(String result) throws Exception {}

    /**
     * Back key: awaits a snapshot save, then raises <eventname>_Click with "Back" and the saved
     * result. Menu key: opens the menu. Any other key code ends without action.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        moct02 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(moct02 parent, int keyCode) {
            this.parent = parent;
            _keycode = keyCode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            // Ends without ReturnFromResumableSub, so this sub hands no value back
                            // to anyone waiting on it.
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // try
                                state = 16;
                                // From here on, an exception jumps to state 15, which logs it and
                                // ends the sub instead of throwing.
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                continue;
                            case 4:
                                state = 13;
                                // State 13 is the fall-through for every key other than Back and
                                // Menu.
                                if (_keycode == KeyCodes.KEYCODE_BACK) {
                                    state = 6;
                                    continue;
                                }
                                if (_keycode == KeyCodes.KEYCODE_MENU) {
                                    state = 12;
                                }
                                continue;
                            case 6:
                                // save a snapshot before leaving
                                state = 7;
                                Common.WaitFor("complete", ba, this, this.parent._subsavesnapshot());
                                // The awaited value lands in state 17, which stores result[0] and
                                // then continues at state 7.
                                state = 17;
                                return;
                            case 7:
                                state = 10;
                                // The handler is raised only if it exists and takes two
                                // parameters, so a callback without it is skipped quietly.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_Click", 2)) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Back", _resustr);
                                continue;
                            case 10:
                                state = 13;
                                continue;
                            case 12:
                                state = 13;
                                this.parent._openmenu(false);
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                // catch
                                state = 16;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 16:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 7;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no try block active (catchState 0), the exception goes on to the
                    // caller; otherwise the loop resumes at the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads the object list and top spacing, then the grid field definitions and the AA077 flag.
     * It completes with true, or with false after a logged error.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        moct02 parent;

        public ResumableSub_funGetObjAry(moct02 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // Reached only after state 28, so a caller waiting on this sub
                                // always gets a result.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                continue;
                            case 1:
                                // try
                                state = 28;
                                catchState = 27;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 27;
                                _run._initialize(ba);
                                // Cleared before the query, so an empty or failed query leaves an
                                // empty list instead of stale entries.
                                this.parent._m_objary.Initialize();
                                _sb.Initialize();
                                // Each parameter is written with a leading tab and binds to @0 and
                                // @1 in order.
                                _sb.Append("\t").Append("MOCT02");
                                _sb.Append("\t").Append("0");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(1),
                                        "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", _sb.ToString()));
                                state = 29;
                                return;
                            case 4:
                                state = 7;
                                // Only the row at index 1 is read. With a size of 0 or 1, m_objary
                                // stays empty and mtopspace keeps its old value.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Cleared again so AddAll does not append to entries already
                                // present.
                                this.parent._m_objary.Initialize();
                                this.parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
                                        BA.ObjectToString(_temprs.Get("0")))));
                                // Top spacing is set only here, from column "1" split on commas.
                                this.parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 7:
                                state = 8;
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, this.parent._m_programid, "2", "\t", ""));
                                state = 30;
                                return;
                            case 8:
                                state = 13;
                                // The two caption lists differ only in their trailing columns.
                                // Both have 23 pipe-separated columns aligned by position with the
                                // field list in c[0].
                                if (erppublic._applicatype == 3) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                _c[6] = "|No|\u5355\u522b\u5355\u53f7|\u54c1\u53f7|\u5ba2\u4eba|\u5355\u53f7|||\u751f\u4ea7\u6570|\u8ba2\u5355\u6570|\u9488\u6570||||\u5f00\u5355\u65e5\u671f|\u4ea4\u8d27\u65e5\u671f|\u673a\u53f0|\u9884\u8ba1\u5b8c\u5de5|\u603b\u758b\u6570|\u672a\u5b8c\u758b\u6570|\u5df2\u7ee3\u758b\u6570|\u7ee3\u673a|\u89c4\u683c";
                                continue;
                            case 12:
                                state = 13;
                                _c[6] = "|No|\u5355\u522b\u5355\u53f7|\u54c1\u53f7|\u5ba2\u4eba|\u5355\u53f7|||\u751f\u4ea7\u6570|\u8ba2\u5355\u6570|\u9488\u6570||||\u5f00\u5355\u65e5\u671f|\u4ea4\u8d27\u65e5\u671f|\u673a\u53f0|\u6392\u5355\u65e5\u671f|\u603b\u5de5\u65f6|\u672a\u5b8c\u65f6|\u5df2\u7ee3\u6570\u91cf|\u6b3e\u5f0f\u53f7|\u90e8\u4f4d";
                                continue;
                            case 13:
                                // request the grid field definitions
                                state = 14;
                                // Entries are placed in the same pipe-separated column slots as
                                // c[0]; index 2 sits under KA001+KA002 and index 3 under KD003.
                                _c[11] = "||MOCG02:[T]0:[T]0:[T]0:KA001:KA002|INVG03:[T]0:[T]0:[T]0:[T]*:KD003|||||||||||||SFCG06:[T]0:[T]0:[T]0:KA001:KA002||";
                                // Column widths read by readprivatedata are sent back unchanged in
                                // slot 8.
                                _c[8] = _mlastwidth;
                                _sb.Initialize();
                                // Payload: the twips factor, "11", the program id, "MOCKA", then
                                // c[0] to c[11]. That makes 16 tab-prefixed fields whose order the
                                // server call depends on.
                                _sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append("\t").Append("11");
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append("MOCKA");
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
                                state = 31;
                                return;
                            case 14:
                                state = 25;
                                // Row 1 of the AA077 query decides the flag; an empty result
                                // leaves it false.
                                if (_listrs.getSize() > 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 16:
                                state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 17:
                                state = 22;
                                // If column "0" is missing, this comparison throws; the catch then
                                // logs the error and the sub completes with false.
                                if (_temprs.Get("0").equals("Y")) {
                                    state = 19;
                                    continue;
                                }
                                state = 21;
                                continue;
                            case 19:
                                state = 22;
                                this.parent._m_aa077 = true;
                                continue;
                            case 21:
                                state = 22;
                                this.parent._m_aa077 = false;
                                continue;
                            case 22:
                                state = 25;
                                continue;
                            case 24:
                                state = 25;
                                this.parent._m_aa077 = false;
                                continue;
                            case 25:
                                state = 28;
                                // The true result is set here; the catch path completes with false
                                // instead.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 27:
                                // catch
                                state = 28;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 28:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 29:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 30:
                                state = 8;
                                _mlastwidth = (String) result[0];
                                // All 12 slots start as empty strings so unset slots are sent as
                                // empty fields, not as null text.
                                _c = new String[12];
                                Arrays.fill(_c, "");
                                _c[0] = "||KA001+KA002|KD003|COPGJ.GJ004|COPGJ.GJ011|MOCKA.KA035|COPGK.GK006|MOCKA.KA045|MOCKA.KA019|INVCH.CH002|MOCKD.KD022|MOCKD.KD023|MOCKD.KD008|MOCKA.KA003|MOCKA.KA010|MPSJL.JL004|MPSJL.JL024|MOCKD.KD016|LastHour|MOCKA.KA022|MOCKA.KA040|MOCKA.KA053";
                                continue;
                            case 31:
                                state = 14;
                                _resustr = (String) result[0];
                                // Regex.Split drops trailing empty fields. The appended space
                                // keeps the last field, which then carries that extra space; e.g.
                                // "a" + Chr(8) + "" becomes two elements, not one.
                                this.parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT TOP 1 AA077 FROM CMSAA", ""));
                                state = 32;
                                return;
                            case 32:
                                state = 14;
                                _listrs = (List) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Opens a date range picker seeded with KA010 and KA011 and writes the chosen range back to
     * both fields.
     */
    public static class ResumableSub_KA011_ButtonClick extends BA.ResumableSub {
        erpselectdate _mseldate = null;
        String _a = "";
        String _b = "";
        String _result = "";
        String[] _c = null;
        moct02 parent;
        erppublic._ftypecancel _cancel;

        public ResumableSub_KA011_ButtonClick(moct02 parent, erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cancel = cancel;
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
                                state = 1;
                                continue;
                            case 1:
                                // try
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                // open the date range picker with the current KA010/KA011 values
                                state = 4;
                                catchState = 9;
                                // Set before the first WaitFor, so the caller already sees the
                                // event as cancelled when control returns to it.
                                _cancel.IsCancel = true;
                                _mseldate = new erpselectdate();
                                _mseldate._initialize(ba, this.parent, "");
                                _a = "";
                                _b = "";
                                _a = this.parent._getobjectvalue("KA010", (byte) 0);
                                _b = this.parent._getobjectvalue("KA011", (byte) 0);
                                Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_a, _b));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty result leaves both fields unchanged.
                                if (_result.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                // The result is tab-separated: index 1 goes to KA010, index 2 to
                                // KA011, and index 0 is passed along with KA011. With fewer than
                                // three parts, KA010 is already written before the index error,
                                // which is then only logged.
                                _c = Regex.Split("\t", _result);
                                this.parent._setobjectvalue("KA010", _c[1], "", true, false);
                                this.parent._setobjectvalue("KA011", _c[2], _c[0], true, false);
                                continue;
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                // catch
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
