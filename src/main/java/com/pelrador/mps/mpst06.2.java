package com.pelrador.mps;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

/**
 * _mobject maps a key to a child index in _svp, and _m_arylimit[0] is a flag string whose
 * characters 0 to 3 gate new, browse, edit and delete when equal to "Y".
 */
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public PanelWrapper _svp = null;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _m_arylimit = null;

    // Modes 0-1 unlock/lock every combo box and grid and remember the state in Tag3,
    // modes 2-3 unlock/lock them without remembering it, mode 4 and above restores Tag3.
    public String _msetobjlockedandenabled(PanelWrapper _spv, String _key, byte _mode, boolean _iscleared) throws Exception {
        // Errors are logged and swallowed, so a failure partway through leaves earlier views
        // changed and later ones untouched; the return value is always empty.
        ConcreteViewWrapper _v = null;
        erpcombobox _ecbox = new erpcombobox();
        erpgrid _egrid = new erpgrid();
        ImageViewWrapper _iv = new ImageViewWrapper();
        try {
            // A negative mode also lands here and unlocks, since only exactly 1 locks.
            if (_mode < 2) {
                boolean _locked;
                if (_mode == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                _v = new ConcreteViewWrapper();
                BA.IterableList _collist = _spv.GetAllViewsRecursive();
                int _size = _collist.getSize();
                for (int _i = 0; _i < _size; _i++) {
                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _collist.Get(_i));
                    // switchObjectToInt gives the index of the first true test, or -1 when none
                    // holds. An ImageView is tested first, so it is never handled as a combo box
                    // or grid by its tag. Views giving -1 are skipped.
                    int _kind = BA.switchObjectToInt(true, _v.getObjectOrNull() instanceof ImageView,
                            _v.getTag() instanceof erpcombobox, _v.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                _egrid = (erpgrid) _v.getTag();
                                // Tag3 is written before locking so that mode 4 and above can
                                // restore this state later.
                                _egrid._tag3 = _locked;
                                _egrid._setlocked(_locked);
                                if (_iscleared) {
                                    // Passes the grid's own fixed-row count, and resets the change
                                    // flag and Tag2 along with the text.
                                    _egrid._clearalltext(_egrid._getfixedrows());
                                    _egrid._setischange(false);
                                    _egrid._tag2 = "";
                                }
                            }
                        } else {
                            _ecbox = (erpcombobox) _v.getTag();
                            _ecbox._tag3 = _locked;
                            _ecbox._setlocked(_locked);
                            if (_iscleared) {
                                _ecbox._settext(_ecbox._getdefault());
                                _ecbox._setback("");
                            }
                        }
                    } else if (_iscleared) {
                        _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _v.getObject());
                        // Only ImageViews carrying a tag lose their bitmap; untagged ones keep
                        // theirs.
                        if (_iv.getTag() != null) {
                            _iv.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (_mode < 4) {
                boolean _locked;
                // Mode 3 locks and mode 2 unlocks. Tag3 is left as it was, so a later restore
                // ignores this change.
                if (_mode - 2 == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                _v = new ConcreteViewWrapper();
                BA.IterableList _collist = _spv.GetAllViewsRecursive();
                int _size = _collist.getSize();
                for (int _i = 0; _i < _size; _i++) {
                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _collist.Get(_i));
                    int _kind = BA.switchObjectToInt(true, _v.getObjectOrNull() instanceof ImageView,
                            _v.getTag() instanceof erpcombobox, _v.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                _egrid = (erpgrid) _v.getTag();
                                _egrid._setlocked(_locked);
                                if (_iscleared) {
                                    _egrid._clearalltext(_egrid._getfixedrows());
                                    _egrid._setischange(false);
                                    _egrid._tag2 = "";
                                }
                            }
                        } else {
                            _ecbox = (erpcombobox) _v.getTag();
                            _ecbox._setlocked(_locked);
                            if (_iscleared) {
                                _ecbox._settext(_ecbox._getdefault());
                                _ecbox._setback("");
                            }
                        }
                    } else if (_iscleared) {
                        _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _v.getObject());
                        if (_iv.getTag() != null) {
                            _iv.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                _v = new ConcreteViewWrapper();
                BA.IterableList _collist = _spv.GetAllViewsRecursive();
                int _size = _collist.getSize();
                for (int _i = 0; _i < _size; _i++) {
                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _collist.Get(_i));
                    int _kind = BA.switchObjectToInt(true, _v.getObjectOrNull() instanceof ImageView,
                            _v.getTag() instanceof erpcombobox, _v.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                _egrid = (erpgrid) _v.getTag();
                                // Grids always go back to Tag3, whatever the edit state.
                                _egrid._setlocked(_egrid._tag3);
                                if (_iscleared) {
                                    _egrid._clearalltext(_egrid._getfixedrows());
                                    _egrid._setischange(false);
                                    _egrid._tag2 = "";
                                }
                            }
                        } else {
                            _ecbox = (erpcombobox) _v.getTag();
                            // Only edit state 1 frees these combo boxes. indexOf must be above 0:
                            // an attribute of "K" is found at 1 and unlocks, while an empty
                            // attribute returns 0 and keeps Tag3.
                            if (_m_isedit == 1) {
                                // key, update and append fields stay editable while editing
                                if ("_K_U_A_".indexOf(_ecbox._getattrib()) > 0) {
                                    _ecbox._setlocked(false);
                                } else {
                                    _ecbox._setlocked(_ecbox._tag3);
                                }
                            } else {
                                _ecbox._setlocked(_ecbox._tag3);
                            }
                            if (_iscleared) {
                                _ecbox._settext(_ecbox._getdefault());
                                _ecbox._setback("");
                            }
                        }
                    } else if (_iscleared) {
                        _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _v.getObject());
                        if (_iv.getTag() != null) {
                            _iv.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Outside edit state the menu items are refreshed from the limits before showing; in edit
     * state the menu is shown as it stands. If the limit string is null or shorter than 4
     * characters, the exception is logged and the menu is not shown.
     */
    public String _openmenu(boolean _blongclick) throws Exception {
        try {
            if (_m_isedit < 1) { // not in edit state
                if (_m_arylimit[0].substring(2, 3).equals("Y")) { // edit allowed
                    _setbuttonandmenuenabled("cmdEdit", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                }
                if (_m_arylimit[0].substring(3, 4).equals("Y")) { // delete allowed
                    _setbuttonandmenuenabled("cmdDelete", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdBoard", (byte) 1);
                // Type 2 disables save and cancel while not editing.
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                // Type 4 re-reads the same edit and delete flags, so it agrees with the choices
                // made above.
                _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                _setbuttonandmenuenabled("cmdDelete", (byte) 4);
            }
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Starts the resumable sub, which runs until its first wait, and returns it so the caller can
     * wait for completion.
     */
    public Common.ResumableSubWrapper _repaint() throws Exception {
        ResumableSub_Repaint _repaint = new ResumableSub_Repaint(this);
        _repaint.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _repaint);
    }

    public void _resize(int _width, int _height) throws Exception {
        // No handle is returned, so callers cannot wait for the resize to finish.
        new ResumableSub_Resize(this, _width, _height).resume(ba, null);
    }

    // Types 0-1 disable/enable, 2-3 disable/enable as well, 4 and above follow the user's limits
    // or, for save/cancel/automatic/board, the edit state.
    public String _setbuttonandmenuenabled(String _name, byte _type) throws Exception {
        MenuItemWrapper _item = new MenuItemWrapper();
        try {
            // The index in this array is also the menu item position, so the order must match the
            // items of _toolmenu1. An unknown name gives -1 and the default branch does nothing.
            Object[] _names = new Object[8];
            boolean _enabled = false;
            _names[0] = "cmdNew";
            _names[1] = "cmdBrow";
            _names[2] = "cmdEdit";
            _names[3] = "cmdDelete";
            _names[4] = "cmdSave";
            _names[5] = "cmdCancel";
            _names[6] = "cmdAutomatic";
            _names[7] = "cmdBoard";
            switch (BA.switchObjectToInt(_name, _names)) {
                case 0:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(0));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type >= 4) {
                            // With _m_arylimit[0] = "YNYY", new, edit and delete are enabled and
                            // browse is not.
                            _enabled = _m_arylimit[0].substring(0, 1).equals("Y");
                        } else if (_type - 2 == 1) {
                            _enabled = true;
                        }
                        // Only an actual change calls setEnabled and reloads the 48 by 48 icon,
                        // which is drawn for the new state.
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 1:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(1));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type >= 4) {
                            _enabled = _m_arylimit[0].substring(1, 2).equals("Y");
                        } else if (_type - 2 == 1) {
                            _enabled = true;
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 2:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(2));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type >= 4) {
                            _enabled = _m_arylimit[0].substring(2, 3).equals("Y");
                        } else if (_type - 2 == 1) {
                            _enabled = true;
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 3:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(3));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type >= 4) {
                            _enabled = _m_arylimit[0].substring(3, 4).equals("Y");
                        } else if (_type - 2 == 1) {
                            _enabled = true;
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 4:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(4));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type < 4) {
                            if (_type - 2 == 1) {
                                _enabled = true;
                            }
                        } else {
                            // Edit states 1 and 2 enable this item; 0 and any other value disable
                            // it.
                            byte _editstate = _m_isedit;
                            if (_editstate == 1 || _editstate == 2) {
                                _enabled = true;
                            }
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 5:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(5));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type < 4) {
                            if (_type - 2 == 1) {
                                _enabled = true;
                            }
                        } else {
                            byte _editstate = _m_isedit;
                            if (_editstate == 1 || _editstate == 2) {
                                _enabled = true;
                            }
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 6:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(6));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type < 4) {
                            if (_type - 2 == 1) {
                                _enabled = true;
                            }
                        } else {
                            byte _editstate = _m_isedit;
                            if (_editstate == 1 || _editstate == 2) {
                                _enabled = true;
                            }
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "ic_time", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 7:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(7));
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type < 4) {
                            if (_type - 2 == 1) {
                                _enabled = true;
                            }
                        } else {
                            byte _editstate = _m_isedit;
                            if (_editstate == 1 || _editstate == 2) {
                                _enabled = true;
                            }
                        }
                        if (_item.getEnabled() != _enabled) {
                            _item.setEnabled(_enabled);
                            _item.setIcon(erppublic._getdrawfromxml2(ba, "erp80_mpst06", _enabled, 48, 48).getObject());
                        }
                        break;
                    }
                default:
                    return "";
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The index must point to a Button in _buttombar1. The caption picks the text and colours; an
     * unrecognised caption returns before the tag and enabled state are set, leaving the button as
     * it was.
     */
    public String _setbuttonbar(int _index, String _caption, boolean _enabled) throws Exception {
        try {
            ButtonWrapper _button = new ButtonWrapper();
            _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(_index).getObject());
            int _kind = BA.switchObjectToInt(_caption, "Edit", "Save", "Cancel", "Back", "Brow");
            if (_kind != 0) {
                if (_kind != 1) {
                    if (_kind != 2) {
                        if (_kind != 3) {
                            if (_kind != 4) {
                                return "";
                            }
                            _button.setText(BA.ObjectToCharSequence("\u6253\u5f00\u770b\u677f"));
                            // -1 is opaque white as an ARGB int.
                            _button.setTextColor(-1);
                            erppublic._setbuttontintlist(ba, _button, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        } else {
                            _button.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
                            // -16777216 is 0xFF000000, opaque black.
                            _button.setTextColor(-16777216);
                            erppublic._setbuttontintlist(ba, _button, Colors.RGB(240, 240, 240), -1,
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        }
                    } else {
                        _button.setText(BA.ObjectToCharSequence("\u653e\u5f03"));
                        _button.setTextColor(-16777216);
                        erppublic._setbuttontintlist(ba, _button, Colors.RGB(240, 240, 240), -1,
                                0, 0, 0, -1, Colors.RGB(50, 130, 246));
                    }
                } else {
                    _button.setText(BA.ObjectToCharSequence("\u4fdd\u5b58"));
                    _button.setTextColor(-1);
                    erppublic._setbuttontintlist(ba, _button, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36),
                            0, 0, 0, -1, Colors.RGB(50, 130, 246));
                }
            } else {
                _button.setText(BA.ObjectToCharSequence("\u4fee\u6539"));
                // grey text when editing is not allowed
                if (!_m_arylimit[0].substring(2, 3).equals("Y")) {
                    // -3355444 is 0xFFCCCCCC. Only the colour changes; the button is still enabled
                    // or disabled by _enabled alone.
                    _button.setTextColor(-3355444);
                } else {
                    _button.setTextColor(-16777216);
                }
                erppublic._setbuttontintlist(ba, _button, Colors.RGB(240, 240, 240), -1,
                        0, 0, 0, -1, Colors.RGB(50, 130, 246));
            }
            // The English caption, not the displayed text, is kept in the tag.
            _button.setTag(_caption);
            _button.setEnabled(_enabled);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setobjectattrib(String _key, String _attrib, String _value) throws Exception {
        try {
            // Unknown keys are ignored. The mapped child of _svp must carry an erpcombobox tag, or
            // the cast throws and is only logged.
            if (!_mobject.ContainsKey(_key)) {
                return "";
            }
            int _index = (int) BA.ObjectToNumber(_mobject.Get(_key));
            erpcombobox _ecbox = (erpcombobox) _svp.GetView(_index).getTag();
            // Attribute names are matched exactly, so another spelling such as "text" goes to the
            // sub call below.
            int _kind = BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text", "Enabled");
            if (_kind != 0) {
                if (_kind != 1) {
                    if (_kind != 2) {
                        if (_kind != 3) {
                            if (_kind != 4) {
                                // any other attribute is called as a sub of the combo box
                                Common.CallSubNew2(ba, _ecbox, _attrib, _value);
                            } else {
                                _ecbox._setenabled(BA.ObjectToBoolean(_value));
                            }
                        } else {
                            _ecbox._settext(_value);
                        }
                    } else {
                        _ecbox._settitle(_value);
                    }
                } else {
                    _ecbox._setcaption(_value);
                }
            } else {
                // The value is parsed as a double and truncated: "-16777216" gives -16777216 and
                // "12.7" gives 12. Text that is not a number throws and is only logged.
                _ecbox._settextcolor((int) Double.parseDouble(_value));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setobjectvalue(String _key, String _itemtext, String _itemvalue, boolean _select, boolean _asback) throws Exception {
        try {
            // Adds one item to the combo box at the key's index. With _asback, the item text is
            // also passed to _setback.
            int _index = (int) BA.ObjectToNumber(_mobject.Get(_key));
            erpcombobox _ecbox = (erpcombobox) _svp.GetView(_index).getTag();
            _ecbox._additem(_itemtext, _itemvalue, _select);
            if (_asback) {
                _ecbox._setback(_itemtext);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _show(String[] _args, erppublic._ftypeparameter _fid) throws Exception {
        // The show sequence runs up to its first wait and then continues on its own; the caller
        // gets no handle to wait on.
        new ResumableSub_show(this, _args, _fid).resume(ba, null);
    }

    public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
        // Returned as a wrapper so the caller can wait for the snapshot read to complete.
        ResumableSub_subReadSnapshot _snapshot = new ResumableSub_subReadSnapshot(this);
        _snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _snapshot);
    }

    public String _subrefreshbuuton() throws Exception {
        return "";
    }
}
