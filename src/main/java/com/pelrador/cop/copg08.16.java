package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _mgridjoina = "";
	public String _mopenfields = "";
	public String[] _mopennameary = null;
	public int _mopennamelen = 0;
	public PanelWrapper _svp2 = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public List _m_objary = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Resumable routine that un-approves the current document. It resolves to true on success, and
	 * to false on missing permission, no record, a server failure or any exception.
	 */
	public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mgp001 = "";
		String _mgp002 = "";
		List _listrs = null;
		String _result1 = "";
		int _answer = 0;
		copg08 parent;
		boolean _mnoshow;

		public ResumableSub_cmdUnApproved(copg08 parent, boolean noShow) {
			this.parent = parent;
			this._mnoshow = noShow;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each WaitFor sets the state that receives its result in result[0]. An exception
			// jumps to catchState, or propagates when catchState is 0.
			while (true) {
				try {
					switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						break;
					case 1:
						this.state = 34;
						this.catchState = 33;
						this.state = 3;
						break;
					case 3:
						this.state = 4;
						this.catchState = 33;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_mgp001 = parent._getobjectvalue("GP001", (byte) 0);
						_mgp002 = parent._getobjectvalue("GP002", (byte) 0);
						break;
					case 4:
						// The sixth flag of the current page's permission string allows un-approving
						this.state = 7;
						if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
								.substring(5, 6).equals("Y")) {
							this.state = 6;
						}
						break;
					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
						Common.ReturnFromResumableSub(this, false);
						return;
					case 7:
						this.state = 8;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append("COPGQ");
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(1),
										"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
										_sb.ToString()));
						this.state = 35;
						return;
					case 8:
						this.state = 31;
						// Rows are read from index 1. A list of one entry or fewer is treated as
						// no matching record.
						if (_listrs.getSize() > 1) {
							this.state = 10;
							break;
						}
						this.state = 26;
						break;
					case 10:
						this.state = 11;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
								(java.util.Map) _listrs.Get(1));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mgp001);
						// Chr(8) joins the two key values inside one parameter, while tabs
						// separate the parameters themselves.
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgp002);
						Common.WaitFor("complete", ba, this,
								_run._asp5("G08", "COP", "UnApproved", _sb.ToString()));
						this.state = 36;
						return;
					case 11:
						this.state = 24;
						// Only the reply "1" means success. Any other reply is shown as the
						// failure text.
						if (_result1.equals("1")) {
							this.state = 13;
							break;
						}
						this.state = 19;
						break;
					case 13:
						this.state = 14;
						break;
					case 14:
						this.state = 17;
						// With noShow set, neither the toast nor the refresh runs, but the
						// true/false result is still returned.
						if (!_mnoshow) {
							this.state = 16;
						}
						break;
					case 16:
						this.state = 17;
						parent._merp._toastmessageshow2("\u64a4\u5ba1\u6210\u529f\uff01", false);
						parent._cmdrefresh();
						break;
					case 17:
						this.state = 24;
						Common.ReturnFromResumableSub(this, true);
						return;
					case 19:
						this.state = 20;
						break;
					case 20:
						this.state = 23;
						if (!_mnoshow) {
							this.state = 22;
						}
						break;
					case 22: {
						this.state = 23;
						CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
						Common.WaitFor("complete", ba, this,
								parent._merp._msgbox2async2(_result1, "\u64a4\u5ba1\u5931\u8d25", "\u786e\u5b9a", "",
										"", icon, true));
						this.state = 37;
						return;
					}
					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 24:
						this.state = 31;
						break;
					case 26:
						this.state = 27;
						break;
					case 27:
						this.state = 30;
						if (!_mnoshow) {
							this.state = 29;
						}
						break;
					case 29: {
						this.state = 30;
						CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
						Common.WaitFor("complete", ba, this,
								parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
										"\u64a4\u5ba1\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
						this.state = 38;
						return;
					}
					case 30:
						this.state = 31;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 31:
						this.state = 34;
						break;
					// Any exception in this routine ends here and returns false without logging.
					case 33:
						this.state = 34;
						this.catchState = 0;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 34:
						this.state = -1;
						this.catchState = 0;
						break;
					case 35:
						this.state = 8;
						_listrs = (List) result[0];
						break;
					case 36:
						this.state = 11;
						_result1 = (String) result[0];
						break;
					case 37:
						this.state = 23;
						_answer = (Integer) result[0];
						break;
					case 38:
						this.state = 30;
						_answer = (Integer) result[0];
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

	/**
	 * Cell handler that acts only on column GQ015. It resolves to true for other columns or after
	 * an item is applied, and to false on an empty pick or an exception.
	 */
	public static class ResumableSub_COPGQ_CellRunCode extends BA.ResumableSub {
		erpgrid _mgrid = null;
		String _a = "";
		String _b = "";
		erpopengrid _mopen = null;
		erppublic._ftypereturn _mreturnvalue = null;
		String _resustr = "";
		boolean _resuboolean = false;
		copg08 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;

		public ResumableSub_COPGQ_CellRunCode(copg08 parent, erppublic._ftypecells cell,
				erppublic._ftypecancel cancel) {
			this.parent = parent;
			this._cell = cell;
			this._cancel = cancel;
		}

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
						_mgrid = new erpgrid();
						_a = "";
						_b = "";
						_mopen = new erpopengrid();
						_mreturnvalue = new erppublic._ftypereturn();
						break;
					case 1:
						this.state = 28;
						this.catchState = 27;
						this.state = 3;
						break;
					case 3:
						this.state = 4;
						this.catchState = 27;
						// View 0 of the panel must carry an erpgrid tag. Anything else throws, is
						// logged in case 27, and the routine returns false.
						_mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
						break;
					case 4:
						this.state = 25;
						if (_mgrid._getfieldsname(_cell.Col).equals("GQ015")) {
							this.state = 6;
						}
						break;
					case 6:
						// Build the order filter from the header values
						this.state = 7;
						// Cancel is set before the picker opens, so the grid's own handling is
						// suppressed even if nothing is chosen.
						_cancel.IsCancel = true;
						_a = "COPGK.GK023='N' AND COPGK.GK024='Y'";
						_b = parent._getobjectvalue("GP004", (byte) 0);
						break;
					case 7:
						this.state = 10;
						if (_b.length() > 0) {
							this.state = 9;
						}
						break;
					case 9:
						this.state = 10;
						// Doubling single quotes keeps the header value a single SQL string
						// literal. Empty header values add no condition.
						_a = _a + " AND COPGJ.GJ004='" + _b.replace("'", "''") + "'";
						break;
					case 10:
						this.state = 11;
						_b = parent._getobjectvalue("GP006", (byte) 0);
						break;
					case 11:
						this.state = 14;
						if (_b.length() > 0) {
							this.state = 13;
						}
						break;
					case 13:
						this.state = 14;
						_a = _a + " AND COPGJ.GJ006='" + _b.replace("'", "''") + "'";
						break;
					case 14:
						this.state = 15;
						_b = parent._getobjectvalue("GP010", (byte) 0);
						break;
					case 15:
						this.state = 18;
						if (_b.length() > 0) {
							this.state = 17;
						}
						break;
					case 17:
						this.state = 18;
						_a = _a + " AND COPGJ.GJ008='" + _b.replace("'", "''") + "'";
						break;
					case 18:
						this.state = 19;
						_b = "";
						_mopen._initialize(ba, parent, "");
						_mreturnvalue.Initialize();
						Common.WaitFor("complete", ba, this,
								_mopen._openshow("COPG06", "COPGK", "", "",
										"LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002", _a, "",
										"SELECT GK001,GK002,GK003 FROM COPGK WHERE CreateDate=@0",
										parent._m_programid + "_Grid", 2, true,
										"\u8bf7\u9009\u62e9\u8981\u51fa\u8d27\u7684\u8ba2\u5355", "", false, false,
										"", _mreturnvalue));
						this.state = 29;
						return;
					case 19:
						this.state = 24;
						// A result shorter than two characters is treated as no selection.
						if (_resustr.length() < 2) {
							this.state = 21;
						}
						break;
					case 21:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 24:
						this.state = 25;
						// The routine returns true whatever this call reports.
						Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, _resustr));
						this.state = 30;
						return;
					case 25:
						this.state = 28;
						Common.ReturnFromResumableSub(this, true);
						return;
					case 27:
						this.state = 28;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;
					case 28:
						this.state = -1;
						this.catchState = 0;
						break;
					case 29:
						this.state = 19;
						_resustr = (String) result[0];
						break;
					case 30:
						this.state = 25;
						_resuboolean = (Boolean) result[0];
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

	/**
	 * Loads the screen settings for COPG08 from SYSSB, then the grid field list. It resolves to
	 * true on success and to false after logging an exception.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _resustr = "";
		copg08 parent;

		public ResumableSub_funGetObjAry(copg08 parent) {
			this.parent = parent;
		}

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
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_temprs = new Map();
						break;
					case 1:
						this.state = 10;
						this.catchState = 9;
						this.state = 3;
						break;
					case 3:
						this.state = 4;
						this.catchState = 9;
						_run._initialize(ba);
						// Cleared first so the list is empty when no settings row is found. In
						// that case the other layout fields keep their previous values, while the
						// grid fields are still fetched.
						parent._m_objary.Initialize();
						_sb.Initialize();
						_sb.Append("\t").Append("COPG08");
						_sb.Append("\t").Append("0");
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(1),
										"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",
										_sb.ToString()));
						this.state = 11;
						return;
					case 4:
						this.state = 7;
						if (_listrs.getSize() > 1) {
							this.state = 6;
						}
						break;
					case 6:
						// Read the screen layout settings for this program
						this.state = 7;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
								(java.util.Map) _listrs.Get(1));
						// The leading space lets this join text be appended straight after other
						// SQL.
						parent._mgridjoina = " " + BA.ObjectToString(_temprs.Get("0"));
						_sb.Initialize();
						_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
						_sb.Append(parent._m_bootgrid).Append(".Creator,");
						// Column 1 is appended directly after "FLag" with no separator added.
						_sb.Append(parent._m_bootgrid).Append(".FLag")
								.Append(BA.ObjectToString(_temprs.Get("1")));
						parent._mopenfields = _sb.ToString();
						// Two leading commas place the names from index 2 on. For example, "A,B"
						// splits to "", "", "A", "B", so _mopennamelen is 3, the last usable
						// index.
						parent._mopennameary = Regex.Split(",", ",," + BA.ObjectToString(_temprs.Get("2")));
						parent._mopennamelen = parent._mopennameary.length - 1;
						parent._m_objary.Initialize();
						// Column 3 holds one entry per line.
						parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",
								BA.ObjectToString(_temprs.Get("3")))));
						parent._mtopspace = Regex.Split(",", BA.ObjectToString(_temprs.Get("4")));
						parent._mapprovedxy = Regex.Split(",", BA.ObjectToString(_temprs.Get("5")));
						break;
					case 7:
						this.state = 10;
						_sb.Initialize();
						// The twips-to-dip factor is sent as the first parameter.
						_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("COPGQ");
						_sb.Append("\t").Append("1");
						Common.WaitFor("complete", ba, this,
								_run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFields",
										_sb.ToString()));
						this.state = 12;
						return;
					case 9:
						this.state = 10;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;
					case 10:
						this.state = -1;
						this.catchState = 0;
						break;
					case 11:
						this.state = 4;
						_listrs = (List) result[0];
						break;
					case 12:
						this.state = 10;
						_resustr = (String) result[0];
						// The trailing space stops the split from dropping a final empty field.
						// For example, "a", Chr(8), "b", Chr(8) yields three items, the last being
						// " ".
						parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
						Common.ReturnFromResumableSub(this, true);
						return;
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
