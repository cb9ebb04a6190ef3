package com.pelrador.mps;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

/**
 * Screen class whose event handlers run as resumable subs. Each ResumableSub class is a state
 * machine: the state field picks the next step, and resume is called again with the awaited result
 * when a wait ends.
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Edit mode flag. A type-80 scan only acts while this is between 1 and 126.
 */
public byte _m_isedit = (byte)0;
/**
 * Work number from the last type-80 scan. It is set only while in edit mode.
 */
public String _m_lastworkno = "";
/**
 * True while a bottom-bar save or unapprove is awaited. Other bottom-bar taps return False until
 * it is cleared.
 */
public boolean _mrunnow = false;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Starts the grid load, which runs until its first wait. The returned wrapper lets a caller Wait
 * For its completion.
 */
public Common.ResumableSubWrapper _toloadgrid(String _sno2) throws Exception{
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,_sno2);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * The caller gets no handle, so it cannot wait for the toolbar action to finish.
 */
public void _toolbar1_click(String _bname,boolean _misloog) throws Exception{
new ResumableSub_ToolBar1_click(this,_bname,_misloog).resume(ba, null);
}

@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public void  _complete(boolean _result) throws Exception{
}

public void  _msgbox_result(int _result) throws Exception{
}

// Runs the action named by the tag of a bottom-bar button; returns False while another save or unapprove is running.
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(mpsg02 parent,ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
boolean _resuboolean = false;
mpsg02 parent;
ButtonWrapper _v;
boolean _misloog;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        // try
                        this.state = 28;
                        this.catchState = 27;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 27;
                        continue;
                    case 4:
                        this.state = 9;
                        // A tap while _mrunnow is set ends here with False and does nothing, so a
                        // save or unapprove cannot be started twice.
                        if (parent._mrunnow) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 25;
                        // The tag is matched against this list by position. A tag outside the list
                        // falls to state 25, and the sub ends with True without acting.
                        switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel", "Stop", "UnApproved")) {
                            case 0:
                                this.state = 12;
                                continue;
                            case 1:
                                this.state = 14;
                                continue;
                            case 2:
                                this.state = 16;
                                continue;
                            case 3:
                                this.state = 18;
                                continue;
                            case 4:
                                this.state = 20;
                                continue;
                            case 5:
                                this.state = 22;
                                continue;
                            case 6:
                                this.state = 24;
                                continue;
                            default:
                                continue;
                        }
                    case 12:
                        this.state = 25;
                        parent._cmdnew(false);
                        continue;
                    case 14:
                        this.state = 25;
                        // Of all the actions, only Brow uses the long-click flag.
                        parent._cmdbrow("", "", _misloog);
                        continue;
                    case 16:
                        this.state = 25;
                        parent._cmdedit(false);
                        continue;
                    case 18:
                        this.state = 25;
                        // The caption is replaced before the wait so the button shows the
                        // operation in progress. Nothing here restores it.
                        _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
                        // Set before the wait so that taps arriving during the save hit the guard
                        // at state 4.
                        parent._mrunnow = true;
                        // Suspends here. Resume comes back at state 29 with the save's result in
                        // result[0].
                        Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                        this.state = 29;
                        return;
                    case 20:
                        this.state = 25;
                        parent._cmdcancel(false);
                        continue;
                    case 22:
                        this.state = 25;
                        // Stop and Cancel both cancel; only the flag passed differs.
                        parent._cmdcancel(true);
                        continue;
                    case 24:
                        this.state = 25;
                        _v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
                        parent._mrunnow = true;
                        Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                        this.state = 30;
                        return;
                    case 25:
                        this.state = 28;
                        continue;
                    case 27:
                        // catch
                        this.state = 28;
                        this.catchState = 0;
                        // Errors are logged, not rethrown, and the sub still ends with True.
                        erppublic._logerror2(ba, Common.LastException(ba));
                        continue;
                    case 28:
                        this.state = -1;
                        this.catchState = 0;
                        // True is returned whatever the awaited save or unapprove reported. That
                        // outcome is kept only in _resuboolean.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 29:
                        this.state = 25;
                        _resuboolean = (Boolean) result[0];
                        // Clearing the flag here reopens the bar to further actions.
                        parent._mrunnow = false;
                        continue;
                    case 30:
                        this.state = 25;
                        _resuboolean = (Boolean) result[0];
                        parent._mrunnow = false;
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the try block, so it
            // propagates. Otherwise control jumps to the catch state, with the exception saved for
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

public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(mpsg02 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
mpsg02 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                // The sender is read before the first wait, while it still refers to this click.
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                // A plain click passes False as the long-click flag.
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(mpsg02 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
mpsg02 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = -1;
                ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                // Same as a click but with the long-click flag set, which only changes the Brow
                // action.
                Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                _resuboolean = (Boolean) result[0];
                continue;
            default:
                continue;
        }
    }
}
}

// Parses a scanned code: its first three digits give the code type, the rest its content.
public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
public ResumableSub_CheckCodeType(mpsg02 parent,String _thecode) {
this.parent = parent;
this._thecode = _thecode;
}
int _m_codetype = 0;
String _m_codestr = "";
String _text = "";
int _len = 0;
String _prefix = "";
String _part2 = "";
String _part3 = "";
erprun _run = null;
mpsg02 parent;
String _thecode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _m_codetype = 0;
                        _m_codestr = "";
                        _text = "";
                        continue;
                    case 1:
                        // try
                        this.state = 96;
                        this.catchState = 95;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 95;
                        _text = erppublic._getcodetype(ba, _thecode);
                        continue;
                    case 4:
                        this.state = 7;
                        // An empty code type is the only path that ends with False. Every other
                        // failure is logged and ends with True.
                        if (_text.length() == 0) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        this.state = 8;
                        // Example: "015ABCD..." gives type 15 and content "ABCD...". A text
                        // shorter than three characters, or one whose first three characters are
                        // not numeric, throws and lands in the catch.
                        _m_codetype = (int) Double.parseDouble(_text.substring(0, 3));
                        _m_codestr = _text.substring(3);
                        _len = 0;
                        _prefix = "";
                        _part2 = "";
                        _part3 = "";
                        continue;
                    case 8:
                        this.state = 93;
                        if (_m_codetype >= 10 && _m_codetype <= 20) {
                            this.state = 10;
                            continue;
                        }
                        this.state = 34;
                        continue;
                    case 10:
                        this.state = 11;
                        continue;
                    case 11:
                        this.state = 16;
                        // Types 10 to 12 use the type number itself as the lookup key, so 12 gives
                        // "12". From 13 on, the key is the first four characters of the content,
                        // which must be at least four characters long.
                        if (_m_codetype < 13) {
                            this.state = 13;
                            continue;
                        }
                        this.state = 15;
                        continue;
                    case 13:
                        this.state = 16;
                        _prefix = BA.NumberToString(_m_codetype);
                        continue;
                    case 15:
                        this.state = 16;
                        _prefix = _m_codestr.substring(0, 4);
                        continue;
                    case 16:
                        this.state = 17;
                        _run = new erprun();
                        _run._initialize(ba);
                        // The lookup result replaces _text when the wait resumes at state 97.
                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + _prefix));
                        this.state = 97;
                        return;
                    case 17:
                        this.state = 32;
                        // Only a result of 51 or 52 splits the content further. An empty result
                        // also passes, since indexOf of an empty string is 0. Any other result
                        // leaves _text holding the lookup value.
                        if ("_51_52_".indexOf(_text) > -1) {
                            this.state = 19;
                            continue;
                        }
                        this.state = 31;
                        continue;
                    case 19:
                        this.state = 20;
                        continue;
                    case 20:
                        this.state = 29;
                        if (_m_codetype == 20) {
                            this.state = 22;
                            continue;
                        }
                        if (_m_codetype == 15) {
                            this.state = 24;
                            continue;
                        }
                        if (_m_codetype == 16) {
                            this.state = 26;
                            continue;
                        }
                        this.state = 28;
                        continue;
                    case 22:
                        this.state = 29;
                        // Type 20 keeps the content after the four-character prefix.
                        _text = _m_codestr.substring(4);
                        _part2 = "";
                        _part3 = "";
                        continue;
                    case 24:
                        // two digits give the length of the first part
                        this.state = 29;
                        // Example, with the two digits read as 5: content "ABCD05HELLOREST" gives
                        // _text "HELLO" and _part2 "REST".
                        _len = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                        _text = _m_codestr.substring(6);
                        _part2 = _text.substring(_len);
                        _text = _text.substring(0, _len);
                        continue;
                    case 26:
                        // one digit gives the length of each following part
                        this.state = 29;
                        // Example, with the digits read as 3 and then 2: "ABCD3XYZ2PQREST" gives
                        // _text "XYZ", _part2 "PQ" and _part3 "REST". A length longer than the
                        // remaining text throws and goes to the catch.
                        _len = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                        _text = _m_codestr.substring(5);
                        _part2 = _text.substring(_len);
                        _text = _text.substring(0, _len);
                        _len = (int) Double.parseDouble(erppublic._val(ba, _part2.substring(0, 1)));
                        _part3 = _part2.substring(_len + 1);
                        _part2 = _part2.substring(1, _len + 1);
                        continue;
                    case 28:
                        this.state = 29;
                        // Other types in the 10 to 20 range keep the whole content, prefix
                        // included.
                        _text = _m_codestr;
                        _part2 = "";
                        continue;
                    case 29:
                        this.state = 32;
                        continue;
                    case 31:
                        this.state = 32;
                        continue;
                    case 32:
                        this.state = 93;
                        continue;
                    case 34:
                        this.state = 35;
                        continue;
                    case 35:
                        this.state = 92;
                        // Only type 80 changes any state here. The other listed types and the
                        // default pass straight through to the end.
                        switch (_m_codetype) {
                            case 13:
                                this.state = 37;
                                continue;
                            case 30:
                                this.state = 39;
                                continue;
                            case 31:
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 57;
                                continue;
                            case 60:
                                this.state = 43;
                                continue;
                            case 61:
                                this.state = 45;
                                continue;
                            case 62:
                                this.state = 47;
                                continue;
                            case 63:
                                this.state = 49;
                                continue;
                            case 64:
                                this.state = 55;
                                continue;
                            case 80:
                                this.state = 61;
                                continue;
                            case 81:
                                this.state = 59;
                                continue;
                            case 82:
                                this.state = 67;
                                continue;
                            case 91:
                                this.state = 69;
                                continue;
                            case 92:
                                this.state = 71;
                                continue;
                            case 93:
                                this.state = 73;
                                continue;
                            case 94:
                                this.state = 75;
                                continue;
                            case 95:
                                this.state = 77;
                                continue;
                            case 103:
                                this.state = 79;
                                continue;
                            case 104:
                                this.state = 81;
                                continue;
                            case 105:
                                this.state = 83;
                                continue;
                            case 110:
                                this.state = 85;
                                continue;
                            case 130:
                                this.state = 87;
                                continue;
                            case 135:
                                this.state = 89;
                                continue;
                            default:
                                this.state = 91;
                                continue;
                        }
                    case 37:
                        this.state = 92;
                        continue;
                    case 39:
                        this.state = 92;
                        continue;
                    case 41:
                        this.state = 92;
                        continue;
                    case 43:
                        this.state = 92;
                        continue;
                    case 45:
                        this.state = 92;
                        continue;
                    case 47:
                        this.state = 92;
                        continue;
                    case 49:
                        this.state = 50;
                        continue;
                    case 50:
                        this.state = 53;
                        if (parent._m_lastworkno.length() > 0) {
                            this.state = 52;
                        }
                        continue;
                    case 52:
                        this.state = 53;
                        continue;
                    case 53:
                        this.state = 92;
                        continue;
                    case 55:
                        this.state = 92;
                        continue;
                    case 57:
                        this.state = 92;
                        continue;
                    case 59:
                        this.state = 92;
                        continue;
                    case 61:
                        this.state = 62;
                        continue;
                    case 62:
                        this.state = 65;
                        // _m_isedit is a byte, so this accepts only 1 to 126.
                        if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                            this.state = 64;
                        }
                        continue;
                    case 64:
                        this.state = 65;
                        parent._m_lastworkno = _m_codestr;
                        parent._mselectitem(-1, parent._m_lastworkno);
                        continue;
                    case 65:
                        this.state = 92;
                        continue;
                    case 67:
                        this.state = 92;
                        continue;
                    case 69:
                        this.state = 92;
                        continue;
                    case 71:
                        this.state = 92;
                        continue;
                    case 73:
                        this.state = 92;
                        continue;
                    case 75:
                        this.state = 92;
                        continue;
                    case 77:
                        this.state = 92;
                        continue;
                    case 79:
                        this.state = 92;
                        continue;
                    case 81:
                        this.state = 92;
                        continue;
                    case 83:
                        this.state = 92;
                        continue;
                    case 85:
                        this.state = 92;
                        continue;
                    case 87:
                        this.state = 92;
                        continue;
                    case 89:
                        this.state = 92;
                        continue;
                    case 91:
                        this.state = 92;
                        continue;
                    case 92:
                        this.state = 93;
                        continue;
                    case 93:
                        this.state = 96;
                        continue;
                    case 95:
                        // catch
                        this.state = 96;
                        this.catchState = 0;
                        erppublic._logerror2(ba, Common.LastException(ba));
                        continue;
                    case 96:
                        this.state = -1;
                        this.catchState = 0;
                        // As in the bottom bar, True here covers both normal completion and a
                        // logged error.
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 97:
                        this.state = 17;
                        // The first value of the awaited lookup becomes _text, replacing the code
                        // text from _getcodetype.
                        _text = (String) result[0];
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
