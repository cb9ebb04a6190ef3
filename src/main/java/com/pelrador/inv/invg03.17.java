package com.pelrador.inv;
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
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public List _allrecnid = null;
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Saves the edited INVCB fields, the INVCD grid and the picture field CB038,
    // writes the change log and completes with true on success, false otherwise.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList viewGroup;
        int viewCount;
        int viewIndex;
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
        erpgrid _minvcd = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        invg03 parent;
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common common = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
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
                                state = 178;
                                // From here on, any exception jumps to state 177. There it is
                                // logged and the sub completes with false.
                                catchState = 177;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 177;
                                    _run._initialize(ba);
                                    _mno = this.parent._getobjectvalue("CB001", (byte) 0);
                                    continue;
                                }
                            case 4:
                                state = 7;
                                // An empty item number ends the save before anything is read or
                                // written.
                                if (_mno.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    this.parent._merp._msgboxasync2("\u54c1\u53f7\u4e0d\u80fd\u4e3a\u7a7a",
                                            "\u63d0\u793a");
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 7:
                                state = 8;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // _madd counts the collected fields minus one. Starting at -1, the
                                // first collected field brings it to 0.
                                _madd = -1;
                                // Only combobox fields whose grid is INVCB are collected for the
                                // header UPDATE.
                                _mgridname = "INVCB";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 8:
                                state = 17;
                                // _m_arylog is indexed by the current mode, so it needs an entry
                                // for every value _m_isedit can hold. When the entry is false, no
                                // log text is built anywhere in this sub.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                {
                                    state = 11;
                                    _sblog.Initialize();
                                    _sblog.Append("KEY:");
                                    StringBuilderWrapper wrapper1 = _sblog;
                                    Common common = this.parent.__c;
                                    // Each log line is preceded by Chr(13) and "\n", so lines are
                                    // separated by CR LF.
                                    StringBuilderWrapper wrapper2 = wrapper1.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append("\n").Append("CB001=[" + _mno + "]");
                                    continue;
                                }
                            case 11:
                                state = 16;
                                if (this.parent._m_isedit == 1) {
                                    state = 13;
                                    continue;
                                }
                                state = 15;
                                continue;
                            case 13:
                                {
                                    state = 16;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append("INSERT:");
                                    continue;
                                }
                            case 15:
                                {
                                    state = 16;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append("EDIT:");
                                    continue;
                                }
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                {
                                    state = 68;
                                    _obj = new ConcreteViewWrapper();
                                    // Walks every view under _svp, nested ones included. Only
                                    // views tagged with an erpcombobox are examined.
                                    BA.IterableList list = viewGroup = this.parent._svp.GetAllViewsRecursive();
                                    viewIndex = 0;
                                    viewCount = list.getSize();
                                    state = 179;
                                    continue;
                                }
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 67;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                _mname = (_cob = (erpcombobox) _obj.getTag())._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 23:
                                state = 66;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 26:
                                state = 65;
                                // The attribute is searched inside an underscore-delimited list,
                                // and only a position above 0 counts. "F" is found at index 1 and
                                // passes. An empty attribute matches at index 0 and is treated as
                                // not listed.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _mnew = _cob._gettext();
                                continue;
                            case 29:
                                state = 40;
                                if (_mnew.length() == 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 39;
                                // Attributes in this shorter list mark required fields. An empty
                                // required field stops the save with false.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                {
                                    state = 35;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_cob._getgrid());
                                    StringBuilderWrapper wrapper2 = _sb;
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append("\t").Append(this.parent._m_programid);
                                    StringBuilderWrapper wrapper4 = _sb;
                                    Common common2 = this.parent.__c;
                                    wrapper4.Append("\t").Append(_mname);
                                    Common common3 = this.parent.__c;
                                    erprun erprun1 = _run;
                                    String s = BA.NumberToString(1);
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // This fetches the caption of the empty required field so the
                                    // message can name it. The column name is TT plus
                                    // erppublic._languagegrid plus 04, built by string
                                    // concatenation. The three tab-separated values fill @0
                                    // (grid), @1 (program id) and @2 (field name), in that order.
                                    Common.WaitFor("complete", ba, this,
                                            erprun1._asp1(s, (byte) 1,
                                            "SELECT TT" + erppublic._languagegrid
                                            + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                    state = 181;
                                    return;
                                }
                            case 35:
                                {
                                    state = 38;
                                    // When _mnoshow is set, no focus change or message happens,
                                    // but the sub still completes with false.
                                    boolean z = _mnoshow;
                                    Common common = this.parent.__c;
                                    if (!z) {
                                        state = 37;
                                    }
                                    continue;
                                }
                            case 37:
                                {
                                    state = 38;
                                    _cob._requestfocus();
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    erpsystem1._msgboxasync2(erppublic._strformat(ba,
                                            "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                            new String[]{_resustr, _mname}), "\u63d0\u793a");
                                    continue;
                                }
                            case 38:
                                {
                                    state = 39;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 41;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 41:
                                state = 46;
                                // Field types in the first list pass through erppublic._val. Types
                                // in the second list are cut to the combobox's maximum length.
                                // Both lists use the same underscore-delimited test as the
                                // attribute check, so an empty type takes neither branch.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 43;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 45;
                                }
                                continue;
                            case 43:
                                {
                                    state = 46;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    _mnew = erppublic._val(ba, _mnew);
                                    continue;
                                }
                            case 45:
                                {
                                    state = 46;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                    continue;
                                }
                            case 46:
                                state = 47;
                                _mold = _cob._getback();
                                continue;
                            case 47:
                                state = 64;
                                // Outside insert mode (_m_isedit 1), a field whose new text equals
                                // its back value is skipped. In insert mode every matching field
                                // is written, changed or not.
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 49;
                                continue;
                            case 49:
                                {
                                    state = 50;
                                    _madd++;
                                    _sb2.Append(",").Append(_mname).Append("=?");
                                    continue;
                                }
                            case 50:
                                {
                                    state = 53;
                                    String s = _mnew;
                                    Common common = this.parent.__c;
                                    // Tabs are stripped from the value because _sb3 separates its
                                    // parameters with tabs. A tab inside a value would shift every
                                    // later parameter.
                                    if (s.indexOf("\t") > -1) {
                                        state = 52;
                                    }
                                    continue;
                                }
                            case 52:
                                {
                                    state = 53;
                                    String s = _mnew;
                                    Common common = this.parent.__c;
                                    _mnew = s.replace("\t", "");
                                    continue;
                                }
                            case 53:
                                {
                                    state = 54;
                                    StringBuilderWrapper wrapper = _sb3;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mnew);
                                    continue;
                                }
                            case 54:
                                state = 63;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 62;
                                // Only edit mode (2) records the old and new value. Every other
                                // mode logs just the new value.
                                if (this.parent._m_isedit == 2) {
                                    state = 59;
                                    continue;
                                }
                                state = 61;
                                continue;
                            case 59:
                                {
                                    state = 62;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                            .Append("] To [").Append(_mnew).Append("]");
                                    continue;
                                }
                            case 61:
                                {
                                    state = 62;
                                    StringBuilderWrapper wrapper = _sblog;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append(BA.ObjectToString(Common.Chr(13)));
                                    Common common1 = this.parent.__c;
                                    wrapper1.Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                    continue;
                                }
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 180;
                                continue;
                            case 68:
                                {
                                    state = 69;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT INVCB.CreateDate FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    state = 182;
                                    return;
                                }
                            case 69:
                                {
                                    state = 100;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // _resustr is the CreateDate of an existing INVCB row with
                                    // this CB001. A value above zero means the item already
                                    // exists.
                                    if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                        state = 71;
                                        continue;
                                    }
                                    state = 83;
                                    continue;
                                }
                            case 71:
                                state = 72;
                                continue;
                            case 72:
                                state = 81;
                                // In insert mode an existing item cannot be created again. The
                                // user is offered to open it instead, and the sub completes with
                                // false whatever the answer.
                                if (this.parent._m_isedit == 1) {
                                    state = 74;
                                    continue;
                                }
                                state = 80;
                                continue;
                            case 74:
                                {
                                    state = 75;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", wrapper, true));
                                    state = 183;
                                    return;
                                }
                            case 75:
                                state = 78;
                                if (_answer == this.parent._merp._positive) {
                                    state = 77;
                                }
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    invg03 parent = this.parent;
                                    String s = _mno;
                                    Common common = parent.__c;
                                    // This opens the existing record. The save is still abandoned
                                    // at state 78.
                                    parent._cmdbrow("*", s, false);
                                    continue;
                                }
                            case 78:
                                {
                                    state = 81;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 80:
                                state = 81;
                                // In edit mode the CreateDate found by the lookup becomes the key
                                // for the UPDATE.
                                _mcreatedate = _resustr;
                                continue;
                            case 81:
                                state = 100;
                                continue;
                            case 83:
                                state = 84;
                                continue;
                            case 84:
                                state = 87;
                                // In edit mode the row must already exist, so a missing row ends
                                // the save with false.
                                if (this.parent._m_isedit == 2) {
                                    state = 86;
                                }
                                continue;
                            case 86:
                                {
                                    state = 87;
                                    this.parent._merp._msgboxasync2("\u54c1\u53f7\u4fe1\u606f\u4e0d\u5b58\u5728!",
                                            "\u63d0\u793a");
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 87:
                                {
                                    state = 88;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    StringBuilderWrapper wrapper2 = _sb;
                                    Common common1 = this.parent.__c;
                                    StringBuilderWrapper wrapper3 = wrapper2.Append("\t");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper3.Append(erppublic._landinggroup);
                                    StringBuilderWrapper wrapper5 = _sb;
                                    Common common2 = this.parent.__c;
                                    StringBuilderWrapper wrapper6 = wrapper5.Append("\t");
                                    erppublic erppublic2 = this.parent._erppublic;
                                    wrapper6.Append(erppublic._landinguserno);
                                    StringBuilderWrapper wrapper8 = _sb;
                                    Common common3 = this.parent.__c;
                                    StringBuilderWrapper wrapper9 = wrapper8.Append("\t");
                                    erppublic erppublic3 = this.parent._erppublic;
                                    Common common4 = this.parent.__c;
                                    wrapper9.Append(erppublic._getdati(ba, false, "", 0, ""));
                                    Common common5 = this.parent.__c;
                                    // The new row gets only its key, the group, the creator and
                                    // the current date. The edited field values are written
                                    // afterwards by the UPDATE keyed on CreateDate.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                            "INSERT INTO INVCB(CB001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",
                                            _sb.ToString()));
                                    state = 184;
                                    return;
                                }
                            case 88:
                                {
                                    state = 99;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // A result above zero means the INSERT took effect. Anything
                                    // else shows the creation-failed message and completes with
                                    // false.
                                    if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                        state = 90;
                                        continue;
                                    }
                                    state = 98;
                                    continue;
                                }
                            case 90:
                                {
                                    state = 91;
                                    _sb.Initialize();
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\t").Append(_mno);
                                    Common common1 = this.parent.__c;
                                    // CreateDate is read back after the insert because every later
                                    // step keys the row by it: the UPDATE, the picture upload and
                                    // _allrecnid.
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT CreateDate FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    state = 185;
                                    return;
                                }
                            case 91:
                                {
                                    state = 96;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // A zero CreateDate after a successful insert ends the save
                                    // with false, once the message is dismissed.
                                    if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                        state = 93;
                                        continue;
                                    }
                                    state = 95;
                                    continue;
                                }
                            case 93:
                                {
                                    state = 96;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", wrapper, true));
                                    state = 186;
                                    return;
                                }
                            case 95:
                                state = 96;
                                _mcreatedate = _resustr;
                                continue;
                            case 96:
                                state = 99;
                                continue;
                            case 98:
                                {
                                    state = 99;
                                    Common common = this.parent.__c;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            erpsystem1._msgbox2async2("\u54c1\u53f7\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", wrapper, true));
                                    state = 187;
                                    return;
                                }
                            case 99:
                                state = 100;
                                continue;
                            case 100:
                                state = 109;
                                if (this.parent._m_isedit == 1) {
                                    state = 102;
                                }
                                continue;
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 108;
                                // Element 0 of _allrecnid is a position, and the new CreateDate is
                                // inserted at that position. When the list holds at most one
                                // element, it is rebuilt as [1, CreateDate], so the new record
                                // sits at index 1.
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 105;
                                    continue;
                                }
                                state = 107;
                                continue;
                            case 105:
                                state = 108;
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 107:
                                state = 108;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 108:
                                state = 109;
                                continue;
                            case 109:
                                {
                                    state = 110;
                                    _minvcd = new erpgrid();
                                    // The item number is the key the grid uses to build its save
                                    // string.
                                    _a = _mno;
                                    Common common = this.parent.__c;
                                    // Chr(8) separates the fields of the SaveGrid payload.
                                    _vbback = BA.ObjectToString(Common.Chr(8));
                                    _sb.Initialize();
                                    (_minvcd = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                    continue;
                                }
                            case 110:
                                {
                                    state = 115;
                                    boolean z = _minvcd._getischange();
                                    Common common = this.parent.__c;
                                    if (z) {
                                        state = 112;
                                        continue;
                                    }
                                    state = 114;
                                    continue;
                                }
                            case 112:
                                {
                                    state = 115;
                                    _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                    // The SaveGrid payload is Chr(8)-separated in this order:
                                    // "0,"+program id, _mgridary[21], "INVCD", _mgridary[19],
                                    // _mgridary[20], then the grid's save string keyed by the item
                                    // number. _mgridary must have at least 22 entries.
                                    _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                    _sb.Append(_vbback).Append("INVCD");
                                    _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                    _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                    _sb.Append(_vbback).Append(_minvcd._getsavestr(_a));
                                    continue;
                                }
                            case 114:
                                {
                                    state = 115;
                                    // When the grid is unchanged, the payload keeps the same
                                    // number of Chr(8) separators, but the five grid fields are
                                    // empty.
                                    _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                            .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                    continue;
                                }
                            case 115:
                                state = 168;
                                // Nothing is written, and the picture step is skipped, only when
                                // no field was collected (_madd is still -1) and the grid part of
                                // _sb is 14 characters or shorter. With no grid change, _sb holds
                                // Chr(8), "0,", the program id and five more Chr(8), which is 8
                                // characters plus the id length. A six-character id therefore
                                // reaches exactly 14.
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 161;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 117:
                                state = 118;
                                continue;
                            case 118:
                                state = 125;
                                // SaveGrid is called only when the payload carries grid data, even
                                // if header fields were changed.
                                if (_sb.getLength() > 14) {
                                    state = 120;
                                }
                                continue;
                            case 120:
                                {
                                    state = 121;
                                    Common common = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                    state = 188;
                                    return;
                                }
                            case 121:
                                {
                                    state = 124;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // SaveGrid reports success as "1". Any other result is shown
                                    // as a toast exactly as returned, and the save continues.
                                    if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                        state = 123;
                                    }
                                    continue;
                                }
                            case 123:
                                {
                                    state = 124;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    String s = _resustr;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2(s, true);
                                    continue;
                                }
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                {
                                    state = 126;
                                    Common common = this.parent.__c;
                                    _mfinderr = false;
                                    _sb.Initialize();
                                    // _mobject maps the field name CB038 to a child index in _svp.
                                    // The view at that index must carry an erpcombobox tag.
                                    _cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("CB038")))
                                            .getTag();
                                    continue;
                                }
                            case 126:
                                state = 133;
                                // The picture is uploaded only when its text differs from its back
                                // value. The upload is keyed by CB001 and the CreateDate obtained
                                // above.
                                if (!_cob._gettext().equals(_cob._getback())) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                {
                                    state = 129;
                                    Common common = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._upfile("INVCB", "CB038", _cob._tag4, _cob._gettext(), 360, 420,
                                            "CB001", _mno, _mcreatedate, this.parent._m_programid));
                                    state = 189;
                                    return;
                                }
                            case 129:
                                {
                                    state = 132;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // An upload result other than "1" only adds a line to the
                                    // message buffer.
                                    if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                        state = 131;
                                    }
                                    continue;
                                }
                            case 131:
                                {
                                    state = 132;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    wrapper.Append("\n").Append("\u4e0a\u4f20\u56fe\u5f62\u5931\u8d25!");
                                    continue;
                                }
                            case 132:
                                state = 133;
                                continue;
                            case 133:
                                state = 148;
                                // Since _madd starts at -1 and rises by one per collected field, a
                                // value above -1 means at least one field goes into the UPDATE.
                                if (_madd > -1) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                {
                                    state = 136;
                                    // Every UPDATE also stamps EditDate and Modifier and adds one
                                    // to FLag. ISNULL turns a null FLag into 1.
                                    _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                    // _sb3 parameters must line up one to one with the "?" marks
                                    // in _sb2. The order is the field values, then EditDate, then
                                    // Modifier, then the CreateDate for the WHERE clause. The
                                    // trailing "0" and the SQL text come after the parameters.
                                    StringBuilderWrapper wrapper1 = _sb3;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper2 = wrapper1.Append("\t");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    Common common1 = this.parent.__c;
                                    wrapper2.Append(erppublic._getdati(ba, false, "", 0, ""));
                                    _sb2.Append(",Modifier=?");
                                    StringBuilderWrapper wrapper5 = _sb3;
                                    Common common2 = this.parent.__c;
                                    StringBuilderWrapper wrapper6 = wrapper5.Append("\t");
                                    erppublic erppublic2 = this.parent._erppublic;
                                    wrapper6.Append(erppublic._landinguserno);
                                    // substring(1) drops the leading comma that every _sb2 entry
                                    // carries. For example, ",CB002=?,EditDate=?" becomes
                                    // "CB002=?,EditDate=?".
                                    _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                            + " WHERE CreateDate=?";
                                    StringBuilderWrapper wrapper8 = _sb3;
                                    Common common3 = this.parent.__c;
                                    wrapper8.Append("\t").Append(_mcreatedate);
                                    StringBuilderWrapper wrapper10 = _sb3;
                                    Common common4 = this.parent.__c;
                                    wrapper10.Append("\t").Append("0");
                                    StringBuilderWrapper wrapper12 = _sb3;
                                    Common common5 = this.parent.__c;
                                    wrapper12.Append("\t").Append(_mname);
                                    Common common6 = this.parent.__c;
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                    state = 190;
                                    return;
                                }
                            case 136:
                                {
                                    state = 147;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    // ExecuteSql reporting "0" marks the INVCB save as failed.
                                    // _mfinderr then makes the collected messages appear instead
                                    // of the success toast.
                                    if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                        state = 138;
                                        continue;
                                    }
                                    state = 140;
                                    continue;
                                }
                            case 138:
                                {
                                    state = 147;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba,
                                            "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                    Common common1 = this.parent.__c;
                                    _mfinderr = true;
                                    continue;
                                }
                            case 140:
                                state = 141;
                                continue;
                            case 141:
                                state = 146;
                                if (this.parent._m_isedit == 2) {
                                    state = 143;
                                    continue;
                                }
                                state = 145;
                                continue;
                            case 143:
                                {
                                    state = 146;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                            _mgridname));
                                    continue;
                                }
                            case 145:
                                {
                                    state = 146;
                                    StringBuilderWrapper wrapper = _sb;
                                    Common common = this.parent.__c;
                                    StringBuilderWrapper wrapper1 = wrapper.Append("\n");
                                    erppublic erppublic1 = this.parent._erppublic;
                                    wrapper1.Append(erppublic._strformat(ba,
                                            "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                    continue;
                                }
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 148;
                                // Both SQL buffers are cleared so the parameters from this UPDATE
                                // are not reused.
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 148:
                                {
                                    state = 159;
                                    boolean z = _mfinderr;
                                    Common common = this.parent.__c;
                                    if (z) {
                                        state = 150;
                                        continue;
                                    }
                                    state = 152;
                                    continue;
                                }
                            case 150:
                                {
                                    state = 159;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    // Every message in _sb starts with "\n", and substring(1)
                                    // removes the first one. This relies on at least one message
                                    // having been appended.
                                    String s = _sb.ToString().substring(1);
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2(s, true);
                                    continue;
                                }
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                // The success toast depends on the mode: insert mode gets the
                                // create-and-save message, other modes get the plain save message.
                                state = 158;
                                if (this.parent._m_isedit == 1) {
                                    state = 155;
                                    continue;
                                }
                                state = 157;
                                continue;
                            case 155:
                                {
                                    state = 158;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                    continue;
                                }
                            case 157:
                                {
                                    state = 158;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                    continue;
                                }
                            case 158:
                                state = 159;
                                continue;
                            case 159:
                                state = 168;
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 167;
                                // When nothing needed saving, insert mode still gets the
                                // create-and-save toast, since the row was already inserted at
                                // this point.
                                if (this.parent._m_isedit == 1) {
                                    state = 164;
                                    continue;
                                }
                                state = 166;
                                continue;
                            case 164:
                                {
                                    state = 167;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                    continue;
                                }
                            case 166:
                                {
                                    state = 167;
                                    erpsystem erpsystem1 = this.parent._merp;
                                    Common common = this.parent.__c;
                                    erpsystem1._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                            true);
                                    continue;
                                }
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 175;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                // The log is written only if log text was built. The buffer is
                                // cleared afterwards so the same text is not saved twice.
                                if (_sblog.getLength() > 0) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                {
                                    state = 174;
                                    erprun erprun1 = _run;
                                    String s = BA.NumberToString(this.parent._m_isedit);
                                    String s1 = this.parent._m_programid;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    erprun1._cmdsavelog("1", s, s1, erppublic._landinguserno, _mno, _sblog.ToString());
                                    _sblog.Initialize();
                                    continue;
                                }
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                {
                                    state = 178;
                                    Common common = this.parent.__c;
                                    invg03 parent = this.parent;
                                    Common common1 = parent.__c;
                                    // _cmdcancel(true) runs before _cmdrefresh, and the screen is
                                    // returned to browse mode only after both have completed.
                                    Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                    state = 191;
                                    return;
                                }
                            case 177:
                                {
                                    state = 178;
                                    // catchState is reset first, so an exception inside this
                                    // handler propagates instead of looping back into it.
                                    catchState = 0;
                                    erppublic erppublic1 = this.parent._erppublic;
                                    Common common = this.parent.__c;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    Common common1 = this.parent.__c;
                                    Common common2 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 178:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 179:
                                state = 68;
                                // Loop head for the view walk. The loop ends at state 68, the
                                // existence check for the item.
                                if (viewIndex < viewCount) {
                                    state = 19;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewGroup.Get(viewIndex));
                                }
                                continue;
                            case 180:
                                state = 179;
                                viewIndex++;
                                continue;
                            case 181:
                                state = 35;
                                // Each resume state stores the awaited result from os[0] and moves
                                // to the step that uses it.
                                _resustr = (String) os[0];
                                continue;
                            case 182:
                                state = 69;
                                _resustr = (String) os[0];
                                continue;
                            case 183:
                                state = 75;
                                _answer = (Integer) os[0];
                                continue;
                            case 184:
                                state = 88;
                                _resustr = (String) os[0];
                                continue;
                            case 185:
                                state = 91;
                                _resustr = (String) os[0];
                                continue;
                            case 186:
                                {
                                    // Once this message is dismissed, the sub completes with
                                    // false. The state assignment before the return is never used.
                                    state = 96;
                                    _answer = (Integer) os[0];
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 187:
                                {
                                    // Once the creation-failed message is dismissed, the sub
                                    // completes with false.
                                    state = 99;
                                    _answer = (Integer) os[0];
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 188:
                                state = 121;
                                _resustr = (String) os[0];
                                continue;
                            case 189:
                                state = 129;
                                _resustr = (String) os[0];
                                continue;
                            case 190:
                                state = 136;
                                _resustr = (String) os[0];
                                continue;
                            case 191:
                                {
                                    state = 178;
                                    _resuboolean = (Boolean) os[0];
                                    Common common = this.parent.__c;
                                    // The refresh result overwrites _resuboolean, and neither
                                    // result changes the outcome.
                                    Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                    state = 192;
                                    return;
                                }
                            case 192:
                                {
                                    state = 178;
                                    _resuboolean = (Boolean) os[0];
                                    invg03 parent = this.parent;
                                    Common common = parent.__c;
                                    parent._setbuttonbar(0, "Edit", true);
                                    invg03 parent1 = this.parent;
                                    Common common1 = parent1.__c;
                                    parent1._setbuttonbar(1, "Brow", true);
                                    // Mode 0 is restored only on this path. Every early false
                                    // return leaves the screen in its current mode.
                                    this.parent._m_isedit = 0;
                                    invg03 parent2 = this.parent;
                                    PanelWrapper panel = parent2._sv.getPanel();
                                    Common common2 = this.parent.__c;
                                    parent2._msetobjlockedandenabled(panel, "", (byte) 3, false);
                                    AHViewPager pager = this.parent._mviewpager;
                                    Common common3 = this.parent.__c;
                                    pager.setPagingEnabled(true);
                                    Common common4 = this.parent.__c;
                                    // The owner is notified through the event name plus
                                    // "_SetValue" with "SetKeyEvent" before the sub completes with
                                    // true.
                                    Common.CallSubNew3(ba, this.parent._mcallback,
                                            this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                    Common common5 = this.parent.__c;
                                    Common common6 = this.parent.__c;
                                    Common.ReturnFromResumableSub(this, true);
                                    return;
                                }
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside the guarded block, catchState is 0 and the exception propagates to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // The loop resumes at the handler state, with the exception stored for
                    // Common.LastException.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
