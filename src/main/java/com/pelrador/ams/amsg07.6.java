package com.pelrador.ams;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Screen class whose resumable subs are state machines: each case sets the next state and breaks
 * to run it, and returns at a wait so resume() is called again with the awaited result.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp2 = null;

    /**
     * CheckCodeType reads this: 1 and 2 skip browsing, and only values 1 to 126 allow selecting by
     * a code of type 80.
     */
    public byte _m_isedit = 0;
    /**
     * Set while a save or unapprove is awaited; butButtomBar refuses any button press until the
     * result comes back.
     */
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * resume with a null result starts the sub, which runs until its first wait; nothing is
     * returned to the caller.
     */
    public void _uh001_buttonclick(erppublic._ftypecancel _pcancel) throws Exception {
        ResumableSub_UH001_ButtonClick rsub = new ResumableSub_UH001_ButtonClick(this, _pcancel);
        rsub.resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so Common.Sender inside the called sub sees it.
        BA.senderHolder.set(sender);
        // SCROLL2POS is the only sub dispatched by name here; any other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Target of "Wait For ... Complete"; the waiting resumable subs receive the value directly.
    public void _complete(String _subwin) throws Exception {
    }

    /**
     * Handles a cell action. It returns true when done, including for columns other than "UI002",
     * and false only after an exception, which is logged.
     */
    public static class ResumableSub_AMSUI_CellRunCode extends BA.ResumableSub {
        public ResumableSub_AMSUI_CellRunCode(amsg07 parent, erppublic._ftypecells _cell,
                erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }

        amsg07 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;
        erpgrid _mgrid = null;
        String _resustring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            // The local grid is created first so the field is never null before
                            // the try block assigns the real one.
                            this.state = 1;
                            _mgrid = new erpgrid();
                            break;
                        case 1:
                            // try
                            this.state = 14;
                            this.catchState = 13;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 13;
                            // The grid is the tag of the first view in _svp2. A missing view or a
                            // tag of another type throws, which goes to catch state 13.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            break;
                        case 4:
                            this.state = 11;
                            if (_mgrid._getfieldsname(_cell.Col).equals("UI002")) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Cancel is set before the wait, so it is already set when control
                            // first returns to the caller.
                            _cancel.IsCancel = true;
                            Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
                            // This overrides the state 7 set above. The resume lands in state 15,
                            // which stores the result and then moves on to state 7.
                            this.state = 15;
                            return;
                        case 7:
                            this.state = 10;
                            // A non-empty result lists entries that already exist; an empty result
                            // shows nothing.
                            if (_resustring.length() > 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            parent._merp._msgboxasync2(_resustring, "以下工号和姓名已存在");
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 14;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 13:
                            // catch
                            this.state = 14;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 14:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 15:
                            this.state = 7;
                            _resustring = (String) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the code is outside the try block, so the exception
                    // propagates. Otherwise the catch state runs with the exception recorded for
                    // LastException.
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
     * Runs the bottom-bar action named by the button's tag. It returns false only while another
     * action is running; otherwise it returns true, even after a logged exception.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        public ResumableSub_butButtomBar(amsg07 parent, ButtonWrapper _v, boolean _misloog) {
            this.parent = parent;
            this._v = _v;
            this._misloog = _misloog;
        }

        amsg07 parent;
        ButtonWrapper _v;
        boolean _misloog;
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
                            break;
                        case 1:
                            // try
                            this.state = 28;
                            this.catchState = 27;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            break;
                        case 4:
                            // an action is still running
                            this.state = 9;
                            // Presses during an awaited save or unapprove are ignored, so those
                            // commands never run twice at once.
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
                            // The index follows the order of these strings. A tag matching none of
                            // them leaves state 25, so the sub ends with true and runs no command.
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
                            }
                            break;
                        case 12:
                            this.state = 25;
                            // The false argument is passed for New, Edit, Save, Cancel and
                            // UnApproved; Stop is the only tag that passes true, and it does so to
                            // the cancel command.
                            parent._cmdnew(false);
                            break;
                        case 14:
                            this.state = 25;
                            parent._cmdbrow("", "", _misloog);
                            break;
                        case 16:
                            this.state = 25;
                            parent._cmdedit(false);
                            break;
                        case 18:
                            this.state = 25;
                            // The label and flag are set before waiting so the user sees progress
                            // and further presses are blocked until state 29 clears the flag.
                            _v.setText(BA.ObjectToCharSequence("正在保存"));
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                            // This overrides state 25: the resume enters state 29, which takes the
                            // result and clears _mrunnow.
                            this.state = 29;
                            return;
                        case 20:
                            this.state = 25;
                            parent._cmdcancel(false);
                            break;
                        case 22:
                            this.state = 25;
                            parent._cmdcancel(true);
                            break;
                        case 24:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("正在撤审"));
                            // This mirrors Save: the flag stays set until state 30 receives the
                            // result.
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
                            // Unlike the cell handler, the catch falls through to state 28, so the
                            // caller still gets true.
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

    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_Click(amsg07 parent) {
            this.parent = parent;
        }

        amsg07 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The sender is read in the first state, before any wait, while it is
                        // still the clicked button.
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // false marks a normal click; the long-click handler passes true, which
                        // only reaches the Brow command.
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

    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_LongClick(amsg07 parent) {
            this.parent = parent;
        }

        amsg07 parent;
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
     * Parses a scanned code and browses or selects by it. It returns false only when _getcodetype
     * gives an empty value and true otherwise, including after a logged exception.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(amsg07 parent, String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }

        amsg07 parent;
        String _thecode;
        int _m_codetype = 0;
        String _m_codestr = "";
        String _resuboolean = "";
        String codeValue = "";
        int splitIndex = 0;
        String codePrefix = "";
        String suffixPart = "";
        String tailPart = "";
        erprun _run = null;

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
                            codeValue = "";
                            break;
                        case 1:
                            // try
                            this.state = 103;
                            this.catchState = 102;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 102;
                            // This value holds the type and the body together; it is parsed below.
                            codeValue = erppublic._getcodetype(ba, _thecode);
                            break;
                        case 4:
                            this.state = 7;
                            // An empty value means the code is not recognised, and the sub ends
                            // with false before any parsing.
                            if (codeValue.length() == 0) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            // the first three characters hold the code type, the rest the code body
                            this.state = 8;
                            // The type is parsed as a number, so "015" gives 15. A non-numeric
                            // prefix or a value shorter than three characters throws and goes to
                            // the catch state.
                            _m_codetype = (int) Double.parseDouble(codeValue.substring(0, 3));
                            _m_codestr = codeValue.substring(3);
                            splitIndex = 0;
                            codePrefix = "";
                            suffixPart = "";
                            tailPart = "";
                            break;
                        case 8:
                            this.state = 100;
                            // Types 10 to 20 take a prefix lookup. All other types go to the
                            // switch at state 46.
                            if (_m_codetype >= 10 && _m_codetype <= 20) {
                                this.state = 10;
                            } else {
                                this.state = 45;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 16;
                            // Types 10 to 12 use the type number itself as the prefix, for example
                            // 11 gives "11". Types 13 to 20 use the first four characters of the
                            // body.
                            if (_m_codetype < 13) {
                                this.state = 13;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 13:
                            this.state = 16;
                            codePrefix = BA.NumberToString(_m_codetype);
                            break;
                        case 15:
                            this.state = 16;
                            codePrefix = _m_codestr.substring(0, 4);
                            break;
                        case 16:
                            this.state = 17;
                            _run = new erprun();
                            _run._initialize(ba);
                            // The prefix is sent with a leading tab as the value for @0. The
                            // result replaces codeValue, so the original type and body survive
                            // only in _m_codetype and _m_codestr.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + codePrefix));
                            this.state = 104;
                            return;
                        case 17:
                            this.state = 43;
                            // The code is split only when the looked-up value occurs within
                            // "_51_52_"; any other result ends the lookup with no action.
                            if ("_51_52_".indexOf(codeValue) > -1) {
                                this.state = 19;
                            } else {
                                this.state = 42;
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
                            // Type 20: everything after the four-character prefix is the code,
                            // with no suffix or tail.
                            codeValue = _m_codestr.substring(4);
                            suffixPart = "";
                            tailPart = "";
                            break;
                        case 24:
                            // two digits give the length of the code, the rest follows it
                            this.state = 29;
                            // Example: the body "ABCD03XYZ987" gives a length of 3, the code "XYZ"
                            // and the suffix "987". A length larger than the rest of the body
                            // throws.
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            codeValue = _m_codestr.substring(6);
                            suffixPart = codeValue.substring(splitIndex);
                            codeValue = codeValue.substring(0, splitIndex);
                            break;
                        case 26:
                            // one digit gives the length of the code; the remainder again starts with a length digit
                            this.state = 29;
                            // Example: the body "ABCD2XY3PQRrest" gives the code "XY", then the
                            // length 3 gives the suffix "PQR" and the tail "rest".
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            codeValue = _m_codestr.substring(5);
                            suffixPart = codeValue.substring(splitIndex);
                            codeValue = codeValue.substring(0, splitIndex);
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, suffixPart.substring(0, 1)));
                            tailPart = suffixPart.substring(splitIndex + 1);
                            suffixPart = suffixPart.substring(1, splitIndex + 1);
                            break;
                        case 28:
                            this.state = 29;
                            // Other types in 10 to 20 use the whole body as the code. tailPart
                            // keeps the empty value set in state 7.
                            codeValue = _m_codestr;
                            suffixPart = "";
                            break;
                        case 29:
                            this.state = 40;
                            // The values 1 and 2 both end without browsing. Any other value
                            // browses, but only when there is no suffix.
                            if (parent._m_isedit == 1) {
                                this.state = 31;
                            } else if (parent._m_isedit != 2) {
                                this.state = 33;
                            }
                            break;
                        case 31:
                            this.state = 40;
                            break;
                        case 33:
                            this.state = 34;
                            break;
                        case 34:
                            this.state = 39;
                            if (suffixPart.length() > 0) {
                                this.state = 36;
                            } else {
                                this.state = 38;
                            }
                            break;
                        case 36:
                            this.state = 39;
                            break;
                        case 38:
                            this.state = 39;
                            // The lookup prefix and the split code are passed, with false in the
                            // same place as a normal click.
                            parent._cmdbrow(codePrefix, codeValue, false);
                            break;
                        case 39:
                            this.state = 40;
                            break;
                        case 40:
                            this.state = 43;
                            break;
                        case 42:
                            this.state = 43;
                            break;
                        case 43:
                            this.state = 100;
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 99;
                            switch (_m_codetype) {
                                case 13:
                                    this.state = 48;
                                    break;
                                case 30:
                                    this.state = 50;
                                    break;
                                case 31:
                                    this.state = 52;
                                    break;
                                case 60:
                                    this.state = 54;
                                    break;
                                case 61:
                                    this.state = 56;
                                    break;
                                case 62:
                                    this.state = 58;
                                    break;
                                case 63:
                                    this.state = 60;
                                    break;
                                case 64:
                                    this.state = 62;
                                    break;
                                case 40:
                                    this.state = 64;
                                    break;
                                case 81:
                                    this.state = 66;
                                    break;
                                case 80:
                                    this.state = 68;
                                    break;
                                case 82:
                                    this.state = 74;
                                    break;
                                case 91:
                                    this.state = 76;
                                    break;
                                case 92:
                                    this.state = 78;
                                    break;
                                case 93:
                                    this.state = 80;
                                    break;
                                case 94:
                                    this.state = 82;
                                    break;
                                case 95:
                                    this.state = 84;
                                    break;
                                case 103:
                                    this.state = 86;
                                    break;
                                case 104:
                                    this.state = 88;
                                    break;
                                case 105:
                                    this.state = 90;
                                    break;
                                case 110:
                                    this.state = 92;
                                    break;
                                case 130:
                                    this.state = 94;
                                    break;
                                case 135:
                                    this.state = 96;
                                    break;
                                default:
                                    this.state = 98;
                                    break;
                            }
                            break;
                        case 48:
                            this.state = 99;
                            break;
                        case 50:
                            this.state = 99;
                            break;
                        case 52:
                            this.state = 99;
                            break;
                        case 54:
                            this.state = 99;
                            break;
                        case 56:
                            this.state = 99;
                            break;
                        case 58:
                            this.state = 99;
                            break;
                        case 60:
                            this.state = 99;
                            break;
                        case 62:
                            this.state = 99;
                            break;
                        case 64:
                            this.state = 99;
                            break;
                        case 66:
                            this.state = 99;
                            break;
                        case 68:
                            this.state = 69;
                            break;
                        case 69:
                            this.state = 72;
                            // _m_isedit is a byte, so this accepts 1 to 126 and excludes 0,
                            // negative values and 127.
                            if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                                this.state = 71;
                            }
                            break;
                        case 71:
                            this.state = 72;
                            // -1 is passed as the row with the body as text, unlike the cell
                            // handler, which passes a real row and an empty string.
                            Common.WaitFor("complete", ba, this, parent._mselectitem(-1L, _m_codestr));
                            this.state = 105;
                            return;
                        case 72:
                            this.state = 99;
                            break;
                        case 74:
                            this.state = 99;
                            break;
                        case 76:
                            this.state = 99;
                            break;
                        case 78:
                            this.state = 99;
                            break;
                        case 80:
                            this.state = 99;
                            break;
                        case 82:
                            this.state = 99;
                            break;
                        case 84:
                            this.state = 99;
                            break;
                        case 86:
                            this.state = 99;
                            break;
                        case 88:
                            this.state = 99;
                            break;
                        case 90:
                            this.state = 99;
                            break;
                        case 92:
                            this.state = 99;
                            break;
                        case 94:
                            this.state = 99;
                            break;
                        case 96:
                            this.state = 99;
                            break;
                        case 98:
                            this.state = 99;
                            break;
                        case 99:
                            this.state = 100;
                            break;
                        case 100:
                            this.state = 103;
                            break;
                        case 102:
                            // catch
                            this.state = 103;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 103:
                            this.state = -1;
                            this.catchState = 0;
                            // Reached from every branch and after the catch, so once parsing has
                            // started the sub ends with true.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            this.state = 17;
                            // The lookup result goes into codeValue, which state 17 then tests.
                            codeValue = (String) result[0];
                            break;
                        case 105:
                            this.state = 72;
                            // The selection result is stored but not used afterwards.
                            _resuboolean = (String) result[0];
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
