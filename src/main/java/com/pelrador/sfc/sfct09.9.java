package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
    public PanelWrapper _svp2 = null;
	public Map _mobject = null;
	public String[] _mgridary = null;
	public String _m_programid = "";
	public int _m_lastrow = 0;
	public int _defamachinehead = 0;
	public boolean _quantitynoaverage = false;

	public boolean _machineonneedle = false;
	public String _defaworkno = "";
	public String _defasubsidyno = "";
	public String _m_orderstr = "";

	public erpsystem _merp = null;

	public erppublic _erppublic = null;

        public static class ResumableSub_ToScan extends BA.ResumableSub {
            sfct09 parent;
            String _excelno;
            String _msdate = "";
            String _medate = "";
            StringBuilderWrapper _sb = null;
            StringBuilderWrapper _sbwhere = null;
            erprun _run = null;
            long _z = 0L;
            int _j = 0;
            int _w = 0;
            erpgrid _mgrid = null;
            String _a = "";
            String _vbback = "";
            int _mmonth = 0;
            int _myear = 0;
            int _answer = 0;
            String _msorted = "";
            boolean _resuboolean = false;
            String _resustr = "";
            String[] _c = null;
            String[] _e = null;

            @Override
            public void resume(BA ba, Object[] result) throws Exception{


                while (true) {
                    try {

                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);return;
                            case 0:
                                state = 1;
                                this._msdate = "";
                                this._medate = "";
                                this._sb = new StringBuilderWrapper();
                                this._sbwhere = new StringBuilderWrapper();
                                this._run = new erprun();
                                this._z = 0L;
                                this._j = 0;
                                this._w = 0;
                                this._mgrid = new erpgrid();
                                this._a = "";
                                this._vbback = BA.ObjectToString(Common.Chr((int) (8)));
                                break;
                            case 1:
                                this.state = 128;
                                this.catchState = 127;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 127;
                                this._mmonth = DateTime.GetMonth(DateTime.getNow());
                                this._myear = DateTime.GetYear(DateTime.getNow());
                                DateTime.setDateFormat("yyyy-MM-dd");
                                this._a = parent._getobjectvalue("DATE",(byte) (0));
                                break;
                            case 4:
                                this.state = 55;
                                switch (BA.switchObjectToInt(this._a /*String*/ ,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
                                    case 0:
                                        this.state = 6;
                                        break;
                                    case 1:
                                        this.state = 8;
                                        break;
                                    case 2:
                                        this.state = 10;
                                        break;
                                    case 3:
                                        this.state = 12;
                                        break;
                                    case 4:
                                        this.state = 20;
                                        break;
                                    case 5:
                                        this.state = 28;
                                        break;
                                    case 6:
                                        this.state = 30;
                                        break;
                                    case 7:
                                    case 8:
                                        this.state = 42;
                                        break;
                                    case 9:
                                        this.state = 44;
                                        break;
                                    case 10:
                                        this.state = 46;
                                        break;
                                    case 11:
                                        this.state = 48;
                                        break;
                                    default:
                                        this.state = 50;
                                        break;
                                }
                                break;
                            case 6:
                                this.state = 55;
                                this._medate = this._msdate = DateTime.Date(DateTime.getNow());
                                break;
                            case 8:
                                this.state = 55;
                                this._medate = this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 10:
                                this.state = 55;
                                this._medate = this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-2)));
                                break;
                            case 12:
                                this.state = 13;
                                this._z = DateTime.GetDayOfWeek(DateTime.getNow());
                                break;
                            case 13:
                                this.state = 18;
                                if (this._z==1) {
                                    this.state = 15;
                                }
                                else {
                                    this.state = 17;
                                }
                                break;
                            case 15:
                                this.state = 18;
                                this._z = (long) (7);
                                break;
                            case 17:
                                this.state = 18;
                                this._z = (long) (this._z-1);
                                break;
                            case 18:
                                this.state = 55;
                                this._w = (int) (this._z-1);
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-_w)));
                                this._w = (int) (7-this._z);
                                this._medate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (_w)));
                                break;
                            case 20:
                                this.state = 21;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
                                break;
                            case 21:
                                this.state = 26;
                                if (_mmonth==12) {
                                    this.state = 23;
                                }
                                else {
                                    this.state = 25;
                                }
                                break;
                            case 23:
                                this.state = 26;
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-12-"+"31"));
                                break;
                            case 25:
                                this.state = 26;
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth+1)+"-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 26:
                                this.state = 55;
                                break;
                            case 28:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (-1),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 30:
                                this.state = 31;
                                break;
                            case 31:
                                this.state = 40;
                                if (_mmonth<4) {
                                    this.state = 33;
                                }
                                else if (_mmonth<7) {
                                    this.state = 35;
                                }
                                else if (_mmonth<10) {
                                    this.state = 37;
                                }
                                else {
                                    this.state = 39;
                                }
                                break;
                            case 33:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 35:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 37:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (-1)));
                                break;
                            case 39:
                                this.state = 40;
                                this._msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
                                this._medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-12-"+"31"),(int) (0),(int) (0),(int) (0)));
                                break;
                            case 40:
                                this.state = 55;
                                break;
                            case 42:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
                                this._medate = DateTime.Date(DateTime.getNow());
                                break;
                            case 44:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-01-"+"01"));
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-12-"+"31"));
                                break;
                            case 46:
                                this.state = 55;
                                this._msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-01-"+"01"));
                                this._medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-12-"+"31"));
                                break;
                            case 48:
                                this.state = 55;
                                this._msdate = "1900-01-01";
                                this._medate = "2099-12-31";
                                break;
                            case 50:
                                this.state = 51;
                                break;
                            case 51:
                                this.state = 54;
                                if (this._a.length()>0) {
                                    this.state = 53;
                                }
                                break;
                            case 53:
                                this.state = 54;
                                parent._merp._toastmessageshow2(parent._erppublic._strformat(ba, "无法识别的[{0}]日期信息",(Object) (this._a)),anywheresoftware.b4a.keywords.Common.True);
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 54:
                                this.state = 55;
                                this._msdate = parent._getobjectvalue("LI003",(byte) (0));
                                this._medate = parent._getobjectvalue("LJ003",(byte) (0));
                                break;
                            case 55:
                                this.state = 58;
                                if (this._msdate.length()==0 || this._medate.length()==0) {
                                    this.state = 57;
                                }
                                break;
                            case 57:
                                this.state = 58;
                                parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 58:
                                this.state = 59;
                                this._z = parent._erppublic._datediff(ba, "d",(Object) (this._msdate),(Object) (this._medate));
                                break;
                            case 59:
                                this.state = 68;
                                if (this._z<0) {
                                    this.state = 61;
                                }
                                else if (this._z>1100) {
                                    this.state = 63;
                                }
                                break;
                            case 61:
                                this.state = 68;
                                parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 63:
                                this.state = 64;
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba, "查询{0}天已超过三年,是否继续?",(Object) (this._z)),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba, "erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True));
                                this.state = 129;
                                return;
                            case 129:
                                this.state = 64;
                                this._answer = (Integer) result[0];
                                break;
                            case 127:
                                this.state = 128;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 128:
                                this.state = -1;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 64:
                                this.state = 67;
                                if (this._answer!=parent._merp._positive) {
                                    this.state = 66;
                                }
                                break;
                            case 66:
                                this.state = 67;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 67:
                                this.state = 68;
                                break;
                            case 68:
                                this.state = 69;
                                this._sbwhere.Initialize();
                                this._sbwhere.Append(" AND LI012>='").Append(this._msdate.replace("-","")).Append("'");
                                this._sbwhere.Append(" AND LI012<='").Append(this._medate.replace("-","")).Append("'");
                                break;
                            case 69:
                                this.state = 72;
                                if (parent._getobjectvalue("CHK2",(byte) (0)).equals("Y")) {
                                    this.state = 71;
                                }
                                break;
                            case 71:
                                this.state = 72;
                                this._a = parent._getobjectvalue("LI008",(byte) (0));
                                this._sbwhere.Append(" AND SFCLI.LI008='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 72:
                                this.state = 75;
                                if (parent._getobjectvalue("CHK3",(byte) (0)).equals("Y")) {
                                    this.state = 74;
                                }
                                break;
                            case 74:
                                this.state = 75;
                                this._a = parent._getobjectvalue("LI007",(byte) (0));
                                this._sbwhere.Append(" AND SFCLI.LI007='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 75:
                                this.state = 78;
                                if (parent._getobjectvalue("CHK4",(byte) (0)).equals("Y")) {
                                    this.state = 77;
                                }
                                break;
                            case 77:
                                this.state = 78;
                                this._a = parent._getobjectvalue("AL004",(byte) (0));
                                this._sbwhere.Append(" AND CMSAL.AL004='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 78:
                                this.state = 81;
                                if (parent._getobjectvalue("CHK5",(byte) (0)).equals("Y")) {
                                    this.state = 80;
                                }
                                break;
                            case 80:
                                this.state = 81;
                                this._a = parent._getobjectvalue("LJ007",(byte) (0));
                                this._sbwhere.Append(" AND SFCLJ.LJ007='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 81:
                                this.state = 84;
                                if (parent._getobjectvalue("CHK6",(byte) (0)).equals("Y")) {
                                    this.state = 83;
                                }
                                break;
                            case 83:
                                this.state = 84;
                                this._a = parent._getobjectvalue("GJ004",(byte) (0));
                                this._sbwhere.Append(" AND COPGJ.GJ004='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 84:
                                this.state = 87;
                                if (parent._getobjectvalue("CHK7",(byte) (0)).equals("Y")) {
                                    this.state = 86;
                                }
                                break;
                            case 86:
                                this.state = 87;
                                this._a = parent._getobjectvalue("LJ014",(byte) (0));
                                this._sbwhere.Append(" AND SFCLJ.LJ014='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 87:
                                this.state = 90;
                                if (parent._getobjectvalue("CHK8",(byte) (0)).equals("Y")) {
                                    this.state = 89;
                                }
                                break;
                            case 89:
                                this.state = 90;
                                this._a = parent._getobjectvalue("MA001",(byte) (0));
                                this._sbwhere.Append(" AND ADMMA.MA001='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 90:
                                this.state = 93;
                                if (parent._getobjectvalue("CHK9",(byte) (0)).equals("Y")) {
                                    this.state = 92;
                                }
                                break;
                            case 92:
                                this.state = 93;
                                this._a = parent._getobjectvalue("KA040",(byte) (0));
                                this._sbwhere.Append(" AND MOCKA.KA040='").Append(this._a.replace("'","''")).Append("'");
                                break;
                            case 93:
                                this.state = 96;
                                if (parent._getobjectvalue("CHK12",(byte) (0)).equals("Y")) {
                                    this.state = 95;
                                }
                                break;
                            case 95:
                                this.state = 96;
                                this._sbwhere.Append(" AND CMSAT.AT017='1'");
                                break;
                            case 96:
                                this.state = 97;
                                this._msdate = parent._erppublic._formatdate(ba,(Object) (this._msdate),"yyyyMMdd","","");
                                this._medate = parent._erppublic._formatdate(ba,(Object) (this._medate),"yyyyMMdd","","");
                                this._mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
                                this._run._initialize(ba);
                                this._msorted = "";
                                break;
                            case 97:
                                this.state = 100;
                                if (parent._mobject.ContainsKey((Object)("s_Sorted"))) {
                                    this.state = 99;
                                }
                                break;
                            case 99:
                                this.state = 100;
                                this._msorted = parent._getobjectvalue("s_Sorted",(byte) (0));
                                Common.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"7",this._msorted,""));
                                this.state = 130;
                                return;
                            case 130:
                                this.state = 100;
                                this._resuboolean = (Boolean) result[0];
                                break;
                            case 100:
                                this.state = 101;
                                this._sb.Initialize();
                                this._sb.Append(this._vbback).Append("0"); //0
                                this._sb.Append(this._vbback).Append(this._sbwhere.ToString()); //1
                                this._sb.Append(this._vbback).Append(parent._defaworkno); //2
                                this._sb.Append(this._vbback).Append(parent._defasubsidyno); //3
                                this._sb.Append(this._vbback).Append(BA.NumberToString(parent._defamachinehead)); //4
                                break;
                            case 101:
                                this.state = 106;
                                if (parent._machineonneedle== Common.True) {
                                    this.state = 103;
                                }
                                else {
                                    this.state = 105;
                                }
                                break;
                            case 103:
                                this.state = 106;
                                this._sb.Append(this._vbback).Append("1");
                                break;
                            case 105:
                                this.state = 106;
                                this._sb.Append(this._vbback).Append("0");
                                break;
                            case 106:
                                this.state = 111;
                                if (parent._quantitynoaverage==Common.True) {
                                    this.state = 108;
                                }
                                else {
                                    this.state = 110;
                                }
                                break;
                            case 108:
                                this.state = 111;
                                this._sb.Append(this._vbback).Append("1");
                                break;
                            case 110:
                                this.state = 111;
                                this._sb.Append(this._vbback).Append("0");
                                break;
                            case 111:
                                this.state = 112;
                                this._sb.Append(this._vbback).Append(this._msdate);
                                this._sb.Append(this._vbback).Append(this._medate);
                                this._sb.Append(this._vbback).Append(this._excelno);
                                this._sb.Append(this._vbback).Append(parent._funcheckfieldsname(this._mgrid,parent._mgridary[(int) (3)]));
                                this._sb.Append(this._vbback).Append(this._msorted);
                                this._sb.Append(this._vbback).Append(parent._m_orderstr);
                                this._sb.Append(this._vbback).Append("");
                                this._sb.Append(this._vbback).Append("");
                                this._sb.Append(this._vbback).Append("");
                                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),anywheresoftware.b4a.keywords.Common.False);
                                Common.WaitFor("complete", ba, this, _run._asp5("T09","SFC","Scan",this._sb.ToString()));
                                this.state = 131;
                                return;
                            case 131:
                                this.state = 112;
                                this._resustr = (String) result[0];
                                Common.ProgressDialogHide();
                                break;
                            case 112:
                                this.state = 115;
                                if (this._excelno.length()>0) {
                                    this.state = 114;
                                }
                                break;
                            case 114:
                                this.state = 115;
                                Common.ReturnFromResumableSub(this,this._resustr);
                                return;
                            case 115:
                                this.state = 116;
                                parent._m_lastrow = -1;
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
                                break;
                            case 116:
                                this.state = 125;
                                if (this._resustr.length()<20) {
                                    this.state = 118;
                                }
                                break;
                            case 118:
                                this.state = 119;
                                this._mgrid._setrows((int) (2));
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 119:
                                this.state = 124;
                                if (this._resustr.length()>0) {
                                    this.state = 121;
                                }
                                else {
                                    this.state = 123;
                                }
                                break;
                            case 121:
                                this.state = 124;
                                parent._merp._toastmessageshow2(this._resustr,anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 123:
                                this.state = 124;
                                parent._merp._toastmessageshow2("没有找到信息",anywheresoftware.b4a.keywords.Common.True);
                                break;
                            case 124:
                                this.state = 125;
                                Common.ReturnFromResumableSub(this,"");
                                return;
                            case 125:
                                this.state = 128;
                                this._mgrid._clearalltext((int) (1));
                                this._c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",this._resustr+" ");
                                this._e = new String[0];
                                Arrays.fill(this._e, "");
                                this._e = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),this._c[(int) (0)]);
                                this._z = (long) (Double.parseDouble(parent._erppublic._val(ba,this._e[(int) (0)])));
                                this._mgrid._setrows((int) (0));
                                this._mgrid._setcols((int) (this._z));
                                this._j = (int) (this._c.length-1);
                                this._c[(int) (0)] = "No";
                                this._w = (int) (this._c.length/(double) this._z);
                                this._mgrid._addrow(this._c);
                                this._mgrid._rowcolor(this._mgrid._getfixedrows(),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (150)));
                                this._mgrid._alternatecolor((int) (this._mgrid._getfixedrows()+1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),anywheresoftware.b4a.keywords.Common.False);
                                this._mgrid._autofixedwidth((int) (-2),anywheresoftware.b4a.keywords.Common.False);
                                this._mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
                                break;
                        }
                    } catch (Exception e) {
                        if (catchState == 0)
                            throw e;
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
    }
}
