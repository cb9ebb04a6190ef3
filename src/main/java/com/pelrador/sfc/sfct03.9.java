package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;

import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    /**
     * This resumable sub builds the query range and filters, calls the server and fills the grid.
     * It returns true only after the grid is filled; a validation stop, a cancelled prompt, a
     * short reply or an exception returns false.
     */
    public static class ResumableSub_ToScan extends BA.ResumableSub
    {
        String _msdate = "";
        String _medate = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        StringBuilderWrapper _sbvalue = null;
        erprun _run = null;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        String _a = "";
        String _vbback = "";
        String _theno = "";
        byte _mchecknull = 0;
        int _mmonth = 0;
        int _myear = 0;
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        sfct03 parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
					this.state = 1;
					_msdate = "";
					_medate = "";
					_sb = new StringBuilderWrapper();
					_sbwhere = new StringBuilderWrapper();
					_sbvalue = new StringBuilderWrapper();
					_run = new erprun();
					_z = 0;
					_j = 0;
					_w = 0;
					_mgrid = new erpgrid();
					_a = "";
					// Chr(8) separates the parameters sent to the server
					_vbback = BA.ObjectToString(Common.Chr((int) (8)));
					_theno = "";
					_mchecknull = (byte) (0);
					if (true) break;
					
				case 1:
					this.state = 123;
					// From here on, any exception jumps to state 122, which logs it and returns
					// false.
					this.catchState = 122;
					this.state = 3;
					if (true) break;
					
				case 3:
					this.state = 4;
					this.catchState = 122;
					_mmonth = (int) (DateTime.GetMonth(DateTime.getNow()));
					_myear = (int) (DateTime.GetYear(DateTime.getNow()));
					// This sets the process-wide date format. Every DateParse and Date call below
					// depends on it, so it must stay ahead of them.
					DateTime.setDateFormat("yyyy-MM-dd");
					_a = parent._getobjectvalue("DATE",(byte) (0));
					if (true) break;
					
				case 4:
					// date range chosen by keyword
					this.state = 55;
					switch (BA.switchObjectToInt(_a,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
					case 0: {
						this.state = 6;
						break;
					}
					case 1: {
						this.state = 8;
						break;
					}
					case 2: {
						this.state = 10;
						break;
					}
					case 3: {
						this.state = 12;
						break;
					}
					case 4: {
						this.state = 20;
						break;
					}
					case 5: {
						this.state = 28;
						break;
					}
					case 6: {
						this.state = 30;
						break;
					}
					// Both keywords select the range from the start of the year up to today.
					case 7:
					case 8: {
						this.state = 42;
						break;
					}
					case 9: {
						this.state = 44;
						break;
					}
					case 10: {
						this.state = 46;
						break;
					}
					case 11: {
						this.state = 48;
						break;
					}
					// Any text not in the list ends up here. Empty text falls through to the
					// manually entered dates; any other text shows a toast and the sub returns
					// false.
					default: {
						this.state = 50;
						break;
					}
					}if (true) break;
					
				case 6:
					this.state = 55;
					// A single-day keyword gives the same start and end date.
					_medate = _msdate = DateTime.Date(DateTime.getNow());
					if (true) break;
					
				case 8:
					this.state = 55;
					_medate = _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 10:
					this.state = 55;
					_medate = _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-2)));
					if (true) break;
					
				case 12:
					this.state = 13;
					_z = (int) (DateTime.GetDayOfWeek(DateTime.getNow()));
					if (true) break;
					
				case 13:
					// day of week counted from Monday (Sunday becomes 7)
					this.state = 18;
					if (_z==1) { 
					this.state = 15;
					}
					else {
					this.state = 17;
					}if (true) break;
					
				case 15:
					this.state = 18;
					_z = (int) (7);
					if (true) break;
					
				case 17:
					this.state = 18;
					_z = (int) (_z-1);
					if (true) break;
					
				case 18:
					this.state = 55;
					// The week runs Monday to Sunday. On a Wednesday, GetDayOfWeek gives 4 and _z
					// becomes 3, so the start is 2 days back and the end 4 days ahead.
					_w = (int) (_z-1);
					_msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-_w)));
					_w = (int) (7-_z);
					_medate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),_w));
					if (true) break;
					
				case 20:
					this.state = 21;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
					if (true) break;
					
				case 21:
					this.state = 26;
					// December gets its own branch because the general rule would build month 13
					// from _mmonth+1.
					if (_mmonth==12) { 
					this.state = 23;
					}
					else {
					this.state = 25;
					}if (true) break;
					
				case 23:
					this.state = 26;
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"));
					if (true) break;
					
				case 25:
					this.state = 26;
					// The last day of the month is the first of the next month minus one day,
					// which handles 28 to 31 day months and leap years.
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth+1)+"-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 26:
					this.state = 55;
					if (true) break;
					
				case 28:
					this.state = 55;
					// Subtracting a month from the first of this month gives last month's first
					// day; in January that moves back into December of the previous year. The end
					// is the day before this month's first.
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (-1),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 30:
					this.state = 31;
					if (true) break;
					
				case 31:
					// quarter of the current month
					this.state = 40;
					if (_mmonth < 4) {
					this.state = 33;
					}
					else if (_mmonth < 7) {
					this.state = 35;
					}
					else if (_mmonth < 10) {
					this.state = 37;
					}
					else {
					this.state = 39;
					}
					if (true) break;
					
				case 33:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 35:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 37:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 39:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
					// The fourth quarter ends on a fixed year-end date, since "next quarter minus
					// one day" would need month 13.
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"),(int) (0),(int) (0),(int) (0)));
					if (true) break;

				case 40:
					this.state = 55;
					if (true) break;
					
				case 42:
					this.state = 55;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
					_medate = DateTime.Date(DateTime.getNow());
					if (true) break;
					
				case 44:
					this.state = 55;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-01-01"));
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-12-31"));
					if (true) break;
					
				case 46:
					this.state = 55;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-01-01"));
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-12-31"));
					if (true) break;
					
				case 48:
					this.state = 55;
					// "No limit" is a fixed wide range, so the empty-date check and day-count
					// check below still pass.
					_msdate = "1900-01-01";
					_medate = "2099-12-31";
					if (true) break;
					
				case 50:
					this.state = 51;
					if (true) break;
					
				case 51:
					this.state = 54;
					if (_a.length()>0) { 
					this.state = 53;
					}if (true) break;
					
				case 53:
					this.state = 54;
					parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"无法识别的[{0}]日期信息",_a),true);
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 54:
					// no keyword: take the dates entered by the user
					this.state = 55;
					_msdate = parent._getobjectvalue("LI003",(byte) (0));
					_medate = parent._getobjectvalue("LJ003",(byte) (0));
					if (true) break;

				case 55:
					this.state = 58;
					// This catches blank manual dates as well as keyword branches that produced
					// nothing; the sub returns false without querying.
					if (_msdate.length()==0 || _medate.length()==0) { 
					this.state = 57;
					}if (true) break;
					
				case 57:
					this.state = 58;
					parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
					Common.ReturnFromResumableSub(this,false);
					return;

				case 58:
					this.state = 59;
					_z = (int) (parent._erppublic._datediff(ba,"d",_msdate,_medate));
					if (true) break;
					
				case 59:
					this.state = 68;
					// A difference of 0 (same start and end day) is allowed. More than 1100 days
					// needs confirmation, and any answer except positive ends the sub with false.
					if (_z<0) { 
					this.state = 61;
					}
					else if(_z>1100) { 
					this.state = 63;
					}if (true) break;
					
				case 61:
					this.state = 68;
					parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 63:
					this.state = 64;
					// Execution resumes at state 124, with the pressed button code in result[0].
					Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"查询{0}天已超过三年,是否继续?",(Object)(_z)),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
					this.state = 124;
					return;
				case 124:
					this.state = 64;
					_answer = (Integer) result[0];
					if (true) break;
					
				case 64:
					this.state = 67;
					if (_answer!=parent._merp._positive) { 
					this.state = 66;
					}if (true) break;
					
				case 66:
					this.state = 67;
					Common.ReturnFromResumableSub(this,false);
					return;

				case 67:
					this.state = 68;
					if (true) break;
					
				case 68:
					this.state = 69;
					_sbwhere.Initialize();
					_sbvalue.Initialize();
					if (true) break;
					
				case 69:
					this.state = 80;
					if ((parent._getobjectvalue("CHK2",(byte) (0))).equals("Y")) { 
					this.state = 71;
					}
					else {
					this.state = 73;
					}if (true) break;
					
				case 71:
					this.state = 80;
					_theno = parent._getobjectvalue("LI008",(byte) (0));
					if (true) break;
					
				case 73:
					this.state = 74;
					_theno = "";
					// With no number filter, the user chooses whether to query by empty number.
					// The answer only sets _mchecknull to 1 or 0; the query goes ahead either way.
					Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否按空工号来查询(若要查询外发产能建议用空工号来查询)?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
					this.state = 125;
					return;
				case 125:
					this.state = 74;
					_answer = (Integer) result[0];
					if (true) break;
					
				case 74:
					this.state = 79;
					if (_answer==parent._merp._positive) { 
					this.state = 76;
					}
					else {
					this.state = 78;
					}if (true) break;
					
				case 76:
					this.state = 79;
					_mchecknull = (byte) (1);
					if (true) break;
					
				case 78:
					this.state = 79;
					_mchecknull = (byte) (0);
					if (true) break;

				case 79:
					this.state = 80;
					if (true) break;
					
				case 80:
					this.state = 83;
					if ((parent._getobjectvalue("CHK3",(byte) (0))).equals("Y")) { 
					this.state = 82;
					}if (true) break;
					
				case 82:
					this.state = 83;
					// Each ticked filter adds one "?" placeholder here and one value to _sbvalue,
					// in the same order. The placeholders are matched to values only by that
					// order, so any new filter must append to both builders together.
					_sbwhere.Append(" AND SFCLI.LI007=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("LI007",(byte) (0)));
					if (true) break;

				case 83:
					this.state = 86;
					if ((parent._getobjectvalue("CHK4",(byte) (0))).equals("Y")) { 
					this.state = 85;
					}if (true) break;
					
				case 85:
					this.state = 86;
					_sbwhere.Append(" AND CMSAL.AL004=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("AL004",(byte) (0)));
					if (true) break;

				case 86:
					this.state = 89;
					if ((parent._getobjectvalue("CHK5",(byte) (0))).equals("Y")) { 
					this.state = 88;
					}if (true) break;
					
				case 88:
					this.state = 89;
					_sbwhere.Append(" AND MOCKA.KA040=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("KA040",(byte) (0)));
					if (true) break;

				case 89:
					this.state = 92;
					if ((parent._getobjectvalue("CHK6",(byte) (0))).equals("Y")) { 
					this.state = 91;
					}if (true) break;
					
				case 91:
					this.state = 92;
					_sbwhere.Append(" AND COPGJ.GJ004=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004",(byte) (0)));
					if (true) break;

				case 92:
					this.state = 95;
					if ((parent._getobjectvalue("CHK7",(byte) (0))).equals("Y")) { 
					this.state = 94;
					}if (true) break;
					
				case 94:
					this.state = 95;
					_sbwhere.Append(" AND SFCLJ.LJ014=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("LJ014",(byte) (0)));
					if (true) break;

				case 95:
					this.state = 98;
					if ((parent._getobjectvalue("CHK8",(byte) (0))).equals("Y")) { 
					this.state = 97;
					}if (true) break;
					
				case 97:
					this.state = 98;
					_sbwhere.Append(" AND ADMMA.MA001=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("MA001",(byte) (0)));
					if (true) break;

				case 98:
					this.state = 99;
					// The dates are converted to yyyyMMdd only after the day-difference check,
					// which ran on the yyyy-MM-dd form. Moving this conversion earlier would feed
					// the other format to that check.
					_msdate = parent._erppublic._formatdate(ba,_msdate,"yyyyMMdd","","");
					_medate = parent._erppublic._formatdate(ba,_medate,"yyyyMMdd","","");
					_run._initialize(ba);
					_msorted = "";
					if (true) break;
					
				case 99:
					this.state = 102;
					if (parent._mobject.ContainsKey((Object)("s_Sorted"))) { 
					this.state = 101;
					}if (true) break;
					
				case 101:
					// remember the sort order chosen in the list
					this.state = 102;
					_msorted = parent._getobjectvalue("s_Sorted",(byte) (0));
					// The saved sort order is awaited before the query is sent. The boolean result
					// is kept but does not stop the query.
					Common.WaitFor("complete", ba, this, (Object)(_run._saveprivatedata(false,parent._m_programid,"13",_msorted,"")));
					this.state = 126;
					return;
				case 126:
					this.state = 102;
					_resuboolean = (Boolean) result[0];
					if (true) break;
					
				case 102:
					this.state = 103;
					_sb.Initialize();
					// The server call gets these fields only by position, each preceded by Chr(8),
					// so the string starts with a separator. The order is: number, start, end,
					// WHERE text, default machine head, average flag, empty-number flag, a literal
					// 0, grid entry 3, sort order, grid entry 9, three empty fields, then the
					// filter values. Inserting or reordering a field shifts every value after it.
					_sb.Append(_vbback).Append(_theno);
					_sb.Append(_vbback).Append(_msdate);
					_sb.Append(_vbback).Append(_medate);
					_sb.Append(_vbback).Append(_sbwhere.ToString());
					_sb.Append(_vbback).Append(BA.NumberToString(parent._defamachinehead));
					if (true) break;
					
				case 103:
					this.state = 108;
					if (parent._quantitynoaverage) { 
					this.state = 105;
					}
					else {
					this.state = 107;
					}if (true) break;
					
				case 105:
					this.state = 108;
					// The quantity averaging option is sent as "1" or "0".
					_sb.Append(_vbback).Append("1");
					if (true) break;
					
				case 107:
					this.state = 108;
					_sb.Append(_vbback).Append("0");
					if (true) break;

				case 108:
					this.state = 109;
					_sb.Append(_vbback).Append(BA.NumberToString(_mchecknull));
					_sb.Append(_vbback).Append("0");
					_sb.Append(_vbback).Append(parent._mgridary[3]);
					_sb.Append(_vbback).Append(_msorted);
					_sb.Append(_vbback).Append(parent._mgridary[9]);
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					// The filter values go last, after the fixed fields, so their count can vary
					// without moving any fixed position.
					_sb.Append(_sbvalue.ToString());
					_sbvalue.Initialize();
					Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),false);
					Common.WaitFor("complete", ba, this, (Object)(_run._asp5("T03","SFC","Scan",_sb.ToString())));
					this.state = 127;
					return;
				case 127:
					this.state = 109;
					_resustr = (String) result[0];
					Common.ProgressDialogHide();
					// The last-row marker is reset before the grid is rebuilt. Redraw stays off
					// until every path below turns it back on.
					parent._m_lastrow = (int) (-1);
					_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					_mgrid._setredraw(false);
					if (true) break;
					
				case 109:
					this.state = 120;
					// A reply shorter than 20 characters is treated as a message rather than data.
					// The grid shrinks to 3 rows, the text (or a not-found notice if empty) is
					// shown, and the sub returns false.
					if (_resustr.length()<20) { 
					this.state = 111;
					}
					else {
					this.state = 119;
					}if (true) break;
					
				case 111:
					this.state = 112;
					_mgrid._setrows((int) (3));
					_mgrid._setredraw(true);
					if (true) break;
					
				case 112:
					this.state = 117;
					if (_resustr.length()>0) { 
					this.state = 114;
					}
					else {
					this.state = 116;
					}if (true) break;
					
				case 114:
					this.state = 117;
					parent._merp._toastmessageshow2(_resustr,true);
					if (true) break;
					
				case 116:
					this.state = 117;
					parent._merp._toastmessageshow2("没有找到信息",true);
					if (true) break;

				case 117:
					this.state = 120;
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 119:
					this.state = 120;
					// Old grid text is cleared before new rows are laid in.
					_mgrid._clearalltext((int) (1));
					if (true) break;

				case 120:
					this.state = 123;
					// rows are tab separated, the first field of the first row holds the column count
					_c = Regex.Split("\t",_resustr+" ");
					_e = new String[(int) (0)];
					Arrays.fill(_e,"");
					// Only the first field is split on Chr(8), and its first part is the column
					// count. That field is then replaced by the "No" header before the row is
					// added.
					_e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (0)]);
					_z = (int)(Double.parseDouble(parent._erppublic._val(ba,_e[(int) (0)])));
					_mgrid._setrows((int) (0));
					_mgrid._setcols(_z);
					_j = _c.length-1;
					_c[(int) (0)] = "No";
					_w = (int) (_c.length/(double)_z);
					_mgrid._addrow(_c);
					// The first row after the fixed rows gets the header colour, and alternating
					// colours start one row below it.
					_mgrid._rowcolor(_mgrid._getfixedrows(),Colors.RGB((int) (255),(int) (255),(int) (150)));
					_mgrid._alternatecolor((int) (_mgrid._getfixedrows()+1),Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),false);
					_mgrid._setmergecells((short) (0));
					_mgrid._mergecol((int) (0),new boolean[]{true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true});
					_mgrid._mergerow((int) (0),new boolean[]{true,true});
					_mgrid._rowheight((int) (0),new double[]{Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18))});
					_mgrid._autofixedwidth((int) (-2),false);
					_mgrid._setredraw(true);
					Common.ReturnFromResumableSub(this,true);
					return;
					
				case 122:
					this.state = 123;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,Common.LastException(ba));
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 123:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

					}
				} catch (Exception e) {
					// With catchState 0 the exception propagates. Otherwise the machine jumps to
					// the catch state and stores the exception for LastException.
					if (this.catchState == 0)
						throw e;
					else {
						this.state = this.catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}
}
