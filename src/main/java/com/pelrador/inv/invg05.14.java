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

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList viewList;
        int viewCount;
        int viewIndex;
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
        erpgrid _mmocgrid = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        invg05 parent;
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
                                continue;
                            case 1:
                                state = 186;
                                catchState = 185;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 185;
                                _run._initialize(ba);
                                _mtype = this.parent._getobjectvalue("CO001", (byte) 0);
                                _mno = this.parent._getobjectvalue("CO002", (byte) 0);
                                continue;
                            case 4:
                                // document type is required
                                state = 7;
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                // document number is required
                                state = 10;
                                if (_mno.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                // the document date must not fall into a closed period
                                state = 11;
                                this.parent._mrefreshsum((erpgrid) Common.Null, "", -1);
                                _a = this.parent._getobjectvalue("CO003", (byte) 0);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_a.substring(0, 6));
                                _sb.Append("\t").Append(_a);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
                                state = 187;
                                return;
                            case 11:
                                state = 14;
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                this.parent._merp._msgboxasync2("\u5355\u636e\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
                                        "\u63d0\u9192");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 15;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                _madd = -1;
                                _mgridname = "INVCO";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 15:
                                state = 24;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CO002=[" + _mno + "]");
                                continue;
                            case 18:
                                state = 23;
                                if (this.parent._m_isedit == 1) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                state = 23;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 22:
                                state = 23;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 23:
                                state = 24;
                                continue;
                            case 24:
                                // collect the changed header fields of all combo boxes
                                state = 75;
                                _obj = new ConcreteViewWrapper();
                                viewList = this.parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = viewList.getSize();
                                state = 188;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 74;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 30:
                                state = 73;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 33:
                                state = 72;
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                _mnew = _cob._gettext();
                                continue;
                            case 36:
                                state = 47;
                                if (_mnew.length() == 0) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 46;
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                // look up the field caption for the "required" message
                                state = 42;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 190;
                                return;
                            case 42:
                                state = 45;
                                if (!_mnoshow) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                _cob._requestfocus();
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 45:
                                state = 46;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 46:
                                state = 47;
                                continue;
                            case 47:
                                state = 48;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 48:
                                // numeric fields are normalised, text fields are cut to their maximum length
                                state = 53;
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 50;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 52;
                                }
                                continue;
                            case 50:
                                state = 53;
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 52:
                                state = 53;
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 53:
                                state = 54;
                                _mold = _cob._getback();
                                continue;
                            case 54:
                                state = 71;
                                if (_mnew.equals(_mold) && this.parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 56:
                                state = 57;
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 57:
                                state = 60;
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 60:
                                state = 61;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 61:
                                state = 70;
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 69;
                                if (this.parent._m_isedit == 2) {
                                    state = 66;
                                    continue;
                                }
                                state = 68;
                                continue;
                            case 66:
                                state = 69;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold)
                                        .Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 68:
                                state = 69;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            case 71:
                                state = 72;
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 189;
                                continue;
                            case 75:
                                // does the header record already exist?
                                state = 76;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT INVCO.CreateDate FROM INVCO WHERE CO001=@0 AND CO002=@1",
                                        _sb.ToString()));
                                state = 191;
                                return;
                            case 76:
                                state = 107;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 78;
                                    continue;
                                }
                                state = 90;
                                continue;
                            case 78:
                                state = 79;
                                continue;
                            case 79:
                                state = 88;
                                if (this.parent._m_isedit == 1) {
                                    state = 81;
                                    continue;
                                }
                                state = 87;
                                continue;
                            case 81:
                                {
                                    state = 82;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u6b64\u4ea4\u6613\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 192;
                                    return;
                                }
                            case 82:
                                state = 85;
                                if (_answer == this.parent._merp._positive) {
                                    state = 84;
                                }
                                continue;
                            case 84:
                                state = 85;
                                this.parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 85:
                                state = 88;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 87:
                                state = 88;
                                _mcreatedate = _resustr;
                                continue;
                            case 88:
                                state = 107;
                                continue;
                            case 90:
                                state = 91;
                                continue;
                            case 91:
                                state = 94;
                                if (this.parent._m_isedit == 2) {
                                    state = 93;
                                }
                                continue;
                            case 93:
                                state = 94;
                                this.parent._merp._msgboxasync2("\u4ea4\u6613\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 94:
                                // create the header record
                                state = 95;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO INVCO(CO001,CO002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 193;
                                return;
                            case 95:
                                state = 106;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 97;
                                    continue;
                                }
                                state = 105;
                                continue;
                            case 97:
                                state = 98;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM INVCO WHERE CO001=@0 AND CO002=@1", _sb.ToString()));
                                state = 194;
                                return;
                            case 98:
                                state = 103;
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 100;
                                    continue;
                                }
                                state = 102;
                                continue;
                            case 100:
                                {
                                    state = 103;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u4ea4\u6613\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 195;
                                    return;
                                }
                            case 102:
                                state = 103;
                                _mcreatedate = _resustr;
                                continue;
                            case 103:
                                state = 106;
                                continue;
                            case 105:
                                {
                                    state = 106;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u4ea4\u6613\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 196;
                                    return;
                                }
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                state = 116;
                                if (this.parent._m_isedit == 1) {
                                    state = 109;
                                }
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 115;
                                if (this.parent._allrecnid.getSize() > 1) {
                                    state = 112;
                                    continue;
                                }
                                state = 114;
                                continue;
                            case 112:
                                state = 115;
                                this.parent._allrecnid.InsertAt((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)),
                                        _mcreatedate);
                                continue;
                            case 114:
                                state = 115;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.Add(1);
                                this.parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                // build the detail grid save request
                                state = 117;
                                _mmocgrid = new erpgrid();
                                _a = _mtype + "\t" + _mno;
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                _mmocgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 117:
                                state = 122;
                                if (_mmocgrid._getischange()) {
                                    state = 119;
                                    continue;
                                }
                                state = 121;
                                continue;
                            case 119:
                                state = 122;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid);
                                _sb.Append(_vbback).Append(this.parent._mgridary[21]);
                                _sb.Append(_vbback).Append("INVCP");
                                _sb.Append(_vbback).Append(this.parent._mgridary[19]);
                                _sb.Append(_vbback).Append(this.parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 121:
                                state = 122;
                                _sb.Append(_vbback).Append("0,").Append(this.parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 122:
                                state = 168;
                                if (_madd <= -1 && _sb.getLength() <= 14) {
                                    state = 161;
                                    continue;
                                }
                                state = 124;
                                continue;
                            case 124:
                                state = 125;
                                continue;
                            case 125:
                                state = 132;
                                if (_sb.getLength() > 14) {
                                    state = 127;
                                }
                                continue;
                            case 127:
                                state = 128;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "SaveGrid", _sb.ToString()));
                                state = 197;
                                return;
                            case 128:
                                state = 131;
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 130;
                                }
                                continue;
                            case 130:
                                state = 131;
                                this.parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 131:
                                state = 132;
                                continue;
                            case 132:
                                state = 133;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 133:
                                state = 148;
                                if (_madd > -1) {
                                    state = 135;
                                }
                                continue;
                            case 135:
                                // update the changed header fields
                                state = 136;
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 198;
                                return;
                            case 136:
                                state = 147;
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 138;
                                    continue;
                                }
                                state = 140;
                                continue;
                            case 138:
                                state = 147;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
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
                                state = 146;
                                _sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
                                        _mgridname));
                                continue;
                            case 145:
                                state = 146;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 146:
                                state = 147;
                                continue;
                            case 147:
                                state = 148;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 148:
                                state = 159;
                                if (_mfinderr) {
                                    state = 150;
                                    continue;
                                }
                                state = 152;
                                continue;
                            case 150:
                                state = 159;
                                this.parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                state = 158;
                                if (this.parent._m_isedit == 1) {
                                    state = 155;
                                    continue;
                                }
                                state = 157;
                                continue;
                            case 155:
                                state = 158;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 157:
                                state = 158;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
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
                                if (this.parent._m_isedit == 1) {
                                    state = 164;
                                    continue;
                                }
                                state = 166;
                                continue;
                            case 164:
                                state = 167;
                                this.parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 166:
                                state = 167;
                                this.parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!",
                                        true);
                                continue;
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
                                if (_sblog.getLength() > 0) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                state = 174;
                                _run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit), this.parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 174:
                                state = 175;
                                continue;
                            case 175:
                                // remember the mode before leaving edit mode
                                state = 176;
                                _i = this.parent._m_isedit;
                                Common.WaitFor("complete", ba, this, this.parent._cmdcancel(true));
                                state = 199;
                                return;
                            case 176:
                                state = 183;
                                if (_i == 1) {
                                    state = 178;
                                }
                                continue;
                            case 178:
                                {
                                    // offer to approve a newly created document right away
                                    state = 179;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u5ba1\u6838\u540e\u624d\u4f1a\u66f4\u65b0\u6750\u6599\u5e93\u5b58\u6570\u91cf",
                                            "\u662f\u5426\u7acb\u5373\u5ba1\u6838?", "\u7acb\u5373\u5ba1\u6838",
                                            "\u53d6\u6d88", "", icon, true));
                                    state = 201;
                                    return;
                                }
                            case 179:
                                state = 182;
                                if (_answer == this.parent._merp._positive) {
                                    state = 181;
                                }
                                continue;
                            case 181:
                                {
                                    state = 182;
                                    DateTime.setDateFormat("yyyy-MM-dd");
                                    String today = DateTime.Date(DateTime.getNow());
                                    Common.WaitFor("complete", ba, this, this.parent._cmdapproved(today, true));
                                    state = 202;
                                    return;
                                }
                            case 182:
                                state = 183;
                                continue;
                            case 183:
                                state = 186;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 185:
                                state = 186;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 186:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 187:
                                state = 11;
                                _resustr = (String) os[0];
                                continue;
                            case 188:
                                state = 75;
                                if (viewIndex < viewCount) {
                                    state = 26;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewList.Get(viewIndex));
                                }
                                continue;
                            case 189:
                                state = 188;
                                viewIndex++;
                                continue;
                            case 190:
                                state = 42;
                                _resustr = (String) os[0];
                                continue;
                            case 191:
                                state = 76;
                                _resustr = (String) os[0];
                                continue;
                            case 192:
                                state = 82;
                                _answer = (Integer) os[0];
                                continue;
                            case 193:
                                state = 95;
                                _resustr = (String) os[0];
                                continue;
                            case 194:
                                state = 98;
                                _resustr = (String) os[0];
                                continue;
                            case 195:
                                state = 103;
                                _answer = (Integer) os[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 196:
                                state = 106;
                                _answer = (Integer) os[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 197:
                                state = 128;
                                _resustr = (String) os[0];
                                continue;
                            case 198:
                                state = 136;
                                _resustr = (String) os[0];
                                continue;
                            case 199:
                                state = 176;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 200;
                                return;
                            case 200:
                                // back to browse mode
                                state = 176;
                                _resuboolean = (Boolean) os[0];
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                this.parent._m_isedit = 0;
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 3, false);
                                this.parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, this.parent._mcallback,
                                        this.parent._meventname + "_SetValue", "SetKeyEvent", "");
                                continue;
                            case 201:
                                state = 179;
                                _answer = (Integer) os[0];
                                continue;
                            case 202:
                                state = 182;
                                _resuboolean = (Boolean) os[0];
                                Common.WaitFor("complete", ba, this, this.parent._cmdrefresh());
                                state = 203;
                                return;
                            case 203:
                                state = 182;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
