package com.pelrador.mps;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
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
import java.util.Arrays;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    /**
     * 1 takes the insert path, 2 the edit path, and 0 is set after a successful save. The value
     * also indexes _m_arylog.
     */
    public byte _m_isedit = 0;
    public String[] _mgridary = null;
    public String _m_programid = "";
    /**
     * Element 0 is an insert position, and later elements are CreateDate values added on insert.
     */
    public List _allrecnid = null;
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Saves the MPSJM header fields and the MPSJN grid, writes the change log and returns to browse mode.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        /**
         * Locals are fields so their values survive each WaitFor. There resume returns and is
         * later re-entered at the stored state.
         */
        BA.IterableList _allviews;
        int _viewcount;
        int _viewindex;
        String _mno = "";
        String _mcoptype = "";
        String _mcopno = "";
        String _mcopkey = "";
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
        String[] _c = null;
        erprun _run = null;
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        String _resustr = "";
        int _answer = 0;
        erpgrid _mmpsjn = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        mpsg02 parent;
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mno = "";
                                _mcoptype = "";
                                _mcopno = "";
                                _mcopkey = "";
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
                                Arrays.fill(_c = new String[0], "");
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 174;
                                // From here on any exception goes to 173, which logs it and
                                // completes the sub with false.
                                catchState = 173;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 173;
                                _run._initialize(ba);
                                _mno = this.parent._getobjectvalue("JM001", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // An empty JM001 value ends the save with false before any lookup.
                                if (_mno.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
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
                                this.parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // -1 means no column has been queued yet.
                                _madd = -1;
                                _mgridname = "MPSJM";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 11:
                                state = 20;
                                // _m_arylog is indexed by the edit mode. It needs an entry for
                                // each mode value the save runs with; a shorter array throws, and
                                // the save ends through the handler at 173.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _sblog.Initialize();
                                // Log lines are joined with CR+LF, e.g. "KEY:\r\nJM001=[001]".
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n")
                                        .Append("JM001=[" + _mno + "]");
                                continue;
                            case 14:
                                state = 19;
                                if (this.parent._m_isedit == 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 18:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 71;
                                _obj = new ConcreteViewWrapper();
                                // Views are visited in GetAllViewsRecursive order, and this order
                                // fixes the column order in the UPDATE.
                                _allviews = this.parent._svp.GetAllViewsRecursive();
                                _viewindex = 0;
                                _viewcount = _allviews.getSize();
                                state = 175;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 70;
                                // Only views whose tag is an erpcombobox bound to the MPSJM grid
                                // take part; other views are passed over.
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mname = (_cob = (erpcombobox) _obj.getTag())._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 26:
                                state = 69;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 29:
                                state = 68;
                                // The leading underscore puts every listed letter at index 1 or
                                // later, so "> 0" means found; "W" gives 3. Only controls with one
                                // of these attributes are saved.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                _mnew = _cob._gettext();
                                continue;
                            case 32:
                                state = 43;
                                if (_mnew.length() == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                continue;
                            case 35:
                                state = 42;
                                // Within the saved attributes, only this subset must not be empty.
                                // An empty value for one of them ends the save, while other
                                // attributes may be saved empty.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _sb.Initialize();
                                // The parameters "\tMPSJM\t<program id>\t<field name>" fill @0 to
                                // @2. The caption column is chosen by erppublic._languagegrid.
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                // look up the field's caption for the message
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 177;
                                return;
                            case 38:
                                state = 41;
                                if (!_mnoshow) {
                                    state = 40;
                                }
                                continue;
                            case 40:
                                state = 41;
                                _cob._requestfocus();
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 41:
                                state = 42;
                                // Reached whether or not the message was shown, so a missing
                                // required value always abandons the save before any database
                                // write.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 44:
                                state = 49;
                                // Field types in the first list go through erppublic._val, and
                                // those in the second are cut to the combobox's max length. Any
                                // other type is kept as entered.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 46;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 48;
                                }
                                continue;
                            case 46:
                                state = 49;
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 48:
                                state = 49;
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 49:
                                state = 50;
                                _mold = _cob._getback();
                                continue;
                            case 50:
                                state = 67;
                                // Unchanged fields are skipped, except when _m_isedit is 1: then
                                // every qualifying field is written, even if it equals its back
                                // value. The comparison runs after the type handling at 44-48.
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // _madd starts at -1 and becomes 0 on the first queued field.
                                // "_madd > -1" later means at least one column goes into the
                                // UPDATE.
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 53:
                                state = 56;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                // _sb3 and every parameter string here give each value a leading
                                // tab. A tab inside a value would split it into two parameters, so
                                // tabs are removed. The log also records the stripped value.
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 56:
                                state = 57;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 57:
                                state = 66;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 65;
                                if (this.parent._m_isedit == 2) {
                                    state = 62;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 62:
                                state = 65;
                                // Edit mode logs old and new values, e.g. "QTY= From [5] To [7]".
                                // Other modes log only the new value.
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname)
                                        .Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 64:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname)
                                        .Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 176;
                                continue;
                            case 71:
                                state = 72;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MPSJM.CreateDate FROM MPSJM WHERE JM001=@0", _sb.ToString()));
                                state = 178;
                                return;
                            case 72:
                                state = 103;
                                // The record counts as existing when the returned CreateDate has a
                                // positive numeric value. This lookup runs before anything is
                                // written.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 74;
                                    continue;
                                }
                                state = 86;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 84;
                                // In insert mode an existing number is never overwritten. The user
                                // may open that record instead, and the save returns false either
                                // way at 81.
                                if (this.parent._m_isedit == 1) {
                                    state = 77;
                                    continue;
                                }
                                state = 83;
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 179;
                                    return;
                                }
                            case 78:
                                state = 81;
                                if (_answer == this.parent._merp._positive) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                this.parent._cmdbrow("*", _mno, false);
                                continue;
                            case 81:
                                state = 84;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 83:
                                state = 84;
                                // In edit mode the existing CreateDate becomes the key of the
                                // UPDATE at 634.
                                _mcreatedate = _resustr;
                                continue;
                            case 84:
                                state = 103;
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 90;
                                // Editing a number that does not exist stops the save with false.
                                if (this.parent._m_isedit == 2) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                state = 90;
                                this.parent._merp._msgboxasync2("\u5355\u636e\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 90:
                                state = 91;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                // In insert mode the header row is created first with only key,
                                // group, creator and EditDate. The field values are written later
                                // by the UPDATE at 638, keyed by the CreateDate read back at 474.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO MPSJM(JM001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",
                                        _sb.ToString()));
                                state = 180;
                                return;
                            case 91:
                                state = 102;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 93;
                                    continue;
                                }
                                state = 101;
                                continue;
                            case 93:
                                state = 94;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM MPSJM WHERE JM001=@0", _sb.ToString()));
                                state = 181;
                                return;
                            case 94:
                                state = 99;
                                // A read-back of "0" after a successful insert is treated as a
                                // missing row. The save shows a message and ends with false at
                                // 182.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 96;
                                    continue;
                                }
                                state = 98;
                                continue;
                            case 96:
                                {
                                    state = 99;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 182;
                                    return;
                                }
                            case 98:
                                state = 99;
                                _mcreatedate = _resustr;
                                continue;
                            case 99:
                                state = 102;
                                continue;
                            case 101:
                                {
                                    state = 102;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u5355\u636e\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 183;
                                    return;
                                }
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 112;
                                if (this.parent._m_isedit == 1) {
                                    state = 105;
                                }
                                continue;
                            case 105:
                                state = 106;
                                continue;
                            case 106:
                                state = 111;
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 108;
                                    continue;
                                }
                                state = 110;
                                continue;
                            case 108:
                                state = 111;
                                // Element 0 of _allrecnid is the position where the new CreateDate
                                // goes, and it must lie between 0 and the list size or InsertAt
                                // throws. Example: [3, a, b, c] becomes [3, a, b, X, c].
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 110:
                                state = 111;
                                // With one element or none, the list is rebuilt as [1,
                                // createdate].
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 113;
                                _mmpsjn = new erpgrid();
                                _a = _mno;
                                // Chr(8) separates the SaveGrid payload fields. Both the changed
                                // and unchanged forms use six separators, so field positions stay
                                // fixed.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                (_mmpsjn = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                continue;
                            case 113:
                                state = 118;
                                if (_mmpsjn._getischange()) {
                                    state = 115;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 115:
                                state = 118;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                // _mgridary needs at least 22 entries. Indices 21, 19 and 20 are
                                // sent in that order around the grid name.
                                _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                _sb.Append(_vbback).Append("MPSJN");
                                _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmpsjn._getsavestr(_a));
                                continue;
                            case 117:
                                state = 118;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 118:
                                state = 164;
                                // Nothing is saved when no header field was queued and the grid
                                // payload has the unchanged length. No SQL runs here, but insert
                                // mode still reports creation, because the row was already
                                // inserted at 456.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 157;
                                    continue;
                                }
                                state = 120;
                                continue;
                            case 120:
                                state = 121;
                                continue;
                            case 121:
                                state = 128;
                                // The unchanged payload from 117 is one backspace, "0,", the
                                // program id and five more backspaces: 8 characters plus the id,
                                // e.g. 14 for a six-character id. The 14 limit treats it as empty
                                // only while the id has at most six characters.
                                if (_sb.getLength() > 14) {
                                    state = 123;
                                }
                                continue;
                            case 123:
                                state = 124;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 184;
                                return;
                            case 124:
                                state = 127;
                                // A SaveGrid result other than 1 shows the returned text as a
                                // toast. It does not stop the header update or the log.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 126;
                                }
                                continue;
                            case 126:
                                state = 127;
                                this.parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 129:
                                state = 144;
                                if (_madd > -1) {
                                    state = 131;
                                }
                                continue;
                            case 131:
                                state = 132;
                                // FLag is incremented inside the SQL, so unlike EditDate and
                                // Modifier it gets no value in _sb3.
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                // The _sb3 values must match the '?' marks in _sb2 one to one:
                                // field values in view order, then EditDate, then Modifier, and
                                // finally CreateDate at 635.
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Example: with fields A and B queued the statement is "UPDATE
                                // MPSJM SET A=?,B=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=?
                                // WHERE CreateDate=?". substring(1) drops the comma every "name=?"
                                // entry starts with.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                _sb3.Append("\t").Append(_mcreatedate);
                                // After the parameters come "0" and the statement text,
                                // tab-prefixed like the rest, all in the single string passed to
                                // ExecuteSql.
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 185;
                                return;
                            case 132:
                                state = 143;
                                // A result of "0" counts as failure. The messages collected in _sb
                                // are shown only on failure; success uses the fixed toasts at 151
                                // and 153.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 134;
                                    continue;
                                }
                                state = 136;
                                continue;
                            case 134:
                                state = 143;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 136:
                                state = 137;
                                continue;
                            case 137:
                                state = 142;
                                if (this.parent._m_isedit == 2) {
                                    state = 139;
                                    continue;
                                }
                                state = 141;
                                continue;
                            case 139:
                                state = 142;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 141:
                                state = 142;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 142:
                                state = 143;
                                continue;
                            case 143:
                                state = 144;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 144:
                                state = 155;
                                if (_mfinderr) {
                                    state = 146;
                                    continue;
                                }
                                state = 148;
                                continue;
                            case 146:
                                state = 155;
                                // substring(1) drops the leading "\n" of the first message.
                                this.parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 148:
                                state = 149;
                                continue;
                            case 149:
                                state = 154;
                                if (this.parent._m_isedit == 1) {
                                    state = 151;
                                    continue;
                                }
                                state = 153;
                                continue;
                            case 151:
                                state = 154;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 153:
                                state = 154;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 154:
                                state = 155;
                                continue;
                            case 155:
                                state = 164;
                                continue;
                            case 157:
                                state = 158;
                                continue;
                            case 158:
                                state = 163;
                                if (this.parent._m_isedit == 1) {
                                    state = 160;
                                    continue;
                                }
                                state = 162;
                                continue;
                            case 160:
                                state = 163;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 162:
                                state = 163;
                                this.parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
                            case 163:
                                state = 164;
                                continue;
                            case 164:
                                state = 171;
                                // The flag is read before _m_isedit is reset to 0 at 845, so it
                                // uses the mode the save ran in. The log is written even when the
                                // update failed.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 166;
                                }
                                continue;
                            case 166:
                                state = 167;
                                continue;
                            case 167:
                                state = 170;
                                // _sblog is initialized only at 163, under the same flag, so this
                                // check is reached only after that initialization.
                                if (_sblog.getLength() > 0) {
                                    state = 169;
                                }
                                continue;
                            case 169:
                                state = 170;
                                _run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit),
                                        this.parent._m_programid, erppublic._landinguserno, _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                // Only this path leaves edit mode. Every earlier "return false"
                                // leaves the mode, buttons and controls as they were.
                                Common.WaitFor("complete", ba, this, this.parent._cmdcancel(true));
                                state = 186;
                                return;
                            case 173:
                                state = 174;
                                // catchState is cleared first, so an exception while logging
                                // propagates instead of coming back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 174:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 175:
                                state = 71;
                                if (_viewindex < _viewcount) {
                                    state = 22;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) _allviews.Get(_viewindex));
                                }
                                continue;
                            case 176:
                                state = 175;
                                _viewindex++;
                                continue;
                            case 177:
                                state = 38;
                                _resustr = (String) os[0];
                                continue;
                            case 178:
                                state = 72;
                                _resustr = (String) os[0];
                                continue;
                            case 179:
                                state = 78;
                                _answer = (Integer) os[0];
                                continue;
                            case 180:
                                state = 91;
                                _resustr = (String) os[0];
                                continue;
                            case 181:
                                state = 94;
                                _resustr = (String) os[0];
                                continue;
                            case 182:
                                state = 99;
                                _answer = (Integer) os[0];
                                // The dialog at 96 only informs. Once it is dismissed, the save
                                // stops with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 183:
                                state = 102;
                                _answer = (Integer) os[0];
                                // The dialog at 101 only informs. Once it is dismissed, the save
                                // stops with false.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 184:
                                state = 124;
                                _resustr = (String) os[0];
                                continue;
                            case 185:
                                state = 132;
                                _resustr = (String) os[0];
                                continue;
                            case 186:
                                state = 174;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 187;
                                return;
                            case 187:
                                state = 174;
                                _resuboolean = (Boolean) os[0];
                                // Buttons, edit mode, locks and paging are restored only after
                                // _cmdcancel and _cmdrefresh have completed. After that, the
                                // caller's <event>_SetValue sub is called with "SetKeyEvent".
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                this.parent._m_isedit = 0;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 3, false);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates. Otherwise the machine jumps to
                    // the handler state, with the exception stored for Common.LastException.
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
