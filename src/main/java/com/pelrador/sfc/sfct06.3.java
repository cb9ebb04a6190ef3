package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import java.util.Arrays;

public class sfct06 extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
	
	public Common __c = null;
	public List _m_objary = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String _m_programid = "";
	public int _defamachinehead = 0;
	public boolean _quantitynoaverage = false;
	public boolean _machineonneedle = false;
	public String _defaworkno = "";
	public String _defasubsidyno = "";
	public int _leftcolmax = 0;
	public erppublic _erppublic = null;
	
	// Loads the screen layout, the grid field definitions, the factory defaults
	// and the default work/subsidy numbers; completes with True on success.
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(sfct06 parent) {
			this.parent = parent;
		}
		sfct06 parent;
		int limit77;
		int step77;
		StringBuilderWrapper _sb = null;
		int _i = 0;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _mlastwidth = "";
		String[] _cols = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;
					case 0:
						state = 1;
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_temprs = new Map();
						break;
					case 1:
						state = 51;
						catchState = 50;
						state = 3;
						break;
					case 3:
						state = 4;
						catchState = 50;
						_run._initialize(ba);
						parent._m_objary.Initialize();
						_sb.Initialize();
						_sb.Append("\t").Append("SFCT06");
						_sb.Append("\t").Append("0");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
						state = 52;
						return;
					case 52:
						state = 4;
						_listrs = (List) result[0];
						break;
					case 4:
						state = 9;
						// Row 0 of every result list is the column header, so more than one row
						// means at least one data row, and data starts at index 1.
						if (_listrs.getSize()>1) {
							state = 6;
						} else {
							state = 8;
						}
						break;
					case 6:
						state = 9;
						_temprs = new Map();
						// Column 0 (SB010) holds the saved object list, one entry per line; column
						// 1 (SB016) holds the comma-separated top spacing.
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						parent._m_objary.Initialize();
						parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("0")))));
						parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("1")));
						break;
					case 8:
						// no stored layout: default top spacing
						state = 9;
						parent._mtopspace = new String[2];
						Arrays.fill(parent._mtopspace,"");
						parent._mtopspace[0] = BA.NumberToString(5);
						parent._mtopspace[1] = BA.NumberToString(270);
						break;
					case 9:
						state = 10;
						Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"2","\t",""));
						state = 53;
						return;
					case 53:
						state = 10;
						_mlastwidth = (String) result[0];
						Arrays.fill(_cols = new String[12],"");
						break;
					case 10:
						state = 15;
						// Application type 3 gets its own column and caption set and a left column
						// limit of 27; all other types use 34.
						if (erppublic._applicatype==3) {
							state = 12;
						} else {
							state = 14;
						}
						break;
					case 12:
						state = 15;
						_cols[0] = "||LI003 |KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|CMSAH.AH021|COPGK.GK048 |COPGK.GK029 |KA006|INVCB.CB002|INVCB.CB003|CH002|KA019   |KA045   |DaySum      |KD018|KD031|Surplus  |AI002|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026";
						_cols[6] = "|No|\u65e5\u671f|\u5355\u522b |\u5355\u53f7 |\u5ba2\u4eba       |\u4e1a\u52a1       |\u8f66\u53f0       |\u673a\u53f0\u540d\u79f0   |\u673a\u53f0\u5907\u6ce8   |\u673a\u53f0\u5de5\u5382\u4ea7\u503c|\u673a\u53f0\u5458\u5de5\u4ea7\u503c|\u54c1\u53f7 |\u54c1\u540d       |\u89c4\u683c       |\u9488\u6570 |\u8ba2\u5355\u6570\u91cf|\u751f\u4ea7\u6570\u91cf|\u673a\u53f0\u5f53\u65e5\u4ea7\u91cf|\u6761\u6570 |\u957f\u5ea6 |\u5df2\u4ea7/\u5269\u4f59|\u8f66\u95f4";
						parent._leftcolmax = 27;
						break;
					case 14:
						state = 15;
						_cols[0] = "||LI003 |KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|COPGK.GK048 |COPGK.GK029 |KA006|INVCB.CB002|INVCB.CB003|CH002|KA019   |KA045   |DaySum      |MOCKD.KD005|CMSAB.AB022|COPGK.GK018|COPGK.GK051|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026|ACRNB.NB013|ACRNB.NB019|ACRNB.NB017|ACRNJ.NJ019|ACRNJ.NJ018|KA057|KA058|KA059";
						_cols[6] = "|No|\u65e5\u671f|\u5355\u522b |\u5355\u53f7 |\u5ba2\u4eba       |\u4e1a\u52a1       |\u8f66\u53f0       |\u8ba2\u5355\u5907\u6ce8       |\u673a\u53f0\u5de5\u5382\u4ea7\u503c|\u673a\u53f0\u5458\u5de5\u4ea7\u503c|\u54c1\u53f7 |\u54c1\u540d       |\u89c4\u683c       |\u9488\u6570 |\u8ba2\u5355\u6570\u91cf|\u751f\u4ea7\u6570\u91cf|\u673a\u53f0\u5f53\u65e5\u4ea7\u91cf|           |\u5de5\u5355\u540d\u79f0   |           |           |           |           |           |           |           |\u9500\u8d27\u6570\u91cf   |\u9500\u8d27\u91d1\u989d   |\u5f00\u7968\u91d1\u989d   |\u5df2\u6536\u91d1\u989d   |\u5e94\u6536\u4f59\u989d|\u65e5\u4ea4\u8d27\u6570|\u4ea4\u8d27\u65b9\u5f0f|\u4ea4\u8d27\u65f6\u95f4";
						parent._leftcolmax = 34;
						break;
					case 15:
						// request the grid field definitions
						state = 16;
						// Slots 1-5, 7, 9 and 10 stay empty but are still sent, because the server
						// reads the twelve values by position.
						_cols[11] = "| |        ||MOCG02:[T]0:[T]0:[T]0:KA001:KA002||INVG03:[T]0:[T]0:[T]0:[T]*:KA006||||||||SFCT07:[T]0:[T]0:[T]0:KA001:KA002";
						// Slot 8 carries the column widths last saved in this program's private
						// data.
						_cols[8] = _mlastwidth;
						_sb.Initialize();
						// Every value is prefixed by a tab, so the parameter string begins with a
						// tab.
						_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
						_sb.Append("\t").Append("11");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLJ");
						_sb.Append("\t").Append(_cols[0]);
						_sb.Append("\t").Append(_cols[1]);
						_sb.Append("\t").Append(_cols[2]);
						_sb.Append("\t").Append(_cols[3]);
						_sb.Append("\t").Append(_cols[4]);
						_sb.Append("\t").Append(_cols[5]);
						_sb.Append("\t").Append(_cols[6]);
						_sb.Append("\t").Append(_cols[7]);
						_sb.Append("\t").Append(_cols[8]);
						_sb.Append("\t").Append(_cols[9]);
						_sb.Append("\t").Append(_cols[10]);
						_sb.Append("\t").Append(_cols[11]);
						Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
						state = 54;
						return;
					case 54:
						state = 16;
						_resustr = (String) result[0];
						// Appending a space keeps a trailing empty field from being dropped by the
						// split, so the last grid definition always yields an array element.
						parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA",""));
						state = 55;
						return;
					case 55:
						state = 16;
						_listrs = (List) result[0];
						break;
					case 16:
						state = 38;
						if (_listrs.getSize()>1) {
							state = 18;
						} else {
							state = 37;
						}
						break;
					case 18:
						state = 19;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						break;
					case 19:
						state = 24;
						// Only "Y" switches the flag on. A missing column makes equals throw, and
						// the catch path then ends the sub with False.
						if (_temprs.Get("0").equals("Y")) {
							state = 21;
						} else {
							state = 23;
						}
						break;
					case 21:
						state = 24;
						parent._quantitynoaverage = true;
						break;
					case 23:
						state = 24;
						parent._quantitynoaverage = false;
						break;
					case 24:
						state = 29;
						if (_temprs.Get("1").equals("Y")) {
							state = 26;
						} else {
							state = 28;
						}
						break;
					case 26:
						state = 29;
						parent._machineonneedle = true;
						break;
					case 28:
						state = 29;
						parent._machineonneedle = false;
						break;
					case 29:
						state = 30;
						parent._defamachinehead = (int) Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
						break;
					case 30:
						state = 35;
						if (parent._defamachinehead==0) {
							state = 32;
						}
						break;
					case 32:
						state = 35;
						// A machine head count of 0, including a non-numeric AA110, falls back to
						// 20.
						parent._defamachinehead = 20;
						break;
					case 35:
						state = 38;
						break;
					case 37:
						// no factory settings: defaults
						state = 38;
						parent._defamachinehead = 20;
						parent._quantitynoaverage = false;
						// With no CMSAA row, machineonneedle defaults to true, but a row holding
						// anything other than "Y" sets it false.
						parent._machineonneedle = true;
						break;
					case 38:
						state = 39;
						_sb.Initialize();
						_sb.Append("\t").Append("0");
						_sb.Append("\t").Append("5");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LC004,LC001 FROM SFCLC WHERE LC004=@0 OR LC004=@1",_sb.ToString()));
						state = 56;
						return;
					case 56:
						state = 39;
						_listrs = (List) result[0];
						break;
					case 39:
						state = 48;
						step77 = 1;
						// Runs from 1 to size-1 to skip the header row. With only a header, limit
						// is 0 and the body never runs.
						limit77 = _listrs.getSize()-1;
						_i = 1;
						state = 57;
						break;
					case 57:
						state = 48;
						if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) {
							state = 41;
						}
						break;
					case 58:
						state = 57;
						_i += step77;
						break;
					case 41:
						state = 42;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
						break;
					case 42:
						state = 47;
						// LC004 "0" gives the default work number and "5" the subsidy number. If
						// several rows share a type, the last one wins.
						if (_temprs.Get("0").equals("0")) {
							state = 44;
						} else if (_temprs.Get("0").equals("5")) {
							state = 46;
						}
						break;
					case 44:
						state = 47;
						parent._defaworkno = BA.ObjectToString(_temprs.Get("1"));
						break;
					case 46:
						state = 47;
						parent._defasubsidyno = BA.ObjectToString(_temprs.Get("1"));
						break;
					case 47:
						state = 58;
						break;
					case 48:
						state = 51;
						// Completes with True only after every step has run. Any exception in
						// states guarded by catchState 50 is logged and completes with False
						// instead.
						Common.ReturnFromResumableSub(this,true);
						return;
					case 50:
						state = 51;
						catchState = 0;
						erppublic._logerror2(ba,Common.LastException(ba));
						Common.ReturnFromResumableSub(this,false);
						return;
					case 51:
						state = -1;
						catchState = 0;
						break;
					default:
						break;
					}
				}
				catch (Exception e) {
					// catchState 0 means no guarded region is active, so the exception propagates
					// to the caller.
					if (catchState == 0) throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	// Opens the date range picker and writes the chosen range into LI003 and LJ003.
	public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
		public ResumableSub_LJ003_ButtonClick(sfct06 parent,erppublic._ftypecancel _cancel1) {
			this.parent = parent;
			this._cancel = _cancel1;
		}
		sfct06 parent;
		erppublic._ftypecancel _cancel;
		erpselectdate _mseldate = null;
		String _startcode = "";
		String _endcode = "";
		String _result = "";
		String[] _parts = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							break;
						case 1:
							this.state = 10;
							this.catchState = 9;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 9;
							// Sets IsCancel before the picker opens, so the triggering button
							// action stays cancelled whether or not a range is chosen.
							_cancel.IsCancel = true;
							(_mseldate = new erpselectdate())._initialize(ba,parent,"");
							_startcode = "";
							_endcode = "";
							_startcode = parent._getobjectvalue("LI003",(byte) (0));
							_endcode = parent._getobjectvalue("LJ003",(byte) (0));
							Common.WaitFor("complete", ba, this, _mseldate._getselectdate(_startcode,_endcode));
							this.state = 11;
							return;
						case 11:
							this.state = 4;
							_result = (String) result[0];
							break;
						case 4:
							this.state = 7;
							// An empty result means no range was picked, and both fields keep
							// their values.
							if (_result.length()>0) { 
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							Arrays.fill(_parts = new String[0],"");
							_parts = Regex.Split("\t",_result);
							// The result is tab-separated, with field 1 the start and field 2 the
							// end. Field 0 is passed only with LJ003. Fewer than three fields
							// throws, and the error is logged in state 9.
							parent._setobjectvalue("LI003",_parts[1],"",true,false);
							parent._setobjectvalue("LJ003",_parts[2],_parts[0],true,false);
							break;
						case 7:
							this.state = 10;
							break;
						case 9:
							this.state = 10;
							this.catchState = 0;
							// Errors are only logged here; the sub returns nothing to its caller.
							erppublic._logerror2(ba,Common.LastException(ba));
							break;
						case 10:
							this.state = -1;
							this.catchState = 0;
							break;
						default:
							break;
						}
				}
				catch (Exception e) {
					if (catchState == 0) throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
