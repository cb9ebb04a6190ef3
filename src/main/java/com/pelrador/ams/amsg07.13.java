package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /*
     * Resumable sub behind the print command: reads the available print modules, lets the user
     * pick one, saves the chosen mold, and then builds and sends the print request.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String lastValue = "";
        String[] cells = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        amsg07 parent;
        boolean _justprint;
        String _mpara;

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
                                this.state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _i = 0;
                                _j = 0;
                                _mlastselectno = "";
                                lastValue = "";
                                cells = new String[0];
                                Arrays.fill(cells, "");
                                if (true) break;

                            case 1:
                                this.state = 71;
                                this.catchState = 70;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2", _sb.ToString()));
                                this.state = 72;
                                return;
                            case 72:
                                this.state = 4;
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("AMSUI");
                                _sb.Append("\t").Append(parent._m_programid);
                                if (true) break;

                            case 4:
                                this.state = 9;
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                if (true) break;

                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001", _sb.ToString()));
                                this.state = 73;
                                return;
                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                if (true) break;
                            case 8:
                                this.state = 9;
                                // the user number goes in as parameter @3
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001", _sb.ToString()));
                                this.state = 74;
                                return;
                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                if (true) break;

                            case 9:
                                this.state = 10;
                                _j = _listrs.getSize() - 1;
                                if (true) break;

                            case 10:
                                this.state = 13;
                                if (_j < 1) {
                                    this.state = 12;
                                }
                                if (true) break;

                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7684\u6253\u5370\u6a21\u5757", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 13:
                                this.state = 14;
                                cells = new String[_j];
                                Arrays.fill(cells, "");
                                _sb.Initialize();
                                if (true) break;

                            case 14:
                                this.state = 29;
                                this.step32 = 1;
                                this.limit32 = _j - 1;
                                _i = 0;
                                this.state = 75;
                                if (true) break;

                            case 75:
                                this.state = 29;
                                if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 16;
                                if (true) break;

                            case 76:
                                this.state = 75;
                                _i = _i + step32;
                                if (true) break;

                            case 16:
                                this.state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i + 1));
                                lastValue = BA.ObjectToString(_temprs.Get("0"));
                                cells[_i] = lastValue;
                                _sb.Append(",").Append(lastValue).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                if (true) break;

                            case 17:
                                this.state = 28;
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                if (true) break;

                            case 19:
                                this.state = 20;
                                if (true) break;

                            case 20:
                                this.state = 27;
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    this.state = 22;
                                }
                                if (true) break;

                            case 22:
                                this.state = 23;
                                if (true) break;

                            case 23:
                                this.state = 26;
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                if (true) break;

                            case 25:
                                this.state = 26;
                                _mlastselectno = lastValue;
                                if (true) break;

                            case 26:
                                this.state = 27;
                                if (true) break;

                            case 27:
                                this.state = 28;
                                if (true) break;

                            case 28:
                                this.state = 76;
                                if (true) break;
                            case 29:
                                this.state = 30;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5370\u683c\u5f0f", _sb.ToString().substring(1), _mlastselectno, false));
                                this.state = 77;
                                return;
                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                if (true) break;

                            case 30:
                                this.state = 50;
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                if (true) break;

                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 34:
                                this.state = 35;
                                _i = _mmoldno.indexOf("\t");
                                if (true) break;

                            case 35:
                                this.state = 38;
                                if (_i > -1) {
                                    this.state = 37;
                                }
                                if (true) break;

                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                if (true) break;

                            case 38:
                                this.state = 49;
                                this.step56 = 1;
                                this.limit56 = _j - 1;
                                _i = 0;
                                this.state = 78;
                                if (true) break;

                            case 78:
                                this.state = 49;
                                if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 40;
                                if (true) break;

                            case 79:
                                this.state = 78;
                                _i = _i + step56;
                                if (true) break;

                            case 40:
                                this.state = 41;
                                if (true) break;

                            case 41:
                                this.state = 48;
                                if (_mmoldno.equals(cells[_i])) {
                                    this.state = 43;
                                }
                                if (true) break;

                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3", _sb.ToString()));
                                this.state = 80;
                                return;
                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 44:
                                this.state = 47;
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                if (true) break;

                            case 46:
                                this.state = 47;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)", _sb.ToString()));
                                this.state = 81;
                                return;
                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 47:
                                this.state = 48;
                                // leave the loop once the selection is saved
                                this.state = 49;
                                if (true) break;

                            case 48:
                                this.state = 79;
                                if (true) break;
                            case 49:
                                this.state = 50;
                                if (true) break;

                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;
                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                if (true) break;

                            case 51:
                                this.state = 56;
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                if (true) break;

                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 56:
                                this.state = 57;
                                cells = new String[6];
                                Arrays.fill(cells, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                if (true) break;

                            case 57:
                                this.state = 60;
                                this.step77 = 1;
                                this.limit77 = 3;
                                _i = 0;
                                this.state = 83;
                                if (true) break;

                            case 83:
                                this.state = 60;
                                if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) this.state = 59;
                                if (true) break;

                            case 84:
                                this.state = 83;
                                _i = _i + step77;
                                if (true) break;

                            case 59:
                                this.state = 84;
                                cells[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                if (true) break;
                            case 60:
                                this.state = 61;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + cells[3]));
                                this.state = 85;
                                return;
                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                cells[4] = _resustr;
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + cells[4].replace("+", ",") + " FROM " + parent._showbackstr + cells[3] + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;
                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[1];
                                Arrays.fill(_mprintary, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                cells[5] = "";
                                if (true) break;

                            case 61:
                                this.state = 64;
                                this.step88 = 1;
                                this.limit88 = _temprs.getSize() - 1;
                                _i = 0;
                                this.state = 87;
                                if (true) break;

                            case 87:
                                this.state = 64;
                                if ((step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88)) this.state = 63;
                                if (true) break;

                            case 88:
                                this.state = 87;
                                _i = _i + step88;
                                if (true) break;

                            case 63:
                                this.state = 88;
                                cells[5] = cells[5] + erppublic._vbback + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                if (true) break;
                            case 64:
                                this.state = 65;
                                _mprintary[0] = cells[5].substring(1);
                                _sb.Initialize();
                                _sb.Append("\t").Append(cells[0]);
                                _sb.Append("\t").Append(cells[1]);
                                _sb.Append("\t").Append(cells[2]);
                                _sb.Append("\t").Append(cells[3]);
                                _sb.Append("\t").Append(cells[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToPreview", _sb.ToString()));
                                this.state = 89;
                                return;
                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 65:
                                this.state = 68;
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                if (true) break;

                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                if (true) break;
                            case 68:
                                this.state = 71;
                                if (true) break;

                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 71:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
}
