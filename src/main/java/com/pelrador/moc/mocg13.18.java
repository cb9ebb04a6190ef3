package com.pelrador.moc;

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

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    /**
     * Mode of the form: 0 idle, 1 insert and 2 edit, as the save code uses it. It also indexes
     * _m_arylog.
     */
    public byte _m_isedit = 0;
    public String[] _mgridary = null;
    public String _m_programid = "";
    /**
     * Element 0 is read as an insert position, with CreateDate values stored after it.
     */
    public List _allrecnid = null;
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // State machine behind the asynchronous save of the header (MOCKX) and its two grids.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList allViews;
        int allViewsLength;
        int allViewsIndex;
        String _mtype = "";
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
        erpgrid _mmocgrid = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        mocg13 parent;
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                _run = new erprun();
                                continue;
                            case 1:
                                // catchState is set before the first call that can throw, so
                                // failures in _initialize and the value reads are caught too.
                                state = 180;
                                catchState = 179;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 179;
                                _run._initialize(ba);
                                _mtype = parent._getobjectvalue("KX001", (byte) 0);
                                _mno = parent._getobjectvalue("KX002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // An empty type or number stops before anything is written and
                                // returns false.
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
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
                                parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // -1 marks "no header field written yet". Each written field
                                // raises it by one.
                                _madd = -1;
                                _mgridname = "MOCKX";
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
                                // _m_arylog is indexed by the mode, so it needs an entry for every
                                // value _m_isedit can take.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX002=[" + _mno + "]");
                                continue;
                            case 14:
                                state = 19;
                                // Mode 1 is logged as an insert and any other active mode as an
                                // edit.
                                if (parent._m_isedit == 1) {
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
                                // Walks every view under _svp, nested ones included. Only combo
                                // boxes bound to the grid named in _mgridname take part.
                                allViews = parent._svp.GetAllViewsRecursive();
                                allViewsIndex = 0;
                                allViewsLength = allViews.getSize();
                                state = 181;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 70;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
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
                                // The leading underscore means a one-letter match is found at
                                // index 1 or later, so the test is > 0. Only attributes in this
                                // set are saved at all.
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
                                // This is a subset of the saved set. Attributes F and W may be
                                // empty, while the rest must hold a value or the save stops.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                // Looks up the field's caption in the current language column of
                                // SYSTT, keyed by grid, program id and field name. The result
                                // arrives in state 183 and is used in the empty-field message.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 183;
                                return;
                            case 38:
                                state = 41;
                                // _mnoshow is false unless set elsewhere. When false, focus moves
                                // to the field and a message is shown. Either way the save returns
                                // false.
                                if (!_mnoshow) {
                                    state = 40;
                                }
                                continue;
                            case 40:
                                state = 41;
                                _cob._requestfocus();
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 41:
                                state = 42;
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
                                // Field types in the first set are normalized through _val. Types
                                // in the second set are cut to the combo box's max length. Other
                                // types pass unchanged.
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
                                // In edit mode, unchanged fields are skipped. In insert mode every
                                // qualifying field is written, even if it matches its previous
                                // value.
                                if (_mnew.equals(_mold) && parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 53:
                                state = 56;
                                // _sb3 is split on tabs into parameters, so a tab inside a value
                                // would shift every later parameter. It is stripped for that
                                // reason.
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 56:
                                state = 57;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 57:
                                state = 66;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 65;
                                // Mode 2 logs the old and new values; insert mode logs only the
                                // new value.
                                if (parent._m_isedit == 2) {
                                    state = 62;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 62:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [")
                                        .Append(_mold).Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 64:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[")
                                        .Append(_mnew).Append("]");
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
                                state = 182;
                                continue;
                            case 71:
                                state = 72;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MOCKX.CreateDate FROM MOCKX WHERE KX001=@0 AND KX002=@1", _sb.ToString()));
                                state = 184;
                                return;
                            case 72:
                                state = 103;
                                // _val of the CreateDate result above 0 is taken to mean the MOCKX
                                // row for this KX001/KX002 already exists.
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
                                // Insert mode with an existing key offers to open that record.
                                // Whatever the answer, the save ends with false in state 81.
                                if (parent._m_isedit == 1) {
                                    state = 77;
                                    continue;
                                }
                                state = 83;
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u6b64\u5907\u6599\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 185;
                                    return;
                                }
                            case 78:
                                state = 81;
                                if (_answer == parent._merp._positive) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 81:
                                state = 84;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 83:
                                state = 84;
                                // Edit mode keeps the CreateDate found, since the UPDATE below
                                // uses it as its key.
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
                                // In edit mode the row must already exist, so a missing row stops
                                // the save.
                                if (parent._m_isedit == 2) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                state = 90;
                                parent._merp._msgboxasync2("\u5907\u6599\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 90:
                                state = 91;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                // Insert mode creates the header row first with only the key,
                                // group, creator and edit date. The field values are written
                                // afterwards by the same UPDATE used for editing.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO MOCKX(KX001,KX002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 186;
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
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // The new row's CreateDate is read back because the UPDATE and the
                                // record list are keyed by it.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM MOCKX WHERE KX001=@0 AND KX002=@1", _sb.ToString()));
                                state = 187;
                                return;
                            case 94:
                                state = 99;
                                // A CreateDate of 0 after a reported insert shows an OK-only
                                // message, and the save then returns false in state 188.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 96;
                                    continue;
                                }
                                state = 98;
                                continue;
                            case 96:
                                {
                                    state = 99;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u5907\u6599\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 188;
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
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u5907\u6599\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 189;
                                    return;
                                }
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 112;
                                if (parent._m_isedit == 1) {
                                    state = 105;
                                }
                                continue;
                            case 105:
                                state = 106;
                                continue;
                            case 106:
                                state = 111;
                                // Element 0 is read as the position where the new CreateDate is
                                // inserted. A list of size 1 or less is reset to hold position 1
                                // followed by this CreateDate.
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 108;
                                    continue;
                                }
                                state = 110;
                                continue;
                            case 108:
                                state = 111;
                                parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)), _mcreatedate);
                                continue;
                            case 110:
                                state = 111;
                                parent._allrecnid.Initialize();
                                parent._allrecnid.Add(1);
                                parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 113;
                                _mmocgrid = new erpgrid();
                                _a = _mtype + "\t" + _mno;
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                // Views 0 and 2 of _svp2 must carry erpgrid tags. Anything else
                                // throws, which routes to state 179 and returns false.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 113:
                                state = 118;
                                if (_mmocgrid._getischange()) {
                                    state = 115;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 115:
                                state = 118;
                                // The segments are joined by Chr(8), a single character. The MOCKY
                                // segment uses _mgridary entries 21, 19 and 20, so the array must
                                // reach those indexes.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                _sb.Append(_vbback).Append(parent._mgridary[21]);
                                _sb.Append(_vbback).Append("MOCKY");
                                _sb.Append(_vbback).Append(parent._mgridary[19]);
                                _sb.Append(_vbback).Append(parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 117:
                                state = 118;
                                // An unchanged grid still emits the same number of Chr(8)
                                // separators as the changed branch, so fields keep their
                                // positions. Here that is "0,"+program id followed by five empty
                                // fields.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 118:
                                state = 119;
                                _mmocgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 119:
                                state = 124;
                                if (_mmocgrid._getischange()) {
                                    state = 121;
                                    continue;
                                }
                                state = 123;
                                continue;
                            case 121:
                                state = 124;
                                // The MOCKZ segment uses _mgridary entries 51, 49 and 50.
                                _sb.Append(_vbback).Append(parent._mgridary[51]);
                                _sb.Append(_vbback).Append("MOCKZ");
                                _sb.Append(_vbback).Append(parent._mgridary[49]);
                                _sb.Append(_vbback).Append(parent._mgridary[50]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 123:
                                state = 124;
                                // These are five empty fields, matching the five fields written
                                // when MOCKZ has changes.
                                _sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 124:
                                state = 170;
                                // _madd starts at -1 and goes up once per header field written, so
                                // -1 means no header column changed. With both grids unchanged,
                                // _sb holds 1+2+len(program id)+5+5 characters, for example 19 for
                                // a 6-character id. Above 19 means some grid text was added or the
                                // id is longer.
                                if (_madd <= -1 && _sb.getLength() <= 19) {
                                    state = 163;
                                    continue;
                                }
                                state = 126;
                                continue;
                            case 126:
                                state = 127;
                                continue;
                            case 127:
                                state = 134;
                                if (_sb.getLength() > 19) {
                                    state = 129;
                                }
                                continue;
                            case 129:
                                state = 130;
                                Common.WaitFor("complete", ba, this, _run._asp5("G13", "MOC", "SaveGrid", _sb.ToString()));
                                state = 190;
                                return;
                            case 130:
                                state = 133;
                                // Any grid-save result other than 1 is shown as a toast. The
                                // header update and the final reset still go ahead.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 132;
                                }
                                continue;
                            case 132:
                                state = 133;
                                parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 133:
                                state = 134;
                                continue;
                            case 134:
                                state = 135;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 135:
                                state = 150;
                                if (_madd > -1) {
                                    state = 137;
                                }
                                continue;
                            case 137:
                                state = 138;
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Before this runs, _sb2 starts with a comma and _sb3 with a tab,
                                // so substring(1) drops the comma. With changed fields A and B the
                                // text becomes "UPDATE MOCKX SET
                                // A=?,B=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=? WHERE
                                // CreateDate=?". _mname is reused here to hold that SQL text.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                // The parameters in _sb3 must follow the order of the ? marks:
                                // field values in _sb2 order, then EditDate, then Modifier, then
                                // CreateDate for the WHERE clause. FLag takes no parameter. The
                                // "0" and the SQL text come after the parameters.
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 191;
                                return;
                            case 138:
                                state = 149;
                                // An ExecuteSql result of 0 is treated as a failure. It is
                                // collected in _sb and shown after the success messages are
                                // skipped.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 140;
                                    continue;
                                }
                                state = 142;
                                continue;
                            case 140:
                                state = 149;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 142:
                                state = 143;
                                continue;
                            case 143:
                                state = 148;
                                if (parent._m_isedit == 2) {
                                    state = 145;
                                    continue;
                                }
                                state = 147;
                                continue;
                            case 145:
                                state = 148;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 147:
                                state = 148;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 148:
                                state = 149;
                                continue;
                            case 149:
                                state = 150;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 150:
                                state = 161;
                                if (_mfinderr) {
                                    state = 152;
                                    continue;
                                }
                                state = 154;
                                continue;
                            case 152:
                                state = 161;
                                // substring(1) drops the "\n" that starts each collected message.
                                parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 154:
                                state = 155;
                                continue;
                            case 155:
                                state = 160;
                                if (parent._m_isedit == 1) {
                                    state = 157;
                                    continue;
                                }
                                state = 159;
                                continue;
                            case 157:
                                state = 160;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 159:
                                state = 160;
                                parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 160:
                                state = 161;
                                continue;
                            case 161:
                                state = 170;
                                continue;
                            case 163:
                                state = 164;
                                continue;
                            case 164:
                                state = 169;
                                // Nothing to save: insert mode still reports success, since the
                                // header row was already inserted in state 90.
                                if (parent._m_isedit == 1) {
                                    state = 166;
                                    continue;
                                }
                                state = 168;
                                continue;
                            case 166:
                                state = 169;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 168:
                                state = 169;
                                parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!", true);
                                continue;
                            case 169:
                                state = 170;
                                continue;
                            case 170:
                                state = 177;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 172;
                                }
                                continue;
                            case 172:
                                state = 173;
                                continue;
                            case 173:
                                state = 176;
                                // The log is written only when it has content, and it is cleared
                                // afterwards.
                                if (_sblog.getLength() > 0) {
                                    state = 175;
                                }
                                continue;
                            case 175:
                                state = 176;
                                _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 176:
                                state = 177;
                                continue;
                            case 177:
                                state = 180;
                                // The form is cancelled and refreshed even when a grid or header
                                // write reported failure; only exceptions and the early returns
                                // skip this.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                state = 192;
                                return;
                            case 179:
                                state = 180;
                                catchState = 0;
                                // Every exception raised after state 3 lands here. It is logged
                                // and the save returns false.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 180:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 181:
                                state = 71;
                                // The loop ends by moving to state 71, which reads the CreateDate
                                // once all views are checked.
                                if (allViewsIndex < allViewsLength) {
                                    state = 22;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) allViews.Get(allViewsIndex));
                                }
                                continue;
                            case 182:
                                state = 181;
                                allViewsIndex++;
                                continue;
                            case 183:
                                state = 38;
                                // Each resume state stores the awaited result and goes back to the
                                // step that waited for it.
                                _resustr = (String) result[0];
                                continue;
                            case 184:
                                state = 72;
                                _resustr = (String) result[0];
                                continue;
                            case 185:
                                state = 78;
                                _answer = (Integer) result[0];
                                continue;
                            case 186:
                                state = 91;
                                _resustr = (String) result[0];
                                continue;
                            case 187:
                                state = 94;
                                _resustr = (String) result[0];
                                continue;
                            case 188:
                                state = 99;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 189:
                                state = 102;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 190:
                                state = 130;
                                _resustr = (String) result[0];
                                continue;
                            case 191:
                                state = 138;
                                _resustr = (String) result[0];
                                continue;
                            case 192:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 193;
                                return;
                            case 193:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                parent._setbuttonbar(0, "Edit", true);
                                parent._setbuttonbar(1, "Brow", true);
                                // Returning to mode 0 must follow the refresh. The view pager is
                                // re-enabled and the owner is told through its _SetValue callback.
                                parent._m_isedit = 0;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, false);
                                parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
                    // caller. Otherwise resume continues at the handler state.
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
