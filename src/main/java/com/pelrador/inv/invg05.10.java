package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

/**
 * Screen controller whose menu commands run as resumable subs; _mrunnow keeps a second save from
 * starting while one is still awaiting its result.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public String _showbackstr = "";
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean _m_isselectopen = false;
	public boolean _mrunnow = false;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Routes a menu tap to its command by item id. Ids outside 0 to 12 match no branch and end the
	 * sub without action. Any exception is logged through erppublic._logerror2 rather than
	 * rethrown.
	 */
	public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
		public ResumableSub_cmdMenu_ItemClicked(invg05 parent, MenuItemWrapper _item) {
			this.parent = parent;
			this._item = _item;
		}
		invg05 parent;
		MenuItemWrapper _item;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								break;
							case 1:
								this.state = 44;
								// From here on, an exception jumps to state 43 (log) instead of
								// leaving the sub.
								this.catchState = 43;
								this.state = 3;
								break;
							case 3:
								this.state = 4;
								this.catchState = 43;
								break;
							case 4:
								this.state = 41;
								switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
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
										this.state = 22;
										break;
									}
									case 6: {
										this.state = 24;
										break;
									}
									case 7: {
										this.state = 26;
										break;
									}
									case 8: {
										this.state = 28;
										break;
									}
									case 9: {
										this.state = 30;
										break;
									}
									case 10: {
										this.state = 32;
										break;
									}
									case 11: {
										this.state = 34;
										break;
									}
									case 12: {
										this.state = 40;
										break;
									}
								}
								break;
							case 6:
								this.state = 41;
								parent._cmdnew(anywheresoftware.b4a.keywords.Common.False, "");
								break;
							case 8:
								this.state = 41;
								parent._cmdbrow("", "", anywheresoftware.b4a.keywords.Common.False);
								break;
							case 10:
								this.state = 41;
								parent._cmdedit(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 12:
								this.state = 13;
								break;
							case 13:
								this.state = 18;
								// 标题含“批量”且已开启选择时执行批量删除
								if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen) {
									this.state = 15;
								}
								else {
									this.state = 17;
								}
								break;

							case 15:
								this.state = 18;
								parent._cmddeletelot();
								break;

							case 17:
								this.state = 18;
								parent._cmddelete(anywheresoftware.b4a.keywords.Common.False);
								break;

							case 18:
								this.state = 41;
								break;

							case 20:
								this.state = 41;
								parent._cmdapproved("", anywheresoftware.b4a.keywords.Common.False);
								break;
							case 22:
								this.state = 41;
								parent._cmdunapproved(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 24:
								this.state = 41;
								parent._cmdinvalid(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 26:
								this.state = 41;
								parent._cmdprint(anywheresoftware.b4a.keywords.Common.False, anywheresoftware.b4a.keywords.Common.False, "");
								break;
							case 28:
								this.state = 41;
								parent._cmdmove((byte) (0));
								break;
							case 30:
								this.state = 41;
								parent._cmdmove((byte) (3));
								break;
							case 32:
								this.state = 41;
								parent._cmdrefresh();
								break;
							case 34:
								this.state = 35;
								break;
							case 35:
								this.state = 38;
								// A tap while a save is pending is ignored; the flag clears only
								// once _cmdsave completes in state 45.
								if (parent._mrunnow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 37;
								}
								break;

							case 37:
								this.state = 38;
								parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
								Common.WaitFor("complete", ba, this, parent._cmdsave(false));
								this.state = 45;
								return;
							case 45:
								this.state = 38;
								_resuboolean = (Boolean) result[0];
								parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
								break;

							case 38:
								this.state = 41;
								break;

							case 40:
								this.state = 41;
								parent._cmdcancel(anywheresoftware.b4a.keywords.Common.False);
								break;
							case 41:
								this.state = 44;
								break;

							case 43:
								this.state = 44;
								this.catchState = 0;
								erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
								break;
							case 44:
								this.state = -1;
								this.catchState = 0;
								break;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates;
					// otherwise the machine resumes at the handler state with the exception stored
					// for LastException.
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
	 * Voids the current record. Completes with false on every refusal, cancel, lookup miss, server
	 * failure or exception, and with true only when the server replies "1". With _mnoshow true,
	 * every dialog and toast is skipped, including the confirmation, but the checks still apply.
	 */
	public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
		public ResumableSub_cmdInvalid(invg05 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		invg05 parent;
		boolean _mnoshow;
		String _mkey = "";
		String _mapproved = "";
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mco001 = "";
		String _mco002 = "";
		int _answer = 0;
		List _listrs = null;
		int step;
		int limit;
		String _mlist = "";
		int _i = 0;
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
								this.state = 1;
								break;
							case 1:
								this.state = 72;
								this.catchState = 71;
								this.state = 3;
								break;
							case 3:
								this.state = 4;
								this.catchState = 71;
								_mkey = "";
								_mapproved = "";
								_run = new erprun();
								_sb = new StringBuilderWrapper();
								_temprs = new Map();
								_mco001 = parent._getobjectvalue("CO001", (byte) (0));
								_mco002 = parent._getobjectvalue("CO002", (byte) (0));
								_run._initialize(ba);
								break;
							case 4:
								this.state = 11;
								// A non-empty _showbackstr marks the data as read-only, so voiding
								// is refused.
								if (parent._showbackstr.length() > 0) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								break;

							case 7:
								this.state = 10;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 9;
								}
								break;

							case 9:
								this.state = 10;
								parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
								break;

							case 10:
								this.state = 11;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 11:
								this.state = 14;
								// The permission string for the current page is chosen through
								// _pagelimit, and its character at index 6 must be "Y". For
								// example "NNNNNNY" allows voiding. A string shorter than 7
								// characters throws, which ends the sub with false.
								if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (6), (int) (7)).equals("Y") == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 13;
								}
								break;

							case 13:
								this.state = 14;
								parent._merp._toastmessageshow2("尚未开通权限", anywheresoftware.b4a.keywords.Common.False);
								Common.ReturnFromResumableSub(this, false);
								return;

							case 14:
								this.state = 21;
								// With _mnoshow true the confirmation is skipped, so _answer is
								// never compared.
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 16;
								}
								break;

							case 16:
								this.state = 17;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", erppublic._getbmpfromxml(ba, "erp_msgbox48"), true));
								this.state = 73;
								return;
							case 73:
								this.state = 17;
								_answer = (Integer) result[0];
								break;

							case 17:
								this.state = 20;
								if (_answer != parent._merp._positive) {
									this.state = 19;
								}
								break;

							case 19:
								this.state = 20;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 20:
								this.state = 21;
								break;

							case 21:
								this.state = 22;
								_sb.Initialize();
								// Each query parameter is preceded by a tab, so "\tX\tY" supplies
								// @0=X and @1=Y.
								_sb.Append("\t").Append(parent._m_bootgrid);
								_sb.Append("\t").Append(parent._m_programid);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1", _sb.ToString()));
								this.state = 74;
								return;
							case 74:
								this.state = 22;
								_listrs = (List) result[0];
								break;

							case 22:
								this.state = 69;
								// Row 0 of a result is not data, so a size above 1 means at least
								// one row was found. With no row, the sub runs to its end and
								// completes with null rather than false.
								if (_listrs.getSize() > 1) {
									this.state = 24;
								}
								break;

							case 24:
								this.state = 25;
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
								// Columns of a row are keyed by position as strings: "0" is TS013,
								// the key field list, and "1" is TS034, the approval field.
								_mkey = BA.ObjectToString(_temprs.Get((Object) ("0")));
								break;

							case 25:
								this.state = 32;
								if (_mkey.length() == 0) {
									this.state = 27;
								}
								break;

							case 27:
								this.state = 28;
								break;

							case 28:
								this.state = 31;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 30;
								}
								break;

							case 30:
								this.state = 31;
								parent._merp._msgboxasync2("找不到表格关键字段！", "提示");
								break;

							case 31:
								this.state = 32;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 32:
								this.state = 33;
								_mapproved = BA.ObjectToString(_temprs.Get((Object) ("1")));
								break;

							case 33:
								this.state = 40;
								if (_mapproved.length() == 0) {
									this.state = 35;
								}
								break;

							case 35:
								this.state = 36;
								break;

							case 36:
								this.state = 39;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 38;
								}
								break;

							case 38:
								this.state = 39;
								parent._merp._msgboxasync2("找不到表格审核字段！", "提示");
								break;

							case 39:
								this.state = 40;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 40:
								this.state = 41;
								_sb.Initialize();
								// Element 0 of _allrecnid holds the index of the current record in
								// the same list. For example, with [2, "a", "b"] the CreateDate
								// looked up is "b".
								_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
								// The key fields are stored joined by "+", so "TA001+TA002"
								// becomes the select list "TA001,TA002".
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + _mkey.replace("+", ",") + " FROM " + parent._m_bootgrid + " WHERE CreateDate=@0", _sb.ToString()));
								this.state = 75;
								return;
							case 75:
								this.state = 41;
								_listrs = (List) result[0];
								break;

							case 41:
								this.state = 68;
								if (_listrs.getSize() > 1) {
									this.state = 43;
								}
								else {
									this.state = 63;
								}
								break;

							case 43:
								this.state = 44;
								_sb.Initialize();
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(_mkey);
								_mlist = "";
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
								break;

							case 44:
								this.state = 47;
								step = 1;
								// Every column of the first matching row is collected, in column
								// order.
								limit = (int) (_temprs.getSize() - 1);
								_i = 0;
								this.state = 76;
								break;

							case 76:
								this.state = 47;
								if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 46;
								break;

							case 77:
								this.state = 76;
								_i = _i + step;
								break;

							case 46:
								this.state = 77;
								// 以 Chr(8) 连接主键各字段的值
								_mlist = _mlist + BA.ObjectToString(Common.Chr((int) (8))) + BA.ObjectToString(_temprs.Get((Object) ("" + BA.NumberToString(_i))));
								break;

							case 47:
								this.state = 48;
								// Dropping the first character removes the leading Chr(8), so
								// values "A" and "01" give "A" Chr(8) "01". A row with no columns
								// leaves an empty string here, which throws and ends the sub with
								// false.
								_sb.Append("\t").Append(_mlist.substring((int) (1)));
								_sb.Append("\t").Append(_mapproved);
								// Parameters sent, each preceded by a tab: program id, key field
								// list, key values and approval field.
								Common.WaitFor("complete", ba, this, _run._asp5("G05", "INV", "Invalid", _sb.ToString()));
								this.state = 78;
								return;
							case 78:
								this.state = 48;
								_result1 = (String) result[0];
								break;

							case 48:
								this.state = 61;
								// Only the exact reply "1" counts as success. Any other reply is
								// shown to the user as the failure text.
								if (_result1.equals("1")) {
									this.state = 50;
								}
								else {
									this.state = 56;
								}
								break;

							case 50:
								this.state = 51;
								break;

							case 51:
								this.state = 54;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 53;
								}
								break;

							case 53:
								this.state = 54;
								parent._merp._toastmessageshow2("作废成功！", anywheresoftware.b4a.keywords.Common.False);
								// The list is refreshed only when messages are shown; with
								// _mnoshow true the caller must refresh itself.
								parent._cmdrefresh();
								break;

							case 54:
								this.state = 61;
								Common.ReturnFromResumableSub(this, true);
								return;

							case 56:
								this.state = 57;
								break;

							case 57:
								this.state = 60;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 59;
								}
								break;

							case 59:
								this.state = 60;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
								this.state = 79;
								return;
							case 79:
								this.state = 60;
								_answer = (Integer) result[0];
								break;

							case 60:
								this.state = 61;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 61:
								this.state = 68;
								break;

							case 63:
								this.state = 64;
								break;

							case 64:
								this.state = 67;
								if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) {
									this.state = 66;
								}
								break;

							case 66:
								this.state = 67;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
								this.state = 80;
								return;
							case 80:
								this.state = 67;
								_answer = (Integer) result[0];
								break;

							case 67:
								this.state = 68;
								Common.ReturnFromResumableSub(this, false);
								return;

							case 68:
								this.state = 69;
								break;

							case 69:
								this.state = 72;
								break;

							// Exceptions end the sub with false without being logged.
							case 71:
								this.state = 72;
								this.catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 72:
								this.state = -1;
								this.catchState = 0;
								break;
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
