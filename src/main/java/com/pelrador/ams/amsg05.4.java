package com.pelrador.ams;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Together with _mcallback, this names the "<eventname>_Click" sub raised when back is pressed
     * during an edit.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Edit mode flag. CheckCodeType takes no further action for 1 and 2. Class_KeyCode treats any
     * positive value as editing, cancelling at once for 1 and asking first otherwise.
     */
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    
    /**
     * This is the state machine for CheckCodeType. Each state number is one step, and `resume`
     * runs steps until the sub returns or waits. Every local is a field so that it survives across
     * the database wait.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub
    {
        amsg05 parent;
        String _thecode;
        int _m_codetype;
        String _m_codestr;
        String _codeInfo;
        int _splitLen;
        String _codeId;
        String _extraA;
        String _extraB;
        erprun _run;
        
        public ResumableSub_CheckCodeType(final amsg05 parent, final String _thecode) {
            this._m_codetype = 0;
            this._m_codestr = "";
            this._codeInfo = "";
            this._splitLen = 0;
            this._codeId = "";
            this._extraA = "";
            this._extraB = "";
            this._run = null;
            this.parent = parent;
            this._thecode = _thecode;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            // State must always be one of the listed cases, because default just loops again
            // without returning.
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            this.parent.__c.ReturnFromResumableSub(this, (Object)null);
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            this._m_codetype = 0;
                            this._m_codestr = "";
                            this._codeInfo = "";
                            continue;
                        }
                        case 1: {
                            // catchState 102 arms the error handler for every state up to 103. The
                            // assignment of 103 is replaced at once by 3.
                            this.state = 103;
                            this.catchState = 102;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 4;
                            this.catchState = 102;
                            this._codeInfo = this.parent._erppublic._getcodetype(ba, this._thecode);
                            continue;
                        }
                        case 4: {
                            this.state = 7;
                            // Empty info ends the sub with false straight away. This is the only
                            // path that returns false; every other finish, including a logged
                            // error, returns true.
                            if (this._codeInfo.length() != 0) {
                                continue;
                            }
                            this.state = 6;
                            continue;
                        }
                        case 6: {
                            this.state = 7;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)false);
                            return;
                        }
                        case 7: {
                            this.state = 8;
                            // The first three characters are the numeric code type and the rest is
                            // the code string. For example, "015A00103XYZ12" gives type 15 and
                            // code string "A00103XYZ12". Info shorter than three characters, or
                            // with a non-numeric prefix, throws into the handler at state 102.
                            this._m_codetype = (int)Double.parseDouble(this._codeInfo.substring(0, 3));
                            this._m_codestr = this._codeInfo.substring(3);
                            this._splitLen = 0;
                            this._codeId = "";
                            this._extraA = "";
                            this._extraB = "";
                            continue;
                        }
                        case 8: {
                            this.state = 100;
                            // Types 10 to 20 inclusive take the table lookup branch. Every other
                            // type goes to the switch at state 46, so the switch only ever sees
                            // values outside 10 to 20.
                            if (this._m_codetype < 10 || this._m_codetype > 20) {
                                this.state = 45;
                                continue;
                            }
                            this.state = 10;
                            continue;
                        }
                        case 10: {
                            this.state = 11;
                            continue;
                        }
                        case 11: {
                            this.state = 16;
                            // Types 10 to 12 use the type number itself as the id, for example
                            // "11". Types 13 to 20 use the first four characters of the code
                            // string, and a code string shorter than four characters throws.
                            if (this._m_codetype < 13) {
                                this.state = 13;
                                continue;
                            }
                            this.state = 15;
                            continue;
                        }
                        case 13: {
                            this.state = 16;
                            this._codeId = BA.NumberToString(this._m_codetype);
                            continue;
                        }
                        case 15: {
                            this.state = 16;
                            this._codeId = this._m_codestr.substring(0, 4);
                            continue;
                        }
                        case 16: {
                            this.state = 17;
                            this._run = new erprun();
                            this._run._initialize(ba);
                            // WaitFor suspends the sub. Setting state to 104 afterwards makes the
                            // next resume land at 104 with the query result, so the earlier
                            // assignment of 17 has no effect. The query's @0 is bound from the
                            // tab-prefixed code id.
                            this.parent.__c.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte)1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + this._codeId));
                            this.state = 104;
                            return;
                        }
                        case 17: {
                            this.state = 43;
                            // The test asks whether the lookup result occurs inside "_51_52_", not
                            // whether it equals one value. So "51", "_52_" and even "5" match, and
                            // an empty result also matches because indexOf of "" is 0.
                            if ("_51_52_".indexOf(this._codeInfo) > -1) {
                                this.state = 19;
                                continue;
                            }
                            this.state = 42;
                            continue;
                        }
                        case 19: {
                            this.state = 20;
                            continue;
                        }
                        case 20: {
                            this.state = 29;
                            if (this._m_codetype == 20) {
                                this.state = 22;
                                continue;
                            }
                            if (this._m_codetype == 15) {
                                this.state = 24;
                                continue;
                            }
                            if (this._m_codetype == 16) {
                                this.state = 26;
                                continue;
                            }
                            this.state = 28;
                            continue;
                        }
                        case 22: {
                            this.state = 29;
                            // For type 20, everything after the four-character id is the code
                            // info.
                            this._codeInfo = this._m_codestr.substring(4);
                            this._extraA = "";
                            this._extraB = "";
                            continue;
                        }
                        case 24: {
                            this.state = 29;
                            // For type 15, characters 4 to 5 hold a two-digit length. The text
                            // after them is split at that length into codeInfo and extraA.
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._m_codestr.substring(4, 6)));
                            // The assignment inside the expression runs first, so extraA is taken
                            // from the whole tail before the next line cuts codeInfo down. For
                            // code string "A00103XYZ12": splitLen is 3, the tail is "XYZ12",
                            // extraA is "12" and codeInfo is "XYZ".
                            this._extraA = (this._codeInfo = this._m_codestr.substring(6)).substring(this._splitLen);
                            this._codeInfo = this._codeInfo.substring(0, this._splitLen);
                            continue;
                        }
                        case 26: {
                            this.state = 29;
                            // For type 16, character 4 holds a one-digit length for codeInfo. The
                            // first character of the remainder holds a second length for extraA,
                            // and whatever follows that is extraB. For example, "A0012AB2CDEF"
                            // gives codeInfo "AB", extraA "CD" and extraB "EF".
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._m_codestr.substring(4, 5)));
                            this._extraA = (this._codeInfo = this._m_codestr.substring(5)).substring(this._splitLen);
                            this._codeInfo = this._codeInfo.substring(0, this._splitLen);
                            this._splitLen = (int)Double.parseDouble(this.parent._erppublic._val(ba, this._extraA.substring(0, 1)));
                            // This must run before the next line, because it still reads the
                            // unsplit extraA including its length digit.
                            this._extraB = this._extraA.substring(this._splitLen + 1);
                            this._extraA = this._extraA.substring(1, this._splitLen + 1);
                            continue;
                        }
                        case 28: {
                            this.state = 29;
                            // The remaining types in 10 to 20 keep the whole code string as the
                            // code info. extraB is still the empty value set at state 7.
                            this._codeInfo = this._m_codestr;
                            this._extraA = "";
                            continue;
                        }
                        case 29: {
                            this.state = 40;
                            // Edit modes 1 and 2 stop here with no further action. Any other
                            // value, including 0, goes on to the browse step.
                            if (this.parent._m_isedit == 1) {
                                this.state = 31;
                                continue;
                            }
                            if (this.parent._m_isedit != 2) {
                                this.state = 33;
                                continue;
                            }
                            continue;
                        }
                        case 31: {
                            this.state = 40;
                            continue;
                        }
                        case 33: {
                            this.state = 34;
                            continue;
                        }
                        case 34: {
                            this.state = 39;
                            // cmdBrow is called only when no extra part was decoded, that is, when
                            // extraA is empty.
                            if (this._extraA.length() > 0) {
                                this.state = 36;
                                continue;
                            }
                            this.state = 38;
                            continue;
                        }
                        case 36: {
                            this.state = 39;
                            continue;
                        }
                        case 38: {
                            this.state = 39;
                            this.parent._cmdbrow(this._codeId, this._codeInfo, false);
                            continue;
                        }
                        case 39: {
                            this.state = 40;
                            continue;
                        }
                        case 40: {
                            this.state = 43;
                            continue;
                        }
                        case 42: {
                            this.state = 43;
                            continue;
                        }
                        case 43: {
                            this.state = 100;
                            continue;
                        }
                        case 45: {
                            this.state = 46;
                            continue;
                        }
                        case 46: {
                            this.state = 99;
                            // Types without their own case fall to default, so any unlisted value
                            // simply ends the sub with true.
                            switch (this._m_codetype) {
                                case 13: {
                                    this.state = 48;
                                    continue;
                                }
                                case 30: {
                                    this.state = 50;
                                    continue;
                                }
                                case 31: {
                                    this.state = 52;
                                    continue;
                                }
                                case 60: {
                                    this.state = 54;
                                    continue;
                                }
                                case 61: {
                                    this.state = 56;
                                    continue;
                                }
                                case 62: {
                                    this.state = 58;
                                    continue;
                                }
                                case 63: {
                                    this.state = 60;
                                    continue;
                                }
                                case 64: {
                                    this.state = 62;
                                    continue;
                                }
                                case 40: {
                                    this.state = 64;
                                    continue;
                                }
                                case 81: {
                                    this.state = 66;
                                    continue;
                                }
                                case 80: {
                                    this.state = 68;
                                    continue;
                                }
                                case 82: {
                                    this.state = 74;
                                    continue;
                                }
                                case 91: {
                                    this.state = 76;
                                    continue;
                                }
                                case 92: {
                                    this.state = 78;
                                    continue;
                                }
                                case 93: {
                                    this.state = 80;
                                    continue;
                                }
                                case 94: {
                                    this.state = 82;
                                    continue;
                                }
                                case 95: {
                                    this.state = 84;
                                    continue;
                                }
                                case 103: {
                                    this.state = 86;
                                    continue;
                                }
                                case 104: {
                                    this.state = 88;
                                    continue;
                                }
                                case 105: {
                                    this.state = 90;
                                    continue;
                                }
                                case 110: {
                                    this.state = 92;
                                    continue;
                                }
                                case 130: {
                                    this.state = 94;
                                    continue;
                                }
                                case 135: {
                                    this.state = 96;
                                    continue;
                                }
                                default: {
                                    this.state = 98;
                                    continue;
                                }
                            }
                        }
                        case 48:
                        case 50:
                        case 52:
                        case 54:
                        case 56:
                        case 58:
                        case 60:
                        case 62:
                        case 64:
                        case 66: {
                            this.state = 99;
                            continue;
                        }
                        case 68: {
                            this.state = 69;
                            continue;
                        }
                        case 69: {
                            this.state = 72;
                            // _m_isedit is a byte, so this admits only 1 to 126. Zero, negative
                            // values and 127 skip the selection.
                            if (this.parent._m_isedit > 0 && this.parent._m_isedit < 127) {
                                this.state = 71;
                                continue;
                            }
                            continue;
                        }
                        case 71: {
                            this.state = 72;
                            this.parent._mselectitem(-1L, this._m_codestr);
                            continue;
                        }
                        case 72: {
                            this.state = 99;
                            continue;
                        }
                        case 74:
                        case 76:
                        case 78:
                        case 80:
                        case 82:
                        case 84:
                        case 86:
                        case 88:
                        case 90:
                        case 92:
                        case 94:
                        case 96:
                        case 98: {
                            this.state = 99;
                            continue;
                        }
                        case 99: {
                            this.state = 100;
                            continue;
                        }
                        case 100: {
                            this.state = 103;
                            continue;
                        }
                        // Any exception raised while catchState is 102 lands here. It is logged,
                        // and the sub still completes with true at state 103.
                        case 102: {
                            this.state = 103;
                            this.catchState = 0;
                            this.parent._erppublic._logerror2(ba, this.parent.__c.LastException(ba));
                            continue;
                        }
                        case 103: {
                            this.state = -1;
                            this.catchState = 0;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)true);
                            return;
                        }
                        case 104: {
                            this.state = 17;
                            // The lookup result overwrites codeInfo. The branches below rebuild
                            // codeInfo from m_codestr, so the original info is not needed after
                            // this.
                            this._codeInfo = (String) array[0];
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // catchState 0 means the sub is outside its Try block, so the exception
                    // propagates. Otherwise control jumps to the handler state, and the exception
                    // is recorded so that LastException can return it there.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }
    
    /**
     * Handles the back and menu keys. The sub produces no result value; state -1 simply returns.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub
    {
        amsg05 parent;
        int _keycode;
        int _answer;
        
        public ResumableSub_Class_KeyCode(final amsg05 parent, final int _keycode) {
            this._answer = 0;
            this.parent = parent;
            this._keycode = _keycode;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            continue;
                        }
                        case 1: {
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 4;
                            this.catchState = 28;
                            continue;
                        }
                        case 4: {
                            this.state = 26;
                            // Back goes to the edit check, menu opens the menu, and any other key
                            // code does nothing.
                            if (this._keycode == this.parent.__c.KeyCodes.KEYCODE_BACK) {
                                this.state = 6;
                                continue;
                            }
                            if (this._keycode == this.parent.__c.KeyCodes.KEYCODE_MENU) {
                                this.state = 25;
                            }
                            continue;
                        }
                        case 6: {
                            this.state = 7;
                            continue;
                        }
                        case 7: {
                            this.state = 23;
                            // Back is acted on only while editing, meaning a positive _m_isedit.
                            // Otherwise the key is ignored here.
                            if (this.parent._m_isedit > 0) {
                                this.state = 9;
                                continue;
                            }
                            continue;
                        }
                        case 9: {
                            this.state = 10;
                            continue;
                        }
                        case 10: {
                            this.state = 22;
                            // Edit mode 1 cancels without asking. Any other positive mode asks for
                            // confirmation first.
                            if (this.parent._m_isedit != 1) {
                                this.state = 14;
                                continue;
                            }
                            this.state = 12;
                            continue;
                        }
                        case 12: {
                            this.state = 22;
                            // This path skips the Click callback below, so cancelling from mode 1
                            // raises no "Back" event.
                            this.parent._cmdcancel(false);
                            continue;
                        }
                        case 14: {
                            this.state = 15;
                            // Resumes at state 30, which stores the chosen button as an Integer
                            // before the check at state 15.
                            this.parent.__c.WaitFor("complete", ba, this, this.parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", this.parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            this.state = 30;
                            return;
                        }
                        case 15: {
                            this.state = 18;
                            // Choosing cancel in the dialog ends the sub without raising the
                            // callback, leaving the editor as it was.
                            if (this._answer == this.parent._merp._cancel) {
                                this.state = 17;
                                continue;
                            }
                            continue;
                        }
                        case 17: {
                            this.state = 18;
                            return;
                        }
                        case 18: {
                            this.state = 21;
                            // The callback is raised only if the target has a sub named
                            // "<eventname>_Click" taking two arguments. It receives "ToolBar" and
                            // "Back".
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                this.state = 20;
                                continue;
                            }
                            continue;
                        }
                        case 20: {
                            this.state = 21;
                            this.parent.__c.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", (Object)"ToolBar", (Object)"Back");
                            continue;
                        }
                        case 21: {
                            this.state = 22;
                            continue;
                        }
                        case 22: {
                            this.state = 23;
                            continue;
                        }
                        case 23: {
                            this.state = 26;
                            continue;
                        }
                        case 25: {
                            this.state = 26;
                            this.parent._openmenu(false);
                            continue;
                        }
                        case 26: {
                            this.state = 29;
                            continue;
                        }
                        // Errors from either key path are logged and swallowed; the sub then
                        // finishes normally through state 29.
                        case 28: {
                            this.state = 29;
                            this.catchState = 0;
                            this.parent._erppublic._logerror2(ba, this.parent.__c.LastException(ba));
                            continue;
                        }
                        case 29: {
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        }
                        case 30: {
                            this.state = 15;
                            this._answer = (Integer)array[0];
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // An exception outside the Try block propagates to the caller; inside it,
                    // control goes to the handler state 28.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }
    
    /**
     * State machine for cmdApproved. It completes with null through state -1, and with false only
     * from the error handler at state 5.
     */
    public static class ResumableSub_cmdApproved extends BA.ResumableSub
    {
        amsg05 parent;
        String _mdate;
        boolean _mnoshow;
        
        public ResumableSub_cmdApproved(final amsg05 parent, final String _mdate, final boolean _mnoshow) {
            this.parent = parent;
            this._mdate = _mdate;
            this._mnoshow = _mnoshow;
        }
        
        @Override
        public void resume(final BA ba, final Object[] array) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        default: {
                            continue;
                        }
                        case -1: {
                            this.parent.__c.ReturnFromResumableSub(this, (Object)null);
                            return;
                        }
                        case 0: {
                            this.state = 1;
                            continue;
                        }
                        case 1: {
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            continue;
                        }
                        case 3: {
                            this.state = 6;
                            this.catchState = 5;
                            continue;
                        }
                        case 5: {
                            this.state = 6;
                            this.catchState = 0;
                            this.parent.__c.ReturnFromResumableSub(this, (Object)false);
                            return;
                        }
                        case 6: {
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        }
                    }
                }
                catch (Exception ex) {
                    // Only the handler state 5 catches. When catchState is 0, the exception
                    // propagates.
                    if (this.catchState == 0) {
                        throw ex;
                    }
                    this.state = this.catchState;
                    ba.setLastException(ex);
                }
            }
        }
    }
    
    /**
     * State of the cmdBrow sub. Its locals and loop bounds are kept as fields so they survive each
     * wait.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub
    {
        // limits and steps of the sub's For loops
        int fourthLoopLimit;
        int fifthLoopLimit;
        int firstLoopLimit;
        int secondLoopLimit;
        int thirdLoopLimit;
        int fourthLoopStep;
        int fifthLoopStep;
        int firstLoopStep;
        int secondLoopStep;
        int thirdLoopStep;
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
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
        erppublic._ftypereturn _resu = null;
        amsg05 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;
        
        public ResumableSub_cmdBrow(final amsg05 parent, final String _mcreatedatestr, final String _m_codeno, final boolean _mislong) {
            this.parent = parent;
            this._mcreatedatestr = _mcreatedatestr;
            this._m_codeno = _m_codeno;
            this._mislong = _mislong;
        }
    }
}
