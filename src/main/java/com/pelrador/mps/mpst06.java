/*
 * Keeps a table of production board layouts in the MPSJK grid, stores it as private data under key
 * 11, and draws the rows whose SELECT is Y as a full-screen board of title labels and small grids
 * filled from the server. _show stores the program id and the flag strings, then awaits _repaint
 * to build the page; if the AutoLoad setting is 2 it opens the board at once. The menu, bottom bar
 * and key handlers call _cmdnew, _cmdedit, _cmdsave, _cmdcancel, _cmddelete and _cmdbrow, which
 * share _m_isedit and _m_arylimit[0] to decide which commands are enabled. _cmdboard builds
 * _boardbox and the 30-slot-per-board array _boardary, and _bordshow fills the grids from a
 * GetBoard reply. A one-second BoardTime timer then scrolls the grids and triggers reloads until
 * _bordhide stops it. The asynchronous steps are BA.ResumableSub state machines: resume runs until
 * a WaitFor, and continues when the awaited sub returns through ReturnFromResumableSub and so
 * raises complete.
 */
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
import android.graphics.Bitmap;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import erp80.library.erpopengrid;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.objects.collections.JSONParser;

/**
 * Page object for the board parameters held in grid _g_mpsjk. _m_isedit records the page mode: 1
 * while creating, 0 after a save, 127 after a delete. _m_arylimit[0] is a string of "Y" flags, one
 * per action.
 */
// Repaint rebuilds the page: the toolbar and its popup menu, the permission flags,
// the scroll page and the button bar at the bottom.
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
            // The loop dispatches on state: -1 means finished, 0 is the first call, and 1 is the
            // resume after BordHide has completed.
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                // On the first call, state 0 leaves the loop to start the wait on BordHide below.
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    continue;
                }
                // On resume, the Boolean from BordHide is stored and state -1 makes the next pass
                // return.
                this.state = -1;
                _resuboolean = (Boolean) result[0];
            }
            this.state = -1;
            // false as _nobrow makes BordHide also reload the saved rows with _cmdbrow after
            // hiding the board. State 1 is set after WaitFor is registered so the resume lands on
            // the result branch.
            Common.WaitFor("complete", ba, this, parent._bordhide(false));
            this.state = 1;
        }
    }
    /**
     * Sub name to Method table. The first instance's BA fills it via loadHtSubs, and later
     * instances reuse it, so the reflective lookup is done once per class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * _meventname and _mcallback address the host. Events are raised on _mcallback as
     * <_meventname>_SetValue and <_meventname>_Click through CallSubNew3, so _initialize must set
     * both before any command runs.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * The root panel of the page. _repaint clears it and adds the toolbar, the scroll page and the
     * bottom bar, and _cmdboard adds the board overlay on top of those.
     */
    public PanelWrapper _mbase = null;
    /**
     * Background colour given to _mbase when _getbase creates it. _class_globals sets -1, which as
     * an ARGB int is opaque white.
     */
    public int _defaultcolorconstant = 0;
    /**
     * Geometry of _mbase in pixels, taken from the designer or from _mbase in _show and replaced
     * by _resize. _mwidth and _mheight also replace the [:WIDTH] and [:HEIGHT] placeholders in
     * _funtexttovalue.
     */
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    /**
     * Y offset below the toolbar where the scroll page begins. _repaint adds the 50 dip toolbar
     * height to it, and _resize sets it to 50 dip.
     */
    public int _mloadtop = 0;
    public String _thewincaption = "";
    /**
     * _sv is the page's scroll view. _svp is the panel inside its inner panel, which holds the
     * MPSJK grid and is searched for combo boxes by the lookup and snapshot methods.
     */
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    /**
     * Besides 1, 0 and 127, _cmdedit sets 2 for editing. _repaint also sets 127 while the page
     * loads, and it stays there until _cmdbrow completes and sets 0.
     */
    public byte _m_isedit = 0;
    /**
     * Lines of object text read by _fungetobjary from SYSSB. _repaint calls _fungetobjary only
     * while this list is uninitialized, so it loads once per instance.
     */
    public List _m_objary = null;
    /**
     * Maps a combo box name to its view index in _svp. _class_getobjvalue, _getobjectvalue,
     * _setobjectattrib and _setobjectvalue find combos through it, and _createpage empties it when
     * asked.
     */
    public Map _mobject = null;
    /**
     * The GetGridFieldsNew reply split on Chr(8). _createpage passes pieces 1 to 18 and 22 to the
     * grid's _readgrid, so _fungetobjary has to fill this array first.
     */
    public String[] _mgridary = null;
    /**
     * Program id used as the key for every private data read and write and for the rights query.
     * _class_globals sets MPST06, and _show replaces it with the caller's Para0.
     */
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Set by _show; only element 0 is read. Its characters 0 to 3 are the Y flags for new, open,
     * edit and delete, so a string shorter than four characters makes substring throw, and the
     * surrounding catch logs it.
     */
    public String[] _m_arylimit = null;
    /**
     * Ten flags filled by _repaint from characters 1 to 9 of the TR008 rights text, and only when
     * its first character is Y. Index 0 is not set there.
     */
    public boolean[] _m_arylog = null;
    /**
     * The editable grid of board rows, one board per data row. Columns are found by field name
     * with _getfieldsindex, in the same 26-name order in _cmdboard, _cmdbrow and _cmdsave.
     */
    public erpgrid _g_mpsjk = null;
    /**
     * Full-size overlay that _cmdboard adds to _mbase. Each board adds a title label followed by
     * its grid, so labels sit at even view indexes and grids at odd ones.
     */
    public PanelWrapper _boardbox = null;
    /**
     * Board state built by _cmdboard: 30 slots per board, the first block starting at slot 1. In a
     * block starting at b, b+10 holds the elapsed TIME counter, b+12 the reload flag (Y or N) and
     * b+19 the pipe-joined column widths. Each board grid's _tag4 holds b+12 as text.
     */
    public String[] _boardary = null;
    /**
     * Start of the next board block while _cmdboard fills _c. It starts at 1 and grows by 30 per
     * selected row, so a value of 1 after the loop means no row was selected.
     */
    public int _boardlen = 0;
    /**
     * Chr(8), the separator used in board requests and replies.
     */
    public String _vbback = "";
    /**
     * One-second timer, initialized by _cmdboard with the event name BoardTime, that drives
     * BoardTime_Tick while the board is shown.
     */
    public Timer _boardtime = null;
    /**
     * Scroll interval in timer ticks: the smallest TIME among the selected boards. It starts at 60
     * and is raised to at least 3.
     */
    public int _mrowtime = 0;
    /**
     * Ticks counted since the last scroll; reset to 0 once it exceeds _mrowtime.
     */
    public int _maddtime = 0;
    /**
     * Grid being scrolled in the current tick of BoardTime_Tick.
     */
    public erpgrid _mboardgrid = null;
    /**
     * Number of views in _boardbox after _cmdboard, which is twice the number of boards.
     */
    public int _mboardcount = 0;
    /**
     * Row count of SFCLI seen by the last _bordshow. Setting it to 0 makes the next _bordshow
     * reload even when the count has not changed.
     */
    public int _msfclirows = 0;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * Creates the BA once per instance, sharing htSubs across instances. Shell mode invokes
     * _class_globals by reflection, and otherwise the class_globals event is raised; both reset
     * every field.
     */
    private void innerInitialize(BA parentBa) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(parentBa, this, htSubs, "com.pelrador.mps.mpst06");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", mpst06.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Raised every 1000 ms by the timer that _cmdboard starts. Each call starts a new resumable
     * sub, which disables the timer while it works so ticks do not overlap.
     */
    public void _boardtime_tick() throws Exception {
        new ResumableSub_BoardTime_Tick(this).resume(ba, null);
    }

    /**
     * Raised by each board title label, which _cmdboard initializes with the event name
     * BoardTitel.
     */
    public void _boardtitel_click() throws Exception {
        new ResumableSub_BoardTitel_Click(this).resume(ba, null);
    }

    /**
     * z is passed on as _nobrow: false makes BordHide reload the saved rows with _cmdbrow after
     * hiding. _resize passes true because it rebuilds the board straight afterwards.
     */
    public Common.ResumableSubWrapper _bordhide(boolean z) throws Exception {
        ResumableSub_BordHide hide = new ResumableSub_BordHide(this, z);
        hide.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), hide);
    }

    /**
     * Starts BordShow and returns its wrapper, so callers can WaitFor its Boolean. The array
     * passed is _boardary, which BordShow updates in place.
     */
    public Common.ResumableSubWrapper _bordshow(String[] lines) throws Exception {
        ResumableSub_BordShow show = new ResumableSub_BordShow(this, lines);
        show.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), show);
    }

    /** Dispatches a click on one of the bottom bar buttons by its tag. */
    public String _butbuttombar1_click() throws Exception {
        try {
            // The sender is one of the two bottom bar buttons. Its tag is the caption key set by
            // _setbuttonbar, not its displayed text.
            ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) Common.Sender(ba));
            // Back goes through the toolbar handler, which saves a snapshot and notifies the host.
            // Cancel and Save run non-silent, and Brow opens the board rather than reloading rows.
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
                _toolbar1_click("Back", false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Starts CheckCodeType on a scanned code. The wrapped result is False only when erppublic
     * cannot classify the code; handled codes and caught errors both give True.
     */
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
        // Exact name first: reads the combo at the index stored in _mobject. A view there whose
        // tag is not a combo throws, and the catch logs it and returns empty.
        try {
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A bare name gets a leading dot so it matches the part after a table prefix: NAME
            // becomes .NAME, which matches TBL.NAME. It is a substring test, so TBL.NAMEX also
            // matches, and the first matching combo in view order wins.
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
                    if (combo._getname().indexOf(name) > -1) {
                        return combo._gettext();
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
     * Resets every field to its start value. innerInitialize runs it before _initialize sets the
     * event name and callback, so values set in _initialize survive.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        // -1 is opaque white.
        _defaultcolorconstant = -1;
        _mleft = 0L;
        _mtop = 0L;
        _mwidth = 0L;
        _mheight = 0L;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        // Toolbar title. _cmdnew also uses it as the prefix of the title shown while creating.
        _thewincaption = "\u751f\u4ea7\u770b\u677f";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _m_isedit = 0;
        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        // Defaults. _show overwrites _m_programid with the caller's id, while _m_bootgrid is sent
        // as the grid id in the GetGridFieldsNew request.
        _m_programid = "MPST06";
        _m_bootgrid = "MPSJK";
        // Empty until _show supplies the limits. Until then, commands that read element 0 throw,
        // and their catch blocks log it.
        Arrays.fill(_m_arylimit = new String[0], "");
        // Sized for the rights characters 1 to 9 that _repaint reads; index 0 stays false.
        _m_arylog = new boolean[10];
        _g_mpsjk = new erpgrid();
        _boardbox = new PanelWrapper();
        Arrays.fill(_boardary = new String[0], "");
        _boardlen = 0;
        // Chr(8) as text: the board request and reply separator. _cmdsave joins saved rows with
        // the same character.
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

    /**
     * Key events forwarded by the host. The resumable sub handles Back and Menu and lets other key
     * codes end without action.
     */
    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    /**
     * Asks how the board should open and stores the answer as AutoLoad in ErpSet.ini, which _show
     * reads on the next start.
     */
    public void _cmdautomatic() throws Exception {
        new ResumableSub_cmdAutomatic(this).resume(ba, null);
    }

    /**
     * Builds and shows the board. The wrapped Boolean is False when no row has SELECT Y or an
     * error was logged.
     */
    public Common.ResumableSubWrapper _cmdboard() throws Exception {
        ResumableSub_cmdBoard board = new ResumableSub_cmdBoard(this);
        board.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), board);
    }

    /**
     * filter is saved row text. An empty value makes cmdBrow read private data 11 itself.
     */
    public Common.ResumableSubWrapper _cmdbrow(String filter) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, filter);
        brow.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
    }

    /**
     * silent skips the discard question. _cmdsave uses it silently to reload after saving.
     */
    public Common.ResumableSubWrapper _cmdcancel(boolean silent) throws Exception {
        ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, silent);
        cancel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
    }

    /**
     * silent skips both the no-permission box and the confirmation, so the data is deleted at
     * once.
     */
    public Common.ResumableSubWrapper _cmddelete(boolean silent) throws Exception {
        ResumableSub_cmdDelete delete = new ResumableSub_cmdDelete(this, silent);
        delete.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), delete);
    }

    /** Switches the page into edit mode when the edit permission (third flag of the limits) is granted. */
    public String _cmdedit(boolean silent) throws Exception {
        try {
            // Character 2 of the flag string is the edit flag; without Y, a non-silent call shows
            // a box and nothing changes.
            if (!_m_arylimit[0].substring(2, 3).equals("Y")) {
                if (!silent) {
                    _merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
                }
                return "";
            }
            // The bottom bar becomes Cancel and Save. Mode 2, unlike _cmdnew's mode 1, makes the
            // restore below give each combo its own Tag3 lock, with no exemption for key fields.
            _setbuttonbar(0, "Cancel", true);
            _setbuttonbar(1, "Save", true);
            _m_isedit = 2;
            // Mode 4 restores the remembered locks without clearing. Type 4 checks in
            // _setbuttonandmenuenabled now treat the page as editing.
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
            // Ids match those given to AddMenuItem in _repaint: 0 new, 1 open, 2 edit, 3 delete, 4
            // save, 5 cancel, 6 open mode, 7 board. Open passes an empty filter so the saved rows
            // are read again.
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

    /**
     * silent skips both the permission box and the clear-grid question, and the grid is then
     * cleared.
     */
    public Common.ResumableSubWrapper _cmdnew(boolean silent) throws Exception {
        ResumableSub_cmdNew rsn = new ResumableSub_cmdNew(this, silent);
        rsn.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsn);
    }

    /**
     * Saves every grid row, then returns the page to browse mode through a silent cancel.
     */
    public void _cmdsave(boolean silent) throws Exception {
        new ResumableSub_cmdSave(this, silent).resume(ba, null);
    }

    /** Builds the scroll view page holding the MPSJK grid. */
    public ScrollViewWrapper _createpage(int tag, int height, boolean resetObjects) throws Exception {
        ScrollViewWrapper scrollView = _sv;
        try {
            // Drops the name-to-index map before the page views are created again.
            if (resetObjects) {
                _mobject.Initialize();
            }
            // Initialize2 sets the inner panel height, and the end of this method sets it again to
            // _mheight.
            scrollView.Initialize2(ba, height, "ScrollView1");
            scrollView.setColor(-1);
            PanelWrapper panel = _svp;
            panel.Initialize(ba, "");
            panel.setTag(tag);
            // _svp fills the scroll view's panel at the full base size, and the grid fills _svp.
            scrollView.getPanel().AddView(panel.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            // MPSJK is the grid's event prefix, which routes its CellRunCode and ResizeRowCol
            // events to _mpsjk_cellruncode and _mpsjk_resizerowcol in this class.
            _g_mpsjk._initialize(ba, this, "MPSJK", true, scrollView.getObject());
            panel.AddView(_g_mpsjk._getbase().getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            // Redraw stays off while _readgrid sets up columns, headers and options, and comes
            // back on after it.
            _g_mpsjk._setloadmoldtype((byte) 11);
            _g_mpsjk._setredraw(false);
            // Elements 0 and 19 to 21 of _mgridary are not passed. If _mgridary is still empty,
            // the index read throws, and the catch logs it and returns the scroll view as built so
            // far.
            String[] grid = _mgridary;
            _g_mpsjk._readgrid(_m_programid, "MPSJK", grid[1], grid[2], grid[3], grid[4], grid[5], grid[6], grid[7], grid[8], grid[9], grid[10],
                    grid[11], grid[12], grid[13], grid[14], grid[15], grid[16], grid[17], grid[18], grid[22]);
            _g_mpsjk._setredraw(true);
            // The inner panel is made as tall as the base, matching the panel added above.
            scrollView.getPanel().setHeight((int) _mheight);
            return scrollView;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return scrollView;
        }
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        // Designer entry point: captures the base panel geometry and starts _repaint without
        // waiting for it. _show reads the same geometry from _mbase when _mwidth is still 0.
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint();
        return "";
    }

    // The first cell of a board segment: its first line (column count and caption), then one
    // colour per line.
    public String[] _c_split_first_line_guard(String[] _e) throws Exception {
        return Regex.Split("\n", _e[0]);
    }

    /**
     * Evaluates a formula through the server and wraps the text result, converted by
     * erppublic._val.
     */
    public Common.ResumableSubWrapper _eval(String expression) throws Exception {
        ResumableSub_Eval eval = new ResumableSub_Eval(this, expression);
        eval.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), eval);
    }

    /**
     * Removes all views and initializes _mbase again, so a later _getbase or _repaint starts from
     * an empty panel.
     */
    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Acts only when the page has been built; otherwise it does nothing.
     */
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

    /**
     * Creates _mbase lazily with the default colour when a host asks for it before the designer
     * has.
     */
    public PanelWrapper _getbase() throws Exception {
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    /** Reads a property of a registered combo box: 0 text, 1 title, 2 enabled, otherwise its second tag. */
    public String _getobjectvalue(String name, byte kind) throws Exception {
        try {
            // A missing name gives null from the map. The conversion or view lookup then throws,
            // and the catch logs the name with the error and returns empty.
            int index = (int) BA.ObjectToNumber(_mobject.Get(name));
            erpcombobox combo = (erpcombobox) _svp.GetView(index).getTag();
            if (kind == 0) {
                return combo._gettext();
            }
            if (kind == 1) {
                return combo._gettitle();
            }
            if (kind == 2) {
                // The enabled state comes back as text, true or false. CheckCodeType compares it
                // with True converted the same way.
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
        // innerInitialize must run first: it creates ba and resets all fields through
        // _class_globals, which would otherwise overwrite the event name and callback set here.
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

    /**
     * Grid cell hook: lets a picker supply the value for JK002, JK003 and CMSAL.AH002 through the
     * cancel structure.
     */
    public Common.ResumableSubWrapper _mpsjk_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_MPSJK_CellRunCode code = new ResumableSub_MPSJK_CellRunCode(this, cells, cancel);
        code.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
    }

    /** Saves the grid's column widths as private data after a resize. */
    public String _mpsjk_resizerowcol(long row, long col) throws Exception {
        // The sender is the grid that raised ResizeRowCol.
        erpgrid grid = (erpgrid) Common.Sender(ba);
        erprun runner = new erprun();
        runner._initialize(ba);
        // A row value of 0 skips saving.
        if (row != 0L) {
            // Widths are scaled by twipstodip divided by the grid zoom and joined by |, with a
            // leading | added. _fungetobjary reads this text back under key 2 and sends it as the
            // last widths.
            String widths = "|" + grid._getcolwidth(erppublic._twipstodip / grid._getzoom(), "|");
            runner._saveprivatedata(false, _m_programid, BA.NumberToString(2), widths, "");
        }
        return "";
    }

    // Modes 0-1 unlock/lock every combo box and grid and remember the state in Tag3,
    // modes 2-3 unlock/lock them without remembering it, mode 4 and above restores Tag3.
    public String _msetobjlockedandenabled(PanelWrapper _spv, String _key, byte _mode, boolean _iscleared) throws Exception {
        ConcreteViewWrapper _v = null;
        erpcombobox _ecbox = new erpcombobox();
        erpgrid _egrid = new erpgrid();
        ImageViewWrapper _iv = new ImageViewWrapper();
        try {
            // Each branch walks every view under _spv and classifies it by switchObjectToInt on
            // the first true test: 0 image, 1 combo, 2 grid, -1 anything else. Only the clear flag
            // affects images.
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
                    // Image views are checked first. A view that is an ImageView and also carries
                    // a combo or grid tag is treated as an image.
                    int _kind = BA.switchObjectToInt(true, _v.getObjectOrNull() instanceof ImageView,
                            _v.getTag() instanceof erpcombobox, _v.getTag() instanceof erpgrid);
                    if (_kind != 0) {
                        if (_kind != 1) {
                            if (_kind == 2) {
                                _egrid = (erpgrid) _v.getTag();
                                _egrid._tag3 = _locked;
                                _egrid._setlocked(_locked);
                                // Clearing keeps the fixed header rows, resets the change flag and
                                // blanks Tag2.
                                if (_iscleared) {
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
                                // Combos go back to their default text and lose their back value.
                                _ecbox._settext(_ecbox._getdefault());
                                _ecbox._setback("");
                            }
                        }
                    } else if (_iscleared) {
                        _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) _v.getObject());
                        // Only image views that carry a tag lose their bitmap; untagged images
                        // keep theirs.
                        if (_iv.getTag() != null) {
                            _iv.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (_mode < 4) {
                boolean _locked;
                // Mode 3 locks and mode 2 unlocks. Tag3 is left as it was, so a later mode 4 still
                // restores the earlier state.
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
                                // Mode 4 restores each grid to the lock saved in Tag3 by the last
                                // mode 0 or 1 call.
                                _egrid._setlocked(_egrid._tag3);
                                if (_iscleared) {
                                    _egrid._clearalltext(_egrid._getfixedrows());
                                    _egrid._setischange(false);
                                    _egrid._tag2 = "";
                                }
                            }
                        } else {
                            _ecbox = (erpcombobox) _v.getTag();
                            // indexOf finds K at 1, U at 3 and A at 5, all above 0, so those
                            // attributes are unlocked in mode 1. An empty attribute gives 0 and
                            // keeps its remembered Tag3 lock.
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
                // The board may be opened while browsing; Save and Cancel stay off. The second
                // edit and delete calls use type 4, which applies the same flags as the checks
                // above.
                _setbuttonandmenuenabled("cmdBoard", (byte) 1);
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                _setbuttonandmenuenabled("cmdDelete", (byte) 4);
            }
            // The menu is shown in every state. In edit modes its items keep whatever the commands
            // last set.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _repaint() throws Exception {
        ResumableSub_Repaint _repaint = new ResumableSub_Repaint(this);
        _repaint.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _repaint);
    }

    public void _resize(int _width, int _height) throws Exception {
        new ResumableSub_Resize(this, _width, _height).resume(ba, null);
    }

    // Types 0-1 disable/enable, 2-3 disable/enable as well, 4 and above follow the user's limits
    // or, for save/cancel/automatic/board, the edit state.
    public String _setbuttonandmenuenabled(String _name, byte _type) throws Exception {
        MenuItemWrapper _item = new MenuItemWrapper();
        try {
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
            // The name's index equals the menu item index used in _repaint. Names outside the
            // eight listed hit the default case and leave every item unchanged.
            switch (BA.switchObjectToInt(_name, _names)) {
                case 0:
                    {
                        _item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(0));
                        // Example: type 2 matches neither branch and leaves _enabled false, while
                        // type 3 reaches the last test and sets it true.
                        if (_type < 2) {
                            if (_type == 1) {
                                _enabled = true;
                            }
                        } else if (_type >= 4) {
                            _enabled = _m_arylimit[0].substring(0, 1).equals("Y");
                        } else if (_type - 2 == 1) {
                            _enabled = true;
                        }
                        // The icon is redrawn only when the state changes, so repeated calls with
                        // the same result leave the item alone.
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
                            // For Save, Cancel, the open-mode item and the board item, type 4
                            // enables the item only while creating (1) or editing (2). 0 and 127
                            // disable it.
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

    public String _setbuttonbar(int _index, String _caption, boolean _enabled) throws Exception {
        try {
            ButtonWrapper _button = new ButtonWrapper();
            // _index is the child position in the bottom bar: 0 is the left button, 1 the right.
            _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(_index).getObject());
            // The caption key selects text, text colour and tint. An unknown caption returns
            // before the tag and enabled state are set.
            int _kind = BA.switchObjectToInt(_caption, "Edit", "Save", "Cancel", "Back", "Brow");
            if (_kind != 0) {
                if (_kind != 1) {
                    if (_kind != 2) {
                        if (_kind != 3) {
                            if (_kind != 4) {
                                return "";
                            }
                            _button.setText(BA.ObjectToCharSequence("\u6253\u5f00\u770b\u677f"));
                            // Text colour -1 is white. Back, Cancel and Edit use -16777216, which
                            // is black.
                            _button.setTextColor(-1);
                            erppublic._setbuttontintlist(ba, _button, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        } else {
                            _button.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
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
                    _button.setTextColor(-3355444);
                } else {
                    _button.setTextColor(-16777216);
                }
                erppublic._setbuttontintlist(ba, _button, Colors.RGB(240, 240, 240), -1,
                        0, 0, 0, -1, Colors.RGB(50, 130, 246));
            }
            // The caption key becomes the tag that _butbuttombar1_click dispatches on.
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
            if (!_mobject.ContainsKey(_key)) {
                return "";
            }
            // Only names registered in _mobject are handled. The combo is the tag of the view at
            // the stored index.
            int _index = (int) BA.ObjectToNumber(_mobject.Get(_key));
            erpcombobox _ecbox = (erpcombobox) _svp.GetView(_index).getTag();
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
                // TextColor is parsed as a double and truncated, so 16777215.0 gives the same
                // colour as 16777215.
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
            // Adds an item to the named combo. asback also stores the item's text as the combo's
            // back value, which clearing in _msetobjlockedandenabled resets.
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

    /**
     * Entry point from the host: _args becomes _m_arylimit, and the parameter structure supplies
     * the program id and Para1.
     */
    public void _show(String[] _args, erppublic._ftypeparameter _fid) throws Exception {
        new ResumableSub_show(this, _args, _fid).resume(ba, null);
    }

    /**
     * Restores combo texts and titles from the snapshot saved as private data 2 with suffix _.
     */
    public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
        ResumableSub_subReadSnapshot _snapshot = new ResumableSub_subReadSnapshot(this);
        _snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                _snapshot);
    }

    public String _subrefreshbuuton() throws Exception {
        return "";
    }
/**
 * Builds the snapshot request text without sending it. The Back handlers pass it to the host's
 * _Click event.
 */
public Common.ResumableSubWrapper  _subsavesnapshot() throws Exception{
ResumableSub_subSaveSnapshot rsub = new ResumableSub_subSaveSnapshot(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Toolbar events: _itemid is the key given to _add in _repaint (Back or More), and _checked is
 * passed to _openmenu as its long-click flag.
 */
public void  _toolbar1_click(String _itemid,boolean _checked) throws Exception{
new ResumableSub_ToolBar1_click(this,_itemid,_checked).resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	// Only CLASS_GETOBJVALUE is served by name here. The sender is stored first so Common.Sender
	// works inside the call.
	if (BA.fastSubCompare(sub, "CLASS_GETOBJVALUE"))
		return _class_getobjvalue((String) args[0]);
	return BA.SubDelegator.SubNotFound;
	}
public void  _complete(boolean _resuboolean) throws Exception{
}

/**
 * Each tick counts up, and once the count passes _mrowtime it scrolls every board grid one step.
 * Boards that reached their end or ran past 60 counter units are flagged Y, and BordShow is
 * awaited when any board was flagged.
 */
public static class ResumableSub_BoardTime_Tick extends BA.ResumableSub {

public ResumableSub_BoardTime_Tick(mpst06 parent) {
this.parent = parent;
}
mpst06 parent;
int _i = 0;
int _mindex = 0;
int _t = 0;
boolean _u = false;
int step8;
int limit8;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The timer stays off for the whole tick, so an awaited BordShow cannot overlap the next tick.
// State 23 starts it again.
this.state = 1;
parent._boardtime.setEnabled(false);
parent._maddtime = (int) (parent._maddtime+1);
if (true) break;

case 1:
this.state = 23;
// Example: with _mrowtime 5 the count first exceeds it on the sixth tick, so grids scroll every
// six seconds.
if (parent._maddtime>parent._mrowtime) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
parent._maddtime = (int) (0);
_i = 0;
_mindex = 0;
_t = 0;
_u = false;
// Starting at -1, adding 2 gives 1 for the first grid, since labels and grids alternate in
// _boardbox.
_mindex = (int) (-1);
if (true) break;

case 4:
// every second view of the board box holds a grid
this.state = 17;
// Loop over view positions 0 to _mboardcount-1 in steps of 2, one pass per board. The grid's
// actual view index is kept in _mindex.
step8 = (int) (2);
limit8 = (int) (parent._mboardcount-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 6:
this.state = 7;
_mindex = (int) (_mindex+2);
parent._mboardgrid = (erpgrid)(parent._boardbox.GetView(_mindex).getTag());
// _rollrow(1,5) scrolls the grid. A true result takes the board to the flag-and-rewind branch, and
// false grows its counter.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._mboardgrid._rollrow((int) (1),(int) (5))));
this.state = 26;
return;
case 26:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 16;
if (_resuboolean) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 16;
// _tag4 is the board's flag slot. Y there is sent with the next GetBoard request, and BordShow
// sets it back to N. The grid returns to its first data row.
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4))] = "Y";
parent._mboardgrid._settoprow(parent._mboardgrid._getfixedrows());
_u = true;
if (true) break;

case 11:
this.state = 12;
// The TIME slot (tag4-2) grows by _mrowtime per scroll. Example: with _mrowtime 5 and a slot reset
// to 5, it goes 10, 15 and so on, and the twelfth scroll reaches 65, past 60.
_t = (int) (Double.parseDouble(parent._erppublic._val(ba,parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4)-2)]))+parent._mrowtime);
if (true) break;

case 12:
this.state = 15;
// Past 60 the board is flagged, its counter restarts at _mrowtime, and _msfclirows is cleared so
// BordShow reloads even if the SFCLI count is unchanged.
if (_t>60) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4))] = "Y";
_t = parent._mrowtime;
parent._msfclirows = (int) (0);
_u = true;
if (true) break;

case 15:
this.state = 16;
// The counter is written back on both outcomes of the 60 check.
parent._boardary[(int) (Double.parseDouble(parent._mboardgrid._tag4)-2)] = BA.NumberToString(_t);
if (true) break;

case 16:
this.state = 25;
;
if (true) break;

case 17:
this.state = 20;
// BordShow is awaited only when some board was flagged during this pass, and it receives the whole
// _boardary.
if (_u) { 
this.state = 19;
}if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = -1;
;
// Each normal path ends here, so the timer restarts after a tick, including one that awaited
// BordShow.
parent._boardtime.setEnabled(true);
if (true) break;

case 19:
this.state = 20;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bordshow(parent._boardary)));
this.state = 27;
return;
case 27:
this.state = 20;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 24:
this.state = 17;
// Generic for-loop test: with step 2, _i takes 0, 2, 4 and so on while it is at most
// _mboardcount-1.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 6;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step8)) ;
if (true) break;
            }
        }
    }
}
/**
 * Stops the board timer, hides the overlay and sends an empty SetKeyEvent to the host where
 * _cmdboard had sent KEYCODE_BACK. Unless _nobrow is true, it then reloads the saved rows. Returns
 * True, or False after logging an error.
 */
public static class ResumableSub_BordHide extends BA.ResumableSub {

public ResumableSub_BordHide(mpst06 parent,boolean _nobrow) {
this.parent = parent;
this._nobrow = _nobrow;
}
mpst06 parent;
boolean _nobrow;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// catchState 9 sends any exception in the try body to the logging state.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
parent._boardtime.setEnabled(false);
parent._boardbox.setVisible(false);
// An empty value replaces the Back key code that _cmdboard sent when the board opened.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
if (true) break;

case 4:
this.state = 7;
// _nobrow false reloads the grid rows from private data after the board closes.
if (_nobrow==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdbrow("")));
this.state = 11;
return;
case 11:
this.state = 7;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 10;
;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } 
       catch (Exception e) {
			// An exception resumes at catchState and the loop continues from there. With
			// catchState 0 it propagates to the caller.
			if (catchState == 0)
				throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
		}
    }
    }
}
/**
 * Reloads board contents. It first asks the server for the SFCLI row count and returns True
 * without reloading when that equals _msfclirows. Otherwise it requests GetBoard with all of
 * _boardary and hands one Chr(8)-separated reply segment to each board grid.
 */
public static class ResumableSub_BordShow extends BA.ResumableSub {

public ResumableSub_BordShow(mpst06 parent,String[] _mary) {
this.parent = parent;
this._mary = _mary;
}
mpst06 parent;
String[] _mary;
erprun _run = null;
erpgrid _mgrid = null;
StringBuilderWrapper _sb = null;
String[] _c = null;
String[] _e = null;
String[] _f = null;
String[] _g = null;
String _resustr = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _mindex = 0;
int _x = 0;
int _s = 0;
double[] _d3 = null;
int[] _d2 = null;
int step28;
int limit28;
int step44;
int limit44;
int step53;
int limit53;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_run = new erprun();
_mgrid = new erpgrid();
_sb = new StringBuilderWrapper();
_i = 0;
_j = 0;
_z = 0;
_mindex = 0;
_x = 0;
_s = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_e = new String[(int) (0)];
Arrays.fill(_e,"");
_f = new String[(int) (0)];
Arrays.fill(_f,"");
_g = new String[(int) (0)];
Arrays.fill(_g,"");
if (true) break;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_run._initialize(ba);
// A count query used as a change test; the reply is converted with _val.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLI WITH(NOLOCK)","")));
this.state = 43;
return;
case 43:
this.state = 4;
_resustr = (String) result[0];
;
_i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
if (true) break;

case 4:
// nothing to reload while the order row count is unchanged
this.state = 9;
// The count is remembered only when it changed, so the next call can compare with it.
if (_i==parent._msfclirows) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 8:
this.state = 9;
parent._msfclirows = _i;
 if (true) break;

case 9:
this.state = 10;
;
_sb.Initialize();
// Request: Chr(8), 30:, the program id, then every _boardary element joined with Chr(8). 30 is the
// slot count per board that _cmdboard uses.
_sb.Append(parent._vbback).Append("30:").Append(parent._m_programid).Append(parent._erppublic._join(ba,_mary,(int) (0),(int) (-1),parent._vbback,true));
Common.WaitFor("complete", ba, this, (Object)(_run._asp5("G06","MPS","GetBoard",_sb.ToString())));
this.state = 44;
return;
case 44:
this.state = 10;
_resustr = (String) result[0];
;
if (true) break;

case 10:
this.state = 17;
// Replies under 20 characters are treated as messages, not data. A non-empty one is shown as a
// toast, and the result is False.
if (_resustr.length()<20) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
if (_resustr.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._merp._toastmessageshow2(_resustr,false);
 if (true) break;

case 16:
this.state = 17;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 17:
this.state = 18;
;
// The first character of the reply is skipped, and a separator plus a space is appended so
// trailing empty segments survive the split.
_c = parent.__c.Regex.Split(parent._vbback,_resustr.substring((int) (1))+parent._vbback+" ");
// _j = length-2 leaves out the appended last piece. Example: a reply with two segments splits into
// three pieces, so _j is 1 and _i runs 0 and 1.
_j = (int) (_c.length-2);
_mindex = (int) (-1);
if (true) break;

case 18:
this.state = 39;
step28 = 1;
limit28 = _j;
_i = (int) (0) ;
this.state = 45;
if (true) break;

case 20:
this.state = 21;
_mindex = (int) (_mindex+2);
// Segment _i goes to the grid at view 2*_i+1.
_mgrid = (erpgrid)(parent._boardbox.GetView(_mindex).getTag());
 if (true) break;

case 21:
this.state = 38;
// An empty segment leaves its grid untouched, but the board's flag and counter are still reset
// below.
if (_c[_i].length()>0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_mgrid._setredraw(false);
_mgrid._clearalltext((int) (1));
// Cells are tab-separated; the trailing space keeps a final empty cell.
_e = parent.__c.Regex.Split("\t",_c[_i]+" ");
// _f keeps every line of the first cell for the colour list below, while _e[0] keeps only its
// first line.
_f = parent._c_split_first_line_guard(_e);
_e[(int) (0)] = _f[(int) (0)];
// the first three characters give the number of columns of this grid
_z = (int) (Double.parseDouble(parent._erppublic._val(ba,_e[(int) (0)].substring((int) (0),(int) (3)))));
if (true) break;

case 24:
this.state = 29;
// Column counts under 3 are raised to 3.
if (_z<3) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
_z = (int) (3);
 if (true) break;

case 29:
this.state = 30;
;
_mgrid._setcols(_z);
// Rows are reset to 0 so _addrow below builds the grid content from scratch.
_mgrid._setrows((int) (0));
// _tag4 + 7 is the board's COLWIDTH slot, which _cmdboard replaced with scaled widths joined by |.
// Example: _tag4 13 reads slot 20.
_g = parent.__c.Regex.Split("\\|",_mary[(int) (Double.parseDouble(_mgrid._tag4)+7)]);
_s = _g.length;
_d3 = new double[(int) (_s)];
if (true) break;

case 30:
this.state = 33;
step44 = 1;
limit44 = (int) (_s-1);
_x = (int) (0) ;
this.state = 47;
if (true) break;

case 32:
this.state = 48;
// Widths go straight to Double.parseDouble, so the slot must hold plain numbers.
_d3[_x] = (double)(Double.parseDouble(_g[_x]));
 if (true) break;

case 33:
this.state = 34;
;
_mgrid._colwidth((int) (0),_d3);
// drop the leading column count before filling the row
_e[(int) (0)] = _e[(int) (0)].substring((int) (3));
// _addrow receives every tab cell of the segment, the first cell now without its column count.
_mgrid._addrow(_e);
// The first colour entry is the caption line, so it becomes -1 and the loop below starts at 1,
// leaving _d2[0] at 0.
_f[(int) (0)] = BA.NumberToString(-1);
_s = _f.length;
_d2 = new int[(int) (_s)];
if (true) break;

case 34:
this.state = 37;
step53 = 1;
limit53 = (int) (_s-1);
_x = (int) (1) ;
this.state = 49;
if (true) break;

case 36:
this.state = 50;
_d2[_x] = (int) (Double.parseDouble(parent._erppublic._val(ba,_f[_x])));
 if (true) break;

case 37:
this.state = 38;
;
// Colours are applied starting at column _z-1, and redraw resumes once the grid is filled.
_mgrid._backcolor(_z-1,_d2);
_mgrid._setredraw(true);
 if (true) break;

case 38:
this.state = 46;
;
// Each processed board is marked N, and its TIME counter restarts at _mrowtime for BoardTime_Tick
// to grow.
parent._boardary[(int) (Double.parseDouble(_mgrid._tag4))] = "N";
parent._boardary[(int) (Double.parseDouble(_mgrid._tag4)-2)] = BA.NumberToString(parent._mrowtime);
if (true) break;

case 39:
this.state = 42;
;
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
 if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 45:
this.state = 39;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 20;
if (true) break;

case 46:
this.state = 45;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 47:
this.state = 33;
if ((step44 > 0 && _x <= limit44) || (step44 < 0 && _x >= limit44)) this.state = 32;
if (true) break;

case 48:
this.state = 47;
_x = ((int)(0 + _x + step44)) ;
if (true) break;

case 49:
this.state = 37;
if ((step53 > 0 && _x <= limit53) || (step53 < 0 && _x >= limit53)) this.state = 36;
if (true) break;

case 50:
this.state = 49;
_x = ((int)(0 + _x + step53)) ;
if (true) break;
            }
        } 
       catch (Exception e) {
			if (catchState == 0)
				throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
		}
    }
    }
}

	 /**
	  * Handles a scanned code: erppublic._getcodetype returns a three-digit type followed by the
	  * code. Only type 80 is acted on. It beeps through the host and then either fills CHK2 and
	  * LI008 from CMSAL or shows a toast, depending on CHK2's enabled state and the landing work
	  * number.
	  */
	 public static class ResumableSub_CheckCodeType extends BA.ResumableSub {

		public ResumableSub_CheckCodeType(mpst06 parent,String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		mpst06 parent;
		String _thecode;
		int _m_codetype = 0;
		String _m_codestr = "";
		String _codeinfo = "";
		int _index = 0;
		String _text1 = "";
		String _text2 = "";
		String _text3 = "";
		erp80.library.erprun _run = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_m_codetype = (int) (0);
_m_codestr = "";
_codeinfo = "";
if (true) break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
// An empty classification means the code was not recognized.
_codeinfo = parent._erppublic._getcodetype(ba,_thecode);
if (true) break;

case 4:
//if
this.state = 7;
// With no classification the wrapped result is False and nothing else happens.
if (_codeinfo.length()==0) { 
this.state = 6;
;}if (true) break;

case 6:
//C
this.state = 7;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
if (true) return;
if (true) break;

case 7:
//C
this.state = 8;
// the first three characters hold the code type, the rest the code itself
_m_codetype = (int)(Double.parseDouble(_codeinfo.substring((int) (0),(int) (3))));
_m_codestr = _codeinfo.substring((int) (3));
_index = (int) (0);
_text1 = "";
_text2 = "";
_text3 = "";
if (true) break;

case 8:
//select
this.state = 19;
// Type 80 is the only case; any other type shows a toast.
switch (BA.switchObjectToInt(_m_codetype,(int) (80))) {
case 0: {
this.state = 10;
if (true) break;
}
default: {
this.state = 18;
if (true) break;
}
}
if (true) break;

case 10:
//C
this.state = 11;
// The host's _Click event receives Beep with the value 200,1500.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,1500");
if (true) break;

case 11:
//if
this.state = 16;
// The lookup runs when CHK2 is enabled (its state read as the text true) or when the code equals
// erppublic._landingworkno; otherwise a toast is shown.
if (parent._getobjectvalue("CHK2",(byte) (2)).equals(BA.ObjectToString(parent.__c.True)) || _m_codestr.equals(parent._erppublic._landingworkno)) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
_run = new erp80.library.erprun();
_run._initialize(ba);
// The query parameter is tab-prefixed, the same form as in the other _asp calls in this class.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AL002 FROM CMSAL WHERE AL001=@0","\t"+_m_codestr));
this.state = 23;
return;
case 23:
//C
this.state = 16;
_resustr = (String) result[0];
// CHK2 gets an item Y and selects it. LI008 gets an item whose text is the code and whose value is
// the AL002 looked up.
parent._setobjectvalue("CHK2","Y","",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LI008",_m_codestr,_resustr,parent.__c.True,parent.__c.False);
 if (true) break;

case 15:
//C
this.state = 16;
parent._merp._toastmessageshow2("缺少查询权限",parent.__c.False);
 if (true) break;

case 16:
//C
this.state = 19;
;
 if (true) break;

case 18:
//C
this.state = 19;
parent._merp._toastmessageshow2("请扫描员工厂牌码",parent.__c.False);
 if (true) break;

case 19:
//C
this.state = 22;
;
 if (true) break;

case 21:
//C
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 22:
//C
this.state = -1;
this.catchState = 0;
;
// Handled codes and caught errors both end here with True.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;
;
			}
}
catch (Exception e) {

if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

	 /**
	  * Back key: in edit states it cancels or asks before leaving; with the board visible it hides
	  * only the board; otherwise it saves a snapshot and reports Back to the host. The Menu key
	  * opens the popup menu.
	  */
	 public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {

		public ResumableSub_Class_KeyCode(mpst06 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		mpst06 parent;
		int _keycode;
		int _answer = 0;
		boolean _resuboolean = false;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 36;
this.catchState = 35;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 35;
if (true) break;

case 4:
//if
this.state = 33;
// Only KEYCODE_BACK and KEYCODE_MENU are handled; other codes go straight to the end.
if (_keycode==parent.__c.KeyCodes.KEYCODE_BACK) { 
this.state = 6;
}else if(_keycode==parent.__c.KeyCodes.KEYCODE_MENU) { 
this.state = 32;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 26;
// Above 0 covers 1, 2 and 127, so Back also asks after a delete or before browsing has finished
// loading.
if (parent._m_isedit>0) { 
this.state = 9;
}else if(parent._boardbox.IsInitialized()==parent.__c.True) { 
this.state = 21;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 19;
// Mode 1: _cmdcancel asks its own question and is not awaited, and Back handling goes on to the
// snapshot below.
if (parent._m_isedit==1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 19;
parent._cmdcancel(parent.__c.False);
 if (true) break;

case 14:
//C
this.state = 15;
// Modes 2 and 127 ask here. Cancel stops, and any other answer goes on to leave the page.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True)));
this.state = 37;
return;
case 37:
//C
this.state = 15;
_answer = (Integer) result[0];
;
if (true) break;

case 15:
//if
this.state = 18;
if (_answer==parent._merp._cancel) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
if (true) return ;
if (true) break;

case 18:
//C
this.state = 19;
;
 if (true) break;

case 19:
//C
this.state = 26;
;
 if (true) break;

case 21:
//C
this.state = 22;
;
if (true) break;

case 22:
//if
this.state = 25;
// A visible board is closed with a reload of the rows, and the key is consumed: the sub returns
// without notifying the host.
if (parent._boardbox.getVisible()==parent.__c.True) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bordhide(parent.__c.False)));
this.state = 38;
return;
case 38:
//C
this.state = 25;
_resuboolean = (Boolean) result[0];
;
if (true) return ;
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = 27;
;
// The snapshot request text is handed to the host together with Back.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._subsavesnapshot()));
this.state = 39;
return;
case 39:
//C
this.state = 27;
_resustr = (String) result[0];
;
if (true) break;

case 27:
//if
this.state = 30;
// The host is called only if it defines <event>_Click with two parameters.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
 if (true) break;

case 30:
//C
this.state = 33;
;
 if (true) break;

case 32:
//C
this.state = 33;
// The Menu key passes false as the long-click flag.
parent._openmenu(parent.__c.False);
 if (true) break;

case 33:
//C
this.state = 36;
;
 if (true) break;

case 35:
//C
this.state = 36;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 36:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
;
			}
}
catch (Exception e) {

if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

	 /**
	  * Stores how the board opens at start as AutoLoad in ErpSet.ini: 2 makes _show open it, 0
	  * leaves it closed. The third answer writes nothing.
	  */
	 public static class ResumableSub_cmdAutomatic extends BA.ResumableSub {

		public ResumableSub_cmdAutomatic(mpst06 parent) {
			this.parent = parent;
		}
		mpst06 parent;
		String _mode = "";
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_mode = "";
if (true) break;

case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("可以设为打开应用就自动进入看板状态","请选择打开看板方式","自动开启看板","手动打开","放弃",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),parent.__c.True)));
this.state = 15;
return;
case 15:
//C
this.state = 4;
_answer = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 11;
// _negative returns before the ini write. _cancel selects manual (0), and any other answer,
// including positive, selects automatic (2).
if (_answer==parent._merp._negative) { 
this.state = 6;
}else if(_answer==parent._merp._cancel) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
//C
this.state = 11;
if (true) return ;
 if (true) break;

case 8:
//C
this.state = 11;
// open the board manually
_mode = BA.NumberToString(0);
 if (true) break;

case 10:
//C
this.state = 11;
// open the board automatically on start
_mode = BA.NumberToString(2);
 if (true) break;

case 11:
//C
this.state = 14;
;
// Written to the internal directory, which _show reads with a default of 0.
parent._erppublic._writeini(ba,"AutoLoad",_mode,parent.__c.File.getDirInternal(),"ErpSet.ini");
 if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
//C
this.state = -1;
this.catchState = 0;
;
if (true) return ;
;
			}
}
catch (Exception e) {

if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
ba.setLastException(e);}
            }
		}
		}
		}

    /**
     * Builds the board overlay from grid rows whose SELECT is Y. Each such row gets a title label,
     * a small grid at its evaluated LEFT, TOP, WIDTH and HEIGHT, and a 30-slot settings block in
     * _boardary. It then loads data with BordShow, shows the overlay and starts the one-second
     * timer.
     */
    public static class ResumableSub_cmdBoard extends BA.ResumableSub {
        public ResumableSub_cmdBoard(com.pelrador.mps.mpst06 parent) {
            this.parent = parent;
        }
        com.pelrador.mps.mpst06 parent;
        int _t = 0;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _w = 0;
        int _r = 0;
        int _h = 0;
        String[] _c = null;
        short[] _d = null;
        String[] _e = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
        String _resustr = "";
        anywheresoftware.b4a.objects.LabelWrapper _mlab = null;
        int step54;
        int limit54;
        int step57;
        int limit57;
        int step62;
        int limit62;
        int step97;
        int limit97;
        int step102;
        int limit102;
        erp80.library.erpgrid _mgrid = null;
        double[] _e2 = null;
        int _e3 = 0;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return ;

case 0:
//C
this.state = 1;
this._t = 0;
this._i = 0;
this._j = 0;
this._x = 0;
this._y = 0;
this._w = 0;
this._r = 0;
this._h = 0;
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// _d maps field order 0 to 25 (Board, JK002 ... PARAMETER3) to grid column indexes. _cmdbrow and
// _cmdsave use the same order, so the three lists must stay in step.
this._d = new short[(int) (30)];
this._e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 56;
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 55;
// _t is the number of slots per board block in _c and _boardary.
this._t = (int) (30);
this._d[(int) (0)] = (short)((parent._g_mpsjk._getfieldsindex("Board")));
this._d[(int) (1)] = (short)((parent._g_mpsjk._getfieldsindex("JK002")));
this._d[(int) (2)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAG.AG002")));
this._d[(int) (3)] = (short)((parent._g_mpsjk._getfieldsindex("JK003")));
this._d[(int) (4)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAI.AI002")));
this._d[(int) (5)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAL.AH002")));
this._d[(int) (6)] = (short)((parent._g_mpsjk._getfieldsindex("LEFT")));
this._d[(int) (7)] = (short)((parent._g_mpsjk._getfieldsindex("TOP")));
this._d[(int) (8)] = (short)((parent._g_mpsjk._getfieldsindex("WIDTH")));
this._d[(int) (9)] = (short)((parent._g_mpsjk._getfieldsindex("HEIGHT")));
this._d[(int) (10)] = (short)((parent._g_mpsjk._getfieldsindex("TIME")));
this._d[(int) (11)] = (short)((parent._g_mpsjk._getfieldsindex("ZOOM")));
this._d[(int) (12)] = (short)((parent._g_mpsjk._getfieldsindex("SELECT")));
this._d[(int) (13)] = (short)((parent._g_mpsjk._getfieldsindex("TITLE")));
this._d[(int) (14)] = (short)((parent._g_mpsjk._getfieldsindex("TILHEIGHT")));
this._d[(int) (15)] = (short)((parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR")));
this._d[(int) (16)] = (short)((parent._g_mpsjk._getfieldsindex("TILBACKCOLOR")));
this._d[(int) (17)] = (short)((parent._g_mpsjk._getfieldsindex("BACKHOUR")));
this._d[(int) (18)] = (short)((parent._g_mpsjk._getfieldsindex("ROWHEIGHT")));
this._d[(int) (19)] = (short)((parent._g_mpsjk._getfieldsindex("COLWIDTH")));
this._d[(int) (20)] = (short)((parent._g_mpsjk._getfieldsindex("WHERE")));
this._d[(int) (21)] = (short)((parent._g_mpsjk._getfieldsindex("SHOWALL")));
this._d[(int) (22)] = (short)((parent._g_mpsjk._getfieldsindex("STANDARD")));
this._d[(int) (23)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER1")));
this._d[(int) (24)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER2")));
this._d[(int) (25)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER3")));
// Last row index to read. If it falls inside the fixed header rows, the last grid row is used
// instead.
this._j = parent._g_mpsjk._getfreerowindex(parent.__c.False,parent.__c.True,parent.__c.True);
if (true) break;

case 4:
//if
this.state = 7;
if (this._j<parent._g_mpsjk._getfixedrows()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
this._j = (int) (parent._g_mpsjk._getrows()-1);
if (true) break;

case 7:
//C
this.state = 8;
// Example: a row index of 3 gives _j 90 and 91 slots, enough for blocks starting at 1, 31 and 61.
this._j = (int) (this._j*this._t);
this._c = new String[(int) (this._j+1)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 8:
//if
this.state = 11;
// A box from an earlier call is removed before a new one is built, so rebuilding after a resize
// starts clean.
if (parent._boardbox.IsInitialized()) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
parent._boardbox.RemoveView();
if (true) break;

case 11:
//C
this.state = 12;
parent._boardbox.Initialize(ba,"BoardBox");
this._gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
this._db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Opaque background from the given ARGB parts; the second argument is a corner radius of 0.
this._db.Initialize(parent.__c.Colors.ARGB((int) (0xff),(int) (0x35),(int) (0x80),(int) (0xbb)),(int) (0));
parent._boardbox.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
// Gestures on the box are raised with the BoardBox prefix.
this._gd.SetOnGestureListener(ba,(android.view.View)(parent._boardbox.getObject()),"BoardBox");
// Hidden until BordShow has filled the grids.
parent._boardbox.setVisible(parent.__c.False);
parent._mbase.AddView((android.view.View)(parent._boardbox.getObject()),(int) (0),(int) (0),(int) (parent._mwidth),(int) (parent._mheight));
// 60 is the starting bound; each selected board's TIME can lower it.
parent._mrowtime = (int) (60);
this._r = (int) (0);
parent._boardlen = (int) (1);
this._sb.Initialize();
this._sb.Append(parent._vbback).Append(parent._m_programid);
if (true) break;

case 12:
//for
this.state = 45;
// _i walks 1, 31, 61 and so on below _j while _r counts grid rows 1, 2, 3, so each row is visited
// once.
this.step54 = this._t;
this.limit54 = (int) (_j-1);
this._i = (int) (1) ;
this.state = 57;
if (true) break;

case 14:
//C
this.state = 15;
this._r = (int) (this._r+1);
if (true) break;

case 15:
//if
this.state = 44;
// Rows without SELECT Y are skipped and take no block, so _boardlen grows only for boards that are
// shown.
if ((parent._g_mpsjk._text(_r,_d[(int) (12)])).equals("Y")) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
this.state = 21;
this.step57 = 1;
this.limit57 = 25;
this._x = (int) (0);
this.state = 59;
if (true) break;

case 20:
//C
this.state = 60;
// Copies the 26 settings of row _r into slots _boardlen to _boardlen+25; slots +26 to +29 stay
// empty.
this._c[(int) (parent._boardlen+_x)] = parent._g_mpsjk._text(_r,_d[_x]);
if (true) break;

case 21:
//C
this.state = 22;
// TIME (offset 10) sets the scroll interval, and the smallest value among the boards wins.
this._x = (int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+10)])));
if (true) break;

case 22:
//if
this.state = 27;
if (_x<parent._mrowtime) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
parent._mrowtime = this._x;
if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//for
this.state = 31;
// Offsets 6 to 9 (LEFT, TOP, WIDTH, HEIGHT) are formulas evaluated on the server one at a time.
// They are upper-cased so a [:Width] placeholder becomes [:WIDTH], the form _funtexttovalue
// replaces.
this.step62 = 1;
this.limit62 = 9;
this._x = (int) (6) ;
this.state = 61;
if (true) break;

case 30:
//C
this.state = 62;
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+_x)].toUpperCase()));
this.state = 64;
return;
case 64:
//C
this.state = 62;
this._resustr = (String) result[0];
this._c[(int) (parent._boardlen+_x)] = this._resustr;
if (true) break;

case 31:
//C
this.state = 32;
// TILHEIGHT (offset 14) is evaluated next for the title height.
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+14)].toUpperCase()));
this.state = 66;
return;
case 66:
//C
this.state = 32;
this._resustr = (String) result[0];
// _h is the title height; _w is the board width evaluated in the loop above.
this._h = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
this._w = (int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+8)])));
// ROWHEIGHT (offset 18) is evaluated and stored back as a number for _rowheight below.
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+18)].toUpperCase()));
this.state = 68;
return;
case 68:
//C
this.state = 32;
this._resustr = (String) result[0];
this._c[(int) (parent._boardlen+18)] = parent._erppublic._val(ba,_resustr);
this._mlab = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name BoardTitel routes clicks on the title to _boardtitel_click, which closes the
// board.
this._mlab.Initialize(ba,"BoardTitel");
parent._boardbox.AddView((android.view.View)(_mlab.getObject()),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+6)]))),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+7)]))),_w,_h);
this._mlab.setText(BA.ObjectToCharSequence(_c[(int) (parent._boardlen+13)]));
this._mlab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER,parent.__c.Gravity.CENTER_VERTICAL));
this._mlab.setTypeface(parent.__c.Typeface.DEFAULT_BOLD);
parent._erppublic._setlabeltintlist(ba,_mlab,parent.__c.Colors.DarkGray,parent._erppublic._rgb2(ba,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+16)])))),(int) (0),(int) (0),(int) (0),parent.__c.Colors.LightGray,parent.__c.Colors.Blue);
// The text size is fitted to the title text within _w and 0.75 of _h.
parent._erppublic._getmaxfontsize2(ba,_mlab,(float) (_w),(float) (0.75*_h),_c[(int) (parent._boardlen+13)],(float) (20),(int) (0),(byte) (0),(float) (60));
this._mlab.setTextColor(parent._erppublic._rgb2(ba,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+15)])))));
this._mgrid = new erp80.library.erpgrid();
this._mgrid._initialize(ba,parent,"",parent.__c.True,parent.__c.Null);
// The grid sits under the title: its y is TOP + _h and its height HEIGHT - _h. Example: TOP 0,
// HEIGHT 500 and _h 50 put the grid at 50 with height 450.
parent._boardbox.AddView((android.view.View)(_mgrid._getbase().getObject()),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+6)]))),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+7)]))+_h),_w,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+9)]))-_h));
this._mgrid._setloadmoldtype((byte) (11));
// Starting shape: 3 columns, 2 rows, 1 fixed row and 2 fixed columns. BordShow resets columns and
// rows when data arrives.
this._mgrid._setcols((int) (3));
this._mgrid._setrows((int) (2));
this._mgrid._setfixedrows((int) (1));
this._mgrid._setfixedcols((int) (2));
// ZOOM (offset 11) scales both the text size and the grid zoom.
this._mgrid._settextsize((float) (_mgrid._gettextsize()*Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
this._mgrid._setzoom((float) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
this._mgrid._rowheight((int) (0),parent._erppublic._val(ba,_c[(int) (parent._boardlen+18)]));
if (true) break;

case 32:
//if
this.state = 43;
// COLWIDTH (offset 19) holds comma-separated width weights; when it is empty the grid keeps its
// three default columns.
if (_c[(int) (parent._boardlen+19)].length()>0) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
this._e = parent.__c.Regex.Split(",",_c[(int) (parent._boardlen+19)]);
this._y = this._e.length;
this._mgrid._setcols(this._y);
this._e2 = new double[this._y];
this._e3 = (int) (0);
this._y = (int) (this._y-1);
if (true) break;

case 35:
//for
this.state = 38;
this.step97 = 1;
this.limit97 = _y;
this._x = (int) (0) ;
this.state = 72;
if (true) break;

case 37:
//C
this.state = 73;
this._e2[_x] = Double.parseDouble(parent._erppublic._val(ba,_e[_x]));
// _e3 sums the weights, truncated to an int after each addition.
this._e3 = (int) (_e3+_e2[_x]);
if (true) break;

case 38:
//C
this.state = 39;
// _w is divided by the ZOOM value before each column's share is taken.
this._w = (int) (_w/(double)(Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
if (true) break;

case 39:
//for
this.state = 42;
this.step102 = 1;
this.limit102 = _y;
this._x = (int) (0) ;
this.state = 74;
if (true) break;

case 41:
//C
// scale each column width to its share of the board width
this.state = 75;
this._e2[_x] = Double.parseDouble(parent.__c.NumberFormat2((_w*_e2[_x])/(double)_e3,(int) (0),(int) (2),(int) (0),parent.__c.False));
// Example: weights 0,10,20,20,20,20,20 sum to 110. With _w 550 they become 0, 50, 100, 100, 100,
// 100, 100, formatted with at most two decimals.
this._e[_x] = BA.NumberToString(_e2[_x]);
if (true) break;

case 42:
//C
this.state = 43;
this._mgrid._colwidth((int) (0),_e2);
// The scaled widths, joined by |, replace COLWIDTH in the block; BordShow reads them back at
// _tag4+7.
this._c[(int) (parent._boardlen+19)] = parent._erppublic._join(ba,_e,(int) (0),(int) (-1),"|",parent.__c.False);
if (true) break;

case 43:
//C
this.state = 44;
// The grid's _tag4 records its flag slot, which BoardTime_Tick and BordShow use to find its block.
this._mgrid._tag4 = BA.NumberToString(parent._boardlen+12);
parent._boardlen = (int) (parent._boardlen+_t);
if (true) break;

case 44:
//C
this.state = 58;
if (true) break;

case 45:
//C
this.state = 46;
// Each board added a label and a grid, so this count is twice the board count.
parent._mboardcount = parent._boardbox.getNumberOfViews();
if (true) break;

case 46:
//if
this.state = 49;
// No selected rows: the box stays hidden and the result is False.
if (parent._boardlen==1) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 49:
//C
this.state = 50;
// The host is given the Back key code while the board is shown; BordHide later sends an empty
// value.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
// _c is cut with _boardlen-1 so that only the filled blocks go into _boardary.
parent._boardary = parent._erppublic._redimstring(ba,_c,(int) (parent._boardlen-1));
// 0 forces BordShow to load even if the SFCLI count matches an earlier read.
parent._msfclirows = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._bordshow(parent._boardary));
this.state = 78;
return;
case 78:
//C
this.state = 50;
this._resuboolean = (Boolean) result[0];
// The box is shown once BordShow has returned, whatever its result.
parent._boardbox.setVisible(parent.__c.True);
if (true) break;

case 50:
//if
this.state = 53;
// A TIME under 3 is raised so scrolling happens at most every fourth tick.
if (parent._mrowtime<3) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 53;
parent._mrowtime = (int) (3);
if (true) break;

case 53:
//C
this.state = 56;
// 1000 ms ticks with the BoardTime event name, and the tick counter restarts at 0.
parent._boardtime.Initialize(ba,"BoardTime",(long) (1000));
parent._boardtime.setEnabled(parent.__c.True);
parent._maddtime = (int) (0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 55:
//C
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 56:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 57:
//C
this.state = 45;
if ((this.step54 > 0 && _i <= limit54) || (this.step54 < 0 && _i >= limit54)) this.state = 14;
if (true) break;

case 58:
//C
this.state = 57;
this._i = (int) ((this._i + this.step54 + (this.step54 > 0 ? 0 : 0)));
if (true) break;

case 59:
//C
this.state = 21;
if ((this.step57 > 0 && _x <= limit57) || (this.step57 < 0 && _x >= limit57)) this.state = 20;
if (true) break;

case 60:
//C
this.state = 59;
this._x = (int) ((this._x + this.step57 + (this.step57 > 0 ? 0 : 0)));
if (true) break;

case 61:
//C
this.state = 31;
if ((this.step62 > 0 && _x <= limit62) || (this.step62 < 0 && _x >= limit62)) this.state = 30;
if (true) break;

case 62:
//C
this.state = 61;
this._x = (int) ((this._x + this.step62 + (this.step62 > 0 ? 0 : 0)));
if (true) break;

case 72:
//C
this.state = 38;
if ((this.step97 > 0 && _x <= limit97) || (this.step97 < 0 && _x >= limit97)) this.state = 37;
if (true) break;

case 73:
//C
this.state = 72;
this._x = (int) ((this._x + this.step97 + (this.step97 > 0 ? 0 : 0)));
if (true) break;

case 74:
//C
this.state = 42;
if ((this.step102 > 0 && _x <= limit102) || (this.step102 < 0 && _x >= limit102)) this.state = 41;
if (true) break;

case 75:
//C
this.state = 74;
this._x = (int) ((this._x + this.step102 + (this.step102 > 0 ? 0 : 0)));
if (true) break;
}
}
catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);}}}
		int _temp = 0;
		int _left = 0;
		int _top = 0;
		int _width = 0;
		int _right = 0;
		int _height = 0;
		String[] _strings = null;
		short[] _shorts = null;
		String[] _strings2 = null;
		double[] _doubles = null;
		int _count2 = 0;
}

/**
 * Loads saved board rows into the grid, from the text passed in or from private data 11 when that
 * text is empty. The text starts with its delimiter and then the number of slots per record; each
 * record fills columns 0 to 25 of one grid row in the _nindexs order.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
    public ResumableSub_cmdBrow(com.pelrador.mps.mpst06 parent,String _mcreatedatestr) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
    }
    com.pelrador.mps.mpst06 parent;
    String _mcreatedatestr;
    String _delim = "";
    String[] _sstrs = null;
    short[] _nindexs = null;
    long _i = 0L;
    long _m = 0L;
    long _n = 0L;
    long _nrow = 0L;
    long _ncount = 0L;
    erprun _run = null;
    long stepRows;
    long limitRows;
    long stepCols;
    long limitCols;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

                while (true) {
                    switch (state) {
                        case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 52;
this.catchState = 51;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
 if (true) break;

case 4:
this.state = 7;
// Character 1 of the flag string is the open flag. Without Y a box is shown and the result is
// False.
if ((parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
_delim = "";
_sstrs = new String[(int) (0)];
Arrays.fill(_sstrs,"");
_nindexs = new short[(int) (30)];
_n = 0L;
_m = 0L;
_ncount = 0L;
_i = 0L;
_nrow = 0L;
 if (true) break;

case 8:
this.state = 15;
// An empty argument means read the stored rows.
if (_mcreatedatestr.length()==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_run = new erprun();
_run._initialize(ba);
// Key 11 is where _cmdsave stores the rows and where _cmddelete stores empty text.
Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"11","",""));
this.state = 53;
return;

case 53:
this.state = 11;
_mcreatedatestr = (String) result[0];
 if (true) break;

case 11:
this.state = 14;
// Nothing is saved: the result is False and the grid is left as it was.
if (_mcreatedatestr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
// Rows are cleared from row 1 down before refilling.
parent._g_mpsjk._clearalltext(1);
// the first character is the field delimiter
_delim = _mcreatedatestr.substring((int) (0),(int) (1));
 if (true) break;

case 16:
// escape delimiters that are special in a regex
this.state = 21;
if ((_delim).equals("|")) { 
this.state = 18;
}else if ((_delim).equals("\\")) {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_delim = "\\|";
 if (true) break;

case 20:
this.state = 21;
_delim = "\\\\";
 if (true) break;

case 21:
this.state = 22;
// A delimiter and a space are appended so trailing empty values survive the split; _ncount =
// length-1 then leaves out the added piece.
_sstrs = Regex.Split(_delim,_mcreatedatestr.substring((int) (1))+_delim+" ");
// The first value is the record width. Values under 30 become 30, and below it is capped at the
// number of values present.
_nrow = (long) Double.parseDouble(erppublic._val(ba,_sstrs[(int) (0)]));
 if (true) break;

case 22:
this.state = 27;
if (_nrow<30L) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_nrow = 30L;
 if (true) break;

case 27:
this.state = 28;
_ncount = (long) (_sstrs.length-1);
 if (true) break;

case 28:
this.state = 33;
// Example: with only 20 values after the width, _nrow becomes 20.
if (_nrow>_ncount) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_nrow = _ncount;
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
// make sure the grid has enough rows for all records
this.state = 37;
if ((double)(parent._g_mpsjk._getrows()-1)<((double)_ncount/(double)_nrow)) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
// Adds the missing rows up front. Example: 60 values with width 30 need 2 data rows.
parent._g_mpsjk._appendmsflexgrid((int) (((double)_ncount/(double)_nrow)-(double)(parent._g_mpsjk._getrows()-1)));
 if (true) break;

case 37:
this.state = 38;
// Same 26-name field order as _cmdboard and _cmdsave.
_nindexs[(int) (0)] = (short) (parent._g_mpsjk._getfieldsindex("Board"));
_nindexs[(int) (1)] = (short) (parent._g_mpsjk._getfieldsindex("JK002"));
_nindexs[(int) (2)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAG.AG002"));
_nindexs[(int) (3)] = (short) (parent._g_mpsjk._getfieldsindex("JK003"));
_nindexs[(int) (4)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAI.AI002"));
_nindexs[(int) (5)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAL.AH002"));
_nindexs[(int) (6)] = (short) (parent._g_mpsjk._getfieldsindex("LEFT"));
_nindexs[(int) (7)] = (short) (parent._g_mpsjk._getfieldsindex("TOP"));
_nindexs[(int) (8)] = (short) (parent._g_mpsjk._getfieldsindex("WIDTH"));
_nindexs[(int) (9)] = (short) (parent._g_mpsjk._getfieldsindex("HEIGHT"));
_nindexs[(int) (10)] = (short) (parent._g_mpsjk._getfieldsindex("TIME"));
_nindexs[(int) (11)] = (short) (parent._g_mpsjk._getfieldsindex("ZOOM"));
_nindexs[(int) (12)] = (short) (parent._g_mpsjk._getfieldsindex("SELECT"));
_nindexs[(int) (13)] = (short) (parent._g_mpsjk._getfieldsindex("TITLE"));
_nindexs[(int) (14)] = (short) (parent._g_mpsjk._getfieldsindex("TILHEIGHT"));
_nindexs[(int) (15)] = (short) (parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR"));
_nindexs[(int) (16)] = (short) (parent._g_mpsjk._getfieldsindex("TILBACKCOLOR"));
_nindexs[(int) (17)] = (short) (parent._g_mpsjk._getfieldsindex("BACKHOUR"));
_nindexs[(int) (18)] = (short) (parent._g_mpsjk._getfieldsindex("ROWHEIGHT"));
_nindexs[(int) (19)] = (short) (parent._g_mpsjk._getfieldsindex("COLWIDTH"));
_nindexs[(int) (20)] = (short) (parent._g_mpsjk._getfieldsindex("WHERE"));
_nindexs[(int) (21)] = (short) (parent._g_mpsjk._getfieldsindex("SHOWALL"));
_nindexs[(int) (22)] = (short) (parent._g_mpsjk._getfieldsindex("STANDARD"));
_nindexs[(int) (23)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER1"));
_nindexs[(int) (24)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER2"));
_nindexs[(int) (25)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER3"));
_i = 0L;
parent._g_mpsjk._setredraw(false);
 if (true) break;

case 38:
// one grid row per record of nrow values
this.state = 49;
this.stepRows = _nrow;
this.limitRows = _ncount-1L;
// _m walks 1, 31, 61 and so on up to _ncount-1. Each step reads one record of width _nrow from
// _sstrs starting at _m.
_m = 1L;
this.state = 54;
if (true) break;

case 40:
this.state = 41;
_i = _i+1L;
 if (true) break;

case 41:
this.state = 44;
// Any row still missing is appended one at a time.
if (_i>parent._g_mpsjk._getrows()-1) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent._g_mpsjk._appendmsflexgrid((int) (1));
 if (true) break;

case 44:
this.state = 45;
// Column 0 receives the row number.
parent._g_mpsjk._textmatrix((int) (_i),(int) (0),BA.NumberToString(_i));
 if (true) break;

case 45:
this.state = 48;
this.stepCols = 1L;
this.limitCols = 25L;
_n = 0L;
this.state = 56;
if (true) break;

case 47:
this.state = 57;
// Field _n of the record goes to the column for field _n. With a record width above 26, the extra
// values are skipped.
parent._g_mpsjk._textmatrix((int) (_i),_nindexs[(int) (_n)],_sstrs[(int) (_m+_n)]);
 if (true) break;

case 48:
this.state = 55;
 if (true) break;

case 49:
this.state = 52;
parent._g_mpsjk._setredraw(true);
// Browse mode: Save and Cancel are off, and the bottom bar shows Back and Brow.
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonbar((int) (0),"Back",true);
parent._setbuttonbar((int) (1),"Brow",true);
Common.ReturnFromResumableSub(this, true);
return;

case 51:
this.state = 52;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 52:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 54:
this.state = 49;
if ((stepRows > 0 && _m <= limitRows) || (stepRows < 0 && _m >= limitRows)) this.state = 40;
if (true) break;

case 55:
this.state = 54;
_m = _m+this.stepRows;
 if (true) break;

case 56:
this.state = 48;
if ((stepCols > 0 && _n <= limitCols) || (stepCols < 0 && _n >= limitCols)) this.state = 47;
if (true) break;

case 57:
this.state = 56;
_n = _n+this.stepCols;
 if (true) break;

default:
 if (true) break;
                    }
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
 * Leaves new or edit mode. It optionally confirms, re-enables toolbar and menu items, locks and
 * clears the page, resets the bottom bar, sets _m_isedit to 0 and reloads the saved rows with
 * _cmdbrow.
 */
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
    public ResumableSub_cmdCancel(com.pelrador.mps.mpst06 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
    com.pelrador.mps.mpst06 parent;
    boolean _noshow;
    int _answer = 0;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

                while (true) {
                    switch (state) {
                        case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
 if (true) break;

case 4:
this.state = 11;
// The question is asked only when not silent.
if (!_noshow) { 
this.state = 6;
}if (true) break;

case 6:
{
this.state = 7;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,true));
this.state = 21;
return;
}

case 21:
this.state = 7;
_answer = (Integer) result[0];
 if (true) break;

case 7:
this.state = 10;
// Cancel on the question keeps the edit and returns False.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
 if (true) break;

case 11:
{
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
PanelWrapper panel = parent._sv.getPanel();
// Mode 3 locks every combo and grid without changing Tag3, and with clear true blanks them before
// the reload.
parent._msetobjlockedandenabled(panel,"",(byte) (3),true);
// Type 4 lets the user's new and open flags decide.
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
 if (true) break;
}

case 12:
this.state = 17;
// The first toolbar button shows "Back" when the edit flag was 1, otherwise "Edit".
if (parent._m_isedit==1) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"Back",true);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",true);
 if (true) break;

case 17:
this.state = 20;
parent._setbuttonbar((int) (1),"Brow",true);
// 0 is set before the reload, so the page is already in browse mode while _cmdbrow fills it.
parent._m_isedit = (byte) (0);
Common.WaitFor("complete", ba, this, parent._cmdbrow(""));
this.state = 22;
return;

case 22:
this.state = 20;
_resuboolean = (Boolean) result[0];
// An empty value replaces the Back key code sent when new or edit mode began.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 19:
this.state = 20;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
                    }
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
     * Enters new mode. It checks flag 0, disables the other commands, optionally asks whether to
     * clear the grid, unlocks the page with key, update and append fields free, and sets the title
     * and bottom bar.
     */
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        public ResumableSub_cmdNew(com.pelrador.mps.mpst06 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.mps.mpst06 parent;
        boolean _noshow;
        boolean _m_isclear = false;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                //try
                                this.state = 30;
                                this.catchState = 29;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 29;
                                if (true) break;

                            case 4:
                                // the first flag of the permission string allows creating
                                this.state = 11;
                                if (!parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y")) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                if (true) break;

                            case 7:
                                this.state = 10;
                                // Silent calls skip the box and still return False.
                                if (_noshow==parent.__c.False) {
                                    this.state = 9;
                                }
                                if (true) break;

                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                if (true) break;

                            case 10:
                                this.state = 11;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 11:
                                this.state = 12;
                                // Clearing is the default; only a Cancel answer on the question
                                // keeps the rows.
                                _m_isclear = parent.__c.True;
                                parent._setbuttonandmenuenabled("cmdNew",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
                                // Type 3 enables Save and Cancel whatever the flags say.
                                parent._setbuttonandmenuenabled("cmdSave",(byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel",(byte) 3);
                                if (true) break;

                            case 12:
                                // ask whether to clear the grid only when it holds data rows
                                this.state = 21;
                                if (_noshow==parent.__c.False && parent._g_mpsjk._getrows()>1) {
                                    this.state = 14;
                                }else {
                                    this.state = 20;
                                }
                                if (true) break;

                            case 14:
                                this.state = 15;
                                parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
                                this.state = 31;
                                return;

                            case 31:
                                this.state = 15;
                                _answer = (Integer) result[0];
                                if (true) break;

                            case 15:
                                this.state = 18;
                                // The Cancel answer keeps the rows, and other answers clear them.
                                if (_answer==parent._merp._cancel) {
                                    this.state = 17;
                                }
                                if (true) break;

                            case 17:
                                this.state = 18;
                                _m_isclear = parent.__c.False;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                if (true) break;

                            case 20:
                                this.state = 21;
                                _m_isclear = parent.__c.True;
                                if (true) break;

                            case 21:
                                this.state = 22;
                                // _m_isedit must be 1 before mode 4 runs, so that K, U and A
                                // fields are unlocked.
                                parent._m_isedit = (byte) (1);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,_m_isclear);
                                // Marks the grid as changed.
                                parent._g_mpsjk._setischange(parent.__c.True);
                                if (true) break;

                            case 22:
                                this.state = 27;
                                if (_m_isclear) {
                                    this.state = 24;
                                }else {
                                    this.state = 26;
                                }
                                if (true) break;

                            case 24:
                                this.state = 27;
                                parent._g_mpsjk._clearalltext((int) (6));
                                if (true) break;

                            case 26:
                                this.state = 27;
                                // When rows are kept, _appendmsflexgrid(5) adds rows, as it adds
                                // the count given in _cmdbrow.
                                parent._g_mpsjk._appendmsflexgrid((int) (5));
                                if (true) break;

                            case 27:
                                this.state = 30;
                                parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
                                parent._setbuttonbar((int) (1),"Save",parent.__c.True);
                                // The toolbar title becomes the page caption with a suffix while
                                // creating.
                                parent._toolbar1._settitel(parent._thewincaption+"(新建)");
                                // Back key code 4 is sent to the host while creating.
                                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 29:
                                this.state = 30;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 30:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Packs every grid row into 30-slot blocks after a leading 30, saves them as private data 11,
     * then runs _cmdcancel silently, which reloads them and returns the page to browse mode.
     */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        public ResumableSub_cmdSave(com.pelrador.mps.mpst06 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        long limit41;
        long limit43;
        long step41;
        long step43;
        com.pelrador.mps.mpst06 parent;
        boolean _mnoshow;
        long _i = 0L;
        long _j = 0L;
        long _t = 0L;
        long _w = 0L;
        short[] _d = null;
        String _a = "";
        String[] _c = null;
        erp80.library.erprun _run = null;
        boolean _resuboolan = false;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _i = 0L;
                                _j = 0L;
                                _t = 0L;
                                _w = 0L;
                                _d = new short[(int) (30)];
                                _a = "";
                                _c = new String[(int) (0)];
                                java.util.Arrays.fill(_c,"");
                                _run = new erp80.library.erprun();
                                if (true) break;

                            case 1:
                                //try
                                this.state = 22;
                                this.catchState = 21;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 21;
                                _run._initialize(ba);
                                // every grid row takes 30 slots in the saved data
                                _j = (long) ((parent._g_mpsjk._getfreerowindex(parent.__c.False,parent.__c.False,parent.__c.False)-1)*30);
                                if (true) break;

                            case 4:
                                this.state = 7;
                                // If the free-row count falls below the fixed rows, every row
                                // below the header is saved. Example: 4 grid rows give (4-1)*30 =
                                // 90 slots plus slot 0.
                                if (_j<parent._g_mpsjk._getfixedrows()) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                _j = (long) ((parent._g_mpsjk._getrows()-1)*30);
                                if (true) break;

                            case 7:
                                this.state = 8;
                                _d[(int) (0)] = (short) (parent._g_mpsjk._getfieldsindex("Board"));
                                _d[(int) (1)] = (short) (parent._g_mpsjk._getfieldsindex("JK002"));
                                _d[(int) (2)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAG.AG002"));
                                _d[(int) (3)] = (short) (parent._g_mpsjk._getfieldsindex("JK003"));
                                _d[(int) (4)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAI.AI002"));
                                _d[(int) (5)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAL.AH002"));
                                _d[(int) (6)] = (short) (parent._g_mpsjk._getfieldsindex("LEFT"));
                                _d[(int) (7)] = (short) (parent._g_mpsjk._getfieldsindex("TOP"));
                                _d[(int) (8)] = (short) (parent._g_mpsjk._getfieldsindex("WIDTH"));
                                _d[(int) (9)] = (short) (parent._g_mpsjk._getfieldsindex("HEIGHT"));
                                _d[(int) (10)] = (short) (parent._g_mpsjk._getfieldsindex("TIME"));
                                _d[(int) (11)] = (short) (parent._g_mpsjk._getfieldsindex("ZOOM"));
                                _d[(int) (12)] = (short) (parent._g_mpsjk._getfieldsindex("SELECT"));
                                _d[(int) (13)] = (short) (parent._g_mpsjk._getfieldsindex("TITLE"));
                                _d[(int) (14)] = (short) (parent._g_mpsjk._getfieldsindex("TILHEIGHT"));
                                _d[(int) (15)] = (short) (parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR"));
                                _d[(int) (16)] = (short) (parent._g_mpsjk._getfieldsindex("TILBACKCOLOR"));
                                _d[(int) (17)] = (short) (parent._g_mpsjk._getfieldsindex("BACKHOUR"));
                                _d[(int) (18)] = (short) (parent._g_mpsjk._getfieldsindex("ROWHEIGHT"));
                                _d[(int) (19)] = (short) (parent._g_mpsjk._getfieldsindex("COLWIDTH"));
                                _d[(int) (20)] = (short) (parent._g_mpsjk._getfieldsindex("WHERE"));
                                _d[(int) (21)] = (short) (parent._g_mpsjk._getfieldsindex("SHOWALL"));
                                _d[(int) (22)] = (short) (parent._g_mpsjk._getfieldsindex("STANDARD"));
                                _d[(int) (23)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER1"));
                                _d[(int) (24)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER2"));
                                _d[(int) (25)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER3"));
                                // _c has _j+1 slots, so block k starts at slot 1+30k.
                                _c = new String[(int) (_j+1L)];
                                java.util.Arrays.fill(_c,"");
                                // slot 0 holds the number of slots per row
                                _c[(int) (0)] = BA.NumberToString(30);
                                _w = (long) (0);
                                if (true) break;

                            case 8:
                                //for
                                this.state = 15;
                                // _i steps 1, 31, 61 and so on below _j while _w counts rows 1, 2,
                                // 3.
                                this.step41 = 30;
                                this.limit41 = (long) (_j-1);
                                _i = (long) (1) ;
                                this.state = 23;
                                if (true) break;

                            case 10:
                                this.state = 11;
                                _w = (long) (_w+1);
                                if (true) break;

                            case 11:
                                //for
                                this.state = 14;
                                this.step43 = 1;
                                this.limit43 = (long) (25);
                                _t = (long) (0) ;
                                this.state = 25;
                                if (true) break;

                            case 13:
                                this.state = 26;
                                // Same field order as _cmdboard and _cmdbrow; slots +26 to +29 of
                                // each block stay empty.
                                _c[(int) (_i+_t)] = parent._g_mpsjk._text((int) (_w),_d[(int) (_t)]);
                                if (true) break;

                            case 14:
                                this.state = 24;
                                if (true) break;

                            case 15:
                                this.state = 16;
                                // Joined with Chr(8), the character _cmdbrow then takes as its
                                // delimiter from the first position.
                                _a = parent._erppublic._join(ba,_c,(int) (0),(int) (-1),parent.__c.Chr((int) (8)),parent.__c.True);
                                // Stored under key 11, the key _cmdbrow and _repaint read.
                                parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"11",_a,""));
                                this.state = 27;
                                return;

                            case 27:
                                this.state = 16;
                                _resuboolan = (Boolean) result[0];
                                if (true) break;

                            case 16:
                                this.state = 19;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    this.state = 18;
                                }
                                if (true) break;

                            case 18:
                                this.state = 19;
                                if (true) break;

                            case 19:
                                this.state = 22;
                                // Silent cancel: no question; it locks and clears the page, then
                                // reloads it from what was just saved.
                                parent.__c.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
                                this.state = 28;
                                return;

                            case 28:
                                this.state = 22;
                                _resuboolean = (Boolean) result[0];
                                parent._setbuttonbar((int) (0),"Back",parent.__c.True);
                                parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                                parent._m_isedit = (byte) (0);
                                // After the reload, mode 3 locks the page again without clearing.
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
                                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
                                if (true) break;

                            case 21:
                                this.state = 22;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                if (true) break;

                            case 22:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            case 23:
                                this.state = 15;
                                if ((this.step41 > 0 && _i <= this.limit41) || (this.step41 < 0 && _i >= this.limit41)) this.state = 10;
                                if (true) break;

                            case 24:
                                this.state = 23;
                                _i = ((long)(0 + _i + step41)) ;
                                if (true) break;

                            case 25:
                                this.state = 14;
                                if ((this.step43 > 0 && _t <= this.limit43) || (this.step43 < 0 && _t >= this.limit43)) this.state = 13;
                                if (true) break;

                            case 26:
                                this.state = 25;
                                _t = ((long)(0 + _t + step43)) ;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Deletes the board parameters. It checks flag 3, confirms unless silent, clears the grid,
     * saves empty private data 11 and leaves the page in mode 127.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(com.pelrador.mps.mpst06 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.mps.mpst06 parent;
        boolean _mnoshow;
        int _answer = 0;
        erp80.library.erprun _run = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                //try
                                this.state = 21;
                                this.catchState = 20;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 20;
                                if (true) break;

                            case 4:
                                // the fourth flag of the permission string allows deleting
                                this.state = 11;
                                if (!parent._m_arylimit[(int) (0)].substring((int) (3),(int) (4)).equals("Y")) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                if (true) break;

                            case 7:
                                this.state = 10;
                                // The permission box is shown only when not silent.
                                if (_mnoshow==parent.__c.False) {
                                    this.state = 9;
                                }
                                if (true) break;

                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                if (true) break;

                            case 10:
                                this.state = 11;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 11:
                                this.state = 18;
                                if (_mnoshow==parent.__c.False) {
                                    this.state = 13;
                                }
                                if (true) break;

                            case 13:
                                this.state = 14;
                                parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否删除当前看板参数信息？","警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                                this.state = 22;
                                return;

                            case 22:
                                this.state = 14;
                                _answer = (Integer) result[0];
                                if (true) break;

                            case 14:
                                this.state = 17;
                                // Any answer but positive returns False.
                                if (_answer!=parent._merp._positive) {
                                    this.state = 16;
                                }
                                if (true) break;

                            case 16:
                                this.state = 17;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 17:
                                this.state = 18;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                // The grid is cleared before the save is awaited.
                                parent._g_mpsjk._clearalltext((int) (1));
                                _run = new erp80.library.erprun();
                                _run._initialize(ba);
                                // saving empty data removes the stored board parameters
                                parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"11","",""));
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 21;
                                _resustr = (String) result[0];
                                // Mode 127 marks a deleted record. Edit and Delete are set to mode
                                // 0, and the first bar slot offers Back.
                                parent._m_isedit = (byte) (127);
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.True);
                                parent._setbuttonbar((int) (0),"Back",parent.__c.True);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 20:
                                this.state = 21;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 21:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

// Evaluates a formula on the server and returns it as a number.
public static class ResumableSub_Eval extends BA.ResumableSub {
/**
 * _formula is sent tab-prefixed as the single parameter of the ErpPublic Eval call.
 */
public ResumableSub_Eval(mpst06 parent,String _formula) {
this.parent = parent;
this._formula = _formula;
}
mpst06 parent;
String _formula;
String _mvalue = "";
erprun _run = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_mvalue = "";
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_run = new erprun();
_run._initialize(ba);
// Suspends until the server call raises "complete".
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(1),"ErpPublic","Eval","\t"+_formula));
this.state = 7;
return;

case 7:
this.state = 6;
// The reply text is kept. On error it stays empty, and _val of empty text is returned.
_mvalue = (String) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
break;

case 6:
this.state = -1;
this.catchState = 0;
// The wrapped result is erppublic._val of the reply.
Common.ReturnFromResumableSub(this,erppublic._val(ba,_mvalue));
return;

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

// Loads the object list and the grid field definitions; returns True on success.
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
/**
 * Loads object text from SYSSB into _m_objary, then asks the server for the MPSJK grid definition
 * built from fixed field lists and the last saved widths, storing the reply in _mgridary. Returns
 * True, or False after logging an error.
 */
public ResumableSub_funGetObjAry(mpst06 parent) {
this.parent = parent;
}
mpst06 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _mlastwidth = "";
String[] _c = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
// Parameters are tab-prefixed: MPST06 and 0, bound to @0 and @1 of the query.
_sb.Append("\t").Append("MPST06");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;

case 11:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
this.state = 7;
// Entry 0 of the list is not read; data comes from entry 1 when the list has more than one entry.
if (_listrs.getSize()>1) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._m_objary.Initialize();
// Column 0 of that entry is split into lines for _m_objary.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("0")))));
break;

case 7:
this.state = 10;
// Column widths saved by _mpsjk_resizerowcol under key 2.
Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"2","\t",""));
this.state = 12;
return;

case 12:
this.state = 10;
_mlastwidth = (String) result[0];
_c = new String[12];
Arrays.fill(_c,"");
// Field list of the MPSJK grid: the names that _cmdboard, _cmdbrow and _cmdsave look up.
_c[0] = "|  |Board|JK002|CMSAG.AG002|JK003|CMSAI.AI002|CMSAL.AH002|LEFT|TOP|WIDTH|HEIGHT|TIME|ZOOM|SELECT|TITLE|TILHEIGHT|TILTEXTCOLOR|TILBACKCOLOR|BACKHOUR|ROWHEIGHT|COLWIDTH|WHERE|SHOWALL|STANDARD|PARAMETER1|PARAMETER2|PARAMETER3";
// Header captions in the same column order as slot 0.
_c[6] = "|No|\u770b\u677f\u7c7b\u578b|  |           |     |           |\u6307\u5b9a\u5de5\u4f4d\u53f7 |\u5de6  |\u9876 |\u5bbd   |\u9ad8    |\u5237\u65b0\u95f4\u9694|\u7f29\u653e\u7387|\u542f\u7528|\u663e\u793a\u6807\u9898|\u6807\u9898\u9ad8|\u6807\u9898\u989c\u8272|\u6807\u9898\u80cc\u666f\u8272|\u4ea4\u63a5\u65f6\u6570 |\u884c\u9ad8     |\u5217\u5bbd\u6bd4\u7387 |\u6761\u4ef6\u503c|\u8ba1\u5212\u5916\u663e\u793a|\u8fbe\u6807\u503c|\u8fbe\u6807\u989c\u8272|\u53c2\u65702|\u53c2\u65703";
_c[9] = "|  |       |  |           |     |           |0:CMSG05:CMSAH|||    |     |      |       |      |      |        |      |        |          |         |         |        |      |          |      |     |     | ";
// Option lists per column. Some entries are formulas using [:Width] and [:Height], which _cmdboard
// evaluates through _funtexttovalue after upper-casing.
_c[4] = "| |,0:机台完成率,1:检品完成率,2:后道完成率,4:出货完成率,5:订单完成率||||||,,0,[:Width]*0.499,[:Width]*0.502|,,0,[:Height]*0.5|,,[:Width],[:Width]*0.499|,,[:Height],[:Height]*0.9|,,3:三秒,5:5秒,10:十秒|1|,Y,N||,,[:Height]*0.1,[:Height]*0.15|,,16777215:白,2588671:橙|,,16777215:白,2588671:橙,15111776:蓝||,,[:Height]*0.1||,,AH001<>'32'|,Y,N|,,86,90,100|,,4342513/5363350:红/绿,16777215/5363350:白/绿,0/5363350:无/绿||";
// Default values per column; in this list TIME defaults to 60, ZOOM to 1 and SELECT to Y.
_c[5] = "|  |     |     |           |     |           |         |    |   |     |      |60|1|Y| | | | |2|60|0,10,20,20,20,20,20| |Y|100|||";
// The last saved widths go in slot 8.
_c[8] = _mlastwidth;
_sb.Initialize();
// Request: twipstodip, 11, program id, boot grid id, then slots 0 to 11, each prefixed with a tab.
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
_sb.Append("\t").Append(_c[2]);
_sb.Append("\t").Append(_c[3]);
_sb.Append("\t").Append(_c[4]);
_sb.Append("\t").Append(_c[5]);
_sb.Append("\t").Append(_c[6]);
_sb.Append("\t").Append(_c[7]);
_sb.Append("\t").Append(_c[8]);
_sb.Append("\t").Append(_c[9]);
_sb.Append("\t").Append(_c[10]);
_sb.Append("\t").Append(_c[11]);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 13;
return;

case 13:
this.state = 10;
_resustr = (String) result[0];
// Split on Chr(8) with a trailing space so empty last fields are kept; _createpage indexes this
// array.
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
Common.ReturnFromResumableSub(this,true);
return;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 10:
this.state = -1;
this.catchState = 0;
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

// Replaces the size placeholders in the text and evaluates it on the server.
public static class ResumableSub_funTextToValue extends BA.ResumableSub {
/**
 * Replaces the size placeholders with the page size and evaluates the text on the server,
 * returning the reply text unconverted.
 */
public ResumableSub_funTextToValue(mpst06 parent,String _text) {
this.parent = parent;
this._text = _text;
}
mpst06 parent;
String _text;
erprun _run = null;
String _resuvalue = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_run = new erprun();
_resuvalue = "";
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Placeholders are matched in upper case only, and callers upper-case the text first. Example:
// [:WIDTH]*0.5 with _mwidth 720 becomes 720*0.5.
_text = _text.replace("[:Width]".toUpperCase(),BA.NumberToString(parent._mwidth));
_text = _text.replace("[:Height]".toUpperCase(),BA.NumberToString(parent._mheight));
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(1),"ErpPublic","Eval",_text));
this.state = 7;
return;

case 7:
this.state = 6;
_resuvalue = (String) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("13565961",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
// Returns the raw reply text, or empty after an error, so callers pass it through _val.
Common.ReturnFromResumableSub(this,_resuvalue);
return;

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
     * Edit hook for the MPSJK grid. JK002 and JK003 open single-pick lookups and copy the pick's
     * second column into the matching name column. CMSAL.AH002 opens a multi-pick lookup filtered
     * by the row's JK002 and joins the picked codes with commas.
     */
    public static class ResumableSub_MPSJK_CellRunCode extends BA.ResumableSub {
        public ResumableSub_MPSJK_CellRunCode(mpst06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }
        mpst06 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;
        erpgrid _mgrid = null;
        erpopengrid _mopengrid = null;
        String _a = "";
        String[] _c = null;
        String[] _d = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // State machine; exceptions jump to catchState when one is set
            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);return;
                    case 0:
                        this.state = 1;
                        // The sender is the grid whose cell is being edited.
                        _mgrid = (erpgrid) Common.Sender(ba);
                        _mopengrid = new erpopengrid();
                        _a = "";
                        _c = new String[(int) (0)];
                        Arrays.fill(_c,"");
                        if (true) break;

                    case 1:
                        this.state = 36;
                        this.catchState = 35;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 35;
                        if (true) break;

                    case 4:
                        this.state = 33;
                        // Dispatch on the name of the edited column
                        switch (BA.switchObjectToInt(_mgrid._getfieldsname(_cell.Col),"JK002","JK003","CMSAL.AH002")) {
                            case 0:
                                this.state = 6;
                                break;
                            case 1:
                                this.state = 12;
                                break;
                            case 2:
                                this.state = 18;
                                break;
                            default:
                                this.state = 32;
                                break;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // IsCancel stops the grid's own edit; a picked value is applied through
                        // SetNewVlaue and NewValue instead.
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        _mopengrid._initialize(ba,parent,"");
                        // Lookup over CMSAG with form CMSG05; its result is text.
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG05","CMSAG","","","","","","SELECT AG001,AG002,AG018 FROM CMSAG WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (0),anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        this.state = 37;
                        return;
                    case 7:
                        this.state = 10;
                        if (_a.length()>0) { 
                        this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 10;
                        // Selected row comes back as tab-separated values
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
                        // Column 0 of the pick becomes the cell value, and column 1 fills
                        // CMSAG.AG002 on the same row.
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        _cancel.NewValue = _c[(int) (0)];
                        _mgrid._textmatrix(_cell.Row,_mgrid._getfieldsindex("CMSAG.AG002"),_c[(int) (1)]);
                        if (true) break;

                    case 10:
                        this.state = 33;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        _mopengrid._initialize(ba,parent,"");
                        // Same pattern for JK003 over CMSAI with form CMSG06, filling CMSAI.AI002.
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG06","CMSAI","","","","","","",parent._m_programid+"_b_Cbmmand2",(int) (0),anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        this.state = 38;
                        return;
                    case 13:
                        this.state = 16;
                        if (_a.length()>0) { 
                        this.state = 15;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        _cancel.NewValue = _c[(int) (0)];
                        _mgrid._textmatrix(_cell.Row,_mgrid._getfieldsindex("CMSAI.AI002"),_c[(int) (1)]);
                        if (true) break;

                    case 16:
                        this.state = 33;
                        if (true) break;

                    case 18:
                        this.state = 19;
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        // The lookup for CMSAL.AH002 depends on the JK002 value of the same row.
                        _a = _mgrid._getgridtext(_cell.Row,"JK002");
                        if (true) break;

                    case 19:
                        this.state = 22;
                        if (_a.length()>0) { 
                        this.state = 21;
                        }if (true) break;

                    case 21:
                        // Example: JK002 A'B gives the filter CMSAH.AH001='A''B'. An empty JK002
                        // leaves the filter empty.
                        this.state = 22;
                        // Filter on the JK002 value, quotes escaped
                        _a = "CMSAH.AH001='"+_a.replace("'","''")+"'";
                        if (true) break;

                    case 22:
                        this.state = 23;
                        _mopengrid._initialize(ba,parent,"");
                        // Multi-pick lookup (the True argument) filtered by _a.
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG05","CMSAH","","","",_a,"","SELECT AH002,AH003 FROM CMSAH WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand5",(int) (0),anywheresoftware.b4a.keywords.Common.True,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        this.state = 39;
                        return;
                    case 23:
                        this.state = 30;
                        if (_a.length()>0) { 
                        this.state = 25;
                        }if (true) break;

                    case 25:
                        this.state = 26;
                        // Multiple selected rows: join the first column of each with commas
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_a);
                        _d = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_c[(int) (0)]);
                        // Example: picked lines A1 tab X and A2 tab Y give A1,A2.
                        _a = _d[(int) (0)];
                        if (true) break;

                    case 26:
                        this.state = 29;
                        loopStep = 1;
                        loopLimit = (int) (_c.length-1);
                        _i = (int) (1) ;
                        this.state = 40;
                        if (true) break;

                    case 28:
                        this.state = 41;
                        _d = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_c[_i]);
                        _a = _a+","+_d[(int) (0)];
                         if (true) break;

                    case 29:
                        this.state = 30;
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        _cancel.NewValue = _a;
                         if (true) break;

                    case 30:
                        this.state = 33;
                         if (true) break;

                    case 32:
                        this.state = 33;
                        if (true) {
                            // Other columns return False and leave the cancel structure untouched.
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;}
                         if (true) break;

                    case 33:
                        this.state = 36;
                        if (true) {
                            // Handled columns return True whether or not a value was picked.
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;}
                         if (true) break;

                    case 35:
                        this.state = 36;
                        this.catchState = 0;
                        // Errors are logged and give False.
                        parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                        if (true) {
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;}
                         if (true) break;
                    case 36:
                        this.state = -1;
                        this.catchState = 0;
                        ;
                        if (true) break;

                    case 37:
                        this.state = 7;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 38:
                        this.state = 13;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 39:
                        this.state = 23;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 40:
                        this.state = 29;
                        if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) this.state = 28;
                        if (true) break;
                    case 41:
                        this.state = 40;
                        _i = ((int)(0 + _i + loopStep)) ;
                        if (true) break;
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
        int loopStep;
        int loopLimit;
    }

/**
 * Sets _m_isedit to 127 while loading. It then fills _m_arylog from TR008, loads the grid layout
 * once, builds the page, restores the snapshot and finally browses the saved rows, whose
 * completion sets browse mode.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(com.pelrador.mps.mpst06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpst06 parent;
int limit45;
int step45;
String _a = "";
int _l1 = 0;
byte[] _pageindex = null;
MenuItemWrapper _mmenuitem = null;
boolean _u = false;
erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
ButtonWrapper _but = null;
CanvasWrapper _canv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 25;
this.catchState = 24;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 24;
_a = "";
if (true) break;

case 4:
this.state = 7;
// Existing views are dropped so repeated calls do not stack toolbars and pages.
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}else {
this.state = 7;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_l1 = 0;
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
// The toolbar is 50 dip high and erppublic._freeeditwidth wide.
parent._mbase.AddView((View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(parent.__c.False /*boolean*/ ,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(parent.__c.True /*boolean*/ ,"More","菜单",(byte) (0),"menu1");
_mmenuitem = new MenuItemWrapper();
// The popup menu is anchored to the More item and raises cmdMenu_ItemClicked.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = parent.__c.False /*boolean*/ ;
// first character of the limit string enables "new"
_u = (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y");
// Item 0; its icon and enabled state follow flag 0.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("\u65b0\u5efa"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// second character enables "open"
_u = (parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2))).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("\u6253\u5f00"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// Items 2 to 5 start disabled; _openmenu and the commands enable them later.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("\u4fee\u6539"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_edit",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("\u5220\u9664"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_delete",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("\u4fdd\u5b58"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_save",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("\u653e\u5f03"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_cancel",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
// Item 6 is enabled from the start, while item 7 waits for _openmenu.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("\u8bbe\u7f6e\u6253\u5f00\u65b9\u5f0f"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_time",parent.__c.True,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.True /*boolean*/ );
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("\u663e\u793a\u770b\u677f"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"erp80_mpst06",parent.__c.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(parent.__c.False /*boolean*/ );
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
// 127 marks loading; _cmdbrow sets 0 when it completes.
parent._m_isedit = (byte) ((127));
_run = new erprun();
_run._initialize(ba);
// read the program rights
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 26;
return;
case 26:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
// An empty rights reply leaves every _m_arylog flag false.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Padding with N keeps substring(_i,_i+1) in range for _i up to 9 even for a short reply; a
// missing character counts as N.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
// full permit
this.state = 18;
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step45 = 1;
// Loop from 1 to 9 over _m_arylog.
limit45 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 27;
if (true) break;

case 27:
this.state = 17;
if ((step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45)) this.state = 16;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step45)) ;
if (true) break;

case 16:
this.state = 28;
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
// The grid layout is loaded only while _m_objary is uninitialized.
if (parent._m_objary.IsInitialized()==parent.__c.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 29;
return;
case 29:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 25;
// Page height is the base height minus the toolbar and the bottom bar. Example: _mheight 1000 with
// 50 dip = 150 px gives 700.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),parent.__c.True);
// _svp is re-read as the first child of the scroll panel, which _createpage added.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
// Both bar buttons use the event butButtomBar1; _setbuttonbar tags them so clicks can be told
// apart.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Back",parent.__c.True);
// Initializing the wrapper again creates a new Button for the right half, while the left one stays
// in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
// The tint set here is replaced when _setbuttonbar applies the Brow style.
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (10),(int) (126),(int) (123)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize(parent._buttombar1.getObject());
// Draws a 1 px line along the top edge of the bar.
_canv.DrawLine((float) (0),(float) (0),parent._mwidth,(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erprun();
// The snapshot is restored first, then the saved rows are read.
parent.__c.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._readprivatedata(parent.__c.False,parent._m_programid,"11","",""));
this.state = 31;
return;
case 31:
this.state = 25;
_resustr = (String) result[0];
// The saved text goes straight to _cmdbrow, which reads the private data itself if this text is
// empty.
parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_resustr));
this.state = 32;
return;
case 32:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 24:
this.state = 25;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 25:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    catch (Exception e) {
if (catchState == 0) {
throw e;
}
this.state = catchState;
ba.setLastException(e);
    }
    }
}
}

/**
 * Applies a new size. It relayouts the toolbar, base, scroll page, bottom bar and grid, then
 * rebuilds a visible board for the new size.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.mps.mpst06 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.mps.mpst06 parent;
int _width;
int _heigth;
int _h = 0;
int _l = 0;
int _t = 0;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _theight = 0;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 13;
// After the base relayout, Sleep(0) yields once before the child layouts below.
parent._mwidth = _width;
 //BA.debugLine="mHeight = Heigth";
parent._mheight = _heigth;
 //BA.debugLine="Toolbar1.Resize(mWidth)";
parent._toolbar1._resize((int) (parent._mwidth));
 //BA.debugLine="mBase.SetLayout(mBase.Left,mBase.Top,mWidth,mHeight)";
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Resumes at state 15 after the yield.
this.state = 15;
return;

case 15:
//C
this.state = 4;
;
 //BA.debugLine="Dim H,l,t,I,J As Int,but As Button,Theight As Int";
_h = 0;
_l = 0;
_t = 0;
_i = 0;
_j = 0;
// Sizes: Theight is the height minus 145 dip, used for the grid and the panel; H is the height
// minus 100 dip, used for the scroll view. Example: density 2 and _mheight 1280 give Theight 990
// and H 1080.
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Theight=mHeight-DipToCurrent(100)-DipToCurrent(45";
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="mLoadTop=DipToCurrent(50)";
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
 //BA.debugLine="H=mHeight-mLoadTop-DipToCurrent(50)";
_h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
 //BA.debugLine="sv.Width=mWidth";
parent._sv.setWidth((int) (parent._mwidth));
 //BA.debugLine="sv.Height=H";
parent._sv.setHeight(_h);
 //BA.debugLine="Sv.SetLayout(0,mLoadTop,mWidth,H)";
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
 //BA.debugLine="l=mWidth*0.5";
_l = (int) (parent._mwidth*0.5);
 //BA.debugLine="but=buttombar1.GetView(0)";
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject()));
 //BA.debugLine="but.SetLayout(0,1,l,DipToCurrent(50)-1)";
_but.SetLayout((int) (0),(int) (1),_l,parent.__c.DipToCurrent((int) (50))-1);
 //BA.debugLine="but=buttombar1.GetView(1)";
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject()));
 //BA.debugLine="but.SetLayout(l,1,l,DipToCurrent(50)-1)";
_but.SetLayout(_l,(int) (1),_l,parent.__c.DipToCurrent((int) (50))-1);
 //BA.debugLine="buttombar1.SetLayout(0,mHeight-DipToCurrent(50),m";
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
 //BA.debugLine="sv.Panel.Height=t+Theight";
parent._sv.getPanel().setHeight((int) (_t+_theight));
 //BA.debugLine="sv.Panel.Width=mWidth";
parent._sv.getPanel().setWidth((int) (parent._mwidth));
 //BA.debugLine="SvP.SetLayout(0,0,mWidth,H)";
parent._svp.SetLayout((int) (0),(int) (0),(int) (parent._mwidth),_h);
 //BA.debugLine="g_mpsjk.Resize(mWidth, Theight)";
parent._g_mpsjk._resize((int) (parent._mwidth),_theight);
if (true) break;

case 4:
//if
this.state = 11;
 //only an initialized board box is checked
if (parent._boardbox.IsInitialized()) { 
// Only an initialized box can be tested for visibility.
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
 //a visible board is hidden and then rebuilt for the new size
if (parent._boardbox.getVisible()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="BordHide(True)";
Common.WaitFor("complete", ba, this, parent._bordhide(parent.__c.True));
// Hides without reloading rows, since the board is rebuilt right after.
this.state = 16;
return;

case 16:
//C
this.state = 10;
_resuboolean = (Boolean) result[0];
 //BA.debugLine="CmdBoard";
Common.WaitFor("complete", ba, this, parent._cmdboard());
// Rebuilds the labels and grids at the new size and reloads their data.
this.state = 17;
return;

case 17:
//C
this.state = 10;
_resuboolean = (Boolean) result[0];
if (true) break;

case 10:
//C
this.state = 11;
;
if (true) break;

case 11:
//C
this.state = 14;
;
if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("11927619",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 14:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Stores the caller's limits and program id, takes the base geometry if the designer never set it,
 * awaits _repaint, then opens the board when AutoLoad is 2.
 */
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.mps.mpst06 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.mps.mpst06 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
// The program id comes from Para0, and the limits array is kept as given.
this.catchState = 28;
 //BA.debugLine="m_ProgramId=mpara.Para0";
parent._m_programid = _mpara.Para0;
 //BA.debugLine="m_aryLimit=marylimit";
parent._m_arylimit = _marylimit;
 //BA.debugLine="If mWidth=0 Then";
if (true) break;

case 4:
//if
this.state = 7;
if (parent._mwidth==0) { 
// A width of 0 means no designer call happened, so the geometry is read from _mbase.
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="mLeft=mBase.Left";
parent._mleft = parent._mbase.getLeft();
 //BA.debugLine="mTop=mBase.Top";
parent._mtop = parent._mbase.getTop();
 //BA.debugLine="mWidth=mBase.Width";
parent._mwidth = parent._mbase.getWidth();
 //BA.debugLine="mHeight=mBase.Height";
parent._mheight = parent._mbase.getHeight();
if (true) break;

case 7:
//C
this.state = 8;
// _repaint is awaited so the page exists before Para1 and AutoLoad are handled.
;
 //BA.debugLine="Repaint";
Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 30;
return;

case 30:
//C
this.state = 8;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 8:
//if
this.state = 23;
// Para1 is examined only when the parameter structure is initialized and Para1 is not empty.
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//select
this.state = 21;
 //Para1 "9" and "1" leave the buttons as they are; any other value refreshes them
if (_mpara.Para1.equals("9")) {
this.state = 16;
}
else if (_mpara.Para1.equals("1")) {
this.state = 18;
}
else {
this.state = 20;
}if (true) break;

case 16:
//C
this.state = 21;
if (true) break;

case 18:
//C
this.state = 21;
if (true) break;

case 20:
//C
this.state = 21;
parent._subrefreshbuuton();
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

// AutoLoad 2, written by _cmdautomatic, opens the board at once; the default 0 leaves it closed.
case 23:
//if
this.state = 26;
 //BA.debugLine="If erpPublic.ReadIni(\"AutoLoad\",\"0\",File.DirInterna";
if (parent._erppublic._readini(ba,"AutoLoad","0",File.getDirInternal(),"ErpSet.ini").equals("2")) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
Common.WaitFor("complete", ba, this, parent._cmdboard());
this.state = 31;
return;

case 31:
//C
this.state = 26;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 26:
//C
this.state = 29;
;
if (true) break;

case 28:
//C
this.state = 29;
this.catchState = 0;
 //BA.debugLine="erpPublic.LogError2(LastException)";
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 29:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Restores combo texts and titles. It reads private data 2 with suffix _, expects a JSON array of
 * name, text and title triples, and applies the first triple whose name matches each combo in
 * _svp.
 */
public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
public ResumableSub_subReadSnapshot(com.pelrador.mps.mpst06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpst06 parent;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _mlist = null;
erp80.library.erpcombobox _cob = null;
anywheresoftware.b4a.objects.collections.JSONParser _mjson = null;
int _i = 0;
int _z = 0;
String _a = "";
String _resustr = "";
String[] _c = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _obj = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim run As erpRun,mList As List,cob As erpCombobox";
_run = new erp80.library.erprun();
_mlist = new anywheresoftware.b4a.objects.collections.List();
_cob = new erp80.library.erpcombobox();
_mjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_i = 0;
_z = 0;
_a = "";
if (true) break;

case 1:
 //BA.debugLine="Try";
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 33;
 //BA.debugLine="run.Initialize";
_run._initialize(ba);
 //BA.debugLine="Dim ResuStr As String= Await(run.ReadPrivateData(";
Common.WaitFor("complete", ba, this, _run._readprivatedata(parent.__c.False,parent._m_programid,"2","\t","_"));
this.state = 35;
return;

case 35:
//C
this.state = 4;
// The reply is the saved JSON array, or short text when there is none.
_resustr = (String) result[0];
;
 //BA.debugLine="If ResuStr.Length<20 Then Return False";
if (true) break;

case 4:
//if
this.state = 7;
// Replies under 20 characters mean there is no snapshot; the result is False.
if (_resustr.length()<20) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.ReturnFromResumableSub(this,parent.__c.False);return;

case 7:
//C
this.state = 8;
 //BA.debugLine="mJson.Initialize(ResuStr)";
_mjson.Initialize(_resustr);
 //BA.debugLine="mList=mJson.NextArray";
_mlist = _mjson.NextArray();
 //BA.debugLine="Dim c(mList.Size)  As String";
_z = (int) (_mlist.getSize()-1);
// The JSON list is copied into strings so the triples can be read by index.
_c = new String[_mlist.getSize()];
java.util.Arrays.fill(_c,"");
 //BA.debugLine="For I=0 To mList.Size-1";
if (true) break;

case 8:
//for
this.state = 11;
this.copyStep = 1;
this.copyLimit = _z;
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 36:
//C
this.state = 11;
if ((copyStep > 0 && _i <= copyLimit) || (copyStep < 0 && _i >= copyLimit)) this.state = 10;
if (true) break;

case 37:
//C
this.state = 36;
_i = ((int)(0 + _i + copyStep)) ;
if (true) break;

case 10:
//C
this.state = 37;
 //BA.debugLine="c(I)=mList.Get(I)";
_c[_i] = BA.ObjectToString(_mlist.Get(_i));
if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="mList.Initialize";
_mlist.Initialize();
if (true) break;

case 12:
//for
this.state = 31;
 //BA.debugLine="Dim obj As ConcreteViewWrapper";
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLine="For Each obj As View In SvP.GetAllViewsRecursive";
this.viewGroup = parent._svp.GetAllViewsRecursive();
// Walks every view under _svp, one per pass, with position and count kept in fields across passes.
this.viewIndex = 0;
this.viewCount = this.viewGroup.getSize();
this.state = 38;
if (true) break;

case 38:
//C
this.state = 31;
if (this.viewIndex < this.viewCount) {
this.state = 14;
_obj = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(this.viewGroup.Get(this.viewIndex)));
}
if (true) break;

case 39:
//C
this.state = 38;
this.viewIndex++;
if (true) break;

case 14:
//C
this.state = 15;
;
 //BA.debugLine="If obj.Tag Is erpCombobox Then";
if (true) break;

case 15:
//if
this.state = 30;
// Views whose tag is not a combo are skipped.
if (_obj.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 17;
;}if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="cob=obj.Tag";
_cob = (erp80.library.erpcombobox) (_obj.getTag());
 //BA.debugLine="a=cob._getname";
_a = _cob._getname();
 //BA.debugLine="For I=0 To z Step 3";
if (true) break;

case 18:
//for
this.state = 29;
// Step 3 visits the names at 0, 3, 6 and so on; the text is at +1 and the title at +2.
this.matchStep = 3;
this.matchLimit = _z;
_i = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
//C
this.state = 29;
if ((matchStep > 0 && _i <= matchLimit) || (matchStep < 0 && _i >= matchLimit)) this.state = 20;
if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + matchStep)) ;
if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLine="If c(I)=a Then";
if (true) break;

case 21:
//if
this.state = 28;
// A triple applies when its name equals the combo's name exactly.
if ((_c[_i]).equals(_a)) { 
this.state = 23;
;}if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLine="cob._settext(c(I+1))";
_cob._settext(_c[(int) (_i+1)]);
 //BA.debugLine="If c(I+2).Length>0 Then cob._settitle(c(I+2))";
if (true) break;

case 24:
//if
this.state = 27;
// Empty titles are not applied, so the combo keeps its own title.
if (_c[(int) (_i+2)].length()>0) { 
this.state = 26;
;}if (true) break;

case 26:
//C
this.state = 27;
_cob._settitle(_c[(int) (_i+2)]);
if (true) break;

case 27:
//C
this.state = 28;
// The first match ends the search for this combo.
;
 //BA.debugLine="Exit";
this.state = 29;
if (true) break;

case 28:
//C
this.state = 41;
;
if (true) break;

case 29:
//C
this.state = 30;
;
if (true) break;

case 30:
//C
this.state = 39;
;
if (true) break;

case 31:
//C
this.state = 34;
 //BA.debugLine="SubRefreshBuuton";
parent._subrefreshbuuton();
 //BA.debugLine="Return True";
Common.ReturnFromResumableSub(this,parent.__c.True);return;

case 33:
//C
this.state = 34;
this.catchState = 0;
 //BA.debugLine="erpPublic.LogError2(LastException)";
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 //BA.debugLine="Return False";
Common.ReturnFromResumableSub(this,parent.__c.False);return;

case 34:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
/**
 * Loop state kept across passes: the view list with its index and count, and the bounds and steps
 * of the copy and match loops.
 */
anywheresoftware.b4a.BA.IterableList viewGroup;
int viewCount,viewIndex,copyLimit,copyStep,matchLimit,matchStep;

}

    // Collects name, text and title of every combo box in svp and returns them as a
    // tab-separated SavePrivateData request; returns "" on error.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        /**
         * View list and position for the combo walk, kept in fields so each pass can continue the
         * loop.
         */
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        mpst06 parent;

        public ResumableSub_subSaveSnapshot(mpst06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mlist = new List();
                                _cob = new erpcombobox();
                                _mjson = new JSONParser.JSONGenerator();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 13;
                                _mlist.Initialize();
                                continue;
                            case 4:
                                state = 11;
                                _obj = new ConcreteViewWrapper();
                                views = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = views.getSize();
                                state = 15;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _cob = (erpcombobox) _obj.getTag();
                                // Each combo adds its name, text and title, the triple order
                                // _subreadsnapshot expects.
                                _mlist.Add(_cob._getname());
                                _mlist.Add(_cob._gettext());
                                _mlist.Add(_cob._gettitle());
                                continue;
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                state = 14;
                                // The whole list becomes one JSON array.
                                _mjson.Initialize2(_mlist);
                                _sb.Initialize();
                                // Request fields, each tab-prefixed: SavePrivateData, 0, program
                                // id, key 2, the JSON and suffix _, matching the key and suffix
                                // _subreadsnapshot reads.
                                _sb.Append("\t").Append("SavePrivateData");
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("2");
                                _sb.Append("\t").Append(_mjson.ToString());
                                _sb.Append("\t").Append("_");
                                Common.ReturnFromResumableSub(this, _sb.ToString());
                                return;
                            case 13:
                                state = 14;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // On error the result is empty text.
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15:
                                state = 11;
                                if (viewIndex < viewCount) {
                                    state = 6;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) views.Get(viewIndex));
                                }
                                continue;
                            case 16:
                                state = 15;
                                viewIndex++;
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

    // Handles the toolbar keys: "More" opens the menu, "Back" saves a snapshot and
    // passes it to the callback's _Click event; "Brow" does nothing.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        /**
         * Holds the snapshot text between the await and the call to the host.
         */
        String _resustr = "";
        mpst06 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(mpst06 parent, String _key, boolean _islong) {
            this.parent = parent;
            this._key = _key;
            this._islong = _islong;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                state = 18;
                                catchState = 17;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 17;
                                continue;
                            case 4:
                                state = 15;
                                // A key other than the three listed matches no case and goes on to
                                // the end.
                                switch (BA.switchObjectToInt(_key, "Brow", "More", "Back")) {
                                    case 0:
                                        state = 6;
                                        break;
                                    case 1:
                                        state = 8;
                                        break;
                                    case 2:
                                        state = 10;
                                        break;
                                }
                                continue;
                            case 6:
                                state = 15;
                                continue;
                            case 8:
                                state = 15;
                                // The long-click flag from the toolbar is passed to _openmenu.
                                parent._openmenu(_islong);
                                continue;
                            case 10:
                                state = 11;
                                // The snapshot is built before the host is told about Back.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 19;
                                return;
                            case 11:
                                state = 14;
                                // The host is called only if it defines <event>_Click with two
                                // parameters.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
                                        _resustr);
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 11;
                                // Result of _subsavesnapshot; empty after an error in it.
                                _resustr = (String) os[0];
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
}
