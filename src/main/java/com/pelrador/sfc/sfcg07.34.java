package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

/*
 * Resumable subroutines that compute the maximum value for a package key and for a task type.
 * Query parameters are passed as one tab-separated string and bound to @0, @1, ... in order.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public erppublic _erppublic = null;

	/**
	 * Resumable form of funGetMaxValueByPackKey. It returns 0 when no pack limit row exists and
	 * -999990 when the SFCLI total uses up the limit. Otherwise it returns a remaining quantity
	 * worked out from the SFCLH step totals.
	 */
	public static class ResumableSub_funGetMaxValueByPackKey extends BA.ResumableSub {
		public ResumableSub_funGetMaxValueByPackKey(sfcg07 parent, String docType, String docNo, String mno, String mcraft,
				String mtype, String mclass, String mpackno, String mpacknokey) {
			this.parent = parent;
			this._m_type = docType;
			this._m_no = docNo;
			this._mno = mno;
			this._mcraft = mcraft;
			this._mtype = mtype;
			this._mclass = mclass;
			this._mpackno = mpackno;
			this._mpacknokey = mpacknokey;
		}
		sfcg07 parent;
		String _m_type;
		String _m_no;
		String _mno;
		String _mcraft;
		String _mtype;
		String _mclass;
		String _mpackno;
		String _mpacknokey;
		int _i = 0;
		double _t = 0.0;
		double _w = 0.0;
		String _munita = "";
		String _munitb = "";
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_i = 0;
						_t = 0.0;
						_w = 0.0;
						_munita = "";
						_munitb = "";
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_temprs = new Map();
						_run._initialize(ba);
						_sb.Initialize();
						// Each value is prefixed by a tab and binds to @0, @1, ... in append
						// order, so the three appends fill @0 to @2. Appending _mpacknokey at
						// state 3 makes it @3.
						_sb.Append("\t").Append(_m_type);
						_sb.Append("\t").Append(_m_no);
						_sb.Append("\t").Append(_mpackno);
						continue;

					case 1:
						state = 14;
						if (_mpacknokey.length() > 0) {
							state = 3;
							continue;
						}
						state = 9;
						continue;

					case 3:
						state = 4;
						_sb.Append("\t").Append(_mpacknokey);
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT LT005,LT006 FROM SFCLT WHERE LT001=@0 AND LT002=@1 AND LT003=@2 AND LT004=@3",
								_sb.ToString()));
						// The state is set after WaitFor and before return, so the resume starts
						// at 44, which stores result[0] as _listrs. Continuation states 44 to 50
						// must keep pointing back to the step that follows their query.
						state = 44;
						return;

					case 4:
						state = 7;
						// Data is read from index 1, so fewer than two entries counts as no limit
						// row and the result is 0.
						if (_listrs.getSize() < 2) {
							state = 6;
						}
						continue;

					case 6:
						state = 7;
						Common.ReturnFromResumableSub(this, 0);
						return;

					case 7:
						state = 14;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						_munitb = BA.ObjectToString(_temprs.Get("1"));
						continue;

					case 9:
						state = 10;
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT LP010,LP020 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2",
								_sb.ToString()));
						state = 45;
						return;

					case 10:
						state = 13;
						if (_listrs.getSize() < 2) {
							state = 12;
						}
						continue;

					case 12:
						state = 13;
						Common.ReturnFromResumableSub(this, 0);
						return;

					case 13:
						state = 14;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						_munitb = BA.ObjectToString(_temprs.Get("1"));
						continue;

					case 14:
						state = 15;
						_sb.Initialize();
						_sb.Append("\t").Append(_m_type);
						_sb.Append("\t").Append(_m_no);
						_sb.Append("\t").Append(_mno);
						_sb.Append("\t").Append(_mcraft);
						// The literal "0" binds to @4 (LC004), _mpackno to @5 and the optional key
						// to @6.
						_sb.Append("\t").Append("0");
						_sb.Append("\t").Append(_mpackno);
						continue;

					case 15:
						state = 20;
						if (_mpacknokey.length() > 0) {
							state = 17;
							continue;
						}
						state = 19;
						continue;

					case 17:
						state = 20;
						_sb.Append("\t").Append(_mpacknokey);
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI005=@3 AND LC004=@4 AND LJ012=@5 AND LJ020=@6",
								_sb.ToString()));
						state = 46;
						return;

					case 19:
						state = 20;
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LI005=@3 AND LC004=@4 AND LJ012=@5",
								_sb.ToString()));
						state = 47;
						return;

					case 20:
						state = 21;
						// Reached from both states 46 and 47. The query is an aggregate, so index
						// 1 is read without a size check.
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_w = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						_munita = BA.ObjectToString(_temprs.Get("1"));
						continue;

					case 21:
						state = 33;
						// The limit check is skipped when nothing is booked or the booked unit is
						// empty. Either way the flow continues to the step totals at state 33.
						if (_w != 0.0 && _munita.length() > 0) {
							state = 23;
						}
						continue;

					case 23:
						state = 24;
						continue;

					case 24:
						state = 29;
						if (!_munita.equals(_munitb)) {
							state = 26;
							continue;
						}
						state = 28;
						continue;

					case 26:
						state = 29;
						// When the units differ, only 95% of the limit is passed to _funcomparea,
						// e.g. a limit of 200 goes in as 190. Its result replaces _t.
						_t = parent._funcomparea(0.95 * _t, _munitb, _w, _munita);
						continue;

					case 28:
						state = 29;
						// With the same unit this is a plain subtraction with no margin, e.g. 200
						// - 50 = 150.
						_t -= _w;
						continue;

					case 29:
						state = 32;
						// With nothing left under the pack limit the result is -999990, which is
						// distinct from the 0 returned when no limit row exists.
						if (_t <= 0.0) {
							state = 31;
						}
						continue;

					case 31:
						state = 32;
						Common.ReturnFromResumableSub(this, -999990);
						return;

					case 32:
						state = 33;
						continue;

					case 33:
						state = 34;
						_sb.Initialize();
						_sb.Append("\t").Append(_m_type);
						_sb.Append("\t").Append(_m_no);
						_sb.Append("\t").Append(_mno);
						_sb.Append("\t").Append(_mcraft);
						_sb.Append("\t").Append(_mtype);
						_sb.Append("\t").Append(_mclass);
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT SUM(LH009),SUM(LH011),MAX(LH018) FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",
								_sb.ToString()));
						state = 48;
						return;

					case 34:
						state = 37;
						if (_listrs.getSize() < 2) {
							state = 36;
						}
						continue;

					case 36:
						state = 37;
						// No earlier step matched, so the result is this step's LH009 total minus
						// its LH011 total, e.g. 500 - 320 = 180.
						Common.ReturnFromResumableSub(this, _t - _w);
						return;

					case 37:
						state = 38;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_sb.Initialize();
						_sb.Append("\t").Append(_m_type);
						_sb.Append("\t").Append(_m_no);
						_sb.Append("\t").Append(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT SUM(LH011),MAX(LH018) FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2",
								_sb.ToString()));
						state = 50;
						return;

					case 38:
						state = 43;
						// With an earlier step, _t is that step's LH011 total and _w is still this
						// step's LH011 total. The same unit gives _t - _w, e.g. 400 - 320 = 80.
						// Otherwise _funcomparea gets both values with their units.
						if (!_munitb.equals(_munita)) {
							state = 40;
							continue;
						}
						state = 42;
						continue;

					case 40:
						state = 43;
						Common.ReturnFromResumableSub(this, parent._funcomparea(_t, _munitb, _w, _munita));
						return;

					case 42:
						state = 43;
						Common.ReturnFromResumableSub(this, _t - _w);
						return;

					case 43:
						state = -1;
						continue;

					case 44:
						state = 4;
						_listrs = (List) result[0];
						continue;

					case 45:
						state = 10;
						_listrs = (List) result[0];
						continue;

					case 46:
						state = 20;
						_listrs = (List) result[0];
						continue;

					case 47:
						state = 20;
						_listrs = (List) result[0];
						continue;

					case 48:
						state = 34;
						_listrs = (List) result[0];
						// This continues the step-totals query. _t becomes this step's SUM(LH009)
						// and _w its SUM(LH011), replacing the pack-limit values, so the earlier
						// limit only decides the -999990 check. An aggregate without GROUP BY
						// always yields one row, so Get(1) is read without a size check.
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						_w = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
						_munita = BA.ObjectToString(_temprs.Get("2"));
						_sb.Initialize();
						_sb.Append("\t").Append(_m_type);
						_sb.Append("\t").Append(_m_no);
						_sb.Append("\t").Append(_mno);
						// Finds the nearest earlier LH003 below _mno whose AT028 and AT029 are
						// both "N". TOP 1 with ORDER BY LH003 DESC picks the highest such value.
						_sb.Append("\t").Append("N");
						_sb.Append("\t").Append("N");
						Common.WaitFor("complete", ba, this,
								_run._asp0(BA.NumberToString(0),
								"SELECT TOP 1 LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND LH003<@2 AND AT028=@3 AND AT029=@4 ORDER BY LH003 DESC",
								_sb.ToString()));
						state = 49;
						return;

					case 49:
						state = 34;
						_listrs = (List) result[0];
						continue;

					case 50:
						state = 38;
						_listrs = (List) result[0];
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
						_t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
						_munitb = BA.ObjectToString(_temprs.Get("1"));
						continue;

					default:
						continue;
				}
			}
		}
	}

	/**
	 * Resumable form of funGetMaxValueByTeskType. It returns a string: the LI010 total of
	 * _mfromtesktype minus that of _mtesktype, or the raw first total when the second is empty. On
	 * any exception it logs and returns _a as it stands.
	 */
	public static class ResumableSub_funGetMaxValueByTeskType extends BA.ResumableSub {
		public ResumableSub_funGetMaxValueByTeskType(sfcg07 parent, String docType, String docNo, String mtesktype,
				String mfromtesktype, String mpackno, String mpacknokey) {
			this.parent = parent;
			this._m_type = docType;
			this._m_no = docNo;
			this._mtesktype = mtesktype;
			this._mfromtesktype = mfromtesktype;
			this._mpackno = mpackno;
			this._mpacknokey = mpacknokey;
		}
		sfcg07 parent;
		String _m_type;
		String _m_no;
		String _mtesktype;
		String _mfromtesktype;
		String _mpackno;
		String _mpacknokey;
		String _a = "";
		String _t = "";
		StringBuilderWrapper _sb = null;
		Map _listrs = null;
		erprun _run = null;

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
								_a = "";
								_t = "";
								_sb = new StringBuilderWrapper();
								_listrs = new Map();
								_run = new erprun();
								continue;

							case 1:
								// try
								state = 23;
								// catchState 22 routes any exception thrown in the try states to
								// the catch step. It is reset to 0 at 22 and 23 so a later
								// exception is rethrown instead of looping.
								catchState = 22;
								state = 3;
								continue;

							case 3:
								state = 4;
								catchState = 22;
								_run._initialize(ba);
								_sb.Initialize();
								_sb.Append("\t").Append(_m_type);
								_sb.Append("\t").Append(_m_no);
								_sb.Append("\t").Append(_mfromtesktype);
								continue;

							case 4:
								state = 9;
								// When _mpackno is present it binds to @3 and filters on LJ012.
								// The second query makes the same choice.
								if (_mpackno.length() > 0) {
									state = 6;
									continue;
								}
								state = 8;
								continue;

							case 6:
								state = 9;
								_sb.Append("\t").Append(_mpackno);
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3",
										_sb.ToString()));
								state = 24;
								return;

							case 8:
								state = 9;
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2",
										_sb.ToString()));
								state = 25;
								return;

							case 9:
								state = 10;
								_sb.Initialize();
								_sb.Append("\t").Append(_m_type);
								_sb.Append("\t").Append(_m_no);
								_sb.Append("\t").Append(_mtesktype);
								continue;

							case 10:
								state = 15;
								if (_mpackno.length() > 0) {
									state = 12;
									continue;
								}
								state = 14;
								continue;

							case 12:
								state = 15;
								_sb.Append("\t").Append(_mpackno);
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3",
										_sb.ToString()));
								state = 26;
								return;

							case 14:
								state = 15;
								Common.WaitFor("complete", ba, this,
										_run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LI001=LJ001 AND LI002=LJ002 AND LI003=LJ003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2",
										_sb.ToString()));
								state = 27;
								return;

							case 15:
								state = 20;
								// An empty second total means no subtraction is done. _a then
								// takes the first total unchanged, which may itself be empty.
								if (_a.length() > 0) {
									state = 17;
									continue;
								}
								state = 19;
								continue;

							case 17:
								state = 20;
								// For example, totals "120" and "45" give 75, formatted by
								// NumberToString.
								_a = BA.NumberToString(Double.parseDouble(erppublic._val(ba, _t)) - Double.parseDouble(erppublic._val(ba, _a)));
								continue;

							case 19:
								state = 20;
								_a = _t;
								continue;

							case 20:
								state = 23;
								continue;

							case 22:
								// catch
								state = 23;
								catchState = 0;
								// _a keeps whatever it held, e.g. "" if the first query failed, or
								// the raw second total if the subtraction failed.
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;

							case 23:
								state = -1;
								catchState = 0;
								Common.ReturnFromResumableSub(this, _a);
								return;

							case 24:
								state = 9;
								_t = (String) result[0];
								continue;

							case 25:
								state = 9;
								_t = (String) result[0];
								continue;

							case 26:
								state = 15;
								_a = (String) result[0];
								continue;

							case 27:
								state = 15;
								_a = (String) result[0];
								continue;

							default:
								continue;
						}
					}
				} catch (Exception e) {
					// catchState 0 means the code is outside the try block, so the exception
					// propagates. Otherwise the loop resumes at the catch state with the exception
					// recorded for LastException.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
