package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Page class driven by toolbar and hardware keys; its resumable subs keep their locals in fields
 * so that values survive each WaitFor suspension.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    /**
     * Zero or below means not editing. A value of 1 cancels on Back without asking; any higher
     * value asks first.
     */
    public byte _m_isedit = 0;

    public String _m_programid = "";

    /**
     * An empty string means no agent work number is set. The value is persisted under the
     * "AgentWorkNo" key.
     */
    public String _m_agentworkno = "";
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;

    public erppublic _erppublic = null;


    /**
     * Handles the Back and Menu keys. Any exception inside jumps to state 28, where it is logged
     * and the sub ends, so no error reaches the key handler.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        public ResumableSub_Class_KeyCode(sfcg07 parent,int _keycode) {
            this.parent = parent;
            this._keycode = _keycode;
        }
        sfcg07 parent;
        boolean _resuboolean = false;
        int _keycode;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // The outer loop re-enters the dispatch after an exception has redirected state to
            // catchState.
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
                                state = 29;
                                catchState = 28;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 28;
                                continue;

                            case 4:
                                state = 26;
                                // Only Back and Menu do anything; any other key code falls
                                // straight through to the end.
                                if (_keycode == KeyCodes.KEYCODE_BACK) {
                                    state = 6;
                                    continue;
                                }
                                if (_keycode == KeyCodes.KEYCODE_MENU) {
                                    state = 25;
                                }
                                continue;

                            case 6:
                                state = 7;
                                continue;

                            case 7:
                                state = 23;
                                // Back outside edit mode ends the sub without raising the
                                // callback.
                                if (parent._m_isedit > 0) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                continue;

                            case 10:
                                // edit mode 1 cancels directly, other edit modes ask first
                                state = 22;
                                if (parent._m_isedit == 1) {
                                    state = 12;
                                    continue;
                                }
                                state = 14;
                                continue;

                            case 12:
                                state = 22;
                                // The sub suspends here and resumes at state 30 with the cancel
                                // result in result[0]. After that it ends at state 22, so this
                                // path never raises the Back click.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(false, false));
                                state = 30;
                                return;

                            case 30:
                                state = 22;
                                _resuboolean = (Boolean) result[0];
                                continue;

                            case 14:
                                state = 15;
                                // Suspends until the message box closes; resume continues at state
                                // 31 with the pressed button.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?",
                                        "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "",
                                        erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                                state = 31;
                                return;

                            case 31:
                                state = 15;
                                _answer = (Integer) result[0];
                                continue;

                            case 15:
                                state = 18;
                                // Choosing the cancel button keeps the user in the edit. Any other
                                // answer goes on to raise the Back click.
                                if (_answer == parent._merp._cancel) {
                                    state = 17;
                                }
                                continue;

                            case 17:
                                state = 18;
                                return;

                            case 18:
                                state = 21;
                                // The event is raised only if the callback defines
                                // <eventname>_Click taking exactly two arguments; otherwise Back
                                // does nothing further.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                    state = 20;
                                }
                                continue;

                            case 20:
                                state = 21;
                                // The two arguments are the source "ToolBar" and the action
                                // "Back", which matches the two-argument check above.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
                                continue;

                            case 21:
                                state = 22;
                                continue;

                            case 22:
                                state = 23;
                                continue;

                            case 23:
                                state = 26;
                                continue;

                            case 25:
                                state = 26;
                                parent._openmenu(false);
                                continue;

                            case 26:
                                state = 29;
                                continue;

                            // Error handler: it clears catchState first, so an exception while
                            // logging is rethrown rather than looping back here.
                            case 28:
                                state = 29;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 29:
                                state = -1;
                                catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates to
                    // the caller.
                    if (this.catchState==0) {throw e;}
                    else {this.state=this.catchState;ba.setLastException(e);}
                }
            }
        }
    }

    /**
     * Sets, resets or clears the agent work number. If one is already set, the user chooses to
     * reset, cancel or clear it; if none is set, the user is asked whether to pick one. Errors are
     * logged in state 29.
     */
    public static class ResumableSub_cmdAgent extends BA.ResumableSub {
        public ResumableSub_cmdAgent(sfcg07 parent) {
            this.parent = parent;
        }
        sfcg07 parent;
        erprun _run = null;
        String _resustr = "";
        int _answer = 0;
        erpopengrid _mopen = null;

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
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                this.catchState = 29;
                                continue;

                            case 4:
                                state = 21;
                                // A non-empty number leads to the reset/cancel/clear prompt; an
                                // empty one leads to the pick prompt in state 16.
                                if (parent._m_agentworkno.length() > 0) {
                                    state = 6;
                                    continue;
                                }
                                state = 16;
                                continue;

                            case 6:
                                state = 7;
                                _run = new erprun();
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0",
                                        "\t" + parent._m_agentworkno));
                                this.state = 31;
                                return;

                            case 31:
                                state = 7;
                                _resustr = (String) result[0];
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(
                                        erppublic._strformat(ba, "\u5df2\u8bbe\u4ee3\u626b\u5de5\u53f7:{0}({1})",
                                        new String[]{parent._m_agentworkno, _resustr}),
                                        "\u662f\u5426\u4fee\u6539\u6216\u6e05\u7a7a\u524d\u9053\u4ee3\u626b\u5de5\u53f7?",
                                        "\u91cd\u8bbe", "\u53d6\u6d88", "\u6e05\u7a7a",
                                        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 32;
                                return;

                            case 32:
                                state = 7;
                                _answer = (Integer) result[0];
                                continue;

                            case 7:
                                // anything other than "reset" ends here
                                state = 14;
                                // Only the positive button continues on to the picker. The
                                // negative button clears the number, and any other answer changes
                                // nothing. Both of those paths end in state 13.
                                if (_answer != parent._merp._positive) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                continue;

                            case 10:
                                state = 13;
                                if (_answer == parent._merp._negative) {
                                    state = 12;
                                }
                                continue;

                            case 12:
                                // clear the stored agent work number
                                state = 13;
                                parent._m_agentworkno = "";
                                erppublic._writeini(ba, "AgentWorkNo", parent._m_agentworkno, File.getDirInternal(), erppublic._appset);
                                // The plain icon without a badge shows that no agent number is
                                // set.
                                parent._toolbar1._setimage("New", erppublic._getbmpfromxml(ba, "ic_add_greend_96dp"));
                                continue;

                            case 13:
                                state = 14;
                                return;

                            case 14:
                                state = 21;
                                continue;

                            case 16:
                                state = 17;
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u8bf7\u5728\u7a0d\u540e\u6253\u5f00\u7684\u5458\u5de5\u6d4f\u89c8\u5668\u4e2d\u9009\u62e9\u8981\u4ee3\u7406\u7684\u5458\u5de5\u4fe1\u606f",
                                        "\u662f\u5426\u4ee3\u626b\u524d\u9053\u5458\u5de5\u4ea7\u503c?",
                                        "\u9009\u62e9\u88ab\u4ee3\u7406\u4eba", "\u53d6\u6d88", "",
                                        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 33;
                                return;

                            case 33:
                                state = 17;
                                _answer = (Integer) result[0];
                                continue;

                            case 17:
                                state = 20;
                                // Anything other than the positive button ends the sub without
                                // opening the picker.
                                if (_answer != parent._merp._positive) {
                                    state = 19;
                                }
                                continue;

                            case 19:
                                state = 20;
                                return;

                            case 20:
                                state = 21;
                                continue;

                            case 21:
                                // let the user pick the employee to scan for
                                state = 22;
                                _mopen = new erpopengrid();
                                // The picker lists only CMSAL rows with a non-empty AL005 and
                                // AL018 below '4'. That is a string comparison, so it is by
                                // character order, not numeric value.
                                _mopen._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("CMSG08", "CMSAL", "", "", "",
                                        "LEN(ISNULL(CMSAL.AL005,''))>0 AND CMSAL.AL018<'4'", "",
                                        "SELECT AL001 FROM CMSAL WHERE CreateDate=@0", parent._m_programid + "_LI008", 0, false,
                                        "\u4ee3\u626b\u5de5\u53f7", "", false, false, "",
                                        (erppublic._ftypereturn) Common.Null));
                                this.state = 34;
                                return;

                            case 34:
                                state = 22;
                                _resustr = (String) result[0];
                                continue;

                            case 22:
                                state = 27;
                                // An empty result means nothing was picked. Only the icon is reset
                                // then; the stored number and the ini entry are left as they were.
                                if (_resustr.length() > 0) {
                                    state = 24;
                                    continue;
                                }
                                state = 26;
                                continue;

                            case 24:
                                state = 27;
                                // The field is set before the icon and the ini write, so both of
                                // them reflect the newly picked number.
                                parent._m_agentworkno = _resustr;
                                parent._toolbar1._setimage("New",
                                        parent._addbadgetoicon(erppublic._getbmpfromxml(ba, "ic_add_greend_96dp"), 2));
                                erppublic._writeini(ba, "AgentWorkNo", parent._m_agentworkno, File.getDirInternal(), erppublic._appset);
                                continue;

                            case 26:
                                state = 27;
                                parent._toolbar1._setimage("New", erppublic._getbmpfromxml(ba, "ic_add_greend_96dp"));
                                continue;

                            case 27:
                                state = 30;
                                continue;

                            case 29:
                                state = 30;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                }
                catch (Exception e) {
                    if (this.catchState==0) {throw e;}
                    else {this.state=this.catchState;ba.setLastException(e);}
                }
            }
        }
    }

    /**
     * Browse sub. Its parameters and locals are held as fields so they stay valid across
     * suspensions in resume.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        public ResumableSub_cmdBrow(sfcg07 _parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
            this.parent = _parent;
            this._mcreatedatestr = _mcreatedatestr;
            this._m_codeno = _m_codeno;
            this._mislong = _mislong;
        }
        sfcg07 parent;
        String _mcreatedatestr;
        String _m_codeno;
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
        boolean _mislong;
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        int _showtype = 0;
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _w = 0;
        int _location = 0;
        int _h = 0;
        int _mpage = 0;
        int[] _d = null;
        /**
         * Each limit/step pair holds one loop's bound and increment, so that loop can continue
         * after resuming from a WaitFor.
         */
        int limit43;
        int step43;
        int limit64;
        int step64;
        int limit72;
        int step72;
        int limit103;
        int step103;
        int limit128;
        int step128;
        erppublic._ftypereturn _resu = null;
    }
}
