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
import erp80.library.erpcodebar2;
import erp80.library.erpinput;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public erpcodebar2 _zxslv = null;
public String _defascanlastwork = "";
/**
 * When this is set, EnterTag pauses _zxslv while its dialog is open and resumes it afterwards.
 */
public boolean _atscancard = false;
public String _temporarylj012 = "";
/**
 * This is the width that EnterTag zero-pads the tag number to.
 */
public short _packagenolen = 0;
/**
 * EnterTag sets this to True while its input dialog is open.
 */
public boolean _m_stopscancode = false;
public erppublic _erppublic = null;

// Loads a list through SQL, lets the user pick an entry and loads the picked item into the field named by _mobjname.
public static class ResumableSub_EnterSelectItem extends BA.ResumableSub {
public ResumableSub_EnterSelectItem(sfcg07 parent,String _msqlstr,String _mtitel,String _mobjname) {
this.parent = parent;
this._msqlstr = _msqlstr;
this._mtitel = _mtitel;
this._mobjname = _mobjname;
}
int limit14;
int step14;
sfcg07 parent;
String _msqlstr;
String _mtitel;
String _mobjname;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
String _a = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _c = null;
boolean _resuboolean = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
                        _temprs = new anywheresoftware.b4a.objects.collections.Map();
                        _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _i = 0;
                        _j = 0;
                        _a = "";
                        continue;

                    case 1:
                        //try
                        this.state = 33;
                        // From here on, any exception jumps to state 32, which logs it and falls
                        // into state 33, so the sub then returns True, just as after a normal
                        // pick.
                        this.catchState = 32;
                        this.state = 3;
                        continue;

                    case 3:
                        this.state = 4;
                        this.catchState = 32;
                        _run._initialize(ba);
                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_msqlstr,""));
                        this.state = 34;
                        return;

                    case 34:
                        this.state = 4;
                        _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                        _j = _listrs.getSize();
                        continue;

                    case 4:
                        // the first row holds no item
                        this.state = 7;
                        // With fewer than two rows there is no item to offer, so False is returned
                        // without a popup.
                        if (_j<2) {
                            this.state = 6;
                        }
                        continue;

                    case 6:
                        this.state = 7;
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;

                    case 7:
                        this.state = 8;
                        _sb.Initialize();
                        continue;

                    case 8:
                        //for
                        this.state = 15;
                        this.step14 = 1;
                        // The loop runs from row 1 to the last row, skipping row 0.
                        this.limit14 = _j - 1;
                        _i = 1;
                        this.state = 35;
                        continue;

                    case 35:
                        this.state = 15;
                        if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 10;
                        continue;

                    case 36:
                        this.state = 35;
                        _i = ((int)(0 + _i + step14)) ;
                        continue;

                    case 10:
                        this.state = 11;
                        // Each row is keyed by column position as a string: "0" holds the code and
                        // "1" the text.
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                        _a = BA.ObjectToString(_temprs.Get("1"));
                        continue;

                    case 11:
                        this.state = 14;
                        // Rows with empty text are left out of the list.
                        if (_a.length()>0) {
                            this.state = 13;
                        }
                        continue;

                    case 13:
                        this.state = 14;
                        // Rows ("A1","Press") and ("B2","Lathe") build ",A1:Press,B2:Lathe". The
                        // popup call below strips the leading comma.
                        _sb.Append(",").Append(BA.ObjectToString(_temprs.Get("0"))).Append(":").Append(_a);
                        continue;

                    case 14:
                        this.state = 36;
                        continue;

                    case 15:
                        this.state = 18;
                        // If every row was left out, False is returned. This also keeps
                        // substring(1) from running on an empty builder.
                        if (_sb.getLength()==0) {
                            this.state = 17;
                        }
                        continue;

                    case 17:
                        this.state = 18;
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;

                    case 18:
                        this.state = 19;
                        _mpopupselect = new erppopupselect();
                        _mpopupselect._initialize(ba,parent,"");
                        _mpopupselect._setshowno(anywheresoftware.b4a.keywords.Common.False);
                        Common.WaitFor("complete", ba, this, _mpopupselect._popupshow(_mtitel,_sb.ToString().substring(1),parent._defascanlastwork,anywheresoftware.b4a.keywords.Common.False));
                        this.state = 37;
                        return;

                    case 37:
                        this.state = 19;
                        _resustr = (String) result[0];
                        continue;

                    case 19:
                        this.state = 30;
                        // An empty result loads nothing, and the sub still returns True.
                        if (_resustr.length()>0) {
                            this.state = 21;
                        }
                        continue;

                    case 21:
                        this.state = 22;
                        // the selection is tab separated, the code comes first
                        _c = Regex.Split("\t", _resustr + " ");
                        continue;

                    case 22:
                        //select
                        this.state = 29;
                        // Any other _mobjname loads nothing but still ends with True.
                        if (_mobjname.equals("LI007")) {
                            this.state = 24;
                            continue;
                        }
                        if (_mobjname.equals("LI005")) {
                            this.state = 26;
                            continue;
                        }
                        if (_mobjname.equals("LI009")) {
                            this.state = 28;
                        }
                        continue;

                    case 24:
                        this.state = 29;
                        Common.WaitFor("complete", ba, this, parent._subloadworkplace(_c[0],anywheresoftware.b4a.keywords.Common.False));
                        this.state = 38;
                        return;

                    case 38:
                        this.state = 29;
                        _resuboolean = (Boolean) result[0];
                        continue;

                    case 26:
                        this.state = 29;
                        Common.WaitFor("complete", ba, this, parent._subloadcraft(_c[0],anywheresoftware.b4a.keywords.Common.False));
                        this.state = 39;
                        return;

                    case 39:
                        this.state = 29;
                        _resuboolean = (Boolean) result[0];
                        continue;

                    case 28:
                        this.state = 29;
                        Common.WaitFor("complete", ba, this, parent._funloadjobtypecode(_c[0],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,""));
                        this.state = 40;
                        return;

                    case 40:
                        this.state = 29;
                        _resuboolean = (Boolean) result[0];
                        continue;

                    case 29:
                        this.state = 30;
                        continue;

                    case 30:
                        this.state = 33;
                        continue;

                    case 32:
                        this.state = 33;
                        this.catchState = 0;
                        erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                        continue;

                    case 33:
                        this.state = -1;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;

                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception leaves resume.
            // Otherwise control moves to the handler state, with the exception stored for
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

// Asks for a tag number and writes it, padded with zeros, into LJ012.
public static class ResumableSub_EnterTag extends BA.ResumableSub {
public ResumableSub_EnterTag(sfcg07 parent,boolean _mnosetlj011) {
this.parent = parent;
this._mnosetlj011 = _mnosetlj011;
}
sfcg07 parent;
boolean _mnosetlj011;
boolean _ruturevalue = false;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _ruturevalue = false;
                        continue;

                    case 1:
                        //try
                        this.state = 27;
                        this.catchState = 26;
                        this.state = 3;
                        continue;

                    case 3:
                        this.state = 4;
                        this.catchState = 26;
                        // This stays True for the whole dialog. State 27 resets it.
                        parent._m_stopscancode = Common.True;
                        continue;

                    case 4:
                        this.state = 7;
                        // The scanner is paused only when _atscancard is set. State 21 resumes it
                        // under the same condition after a normal end.
                        if (parent._atscancard) {
                            this.state = 6;
                        }
                        continue;

                    case 6:
                        // pause the scanner while the input dialog is shown
                        this.state = 7;
                        parent._zxslv._setpause(Common.True);
                        continue;

                    case 7:
                        this.state = 8;
                        _minput = new erpinput();
                        _minput._initialize(ba,parent,"");
                        Common.WaitFor("complete", ba, this,
                                _minput._show("\u8bf7\u6307\u5b9a\u540a\u724c(\u6709\u65481\u6b21)",
                                (byte) 0, 2, "", "", "", 0, parent._temporarylj012, "", "", Common.True, "Y", "", "", "", "",
                                Common.Null));
                        this.state = 28;
                        return;

                    case 28:
                        this.state = 8;
                        _resu = (erppublic._ftypereturn) result[0];
                        continue;

                    case 8:
                        this.state = 21;
                        // If the dialog is not confirmed, LJ012 and _temporarylj012 stay unchanged
                        // and False is returned.
                        if (_resu.Sure) {
                            this.state = 10;
                        }
                        continue;

                    case 10:
                        this.state = 11;
                        parent._temporarylj012 = _resu.ReturnStr;
                        continue;

                    case 11:
                        this.state = 16;
                        // An entry of "0" clears the tag, so LJ012 is then set to an empty string.
                        if (parent._temporarylj012.equals("0")) {
                            this.state = 13;
                        }
                        continue;

                    case 13:
                        this.state = 16;
                        parent._temporarylj012 = "";
                        continue;

                    case 16:
                        this.state = 17;
                        continue;

                    case 17:
                        this.state = 20;
                        if (parent._temporarylj012.length() > 0) {
                            this.state = 19;
                        }
                        continue;

                    case 19:
                        // left-pad with zeros to the package number length
                        this.state = 20;
                        // With _packagenolen 4, an entry of "12" becomes "0012".
                        parent._temporarylj012 = erppublic._right(ba,
                                erppublic._string2(ba, parent._packagenolen, "0") + parent._temporarylj012,
                                parent._packagenolen);
                        continue;

                    case 20:
                        this.state = 21;
                        parent._setobjectvalue("LJ012", parent._temporarylj012, "", Common.True, Common.False);
                        parent._subclearredfont(8);
                        // True is returned whenever the dialog was confirmed, including when the
                        // tag was cleared.
                        _ruturevalue = Common.True;
                        continue;

                    case 21:
                        this.state = 24;
                        if (parent._atscancard) {
                            this.state = 23;
                        }
                        continue;

                    case 23:
                        this.state = 24;
                        parent._zxslv._setpause(Common.False);
                        continue;

                    case 24:
                        this.state = 27;
                        continue;

                    case 26:
                        this.state = 27;
                        this.catchState = 0;
                        erppublic._logerror2(ba, Common.LastException(ba));
                        continue;

                    case 27:
                        this.state = -1;
                        this.catchState = 0;
                        // This state also ends the error path from state 26, so _m_stopscancode is
                        // reset on every exit, whether or not an exception occurred.
                        parent._m_stopscancode = Common.False;
                        Common.ReturnFromResumableSub(this, _ruturevalue);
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

// Picks the entry of _mary whose sixth field matches the type derived from the latest AT017 of the work order.
public static class ResumableSub_funCheckAT017 extends BA.ResumableSub {
public ResumableSub_funCheckAT017(sfcg07 parent,String _mtype,String _mno,String _mworkno,String _mdefatype,String[] _mary) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mworkno = _mworkno;
this._mdefatype = _mdefatype;
this._mary = _mary;
}
long limit26;
long step26;
sfcg07 parent;
String _mtype;
String _mno;
String _mworkno;
String _mdefatype;
String[] _mary;
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
long _i = 0L;
String[] _c = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
                this.state = 1;
                _run = new erprun();
                _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                _temprs = new anywheresoftware.b4a.objects.collections.Map();
                _i = 0L;
                _c = new String[0];
                Arrays.fill(_c, "");
                _run._initialize(ba);
                // query parameters are tab separated
                _sb.Initialize();
                _sb.Append("\t").Append(_mtype);
                _sb.Append("\t").Append(_mno);
                _sb.Append("\t").Append(_mworkno);
                _sb.Append("\t").Append("N");
                // TOP 1 with ORDER BY LI003 DESC takes the newest line. ISNULL makes lines without
                // an SFCLJ row count as N, so they still match the N parameter.
                Common.WaitFor("complete", ba, this,
                        _run._asp0(BA.NumberToString(0),
                        "SELECT TOP 1 AT017,LJ012 FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI008=@2 AND ISNULL(LJ018,'N')=@3 ORDER BY LI003 DESC",
                        _sb.ToString()));
                this.state = 28;
                return;

            case 28:
                this.state = 1;
                _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                continue;

            case 1:
                this.state = 20;
                // Row 0 holds no data, so _mdefatype changes only when at least two rows come
                // back. Otherwise the passed default is matched as it is.
                if (_listrs.getSize() > 1) {
                    this.state = 3;
                }
                continue;

            case 3:
                this.state = 4;
                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                continue;

            case 4:
                //select
                this.state = 19;
                if (_mdefatype.equals("F")) {
                    this.state = 6;
                    continue;
                }
                if (_mdefatype.equals("I")) {
                    this.state = 12;
                    continue;
                }
                this.state = 18;
                continue;

            case 6:
                this.state = 7;
                continue;

            case 7:
                this.state = 10;
                if (_temprs.Get("0").equals(_mdefatype)) {
                    this.state = 9;
                }
                continue;

            case 9:
                this.state = 10;
                // A default of F becomes H when the latest AT017 is also F. Otherwise F is kept.
                _mdefatype = "H";
                continue;

            case 10:
                this.state = 19;
                continue;

            case 12:
                this.state = 13;
                continue;

            case 13:
                this.state = 16;
                if (_temprs.Get("0").equals(_mdefatype)) {
                    this.state = 15;
                }
                continue;

            case 15:
                this.state = 16;
                _mdefatype = "E";
                continue;

            case 16:
                this.state = 19;
                continue;

            case 18:
                this.state = 19;
                // Any other default is replaced by the AT017 that was found. For example, a
                // default of X with AT017 "M" matches entries whose sixth field is "M".
                _mdefatype = BA.ObjectToString(_temprs.Get("0"));
                continue;

            case 19:
                this.state = 20;
                continue;

            case 20:
                //for
                this.state = 27;
                this.step26 = 1L;
                // With an empty _mary, limit26 is -1 and the loop makes no pass.
                this.limit26 = _mary.length - 1;
                _i = 0L;
                this.state = 29;
                continue;

            case 29:
                this.state = 27;
                if ((step26 > 0L && _i <= limit26) || (step26 < 0L && _i >= limit26)) this.state = 22;
                continue;

            case 30:
                this.state = 29;
                _i += step26;
                continue;

            case 22:
                // entries are separated by Chr(8)
                this.state = 23;
                _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _mary[(int) _i]);
                continue;

            case 23:
                this.state = 26;
                // Every entry of _mary must split into at least six fields. This sub has no try
                // block, so an index error reaches the caller.
                if (_c[5].equals(_mdefatype)) {
                    this.state = 25;
                }
                continue;

            case 25:
                this.state = 26;
                // The first matching entry is returned whole. If nothing matches, or _mary is
                // empty, state 27 returns an empty string.
                Common.ReturnFromResumableSub(this, _mary[(int) _i]);
                return;

            case 26:
                this.state = 30;
                continue;

            case 27:
                this.state = -1;
                Common.ReturnFromResumableSub(this, "");
                return;

            default:
                continue;
        }
    }
}
}
}
