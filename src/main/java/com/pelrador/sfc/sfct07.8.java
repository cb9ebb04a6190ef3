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
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Toolbar handling and combobox snapshot save and restore for the views under _svp. Each nested
 * class is a resumable sub that advances by its state number.
 */
public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _svp = null;
	public String _m_programid = "";
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Builds the save request from every view under _svp whose tag is an erpcombobox, in the order
	 * GetAllViewsRecursive returns them. It completes with the request string, or with "" after
	 * logging if anything throws.
	 */
	public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
		public ResumableSub_subSaveSnapshot(sfct07 parent) {
			this.parent = parent;
		}
		sfct07 parent;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser.JSONGenerator _mjson = null;
		StringBuilderWrapper _sb = null;
		ConcreteViewWrapper _view = null;
		BA.IterableList _views;
		int _viewIndex;
		int _viewCount;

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
						_mlist = new List();
						_cob = new erpcombobox();
						_mjson = new JSONParser.JSONGenerator();
						_sb = new StringBuilderWrapper();
						break;

					// From here on, any exception jumps to state 13.
					case 1:
						this.state = 14;
						this.catchState = 13;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 13;
						_mlist.Initialize();
						break;

					case 4:
						this.state = 11;
						_view = new ConcreteViewWrapper();
						_views = parent._svp.GetAllViewsRecursive();
						_viewIndex = 0;
						_viewCount = _views.getSize();
						this.state = 15;
						break;

					case 6:
						this.state = 7;
						break;

					case 7:
						this.state = 10;
						if (_view.getTag() instanceof erpcombobox) {
							this.state = 9;
						}
						break;

					case 9:
						// each combobox is stored as a name, text, title triple
						this.state = 10;
						_cob = (erpcombobox) (_view.getTag());
						_mlist.Add((Object) (_cob._getname()));
						_mlist.Add((Object) (_cob._gettext()));
						_mlist.Add((Object) (_cob._gettitle()));
						break;

					case 10:
						this.state = 16;
						break;

					case 11:
						this.state = 14;
						// Two comboboxes give a six-element JSON array. The string starts with a
						// tab and carries tab-separated fields: SavePrivateData, 0, program id,
						// "2", the JSON, "_". The "2", tab and "_" match the arguments
						// subReadSnapshot passes to _readprivatedata.
						_mjson.Initialize2(_mlist);
						_sb.Initialize();
						_sb.Append("\t").Append("SavePrivateData");
						_sb.Append("\t").Append(BA.NumberToString(0));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("2");
						_sb.Append("\t").Append(_mjson.ToString());
						_sb.Append("\t").Append("_");
						Common.ReturnFromResumableSub(this, _sb.ToString());
						return;

					// On failure the error is logged and the sub completes with an empty string,
					// so callers get "" rather than an exception.
					case 13:
						this.state = 14;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, "");
						return;

					case 14:
						this.state = -1;
						this.catchState = 0;
						break;

					case 15:
						this.state = 11;
						if (_viewIndex < _viewCount) {
							this.state = 6;
							_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_viewIndex));
						}
						break;

					case 16:
						this.state = 15;
						_viewIndex++;
						break;

					default:
						break;
					}
				} catch (Exception e) {
					// When catchState is 0 no handler is active and the exception propagates.
					// Otherwise execution resumes at the handler state with the exception
					// recorded.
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
	 * Restores combobox text and title from the saved data. It completes true after refreshing the
	 * buttons, and false when the saved data is shorter than 20 characters or anything throws.
	 */
	public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
		public ResumableSub_subReadSnapshot(sfct07 parent) {
			this.parent = parent;
		}
		sfct07 parent;
		erprun _run = null;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser _mjson = null;
		int _index = 0;
		int _lastIndex = 0;
		String _name = "";
		String _resustr = "";
		String[] _values = null;
		ConcreteViewWrapper _view = null;
		int _copyStep;
		int _copyLimit;
		int _matchStep;
		int _matchLimit;
		BA.IterableList _views;
		int _viewIndex;
		int _viewCount;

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
						_run = new erprun();
						_mlist = new List();
						_cob = new erpcombobox();
						_mjson = new JSONParser();
						_index = 0;
						_lastIndex = 0;
						_name = "";
						break;

					case 1:
						this.state = 34;
						this.catchState = 33;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 33;
						_run._initialize(ba);
						// Suspends until _readprivatedata raises complete. Execution resumes in
						// state 35 with the saved string in result[0].
						Common.WaitFor("complete", ba, this, (Object) (_run._readprivatedata(false, parent._m_programid, "2", "\t", "_")));
						this.state = 35;
						return;

					case 35:
						this.state = 4;
						_resustr = (String) result[0];
						break;

					case 4:
						this.state = 7;
						// Under 20 characters counts as no snapshot and the comboboxes stay as
						// they are. An empty array "[]" ends here.
						if (_resustr.length() < 20) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 7:
						this.state = 8;
						_mjson.Initialize(_resustr);
						_mlist = _mjson.NextArray();
						// _lastIndex is the last valid position. The copy loop below runs from 0
						// through it inclusive.
						_lastIndex = _mlist.getSize() - 1;
						_values = new String[_mlist.getSize()];
						Arrays.fill(_values, "");
						break;

					case 8:
						this.state = 11;
						_copyStep = 1;
						_copyLimit = _lastIndex;
						_index = 0;
						this.state = 36;
						break;

					case 10:
						this.state = 37;
						// Values are copied into a plain array because the list is reinitialized
						// in state 11.
						_values[_index] = BA.ObjectToString(_mlist.Get(_index));
						break;

					case 11:
						this.state = 12;
						// The list is emptied here, so later steps read only _values.
						_mlist.Initialize();
						break;

					case 12:
						this.state = 31;
						_view = new ConcreteViewWrapper();
						_views = parent._svp.GetAllViewsRecursive();
						_viewIndex = 0;
						_viewCount = _views.getSize();
						this.state = 38;
						break;

					case 14:
						this.state = 15;
						break;

					case 15:
						this.state = 30;
						if (_view.getTag() instanceof erpcombobox) {
							this.state = 17;
						}
						break;

					case 17:
						this.state = 18;
						_cob = (erpcombobox) (_view.getTag());
						_name = _cob._getname();
						break;

					case 18:
						// the saved values are name, text, title triples
						this.state = 29;
						_matchStep = 3;
						// Six saved values give _lastIndex 5, so the loop tests indexes 0 and 3.
						// The layout has to be a multiple of three. Otherwise index + 1 or + 2
						// runs past the array, and the exception lands in state 33, which returns
						// false.
						_matchLimit = _lastIndex;
						_index = 0;
						this.state = 40;
						break;

					case 20:
						this.state = 21;
						break;

					case 21:
						this.state = 28;
						// The first triple with a matching name wins. Comboboxes with no saved
						// triple keep their current text.
						if (_values[_index].equals(_name)) {
							this.state = 23;
						}
						break;

					case 23:
						this.state = 24;
						_cob._settext(_values[_index + 1]);
						break;

					case 24:
						this.state = 27;
						// An empty saved title leaves the current title in place, while the text
						// is always overwritten.
						if (_values[_index + 2].length() > 0) {
							this.state = 26;
						}
						break;

					case 26:
						this.state = 27;
						_cob._settitle(_values[_index + 2]);
						break;

					case 27:
						// match found: leave the inner loop
						this.state = 28;
						this.state = 29;
						break;

					case 28:
						this.state = 41;
						break;

					case 29:
						this.state = 30;
						break;

					case 30:
						this.state = 39;
						break;

					case 31:
						this.state = 34;
						// Reached only after every view has been processed without an exception.
						parent._subrefreshbuuton();
						Common.ReturnFromResumableSub(this, true);
						return;

					case 33:
						this.state = 34;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;

					case 34:
						this.state = -1;
						this.catchState = 0;
						break;

					case 36:
						this.state = 11;
						if ((_copyStep > 0 && _index <= _copyLimit) || (_copyStep < 0 && _index >= _copyLimit)) {
							this.state = 10;
						}
						break;

					case 37:
						this.state = 36;
						_index = _index + _copyStep;
						break;

					case 38:
						this.state = 31;
						if (_viewIndex < _viewCount) {
							this.state = 14;
							_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_views.Get(_viewIndex)));
						}
						break;

					case 39:
						this.state = 38;
						_viewIndex++;
						break;

					case 40:
						this.state = 29;
						if ((_matchStep > 0 && _index <= _matchLimit) || (_matchStep < 0 && _index >= _matchLimit)) {
							this.state = 20;
						}
						break;

					case 41:
						this.state = 40;
						_index = _index + _matchStep;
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
	 * Handles a toolbar key. "New" and unrecognized keys do nothing. Errors are logged and not
	 * rethrown, and the sub returns no value.
	 */
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(sfct07 parent, String _key, boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		sfct07 parent;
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
					switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						break;

					case 1:
						this.state = 33;
						this.catchState = 32;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 32;
						break;

					case 4:
						this.state = 30;
						switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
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
							this.state = 25;
							break;
						}
						}
						break;

					case 6:
						this.state = 30;
						break;

					case 8:
						this.state = 30;
						parent._openmenu(_islong);
						break;

					case 10:
						// the camera permission is requested through the callback's _GetValue sub
						this.state = 11;
						_rp = new RuntimePermissions();
						// The callback's answer is cast to Boolean in state 34. Any other type
						// throws and is logged by state 32.
						Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", (Object) ("Permissions"), (Object) ("android.permission.CAMERA")));
						this.state = 34;
						return;

					case 34:
						this.state = 11;
						_result = (Boolean) result[0];
						break;

					case 11:
						this.state = 23;
						if (_result) {
							this.state = 13;
						}
						break;

					case 13:
						this.state = 14;
						break;

					case 14:
						this.state = 19;
						// The global flag picks which scanner class runs. Both complete with the
						// scanned string.
						if (erppublic._defascancodebar) {
							this.state = 16;
						} else {
							this.state = 18;
						}
						break;

					case 16:
						this.state = 19;
						_mscancodebar = new erpcodebar();
						_mscancodebar._initialize(ba, parent, "");
						Common.WaitFor("complete", ba, this, (Object) (_mscancodebar._stardscan()));
						this.state = 35;
						return;

					case 35:
						this.state = 19;
						_resustr = (String) result[0];
						break;

					case 18:
						this.state = 19;
						_mscancodebar3 = new erpcodebar3();
						_mscancodebar3._initialize(ba, parent, "");
						Common.WaitFor("complete", ba, this, (Object) (_mscancodebar3._stardscan()));
						this.state = 36;
						return;

					case 36:
						this.state = 19;
						_resustr = (String) result[0];
						break;

					case 19:
						this.state = 22;
						// An empty scan result is not passed to _checkcodetype.
						if (_resustr.length() > 0) {
							this.state = 21;
						}
						break;

					case 21:
						this.state = 22;
						parent._checkcodetype(_resustr);
						break;

					case 22:
						this.state = 23;
						break;

					case 23:
						this.state = 30;
						break;

					case 25:
						this.state = 26;
						// Back saves the snapshot before notifying the callback. The callback
						// therefore receives the save request string, or "" if saving failed.
						Common.WaitFor("complete", ba, this, (Object) (parent._subsavesnapshot()));
						this.state = 37;
						return;

					case 37:
						this.state = 26;
						_resustr = (String) result[0];
						break;

					case 26:
						this.state = 29;
						// The callback is called only if it has a _Click sub taking two arguments.
						// Otherwise Back does nothing after saving.
						if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", (int) (2))) {
							this.state = 28;
						}
						break;

					case 28:
						this.state = 29;
						Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("Back"), (Object) (_resustr));
						break;

					case 29:
						this.state = 30;
						break;

					case 30:
						this.state = 33;
						break;

					case 32:
						this.state = 33;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;

					case 33:
						this.state = -1;
						this.catchState = 0;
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
}
