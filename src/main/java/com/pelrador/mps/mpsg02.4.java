package com.pelrador.mps;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public PanelWrapper _mbase = null;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public PanelWrapper _svp = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public byte _m_isedit = (byte)0;
public Map _mobject = null;
public String _m_programid = "";
public List _allrecnid = null;
public String[] _m_arylimit = null;

// _state: 0/1 = fixed off/on, 2/3 = fixed off/on, 4+ = decided by the permission flags
// in _m_arylimit (one Y/N character per command) or by the record position.
public String  _setbuttonandmenuenabled(String _cmdname,byte _state) throws Exception{
new MenuItemWrapper();
try {
	// The array order fixes the case numbers. From cmdTop on, the menu item index is one less than
	// the case number (cmdTop uses item 8) because cmdPreview has no item.
	Object[] _commands = new Object[14];
	boolean _enabled = false;
	_commands[0] = "cmdNew";
	_commands[1] = "cmdBrow";
	_commands[2] = "cmdEdit";
	_commands[3] = "cmdDelete";
	_commands[4] = "cmdApproved";
	_commands[5] = "cmdUnApproved";
	_commands[6] = "cmdInvalid";
	_commands[7] = "cmdPrint";
	_commands[8] = "cmdPreview";
	_commands[9] = "cmdTop";
	_commands[10] = "cmdLast";
	_commands[11] = "cmdRefresh";
	_commands[12] = "cmdSave";
	_commands[13] = "cmdCancel";
	// A name not in the list gets no match, falls to default and changes nothing.
	switch (BA.switchObjectToInt(_cmdname, _commands)) {
		case 0: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
			// _enabled starts false, so states 0 and 2 give off and states 1 and 3 give on.
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				// cmdNew reads flag 0 of entry 0 of _m_arylimit, not the entry for the current
				// page.
				_enabled = _m_arylimit[0].substring(0, 1).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			// The item and its icon are only touched when the state really changes, so repeated
			// calls with the same result do not reload the drawable.
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 1: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[0].substring(1, 2).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 2: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				// _pagelimit maps the current page index to an index into _m_arylimit. Character 2
				// of that entry is the edit flag, 3 delete, 4 approve, 5 un-approve, 6 invalid and
				// 7 print.
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(2, 3).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 3: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(3, 4).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 4: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(4, 5).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 5: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(5, 6).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 6: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state >= 4) {
				_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(6, 7).equals("Y");
			} else if (_state - 2 == 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 7:
		case 8:
			// cmdPreview has no menu item of its own
			if (_cmdname.equals("cmdPrint")) {
				MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
				if (_state < 2) {
					if (_state == 1) {
						_enabled = true;
					}
				} else if (_state >= 4) {
					_enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(7, 8).equals("Y");
				} else if (_state - 2 == 1) {
					_enabled = true;
				}
				if (_mi.getEnabled() != _enabled) {
					_mi.setEnabled(_enabled);
					_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _enabled, 48, 48).getObject());
				}
				// This break leaves the switch. Only cmdPrint gets here, so cmdPreview returns
				// below with no item touched.
				break;
			}
			return "";
		case 9: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
			// For states 4 and up, cmdTop is on only when _allrecnid.Get(0) is above 1. If Get(0)
			// is 1 or less, it stays off.
			if (_state < 2 ? _state == 1 : _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 10: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
			// For states 4 and up, cmdLast is on while Get(0) is below size minus 1. For example,
			// with 5 entries, Get(0) = 3 enables it and Get(0) = 4 does not.
			if (_state < 2 ? _state == 1
					: _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 11: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
			// cmdRefresh uses exactly the cmdLast condition, so it is off at the last position
			// too.
			if (_state < 2 ? _state == 1
					: _state < 4 ? _state - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
				_enabled = true;
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 12: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state < 4) {
				if (_state - 2 == 1) {
					_enabled = true;
				}
			} else {
				// For states 4 and up, Save follows only the edit mode: it is on when _m_isedit is
				// 1 or 2, and no permission flag is checked.
				byte _editstate = _m_isedit;
				if (_editstate == 1 || _editstate == 2) {
					_enabled = true;
				}
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _enabled, 48, 48).getObject());
			}
			break;
		}
		case 13: {
			MenuItemWrapper _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
			if (_state < 2) {
				if (_state == 1) {
					_enabled = true;
				}
			} else if (_state < 4) {
				if (_state - 2 == 1) {
					_enabled = true;
				}
			} else {
				// Cancel uses the same edit-mode rule as Save.
				byte _editstate = _m_isedit;
				if (_editstate == 1 || _editstate == 2) {
					_enabled = true;
				}
			}
			if (_mi.getEnabled() != _enabled) {
				_mi.setEnabled(_enabled);
				_mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _enabled, 48, 48).getObject());
			}
			break;
		}
		default:
			return "";
	}
} catch (Exception e) {
	// A flag string that is too short, or a page with no _pagelimit entry, throws here. The error
	// is logged and the item keeps its previous state.
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setbuttonbar(int _index,String _buttontype,boolean _enabled) throws Exception{
try {
	// Any tag value other than "N" counts as approved. When the map has no "Approved" key, the
	// record is treated as not approved.
	String _approved = _mobject.ContainsKey("Approved")
			? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
	new ButtonWrapper();
	ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
			(Button) _buttombar1.GetView(_index).getObject());
	// The order must match the case numbers below.
	Object[] _types = {"New", "Brow", "Edit", "Save", "Cancel", "Stop", "AutoSave"};
	// The tag starts as the requested type. For Edit on an approved record it becomes
	// "UnApproved", so the tag names the role the button shows.
	String _tag = _buttontype;
	switch (BA.switchObjectToInt(_buttontype, _types)) {
		case 0: {
			_btn.setText(BA.ObjectToCharSequence("\u65b0\u5efa"));
			// New checks flag 0 of entry 0, like the menu. Brow checks flag 1 of the current
			// page's entry.
			if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
				_btn.setTextColor(-3355444);
			} else {
				_btn.setTextColor(-16777216);
			}
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 1: {
			_btn.setText(BA.ObjectToCharSequence("\u6253\u5f00"));
			if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
					.substring(1, 2).equals("Y")) {
				_btn.setTextColor(-3355444);
			} else {
				_btn.setTextColor(-1);
			}
			int _normalcolor = Colors.RGB(220, 220, 220);
			int _pressedcolor = Colors.RGB(13, 178, 172);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 2: {
			// an approved record turns the edit button into an un-approve button
			if (!_approved.equals("N")) {
				_btn.setText(BA.ObjectToCharSequence("\u64a4\u5ba1"));
				// The un-approve role is governed by flag 5 and the edit role by flag 2.
				if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(5, 6).equals("Y")) {
					_btn.setTextColor(-3355444);
				} else {
					_btn.setTextColor(-16777216);
				}
				_tag = "UnApproved";
			} else {
				_btn.setText(BA.ObjectToCharSequence("\u4fee\u6539"));
				if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(2, 3).equals("Y")) {
					_btn.setTextColor(-3355444);
				} else {
					_btn.setTextColor(-16777216);
				}
			}
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 3: {
			_btn.setText(BA.ObjectToCharSequence("\u4fdd\u5b58"));
			_btn.setTextColor(-1);
			int _normalcolor = Colors.RGB(197, 30, 20);
			int _pressedcolor = Colors.RGB(224, 46, 36);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 4: {
			_btn.setText(BA.ObjectToCharSequence("\u653e\u5f03"));
			_btn.setTextColor(-16777216);
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 5: {
			_btn.setText(BA.ObjectToCharSequence("\u505c\u6b62\u626b\u63cf"));
			_btn.setTextColor(-16777216);
			int _normalcolor = Colors.RGB(240, 240, 240);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		case 6: {
			_btn.setText(BA.ObjectToCharSequence("\u81ea\u52a8\u4fdd\u5b58"));
			_btn.setTextColor(-3355444);
			int _normalcolor = Colors.RGB(197, 30, 20);
			int _pressedcolor = Colors.RGB(224, 46, 36);
			erppublic._setbuttontintlist(ba, _btn, _normalcolor, _pressedcolor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
			break;
		}
		default:
			// An unknown type returns before the tag and enabled state are set, so the button
			// keeps its old values.
			return "";
	}
	// The tag and enabled state are set only for recognised types, after the text and colours.
	_btn.setTag(_tag);
	_btn.setEnabled(_enabled);
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setheight(int _value) throws Exception{
_mheight = _value;
_mbase.setHeight(_value);
// A size change repaints with a fresh default parameter. _setleft and _settop only move the panel.
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _setleft(int _value) throws Exception{
_mleft = _value;
_mbase.setLeft(_value);
return "";
}

public String  _setobjecttodefault(String _ftype) throws Exception{
try {
	new erpcombobox();
	// With a name, only a mapped entry whose index is above -1 is reset. An unmapped name does
	// nothing.
	if (_ftype.length()>0) {
		if (_mobject.ContainsKey(_ftype)) {
			int _i = (int) BA.ObjectToNumber(_mobject.Get(_ftype));
			if (_i>-1) {
				erpcombobox _ts = (erpcombobox) _svp.GetView(_i).getTag();
				_ts._settext(_ts._getdefault());
			}
		}
	} else {
		// no name given: reset every combobox on the page
		new ConcreteViewWrapper();
		BA.IterableList _lview = _svp.GetAllViewsRecursive();
		int _size = _lview.getSize();
		for (int _k = 0; _k < _size; _k++) {
			ConcreteViewWrapper _v1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) _lview.Get(_k));
			// Only views whose tag is an erpcombobox are reset. Every other view is skipped.
			if (_v1.getTag() instanceof erpcombobox) {
				erpcombobox _ts = (erpcombobox) _v1.getTag();
				_ts._settext(_ts._getdefault());
			}
		}
	}
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _setobjectvalue(String _ftype,String _fname,String _findkey,boolean _isid,boolean _isback) throws Exception{
try {
	// Unlike _setobjecttodefault, there is no ContainsKey or -1 check. A view whose tag is not an
	// erpcombobox fails the cast, and that error is logged and swallowed.
	int _i = (int) BA.ObjectToNumber(_mobject.Get(_ftype));
	erpcombobox _ts = (erpcombobox) _svp.GetView(_i).getTag();
	_ts._additem(_fname, _findkey, _isid);
	if (_isback) {
		_ts._setback(_fname);
	}
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public String  _settop(int _value) throws Exception{
_mtop = _value;
_mbase.setTop(_value);
return "";
}

public String  _setwidth(int _value) throws Exception{
_mwidth = _value;
_mbase.setWidth(_value);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _show(String[] _args,erppublic._ftypeparameter _p1) throws Exception{
try {
	_m_programid = _p1.Para0;
	// The array is kept as given and becomes the flag table that the button and menu code index.
	_m_arylimit = _args;
	// A zero width means no size has been set yet, so the geometry is taken from _mbase. A size
	// set earlier through the setters or a previous show is kept.
	if (_mwidth==0) {
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
	}
	// _repaint receives the caller's parameter, while the size setters pass a new one.
	_repaint(_p1);
} catch (Exception e) {
	ba.setLastException(e);
	erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}

public void  _timer_refresh_tick() throws Exception{
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}
}
