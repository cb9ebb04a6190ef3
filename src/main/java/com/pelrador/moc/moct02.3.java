package com.pelrador.moc;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public PanelWrapper _svp = null;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String _m_programid = "";
    public int _m_lastrow = 0;
    public erpsystem _merp = null;

    public String _expansion_click() throws Exception {
        _expansion(false);
        return "";
    }

    public String _expansion_longclick() throws Exception {
        _expansion(true);
        return "";
    }

    public String _finish() throws Exception {
        try {
            // After removal the panel is initialized again without a colour. Because it is then
            // already initialized, a later _getbase returns it as is and does not apply
            // _defaultcolorconstant.
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            _mbase.Initialize(ba, "");
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _flash() throws Exception {
        try {
            // Nothing happens while the panel has not been created.
            if (_mbase.IsInitialized()) {
                _mbase.BringToFront();
                _mbase.RequestFocus();
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Like the other ResumableSub wrappers here, this starts the sub at once and runs it up to its
     * first wait. The returned wrapper lets the caller Wait For its completion.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry _sub = new ResumableSub_funGetObjAry(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    public PanelWrapper _getbase() throws Exception {
        // The panel is created lazily, and the default colour is applied only on this first
        // creation.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    /** vMode: 0 = text, 1 = title, otherwise tag2. */
    public String _getobjectvalue(String _objstring, byte _vmode) throws Exception {
        try {
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            if (_vmode == 0) {
                return _ct._gettext();
            }
            if (_vmode == 1) {
                return _ct._gettitle();
            }
            return BA.ObjectToString(_ct._tag2);
        } catch (Exception ex) {
            ba.setLastException(ex);
            Common.LogImpl("1638415", _objstring + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
        // innerInitialize must run first because it binds ba, which every later call uses. Errors
        // after that point are logged, not rethrown.
        innerInitialize(ba);
        try {
            _meventname = _eventname;
            _mcallback = _callback;
            _merp._initialize(this.ba, this, "");
        } catch (Exception ex) {
            this.ba.setLastException(ex);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public void _ka011_buttonclick(erppublic._ftypecancel _cf) throws Exception {
        // This has no return value, so callers cannot wait for the click handling to finish.
        new ResumableSub_KA011_ButtonClick(this, _cf).resume(ba, null);
    }

    public Common.ResumableSubWrapper _mloadmoc(String _value1, String _value2, String _value3) throws Exception {
        ResumableSub_mLoadMoc _sub = new ResumableSub_mLoadMoc(this, _value1, _value2, _value3);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    public String _mocka_cellclick(erppublic._ftypecells _cells, erppublic._ftypecancel _cf)
            throws Exception {
        try {
            // A click on the row already shown is ignored, which avoids reloading the same image.
            if (_cells.Row == _m_lastrow) {
                return "";
            }
            _showimg((erpgrid) Common.Sender(ba), _cells.Row);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _mocka_resizerowcol(long _row, long _col) throws Exception {
        erpgrid _grid = (erpgrid) Common.Sender(ba);
        erprun _erpl = new erprun();
        _erpl._initialize(ba);
        // Column widths are stored only for resizes with a non-zero row. The twips-to-dip factor
        // is divided by the current zoom, so the stored widths do not depend on zoom. The saved
        // string always starts with "|" and is kept as private data key 2 under _m_programid.
        if (_row != 0L) {
            // Store the column widths (converted from twips by the grid's zoom) as private data.
            double _twips = erppublic._twipstodip;
            double _zoom = _grid._getzoom();
            String _widths = "|" + _grid._getcolwidth(_twips / _zoom, "|");
            _erpl._saveprivatedata(false, _m_programid, BA.NumberToString(2), _widths, "");
        }
        return "";
    }

    /**
     * Mode 0/1: unlock/lock all controls and remember the state in tag3.
     * Mode 2/3: unlock/lock all controls without remembering.
     * Otherwise: restore the remembered state.
     * When clear is set, control contents are reset as well.
     */
    public String _msetobjlockedandenabled(PanelWrapper _panel, String _name, byte _mode, boolean _clear) throws Exception {
        // Mode 0/1 records the lock state in tag3 and modes 2/3 leave tag3 untouched. A later
        // restore (mode 4 and up) therefore goes back to the last state set by mode 0 or 1, not by
        // mode 2 or 3.
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (_mode < 2) {
                boolean _locked;
                if (_mode == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    // switchObjectToInt returns the index of the first true test: 0 for an
                    // ImageView, 1 for an erpcombobox tag, 2 for an erpgrid tag, and -1 for any
                    // other view, which is skipped. The ImageView test comes first, so an
                    // ImageView is never locked even if its tag is a combobox or grid.
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._tag3 = _locked;
                                _grid._setlocked(_locked);
                                if (_clear) {
                                    // Clearing starts after the fixed rows so header rows survive.
                                    // Resetting the change flag keeps the emptied grid from
                                    // counting as edited.
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            _ct._tag3 = _locked;
                            _ct._setlocked(_locked);
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (_mode < 4) {
                boolean _locked;
                if (_mode - 2 == 1) {
                    _locked = true;
                } else {
                    _locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._setlocked(_locked);
                                if (_clear) {
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            _ct._setlocked(_locked);
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList _views = _panel.GetAllViewsRecursive();
                int _size = _views.getSize();
                for (int i = 0; i < _size; i++) {
                    ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _views.Get(i));
                    int _kind = BA.switchObjectToInt(true, _view.getObjectOrNull() instanceof ImageView,
                            _view.getTag() instanceof erpcombobox, _view.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                erpgrid _grid = (erpgrid) _view.getTag();
                                _grid._setlocked(_grid._tag3);
                                if (_clear) {
                                    _grid._clearalltext(_grid._getfixedrows());
                                    _grid._setischange(false);
                                    _grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox _ct = (erpcombobox) _view.getTag();
                            if (_m_isedit == 1) {
                                // In edit mode, fields with attribute K, U or A stay editable.
                                if ("_K_U_A_".indexOf(_ct._getattrib()) > 0) {
                                    _ct._setlocked(false);
                                } else {
                                    _ct._setlocked(_ct._tag3);
                                }
                            } else {
                                _ct._setlocked(_ct._tag3);
                            }
                            if (_clear) {
                                _ct._settext(_ct._getdefault());
                                _ct._setback("");
                            }
                        }
                    } else if (_clear) {
                        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _view.getObject());
                        if (_image.getTag() != null) {
                            _image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _openmenu(boolean _flag) throws Exception {
        try {
            _toolmenu1.Show();
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _repaint() throws Exception {
        ResumableSub_Repaint _sub = new ResumableSub_Repaint(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _sub);
    }

    public void _resize(int _width, int _height) throws Exception {
        new ResumableSub_Resize(this, _width, _height).resume(ba, null);
    }

    public String _scroll2pos(ScrollViewWrapper _scrollview, int _position) throws Exception {
        try {
            // ScrollToNow jumps to the position without animation.
            _scrollview.ScrollToNow(_position);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setbuttonbar(int _index, String _kind, boolean _enabled) throws Exception {
        try {
            new ButtonWrapper();
            ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(_index).getObject());
            // The result is 0 for "Cancel", 1 for "Filter" and 2 for "Search". An unknown kind
            // returns before the tag and enabled state are set, so the button keeps its previous
            // text, tag and enabled state. -1 is opaque white and -16777216 opaque black.
            int _choice = BA.switchObjectToInt(_kind, "Cancel", "Filter", "Search");
            if (_choice != 0) {
                if (_choice != 1) {
                    if (_choice != 2) {
                        return "";
                    }
                    _btn.setText(BA.ObjectToCharSequence("\u5f00\u59cb\u67e5\u8be2"));
                    _btn.setTextColor(-1);
                    int _color1 = Colors.RGB(10, 126, 123);
                    int _color2 = Colors.RGB(13, 178, 172);
                    erppublic._setbuttontintlist(ba, _btn, _color1, _color2, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                } else {
                    _btn.setText(BA.ObjectToCharSequence("\u81ea\u5b9a\u6761\u4ef6"));
                    _btn.setTextColor(-16777216);
                    int _color1 = Colors.RGB(240, 240, 240);
                    erppublic._setbuttontintlist(ba, _btn, _color1, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                }
            } else {
                _btn.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
                _btn.setTextColor(-16777216);
                int _color1 = Colors.RGB(240, 240, 240);
                erppublic._setbuttontintlist(ba, _btn, _color1, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
            }
            // The kind is stored on the button so the button's role can be read back from its tag.
            _btn.setTag(_kind);
            _btn.setEnabled(_enabled);
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setobjectattrib(String _objstring, String _attrib, String _value) throws Exception {
        try {
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            // Attribute names are matched exactly, case included. Any other name is silently
            // ignored.
            int _choice = BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text");
            if (_choice != 0) {
                if (_choice != 1) {
                    if (_choice != 2) {
                        if (_choice == 3) {
                            _ct._settext(_value);
                        }
                    } else {
                        _ct._settitle(_value);
                    }
                } else {
                    _ct._setcaption(_value);
                }
            } else {
                // The value is parsed as a double and then truncated, so both "-16777216" and
                // "255.0" are accepted. Non-numeric text throws and is logged, leaving the colour
                // unchanged.
                _ct._settextcolor((int) Double.parseDouble(_value));
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setobjectvalue(String _objstring, String _newvalue, String _caption, boolean _isselected, boolean _isback) throws Exception {
        try {
            int _i = (int) BA.ObjectToNumber(_mobject.Get(_objstring));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            _ct._additem(_newvalue, _caption, _isselected);
            // The item is always added. The back value is set to the same value only when _isback
            // is true.
            if (_isback) {
                _ct._setback(_newvalue);
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setsortfieldscaption(String _fields, String _text) throws Exception {
        Arrays.fill(new String[0], "");
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        new erpcombobox();
        try {
            // Without an s_Sorted control this does nothing. Errors are only logged, not sent to
            // the error log.
            if (!_mobject.ContainsKey("s_Sorted")) {
                return "";
            }
            int _i = (int) BA.ObjectToNumber(_mobject.Get("s_Sorted"));
            erpcombobox _ct = (erpcombobox) _svp.GetView(_i).getTag();
            String[] _parts = Regex.Split(",", _fields);
            int _length = _parts.length;
            int _j = 1;
            int _last = _length - 1;
            _sb.Initialize();
            // Every second comma-separated entry becomes a "~value~value" format item.
            for (; _j <= _last; _j += 2) {
                _sb.Append("~").Append(_parts[_j]).Append("~").Append(_parts[_j]);
            }
            _ct._setformat(_sb.ToString());
            _ct._settext(_text);
        } catch (Exception ex) {
            ba.setLastException(ex);
            Common.LogImpl("1245207", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public void _show(String[] _args, erppublic._ftypeparameter _parameter) throws Exception {
        new ResumableSub_show(this, _args, _parameter).resume(ba, null);
    }

    public void _showimg(erpgrid _grid, int _row) throws Exception {
        new ResumableSub_ShowImg(this, _grid, _row).resume(ba, null);
    }

    public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
        ResumableSub_subReadSnapshot _sub = new ResumableSub_subReadSnapshot(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _sub);
    }

    public String _subrefreshbuuton() throws Exception {
        try {
            // Failed lookups come back as "", so a missing checkbox takes the not-"Y" branch.
            // Colours go through NumberToString because _setobjectattrib parses them back from
            // text. -16777216 is opaque black (0xFF000000), -16776961 opaque blue (0xFF0000FF) and
            // -3355444 light grey (0xFFCCCCCC).
            if (!_getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                _setobjectattrib("CHK1", "Caption", "\u65e5\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("KA010", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("KA011", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("CHK1", "Caption", "\u4ea4\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("KA010", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("KA011", "TextColor", BA.NumberToString(-16776961));
            }
            // Each of these checkboxes shows its related field in black when set to "Y" and in
            // grey otherwise. Only CHK1 also changes its caption.
            if (_getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ001", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ001", "TextColor", BA.NumberToString(-3355444));
            }
        } catch (Exception ex) {
            ba.setLastException(ex);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot _sub = new ResumableSub_subSaveSnapshot(this);
        _sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _sub);
    }

    public void _toolbar1_click(String _itemname, boolean _flag) throws Exception {
        new ResumableSub_ToolBar1_click(this, _itemname, _flag).resume(ba, null);
    }
}
