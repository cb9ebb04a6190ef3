package com.pelrador.mps;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Page class for program MPST06. It holds a scroll view with the MPSJK grid, a toolbar, a bottom
 * button bar and a board panel, and raises its events through _mcallback using the _meventname
 * prefix.
 */
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /** Hides the board panel when its title is clicked and waits for the hide to complete. */
    public static class ResumableSub_BoardTitel_Click extends BA.ResumableSub {
        boolean _resuboolean = false;
        mpst06 parent;

        public ResumableSub_BoardTitel_Click(mpst06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State 0 is the first call, 1 is the return from the wait, and -1 means finished, so
            // any call after finishing returns at once.
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    // Leaving the loop in state 0 starts the wait below.
                    break;
                }
                if (state != 1) {
                    continue;
                }
                this.state = -1;
                // result[0] is what _bordhide passes on completion; anything other than a Boolean
                // fails this cast.
                _resuboolean = (Boolean) result[0];
            }
            this.state = -1;
            // WaitFor returns straight away and this call ends; the sub is resumed with state 1
            // when the hide raises complete.
            Common.WaitFor("complete", ba, this, parent._bordhide(false));
            this.state = 1;
        }
    }
    /**
     * Static, so it is shared by every instance and loaded only by the first one initialized.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public byte _m_isedit = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public erpgrid _g_mpsjk = null;
    public PanelWrapper _boardbox = null;
    public String[] _boardary = null;
    public int _boardlen = 0;
    public String _vbback = "";
    public Timer _boardtime = null;
    public int _mrowtime = 0;
    public int _maddtime = 0;
    public erpgrid _mboardgrid = null;
    public int _mboardcount = 0;
    public int _msfclirows = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA parentBa) throws Exception {
        // A BA is created only once per instance, so calling _initialize again keeps the existing
        // one.
        if (this.ba == null) {
            this.ba = new BA(parentBa, this, htSubs, "com.pelrador.mps.mpst06");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are reset by reflection; otherwise raiseEvent2 dispatches
        // class_globals, which runs _class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", mpst06.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public void _boardtime_tick() throws Exception {
        new ResumableSub_BoardTime_Tick(this).resume(ba, null);
    }

    public void _boardtitel_click() throws Exception {
        new ResumableSub_BoardTitel_Click(this).resume(ba, null);
    }

    /**
     * Like the other ResumableSubWrapper methods, this runs only up to the sub's first wait and
     * then returns. Callers that need the outcome must wait for the wrapper's complete event.
     */
    public Common.ResumableSubWrapper _bordhide(boolean z) throws Exception {
        ResumableSub_BordHide hide = new ResumableSub_BordHide(this, z);
        hide.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), hide);
    }

    public Common.ResumableSubWrapper _bordshow(String[] lines) throws Exception {
        ResumableSub_BordShow show = new ResumableSub_BordShow(this, lines);
        show.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), show);
    }

    /** Dispatches a click on one of the bottom bar buttons by its tag. */
    public String _butbuttombar1_click() throws Exception {
        try {
            ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) Common.Sender(ba));
            // The result is the tag's position in the list (Back 0, Cancel 1, Save 2, Brow 3); any
            // other tag does nothing. The Brow button opens the board, not _cmdbrow.
            int choice = BA.switchObjectToInt(button.getTag(), "Back", "Cancel", "Save", "Brow");
            if (choice != 0) {
                if (choice != 1) {
                    if (choice != 2) {
                        if (choice == 3) {
                            _cmdboard();
                        }
                    } else {
                        _cmdsave(false);
                    }
                } else {
                    _cmdcancel(false);
                }
            } else {
                // Back goes through the toolbar handler, so it behaves the same as the toolbar's
                // Back.
                _toolbar1_click("Back", false);
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown; the click always returns "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    public String _class_data(String key, Object value) throws Exception {
        try {
            BA.switchObjectToInt(key, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    /** Returns the text of the combo box registered under the name, or of the first one whose name contains it. */
    public String _class_getobjvalue(String name) throws Exception {
        try {
            // An exact key gives the child index in _svp that holds the combo box.
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A name without a dot gets one in front. For example, "QTY" becomes ".QTY", which
            // matches "T1.QTY" but not "QTYX.A".
            if (name.indexOf(".") == -1) {
                name = "." + name;
            }
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox combo = (erpcombobox) view.getTag();
                    // This is a substring match, and the first hit in recursive view order wins,
                    // so ".QT" also matches "T1.QTY".
                    if (combo._getname().indexOf(name) > -1) {
                        return combo._gettext();
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        // Returns "" when nothing matches or a lookup fails.
        return "";
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        // -1 is opaque white as an Android ARGB colour, used by _getbase.
        _defaultcolorconstant = -1;
        _mleft = 0L;
        _mtop = 0L;
        _mwidth = 0L;
        _mheight = 0L;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        _thewincaption = "\u751f\u4ea7\u770b\u677f";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _m_isedit = 0;
        _m_objary = new List();
        _mobject = new Map();
        // Empty here. _createpage reads indexes 1 to 22, so this must be replaced by an array of
        // at least 23 entries first.
        Arrays.fill(_mgridary = new String[0], "");
        _m_programid = "MPST06";
        _m_bootgrid = "MPSJK";
        // Empty here. _cmdedit reads the first entry and needs at least three characters in it.
        Arrays.fill(_m_arylimit = new String[0], "");
        _m_arylog = new boolean[10];
        _g_mpsjk = new erpgrid();
        _boardbox = new PanelWrapper();
        Arrays.fill(_boardary = new String[0], "");
        _boardlen = 0;
        // Chr(8) is the backspace control character.
        _vbback = BA.ObjectToString(Common.Chr(8));
        _boardtime = new Timer();
        _mrowtime = 0;
        _maddtime = 0;
        _mboardgrid = new erpgrid();
        _mboardcount = 0;
        _msfclirows = 0;
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public String _class_keyboardstatechanged(float height) throws Exception {
        return "";
    }

    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    public void _cmdautomatic() throws Exception {
        new ResumableSub_cmdAutomatic(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdboard() throws Exception {
        ResumableSub_cmdBoard board = new ResumableSub_cmdBoard(this);
        board.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), board);
    }

    public Common.ResumableSubWrapper _cmdbrow(String filter) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, filter);
        brow.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean silent) throws Exception {
        ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, silent);
        cancel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean silent) throws Exception {
        ResumableSub_cmdDelete delete = new ResumableSub_cmdDelete(this, silent);
        delete.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), delete);
    }

    /** Switches the page into edit mode when the edit permission (third flag of the limits) is granted. */
    public String _cmdedit(boolean silent) throws Exception {
        try {
            // Only index 2 of the first limit string decides; for example, "YNY" allows editing. A
            // string shorter than three characters throws and is logged by the catch.
            if (!_m_arylimit[0].substring(2, 3).equals("Y")) {
                if (!silent) {
                    _merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
                }
                return "";
            }
            // In edit mode the first two bar buttons become Cancel and Save.
            _setbuttonbar(0, "Cancel", true);
            _setbuttonbar(1, "Save", true);
            _m_isedit = 2;
            _msetobjlockedandenabled(_sv.getPanel(), "", (byte) 4, false);
            _setbuttonandmenuenabled("cmdNew", (byte) 2);
            _setbuttonandmenuenabled("cmdBrow", (byte) 2);
            _setbuttonandmenuenabled("cmdEdit", (byte) 2);
            _setbuttonandmenuenabled("cmdDelete", (byte) 2);
            _setbuttonandmenuenabled("cmdSave", (byte) 3);
            _setbuttonandmenuenabled("cmdCancel", (byte) 3);
            // 4 is the Back key code
            Common.CallSubNew3(this.ba, _mcallback, _meventname + "_SetValue", "SetKeyEvent", 4);
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public String _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        try {
            // Menu item ids 0 to 7 map to New, Brow, Edit, Delete, Save, Cancel, Automatic and
            // Board; any other id is ignored.
            switch (BA.switchObjectToInt(item.getId(), 0, 1, 2, 3, 4, 5, 6, 7)) {
                case 0:
                    {
                        _cmdnew(false);
                        break;
                    }
                case 1:
                    {
                        _cmdbrow("");
                        break;
                    }
                case 2:
                    {
                        _cmdedit(false);
                        break;
                    }
                case 3:
                    {
                        _cmddelete(false);
                        break;
                    }
                case 4:
                    _cmdsave(false);
                    break;
                case 5:
                    {
                        _cmdcancel(false);
                        break;
                    }
                case 6:
                    _cmdautomatic();
                    break;
                case 7:
                    {
                        _cmdboard();
                        break;
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdnew(boolean silent) throws Exception {
        ResumableSub_cmdNew rsn = new ResumableSub_cmdNew(this, silent);
        rsn.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsn);
    }

    public void _cmdsave(boolean silent) throws Exception {
        new ResumableSub_cmdSave(this, silent).resume(ba, null);
    }

    /** Builds the scroll view page holding the MPSJK grid. */
    public ScrollViewWrapper _createpage(int tag, int height, boolean resetObjects) throws Exception {
        ScrollViewWrapper scrollView = _sv;
        try {
            if (resetObjects) {
                // Clears the name-to-index map, because indexes stored for an earlier page would
                // point at the wrong children.
                _mobject.Initialize();
            }
            // The scroll range starts at the given height and is set to _mheight once the grid has
            // loaded.
            scrollView.Initialize2(ba, height, "ScrollView1");
            scrollView.setColor(-1);
            PanelWrapper panel = _svp;
            panel.Initialize(ba, "");
            panel.setTag(tag);
            scrollView.getPanel().AddView(panel.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            _g_mpsjk._initialize(ba, this, "MPSJK", true, scrollView.getObject());
            panel.AddView(_g_mpsjk._getbase().getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            _g_mpsjk._setloadmoldtype((byte) 11);
            // Redraw stays off while the layout is read and is turned back on right after.
            _g_mpsjk._setredraw(false);
            String[] grid = _mgridary;
            // Uses entries 1 to 18 and 22 of _mgridary. Entries 0 and 19 to 21 are not passed.
            _g_mpsjk._readgrid(_m_programid, "MPSJK", grid[1], grid[2], grid[3], grid[4], grid[5], grid[6], grid[7], grid[8], grid[9], grid[10],
                    grid[11], grid[12], grid[13], grid[14], grid[15], grid[16], grid[17], grid[18], grid[22]);
            _g_mpsjk._setredraw(true);
            scrollView.getPanel().setHeight((int) _mheight);
            return scrollView;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            // On failure the partly built scroll view is still returned, so callers always get
            // _sv.
            return scrollView;
        }
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        // Position and size are captured only here; later size changes are not seen until this
        // runs again.
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint();
        return "";
    }

    public Common.ResumableSubWrapper _eval(String expression) throws Exception {
        ResumableSub_Eval eval = new ResumableSub_Eval(this, expression);
        eval.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), eval);
    }

    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            // _mbase is left initialized, so a later _getbase returns it as is without applying
            // the default colour.
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _flash() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.BringToFront();
                _mbase.RequestFocus();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry ary = new ResumableSub_funGetObjAry(this);
        ary.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), ary);
    }

    public Common.ResumableSubWrapper _funtexttovalue(String text) throws Exception {
        ResumableSub_funTextToValue value = new ResumableSub_funTextToValue(this, text);
        value.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), value);
    }

    public PanelWrapper _getbase() throws Exception {
        // Created lazily with the default colour only if nothing has initialized it yet.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    /** Reads a property of a registered combo box: 0 text, 1 title, 2 enabled, otherwise its second tag. */
    public String _getobjectvalue(String name, byte kind) throws Exception {
        try {
            // A name missing from the map, a bad index or a view without a combo box tag ends in
            // the catch, which logs the name and returns "".
            int index = (int) BA.ObjectToNumber(_mobject.Get(name));
            erpcombobox combo = (erpcombobox) _svp.GetView(index).getTag();
            if (kind == 0) {
                return combo._gettext();
            }
            if (kind == 1) {
                return combo._gettitle();
            }
            if (kind == 2) {
                return BA.ObjectToString(combo._getenabled());
            }
            return BA.ObjectToString(combo._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("12517398", name + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _initialize(BA parentBa, Object callback, String eventName) throws Exception {
        // Runs outside the try, so a failure while setting up the BA reaches the caller instead of
        // being logged.
        innerInitialize(parentBa);
        try {
            _meventname = eventName;
            _mcallback = callback;
            _merp._initialize(this.ba, this, "");
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _mpsjk_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_MPSJK_CellRunCode code = new ResumableSub_MPSJK_CellRunCode(this, cells, cancel);
        code.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
    }

    /** Saves the grid's column widths as private data after a resize. */
    public String _mpsjk_resizerowcol(long row, long col) throws Exception {
        erpgrid grid = (erpgrid) Common.Sender(ba);
        erprun runner = new erprun();
        runner._initialize(ba);
        // Nothing is saved when row is 0.
        if (row != 0L) {
            // Widths are scaled by _twipstodip divided by the grid's zoom and joined with "|". A
            // leading "|" is added, so widths 120 and 80 are saved as "|120|80".
            String widths = "|" + grid._getcolwidth(erppublic._twipstodip / grid._getzoom(), "|");
            runner._saveprivatedata(false, _m_programid, BA.NumberToString(2), widths, "");
        }
        return "";
    }
}
