package erp80.library;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

/**
 * Wraps one input field whose form depends on _mstyle: the edit text, spinner, checkbox, label or
 * radio buttons held in _pbase. Events go to _mcallback as subs named from _meventname.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _pbase = null;
	public Object _tag2 = null;
	public boolean _tag3 = false;
	public boolean _ischeckdrop = false;
	public Reflection _preflector = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public String _mname = "";
	public byte _mstyle = 0;
	public boolean _mlocked = false;
	public boolean _mvisible = false;
	public int _mtextcolor = 0;
	public int _mtextcolor2 = 0;
	public int _mbackcolor = 0;
	public float _mtextsize = 0.0F;
	public int _mselectedindex = 0;
	public String _mtext = "";
	public String _mcaption = "";
	public int _mmaxlength = 0;
	public String _mfieldtype = "";
	public int _minputtype = 0;
	public String _mformat = "";
	public String _mprogramid = "";
	public String _mgrid = "";
	public List _mliststr = null;
	public List _mlist = null;
	public String _mcheck = "";
	public String _mlink = "";
	public EditTextWrapper _medt = null;
	public SpinnerWrapper _mspi = null;
	public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
	public int _moptcount = 0;
	public LabelWrapper _mlab = null;
	public boolean _mrunnow = false;
	public boolean _mshowpower = false;
	public erpsystem _merp = null;

	/**
	 * Returns 0 when the edit is not initialized or the read fails.
	 */
	public int _getinputtype() throws Exception {
		int inputType = 0;
		try {
			return _medt.IsInitialized() ? _medt.getInputType() : inputType;
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return 0;
		}
	}

	public int _getleft() throws Exception {
		return _mleft;
	}

	public String _getlink() throws Exception {
		return _mlink;
	}

	public boolean _getlocked() throws Exception {
		return _mlocked;
	}

	public int _getmaxlength() throws Exception {
		return _mmaxlength;
	}

	public String _getname() throws Exception {
		return _mname;
	}

	public String _getprogramid() throws Exception {
		return _mprogramid;
	}

	public int _getselectedindex() throws Exception {
		return _mselectedindex;
	}

	/**
	 * Returns -1 when the edit is not initialized or the read fails.
	 */
	public int _getselectionlength() throws Exception {
		try {
			if (_medt.IsInitialized()) {
				return _medt.getSelectionLength();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return -1;
	}

	public int _getselectionstart() throws Exception {
		try {
			if (_medt.IsInitialized()) {
				return _medt.getSelectionStart();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return -1;
	}

	public boolean _getshowpower() throws Exception {
		return _mshowpower;
	}

	public byte _getstyle() throws Exception {
		return _mstyle;
	}

	public Object _gettag2() throws Exception {
		return _tag2;
	}

	public boolean _gettag3() throws Exception {
		return _tag3;
	}

	/**
	 * Reading the text also refreshes _mtext for styles 5, 6 and the edit styles. Any error is
	 * logged and "" is returned.
	 */
	public String _gettext() throws Exception {
		try {
			byte style = _mstyle;
			if (style == 1) {
				if (_mshowpower) {
					// A stored index of 0 or more wins; otherwise the spinner's current index
					// picks the list entry.
					int selectedIndex = _mselectedindex;
					if (selectedIndex > -1) {
						return BA.ObjectToString(_mlist.Get(selectedIndex));
					}
					return BA.ObjectToString(_mlist.Get(_mspi.getSelectedIndex()));
				}
			} else if (style == 5) {
				// Only non-empty text with a format is reformatted. Field type "D" goes through
				// the date formatter and every other type through _getobjdati.
				if (_mshowpower && (_mtext = _medt.getText()).length() > 0 && _mformat.length() > 0) {
					if (_mfieldtype.equals("D")) {
						_mtext = erppublic._formatdate(ba, _mtext, _mformat, "", "");
					} else {
						_mtext = erppublic._getobjdati(ba, _mtext, _mformat, _mmaxlength);
					}
				}
			} else if (style == 6) {
				if (_mchk.getChecked()) {
					_mtext = "Y";
				} else {
					_mtext = "N";
				}
			} else {
				if (style == 9) {
					return _mtext;
				}
				if (style == 11) {
					// option buttons: return the caption of the checked one
					int lastIndex = _moptcount - 1;
					for (int index = 0; index <= lastIndex; index++) {
						// Each of the first _moptcount views of _pbase is cast to RadioButton. Any
						// other view type throws, and "" is returned.
						CompoundButtonWrapper.RadioButtonWrapper wrapper = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
								(RadioButton) _pbase.GetView(index).getObject());
						if (wrapper.getChecked()) {
							return wrapper.getText();
						}
					}
					return "";
				}
				if (style == 12) {
					return _mtext;
				}
				if (_mshowpower && _medt.IsInitialized()) {
					_mtext = _medt.getText();
				}
			}
			return _mtext;
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	public String _gettitle() throws Exception {
		try {
			byte style = _mstyle;
			if (style == 1 || style == 8) {
				return _medt.getText();
			}
			if (style == 2) {
				return _mlab.getText();
			}
			if (style == 4) {
				return _mlab.getText();
			}
			if (style == 5) {
				return erppublic._showdati(ba, erppublic._switchdate(ba, _medt.getText()), _mformat);
			}
			if (style != 11) {
				return "";
			}
			// option buttons: return the index of the checked one
			int lastIndex = _moptcount - 1;
			// Returns the position of the checked button as a string, or "" when none is checked.
			for (int index = 0; index <= lastIndex; index++) {
				CompoundButtonWrapper.RadioButtonWrapper wrapper = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
						(RadioButton) _pbase.GetView(index).getObject());
				if (wrapper.IsInitialized() && wrapper.getChecked()) {
					return BA.NumberToString(index);
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public int _gettop() throws Exception {
		return _mtop;
	}

	public boolean _getvisible() throws Exception {
		return _mvisible;
	}

	public int _getwidth() throws Exception {
		return _mwidth;
	}

	public String _initbase() throws Exception {
		try {
			_pbase.Initialize(ba, "");
			PanelWrapper wrapper = _pbase;
			// -1 is 0xFFFFFFFF, opaque white. The tag lets code holding the panel get back to this
			// control.
			wrapper.setColor(-1);
			_pbase.setTag(this);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _initialize(BA ba, Object callback, String eventName, boolean locked, Object dropTarget) throws Exception {
		// The base class must be set up first, since every step below uses ba.
		innerInitialize(ba);
		try {
			_meventname = eventName;
			_mcallback = callback;
			// ARGB ints: opaque black for text and 0xFFCCCCCC light gray for the second text
			// color.
			_mtextcolor = -16777216;
			_mtextcolor2 = -3355444;
			_mbackcolor = Colors.RGB(237, 237, 237);
			_mtextsize = erppublic._fontzoom * 15.0F;
			_minputtype = 1;
			_mlocked = locked;
			_mshowpower = true;
			_merp._initialize(this.ba, this, "");
			// The lists are initialized here so Get and Size work before any items are loaded.
			_mlist.Initialize();
			_mliststr.Initialize();
			// Without a drop target the reflector keeps no target, and _ischeckdrop stays false.
			if (dropTarget == null) {
				_ischeckdrop = false;
			} else {
				_ischeckdrop = true;
				_preflector.Target = dropTarget;
			}
		} catch (Exception e) {
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
		}
		return "";
	}

	public void _mbut_click() throws Exception {
		// The resumable sub runs up to its first wait and then this call returns.
		new ResumableSub_mBut_Click(this).resume(ba, null);
	}

	public String _mchk_checkedchange(boolean checked) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
				// The _ItemClick sub takes two arguments, so the checked state is passed with Null
				// as the index.
				Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", _mchk.getChecked(), Common.Null);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _mcob_itemclicked(MenuItemWrapper wrapper) throws Exception {
		try {
			if (_mrunnow) {
				return "";
			}
			_mrunnow = true;
			if (_mlocked) {
				// The flag must be cleared on this early return too, or every later pick and text
				// change would be ignored.
				_mrunnow = false;
				return "";
			}
			// _mrunnow is already set here, so the setText below skips the TextChanged handler and
			// no _TextChanged event fires for a picked item.
			String title = _mtext = wrapper.getTitle();
			_medt.setText(BA.ObjectToCharSequence(title));
			_mselectedindex = wrapper.getId();
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
				Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", _mtext, _mselectedindex);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		_mrunnow = false;
		return "";
	}

	public String _medt_click(Object sender) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 0)) {
				Common.CallSubNew(ba, _mcallback, _meventname + "_Click");
			}
			byte style = _mstyle;
			if (style == 1) {
				_openspinner();
				return "";
			}
			if (style == 8) {
				if (_mlocked) {
					if (_mformat.length() == 0) {
						_openloadspi();
					} else {
						_openspinner();
					}
				} else if (!erppublic._isoninputbox) {
					// _isoninputbox is shared through erppublic, so only one input box opens at a
					// time across all controls.
					erppublic._isoninputbox = true;
					_openinput(false);
					erppublic._isoninputbox = false;
				}
				return "";
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _medt_enterpressed() throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_EnterPressed", 0)) {
				Common.CallSubNew(ba, _mcallback, _meventname + "_EnterPressed");
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _medt_focuschanged(boolean hasFocus) throws Exception {
		try {
			EditTextWrapper wrapper = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
					(EditText) Common.Sender(ba));
			_flash(hasFocus);
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_FocusChanged", 1)) {
				Common.CallSubNew2(ba, _mcallback, _meventname + "_FocusChanged", hasFocus);
			}
			if (!hasFocus) {
				if (_mlocked) {
					return "";
				}
				// On losing focus, a check rule longer than three characters takes precedence over
				// date normalization.
				if (_mcheck.length() > 3) {
					_subcheckinput(wrapper, wrapper.getText());
				} else if (_mformat.length() > 0 && _mstyle == 5) {
					_medt.setText(BA.ObjectToCharSequence(erppublic._switchdate(ba, _medt.getText())));
				}
			} else {
				if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 0)) {
					Common.CallSubNew(ba, _mcallback, _meventname + "_Click");
				}
				byte style = _mstyle;
				if (style == 1) {
					_openspinner();
					return "";
				}
				// Unlike a click, gaining focus on an unlocked style 8 field opens no input box.
				if (style == 8) {
					if (_mlocked) {
						if (_mformat.length() == 0) {
							_openloadspi();
						} else {
							_openspinner();
						}
					}
					return "";
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public boolean _medt_longclick(Object sender) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_LongClick", 1)) {
				erppublic._ftypecancel cancel = new erppublic._ftypecancel();
				cancel.Initialize();
				Common.CallSubNew2(ba, _mcallback, _meventname + "_LongClick", cancel);
				// The callback can set IsCancel to drop the menu. Returning false then leaves the
				// long click unconsumed.
				if (cancel.IsCancel) {
					return false;
				}
			}
			if (_mstyle == 8 && _mlocked) {
				if (_mname.length() > 0 && _mgrid.length() > 0 && !erppublic._isoninputbox) {
					erppublic._isoninputbox = true;
					_openinput(true);
					erppublic._isoninputbox = false;
				}
				return false;
			}
			// context menu: 0 = open link, 1 = copy, 2 = details
			PopupMenuWrapper wrapper = new PopupMenuWrapper();
			wrapper.Initialize(ba, "menu", _medt.getObject());
			// indexOf returning -1 or 0 both pass, so the open item shows when "Object" is missing
			// from the type name or begins it.
			if (_mlink.length() > 0 && Common.GetType(erppublic._moldcallback).indexOf("Object") <= 0) {
				wrapper.AddMenuItem(0, BA.ObjectToCharSequence("\u6253\u5f00"), (Drawable) Common.Null);
			}
			if (_medt.getText().trim().length() > 0) {
				wrapper.AddMenuItem(1, BA.ObjectToCharSequence("\u590d\u5236"), (Drawable) Common.Null);
			}
			wrapper.AddMenuItem(2, BA.ObjectToCharSequence("\u8be6\u60c5"), (Drawable) Common.Null);
			wrapper.Show();
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return true;
	}

	/**
	 * Setting the edit's text inside this handler raises TextChanged again, so _mrunnow makes that
	 * nested call return at once. It is also cleared in the catch so one failure does not block
	 * every later edit.
	 */
	public String _medt_textchanged(String oldText, String newText) throws Exception {
		try {
			if (_mrunnow) {
				return "";
			}
			_mrunnow = true;
			byte style;
			if (!_mlocked && (style = _mstyle) != 1) {
				if (style == 5) {
					_mtext = _checkdatestr(_medt.getText());
					int selectionStart = _medt.getSelectionStart();
					int selectionLength = _medt.getSelectionLength();
					if (!_medt.getText().equals(_mtext)) {
						_medt.setText(BA.ObjectToCharSequence(_mtext));
					}
					int length = _mtext.length();
					if (selectionStart > length) {
						selectionStart = length;
						selectionLength = 0;
					}
					_medt.SetSelection(selectionStart, selectionLength);
				} else if (_mmaxlength > 0) {
					int length = newText.length();
					int maxLength = _mmaxlength;
					// Up to three characters past _mmaxlength are kept before cutting. With a max
					// of 10, a 13-character text stays and a 14-character one is cut to 13.
					if (length > maxLength + 3) {
						maxLength += 3;
						_mtext = newText.substring(0, maxLength);
						int selectionStart = _medt.getSelectionStart();
						int selectionLength = _medt.getSelectionLength();
						_medt.setText(BA.ObjectToCharSequence(_mtext));
						int textLength = _mtext.length();
						// The caret is clamped to the shorter text so SetSelection is never given
						// a position past its end.
						int start = selectionStart > textLength ? textLength : selectionStart;
						_medt.SetSelection(start, selectionLength);
					} else {
						_mtext = newText;
					}
				} else {
					_mtext = newText;
				}
			} else {
				// read-only: restore the previous text
				_mtext = oldText;
				int selectionStart = _medt.getSelectionStart();
				int selectionLength = _medt.getSelectionLength();
				_medt.setText(BA.ObjectToCharSequence(_mtext));
				int length = _mtext.length();
				int start = selectionStart > length ? length : selectionStart;
				_medt.SetSelection(start, selectionLength);
			}
			// The flag is cleared before the callback, so text the callback sets is processed
			// again by this handler. A locked field raises no _TextChanged at all.
			_mrunnow = false;
			if (!_mlocked && B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_TextChanged", 2)) {
				Common.CallSubNew3(ba, _mcallback, _meventname + "_TextChanged", oldText, _mtext);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			_mrunnow = false;
		}
		return "";
	}

	public boolean _medt_touch(Object view, int action, float x, float y, Object motionEvent) throws Exception {
		try {
			if (_mtext.length() == 0) {
				return false;
			}
			// let the edit scroll its own text when it is taller than the control
			if (new StringUtils().MeasureMultilineTextHeight(_medt.getObject(), BA.ObjectToCharSequence(_mtext))
					> _mheight) {
				// Action 0 is a finger down and 1 a finger up. The parent is told not to take the
				// gesture while the finger is down, so a long text can scroll inside the edit.
				// Returning false leaves the touch to the edit's own handling.
				if (action == 0) {
					_preflector.RunMethod2("requestDisallowInterceptTouchEvent", BA.ObjectToString(true),
							"java.lang.boolean");
				} else if (action == 1) {
					_preflector.RunMethod2("requestDisallowInterceptTouchEvent", BA.ObjectToString(false),
							"java.lang.boolean");
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return false;
	}

	public String _menu_itemclicked(MenuItemWrapper wrapper) throws Exception {
		try {
			// The ids are those given to AddMenuItem in _medt_longclick. Copy and details both
			// need _mshowpower; without it only a toast is shown.
			int itemIndex = BA.switchObjectToInt(wrapper.getId(), 0, 1, 2);
			if (itemIndex != 0) {
				if (itemIndex != 1) {
					if (itemIndex == 2) {
						if (_mshowpower) {
							if (_mlink.length() > 0 && erppublic._landingsuperuser) {
								// For a super user the link is shown after the caption, e.g.
								// caption "Qty" and link "A1" give "Qty(A1)".
								_merp._msgboxasync2(_mtext,
										erppublic._strformat(ba, "{0}({1})", new String[]{_mcaption, _mlink}));
							} else {
								_merp._msgboxasync2(_mtext, _mcaption);
							}
						} else {
							_merp._toastmessageshow2("\u7f3a\u5c11\u6743\u9650", false);
						}
					}
				} else if (_mshowpower) {
					if (!_medt.IsInitialized()) {
						return "";
					}
					erppublic._copytoclipboard(ba, _medt.getText(), (byte) 0);
					_merp._toastmessageshow2("\u5df2\u590d\u5236\u81f3\u526a\u5207\u677f", false);
				} else {
					_merp._toastmessageshow2("\u7f3a\u5c11\u6743\u9650", false);
				}
			} else {
				_mopenlink(_medt.getText());
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}
}
