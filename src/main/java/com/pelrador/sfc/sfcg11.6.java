package com.pelrador.sfc;

import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erprun;

/**
 * Event logic for this B4A class. Each ResumableSub_* class runs one B4A sub as a state machine. A
 * "Wait For" stores the next state and returns from resume. The framework later calls resume again
 * with the awaited value in result[0], and the sub carries on from that stored state.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public byte _m_isedit = 0;
    public erpcombobox _mtagnumber = null;
    public erpcombobox _mtagpatch = null;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Runs the first part of the sub at once. Callers receive a wrapper they can Wait For, which
     * completes when the sub calls ReturnFromResumableSub.
     */
    public Common.ResumableSubWrapper _tagshow(String _tagno, String _tagcode, String _tagsize, String _patch, String _sonstr) throws Exception {
        ResumableSub_TagShow rsub = new ResumableSub_TagShow(this, _tagno, _tagcode, _tagsize, _patch, _sonstr);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The clicked value and text are ignored. The totals are always recomputed from the current
     * texts of both combo boxes.
     */
    public String _tagsize_itemclick(Object _value, Object _text) throws Exception {
        _subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
        return "";
    }

    public void _timer_refresh_tick() throws Exception {
        ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
        rsub.resume(ba, null);
    }

    public Common.ResumableSubWrapper _toloadgrid(String _tagno, String _patch) throws Exception {
        ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this, _tagno, _patch);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _toolbar1_click(String _tagno, boolean _isreprint) throws Exception {
        ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this, _tagno, _isreprint);
        rsub.resume(ba, null);
    }

    /**
     * Only SCROLL2POS is routed here by name; every other sub name reports SubNotFound. The second
     * argument is read through Number, so any boxed numeric type works.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so that Sender inside the called sub returns the
        // object that raised the event.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Event target of "Wait For ... Complete"; the waiting subs receive the value themselves.
    public void _complete(boolean _resuboolean) throws Exception {
    }

    /**
     * Handles the bottom-bar buttons, dispatching on the button tag. Completes with false when a
     * save or un-approve is still running. Otherwise it completes with true, including after a
     * logged exception.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        public ResumableSub_butButtomBar(sfcg11 parent, ButtonWrapper _v, boolean _mislong) {
            this.parent = parent;
            this._v = _v;
            this._mislong = _mislong;
        }

        boolean _resuboolean = false;
        sfcg11 parent;
        ButtonWrapper _v;
        boolean _mislong;

        /**
         * A catchState of 0 means no try block is active, so the exception propagates. Otherwise
         * control jumps to the catch state, and the exception is kept for LastException.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            // try
                            this.state = 28;
                            // The try body runs with catchState 27. Any exception from a command
                            // ends up logged, and the sub still completes with true.
                            this.catchState = 27;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            break;
                        case 4:
                            // ignore clicks while a save or un-approve is still running
                            this.state = 9;
                            if (parent._mrunnow) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            this.state = 10;
                            break;
                        case 10:
                            this.state = 25;
                            // Tags not in this list fall through to the end with no action. The
                            // match is on the tag, not on the button text, so changing the text in
                            // states 18 and 24 does not affect dispatch.
                            switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
                                    "Stop", "UnApproved")) {
                                case 0:
                                    this.state = 12;
                                    break;
                                case 1:
                                    this.state = 14;
                                    break;
                                case 2:
                                    this.state = 16;
                                    break;
                                case 3:
                                    this.state = 18;
                                    break;
                                case 4:
                                    this.state = 20;
                                    break;
                                case 5:
                                    this.state = 22;
                                    break;
                                case 6:
                                    this.state = 24;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 12:
                            this.state = 25;
                            parent._cmdnew(false);
                            break;
                        case 14:
                            this.state = 25;
                            // Only browsing uses the long-click flag; every other command ignores
                            // it.
                            parent._cmdbrow("", "", _mislong);
                            break;
                        case 16:
                            this.state = 25;
                            parent._cmdedit(false);
                            break;
                        case 18:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                            // Set before the wait so that clicks arriving while the save runs are
                            // rejected in state 4. State 29 clears it once the save completes.
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                            this.state = 29;
                            return;
                        case 20:
                            this.state = 25;
                            parent._cmdcancel(false);
                            break;
                        case 22:
                            this.state = 25;
                            // Stop and Cancel share the same command; only the flag passed
                            // differs.
                            parent._cmdcancel(true);
                            break;
                        case 24:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                            // Same guard as for Save. State 30 clears it after the un-approve
                            // completes.
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                            this.state = 30;
                            return;
                        case 25:
                            this.state = 28;
                            break;
                        case 27:
                            // catch
                            this.state = 28;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 29:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
                            break;
                        case 30:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
                            break;
                        default:
                            break;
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
     * Normal click on a bottom-bar button; forwards with the long-click flag off.
     */
    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The sender is read before waiting. senderHolder is set again on every
                        // event call, so reading it after the resume could return a different
                        // object.
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * Long click on a bottom-bar button; same as the click handler except that the long-click flag
     * is on.
     */
    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_LongClick(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * Interprets a scanned code. Completes with false only when _getcodetype returns an empty
     * string. It completes with true otherwise, including after a logged exception such as a short
     * or non-numeric code.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(sfcg11 parent, String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }

        sfcg11 parent;
        String _thecode;
        int _m_codetype = 0;
        String _m_codestr = "";
        String _codetext = "";
        int _tagsize = 0;
        String _tagcode = "";
        String _tagpatch = "";
        String _tagson = "";
        erprun _run = null;
        int _answer = 0;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _m_codetype = 0;
                            _m_codestr = "";
                            _codetext = "";
                            break;
                        case 1:
                            // try
                            this.state = 105;
                            this.catchState = 104;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 104;
                            // Expected shape is a three-digit type followed by a payload. For
                            // example, "015AB1205TG001P7" gives type 15 and payload
                            // "AB1205TG001P7".
                            _codetext = erppublic._getcodetype(ba, _thecode);
                            break;
                        case 4:
                            this.state = 7;
                            if (_codetext.length() == 0) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            // first three characters hold the code type, the rest its payload
                            this.state = 8;
                            // A text shorter than three characters, or a non-numeric prefix,
                            // throws here. The catch in state 104 logs it.
                            _m_codetype = (int) Double.parseDouble(_codetext.substring(0, 3));
                            _m_codestr = _codetext.substring(3);
                            _tagsize = 0;
                            _tagcode = "";
                            _tagpatch = "";
                            _tagson = "";
                            break;
                        case 8:
                            // types 10 to 20 are tags
                            this.state = 102;
                            // Types 10 to 20 are handled as tags. Every other type goes to the
                            // switch in state 52.
                            if (_m_codetype >= 10 && _m_codetype <= 20) {
                                this.state = 10;
                            } else {
                                this.state = 51;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 16;
                            // For types 10 to 12 the tag code is the type number itself, e.g.
                            // "11". For types 13 to 20 it is the first four payload characters.
                            if (_m_codetype < 13) {
                                this.state = 13;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 13:
                            this.state = 16;
                            _tagcode = BA.NumberToString(_m_codetype);
                            break;
                        case 15:
                            this.state = 16;
                            _tagcode = _m_codestr.substring(0, 4);
                            break;
                        case 16:
                            this.state = 17;
                            _run = new erprun();
                            _run._initialize(ba);
                            // The query result overwrites _codetext in state 106. The branches in
                            // states 22 to 28 derive _codetext again from _m_codestr, so the
                            // lookup value is used only for the test in state 17.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + _tagcode));
                            this.state = 106;
                            return;
                        case 17:
                            this.state = 49;
                            // Tag handling continues only when the looked-up AB003 value occurs
                            // inside "_51_52_", e.g. "51" or "52". Otherwise the sub ends without
                            // action.
                            if ("_51_52_".indexOf(_codetext) > -1) {
                                this.state = 19;
                            } else {
                                this.state = 48;
                            }
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 29;
                            if (_m_codetype == 20) {
                                this.state = 22;
                            } else if (_m_codetype == 15) {
                                this.state = 24;
                            } else if (_m_codetype == 16) {
                                this.state = 26;
                            } else {
                                this.state = 28;
                            }
                            break;
                        case 22:
                            this.state = 29;
                            // Type 20 layout: a four-character tag code followed by the tag
                            // number, with no patch or sub-part.
                            _codetext = _m_codestr.substring(4);
                            _tagpatch = "";
                            _tagson = "";
                            break;
                        case 24:
                            this.state = 29;
                            // Type 15 layout: tag code (4), tag-number length (2 digits), tag
                            // number, then the patch. For "AB1205TG001P7": length 5, tag number
                            // "TG001", patch "P7". A length longer than the rest of the payload
                            // throws here and is logged.
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            _codetext = _m_codestr.substring(6);
                            _tagpatch = _codetext.substring(_tagsize);
                            _codetext = _codetext.substring(0, _tagsize);
                            break;
                        case 26:
                            this.state = 29;
                            // Type 16 layout: tag code (4), tag-number length (1 digit), tag
                            // number, patch length (1 digit), patch, then the remainder. For
                            // "AB123TG12P7X9": tag number "TG1", patch "P7", remainder "X9".
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            _codetext = _m_codestr.substring(5);
                            _tagpatch = _codetext.substring(_tagsize);
                            _codetext = _codetext.substring(0, _tagsize);
                            // From here _tagpatch still holds the patch-length digit in front.
                            // _tagsize is reused for the patch length. For "2P7X9" the length is
                            // 2, the patch is "P7" and the remainder is "X9".
                            _tagsize = (int) Double.parseDouble(erppublic._val(ba, _tagpatch.substring(0, 1)));
                            _tagson = _tagpatch.substring(_tagsize + 1);
                            _tagpatch = _tagpatch.substring(1, _tagsize + 1);
                            break;
                        case 28:
                            this.state = 29;
                            // Types 10 to 14 and 17 to 19 take the whole payload as the tag
                            // number. _tagson keeps the empty value set in state 7.
                            _codetext = _m_codestr;
                            _tagpatch = "";
                            break;
                        case 29:
                            this.state = 46;
                            // Mode 1 checks the tag against the current document. Mode 2 does
                            // nothing. Any other mode either offers a quantity change or just
                            // browses.
                            if (parent._m_isedit == 1) {
                                this.state = 31;
                            } else if (parent._m_isedit != 2) {
                                this.state = 33;
                            }
                            break;
                        case 31:
                            this.state = 46;
                            parent._loadandcheckmoc(_tagcode, _codetext);
                            break;
                        case 33:
                            this.state = 34;
                            break;
                        case 34:
                            this.state = 45;
                            // The choice is offered only when the code carried a patch. Without
                            // one the tag is browsed directly.
                            if (_tagpatch.length() > 0) {
                                this.state = 36;
                            } else {
                                this.state = 44;
                            }
                            break;
                        case 36: {
                            this.state = 37;
                            // The dialog offers two choices. Only the positive answer leads to
                            // changing the tag; any other answer, including dismissal, browses it.
                            CanvasWrapper.BitmapWrapper bitmap = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按提示选择需要操作的功能:",
                                    "是否变更吊牌数量?", "是的", "只看吊牌信息", "", bitmap, true));
                            this.state = 107;
                            return;
                        }
                        case 37:
                            this.state = 42;
                            if (_answer == parent._merp._positive) {
                                this.state = 39;
                            } else {
                                this.state = 41;
                            }
                            break;
                        case 39:
                            this.state = 42;
                            // The result of the change is stored in state 108 but does not alter
                            // the path; the sub still completes with true.
                            Common.WaitFor("complete", ba, this, parent._cmdchangetag(_tagcode, _codetext, _tagpatch));
                            this.state = 108;
                            return;
                        case 41:
                            this.state = 42;
                            parent._cmdbrow(_tagcode, _codetext, false);
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            parent._cmdbrow(_tagcode, _codetext, false);
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 49;
                            break;
                        case 48:
                            this.state = 49;
                            break;
                        case 49:
                            this.state = 102;
                            break;
                        case 51:
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 101;
                            // Type 13 is never reached here, because state 8 already sends types
                            // 10 to 20 down the tag path.
                            switch (_m_codetype) {
                                case 13:
                                    this.state = 54;
                                    break;
                                case 40:
                                    this.state = 70;
                                    break;
                                case 110:
                                    this.state = 94;
                                    break;
                                case 130:
                                    this.state = 96;
                                    break;
                                case 135:
                                    this.state = 98;
                                    break;
                                case 30:
                                    this.state = 56;
                                    break;
                                case 31:
                                    this.state = 58;
                                    break;
                                case 60:
                                    this.state = 60;
                                    break;
                                case 61:
                                    this.state = 62;
                                    break;
                                case 62:
                                    this.state = 64;
                                    break;
                                case 63:
                                    this.state = 66;
                                    break;
                                case 64:
                                    this.state = 68;
                                    break;
                                case 80:
                                    this.state = 74;
                                    break;
                                case 81:
                                    this.state = 72;
                                    break;
                                case 82:
                                    this.state = 76;
                                    break;
                                case 91:
                                    this.state = 78;
                                    break;
                                case 92:
                                    this.state = 80;
                                    break;
                                case 93:
                                    this.state = 82;
                                    break;
                                case 94:
                                    this.state = 84;
                                    break;
                                case 95:
                                    this.state = 86;
                                    break;
                                case 103:
                                    this.state = 88;
                                    break;
                                case 104:
                                    this.state = 90;
                                    break;
                                case 105:
                                    this.state = 92;
                                    break;
                                default:
                                    this.state = 100;
                                    break;
                            }
                            break;
                        case 54:
                        case 56:
                        case 58:
                        case 60:
                        case 62:
                        case 64:
                        case 66:
                        case 68:
                        case 70:
                        case 72:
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
                        case 98:
                        case 100:
                            this.state = 101;
                            break;
                        case 101:
                            this.state = 102;
                            break;
                        case 102:
                            this.state = 105;
                            break;
                        case 104:
                            // catch
                            this.state = 105;
                            this.catchState = 0;
                            // The exception is only logged and not rethrown; state 105 then
                            // completes the sub with true.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 105:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 106:
                            this.state = 17;
                            // Overwrites the parsed tag number with the query result. This is
                            // needed for the test in state 17, and the later branches re-derive
                            // the tag number.
                            _codetext = (String) result[0];
                            break;
                        case 107:
                            this.state = 37;
                            _answer = (Integer) result[0];
                            break;
                        case 108:
                            this.state = 42;
                            _resuboolean = (Boolean) result[0];
                            break;
                        default:
                            break;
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
