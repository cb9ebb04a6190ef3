package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public static class ResumableSub_mSelectItem extends BA.ResumableSub {
        public ResumableSub_mSelectItem(mpsg02 parent, int _mrow, String _mworkno) {
            this.parent = parent;
            this._mrow = _mrow;
            this._mworkno = _mworkno;
        }

        mpsg02 parent;
        int _mrow;
        String _mworkno;
        int limit44;
        int limit58;
        int limit62;
        int step44;
        int step58;
        int step62;
        String _strs = "";
        String[] _fields = null;
        String[] _lines = null;
        List _mylist = null;
        int[] _curpos = null;
        int _i = 0;
        int _rows = 0;
        int _j = 0;
        int _cols = 0;
        int _k = 0;
        String _vbcrlf = "";
        erpgrid _mgrid = null;
        erpopengrid _mopen = null;
        erppublic._ftypereturn _mreturnvalue = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;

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
                                _strs = "";
                                _fields = new String[0];
                                Arrays.fill(_fields, "");
                                _lines = new String[0];
                                Arrays.fill(_lines, "");
                                _mylist = new List();
                                _curpos = new int[6];
                                _i = 0;
                                _rows = 0;
                                _j = 0;
                                _cols = 0;
                                _k = 0;
                                _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                                _mgrid = new erpgrid();
                                _mopen = new erpopengrid();
                                _mreturnvalue = new erppublic._ftypereturn();
                                _sb = new StringBuilderWrapper();
                                continue;

                            case 1:
                                // try
                                state = 54;
                                catchState = 53;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 53;
                                _mopen._initialize(ba, parent, "");
                                _mreturnvalue.Initialize();
                                continue;

                            case 4:
                                state = 13;
                                if (_mworkno.length() > 0) {
                                    state = 6;
                                } else {
                                    state = 12;
                                }
                                continue;

                            case 6:
                                state = 7;
                                _run = new erprun();
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mworkno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT AL001 [JN002],AL002 [CMSAL.AL002],AL006 [JN004],AJ002 [CMSAJ.AJ002] FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 WHERE CMSAL.AL001=@0",
                                        _sb.ToString()));
                                state = 55;
                                return;

                            case 55:
                                state = 7;
                                _listrs = (List) result[0];
                                continue;

                            case 7:
                                state = 10;
                                if (_listrs.getSize() < 2) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6ca1\u6709\u627e\u5230{0}\u5de5\u53f7\u4fe1\u606f", _mworkno),
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 10:
                                state = 13;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _sb.Initialize();
                                _sb.Append(BA.ObjectToString(_temprs.Get("0")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("2")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("3")));
                                _strs = _sb.ToString();
                                _sb.Initialize();
                                continue;

                            case 12:
                                state = 13;
                                Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08", "CMSAL", "", "", "",
                                        "CMSAL.AL018<'3'", "",
                                        "SELECT AL001,AL002,AL006,AJ002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 WHERE CMSAL.CreateDate=@0",
                                        parent._m_programid + "_Grid", 0, true, "", "", false, false, "", _mreturnvalue));
                                state = 56;
                                return;

                            case 56:
                                state = 13;
                                _strs = (String) result[0];
                                continue;

                            case 13:
                                state = 18;
                                if (_strs.length() == 0) {
                                    state = 15;
                                }
                                continue;

                            case 15:
                                state = 18;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 18:
                                state = 19;
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _lines = Regex.Split(_vbcrlf, _strs);
                                _rows = _mgrid._getrows() - 1;
                                _mylist.Initialize();
                                _k = -1;
                                _curpos[0] = _mgrid._getfieldsindex("JN002");
                                _curpos[1] = _mgrid._getfieldsindex("CMSAL.AL002");
                                _curpos[2] = _mgrid._getfieldsindex("CMSAL.AL006");
                                _curpos[3] = _mgrid._getfieldsindex("CMSAJ.AJ002");
                                continue;

                            case 19:
                                // collect the work numbers already in the grid
                                state = 26;
                                step44 = 1;
                                limit44 = _rows;
                                _i = 1;
                                state = 57;
                                continue;

                            case 57:
                                state = 26;
                                if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) {
                                    state = 21;
                                }
                                continue;

                            case 58:
                                state = 57;
                                _i += step44;
                                continue;

                            case 21:
                                state = 22;
                                _strs = _mgrid._textbycheck(_i, _curpos[0]);
                                continue;

                            case 22:
                                state = 25;
                                if (_strs.length() > 0) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _mylist.Add(_strs);
                                _k++;
                                continue;

                            case 25:
                                state = 58;
                                continue;

                            case 26:
                                state = 29;
                                if (_mrow < 0) {
                                    state = 28;
                                }
                                continue;

                            case 28:
                                state = 29;
                                _mrow = _mgrid._getfreerowindex(true, false, false);
                                continue;

                            case 29:
                                state = 30;
                                _cols = _lines.length - 1;
                                continue;

                            case 30:
                                state = 33;
                                if (_mrow + _cols + 1 >= _rows) {
                                    state = 32;
                                }
                                continue;

                            case 32:
                                state = 33;
                                _mgrid._setrows(_mrow + _cols + 2);
                                continue;

                            case 33:
                                state = 51;
                                step58 = 1;
                                limit58 = _cols;
                                _j = 0;
                                state = 59;
                                continue;

                            case 59:
                                state = 51;
                                if ((step58 > 0 && _j <= limit58) || (step58 < 0 && _j >= limit58)) {
                                    state = 35;
                                }
                                continue;

                            case 60:
                                state = 59;
                                _j += step58;
                                continue;

                            case 35:
                                state = 36;
                                continue;

                            case 36:
                                state = 50;
                                if (_lines[_j].length() > 0) {
                                    state = 38;
                                }
                                continue;

                            case 38:
                                state = 39;
                                _fields = Regex.Split("\t", _lines[_j]);
                                _strs = _fields[0].trim();
                                continue;

                            case 39:
                                // look for the work number among those already in the grid
                                state = 46;
                                step62 = 1;
                                limit62 = _k;
                                _i = 0;
                                state = 61;
                                continue;

                            case 61:
                                state = 46;
                                if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) {
                                    state = 41;
                                }
                                continue;

                            case 62:
                                state = 61;
                                _i += step62;
                                continue;

                            case 41:
                                state = 42;
                                continue;

                            case 42:
                                state = 45;
                                if (_mylist.Get(_i).equals(_strs)) {
                                    state = 44;
                                }
                                continue;

                            case 44:
                                state = 46;
                                continue;

                            case 45:
                                state = 62;
                                continue;

                            case 46:
                                state = 49;
                                // not found: add it to the grid
                                if (_i > _k) {
                                    state = 48;
                                }
                                continue;

                            case 48:
                                state = 49;
                                _mgrid._textmatrix(_mrow, _curpos[0], _fields[0]);
                                _mgrid._textmatrix(_mrow, _curpos[1], _fields[1]);
                                _mgrid._textmatrix(_mrow, _curpos[2], _fields[2]);
                                _mgrid._textmatrix(_mrow, _curpos[3], _fields[3]);
                                _mrow++;
                                continue;

                            case 49:
                                state = 50;
                                continue;

                            case 50:
                                state = 60;
                                continue;

                            case 51:
                                state = 54;
                                _mgrid._checkautoset(-1);
                                _mgrid._setischange(true);
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 53:
                                // catch
                                state = 54;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 54:
                                state = -1;
                                catchState = 0;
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

    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public String _m_programid = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
}
