package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Events go to _mcallback as subs named _meventname plus a suffix such as "_Click" or "_GetValue".
 * Combo box snapshots are stored under _m_programid.
 */
public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _svp = null;
	public String _m_programid = "";
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Restores combo box text and title from the private data saved under _m_programid with key
	 * "2". It completes with false when nothing usable is stored or an error occurs, and with true
	 * after the views are updated. Each await returns from resume, and the next call continues at
	 * the saved state.
	 */
	public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
		BA.IterableList _views;
		int _viewcount;
		int _viewindex;
		int _copylimit;
		int _matchlimit;
		int _copystep;
		int _matchstep;
		erprun _run = null;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser _mjson = null;
		int _i = 0;
		int _lastindex = 0;
		String _name = "";
		String _resustr = "";
		String[] _part = null;
		ConcreteViewWrapper _view = null;
		sfct03 parent;

		public ResumableSub_subReadSnapshot(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1: {
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, null);
							return;
						}
						case 0:
							state = 1;
							_run = new erprun();
							_mlist = new List();
							_cob = new erpcombobox();
							_mjson = new JSONParser();
							_i = 0;
							_lastindex = 0;
							_name = "";
							continue;
						case 1:
							//try
							state = 34;
							// From here until state 34, any exception jumps to state 33 instead of
							// propagating.
							catchState = 33;
							state = 3;
							continue;
						case 3: {
							state = 4;
							catchState = 33;
							_run._initialize(ba);
							Common common = parent.__c;
							erprun runner = _run;
							Common common1 = parent.__c;
							String programId = parent._m_programid;
							Common common2 = parent.__c;
							Common.WaitFor("complete", ba, this,
									runner._readprivatedata(false, programId, "2", "\t", "_"));
							// Resumes in state 35, which stores the awaited string before the
							// length check.
							state = 35;
							return;
						}
						case 4:
							state = 7;
							// A reply shorter than 20 characters is taken as no snapshot. Nothing
							// is changed and the button refresh is skipped.
							if (_resustr.length() < 20) {
								state = 6;
							}
							continue;
						case 6: {
							state = 7;
							Common common = parent.__c;
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						case 7: {
							state = 8;
							_mjson.Initialize(_resustr);
							// _lastindex is the last valid element index. An empty array gives -1,
							// so the copy loop does not run.
							int size = (_mlist = _mjson.NextArray()).getSize();
							_lastindex = size - 1;
							Arrays.fill(_part = new String[size], "");
							continue;
						}
						case 8:
							//copy the saved values into the array
							state = 11;
							_copystep = 1;
							_copylimit = _lastindex;
							_i = 0;
							state = 36;
							continue;
						case 10: {
							state = 37;
							String[] parts = _part;
							int i = _i;
							parts[i] = BA.ObjectToString(_mlist.Get(i));
							continue;
						}
						case 11:
							state = 12;
							// The list is cleared because _part now holds every value as a string.
							_mlist.Initialize();
							continue;
						case 12: {
							state = 31;
							_view = new ConcreteViewWrapper();
							// Views are gathered recursively, so combo boxes inside nested panels
							// are also restored.
							BA.IterableList list = _views = parent._svp.GetAllViewsRecursive();
							_viewindex = 0;
							_viewcount = list.getSize();
							state = 38;
							continue;
						}
						case 14:
							state = 15;
							continue;
						case 15:
							state = 30;
							if (_view.getTag() instanceof erpcombobox) {
								state = 17;
							}
							continue;
						case 17:
							state = 18;
							_name = (_cob = (erpcombobox) _view.getTag())._getname();
							continue;
						case 18:
							//entries are stored as name, text, title triples
							state = 29;
							// With nine stored values, the loop checks indexes 0, 3 and 6, each
							// holding the name of a triple.
							_matchstep = 3;
							_matchlimit = _lastindex;
							_i = 0;
							state = 40;
							continue;
						case 20:
							state = 21;
							continue;
						case 21:
							state = 28;
							if (_part[_i].equals(_name)) {
								state = 23;
							}
							continue;
						case 23:
							state = 24;
							_cob._settext(_part[_i + 1]);
							continue;
						case 24:
							state = 27;
							// An empty stored title leaves the current title in place. The text is
							// always replaced on a name match.
							if (_part[_i + 2].length() > 0) {
								state = 26;
							}
							continue;
						case 26: {
							state = 27;
							_cob._settitle(_part[_i + 2]);
							continue;
						}
						case 27:
							state = 28;
							// The search stops at the first matching triple, so a later triple
							// with the same name is ignored.
							state = 29;
							continue;
						case 28:
							state = 41;
							continue;
						case 29:
							state = 30;
							continue;
						case 30:
							state = 39;
							continue;
						case 31: {
							state = 34;
							// This point is reached only after a successful restore.
							parent._subrefreshbuuton();
							Common common = parent.__c;
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, true);
							return;
						}
						case 33: {
							//catch
							state = 34;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							Common common1 = parent.__c;
							Common common2 = parent.__c;
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						case 34:
							state = -1;
							catchState = 0;
							continue;
						case 35:
							state = 4;
							_resustr = (String) result[0];
							continue;
						case 36: {
							state = 11;
							int step = _copystep;
							if (step > 0 && _i <= _copylimit || step < 0 && _i >= _copylimit) {
								state = 10;
							}
							continue;
						}
						case 37:
							state = 36;
							_i += _copystep;
							continue;
						case 38:
							state = 31;
							if (_viewindex < _viewcount) {
								state = 14;
								_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
										(View) _views.Get(_viewindex));
							}
							continue;
						case 39:
							state = 38;
							_viewindex++;
							continue;
						case 40: {
							state = 29;
							int step = _matchstep;
							if (step > 0 && _i <= _matchlimit || step < 0 && _i >= _matchlimit) {
								state = 20;
							}
							continue;
						}
						case 41:
							state = 40;
							_i += _matchstep;
							continue;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// catchState 0 means no try block is active, so the exception leaves the
					// resumable sub.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Builds the command that stores every combo box's name, text and title as a flat JSON list,
	 * but does not send it. It completes with the tab-separated command, or with an empty string
	 * after logging an error.
	 */
	public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
		BA.IterableList _views;
		int _viewcount;
		int _viewindex;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser.JSONGenerator _mjson = null;
		StringBuilderWrapper _sb = null;
		ConcreteViewWrapper _view = null;
		sfct03 parent;

		public ResumableSub_subSaveSnapshot(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1: {
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, null);
							return;
						}
						case 0:
							state = 1;
							_mlist = new List();
							_cob = new erpcombobox();
							_mjson = new JSONParser.JSONGenerator();
							_sb = new StringBuilderWrapper();
							continue;
						case 1:
							//try
							state = 14;
							catchState = 13;
							state = 3;
							continue;
						case 3:
							state = 4;
							catchState = 13;
							_mlist.Initialize();
							continue;
						case 4: {
							state = 11;
							_view = new ConcreteViewWrapper();
							BA.IterableList list = _views = parent._svp.GetAllViewsRecursive();
							_viewindex = 0;
							_viewcount = list.getSize();
							state = 15;
							continue;
						}
						case 6:
							state = 7;
							continue;
						case 7:
							state = 10;
							if (_view.getTag() instanceof erpcombobox) {
								state = 9;
							}
							continue;
						case 9: {
							state = 10;
							// Three values are added per combo box, in view order. subReadSnapshot
							// reads them back in steps of 3 and depends on this order.
							erpcombobox combo = _cob = (erpcombobox) _view.getTag();
							_mlist.Add(combo._getname());
							_mlist.Add(_cob._gettext());
							_mlist.Add(_cob._gettitle());
							continue;
						}
						case 10:
							state = 16;
							continue;
						case 11: {
							state = 14;
							_mjson.Initialize2(_mlist);
							_sb.Initialize();
							// The command begins with a tab, then holds SavePrivateData, 0, the
							// program id, "2", the JSON text and "_". The id and "2" match the
							// arguments subReadSnapshot reads with, so a saved snapshot can be
							// found again.
							_sb.Append("\t").Append("SavePrivateData");
							_sb.Append("\t").Append(BA.NumberToString(0));
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("2");
							_sb.Append("\t").Append(_mjson.ToString());
							_sb.Append("\t").Append("_");
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, _sb.ToString());
							return;
						}
						case 13: {
							//catch
							state = 14;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, "");
							return;
						}
						case 14:
							state = -1;
							catchState = 0;
							continue;
						case 15:
							state = 11;
							if (_viewindex < _viewcount) {
								state = 6;
								_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
										(View) _views.Get(_viewindex));
							}
							continue;
						case 16:
							state = 15;
							_viewindex++;
							continue;
						default:
							continue;
						}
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

	/**
	 * Handles a toolbar key. "New" does nothing and "More" opens the menu. "CodeBar" scans a code
	 * after a camera permission check, and "Back" builds the snapshot and then raises the Back
	 * click. Errors are logged and not rethrown.
	 */
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(sfct03 parent, String _key, boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}

		sfct03 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							continue;
						case 1:
							//try
							state = 33;
							catchState = 32;
							state = 3;
							continue;
						case 3:
							state = 4;
							catchState = 32;
							continue;
						case 4:
							//select
							state = 30;
							switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
							case 0:
								state = 6;
								break;
							case 1:
								state = 8;
								break;
							case 2:
								state = 10;
								break;
							case 3:
								state = 25;
								break;
							}
							continue;
						case 6:
							state = 30;
							continue;
						case 8:
							state = 30;
							parent._openmenu(_islong);
							continue;
						case 10: {
							state = 11;
							_rp = new RuntimePermissions();
							Common common = parent.__c;
							Common common1 = parent.__c;
							// The callback's _GetValue sub is asked for the camera permission. The
							// scan runs only if it completes with true.
							Common.WaitFor("complete", ba, this,
									Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
											"Permissions", "android.permission.CAMERA"));
							state = 34;
							return;
						}
						case 11:
							state = 23;
							if (_result) {
								state = 13;
							}
							continue;
						case 13:
							state = 14;
							continue;
						case 14:
							state = 19;
							// _defascancodebar chooses which scanner class runs. Both complete
							// with the scanned string.
							if (parent._erppublic._defascancodebar) {
								state = 16;
							} else {
								state = 18;
							}
							continue;
						case 16: {
							state = 19;
							_mscancodebar = new erpcodebar();
							_mscancodebar._initialize(ba, parent, "");
							Common common2 = parent.__c;
							Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
							state = 35;
							return;
						}
						case 18: {
							state = 19;
							_mscancodebar3 = new erpcodebar3();
							_mscancodebar3._initialize(ba, parent, "");
							Common common3 = parent.__c;
							Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
							state = 36;
							return;
						}
						case 19:
							state = 22;
							// An empty scan result is not passed on.
							if (_resustr.length() > 0) {
								state = 21;
							}
							continue;
						case 21:
							state = 22;
							parent._checkcodetype(_resustr);
							continue;
						case 22:
							state = 23;
							continue;
						case 23:
							state = 30;
							continue;
						case 25: {
							state = 26;
							Common common4 = parent.__c;
							Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
							state = 37;
							return;
						}
						case 26:
							// The Back event is raised only when the callback has a matching sub
							// taking two arguments. The snapshot command string is passed as the
							// second argument.
							state = 29;
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
									parent._meventname + "_Click", 2)) {
								state = 28;
							}
							continue;
						case 28: {
							state = 29;
							Common common5 = parent.__c;
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
									_resustr);
							continue;
						}
						case 29:
							state = 30;
							continue;
						case 30:
							state = 33;
							continue;
						case 32: {
							//catch
							state = 33;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common6 = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							// The error is only logged, and the sub then ends without raising any
							// event.
							continue;
						}
						case 33:
							state = -1;
							catchState = 0;
							continue;
						case 34:
							state = 11;
							_result = (Boolean) result[0];
							continue;
						case 35:
							state = 19;
							_resustr = (String) result[0];
							continue;
						case 36:
							state = 19;
							_resustr = (String) result[0];
							continue;
						case 37:
							state = 26;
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
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_ToScan extends BA.ResumableSub {
		public ResumableSub_ToScan(sfct03 parent) {
			this.parent = parent;
		}

		sfct03 parent;
		String _msdate = "";
		String _medate = "";
		StringBuilderWrapper _sb = null;
		StringBuilderWrapper _sbwhere = null;
		StringBuilderWrapper _sbvalue = null;
		erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		erpgrid _mgrid = null;
		String _a = "";
		String _vbback = "";
		String _theno = "";
		byte _mchecknull = 0;
		int _mmonth = 0;
		int _myear = 0;
		int _answer = 0;
		String _msorted = "";
		boolean _resuboolean = false;
		String _resustr = "";
		String[] _c = null;
		String[] _e = null;

	}
}
