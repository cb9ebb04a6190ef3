package com.pelrador.inv;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Header/detail screen for INVCW documents. _m_isedit is the screen mode: the save treats 1 as a
 * new document and 2 as editing an existing one, and returning to browse sets it to 0. It also
 * indexes _m_arylog, so it must stay within that array's bounds.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public List _allrecnid = null;
    /**
     * One flag per screen mode, read as _m_arylog[_m_isedit], deciding whether a change log is
     * built and written for that mode.
     */
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /** Saves the INVCW header and its INVCX detail grid, logs the changes and optionally approves. */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList _allviews;
        int _viewcount;
        int _viewindex;
        String _mtype = "";
        String _mno = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sb2 = null;
        StringBuilderWrapper _sb3 = null;
        int _madd = 0;
        String _mcreatedate = "";
        String _mgridname = "";
        StringBuilderWrapper _sblog = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        erprun _run = null;
        erpgrid _mmocgrid = null;
        boolean _resuboolean = false;
        String _resustr = "";
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        int _answer = 0;
        String _vbback = "";
        boolean _mfinderr = false;
        invg10 parent;
        boolean _mnoshow;

        /**
         * When _mnoshow is true, an empty required field gives no focus change and no message. The
         * save still stops and returns false.
         */
        public ResumableSub_cmdSave(invg10 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Resumable state machine. Each WaitFor stores the next state and returns, and
            // resume() is called again with the awaited result in result[0]. Exceptions from the
            // inner loop are routed to catchState and the outer loop carries on from there.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mtype = "";
                                _mno = "";
                                _sb = new StringBuilderWrapper();
                                _sb2 = new StringBuilderWrapper();
                                _sb3 = new StringBuilderWrapper();
                                _madd = 0;
                                _mcreatedate = "";
                                _mgridname = "";
                                _sblog = new StringBuilderWrapper();
                                _i = 0;
                                _z = 0;
                                _a = "";
                                _run = new erprun();
                                _mmocgrid = new erpgrid();
                                continue;
                            case 1:
                                // From here on every exception jumps to state 189, which logs it
                                // and completes with false. The first assignment to state is
                                // overwritten at once.
                                state = 190;
                                catchState = 189;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 189;
                                // CW001 and CW002 are the document key. Both must be non-empty
                                // before anything is written.
                                _run._initialize(ba);
                                _mtype = parent._getobjectvalue("CW001", (byte) 0);
                                _mno = parent._getobjectvalue("CW002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // Empty key fields end the save with false before any query runs.
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 10;
                                if (_mno.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                // The tag of the first child of _svp2 is an erpgrid. If it reports
                                // changes, _cmdcreateinvcx is awaited before the date check. Its
                                // boolean result is stored in _resuboolean.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                continue;
                            case 11:
                                state = 14;
                                if (_mmocgrid._getischange()) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The WaitFor result arrives in state 191, which stores it and
                                // continues at state 14.
                                Common.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
                                state = 191;
                                return;
                            case 14:
                                {
                                    state = 15;
                                    parent._mrefreshsum("", -1);
                                    _a = parent._getobjectvalue("CW003", (byte) 0);
                                    _sb.Initialize();
                                    // Needs CW003 to have at least 6 characters. A shorter value
                                    // throws, lands in state 189, and the save returns false.
                                    // Parameters are tab-led, so the first six characters bind to
                                    // @0 and the whole value to @1. For example, "12345678" sends
                                    // "\t123456\t12345678".
                                    _sb.Append("\t").Append(_a.substring(0, 6));
                                    _sb.Append("\t").Append(_a);
                                    // the document date must not be before the stock period or the financial freeze date
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                    state = 192;
                                    return;
                                }
                            case 15:
                                state = 18;
                                // Any count other than 0 stops the save. _val normalises the
                                // returned text before comparing it with "0".
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._merp._msgboxasync2("\u5355\u636e\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                        "\u63d0\u9192");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 18:
                                state = 19;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // _madd starts at -1 and is incremented once per header column
                                // added to the UPDATE. A value above -1 therefore means at least
                                // one column was collected.
                                _madd = -1;
                                // Only header controls whose erpcombobox reports the grid "INVCW"
                                // take part in the field walk below.
                                _mgridname = "INVCW";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 19:
                                state = 28;
                                // The log starts with the key, then a mode line: INSERT for mode
                                // 1, EDIT for every other mode.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                // Each log line is preceded by Chr(13) plus "\n", giving
                                // CRLF-separated lines.
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append("CW001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append("CW002=[" + _mno + "]");
                                continue;
                            case 22:
                                state = 27;
                                if (parent._m_isedit == 1) {
                                    state = 24;
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 24:
                                state = 27;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 26:
                                state = 27;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                // walk all views of the header panel and collect the changed fields
                                state = 79;
                                _obj = new ConcreteViewWrapper();
                                // Every descendant view of the header panel is visited once.
                                // States 193 and 194 act as the loop condition and the increment.
                                // Views whose tag is not an erpcombobox are passed over.
                                _allviews = parent._svp.GetAllViewsRecursive();
                                _viewindex = 0;
                                _viewcount = _allviews.getSize();
                                state = 193;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 78;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 34:
                                state = 77;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 37:
                                state = 76;
                                // The attribute matches if it occurs after index 0 in the marker
                                // string. "F" is found at 1 and "W" at 3, so both match. An empty
                                // attribute or a lone "_" is found at 0 and is skipped. Any
                                // substring of the markers, such as "F_W", also matches.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _mnew = _cob._gettext();
                                continue;
                            case 40:
                                state = 51;
                                if (_mnew.length() == 0) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                // required attributes must not be empty
                                state = 50;
                                // F and W are absent from this list, so fields with those
                                // attributes may be saved empty. The other collected attributes
                                // cannot be empty.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 45;
                                }
                                continue;
                            case 45:
                                {
                                    state = 46;
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_cob._getgrid());
                                    _sb.Append("\t").Append(parent._m_programid);
                                    _sb.Append("\t").Append(_mname);
                                    // Fetches the caption of the field from SYSTT for the current
                                    // language. It is used only in the message below. The column
                                    // name is assembled as "TT" plus erppublic._languagegrid plus
                                    // "04".
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(1), (byte) 1,
                                            "SELECT TT" + erppublic._languagegrid
                                            + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                    state = 195;
                                    return;
                                }
                            case 46:
                                state = 49;
                                // The message is shown only when _mnoshow is false. State 49
                                // returns false in both cases, so the save stops at the first
                                // empty required field.
                                if (!_mnoshow) {
                                    state = 48;
                                }
                                continue;
                            case 48:
                                state = 49;
                                _cob._requestfocus();
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 49:
                                state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 50:
                                state = 51;
                                continue;
                            case 51:
                                state = 52;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 52:
                                // numeric types are normalised, text types are cut to the maximum length
                                state = 57;
                                // Same indexOf(...) > 0 matching as the attribute check. A field
                                // type in neither list keeps the text exactly as typed.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 54;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 56;
                                }
                                continue;
                            case 54:
                                state = 57;
                                // Numeric values go through _val before comparison, so the typed
                                // text and the stored value are compared in normalised form.
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 56:
                                state = 57;
                                // Text values are cut to the control's maximum length before
                                // comparing and saving.
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 57:
                                state = 58;
                                // _cob._getback() gives the value held before editing. A field is
                                // written only when the new text differs from it.
                                _mold = _cob._getback();
                                continue;
                            case 58:
                                state = 75;
                                // An unchanged field is skipped, except in mode 1. A new document
                                // writes every collected field even when it equals its previous
                                // value.
                                if (_mnew.equals(_mold) && parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 60;
                                continue;
                            case 60:
                                state = 61;
                                _madd++;
                                // The column list and the values must stay in the same order. _sb2
                                // gets ",NAME=?" for each field, and _sb3 gets "\tvalue" at the
                                // same position. The leading comma is removed when the statement
                                // is built.
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 61:
                                state = 64;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                // tabs separate the parameters, so they are removed from the value
                                state = 64;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 64:
                                state = 65;
                                // The value is appended after tab removal, so each field occupies
                                // exactly one tab-separated slot.
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 65:
                                state = 74;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 73;
                                // Mode 2 logs both old and new values. Every other mode logs only
                                // the new value.
                                if (parent._m_isedit == 2) {
                                    state = 70;
                                    continue;
                                }
                                state = 72;
                                continue;
                            case 70:
                                state = 73;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                        .Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 72:
                                state = 73;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13)))
                                        .Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 76;
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 78;
                                continue;
                            case 78:
                                state = 194;
                                continue;
                            case 79:
                                state = 80;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Looks up the existing row by key. Its CreateDate becomes the row
                                // identifier used by the UPDATE's WHERE clause.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT INVCW.CreateDate FROM INVCW WHERE CW001=@0 AND CW002=@1",
                                        _sb.ToString()));
                                state = 196;
                                return;
                            case 80:
                                state = 111;
                                // The CreateDate text is passed through _val and parsed as a
                                // double. A positive number means the row exists. A value that
                                // cannot be parsed throws and ends in state 189.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 82;
                                    continue;
                                }
                                state = 94;
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 92;
                                // In mode 1 an existing key is a conflict. The user may open the
                                // existing document, but the save returns false either way.
                                if (parent._m_isedit == 1) {
                                    state = 85;
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 85:
                                {
                                    // a new document whose number already exists
                                    state = 86;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u6b64\u5907\u6599\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 197;
                                    return;
                                }
                            case 86:
                                state = 89;
                                if (_answer == parent._merp._positive) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                state = 89;
                                // Opens the existing document. The save still completes with false
                                // afterwards in state 89.
                                parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 89:
                                state = 92;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 91:
                                state = 92;
                                // In every mode other than 1, the found CreateDate identifies the
                                // row to update.
                                _mcreatedate = _resustr;
                                continue;
                            case 92:
                                state = 111;
                                continue;
                            case 94:
                                state = 95;
                                continue;
                            case 95:
                                state = 98;
                                // Mode 2 requires the row to exist already. If it is missing, the
                                // save stops with false.
                                if (parent._m_isedit == 2) {
                                    state = 97;
                                }
                                continue;
                            case 97:
                                state = 98;
                                parent._merp._msgboxasync2("\u5907\u6599\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 98:
                                state = 99;
                                // In other modes a missing row is created with only the key,
                                // group, creator and EditDate. The header fields are then written
                                // by the UPDATE below.
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO INVCW(CW001,CW002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 198;
                                return;
                            case 99:
                                state = 110;
                                // A positive result from the INSERT counts as success. Anything
                                // else shows a dialog and, once it closes, completes with false in
                                // state 201.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 101;
                                    continue;
                                }
                                state = 109;
                                continue;
                            case 101:
                                state = 102;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM INVCW WHERE CW001=@0 AND CW002=@1", _sb.ToString()));
                                state = 199;
                                return;
                            case 102:
                                state = 107;
                                // A normalised result of "0" means the new row could not be read
                                // back. After the dialog the save returns false in state 200.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 104;
                                    continue;
                                }
                                state = 106;
                                continue;
                            case 104:
                                {
                                    state = 107;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5907\u6599\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 200;
                                    return;
                                }
                            case 106:
                                state = 107;
                                _mcreatedate = _resustr;
                                continue;
                            case 107:
                                state = 110;
                                continue;
                            case 109:
                                {
                                    state = 110;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5907\u6599\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 201;
                                    return;
                                }
                            case 110:
                                state = 111;
                                continue;
                            case 111:
                                state = 120;
                                if (parent._m_isedit == 1) {
                                    state = 113;
                                }
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 119;
                                // _allrecnid holds a position at index 0 followed by CreateDate
                                // values. With more than one entry, the new CreateDate is inserted
                                // at that position. For example, [1, X] becomes [1, new, X].
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 116;
                                    continue;
                                }
                                state = 118;
                                continue;
                            case 116:
                                state = 119;
                                parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 118:
                                state = 119;
                                // An empty list, or one holding only the position, is rebuilt as
                                // [1, new], so the position points at the new document.
                                parent._allrecnid.Initialize();
                                parent._allrecnid.Add(1);
                                parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 119:
                                state = 120;
                                continue;
                            case 120:
                                state = 121;
                                // The grid save key is "type<TAB>number", which is passed to
                                // _getsavestr.
                                _a = _mtype + "\t" + _mno;
                                // Chr(8) separates the fields of the SaveGrid payload. Tabs cannot
                                // be used here because the grid rows are tab-separated.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                // The grid saved here is the tag of the second child of _svp2,
                                // refreshed before its change state is read.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 121:
                                state = 126;
                                if (_mmocgrid._getischange()) {
                                    state = 123;
                                    continue;
                                }
                                state = 125;
                                continue;
                            case 123:
                                state = 126;
                                // The payload layout is separator, "0," and program id, then
                                // _mgridary[21], "INVCX", _mgridary[19], _mgridary[20] and the
                                // save text. _mgridary must therefore have at least 22 entries.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                _sb.Append(_vbback).Append(parent._mgridary[21]);
                                _sb.Append(_vbback).Append("INVCX");
                                _sb.Append(_vbback).Append(parent._mgridary[19]);
                                _sb.Append(_vbback).Append(parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 125:
                                state = 126;
                                // An unchanged grid still produces the same six-slot payload, with
                                // the slots after the program id left empty.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 126:
                                // nothing changed in the header and the grid holds no records to save
                                state = 172;
                                // The unchanged payload is 8 characters plus the program id: one
                                // separator, "0,", the id and five separators. With a
                                // six-character id that is exactly 14. So a length of 14 or less
                                // together with _madd at -1 means nothing is sent.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 165;
                                    continue;
                                }
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                continue;
                            case 129:
                                state = 136;
                                // The grid is sent only when the payload is longer than 14
                                // characters.
                                if (_sb.getLength() > 14) {
                                    state = 131;
                                }
                                continue;
                            case 131:
                                state = 132;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 202;
                                return;
                            case 132:
                                state = 135;
                                // A SaveGrid result other than "1" is shown as a toast. The header
                                // update still runs afterwards.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 134;
                                }
                                continue;
                            case 134:
                                state = 135;
                                parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 135:
                                state = 136;
                                continue;
                            case 136:
                                state = 137;
                                // _sb is reused from here on to collect result messages. Each
                                // message starts with "\n", and the first one is dropped with
                                // substring(1) when shown.
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 137:
                                state = 152;
                                if (_madd > -1) {
                                    state = 139;
                                }
                                continue;
                            case 139:
                                state = 140;
                                // Every header UPDATE also sets EditDate and Modifier and
                                // increments FLag. FLag is treated as 0 when it is NULL.
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Example: if CW003 and CW004 changed, the statement is UPDATE
                                // INVCW SET
                                // CW003=?,CW004=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=?
                                // WHERE CreateDate=?. The five ? are bound in order to the two
                                // values, the date, the user number and the CreateDate. _mname is
                                // reused here to hold the statement.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                // The CreateDate value must come last among the bound values
                                // because it fills the WHERE placeholder. After it, "0" and the
                                // statement text complete the argument string.
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 203;
                                return;
                            case 140:
                                state = 151;
                                // A normalised result of "0" marks the header save as failed. The
                                // message is collected and reported after the remaining steps.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 142;
                                    continue;
                                }
                                state = 144;
                                continue;
                            case 142:
                                state = 151;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 144:
                                state = 145;
                                continue;
                            case 145:
                                state = 150;
                                // Mode 2 reports a plain save. Other modes report that the
                                // document was created and saved.
                                if (parent._m_isedit == 2) {
                                    state = 147;
                                    continue;
                                }
                                state = 149;
                                continue;
                            case 147:
                                state = 150;
                                _sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                        _mgridname));
                                continue;
                            case 149:
                                state = 150;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 150:
                                state = 151;
                                continue;
                            case 151:
                                state = 152;
                                // The builders are cleared so that the column list and values of
                                // this save cannot be reused.
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 152:
                                state = 163;
                                // On failure, only the collected messages are shown. Cancel,
                                // refresh and the final true result still follow.
                                if (_mfinderr) {
                                    state = 154;
                                    continue;
                                }
                                state = 156;
                                continue;
                            case 154:
                                state = 163;
                                parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 156:
                                state = 157;
                                continue;
                            case 157:
                                state = 162;
                                if (parent._m_isedit == 1) {
                                    state = 159;
                                    continue;
                                }
                                state = 161;
                                continue;
                            case 159:
                                state = 162;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 161:
                                state = 162;
                                parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 162:
                                state = 163;
                                continue;
                            case 163:
                                state = 172;
                                continue;
                            case 165:
                                state = 166;
                                continue;
                            case 166:
                                state = 171;
                                // Nothing was sent. Mode 1 still reports that the document was
                                // created, because the stub row was inserted earlier.
                                if (parent._m_isedit == 1) {
                                    state = 168;
                                    continue;
                                }
                                state = 170;
                                continue;
                            case 168:
                                state = 171;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 170:
                                state = 171;
                                parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
                            case 171:
                                state = 172;
                                continue;
                            case 172:
                                state = 179;
                                // The log is written only when the current mode's flag is set and
                                // something was recorded. This happens after the save attempts,
                                // whether they succeeded or not.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 174;
                                }
                                continue;
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                state = 178;
                                if (_sblog.getLength() > 0) {
                                    state = 177;
                                }
                                continue;
                            case 177:
                                state = 178;
                                _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 178:
                                state = 179;
                                continue;
                            case 179:
                                // remember the edit mode before cancelling resets it
                                state = 180;
                                // _i keeps the mode, which decides below whether the approval
                                // prompt appears.
                                _i = parent._m_isedit;
                                // Cancel resumes in state 204, which then awaits _cmdrefresh.
                                // State 205 restores browse mode before control reaches state 180.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                state = 204;
                                return;
                            case 180:
                                state = 187;
                                // Only a newly created document is offered approval after saving.
                                if (_i == 1) {
                                    state = 182;
                                }
                                continue;
                            case 182:
                                {
                                    state = 183;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            parent._merp._msgbox2async2("\u5ba1\u6838\u540e\u624d\u4f1a\u66f4\u65b0\u6750\u6599\u5e93\u5b58\u6570\u91cf",
                                            "\u662f\u5426\u7acb\u5373\u5ba1\u6838?", "\u7acb\u5373\u5ba1\u6838",
                                            "\u53d6\u6d88", "", icon, true));
                                    state = 206;
                                    return;
                                }
                            case 183:
                                state = 186;
                                if (_answer == parent._merp._positive) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                {
                                    state = 186;
                                    // DateTime.DateFormat is a process-wide setting, so every
                                    // later DateTime.Date call also uses yyyy-MM-dd.
                                    DateTime.setDateFormat("yyyy-MM-dd");
                                    String today = DateTime.Date(DateTime.getNow());
                                    // Approval is dated with today's date in yyyy-MM-dd form. It
                                    // is followed by a refresh in state 207 and state 208.
                                    Common.WaitFor("complete", ba, this, parent._cmdapproved(today, true));
                                    state = 207;
                                    return;
                                }
                            case 186:
                                state = 187;
                                continue;
                            case 187:
                                state = 190;
                                // Reaching this state returns true, even when the grid save or the
                                // header update reported an error.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 189:
                                state = 190;
                                catchState = 0;
                                // Every exception after state 1 is logged here, and the save
                                // completes with false.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 190:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 191:
                                state = 14;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 192:
                                state = 15;
                                _resustr = (String) result[0];
                                continue;
                            case 193:
                                state = 79;
                                if (_viewindex < _viewcount) {
                                    state = 30;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) _allviews.Get(_viewindex));
                                }
                                continue;
                            case 194:
                                state = 193;
                                _viewindex++;
                                continue;
                            case 195:
                                state = 46;
                                _resustr = (String) result[0];
                                continue;
                            case 196:
                                state = 80;
                                _resustr = (String) result[0];
                                continue;
                            case 197:
                                state = 86;
                                _answer = (Integer) result[0];
                                continue;
                            case 198:
                                state = 99;
                                _resustr = (String) result[0];
                                continue;
                            case 199:
                                state = 102;
                                _resustr = (String) result[0];
                                continue;
                            case 200:
                                state = 107;
                                _answer = (Integer) result[0];
                                // The save ends with false once this dialog has been closed.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 201:
                                state = 110;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 202:
                                state = 132;
                                _resustr = (String) result[0];
                                continue;
                            case 203:
                                state = 140;
                                _resustr = (String) result[0];
                                continue;
                            case 204:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 205;
                                return;
                            case 205:
                                {
                                    // back to browse mode
                                    state = 180;
                                    _resuboolean = (Boolean) result[0];
                                    parent._setbuttonbar(0, "Edit", true);
                                    parent._setbuttonbar(1, "Brow", true);
                                    // Mode 0 is browse. The button bar, locked panel, enabled
                                    // paging and key event callback are all restored to match it.
                                    parent._m_isedit = 0;
                                    PanelWrapper panel = parent._sv.getPanel();
                                    parent._msetobjlockedandenabled(panel, "", (byte) 3, false);
                                    parent._mviewpager.setPagingEnabled(true);
                                    // _meventname + "_SetValue" is called on _mcallback with
                                    // "SetKeyEvent". Nothing is awaited.
                                    Common.CallSubNew3(ba, parent._mcallback,
                                            parent._meventname + "_SetValue", "SetKeyEvent", "");
                                    continue;
                                }
                            case 206:
                                state = 183;
                                _answer = (Integer) result[0];
                                continue;
                            case 207:
                                state = 186;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 208;
                                return;
                            case 208:
                                state = 186;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no catch state active, the exception propagates to the caller.
                    // Otherwise it is stored for Common.LastException, and the loop resumes at the
                    // catch state.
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
