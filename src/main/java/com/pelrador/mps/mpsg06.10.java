package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public AHViewPager _mviewpager = null;
	/**
	 * Maps a view pager page index to an index into _m_arylimit, so every page needs an entry
	 * here.
	 */
	public List _pagelimit = null;
	/**
	 * Edit mode drives the back key. 0 means not editing, 1 cancels without asking, 2 to 10 ask
	 * and then raise the callback's Back click, and above 10 ask and then hide the make-hour
	 * panel.
	 */
	public short _m_isedit = 0;
	public PanelWrapper _mmakehour = null;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;


	/**
	 * Handles the back and menu keys as a resumable sub so it can wait on the discard dialog.
	 * Exceptions are logged and swallowed through catch state 44.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(mpsg06 parent, int keyCode) {
			this.parent = parent;
			this._keycode = keyCode;
		}
		mpsg06 parent;
		int _keycode;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (this.state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						break;

					case 1:
						// The state 45 set just above is overwritten at once. Only catchState 44
						// and state 3 take effect.
						this.state = 45;
						this.catchState = 44;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 44;
						break;

					case 4:
						this.state = 42;
						if (_keycode == KeyCodes.KEYCODE_BACK) {
							this.state = 6;
						}
						else if (_keycode == KeyCodes.KEYCODE_MENU) {
							this.state = 41;
						}
						break;

					case 6:
						this.state = 7;
						break;

					case 7:
						this.state = 39;
						if (parent._m_isedit > 0) {
							this.state = 9;
						}
						else {
							this.state = 30;
						}
						break;

					case 9:
						this.state = 10;
						break;

					case 10:
						this.state = 28;
						if (parent._m_isedit == 1) {
							this.state = 12;
						}
						else {
							this.state = 14;
						}
						break;

					case 12:
						this.state = 28;
						parent._cmdcancel(false);
						break;

					case 14:
						// Ask whether to discard unsaved changes
						this.state = 15;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 46;
						return;

					case 15:
						this.state = 18;
						// Choosing cancel ends the sub here and leaves edit mode and the screen
						// unchanged.
						if (_answer == parent._merp._cancel) {
							this.state = 17;
						}
						break;

					case 17:
						this.state = 18;
						return;

					case 18:
						this.state = 27;
						if (parent._m_isedit > 10) {
							this.state = 20;
						}
						else {
							this.state = 22;
						}
						break;

					case 20:
						this.state = 27;
						// Hiding the panel ends the sub, so no Back click is raised in this case.
						parent._hidemakehour();
						return;

					case 22:
						this.state = 23;
						break;

					case 23:
						this.state = 26;
						// The Back click is raised only if the callback defines the event's _Click
						// sub with two parameters. A missing handler is skipped silently.
						if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
							this.state = 25;
						}
						break;

					case 25:
						this.state = 26;
						Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
						break;

					case 26:
						this.state = 27;
						break;

					case 27:
						this.state = 28;
						break;

					case 28:
						this.state = 39;
						break;

					case 30:
						this.state = 31;
						break;

					case 31:
						this.state = 38;
						// Outside edit mode the back key only closes a visible make-hour panel.
						// Otherwise nothing happens here.
						if (parent._mmakehour.IsInitialized()) {
							this.state = 33;
						}
						break;

					case 33:
						this.state = 34;
						break;

					case 34:
						this.state = 37;
						if (parent._mmakehour.getVisible()) {
							this.state = 36;
						}
						break;

					case 36:
						this.state = 37;
						parent._hidemakehour();
						return;

					case 37:
						this.state = 38;
						break;

					case 38:
						this.state = 39;
						break;

					case 39:
						this.state = 42;
						break;

					case 41:
						this.state = 42;
						parent._openmenu(false);
						break;

					case 42:
						this.state = 45;
						break;

					case 44:
						this.state = 45;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;

					case 45:
						this.state = -1;
						this.catchState = 0;
						break;

					case 46:
						this.state = 15;
						// The dialog's answer arrives in result[0] and is compared with the cancel
						// code in state 15.
						_answer = (Integer) result[0];
						break;

					default:
						break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception goes to the
					// caller. Otherwise execution jumps to the handler state.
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
	 * Checks the page permission, asks for a date if none was given, and rejects the date if CMSAA
	 * has rows past it. It then posts the approval. It completes with true only on success and
	 * false on every refusal or error.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(mpsg06 parent, String mdate, boolean mnoshow) {
			this.parent = parent;
			this._mdate = mdate;
			this._mnoshow = mnoshow;
		}
		mpsg06 parent;
		String _mdate;
		boolean _mnoshow;
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
		String _result1 = "";
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mjk001 = "";
		String _mjk002 = "";
		String _mjk003 = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (this.state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						this.state = 1;
						break;

					case 1:
						this.state = 51;
						this.catchState = 50;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 50;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_mjk001 = parent._getobjectvalue("JK001", (byte) 0);
						_mjk002 = parent._getobjectvalue("JK002", (byte) 0);
						_mjk003 = parent._getobjectvalue("JK003", (byte) 0);
						break;

					case 4:
						// The fifth flag of the current page's permission string enables approval
						this.state = 7;
						// A permission string shorter than five characters throws here. That lands
						// in state 50 and returns false with no message.
						if (parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(4, 5).equals("Y") == false) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
						Common.ReturnFromResumableSub(this, false);
						return;

					case 7:
						this.state = 16;
						if (_mdate.length() == 0) {
							this.state = 9;
						}
						break;

					case 9:
						this.state = 10;
						_mdatesel = new erpdatepicker();
						_mdatesel._initialize(ba, parent, "");
						_mdate = erppublic._getdati(ba, false, "", 4, "");
						Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
						this.state = 52;
						return;

					case 10:
						this.state = 15;
						// An empty picker result means no date was chosen, so approval ends with
						// false.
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
						// Parameters go as one string, each value preceded by a tab. @0 gets the
						// first six characters of the yyyyMMdd date (year and month) and @1 gets
						// the whole date. Any count other than 0 blocks approval.
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
						this.state = 53;
						return;

					case 17:
						this.state = 24;
						if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0)) == false) {
							this.state = 19;
						}
						break;

					case 19:
						this.state = 20;
						break;

					case 20:
						this.state = 23;
						// With mnoshow set, dialogs and toasts are skipped, but the same true or
						// false result is returned.
						if (!_mnoshow) {
							this.state = 22;
						}
						break;

					case 22:
						this.state = 23;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f", "\u63d0\u793a", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 54;
						return;

					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 24:
						this.state = 25;
						_sb.Initialize();
						_sb.Append("\t").Append("MPSJL");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString()));
						this.state = 55;
						return;

					case 25:
						this.state = 48;
						// Only index 1 is read, so a list with one entry or none is treated as not
						// found.
						if (_listrs.getSize() > 1) {
							this.state = 27;
						}
						else {
							this.state = 43;
						}
						break;

					case 27:
						this.state = 28;
						// Keys "0" and "1" hold b.TS013 and a.TS015, in select order.
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mjk001);
						// The three key fields travel as one tab-separated field, joined by Chr(8)
						// instead of tabs.
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mjk002);
						_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mjk003);
						_sb.Append("\t").Append(_mdate);
						// A reply of "1" means success. Any other text is shown as the failure
						// message.
						Common.WaitFor("complete", ba, this, _run._asp5("G06", "MPS", "Approved", _sb.ToString()));
						this.state = 56;
						return;

					case 28:
						this.state = 41;
						if (_result1.equals("1")) {
							this.state = 30;
						}
						else {
							this.state = 36;
						}
						break;

					case 30:
						this.state = 31;
						break;

					case 31:
						this.state = 34;
						if (!_mnoshow) {
							this.state = 33;
						}
						break;

					case 33:
						this.state = 34;
						parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
						// The refresh happens only when messages are shown. With mnoshow set, true
						// is returned without a refresh here.
						parent._cmdrefresh();
						break;

					case 34:
						this.state = 41;
						Common.ReturnFromResumableSub(this, true);
						return;

					case 36:
						this.state = 37;
						break;

					case 37:
						this.state = 40;
						if (!_mnoshow) {
							this.state = 39;
						}
						break;

					case 39:
						this.state = 40;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 57;
						return;

					case 40:
						this.state = 41;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 41:
						this.state = 48;
						break;

					case 43:
						this.state = 44;
						break;

					case 44:
						this.state = 47;
						if (!_mnoshow) {
							this.state = 46;
						}
						break;

					case 46:
						this.state = 47;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01", "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 58;
						return;

					case 47:
						this.state = 48;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 48:
						this.state = 51;
						break;

					case 50:
						this.state = 51;
						this.catchState = 0;
						// Any exception during approval ends it with false. Unlike the key
						// handler, nothing is logged.
						Common.ReturnFromResumableSub(this, false);
						return;

					case 51:
						this.state = -1;
						this.catchState = 0;
						break;

					case 52:
						this.state = 10;
						_result = (String) result[0];
						break;

					case 53:
						this.state = 17;
						_resustr = (String) result[0];
						break;

					case 54:
						this.state = 23;
						_answer = (Integer) result[0];
						break;

					case 55:
						this.state = 25;
						_listrs = (List) result[0];
						break;

					case 56:
						this.state = 28;
						_result1 = (String) result[0];
						break;

					case 57:
						this.state = 40;
						_answer = (Integer) result[0];
						break;

					case 58:
						this.state = 47;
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
	 * Locals of cmdBrow are kept as fields so their values survive each wait.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		public ResumableSub_cmdBrow(mpsg06 parent, String mcreatedatestr, String m_codeno, String m_codetype, boolean mislong) {
			this.parent = parent;
			this._mcreatedatestr = mcreatedatestr;
			this._m_codeno = m_codeno;
			this._m_codetype = m_codetype;
			this._mislong = mislong;
		}
		mpsg06 parent;
		String _mcreatedatestr;
		String _m_codeno;
		String _m_codetype;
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
		/**
		 * Loop steps and limits are fields so each loop can resume with the same bounds after a
		 * wait.
		 */
		int step43;
		int limit43;
		int step62;
		int limit62;
		int step70;
		int limit70;
		int step101;
		int limit101;
		int step126;
		int limit126;
	}
}
