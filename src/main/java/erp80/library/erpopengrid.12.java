package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ImageViewWrapper _mfilterimg = null;
    public String _runtype = "";
    public String _thegroupby = "";
    public String _showmoldno = "";
    public String _showgridname = "";
    public String _showgridjoin = "";
    public String _showgridwhere = "";
    public String _showgridorder = "";
    public boolean _showiconlv = false;
    public String _showicongrid = "";
    public String _showiconfields = "";
    public String _showgridasname = "";
    public String _showiconjoin = "";
    public String _showmoldsysmdb = "";
    public String _theobjname = "";
    public String _theconnstr = "";
    public boolean _showboldfields = false;
    public String _mshowboldfields = "";
    public boolean _showcolorfields = false;
    public String _mshowcolorfields = "";
    public boolean _misatinvce = false;
    public String _selectgridwhere = "";
    public String _selectgridorder = "";
    public String _selectgridjoin = "";
    public String _scangridwhere = "";
    public String _scangridorder = "";
    public String _scangridjoin = "";
    public String _mustgridjoin = "";
    public String _mustgridwhere = "";
    public String _mustgridorder = "";
    public int _showgridrecncount = 0;
    public String _thetopcommand = "";
    public String _thegridfields = "";
    public String _thesqlreturn = "";
    public String _justgridjoin = "";
    public String _justgridorder = "";
    public String _justgridwhere = "";
    public String _justgroupby = "";
    public int _thefieldstotal = 0;
    public int _showfiedlscount = 0;
    public String[] _showfieldstext = null;
    public String[] _showfieldsname = null;
    public String[] _showfieldstype = null;
    public int[] _showfieldswidth = null;
    public String[] _showfieldsformat = null;
    public String[] _showfieldsdateformat = null;
    public String[] _showfieldsopen = null;
    public String[] _showfieldscheck = null;
    public String[] _showfieldsattrib = null;
    public String[] _showtext = null;
    public int _showlastid = 0;
    public long _showlastlocate = 0L;
    public boolean _firstnowhere = false;
    public boolean _miscustom = false;
    public String _m_fieldsgridname = "";
    public String _createdatename = "";
    public erppublic _erppublic = null;

    public static class ResumableSub_subParaToAry extends BA.ResumableSub {
        public ResumableSub_subParaToAry(erpopengrid parent, String _sqltopcommand, String _sqllistfiels,
                boolean _mnomustgridwhere) {
            this.parent = parent;
            this._sqltopcommand = _sqltopcommand;
            this._sqllistfiels = _sqllistfiels;
            this._mnomustgridwhere = _mnomustgridwhere;
        }

        int limitFieldsLoop;
        int limitBoldLoop;
        int limitColorLoop;
        int limitGridFieldsLoop;
        int limitShowTextLoop;
        int stepFieldsLoop;
        int stepBoldLoop;
        int stepColorLoop;
        int stepGridFieldsLoop;
        int stepShowTextLoop;
        String _a = "";
        String _b = "";
        int _i = 0;
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        erprun _run = null;
        String _gridname = "";
        List _listrs = null;
        boolean _resuboolean = false;
        boolean[] _showfieldsshow = null;
        String[] _mopennameary = null;
        int _mopennamelen = 0;
        String _mnoatfields = "";
        String _resustr = "";
        String _result = "";
        erpopengrid parent;
        String _sqltopcommand;
        String _sqllistfiels;
        boolean _mnomustgridwhere;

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
                            _a = "";
                            _b = "";
                            _i = 0;
                            _j = 0;
                            _w = 0;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            break;
                        case 1:
                            this.state = 460;
                            this.catchState = 459;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 459;
                            break;
                        case 4:
                            // Resolve the grid (table) name from the mold number or the given name
                            this.state = 19;
                            if (parent._showgridname.length() == 0) {
                                this.state = 6;
                            } else {
                                this.state = 12;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 10;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE TS004=@0 AND TS002='1'",
                                    "\t" + parent._showmoldno));
                            this.state = 461;
                            return;
                        case 461:
                            this.state = 10;
                            _gridname = (String) result[0];
                            parent._showgridname = _gridname;
                            break;
                        case 10:
                            this.state = 19;
                            break;
                        case 12:
                            this.state = 13;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showgridname);
                            break;
                        case 13:
                            this.state = 18;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 15;
                            } else {
                                this.state = 17;
                            }
                            break;
                        case 15:
                            this.state = 18;
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE (TS001=@0 OR TS016=@1) AND TS004=@2",
                                    _sb.ToString()));
                            this.state = 462;
                            return;
                        case 462:
                            this.state = 18;
                            _gridname = (String) result[0];
                            break;
                        case 17:
                            this.state = 18;
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE (TS001=@0 OR TS016=@1)", _sb.ToString()));
                            this.state = 463;
                            return;
                        case 463:
                            this.state = 18;
                            _gridname = (String) result[0];
                            break;
                        case 18:
                            this.state = 19;
                            parent._showgridname = _gridname;
                            break;
                        case 19:
                            this.state = 24;
                            if (_sqltopcommand.length() > 0) {
                                this.state = 21;
                            } else {
                                this.state = 23;
                            }
                            break;
                        case 21:
                            this.state = 24;
                            parent._thetopcommand = _sqltopcommand;
                            break;
                        case 23:
                            this.state = 24;
                            parent._thetopcommand = "SELECT";
                            break;
                        case 24:
                            // Load the last scan settings saved for this user and object
                            this.state = 25;
                            _sb.Initialize();
                            _sb.Append("\t").Append("_Last_");
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT ML012,ML013,ML014,ML018,ML019 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3",
                                    _sb.ToString()));
                            this.state = 464;
                            return;
                        case 464:
                            this.state = 25;
                            _listrs = (List) result[0];
                            break;
                        case 25:
                            this.state = 30;
                            if (_listrs.getSize() > 1) {
                                this.state = 27;
                            } else {
                                this.state = 29;
                            }
                            break;
                        case 27:
                            this.state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            parent._scangridwhere = BA.ObjectToString(_temprs.Get("0"));
                            parent._scangridjoin = BA.ObjectToString(_temprs.Get("1"));
                            parent._scangridorder = BA.ObjectToString(_temprs.Get("2"));
                            parent._showlastid = (int) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")))));
                            parent._showlastlocate = (long) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("4")))));
                            break;
                        case 29:
                            this.state = 30;
                            parent._scangridwhere = "";
                            parent._scangridjoin = "";
                            parent._scangridorder = "";
                            parent._showlastid = 0;
                            break;
                        case 30:
                            this.state = 33;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 32;
                            }
                            break;
                        case 32:
                            this.state = 33;
                            Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
                            this.state = 465;
                            return;
                        case 465:
                            this.state = 33;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 33:
                            // Read the grid definition
                            this.state = 34;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TS008,TS009,TS010,TS016,TS019,TS024,TS006,TS011,TS034,TS031,TS033,TS029 FROM SYSTS WHERE TS001=@0 AND TS004=@1",
                                    _sb.ToString()));
                            this.state = 466;
                            return;
                        case 466:
                            this.state = 34;
                            _listrs = (List) result[0];
                            break;
                        case 34:
                            this.state = 37;
                            if (_listrs.getSize() < 2) {
                                this.state = 36;
                            }
                            break;
                        case 36:
                            this.state = 37;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TS008,TS009,TS010,TS016,TS019,TS024,TS006,TS011,TS034,TS031,TS033,TS029 FROM SYSTS WHERE TS001=@0",
                                    "\t" + parent._showgridname));
                            this.state = 467;
                            return;
                        case 467:
                            this.state = 37;
                            _listrs = (List) result[0];
                            break;
                        case 37:
                            this.state = 144;
                            if (_listrs.getSize() > 1) {
                                this.state = 39;
                            } else {
                                this.state = 143;
                            }
                            break;
                        case 39:
                            this.state = 40;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;
                        case 40:
                            this.state = 47;
                            if (_temprs.Get("10").equals("Y")) {
                                this.state = 42;
                            }
                            break;
                        case 42:
                            this.state = 43;
                            _a = BA.ObjectToString(_temprs.Get("11"));
                            break;
                        case 43:
                            this.state = 46;
                            if (_a.length() > 1) {
                                this.state = 45;
                            }
                            break;
                        case 45:
                            this.state = 46;
                            parent._createdatename = "." + _a;
                            break;
                        case 46:
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 48;
                            parent._mustgridjoin = BA.ObjectToString(_temprs.Get("0"));
                            break;
                        case 48:
                            this.state = 53;
                            if (_mnomustgridwhere) {
                                this.state = 50;
                            } else {
                                this.state = 52;
                            }
                            break;
                        case 50:
                            this.state = 53;
                            parent._mustgridwhere = "";
                            break;
                        case 52:
                            this.state = 53;
                            parent._mustgridwhere = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 53:
                            this.state = 54;
                            parent._mustgridorder = BA.ObjectToString(_temprs.Get("2"));
                            parent._showgridasname = BA.ObjectToString(_temprs.Get("3"));
                            break;
                        case 54:
                            this.state = 57;
                            if (parent._showgridasname.length() > 0) {
                                this.state = 56;
                            }
                            break;
                        case 56:
                            this.state = 57;
                            parent._showgridasname = parent._showgridasname + " ";
                            break;
                        case 57:
                            this.state = 62;
                            if (parent._showgridasname.length() > 0) {
                                this.state = 59;
                            } else {
                                this.state = 61;
                            }
                            break;
                        case 59:
                            this.state = 62;
                            parent._m_fieldsgridname = parent._showgridasname.trim();
                            break;
                        case 61:
                            this.state = 62;
                            parent._m_fieldsgridname = parent._showgridname;
                            break;
                        case 62:
                            this.state = 63;
                            parent._showiconfields = BA.ObjectToString(_temprs.Get("4"));
                            _i = parent._showiconfields.indexOf(".");
                            break;
                        case 63:
                            this.state = 68;
                            if (_i > 0) {
                                this.state = 65;
                            } else if (parent._showiconfields.length() > 0) {
                                this.state = 67;
                            }
                            break;
                        case 65:
                            this.state = 68;
                            parent._showicongrid = parent._showiconfields.substring(0, _i);
                            break;
                        case 67:
                            this.state = 68;
                            parent._showicongrid = parent._showgridname;
                            break;
                        case 68:
                            this.state = 69;
                            parent._showiconjoin = BA.ObjectToString(_temprs.Get("5"));
                            _i = parent._showgridname.indexOf(".");
                            break;
                        case 69:
                            this.state = 80;
                            if (_i > -1) {
                                this.state = 71;
                            } else {
                                this.state = 73;
                            }
                            break;
                        case 71:
                            this.state = 80;
                            parent._showmoldsysmdb = parent._showgridname.substring(0, _i);
                            break;
                        case 73:
                            this.state = 74;
                            parent._showmoldsysmdb = BA.ObjectToString(_temprs.Get("6"));
                            break;
                        case 74:
                            this.state = 79;
                            if (parent._showmoldsysmdb.equals("Y")) {
                                this.state = 76;
                            } else if (parent._showmoldsysmdb.equals("N")) {
                                this.state = 78;
                            }
                            break;
                        case 76:
                            this.state = 79;
                            parent._showmoldsysmdb = BA.NumberToString(1);
                            break;
                        case 78:
                            this.state = 79;
                            parent._showmoldsysmdb = BA.NumberToString(0);
                            break;
                        case 79:
                            this.state = 80;
                            break;
                        case 80:
                            this.state = 83;
                            if (parent._thesqlreturn.length() == 0) {
                                this.state = 82;
                            }
                            break;
                        case 82:
                            this.state = 83;
                            parent._thesqlreturn = BA.ObjectToString(_temprs.Get("7"));
                            parent._thesqlreturn = parent._thesqlreturn.replace("?", "@0");
                            break;
                        case 83:
                            // Build the ORDER BY clause
                            this.state = 84;
                            parent._mshowboldfields = BA.ObjectToString(_temprs.Get("8"));
                            parent._mshowcolorfields = BA.ObjectToString(_temprs.Get("9"));
                            parent._justgridorder = "";
                            break;
                        case 84:
                            this.state = 87;
                            if (parent._mustgridorder.length() > 0) {
                                this.state = 86;
                            }
                            break;
                        case 86:
                            this.state = 87;
                            parent._justgridorder = parent._justgridorder + "," + parent._mustgridorder;
                            break;
                        case 87:
                            this.state = 90;
                            if (parent._showgridorder.length() > 0) {
                                this.state = 89;
                            }
                            break;
                        case 89:
                            this.state = 90;
                            parent._justgridorder = parent._justgridorder + "," + parent._showgridorder;
                            break;
                        case 90:
                            this.state = 93;
                            if (parent._selectgridorder.length() > 0) {
                                this.state = 92;
                            }
                            break;
                        case 92:
                            this.state = 93;
                            parent._justgridorder = parent._justgridorder + "," + parent._selectgridorder;
                            break;
                        case 93:
                            this.state = 96;
                            if (parent._scangridorder.length() > 0) {
                                this.state = 95;
                            }
                            break;
                        case 95:
                            this.state = 96;
                            parent._justgridorder = parent._justgridorder + "," + parent._scangridorder;
                            break;
                        case 96:
                            this.state = 99;
                            if (parent._justgridorder.length() > 0) {
                                this.state = 98;
                            }
                            break;
                        case 98:
                            this.state = 99;
                            parent._justgridorder = " ORDER BY " + parent._justgridorder.substring(1);
                            break;
                        case 99:
                            this.state = 108;
                            if (parent._justgridorder.length() > 0) {
                                this.state = 101;
                            } else {
                                this.state = 107;
                            }
                            break;
                        case 101:
                            this.state = 102;
                            _a = parent._m_fieldsgridname + parent._createdatename;
                            break;
                        case 102:
                            this.state = 105;
                            if (parent._justgridorder.toUpperCase().indexOf(_a.toUpperCase()) == 0) {
                                this.state = 104;
                            }
                            break;
                        case 104:
                            this.state = 105;
                            parent._justgridorder = parent._justgridorder + "," + _a + " DESC";
                            break;
                        case 105:
                            this.state = 108;
                            break;
                        case 107:
                            this.state = 108;
                            parent._justgridorder = " ORDER BY " + parent._m_fieldsgridname + parent._createdatename
                                    + " DESC";
                            break;
                        case 108:
                            this.state = 113;
                            if (parent._thegroupby.length() > 0) {
                                this.state = 110;
                            } else {
                                this.state = 112;
                            }
                            break;
                        case 110:
                            this.state = 113;
                            parent._justgroupby = " GROUP BY " + parent._thegroupby + " ";
                            break;
                        case 112:
                            this.state = 113;
                            parent._justgroupby = "";
                            break;
                        case 113:
                            // Build the JOIN clause
                            this.state = 114;
                            parent._justgridjoin = "";
                            break;
                        case 114:
                            this.state = 117;
                            if (parent._mustgridjoin.length() > 0) {
                                this.state = 116;
                            }
                            break;
                        case 116:
                            this.state = 117;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._mustgridjoin;
                            break;
                        case 117:
                            this.state = 120;
                            if (parent._showgridjoin.length() > 0) {
                                this.state = 119;
                            }
                            break;
                        case 119:
                            this.state = 120;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._showgridjoin;
                            break;
                        case 120:
                            this.state = 123;
                            if (parent._selectgridjoin.length() > 0) {
                                this.state = 122;
                            }
                            break;
                        case 122:
                            this.state = 123;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._selectgridjoin;
                            break;
                        case 123:
                            this.state = 126;
                            if (parent._scangridjoin.length() > 0) {
                                this.state = 125;
                            }
                            break;
                        case 125:
                            this.state = 126;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._scangridjoin;
                            break;
                        case 126:
                            this.state = 129;
                            if (parent._showiconjoin.length() > 0) {
                                this.state = 128;
                            }
                            break;
                        case 128:
                            this.state = 129;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._showiconjoin;
                            break;
                        case 129:
                            this.state = 130;
                            parent._misatinvce = false;
                            parent._justgridjoin = parent._scanjoinrepeat(parent._justgridjoin, (byte) 0);
                            break;
                        case 130:
                            this.state = 141;
                            if ("_INVCB_INVCE_".indexOf(parent._showicongrid) > 0) {
                                this.state = 132;
                            } else if (parent._showicongrid.length() > 0) {
                                this.state = 140;
                            }
                            break;
                        case 132:
                            this.state = 133;
                            break;
                        case 133:
                            this.state = 138;
                            if (parent._misatinvce) {
                                this.state = 135;
                            } else {
                                this.state = 137;
                            }
                            break;
                        case 135:
                            this.state = 138;
                            parent._justgridjoin = parent._justgridjoin
                                    + " LEFT JOIN dbo.ADMMF AS ADMMF ON ADMMF.MF001='INVCE' AND ADMMF.MF002=INVCE"
                                    + parent._createdatename;
                            parent._justgridjoin = parent._justgridjoin
                                    + " LEFT JOIN dbo.ADMMF AS ADMMF1 ON ADMMF1.MF001='INVCB' AND ADMMF1.MF002=INVCB"
                                    + parent._createdatename;
                            break;
                        case 137:
                            this.state = 138;
                            parent._justgridjoin = parent._justgridjoin + " LEFT JOIN dbo.ADMMF ON ADMMF.MF001='"
                                    + parent._showicongrid + "' AND ADMMF.MF002=" + parent._showicongrid
                                    + parent._createdatename;
                            break;
                        case 138:
                            this.state = 141;
                            break;
                        case 140:
                            this.state = 141;
                            parent._justgridjoin = parent._justgridjoin + " LEFT JOIN dbo.ADMMF ON ADMMF.MF001='"
                                    + parent._showicongrid + "' AND ADMMF.MF002=" + parent._showicongrid
                                    + parent._createdatename;
                            break;
                        case 141:
                            this.state = 144;
                            _sqltopcommand = "";
                            break;
                        case 143:
                            this.state = 144;
                            parent._mustgridjoin = "";
                            parent._mustgridwhere = "";
                            parent._mustgridorder = "";
                            parent._showgridasname = "";
                            parent._showiconfields = "";
                            parent._showiconjoin = "";
                            parent._showmoldsysmdb = BA.NumberToString(0);
                            parent._m_fieldsgridname = parent._showgridname;
                            break;
                        case 144:
                            // Users other than the super user get a permission filter
                            this.state = 218;
                            if (!parent._erppublic._landingsuperuser) {
                                this.state = 146;
                            }
                            break;
                        case 146:
                            this.state = 147;
                            break;
                        case 147:
                            this.state = 217;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 149;
                            }
                            break;
                        case 149:
                            this.state = 150;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            break;
                        case 150:
                            this.state = 155;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 152;
                            } else {
                                this.state = 154;
                            }
                            break;
                        case 152:
                            this.state = 155;
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MC005,MC007,MC010,MC011 FROM ADMMC WHERE MC001=@0 AND MC003=@1",
                                    _sb.ToString()));
                            this.state = 468;
                            return;
                        case 468:
                            this.state = 155;
                            _listrs = (List) result[0];
                            break;
                        case 154:
                            this.state = 155;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MC005,MC007,MC010,MC011 FROM ADMMC WHERE MC001=@0", _sb.ToString()));
                            this.state = 469;
                            return;
                        case 469:
                            this.state = 155;
                            _listrs = (List) result[0];
                            break;
                        case 155:
                            this.state = 207;
                            if (_listrs.getSize() > 1) {
                                this.state = 157;
                            } else {
                                this.state = 206;
                            }
                            break;
                        case 157:
                            this.state = 158;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;
                        case 158:
                            this.state = 204;
                            if (_temprs.Get("0").equals("Y")) {
                                this.state = 160;
                            } else {
                                this.state = 197;
                            }
                            break;
                        case 160:
                            this.state = 161;
                            _a = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 161:
                            this.state = 166;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 163;
                            } else {
                                this.state = 165;
                            }
                            break;
                        case 163:
                            this.state = 166;
                            _b = "N";
                            break;
                        case 165:
                            this.state = 166;
                            _b = "Y";
                            break;
                        case 166:
                            this.state = 167;
                            _a = BA.ObjectToString(_temprs.Get("2"));
                            break;
                        case 167:
                            this.state = 172;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 169;
                            } else {
                                this.state = 171;
                            }
                            break;
                        case 169:
                            this.state = 172;
                            _b = _b + "N";
                            break;
                        case 171:
                            this.state = 172;
                            _b = _b + "Y";
                            break;
                        case 172:
                            this.state = 173;
                            _a = BA.ObjectToString(_temprs.Get("3"));
                            break;
                        case 173:
                            this.state = 178;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 175;
                            } else {
                                this.state = 177;
                            }
                            break;
                        case 175:
                            this.state = 178;
                            _b = _b + "N";
                            break;
                        case 177:
                            this.state = 178;
                            _b = _b + "Y";
                            break;
                        case 178:
                            this.state = 195;
                            switch (BA.switchObjectToInt(_b, "YNN", "YYN", "YNY", "YYY", "NYN", "NYY", "NNY")) {
                                case 0:
                                    this.state = 180;
                                    break;
                                case 1:
                                    this.state = 182;
                                    break;
                                case 2:
                                    this.state = 184;
                                    break;
                                case 3:
                                    this.state = 186;
                                    break;
                                case 4:
                                    this.state = 188;
                                    break;
                                case 5:
                                    this.state = 190;
                                    break;
                                case 6:
                                    this.state = 192;
                                    break;
                                default:
                                    this.state = 194;
                                    break;
                            }
                            break;
                        case 180:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".Creator='"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 182:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo='"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 184:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo<>'"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 186:
                            this.state = 195;
                            _a = "";
                            break;
                        case 188:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo='"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "' AND "
                                    + parent._m_fieldsgridname + ".Creator<>'"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 190:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".Creator<>'"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 192:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo<>'"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 194:
                            this.state = 195;
                            _a = "2=1";
                            break;
                        case 195:
                            this.state = 204;
                            break;
                        case 197:
                            this.state = 198;
                            _a = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 198:
                            this.state = 203;
                            if (_a.substring(1, 2).equals("Y")) {
                                this.state = 200;
                            } else {
                                this.state = 202;
                            }
                            break;
                        case 200:
                            this.state = 203;
                            _a = "";
                            break;
                        case 202:
                            this.state = 203;
                            _a = "2=1";
                            break;
                        case 203:
                            this.state = 204;
                            break;
                        case 204:
                            this.state = 207;
                            break;
                        case 206:
                            this.state = 207;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("\u7f3a\u5c11\u6743\u9650\uff01"),
                                    BA.ObjectToCharSequence("\u63d0\u793a"), ba);
                            _a = "2=1";
                            break;
                        case 207:
                            this.state = 216;
                            if (_a.length() > 0) {
                                this.state = 209;
                            }
                            break;
                        case 209:
                            this.state = 210;
                            break;
                        case 210:
                            this.state = 215;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 212;
                            } else {
                                this.state = 214;
                            }
                            break;
                        case 212:
                            this.state = 215;
                            parent._mustgridwhere = parent._mustgridwhere + " AND " + _a;
                            break;
                        case 214:
                            this.state = 215;
                            parent._mustgridwhere = _a;
                            break;
                        case 215:
                            this.state = 216;
                            break;
                        case 216:
                            this.state = 217;
                            break;
                        case 217:
                            this.state = 218;
                            break;
                        case 218:
                            // Build the WHERE clause
                            this.state = 219;
                            parent._justgridwhere = "";
                            break;
                        case 219:
                            this.state = 234;
                            if (parent._firstnowhere) {
                                this.state = 221;
                            } else {
                                this.state = 223;
                            }
                            break;
                        case 221:
                            this.state = 234;
                            parent._firstnowhere = false;
                            break;
                        case 223:
                            this.state = 224;
                            break;
                        case 224:
                            this.state = 227;
                            if (parent._showgridwhere.length() > 0) {
                                this.state = 226;
                            }
                            break;
                        case 226:
                            this.state = 227;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._showgridwhere;
                            break;
                        case 227:
                            this.state = 230;
                            if (parent._selectgridwhere.length() > 0) {
                                this.state = 229;
                            }
                            break;
                        case 229:
                            this.state = 230;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._selectgridwhere;
                            break;
                        case 230:
                            this.state = 233;
                            if (parent._scangridwhere.length() > 0) {
                                this.state = 232;
                            }
                            break;
                        case 232:
                            this.state = 233;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._scangridwhere;
                            break;
                        case 233:
                            this.state = 234;
                            break;
                        case 234:
                            this.state = 247;
                            if (parent._justgridwhere.length() > 0) {
                                this.state = 236;
                            } else {
                                this.state = 242;
                            }
                            break;
                        case 236:
                            this.state = 237;
                            break;
                        case 237:
                            this.state = 240;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 239;
                            }
                            break;
                        case 239:
                            this.state = 240;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._mustgridwhere;
                            break;
                        case 240:
                            this.state = 247;
                            parent._justgridwhere = " WHERE " + parent._justgridwhere.substring(5);
                            parent._mfilterimg.setBitmap(
                                    parent._erppublic._getbmpfromxml(ba, "image_filter_aov").getObject());
                            break;
                        case 242:
                            this.state = 243;
                            break;
                        case 243:
                            this.state = 246;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 245;
                            }
                            break;
                        case 245:
                            this.state = 246;
                            parent._justgridwhere = " WHERE " + parent._mustgridwhere;
                            break;
                        case 246:
                            this.state = 247;
                            parent._mfilterimg.setBitmap(
                                    parent._erppublic._getbmpfromxml(ba, "image_filter_screen").getObject());
                            break;
                        case 247:
                            // Load the field definitions of the grid
                            this.state = 252;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 249;
                            } else {
                                this.state = 251;
                            }
                            break;
                        case 249:
                            this.state = 252;
                            _a = "SELECT TM" + parent._erppublic._languagegrid + "03,TM004,TM021,TM"
                                    + parent._erppublic._languagegrid + "16,TM005,TM006,TM"
                                    + parent._erppublic._languagegrid
                                    + "07,TM020,TM015,TT008,TM013,TM025 FROM SYSTM LEFT JOIN SYSTT ON TT001=TM001 AND TT002=TM002 AND TT003=TM004 WHERE TM001=@0 AND TM012='Y' AND TM030=@1 AND TM002='"
                                    + parent._showmoldno.replace("'", "''") + "' ORDER BY TM017";
                            break;
                        case 251:
                            this.state = 252;
                            _a = "SELECT TM" + parent._erppublic._languagegrid + "03,TM004,TM021,TM"
                                    + parent._erppublic._languagegrid + "16,TM005,TM006,TM"
                                    + parent._erppublic._languagegrid
                                    + "07,TM020,TM015,TT008,TM013,TM025 FROM SYSTM LEFT JOIN SYSTT ON TT001=TM001 AND TT002=TM002 AND TT003=TM004 WHERE TM001=@0 AND TM012='Y' AND TM030=@1 ORDER BY TM017";
                            break;
                        case 252:
                            this.state = 253;
                            _run = new erprun();
                            _run._initialize(ba);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), _a,
                                    "\t" + parent._showgridname + "\t" + parent._erppublic._landinguserno));
                            this.state = 470;
                            return;
                        case 470:
                            this.state = 253;
                            _listrs = (List) result[0];
                            break;
                        case 253:
                            this.state = 262;
                            if (_listrs.getSize() < 2) {
                                this.state = 255;
                            }
                            break;
                        case 255:
                            this.state = 256;
                            break;
                        case 256:
                            this.state = 261;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 258;
                            } else {
                                this.state = 260;
                            }
                            break;
                        case 258:
                            this.state = 261;
                            _a = "SELECT TU" + parent._erppublic._languagegrid + "03,TU004,TU021,TU"
                                    + parent._erppublic._languagegrid + "16,TU005,TU006,TU"
                                    + parent._erppublic._languagegrid
                                    + "07,TU020,TU015,TT008,TU013,TU025 FROM SYSTU LEFT JOIN SYSTT ON TT001=TU001 AND TT002=TU002 AND TT003=TU004 WHERE TU001=@0 AND TU012='Y' AND TU002='"
                                    + parent._showmoldno.replace("'", "''") + "' ORDER BY TU017";
                            break;
                        case 260:
                            this.state = 261;
                            _a = "SELECT TU" + parent._erppublic._languagegrid + "03,TU004,TU021,TU"
                                    + parent._erppublic._languagegrid + "16,TU005,TU006,TU"
                                    + parent._erppublic._languagegrid
                                    + "07,TU020,TU015,TT008,TU013,TU025 FROM SYSTU LEFT JOIN SYSTT ON TT001=TU001 AND TT002=TU002 AND TT003=TU004 WHERE TU001=@0 AND TU012='Y' ORDER BY TU017";
                            break;
                        case 261:
                            this.state = 262;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(1), _a, "\t" + parent._showgridname));
                            this.state = 471;
                            return;
                        case 471:
                            this.state = 262;
                            _listrs = (List) result[0];
                            break;
                        case 262:
                            this.state = 263;
                            parent._thefieldstotal = _listrs.getSize() - 2;
                            _w = parent._thefieldstotal;
                            break;
                        case 263:
                            this.state = 268;
                            if (parent._createdatename.equals(".CreateDate")) {
                                this.state = 265;
                            } else {
                                this.state = 267;
                            }
                            break;
                        case 265:
                            // Room for the six standard record columns after the grid's own fields
                            this.state = 268;
                            _w = _w + 7;
                            parent._showfieldsname = new String[_w];
                            Arrays.fill(parent._showfieldsname, "");
                            parent._showfieldstext = new String[_w];
                            Arrays.fill(parent._showfieldstext, "");
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfieldstype = new String[_w];
                            Arrays.fill(parent._showfieldstype, "");
                            parent._showfieldswidth = new int[_w];
                            parent._showfieldsformat = new String[_w];
                            Arrays.fill(parent._showfieldsformat, "");
                            parent._showfieldsopen = new String[_w];
                            Arrays.fill(parent._showfieldsopen, "");
                            parent._showfieldscheck = new String[_w];
                            Arrays.fill(parent._showfieldscheck, "");
                            parent._showfieldsdateformat = new String[_w];
                            Arrays.fill(parent._showfieldsdateformat, "");
                            parent._showfieldsattrib = new String[_w];
                            Arrays.fill(parent._showfieldsattrib, "");
                            _showfieldsshow = new boolean[_w];
                            _c = new String[_w];
                            Arrays.fill(_c, "");
                            _w = _w - 7;
                            parent._showfieldsname[_w + 1] = "CompanyNo";
                            parent._showfieldsname[_w + 2] = "GroupNo";
                            parent._showfieldsname[_w + 3] = "Creator";
                            parent._showfieldsname[_w + 4] = "CreateDate";
                            parent._showfieldsname[_w + 5] = "Modifier";
                            parent._showfieldsname[_w + 6] = "EditDate";
                            parent._showfieldstext[_w + 1] = "\u516c\u53f8\u7f16\u53f7";
                            parent._showfieldstext[_w + 2] = "\u7fa4\u7f16\u53f7";
                            parent._showfieldstext[_w + 3] = "\u521b\u5efa\u4eba";
                            parent._showfieldstext[_w + 4] = "\u521b\u5efa\u65e5\u671f";
                            parent._showfieldstext[_w + 5] = "\u4fee\u6539\u4eba";
                            parent._showfieldstext[_w + 6] = "\u4fee\u6539\u65e5\u671f";
                            parent._showfieldsdateformat[_w + 4] = "yy-MM-dd";
                            parent._showfieldsdateformat[_w + 6] = "yy-MM-dd";
                            parent._showfieldstype[_w + 1] = "H";
                            parent._showfieldstype[_w + 2] = "H";
                            parent._showfieldstype[_w + 3] = "H";
                            parent._showfieldstype[_w + 4] = "E";
                            parent._showfieldstype[_w + 5] = "H";
                            parent._showfieldstype[_w + 6] = "E";
                            parent._showfieldswidth[_w + 1] = 20;
                            parent._showfieldswidth[_w + 2] = 20;
                            parent._showfieldswidth[_w + 3] = 20;
                            parent._showfieldswidth[_w + 4] = 15;
                            parent._showfieldswidth[_w + 5] = 20;
                            parent._showfieldswidth[_w + 6] = 15;
                            parent._showfieldsopen[_w + 1] = "0:ADMG07:SYSTB::::::SELECT TB003 FROM SYSTB WHERE CreateDate=?";
                            parent._showfieldsopen[_w + 2] = "0:ADMG01:ADMMA";
                            parent._showfieldsopen[_w + 3] = "0:ADMG02:SYSTA";
                            parent._showfieldsopen[_w + 5] = "0:ADMG02:SYSTA";
                            parent._showfieldsattrib[_w + 1] = "R";
                            parent._showfieldsattrib[_w + 2] = "R";
                            parent._showfieldsattrib[_w + 3] = "R";
                            parent._showfieldsattrib[_w + 4] = "R";
                            parent._showfieldsattrib[_w + 5] = "R";
                            parent._showfieldsattrib[_w + 6] = "R";
                            break;
                        case 267:
                            this.state = 268;
                            _w = _w + 1;
                            parent._showfieldsname = new String[_w];
                            Arrays.fill(parent._showfieldsname, "");
                            parent._showfieldstext = new String[_w];
                            Arrays.fill(parent._showfieldstext, "");
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfieldstype = new String[_w];
                            Arrays.fill(parent._showfieldstype, "");
                            parent._showfieldswidth = new int[_w];
                            parent._showfieldsformat = new String[_w];
                            Arrays.fill(parent._showfieldsformat, "");
                            parent._showfieldsopen = new String[_w];
                            Arrays.fill(parent._showfieldsopen, "");
                            parent._showfieldscheck = new String[_w];
                            Arrays.fill(parent._showfieldscheck, "");
                            parent._showfieldsdateformat = new String[_w];
                            Arrays.fill(parent._showfieldsdateformat, "");
                            parent._showfieldsattrib = new String[_w];
                            Arrays.fill(parent._showfieldsattrib, "");
                            _showfieldsshow = new boolean[_w];
                            _c = new String[_w];
                            Arrays.fill(_c, "");
                            _w = _w - 1;
                            break;
                        case 268:
                            this.state = 281;
                            this.stepFieldsLoop = 1;
                            this.limitFieldsLoop = _w;
                            _i = 0;
                            this.state = 472;
                            break;
                        case 472:
                            this.state = 281;
                            if ((this.stepFieldsLoop > 0 && _i <= this.limitFieldsLoop)
                                    || (this.stepFieldsLoop < 0 && _i >= this.limitFieldsLoop)) {
                                this.state = 270;
                            }
                            break;
                        case 473:
                            this.state = 472;
                            _i = _i + this.stepFieldsLoop;
                            break;
                        case 270:
                            this.state = 271;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(_i + 1));
                            parent._showfieldstext[_i] = BA.ObjectToString(_temprs.Get("0"));
                            parent._showfieldsname[_i] = BA.ObjectToString(_temprs.Get("1"));
                            _c[_i] = BA.ObjectToString(_temprs.Get("3"));
                            parent._showfieldstype[_i] = BA.ObjectToString(_temprs.Get("4"));
                            parent._showfieldswidth[_i] = (int) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("5")))));
                            parent._showfieldsformat[_i] = BA.ObjectToString(_temprs.Get("6"));
                            parent._showfieldsopen[_i] = BA.ObjectToString(_temprs.Get("7"));
                            parent._showfieldscheck[_i] = BA.ObjectToString(_temprs.Get("8"));
                            parent._showfieldsdateformat[_i] = BA.ObjectToString(_temprs.Get("9"));
                            parent._showfieldsattrib[_i] = BA.ObjectToString(_temprs.Get("10"));
                            _a = BA.ObjectToString(_temprs.Get("11"));
                            break;
                        case 271:
                            this.state = 280;
                            if (_a.length() > 0) {
                                this.state = 273;
                            } else {
                                this.state = 279;
                            }
                            break;
                        case 273:
                            this.state = 274;
                            break;
                        case 274:
                            this.state = 277;
                            if (Double.parseDouble(parent._erppublic._val(ba, _a)) > 1.0) {
                                this.state = 276;
                            }
                            break;
                        case 276:
                            this.state = 277;
                            _showfieldsshow[_i] = true;
                            break;
                        case 277:
                            this.state = 280;
                            break;
                        case 279:
                            this.state = 280;
                            _showfieldsshow[_i] = true;
                            break;
                        case 280:
                            this.state = 473;
                            break;
                        case 281:
                            this.state = 282;
                            parent._thegridfields = _sqllistfiels;
                            break;
                        case 282:
                            this.state = 424;
                            if (parent._thegridfields.length() == 0) {
                                this.state = 284;
                            } else {
                                this.state = 372;
                            }
                            break;
                        case 284:
                            this.state = 285;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append("1");
                            _sb.Append("\t").Append("Y");
                            _sb.Append("\t").Append(parent._showgridname);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT SB005,SB006,SB010,SB016 FROM SYSSB WHERE (SB001=@0 OR SB003=@1) AND SB002=@2 AND SB020=@3 AND SB008=@4",
                                    _sb.ToString()));
                            this.state = 474;
                            return;
                        case 474:
                            this.state = 285;
                            _listrs = (List) result[0];
                            break;
                        case 285:
                            this.state = 370;
                            if (_listrs.getSize() > 1) {
                                this.state = 287;
                            } else {
                                this.state = 324;
                            }
                            break;
                        case 287:
                            // A custom field list is defined for this grid
                            this.state = 288;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            _sb.Initialize();
                            parent._thegridfields = parent._m_fieldsgridname + parent._createdatename
                                    + BA.ObjectToString(_temprs.Get("0"));
                            _mopennameary = Regex.Split(",", ",," + BA.ObjectToString(_temprs.Get("1")));
                            _mopennamelen = _mopennameary.length - 1;
                            parent._showfiedlscount = (int) (_mopennameary.length / 3.0);
                            break;
                        case 288:
                            this.state = 305;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 290;
                            }
                            break;
                        case 290:
                            this.state = 291;
                            break;
                        case 291:
                            this.state = 304;
                            if (parent._thegridfields.contains(parent._mshowboldfields)) {
                                this.state = 293;
                            } else {
                                this.state = 303;
                            }
                            break;
                        case 293:
                            this.state = 294;
                            break;
                        case 294:
                            this.state = 301;
                            this.stepBoldLoop = 3;
                            this.limitBoldLoop = _mopennamelen;
                            _i = 3;
                            this.state = 475;
                            break;
                        case 475:
                            this.state = 301;
                            if ((this.stepBoldLoop > 0 && _i <= this.limitBoldLoop)
                                    || (this.stepBoldLoop < 0 && _i >= this.limitBoldLoop)) {
                                this.state = 296;
                            }
                            break;
                        case 476:
                            this.state = 475;
                            _i = _i + this.stepBoldLoop;
                            break;
                        case 296:
                            this.state = 297;
                            break;
                        case 297:
                            this.state = 300;
                            if (_mopennameary[_i].indexOf(parent._mshowboldfields) > -1) {
                                this.state = 299;
                            }
                            break;
                        case 299:
                            this.state = 300;
                            parent._mshowboldfields = BA.NumberToString(_i / 3.0);
                            this.state = 301;
                            break;
                        case 300:
                            this.state = 476;
                            break;
                        case 301:
                            this.state = 304;
                            break;
                        case 303:
                            this.state = 304;
                            parent._thegridfields = parent._thegridfields + "," + parent._m_fieldsgridname + "."
                                    + parent._mshowboldfields;
                            parent._mshowboldfields = BA.NumberToString(parent._showfiedlscount);
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            break;
                        case 304:
                            this.state = 305;
                            parent._showboldfields = true;
                            break;
                        case 305:
                            this.state = 322;
                            if (parent._mshowcolorfields.length() > 0) {
                                this.state = 307;
                            }
                            break;
                        case 307:
                            this.state = 308;
                            break;
                        case 308:
                            this.state = 321;
                            if (parent._thegridfields.contains(parent._mshowcolorfields)) {
                                this.state = 310;
                            } else {
                                this.state = 320;
                            }
                            break;
                        case 310:
                            this.state = 311;
                            break;
                        case 311:
                            this.state = 318;
                            this.stepColorLoop = 3;
                            this.limitColorLoop = _mopennamelen;
                            _i = 3;
                            this.state = 477;
                            break;
                        case 477:
                            this.state = 318;
                            if ((this.stepColorLoop > 0 && _i <= this.limitColorLoop)
                                    || (this.stepColorLoop < 0 && _i >= this.limitColorLoop)) {
                                this.state = 313;
                            }
                            break;
                        case 478:
                            this.state = 477;
                            _i = _i + this.stepColorLoop;
                            break;
                        case 313:
                            this.state = 314;
                            break;
                        case 314:
                            this.state = 317;
                            if (_mopennameary[_i].indexOf(parent._mshowcolorfields) > -1) {
                                this.state = 316;
                            }
                            break;
                        case 316:
                            this.state = 317;
                            parent._mshowcolorfields = BA.NumberToString(_i / 3.0);
                            this.state = 318;
                            break;
                        case 317:
                            this.state = 478;
                            break;
                        case 318:
                            this.state = 321;
                            break;
                        case 320:
                            this.state = 321;
                            parent._thegridfields = parent._thegridfields + "," + parent._m_fieldsgridname + "."
                                    + parent._mshowcolorfields;
                            parent._mshowcolorfields = BA.NumberToString(parent._showfiedlscount);
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            break;
                        case 321:
                            this.state = 322;
                            parent._showcolorfields = true;
                            break;
                        case 322:
                            this.state = 370;
                            parent._subswithary(Regex.Split("\n", BA.ObjectToString(_temprs.Get("2"))),
                                    _mopennameary, Regex.Split(",", BA.ObjectToString(_temprs.Get("3"))));
                            parent._miscustom = true;
                            break;
                        case 324:
                            // No custom field list: build it from the field definitions
                            this.state = 325;
                            _a = parent._m_fieldsgridname + ".";
                            break;
                        case 325:
                            this.state = 330;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 327;
                            } else {
                                this.state = 329;
                            }
                            break;
                        case 327:
                            this.state = 330;
                            _b = "," + _a + parent._mshowboldfields;
                            parent._showboldfields = true;
                            break;
                        case 329:
                            this.state = 330;
                            _b = ",'' [SH]";
                            parent._showboldfields = false;
                            break;
                        case 330:
                            this.state = 341;
                            if (parent._showiconfields.length() > 0) {
                                this.state = 332;
                            } else {
                                this.state = 340;
                            }
                            break;
                        case 332:
                            this.state = 333;
                            break;
                        case 333:
                            this.state = 338;
                            if (parent._misatinvce) {
                                this.state = 335;
                            } else {
                                this.state = 337;
                            }
                            break;
                        case 335:
                            this.state = 338;
                            parent._thegridfields = _a
                                    + "CreateDate,CASE WHEN ADMMF.MF004 IS NULL THEN ADMMF1.MF004 ELSE ADMMF.MF004 END AS [ADMMF.MF004]"
                                    + _b;
                            break;
                        case 337:
                            this.state = 338;
                            parent._thegridfields = _a + "CreateDate,MF004" + _b;
                            break;
                        case 338:
                            this.state = 341;
                            parent._showiconlv = true;
                            break;
                        case 340:
                            this.state = 341;
                            parent._thegridfields = _a + parent._createdatename.substring(1)
                                    + " [CreateDate],'' [MF004]" + _b;
                            parent._showiconlv = false;
                            break;
                        case 341:
                            this.state = 342;
                            parent._showfiedlscount = -1;
                            _mnoatfields = "_" + parent._mshowboldfields + "_";
                            break;
                        case 342:
                            this.state = 369;
                            this.stepGridFieldsLoop = 1;
                            this.limitGridFieldsLoop = _w;
                            _i = 0;
                            this.state = 479;
                            break;
                        case 479:
                            this.state = 369;
                            if ((this.stepGridFieldsLoop > 0 && _i <= this.limitGridFieldsLoop)
                                    || (this.stepGridFieldsLoop < 0 && _i >= this.limitGridFieldsLoop)) {
                                this.state = 344;
                            }
                            break;
                        case 480:
                            this.state = 479;
                            _i = _i + this.stepGridFieldsLoop;
                            break;
                        case 344:
                            this.state = 345;
                            break;
                        case 345:
                            this.state = 368;
                            if ("_F_I_M_Q_X_".indexOf(parent._showfieldstype[_i]) == -1 && _showfieldsshow[_i]) {
                                this.state = 347;
                            }
                            break;
                        case 347:
                            this.state = 348;
                            break;
                        case 348:
                            this.state = 367;
                            if (!parent._showfieldsattrib[_i].equals("H")
                                    && _mnoatfields.indexOf(parent._showfieldsname[_i]) == -1) {
                                this.state = 350;
                            }
                            break;
                        case 350:
                            this.state = 351;
                            _b = _c[_i];
                            break;
                        case 351:
                            this.state = 362;
                            if (_b.length() > 0) {
                                this.state = 353;
                            } else {
                                this.state = 361;
                            }
                            break;
                        case 353:
                            this.state = 354;
                            break;
                        case 354:
                            this.state = 359;
                            if ("_CreateDate_Creator_MoldData_CompanyNo_FLag_Modifier_EditDate_".indexOf(_b) == -1) {
                                this.state = 356;
                            } else {
                                this.state = 358;
                            }
                            break;
                        case 356:
                            this.state = 359;
                            parent._thegridfields = parent._thegridfields + "," + _b;
                            break;
                        case 358:
                            this.state = 359;
                            parent._thegridfields = parent._thegridfields + "," + _a + _b + "[" + _b + "_]";
                            break;
                        case 359:
                            this.state = 362;
                            break;
                        case 361:
                            this.state = 362;
                            parent._thegridfields = parent._thegridfields + "," + _a + parent._showfieldsname[_i];
                            break;
                        case 362:
                            this.state = 363;
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            parent._showtext[parent._showfiedlscount] = parent._showfieldstext[_i];
                            break;
                        case 363:
                            this.state = 366;
                            if (parent._showfiedlscount > 4) {
                                this.state = 365;
                            }
                            break;
                        case 365:
                            this.state = 366;
                            this.state = 369;
                            break;
                        case 366:
                            this.state = 367;
                            break;
                        case 367:
                            this.state = 368;
                            break;
                        case 368:
                            this.state = 480;
                            break;
                        case 369:
                            this.state = 370;
                            break;
                        case 370:
                            this.state = 424;
                            break;
                        case 372:
                            // A field list was given: ask the server for the column captions
                            this.state = 373;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append(parent._theconnstr);
                            _sb.Append("\t").Append(parent._thegridfields);
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showgridasname);
                            _sb.Append("\t").Append(parent._justgridjoin);
                            Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2), "ErpPublic",
                                    "GetFieldsName", _sb.ToString()));
                            this.state = 481;
                            return;
                        case 481:
                            this.state = 373;
                            _resustr = (String) result[0];
                            _c = Regex.Split("\t", _resustr + "\t ");
                            _j = _c.length - 2;
                            break;
                        case 373:
                            this.state = 400;
                            if (_j > 1) {
                                this.state = 375;
                            } else {
                                this.state = 393;
                            }
                            break;
                        case 375:
                            this.state = 376;
                            _w = (int) (Double.parseDouble(parent._erppublic._val(ba, _c[0])));
                            break;
                        case 376:
                            this.state = 381;
                            if (_w < 1) {
                                this.state = 378;
                            }
                            break;
                        case 378:
                            this.state = 381;
                            _w = 1;
                            break;
                        case 381:
                            this.state = 382;
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfiedlscount = -1;
                            break;
                        case 382:
                            this.state = 391;
                            this.stepShowTextLoop = 4;
                            this.limitShowTextLoop = _j;
                            _i = 1;
                            this.state = 482;
                            break;
                        case 482:
                            this.state = 391;
                            if ((this.stepShowTextLoop > 0 && _i <= this.limitShowTextLoop)
                                    || (this.stepShowTextLoop < 0 && _i >= this.limitShowTextLoop)) {
                                this.state = 384;
                            }
                            break;
                        case 483:
                            this.state = 482;
                            _i = _i + this.stepShowTextLoop;
                            break;
                        case 384:
                            this.state = 385;
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            parent._showtext[parent._showfiedlscount] = _c[_i + 1];
                            break;
                        case 385:
                            this.state = 390;
                            if (parent._showfiedlscount > 4) {
                                this.state = 387;
                            }
                            break;
                        case 387:
                            this.state = 390;
                            this.state = 391;
                            break;
                        case 390:
                            this.state = 483;
                            break;
                        case 391:
                            this.state = 400;
                            break;
                        case 393:
                            this.state = 394;
                            parent._showtext = Regex.Split(",", parent._thegridfields);
                            parent._showfiedlscount = _c.length - 1;
                            break;
                        case 394:
                            this.state = 399;
                            if (parent._showfiedlscount > 5) {
                                this.state = 396;
                            }
                            break;
                        case 396:
                            this.state = 399;
                            parent._showfiedlscount = 5;
                            break;
                        case 399:
                            this.state = 400;
                            break;
                        case 400:
                            this.state = 401;
                            _a = parent._m_fieldsgridname + ".";
                            break;
                        case 401:
                            this.state = 423;
                            if (parent._showiconfields.length() > 0) {
                                this.state = 403;
                            } else {
                                this.state = 416;
                            }
                            break;
                        case 403:
                            this.state = 404;
                            break;
                        case 404:
                            this.state = 409;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 406;
                            } else {
                                this.state = 408;
                            }
                            break;
                        case 406:
                            this.state = 409;
                            _b = _a + parent._mshowboldfields + ",";
                            parent._showboldfields = true;
                            break;
                        case 408:
                            this.state = 409;
                            _b = "'' [SH],";
                            parent._showboldfields = false;
                            break;
                        case 409:
                            this.state = 414;
                            if (parent._misatinvce) {
                                this.state = 411;
                            } else {
                                this.state = 413;
                            }
                            break;
                        case 411:
                            this.state = 414;
                            parent._thegridfields = _a
                                    + "CreateDate,CASE WHEN ADMMF.MF004 IS NULL THEN ADMMF1.MF004 ELSE ADMMF.MF004 END AS [ADMMF.MF004],"
                                    + _b + parent._thegridfields;
                            break;
                        case 413:
                            this.state = 414;
                            parent._thegridfields = _a + "CreateDate,MF004," + _b + parent._thegridfields;
                            break;
                        case 414:
                            this.state = 423;
                            parent._showiconlv = true;
                            break;
                        case 416:
                            this.state = 417;
                            break;
                        case 417:
                            this.state = 422;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 419;
                            } else {
                                this.state = 421;
                            }
                            break;
                        case 419:
                            this.state = 422;
                            _b = _a + parent._mshowboldfields + ",";
                            parent._showboldfields = true;
                            break;
                        case 421:
                            this.state = 422;
                            _b = "'' [SH],";
                            parent._showboldfields = false;
                            break;
                        case 422:
                            this.state = 423;
                            parent._thegridfields = _a + parent._createdatename.substring(1)
                                    + " [CreateDate],'' [MF004]," + _b + parent._thegridfields;
                            parent._showiconlv = false;
                            break;
                        case 423:
                            this.state = 424;
                            break;
                        case 424:
                            // Count the records
                            this.state = 425;
                            _run = new erprun();
                            _run._initialize(ba);
                            break;
                        case 425:
                            this.state = 457;
                            if (parent._justgridwhere.length() > 0) {
                                this.state = 427;
                            } else {
                                this.state = 445;
                            }
                            break;
                        case 427:
                            this.state = 428;
                            Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2), "ErpPublic",
                                    "GetRecn",
                                    "\t" + parent._showmoldsysmdb + "\tSELECT COUNT(-1) FROM "
                                            + parent._showgridname + " " + parent._showgridasname
                                            + " WITH(NOLOCK) " + parent._justgridjoin + parent._justgridwhere));
                            this.state = 484;
                            return;
                        case 484:
                            this.state = 428;
                            _result = (String) result[0];
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 428:
                            this.state = 443;
                            if (parent._showgridrecncount < 0) {
                                this.state = 430;
                            }
                            break;
                        case 430:
                            // The filter failed: report it and drop the saved scan settings
                            this.state = 431;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("\u6761\u4ef6\u9519\u8bef:" + _result.substring(3)),
                                    BA.ObjectToCharSequence("\u8bf7\u9000\u51fa\u91cd\u8bd5"), ba);
                            _sb.Initialize();
                            _sb.Append("\t").Append("_Last_");
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
                            break;
                        case 431:
                            this.state = 436;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 433;
                            } else {
                                this.state = 435;
                            }
                            break;
                        case 433:
                            this.state = 436;
                            _sb.Append("\t").Append(parent._showmoldno);
                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                    "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3",
                                    _sb.ToString());
                            break;
                        case 435:
                            this.state = 436;
                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                    "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2", _sb.ToString());
                            break;
                        case 436:
                            this.state = 437;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb, (byte) 1,
                                    "SELECT COUNT(-1) FROM " + parent._showgridname, ""));
                            this.state = 485;
                            return;
                        case 485:
                            this.state = 437;
                            _result = (String) result[0];
                            break;
                        case 437:
                            this.state = 442;
                            if (_result.length() > 0) {
                                this.state = 439;
                            } else {
                                this.state = 441;
                            }
                            break;
                        case 439:
                            this.state = 442;
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 441:
                            this.state = 442;
                            parent._showgridrecncount = 0;
                            break;
                        case 442:
                            this.state = 443;
                            break;
                        case 443:
                            this.state = 457;
                            break;
                        case 445:
                            // Without a filter, read the row count from the index statistics
                            this.state = 446;
                            _i = parent._showgridname.indexOf(".");
                            break;
                        case 446:
                            this.state = 451;
                            if (_i > 0) {
                                this.state = 448;
                            } else {
                                this.state = 450;
                            }
                            break;
                        case 448:
                            this.state = 451;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showgridname.substring(0, _i),
                                    (byte) 1, "SELECT rowcnt FROM sysindexes WHERE id = object_id('"
                                            + parent._showgridname + "') and indid<2", ""));
                            this.state = 486;
                            return;
                        case 486:
                            this.state = 451;
                            _result = (String) result[0];
                            break;
                        case 450:
                            this.state = 451;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb, (byte) 1,
                                    "SELECT rowcnt FROM sysindexes WHERE id = object_id('" + parent._showgridname
                                            + "') and indid<2", ""));
                            this.state = 487;
                            return;
                        case 487:
                            this.state = 451;
                            _result = (String) result[0];
                            break;
                        case 451:
                            this.state = 456;
                            if (_result.length() > 0) {
                                this.state = 453;
                            } else {
                                this.state = 455;
                            }
                            break;
                        case 453:
                            this.state = 456;
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 455:
                            this.state = 456;
                            parent._showgridrecncount = 0;
                            break;
                        case 456:
                            this.state = 457;
                            break;
                        case 457:
                            this.state = 460;
                            Common.ReturnFromResumableSub(this, 1);
                            return;
                        case 459:
                            this.state = 460;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, 0);
                            return;
                        case 460:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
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
