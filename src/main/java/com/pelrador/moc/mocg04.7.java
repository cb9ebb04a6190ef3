package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Approves the current record. It returns true only after the approval call reports success.
	 * Permission denial, an empty date, a date check failure, missing setup data, a failed call or
	 * any exception all return false.
	 */
	public static class ResumableSub_cmdApproved extends BA.ResumableSub {

		public ResumableSub_cmdApproved(com.pelrador.moc.mocg04 parent, String _mdate, boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}

		com.pelrador.moc.mocg04 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mki001 = "";
		String _mki002 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
		String _result1 = "";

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
								continue;
							case 1:
								// The state is overwritten straight away. What matters is
								// catchState 50, which routes any exception from here on to the
								// false return.
								state = 51;
								catchState = 50;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 50;
								_run = new erprun();
								_sb = new StringBuilderWrapper();
								_temprs = new Map();
								_mki001 = parent._getobjectvalue("KI001", (byte) 0);
								_mki002 = parent._getobjectvalue("KI002", (byte) 0);
								continue;
							case 4:
								state = 7;
								// the fifth character of the current page's limit string is the approval permission flag
								if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
										.substring(4, 5).equals("Y")) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650", false);
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								state = 16;
								if (_mdate.length() == 0) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								_mdatesel = new erpdatepicker();
								_mdatesel._initialize(ba, parent, "");
								_mdate = erppublic._getdati(ba, false, "", 4, "");
								Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
								state = 52;
								return;
							case 10:
								state = 15;
								// An empty picker result ends the sub with false before any query
								// runs.
								if (_result.length() == 0) {
									state = 12;
								}
								continue;
							case 12:
								state = 15;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 15:
								state = 16;
								continue;
							case 16:
								state = 17;
								_mdate = erppublic._formatdate(ba, _mdate, "yyyyMMdd", "", "");
								_sb.Initialize();
								// Each tab-prefixed value becomes the next @n parameter in order.
								// The first six characters of the yyyyMMdd date (yyyyMM) bind to
								// @0 and the full date to @1. A formatted date shorter than six
								// characters throws, and the catch ends the sub with false.
								_sb.Append("\t").Append(_mdate.substring(0, 6));
								_sb.Append("\t").Append(_mdate);
								_run._initialize(ba);
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", _sb.ToString()));
								state = 53;
								return;
							case 17:
								state = 24;
								// A count other than zero means the chosen date is not past AA011
								// or AA013, so approval is refused.
								if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
									state = 19;
								}
								continue;
							case 19:
								state = 20;
								continue;
							case 20:
								state = 23;
								// _mnoshow only suppresses the dialog. The sub still returns
								// false.
								if (!_mnoshow) {
									state = 22;
								}
								continue;
							case 22:
								{
									state = 23;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2("\u5ba1\u6838\u65e5\u671f\u4e0d\u53ef\u5c0f\u4e8e\u5e93\u5b58\u73b0\u884c\u5e74\u6708\u6216\u8d22\u52a1\u51bb\u7ed3\u65e5\u671f",
											"\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
									state = 54;
									return;
								}
							case 23:
								state = 24;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 24:
								state = 25;
								_sb.Initialize();
								_sb.Append("\t").Append("MOCKK");
								// MOCKK binds to @0. The query takes at most one row.
								Common.WaitFor("complete", ba, this,
										_run._asp0(BA.NumberToString(1),
										"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",
										_sb.ToString()));
								state = 55;
								return;
							case 25:
								state = 48;
								// Only index 1 of the result list is read, so a list of one entry
								// or fewer counts as no matching data.
								if (_listrs.getSize() > 1) {
									state = 27;
									continue;
								}
								state = 43;
								continue;
							case 27:
								state = 28;
								// Keys "0" and "1" are column positions, holding TS013 and TS015
								// from the SELECT above.
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
										(java.util.Map) _listrs.Get(1));
								_sb.Initialize();
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
								_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
								_sb.Append("\t").Append(_mki001);
								// Chr(8) joins KI001 and KI002 inside one parameter, since a tab
								// here would split them into two separate parameters.
								_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mki002);
								_sb.Append("\t").Append(_mdate);
								Common.WaitFor("complete", ba, this,
										_run._asp5("G04", "MOC", "Approved", _sb.ToString()));
								state = 56;
								return;
							case 28:
								state = 41;
								// Only "1" means success. Any other text is the failure message
								// that is shown to the user.
								if (_result1.equals("1")) {
									state = 30;
									continue;
								}
								state = 36;
								continue;
							case 30:
								state = 31;
								continue;
							case 31:
								state = 34;
								if (!_mnoshow) {
									state = 33;
								}
								continue;
							case 33:
								state = 34;
								parent._merp._toastmessageshow2("\u5ba1\u6838\u6210\u529f\uff01", false);
								// The refresh runs only when messages are shown. The log entry
								// below is written on every success.
								parent._cmdrefresh();
								continue;
							case 34:
								state = 41;
								// The log key is KI001 and KI002 joined by a hyphen.
								_run._cmdsavelog("2", "7", parent._m_programid, erppublic._landinguserno, _mki001 + "-" + _mki002,
										"");
								Common.ReturnFromResumableSub(this, true);
								return;
							case 36:
								state = 37;
								continue;
							case 37:
								state = 40;
								if (!_mnoshow) {
									state = 39;
								}
								continue;
							case 39:
								{
									state = 40;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2(_result1, "\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "",
											"", icon, true));
									state = 57;
									return;
								}
							case 40:
								state = 41;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 41:
								state = 48;
								continue;
							case 43:
								state = 44;
								continue;
							case 44:
								state = 47;
								if (!_mnoshow) {
									state = 46;
								}
								continue;
							case 46:
								{
									state = 47;
									CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
									Common.WaitFor("complete", ba, this,
											parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01",
											"\u5ba1\u6838\u5931\u8d25", "\u786e\u5b9a", "", "", icon, true));
									state = 58;
									return;
								}
							case 47:
								state = 48;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 48:
								state = 51;
								continue;
							case 50:
								// any exception inside the try block ends the sub with false
								state = 51;
								catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 51:
								state = -1;
								catchState = 0;
								continue;
							case 52:
								state = 10;
								_result = (String) result[0];
								continue;
							case 53:
								state = 17;
								_resustr = (String) result[0];
								continue;
							case 54:
								state = 23;
								_answer = (Integer) result[0];
								continue;
							case 55:
								state = 25;
								_listrs = (List) result[0];
								continue;
							case 56:
								state = 28;
								_result1 = (String) result[0];
								continue;
							case 57:
								state = 40;
								_answer = (Integer) result[0];
								continue;
							case 58:
								state = 47;
								_answer = (Integer) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// catchState is 0 only before the try region starts and after it ends, so
					// exceptions there propagate to the caller.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		int limit103;
		int limit128;
		int limit43;
		int limit65;
		int limit73;
		int step103;
		int step128;
		int step43;
		int step65;
		int step73;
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
		com.pelrador.moc.mocg04 parent;
		String _mcreatedatestr;
		String _m_codeno;
		boolean _mislong;

		public ResumableSub_cmdBrow(com.pelrador.moc.mocg04 parent, String _mcreatedatestr, String _m_codeno, boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
	}
}
