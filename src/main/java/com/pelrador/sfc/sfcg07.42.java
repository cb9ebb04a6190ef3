package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpopengrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Each handler here is a resumable sub. state holds the next step, -1 ends it, and a WaitFor
 * records the step to resume at and returns. The awaited result arrives in result[0] when the sub
 * resumes.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public byte _m_isedit = 0;
	public String _m_programid = "";
	public String _defascanlastname = "";
	public boolean _atscancard = false;
	public String _temporaryli009 = "";
	public String _l_sfclj_lj006_tag = "";
	public String _l_sfclj_lj016_tag = "";
	public boolean _m_stopscancode = false;
	public erppublic _erppublic = null;

	/**
	 * The button click and the long click open the same CMSAL popup, filtered by AL018<'4'. Only
	 * the popup tag passed with the program id differs, and only the long click checks the edit
	 * mode.
	 */
	public static class ResumableSub_LI008_ButtonClick extends BA.ResumableSub {
		public ResumableSub_LI008_ButtonClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		sfcg07 parent;
		erppublic._ftypecancel _cancel;
		String _str = "";
		erpopengrid _popup = null;
		String _value = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							//try
							state = 10;
							// While catchState is nonzero, any exception goes to the catch case.
							// Once it is reset to 0, the exception is rethrown to the caller
							// instead.
							this.catchState = 9;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 9;
							// The flag is set before the first wait, so the caller already sees it
							// when control comes back to it at that wait.
							_cancel.IsCancel = parent.__c.True;
							_str = "CMSAL.AL018<'4'";
							// Scanning stays held off while the popup is open and until the
							// loading finishes. The finally case turns it back on.
							parent._m_stopscancode = parent.__c.True;
							_popup = new erpopengrid();
							_popup._initialize(ba, parent, "");
							Common.WaitFor("complete", ba, this,
									_popup._openshow("CMSG08", "CMSAL", "", "", "", _str, "",
									"SELECT AL001 FROM CMSAL WHERE CreateDate=@0", parent._m_programid + "_LI008", 0,
									parent.__c.False, "\u9009\u62e9\u5de5\u53f7", "", parent.__c.False,
									parent.__c.False, "", (erppublic._ftypereturn) parent.__c.Null));
							state = 11;
							return;

						case 4:
							state = 7;
							// An empty value means nothing was picked, so nothing is loaded.
							if (_value.length() > 0) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							Common.WaitFor("complete", ba, this,
									parent._funloadworknocode(_value, parent.__c.False, parent.__c.False));
							state = 12;
							return;

						case 7:
							state = 10;
							break;

						case 9:
							//catch
							state = 10;
							this.catchState = 0;
							parent._erppublic._logerror2(ba, Common.LastException(ba));
							break;

						case 10:
							//finally
							state = -1;
							this.catchState = 0;
							// This case runs after normal completion and after a logged exception,
							// so the hold on scanning is released on both paths.
							parent._m_stopscancode = parent.__c.False;
							break;

						case 11:
							state = 4;
							_value = (String) result[0];
							break;

						case 12:
							state = 7;
							_result = (Boolean) result[0];
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_LI008_LongClick extends BA.ResumableSub {
		public ResumableSub_LI008_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		sfcg07 parent;
		erppublic._ftypecancel _cancel;
		String _str = "";
		erpopengrid _popup = null;
		String _value = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							//try
							state = 16;
							this.catchState = 15;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 15;
							break;

						case 4:
							// only while the form is in an edit mode
							state = 9;
							// The sub leaves when _m_isedit is outside 1 to 100. This exit comes
							// before _m_stopscancode is set, so skipping the finally case leaves
							// nothing held.
							if (parent._m_isedit < 1 || parent._m_isedit > 100) {
								state = 6;
							}
							break;

						case 6:
							state = 9;
							// Returning with no wait pending ends the sub, so state 9 is never
							// resumed.
							return;

						case 9:
							state = 10;
							_cancel.IsCancel = parent.__c.True;
							_str = "CMSAL.AL018<'4'";
							parent._m_stopscancode = parent.__c.True;
							_popup = new erpopengrid();
							_popup._initialize(ba, parent, "");
							Common.WaitFor("complete", ba, this,
									_popup._openshow("CMSG08", "CMSAL", "", "", "", _str, "",
									"SELECT AL001 FROM CMSAL WHERE CreateDate=@0", parent._m_programid + "_b_Cbmmand4", 0,
									parent.__c.False, "\u9009\u62e9\u5de5\u53f7", "", parent.__c.False,
									parent.__c.False, "", (erppublic._ftypereturn) parent.__c.Null));
							state = 17;
							return;

						case 10:
							state = 13;
							if (_value.length() > 0) {
								state = 12;
							}
							break;

						case 12:
							state = 13;
							Common.WaitFor("complete", ba, this,
									parent._funloadworknocode(_value, parent.__c.False, parent.__c.False));
							state = 18;
							return;

						case 13:
							state = 16;
							break;

						case 15:
							//catch
							state = 16;
							this.catchState = 0;
							parent._erppublic._logerror2(ba, Common.LastException(ba));
							break;

						case 16:
							//finally
							state = -1;
							this.catchState = 0;
							parent._m_stopscancode = parent.__c.False;
							break;

						case 17:
							state = 10;
							_value = (String) result[0];
							break;

						case 18:
							state = 13;
							_result = (Boolean) result[0];
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_LI009_Click extends BA.ResumableSub {
		public ResumableSub_LI009_Click(sfcg07 parent) {
			this.parent = parent;
		}
		sfcg07 parent;
		Map _mmap = null;
		erprun _runsql = null;
		List _msql = null;
		int _num = 0;
		String[] _lcno = null;
		StringBuilderWrapper _str = null;
		int step15;
		int limit15;
		int _w = 0;
		int _i = 0;
		erppopupselect _value = null;
		String _lcnos = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							//try
							state = 36;
							this.catchState = 35;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 35;
							break;

						case 4:
							// only while the form is in an edit mode
							state = 9;
							if (parent._m_isedit < 1 || parent._m_isedit > 100) {
								state = 6;
							}
							break;

						case 6:
							state = 9;
							return;

						case 9:
							state = 10;
							break;

						case 10:
							state = 15;
							// This click does nothing while _atscancard is set. The LI009 long
							// click handles only that case.
							if (parent._atscancard != parent.__c.False) {
								state = 12;
							}
							break;

						case 12:
							state = 15;
							return;

						case 15:
							state = 16;
							_mmap = new Map();
							_runsql = new erprun();
							_runsql._initialize(ba);
							Common.WaitFor("complete", ba, this,
									_runsql._asp0(BA.NumberToString(0), "SELECT LC001,LC002 FROM SFCLC ORDER BY LC003", ""));
							state = 37;
							return;

						case 37:
							state = 16;
							_msql = (List) result[0];
							// two entries (code and name) per row, the first row is skipped
							_num = (int) ((_msql.getSize() - 1) * 2);
							break;

						case 16:
							state = 21;
							// With fewer than two rows there is nothing to select, so the sub ends
							// without showing the popup.
							if (_num < 2) {
								state = 18;
							}
							break;

						case 18:
							state = 21;
							return;

						case 21:
							state = 22;
							_lcno = new String[_num];
							Arrays.fill(_lcno, "");
							_str = new StringBuilderWrapper();
							_w = 1;
							_str.Initialize();
							_mmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _msql.Get(_w));
							_lcno[(int) (0)] = BA.ObjectToString(_mmap.Get((Object) ("0")));
							_lcno[(int) (1)] = BA.ObjectToString(_mmap.Get((Object) ("1")));
							_str.Append(_lcno[(int) (0)]).Append(":").Append(_lcno[(int) (1)]);
							break;

						case 22:
							//for
							state = 25;
							// The loop starts at index 2 because row 1 already filled indexes 0
							// and 1. With _num 6 it runs for i = 2 and 4 and reads rows 2 and 3.
							step15 = (int) (2);
							limit15 = (int) (_num - 1);
							_i = (int) (2);
							state = 38;
							break;

						case 24:
							state = 39;
							// _w moves forward one row per pair and stays equal to i/2 + 1 inside
							// the loop.
							_w = (int) (_w + 1);
							_mmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _msql.Get(_w));
							_lcno[_i] = BA.ObjectToString(_mmap.Get((Object) ("0")));
							_lcno[(int) (_i + 1)] = BA.ObjectToString(_mmap.Get((Object) ("1")));
							// Builds the popup text as code:name pairs joined by commas, with no
							// trailing comma.
							_str.Append(",").Append(_lcno[_i]).Append(":").Append(_lcno[(int) (_i + 1)]);
							break;

						case 39:
							state = 38;
							_i = _i + step15;
							break;

						case 38:
							state = 25;
							if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) {
								state = 24;
							}
							break;

						case 25:
							state = 26;
							_value = new erppopupselect();
							_value._initialize(ba, parent, "");
							Common.WaitFor("complete", ba, this,
									_value._popupshow("\u4f5c\u4e1a\u7c7b\u578b", _str.ToString(),
									parent._getobjectvalue("LI009", (byte) (0)), parent.__c.False));
							state = 40;
							return;

						case 40:
							state = 26;
							_lcnos = (String) result[0];
							break;

						case 26:
							state = 33;
							if (_lcnos.length() > 0) {
								state = 28;
							}
							break;

						case 28:
							state = 29;
							// The picked entry comes back tab separated, and only its first field
							// is used as the job type code. An empty pick skips this step.
							_lcno = parent.__c.Regex.Split("\t", _lcnos);
							Common.WaitFor("complete", ba, this,
									parent._funloadjobtypecode(_lcno[0], parent.__c.False, parent.__c.False, ""));
							state = 41;
							return;

						case 41:
							state = 29;
							_result = (Boolean) result[0];
							break;

						case 29:
							state = 32;
							if (_result) {
								state = 31;
							}
							break;

						case 31:
							state = 32;
							// Runs only when loading the job type code reported success.
							parent._subclearredfont((int) (2));
							break;

						case 32:
							state = 33;
							break;

						case 33:
							state = 36;
							break;

						case 35:
							//catch
							state = 36;
							this.catchState = 0;
							parent._erppublic._logerror2(ba, Common.LastException(ba));
							break;

						case 36:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_LI009_ItemClick extends BA.ResumableSub {
		public ResumableSub_LI009_ItemClick(sfcg07 parent, Object value, Object position) {
			this.parent = parent;
			this.value = value;
			this.position = position;
		}
		sfcg07 parent;
		Object value;
		Object position;
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							//try
							state = 6;
							this.catchState = 5;
							state = 3;
							break;

						case 3:
							state = 6;
							this.catchState = 5;
							Common.WaitFor("complete", ba, this,
									parent._funloadjobtypecode(BA.ObjectToString(value), parent.__c.False, parent.__c.True, ""));
							state = 7;
							return;

						case 7:
							state = 6;
							_result = (Boolean) result[0];
							break;

						case 6:
							state = -1;
							this.catchState = 0;
							break;

						case 5:
							//catch
							state = 6;
							this.catchState = 0;
							parent._erppublic._logerror2(ba, Common.LastException(ba));
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_LI009_LongClick extends BA.ResumableSub {
		public ResumableSub_LI009_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		sfcg07 parent;
		erppublic._ftypecancel _cancel;
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							//try
							state = 10;
							this.catchState = 9;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 9;
							break;

						case 4:
							state = 7;
							// This is the opposite condition from the LI009 click: it acts only
							// when _m_isedit is exactly 1 and _atscancard is set.
							if (parent._m_isedit == 1 && parent._atscancard != parent.__c.False) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							_cancel.IsCancel = parent.__c.True;
							Common.WaitFor("complete", ba, this,
									parent._enterselectitem("SELECT LC001,LC002 FROM SFCLC ORDER BY LC001",
									"\u8bf7\u9009\u62e9\u4f5c\u4e1a\u7c7b\u578b", "LI009"));
							state = 11;
							return;

						case 11:
							state = 7;
							_result = (Boolean) result[0];
							break;

						case 7:
							state = 10;
							break;

						case 10:
							state = -1;
							this.catchState = 0;
							break;

						case 9:
							//catch
							state = 10;
							this.catchState = 0;
							parent._erppublic._logerror2(ba, Common.LastException(ba));
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_LI010_Click extends BA.ResumableSub {
		public ResumableSub_LI010_Click(sfcg07 parent) {
			this.parent = parent;
		}
		sfcg07 parent;
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				// There is no try/catch here, so an exception from _enternumber reaches the caller
				// instead of being logged.
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						break;

					case 1:
						state = 6;
						// This requires _m_isedit to be exactly 1, a narrower check than the 1 to
						// 100 range used by the LI008 and LI009 handlers.
						if (parent._m_isedit != 1) {
							state = 3;
						}
						break;

					case 3:
						state = 6;
						return;

					case 6:
						state = 7;
						break;

					case 7:
						state = 12;
						// This handler acts only while _atscancard is set.
						if (parent._atscancard == parent.__c.False) {
							state = 9;
						}
						break;

					case 9:
						state = 12;
						return;

					case 12:
						state = -1;
						Common.WaitFor("complete", ba, this, parent._enternumber(parent.__c.False));
						state = 13;
						return;

					case 13:
						state = -1;
						_result = (Boolean) result[0];
						break;

					default:
						break;
				}
			}
		}
	}
	public static class ResumableSub_LJ006_LongClick extends BA.ResumableSub {
		public ResumableSub_LJ006_LongClick(sfcg07 parent, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		sfcg07 parent;
		erppublic._ftypecancel _cancel;
		String _m_type = "";
		String _m_no = "";
		String _m_packno = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			// There is no try/catch here either, so failures in _funcheckmakeworkno are not logged
			// by this sub.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						break;

					case 1:
						state = 6;
						if (parent._m_isedit != 1) {
							state = 3;
						}
						break;

					case 3:
						state = 6;
						return;

					case 6:
						state = 7;
						break;

					case 7:
						state = 12;
						if (parent._atscancard == parent.__c.False) {
							state = 9;
						}
						break;

					case 9:
						state = 12;
						return;

					case 12:
						state = -1;
						_cancel.IsCancel = parent.__c.True;
						// LI001, LI002 and LJ012 are read at the moment of the long click. They
						// are passed along with the stored LJ006 and LJ016 tags, _temporaryli009
						// and _defascanlastname.
						_m_type = parent._getobjectvalue("LI001", (byte) (0));
						_m_no = parent._getobjectvalue("LI002", (byte) (0));
						_m_packno = parent._getobjectvalue("LJ012", (byte) (0));
						Common.WaitFor("complete", ba, this,
								parent._funcheckmakeworkno(_m_type, _m_no, _m_packno,
								parent._l_sfclj_lj006_tag, parent._l_sfclj_lj016_tag, "",
								parent._temporaryli009, parent._defascanlastname));
						state = 13;
						return;

					case 13:
						state = -1;
						_result = (Boolean) result[0];
						break;

					default:
						break;
				}
			}
		}
	}
}
