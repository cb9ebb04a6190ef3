package com.pelrador.sfc;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpopengrid;

/*
 * Resumable click and long-click handlers for the form's list buttons. They open selection
 * grids and load the chosen MOC, routing, craft and workplace data.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public byte _m_isedit = 0;
	public String _m_programid = "";
	public boolean _atscancard = false;
	public String _temporarylj012 = "";
	/**
	 * Set true while the craft or workplace grid is open and cleared when that handler finishes,
	 * on both the normal and the catch path.
	 */
	public boolean _m_stopscancode = false;
	public erppublic _erppublic = null;

	/**
	 * Handles a click on a grid label. The label that raised the event comes from Sender, so this
	 * one handler can serve several labels.
	 */
	public static class ResumableSub_Grid_Click extends BA.ResumableSub {
		boolean _resuboolean = false;
		sfcg07 parent;

		public ResumableSub_Grid_Click(sfcg07 parent) {
			this.parent = parent;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								// From here on, any exception moves to state 9, which logs it and
								// ends the sub instead of letting it reach the caller.
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								continue;
							case 4:
								// If subSetGrid(Sender)=1 Then
								this.state = 7;
								// The list is shown only when subSetGrid returns 1. Any other
								// value goes straight to the end.
								if (parent._subsetgrid((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
										(TextView) Common.Sender(ba))) == 1) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								// After this return the sub is suspended. It resumes at state 11
								// when subShowSfcLj raises "complete".
								Common.WaitFor("complete", ba, this, parent._subshowsfclj());
								this.state = 11;
								return;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								// catchState is cleared before logging, so an exception thrown
								// while logging is rethrown instead of looping back to state 9.
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 11:
								this.state = 7;
								_resuboolean = (Boolean) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active (before the try or after the end),
					// so the exception goes to the caller.
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					// This is recorded so that LastException in the catch state returns this
					// exception.
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI001_ButtonClick extends BA.ResumableSub {
		erpopengrid _mopen = null;
		String _resustr = "";
		String[] _c = null;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI001_ButtonClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								// This is set before the first WaitFor, so it is already in place
								// when control first returns to the caller at the grid wait.
								_cancel.IsCancel = true;
								_mopen = new erpopengrid();
								_mopen._initialize(ba, parent, "");
								// The key suffix differs for each button, so each list button has
								// its own grid key.
								Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG02", "MOCKA", "", "", "", "", "",
										"SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", parent._m_programid + "_LI001", 0, false,
										"选择工单", "", false, false, "", (erppublic._ftypereturn) Common.Null));
								this.state = 11;
								return;
							case 4:
								// If resuStr.Length>0 Then
								this.state = 7;
								// An empty result skips loading.
								if (_resustr.length() > 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								// The padding keeps at least two fields, so _c[1] always exists.
								// The space also keeps the last field non-empty, so a trailing
								// empty field is not dropped by the split. For example, "M01"
								// becomes "M01\t " and splits into "M01" and " ".
								_c = Regex.Split("\t", _resustr + "\t ");
								parent._subloadmoc(_c[0], _c[1], false, true, false, parent._temporarylj012, "");
								continue;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 11:
								this.state = 4;
								_resustr = (String) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI004_ButtonClick extends BA.ResumableSub {
		String _a = "";
		String _ttype = "";
		String _tno = "";
		erpopengrid _mopen = null;
		String _resustr = "";
		String[] _c = null;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI004_ButtonClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								_cancel.IsCancel = true;
								_a = "";
								_ttype = "";
								_tno = "";
								// If this value is null, String.valueOf below gives the text
								// "null", and the filter then compares against that literal.
								_ttype = parent._getobjectvalue("LI001", (byte) 0);
								_tno = parent._getobjectvalue("LI002", (byte) 0);
								// quotes are doubled so the values stay SQL string literals
								_a = "SFCLH.LH001='" + String.valueOf(_ttype).replace("'", "''") + "'";
								_a = _a + " AND SFCLH.LH002='" + String.valueOf(_tno).replace("'", "''") + "'";
								_mopen = new erpopengrid();
								_mopen._initialize(ba, parent, "");
								// The filter limits the routing grid to rows of the type and
								// number already entered in LI001 and LI002.
								Common.WaitFor("complete", ba, this, _mopen._openshow("SFCG06", "SFCLH", "", "", "", _a, "",
										"SELECT LH003,LH004,LH005,LH006 FROM SFCLH WHERE CreateDate=@0", parent._m_programid + "_LI004", 0,
										false, "选择工艺路线", "", false, false, "", (erppublic._ftypereturn) Common.Null));
								this.state = 11;
								return;
							case 4:
								// If resuStr.Length>0 Then
								this.state = 7;
								if (_resustr.length() > 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								_c = Regex.Split("\t", _resustr + "\t ");
								// The padding guarantees only two fields. _c[2] and _c[3] exist
								// only when the returned row carries all four columns, and a
								// shorter row throws an exception that ends in the catch state.
								parent._subcheckinputno(_ttype, _tno, _c[0], _c[1], _c[2], _c[3]);
								continue;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 11:
								this.state = 4;
								_resustr = (String) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI005_ButtonClick extends BA.ResumableSub {
		String _a = "";
		String _ttype = "";
		String _tno = "";
		erpopengrid _mopen = null;
		String _resustr = "";
		String[] _c = null;
		boolean _resuboolean = false;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI005_ButtonClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								_cancel.IsCancel = true;
								_a = "";
								_ttype = "";
								_tno = "";
								_ttype = parent._getobjectvalue("LI001", (byte) 0);
								_tno = parent._getobjectvalue("LI002", (byte) 0);
								// quotes are doubled so the values stay SQL string literals
								_a = "SFCLH.LH001='" + String.valueOf(_ttype).replace("'", "''") + "'";
								_a = _a + " AND SFCLH.LH002='" + String.valueOf(_tno).replace("'", "''") + "'";
								// This stays true for the whole grid selection and the craft load.
								// State 10 sets it back to false.
								parent._m_stopscancode = true;
								_mopen = new erpopengrid();
								_mopen._initialize(ba, parent, "");
								// The LEFT JOIN ties crafts to SFCLH through LH004, so the LH
								// filter in _a applies to the craft list.
								Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG14", "CMSAT", "", "",
										"LEFT JOIN SFCLH ON LH004=AT001", _a, "",
										"SELECT AT001,AT002 FROM CMSAT WHERE CreateDate=@0", parent._m_programid + "_LI005", 0, false,
										"选择工艺", "", false, false, "", (erppublic._ftypereturn) Common.Null));
								this.state = 11;
								return;
							case 4:
								// If resuStr.Length>0 Then
								this.state = 7;
								if (_resustr.length() > 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								_c = Regex.Split("\t", _resustr + "\t ");
								// The sub waits a second time here. It resumes at state 12 once
								// subLoadCraft completes.
								Common.WaitFor("complete", ba, this, parent._subloadcraft(_c[0], false));
								this.state = 12;
								return;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								// Every path that finishes, whether normal or through the catch,
								// passes through here. A grid that never raises "complete" leaves
								// the flag set.
								parent._m_stopscancode = false;
								continue;
							case 11:
								this.state = 4;
								_resustr = (String) result[0];
								continue;
							case 12:
								this.state = 7;
								_resuboolean = (Boolean) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI005_LongClick extends BA.ResumableSub {
		boolean _resuboolean = false;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI005_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								continue;
							case 4:
								// only while editing with the scan card active
								this.state = 7;
								// In any other mode the long click does nothing, and IsCancel is
								// left untouched.
								if (parent._m_isedit == 1 && parent._atscancard) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								// Unlike the button handlers, IsCancel is set only when the
								// selection is actually offered.
								_cancel.IsCancel = true;
								Common.WaitFor("complete", ba, this, parent._enterselectitem(
										"SELECT LB003,AT002 FROM SFCLB LEFT JOIN CMSAT ON AT001=LB003 GROUP BY LB003,AT002",
										"请选择工艺信息", "LI005"));
								this.state = 11;
								return;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 11:
								this.state = 7;
								_resuboolean = (Boolean) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI007_ButtonClick extends BA.ResumableSub {
		String _a = "";
		String _ttype = "";
		String _tno = "";
		erpopengrid _mopen = null;
		String _resustr = "";
		String[] _c = null;
		boolean _resuboolean = false;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI007_ButtonClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								_cancel.IsCancel = true;
								_a = "";
								_ttype = "";
								_tno = "";
								_ttype = parent._getobjectvalue("LI001", (byte) 0);
								_tno = parent._getobjectvalue("LI002", (byte) 0);
								// quotes are doubled so the values stay SQL string literals
								_a = "SFCLH.LH001='" + String.valueOf(_ttype).replace("'", "''") + "'";
								_a = _a + " AND SFCLH.LH002='" + String.valueOf(_tno).replace("'", "''") + "'";
								// This is the same guard as for the craft grid, and state 10
								// clears it again.
								parent._m_stopscancode = true;
								_mopen = new erpopengrid();
								_mopen._initialize(ba, parent, "");
								// The join goes through LH006 here, so the same LI001/LI002 filter
								// limits the workplace list.
								Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG05", "CMSAG", "", "",
										"LEFT JOIN SFCLH ON LH006=AG001", _a, "",
										"SELECT AG001,AG002 FROM CMSAG WHERE CreateDate=@0", parent._m_programid + "_LI007", 0, false,
										"选择工艺", "", false, false, "", (erppublic._ftypereturn) Common.Null));
								this.state = 11;
								return;
							case 4:
								// If resuStr.Length>0 Then
								this.state = 7;
								if (_resustr.length() > 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								_c = Regex.Split("\t", _resustr + "\t ");
								// The sub resumes at state 12 when subLoadWorkplace completes.
								Common.WaitFor("complete", ba, this, parent._subloadworkplace(_c[0], false));
								this.state = 12;
								return;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								parent._m_stopscancode = false;
								continue;
							case 11:
								this.state = 4;
								_resustr = (String) result[0];
								continue;
							case 12:
								this.state = 7;
								_resuboolean = (Boolean) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_LI007_LongClick extends BA.ResumableSub {
		boolean _resuboolean = false;
		sfcg07 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LI007_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}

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
								continue;
							case 1:
								// try
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 9;
								continue;
							case 4:
								// only while editing with the scan card active
								this.state = 7;
								// This is the same edit-mode and scan-card check as the craft long
								// click.
								if (parent._m_isedit == 1 && parent._atscancard) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								_cancel.IsCancel = true;
								Common.WaitFor("complete", ba, this, parent._enterselectitem(
										"SELECT LB005,AG002 FROM SFCLB LEFT JOIN CMSAG ON AG001=LB005 GROUP BY LB005,AG002",
										"请选择工作场所", "LI007"));
								this.state = 11;
								return;
							case 7:
								this.state = 10;
								continue;
							case 9:
								// Catch
								this.state = 10;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 10:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 11:
								this.state = 7;
								_resuboolean = (Boolean) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
