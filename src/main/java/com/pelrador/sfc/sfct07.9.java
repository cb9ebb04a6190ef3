package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _svp2 = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Resumable query that fills the three grids held as tags of _svp2's first three child views.
	 * It completes with True after all three are filled, and with False when order type or number
	 * is missing or when any step throws.
	 */
	public static class ResumableSub_ToScan extends BA.ResumableSub {
		public ResumableSub_ToScan(sfct07 parent, boolean _misall) {
			this.parent = parent;
			this._misall = _misall;
		}

		sfct07 parent;
		boolean _misall;
		String _mtype = "";
		String _mno = "";
		String _mpackno = "";
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] _f = null;
		String[] _c = null;
		String[] _e = null;
		int[] _d = null;
		int _i = 0;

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
						_mtype = "";
						_mno = "";
						_mpackno = "";
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_z = 0;
						_j = 0;
						_w = 0;
						_mgrid = new erpgrid();
						_mlastleft = 0;
						_mlasttop = 0;
						// Chr(8) separates the request parameters and the sections of the reply.
						_vbback = BA.ObjectToString(Common.Chr((int) (8)));
						if (true)
							break;
					case 1:
						// try
						this.state = 43;
						this.catchState = 42;

						this.state = 3;
						if (true)
							break;
					case 3:
						this.state = 4;
						this.catchState = 42;
						_mtype = parent._getobjectvalue("LO001", (byte) (0));
						_mno = parent._getobjectvalue("LO002", (byte) (0));
						if (true)
							break;
					case 4:
						// if
						this.state = 13;
						// A pack number is used only when _misall is False and LJ012 is "Y".
						// Otherwise _mpackno stays empty and the whole order is queried.
						if (_misall == Common.False) {
							this.state = 6;
						}
						if (true)
							break;
					case 6:
						this.state = 7;
						if (true)
							break;
					case 7:
						// if
						this.state = 12;
						if ((parent._getobjectvalue("LJ012", (byte) (0))).equals("Y")) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						if (true)
							break;
					case 9:
						this.state = 12;
						_mpackno = parent._getobjectvalue("LP003", (byte) (0));
						if (true)
							break;
					case 11:
						this.state = 12;
						_mpackno = "";
						if (true)
							break;
					case 12:
						this.state = 13;
						if (true)
							break;
					case 13:
						// if
						this.state = 16;
						// Both order type and number are required. Without them the user is told
						// and the sub completes with False, before any request is sent.
						if (_mtype.length() == 0 || _mno.length() == 0) {
							this.state = 15;
						}
						if (true)
							break;
					case 15:
						this.state = 16;
						parent._merp._msgboxasync2("请先选择或扫描工单或吊牌条码！", "提示");
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 16:
						this.state = 17;
						// request parameters, each preceded by Chr(8)
						_sb.Initialize();
						_sb.Append(_vbback).Append("0");
						_sb.Append(_vbback).Append(_mtype);
						_sb.Append(_vbback).Append(_mno);
						_sb.Append(_vbback).Append(_mpackno);
						_sb.Append(_vbback)
								.Append(",吊牌,数量,颜色,尺码,部位,客户包号,床号,备注,仓位");
						_sb.Append(_vbback)
								.Append("LP003,LP010,LP005,LP006,LP007,LP008,LP009,LP012,LP029");

						_sb.Append(_vbback).Append(",颜色,尺码,部位");
						_sb.Append(_vbback).Append("LP005,LP006,LP007");

						_run._initialize(ba);
						if (true)
							break;
					case 17:
						// if
						this.state = 20;
						// The progress dialog is shown only for a whole-order query. It is hidden
						// when the reply arrives in either case.
						if (_mpackno.length() == 0) {
							this.state = 19;
						}
						if (true)
							break;
					case 19:
						this.state = 20;
						Common.ProgressDialogShow2(ba,
								BA.ObjectToCharSequence("正在查询(请稍候)..."), Common.False);
						if (true)
							break;
					case 20:
						this.state = 21;
						Common.WaitFor("complete", ba, this, _run._asp5("T07",
								"SFC", "TagView", _sb.ToString()));
						// Execution resumes in state 44, which stores the reply in _resustr and
						// then continues in state 21.
						this.state = 44;
						return;
					case 21:
						this.state = 28;
						// A reply shorter than 20 characters counts as no data. If it is longer
						// than 5 characters it is shown as a message. It is then replaced by three
						// separators so that every section parses as empty.
						if (_resustr.length() < 20) {
							this.state = 23;
						}
						if (true)
							break;
					case 23:
						this.state = 24;
						if (true)
							break;
					case 24:
						// if
						this.state = 27;
						if (_resustr.length() > 5) {
							this.state = 26;
						}
						if (true)
							break;
					case 26:
						this.state = 27;
						parent._merp._toastmessageshow2(_resustr, Common.True);
						_resustr = BA.ObjectToString(Common.Chr((int) (8)))
								+ BA.ObjectToString(Common.Chr((int) (8)))
								+ BA.ObjectToString(Common.Chr((int) (8)));
						if (true)
							break;
					case 27:
						this.state = 28;
						if (true)
							break;
					case 28:
						this.state = 29;
						// The trailing separator plus a space stops the split from dropping an
						// empty last section. For example, "A\bB\b" splits into "A", "B", "", " ".
						_f = Regex.Split(BA.ObjectToString(Common
								.Chr((int) (8))), _resustr
								+ BA.ObjectToString(Common.Chr((int) (8)))
								+ " ");
						if (true)
							break;
					case 29:
						// if
						this.state = 32;
						// Fewer than two parts means the reply had no sections, so three empty
						// ones are used.
						if (_f.length < 2) {
							this.state = 31;
						}
						if (true)
							break;
					case 31:
						this.state = 32;
						_f = new String[3];
						Arrays.fill(_f, "");
						if (true)
							break;
					case 32:
						this.state = 33;
						_c = new String[0];
						Arrays.fill(_c, "");
						_mgrid = (erpgrid) parent._svp2.GetView(
								0).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						// Cells are tab-separated. In the first cell, the first newline-separated
						// value is the column count and the rest are per-column values for _d. For
						// example, "3\n1\n2" gives _z=3 and _d={0,1,2}. _d[0] stays 0 because the
						// loop starts at 1.
						_c = Regex.Split("\t", _f[0]);
						_e = new String[0];
						Arrays.fill(_e, "");
						_e = Regex.Split("\n", _c[0]);
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _e[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						// The first cell holds metadata, so it is replaced by the "No" header
						// before the row is added.
						_c[0] = "No";
						_w = (int) (_c.length / (double) _z);
						_mgrid._addrow(_c);
						_j = _e.length;
						_d = new int[_j];
						if (true)
							break;
					case 33:
						// for
						this.state = 36;
						step66 = 1;
						limit66 = _j - 1;
						_i = 1;
						this.state = 45;
						if (true)
							break;
					case 35:
						this.state = 46;
						_d[_i] = (int) (Double.parseDouble(_e[_i]));
						if (true)
							break;
					case 36:
						this.state = 37;
						// The column index is derived from the count. For example, _z=4 gives
						// column 7.
						_mgrid._backcolor((int) (_z * 2 - 1), _d);
						_mgrid._setfixedrows(2);
						_mgrid._setfixedcols(3);
						_mgrid._mergecol(
								0,
								new boolean[] { Common.True, Common.True,
										Common.True, Common.True, Common.True,
										Common.True, Common.True, Common.True,
										Common.True, Common.True });
						_mgrid._mergerow(0, new boolean[] { Common.True });
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);

						_mgrid = (erpgrid) parent._svp2.GetView(
								1).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						_c = Regex.Split("\t", _f[1]);
						_e = Regex.Split("\n", _c[0]);
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _e[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						_c[0] = "No";
						_w = (int) (_c.length / (double) _z);
						_mgrid._addrow(_c);
						_j = _e.length;
						_d = new int[_j];
						if (true)
							break;
					case 37:
						// for
						this.state = 40;
						step90 = 1;
						limit90 = _j - 1;
						_i = 1;
						this.state = 47;
						if (true)
							break;
					case 39:
						this.state = 48;
						_d[_i] = (int) (Double.parseDouble(_e[_i]));
						if (true)
							break;
					case 40:
						this.state = 43;
						_mgrid._backcolor((int) (_z * 2 - 1), _d);
						_mgrid._setfixedrows(2);
						_mgrid._setfixedcols(5);
						_mgrid._mergecol(0, new boolean[] { Common.True,
								Common.True, Common.True, Common.True,
								Common.True });
						_mgrid._mergerow(0, new boolean[] { Common.True });
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);

						_mgrid = (erpgrid) parent._svp2.GetView(
								2).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						// In the third section the first cell is the column count alone, with no
						// per-column list.
						_c = Regex.Split("\t", _f[2]);
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _c[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						_c[0] = "No";
						_mgrid._addrow(_c);
						_mgrid._setfixedcols(5);
						_mgrid._rowcolor(1, Colors.Yellow);
						_mgrid._alternatecolor(
								_mgrid._getfixedrows() + 2,
								Colors.RGB(205, 255, 231),
								0, Common.False);
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					// Reached for any exception inside the try region. The error is logged and the
					// sub completes with False.
					case 42:
						this.state = 43;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 43:
						this.state = -1;
						this.catchState = 0;
						if (true)
							break;
					case 44:
						this.state = 21;
						_resustr = (String) result[0];
						Common.ProgressDialogHide();
						if (true)
							break;
					case 45:
						// for
						this.state = 36;
						if (step66 > 0 && _i <= limit66 || step66 < 0 && _i >= limit66) {
							this.state = 35;
						}
						if (true)
							break;
					case 46:
						this.state = 45;
						_i += step66;
						if (true)
							break;
					case 47:
						// for
						this.state = 40;
						if (step90 > 0 && _i <= limit90 || step90 < 0 && _i >= limit90) {
							this.state = 39;
						}
						if (true)
							break;
					case 48:
						this.state = 47;
						_i += step90;
						if (true)
							break;
					default:
						break;
					}
				} catch (Exception e) {
					// catchState 0 means no try region is active, so the exception propagates.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}

		int limit66;
		int limit90;
		int step66;
		int step90;
	}
}
