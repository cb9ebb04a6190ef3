package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	// Text colours: -16777216 is black (enabled), -3355444 is light gray (disabled)
	public String _subrefreshbuuton() throws Exception {
		try {
			// An empty CHK1 grays out LI003 and LJ003; any non-empty value enables them, not only
			// "Y".
			if (_getobjectvalue("CHK1", (byte) 0).length() == 0) {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-3355444));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-3355444));
			} else {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-16777216));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-16777216));
			}
			// _m_arylimit[0] needs at least three characters; a shorter or null entry throws, is
			// logged, and leaves the remaining labels unchanged.
			if (_getobjectvalue("CHK2", (byte) 0).equals("Y") && _m_arylimit[0].substring(2, 3).equals("Y")) {
				_setobjectattrib("LI008", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI008", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
				_setobjectattrib("AL004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("AL004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
				_setobjectattrib("KA040", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("KA040", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
				_setobjectattrib("GJ004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("GJ004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
				_setobjectattrib("LJ014", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LJ014", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
				_setobjectattrib("MA001", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("MA001", "TextColor", BA.NumberToString(-3355444));
			}
		} catch (Exception e) {
			// Errors are logged and the method still returns an empty string, so callers cannot
			// tell a partial refresh from a full one.
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
		ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
		// resume runs the sub synchronously up to its first wait; the wrapper lets callers WaitFor
		// the rest.
		snapshot.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), snapshot);
	}

	public void _toolbar1_click(String tag, boolean selected) throws Exception {
		// The wrapper is discarded, so callers cannot wait for the click handling to finish.
		new ResumableSub_ToolBar1_click(this, tag, selected).resume(ba, null);
	}

	public Common.ResumableSubWrapper _toscan() throws Exception {
		ResumableSub_ToScan scan = new ResumableSub_ToScan(this);
		scan.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
	}

	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// No sub is dispatched by name from this class; every call reports SubNotFound.
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(String value) throws Exception {}

	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(sfct03 parent, String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		int _m_codetype = 0;
		String _m_codestr = "";
		String codeInfo = "";
		int checkFlag = 0;
		String label = "";
		String detail = "";
		String extraText = "";
		erprun _run = null;
		String _resustr = "";
		sfct03 parent;
		String _thecode;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Exceptions thrown in a state jump to catchState and the loop goes on from there;
			// when catchState is 0 they are rethrown to the caller.
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;
							case 0:
								this.state = 1;
								_m_codetype = 0;
								_m_codestr = "";
								codeInfo = "";
								continue;
							case 1:
								//Try
								this.state = 22;
								this.catchState = 21;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 21;
								// An empty result ends the sub with false; every other path,
								// including a logged exception, ends with true from state 22.
								codeInfo = erppublic._getcodetype(ba, _thecode);
								continue;
							case 4:
								this.state = 7;
								if (codeInfo.length() == 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								this.state = 8;
								// first three characters are the code type, the rest is the code itself
								_m_codetype = (int) Double.parseDouble(codeInfo.substring(0, 3));
								_m_codestr = codeInfo.substring(3);
								checkFlag = 0;
								label = "";
								detail = "";
								extraText = "";
								continue;
							case 8:
								this.state = 19;
								// Only code type 80 goes on to the lookup; every other type just
								// shows a toast.
								if (_m_codetype == 80) {
									this.state = 10;
									continue;
								}
								this.state = 18;
								continue;
							case 10:
								this.state = 11;
								Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,1500");
								continue;
							case 11:
								this.state = 16;
								// The lookup runs when CHK2 reads as "true" or the code equals
								// erppublic._landingworkno; otherwise a toast is shown instead.
								if (!parent._getobjectvalue("CHK2", (byte) 2).equals(BA.ObjectToString(true))
										&& !_m_codestr.equals(erppublic._landingworkno)) {
									this.state = 15;
									continue;
								}
								this.state = 13;
								continue;
							case 13:
								this.state = 16;
								_run = new erprun();
								_run._initialize(ba);
								// WaitFor suspends here; the query result comes back through
								// resume into state 23, with result[0] holding it as a String.
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0", "\t" + _m_codestr));
								this.state = 23;
								return;
							case 15:
								this.state = 16;
								parent._merp._toastmessageshow2("\u7f3a\u5c11\u67e5\u8be2\u6743\u9650", false);
								continue;
							case 16:
								this.state = 19;
								continue;
							case 18:
								this.state = 19;
								parent._merp._toastmessageshow2("\u8bf7\u626b\u63cf\u5458\u5de5\u5382\u724c\u7801", false);
								continue;
							case 19:
								this.state = 22;
								continue;
							case 21:
								this.state = 22;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 22:
								this.state = -1;
								this.catchState = 0;
								Common.ReturnFromResumableSub(this, true);
								return;
							case 23:
								this.state = 16;
								// CHK2 and LI008 are set only after the lookup answers, so a
								// failed query leaves both unchanged.
								_resustr = (String) result[0];
								parent._setobjectvalue("CHK2", "Y", "", true, false);
								parent._setobjectvalue("LI008", _m_codestr, _resustr, true, false);
								// The scan is started without waiting, so this sub returns true
								// before it finishes.
								parent._toscan();
								continue;
							default:
								continue;
						}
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

	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(sfct03 parent, int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		String _resustr = "";
		sfct03 parent;
		int _keycode;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								this.state = 1;
								continue;
							case 1:
								//Try
								this.state = 16;
								this.catchState = 15;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 15;
								continue;
							case 4:
								this.state = 13;
								// 4 = KEYCODE_BACK
								if (_keycode == 4) {
									this.state = 6;
									continue;
								}
								// 82 = KEYCODE_MENU
								if (_keycode == 82) {
									this.state = 12;
								}
								continue;
							case 6:
								this.state = 7;
								// The snapshot must complete before the Back event fires, because
								// its String result is the value passed to the callback.
								Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
								this.state = 17;
								return;
							case 7:
								this.state = 10;
								// The event is raised only if the callback has a two-parameter
								// _Click sub; otherwise the snapshot result is dropped.
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 10;
								Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back", _resustr);
								continue;
							case 10:
								this.state = 13;
								continue;
							case 12:
								this.state = 13;
								parent._openmenu(false);
								continue;
							case 13:
								this.state = 16;
								continue;
							case 15:
								this.state = 16;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 16:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 17:
								this.state = 7;
								_resustr = (String) result[0];
								continue;
							default:
								continue;
						}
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
