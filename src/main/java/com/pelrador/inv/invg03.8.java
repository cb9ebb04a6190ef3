package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;//权限配置
	public byte _m_isedit = 0;//编辑状态，1为复制
	public String _m_programid = ""; //子程序代号
	public String _m_bootgrid = ""; //列表
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Handles the Back and Menu keys. Any exception is logged through _logerror2 rather than
	 * rethrown.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(invg03 parent, int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		invg03 parent;
		int _keycode;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							this.state = 1;
							break;
						case 1:
							//try
							this.state = 29;
							this.catchState = 28;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 28;
							break;
						case 4:
							this.state = 26;
							if (_keycode == KeyCodes.KEYCODE_BACK) {
								this.state = 6;
							} else if (_keycode == KeyCodes.KEYCODE_MENU) {
								this.state = 25;
							}
							break;
						case 6:
							this.state = 7;
							break;
						case 7:
							this.state = 23;
							// A zero _m_isedit means not editing, so Back does nothing here.
							if (parent._m_isedit > 0) {
								this.state = 9;
							}
							break;
						case 9:
							this.state = 10;
							break;
						case 10:
							this.state = 22;
							// Mode 1 (copy) is cancelled directly. Other edit modes ask before
							// discarding changes.
							if (parent._m_isedit == 1) {
								this.state = 12;
							} else {
								this.state = 14;
							}
							break;
						case 12:
							this.state = 22;
							parent._cmdcancel(false);
							break;
						case 14:
							this.state = 15;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 30;
							return;
						case 30:
							this.state = 15;
							_answer = (Integer) result[0];
							break;
						case 15:
							this.state = 18;
							// Cancel keeps the user in the form and skips the Back callback.
							if (_answer == parent._merp._cancel) {
								this.state = 17;
							}
							break;
						case 17:
							this.state = 18;
							return;
						case 18:
							this.state = 21;
							// The handler must exist with two parameters, otherwise the callback
							// is skipped.
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
								this.state = 20;
							}
							break;
						case 20:
							this.state = 21;
							// The callback receives the source "ToolBar" and the action "Back".
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
							break;
						case 21:
							this.state = 22;
							break;
						case 22:
							this.state = 23;
							break;
						case 23:
							this.state = 26;
							break;
						case 25:
							this.state = 26;
							parent._openmenu(false);
							break;
						case 26:
							this.state = 29;
							break;
						case 28:
							this.state = 29;
							this.catchState = 0;
							erppublic._logerror2(ba, Common.LastException(ba));
							break;
						case 29:
							this.state = -1;
							this.catchState = 0;
							break;
						default:
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no try region is active, so the exception
					// propagates.
					if (this.catchState == 0) {
						throw e;
					}
					// Inside a try region the stored exception is kept for the catch state to
					// read.
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Completes with true only when the CB025 update reports affected rows. Missing permission, a
	 * cancelled date, a frozen period, a failed update or an exception all complete with false.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(invg03 parent, String _mdate, boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}
		invg03 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mcb001 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		String _msqlcmd = "";
		String _result1 = "";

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
							break;
						case 1:
							//try
							this.state = 41;
							this.catchState = 40;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 40;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							_temprs = new Map();
							_mcb001 = parent._getobjectvalue("CB001", (byte) 0);
							break;
						case 4:
							//当前页的审核权限
							this.state = 7;
							// Approval needs the fifth character (index 4) of this page's limit
							// string to be "Y". _pagelimit maps the current page index to an index
							// into _m_arylimit, so a string "NNNNY" passes and "YYYYN" fails.
							if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y")) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							parent._merp._toastmessageshow2("尚未开通权限", false);
							Common.ReturnFromResumableSub(this, false);
							return;
						case 7:
							this.state = 16;
							// An empty date opens the picker. If the picker returns an empty
							// result, the approval is dropped with false.
							if (_mdate.length() == 0) {
								this.state = 9;
							}
							break;
						case 9:
							this.state = 10;
							(_mdatesel = new erpdatepicker())._initialize(ba, parent, "");
							_mdate = erppublic._getdati(ba, false, "", 4, "");
							Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
							this.state = 42;
							return;
						case 42:
							this.state = 10;
							_result = (String) result[0];
							break;
						case 10:
							this.state = 15;
							if (_result.length() == 0) {
								this.state = 12;
							}
							break;
						case 12:
							this.state = 15;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 15:
							this.state = 16;
							break;
						case 16:
							this.state = 17;
							_mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
							_sb.Initialize();
							_sb.Append("\t").Append(_mdate.substring(0, 6));
							_sb.Append("\t").Append(_mdate);
							_run._initialize(ba);
							// Parameters are tab-separated, each with a leading tab: @0 gets the
							// first six characters (yyyyMM) and @1 the full eight (yyyyMMdd). Any
							// CMSAA row with a later AA011 or AA013 makes the count nonzero.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
							this.state = 43;
							return;
						case 43:
							this.state = 17;
							_resustr = (String) result[0];
							break;
						case 17:
							this.state = 24;
							// Any nonzero count blocks approval, whether or not the message is
							// shown.
							if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
								this.state = 19;
							}
							break;
						case 19:
							this.state = 20;
							break;
						case 20:
							this.state = 23;
							if (!_mnoshow) {
								this.state = 22;
							}
							break;
						case 22:
							this.state = 23;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 44;
							return;
						case 44:
							this.state = 23;
							_answer = (Integer) result[0];
							break;
						case 23:
							this.state = 24;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 24:
							this.state = 25;
							_sb.Initialize();
							_sb.Append("\t").Append("Y");
							_sb.Append("\t").Append(erppublic._landinguserno);
							_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
							_sb.Append("\t").Append(_mcb001);
							// The four values in _sb fill the ? marks in order: CB025, Modifier,
							// EditDate, then CB001. The table name comes from _m_bootgrid.
							_msqlcmd = "UPDATE " + parent._m_bootgrid + " SET CB025=?,Modifier=?,EditDate=? WHERE CB001=?";
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, erppublic._replace3(ba, _msqlcmd), _sb.ToString()));
							this.state = 45;
							return;
						case 45:
							this.state = 25;
							_result1 = (String) result[0];
							break;
						case 25:
							this.state = 38;
							// A positive number means rows were updated. Otherwise _result1 is
							// shown as the failure text. If parsing throws, the catch state
							// returns false.
							if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
								this.state = 27;
							} else {
								this.state = 33;
							}
							break;
						case 27:
							this.state = 28;
							break;
						case 28:
							this.state = 31;
							if (!_mnoshow) {
								this.state = 30;
							}
							break;
						case 30:
							this.state = 31;
							parent._merp._toastmessageshow2("审核成功！", false);
							// The refresh runs only in the non-silent path.
							parent._cmdrefresh();
							break;
						case 31:
							this.state = 38;
							// The log is written only on success, and also when _mnoshow
							// suppresses the toast.
							_run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno, _mcb001, "");
							Common.ReturnFromResumableSub(this, true);
							return;
						case 33:
							this.state = 34;
							break;
						case 34:
							this.state = 37;
							if (!_mnoshow) {
								this.state = 36;
							}
							break;
						case 36:
							this.state = 37;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 46;
							return;
						case 46:
							this.state = 37;
							_answer = (Integer) result[0];
							break;
						case 37:
							this.state = 38;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 38:
							this.state = 41;
							break;
						case 40:
							this.state = 41;
							this.catchState = 0;
							// An exception ends the approval with false and is not logged.
							Common.ReturnFromResumableSub(this, false);
							return;
						case 41:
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

	/**
	 * Locals live as fields so they survive between resume calls. Each step/limit pair keeps a
	 * loop's bounds across suspensions.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		public ResumableSub_cmdBrow(invg03 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
		invg03 parent;
		String _mcreatedatestr;
		String _m_codeno;
		boolean _mislong;
		String[] _c = null;
		erprun _run = null;
		String _resustr = "";
		erppublic._ftypereturn _mreturnvalue = null;
		erpopengrid _mopen = null;
		int _showtype = 0;
		String _a = "";
		int _i = 0;
		int _j = 0;
		int _z = 0;
		int _w = 0;
		int _location = 0;
		int _h = 0;
		int _mpage = 0;
		int[] _d = null;
		erppublic._ftypereturn _resu = null;
		int step43;
		int limit43;
		int step65;
		int limit65;
		int step73;
		int limit73;
		int step103;
		int limit103;
		int step128;
		int limit128;
	}

}
