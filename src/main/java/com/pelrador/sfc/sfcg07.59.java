package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _defaworkno = "";
	public String _defasubsidyno = "";
	public String _defascrapno = "";
	public String _defaflawno = "";
	public String _defadefectiveno = "";
	public String _defarepairno = "";
	public boolean _m_machinedisign = false;
	/**
	 * Cycles from 0 to 3. Each finished capacity query sends the current value, then adds one, and
	 * 4 wraps back to 0.
	 */
	public short _mlastquerybackdate = 0;
	public boolean _quantitynoaverage = false;
	public String _defascanlastname = "";
	public boolean _atscancard = false;
	/**
	 * When non-empty, this is used as the capacity query work number instead of _defascanlastname.
	 */
	public String _m_noclear = "";
	public String _temporarylj012 = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * 打开工单
	 */
	public static class ResumableSub_subOpenMoc extends BA.ResumableSub {
		int limit4;
		int step4;
		int index = 0;
		int lastIndex = 0;
		erprun _run = null;
		List _listrs = null;
		Map _temprs = null;
		String headValue = "";
		String separator = "";
		StringBuilderWrapper _sb = null;
		sfcg07 parent;
		String _m_type;
		String _m_no;

		public ResumableSub_subOpenMoc(sfcg07 parent, String _m_type, String _m_no) {
			this.parent = parent;
			this._m_type = _m_type;
			this._m_no = _m_no;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (this.state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;
							case 0:
								this.state = 1;
								continue;
							case 1:
								//try
								this.state = 16;
								this.catchState = 15;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 15;
								index = 0;
								lastIndex = 0;
								_run = new erprun();
								_run._initialize(ba);
								// 查询该类别、单号的工单记录
								Common.WaitFor("complete", ba, this,
										_run._asp0(BA.NumberToString(0),
												"SELECT CreateDate FROM SFCLI WHERE LI001=@0 AND LI002=@1",
												"\t" + _m_type + "\t" + _m_no));
								// Resumes in case 17 once the query completes. The parameter
								// string puts a tab before each value, matching @0 and @1 in
								// order.
								this.state = 17;
								return;
							case 17:
								this.state = 4;
								_listrs = (List) result[0];
								// An empty result gives -1, so it takes the same not-found branch
								// as a single row.
								lastIndex = _listrs.getSize() - 1;
								continue;
							case 4:
								//if
								this.state = 13;
								// Row 0 is never read and data starts at index 1, so at least two
								// rows are needed. A list of size 4 gives lastIndex 3 and reads
								// rows 1 to 3.
								if (lastIndex > 0) {
									this.state = 6;
								} else {
									this.state = 12;
								}
								continue;
							case 6:
								this.state = 7;
								_temprs = new Map();
								headValue = "";
								// Rows are joined with Chr(8), and the head is joined to that list
								// with a tab.
								separator = BA.ObjectToString(Common.Chr(8));
								_sb = new StringBuilderWrapper();
								_sb.Initialize();
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
										(java.util.Map) _listrs.Get(1));
								headValue = BA.ObjectToString(_temprs.Get("0"));
								_sb.Append(separator).Append(headValue);
								continue;
							case 7:
								//for
								this.state = 10;
								step4 = 1;
								limit4 = lastIndex;
								index = 2;
								this.state = 18;
								continue;
							case 18:
								this.state = 10;
								if ((step4 > 0 && index <= limit4) || (step4 < 0 && index >= limit4)) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 19;
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
										(java.util.Map) _listrs.Get(index));
								_sb.Append(separator).Append(BA.ObjectToString(_temprs.Get("0")));
								continue;
							case 19:
								this.state = 18;
								index += step4;
								continue;
							case 10:
								this.state = 13;
								// Sends headValue, a tab, then Chr(8) before each value from row 1
								// onward, so the head value appears twice. For example, four rows
								// A, B, C, D give "B\t\bB\bC\bD".
								parent._cmdbrow(headValue + "\t" + _sb.ToString(), "", false);
								_sb.Initialize();
								continue;
							case 12:
								this.state = 13;
								// With fewer than two rows, this branch fills LI001 and LI002,
								// loads the order and returns false. Every other path returns
								// true, including one that ends in a logged exception.
								parent._setobjectvalue("LI001", _m_type, "", false, false);
								parent._setobjectvalue("LI002", _m_no, "", true, false);
								parent._subloadmoc(_m_type, _m_no, false, false, false, parent._temporarylj012, "");
								parent._setbuttonandmenuenabled("cmdSendUsb", (byte) 5);
								Common.ReturnFromResumableSub(this, false);
								return;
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
								Common.ReturnFromResumableSub(this, true);
								return;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means the failure was outside the try region, so it
					// propagates. Otherwise control jumps to the handler state, and the exception
					// is kept for LastException.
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
	 * 查询产能
	 */
	public static class ResumableSub_subQueryCapacity extends BA.ResumableSub {
		String _mworkno = "";
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		String _resustr = "";
		sfcg07 parent;

		public ResumableSub_subQueryCapacity(sfcg07 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (this.state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_mworkno = "";
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						continue;
					case 1:
						//if
						this.state = 6;
						if (parent._m_noclear.length() > 0) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						_mworkno = parent._m_noclear;
						continue;
					case 5:
						this.state = 6;
						_mworkno = parent._defascanlastname;
						continue;
					case 6:
						this.state = 15;
						// With no work number, this path prompts the user and returns without
						// sending a query and without reaching state -1.
						if (_mworkno.length() == 0) {
							this.state = 8;
						}
						continue;
					case 8:
						this.state = 9;
						continue;
					case 9:
						this.state = 14;
						if (parent._atscancard) {
							this.state = 11;
						} else {
							this.state = 13;
						}
						continue;
					case 11:
						this.state = 14;
						parent._subshowlabel("请先扫描工号...", Colors.Black);
						continue;
					case 13:
						this.state = 14;
						parent._merp._toastmessageshow2("请先扫描工号...", false);
						continue;
					case 14:
						this.state = 15;
						return;
					case 15:
						this.state = 16;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append("subQueryCapacity");
						continue;
					case 16:
						this.state = 23;
						if (parent._m_machinedisign) {
							this.state = 18;
						} else {
							this.state = 20;
						}
						continue;
					case 18:
						this.state = 23;
						_sb.Append("\t").Append("1");
						continue;
					case 20:
						this.state = 23;
						_sb.Append("\t").Append("0");
						continue;
					case 23:
						this.state = 24;
						_sb.Append("\t").Append(_mworkno);
						_sb.Append("\t").Append(BA.NumberToString(parent._mlastquerybackdate));
						_sb.Append("\t").Append(parent._defaworkno);
						continue;
					case 24:
						this.state = 31;
						if (parent._quantitynoaverage) {
							this.state = 26;
						} else {
							this.state = 28;
						}
						continue;
					case 26:
						this.state = 31;
						_sb.Append("\t").Append("1");
						continue;
					case 28:
						this.state = 31;
						_sb.Append("\t").Append("0");
						continue;
					case 31:
						this.state = 32;
						_sb.Append("\t").Append(parent._defasubsidyno);
						_sb.Append("\t").Append(parent._defaflawno);
						_sb.Append("\t").Append(parent._defascrapno);
						_sb.Append("\t").Append(parent._defarepairno);
						_sb.Append("\t").Append(parent._defadefectiveno);
						// The receiver reads fields by position, after the leading tab: command
						// name, machine flag, work number, counter, default work number, average
						// flag, then the subsidy, flaw, scrap, repair and defective codes.
						// Reordering the Appends changes what it reads.
						Common.WaitFor("complete", ba, this, _run._asp5("G07", "SFC", "RunCommand", _sb.ToString()));
						this.state = 50;
						return;
					case 50:
						this.state = 32;
						_resustr = (String) result[0];
						continue;
					case 32:
						this.state = 43;
						if (parent._atscancard) {
							this.state = 34;
						} else {
							this.state = 42;
						}
						continue;
					case 34:
						this.state = 35;
						continue;
					case 35:
						this.state = 40;
						// The fixed "not found" text is shown only on the label path. The toast
						// path shows the reply as it is, even when it is empty.
						if (_resustr.length() > 0) {
							this.state = 37;
						} else {
							this.state = 39;
						}
						continue;
					case 37:
						this.state = 40;
						parent._subshowlabel(_resustr, Colors.Blue);
						continue;
					case 39:
						this.state = 40;
						parent._subshowlabel("查无产能", Colors.Blue);
						continue;
					case 40:
						this.state = 43;
						continue;
					case 42:
						this.state = 43;
						parent._merp._toastmessageshow2(_resustr, false);
						continue;
					case 43:
						this.state = 44;
						// Counts every finished query, whatever its reply.
						parent._mlastquerybackdate++;
						continue;
					case 44:
						// 计数超过 3 后归零
						this.state = 49;
						if (parent._mlastquerybackdate > 3) {
							this.state = 46;
						}
						continue;
					case 46:
						this.state = 49;
						parent._mlastquerybackdate = 0;
						continue;
					case 49:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * 恢复数量
	 */
	public static class ResumableSub_subRecoveryQuantity extends BA.ResumableSub {
		int limit110;
		int step110;
		double _msl = 0;
		double _mzz = 0;
		double _mzl = 0;
		int _mzcs3 = 0;
		Map _temprs = null;
		double _packcount = 0;
		String _mreturn = "";
		int index = 0;
		int lastIndex = 0;
		String[] field = null;
		String[] value = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String headValue = "";
		String _resustr = "";
		List _listrs = null;
		String _vbcrlf = "";
		String _vbback = "";
		sfcg07 parent;
		String _mtype;
		String _mno;
		String _mresponsibility;
		String _mcreatedate;
		String _morderno;
		String _mstyle;
		String _mpackno;
		String _mworkdate;
		double _mvalue;
		String _mli003;
		String _mworkno;

		public ResumableSub_subRecoveryQuantity(sfcg07 parent, String _mtype, String _mno, String _lx, String _mtime,
				String _mtime2, String _m1, String _m2, String _m3, double _mnum, String _m5, String _m6) {
			// Parameters are stored by position, not by name: _lx to _mresponsibility, _mtime to
			// _mcreatedate, _mtime2 to _morderno, _m1 to _mstyle, _m2 to _mpackno, _m3 to
			// _mworkdate, _mnum to _mvalue, _m5 to _mli003 and _m6 to _mworkno.
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mresponsibility = _lx;
			this._mcreatedate = _mtime;
			this._morderno = _mtime2;
			this._mstyle = _m1;
			this._mpackno = _m2;
			this._mworkdate = _m3;
			this._mvalue = _mnum;
			this._mli003 = _m5;
			this._mworkno = _m6;
		}
	}
}
