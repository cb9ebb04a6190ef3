package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

/**
 * Holds the edit mode, the callback target and the event name used by the two resumable subs
 * below. Each sub is a state machine: it returns at every wait and continues in resume with the
 * awaited result.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Parses a code and completes with a Boolean. It completes with False only when _getcodetype
     * returns empty text. Type 13 in edit modes 1 and 2 completes with the result of _additem.
     * Every other path, including a caught exception, completes with True.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(com.pelrador.inv.invg10 parent,String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }
        com.pelrador.inv.invg10 parent;
        String _thecode;
        int _codetype = 0;
        String _codetext = "";
        String _codestr = "";
        String _codename = "";
        int _codevaluelength = 0;
        String _codesdetail = "";
        String _codeextra = "";
        boolean _valid = false;
        erp80.library.erprun _ecr = null;
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass runs one state and breaks back to the loop. A thrown exception jumps to
            // catchState when one is set, so any failure in states 3 to 98 ends at the logging
            // state 100 and then at 101.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _codetype = (int) (0);
                        _codestr = "";
                        _codetext = "";
                         if (true) break;

                        case 1:
                        this.state = 101;
                        this.catchState = 100;
                        //try
                        this.state = 3;
                         if (true) break;

                        case 3:
                        this.state = 4;
                        this.catchState = 100;
                        // The returned text starts with a three-digit type followed by the
                        // payload. An empty result ends the sub with False.
                        _codetext = erppublic._getcodetype(ba,_thecode);
                         if (true) break;

                        case 4:
                        this.state = 7;
                        if (_codetext.length()==0) { 
                        this.state = 6;
                        }if (true) break;

                        case 6:
                        this.state = 7;
                        Common.ReturnFromResumableSub(this,Common.False);
                        return;

                        case 7:
                        this.state = 8;
                        // Example: "015ABCD03XYZrest" gives type 15 and payload "ABCD03XYZrest". A
                        // text shorter than three characters, or one with a non-numeric prefix,
                        // throws here and so completes with True through the catch.
                        _codetype = (int) (Double.parseDouble(_codetext.substring((int) (0),(int) (3))));
                        _codestr = _codetext.substring((int) (3));
                        _codevaluelength = (int) (0);
                        _codename = "";
                        _codesdetail = "";
                        _codeextra = "";
                         if (true) break;

                        case 8:
                        this.state = 98;
                        // Types 10 to 20 take the parsing branch. All other types go to the type
                        // switch, and every branch of it, including the default, reaches the
                        // common exit.
                        if (_codetype>=10 && _codetype<=20) { 
                        this.state = 10;
                        }else {
                        this.state = 47;
                        }if (true) break;

                        case 10:
                        this.state = 11;
                         if (true) break;

                        case 11:
                        this.state = 24;
                        // Below 13 the name is the type number itself, for example "12".
                        if (_codetype<13) { 
                        this.state = 13;
                        }else if(_codetype==13) { 
                        this.state = 15;
                        }else {
                        this.state = 23;
                        }if (true) break;

                        case 13:
                        this.state = 24;
                        _codename = BA.NumberToString(_codetype);
                         if (true) break;

                        case 15:
                        this.state = 16;
                        // Type 13 payload: a two-digit length, a value of that length, then the
                        // name. Example: "05ABCDEname" gives length 5, value "ABCDE" and name
                        // "name". The slicing helpers receive "GBK" as their encoding argument.
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (0),(int) (2)))));
                        _codetext = erppublic._substring2(ba,_codestr,(int) (2),(int) (_codevaluelength+2),"GBK");
                        _codename = erppublic._substring(ba,_codestr,(int) (_codevaluelength+2),"GBK");
                         if (true) break;

                        case 16:
                        this.state = 21;
                        // Type 13 never reaches the name lookup. In edit modes 1 and 2 it waits
                        // for _additem; otherwise it completes at once with True.
                        if ((parent._m_isedit==1) || (parent._m_isedit==2)) { 
                        this.state = 18;
                        }else {
                        this.state = 20;
                        }if (true) break;

                        case 18:
                        this.state = 21;
                        Common.WaitFor("complete", ba, this, parent._additem(_codetext,_codename));
                        this.state = 102;
                        return;
                        case 102:
                        this.state = 21;
                        _valid = (Boolean) result[0];
                        Common.ReturnFromResumableSub(this,_valid);
                        return;

                        case 20:
                        this.state = 21;
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;

                        case 21:
                        this.state = 24;
                         if (true) break;

                        case 23:
                        this.state = 24;
                        // Types 14 to 20 use the first four payload characters as the name. A
                        // payload shorter than four characters throws.
                        _codename = _codestr.substring((int) (0),(int) (4));
                         if (true) break;

                        case 24:
                        this.state = 25;
                        _ecr = new erp80.library.erprun();
                        _sb = new StringBuilderWrapper();
                        _ecr._initialize(ba);
                        _sb.Initialize();
                        // The parameter string starts with a tab ahead of the name. Keep this
                        // layout when changing the query or its arguments.
                        _sb.Append("\t").Append(_codename);
                        // Looks up AB003 in CMSAB for the name. The first result element replaces
                        // _codetext.
                        Common.WaitFor("complete", ba, this, _ecr._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
                        this.state = 103;
                        return;
                        case 103:
                        this.state = 25;
                        _codetext = (String) result[0];
                         if (true) break;

                        case 25:
                        this.state = 45;
                        // This is a substring test. Any result contained in "_51_52_" passes,
                        // including "51", "52", "1", "_" and the empty string, because indexOf("")
                        // is 0.
                        if ("_51_52_".indexOf(_codetext) > -1) { 
                        this.state = 27;
                        }else {
                        this.state = 44;
                        }if (true) break;

                        case 27:
                        this.state = 28;
                         if (true) break;

                        case 28:
                        this.state = 37;
                        // For type 20 the value is everything after the four-character name.
                        if (_codetype==20) { 
                        this.state = 30;
                        }else if(_codetype==15) { 
                        this.state = 32;
                        }else if(_codetype==16) { 
                        this.state = 34;
                        }else {
                        this.state = 36;
                        }if (true) break;

                        case 30:
                        this.state = 37;
                        _codetext = _codestr.substring((int) (4));
                        _codesdetail = "";
                        _codeextra = "";
                         if (true) break;

                        case 32:
                        this.state = 37;
                        // Type 15 layout after the name: a two-digit length, the value, then the
                        // detail. Example: payload "ABCD03XYZrest" gives value "XYZ" and detail
                        // "rest". A length larger than the remaining text throws
                        // StringIndexOutOfBoundsException.
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (4),(int) (6)))));
                        _codetext = _codestr.substring((int) (6));
                        _codesdetail = _codetext.substring(_codevaluelength);
                        _codetext = _codetext.substring((int) (0),_codevaluelength);
                         if (true) break;

                        case 34:
                        this.state = 37;
                        // Type 16 layout after the name: a one-digit value length, the value, a
                        // one-digit detail length, the detail, then the extra. Example:
                        // "ABCD3XYZ2deEXTRA" gives value "XYZ", detail "de" and extra "EXTRA".
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codestr.substring((int) (4),(int) (5)))));
                        _codetext = _codestr.substring((int) (5));
                        _codesdetail = _codetext.substring(_codevaluelength);
                        _codetext = _codetext.substring((int) (0),_codevaluelength);
                        _codevaluelength = (int) (Double.parseDouble(erppublic._val(ba,_codesdetail.substring((int) (0),(int) (1)))));
                        // The extra must be taken before the detail is trimmed, because both
                        // slices read the untrimmed string whose first character holds the detail
                        // length.
                        _codeextra = _codesdetail.substring(_codevaluelength+1);
                        _codesdetail = _codesdetail.substring((int) (1),_codevaluelength+1);
                         if (true) break;

                        case 36:
                        this.state = 37;
                        // Types 14, 17, 18 and 19 keep the whole payload, name included, as the
                        // value.
                        _codetext = _codestr;
                        _codesdetail = "";
                         if (true) break;

                        case 37:
                        this.state = 42;
                        if ((parent._m_isedit==1) || (parent._m_isedit==2)) { 
                        this.state = 39;
                        }else {
                        this.state = 41;
                        }if (true) break;

                        case 39:
                        this.state = 42;
                         if (true) break;

                        case 41:
                        this.state = 42;
                         if (true) break;

                        case 42:
                        this.state = 45;
                         if (true) break;

                        case 44:
                        this.state = 45;
                         if (true) break;

                        case 45:
                        this.state = 98;
                         if (true) break;

                        case 47:
                        this.state = 48;
                         if (true) break;

                        case 48:
                        this.state = 97;
                        switch (_codetype) {
                            case 13: {
                                this.state = 50;
                                break;
                            }
                            case 30: {
                                this.state = 52;
                                break;
                            }
                            case 31: {
                                this.state = 54;
                                break;
                            }
                            case 40: {
                                this.state = 66;
                                break;
                            }
                            case 60: {
                                this.state = 56;
                                break;
                            }
                            case 61: {
                                this.state = 58;
                                break;
                            }
                            case 62: {
                                this.state = 60;
                                break;
                            }
                            case 63: {
                                this.state = 62;
                                break;
                            }
                            case 64: {
                                this.state = 64;
                                break;
                            }
                            case 80: {
                                this.state = 70;
                                break;
                            }
                            case 81: {
                                this.state = 68;
                                break;
                            }
                            case 82: {
                                this.state = 72;
                                break;
                            }
                            case 91: {
                                this.state = 74;
                                break;
                            }
                            case 92: {
                                this.state = 76;
                                break;
                            }
                            case 93: {
                                this.state = 78;
                                break;
                            }
                            case 94: {
                                this.state = 80;
                                break;
                            }
                            case 95: {
                                this.state = 82;
                                break;
                            }
                            case 103: {
                                this.state = 84;
                                break;
                            }
                            case 104: {
                                this.state = 86;
                                break;
                            }
                            case 105: {
                                this.state = 88;
                                break;
                            }
                            case 110: {
                                this.state = 90;
                                break;
                            }
                            case 130: {
                                this.state = 92;
                                break;
                            }
                            case 135: {
                                this.state = 94;
                                break;
                            }
                            default: {
                            this.state = 96;
                            break;
                            }
                        }
                         if (true) break;

                        case 50:
                        this.state = 97;
                         if (true) break;

                        case 52:
                        this.state = 97;
                         if (true) break;

                        case 54:
                        this.state = 97;
                         if (true) break;

                        case 56:
                        this.state = 97;
                         if (true) break;

                        case 58:
                        this.state = 97;
                         if (true) break;

                        case 60:
                        this.state = 97;
                         if (true) break;

                        case 62:
                        this.state = 97;
                         if (true) break;

                        case 64:
                        this.state = 97;
                         if (true) break;

                        case 66:
                        this.state = 97;
                         if (true) break;

                        case 68:
                        this.state = 97;
                         if (true) break;

                        case 70:
                        this.state = 97;
                         if (true) break;

                        case 72:
                        this.state = 97;
                         if (true) break;

                        case 74:
                        this.state = 97;
                         if (true) break;

                        case 76:
                        this.state = 97;
                         if (true) break;

                        case 78:
                        this.state = 97;
                         if (true) break;

                        case 80:
                        this.state = 97;
                         if (true) break;

                        case 82:
                        this.state = 97;
                         if (true) break;

                        case 84:
                        this.state = 97;
                         if (true) break;

                        case 86:
                        this.state = 97;
                         if (true) break;

                        case 88:
                        this.state = 97;
                         if (true) break;

                        case 90:
                        this.state = 97;
                         if (true) break;

                        case 92:
                        this.state = 97;
                         if (true) break;

                        case 94:
                        this.state = 97;
                         if (true) break;

                        case 96:
                        this.state = 97;
                         if (true) break;

                        case 97:
                        this.state = 98;
                         if (true) break;

                        case 98:
                        this.state = 101;
                         if (true) break;

                        case 100:
                        this.state = 101;
                        // Clearing catchState first means an exception raised while logging is
                        // rethrown instead of re-entering this state.
                        this.catchState = 0;
                        erppublic._logerror2(ba,Common.LastException(ba));
                         if (true) break;

                        case 101:
                        this.state = -1;
                        this.catchState = 0;
                        // Both the normal path and the error path arrive here, so failures after
                        // the empty check still complete with True.
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;

                        default:
                         if (true) break;
                }
                } catch (Exception e) {
                    // With no active try region the exception propagates out of resume.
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
     * Handles a hardware key. Back is handled according to the edit mode, Menu calls
     * _openmenu(false), and all other keys are ignored.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        public ResumableSub_Class_KeyCode(com.pelrador.inv.invg10 parent,int _keycode) {
            this.parent = parent;
            this._keycode = _keycode;
        }
        com.pelrador.inv.invg10 parent;
        int _keycode;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                         if (true) break;

                        case 1:
                        this.state = 31;
                        this.catchState = 30;
                        //try
                        this.state = 3;
                         if (true) break;

                        case 3:
                        this.state = 4;
                        this.catchState = 30;
                         if (true) break;

                        case 4:
                        this.state = 28;
                        if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
                        this.state = 6;
                        }else if(_keycode==Common.KeyCodes.KEYCODE_MENU) { 
                        this.state = 27;
                        }if (true) break;

                        case 6:
                        this.state = 7;
                         if (true) break;

                        case 7:
                        this.state = 25;
                        // With edit mode 0, Back does nothing here.
                        if (parent._m_isedit>0) { 
                        this.state = 9;
                        }else {
                        this.state = 24;
                        }if (true) break;

                        case 9:
                        this.state = 10;
                         if (true) break;

                        case 10:
                        this.state = 22;
                        // Mode 1 calls _cmdcancel(false) without asking and raises no Click event.
                        // Every other positive mode asks for confirmation first.
                        if (parent._m_isedit==1) { 
                        this.state = 12;
                        }else {
                        this.state = 14;
                        }if (true) break;

                        case 12:
                        this.state = 22;
                        parent._cmdcancel(false);
                         if (true) break;

                        case 14:
                        this.state = 15;
                        // The prompt asks whether to give up saving. The answer is compared with
                        // _merp._cancel below.
                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
                        this.state = 32;
                        return;
                        case 32:
                        this.state = 15;
                        _answer = (Integer) result[0];
                         if (true) break;

                        case 15:
                        this.state = 18;
                        // Cancel ends the sub here without raising the event.
                        if (_answer==parent._merp._cancel) { 
                        this.state = 17;
                        }if (true) break;

                        case 17:
                        this.state = 18;
                        return;

                        case 18:
                        this.state = 21;
                        // The event is raised only if the callback has a sub named
                        // <eventname>_Click that takes two arguments. It is called with "ToolBar"
                        // and "Back".
                        if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                        this.state = 20;
                        }if (true) break;

                        case 20:
                        this.state = 21;
                        Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
                         if (true) break;

                        case 21:
                        this.state = 22;
                         if (true) break;

                        case 22:
                        this.state = 25;
                         if (true) break;

                        case 24:
                        this.state = 25;
                         if (true) break;

                        case 25:
                        this.state = 28;
                         if (true) break;

                        case 27:
                        this.state = 28;
                        parent._openmenu(false);
                         if (true) break;

                        case 28:
                        this.state = 31;
                         if (true) break;

                        case 30:
                        this.state = 31;
                        // As in CheckCodeType, catchState is cleared before logging, so a failure
                        // inside the logger is rethrown.
                        this.catchState = 0;
                        erppublic._logerror2(ba,Common.LastException(ba));
                         if (true) break;

                        case 31:
                        this.state = -1;
                        this.catchState = 0;
                         if (true) break;

                        default:
                         if (true) break;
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
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Both subs test this field for 1 and 2. In the key handler, values above 2 follow the same
     * confirmation path as 2.
     */
    public byte _m_isedit = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
}
